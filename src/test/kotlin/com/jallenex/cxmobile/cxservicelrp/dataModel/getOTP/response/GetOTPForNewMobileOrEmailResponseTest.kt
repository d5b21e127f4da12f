package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** One-time codes for a new mobile or email: the service's answer travels in an intent or bundle as a Serializable. */
class GetOTPForNewMobileOrEmailResponseTest {

    @Test
    fun responseWithItsDeliveryInfoSurvivesJavaSerialization() {
        val response = GetOTPForNewMobileOrEmailResponse(arrayListOf(), "200", "1234567890", "taiman", "taiman",
            "2026-01-31T10:05:00", OtpDeliverInfo("SMS", "", "+852 9123****"))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(response) } }.toByteArray()
        assertEquals(response, ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() })
    }
}
