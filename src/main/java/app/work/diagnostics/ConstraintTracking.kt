package app.work.diagnostics

import androidx.work.impl.utils.futures.c_2
import androidx.work.o_2
import androidx.work.p_2

/**
 * The tag keeps the framework's worker name so log filters written for that worker still match
 * these messages.
 */
private val TAG: String = p_2.i("ConstraintTrkngWrkr")
const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

/**
 * True when the future holds exactly the first result value; it does not wait for completion.
 */
internal fun containsFirst(stateFuture: c_2<o_2.a_2>): Boolean {
    return stateFuture.o(o_2.a_2.a())
}

internal fun containsSecond(stateFuture: c_2<o_2.a_2>): Boolean {
    return stateFuture.o(o_2.a_2.b())
}
