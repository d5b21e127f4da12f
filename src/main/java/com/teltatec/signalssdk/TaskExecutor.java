/*
 * Routes a Runnable to one of three single-threaded pools or to the Android main thread, chosen by
 * ThreadType. Each pool runs its tasks one at a time in submission order from an unbounded queue,
 * so tasks of one type never overlap while different types can run in parallel.
 */
package com.teltatec.signalssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static final ThreadPoolExecutor gesturesExecutor;
    private static final ThreadPoolExecutor pongExecutor;
    private static final ThreadPoolExecutor dataExecutor;

    private static int maxQueueSize = 10;

    static {
        gesturesExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pongExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        dataExecutor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void execute(Runnable runnable, ThreadType threadType) throws Exception {
        switch (threadType) {
            case GESTURES:
                // Only gesture tasks are capped: the check passes while at most 10 tasks wait, so
                // an 11th waiting task is accepted and the next submission throws a
                // RuntimeException.
                if (gesturesExecutor.getQueue().size() > maxQueueSize) {
                    throw new RuntimeException("Can't execute task, exceed max queue size of " + maxQueueSize);
                }

                gesturesExecutor.execute(runnable);
                break;
            case MAIN_THREAD:
                // A new Handler is created on every call; post queues the task on the main looper
                // and returns at once.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(runnable);
                break;
            case PONG:
                pongExecutor.execute(runnable);
                break;
            case GET_DATA:
                dataExecutor.execute(runnable);
                break;
        }
    }

    public enum ThreadType {
        GESTURES,
        PONG,
        MAIN_THREAD,
        GET_DATA
    }
}
