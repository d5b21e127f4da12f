/*
 * Checks each resource listed by BundledResources against its expected SHA-256 hex, reading from
 * either APK assets or an app cache subfolder. Both verify functions start one IO-dispatcher
 * coroutine per listed file, hash it through computeSha256Hex, wait for all of them, and return
 * only the mismatched entries. A file that cannot be opened or read gets the text "file missing"
 * in place of a hash.
 */
package com.microblink.core.resources

import android.content.Context
import app.files.getCacheSubDirPath
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal object ResourceVerifier {

    suspend fun verifyAssetResources(context: Context, resFolder: String): List<ResourceCheckResult> {
        val assetManager = context.assets
        val resources = BundledResources.getResources()

        // Compute checksums in parallel on the IO dispatcher
        return resources.map { (fileName, expectedHash) ->
            CoroutineScope(Dispatchers.IO).async {
                // Only an IOException from opening or reading is caught here, so one absent file
                // does not fail the whole check.
                val actualHash = try {
                    computeSha256Hex(assetManager.open("$resFolder/$fileName"))
                } catch (e: IOException) {
                    "file missing"
                }
                ResourceCheckResult(fileName, expectedHash, actualHash)
            }
        }.awaitAll()
            .filter { !it.hashesMatch }
    }

    suspend fun verifyCachedResources(context: Context, resFolder: String): List<ResourceCheckResult> {
        // Make sure the cache folder exists and is a directory
        val sdkCacheFolder = context.getCacheSubDirPath(resFolder)
        val sdkCacheFolderObj = File(sdkCacheFolder)
        // A plain file at the folder path would make mkdirs fail, so it is deleted first; error
        // throws IllegalStateException if that fails.
        if (sdkCacheFolderObj.exists() && !sdkCacheFolderObj.isDirectory) {
            if (!sdkCacheFolderObj.delete()) {
                error("Unable to delete file $sdkCacheFolder which is expected to be folder!")
            }
        }
        // mkdirs also creates any missing parent folders and returns false on failure, which
        // aborts the check.
        if (!sdkCacheFolderObj.exists()) {
            if (!sdkCacheFolderObj.mkdirs()) {
                error("Unable to create folder $sdkCacheFolder for caching runtime resources!")
            }
        }

        // Compute checksums in parallel on the IO dispatcher
        val results = BundledResources.getResources().map { (fileName, expectedHash) ->
            CoroutineScope(Dispatchers.IO).async {
                val actualHash = try {
                    computeSha256Hex(FileInputStream("$sdkCacheFolder/$fileName"))
                } catch (e: IOException) {
                    "file missing"
                }
                ResourceCheckResult(fileName, expectedHash, actualHash)
            }
        }.awaitAll()
            .filter { !it.hashesMatch }

        // An empty list means every listed cached file matched its expected hash.
        return results
    }

    /**
     * Closes the given stream when done, so each call needs a fresh stream; the loop only drains
     * it, since DigestInputStream adds every byte read to the digest.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(IOException::class)
    fun computeSha256Hex(input: InputStream): String {
        input.use {
            val bufferSize = 1024 * 1024 * 4
            val digest = MessageDigest.getInstance("SHA-256")
            val digestInputStream = DigestInputStream(input, digest)
            digestInputStream.use { dis ->
                val buffer = ByteArray(bufferSize)
                while (dis.read(buffer) != -1);
            }
            // The 32-byte digest becomes 64 lowercase hex characters, the form that expected
            // hashes must use to match.
            return digest.digest().toHexString()
        }
    }
}
