/*
 * Downloads resources in parallel into a cache subfolder and reports those whose result still
 * fails hashesMatch. downloadMissing runs the blocking downloadEntry once per entry on the IO
 * dispatcher, then waits for all of them. downloadEntry requests each file by its expected hash,
 * streams the body to disk, reads the file back and hashes it with ResourceVerifier. Every outcome
 * comes back as a new ResourceCheckResult whose message carries either the computed hash or an
 * error text.
 */
package com.microblink.core.resources

import android.content.Context
import com.microblink.core.network.RequestTimeout
import app.files.getCacheSubDirPath
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.OkHttpClient
import okhttp3.Request

internal class ResourceDownloader(
    private val requestTimeout: RequestTimeout = RequestTimeout.createDefault(),
) {

    /**
     * One client is shared by all parallel downloads, and its three timeouts are read from
     * requestTimeout in milliseconds.
     */
    private val okHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(requestTimeout.connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(requestTimeout.readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(requestTimeout.writeTimeout, TimeUnit.MILLISECONDS)
            .build()

    /**
     * Builds a new result from the entry's file name and expected hash, so the entry passed in is
     * not modified here.
     */
    private fun ResourceCheckResult.withMessage(message: String) =
        ResourceCheckResult(fileName, expectedHash, message)

    suspend fun downloadMissing(
        missingResources: List<ResourceCheckResult>,
        context: Context,
        resFolder: String,
        downloadUrl: String,
    ): List<ResourceCheckResult> {
        val cacheFolderPath = context.getCacheSubDirPath(resFolder)

        val deferred =
            missingResources.map {
                CoroutineScope(Dispatchers.IO).async {
                    downloadEntry(
                        downloadUrl = downloadUrl,
                        entry = it,
                        cacheFolderPath = cacheFolderPath,
                    )
                }
            }

        val resultList = deferred.awaitAll()
        // An empty input list gives an empty result. awaitAll rethrows any exception that escapes
        // downloadEntry uncaught.
        return resultList.filter { !it.hashesMatch }
    }

    private fun downloadEntry(
        downloadUrl: String,
        entry: ResourceCheckResult,
        cacheFolderPath: String,
    ): ResourceCheckResult {
        val response =
            try {
                // The URL is the base followed by the expected hash: base "base" and hash "ab12"
                // request "base/ab12". The file name only decides the local path.
                okHttpClient
                    .newCall(Request.Builder().url("$downloadUrl/${entry.expectedHash}").build())
                    .execute()
            } catch (e: IOException) {
                return entry.withMessage("Download request failed: ${e.message}")
            }
        if (response.isSuccessful && response.body != null) {
            // The body is read again with an elvis because the earlier null check does not
            // smart-cast a property declared in another module.
            val body = response.body ?: return entry.withMessage("Empty response body")
            body.byteStream().use { inputStream ->
                val outputFile = "$cacheFolderPath/${entry.fileName}"

                try {
                    // FileOutputStream replaces any existing file, and the stream is flushed and
                    // closed before it is read back, so the hash covers the complete file on disk.
                    FileOutputStream(outputFile).use { out ->
                        inputStream.copyTo(out)
                        out.flush()
                    }

                    // compute hash of downloaded file
                    FileInputStream(outputFile).use { fileInputStream ->
                        val resultHash = ResourceVerifier.computeSha256Hex(fileInputStream)
                        // On success, the message slot holds the hex digest of the downloaded
                        // bytes rather than an error text.
                        return entry.withMessage(resultHash)
                    }
                } catch (e: IOException) {
                    // This catch handles IOExceptions from both the write and the read-back for
                    // hashing, and reports them all with this same text.
                    return entry.withMessage("Failed to open $outputFile for writing!")
                }
            }
        } else {
            // On this path the body stream is never opened, so the response has to be closed by
            // hand. In the success branch, the use block closes it instead.
            response.close()
            return entry.withMessage("Download request failed: ${response.message}")
        }
    }
}
