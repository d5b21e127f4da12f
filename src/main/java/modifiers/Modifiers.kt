package modifiers

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.booking.state.formatDate as bookingDate
import app.booking.state.getErrorMessage as errorMessageOf
import core.error.APIServiceFailedModel
import uicomponent.extensions.cardShadow as uiCardShadow
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

/** Clickable without a press indication (no ripple). */
fun Modifier.clickableWithoutEffect(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    foundationClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableWithoutEffect(enabled, onClick)

fun Modifier.clickableNoRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableWithoutEffect(enabled, onClick)

fun Modifier.noEffectClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableWithoutEffect(enabled, onClick)

fun Modifier.clickableArea(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableWithoutEffect(enabled, onClick)

/** Clickable with the standard press indication. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = foundationClickable(onClick = onClick)

fun Modifier.customClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

fun Modifier.tspClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

/** The card shadow with its default colour, blur and offsets. */
fun Modifier.cardShadow(): Modifier = uiCardShadow()
fun Modifier.cardDecoration(): Modifier = uiCardShadow()
fun Modifier.cardStyle(): Modifier = uiCardShadow()
fun Modifier.dropShadow(): Modifier = uiCardShadow()

/** Wraps the text in an HTML bold tag. */
fun String.wrapBold(): String = "<b>$this</b>"

/** Replaces every key of the map (e.g. "{{code}}") by its value. */
fun replaceAll(text: String, replacements: Map<String, String>): String =
    replacements.entries.fold(text) { result, (key, value) -> result.replace(key, value) }

/** Fills positional placeholders: "%0"/"$0" take args[0], "%1"/"$1" args[1] and so on. */
fun String.replacePlaceholders(args: List<String>): String =
    args.foldIndexed(this) { index, text, value -> text.replace("%$index", value).replace("$$index", value) }

/** Each word starts upper case, the rest lower case: "CHAN tai MAN" -> "Chan Tai Man". */
fun String?.toTitleCase(): String =
    orEmpty().split(' ').joinToString(" ") { word -> word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) } }

/** A date as the booking search state carries it (see app.booking.state.formatDate). */
fun LocalDate.formatDate(): String = bookingDate(this)

/** Whole days from [start] to [end]. */
fun daysBetween(start: LocalDate, end: LocalDate): Int = ChronoUnit.DAYS.between(start, end).toInt()

fun APIServiceFailedModel?.getErrorMessage(context: Context): String = errorMessageOf(context)

/** Screen pixels to dp with the display density. */
fun Int.pxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp
fun Float.pxToDp(): Dp = (this / Resources.getSystem().displayMetrics.density).dp
val Int.pxToDp: Dp get() = pxToDp()
val Float.pxToDp: Dp get() = pxToDp()

/** A text size (sp, or em of the default 14sp) in screen pixels. */
fun textUnitToPx(unit: TextUnit): Float {
    val metrics = Resources.getSystem().displayMetrics
    return when {
        unit.isSp -> unit.value * metrics.scaledDensity
        unit.isEm -> unit.value * 14f * metrics.scaledDensity
        else -> 0f
    }
}

/** An amount without trailing zeros and with grouping, e.g. 1200.50 -> "1,200.5". */
fun Double.formatAmount(): String = DecimalFormat("#,##0.##").format(this)

/** A percentage without trailing zeros, e.g. 15.0 -> "15". */
fun Double.formatDecimal(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
