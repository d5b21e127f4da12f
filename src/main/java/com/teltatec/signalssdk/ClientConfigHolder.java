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

/**
 * Read-only view of the client configuration that puts a default in place of every null or
 * negative value.
 */
public class ClientConfigHolder {

    //region Fields
    @NonNull
    private ClientConfiguration clientConfiguration;
    //endregion

    public ClientConfigHolder(@NonNull ClientConfiguration clientConfiguration) {
        // Fails on construction, so later getters never have to check the configuration itself for
        // null.
        if (clientConfiguration == null) {
            throw new NullPointerException("clientConfiguration is marked non-null but is null");
        }
        this.clientConfiguration = clientConfiguration;
    }

    public BehavioralBlackList getBehavioralBlacklist() {
        return clientConfiguration.b() != null ? clientConfiguration.b() : ClientConfigDefaults.blackList;
    }

    public boolean isKeyboardEnabled() {
        boolean result = true;
        KeyboardParams keyboardParams = clientConfiguration.c();
        if (keyboardParams != null && keyboardParams.a() != null) {
            result = keyboardParams.a();
        }
        return result;
    }

    public boolean isKeyboardTextEnabled() {
        boolean result = true;
        KeyboardParams keyboardParams = clientConfiguration.c();
        if (keyboardParams != null && keyboardParams.b() != null) {
            result = keyboardParams.b();
        }
        return result;
    }

    public long getCalcDelayMillis() {
        // Defaults: 600 ms delay, 0 s interval, 50 ms TTL, 1000 ms scroll delay; a negative
        // configured value falls back to the default.
        long calcDelay = 600L;
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.b() != null && uiConfig.b() >= 0) {
            calcDelay = uiConfig.b();
        }
        return calcDelay;
    }

    public long getCalcIntervalSeconds() {
        long calInterval = 0;
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.c() != null && uiConfig.c() >= 0) {
            calInterval = uiConfig.c();
        }
        return calInterval;
    }

    public long getMaxTtlMillis() {
        long maxTtl = 50L;
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.d() != null && uiConfig.d() >= 0) {
            maxTtl = uiConfig.d();
        }
        return maxTtl;
    }

    public long getScrollingDelayMillis() {
        long scrollDelay = 1000L;
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.e() != null && uiConfig.e() >= 0) {
            scrollDelay = uiConfig.e();
        }
        return scrollDelay;
    }

    public String getBlacklistRegex() {
        // An empty regex is the default when none is configured.
        String blackRegex = "";
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.a() != null) {
            blackRegex = uiConfig.a();
        }
        return blackRegex;
    }

    /**
     * Defaults to 1; 0 is accepted because only negative values are rejected.
     */
    public int getSensorRate() {
        int sensorRate = 1;
        SensorParams sensorParams = clientConfiguration.g();
        if (sensorParams != null && sensorParams.a() != null && sensorParams.a() >= 0) {
            sensorRate = sensorParams.a();
        }
        return sensorRate;
    }

    public int getMaxSnapshotsCount() {
        // Defaults to 500 snapshots; 0 is allowed.
        int maxSnapshots = 500;
        if (clientConfiguration.d() != null && clientConfiguration.d() >= 0) {
            maxSnapshots = clientConfiguration.d();
        }
        return maxSnapshots;
    }

    public Set<String> getMetadataBlacklist() {
        return clientConfiguration.e() != null ? clientConfiguration.e() : ClientConfigDefaults.trackedKeys;
    }

    public boolean isSendAndroidId() {
        // Defaults to false when unset.
        return clientConfiguration.f() != null ? clientConfiguration.f() : false;
    }

    public String getTagsBlacklistRegex() {
        return clientConfiguration.h() != null ? clientConfiguration.h() : "";
    }

    public List<UIControlConfig> getUiControlConfigs() {
        List<UIControlConfig> configList = clientConfiguration.i();
        return configList != null ? configList : ClientConfigDefaults.uiControlConfigs;
    }

    /**
     * Returns the shared default map itself, not a copy, so callers must not modify it.
     */
    public HashMap<String, UIElementConfig> getUiElementFilters() {
        HashMap<String, UIElementConfig> configList = ClientConfigDefaults.uiElementConfigs;
        UIModelingConfig uiConfig = clientConfiguration.j();
        if (uiConfig != null && uiConfig.f() != null) {
            configList = uiConfig.f();
        }
        return configList;
    }
}
