package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Where the capture code runs its work: "post", "runOnMain" and "runDelayed" run on the main
 * thread; "execute", "schedule" and "runInBackground" run, in order, on the one capture worker
 * thread.
 */
public final class Dispatcher {

    private static volatile Handler mainHandler;
    private static volatile ScheduledExecutorService worker;

    private Dispatcher() {
    }

    private static Handler main() {
        if (mainHandler == null) {
            synchronized (Dispatcher.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    private static ScheduledExecutorService worker() {
        if (worker == null) {
            synchronized (Dispatcher.class) {
                if (worker == null) {
                    worker = Executors.newSingleThreadScheduledExecutor(r -> {
                        Thread thread = new Thread(r, "lanvotro-worker");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        return worker;
    }

    /** Whether the main thread has a looper to run work on. */
    public static boolean isEnabled() {
        return Looper.getMainLooper() != null;
    }

    /** Whether work can be handed over now. */
    public static boolean isReady() {
        return isEnabled();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable task) {
        main().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnMain(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task) {
        worker().execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void schedule(Runnable task) {
        execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        worker().schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        executeDelayed(task, delayMillis);
    }

    /** A task that can be posted to a handler and removed again by identity. */
    public static final class TaskWrapper implements Runnable {
        private final Runnable task;

        public TaskWrapper(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }
}
