/*
 * Pairs an Android MotionEvent with the action index and pointer id it was captured for, and
 * returns the stored event reference through its getter.
 */
package app.security;

import android.view.MotionEvent;

public class TouchEvent {
    private final MotionEvent motionEvent;
    private final int pointerId;
    private final int actionIndex;

    /**
     * The constructor takes actionIndex before pointerId, which is the reverse of the field order.
     */
    public TouchEvent(MotionEvent motionEvent, int actionIndex, int pointerId) {
        this.motionEvent = motionEvent;
        this.pointerId = pointerId;
        this.actionIndex = actionIndex;
    }

    public MotionEvent getMotionEvent() {
        return this.motionEvent;
    }

    public int getPointerId() {
        return this.pointerId;
    }

    public int getActionIndex() {
        return this.actionIndex;
    }
}
