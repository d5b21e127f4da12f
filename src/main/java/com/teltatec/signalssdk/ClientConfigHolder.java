/*
 * Answers the SDK's setting queries from a ClientConfiguration given at construction, substituting
 * a default whenever a section or value is missing. Each getter reads the wrapped configuration on
 * every call and caches nothing, so results follow whatever the configuration object returns at
 * that moment. Numeric getters also treat negative values as missing, while zero passes through as
 * a real setting. Defaults are either literals in the getter or shared objects from
 * ClientConfigDefaults.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;
import com.teltatec.signalssdk.model.pointer.ClientConfiguration;
import com.teltatec.signalssdk.model.pointer.KeyboardParams;
import com.teltatec.signalssdk.model.pointer.SensorParams;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;
import com.teltatec.signalssdk.model.pointer.UIModelingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ClientConfigHolder {

    //region Fields
    @NonNull
    private ClientConfiguration clientConfiguration;
    //endregion

    public ClientConfigHolder(@NonNull ClientConfiguration clientConfiguration) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null
        // configuration fail here instead of in the first getter call.
        if (clientConfiguration == null) {
            throw new NullPointerException("clientConfiguration is marked non-null but is null");
        }
        this.clientConfiguration = clientConfiguration;
    }

    public BehavioralBlackList getBehavioralBlacklist() {
        // A null blacklist falls back to the ClientConfigDefaults field itself, not a copy, so
        // every holder without a configured blacklist returns the same object.
        return clientConfiguration.getBehavioralBlacklist() != null ? clientConfiguration.getBehavioralBlacklist() : ClientConfigDefaults.blackList;
    }

    public boolean isKeyboardEnabled() {
        // Keyboard capture is on unless the keyboard section exists and explicitly sets enabled; a
        // missing section and a null flag both give true.
        boolean result = true;
        KeyboardParams keyboardParams = clientConfiguration.getKeyboard();
        if (keyboardParams != null && keyboardParams.getEnabled() != null) {
            result = keyboardParams.getEnabled();
        }
        return result;
    }

    /**
     * Same rule as isKeyboardEnabled, applied to the text flag: absent means true.
     */
    public boolean isKeyboardTextEnabled() {
        boolean result = true;
        KeyboardParams keyboardParams = clientConfiguration.getKeyboard();
        if (keyboardParams != null && keyboardParams.getTextEnabled() != null) {
            result = keyboardParams.getTextEnabled();
        }
        return result;
    }

    public long getCalcDelayMillis() {
        // Example: a configured -5 is ignored and 600 is returned, whereas a configured 0 is
        // returned as 0.
        long calcDelay = 600L;
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getCalcDelayMillis() != null && uiConfig.getCalcDelayMillis() >= 0) {
            calcDelay = uiConfig.getCalcDelayMillis();
        }
        return calcDelay;
    }

    public long getCalcIntervalSeconds() {
        long calInterval = 0;
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getCalcIntervalSeconds() != null && uiConfig.getCalcIntervalSeconds() >= 0) {
            calInterval = uiConfig.getCalcIntervalSeconds();
        }
        return calInterval;
    }

    public long getMaxTtlMillis() {
        long maxTtl = 50L;
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getMaxTtlMillis() != null && uiConfig.getMaxTtlMillis() >= 0) {
            maxTtl = uiConfig.getMaxTtlMillis();
        }
        return maxTtl;
    }

    public long getScrollingDelayMillis() {
        long scrollDelay = 1000L;
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getScrollingDelayMillis() != null && uiConfig.getScrollingDelayMillis() >= 0) {
            scrollDelay = uiConfig.getScrollingDelayMillis();
        }
        return scrollDelay;
    }

    public String getBlacklistRegex() {
        // Returns an empty string rather than null when no regex is configured, so callers need no
        // null check.
        String blackRegex = "";
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getBlacklistRegex() != null) {
            blackRegex = uiConfig.getBlacklistRegex();
        }
        return blackRegex;
    }

    public int getSensorRate() {
        int sensorRate = 1;
        SensorParams sensorParams = clientConfiguration.getSensors();
        if (sensorParams != null && sensorParams.getRate() != null && sensorParams.getRate() >= 0) {
            sensorRate = sensorParams.getRate();
        }
        return sensorRate;
    }

    public int getMaxSnapshotsCount() {
        // The snapshot cap defaults to 500 and is read from the top level of the configuration,
        // not from a sub-section.
        int maxSnapshots = 500;
        if (clientConfiguration.getMaxSnapshotsCount() != null && clientConfiguration.getMaxSnapshotsCount() >= 0) {
            maxSnapshots = clientConfiguration.getMaxSnapshotsCount();
        }
        return maxSnapshots;
    }

    public Set<String> getMetadataBlacklist() {
        return clientConfiguration.getMetadataBlacklist() != null ? clientConfiguration.getMetadataBlacklist() : ClientConfigDefaults.trackedKeys;
    }

    public boolean isSendAndroidId() {
        // The Boolean is unboxed only after the null check, so an unset value yields false rather
        // than a NullPointerException.
        return clientConfiguration.getSendAndroidId() != null ? clientConfiguration.getSendAndroidId() : false;
    }

    public String getTagsBlacklistRegex() {
        return clientConfiguration.getTagsBlacklistRegex() != null ? clientConfiguration.getTagsBlacklistRegex() : "";
    }

    public List<UIControlConfig> getUiControlConfigs() {
        List<UIControlConfig> configList = clientConfiguration.getUiControl();
        return configList != null ? configList : ClientConfigDefaults.uiControlConfigs;
    }

    public HashMap<String, UIElementConfig> getUiElementFilters() {
        // Starts from the shared default map and swaps in the configured one only when both the
        // UI-modeling section and its filters are present.
        HashMap<String, UIElementConfig> configList = ClientConfigDefaults.uiElementConfigs;
        UIModelingConfig uiConfig = clientConfiguration.getUiModeling();
        if (uiConfig != null && uiConfig.getUiElementFilters() != null) {
            configList = uiConfig.getUiElementFilters();
        }
        return configList;
    }
}
