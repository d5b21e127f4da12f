package com.belnevio.sse.datacollection.providers

/**
 * Attribute was not provided because of a permission that had not been granted.
 */
class PermissionDenied(private val permissionName: String) : CollectionResult {

    val permission: String get() {
        return permissionName
    }

    override fun toString(): String {
        // This text becomes the failure cause in snapshot JSON, so changing it changes serialized
        // output.
        return "Permission denied: $permissionName"
    }
}
