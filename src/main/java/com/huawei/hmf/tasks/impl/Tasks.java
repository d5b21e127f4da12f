/*
 * Helpers around the Task API: a non-blocking await that turns a finished task into its result or
 * an ExecutionException, a main-thread warning, callAsync, which runs a Callable on an executor
 * and exposes its outcome as a task, and a latch-based listener that releases once on success or
 * failure.
 */
package com.huawei.hmf.tasks.impl;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import android.util.Log;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class Tasks {

    public static <TResult> TResult await(final Task<TResult> task) throws ExecutionException {
        // Nothing waits here: an incomplete task is not successful, so it throws
        // ExecutionException with whatever getException returns as the cause, which is null for an
        // unfinished TaskImpl.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }

        return task.getResult();
    }

    public static void warnIfOnMainThread(final String abortMessage) {
        // Logs with tag Tasks only when the calling thread's looper is the main looper; other
        // threads, including ones without a looper, return silently, and nothing is thrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        Log.w("Tasks", abortMessage);
    }

    /**
     * create a task with task source.
     */
    public final <TResult> Task<TResult> callAsync(final Executor executor, final Callable<TResult> callable) {
        // The source's task goes back to the caller at once and completes later, when the runnable
        // finishes on the executor.
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Any exception from the callable, checked or unchecked, fails the task
                        // instead of escaping on the executor thread.
                        source.setResult(callable.call());
                    } catch (final Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (final Exception e) {
            // If the executor refuses the runnable, for instance with RejectedExecutionException,
            // the returned task fails at once with that exception.
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * await Tasks by a countdownlatch.
     */
    public static final class BlockingListener<TResult> implements OnFailureListener, OnSuccessListener<TResult> {

        /**
         * A count of one: the first onSuccess or onFailure releases threads blocked in
         * latch.await, and later calls leave it at zero.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }
}
