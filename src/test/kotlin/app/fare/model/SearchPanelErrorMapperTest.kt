package app.fare.model

import app.fare.model.SearchPanelErrorMapper.SearchPanelError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A flight search the service refuses: its business error lands on the search panel field it concerns. */
class SearchPanelErrorMapperTest {

    private fun map(code: String?, inline: Boolean = true) = SearchPanelErrorMapper.mapErrorCode(code, "Server says no", inline)

    @Test
    fun promotionErrorsLandOnTheirFieldAndOthersOnTheRedBanner() {
        assertEquals(ErrorTarget.LOCATION, map("TSP_BUSINESS_ERROR-TSP_FLT_PRO_4003")?.target)
        assertEquals(ErrorTarget.DATE, map("TSP_BUSINESS_ERROR-TSP_FLT_PRO_4005")?.target)
        assertEquals(ErrorTarget.PROMOTION_CODE, map("TSP_BUSINESS_ERROR-TSP_FLT_PRO_4001")?.target)
        assertEquals(ErrorTarget.RED_BANNER, map("TSP_BUSINESS_ERROR-TSP_FLT_PRO_4001", inline = false)?.target)
        assertEquals(SearchPanelError(ErrorTarget.RED_BANNER, "Server says no"), map("TSP_FLT_BUS_9999"))
        assertNull(map(" "))
    }

    @Test
    fun signInAndQuotaPromotionErrorsAreRecognisedWithOrWithoutThePrefix() {
        assertTrue(SearchPanelErrorMapper.isSignInRequired("TSP_FLT_PRO_4008"))
        assertTrue(SearchPanelErrorMapper.isQuotaExceeded("TSP_BUSINESS_ERROR-TSP_FLT_PRO_4012"))
        assertFalse(SearchPanelErrorMapper.isSignInRequired("TSP_FLT_PRO_4012"))
    }
}
