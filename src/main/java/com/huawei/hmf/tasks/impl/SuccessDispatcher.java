/*
 * Adapts an OnSuccessListener to the CompletionListener interface: a task that finished
 * successfully and was not cancelled has its result passed to the listener on the given executor,
 * while failed or cancelled tasks are ignored.
 */
package com.huawei.hmf.tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.OnSuccessListener;
import tasks.Task;

/**
 * implementation of success dispatcher.
 */
public final class SuccessDispatcher<TResult> implements CompletionListener<TResult> {

    /**
     * lock used to keep the listener thread-safe.
     */
    private final Object lock = new Object();

    /**
     * must be accessed under lock.
     */
    private OnSuccessListener<TResult> listener;

    private Executor executor;

    public SuccessDispatcher(final Executor executor, final OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Filtering here means getResult is read only from successful tasks; in TaskImpl that call
        // then cannot throw, because a successful task has no exception.
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        // The lock serializes listener calls made through this dispatcher.
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
