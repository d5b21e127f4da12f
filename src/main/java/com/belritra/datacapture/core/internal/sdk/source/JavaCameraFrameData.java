package com.belritra.datacapture.core.internal.sdk.source;

/**
 * A camera frame buffer made on the Java side, where no native engine hands out its own: a pooled
 * slot that the camera's frames (datacapture.FrameReference) occupy while they are in use.
 */
public final class JavaCameraFrameData extends NativeCameraFrameData {
}
