package com.jallenex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a scrolling parent (a NestedScrollView under an app bar's scrolling
 * view behaviour): it shows all its rows at full height and leaves scrolling to the parent.
 */
public class RecyclerViewInsideScrollingViewBehavior extends RecyclerView {

    public RecyclerViewInsideScrollingViewBehavior(@NonNull Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewInsideScrollingViewBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public RecyclerViewInsideScrollingViewBehavior(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Unbounded height: every row is laid out, the scrolling parent scrolls them.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
