package com.belnevio.sse.ext

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Device data: the Wi-Fi address the device logs report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextExtTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun wifiAddressKeepsItsOctetsInOrder() {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
            requestedPermissions = arrayOf(Manifest.permission.ACCESS_WIFI_STATE)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        }
        // 192.168.1.5 as DhcpInfo holds it: the first octet in the lowest byte.
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0501A8C0 })
        assertEquals("192.168.1.5", context.getINetAddress()?.hostAddress)
    }
}
