/*
 * Adapts an OnFailureListener to the CompletionListener interface: when a finished task is neither
 * successful nor cancelled, its exception is handed to the listener on the given executor.
 * Successful and cancelled tasks produce no call.
 */
package com.huawei.hmf.tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.OnFailureListener;
import tasks.Task;

/**
 * implementation of failure dispatcher.
 */
public final class FailureDispatcher<TResult> implements CompletionListener<TResult> {

    /**
     * lock used to keep the listener thread-safe.
     */
    private final Object lock = new Object();

    /**
     * must be accessed under lock.
     */
    private OnFailureListener listener;

    private Executor executor;

    public FailureDispatcher(final Executor executor, final OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // With TaskImpl, a completed task that is neither successful nor cancelled holds a
        // non-null exception, so only failures pass this check.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        // Runs under the lock, so notifications through this dispatcher reach the
                        // listener one at a time.
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
