/*
 * Sets underline and strikethrough on the paint to fixed flags; false clears a decoration instead
 * of leaving it.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle

class DecorationStyle(private val isUnderlineText: Boolean, private val isStrikethroughText: Boolean) :
    CharacterStyle() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = isUnderlineText
        textPaint.isStrikeThruText = isStrikethroughText
    }
}
