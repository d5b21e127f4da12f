package compat

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/**
 * Version facts of an installed package that read the same on every API level.
 */
object PackageVersions {

    /** The full version code (versionCodeMajor and versionCode on API 28 and later). */
    @JvmStatic
    fun versionCode(packageInfo: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
