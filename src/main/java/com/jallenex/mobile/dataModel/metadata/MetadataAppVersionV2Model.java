/*
 * MetadataAppVersionV2Model groups metadata values into one Serializable object: a salt string,
 * the server's current time, an AppConfigModel, a queue configuration and app version details. It
 * only stores and returns them.
 */
package com.jallenex.mobile.dataModel.metadata;

import com.jallenex.mobile.travelCore.dataModel.AppConfigModel;

import java.io.Serializable;

public class MetadataAppVersionV2Model implements Serializable {

    private String akamaiEncryptedSalt;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long serverTimeNow;
    private AppConfigModel appConfig;
    private QueueConfigModel queueConfig;
    /**
     * Nested model objects stay null until set, so callers reading through them must handle a
     * missing section.
     */
    private MetadataAppVersionModel appVersion;

    public String getAkamaiEncryptedSalt() {
        return akamaiEncryptedSalt;
    }

    public AppConfigModel getAppConfig() {
        return appConfig;
    }

    public MetadataAppVersionModel getAppVersion() {
        return appVersion;
    }

    public QueueConfigModel getQueueConfig() {
        return queueConfig;
    }

    public long getServerTimeNow() {
        return serverTimeNow;
    }

    public void setAkamaiEncryptedSalt(String akamaiEncryptedSalt) {
        this.akamaiEncryptedSalt = akamaiEncryptedSalt;
    }

    public void setAppConfig(AppConfigModel appConfig) {
        this.appConfig = appConfig;
    }

    public void setAppVersion(MetadataAppVersionModel appVersion) {
        this.appVersion = appVersion;
    }

    public void setQueueConfig(QueueConfigModel queueConfig) {
        this.queueConfig = queueConfig;
    }

    public void setServerTimeNow(long serverTimeNow) {
        this.serverTimeNow = serverTimeNow;
    }

}
