package com.jallenex.mobile.uicomponent.handler

import android.annotation.SuppressLint
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jallenex.mobile.uicomponent.HtmlLinkTextView

/**
 * Touch listener of a text view showing [text]: a tap that lands on one of its clickable spans
 * runs that link and consumes the touch; any other touch goes on to the view as usual.
 */
class HTMLTextClickableListener(private val text: Spanned) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val textView = view as? TextView ?: return false
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val link = CxLrpLinkMovementMethod.findClickableSpan(textView, text, event) ?: return false
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(textView)
        }
        (textView as? HtmlLinkTextView)?.mLinkHitFlag = true
        return true
    }
}
