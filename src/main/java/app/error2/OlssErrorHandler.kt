/*
 * Turns API failures into user-facing feedback: a generic timeout dialog, a dialog with
 * configurable buttons, a snackbar, inline error models or a routed error stop page. The entry
 * points handleApiFailedErrors, handleApiErrors, handleErrors and handleTechErrors choose between
 * two paths. The OLSS path goes through showErrorDialog and branches on the first error's own
 * type. The general path goes through handleErrors, branches on the model's type and gets its text
 * from getAlertTitleAndContent. Both paths fill missing text with localized defaults and replace
 * the uuid and error-code placeholders before display, and the class keeps no state between calls.
 */
package app.error2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import app.inlineerror.extractInlineErrors
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity
import com.jallenex.mobile.olss.utils.AppSectionHelper
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog.CustomErrorDialogBuilder
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.Snackbar
import navigation.AppRouter
import localization.LocalizedStrings
import logging.logDebug
import retrofit2.Response
import listeners.CustomErrorDialogCallback

open class OlssErrorHandler {
    companion object {
        const val TAG = "OLSSErrorHandler"
        const val ERROR_TYPE_S = "S"
        /**
         * Section codes passed around as api; getAlertTitleAndContent only tells API_TYPE_OLCI
         * apart, and every other value gets the common wording.
         */
        const val API_TYPE_OLCI = 0
        const val API_TYPE_MMB = 1
        const val API_TYPE_NDC = 2
        const val API_TYPE_OLSS = 3
        const val API_TYPE_NONE = -1

        /**
         * Built once on first access under a lock, so every reader of instance gets the same
         * object; createInstance itself returns a new object on each call.
         */
        val instance: OlssErrorHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            createInstance()
        }

        fun createInstance(): OlssErrorHandler {
            return OlssErrorHandler()
        }

        /**
         * Placeholders replaced in message text on both paths, e.g. "Ref {{uuid}}" becomes "Ref "
         * followed by the short UUID from AppLocaleUtils.
         */
        private const val SHORT_UUID_PREFIX = "{{uuid}}"
        private const val ERROR_CODE_PREFIX = "{{errorcode}}"

        /**
         * Error code that makes showErrorDialog drop the server's title and message and use the
         * generic timeout header and message.
         */
        const val OLSS_TECHNICAL_ERROR = "OLSS_TECHNICAL_ERROR"
    }

    /**
     * A non-Activity context skips the OLCI check and gets API_TYPE_OLCI.
     */
    fun getApiType(context: Context): Int {
        // MealSelectionActivity is tested first, so it gets API_TYPE_NDC whatever its section; an
        // OLCI Activity returns 4, and getAlertTitleAndContent gives the common wording to any
        // value other than API_TYPE_OLCI, 4 included.
        return if (context is MealSelectionActivity) {
            API_TYPE_NDC
        } else if (context is Activity && AppSectionHelper.getAppSection(context) == AppSectionHelper.AppSection.OLCI) {
            4
        } else {
            API_TYPE_OLCI
        }
    }

    /**
     * Returns the builder without showing it, and unlike buildErrorDialog it sets no callback.
     */
    fun buildOkButtonDialog(
        context: Context,
        title: String,
        content: String
    ): CustomErrorDialogBuilder {
        return CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
            .setCancelable(true)
    }

    fun buildErrorDialog(
        context: Context,
        title: String,
        content: String,
        customErrorDialogCallback: CustomErrorDialogCallback
    ): CustomErrorDialogBuilder {
        return CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setCallback(customErrorDialogCallback)
            .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
            .setCancelable(true)
    }


    /**
     * A null failure counts as a tech error. Each non-null core error is copied field by field
     * into an OlssError wrapped in an ErrorModel, and null entries are dropped. The result always
     * goes to showErrorDialog, so the OLSS rules apply whatever section the context is in. A
     * missing error list gives a null model, which ends in the timeout dialog.
     */
    fun handleApiFailedErrors(
        context: Context,
        apiServiceFailedModel: ApiServiceFailure?,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ) {
        val isTechError =
            apiServiceFailedModel == null || apiServiceFailedModel.errorType == ApiServiceFailure.FailureType.TECH_ERROR
        val errors = apiServiceFailedModel?.coreRetrofitErrorModel?.errors
            ?.mapNotNull { error ->
                error?.let {
                    RetrofitErrorModel.ErrorModel(
                        OlssError(
                            code = it.code,
                            message = it.message,
                            type = it.type,
                            popup = Popup(
                                title = it.popup?.title,
                                negativeTitle = it.popup?.negativeTitle,
                                positiveTitle = it.popup?.positiveTitle
                            )
                        )
                    )
                }
            }
            ?.toMutableList()
            ?.let { RetrofitErrorModel(it) }

        showErrorDialog(context, isTechError, errors, customErrorDialogCallback)

    }

    /**
     * Only API_TYPE_OLSS goes through showErrorDialog, and every path there returns null. Other
     * codes go to handleErrors, so a non-null list comes back only from its inline "I" branch.
     * Null entries are removed before returning.
     */
    fun handleApiErrors(
        api: Int,
        context: Context,
        errors: RetrofitErrorModel
    ): List<RetrofitErrorModel.ErrorModel>? {
        if (api == API_TYPE_OLSS) {
            return showErrorDialog(context, false, errors, null)?.filterNotNull()
        }
        return handleErrors(api, context, false, errors, null)?.filterNotNull()
    }

    /**
     * Uses only the first error: its title and message, or section defaults, fill the text. The
     * model's type then picks the outcome: "F" opens the form error page, "P" shows a dialog whose
     * positive button uses the first error's positiveTitle, and "I" returns inline errors for the
     * caller to place. Any other type, or an empty list, shows nothing and returns null.
     */
    fun handleErrors(
        api: Int,
        context: Context,
        isTechError: Boolean,
        errors: RetrofitErrorModel?,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ): List<RetrofitErrorModel.ErrorModel?>? {

        if (isTechError) {
            showTechError(context, customErrorDialogCallback)
            return null
        }

        // A null model is replaced by a default-constructed one, so the isNullOrEmpty check below
        // decides whether anything is shown.
        val _error = errors ?: RetrofitErrorModel()

        val errorList = _error.errors

        if (!errorList.isNullOrEmpty()) {
            // A null first entry leaves both title and message null, so both come from the section
            // defaults.
            val titleAndContent = errorList.getOrNull(0)
                .let {
                    getAlertTitleAndContent(it?.title, api, it?.message)
                }

            // getAlertTitleAndContent returns content first and title second. Example: a first
            // error with title "" and message "Code {{errorcode}}" under API_TYPE_OLCI gives the
            // OLCI generic title and "Code " followed by firstErrorCode, or "" when that is null.
            val title = titleAndContent.second
            val content = titleAndContent.first
                ?.replace(SHORT_UUID_PREFIX, AppLocaleUtils.getShortUuid(context))
                ?.replace(ERROR_CODE_PREFIX, _error.firstErrorCode.orEmpty())

            if (_error.type == "F") {
                showFormErrorDialog(context, title, content, _error.type)
                return null

            } else if (_error.type == "P") {
                val dialogBuilder = CustomErrorDialog(context).createBuilder()
                    .setTitle(title)
                    .setContent(content, context)
                    .setPositiveText(errorList.getOrNull(0)?.positiveTitle)
                    .setCancelable(true)
                // The callback is optional; without it the dialog is shown with none set.
                customErrorDialogCallback?.let { dialogBuilder.setCallback(it) }
                dialogBuilder.show()
                return null

            } else if (_error.type == "I") {
                return extractInlineErrors(_error)
            }
        }

        return null
    }

    /**
     * Passing true skips all error parsing and shows the generic tech dialog with no callback.
     */
    fun handleTechErrors(api: Int, context: Context) {
        handleErrors(api, context, true, null, null)
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either falls back to a localized default, and
     * only API_TYPE_OLCI picks the OLCI strings. The returned Pair holds content first and title
     * second.
     */
    fun getAlertTitleAndContent(
        originTitle: String?,
        api: Int,
        originContent: String?
    ): Pair<String?, String?> {
        val title = if (TextUtils.isEmpty(originTitle)) {
            when (api) {
                API_TYPE_OLCI -> LocalizedStrings.getLocalizedString("olci.common.genericOlciErrorTitle")
                else -> LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
            }
        } else originTitle

        val content = if (TextUtils.isEmpty(originContent)) {
            when (api) {
                API_TYPE_OLCI -> LocalizedStrings.getLocalizedString("olci.common.serverSideErrors.genericOlciErrorMsg")
                else -> LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
            }
        } else originContent

        return Pair(content, title)
    }


    /**
     * Shows the same title, message and OK button as showTimeoutError.
     */
    fun showTechError(
        context: Context,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ) {
        var title: String
        var content: String
        val buttonText = LocalizedStrings.getLocalizedString("common.ok")
        title = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
        content =
            LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
        val dialogBuilder = CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setPositiveText(buttonText)
            .setCancelable(true)
        customErrorDialogCallback?.let { dialogBuilder.setCallback(it) }
        dialogBuilder.show()
    }

    /**
     * Uses the text of the screen's tvTitle view as the page title, and falls back to errorMsg
     * when that text is empty or cannot be read. A non-Activity context fails the cast and a
     * missing view fails on .text; both are caught and logged, leaving the title empty. The
     * section code from getApiType is passed to the stop page along with errorType.
     */
    fun showFormErrorDialog(
        context: Context,
        errorMsg: String?,
        content: String?,
        errorType: String?
    ) {
        var title: String? = ""
        try {
            val activity = context as Activity
            val tvTitle = activity.findViewById<TextView>(R.id.tvTitle)
            title = tvTitle.text.toString()
        } catch (e: Exception) {
            logDebug(this, e.message ?: "")
        }
        if (TextUtils.isEmpty(title)) {
            title = errorMsg
        }
        Router.get(AppRouter::class.java)
            .openGenericErrorStopPage(context, title, errorMsg, content, getApiType(context), errorType)

    }

    /**
     * Works like showFormErrorDialog except that the title is never null: a null errorMsg becomes
     * "", and a failure with no message logs nothing.
     */
    fun showFlowErrorDialog(
        context: Context,
        errorMsg: String?,
        content: String?,
        errorType: String?
    ) {
        var title = ""
        try {
            val activity = context as Activity
            val tvTitle = activity.findViewById<TextView>(R.id.tvTitle)
            title = tvTitle.text.toString()
        } catch (e: Exception) {
            e.message?.let { logDebug(this, it) }
        }
        if (TextUtils.isEmpty(title)) {
            title = errorMsg ?: ""
        }
        Router.get(AppRouter::class.java)
            .openGenericErrorStopPage(context, title, errorMsg, content, getApiType(context), errorType)

    }

    /**
     * The context must be an Activity, or the cast throws. LENGTH_INDEFINITE keeps the snackbar up
     * until it is dismissed instead of letting it time out.
     */
    fun showSnackbarError(context: Context, content: String) {

        CxLrpSnackbar.make(
            (context as Activity).window.decorView.rootView,
            content,
            Snackbar.LENGTH_INDEFINITE
        )
            .setPromptThemBackground(StatusMessageType.ERROR)
            .show()
    }

    /**
     * Reads the first OlssError and branches on that error's type, unlike handleErrors, which
     * branches on the model's type. Every path returns null, so results show up only as UI.
     */
    fun showErrorDialog(
        context: Context,
        isTechError: Boolean,
        retrofitErrorModel: RetrofitErrorModel?,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ): List<RetrofitErrorModel.ErrorModel?>? {
        var title: String
        var content: String
        var negativeButtonText: String?
        var positiveButtonText: String?
        var code = ""
        var type = ""

        // A tech error, a null model or an empty list all end in the generic timeout dialog.
        if (
            isTechError ||
            retrofitErrorModel == null ||
            retrofitErrorModel.errors.isEmpty()
        ) {
            showTimeoutError(context, customErrorDialogCallback)
            return null
        }

        val firstOlssError = retrofitErrorModel.firstOlssError
        code = firstOlssError?.code ?: ""
        title = firstOlssError?.popup?.title ?: ""
        content = firstOlssError?.message ?: ""

        // OLSS_TECHNICAL_ERROR overrides even non-empty server text; e.g. code
        // OLSS_TECHNICAL_ERROR with title "Seat taken" still shows the timeout header.
        if (TextUtils.isEmpty(title) || code == OLSS_TECHNICAL_ERROR) {
            title = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
        }
        if (TextUtils.isEmpty(content) || code == OLSS_TECHNICAL_ERROR) {
            content =
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
        }
        // Placeholders are replaced after the fallback, so generic text gets them too; the
        // error-code placeholder takes this error's code, which is "" when absent.
        content = content
            .replace(SHORT_UUID_PREFIX, AppLocaleUtils.getShortUuid(context))
            .replace(ERROR_CODE_PREFIX, code)

        type = firstOlssError?.type ?: ""
        if (type == "I") {
            showSnackbarError(context, content)
            return null
        }

        // The flow page receives the model's type, not the first error's "F".
        if (type == "F") {
            showFlowErrorDialog(context, title, content, retrofitErrorModel.type)
            return null
        }

        // Show dialog via dynamic buttons
        negativeButtonText = firstOlssError?.popup?.negativeTitle ?: ""
        // A missing positiveTitle falls back to the localized OK, while a missing negativeTitle
        // leaves an empty negative label.
        positiveButtonText =
            firstOlssError?.popup?.positiveTitle ?: LocalizedStrings.getLocalizedString("common.ok")
        val dialogBuilder = CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setNegativeText(negativeButtonText)
            .setPositiveText(positiveButtonText)
            .setCancelable(true)
        customErrorDialogCallback?.let { dialogBuilder.setCallback(it) }
        dialogBuilder.show()

        return null
    }

    /**
     * No dialog is shown for an Activity that is finishing; a non-Activity context always gets the
     * dialog, whose single button uses the take-me-back label.
     */
    fun showServerDownError(context: Context, response: Response<*>) {
        logDebug(this, "ServerDownError")
        val buttonText = LocalizedStrings.getLocalizedString("common.takeMeBack")
        val title = LocalizedStrings.getLocalizedString("common.error.serverdown.title")
        val content = LocalizedStrings.getLocalizedString("common.error.serverdown.msg")
        if (context is Activity && context.isFinishing) return

        CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setPositiveText(buttonText)
            .setCancelable(true)
            .show()

    }

    /**
     * Not cancelable, so the dialog closes only through its button.
     */
    fun showStaffCancelAlert(
        context: Context,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ) {
        val dialogBuilder = CustomErrorDialog(context).createBuilder()
            .setTitle(LocalizedStrings.getLocalizedString("mmb.hub.cancelStaffBookingAlert.title"))
            .setContent(
                LocalizedStrings.getLocalizedString("mmb.hub.cancelStaffBookingAlert.message"),
                context
            )
            .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
            .setCancelable(false)
        customErrorDialogCallback?.let { dialogBuilder.setCallback(it) }
        dialogBuilder.show()
    }

    /**
     * Fallback used by showErrorDialog for tech errors, null models and empty error lists.
     */
    fun showTimeoutError(
        context: Context,
        customErrorDialogCallback: CustomErrorDialogCallback?
    ) {
        val buttonText = LocalizedStrings.getLocalizedString("common.ok")
        val title = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
        val content =
            LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")

        val dialogBuilder = CustomErrorDialog(context).createBuilder()
            .setTitle(title)
            .setContent(content, context)
            .setPositiveText(buttonText)
            .setCancelable(true)
        customErrorDialogCallback?.let { dialogBuilder.setCallback(it) }
        dialogBuilder.show()

    }
}
