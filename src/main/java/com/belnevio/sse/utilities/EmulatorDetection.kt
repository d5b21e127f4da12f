package com.belnevio.sse.utilities

import app.text.LongStateRandom
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.text.StringDecoder
import com.belnevio.MMEUtilities
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.EmulatorData
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.net.NetworkInterface
import java.util.Locale
import kotlinx.coroutines.coroutineScope

/**
 * EmulatorDetection estimates whether the app is running on an emulator.
 */
internal object EmulatorDetection {

    /**
     * Shared by every check. Each check writes emulatorType through it, so it must already be
     * non-null before the scoring runs. When several checks match, the last one to write sets the
     * type.
     */
    private var emulatorData: EmulatorData? = null

    /**
     * Scans various device properties, system files, and running processes to determine the likelihood
     * that the current environment is an emulator rather than a physical device.
     *
     * @param application The application context.
     * @return An integer score indicating how many emulator characteristics were detected, or -1 if a check fails.
     */
    private fun generateEmulatorDetection(application: Context): Int {
        // An exception from any check in this group discards the whole score and returns -1, not a
        // partial count.
        var qtd = try { checkQemuFiles() +
                checkNetworkInterfaces() +
                checkFingerprint() +
                checkModel() +
                checkProduct() +
                checkBrand() +
                checkBoard() +
                checkBootloader() + checkDevice()  } catch (e: Exception){ return -1 }

        // This uses the same rule: a failure here throws away the points already collected and
        // returns -1.
        qtd += try { checkManufacturer() +
                checkBuildProperties() +
                checkPhoneNumber(application) +
                checkEmulatorLaunchers(application ) } catch (e: Exception){ return -1}
        try {
            qtd += checkWifiSsid(application)
            // The radio and CPU checks count only when another check has already scored. A device
            // with an empty radio version or an x86 CPU but no other hit still scores 0.
            qtd += if (qtd > 0) { checkRadioVersion() + checkCpuInfo() } else 0
        }catch (e : Exception){ return -1}
        // The result is the sum of individual hits, with no upper bound. For example, a PRODUCT of
        // "sdk_x86" alone adds 2, because it matches both "sdk" and "sdk_x86".
        return qtd
    }

    /**
     * Verify Device Board from TARGET_BOARD_PLATFORM and check if device is Nox Player.
     *
     * @return It returns 1 if it's Nox Player.
     */
    private fun checkBoard():Int = Build.BOARD.lowercase(Locale.getDefault()).apply {
        // `return 1` exits checkBoard itself, so the trailing `let { 0 }` runs only when "nox" is
        // absent.
        if (contains("nox") ) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            return 1
        }
    }.let { 0 }

    /**
     * Verify Enumeration of NetworkInterfaces to identify eth0 which are device network identify.
     *
     * @return 1 for each interface where match with eth0.
     */
    private fun checkNetworkInterfaces(): Int
    {
        var result = 0
        try
        {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                // Matching is by substring, so any interface whose name contains "eth0" counts.
                // Two such interfaces give 2.
                if (interfaces.nextElement().name.contains("eth0")) result++
            }
            return result
        }
        catch (ex: Exception) {
            // If enumeration fails partway, the interfaces counted so far are still returned.
            return result }
    }

    /**
     * Checks the line 1 number and the voicemail number against the emulator default numbers.
     *
     * @param context needed to get permisson.
     * @return 1 for each phone number pattern verification.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun checkPhoneNumber(context: Context): Int
    {
        var result = 0
        return try
        {
            // Either permission is enough to go on. With neither, the check adds nothing rather
            // than throwing.
            if (!MMEUtilities.isPermissionEnabled(context, Manifest.permission.READ_PHONE_STATE) && !MMEUtilities.isPermissionEnabled(context, Manifest.permission.READ_PHONE_NUMBERS))
            {
                return 0
            }
            val it = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val line1Number = it.line1Number
            // Both numbers may be null even with permission, so each is null-checked on its own.
            if (line1Number != null && line1Number.startsWith("155552155"))
            {
                result++
            }
            val voiceMailNumber = it.voiceMailNumber
            if (voiceMailNumber != null && voiceMailNumber.contains("15552175049"))
            {
                result++
            }
            result
        }
        catch (ex: Exception) {
            result }
    }

    /**
     * Reads the system properties through getprop and checks them and the hardware name
     * for emulator patterns.
     *
     * @return 1 for each property or hardware name matching an emulator pattern.
     */
    private fun checkBuildProperties(): Int
    {
        var process: Process? = null
        var reader: BufferedReader? = null
        var result = 0
        try
        {
            process = Runtime.getRuntime().exec("getprop")
            reader = BufferedReader(InputStreamReader(process.inputStream))
            val buildHardware: String = Build.HARDWARE
            // The hardware name is scored before any getprop output is read, so it counts even
            // when the output is empty.
            if (buildHardware.contains("goldfish")) result++
            if (buildHardware.contains("vbox86")) result++
            //check nox prop

            if (buildHardware.lowercase(Locale.getDefault()).contains("nox") ) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                result++
            }
            var line: String? = ""
            while (reader.readLine().also { line = it } != null) {
                // `when` takes only the first matching branch, so each property line adds at most
                // one point through its branch conditions, except ro.build.type.
                when {
                    line!!.contains("qemu.hw.mainkeys") ||
                    line!!.contains("net.eth0.dns1") ||
                    line!!.contains("init.svc.console") ||
                    line!!.contains("ro.radio.use-ppp") -> result++
                    line!!.uppercase(Locale.ENGLISH).contains("GENYMOTION") ||
                    line!!.uppercase(Locale.ENGLISH).contains("GENYD") -> {
                        emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                        result++
                    }
                    line!!.contains("rild.libpath") -> {
                        if (line!!.contains("/system/lib/libreference-ril.so")) result++
                    }
                    line!!.contains("ro.hardware") -> {
                        if (line!!.uppercase(Locale.ENGLISH).contains("GOLDFISH")) result++
                    }
                    line!!.contains("ro.build.type") -> {
                        // A single ro.build.type line can add up to 2 here, since both substrings
                        // are tested independently.
                        if (line!!.contains("userdebug")) result++
                        if (line!!.contains("eng")) result++
                    }
                }
            }
        }
        catch (ex: java.lang.Exception)
        {
            // On failure, the points gathered so far are returned. The reader is still closed in
            // finally, and the process is destroyed on this path too.
            process?.let { P -> try { P.destroy() } catch (ignored: Exception) { } }
            return result
        }
        finally
        {
            reader?.let { R -> try { R.close() } catch (e: IOException) { e.bio() } }
        }
        // After a normal read loop, the process is destroyed after the reader has been closed.
        if (process != null)
        {
            try { process.destroy() }
            catch (ignored: Exception) { }
        }
        return result
    }

    /**
     * Checks whether known emulator launcher packages are installed and can be launched.
     *
     * @param application used to get the package manager.
     * @return 1 for each launcher found.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun checkEmulatorLaunchers(application: Context): Int
    {
        val emulatorLaunchers: MutableList<String> = ArrayList()
        emulatorLaunchers.add("com.google.android.launcher.layouts.genymotion")
        emulatorLaunchers.add("com.vphone.launcher")
        emulatorLaunchers.add("com.bignox.app")
        emulatorLaunchers.add("com.bignox.appcenter")
        emulatorLaunchers.add("com.nox.mopen.app")
        emulatorLaunchers.add("com.bluestacks")
        emulatorLaunchers.add("com.bluestacks.home")
        emulatorLaunchers.add("com.bluestacks.appmart")
        emulatorLaunchers.add("com.bluestacks.gamepophome")
        emulatorLaunchers.add("com.bluestacks.filemanager")
        // The package manager getter is looked up by reflection; lookup failures propagate to the caller.
        val packageManagerGetter = Class.forName(
            StringDecoder.decodeWithTwoKeys(
                "P^Udb]Y\$Zggn`jq,Boovh|y",
                (LongStateRandom.getSeed() xor 0x63e398be).toChar(),
                (LongStateRandom.getSeed() xor 0x8b206e22.toInt()).toChar()
            )
        ).getMethod(
            StringDecoder.decodeWithThreeKeys(
                "daoJZ[bW\\Y@S_QVS_",
                (LongStateRandom.getSeed() xor 0xf885e5ba.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x63e398dd).toChar(),
                (LongStateRandom.getSeed() xor 0x1377524e).toChar()
            )
        )
        // Failures in the reflective lookup above are not caught here, so they reach
        // generateEmulatorDetection and turn the whole score into -1.
        var result = 0
        val packageManager: PackageManager = (try {
            // The invocation's underlying cause is rethrown so that it is caught below. Any
            // failure to obtain the package manager yields 0.
            try { packageManagerGetter.invoke(application) }
            catch (e: InvocationTargetException) { throw e.cause!! }
        } catch (e: Exception) { return result }) as PackageManager
        return try
        {
            for (s in emulatorLaunchers) {
                val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(s)
                // A package counts only if it has a launch intent and that intent resolves to at
                // least one default activity.
                if (launchIntent != null) {
                    val activities =
                        if (Build.VERSION.SDK_INT >= 33) {
                            packageManager.queryIntentActivities(
                                launchIntent!!,
                                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                            )
                        } else {
                            packageManager.queryIntentActivities(
                                launchIntent!!,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                        }
                    if (activities.isNotEmpty()) {
                        when{
                            // Genymotion is tested first, so a name containing both "genymotion"
                            // and another keyword sets only GENYMOTION.
                            s.contains("genymotion") -> emulatorData?.let { T ->T.emulatorType = EmulatorData.EmulatorType.GENYMOTION }
                            s.contains("com.vphone.launcher") ||s.contains("nox") -> emulatorData?.let { T ->T.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER }
                            s.contains("bluestacks") -> emulatorData?.let { T -> T.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS }
                        }
                        // Every launchable package adds 1. For example, "com.bluestacks" and
                        // "com.bluestacks.home" together add 2.
                        result++
                    }
                }
            }
            result
        }
        catch (e: Exception) { return result }
    }

    /**
     * Inspects the CPU information for Intel or AMD vendor ids (typically seen on emulators).
     *
     * @return 1 if an Intel or AMD vendor id is found, 0 otherwise.
     */
    private fun checkCpuInfo(): Int = runCatching {
        // The `return` statements inside runCatching exit checkCpuInfo directly. getOrDefault(0)
        // covers read errors.
        val file = File("/proc/cpuinfo")
        if (!file.exists()) { return 0 }
        return file.bufferedReader().use { reader ->
            reader.lineSequence().any { line ->
                line.contains("GenuineIntel") || line.contains("AuthenticAMD")
            }
        }.let { if (it) 1 else 0 }
    }.getOrDefault(0)

    /**
     * Checks if the device has a valid radio version. Emulators often lack a real radio version.
     *
     * @return 1 if radio version is missing or empty (potentially emulator), 0 otherwise.
     */
    private fun checkRadioVersion(): Int {
        if (Build.getRadioVersion() == null) return 1
        // A null radio version and an empty one are treated the same way, both scoring 1.
        if (Build.getRadioVersion() != null && Build.getRadioVersion().isEmpty()) return 1
        return 0
    }

    /**
     * Looks for QEMU files and files left by NOX Player.
     *
     * @return 1 for each file found; NOX Player files also mark the emulator type.
     */
    private fun checkQemuFiles(): Int {
        var result = 0
        return try {
            // These two paths are absolute. The Nox entries below are relative and resolve against
            // the process working directory.
            if (File("/sys/qemu_trace").exists()) result++
            if (File("/proc/sys/net/ipv4/tcp_syncookies").exists()) result++
            for (f in arrayOf(
                "fstab.nox",
                "init.nox.rc",
                "ueventd.nox.rc",
                "storage/emulated/0/Android/data/com.estrongs.android.pop/recomm/setting.download.tmp.tmp"
            )) {
                // Each file found adds 1 and marks NOX_PLAYER. For example, three Nox files add 3.
                if (File(f).exists()) {
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                    result++
                }
            }
            result
        } catch (ex: java.lang.Exception) {
            ex.bio()
            result
        }
    }

    /**
     * Identifies if Nox Player its responsible for change some identifications behaviour on
     * bootloader
     *
     * @return 1 if NOX Player name as bootloader.
     */
    private fun checkBootloader(): Int =  Build.BOOTLOADER.lowercase(Locale.getDefault()).apply { if (contains("nox")) {
            emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
            return 1
        }
    }.let { 0 }

    /**
     * Identifies if some Wifi connection have the ssid default of emulator.
     *
     * @param context needed to get permission.
     * @return 1 for each match with Emulator Ssid.
     */
    private fun checkWifiSsid(context: Context): Int {
        // Without ACCESS_WIFI_STATE, the check scores 0 without querying Wi-Fi.
        if (MMEUtilities.isPermissionEnabled(context,Manifest.permission.ACCESS_WIFI_STATE)) {
            var result = 0
            return try {
                 val wifiManager =
                    context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager

                val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
                // WifiInfo returns a UTF-8 SSID wrapped in double quotes, so this comparison
                // includes the quotes.
                if (wifiInfo?.ssid == "\"BlueStacks\"") {
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.BLUE_STACKS
                    result++
                }
                // This value is compared without surrounding quotes, so it matches only when the
                // SSID is reported unquoted.
                if (wifiInfo?.ssid == "dream2lte8C85902C224B0000") { //Nox emu
                    emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                    result++
                }
                result
            } catch (ex: java.lang.Exception) {
                ex.bio()
                result
            }

        }
        return 0
    }

    /**
     * Analyzes the build fingerprint for common emulator-related prefixes.
     *
     * @return 1 for each matching prefix.
     */
    private fun checkFingerprint(): Int = Build.FINGERPRINT.let {
        // The three prefixes are tested independently and their points are summed.
        0.run {
            (if (it.startsWith("generic")) 1 else 0) +
            (if (it.startsWith("unknown")) 1 else 0) +
            (if (it.startsWith("chromium")) 1 else 0)
        }
    }

    /**
     * Analyzes the device MODEL to detect emulator presence.
     *
     * @return 1 for each emulator pattern found in the model.
     */
    private fun checkModel(): Int = Build.MODEL.let {
        // Substring tests are case-sensitive, except droid4x, which is lowercased first.
        it.contains("google_sdk").run { if (this) 1 else 0 } +
        it.contains("Emulator").run { if (this) 1 else 0 } +
        (it.contains("Android SDK built for x86") || it.contains("sdk_gphone_x86")
        ).run {
           // Only the SDK-built model names set ANDROID_STUDIO. The other model matches add points
           // without changing the type.
           if (this) { emulatorData?.emulatorType = EmulatorData.EmulatorType.ANDROID_STUDIO; 1 }
            else 0
        } +
        it.contains("Chrome").run { if (this) 1 else 0 } +
        it.lowercase(Locale.getDefault()).contains("droid4x").run { if (this) 1 else 0 }
    }

    /**
     * Checks the manufacturer field for emulator-related keywords.
     *
     * @return 1 for each keyword found in the manufacturer.
     */
    private fun checkManufacturer() = Build.MANUFACTURER.let {
        0.run {
            (if (it.contains("Genymotion")) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.GENYMOTION
                1
            } else 0) +
            (if (it.contains("chromium")) 1 else 0)
        }
    }

    /**
     * Checks the brand name for generic or emulator-related values.
     *
     * @return 1 for each emulator-related value found in the brand.
     */
    private fun checkBrand(): Int = Build.BRAND.let {
        0.run {
            (if (it.contains("chromium")) 1 else 0) +
            (if (it.startsWith("generic")) 1 else 0)
        }
    }

    /**
     * Checks the product name for emulator-related values.
     *
     * @return 1 for each emulator-related value found in the product.
     */
    private fun checkProduct(): Int  =  Build.PRODUCT.let {
           0.run {
             (if (it.contains("arc")) 1 else 0) +
             (if (it.contains("sdk")) 1 else 0) +
             (if (it.contains("google_sdk")) 1 else 0) +
             (if (it.contains("sdk_x86")) 1 else 0) +
             (if (it.contains("vbox86")) 1 else 0) +
             (if (it.lowercase(Locale.getDefault()).contains("nox")) {
                emulatorData?.emulatorType = EmulatorData.EmulatorType.NOX_PLAYER
                1
             } else 0)
            }
        }


    /**
     * Checks if the device name suggests it is generated (typical of emulators).
     *
     * @return 1 if device name starts with "generic", 0 otherwise.
     */
    private fun checkDevice(): Int {
        // This is a case-sensitive prefix test, giving 0 or 1.
        return Build.DEVICE.let { it.startsWith("generic").run { if (this) 1 else 0} }
    }

    /**
     * Returns the cached emulator data, computing the emulator score on the first call.
     *
     * @param application context used by the checks.
     */
    suspend fun getEmulatorData(application: Context): EmulatorData { return coroutineScope {
    synchronized(this@EmulatorDetection) {
    // The data object is assigned before the score is computed, so the checks can record
    // emulatorType into it while they run.
    if (emulatorData == null) {
        emulatorData = EmulatorData()
        // A score of -1 is cached just like a real score, and later calls never recompute it.
        emulatorData?.let { T -> T.emulatorScore = generateEmulatorDetection(application) }
    }
    // emulatorData is never null here, because it was set above on the first call and cached
    // afterwards.
    emulatorData!! } } }
}
