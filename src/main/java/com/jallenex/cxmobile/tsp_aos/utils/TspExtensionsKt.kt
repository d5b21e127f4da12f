/*
 * Extensions for TSP screens: Mustache rendering, string and date reformatting, reading the first
 * error of an APIServiceFailedModel, unwrapping a Context to its Activity, lifecycle-aware
 * SavedStateHandle observation and cabin-class resolution for refund segments. renderMustache
 * chains three steps: it normalises the data keys, renders with missing values as empty text, then
 * collapses blank parentheses.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.FareTier
import app.refund.cancel.TspRefundCancelSegment
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.samskivert.mustache.Mustache
import core.error.APIServiceFailedModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import localization.LocalizedStrings

private const val DEFAULT_MUSTACHE_EMPTY_VALUE = ""

private const val PROMOTION_OTP_MAX_REQUEST_REACHED_ERROR_CODE = "TSP_BUSINESS_ERROR-TSP_PAX_OTP_4302"
private const val PROMOTION_OTP_MAX_VALIDATION_REACHED_ERROR_CODE = "TSP_BUSINESS_ERROR-TSP_PAX_OTP_4303"
private const val PROMOTION_OTP_VERIFY_CODE_ERROR_CODE = "TSP_BUSINESS_ERROR-TSP_PAX_OTP_4301"

fun Map<String, String>.normalizeMustacheKeys(): Map<String, String> {
    if (isEmpty()) return this
    // Keys written as {{name}}, {{$name}} or {name} are reduced to name; other keys are kept, and
    // if two keys reduce to the same name the later entry wins.
    val strictRegex = Regex("^\\{\\{\\$?(\\w+)\\}\\}$")
    val shortRegex = Regex("^\\{(\\w+)\\}$")
    return mapKeys { (k, _) ->
        when {
            strictRegex.matches(k) -> strictRegex.replace(k, "$1")
            shortRegex.matches(k) -> shortRegex.replace(k, "$1")
            else -> k
        }
    }
}

fun String.iataCodePrefix(): String {
    // E.g. HKG+ gives HKG and ABCD gives ABC.
    return removeSuffix("+").take(3)
}

fun String?.toUpperOrNull(): String? {
    // E.g. " hkg " gives HKG; null, empty or blank input gives null.
    return this?.trim()?.ifBlank { null }?.uppercase()
}

fun String.reformatDateTime(inFormat: String, outFormat: String): String {
    // Built outside the try, so an invalid input pattern throws; parse failures or an invalid
    // output pattern return the original string.
    val inputFormatter = DateTimeFormatter.ofPattern(inFormat)

    return try {
        LocalDateTime.parse(this, inputFormatter)
            .format(DateTimeFormatter.ofPattern(outFormat))
    } catch (_: Exception) {
        this
    }
}

fun String.renderMustache(
    data: Map<String, String>,
    escapeHtml: Boolean = true
): String {
    val normalizedData = data.normalizeMustacheKeys()
    // E.g. "Fare ({{tier}})" with no tier renders "Fare ()", which the cleanup turns into "Fare".
    return Mustache.compiler()
        .defaultValue(DEFAULT_MUSTACHE_EMPTY_VALUE)
        .escapeHTML(escapeHtml)
        .compile(this)
        .execute(normalizedData)
        .collapseBlankParentheses()
}

/** Replaces empty or whitespace-only parentheses with a space, then collapses whitespace runs and trims. */
fun String.collapseBlankParentheses(): String {
    return replace(Regex("\\(\\s*\\)"), " ")
        .replace(Regex("\\(\\s*[^)]*\\s*\\)")) { result ->
            val inside = result.value.substring(1, result.value.length - 1).trim()
            if (inside.isEmpty()) " " else result.value
        }
        .replace(Regex("\\s+"), " ")
        .trim()
}

fun APIServiceFailedModel.errorMessageOrDefault(context: Context): String {
    // Uses the first error's message only when it is non-blank; otherwise falls back to the
    // localized technical error text.
    return coreRetrofitErrorModel?.errors?.firstOrNull()?.message?.takeIf { it.isNotBlank() }
        ?: LocalizedStrings.technicalErrorMessage(context)
}

fun LocalizedStrings.technicalErrorMessage(context: Context): String {
    // The {{uuid}} placeholder is replaced with AppLocaleUtils.getUuid for this context.
    return getLocalizedString("tsp.mobile.common.techicalErrorMessage")
        .replace("{{uuid}}", AppLocaleUtils.getUuid(context))
}

fun APIServiceFailedModel.hasErrorMessage(): Boolean {
    return coreRetrofitErrorModel?.errors?.firstOrNull()?.message?.isNotBlank() == true
}

fun APIServiceFailedModel.isPromotionOtpMaxRequest(): Boolean {
    // Each OTP check compares only the first error's code, and any null link in the chain yields
    // false.
    return coreRetrofitErrorModel?.errors?.getOrNull(0)?.code == PROMOTION_OTP_MAX_REQUEST_REACHED_ERROR_CODE
}

fun APIServiceFailedModel.isPromotionOtpMaxValidation(): Boolean {
    return coreRetrofitErrorModel?.errors?.getOrNull(0)?.code == PROMOTION_OTP_MAX_VALIDATION_REACHED_ERROR_CODE
}

fun APIServiceFailedModel.isPromotionOtpVerifyCodeError(): Boolean {
    return coreRetrofitErrorModel?.errors?.getOrNull(0)?.code == PROMOTION_OTP_VERIFY_CODE_ERROR_CODE
}

internal fun Context.findActivity(): Activity? {
    var context: Context = this
    // Follows baseContext through wrappers until an Activity appears; a chain ending in a
    // non-wrapper context returns null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

@Composable
fun <T> SavedStateHandle?.observeResultWithLifecycle(
    key: String,
    initial: T,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // With a handle, the key's StateFlow is collected only while the lifecycle is at least
    // minActiveState; without one, a remembered state fixed at initial is returned.
    return this
        ?.getStateFlow(key, initial)
        ?.flowWithLifecycle(
            lifecycleOwner.lifecycle,
            minActiveState
        )
        ?.collectAsState(initial)
        ?: remember { mutableStateOf(initial) }
}

fun TspRefundCancelSegment.resolveCabinClass(): FareClass2? {
    val fareClass = FareClass.fromClassType(cabinClass)
    val fareFamilyKey = app.fare.model.FareClass2.fromFareFamilyKey(fareFamilyKey)

    // Keeps the fare family key when its cabin matches cabinClass and the operating airline code
    // is CX; otherwise a parsed cabinClass gives that class with UNKNOWN tier, and failing that
    // the fare family key, possibly null, is returned.
    return when {
        fareClass == fareFamilyKey?.cabinClass && operationAirline?.code == "CX" -> fareFamilyKey
        fareClass != null -> app.fare.model.FareClass2.of(fareClass, FareTier.UNKNOWN)
        else -> fareFamilyKey
    }
}
