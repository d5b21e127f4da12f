/*
 * Completes a worker's result future as failure or retry; each helper returns whether its set call
 * took effect.
 */
package app.work.diagnostics

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

/**
 * set returns false if the future already holds a result, so only the first completion wins.
 */
internal fun containsFirst(stateFuture: SettableFuture<ListenableWorker.Result>): Boolean {
    return stateFuture.set(ListenableWorker.Result.failure())
}

internal fun containsSecond(stateFuture: SettableFuture<ListenableWorker.Result>): Boolean {
    return stateFuture.set(ListenableWorker.Result.retry())
}
