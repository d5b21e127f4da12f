package com.teltatec.signalssdk.model.behavioral;

/**
 * A behavioral event with the time it happened (milliseconds since boot, as MotionEvent gives it).
 */
public interface BaseEvent {
    long getEventTs();
}
