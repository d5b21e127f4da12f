/*
 * Reads the Google Services Framework android_id from its content provider and returns it
 * hex-converted, XOR-transformed and Base64-encoded. Each non-null result is stored in
 * cachedGsfId. id() maps a missing value to "" without caching it, while the OrNull variants pass
 * null through. The two cache readers query the provider again only while nothing has been cached.
 */
package com.belnevio.sse.core.ids

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import com.belnevio.sse.ext.xorWithPattern

class GsfIdImpl(private val appContext: Context) : IDeviceId {

    private val storageKeyName = "a_googleServicesFrameworkId"

    override val storageKey: String get() = storageKeyName

    /* ----------------------------------- in-memory ------------------------------------ */

    private var cachedGsfId: String? = null

    /* ----------------------------------- retrieval ------------------------------------ */

    override fun id(): String {
        val gsf = getGsfId(appContext)

        // A null result is not stored, so a later idFromCache repeats the query.
        return gsf?.also { cachedGsfId = it } ?: ""
    }

    override fun idFromCache(): String =
        cachedGsfId ?: id()

    override fun idOrNull(): String? =
        getGsfId(appContext)?.also { cachedGsfId = it }

    override fun idFromCacheOrNull(): String? =
        cachedGsfId ?: idOrNull()

    companion object {
        private const val gsfPrefix = "content://com.google.android.gsf.gservices"

        private const val gsfKey = "android_id"

        // Reads the Google Services Framework id, converts it to hex, XORs it with a pattern
        // and base64-encodes the result; null when the permission or the value is missing.
        @SuppressLint("HardwareIds")
        fun getGsfId(context: Context): String? {
            val hexId = try {
                val perm = "com.google.android.providers.gsf.permission.READ_GSERVICES"
                // Without the READ_GSERVICES permission the provider is never queried and the
                // result is null.
                if (!context.permissionGranted(perm)) {
                    null
                } else {
                    val u = Uri.parse(gsfPrefix)
                    val projection = arrayOf(gsfKey)
                    // The key goes in as a selection argument with no projection, and the value is
                    // read from the second column of the first row.
                    val cur = context.contentResolver.query(u, null, null, projection, null)

                    cur?.use { c ->
                        if (c.moveToFirst()) {
                            if (c.columnCount > 1) {
                                // The decimal string is parsed as a Long and written as unsigned
                                // hex, so "255" becomes "ff". A non-numeric value throws and ends
                                // in the catch below.
                                java.lang.Long.toHexString(
                                    java.lang.Long.parseLong((c.getString(1)))
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                e.bio()

                null
            }

            // XOR pattern placeholder
            return hexId?.xorWithPattern(intArrayOf(0x00, 0x00, 0x00, 0x00))?.base64Encode()
        }
    }
}
