/*
 * Turns a failed API call into display text and a message style. Each reader takes the first error
 * of the failure's error response. getDisplayErrorMessage falls back to the localized generic
 * message when there is no error, when its code contains TECHNICAL_ERROR, or when its message is
 * blank. getStatusMessageType maps the response's one-letter type to a StatusMessageType, giving
 * ERROR for a missing response or an unknown letter.
 */
package com.jallenex.cxmobile.lrp.utils

import app.api3.ErrorResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings

object ServiceErrorMessages {

    const val TECHNICAL_ERROR = "TECHNICAL_ERROR"
    const val MESSAGE_STYLE_ERROR = "e"
    const val MESSAGE_STYLE_WARNING = "w"
    const val MESSAGE_STYLE_INFORMATION = "i"
    const val MESSAGE_STYLE_REMINDER = "r"

    fun getDisplayErrorMessage(apiServiceFailedModel: ApiServiceFailure?): String{
        val errorResponse : ErrorResponse? = apiServiceFailedModel?.coreRetrofitErrorModel
        val errorModel = errorResponse?.errors?.getOrNull(0)
        var errorMessage = ""

        if (errorModel != null) {
            val errorCode = errorModel.code
            // For example, the code "X_TECHNICAL_ERROR" hides the server message even if one is
            // present, while a null code keeps it.
            errorMessage = if (errorCode == null || !errorCode.contains(
                    TECHNICAL_ERROR
                )
            ) {
                errorModel.message ?: ""
            } else {
                ""
            }
        }

        if (errorMessage.isBlank()) {
            errorMessage = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
        }

        return errorMessage
    }

    fun getErrorDetail(apiServiceFailedModel: ApiServiceFailure?): String {
        val errorResponse : ErrorResponse? = apiServiceFailedModel?.coreRetrofitErrorModel
        val errorModel = errorResponse?.errors?.getOrNull(0)

        errorModel?.let {
            return it.title ?: ""
        }
        return ""
    }

    fun formatTitledMessage(title: String, message: String) : String {
        if (title.isNotEmpty()) {
            // The title is bolded with HTML tags and set on its own line above the message. An
            // empty title returns the message unchanged.
            return "<b>$title</b><br>$message"
        } else {
            return message
        }
    }

    fun getMessageStyle(apiServiceFailedModel: ApiServiceFailure?) : String {
        val errorResponse : ErrorResponse? = apiServiceFailedModel?.coreRetrofitErrorModel

        errorResponse?.let {
            // A present response returns its type as it is, so here only a missing response yields
            // the error style.
            return errorResponse.type
        }
        return MESSAGE_STYLE_ERROR
    }

    fun getStatusMessageType(apiServiceFailedModel: ApiServiceFailure?) : StatusMessageType {
        return when(getMessageStyle(apiServiceFailedModel)) {
            MESSAGE_STYLE_ERROR -> StatusMessageType.ERROR
            MESSAGE_STYLE_WARNING -> StatusMessageType.WARNING
            MESSAGE_STYLE_INFORMATION -> StatusMessageType.INFORMATION
            MESSAGE_STYLE_REMINDER -> StatusMessageType.REMINDER
            else -> StatusMessageType.ERROR
        }
    }
}
