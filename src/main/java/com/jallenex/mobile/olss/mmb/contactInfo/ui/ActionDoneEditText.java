/*
 * Makes a text field whose soft keyboard shows Done in place of most other editor actions, and
 * lets Enter fire that action, by editing the EditorInfo the keyboard receives whenever an input
 * connection is created.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.jallenex.mobile.uicomponent.CustomEditText;

public class ActionDoneEditText extends CustomEditText {

    public ActionDoneEditText(Context context) {
        super(context);
    }

    public ActionDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection returnValue = super.onCreateInputConnection(outAttrs);

        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

        // Replace the current action with Done and let Enter trigger it
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR clears exactly the action bits, because imeActions was masked out of imeOptions.
            // For example, Next (5) shares a bit with Done (6), so 5 is cleared and 6 set, while
            // None (1) and unspecified (0) share no bit and are kept.
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return returnValue;
    }
}
