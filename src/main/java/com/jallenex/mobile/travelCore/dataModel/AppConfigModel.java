/*
 * Serializable holder for two string-keyed maps: text labels, and lists of selector entries. Both
 * fields start null. Setters keep the map references they are given and getters return those same
 * references, so any change a caller makes to a returned map shows up in this object.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.travel.model.SelectorModel;

public class AppConfigModel implements Serializable {

    private static final long serialVersionUID = -3004520064637369071L;
    private Map<String, String> labels;

    private Map<String, List<SelectorModel>> selectors;


    public Map<String, String> getLabels() {
        return labels;
    }

    public Map<String, List<SelectorModel>> getSelectors() {
        return selectors;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }

    public void setSelectors(Map<String, List<SelectorModel>> selectors) {
        this.selectors = selectors;
    }
}
