package com.jallenex.mobile.uicomponent.lumiCarousel

import com.jallenex.mobile.uicomponent.utility.safeFloorMod
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for carousel page changes.
 */
internal class CarouselPageCollector(
    private val count: Int,
    private val onUpdateInitialIndex: (Int) -> Unit,
    private val syncState: CarouselSyncState,
    private val onSwipeToCard: ((Int) -> Unit)?
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Returns early with nothing updated when the modulo gives null.
        val actualIndex = safeFloorMod(value, count) ?: return

        // Sync internal state back so it survives rotation
        onUpdateInitialIndex(actualIndex)

        // Page changes caused by the initialIndex animation are never reported to onSwipeToCard.
        if (!syncState.isProgrammaticScroll) {
            if (syncState.shouldNotifyOnSwipeToCard) {
                // user just swiped / flinged -> report new page
                onSwipeToCard?.invoke(actualIndex)
            } else {
                // the first collection emitted at composition time is ignored
                syncState.shouldNotifyOnSwipeToCard = true
            }
        }
    }
}
