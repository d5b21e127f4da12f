/*
 * Plain vars, not Compose state, so changing either flag triggers no recomposition.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

internal class CarouselSyncState {
    var isProgrammaticScroll: Boolean = false
    var shouldNotifyOnSwipeToCard: Boolean = false
}
