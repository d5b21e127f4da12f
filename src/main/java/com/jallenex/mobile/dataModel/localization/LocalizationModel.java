/*
 * In-memory form of a translation set: label texts by key, lists of selector options by key, and
 * accessibility texts by component key. All three are plain maps set from outside. logModel walks
 * the labels and selectors and writes each entry to the debug log under the LocalizationModel tag.
 */
package com.jallenex.mobile.dataModel.localization;

import app.travel.model.SelectorModel;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LocalizationModel implements Serializable {

    /**
     * Used as the logger tag for every line that logModel writes.
     */
    public static final String TAG = "LocalizationModel";

    private Map<String, String> labels;
    private Map<String, List<SelectorModel>> selectors;
    private Map<String, String> componentAccessibility;

    public Map<String, String> getLabels() {
        return labels;
    }

    public void setLabels(Map<String, String> labels) {
        this.labels = labels;
    }

    public Map<String, List<SelectorModel>> getSelectors() {
        return selectors;
    }

    public void setSelectors(Map<String, List<SelectorModel>> selectors) {
        this.selectors = selectors;
    }

    /**
     * Accessibility texts by component key, as the translation set gives them; an empty map when
     * the set has none.
     */
    public Map<String, String> getComponentAccessibility() {
        return componentAccessibility != null ? componentAccessibility : java.util.Collections.emptyMap();
    }

    public void setComponentAccessibility(Map<String, String> componentAccessibility) {
        this.componentAccessibility = componentAccessibility;
    }

    /**
     * Skips a null labels or selectors map, null label entries and null options. Any
     * NullPointerException, such as one from a null option list, is caught and printed and ends
     * the logging early, so later entries are not written.
     */
    public void logModel() {
        try {
            if (labels != null) {
                String key;
                String value;
                for (Map.Entry<String, String> entry : labels.entrySet()) {
                    if (entry != null) {
                        key = entry.getKey();
                        value = entry.getValue();

                        Logger.t(TAG).d("LocalizationModel: labels key: " + key + ", value: " + value);
                    }
                }
            }
            if (selectors != null) {
                for (Map.Entry<String, List<SelectorModel>> entry : selectors.entrySet()) {
                    // Each option logs its own label, value and selected state, so a key with
                    // three options produces three log lines.
                    for (SelectorModel _selector : entry.getValue()) {
                        if(_selector != null){
                            Logger.t(TAG).d("LocalizationModel: selectors key: " + entry.getKey() + ", value: (label) " + _selector.getLabel() + ", (value) : " + _selector.getValue() + ", (selected) " + _selector.getSelected());
                        }
                    }

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
