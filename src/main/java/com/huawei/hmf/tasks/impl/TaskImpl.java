/*
 * Holds the outcome of one asynchronous operation and notifies registered listeners when that
 * outcome is set. Producers call setResult or setException; the first call marks the task
 * completed, stores the value and walks the listener list, and later calls are ignored. Consumers
 * register through the addOn*Listener methods, which wrap each listener in a dispatcher that
 * filters by outcome and runs it on an executor. One lock guards the listener list, the completed
 * flag and the stored result or exception.
 */
package com.huawei.hmf.tasks.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.DirectExecutors;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

/**
 * implementation of Task.
 */
@SuppressWarnings("unchecked")
public final class TaskImpl<TResult> extends Task<TResult> {

    private final Object lock = new Object();

    /**
     * guarded by lock.
     */
    private List<CompletionListener<TResult>> listeners = new ArrayList<>();

    /**
     * guarded by lock.
     */
    private boolean completed;

    private TResult result;

    private Exception exception;

    /**
     * Volatile, so it is read without the lock; isSuccessful and the dispatchers treat a cancelled
     * task as neither succeeded nor failed.
     */
    private volatile boolean cancelled;

    @Override
    public final Task<TResult> addOnCompleteListener(final Executor executor, final OnCompleteListener<TResult> listener) {
        return addCompletionListener(new CompleteDispatcher<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        // Overloads without an executor argument wrap the listener with
        // DirectExecutors.directExecutor() instead.
        return addOnCompleteListener(DirectExecutors.directExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        return addCompletionListener(new FailureDispatcher<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        return addOnFailureListener(DirectExecutors.directExecutor(), listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(final Executor executor, final OnSuccessListener<TResult> listener) {
        return addCompletionListener(new SuccessDispatcher<>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(final OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(DirectExecutors.directExecutor(), listener);
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A failed task makes getResult throw a RuntimeException wrapping the stored
            // exception; before completion it returns null because result is still unset.
            if (exception != null) {
                throw new RuntimeException(exception);
            }

            return result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return cancelled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Success needs all three: completion, no cancellation and a null exception.
            return completed && !isCanceled() && exception == null;
        }
    }

    /**
     * register(completion/failure/success) listener.
     */
    public final Task<TResult> addCompletionListener(final CompletionListener<TResult> listener) {
        boolean needCall = false;
        synchronized (lock) {
            // Checking completion and adding to the list under one lock means a concurrently
            // completing task either finds this listener in its list or this call sees completed
            // as true, so the listener is not missed.
            needCall = isComplete();
            if (!needCall) {
                // Only reached while the task is incomplete, so this never meets the list after
                // notifyListeners has set it to null.
                listeners.add(listener);
            }
        }
        if (needCall) {
            // A listener added after completion is called here on the caller's thread, outside the
            // lock, rather than through notifyListeners.
            listener.onComplete(this);
        }
        return this;
    }

    /**
     * mark the task as failed and notify all listeners.
     */
    public final void setException(final Exception exception) {
        synchronized (lock) {
            // Only the first of setException or setResult takes effect; for example, setResult
            // after setException keeps the exception and notifies nobody again.
            if (completed) {
                return;
            }

            completed = true;
            this.exception = exception;

            // Wakes any threads waiting on the lock monitor before the listeners are notified.
            lock.notifyAll();

            // notifyListeners runs while this lock is still held; Java monitors are reentrant, so
            // its own synchronized block does not deadlock.
            notifyListeners();
        }
    }

    /**
     * mark the task as successful with result and notify all listeners.
     */
    public final void setResult(final TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }

            completed = true;
            this.result = result;

            lock.notifyAll();

            notifyListeners();
        }
    }

    /**
     * notify all the listeners.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            // Listeners are notified in registration order; if one throws, the exception escapes
            // setResult or setException, later listeners are skipped and the list is not cleared,
            // although completed stays true.
            for (final CompletionListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (final RuntimeException e) {
                    // RuntimeExceptions are rethrown unchanged.
                    throw e;
                } catch (final Exception anyException) {
                    // Other exceptions are wrapped in a RuntimeException.
                    throw new RuntimeException(anyException);
                }
            }

            // Drop the listeners once they have been notified.
            listeners = null;
        }
    }
}
