package tripsummary

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.insuranceCard.InsuranceSelectionStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** Travel insurance on the trip summary: a tap switches yes and no, while hold-booking or an unsellable offer disables it. */
class InsuranceSelectionMapperTest {

    @Test
    fun tapSwitchesTheChoiceUnlessTheOfferCannotBeTaken() {
        assertEquals(InsuranceSelectionStatus.POSITIVE, InsuranceSelectionMapper.toggleStatus(InsuranceSelectionStatus.NEGATIVE, false, true))
        assertEquals(InsuranceSelectionStatus.NEGATIVE, InsuranceSelectionMapper.toggleStatus(InsuranceSelectionStatus.POSITIVE, false, true))
        assertEquals(InsuranceSelectionStatus.DISABLED, InsuranceSelectionMapper.toggleStatus(InsuranceSelectionStatus.NEGATIVE, true, true))
        assertEquals(InsuranceSelectionStatus.DISABLED, InsuranceSelectionMapper.resolveStatus(true, false, false))
        assertEquals(InsuranceSelectionStatus.POSITIVE, InsuranceSelectionMapper.resolveStatus(true, false, true))
    }
}
