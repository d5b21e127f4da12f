/*
 * Callers store a parsed toggle response on the lazily created shared instance and read flags
 * through the companion, which returns all-false defaults until an instance exists and toggles
 * were set.
 */
package app.featuretoggle

import android.annotation.SuppressLint

/**
 * Singleton holding the most recently cached feature toggle values.
 */
class TspFeatureToggles private constructor() {

    @Volatile
    private var cachedToggles: TspFeatureToggleResponse? = null

    fun getCachedToggles(): TspFeatureToggleResponse {
        return cachedToggles ?: TspFeatureToggleResponse()
    }

    fun setCachedToggles(toggles: TspFeatureToggleResponse) {
        cachedToggles = toggles
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: TspFeatureToggles? = null

        fun getInstance(): TspFeatureToggles {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check stops two threads creating separate instances.
            return instance ?: synchronized(this) {
                instance ?: TspFeatureToggles().also { instance = it }
            }
        }

        fun getFeatureToggles(): TspFeatureToggleResponse {
            // Reads without creating the instance, unlike getInstance.
            return instance?.getCachedToggles() ?: TspFeatureToggleResponse()
        }

        fun isLtmsEnabled(): Boolean {
            return getFeatureToggles().ltmsEnable
        }
    }
}
