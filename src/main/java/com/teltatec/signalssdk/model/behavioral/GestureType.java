package com.teltatec.signalssdk.model.behavioral;

/**
 * The gestures the touch detector classifies; {@link #getValue()} is the code sent in the
 * behavioral data.
 */
public enum GestureType {
    Unknown,
    Tap,
    DoubleTap,
    ScrollUp,
    ScrollDown,
    ScrollLeft,
    ScrollRight,
    FlingUp,
    FlingDown,
    FlingLeft,
    FlingRight,
    Diagonal;

    public int getValue() {
        return ordinal();
    }
}
