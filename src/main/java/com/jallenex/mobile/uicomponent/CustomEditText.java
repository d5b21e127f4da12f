/*
 * An EditText that applies a font named by a layout attribute and ties its focus and scroll
 * geometry to the nearest CXLrpTextField ancestor. When that ancestor exists and the flag is on,
 * the reported focused and visible rects are stretched to the ancestor's bottom, and scroll
 * requests also ask for the ancestor's bottom edge to be shown. The ancestor is looked up again on
 * every call, so moving the view to another parent takes effect at once.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.utility.FontCache;

public class CustomEditText extends AppCompatEditText {

    /**
     * Scratch rect reused by all three geometry overrides so that no Rect is allocated per call.
     */
    private final Rect parentRect = new Rect();
    private boolean cxLrpTextFieldFocusedRectEnabled;

    public CustomEditText(Context context) {
        // This constructor reads no attributes, so no custom typeface is set and the ancestor flag
        // keeps its default of false.
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomTypeface(context, attrs);
    }

    private CXLrpTextField getCXLrpTextLayout() {
        ViewParent viewParent = getParent();
        // Walks up the ancestors until the parent is no longer a View (the hierarchy root),
        // returning null if no CXLrpTextField is found.
        while (viewParent instanceof View) {
            if (viewParent instanceof CXLrpTextField) {
                return (CXLrpTextField) viewParent;
            }
            viewParent = viewParent.getParent();
        }
        return null;
    }

    private void setCustomTypeface(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = typedArray.getString(R.styleable.CustomTextView_customFont);
        if (TextUtils.isEmpty(fontName)) {
            // With no customFont attribute, the regular font named in resources is used.
            fontName = context.getString(R.string.font_regular);
        }
        setTypeface(FontCache.getFont(context, fontName));
        // Defaults to true when the layout sets no value.
        setCXLrpTextFieldFocusedRectEnabled(typedArray.getBoolean(R.styleable.CustomTextView_cxLrpTextFieldFocusedRectEnabled, true));
        typedArray.recycle();
    }

    public boolean isCXLrpTextFieldFocusedRectEnabled() {
        return cxLrpTextFieldFocusedRectEnabled;
    }

    public void setCXLrpTextFieldFocusedRectEnabled(boolean cxLrpTextFieldFocusedRectEnabled) {
        this.cxLrpTextFieldFocusedRectEnabled = cxLrpTextFieldFocusedRectEnabled;
    }

    @Override
    public void getFocusedRect(Rect r) {
        super.getFocusedRect(r);

        CXLrpTextField cxLrpTextField = getCXLrpTextLayout();
        // Only the bottom is replaced, with the bottom the ancestor reports for its own focused
        // rect; the other edges stay as this view computed them.
        if (cxLrpTextField != null && cxLrpTextFieldFocusedRectEnabled && r != null) {
            cxLrpTextField.getFocusedRect(parentRect);
            r.bottom = parentRect.bottom;
        }
    }

    @Override
    public boolean getGlobalVisibleRect(Rect r, Point globalOffset) {
        boolean rectVisible = super.getGlobalVisibleRect(r, globalOffset);

        CXLrpTextField cxLrpTextField = getCXLrpTextLayout();
        if (cxLrpTextField != null && cxLrpTextFieldFocusedRectEnabled && r != null) {
            cxLrpTextField.getGlobalVisibleRect(parentRect, globalOffset);
            r.bottom = parentRect.bottom;
        }
        return rectVisible;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled field returns false without reaching the superclass, so it gets no cursor or
        // selection handling.
        return isEnabled() && super.onTouchEvent(event);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle) {
        boolean rectRequested = super.requestRectangleOnScreen(rectangle);

        View cxLrpTextField = getCXLrpTextLayout();
        if (cxLrpTextField != null && cxLrpTextFieldFocusedRectEnabled) {
            // A zero-height rect on the ancestor's bottom edge; for a 300x120 ancestor it is (0,
            // 120, 300, 120), and true asks for the scroll to happen immediately.
            parentRect.set(0, cxLrpTextField.getHeight(), cxLrpTextField.getWidth(), cxLrpTextField.getHeight());
            cxLrpTextField.requestRectangleOnScreen(parentRect, true);
        }
        return rectRequested;
    }
}
