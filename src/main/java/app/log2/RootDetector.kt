package app.log2

import android.os.Build
import com.orhanobut.logger.Logger
import java.io.File

/**
 * Class to detect whether or not the current phone is rooted.
 */
object RootDetector {

    private val TAG = this::class.java.simpleName



    /**
     * @return : a boolean whether the build tags contain test-keys.
     */
    fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        // Build.TAGS may be null, which counts as no test-keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            Logger.t(TAG).i("buildTags=$buildTags")
            return true
        }
        return false
    }

    /**
     * @return : a boolean whether the device is rooted.
     */
    fun isRooted(): Boolean = hasSuBinary() || hasSuperuserApk() || hasTestKeys()

    /**
     * @return : a boolean whether a Superuser APK file is present in the device.
     */
    fun hasSuperuserApk(): Boolean {
        return try {
            if (File("/system/app/Superuser.apk").exists()) {
                Logger.t(TAG).i("/system/app/Superuser.apk exist")
                true
            } else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * @return : a boolean whether a SU file is present in the device.
     */
    fun hasSuBinary(): Boolean {
        val binarySearchPaths = arrayOf(
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/",
            "/su/bin/"
        )
        /** Checking the different paths for SU */
        for (path in binarySearchPaths) {
            try {
                val file = File(path + "su")
                // A su file that exists but is not executable does not count.
                if (file.exists() && file.canExecute()) {
                    Logger.t(TAG).i("find su in : $path")
                    return true
                }
            } catch (e: Exception) {
                Logger.t(TAG).e(e.stackTraceToString())
                // The first failed file check stops the whole search and returns false, so paths
                // after it are never checked.
                break
            }
        }
        return false
    }
}
