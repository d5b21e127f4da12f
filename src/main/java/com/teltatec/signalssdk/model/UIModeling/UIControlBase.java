/*
 * Abstract serializable base that pairs a UI element with a string-to-string map of enriched data.
 * Subclasses pass both through the two-argument constructor, while the no-argument constructor
 * leaves both fields null.
 */
package com.teltatec.signalssdk.model.UIModeling;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class UIControlBase implements Serializable {

    @FieldMeta(complex = true, type = UIElement.class)
    private UIElement uiElement;
    @FieldMeta(type = HashMap.class)
    private Map<String, String> enrichedData;

   public UIControlBase() {
   }

    public UIControlBase(UIElement uiElement, Map<String, String> enrichedData) {
        this.uiElement = uiElement;
        this.enrichedData = enrichedData;
    }

    public Map<String, String> getEnrichedData() {
        return enrichedData;
    }

    public UIElement getUiElement() {
        return uiElement;
    }


}
