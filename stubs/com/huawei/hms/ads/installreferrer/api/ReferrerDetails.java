/*
 * Stand-in for Huawei Ads' install-referrer details (com.huawei.hms:ads-installreferrer is not served by
 * any registry): only the members that Branch's StoreReferrerHuaweiAppGallery calls.
 */
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }
}
