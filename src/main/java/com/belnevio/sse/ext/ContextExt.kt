package com.belnevio.sse.ext

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** If the permission REQUEST_INSTALL_PACKAGES is granted,
 * use [PackageManager.canRequestPackageInstalls] otherwise use
 * [Settings.Global#INSTALL_NON_MARKET_APPS] to determine [Context.canInstallNonMarketApps].
 */
@SuppressLint("NewApi")
inline fun Context.canInstallNonMarketApps(): Boolean = when {
    permissionGranted(Manifest.permission.REQUEST_INSTALL_PACKAGES) -> {
        packageManager.canRequestPackageInstalls()
    }

    else -> Settings.Global.getInt(
        contentResolver,
        Settings.Global.INSTALL_NON_MARKET_APPS,
        0
    ) == 1
}

/**
 * Always false if neither [Manifest.permission.ACCESS_FINE_LOCATION] nor [Manifest.permission.ACCESS_COARSE_LOCATION]
 * is granted. Checks the last known locations of the enabled providers for mock locations.
 */
@SuppressLint("MissingPermission")
fun Context.detectMockLocation(): Boolean {
    if (!permissionGrantedAnyOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ) {
        return false
    }
    val locationManager = ContextCompat.getSystemService(this, LocationManager::class.java)
        ?: return false
    val providers = locationManager.allProviders
    return providers.asSequence()
        .filter { provider ->
            runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
        }
        .mapNotNull { provider ->
            locationManager.getLastKnownLocation(provider)
        }
        .any { location ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                @Suppress("DEPRECATION")
                location.isFromMockProvider
            }
        }
}

/**
 * Gets the device's inet address, or null if [Manifest.permission.ACCESS_WIFI_STATE] is not granted
 * or the address can't be obtained.
 */
fun Context.getINetAddress(): InetAddress? {
    if (!permissionGranted(Manifest.permission.ACCESS_WIFI_STATE)) {
        return null
    }
    return try {
        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                ?: return null
        val dhcpInfo = wifiManager.dhcpInfo ?: return null
        // DhcpInfo holds the IPv4 address as an int with the first octet in its lowest byte.
        InetAddress.getByAddress(
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(dhcpInfo.ipAddress)
                .array()
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Answers whether the app is granted the specified permission.
 *
 * @param permission The permission.
 * @return True if the permission is granted else false.
 */
fun Context.permissionGranted(permission: String) =
    packageManager.permissionGranted(permission, packageName)

/**
 * Checks if the app has been granted at least one of the permissions.
 * Note that this method will return true as soon as it finds the first granted permission
 * in the list.
 *
 * @param permissions The permissions.
 * @return True if any permissions were granted.
 */
fun Context.permissionGrantedAnyOf(vararg permissions: String) =
    permissions.any { permission ->
        packageManager.permissionGranted(permission, packageName)
    }

/**
 * System services obtained through [ContextCompat.getSystemService] may be null.
 * This extension throws an [IllegalStateException] instead when no such service can be obtained.
 *
 * obtaining a specific service:
 * ```
 * val locationManager = requireSystemService<LocationManager>()
 * ```
 *
 * @param T The Java class that system service must be an instance of.
 * @return The system service.
 * @throws IllegalStateException if the system service is null.
 */
inline fun <reified T : Any> Context.requireSystemService(): T =
    checkNotNull(ContextCompat.getSystemService(this, T::class.java)) {
        "Unable to obtain a system service of type ${T::class.qualifiedName}"
    }
