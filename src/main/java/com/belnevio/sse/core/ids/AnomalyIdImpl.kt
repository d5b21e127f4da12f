/*
 * Derives a device identifier by hashing the Android and DRM identifiers, read through
 * DeviceIdRepository, together with the app's uid. The uid comes from a PackageManager obtained by
 * reflection. The instance methods delegate to getAnomalyId and keep the latest result in memory.
 */
package com.belnevio.sse.core.ids

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.toSha256Hex
import app.text.LongStateRandom
import app.text.StringDecoder
import java.lang.reflect.InvocationTargetException

class AnomalyIdImpl(
    private val context: Context,
    private val ids: DeviceIdRepository
) : IDeviceId {
    private val keyValue: String = ""
    override val storageKey: String
        get() = keyValue
    /**
     * This is set by each completed id() call and stays null until the first one.
     */
    private var cachedId: String? = null
    override fun id(): String = getAnomalyId(context,ids).also {
        cachedId = it
    }

    /**
     * On a miss this calls id(), which both computes and stores the value, so later calls return
     * the cached value.
     */
    override fun idFromCache(): String = cachedId ?: id()

    /**
     * This uses the same fallback as idFromCache, so a cache miss computes a value rather than
     * returning null.
     */
    override fun idFromCacheOrNull(): String? = cachedId ?: id()

    /**
     * This skips cachedId and recomputes, although id() still refreshes the cache.
     */
    override fun idOrNull(): String? = id()

    companion object {
        fun getAnomalyId(context: Context, ids: DeviceIdRepository): String {
            // Stays 0 when the app uid can't be read
            var appUid = 0
            try {
                // API 33 and later use the ApplicationInfoFlags overload of getApplicationInfo,
                // while older levels use the int-flags overload.
                appUid = if (Build.VERSION.SDK_INT >= 33) {
                    // The class name is decoded at runtime by StringDecoder, using keys XORed with
                    // LongStateRandom's seed.
                    val pmEx = Class.forName(
                        StringDecoder.decodeWithThreeKeys(
                            "",
                            (LongStateRandom.getSeed() xor 0x137752d6).toChar(),
                            (LongStateRandom.getSeed() xor 0x63e398fb).toChar(),
                            (LongStateRandom.getSeed() xor 0x8b206e21.toInt()).toChar()
                        )
                    )
                    val getPackageManager = pmEx.getMethod(
                        StringDecoder.decodeWithThreeKeys(
                            "",
                            (LongStateRandom.getSeed() xor 0x63e398b4).toChar(),
                            (LongStateRandom.getSeed() xor 0x8b206e92.toInt()).toChar(),
                            (LongStateRandom.getSeed() xor 0x63e39857).toChar()
                        )
                    )
                    val packageManager =
                        try {
                            // The method is invoked on context with no arguments, because
                            // getMethod was given only a name and so matches a no-parameter
                            // method.
                            getPackageManager.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            // Unwrapping rethrows the underlying failure instead of the reflection
                            // wrapper, and either one reaches the outer catch.
                            throw ex.cause ?: ex
                        }

                    val flags = PackageManager.ApplicationInfoFlags.of(0L)
                    val applicationInfo: ApplicationInfo =
                        (packageManager as PackageManager).getApplicationInfo(context.packageName, flags)

                    applicationInfo.uid
                } else {
                    val getPackageManager = Class.forName(
                        StringDecoder.decodeWithTwoKeys(
                            "",
                            (LongStateRandom.getSeed() xor 0x8b206ef6.toInt()).toChar(),
                            (LongStateRandom.getSeed() xor 0x63e39851).toChar()
                        )
                    ).getMethod(
                        StringDecoder.decodeWithThreeKeys(
                            "",
                            (LongStateRandom.getSeed() xor 0xf885e588.toInt()).toChar(),
                            (LongStateRandom.getSeed() xor 0xf885e570.toInt()).toChar(),
                            (LongStateRandom.getSeed() xor 0x63e39854).toChar()
                        )
                    )
                    val packageManager =
                        try {
                            getPackageManager.invoke(context)
                        } catch (ex: InvocationTargetException) {
                            throw ex.cause ?: ex
                        }

                    val applicationInfo: ApplicationInfo =
                        (packageManager as PackageManager).getApplicationInfo(context.packageName, 0)

                    applicationInfo.uid
                }
            } catch (e: Exception) {
                // Lookup, cast or NameNotFound failures end up here and are passed to bio(), and
                // computation then continues.
                e.bio()
            }

            // Both parts come through the repository, so they are read from shared instances and
            // their own caches.
            val androidId: String = ids.get(IDs.Android).idFromCache()
            val widvId = ids.get(IDs.Drm).idFromCache()
            // Plain concatenation writes the uid in decimal: for example, "a1" + "b2" + 10123
            // gives "a1b210123".
            val customDimension = androidId + widvId + appUid

            return customDimension.toSha256Hex()
        }
    }
}
