/*
 * Classifies a scroll between two motion events into one of four scroll directions or Unknown,
 * computing the type once in the constructor from raw screen coordinates.
 */
package com.teltatec.signalssdk;

import android.view.MotionEvent;

import com.teltatec.signalssdk.model.behavioral.GestureType;

/**
 * Simple scroll gesture builder
 */
public class ScrollGestureBuilder {

    private final GestureType gestureType;

    public ScrollGestureBuilder(MotionEvent e1, MotionEvent e2) {
        boolean isScrollRight = false;
        boolean isScrollLeft = false;
        boolean isScrollUp = false;
        boolean isScrollDown = false;

        boolean isHorizontal = e1.getRawX() - e2.getRawX() != 0 && (Math.abs((e1.getRawY() - e2.getRawY()) / (e1.getRawX() - e2.getRawX())) < 0.25);
        // The vertical test is looser than the horizontal one (0.5 against 0.25), and horizontal
        // is tested first.
        boolean isVertical = e1.getRawY() - e2.getRawY() != 0 && Math.abs((e1.getRawX() - e2.getRawX()) / (e1.getRawY() - e2.getRawY())) < 0.5;

        double diffX = e2.getRawX() - e1.getRawX();
        double diffY = e2.getRawY() - e1.getRawY();

        if (isHorizontal) {
            if (diffX < 0) {
                isScrollRight = true;
            } else {
                isScrollLeft = true;
            }
        } else if (isVertical) {
            // Example: e1=(500,800), e2=(500,600) is vertical with diffY=-200, so it becomes
            // ScrollDown; a positive diffY gives ScrollUp, and in the horizontal branch a negative
            // diffX gives ScrollRight.
            if (diffY > 0) {
                isScrollUp = true;
            } else {
                isScrollDown = true;
            }
        }

        if (isScrollRight) {
            gestureType = GestureType.ScrollRight;
        } else if (isScrollLeft) {
            gestureType = GestureType.ScrollLeft;
        } else if (isScrollUp) {
            gestureType = GestureType.ScrollUp;
        } else if (isScrollDown) {
            gestureType = GestureType.ScrollDown;
        } else {
            // Reached when both displacements are zero or the slope misses both thresholds, e.g.
            // dx=dy=100.
            Logger2.warn("failed to determine the gesture type");
            gestureType = GestureType.Unknown;
        }
    }

    public GestureType getGestureType() {
        return gestureType;
    }
}
