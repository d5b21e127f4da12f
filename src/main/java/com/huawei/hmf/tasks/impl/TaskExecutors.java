/*
 * Supplies executors for task work: a factory for thread pools sized from the processor count, and
 * a shared executor that posts work to the Android main looper. The main-thread executor is
 * created once with the singleton instance and handed out by getMainThreadExecutor.
 */
package com.huawei.hmf.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Pool sizes follow the processor count: with 4 processors the core size is 5 and the maximum
     * 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final TaskExecutors instance = new TaskExecutors();

    /**
     * executor of main thread.
     */
    private final Executor mainThreadExecutor = new MainThreadExecutor();

    /**
     * customized thread pool factory.
     */
    public static ExecutorService createThreadPool() {
        // The LinkedBlockingQueue has no capacity bound, and ThreadPoolExecutor queues work once
        // its core threads are busy, starting extra threads only when the queue is full, so at
        // most CORE_POOL_SIZE threads run.
        final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // With core time-out enabled and a keep-alive of one second, every thread, core ones
        // included, exits after one idle second, so an unused pool holds no threads.
        threadPool.allowCoreThreadTimeOut(true);
        return threadPool;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Each call builds a Handler on the main looper and posts the command, so it runs
            // later on the main thread even when the caller is already on it.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }
}
