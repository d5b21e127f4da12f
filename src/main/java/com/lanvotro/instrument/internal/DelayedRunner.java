/*
 * Debounces work on an Android Handler. Each schedule call removes the wrapper posted before it
 * and posts the new task after the fixed delay, so only the latest task runs when calls come
 * faster than delayMs.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;

public final class DelayedRunner {
    private final Handler handler;
    private final int delayMs;
    private Dispatcher.TaskWrapper pending;

    public DelayedRunner(Handler handler, int delayMs) {
        this.handler = handler;
        this.delayMs = delayMs;
    }

    /**
     * Example: with delayMs 300, calls at 0 ms and 100 ms leave only the second task, which runs
     * near 400 ms.
     */
    public final void schedule(Runnable task) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new Dispatcher.TaskWrapper(task);
        handler.postDelayed(pending, delayMs);
    }

    public final void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
    }
}
