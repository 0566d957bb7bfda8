/*
 * Thread factory with two naming schemes, chosen by the constructor used. Built with an
 * ExecutorHolder it is mode 0: plain new threads named arch_disk_io_ plus a counter starting at 0.
 * The no-argument form is mode 1: threads come from Executors.defaultThreadFactory and get a fixed
 * prefix plus a counter starting at 1.
 */
package app.arch.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final int mode;
    public final Object delegate;

    public NamedThreadFactory() {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The atomic counter gives each thread a distinct number even when several threads are
        // made at once.
        AtomicInteger atomicInteger = this.counter;
        switch (this.mode) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setName(String.format("arch_disk_io_%d", Integer.valueOf(atomicInteger.getAndIncrement())));
                return thread;
            default:
                Thread newThread = ((ThreadFactory) this.delegate).newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread;
        }
    }

    public NamedThreadFactory(ExecutorHolder executorHolder) {
        this.mode = 0;
        this.delegate = executorHolder;
        this.counter = new AtomicInteger(0);
    }
}
