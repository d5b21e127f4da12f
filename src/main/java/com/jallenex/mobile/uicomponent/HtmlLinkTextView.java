/*
 * A text view whose touch result reports only whether a link was hit.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HtmlLinkTextView extends CustomTextView {

    public boolean mLinkHitFlag;

    public HtmlLinkTextView(Context context) {
        super(context);
    }

    public HtmlLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is cleared before delegating, so the result is whatever is written to it during
        // super.onTouchEvent; if nothing sets it, the event is reported as not consumed.
        mLinkHitFlag = false;
        super.onTouchEvent(event);
        return mLinkHitFlag;
    }
}
