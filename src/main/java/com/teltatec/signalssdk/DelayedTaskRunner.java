/*
 * Debounces work on a Looper's thread: each postTask cancels the previously posted runnable if it
 * is still pending, then schedules the new one after the delay. When posts arrive faster than the
 * delay, only the most recent task runs.
 */
package com.teltatec.signalssdk;

import android.os.Handler;
import android.os.Looper;

public class DelayedTaskRunner {

    private Handler handler;
    private Runnable pendingTask;
    public DelayedTaskRunner(Looper looper) {
        // Without a looper the handler stays null and postTask does nothing.
        if (looper == null) {
            return;
        }
        this.handler = new Handler(looper);
    }

    /**
     * Replaces any pending task with the given one. Does nothing without a looper.
     */
    public void postTask(Runnable runnable, long delay) {
        if (handler == null) {
            return;
        }
        try {
            if (this.pendingTask != null) {
                handler.removeCallbacks(this.pendingTask);
            }

            this.pendingTask = runnable;
            handler.postDelayed(runnable, delay);
        } catch (Exception e){
            Logger2.warn("handler failed to execute task");
        }
    }
}
