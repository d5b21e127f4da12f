package com.belnevio.sse.datacollection.providers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The requirements of a provider that are checked before it collects: a minimum API level and the
 * permissions it needs.
 */
class DataProviderRequirementsHelper(
    private val context: Context,
    private val minApiLevel: Int = 0,
    private val permissions: List<String> = emptyList()
) {
    /**
     * [Unsupported] below the minimum API level, [PermissionDenied] for the first permission not
     * granted, null when the provider may collect.
     */
    fun checkRejection(): CollectionResult? {
        if (Build.VERSION.SDK_INT < minApiLevel) {
            return Unsupported
        }
        permissions.forEach { permission ->
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return PermissionDenied(permission)
            }
        }
        return null
    }
}
