package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.unregisterForContextMenu

/**
 * Each parameter key is decoded from the shared encoded table, then handed with a provider lambda
 * to the dispatcher. The constructor's collection is kept for use by the collector.
 */
class ChallengeResultCancelled(private val restrictedParameters: Collection<String>) {
    companion object {
        /**
         * Both counters start at 0 and are never reassigned in this file, so the parity checks
         * below always see the same inputs.
         */
        private var flowSeed: Int = 0
        private var flowState: Int = 0
        /**
         * This must be initialised before registerParameterProviders runs. Reading a lateinit var
         * too early throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedKeys: CharArray

        // Each key is decoded, then passed with its provider to the dispatcher.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun registerParameterProviders(args: Array<Any?>): Any? {
            // Each 4-slot call array follows one layout: [0] collector, [1] result map, [2]
            // interned key, [3] provider lambda. The dispatcher receives the array as a whole.
            val keyCall56 = arrayOfNulls<Any>(4)
            val keyCall52 = arrayOfNulls<Any>(4)
            val keyCall48 = arrayOfNulls<Any>(4)
            val keyCall44 = arrayOfNulls<Any>(4)
            val keyCall40 = arrayOfNulls<Any>(4)
            val keyCall36 = arrayOfNulls<Any>(4)
            val keyCall32 = arrayOfNulls<Any>(4)
            val keyCall28 = arrayOfNulls<Any>(4)
            val keyCall24 = arrayOfNulls<Any>(4)
            val keyCall20 = arrayOfNulls<Any>(4)
            val keyCall16 = arrayOfNulls<Any>(4)
            val keyCall12 = arrayOfNulls<Any>(4)
            val keyCall8 = arrayOfNulls<Any>(4)
            val keyCall4 = arrayOfNulls<Any>(4)
            val keyCall0 = arrayOfNulls<Any>(4)
            // The args layout is fixed by the caller: [0] collector, [1] result map, [2]
            // application. A different order fails the casts with ClassCastException.
            val collector = args[0] as ChallengeResultCancelled
            keyCall0[0] = collector
            val map = args[1] as Map<String, DeviceParameterResult>
            keyCall0[1] = map
            val application = args[2] as Application
            // flowState is only written, never read, in this method. The % 128 keeps it within
            // 0..127.
            flowState = (flowSeed + 7) % 128
            val keyOffset0 = KeyEvent.getMaxKeyCode() shr 16
            val keyLength0 = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
            val maxVolume = AudioTrack.getMaxVolume()
            // The nested ifs reduce the value to its sign: -1, 0 or 1. The key seed therefore
            // moves by at most one from the constant, and the same pattern recurs below.
            val keySeed0 = (7865 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val decodedKey0 = arrayOfNulls<Any>(1)
            // decodeString writes its result into slot 0 of the one-element array. It returns
            // nothing, so the slot is read right after.
            decodeString(keyOffset0, keyLength0, keySeed0, decodedKey0)
            // Interning lets equal keys share one String instance wherever the dispatcher or map
            // compares them.
            keyCall0[2] = (decodedKey0[0] as String).intern()
            // The provider is a lambda, so the parameter is computed only if and when the
            // dispatcher invokes it, not here.
            keyCall0[3] = { parameterForKey0() }
            // The next call array's collector and map are filled before the current dispatch. Its
            // key and provider are set only after this dispatch returns.
            keyCall4[0] = collector
            keyCall4[1] = map
            val dispatchCheck0 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey0 = unregisterForContextMenu.getSDKReferenceNumber()
            // Every dispatch passes the same two integer constants and a fresh
            // AuthenticationRequestParameters instance. Only the call array and the two fetched
            // values change between calls.
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall0, dispatchCheck0,
                dispatchKey0, -1295781264)
            // Key offsets rise in steps of four (0, 4, 8, … 56) beside the call-array names. Each
            // offset combines a platform value with the base, so keep the arithmetic exactly as
            // written when editing.
            val keyOffset4 = Color.green(0) + 4
            val uptimeMillis = SystemClock.uptimeMillis()
            // The clock is reduced to its sign, so only whether the value is negative, zero or
            // positive affects the key length.
            val keyLength4 = 5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val complexToFloat = TypedValue.complexToFloat(0)
            val keySeed4 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val decodedKey4 = arrayOfNulls<Any>(1)
            decodeString(keyOffset4, keyLength4, keySeed4, decodedKey4)
            keyCall4[2] = (decodedKey4[0] as String).intern()
            keyCall4[3] = { parameterForKey4() }
            keyCall8[0] = collector
            keyCall8[1] = map
            val dispatchCheck4 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey4 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall4, dispatchCheck4,
                dispatchKey4, -1295781264)
            val keyOffset8 = View.MeasureSpec.getSize(0) + 8
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val keyLength8 = 5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val keySeed8 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val decodedKey8 = arrayOfNulls<Any>(1)
            decodeString(keyOffset8, keyLength8, keySeed8, decodedKey8)
            keyCall8[2] = (decodedKey8[0] as String).intern()
            keyCall8[3] = { parameterForKey8() }
            keyCall12[0] = collector
            keyCall12[1] = map
            val dispatchCheck8 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey8 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall8, dispatchCheck8,
                dispatchKey8, -1295781264)
            val keyOffset12 = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val keyLength12 = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val length = PointF.length(0.0f, 0.0f)
            val keySeed12 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val decodedKey12 = arrayOfNulls<Any>(1)
            decodeString(keyOffset12, keyLength12, keySeed12, decodedKey12)
            keyCall12[2] = (decodedKey12[0] as String).intern()
            keyCall12[3] = { parameterForKey12() }
            keyCall16[0] = collector
            keyCall16[1] = map
            val dispatchCheck12 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey12 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall12, dispatchCheck12,
                dispatchKey12, -1295781264)
            val keyOffset16 = View.combineMeasuredStates(0, 0) + 16
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // This comparison is against -1, not 0. The sign is taken of the value relative to -1
            // before 3 is added.
            val keyLength16 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3
            val keySeed16 = (-16773582 - Color.rgb(0, 0, 0)).toChar()
            val decodedKey16 = arrayOfNulls<Any>(1)
            decodeString(keyOffset16, keyLength16, keySeed16, decodedKey16)
            keyCall16[2] = (decodedKey16[0] as String).intern()
            // Some providers capture the application and others take no argument. Keep each
            // lambda's captures as they are when reordering.
            keyCall16[3] = { parameterForKey16(application) }
            keyCall20[0] = collector
            keyCall20[1] = map
            val dispatchCheck16 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey16 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall16, dispatchCheck16,
                dispatchKey16, -1295781264)
            val keyOffset20 = 20 - View.resolveSizeAndState(0, 0, 0)
            val minVolume = AudioTrack.getMinVolume()
            val keyLength20 = 4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val laterUptimeMillis = SystemClock.uptimeMillis()
            val keySeed20 = (9002 - (if (laterUptimeMillis < 0L) -1 else if (laterUptimeMillis == 0L) 0 else 1)).toChar()
            val decodedKey20 = arrayOfNulls<Any>(1)
            decodeString(keyOffset20, keyLength20, keySeed20, decodedKey20)
            keyCall20[2] = (decodedKey20[0] as String).intern()
            keyCall20[3] = { parameterForKey20() }
            keyCall24[0] = collector
            keyCall24[1] = map
            val dispatchCheck20 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey20 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall20, dispatchCheck20,
                dispatchKey20, -1295781264)
            val keyOffset24 = View.MeasureSpec.getSize(0) + 24
            val keyLength24 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
            // The seed is whatever index TextUtils.indexOf returns here, converted to a Char.
            val keySeed24 = TextUtils.indexOf("", "").toChar()
            val decodedKey24 = arrayOfNulls<Any>(1)
            decodeString(keyOffset24, keyLength24, keySeed24, decodedKey24)
            keyCall24[2] = (decodedKey24[0] as String).intern()
            keyCall24[3] = { parameterForKey24(application) }
            keyCall28[0] = collector
            keyCall28[1] = map
            val dispatchCheck24 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey24 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall24, dispatchCheck24,
                dispatchKey24, -1295781264)
            val keyOffset28 = 28 - (KeyEvent.getMaxKeyCode() shr 16)
            val keyLength28 = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val keySeed28 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val decodedKey28 = arrayOfNulls<Any>(1)
            decodeString(keyOffset28, keyLength28, keySeed28, decodedKey28)
            keyCall28[2] = (decodedKey28[0] as String).intern()
            keyCall28[3] = { parameterForKey28(application) }
            keyCall32[0] = collector
            keyCall32[1] = map
            val dispatchCheck28 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey28 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall28, dispatchCheck28,
                dispatchKey28, -1295781264)
            // Color.rgb(0, 0, 0) yields opaque black as a negative Int. Adding the constant brings
            // the sum back into the small offset range used by the other keys.
            val keyOffset32 = Color.rgb(0, 0, 0) + 16777248
            val keyLength32 = 4 - (ViewConfiguration.getTapTimeout() shr 16)
            val keySeed32 = (64589 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
            val decodedKey32 = arrayOfNulls<Any>(1)
            decodeString(keyOffset32, keyLength32, keySeed32, decodedKey32)
            keyCall32[2] = (decodedKey32[0] as String).intern()
            keyCall32[3] = { parameterForKey32(application) }
            keyCall36[0] = collector
            keyCall36[1] = map
            val dispatchCheck32 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey32 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall32, dispatchCheck32,
                dispatchKey32, -1295781264)
            // The application-wide parameters are collected at this point in the sequence, after
            // the first nine keyed dispatches and before the rest. Moving the call changes the
            // order in which entries reach the map.
            collector.collectApplicationParameters(map, application)
            val keyOffset36 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
            val laterThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val keyLength36 = (if (laterThreadTimeMillis < -1L) -1 else if (laterThreadTimeMillis == -1L) 0 else 1) + 3
            val keySeed36 = (android.os.Process.getGidForName("") + 47963).toChar()
            val decodedKey36 = arrayOfNulls<Any>(1)
            decodeString(keyOffset36, keyLength36, keySeed36, decodedKey36)
            keyCall36[2] = (decodedKey36[0] as String).intern()
            keyCall36[3] = { parameterForKey36(application) }
            keyCall40[0] = collector
            keyCall40[1] = map
            val dispatchCheck36 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey36 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall36, dispatchCheck36,
                dispatchKey36, -1295781264)
            val keyOffset40 = 40 - (ViewConfiguration.getEdgeSlop() shr 16)
            val laterElapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val keyLength40 = 5 - (if (laterElapsedCpuTime < 0L) -1 else if (laterElapsedCpuTime == 0L) 0 else 1)
            val keySeed40 = (53552 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            val decodedKey40 = arrayOfNulls<Any>(1)
            decodeString(keyOffset40, keyLength40, keySeed40, decodedKey40)
            keyCall40[2] = (decodedKey40[0] as String).intern()
            keyCall40[3] = { parameterForKey40(application) }
            keyCall44[0] = collector
            keyCall44[1] = map
            val dispatchCheck40 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey40 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall40, dispatchCheck40,
                dispatchKey40, -1295781264)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keyOffset44 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 44
            val keyLength44 = 4 - (ViewConfiguration.getTouchSlop() shr 8)
            val keySeed44 = (48386 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val decodedKey44 = arrayOfNulls<Any>(1)
            decodeString(keyOffset44, keyLength44, keySeed44, decodedKey44)
            keyCall44[2] = (decodedKey44[0] as String).intern()
            keyCall44[3] = { parameterForKey44() }
            keyCall48[0] = collector
            keyCall48[1] = map
            val dispatchCheck44 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey44 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall44, dispatchCheck44,
                dispatchKey44, -1295781264)
            // This offset is built by subtraction from 47 rather than addition to a base like its
            // neighbours. Keep the arithmetic as written.
            val keyOffset48 = 47 - ImageFormat.getBitsPerPixel(0)
            val keyLength48 = 4 - TextUtils.getOffsetAfter("", 0)
            val keySeed48 = (54156 - Gravity.getAbsoluteGravity(0, 0)).toChar()
            val decodedKey48 = arrayOfNulls<Any>(1)
            decodeString(keyOffset48, keyLength48, keySeed48, decodedKey48)
            keyCall48[2] = (decodedKey48[0] as String).intern()
            keyCall48[3] = { parameterForKey48(application) }
            keyCall52[0] = collector
            keyCall52[1] = map
            val dispatchCheck48 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey48 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall48, dispatchCheck48,
                dispatchKey48, -1295781264)
            val keyOffset52 = (ViewConfiguration.getTouchSlop() shr 8) + 52
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyLength52 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
            // The realtime clock is read a second time on purpose, so length and seed each get
            // their own sign reading.
            val laterElapsedRealtime = SystemClock.elapsedRealtime()
            val keySeed52 = (56025 - (if (laterElapsedRealtime < 0L) -1 else if (laterElapsedRealtime == 0L) 0 else 1)).toChar()
            val decodedKey52 = arrayOfNulls<Any>(1)
            decodeString(keyOffset52, keyLength52, keySeed52, decodedKey52)
            keyCall52[2] = (decodedKey52[0] as String).intern()
            keyCall52[3] = { parameterForKey52() }
            keyCall56[0] = collector
            keyCall56[1] = map
            val dispatchCheck52 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey52 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall52, dispatchCheck52,
                dispatchKey52, -1295781264)
            val keyOffset56 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 56
            val keyLength56 = 4 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val keySeed56 = (41304 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val decodedKey56 = arrayOfNulls<Any>(1)
            decodeString(keyOffset56, keyLength56, keySeed56, decodedKey56)
            keyCall56[2] = (decodedKey56[0] as String).intern()
            keyCall56[3] = { parameterForKey56() }
            // The last call array has no successor to prefill, so only its key and provider are
            // set before dispatch.
            val dispatchCheck56 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey56 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall56, dispatchCheck56,
                dispatchKey56, -1295781264)
            // With flowSeed at 0 the step is 125, which is odd. The branch is therefore not taken,
            // and the method returns null.
            val step = flowSeed + 125
            flowState = step % 128
            if (step % 2 == 0) {
                // The NullPointerException here is thrown explicitly. It does not come from
                // dereferencing anything.
                throw NullPointerException()
            }
            // Callers receive null. All results go into the passed map through the dispatched
            // providers, not through the return value.
            return null
        }

        /**
         * This builds a new AuthenticationRequestParameters instance on every call.
         */
        @JvmStatic
        private fun newCancelledParameters(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // The instance is created before the parity check, so it is constructed even on the
            // throwing path.
            val result = atd.l.ChallengeResultCancelled()
            // 0 + 107 is odd, so the throw is skipped and the fresh instance is returned.
            val step = flowSeed + 107
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
