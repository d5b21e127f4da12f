/*
 * Classifies a fling between two motion events as a horizontal fling, a vertical fling or
 * Diagonal, computing the type once in the constructor from raw screen coordinates and velocities.
 */
package com.teltatec.signalssdk;

import android.view.MotionEvent;

import com.teltatec.signalssdk.model.behavioral.GestureType;

/**
 * Simple fling gesture builder
 */
public class FlingGestureBuilder {

    private final GestureType gestureType;

    public FlingGestureBuilder(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal when the x displacement is nonzero and |dy/dx| < 0.25; e.g. dx=-200, dy=30
        // gives 0.15. The zero test short-circuits before the division.
        boolean isHorizontal = e1.getRawX() - e2.getRawX() != 0 && (Math.abs((e1.getRawY() - e2.getRawY()) / (e1.getRawX() - e2.getRawX())) < 0.25);
        boolean isVertical = e1.getRawY() - e2.getRawY() != 0 && (Math.abs((e1.getRawX() - e2.getRawX()) / (e1.getRawY() - e2.getRawY())) < 0.25);

        if (isHorizontal) {
            // Direction comes from velocity sign, not displacement; velocityY > 0 (down the
            // screen) is named FlingDown.
            gestureType = (velocityX > 0) ? GestureType.FlingRight : GestureType.FlingLeft;
        } else if (isVertical) {
            gestureType = (velocityY > 0) ? GestureType.FlingDown : GestureType.FlingUp;
        } else {
            gestureType = GestureType.Diagonal;
        }
    }

    public GestureType getGestureType() {
        return gestureType;
    }
}
