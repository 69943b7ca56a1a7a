package app.concurrent;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import consent.ConsentWorkerHost;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcurrentTest {
    @Test
    public void oneHolderForAllCallersWithFourNamedWorkers() throws Exception {
        TaskExecutorHolder.instance = null;
        ExecutorService callers = Executors.newFixedThreadPool(8);
        List<Callable<TaskExecutorHolder>> calls = Collections.nCopies(8, TaskExecutorHolder::getInstance);
        Set<TaskExecutorHolder> got = new HashSet<>();
        for (Future<TaskExecutorHolder> f : callers.invokeAll(calls)) got.add(f.get());
        callers.shutdown();
        assertEquals(1, got.size());
        ExecutorService pool = TaskExecutorHolder.getInstance().delegate.workerPool;
        CyclicBarrier all = new CyclicBarrier(4);
        Set<String> names = ConcurrentHashMap.newKeySet();
        for (int i = 0; i < 4; i++) pool.execute(() -> {
            names.add(Thread.currentThread().getName());
            try { all.await(5, TimeUnit.SECONDS); } catch (Exception e) { }
        });
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        TaskExecutorHolder.instance = null;
        assertEquals(new HashSet<>(Arrays.asList("arch_disk_io_0", "arch_disk_io_1",
                "arch_disk_io_2", "arch_disk_io_3")), names);
    }

    @Test
    public void consentWorkerIsNamedAndTracked() throws Exception {
        ConsentWorkerHost host = new ConsentWorkerHost();
        FutureTask<Thread> t = new FutureTask<>(Thread::currentThread);
        host.execute(t);
        assertEquals("Google consent worker #1", t.get(5, TimeUnit.SECONDS).getName());
        assertSame(t.get(), host.workerThread.get());
    }

    @Test
    public void kindTwoNamesEveryThreadScionFrontendApi() {
        NamedThreadFactory f = new NamedThreadFactory(2);
        assertEquals("ScionFrontendApi", f.newThread(() -> {}).getName());
        assertEquals("ScionFrontendApi", f.newThread(() -> {}).getName());
    }

    @Test
    public void createHandlerIsAsyncOnGivenLooper() {
        Handler h = PooledTaskExecutor.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), h.getLooper());
        Message m = Message.obtain();
        h.sendMessage(m);
        assertTrue(m.isAsynchronous());
    }
}
