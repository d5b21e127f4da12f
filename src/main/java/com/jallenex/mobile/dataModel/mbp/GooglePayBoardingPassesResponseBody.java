/*
 * Serializable response payload holding one URI string, which stays null until it is set.
 */
package com.jallenex.mobile.dataModel.mbp;

import java.io.Serializable;

public class GooglePayBoardingPassesResponseBody implements Serializable {
    private String androidPayUri;

    public String getAndroidPayUri() {
        return androidPayUri;
    }

    public void setAndroidPayUri(String androidPayUri) {
        this.androidPayUri = androidPayUri;
    }
}
