package com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Notifications: the member's push opt-in, as the contact preferences service reports it. */
class CPCDataMapperTest {

    private fun status(json: String) = Gson().fromJson(json, CPCDataMapper::class.java).getMobilePushToggleStatus()

    @Test
    fun firstPushChannelGivesTheOptInStatus() {
        assertEquals(MobilePushToggleStatus.BLOCKED, status("""{"commsPreferences": [{"requestChannel": "EMAIL", "optionCode": "Y"},
            {"requestChannel": "AMMOBPUSH", "optionCode": "X"}, {"requestChannel": "MOBPUSH", "optionCode": "Y"}]}"""))
        assertEquals(null, status("""{"commsPreferences": [{"requestChannel": "SMS", "optionCode": "Y"}]}"""))
        assertEquals(null, status("""{"errors": []}"""))
    }
}
