package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

/**
 * What the SDK logs once it is ready: when, for which environment, the build description and the
 * SDK version.
 */
public class SdkInfoEvent {
    private final long timestamp;
    private final String envId;
    private final String buildDescription;
    private final String sdkVersion;

    public SdkInfoEvent(long timestamp, String envId, String buildDescription, String sdkVersion) {
        this.timestamp = timestamp;
        this.envId = envId;
        this.buildDescription = buildDescription;
        this.sdkVersion = sdkVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "SdkInfoEvent{timestamp=" + timestamp + ", envId=" + envId + ", build="
                + buildDescription + ", sdkVersion=" + sdkVersion + "}";
    }
}
