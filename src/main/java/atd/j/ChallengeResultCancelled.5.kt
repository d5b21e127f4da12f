package atd.j

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import atd.u.InitializeResultSuccess

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeResultCancelled {

    /**
     * Hands the map and the application to the dispatcher
     */
    private fun collectDeviceData(deviceDataParameters: MutableMap<String, DeviceParameterResult>, application: Application) {
        val objArr = arrayOf(this, deviceDataParameters, application)
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val otherDeviceData = equalsimpl.getDeviceData()
        sdkReferenceNumber(setAccessibilityDataSensitive.getSDKReferenceNumber(), unboximpl.getSDKReferenceNumber(), -1960381996, objArr, deviceData, otherDeviceData, 1960382001)
    }

    /**
     * Passes the map, a decoded key and a lazy parameter factory to the dispatcher
     */
    private fun collectMessageVersion(map: MutableMap<String, DeviceParameterResult>, application: Application) {
        // The companion counters are always reduced modulo 128, so both stay within 0..127. For
        // example, (127 + 1) % 128 = 0.
        sdkReferenceIndex = (deviceDataIndex + 1) % 128
        // KeyEvent.getMaxKeyCode() is below 65536, so the shift yields 0 and start evaluates to
        // 644.
        val start = 644 - (KeyEvent.getMaxKeyCode() shr 16)
        // resolveOpacity returns its argument when both arguments are equal, so this evaluates to
        // 0 + 4 = 4.
        val length = Drawable.resolveOpacity(0, 0) + 4
        val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()

        // decodeChars writes its result into slot 0 of this one-element array. The cast below
        // assumes that slot holds a String.
        val objArr2 = arrayOfNulls<Any>(1)
        decodeChars(start, length, key, objArr2)
        // The parameters are wrapped in a lambda so they are built only if the dispatcher invokes
        // it, not when this array is built.
        val objArr = arrayOf(this, map, (objArr2[0] as String).intern(), { messageVersionParams(application) })
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sDKReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        sdkReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, objArr, deviceData, sDKReferenceNumber, -1295781264)
        // This update happens after the dispatcher returns. If the dispatcher throws, the counter
        // keeps the value set on entry.
        sdkReferenceIndex = (deviceDataIndex + 33) % 128
    }

    /**
     * Every helper below reads one counter and overwrites the other. This shared, unsynchronized
     * state makes the result of a parity check depend on which helper ran last.
     */
    companion object {
        // Counters updated by the parity checks below
        private var sdkReferenceIndex = 0
        private var deviceDataIndex = 0

        /**
         * The dispatcher's result is cast to a nullable AuthenticationRequestParameters. A null
         * result passes through, but a value of any other type fails the cast.
         */
        private fun additionalDetailsParams(application: Application): AuthenticationRequestParameters? {
            val objArr = arrayOf<Any>(application)
            val sdkTransactionID = requireNonLessThan.getSDKTransactionID()
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            // The third and last integer arguments are negatives of each other apart from a small
            // offset. The dispatcher receives both unchanged.
            return sdkReferenceNumber(requireNonNull.getSDKReferenceNumber(), boximpl.getDeviceData(), 2014284503, objArr, sdkTransactionID, deviceData, -2014284488) as AuthenticationRequestParameters?
        }

        private fun timeoutParams(application: Application): AuthenticationRequestParameters {
            val timeout = atd.ab.ChallengeResultTimeout(application)
            sdkReferenceIndex = (deviceDataIndex + 47) % 128
            return timeout
        }

        private fun configParams(application: Application): AuthenticationRequestParameters {
            val config = atd.w.BuildConfig(application)
            deviceDataIndex = (sdkReferenceIndex + 47) % 128
            return config
        }

        private fun receiverParams(application: Application): AuthenticationRequestParameters {
            val receiver = atd.q.ChallengeStatusReceiver(application)
            // The new counter is the sum reduced modulo 128. The parity test uses the unreduced
            // sum, and both agree because 128 is even.
            val i = deviceDataIndex + 17
            sdkReferenceIndex = i % 128
            // The receiver is returned only when the sum is even. Otherwise the already
            // constructed receiver is discarded and a NullPointerException is thrown.
            return if (i % 2 == 0) receiver else throw NullPointerException()
        }

        /**
         * The dispatcher's result is cast to a nullable AuthenticationRequestParameters, so a null
         * result passes through to the caller.
         */
        private fun borderWidthParams(application: Application): AuthenticationRequestParameters? {
            val objArr = arrayOf<Any>(application)
            val sDKReferenceNumber = unboximpl.getSDKReferenceNumber()
            val builder = equalsimpl0.AuthenticationRequestParameters()
            return sdkReferenceNumber(setAccessibilityLiveRegion.AuthenticationRequestParameters(), requireNonNull.getSDKReferenceNumber(), -1259735520, objArr, sDKReferenceNumber, builder, 1259735523) as AuthenticationRequestParameters?
        }

        private fun buttonParams(application: Application): AuthenticationRequestParameters? {
            val objArr = arrayOf<Any>(application)
            val sdkTransactionID = requireNonLessThan.getSDKTransactionID()
            val deviceData = boximpl.getDeviceData()
            return sdkReferenceNumber(unboximpl.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(), 1942536532, objArr, sdkTransactionID, deviceData, -1942536504) as AuthenticationRequestParameters?
        }

        /**
         * This helper constructs its value before touching the counters, so a constructor failure
         * leaves both counters unchanged.
         */
        private fun runtimeErrorParams(application: Application): AuthenticationRequestParameters {
            val e: AuthenticationRequestParameters = atd.x.runtimeError(application)
            deviceDataIndex = (sdkReferenceIndex + 81) % 128
            return e
        }

        /**
         * This helper returns only when deviceDataIndex + 17 is even. Otherwise it throws after
         * the object is already built.
         */
        private fun completedParams(application: Application): AuthenticationRequestParameters {
            val completed1 = atd.w.ChallengeResultCompleted(application)
            val i = deviceDataIndex + 17
            sdkReferenceIndex = i % 128
            if (i % 2 == 0) {
                return completed1
            }
            throw NullPointerException()
        }

        /**
         * This helper has no parity check, so it always returns the built value once construction
         * succeeds.
         */
        private fun hashCodeParams(application: Application): AuthenticationRequestParameters {
            val code = atd.u.hashCode(application)
            deviceDataIndex = (sdkReferenceIndex + 11) % 128
            return code
        }

        /**
         * This is the only helper that takes no Application, so the object it builds cannot depend
         * on the app context.
         */
        private fun receiverNoArgParams(): AuthenticationRequestParameters {
            val challengeStatusReceiver = atd.l.ChallengeStatusReceiver()
            val i = deviceDataIndex + 111
            sdkReferenceIndex = i % 128
            return if (i % 2 == 0) challengeStatusReceiver else throw NullPointerException()
        }

        /**
         * The same pattern applies here: build first, then advance sdkReferenceIndex by 17 modulo
         * 128.
         */
        private fun detailsParams(application: Application): AuthenticationRequestParameters {
            val number = atd.u.getSDKReferenceNumber(application)
            sdkReferenceIndex = (deviceDataIndex + 17) % 128
            return number
        }

        private fun successParams(application: Application): AuthenticationRequestParameters {
            val success = InitializeResultSuccess(application)
            sdkReferenceIndex = (deviceDataIndex + 97) % 128
            return success
        }

        private fun handlerParams(application: Application): AuthenticationRequestParameters {
            val handler = atd.q.ChallengeStatusHandler(application)
            val i = deviceDataIndex + 69
            sdkReferenceIndex = i % 128
            return if (i % 2 != 0) {
                val unused = 85 / 0
                handler
            } else {
                handler
            }
        }

        /**
         * Unlike most helpers, this one reads sdkReferenceIndex and writes deviceDataIndex. It
         * returns only when the sum is odd.
         */
        private fun completionParams(application: Application): AuthenticationRequestParameters {
            val completion = atd.x.onCompletion(application)
            val i = sdkReferenceIndex + 91
            deviceDataIndex = i % 128
            return if (i % 2 != 0) {
                completion
            } else {
                throw NullPointerException()
            }
        }

        private fun resultParams(application: Application): AuthenticationRequestParameters {
            val result = atd.q.ChallengeResult(application)
            val i = deviceDataIndex + 123
            sdkReferenceIndex = i % 128
            return if (i % 2 != 0) {
                val unused = 88 / 0
                result
            } else {
                result
            }
        }

        private fun keyParams(application: Application): AuthenticationRequestParameters {
            val key = atd.q.getSDKEphemeralPublicKey(application)
            sdkReferenceIndex = (deviceDataIndex + 85) % 128
            return key
        }

        /**
         * This helper also reads sdkReferenceIndex and writes deviceDataIndex.
         */
        private fun errorParams(application: Application): AuthenticationRequestParameters {
            val e = atd.q.ChallengeResultError(application)
            val i = sdkReferenceIndex + 67
            deviceDataIndex = i % 128
            return if (i % 2 == 0) {
                val unused = 95 / 0
                e
            } else {
                e
            }
        }

        /**
         * The dispatcher's result is cast to a nullable AuthenticationRequestParameters, so a null
         * result passes through to the caller.
         */
        private fun highlightParams(application: Application): AuthenticationRequestParameters? {
            val objArr = arrayOf<Any>(application)
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sDKReferenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return sdkReferenceNumber(boximpl.getDeviceData(), requireNonNull.getSDKReferenceNumber(), 2119426207, objArr, deviceData, sDKReferenceNumber, -2119426177) as AuthenticationRequestParameters?
        }

        private fun idParams(application: Application): AuthenticationRequestParameters? {
            val objArr = arrayOf<Any>(application)
            val sDKReferenceNumber = unboximpl.getSDKReferenceNumber()
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            return sdkReferenceNumber(equalsimpl0.AuthenticationRequestParameters(), onOptionsItemSelected.AuthenticationRequestParameters(), 1963733786, objArr, sDKReferenceNumber, deviceData, -1963733751) as AuthenticationRequestParameters?
        }

        /**
         * This helper returns only when deviceDataIndex + 113 is even, that is, when
         * deviceDataIndex is odd.
         */
        private fun numberParams(application: Application): AuthenticationRequestParameters {
            val number = atd.x.getSDKReferenceNumber(application)
            val i = deviceDataIndex + 113
            sdkReferenceIndex = i % 128
            return if (i % 2 == 0) {
                number
            } else {
                throw NullPointerException()
            }
        }

        /**
         * This helper has no parity check, so it advances deviceDataIndex by 67 modulo 128. For
         * example, with sdkReferenceIndex at 100, (100 + 67) % 128 = 39.
         */
        private fun cancelledParams(application: Application): AuthenticationRequestParameters {
            val cancelled1 = atd.x.ChallengeResultCancelled(application)
            deviceDataIndex = (sdkReferenceIndex + 67) % 128
            return cancelled1
        }

        private fun inputLabelResultParams(application: Application): AuthenticationRequestParameters {
            val challengeResult = atd.x.ChallengeResult(application)
            sdkReferenceIndex = (deviceDataIndex + 97) % 128
            return challengeResult
        }

        private fun versionParams(application: Application): AuthenticationRequestParameters {
            val version = atd.o.getMessageVersion(application)
            deviceDataIndex = (sdkReferenceIndex + 27) % 128
            return version
        }

        /**
         * This helper returns only when deviceDataIndex + 125 is even, that is, when
         * deviceDataIndex is odd.
         */
        private fun dataParams(application: Application): AuthenticationRequestParameters {
            val data = atd.w.getDeviceData(application)
            val i = deviceDataIndex + 125
            sdkReferenceIndex = i % 128
            if (i % 2 == 0) {
                return data
            }
            throw NullPointerException()
        }

        /**
         * This helper throws when deviceDataIndex + 5 is odd, so it returns only when
         * deviceDataIndex is odd.
         */
        private fun progressParams(application: Application): AuthenticationRequestParameters {
            val handler = atd.ab.ChallengeStatusHandler(application)
            val i = deviceDataIndex + 5
            sdkReferenceIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return handler
        }
    }
}
