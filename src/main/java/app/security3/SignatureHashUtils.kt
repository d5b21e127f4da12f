/*
 * Builds Base64 SHA-1 hashes of the app's signing certificates, joined by DELIMITER. It returns an
 * empty string if the package or the algorithm is not found.
 */
package app.security3

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHashUtils {
    const val DELIMITER = ":"

    @JvmStatic
    fun getAppSignatureHash(ctx: Context): String {
        try {
            val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
            val currentHashes = StringBuilder()

            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() resets the MessageDigest, so each signature is hashed on its own rather
                // than cumulatively.
                messageDigest.update(signature.toByteArray())
                // Base64.DEFAULT ends each hash with a newline, which stays before the delimiter.
                currentHashes.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT)).append(DELIMITER)
            }

            // nuke last delimiter
            if (currentHashes.isNotEmpty()) {
                currentHashes.setLength(currentHashes.length - 1)
            }
            return currentHashes.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }

        return ""
    }
}
