package com.jallenex.mobile.dataModel.metadata;

import java.io.Serializable;

/**
 * The appVersion part of the metadata response: which update the app is asked to show (the update
 * type, e.g. "force"), where the update is found and the message shown with it.
 */
public class MetadataAppVersionModel implements Serializable {

    private String updateType;
    private String url;
    private String message;

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
