/*
 * Groups four timing values, a blacklist regex and a map of per-element filters. Like the element
 * config, it only exposes getters, so every field starts null and this class never assigns it.
 */
package com.teltatec.signalssdk.model.pointer;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;
import java.util.HashMap;

public class UIModelingConfig implements Serializable {
    private Long maxTtlMillis;
    private Long scrollingDelayMillis;
    private Long calcDelayMillis;
    private Long calcIntervalSeconds;
    private String blacklistRegex;

    /**
     * The map's value class is UIElementConfig; the String key type comes only from the
     * declaration.
     */
    @FieldMeta(type = HashMap.class, value = UIElementConfig.class)
    private HashMap<String, UIElementConfig> uiElementFilters;

    public String getBlacklistRegex() {
        return this.blacklistRegex;
    }

    public Long getCalcDelayMillis() {
        return this.calcDelayMillis;
    }

    public Long getCalcIntervalSeconds() {
        return this.calcIntervalSeconds;
    }

    public Long getMaxTtlMillis() {
        return this.maxTtlMillis;
    }

    public Long getScrollingDelayMillis() {
        return this.scrollingDelayMillis;
    }

    /**
     * Returns the stored map itself, or null when none has been set.
     */
    public HashMap<String, UIElementConfig> getUiElementFilters() {
        return this.uiElementFilters;
    }
}
