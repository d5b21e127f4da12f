package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** Google Wallet: the boarding passes request goes through Java serialization with its passengers. */
class GooglePayBoardingPassesRequestBodyV3Test {

    @Test
    fun aBodyWithBoardingPassRequestsSerializes() {
        val body = GooglePayBoardingPassesRequestBodyV3(
            boardingPassRequests = listOf(GetMbpRequestModel("M1PASS", "J1")),
            carrierConnectPassengerInfo = OlssMbpPassengerRequestModel())
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(body)
    }
}
