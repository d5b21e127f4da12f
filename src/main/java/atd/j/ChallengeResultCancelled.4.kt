package atd.j

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.b.getSDKEphemeralPublicKey
import atd.bb.DeviceParameterResultFailure
import atd.bb.boximpl
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.onOptionsItemSelected
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import java.lang.reflect.Method

// Factory methods that each build a parameter object, plus a character-decoding helper.
class ChallengeResultCancelled {

    companion object {

        // Counters stepped by the decoding helper.
        private var keyLoopCounter = 0

        private var charLoopCounter = 0

        // Counters stepped on each factory call; their parity picks the guard branches.
        private var primaryCounter = 0

        private var secondaryCounter = 0

        private var charTable: CharArray? = null

        /**
         * Combined into every decoded char, so it must hold the same value at decode time as when
         * the table was built.
         */
        private var longKey = 0L

        private fun errorMessageParams(application: Application): AuthenticationRequestParameters {
            return atd.u.AuthenticationRequestParameters(application).apply {
                // The step result is kept modulo 128, so secondaryCounter stays in 0..127; the
                // parity check throws when step is even, after the object is already built.
                val step = primaryCounter + 13
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun expandableInfoParams(application: Application): AuthenticationRequestParameters {
            val params = arrayOf<Any?>(application)
            val sdkRef = constructorimpl.getSDKReferenceNumber()
            val branchId: Int = onOptionsItemSelected.AuthenticationRequestParameters()
            // The two large constants are passed together with the collected values and appear to
            // cancel in sum; the returned object is cast, so a mismatched result type fails here
            // with ClassCastException.
            return getSDKReferenceNumber(
                DeviceParameterResultFailure.AuthenticationRequestParameters(),
                onOptionsItemSelected.AuthenticationRequestParameters(),
                1613043314,
                params,
                sdkRef,
                branchId,
                -1613043312
            ) as AuthenticationRequestParameters
        }

        private fun initializeResultParams(): AuthenticationRequestParameters {
            return atd.m.getSDKReferenceNumber().apply {
                // Throws when step is odd; for example secondaryCounter 0 gives step 93, which is
                // odd, so this call throws.
                val step = secondaryCounter + 93
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun initializeFailureParams(application: Application): AuthenticationRequestParameters {
            return atd.u.getMessageVersion(application).apply {
                // Throws when step is odd; starting from 0 this gives 77, which throws.
                val step = secondaryCounter + 77
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun initializeResultKtParams(application: Application): AuthenticationRequestParameters {
            return atd.u.getTransactionID(application).apply {
                // Updates only the counter and never throws, so the built object is always
                // returned.
                secondaryCounter = (primaryCounter + 73) % 128
            }
        }

        private fun initializeSuccessParams(): AuthenticationRequestParameters {
            return atd.m.getSDKAppID().apply {
                val step = secondaryCounter + 25
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun labelParams(application: Application): AuthenticationRequestParameters {
            return atd.x.AuthenticationRequestParameters(application).apply {
                // Throws on an even step; primaryCounter 1 gives step 2 and throws.
                val step = primaryCounter + 1
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun progressParams(application: Application): AuthenticationRequestParameters {
            val params = arrayOf<Any?>(application)
            val sdkRef = constructorimpl.getSDKReferenceNumber()
            val sdkTransactionId = requireNonLessThan.getSDKTransactionID()
            // Same dispatch shape as expandableInfoParams, with the device-data value and the
            // transaction id as the two extra arguments.
            return getSDKReferenceNumber(
                equalsimpl.getDeviceData(),
                onOptionsItemSelected.AuthenticationRequestParameters(),
                650881400,
                params,
                sdkRef,
                sdkTransactionId,
                -650881383
            ) as AuthenticationRequestParameters
        }

        private fun protocolErrorParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.getSDKReferenceNumber(application).apply {
                // 109 added modulo 128: primaryCounter 30 yields 11.
                secondaryCounter = (primaryCounter + 109) % 128
            }
        }

        private fun runtimeErrorParams(application: Application): AuthenticationRequestParameters {
            return atd.u.getAdditionalDetails(application).apply {
                secondaryCounter = (primaryCounter + 113) % 128
            }
        }

        private fun screenParams(application: Application): AuthenticationRequestParameters {
            return atd.x.ChallengeResultCompleted(application).apply {
                primaryCounter = (secondaryCounter + 109) % 128
            }
        }

        private fun selectionParams(application: Application): AuthenticationRequestParameters {
            return atd.x.ChallengeResultTimeout(application).apply {
                // Throws ArithmeticException when step is odd; secondaryCounter 1 gives 108, which
                // passes.
                val step = secondaryCounter + 107
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun textBoxParams(application: Application): AuthenticationRequestParameters {
            return atd.x.ChallengeResultKt(application).apply {
                secondaryCounter = (primaryCounter + 27) % 128
            }
        }

        private fun threeDS2Params(application: Application): AuthenticationRequestParameters {
            return atd.ab.getTransactionStatus(application).apply {
                // Throws on an even step; primaryCounter 1 gives 112 and throws.
                val step = primaryCounter + 111
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun toolbarParams(application: Application): AuthenticationRequestParameters {
            return atd.x.completed(application).apply {
                secondaryCounter = (primaryCounter + 115) % 128
            }
        }

        private fun transactionParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.ChallengeResultCancelled(application).apply {
                // Throws NullPointerException on an odd step; secondaryCounter 1 gives 46, which
                // passes.
                val step = secondaryCounter + 45
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun transactionResultParams(application: Application): AuthenticationRequestParameters {
            val params = arrayOf<Any?>(application)
            val sdkRef = unboximpl.getSDKReferenceNumber()
            val deviceData = equalsimpl.getDeviceData()
            // Dispatch arguments are gathered before the call so each getter runs once, in this
            // order.
            return getSDKReferenceNumber(
                constructorimpl.getSDKReferenceNumber(),
                unregisterForContextMenu.getSDKReferenceNumber(),
                1005559720,
                params,
                sdkRef,
                deviceData,
                -1005559700
            ) as AuthenticationRequestParameters
        }

        private fun transactionFailureParams(application: Application): AuthenticationRequestParameters {
            return atd.k.getDeviceData(application).apply {
                primaryCounter = (secondaryCounter + 47) % 128
            }
        }

        private fun transactionResultKtParams(application: Application): AuthenticationRequestParameters {
            return atd.w.AuthenticationRequestParameters(application).apply {
                primaryCounter = (secondaryCounter + 77) % 128
            }
        }

        private fun transactionSuccessParams(application: Application): AuthenticationRequestParameters {
            val params = arrayOf<Any?>(application)
            val deviceData = boximpl.getDeviceData()
            val sdkRef = unboximpl.getSDKReferenceNumber()
            // Here the device-data value precedes the reference number, unlike
            // transactionResultParams; argument order is part of the dispatch contract.
            return getSDKReferenceNumber(
                setAccessibilityDataSensitive.getSDKReferenceNumber(),
                constructorimpl.getSDKReferenceNumber(),
                1484741961,
                params,
                deviceData,
                sdkRef,
                -1484741932
            ) as AuthenticationRequestParameters
        }

        private fun uiParams(application: Application): AuthenticationRequestParameters {
            return atd.x.timedout(application).apply {
                // Throws when step is even; primaryCounter 0 gives 87, which passes.
                val step = primaryCounter + 87
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun warningParams(application: Application): AuthenticationRequestParameters {
            return atd.k.getSDKAppID(application).apply {
                // Throws when step is odd; secondaryCounter 1 gives 30, which passes.
                val step = secondaryCounter + 29
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun warningSeverityParams(application: Application): AuthenticationRequestParameters {
            val params = arrayOf<Any?>(application)
            // The transaction id is read twice; both reads are passed, so the getter is evaluated
            // two separate times.
            val sdkTransactionId = requireNonLessThan.getSDKTransactionID()
            val sdkTransactionIdAgain = requireNonLessThan.getSDKTransactionID()
            // The third and seventh arguments are exact negatives of each other, summing to zero.
            return getSDKReferenceNumber(
                requireNonNull.getSDKReferenceNumber(),
                constructorimpl.getSDKReferenceNumber(),
                -655913570,
                params,
                sdkTransactionId,
                sdkTransactionIdAgain,
                655913570
            ) as AuthenticationRequestParameters
        }

        // Decodes [length] chars of charTable starting at [offset] with [key] and stores the
        // resulting string in out[0]; the helper methods are resolved reflectively on first use.
        private fun decodeChars(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val counter = atd.bc.getMessageVersion()
            val decoded = LongArray(length)
            try {
                // The loop index lives in a shared counter object instead of a local so the
                // reflective advance helper can step it.
                counter.AuthenticationRequestParameters = 0
                while (true) {
                    val index = counter.AuthenticationRequestParameters
                    // A length of zero skips both loops and stores an empty string in out[0].
                    if (index >= length) {
                        break
                    }
                    keyLoopCounter = (charLoopCounter + 41) % 128
                    // Throws NullPointerException if charTable has not been set; offset + index
                    // must stay inside the table.
                    val encoded = charTable!![offset + index]
                    val charArgs = arrayOf<Any?>(encoded.code)
                    // Each helper Method is fetched from a cache by a fixed id and is looked up
                    // only when the cache returns null, so later iterations reuse the first
                    // lookup.
                    var toLongMethod: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(453679039)
                    if (toLongMethod == null) {
                        // With a zero spec, makeMeasureSpec returns 0, so lookupCount here is 37.
                        val lookupCount = View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                        val lookupChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val lookupBase = 2563 - (ViewConfiguration.getTouchSlop() shr 8)
                        toLongMethod = getSDKEphemeralPublicKey.getSDKTransactionID(
                            lookupCount, lookupChar, lookupBase, 336445336, false,
                            decodeString(0, 1, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The looked-up method takes one Int and returns a Long; its result is the
                    // widened code of the current char, which the mix step below consumes.
                    val charValue = (toLongMethod as Method).invoke(null, *charArgs) as Long

                    val mixArgs = arrayOf<Any?>(charValue, index.toLong(), longKey, key.code)
                    var mixMethod: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1137748113)
                    if (mixMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The sign of the zoom timeout is folded to -1, 0 or 1; for a positive
                        // timeout this gives 17 - 1 = 16.
                        val lookupCount = 17 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val lookupChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        // keyCodeFromString("") yields 0 (KEYCODE_UNKNOWN) on current platforms,
                        // giving 2029.
                        val lookupBase = KeyEvent.keyCodeFromString("") + 2029
                        mixMethod = getSDKEphemeralPublicKey.getSDKTransactionID(
                            lookupCount, lookupChar, lookupBase, -1289191608, false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each decoded value depends on the char, its position, longKey and the
                    // caller's key, so reordering charTable entries or changing longKey changes
                    // every output char.
                    decoded[index] = (mixMethod as Method).invoke(null, *mixArgs) as Long

                    // The counter object is passed twice to the advance helper; the loop only ends
                    // because this call moves the counter's value forward, so skipping it loops
                    // forever.
                    val advanceArgs = arrayOf<Any?>(counter, counter)
                    var advanceMethod: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1493382743)
                    if (advanceMethod == null) {
                        // getGidForName("") returns -1 when no group matches, which would make
                        // lookupCount 26.
                        val lookupCount = 25 - android.os.Process.getGidForName("")
                        // Color.green(0) is 0, so lookupChar is the zero char.
                        val lookupChar = Color.green(0).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // Thread CPU time is not below -1, so the folded sign is 1 and lookupBase
                        // becomes 2134.
                        val lookupBase = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2133
                        advanceMethod = getSDKEphemeralPublicKey.getSDKTransactionID(
                            lookupCount, lookupChar, lookupBase, -1443110514, false,
                            decodeString(0, 7, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }

                // A second pass narrows each Long to a Char after all values are computed, which
                // keeps the mix step free of Char truncation; only the low 16 bits of each value
                // survive.
                val chars = CharArray(length)
                // The shared counter must be reset because the first loop left it at length;
                // without this the second loop would exit at once and out[0] would hold an empty
                // string.
                counter.AuthenticationRequestParameters = 0
                while (true) {
                    val index = counter.AuthenticationRequestParameters
                    if (index >= length) {
                        break
                    }
                    charLoopCounter = (keyLoopCounter + 21) % 128
                    chars[index] = decoded[index].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(counter, counter)
                    var advanceMethod: Any? = getSDKEphemeralPublicKey.getSDKTransactionID(-1493382743)
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Elapsed time since boot is positive, so this folds to 1 and lookupCount
                        // becomes 26.
                        val lookupCount = 27 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // The packed position for group 0 is compared only by sign, giving a char
                        // of 0, 1 or the wrapped value of -1.
                        val lookupChar = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        // Color.red(0) is 0, so lookupBase is 2134, matching the first loop's
                        // advance lookup.
                        val lookupBase = Color.red(0) + 2134
                        advanceMethod = getSDKEphemeralPublicKey.getSDKTransactionID(
                            lookupCount, lookupChar, lookupBase, -1443110514, false,
                            decodeString(0, 7, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause surfaces the helper's own exception, and falls back to the Throwable
                // itself when there is no cause.
                throw e.cause ?: e
            }
        }

        private fun cancelledParams(): AuthenticationRequestParameters {
            return atd.l.ChallengeResultCompleted().apply {
                // Throws when step is even; primaryCounter 1 gives 72 and throws.
                val step = primaryCounter + 71
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun cleanupParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.getSDKEphemeralPublicKey(application).apply {
                // Throws on an even step; primaryCounter 0 gives 33, which passes.
                val step = primaryCounter + 33
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun closeParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.ChallengeResultCompleted(application).apply {
                primaryCounter = (secondaryCounter + 57) % 128
            }
        }

        /**
         * Takes its Application from args[0]; an empty array throws ArrayIndexOutOfBoundsException
         * and a wrong type throws ClassCastException.
         */
        private fun completedFromArgs(args: Array<Any?>): Any? =
            (atd.w.getSDKReferenceNumber(args[0] as Application)).also {
                val step = primaryCounter + 93
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

        private fun createTransactionParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.getSDKAppID(application).apply {
                secondaryCounter = (primaryCounter + 101) % 128
            }
        }

        private fun describeParams(application: Application): AuthenticationRequestParameters {
            return atd.x.cancelled(application).apply {
                secondaryCounter = (primaryCounter + 71) % 128
            }
        }

        private fun doChallengeParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.getSDKTransactionID(application).apply {
                // Throws on an even step; primaryCounter 1 gives 22 and throws.
                val step = primaryCounter + 21
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun dataParams(): AuthenticationRequestParameters {
            return atd.m.getDeviceData().apply {
                // Throws on an even step; primaryCounter 0 gives 119, which passes.
                val step = primaryCounter + 119
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }
}
