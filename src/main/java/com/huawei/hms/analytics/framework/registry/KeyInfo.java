package com.huawei.hms.analytics.framework.registry;

/**
 * One app's upload key, filled by KeyInfoManager.fillKeyInfo: the random key, that key encrypted
 * under the app's RSA public key, the public key and its version, and when it was made.
 */
public final class KeyInfo {
    public String keyVersion;
    public String encryptedKey;
    public String randomKey;
    public long createTime;
    private byte[] rsaPublicKey;

    public void setRsaPublicKey(byte[] rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }
}
