/*
 * Shows error dialogs for the NDC booking flow. The two entry points take the first error of a
 * failure model and pass its code, title and message to showErrorDialog. showErrorDialog picks
 * localized texts, falling back to technical error texts, and showAlertDialog then builds the
 * dialog. Every dialog built here has a new-search positive button whose callback stops the
 * booking timer and, outside MainActivity, starts sign-out through the router.
 */
package com.jallenex.mobile.module.ndcBooking.util

import android.content.Context
import android.view.View
import core.error.APIServiceFailedModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.handlers.BookingTimerHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import listeners.CustomErrorDialogCallback

/**
 * Error dialog helpers for the NDC booking flow.
 */
object NdcErrorDialogs {

    /** Error code for which the generic technical error title and content are shown. */
    const val NDC_TECHNICAL_ERROR_CODE = "NDC_TECHNICAL_ERROR"

    /** Show an error dialog built from the first error of [apiServiceFailedModel]. */
    fun showErrorFromResponse(
        context: Context,
        apiServiceFailedModel: ApiServiceFailure?,
        isOnlyAllowNewSearch: Boolean,
    ) {
        // getOrNull(0) gives null for an empty error list. A null at any step passes null code,
        // title and message, which makes the dialog show the technical error texts.
        val error = apiServiceFailedModel?.coreRetrofitErrorModel?.errors?.getOrNull(0)
        showErrorDialog(
            context = context,
            errorTitle = error?.title,
            errorMessage = error?.message,
            errorCode = error?.code,
            isOnlyAllowNewSearch = isOnlyAllowNewSearch,
        )
    }

    /**
     * Show an error dialog built from the first error of an [APIServiceFailedModel].
     */
    fun showErrorFromModel(
        context: Context,
        apiServiceFailedModel: APIServiceFailedModel?,
        isOnlyAllowNewSearch: Boolean = false,
    ) {
        // Does the same as showErrorFromResponse for the other failure model type, but here
        // isOnlyAllowNewSearch defaults to false.
        val error = apiServiceFailedModel?.coreRetrofitErrorModel?.errors?.getOrNull(0)
        showErrorDialog(
            context = context,
            errorCode = error?.code,
            errorTitle = error?.title,
            errorMessage = error?.message,
            isOnlyAllowNewSearch = isOnlyAllowNewSearch,
        )
    }

    // Shared dialog used by both helpers above; falls back to the technical error texts

    fun showErrorDialog(
        context: Context,
        errorTitle: String?,
        errorMessage: String?,
        errorCode: String?,
        isOnlyAllowNewSearch: Boolean,
    ) {
        val newSearchText = MessageHandler.getString("ibe.frmIbeFlightSearchResult.newSearch")
        val dismissText = MessageHandler.getString("common.dismiss")
        val technicalErrorTitle = MessageHandler.getString("ndc.technicalErrorTitle")
        // The {{uuid}} placeholder is filled with the short UUID from AppLocaleUtils for the given
        // context.
        val technicalErrorContent = MessageHandler.getString("ndc.technicalErrorContent")
            .replace("{{uuid}}", AppLocaleUtils.getShortUuid(context))
        // The technical error code forces the technical title and message; otherwise a null or
        // empty server text falls back to its technical counterpart. When only a new search is
        // allowed, the dismiss button is left out.
        showAlertDialog(
            context = context,
            title = if (errorCode == NDC_TECHNICAL_ERROR_CODE) technicalErrorTitle else (errorTitle.takeIf { !it.isNullOrEmpty() } ?: technicalErrorTitle),
            message = if (errorCode == NDC_TECHNICAL_ERROR_CODE) technicalErrorContent else errorMessage.takeIf { !it.isNullOrEmpty() } ?: technicalErrorContent,
            positiveString = newSearchText,
            negativeString = if (isOnlyAllowNewSearch) null else dismissText,
            dialogCallback = DialogCloseCallback(context),
        )
    }

    /** Low-level dialog builder; empty texts and a null callback are skipped. */
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveString: String?,
        negativeString: String?,
        dialogCallback: CustomErrorDialogCallback?,
    ) {
        // Each text setter is skipped for null or empty input, and the callback is set only when
        // one is given.
        val builder = DialogFactory(context).newBuilder()
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setContent(message)
        if (!positiveString.isNullOrEmpty()) builder.setPositiveStr(positiveString)
        if (!negativeString.isNullOrEmpty()) builder.setNegativeStr(negativeString)
        dialogCallback?.let { builder.setDialogCallback(it) }
        builder.setNotCancelableOutside(true).show()
    }

    // Dialog callback — stops the booking timer and, outside MainActivity, hands over to the router

    class DialogCloseCallback(private val context: Context) : CustomErrorDialogCallback {
        /**
         * The timer is stopped before the context check, so it stops on every positive click,
         * including in MainActivity.
         */
        override fun onPositiveClick(view: View) {
            BookingTimerHandler.stopBookingTimer(context)
            if (context !is MainActivity) {
                // Only outside MainActivity is SignOutCallback looked up from the Router and told
                // that sign-out starts with this context.
                val signOutCallback = Router.get(SignOutCallback::class.java)
                signOutCallback.onSignOutStart(context)
            }
        }

        /**
         * The dismiss button runs no extra action here.
         */
        override fun onNegativeClick(view: View) = Unit
    }
}
