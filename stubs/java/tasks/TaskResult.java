// Stand-in for the Play/GMS task: completes once; listeners run through their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;

    public synchronized boolean isSuccessful() {
        return complete;
    }

    public synchronized Object getResult() {
        // Returns null before completion, unlike a GMS Task, which throws IllegalStateException.
        return result;
    }

    /**
     * Completes the task; later calls do nothing.
     */
    public void setResult(Object value) {
        List<Runnable> run;
        synchronized (this) {
            // A second call is dropped here; a GMS Task throws IllegalStateException instead.
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    /**
     * Runs the listener through the executor on completion, or at once if already complete.
     */
    public TaskResult addExecutorListener(final Executor executor, final CompleteListener listener) {
        final TaskResult task = this;
        Runnable call = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(task);
                    }
                });
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    public TaskResult addListener(CompleteListener listener) {
        return addExecutorListener(TaskExecutors.defaultExecutor, listener);
    }
}
