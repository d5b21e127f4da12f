/*
 * Holds device type and ID, SDK and app version strings, plus four optional strings copied from a
 * UserIdentity, as a Serializable value.
 */
package com.teltatec.signalssdk.model.pong;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.UserIdentity;

import java.io.Serializable;

public class PongData implements Serializable {
    private final String deviceId;
    private final String deviceType;
    private final String sdkVersion;
    private final String appVersion;

    /**
     * These four are not final because they are set only when a UserIdentity is given; with a null
     * identity all four stay null.
     */
    private String supportedCiphersSuites;
    private String enabledCiphersSuites;
    private String supportedProtocols;
    private String enabledProtocols;

    public PongData(@NonNull String deviceId,
                    @NonNull String deviceType,
                    @NonNull String sdkVersion,
                    @NonNull String appVersion,
                    UserIdentity userIdentity) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;

        // Each field takes one identity getter, in this order: identifier, label, source, value.
        if (userIdentity != null) {
            this.supportedCiphersSuites = userIdentity.getIdentifier();
            this.enabledCiphersSuites = userIdentity.getLabel();
            this.supportedProtocols = userIdentity.getSource();
            this.enabledProtocols = userIdentity.getValue();
        }
    }
}
