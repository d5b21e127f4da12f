package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import com.jallenex.mobile.uicomponent.utility.range

/**
 * Represents the data associated with an inline link click event.
 */
interface InlineLinkClick {
    /**
     * The displayed text of the link.
     */
    val displayedText: String

    /**
     * The URL associated with the link.
     */
    val url: String?

    /**
     * Data specific for mobile use.
     */
    val dataMobileUse: String?

    companion object {
        /**
         * Creates an [InlineLinkClick] instance with the given parameters.
         *
         * @param originalText The full annotated string being rendered.
         * @param displayedTextRange The range of text within [originalText] that represents the displayed link text.
         * @param url The URL associated with the link.
         * @param dataMobileUse Data specific for mobile use.
         * @return An [InlineLinkClick] instance.
         */
        operator fun invoke(
            originalText: AnnotatedString,
            displayedTextRange: IntRange,
            url: String?,
            dataMobileUse: String?,
        ): InlineLinkClick = object : InlineLinkClick {
            // Computed lazily, so a click object whose text is never read skips the substring
            // work.
            override val displayedText: String by lazy {
                substringSafely(
                    range = displayedTextRange,
                    text = originalText,
                )
            }
            override val url: String? = url
            override val dataMobileUse: String? = dataMobileUse

            // The output includes the lazy displayedText, so calling toString forces that
            // substring to be computed.
            override fun toString() = "InlineLinkClick(" +
                "displayedText = $displayedText, " +
                "url = $url, " +
                "dataMobileUse = $dataMobileUse" +
                ")"
        }

        private fun substringSafely(range: IntRange, text: AnnotatedString): String {
            // An empty range or empty text yields an empty string instead of reaching substring.
            return if (range.isEmpty() || text.length == 0) {
                ""
            } else {
                // A range that runs past the text end makes substring throw, and that failure is
                // turned into an empty string so a bad range never crashes a click handler.
                runCatching { text.substring(range) }.getOrElse { "" }
            }
        }
    }
}

private fun getClick(
    layoutResult: TextLayoutResult?,
    clickPosition: Offset,
    text: AnnotatedString
): InlineLinkClick? {
    val layoutResult = layoutResult ?: return null
    val position = layoutResult.getOffsetForPosition(clickPosition)
    // Only the last annotation at the offset is used, so with nested links the innermost
    // (latest-added) one wins.
    val url = text.getStringAnnotations("url", position, position).lastOrNull() ?: return null
    // A link also needs a data-mobile-use annotation at the same offset; without one the tap is
    // not treated as a link click.
    val mobileUse = text.getStringAnnotations("data-mobile-use", position, position).lastOrNull() ?: return null
    return InlineLinkClick(
        originalText = text,
        displayedTextRange = url.range,
        url = url.item.takeIf { it.isNotEmpty() },
        dataMobileUse = mobileUse.item.takeIf { it.isNotEmpty() }
    )
}

@Composable
fun Modifier.inlineLinkClickable(
    layoutResult: TextLayoutResult?,
    text: AnnotatedString,
    onClick: (InlineLinkClick) -> Unit
) = this.pointerInput(text, onClick, layoutResult) {
    awaitEachGesture {
        // requireUnconsumed = false still sees a down another handler already consumed.
        val down = awaitFirstDown(requireUnconsumed = false)
        val click = getClick(
            layoutResult = layoutResult,
            clickPosition = down.position,
            text = text
        ) ?: return@awaitEachGesture

        // Consuming the down here, and only when it hits a link, keeps parent gestures from also
        // handling this tap, while taps elsewhere pass through untouched.
        down.consume()

        // A cancelled gesture (e.g. a drag or scroll taking over) returns null, so onClick fires
        // only on a real release.
        waitForUpOrCancellation()?.let {
            onClick(click)
            it.consume()
        }
    }
}
