package com.belnevio.sse.ext

import android.content.pm.PackageManager

/**
 * Answers whether the app is granted the specified permission.
 *
 * @param permission The permission.
 * @param packageName The name of the package (the app).
 * @return True if the permission is granted else false.
 */
fun PackageManager.permissionGranted(permission: String, packageName: String) =
    checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED
