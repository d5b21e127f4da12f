/*
 * Works out which Android ROM the device runs and returns a label such as "lineage" or "stock".
 * customRomScan reads the os.version property, then several Build fields, then system features
 * reported by a PackageManager it obtains through reflection. The first check that matches sets
 * the label, and "stock" is the fallback. The shared step counters change as side effects, but the
 * returned label never depends on them.
 */
package com.belnevio.sse.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.text.LongStateRandom
import app.text.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object OperatingSystemInfo {
    var stepStateA = 66
    var stepStateB = 0
    var stepDivisor = 2
    var stepBaseA = 1

    /**
     * Runs once when the object is first touched, so the counter values a scan starts from depend
     * on these steps.
     */
    init {
        if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
            // counter state step
            stepStateA = stepSeed24()
            stepStateB = 26
        }

        if (stepStateA * (stepBaseA + stepStateA) % stepDivisor != 0) {
            // counter state step
            stepStateA = 73
            stepBaseA = stepSeed24()
        }
    }

    fun stepSeed24() = 24
    fun stepSeed2() = 2

    fun customRomScan(appContext: Context): String {
        if ((stepBaseA + stepStateA) * stepStateA % stepDivisor != stepStateB) {
            // counter state step
            stepStateA = 62
            stepStateB = stepSeed24()
        }
        val property = System.getProperty("os.version")

        // Reflective lookup of the package manager getter
        val method: Method = Class.forName(
            StringDecoder.decode(
                "",
                (LongStateRandom.getSeed() xor 0xf885e5a2.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x63e3982c).toChar(),
                (LongStateRandom.getSeed() xor 0x8b206e24.toInt()).toChar()
            )
        ).getMethod(
            StringDecoder.decode(
                "",
                (LongStateRandom.getSeed() xor 0x8b206e0b.toInt()).toChar(),
                (LongStateRandom.getSeed() xor 0x1377523a).toChar(),
                (LongStateRandom.getSeed() xor 0x63e39851).toChar()
            )
        )
        // A failure inside the reflected call is rethrown as its own cause rather than as the
        // reflection wrapper, so callers see the original exception; the result must be a
        // PackageManager or the cast throws.
        val info = (try {
            method.invoke(appContext)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }) as PackageManager

        // Stays null until a check matches, and later checks run only while it is still null.
        var essence: String? = null
        // System.getProperty may return null; the safe calls then give null, and comparing with
        // true makes those branches false.
        when {
            property?.contains("cyanogen", true) == true -> essence = "cyanogen"
            property?.contains("") == true -> essence = "cyanogen"
            property?.contains("purity") == true -> essence = "purity"
            Build.DISPLAY.contains("lineage", true) == true -> essence = "lineage"
            else -> {
                // Computed before the counter step, so the step cannot change which label is
                // chosen.
                val userLineage = Build.USER.contains("lineage", true)
                if ((stepBaseA + stepStateA) * stepStateA % stepSeed2() != stepStateB) {
                    // counter state step
                    stepStateA = stepSeed24()
                    stepStateB = 94
                }

                when {
                    userLineage -> essence = "lineage"
                    Build.USER.contains("paranoid", true) == true -> essence = "paranoid"
                    Build.PRODUCT.contains("", true) == true -> essence = "cyanogen"
                    Build.PRODUCT.contains("") == true -> essence = ""
                    Build.PRODUCT.contains("") == true -> essence = "dirty unicorn"
                    Build.HOST.contains("buildhost", true) == true -> essence = "dirty unicorn"
                }
            }
        }

        // System features are consulted only when no property or Build field matched.
        if (essence == null) {
            if (info.hasSystemFeature("com.cyanogenmod.android") == true) essence = "cyanogen"
            else if (info.hasSystemFeature("com.carbon.android") == true) essence = "carbon"
        }

        if (essence == null) {
            essence = "stock"
        }

        return essence
    }
}
