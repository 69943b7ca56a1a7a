// Stand-in for the UMP consent SDK's worker executor: one named background thread at a time.
package consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.concurrent.NamedThreadFactory;

public final class ConsentWorkerHost implements Executor {
    // Both are read and written by NamedThreadFactory.
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public volatile WeakReference<Thread> workerThread;
    // At most one thread; it ends after a second without work.
    public final ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(this));

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
