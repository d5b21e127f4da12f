package com.teltatec.signalssdk;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * What ClientConfigHolder hands out when the client configuration leaves a part unset: a
 * blacklist with no patterns, no device attributes left out of the metadata, no UI control
 * configs and no UI element filters.
 */
final class ClientConfigDefaults {

    static final BehavioralBlackList blackList = new BehavioralBlackList();

    static final HashSet<String> trackedKeys = new HashSet<String>();

    static final List<UIControlConfig> uiControlConfigs = new ArrayList<UIControlConfig>();

    static final HashMap<String, UIElementConfig> uiElementConfigs = new HashMap<String, UIElementConfig>();

    private ClientConfigDefaults() {
    }
}
