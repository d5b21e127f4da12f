/*
 * Replaces placeholder tags in text with single characters and marks each one with an icon
 * typeface span. containsAny lets callers check whether conversion is needed at all. convertAmIcon
 * handles the tags one at a time in list order, and each pass builds a new SpannableStringBuilder
 * from the previous result, so spans from earlier passes carry over.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import com.jallenex.mobile.uicomponent.R

object ConvertSpecialIconUtils {
    const val AM_ICON = "{{amicon}}"
    const val REPLACE_R_TAG = "{{r}}"
    const val REPLACE_C_TAG = "{{c}}"
    const val REPLACE_TM_TAG = "{{tm}}"

    const val REGISTERED_SYMBOL = "®"
    const val COPYRIGHT_SYMBOL = "©"
    const val TRADEMARK_SYMBOL = "™"

    /**
     * A regex alternation that matches any one of the four tags in a single pass.
     */
    const val SPECIAL_ICON_ESCAPE = "\\{\\{(amicon|tm|c|r)\\}\\}"

    fun containsAny(text: CharSequence?): Boolean {
        val targetList = listOf(
                AM_ICON,
                REPLACE_R_TAG,
                REPLACE_C_TAG,
                REPLACE_TM_TAG,
        )
        targetList.forEach {
            // A null text becomes the string "null", which contains no tag, so the result is
            // false.
            if (text.toString().contains(it)) return true
        }
        return false
    }

    /**
     * Each tag maps to exactly one character, and the index shift in convertAmIcon depends on
     * every replacement having length 1.
     */
    private val specialIcons = listOf(
            Pair(AM_ICON, "A"),
            Pair(REPLACE_R_TAG, REGISTERED_SYMBOL),
            Pair(REPLACE_C_TAG, COPYRIGHT_SYMBOL),
            Pair(REPLACE_TM_TAG, TRADEMARK_SYMBOL),
    )

    fun convertAmIcon(
            context: Context,
            text: CharSequence
    ): CharSequence {
        var sb: CharSequence = SpannableStringBuilder()
        specialIcons.forEach {
            // The first pass starts from the input, and after that sb holds the result of the
            // previous pass.
            if (sb.isBlank()) sb = text
            val spannable = SpannableString(sb)
            // Matches are found in the unchanged copy, so their offsets come from before this
            // pass's replacements, while edits go into the builder.
            val editable = SpannableStringBuilder(spannable)
            sb = editable
            val regex =
                    Regex(Regex.escape(it.first))
            val matches = regex
                    .findAll(spannable)
                    .map { it.range.first }
                    .toList()
            val tagLength = it.first.length

            matches.forEachIndexed { i, startIndex ->
                // each earlier replacement shortened the text by (tagLength - 1)
                val adjustedStart =
                        startIndex - i * (tagLength - 1)

                // For example, with {{tm}} found at 0 and 10, once the first becomes one character
                // the second starts at 10 - 5 = 5.
                if (adjustedStart >= editable.length) return@forEachIndexed

                val typeface =
                        FontCache.getFont(
                                context,
                                context.getString(R.string.cx_lrp_icon_sun)
                        )

                val adjustedEnd =
                        adjustedStart + tagLength

                editable.replace(
                        adjustedStart,
                        adjustedEnd,
                        it.second
                )
                // The span covers the single replacement character. SPAN_INCLUSIVE_INCLUSIVE also
                // stretches it over text inserted at either edge.
                editable.setSpan(
                        TypefaceSpan(
                                typeface
                        ),
                        adjustedStart,
                        adjustedStart + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        return sb
    }
}
