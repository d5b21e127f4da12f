package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bus search panel: it counts as loading while its skeleton or its search button loads. */
class LtmsBusSearchActionsTest {

    @Test
    fun thePanelIsNotLoadingOnlyWhenNeitherTheSkeletonNorTheSearchButtonLoads() {
        assertEquals(true, LtmsBusSearchActions.isNotLoading(BusPanelState(oneWayOnly = true)))
        assertEquals(false, LtmsBusSearchActions.isNotLoading(BusPanelState(skeletonLoading = true)))
        assertEquals(false, LtmsBusSearchActions.isNotLoading(BusPanelState(searchCTALoading = true)))
    }
}
