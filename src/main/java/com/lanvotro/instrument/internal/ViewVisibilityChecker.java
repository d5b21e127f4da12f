/*
 * Answers whether a plain View is attached, visible and on screen for at least a given share of
 * its area.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class ViewVisibilityChecker implements VisibilityCheck {
    private static boolean isViewMostlyVisible(View view, double minRatio) {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float x = (float) location[0];
            float y = (float) location[1];
            int width = view.getWidth();
            int height = view.getHeight();
            // The view's screen rectangle is clipped to the screen and compared with its full
            // area, so a 200 by 100 view with half its pixels off screen scores 0.5.
            if ((VisibilityCheck.intersectionArea(x, y, x + ((float) width), y + ((float) height), StringUtils.getScreenHeight(), StringUtils.getScreenWidth()) / ((float) (height * width))) >= minRatio) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            // Any exception while measuring counts as not visible.
            return false;
        }
    }

    @Override
    public final boolean isEligible(Object obj) {
        return obj instanceof View;
    }

    @Override
    public final boolean isVisibleAbove(Object obj, double minRatio) {
        // The cheaper checks run first, so geometry is measured only for attached views that
        // StringUtils.isVisible accepts.
        return (obj instanceof View) && ((View) obj).isAttachedToWindow() && StringUtils.isVisible((View) obj) && isViewMostlyVisible((View) obj, minRatio);
    }
}
