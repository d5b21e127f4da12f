/*
 * Stand-in for Huawei Ads' install-referrer client (com.huawei.hms:ads-installreferrer is not served by
 * any registry): only the members that Branch's StoreReferrerHuaweiAppGallery calls. There is no
 * AppGallery referrer service on this machine, so a connection is answered "service unavailable" (1).
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails();
    }

    public void endConnection() {
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
