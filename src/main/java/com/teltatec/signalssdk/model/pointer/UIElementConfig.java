/*
 * Holds per-element settings: an enabled flag, a filter regex and a maximum length. It has getters
 * but no constructor arguments or setters, so all three start null, and callers must handle null
 * before unboxing.
 */
package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

public class UIElementConfig implements Serializable {
    private Boolean enabled;
    private String filterRegex;
    private Integer maxLength;

    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getFilterRegex() {
        return this.filterRegex;
    }

    public Integer getMaxLength() {
        return this.maxLength;
    }
}
