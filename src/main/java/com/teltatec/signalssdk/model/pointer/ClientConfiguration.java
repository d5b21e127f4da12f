/*
 * Gathers configuration values into one serializable object. They cover a master enabled flag,
 * buffer and queue sizes, a snapshot limit and reduce factor, two tag regexes, and an Android ID
 * switch. Nested blocks hold the UI modeling, UI control, sensor, keyboard and behavioral
 * blacklist settings, and a set holds the metadata blacklist. Every field has a boxed or reference
 * type, so an unset value reads as null rather than zero or false, and each getter returns
 * whatever was stored. An instance comes from the full constructor, from the builder, or from the
 * empty constructor, which leaves everything null.
 */
package com.teltatec.signalssdk.model.pointer;

import com.teltatec.signalssdk.FieldMeta;
import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ClientConfiguration implements Serializable {
    /**
     * Boxed, so null means not set, as distinct from false. Code that unboxes it into a boolean
     * gets a NullPointerException when it is null.
     */
    private Boolean enabled;

    private Integer bufferSize;

    private Integer maxSnapshotsCount;

    private String tagsBlacklistRegex;

    private String tagsToFlushRegex;

    private Double snapshotsReduceFactor;

    private Boolean sendAndroidId;

    private Integer interactionsQueueSize;

    /**
     * complex = true appears on each nested-object field. The list and set fields name their
     * concrete collection class instead.
     */
    @FieldMeta(type = UIModelingConfig.class, complex = true)
    private UIModelingConfig uiModeling;

    @FieldMeta(type = ArrayList.class, value = UIControlConfig.class)
    private List<UIControlConfig> uiControl;

    @FieldMeta(type = SensorParams.class, complex = true)
    private SensorParams sensors;

    @FieldMeta(type = KeyboardParams.class, complex = true)
    private KeyboardParams keyboard;

    @FieldMeta(type = BehavioralBlackList.class, complex = true)
    private BehavioralBlackList behavioralBlacklist;

    /**
     * Gives only the concrete HashSet type, with no element class, unlike the list field above.
     */
    @FieldMeta(type = HashSet.class)
    private HashSet<String> metadataBlacklist;

    /**
     * Stores every argument as passed, including nulls. The caller's list and set are kept by
     * reference, not copied.
     */
    public ClientConfiguration(Boolean enabled, Integer bufferSize, Integer maxSnapshotsCount, String tagsBlacklistRegex, String tagsToFlushRegex, Double snapshotsReduceFactor, Boolean sendAndroidId, Integer interactionsQueueSize, UIModelingConfig uiModeling, List<UIControlConfig> uiControl, SensorParams sensors, KeyboardParams keyboard, BehavioralBlackList behavioralBlacklist, HashSet<String> metadataBlacklist) {
        this.enabled = enabled;
        this.bufferSize = bufferSize;
        this.maxSnapshotsCount = maxSnapshotsCount;
        this.tagsBlacklistRegex = tagsBlacklistRegex;
        this.tagsToFlushRegex = tagsToFlushRegex;
        this.snapshotsReduceFactor = snapshotsReduceFactor;
        this.sendAndroidId = sendAndroidId;
        this.interactionsQueueSize = interactionsQueueSize;
        this.uiModeling = uiModeling;
        this.uiControl = uiControl;
        this.sensors = sensors;
        this.keyboard = keyboard;
        this.behavioralBlacklist = behavioralBlacklist;
        this.metadataBlacklist = metadataBlacklist;
    }

    /**
     * Returns a new builder whose fields all start null.
     */
    public static ClientConfigurationBuilder builder() {
        return new ClientConfigurationBuilder();
    }

    public BehavioralBlackList getBehavioralBlacklist() {
        return this.behavioralBlacklist;
    }

    public KeyboardParams getKeyboard() {
        return this.keyboard;
    }

    public Integer getMaxSnapshotsCount() {
        return this.maxSnapshotsCount;
    }

    /**
     * Returns the stored set itself, so changes made through it alter this configuration.
     */
    public HashSet<String> getMetadataBlacklist() {
        return this.metadataBlacklist;
    }

    public Boolean getSendAndroidId() {
        return this.sendAndroidId;
    }

    public SensorParams getSensors() {
        return this.sensors;
    }

    public String getTagsBlacklistRegex() {
        return this.tagsBlacklistRegex;
    }

    public List<UIControlConfig> getUiControl() {
        return this.uiControl;
    }

    public UIModelingConfig getUiModeling() {
        return this.uiModeling;
    }

    /**
     * Leaves every field null, so each getter then returns null.
     */
    public ClientConfiguration() {
    }

    /**
     * build hands the builder's current fields to the full constructor. metadataBlacklist is the
     * only field with a setter in this builder, so every other field reaches the configuration as
     * null.
     */
    public static class ClientConfigurationBuilder {
        private Boolean enabled;
        private Integer bufferSize;
        private Integer maxSnapshotsCount;
        private String tagsBlacklistRegex;
        private String tagsToFlushRegex;
        private Double snapshotsReduceFactor;
        private Boolean sendAndroidId;
        private Integer interactionsQueueSize;
        private UIModelingConfig uiModeling;
        private List<UIControlConfig> uiControl;
        private SensorParams sensors;
        private KeyboardParams keyboard;
        private BehavioralBlackList behavioralBlacklist;
        private HashSet<String> metadataBlacklist;

        /**
         * Each call creates a new configuration from the current fields, and successive builds
         * share the same metadataBlacklist set instance.
         */
        public ClientConfiguration build() {
            return new ClientConfiguration(this.enabled, this.bufferSize, this.maxSnapshotsCount, this.tagsBlacklistRegex, this.tagsToFlushRegex, this.snapshotsReduceFactor, this.sendAndroidId, this.interactionsQueueSize, this.uiModeling, this.uiControl, this.sensors, this.keyboard, this.behavioralBlacklist, this.metadataBlacklist);
        }

        @Override
        public String toString() {
            // Lists all fourteen builder fields in constructor order and prints null for any field
            // not set.
            return "ClientConfiguration.ClientConfigurationBuilder(enabled=" + this.enabled + ", bufferSize=" + this.bufferSize + ", maxSnapshotsCount=" + this.maxSnapshotsCount + ", tagsBlacklistRegex=" + this.tagsBlacklistRegex + ", tagsToFlushRegex=" + this.tagsToFlushRegex + ", snapshotsReduceFactor=" + this.snapshotsReduceFactor + ", sendAndroidId=" + this.sendAndroidId + ", interactionsQueueSize=" + this.interactionsQueueSize + ", uiModeling=" + this.uiModeling + ", uiControl=" + this.uiControl + ", sensors=" + this.sensors + ", keyboard=" + this.keyboard + ", behavioralBlacklist=" + this.behavioralBlacklist + ", metadataBlacklist=" + this.metadataBlacklist + ")";
        }

        /**
         * Returns the builder so calls can chain, for example
         * builder().setMetadataBlacklist(set).build().
         */
        public ClientConfigurationBuilder setMetadataBlacklist(HashSet<String> metadataBlacklist) {
            this.metadataBlacklist = metadataBlacklist;
            return this;
        }
    }
}
