package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

/**
 * One redirection notice of a partner carrier's check-in: the title and the content shown to the passenger.
 */
public class CarrierConnectInfoRedirectionItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String content;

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
}
