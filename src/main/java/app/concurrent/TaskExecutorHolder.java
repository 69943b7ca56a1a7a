/*
 * Lazily creates one shared holder, and with it one PooledTaskExecutor, using double-checked
 * locking on a volatile field.
 */
package app.concurrent;

import tasks.TaskExecutorBase;

import helper.LockHelper;

public final class TaskExecutorHolder extends TaskExecutorBase {
    public static volatile TaskExecutorHolder instance;

    public static final LockHelper lockHelper = new LockHelper(1);

    public final PooledTaskExecutor delegate = new PooledTaskExecutor();

    public static TaskExecutorHolder getInstance() {
        // Lock-free fast path; the volatile field guarantees that a thread seeing a non-null
        // instance sees it fully built.
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutorHolder.class) {
            // Checked again under the class lock so that two racing first calls still create only
            // one instance.
            if (instance == null) {
                instance = new TaskExecutorHolder();
            }
        }

        return instance;
    }
}
