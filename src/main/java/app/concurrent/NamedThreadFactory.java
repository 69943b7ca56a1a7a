/*
 * Supplies threads for executors in one of three naming modes picked by kind, with source holding
 * what that mode needs: a counter for numbered disk threads, a ConsentWorkerHost whose shared
 * counter numbers worker threads, or a wrapped default factory. newThread switches on kind and
 * casts source to match, so kind and source must be set together by the matching constructor. The
 * worker mode also stores a weak reference to each new thread in the host.
 */
package app.concurrent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import consent.ConsentWorkerHost;

import text.StringFormatter;

// kind 0: disk io threads, 1: consent worker threads, 2: wraps the default factory
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Typed as Object because its real type depends on kind; newThread casts it without checking.
     */
    public final Object source;
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        // Any kind other than 2 gets a fresh counter starting at 0. Kind 1 must come from the
        // ConsentWorkerHost constructor instead, because newThread casts source to that type for
        // kind 1.
        switch (kind) {
            case 2:
                this.source = Executors.defaultThreadFactory();
                break;
            default:
                this.source = new AtomicInteger(0);
                break;
        }
    }

    public NamedThreadFactory(ConsentWorkerHost consentWorkerHost) {
        this.kind = 1;
        this.source = consentWorkerHost;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                Thread thread = new Thread(runnable);
                // getAndIncrement numbers threads from 0, so the first three are named
                // arch_disk_io_0, arch_disk_io_1 and arch_disk_io_2.
                thread.setName("arch_disk_io_" + ((AtomicInteger) this.source).getAndIncrement());
                return thread;
            case 1:
                ConsentWorkerHost consentWorkerHost = (ConsentWorkerHost) this.source;
                AtomicInteger atomicInteger = consentWorkerHost.threadCounter;
                Thread thread2 = new Thread(runnable, StringFormatter.concat(atomicInteger.getAndIncrement(), "Google consent worker #"));
                // Only the newest thread is kept, and only weakly, so the host can reach it
                // without keeping it alive.
                consentWorkerHost.workerThread = new WeakReference(thread2);
                return thread2;
            default:
                Thread newThread = ((ThreadFactory) this.source).newThread(runnable);
                // Every thread from this mode gets the same name, replacing the one the default
                // factory gave it.
                newThread.setName("ScionFrontendApi");
                return newThread;
        }
    }
}
