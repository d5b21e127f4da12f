package atd.j

import android.app.Application
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.onOptionsItemSelected
import atd.bb.registerForContextMenu
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import atd.u.getErrorDescription

import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeResultCancelled(private val uiCustomizations: Collection<String>) {

    // Each collector is reached through the shared dispatcher with its own codes.
    private fun putEphemeralKeyParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // The argument array holds the receiver first, then the map and application, in the order
        // the dispatcher reads them.
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        dispatch(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
            requireNonLessThan.getSDKTransactionID(), -1315555270, args, firstValue, secondValue, 1315555279)
    }

    private fun putBuildParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = onOptionsItemSelected.AuthenticationRequestParameters()
        val secondValue = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(),
            154932523, args, firstValue, secondValue, -154932522)
    }

    private fun putCancelledParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = setAccessibilityLiveRegion.AuthenticationRequestParameters()
        dispatch(unboximpl.getSDKReferenceNumber(), boximpl.getDeviceData(), -2117835027, args, firstValue,
            secondValue, 2117835045)
    }

    // Registers four parameters whose keys are decoded at runtime.
    private fun putAuthRequestParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // This moves the shared counter before the four registrations. Starting from deviceData 0,
        // it becomes 29.
        sdkReferenceNumber = (deviceData + 29) % 128
        // The tap timeout is a small millisecond value, so shifting it right by 16 gives 0, and
        // the start is 252.
        val transactionKeyStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 252
        // The same shift leaves 0 here, so four characters are decoded.
        val transactionKeyLength = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        // ImageFormat.getBitsPerPixel returns -1 for format 0, which makes the seed character 0.
        val transactionKeySeed = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
        val transactionArgs = arrayOfNulls<Any>(4)
        transactionArgs[0] = this
        transactionArgs[1] = params
        val transactionKey = arrayOfNulls<Any>(1)
        // The decoded key is written into slot 0 of the one-element array, because the helper
        // returns it through that array rather than as a value.
        decodeString(transactionKeyStart, transactionKeyLength, transactionKeySeed, transactionKey)
        // The key is interned so that all four entries use canonical string instances as map keys.
        transactionArgs[2] = (transactionKey[0] as String).intern()
        // The parameter is built lazily. The lambda runs only when the dispatcher calls it, not
        // when the key is registered.
        transactionArgs[3] = { createTransactionParameter(application) }
        val transactionFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val transactionSecond = unregisterForContextMenu.getSDKReferenceNumber()
        // This uses the same codes as putParameter, so each of the four blocks is a putParameter
        // call with its own key and factory.
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, transactionArgs,
            transactionFirst, transactionSecond, -1295781264)
        // View.resolveSize(0, 0) returns 0, so the start is 256.
        val failureKeyStart = View.resolveSize(0, 0) + 256
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so the length is 4.
        val failureKeyLength = TextUtils.indexOf("", '0', 0) + 5
        val failureKeySeed = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16313).toChar()
        val failureArgs = arrayOfNulls<Any>(4)
        failureArgs[0] = this
        failureArgs[1] = params
        val failureKey = arrayOfNulls<Any>(1)
        decodeString(failureKeyStart, failureKeyLength, failureKeySeed, failureKey)
        failureArgs[2] = (failureKey[0] as String).intern()
        failureArgs[3] = { createTransactionFailureParameter(application) }
        val failureFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val failureSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, failureArgs,
            failureFirst, failureSecond, -1295781264)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive timeout gives a sign of 1, so the start is 260. A zero timeout would give
        // 259.
        val warningKeyStart =
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 259
        val warningKeyLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
        val length = PointF.length(0.0f, 0.0f)
        // The length of (0, 0) is exactly 0, so the sign term adds nothing and the seed is 65365.
        val warningKeySeed = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 65365).toChar()
        val warningArgs = arrayOfNulls<Any>(4)
        warningArgs[0] = this
        warningArgs[1] = params
        val warningKey = arrayOfNulls<Any>(1)
        decodeString(warningKeyStart, warningKeyLength, warningKeySeed, warningKey)
        warningArgs[2] = (warningKey[0] as String).intern()
        warningArgs[3] = { createWarningParameter(application) }
        val warningFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val warningSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, warningArgs,
            warningFirst, warningSecond, -1295781264)
        // The maximum fling velocity is well below 65536, so the shift gives 0 and the start is
        // 264.
        val successKeyStart = 264 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val successKeyLength = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        // A packed position of 0 has type 0, which leaves the seed at 33190.
        val successKeySeed = (ExpandableListView.getPackedPositionType(0L) + 33190).toChar()
        val successArgs = arrayOfNulls<Any>(4)
        successArgs[0] = this
        successArgs[1] = params
        val successKey = arrayOfNulls<Any>(1)
        decodeString(successKeyStart, successKeyLength, successKeySeed, successKey)
        successArgs[2] = (successKey[0] as String).intern()
        successArgs[3] = { createTransactionSuccessParameter(application) }
        val successFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val successSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, successArgs,
            successFirst, successSecond, -1295781264)
        // This is the second counter update in this method. Reordering the registrations or
        // removing one would not change it, but removing this line would change the parity checks
        // that come later.
        sdkReferenceNumber = (deviceData + 125) % 128
    }

    /**
     * Collect device params.
     *
     * @param application the application
     * @return map of corresponding DeviceParameterResult implementations
     */
    fun collectParams(application: Application): Map<String, DeviceParameterResult> {
        // These argument arrays are created first and filled later. Each must already hold the
        // shared map before its dispatch call runs.
        val deviceParamsArgs = arrayOfNulls<Any>(2)
        deviceParamsArgs[0] = this
        val cancelledArgs = arrayOfNulls<Any>(3)
        cancelledArgs[0] = this
        val ephemeralKeyArgs = arrayOfNulls<Any>(3)
        ephemeralKeyArgs[0] = this
        val buildArgs = arrayOfNulls<Any>(3)
        buildArgs[0] = this
        val initialArgs = arrayOfNulls<Any>(3)
        initialArgs[0] = this
        // One mutable map is passed to every collector. Each collector adds entries to it, and a
        // later key replaces an earlier one with the same name.
        val params = mutableMapOf<String, DeviceParameterResult>()
        initialArgs[1] = params
        initialArgs[2] = application
        buildArgs[1] = params
        buildArgs[2] = application
        val initialFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val initialSecond = equalsimpl.getDeviceData()
        // This first dispatch runs before any put helper, so its entries come earliest in
        // insertion order.
        dispatch(setAccessibilityDataSensitive.getSDKReferenceNumber(), unboximpl.getSDKReferenceNumber(),
            -1960381996, initialArgs, initialFirst, initialSecond, 1960382001)
        putReferenceNumberParams(params, application)
        putAppIdParams(params, application)
        putAuthRequestParams(params, application)
        putRequestParams(params)
        putTransactionIdParams(params)
        putApplicationTransactionParams(params, application)
        ephemeralKeyArgs[1] = params
        ephemeralKeyArgs[2] = application
        val buildFirst = onOptionsItemSelected.AuthenticationRequestParameters()
        val buildSecond = registerForContextMenu.AuthenticationRequestParameters()
        // This is the same dispatch as putBuildParams, written inline with buildArgs.
        dispatch(requireNonNull.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(),
            154932523, buildArgs, buildFirst, buildSecond, -154932522)
        cancelledArgs[1] = params
        cancelledArgs[2] = application
        val ephemeralKeyFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val ephemeralKeySecond = DeviceParameterResultSuccessLongValue.getDeviceData()
        // This is the same dispatch as putEphemeralKeyParams. It needs ephemeralKeyArgs, which
        // were filled just above.
        dispatch(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
            requireNonLessThan.getSDKTransactionID(), -1315555270, ephemeralKeyArgs, ephemeralKeyFirst,
            ephemeralKeySecond, 1315555279)
        deviceParamsArgs[1] = params
        val cancelledFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val cancelledSecond = setAccessibilityLiveRegion.AuthenticationRequestParameters()
        // This is the same dispatch as putCancelledParams, using cancelledArgs.
        dispatch(unboximpl.getSDKReferenceNumber(), boximpl.getDeviceData(), -2117835027, cancelledArgs,
            cancelledFirst, cancelledSecond, 2117835045)
        val deviceParamsFirst = equalsimpl0.AuthenticationRequestParameters()
        val deviceParamsSecond = registerForContextMenu.AuthenticationRequestParameters()
        // This is the same dispatch as putDeviceParams. It takes only the receiver and the map.
        dispatch(requireNonNull.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 69954022, deviceParamsArgs,
            deviceParamsFirst, deviceParamsSecond, -69954000)
        putMessageVersionParams(params, application)
        putChallengeResultParams(params, application)
        putReferenceParams(params)
        putChallengeErrorParams(params, application)
        // The caller gets a read-only copy, so changes made to the map later are not visible in
        // it.
        val result = params.toMap()
        // The counters are shared by all factories, so the order of the calls above decides this
        // value. With sdkReferenceNumber at 0, next is 57, which is odd, so the method returns and
        // deviceData becomes 57. An even value throws instead.
        val next = sdkReferenceNumber + 57
        deviceData = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun putParameter(
        params: MutableMap<String, DeviceParameterResult>,
        key: String,
        function: () -> AuthenticationRequestParameters
    ) {
        // The slot order is receiver, map, key, then factory. The dispatcher reads the slots by
        // position.
        val args = arrayOf<Any?>(this, params, key, function)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, firstValue,
            secondValue, -1295781264)
    }

    private fun putDeviceParams(params: MutableMap<String, DeviceParameterResult>) {
        val args = arrayOf<Any?>(this, params)
        val firstValue = equalsimpl0.AuthenticationRequestParameters()
        val secondValue = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 69954022, args, firstValue,
            secondValue, -69954000)
    }

    companion object {
        // State counters; their parity decides whether a call traps.
        private var sdkReferenceNumber: Int = 0
        private var deviceData: Int = 0
        /**
         * Nothing in this file sets this field, so it stays null unless other code assigns it.
         */
        private var sdkTransactionIdChars: CharArray? = null

        private inline fun createTimedout(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.u.timedout(application)
            // This traps when the sum is odd. With deviceData at 0, next is 71, so the method
            // throws.
            val next = deviceData + 71
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createCompleted(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.completed(application)
            // This traps by dividing by zero when the sum is even. With sdkReferenceNumber at 1,
            // next is 10 and the method throws.
            val next = sdkReferenceNumber + 9
            deviceData = next % 128
            if (next % 2 == 0) {
                val trap = 57 / 0
            }
            return parameter
        }

        private inline fun createErrorDescription(application: Application): AuthenticationRequestParameters {
            val parameter = getErrorDescription(application)
            // This update has no parity check, so this factory never traps. It only moves the
            // counter.
            sdkReferenceNumber = (deviceData + 43) % 128
            return parameter
        }

        private inline fun createDeviceData(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.q.getDeviceData(application)
            // This throws when the sum is even. With sdkReferenceNumber at 1, next is 126, so the
            // method throws.
            val next = sdkReferenceNumber + 125
            deviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createUDeviceData(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.u.getDeviceData(application)
            val next = sdkReferenceNumber + 93
            deviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createTimeout(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.ChallengeResultTimeout(application)
            sdkReferenceNumber = (deviceData + 101) % 128
            return parameter
        }

        private inline fun createStatusHandler(): AuthenticationRequestParameters {
            val parameter = atd.w.ChallengeStatusHandler()
            sdkReferenceNumber = (deviceData + 73) % 128
            return parameter
        }

        private inline fun createSdkTransactionId(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.x.getSDKTransactionID(application)
            // This traps when the sum is odd. With deviceData at 0, next is 37, which is odd.
            val next = deviceData + 37
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                val trap = 58 / 0
            }
            return parameter
        }

        private inline fun createNCompleted(application: Application): AuthenticationRequestParameters {
            val parameter = atd.n.completed(application)
            deviceData = (sdkReferenceNumber + 77) % 128
            return parameter
        }

        private inline fun createLTimeout(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeResultTimeout()
            // This throws when the sum is odd. With deviceData at 2, next is 21, which is odd.
            val next = deviceData + 19
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createNStatusHandler(): AuthenticationRequestParameters {
            val parameter = atd.n.ChallengeStatusHandler()
            // This traps when the sum is even. With sdkReferenceNumber at 1, next is 76, which is
            // even.
            val next = sdkReferenceNumber + 75
            deviceData = next % 128
            if (next % 2 == 0) {
                val trap = 40 / 0
            }
            return parameter
        }

        private inline fun createRuntimeError(): AuthenticationRequestParameters {
            val parameter = atd.n.runtimeError()
            // This traps when the sum is odd. With deviceData at 0, next is 125, which is odd.
            val next = deviceData + 125
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                val trap = 6 / 0
            }
            return parameter
        }

        private inline fun createLConfig(): AuthenticationRequestParameters {
            val parameter = atd.l.BuildConfig()
            deviceData = (sdkReferenceNumber + 59) % 128
            return parameter
        }

        private inline fun createNTimedout(): AuthenticationRequestParameters {
            // This factory takes a zero byte instead of the application, so it does not depend on
            // the caller's context.
            val parameter = atd.n.timedout(0.toByte())
            sdkReferenceNumber = (deviceData + 33) % 128
            return parameter
        }

        private inline fun createNCancelled(application: Application): AuthenticationRequestParameters {
            val parameter = atd.n.ChallengeResultCancelled(application)
            deviceData = (sdkReferenceNumber + 99) % 128
            return parameter
        }

        private inline fun createSdkAppId(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.u.getSDKAppID(application)
            // This throws when the sum is even. With sdkReferenceNumber at 1, next is 42, which is
            // even.
            val next = sdkReferenceNumber + 41
            deviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }
    }
}
