package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class ActionDoneEditText extends CustomEditText {

    public ActionDoneEditText(Context context) {
        super(context);
    }

    public ActionDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionDoneEditText(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Override function to replace the IME action with 'EditorInfo.IME_ACTION_DONE' when the action bits
     * overlap it, and to remove the 'EditorInfo.IME_FLAG_NO_ENTER_ACTION' flag
     *
     * @param outAttrs editor attributes to adjust
     * @return InputConnection
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Only the action bits are kept here, so IME flags such as NO_ENTER_ACTION stay outside
        // this check and are handled below.
        final int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Any action whose bits share one with DONE's value is replaced by DONE, so the keyboard
        // shows a Done key.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the keyboard show the action key for multi-line input as well.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return connection;
    }
}
