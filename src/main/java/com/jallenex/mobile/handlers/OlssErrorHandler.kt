/*
 * Turns failed OLSS API responses into on-screen feedback. handleApiFailure converts an
 * ApiServiceFailure's core error list into a RetrofitErrorModel and passes it to handleOlssErrors.
 * For technical or empty failures, handleOlssErrors shows a generic localized dialog. Otherwise it
 * reads the first error, whose type picks a full-page error stop page, an indefinite error
 * snackbar or a CustomErrorDialog. Titles and messages come from the error or from localized
 * fallback strings, with placeholders filled in, and one shared instance is created lazily.
 */
package com.jallenex.mobile.handlers

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import app.boh.BookingSource
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.module.olci.activity.OlciTravelDocumentStepTwoActivity
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.olci.baggageNotice.OlciBaggageNoticeActivity
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import com.jallenex.mobile.tl.uicomponent.utils.AppSectionResolver
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.orhanobut.logger.Logger
import listeners.CustomErrorDialogCallback
import navigation.AppRouter

class OlssErrorHandler {
    companion object {
        /**
         * Placeholder in messages that is replaced by the first error's code.
         */
        private const val ERROR_CODE_PREFIX = "{{errorcode}}"
        /**
         * Placeholder replaced by the short UUID from AppLocaleUtils.
         */
        private const val SHORT_UUID_PREFIX = "{{uuid}}"
        /**
         * Error code that forces the localized generic title and message even when the server
         * supplied its own.
         */
        private const val OLSS_TECHNICAL_ERROR = "OLSS_TECHNICAL_ERROR"
        private const val TAG = "OlssErrorHandler"

        /**
         * Synchronized lazy init lets concurrent first callers share one instance, but the public
         * constructor still allows others.
         */
        val instance: OlssErrorHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OlssErrorHandler()
        }
    }

    // Screen type code passed on to the error screen
    fun getErrorScreenType(ctx: Context) = if (ctx is MmbHubActivity) {
        1
    } else if (ctx is MealSelectionActivity) {
        2
    } else if (AppSectionResolver.getAppSectionWithFlags(activity = ctx as Activity) == BookingSource.OLCI) {
        4
    } else {
        0
    }

    fun handleApiFailure(
        ctx: Context,
        apiServiceFailedModel: ApiServiceFailure?,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ) {
        // A null failure counts as a technical error; null core errors are dropped, and a null
        // error list yields a null model, which handleOlssErrors also sends to the generic dialog.
        handleOlssErrors(
            ctx,
            apiServiceFailedModel == null || apiServiceFailedModel.errorType == ApiServiceFailure.FailureType.TECH_ERROR,
            apiServiceFailedModel?.coreRetrofitErrorModel?.errors?.mapNotNull { coreErrorModel ->
                coreErrorModel?.let { RetrofitErrorModel.ErrorModel(
                    OlssError(
                        code = coreErrorModel.code,
                        message = coreErrorModel.message,
                        popup = Popup(
                            coreErrorModel.popup?.title,
                            coreErrorModel.popup?.negativeTitle,
                            coreErrorModel.popup?.positiveTitle
                        ),
                        type = coreErrorModel.type
                    ))
                }
            }?.toMutableList()?.let { RetrofitErrorModel(it) },
            customErrorDialogCallback)
    }

    fun showErrorPopup(
        ctx: Context,
        errorMsg: String?,
        content: String?,
        errorType: String?
    ) {
        var contentTitle = ""
        // A non-Activity context, a missing tvTitle view or a failed string lookup is logged here
        // and leaves the title empty.
        try {
            contentTitle = if (ctx is OlciTravelDocumentStepTwoActivity) {
                MessageHandler.getLocalizedString("olci.frmOlciRequireInfo.travelDocumentTitle")
            } else if (ctx is OlciBaggageNoticeActivity) {
                MessageHandler.getLocalizedString("olci.frmOlciRequireInfo.formHeader")
            } else {
                (ctx as Activity).findViewById<TextView>(R.id.tvTitle).text.toString()
            }
        } catch (e: Exception) {
            Logger.t(TAG).e(e, e.message.orEmpty())
        }
        // An empty title falls back to errorMsg, which handleOlssErrors fills with the dialog
        // title.
        if (TextUtils.isEmpty(contentTitle)) {
            contentTitle = errorMsg.orEmpty()
        }
        // getErrorScreenType runs outside the try, so its Activity cast still applies here.
        Router.get(AppRouter::class.java).openGenericErrorStopPage(
            context = ctx,
            title = contentTitle,
            errorMessage = errorMsg,
            pageContent = content,
            keyErrorSource = getErrorScreenType(ctx),
            keyErrorType = errorType
        )
    }

    fun showErrorSnackbar(ctx: Context, content: String) {
        // The snackbar is indefinite, so it stays until dismissed, and it is anchored to the
        // window root, which requires an Activity.
        CxLrpSnackbar.make(
            view = (ctx as Activity).window.decorView.rootView,
            text = content,
            duration = BaseTransientBottomBar.LENGTH_INDEFINITE
        ).setPromptThemBackground(StatusMessageType.ERROR).show()
    }

    fun handleOlssErrors(
        ctx: Context,
        isTechError: Boolean,
        retrofitErrorModel: RetrofitErrorModel?,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ): List<RetrofitErrorModel.ErrorModel?>? {
        if (isTechError || retrofitErrorModel == null || retrofitErrorModel.errors.isEmpty()) {
            showGenericErrorDialog(ctx, customErrorDialogCallback)
            return null
        }

        // Only the first error drives the UI, and any later errors are ignored.
        val firstError = retrofitErrorModel.firstOlssError
        val errorCode: String = firstError?.code.orEmpty()
        var title: String = firstError?.popup?.title.orEmpty()
        var message: String = firstError?.message.orEmpty()
        // For example, code OLSS_TECHNICAL_ERROR with a server title still shows the localized
        // timeout header.
        if (TextUtils.isEmpty(title) || errorCode == OLSS_TECHNICAL_ERROR) {
            title = MessageHandler.getLocalizedString("common.timeOutErrorHeader")
        }
        if (TextUtils.isEmpty(message) || errorCode == OLSS_TECHNICAL_ERROR) {
            message = MessageHandler.getLocalizedString("common.serverSideErrors.genericErrorMessage")
        }
        // Placeholders are filled after the fallbacks, so localized generic messages also get the
        // UUID and code; an empty code simply removes its placeholder.
        message = message.replace(
            SHORT_UUID_PREFIX,
            AppLocaleUtils.getShortUuid(ctx)
        ).replace(ERROR_CODE_PREFIX, errorCode)
        val action: String = firstError?.type.orEmpty()
        // Type F opens the stop page with the title as errorMsg, the filled message as content and
        // the model's type as error type.
        if (action == "F") {
            showErrorPopup(ctx, title, message, retrofitErrorModel.type)
        } else if (action == "I" || action == "P") {
            showErrorSnackbar(ctx, message)
        } else {
            // Any other type, including none, shows a dialog; a missing negative title gives empty
            // negative text, and a missing positive title uses the localized OK label.
            CustomErrorDialog(ctx).createBuilder().setTitle(title).setContent(message, ctx)
                .setNegativeText(firstError?.popup?.negativeTitle.orEmpty())
                .setPositiveText(firstError?.popup?.positiveTitle ?: MessageHandler.getLocalizedString("common.ok"))
                .setCancelable(true).apply {
                    // The callback is attached only when one is supplied.
                    customErrorDialogCallback?.let {
                        setCallback(customErrorDialogCallback)
                    }
                }.show()
        }
        // Every path returns null, so callers get no error list back.
        return null
    }

    fun showGenericErrorDialog(ctx: Context, customErrorDialogCallback: CustomErrorDialogCallback?) {
        // Fixed localized title, message and OK button, with no negative text set.
        CustomErrorDialog(ctx).createBuilder()
            .setTitle(MessageHandler.getLocalizedString("common.timeOutErrorHeader"))
            .setContent(MessageHandler.getLocalizedString("common.serverSideErrors.genericErrorMessage"), ctx)
            .setPositiveText(MessageHandler.getLocalizedString("common.ok"))
            .setCancelable(true).apply {
                customErrorDialogCallback?.let {
                    setCallback(customErrorDialogCallback)
                }
            }.show()
    }
}
