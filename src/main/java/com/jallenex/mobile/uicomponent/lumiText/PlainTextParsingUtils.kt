package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lumiText.Token.Placeholder
import com.jallenex.mobile.uicomponent.lumiText.Token.Placeholder.Type.Braces
import com.jallenex.mobile.uicomponent.lumiText.Token.Placeholder.Type.Hashes
import com.jallenex.mobile.uicomponent.lumiText.Token.Segment

/**
 * Group 1 captures the key inside {{...}} and group 2 the key inside #...#; keys cannot contain
 * braces or hashes respectively, and empty keys never match.
 */
private val regex = Regex("\\{\\{([^{}]+)\\}\\}|#([^#]+)#")
private val AsiaMilesIconStyle = SpanStyle(fontWeight = FontWeight.Normal, fontFamily = FontFamilies.iconSun)
private val AsiaMilesIconRobotoStyle = SpanStyle(fontWeight = FontWeight.Normal, fontFamily = FontFamilies.iconRoboto)

/**
 * Appends the given text as "plain" text,
 * which is useful when the text may contain tokens
 * (e.g. {{amicon}}, {{c}}, {{r}}, {{tm}}, #amicon#),
 * which are processed and replaced for the purpose of display.
 */
fun AnnotatedString.Builder.appendAsPlain(
    text: String,
    supportInlineIcons: Boolean = false
) {
    text.tokenize().forEach { appendToken(it, supportInlineIcons) }
}

private fun AnnotatedString.Builder.appendAsiaMilesIcon() = withStyle(AsiaMilesIconStyle) { append("A") }

private fun AnnotatedString.Builder.appendSymbol(symbol: String) = withStyle(AsiaMilesIconRobotoStyle) { append(symbol) }

/**
 * For the best performance, please cache the result :)
 * (Use AnnotatedString.Builder.appendAsPlain for non-caching use cases)
 */
fun parseAnnotatedString(plainText: String) = buildAnnotatedString { appendAsPlain(plainText) }

private fun AnnotatedString.Builder.appendToken(
    token: Token,
    supportInlineIcons: Boolean = false
) {
    when (token) {
        is Segment -> append(token.value)
        is Placeholder -> when (token.type) {
            // Unknown brace keys are written back verbatim via token.raw, so unrecognised tokens
            // stay visible rather than vanishing.
            Braces -> when (token.key) {
                "amicon" -> appendAsiaMilesIcon()
                "c" -> appendSymbol("©")
                "r" -> appendSymbol("®")
                "tm" -> appendSymbol("™")
                else -> if (token.key.startsWith("lumi_")) {
                    // lumi_ keys become inline content whose id is the full key; the caller must
                    // supply a matching inlineContent entry, with "[icon]" as alternate text.
                    if (supportInlineIcons) {
                        appendInlineContent(token.key, "[icon]")
                    } else {
                        append(token.raw)
                    }
                } else {
                    append(token.raw)
                }
            }
            // Hash tokens support only amicon; any other #key# is kept as its original text.
            Hashes -> when (token.key) {
                "amicon" -> appendAsiaMilesIcon()
                else -> append(token.raw)
            }
        }
    }
}

/**
 * Splits the string into an ordered list of text segments and placeholders that together reproduce
 * the input exactly; an empty string yields an empty list.
 */
private fun String.tokenize(): List<Token> {
    val parts = mutableListOf<Token>()
    var currentIndex = 0
    regex.findAll(this).forEach { matchResult ->
        // there is a non-empty segment before the match: 0..1 in "11{{amicon}}" if current index is 0
        if (matchResult.range.first > currentIndex) {
            parts.add(Segment(substring(currentIndex, matchResult.range.first)))
        }
        // 2..11 in "11{{amicon}}"
        matchResult.groups[1]
            ?.value?.let { placeholderKey -> parts.add(Placeholder(Braces, matchResult.value, placeholderKey)) }
        // Exactly one of the two groups is set per match, so each match adds one placeholder.
        matchResult.groups[2]
            ?.value?.let { placeholderKey -> parts.add(Placeholder(Hashes, matchResult.value, placeholderKey)) }
        // currentIndex advances to 12 in "11{{amicon}}" if match is {{amicon}}
        currentIndex = matchResult.range.last + 1
    }
    // there is a non-empty segment after the final match
    if (currentIndex <= lastIndex) {
        parts.add(Segment(substring(currentIndex)))
    }

    return parts
}
