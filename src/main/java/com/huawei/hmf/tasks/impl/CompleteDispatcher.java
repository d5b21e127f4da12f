/*
 * Adapts an OnCompleteListener to the CompletionListener interface that a task calls once it
 * finishes. Each onComplete call hands a runnable to the given executor, and that runnable invokes
 * the wrapped listener whether the task succeeded, failed or was cancelled.
 */
package com.huawei.hmf.tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.OnCompleteListener;
import tasks.Task;

/**
 * implementation of complete dispatcher.
 */
public final class CompleteDispatcher<TResult> implements CompletionListener<TResult> {

    /**
     * lock used to keep the listener thread-safe.
     */
    private final Object lock = new Object();

    /**
     * must be accessed under lock.
     */
    private OnCompleteListener<TResult> listener;

    Executor executor;

    public CompleteDispatcher(final Executor executor, final OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // The listener runs wherever the executor schedules it, not on the notifying thread;
        // holding the lock while calling it keeps two notifications through this dispatcher from
        // running the listener at once.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
