/*
 * Tab layout whose tab labels use a typeface named in its layout attributes: the attribute
 * constructors load the font once into mTypeface, and each addTab call finds the new tab's view
 * and sets that font on its text views. With the context-only constructor mTypeface stays null and
 * labels keep their default font.
 */
package com.jallenex.mobile.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.utils.TypefaceCache;
import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    private Typeface mTypeface;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomTypeface(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomTypeface(context, attrs);
    }

    public final void setCustomTypeface(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String typefaceName = a.getString(3);
        mTypeface = TypefaceCache.loadTypeface(context, typefaceName);

        a.recycle();
    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);

        // Walks the view tree the base class builds: child 0 is taken as the container of tab
        // views, and the tab view at the new tab's position, read after super.addTab has placed
        // it, holds the label views.
        ViewGroup mainTab = (ViewGroup) this.getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainTab.getChildAt(tab.getPosition());
        int tabChildrenCount = tabView.getChildCount();
        for (int i = 0; i < tabChildrenCount; i++) {
            final View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                if (mTypeface != null) {
                    ((TextView) tabViewChild).setTypeface(mTypeface, Typeface.NORMAL);
                }
            }
        }
    }
}
