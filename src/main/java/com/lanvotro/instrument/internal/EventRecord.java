package com.lanvotro.instrument.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The capture configuration record: the JSON the capture runs with (its sections are read with
 * the usual JSONObject getters), its endpoint and failover URLs and its zone rules, and the
 * masking and recording switches in force.
 */
public class EventRecord extends JSONObject {

    /** Mask every view unless a rule unmasks it. */
    public static volatile boolean maskByDefault;
    /** Unmask every view unless a rule masks it; wins over maskByDefault. */
    public static volatile boolean unmaskByDefault;
    /** Mask everything, whatever the rules say. */
    public static volatile boolean maskEverything;
    public static volatile boolean maskImages;
    public static volatile boolean maskInputs;
    /** Whether the app has set recording on or off itself, and to what. */
    public static volatile boolean recordingOverridden;
    public static volatile boolean recordingEnabled = true;

    public EventRecord() {
        super();
    }

    public EventRecord(String json) throws JSONException {
        super(json);
    }

    /** The URL events are sent to, or "" for the default one. */
    public String getEndpointUrl() {
        return optString("endpoint_url", "");
    }

    /** The URL used when the endpoint fails, or "" for the endpoint itself. */
    public String getFailoverUrl() {
        return optString("failover_url", "");
    }

    /**
     * The zone rules of the "zones" array: each picks nodes by "id", "class", "tag", "page" and a
     * "path" of child indices, names the "zone" the node must be in, and, with an "impression"
     * zone id (and optional "threshold"), tracks impressions of the picked node.
     */
    public List<ZoneRule> getZoneRules() {
        JSONArray zones = optJSONArray("zones");
        if (zones == null) {
            return Collections.emptyList();
        }
        List<ZoneRule> rules = new ArrayList<>();
        for (int i = 0; i < zones.length(); i++) {
            JSONObject zone = zones.optJSONObject(i);
            if (zone == null) {
                continue;
            }
            String impression = zone.optString("impression", "");
            ZoneAction action = impression.isEmpty()
                    ? new EmptyAction()
                    : new ImpressionZoneAction(impression, zone.optDouble("threshold", 0.0));
            rules.add(new ZoneRule(zone.optString("id", ""), zone.optString("class", ""),
                    zone.optString("tag", ""), zone.optString("page", ""), zone.optString("zone", ""),
                    StringUtils.parsePath(zone.optString("path", "")), action));
        }
        return rules;
    }

    /** The strings of the array under the key; empty when the object or the array is missing. */
    public static List<String> parseList(JSONObject json, String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i, null);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return list;
    }
}
