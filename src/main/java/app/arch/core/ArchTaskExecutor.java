/*
 * Process-wide executor singleton that tells whether the caller is on the main thread and posts
 * work there. getInstance uses double-checked locking on the class with a volatile field, so it
 * creates at most one instance. postToMainThread creates the main-looper handler in the shared
 * ExecutorHolder on first use, under that holder's lock, and then posts through it.
 */
package app.arch.core;

import android.os.Looper;

import app.receiver.DiskIoExecutor;

import tasks.AppCallbacks;

public final class ArchTaskExecutor extends AppCallbacks {
    public static volatile ArchTaskExecutor instance;
    public final ExecutorHolder delegate = new ExecutorHolder();
    public static final DiskIoExecutor ioExecutor = new DiskIoExecutor(2);

    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        ExecutorHolder executorHolder = this.delegate;
        if (executorHolder.mainHandler == null) {
            synchronized (executorHolder.lock) {
                if (executorHolder.mainHandler == null) {
                    executorHolder.mainHandler = ExecutorHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        executorHolder.mainHandler.post(runnable);
    }
}
