package com.lanvotro.instrument.internal;

/**
 * The run state of the capture: disabled (by configuration), stopped, paused (the app's
 * activities are between pause and resume), in the background, and whether page capture and
 * session recording are on.
 */
public final class AppState {

    private static volatile boolean disabled;
    private static volatile boolean stopped = true;
    private static volatile boolean paused;
    private static volatile boolean inBackground;
    private static volatile boolean captureEnabled = true;
    private static volatile boolean recordingEnabled = true;

    private AppState() {
    }

    public static boolean isDisabled() {
        return disabled;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static void setStopped(boolean value) {
        stopped = value;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void setPaused(boolean value) {
        paused = value;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    public static void setInBackground(boolean value) {
        inBackground = value;
    }

    /** Whether pages are captured: not disabled and capture switched on. */
    public static boolean isCaptureEnabled() {
        return !disabled && captureEnabled;
    }

    public static void setCaptureEnabled(boolean value) {
        captureEnabled = value;
    }

    public static boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public static void setRecordingEnabled(boolean value) {
        recordingEnabled = value;
    }

    /** The replay state web views are told: recording is on and the capture is not disabled. */
    public static boolean getState() {
        return recordingEnabled && !disabled;
    }
}
