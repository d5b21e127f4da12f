/*
 * Reports a lazy list's scroll as a batched, repeating aggregated event. prepare replaces the list
 * state's layoutInfoState field with a wrapper that has this handler as a callback. measure turns
 * a received LazyListMeasureResult into its consumed scroll rounded to an Int.
 */
package com.lanvotro.instrument.internal

import androidx.compose.foundation.lazy.LazyListState

internal class LazyListScrollTracker(aggregator: Aggregator, context: ComposeContext) : AggregatingEventHandler(aggregator, context) {

    override fun isBatched() = true

    override fun shouldRepeat(): Boolean = true

    override fun measure(underlying: Any?): Int {
        if (underlying != null && underlying.javaClass.simpleName == "LazyListMeasureResult") {
            val scrollDist = ReflectionUtils.invokeMethod("getConsumedScroll", underlying.javaClass, underlying)
            if (scrollDist is Float) {
                return Math.round(scrollDist)
            }
        }
        // Null, any other class, or a non-Float consumed scroll all count as no scroll.
        return 0
    }

    @Throws(NoSuchFieldException::class)
    override fun prepare() {
        val ls = session.getScrollableState() as LazyListState
        val field = ls.javaClass.getDeclaredField("layoutInfoState")
        ModifierStyleMapper.wrapStateField(ls, field, this)
    }
}
