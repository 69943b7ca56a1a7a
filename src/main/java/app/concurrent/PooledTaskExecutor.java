/*
 * Owns a fixed pool of four disk worker threads, named through a kind-0 NamedThreadFactory, and
 * offers a helper that builds asynchronous Handlers on any Android version.
 */
package app.concurrent;

import handlers.AsyncHandlers;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.TaskExecutorBase;

public final class PooledTaskExecutor extends TaskExecutorBase {
    public final Object lock = new Object();
    public final ExecutorService workerPool;
    /**
     * Volatile so a handler assigned on one thread is seen by readers on other threads.
     */
    public volatile Handler mainHandler;

    public PooledTaskExecutor() {
        // Threads are created as tasks arrive, up to four; a thread that dies is replaced with the
        // next counter value, so names can go past arch_disk_io_3.
        workerPool = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
    }

    // Creates an async Handler; before API 28 via the hidden (Looper, Callback, boolean) constructor.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return AsyncHandlers.create(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If the reflective call fails, the caller still gets a working Handler, but an
            // ordinary synchronous one.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
