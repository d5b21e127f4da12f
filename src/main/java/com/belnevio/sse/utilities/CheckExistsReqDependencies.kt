package com.belnevio.sse.utilities

import com.belnevio.errorIM

/**
 * Checks at initialize that the libraries the SDK runs on are on the class path.
 */
object CheckExistsReqDependencies {
    private val requiredClasses = listOf(
        "com.google.gson.Gson",
        "kotlinx.coroutines.CoroutineScope",
        "kotlinx.serialization.json.Json",
        "androidx.biometric.BiometricManager",
    )

    /**
     * Throws an InMobileException naming the first required class that cannot be loaded.
     */
    @JvmStatic
    fun checkSDKDependencies() {
        requiredClasses.forEach { className ->
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                errorIM("MISSING_DEPENDENCY : $className", "1100", "A library the SDK requires is missing")
            }
        }
    }
}
