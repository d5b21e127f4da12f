package com.jallenex.mobile.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A TouchDelegate that hands each touch to every delegate added to it, so one parent can widen
 * the touch area of a small view (a checkbox) to the minimum touch target size.
 */
public class TouchDelegateHelper extends TouchDelegate {

    private static final int MIN_TOUCH_TARGET_DP = 48;

    private final List<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateHelper(View delegateView) {
        super(new Rect(), delegateView);
    }

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    /**
     * The view's hit rectangle in its parent, grown evenly on each side to at least 48dp square.
     * Call it after layout, when the view has its measured position.
     */
    public Rect getTouchRect(Context context, View view) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        int minSize = (int) (MIN_TOUCH_TARGET_DP * context.getResources().getDisplayMetrics().density);
        int extraWidth = Math.max(0, minSize - rect.width()) / 2;
        int extraHeight = Math.max(0, minSize - rect.height()) / 2;
        rect.inset(-extraWidth, -extraHeight);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float x = event.getX();
        float y = event.getY();
        for (TouchDelegate delegate : delegates) {
            // Each delegate may move the event into its view's coordinates; restore it for the next.
            event.setLocation(x, y);
            handled = delegate.onTouchEvent(event) || handled;
        }
        return handled;
    }
}
