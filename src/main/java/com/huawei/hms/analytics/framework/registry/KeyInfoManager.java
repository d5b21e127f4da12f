/*
 * Builds key material for an app. fillKeyInfo fetches the app's RSA public key and key version
 * from the mandatory parameters held in ConfigRegistry, creates a random key string, encrypts it
 * with that public key and writes all of it into the caller's KeyInfo. ConfigRegistry.register
 * must first have stored non-null mandatory parameters.
 */
package com.huawei.hms.analytics.framework.registry;

import app.security.ThrowHelper;

import com.huawei.hms.analytics.core.crypto.RandomUtil;
import com.huawei.hms.analytics.core.crypto.RsaCipher;

import java.util.HashMap;
import java.util.Map;

/**
 * Key Info manager
 */
public final class KeyInfoManager {
    private static KeyInfoManager INSTANCE = new KeyInfoManager();
    /**
     * A plain HashMap, so concurrent writers need their own synchronization.
     */
    public final Map<String, KeyInfo> keyInfos = new HashMap<String, KeyInfo>();

    /**
     * Fill key info
     *
     * @param keyInfo key info
     * @param appId   appid
     */
    public static void fillKeyInfo(KeyInfo keyInfo, String appId) {
        // Dereferences mandatoryParameters directly, so calling before any register supplied it
        // throws NullPointerException.
        byte[] publicKey = ConfigRegistry.getInstance().mandatoryParameters.getRsaPublicKey(appId);

        if (publicKey == null || publicKey.length == 0) {
            // If ThrowHelper.fail returns, the method stops here and keyInfo is left unchanged.
            ThrowHelper.fail("pub key is error");
            return;
        }

        String randomKey = RandomUtil.getInstance().generateSecureRandomStr(16);
        // Both the plain random key and its RSA-encrypted form are kept in keyInfo, together with
        // the public key and version used.
        String encryptedKey = RsaCipher.encrypt(publicKey, randomKey);

        String keyVersion = getKeyVersion(appId);
        long currentTime = System.currentTimeMillis();

        keyInfo.keyVersion = keyVersion;
        keyInfo.setRsaPublicKey(publicKey);
        keyInfo.encryptedKey = encryptedKey;
        keyInfo.randomKey = randomKey;
        // createTime is wall-clock milliseconds since the epoch, taken after encryption and before
        // the fields are written.
        keyInfo.createTime = currentTime;
    }

    public static String getKeyVersion(String appid) {
        return ConfigRegistry.getInstance().mandatoryParameters.getPubKeyVersion(appid);
    }

    public static KeyInfoManager getInstance() {
        return INSTANCE;
    }
}
