package com.teltatec.signalssdk.sdk;

import java.util.List;

/**
 * Configuration class for initializing and customizing the PingOneSignals SDK.
 * <p>
 * The {@link SdkConfig} class allows you to configure various aspects of the SDK, such as the ability to collect behavioral data.
 * </p>
 *
 * <p>Example usage:</p>
 * <pre>
 * SdkConfig config = new SdkConfig()
 *         .setBehavioralDataCollection(boolean behavioralDataCollection)
 *         .setEnvId(String envId)
 *         .setConsoleLogEnabled(boolean consoleLogEnabled)
 *         .setDeviceAttributesToIgnore(List<String> deviceAttributesToIgnore)
 *         .setLazyMetadata(boolean lazyMetadata)
 *         .setCustomHost(String customHost);
 *  PingOneSignals.initialize(context, config);
 * </pre>
 */
public class SdkConfig {

    /**
     * Defaults: console logging off, lazy metadata off, behavioral collection on. The list, host
     * and envId stay null until set.
     */
    private boolean consoleLogEnabled = false;
    private boolean lazyMetadata = false;
    private boolean behavioralDataCollection = true;
    /**
     * Stored by reference without a copy, so later changes to the caller's list are visible
     * through this config.
     */
    private List<String> deviceAttributesToIgnore;
    private String customHost;
    /**
     * Protected so that subclasses can assign it directly.
     */
    protected String envId;


    public String getCustomHost() {
        return customHost;
    }

    public List<String> getDeviceAttributesToIgnore() {
        return deviceAttributesToIgnore;
    }

    public String getEnvId() {
        return envId;
    }

    public boolean isBehavioralDataCollection() {
        return behavioralDataCollection;
    }

    public boolean isConsoleLogEnabled() {
        return consoleLogEnabled;
    }

    public boolean isLazyMetadata() {
        return lazyMetadata;
    }

    /**
     * Each setter returns this so that calls can be chained, as shown in the class example.
     */
    public SdkConfig setBehavioralDataCollection(boolean behavioralDataCollection) {
        this.behavioralDataCollection = behavioralDataCollection;
        return this;
    }

    public SdkConfig setConsoleLogEnabled(boolean consoleLogEnabled) {
        this.consoleLogEnabled = consoleLogEnabled;
        return this;
    }

    public SdkConfig setCustomHost(String customHost) {
        this.customHost = customHost;
        return this;
    }

    public SdkConfig setDeviceAttributesToIgnore(List<String> deviceAttributesToIgnore) {
        this.deviceAttributesToIgnore = deviceAttributesToIgnore;
        return this;
    }

    public SdkConfig setEnvId(String envId) {
        this.envId = envId;
        return this;
    }

    public SdkConfig setLazyMetadata(boolean lazyMetadata) {
        this.lazyMetadata = lazyMetadata;
        return this;
    }
}
