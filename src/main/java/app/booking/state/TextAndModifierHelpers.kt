package app.booking.state

import android.content.Context
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import core.error.APIServiceFailedModel
import localization.LocalizedStrings
import uicomponent.extensions.cardShadow
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

private const val GENERIC_ERROR_KEY = "common.serverSideErrors.genericErrorMessage"
private const val COMPACT_DATE_PATTERN = "yyyyMMdd"

/** The card shadow with its default colour, blur and offsets. */
fun Modifier.defaultCardShadow(): Modifier = cardShadow()

/** A date as the search panel's fields and calendar tabs show it, e.g. "9 Mar 2025" (tsp.mobile.common.dateFormatddMMMYYYY). */
fun formatDate(date: LocalDate): String =
    DateFormatter.formatDate(date, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY"))

@JvmName("formatLocalDate")
fun LocalDate.formatDate(): String = formatDate(this)

/**
 * The message to show for a failed booking call: the first server error message, else the
 * localized generic error. A null model also gives the generic error.
 */
@Suppress("UNUSED_PARAMETER")
fun APIServiceFailedModel?.getErrorMessage(context: Context): String =
    this?.coreRetrofitErrorModel?.errors
        ?.firstNotNullOfOrNull { it?.message?.takeIf { message -> message.isNotBlank() } }
        ?: LocalizedStrings.getLocalizedString(GENERIC_ERROR_KEY)

/** Trims the text and turns every run of whitespace into one space; null gives "". */
fun normalizeWhitespace(text: String?): String =
    text?.trim()?.replace(Regex("\\s+"), " ").orEmpty()

/**
 * Epoch millis (device time zone, start of day) of a compact date such as "20250309"; null when
 * the text is not such a date.
 */
fun parseCompactDate(text: String): Long? =
    try {
        SimpleDateFormat(COMPACT_DATE_PATTERN, Locale.ENGLISH).apply { isLenient = false }.parse(text)?.time
    } catch (e: ParseException) {
        null
    }

/** Replaces every key of the map (e.g. "{{firstName}}") by its value. */
fun String.replaceAll(replacements: Map<String, String>): String =
    replacements.entries.fold(this) { text, (key, value) -> text.replace(key, value) }

/**
 * Fills positional placeholders: "$0"/"%0" take args[0], "$1"/"%1" args[1] and so on.
 */
fun String.replacePlaceholders(args: List<String>): String =
    args.foldIndexed(this) { index, text, value -> text.replace("$$index", value).replace("%$index", value) }
