/*
 * Control model built from an element, enriched data and tags. Because the tag list is transient,
 * Java serialization omits it and a deserialized copy has null tags.
 */
package com.teltatec.signalssdk.model.UIModeling;

import com.teltatec.signalssdk.HookTarget;

import java.util.List;
import java.util.Map;

@HookTarget(extendsClass = true)
public class UIControlModel extends UIControlBase {

    private final transient List<UIControlTag> tags;


    public UIControlModel(UIElement uiElement, Map<String, String> enrichedData, List<UIControlTag> tags) {
        super(uiElement, enrichedData);
        this.tags = tags;
    }

    public List<UIControlTag> getTags() {
        return tags;
    }
}
