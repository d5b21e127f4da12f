package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

/**
 * A promotion banner of a passenger on a segment, as the booking service sends it: its kind (type), texts, image and link.
 */
public class SegmentPassengerBanner implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String type;
    private String title;
    private String content;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
