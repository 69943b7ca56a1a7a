// Stand-in for the Play/GMS task executors: the main-thread one.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    // Runs at once on the main thread, else posts to it.
    public static final Executor defaultExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            // Runs inline on the main thread; GMS's main-thread executor always posts.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }
    };
}
