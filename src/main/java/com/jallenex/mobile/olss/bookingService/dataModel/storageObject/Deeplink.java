/*
 * Pairs a deeplink string with a page string, both stored and returned as given with no
 * validation, in a serializable form that can be kept with the other stored objects.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class Deeplink implements Serializable {

    private static final long serialVersionUID = -7521399619155351650L;
    private String deeplink;
    private String page;

    public String getDeeplink() {
        return deeplink;
    }

    public String getPage() {
        return page;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
