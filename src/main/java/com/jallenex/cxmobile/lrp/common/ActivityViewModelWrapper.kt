package com.jallenex.cxmobile.lrp.common

/**
 * Success outcome carrying its value: the view model that a CCSI journey activity creates, or Unit
 * for a check that passed.
 */
data class ActivityViewModelWrapper<out V>(
    val data: V
) : Outcome<V, Nothing>
