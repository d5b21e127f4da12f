/*
 * Holds one recorded touch gesture: its start and end times, the MotionEvents, the accelerometer,
 * gyroscope and orientation samples, and the UI control it hit. All of these are fixed at
 * construction, and the lists are kept and returned as the same references passed in. getGesture
 * condenses the sequence into a new Gesture on each call.
 */
package com.teltatec.signalssdk;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.util.List;

public class TouchSequence extends GestureBase {
    private final long startTime;
    private final long endTime;
    @NonNull
    private final List<MotionEvent> events;
    private final List<Double[]> accelSamples;
    private final List<Double[]> gyroSamples;
    private final List<Double[]> orientationSamples;
    private final UIControlModel uiControl;

    public TouchSequence(long startTime, long endTime, @NonNull List<MotionEvent> events, List<Double[]> accelSamples, List<Double[]> gyroSamples,List<Double[]> orientation,
                         String control, int kind, UIControlModel uiControl) {
        super(control, kind);
        this.startTime = startTime;
        this.endTime = endTime;
        this.events = events;
        this.accelSamples = accelSamples;
        this.gyroSamples = gyroSamples;
        this.orientationSamples = orientation;
        this.uiControl = uiControl;
    }

    @NonNull
    @Override
    public Gesture getGesture() {
        // Code 10 maps to TAP and every other code to SWIPE; the second argument is the motion
        // event count, so a sequence of 12 events gives 12, and the flag is true only when a UI
        // control with a UI element is attached.
        return new Gesture(getCode() == 10 ? Gesture.GestureKind.TAP : Gesture.GestureKind.SWIPE,
                events.size(),
                uiControl != null && uiControl.getUiElement() != null);
    }

    public List<Double[]> getAccelSamples() {
        return accelSamples;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Double[]> getGyroSamples() {
        return gyroSamples;
    }

    public List<Double[]> getOrientationSamples() {
        return orientationSamples;
    }

    @NonNull
    public List<MotionEvent> getEvents() {
        return events;
    }

    public UIControlModel getUiControl() {
        return uiControl;
    }
}
