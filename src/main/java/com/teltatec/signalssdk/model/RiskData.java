/*
 * Holds one risk payload in final fields: identity and timestamp values, SDK version, origin,
 * device attributes, a client token, behavioral data, tags and SDK configuration. The constructor
 * keeps each argument reference as given, so the attribute map and tag list stay shared with the
 * caller. FieldMeta annotations name a concrete class for the map, list and nested-object fields,
 * plus an element class for the tags.
 */
package com.teltatec.signalssdk.model;

import com.teltatec.signalssdk.FieldMeta;
import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.Tag;
import com.teltatec.signalssdk.sdk.SdkConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiskData implements Serializable {

    private final String platform;
    private final String instanceUUID;
    private final long epochTs;
    private final long timestamp;
    private final String sdkVersion;
    private final String origin;
    @FieldMeta(type = HashMap.class)
    private final Map<String, Object> deviceAttributes;
    private final String clientToken;
    @FieldMeta(complex = true, type = BehavioralData.class)
    private final BehavioralData behavioral;

    @FieldMeta(type = ArrayList.class, value = Tag.class)
    private final List<Tag> tags;
    @FieldMeta(complex = true, type = SdkConfig.class)
    private final SdkConfig sdkConfig;

    public RiskData(String instanceUUID, long epochTs, long timestamp, String sdkVersion, String origin, Map<String, Object> deviceAttributes, String clientToken, BehavioralData behavioral, List<Tag> tags, SdkConfig sdkConfig) {
        // The platform is not a constructor parameter and is the same fixed string for every
        // instance.
        this.platform = "android";
        this.instanceUUID = instanceUUID;
        this.epochTs = epochTs;
        this.timestamp = timestamp;
        this.sdkVersion = sdkVersion;
        this.origin = origin;
        this.deviceAttributes = deviceAttributes;
        this.clientToken = clientToken;
        this.behavioral = behavioral;
        this.tags = tags;
        this.sdkConfig = sdkConfig;
    }
}
