// Stand-in for Huawei HMS Analytics' RsaCipher (com.huawei.hms:hianalytics is not served by any
// registry): only the members this app calls. RSA-OAEP (SHA-256) with the given X.509 public key;
// the result is lower-case hex, or "" when the key or the encryption fails.
package com.huawei.hms.analytics.core.crypto

import android.util.Log
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaCipher {
    private const val TAG = "RsaCipher"
    private const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"

    @JvmStatic
    fun encrypt(publicKey: ByteArray?, data: String?): String {
        if (publicKey == null || publicKey.isEmpty() || data == null) return ""
        return try {
            val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            cipher.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it.toInt() and 0xff) }
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "RSA encryption failed: ${e.javaClass.simpleName}")
            ""
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "RSA encryption failed: ${e.javaClass.simpleName}")
            ""
        }
    }
}
