/*
 * Holds a single URI string, null until set, in a Serializable holder. It stays a plain String and
 * is neither parsed nor checked here.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import java.io.Serializable;

public class GooglePayBoardingPassesResponseBody implements Serializable {
    private static final long serialVersionUID = 3165546709103043066L;

    private String androidPayUri;

    public String getAndroidPayUri() {
        return androidPayUri;
    }

    public void setAndroidPayUri(String androidPayUri) {
        this.androidPayUri = androidPayUri;
    }
}
