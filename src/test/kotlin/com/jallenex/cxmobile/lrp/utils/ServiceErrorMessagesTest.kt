package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Response

/** A refused sign-in: the member sees the service's title and message, never its technical details. */
class ServiceErrorMessagesTest {

    private fun failure(code: Int, body: String) =
        ApiServiceFailure.createHttpFailure(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun refusedSignInShowsTheServiceTitleMessageAndStyle() {
        val locked = failure(500, """{"type":"w","errors":[{"code":"LRP_1","title":"Account locked","message":"Try again later"}]}""")
        assertEquals("Account locked", ServiceErrorMessages.getErrorDetail(locked))
        assertEquals("Try again later", ServiceErrorMessages.getDisplayErrorMessage(locked))
        assertEquals(StatusMessageType.WARNING, ServiceErrorMessages.getStatusMessageType(locked))
        assertEquals("<b>Account locked</b><br>Try again later", ServiceErrorMessages.formatTitledMessage("Account locked", "Try again later"))
    }

    @Test
    fun olderErrorFormatIsReadAndTechnicalErrorsOrUnparsedFailuresGetTheGenericText() {
        val old = failure(500, """{"errors":[{"code":"E1","message":{"title":"Sorry","value":"Wrong password"}}]}""")
        assertEquals("Sorry", ServiceErrorMessages.getErrorDetail(old))
        assertEquals("Wrong password", ServiceErrorMessages.getDisplayErrorMessage(old))
        val technical = failure(500, """{"errors":[{"code":"LRP_TECHNICAL_ERROR","message":"NullPointerException at Auth"}]}""")
        assertFalse(ServiceErrorMessages.getDisplayErrorMessage(technical).contains("NullPointerException"))
        val clientError = failure(400, """{"errors":[{"code":"LRP_1","message":"Try again later"}]}""")
        assertEquals("", ServiceErrorMessages.getErrorDetail(clientError))
        assertEquals(StatusMessageType.ERROR, ServiceErrorMessages.getStatusMessageType(null))
    }
}
