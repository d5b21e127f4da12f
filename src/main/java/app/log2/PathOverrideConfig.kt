/*
 * Rewrites path segments using the firstPathOverride map in stored config: applyPathOverrides
 * refreshes that config, then calls replacePathSegment once per key, so each key sees the rewrites
 * of earlier keys.
 */
package app.log2

import app.apiconfig.AppApiConfig

/**
 * Rewrites API path segments using the "firstPathOverride" map of the app config.
 */
object PathOverrideConfig {

    private var mConfig: Map<String, Any>? = null
    private var useMConfig = false

    @JvmStatic
    fun applyPathOverrides(path: String, config: Map<String, Any>? = null): String {
        var newPath = path

        // A config passed in replaces the stored one; otherwise the config is reloaded from
        // AppApiConfig while useMConfig is false.
        if (config != null) {
            mConfig = config
        } else if (!useMConfig) {
            mConfig = AppApiConfig.appConfigMap
        }

        (mConfig?.get("firstPathOverride") as? MutableMap<*, *>)?.let { firstPathOverride ->
            firstPathOverride.keys.forEach { key ->
                (key as? String)?.let { newPath = replacePathSegment(newPath, it) }
            }
        }

        return newPath
    }

    fun replacePathSegment(path: String, key: String): String {
        ((mConfig?.get("firstPathOverride") as? MutableMap<*, *>)?.get(key) as? String)?.let {
            val segments = path.split("/").toMutableList()
            // Matches by substring and changes only the first matching segment; e.g. key "v1"
            // mapped to "v2" turns "api/v1/list" into "api/v2/list".
            val index = segments.indexOfFirst { it.contains(key) }
            if (index != -1) {
                segments[index] = segments[index].replace(key, it)
            }
            return segments.joinToString("/")
        } ?: return path
    }
}

/**
 * The given URL or path with the app config's path overrides applied.
 */
fun resolvePath(path: String): String = PathOverrideConfig.applyPathOverrides(path)
