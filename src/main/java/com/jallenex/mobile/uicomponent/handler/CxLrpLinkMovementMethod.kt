package com.jallenex.mobile.uicomponent.handler

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.jallenex.mobile.uicomponent.HtmlLinkTextView

/**
 * Link movement method of the html link texts: a tap on a link runs the link and, on an
 * [HtmlLinkTextView], marks the touch as a link hit; a tap elsewhere clears the selection and is
 * left to the view's parent.
 */
class CxLrpLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val link = findClickableSpan(widget, buffer, event)
        if (link == null) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
        }
        (widget as? HtmlLinkTextView)?.mLinkHitFlag = true
        return true
    }

    companion object {
        private var instance: CxLrpLinkMovementMethod? = null

        @JvmStatic
        fun getInstance(): CxLrpLinkMovementMethod =
            instance ?: CxLrpLinkMovementMethod().also { instance = it }

        /**
         * The clickable span under the touch point of [event], if any.
         */
        internal fun findClickableSpan(widget: TextView, text: CharSequence, event: MotionEvent): ClickableSpan? {
            val spanned = text as? android.text.Spanned ?: return null
            val layout = widget.layout ?: return null
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val line = layout.getLineForVertical(y)
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null
            }
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        }
    }
}
