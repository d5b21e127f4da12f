package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CustomerRecord
import com.jallenex.cxmobile.lrp_profile_aos.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Member profile: the digital membership card shows the member's number, dates, QR code and tier colours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipCardViewModelTest {

    private val card = MembershipCardViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun goldMemberCardShowsGroupedNumberDatesAndGoldTheme() {
        card.updateFromCustomerRecord(Gson().fromJson("""{"memberName": {"embossedName": "CHAN TAI MAN"}, "memberNumber": "1234567890",
            "joinDate": "2015-06-01", "currentTierPeriod": {"currentTierEndDate": "2027-03-31"}, "currentTierCode": "GO",
            "qrCode": "QR123", "account": {"doesExpire": false}}""", CustomerRecord::class.java))

        assertEquals(listOf("CHAN TAI MAN", "123 456 7890", "2015", "Mar 2027", "QR123"),
            listOf(card.getMemberName(), card.getMemberNumber(), card.getMemberSince(), card.getTierValidity(), card.getQRCodeValue()))
        assertEquals(0f, card.getTierUntilContentRequired())
        assertEquals(R.color.digital_membership_bg_gold, card.getPrimaryBackgroundColorId())
    }

    @Test
    fun missingRecordStillGivesAGreenCardWithEmptyDetails() {
        card.updateFromCustomerRecord(null)
        assertEquals(listOf("", "", ""), listOf(card.getMemberNumber(), card.getMemberSince(), card.getQRCodeValue()))
        assertEquals(1f, card.getTierUntilContentRequired())
        assertEquals(R.color.digital_membership_bg_green, card.getPrimaryBackgroundColorId())
    }
}
