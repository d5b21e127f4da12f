package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

/**
 * A travel notice of a segment: title, content (HTML) and the time it was last updated.
 */
public class BookingSegmentTravelBanner implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String content;
    private String lastUpdateTime;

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

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
