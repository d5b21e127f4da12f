/*
 * Five stages, declared in order from INITIAL through TICK1, PROGRESS_BAR and TICK2 to DONE.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.atcRefund.view.components

enum class TickStage {
    INITIAL,
    TICK1,
    PROGRESS_BAR,
    TICK2,
    DONE
}
