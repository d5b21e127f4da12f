/*
 * Turns API failures into errors shown to the user, and holds no state. In handleApiError, a tech
 * issue shows a fixed timeout dialog. Otherwise resolveErrorTexts fills an empty title or message
 * with localized defaults and placeholders are substituted. The model's type then picks a full
 * error page through showErrorDialog, a popup dialog, or returning inline errors. showErrorDialog
 * prefers the screen's own title view and passes a screen code from resolveErrorType to the
 * router.
 */
package app.error2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import listeners.CustomErrorDialogCallback
import app.inlineerror.extractInlineErrors
import logging.logDebug
import navigation.AppRouter
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.utils.AppSectionHelper
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import localization.LocalizedStrings.getLocalizedString

/**
 * 错误弹窗展示助手，本身无状态。
 */
class ErrorDialogHelper {

    /**
     * The order of checks matters. A null or non-Activity context that fails the first two checks
     * skips the OLCI check and gives 0.
     */
    fun resolveErrorType(ctx: Context?): Int = when {
        // isInstance and is both give false for null, so a null context falls through to 0.
        MmbHubActivity::class.java.isInstance(ctx) -> 1
        ctx is MealSelectionActivity -> 2
        ctx is Activity && AppSectionHelper.getAppSection(ctx) == AppSectionHelper.AppSection.OLCI -> 4
        else -> 0
    }

    fun showErrorDialog(ctx: Context, errorMsg: String?, content: String?, errorType: String?) {
        // A non-Activity context makes the cast throw, and a missing tvTitle view makes .text
        // throw. Either way the message is logged and the title becomes empty.
        val errorTitle = try {
            (ctx as Activity).findViewById<TextView>(R.id.tvTitle).text.toString()
        } catch (e: Exception) {
            logDebug(this, e.message ?: e.toString()); ""
        }
        // With an empty screen title, errorMsg serves as both the page title and its message.
        val title = if (TextUtils.isEmpty(errorTitle)) errorMsg else errorTitle
        Router.get(AppRouter::class.java).openGenericErrorStopPage(ctx, title, errorMsg, content, resolveErrorType(ctx), errorType)
    }

    /**
     * 按错误类型展示错误：F 打开错误页面，P 弹出错误对话框，I 返回内联错误列表；其他情况返回 null。
     */
    fun handleApiError(
        type: Int,
        ctx: Context,
        isTechIssue: Boolean,
        errors: RetrofitErrorModel?,
        customErrorDialogCallback: CustomErrorDialogCallback?,
    ): List<RetrofitErrorModel.ErrorModel>? {
        // A tech issue ignores errors and type and always returns null.
        if (isTechIssue) {
            showTimeoutDialog(ctx, customErrorDialogCallback)
            return null
        } else {
            // A null model becomes an empty one, and a missing first error gives a null title and
            // message, so the localized defaults are used.
            val err = errors ?: RetrofitErrorModel()
            val (targetContent, targetTitle) = resolveErrorTexts(err.errors.getOrNull(0)?.title, type, err.errors.getOrNull(0)?.message)
            var finalContent: String? = targetContent
            // For example, "Ref {{uuid}} code {{errorcode}}" with code E12 becomes "Ref <short
            // uuid> code E12". With no code, the errorcode placeholder is removed.
            finalContent = finalContent?.replace("{{uuid}}", AppLocaleUtils.getShortUuid(ctx))
            if (!TextUtils.isEmpty(err.firstErrorCode)) {
                finalContent = finalContent?.replace("{{errorcode}}", err.firstErrorCode)
            } else {
                finalContent = finalContent?.replace("{{errorcode}}", "")
            }
            when (err.type) {
                "F" -> if (finalContent != null) showErrorDialog(ctx, targetTitle, finalContent, err.type)
                "P" -> CustomErrorDialog(ctx).createBuilder()
                    .setTitle(targetTitle)
                    .setContent(finalContent, ctx)
                    .setPositiveText(err.errors.getOrNull(0)?.positiveTitle)
                    .setCancelable(true)
                    .apply { customErrorDialogCallback?.let(::setCallback) }
                    .show()
                "I" -> return extractInlineErrors(err)
            }
        }

        return null
    }

    /**
     * Uses fixed localized texts, whatever the error was.
     */
    fun showTimeoutDialog(ctx: Context, customErrorDialogCallback: CustomErrorDialogCallback?) {
        CustomErrorDialog(ctx).createBuilder()
            .setTitle(getLocalizedString("common.timeOutErrorHeader"))
            .setContent(getLocalizedString("common.serverSideErrors.genericErrorMessage"), ctx)
            .setPositiveText(getLocalizedString("common.ok"))
            .setCancelable(true)
            .apply { customErrorDialogCallback?.let(::setCallback) }
            .show()
    }

    /** 返回 (内容, 标题)，为空时按 API 类型取默认文案 */
    fun resolveErrorTexts(srcTitle: String?, type: Int, srcContent: String?): kotlin.Pair<String?, String?> {
        // Type 0 picks the OLCI texts. Every other value, including -1 and 1, gets the common
        // timeout header and the generic message.
        val targetTitle = if (TextUtils.isEmpty(srcTitle)) when (type) {
            0 -> getLocalizedString("olci.common.genericOlciErrorTitle")
            -1,
            1,
            -> getLocalizedString("common.timeOutErrorHeader")

            else -> getLocalizedString("common.timeOutErrorHeader")
        } else srcTitle
        val targetContent = if (TextUtils.isEmpty(srcContent)) when (type) {
            0 -> getLocalizedString("olci.common.serverSideErrors.genericOlciErrorMsg")

            -1,
            1,
            -> getLocalizedString("common.serverSideErrors.genericErrorMessage")

            else -> getLocalizedString("common.serverSideErrors.genericErrorMessage")
        } else srcContent

        // Content comes first in the pair, the reverse of the parameter order, and callers
        // destructure it that way.
        return targetContent to targetTitle
    }
}
