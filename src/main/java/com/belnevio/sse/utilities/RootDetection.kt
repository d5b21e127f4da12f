/*
 * Decides whether the device looks rooted and builds a RootLog that describes it.
 * getRootDetectionLog reads the root signature JSON from MMECore storage and splits its first
 * three entries into suspect file names, root-hider package names and related package names, then
 * checks which of those packages have a launchable activity. detectRoot looks for the suspect
 * names under each PATH directory and can also run recently modified files to scan their first
 * lines, while rootStatus runs shell queries; the package results then override that status. Parse
 * failures surface as a corrupt signature file, and detection failures as COMPROMISED.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import app.text.LongStateRandom
import app.text.StringDecoder
import com.belnevio.InMobileException
import com.belnevio.RootLog
import com.belnevio.sse.core.MMECore
import java.io.BufferedReader
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

object RootDetection {

    private const val sdkVersion: String = "5.0.1"

    /**
     * Same value as sdkVersion; RootLog receives this one first and sdkVersion second.
     */
    const val rootSDKVersion: String = "5.0.1"

    private const val sigFileVersionKey: String = "rootSigListVersion"

    /**
     * Read once, blocking, when the object is first initialised, so getSigFileVersion does not see
     * later changes to the stored value; a missing value becomes an empty string.
     */
    private val sigFileVersion: String =
        runBlocking { MMECore.getInstance().storage.getPlainText(sigFileVersionKey) ?: "" }

    /**
     * Used to get the version of the signature file used by the root detection.
     */
    fun getSigFileVersion(): String {

        return sigFileVersion
    }

    /**
     * Throws MISSING_ROOT_SIGNATURES (25256) when no signature text is stored, and SIGFILE_CORRUPT
     * (25257) for any other failure outside the inner catches; detection failures do not throw but
     * yield COMPROMISED.
     */
    @Throws(InMobileException::class)
    suspend fun getRootDetectionLog(detectHiddenBinaries: Boolean): RootLog {

        // Read before the try, so a missing or empty signature file escapes with its own code
        // instead of being turned into SIGFILE_CORRUPT.
        val signatureText = signatureFile

        try {
            val json = JSONObject(signatureText)
            val rootArr = json.getJSONArray("entry")

            val rootList = mutableSetOf<String>()
            val appsList = mutableSetOf<String>()
            // Each element of entry 0's array is an object whose key names are the signatures; the
            // values are never read.
            val paths = rootArr.getJSONObject(0).getJSONArray("")

            for (path in paths.jsonObjects.flatMap { it.names().asStringSequence() }) {
                // Names starting with a slash are later joined onto every PATH directory, so the
                // root itself, names beginning with a double slash and names of 32 or more
                // characters are dropped; anything else counts as a package name.
                if (path.startsWith("/")) {
                    if (path != "/" && !path.startsWith("//") && path.length < 32) {
                        rootList.add(path)
                    }
                } else {
                    appsList.add(path)
                }
            }

            // Entry 1 must carry "hiders" and entry 2 "related_apps"; a missing key or entry
            // throws and is reported as a corrupt file.
            val hiderAppsList: Set<String> = rootArr.getJSONObject(1)
                .getJSONArray("hiders").jsonObjects
                .flatMap { it.names().asStringSequence() }
                .toSet()

            appsList.addAll(rootArr.getJSONObject(2)
                .getJSONArray("related_apps").jsonObjects
                .flatMap { it.names().asStringSequence() }
                .toSet())

            // The built-in names are used only when no slash-prefixed signature survived the
            // filter above.
            if (rootList.isEmpty()) {
                rootList.addAll(
                    listOf(
                        "",
                        "daemonsu",
                        "amphoras",
                        "sugote",
                        "",
                        "suhappy",
                        "supolicy"
                    )
                )
            }

            // If either package lookup throws, the installed list becomes null, so
            // ROOT_APPLICATIONS_INSTALLED cannot be chosen and the log's list is empty; the
            // cloaker list also stays null if the failure came before it was assigned.
            var installedRootsFromRootAppsList: MutableList<String>? = null
            var installedCloakersList: List<String>? = null
            try {
                installedRootsFromRootAppsList = getInstalledPackageNames(appsList)
                val installedCloakers = getInstalledPackageNames(hiderAppsList)
                // Hider packages are merged into the installed list, so it holds both kinds of
                // match.
                installedRootsFromRootAppsList.addAll(installedCloakers)
                installedCloakersList = installedCloakers
            } catch (e: Exception) {
                installedRootsFromRootAppsList = null
            }

            var rootStatus: String
            var reasonCode: String
            try {
                val isRootDetected = detectRoot(detectHiddenBinaries, rootList)

                // The shell result is only a default that the branches below overwrite. For
                // example, a cloaker found by the shell query with isRootDetected true becomes
                // DEVICE_ROOTED here. The default survives only when no branch matches.
                rootStatus = this.rootStatus(isRootDetected)

                when {
                    isRootDetected && !installedCloakersList.isNullOrEmpty() -> {
                        rootStatus = "DEVICE_ROOTED_WITH_CLOAK"
                    }
                    isRootDetected -> {
                        rootStatus = "DEVICE_ROOTED"
                    }
                    !installedCloakersList.isNullOrEmpty() -> {
                        rootStatus = "ROOT_CLOAKER_DETECTED"
                    }
                    // The installed list includes any hider packages, so this branch is reached
                    // only when no hider was found and a related or root package was.
                    !installedRootsFromRootAppsList.isNullOrEmpty() -> {
                        rootStatus = "ROOT_APPLICATIONS_INSTALLED"
                    }
                }
                reasonCode = "NO_ERROR"
            } catch (e: Exception) {
                rootStatus = "COMPROMISED"
                // The reason depends on the exception message being exactly TAMPER_DETECTED; any
                // other failure counts as an internal error.
                reasonCode =
                    if ("TAMPER_DETECTED" == e.localizedMessage) {
                        "TAMPER_DETECTED"
                    } else {
                        "INTERNAL_ERROR"
                    }
            }
            // The signature version is read from storage again here, with an empty default, rather
            // than taken from the cached field.
            val rootLog: RootLog = RootLog(
                rootSDKVersion,
                sdkVersion,
                MMECore.getInstance().storage.getPlainText(sigFileVersionKey, "")
            )

            rootLog.rootStatus = rootStatus
            rootLog.rootReasonCode = reasonCode
            // A failed package lookup is reported as an empty list.
            rootLog.rootList = installedRootsFromRootAppsList?.toList() ?: emptyList()
            return rootLog
        } catch (e: Exception) {
            // Replaces every exception from parsing or building the log, including
            // InMobileException, and discards the original.
            throw InMobileException("SIGFILE_CORRUPT", "25257", "Root signature file is corrupt")
        }
    }

    /**
     * Lazy view; getJSONObject throws on a non-object element, which getRootDetectionLog reports
     * as a corrupt file.
     */
    private val JSONArray.jsonObjects: Sequence<JSONObject>
        get() = sequence {
            for (i in 0 until length()) {
                yield(getJSONObject(i))
            }
        }

    /**
     * A null array, as names() returns for an object with no keys, yields an empty sequence.
     */
    private fun JSONArray?.asStringSequence(): Sequence<String> =
        this?.let { array ->
            sequence {
                for (i in 0 until array.length()) {
                    yield(array.getString(i))
                }
            }
        } ?: sequenceOf()

    /**
     * Read from storage on each access; null and empty text both throw code 25256.
     */
    private val signatureFile: String
        get() = MMECore.getInstance().storage.getSigfile("rootSigList")
            ?.takeUnless { it.isEmpty() }
            ?: throw InMobileException(
                "MISSING_ROOT_SIGNATURES",
                "25256",
                "Root signature file is null or empty"
            )

    // Runs the command and hands its output to the reader function; failures are ignored
    private suspend inline fun runCommandWithTimeout(
        commandsList: Array<String>,
        timeout: Long = 50,
        crossinline function: BufferedReader.() -> Unit
    ) {
        // runCatching swallows every failure, including the timeout, so callers only see what the
        // reader wrote before it stopped, or their initial value.
        runCatching {
            coroutineScope {
                // If the command cannot be started, exec throws here and the failure is swallowed
                // like any other.
                val process = Runtime.getRuntime().exec(commandsList)
                try {
                    // The read blocks without suspending, so it runs apart and the timeout stops the
                    // wait for it; destroying the process then ends the read.
                    val reading = async(Dispatchers.IO) {
                        process.inputStream.bufferedReader().use { it.function() }
                    }
                    // The default limit is 50 ms for the whole read.
                    withTimeout(timeout) {
                        reading.await()
                    }
                } finally {
                    // Runs on success, timeout and failure alike, so no started process is left
                    // running.
                    process.destroy()
                }
            }
        }
    }

    private suspend inline fun runCommand(commandsList: Array<String>): String {
        var output = ""
        // Only the first line is kept; the result stays empty if the command fails, prints nothing
        // or times out.
        runCommandWithTimeout(commandsList) { output = readLine() ?: "" }
        return output
    }

    private suspend fun detectRoot(detectHiddenBinaries: Boolean, rootList: Collection<String>): Boolean {
        // Exact comparison, so a tags value listing other tags as well does not match here.
        if (Build.TAGS == "test-keys" || Build.TAGS == "dev-keys") {
            return true
        }

        // The environment lookup is resolved reflectively through encoded names
        val getenvMethod: Method = Class.forName(
            StringDecoder.decryptTriple(
                "",
                (LongStateRandom.getSeed() xor 0x63e398c1).toChar(),
                (LongStateRandom.getSeed() xor 0xf885e590.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x1377524c).toChar()
            )
        ).getMethod(
            StringDecoder.decryptPair(
                "",
                (LongStateRandom.getSeed() xor 0xf885e520.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0xf885e5ac.toInt()).toChar()
            ),
            Class.forName(
                StringDecoder.decryptPair(
                    "",
                    (LongStateRandom.getSeed() xor 0x8b206e76.toInt()).toChar(),
                    (LongStateRandom.getSeed() xor 0x8b206e29.toInt()).toChar()
                )
            )
        )
        // The reflective call is unwrapped so the real exception reaches getRootDetectionLog and
        // yields COMPROMISED.
        val pathValue = (try {
            getenvMethod.invoke(null, "PATH")
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as String?

        val envPath: List<String> = pathValue
            ?.takeIf { env -> env.isNotBlank() }
            ?.split(":")
            ?.plus(listOf("/data/local", "/"))
            ?: listOf(
                "/system/xbin",
                "/system/bin",
                "/sbin",
                "/vendor/bin",
                "/vendor/xbin",
                "/system/sbin",
                "",
                "/data/local",
                "/"
            )

        // PATH is split on colons with /data/local and / appended; a blank or missing PATH uses
        // the fixed list instead. For example, "/sbin:/system/bin" gives /sbin, /system/bin,
        // /data/local, /. The sequence is lazy, so the reflective filter runs again each time it
        // is iterated, here and in the hidden-binary loop.
        val envFiles: Sequence<File> = envPath
            .asSequence()
            .distinct()
            .map { File(it) }
            .filter { file ->
                val method: Method = Class.forName(
                    StringDecoder.decryptPair(
                        "",
                        (LongStateRandom.getSeed() xor 0x8b206e60.toInt()).toChar(),
                        (LongStateRandom.getSeed() xor 0xf885e5a1.toInt()).toChar()
                    )
                ).getMethod(
                    StringDecoder.decryptTriple(
                        "",
                        (LongStateRandom.getSeed() xor 0x8b206ebf.toInt()).toChar(),
                        (LongStateRandom.getSeed() xor 0x63e398a2).toChar(),
                        (LongStateRandom.getSeed() xor 0x8b206e21.toInt()).toChar()
                    )
                )
                val result = try {
                    method.invoke(file)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Only entries for which the reflective no-argument method returns true are kept.
                result as Boolean
            }

        // Stops at the first directory that contains any suspect name.
        val isRootInPath = envFiles.any { file ->
            rootList.any { suspectRoot ->
                with(File(file, suspectRoot)) {
                    val effect = exists()
                    effect
                }
            }

        }

        if (isRootInPath) return true

        // File.lastModified returns 0 when /system/bin/ls is missing, and then every file with a
        // known timestamp counts as newer.
        if (detectHiddenBinaries) {
            val lsFile = File("/system/bin/ls")
            val lsFileLastModified = lsFile.lastModified()

            for (dir in envFiles) {
                // listFiles gives null for an entry that cannot be listed, which skips that entry.
                val suspectRootFiles = dir.listFiles()
                    ?.asSequence()
                    ?.filter(File::isFile)
                    ?.filterNot { file: File ->
                        file.name.contains("qcamera") ||
                                file.name.contains("qmiproxy") ||
                                file.name.contains("wifitest") ||
                                file.name.contains("app_process")
                    }
                    ?.filter { file ->
                        file.lastModified() > lsFileLastModified
                    }
                    ?: continue

                // Each candidate is run with one argument, and at most three lines of its output
                // are checked within the timeout; a match returns true at once.
                for (file in suspectRootFiles) {
                    val output = runCommandForHead(arrayOf(file.path, ""), 3)
                    if ("" in output || "SuperSU" in output) return true
                }
            }
        }

        return false
    }

    /**
     * Joins at most lineCount lines with newlines; the result stays empty on failure or timeout.
     */
    private suspend inline fun runCommandForHead(commandsList: Array<String>, lineCount: Int): String {
        var headLines = ""
        runCommandWithTimeout(commandsList) {
            headLines = lineSequence().take(lineCount).joinToString("\n")
        }
        return headLines
    }

    /**
     * A cloaker takes precedence over every other result, and the property check applies only when
     * no cloaker is found.
     */
    private suspend fun rootStatus(isRootDetected: Boolean): String {
        // Detect if root cloaker is present
        val supolicyLoaded = runCommand(arrayOf("getprop", "supolicy.loaded"))
        var hasRootCloaker = File("sbin/supersu/suhide/suhide").exists()
        if (!hasRootCloaker) {
            // Only the first output line is read, and it must equal that single package name
            // exactly.
            hasRootCloaker = runCommand(arrayOf("", "list", "packages", "", "suhide")) == "eu.chainfire.suhide"
        }
        if (hasRootCloaker) {
            return "DEVICE_ROOTED_WITH_CLOAK"
        }
        // The property counts only when its first output line is exactly 1.
        if (supolicyLoaded == "1" || isRootDetected) {
            return "DEVICE_ROOTED"
        }
        return "DEVICE_NOT_ROOTED"
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun getInstalledPackageNames(packages: Set<String>): MutableList<String> {
        val appContext: Context = MMECore.getInstance().appContext
        // The package manager is obtained reflectively through encoded names
        val getPackageManagerMethod: Method = Class.forName(
            StringDecoder.decryptPair(
                "",
                (LongStateRandom.getSeed() xor 0x8b206e87.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x13775249).toChar()
            )
        ).getMethod(
            StringDecoder.decryptTriple(
                "",
                (LongStateRandom.getSeed() xor 0x13775299).toChar(),
                (LongStateRandom.getSeed() xor 0xf885e530.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x1377524d).toChar()
            )
        )
        // Unwrapped like the PATH lookup, so a failure here makes the caller treat the package
        // lists as unavailable.
        val packageManager: PackageManager = (try {
            getPackageManagerMethod.invoke(appContext)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as PackageManager
        return packages
            .map { packageManager.getLaunchIntentForPackage(it) }
            .filterNotNull()
            .mapNotNullTo(ArrayList<String>()) { intent: Intent ->
                val flag: Int = PackageManager.MATCH_DEFAULT_ONLY
                // API 33 and above take the flags as a ResolveInfoFlags object; older releases use
                // the int overload.
                val activities: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(flag.toLong())
                    )
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.queryIntentActivities(intent, flag)
                }
                if (activities.isNotEmpty()) {
                    // Reports the package that owns the first resolved activity.
                    activities[0].activityInfo.applicationInfo.packageName
                } else {
                    null
                }
            }
    }
}
