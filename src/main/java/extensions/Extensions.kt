package extensions

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import modifiers.clickableWithoutEffect as noIndicationClickable
import uicomponent.extensions.cardShadow as uiCardShadow
import uicomponent.extensions.isValidUrl as uiIsValidUrl

fun Modifier.cardShadow(): Modifier = uiCardShadow()

fun Modifier.clickableWithoutEffect(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)
fun Modifier.clickableNoEffect(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)
fun Modifier.cardClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)
fun Modifier.clickAction(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)
fun Modifier.clickableModifier(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    noIndicationClickable(enabled, onClick)

/** Ignores a second tap that comes within [intervalMillis] of the first. */
fun Modifier.debouncedClickable(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { longArrayOf(0L) }
    noIndicationClickable {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= intervalMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}

fun String.isValidUrl(): Boolean = uiIsValidUrl()
fun String.replaceAll(replacements: Map<String, String>): String =
    replacements.entries.fold(this) { text, (key, value) -> text.replace(key, value) }
/** Trims the text and turns every run of whitespace into one space. */
fun String.normalizeWhitespace(): String = trim().replace(Regex("\\s+"), " ")

fun Dp.dpToPx(): Float = value * Resources.getSystem().displayMetrics.density
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
