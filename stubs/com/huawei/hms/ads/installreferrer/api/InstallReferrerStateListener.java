/*
 * Stand-in for Huawei Ads' install-referrer listener (com.huawei.hms:ads-installreferrer is not served by
 * any registry): only the members that Branch's StoreReferrerHuaweiAppGallery calls.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
