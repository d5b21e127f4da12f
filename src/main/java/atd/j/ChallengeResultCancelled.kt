/*
 * collectParams builds a mutable map, runs a fixed sequence of registration steps on it and
 * returns a read-only copy. Most steps decode a key from a slice of a shared character table with
 * decodeChars, intern it, and pass this instance, the map, the key and a lambda that builds the
 * parameter to a seven-argument dispatcher along with two integer codes. The companion holds all
 * mutable state: several counter pairs that the factory helpers step modulo 128, whose parity
 * decides whether a helper throws. That state is shared by every instance without locking, so
 * outcomes depend on the order of calls.
 */
package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.reflect.MethodCache
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.get3DSServerTransactionID
import atd.bb.getGroup
import atd.bb.getParamValues
import atd.bb.onOptionsItemSelected
import atd.bb.registerForContextMenu
import atd.bb.requireNonLessThan
import atd.bb.requireNonNull
import atd.bb.setAccessibilityDataSensitive
import atd.bb.setAccessibilityLiveRegion
import atd.bb.setAccessibilityPaneTitle
import atd.bb.unboximpl
import atd.bb.unregisterForContextMenu
import atd.l.getTransactionStatus
import atd.n.BuildConfig
import atd.n.ChallengeResultTimeout
import atd.n.getAdditionalDetails
import atd.u.ChallengeResultKt
import atd.u.InitializeResultSuccess
import atd.u.getErrorDescription
import atd.u.onCompletion
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * One class, gathered from its pieces. Instance collectors fill a caller-supplied map with device
 * parameter results; the companion holds the shared counters, the encoded tables and the builders.
 */
class ChallengeResultCancelled(restrictedParameters: Collection<String>) {
    // ---- ChallengeResultCancelled ----
    private val getSDKAppID: Collection<String> = restrictedParameters


    // The pieces name the constructor collection in these ways as well.
    private val uiCustomizations: Collection<String> get() = getSDKAppID
    /**
     * Both getters return the stored reference itself, so all three names see one and the same
     * collection, including later changes the caller makes to it if it is mutable.
     */
    private val restrictedParameters: Collection<String> get() = getSDKAppID

    // ---- ChallengeResultCancelled.2 ----


    // Each entry hands this instance, the map, a decoded key and a supplier of the parameter to the dispatcher.
    private fun AuthenticationRequestParameters(map: Map<String, DeviceParameterResult>) {
        // Steps the companion counter getSDKReferenceNumber from getDeviceData. With getDeviceData
        // at 1, as the companion init leaves it, the result is (1 + 119) % 128 = 120. The same
        // name also belongs to the seven-argument function called further down; one is assigned
        // and the other invoked.
        getSDKReferenceNumber = (getDeviceData + 119) % 128
        // Each offset, length and seed is a literal combined with an Android API result that is
        // fixed in practice. Any timeout under 65536 ms shifted right by 16 is 0, so this offset
        // is 268. combineMeasuredStates(0, 0) is 0, giving length 4, and the seed comes out as
        // 57832 the same way.
        var offset = 268 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        var length = View.combineMeasuredStates(0, 0) + 4
        var seed = (57832 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        // The four slots follow the layout putParameter packs: slot 0 the instance, slot 1 the
        // map, slot 2 the decoded key and slot 3 the lambda. Every block in this method repeats
        // that layout with a fresh array, so no block can see another block's key or lambda.
        var args = arrayOfNulls<Any>(4)
        args[0] = this
        args[1] = map
        var decoded = arrayOfNulls<Any>(1)
        // decodeChars writes its result into decoded[0] rather than returning it, and the String
        // cast on the next line needs that slot to be filled.
        decodeChars(offset, length, seed, decoded)
        // Interning makes every occurrence of an equal key share one String instance, so repeated
        // registrations under the same key use identical key objects.
        args[2] = (decoded[0] as String).intern()
        // The lambda is only stored here. The parameter it builds is created later, if and when
        // the dispatcher invokes it.
        args[3] = { getMessageVersion() }
        // Both check values are read before the call and go in as the fifth and sixth arguments,
        // with codes 1295781295 and -1295781264 as the third and seventh. putParameter sends
        // exactly this combination, so each block in this method is that method written out in
        // place.
        var checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        var checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // An exception from this call ends the method at once: the earlier dispatches have already
        // run, the later keys are never decoded, and the closing counter step is skipped.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The second slice. This block differs from the first only in its offset, length and seed
        // arithmetic and in its lambda, which targets ChallengeResultCompleted().
        offset = KeyEvent.getModifierMetaStateMask().toByte() + 273
        length = 4 - View.resolveSizeAndState(0, 0, 0)
        seed = ((ViewConfiguration.getScrollBarSize() shr 8) + 19061).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultCompleted() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 275 - TextUtils.lastIndexOf("", '0', 0)
        length = MotionEvent.axisFromString("") + 5
        seed = (TextUtils.indexOf("", '0', 0, 0) + 57296).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // The no-argument getTransactionStatus imported at the top supplies this parameter.
        // completionEventParams in the companion calls the same function before stepping its own
        // counters.
        args[3] = { getTransactionStatus() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = TextUtils.indexOf("", '0', 0, 0) + 281
        var maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume() is 1.0, so the sign term is 1 and the length is 1 + 3 = 4, the
        // same width as the other keys.
        length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
        // normalizeMetaState(0) is 0, so this key is decoded with seed 0.
        seed = KeyEvent.normalizeMetaState(0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        maxVolume = AudioTrack.getMaxVolume()
        // With the maximum volume again 1.0, the offset is 1 + 283 = 284.
        offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 283
        length = TextUtils.indexOf("", "") + 4
        var quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the seed stays 50678.
        seed = (50678 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // ChallengeResultTimeout is called here with no arguments. collectTimeoutParams calls the
        // same name with a details object, so the two calls pick different overloads.
        args[3] = { ChallengeResultTimeout() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216. The offset
        // is therefore -16777216 + 16777504 = 288, keeping the table advancing in steps of four.
        offset = Color.rgb(0, 0, 0) + 16777504
        // getAbsoluteGravity(0, 0) is 0, so the length is 4.
        length = 4 - Gravity.getAbsoluteGravity(0, 0)
        seed = TextUtils.indexOf("", "").toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // getAdditionalDetails here is the no-argument form. collectTimeoutParams calls the same
        // imported name with the application.
        args[3] = { getAdditionalDetails() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 291 - android.os.Process.getGidForName("")
        length = 4 - TextUtils.getOffsetAfter("", 0)
        seed = TextUtils.indexOf("", "").toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { completed() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // myPid() shifted right by 22 is 0 for any process id under 4194304, so the offset is 296.
        // The long-press timeout shifted by 16 is likewise 0, giving length 4.
        offset = 296 - (android.os.Process.myPid() shr 22)
        length = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        // The pressed-state duration is far below 65536 ms and shifts to 0, leaving seed 40716.
        seed = (40716 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // onCompletion() here is the no-argument form. resultParams in the companion calls the
        // imported onCompletion with the application.
        args[3] = { onCompletion() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = TextUtils.indexOf("", '0') + 301
        length = 4 - View.resolveSizeAndState(0, 0, 0)
        // Scroll friction is a small positive float, so its sign is 1 and the seed is 50059 - 1 =
        // 50058.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        seed = (50059 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // This lambda reaches the companion's no-argument ChallengeStatusHandler. That function
        // builds the l package's ChallengeResult, then sets secondaryCounter to primaryCounter +
        // 25 modulo 128, with no parity check.
        args[3] = { ChallengeStatusHandler() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = KeyEvent.getDeadChar(0, 0) + 304
        length = (ViewConfiguration.getScrollBarSize() shr 8) + 4
        // Thread priorities run from -20 to 19, so adding 20 gives at most 39 and shifting right
        // by 6 gives 0. The seed is 43010.
        seed = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 43010).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeStatusReceiver() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 307 - android.os.Process.getGidForName("")
        length = Color.argb(0, 0, 0, 0) + 4
        // getMirror('0') returns '0' because digits have no mirrored form, so '0'.code - 48 is 0
        // and the seed is 0.
        seed = (AndroidCharacter.getMirror('0').code - 48).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // Resolves to the companion's no-argument ChallengeResultKt. It returns the l package's
        // getAdditionalDetails() and sets primaryCounter to secondaryCounter + 31 modulo 128. The
        // one-argument ChallengeResultKt imported from the u package is a different overload.
        args[3] = { ChallengeResultKt() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Touch slop is well under 256 pixels, so shifting right by 8 gives 0 and the offset is
        // 312. The fade duration shifted by 16 is 0, giving length 4.
        offset = (ViewConfiguration.getTouchSlop() shr 8) + 312
        length = 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        seed = (3638 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { CompletionEvent() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The key-repeat timeout shifted by 16 is 0, so the offset is 316.
        offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 316
        length = TextUtils.indexOf("", '0', 0) + 5
        seed = (View.resolveSizeAndState(0, 0, 0) + 42398).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { runtimeError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The conversion of 0 yields 0.0, whose sign is 0, so the offset is 320.
        offset = 320 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
        length = KeyEvent.getModifierMetaStateMask().toByte() + 5
        seed = KeyEvent.normalizeMetaState(0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { cancelled() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The key-repeat delay shifted right by 16 is 0, giving offset 324.
        // combineMeasuredStates(0, 0) keeps the length at 4.
        offset = 324 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        length = 4 - View.combineMeasuredStates(0, 0)
        seed = (KeyEvent.keyCodeFromString("") + 35253).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { protocolError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // normalizeMetaState(0) is 0, so the offset is 328.
        offset = 328 - KeyEvent.normalizeMetaState(0)
        length = MotionEvent.axisFromString("") + 5
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term and the seed are both 0.
        seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // Resolves to the companion's no-argument timedout. It stores primaryCounter + 33 modulo
        // 128 in secondaryCounter and throws NullPointerException when that sum is even. From
        // primaryCounter 0 the sum is 33, odd, and the parameter is returned.
        args[3] = { timedout() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The pressed-state duration shifts to 0, giving offset 332. Color.blue(0) is 0, so the
        // length is 4.
        offset = 332 - (ViewConfiguration.getPressedStateDuration() shr 16)
        length = 4 - Color.blue(0)
        quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of 0.0 is 0, so the seed is 10327.
        seed = (10327
                - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // The companion's getErrorCode returns the l package's completed() and sets
        // secondaryCounter to primaryCounter + 45 modulo 128. It has no parity check, so it never
        // throws on its own.
        args[3] = { getErrorCode() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = TextUtils.indexOf("", '0', 0) + 337
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The zoom-controls timeout is positive, so the sign is 1 and the length is 5 - 1 = 4.
        length = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // getPackedPositionChild(0L) is -1 because 0L packs a group position, so the seed is -1 -
        // (-1) = 0.
        seed = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // The companion's getErrorDetails returns the l package's ChallengeStatusHandler() and
        // sets secondaryCounter to primaryCounter + 25 modulo 128, with no guard.
        args[3] = { getErrorDetails() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Minimum fling velocity and jump-tap timeout both shift right by 16 to 0, giving offset
        // 340 and length 4. getAbsoluteGravity(0, 0) gives seed 0.
        offset = 340 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
        seed = Gravity.getAbsoluteGravity(0, 0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getErrorDescription() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The pressed-state duration shifts to 0, so the offset is 344.
        offset = 344 - (ViewConfiguration.getPressedStateDuration() shr 16)
        length = 3 - MotionEvent.axisFromString("")
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and the seed is 53516.
        seed = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 53516).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // The companion's ErrorMessage returns the l package's onCompletion() and throws
        // NullPointerException when secondaryCounter + 47 is odd. From secondaryCounter 1 the sum
        // is 48, even, so primaryCounter becomes 48 and the parameter is returned.
        args[3] = { ErrorMessage() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The scroll default delay shifts to 0, giving offset 348. A maximum volume of 1.0 gives
        // length 5 - 1 = 4. The slices so far run from 268 to 351, one per key.
        offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 348
        maxVolume = AudioTrack.getMaxVolume()
        length = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        seed = (1559 - TextUtils.indexOf("", "", 0, 0)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        decodeChars(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        // The companion's getTransactionID returns the l package's cancelled() and sets
        // secondaryCounter to primaryCounter + 41 modulo 128.
        args[3] = { getTransactionID() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Runs only when all twenty-one registrations return. It reads getDeviceData again, so
        // with getDeviceData still 1 the counter ends at 50, whatever the opening step stored.
        getSDKReferenceNumber = (getDeviceData + 49) % 128
    }

    // ---- ChallengeResultCancelled.3 ----

  private fun collectDeviceParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    // Uses the referenceSlot and deviceSlot pair rather than the getSDKReferenceNumber pair. From
    // deviceSlot 0 this step sets referenceSlot to 97.
    referenceSlot = (deviceSlot + 97) % 128
    // Edge slop shifted right by 16 is 0, so the first key is the slice at 648. It is four
    // characters long, since complexToFraction(0, 0, 0) has sign 0.
    val offset1 = (ViewConfiguration.getEdgeSlop() shr 16) + 648
    val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val length1 = (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1) + 4
    val key1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 31209).toChar()
    val out1 = arrayOfNulls<Any>(1)
    decodeChars(offset1, length1, key1, out1)
    val name1 = (out1[0] as String).intern()
    // arrayOf builds, in one expression, the same four-slot layout the longhand blocks fill slot
    // by slot: instance, map, interned key, lambda. The lambda captures the application, so the
    // parameter is built for it only when invoked.
    val args1 = arrayOf<Any?>(this, params, name1, { setTextBoxParams(application) })
    val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber1 = unregisterForContextMenu.getSDKReferenceNumber()
    // Companion.dispatch receives the same code pair, 1295781295 and -1295781264, that
    // putParameter passes, together with freshly read check values.
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1, referenceNumber1, -1295781264)
    // Color.alpha(0) is 0, so the offset is 652. PointF.length(0, 0) is 0.0, so the length is 4.
    val offset2 = Color.alpha(0) + 652
    val pointLength2 = PointF.length(0.0f, 0.0f)
    val length2 = (if (pointLength2 > 0.0f) 1 else if (pointLength2 == 0.0f) 0 else -1) + 4
    // Thread CPU time is never below zero, so compareTo(-1L) is 1 and the seed is 1 - 1 = 0.
    val key2 = (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
    val out2 = arrayOfNulls<Any>(1)
    decodeChars(offset2, length2, key2, out2)
    val name2 = (out2[0] as String).intern()
    val args2 = arrayOf<Any?>(this, params, name2, { setToolbarParams(application) })
    val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData2, referenceNumber2, -1295781264)
    val fraction3 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // complexToFraction has sign 0, so the offset is 656. getMinVolume() is 0.0, so the length is
    // 4.
    val offset3 = 656 - (if (fraction3 > 0.0f) 1 else if (fraction3 == 0.0f) 0 else -1)
    val minVolume3 = AudioTrack.getMinVolume()
    val length3 = 4 - (if (minVolume3 > 0.0f) 1 else if (minVolume3 == 0.0f) 0 else -1)
    val key3 = (31806 - KeyEvent.keyCodeFromString("")).toChar()
    val out3 = arrayOfNulls<Any>(1)
    decodeChars(offset3, length3, key3, out3)
    val name3 = (out3[0] as String).intern()
    // The companion's textBoxParams builds the x package's ChallengeResultKt for the application
    // and sets secondaryCounter to primaryCounter + 27 modulo 128, with no parity check.
    val args3 = arrayOf<Any?>(this, params, name3, { textBoxParams(application) })
    val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber3 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args3, deviceData3, referenceNumber3, -1295781264)
    // Color.blue(0) is 0, giving offset 660. The window touch slop shifted right by 8 is 0, giving
    // length 4.
    val offset4 = 660 - Color.blue(0)
    val length4 = 4 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    // For a drawing cache under 16 MiB the shift by 24 is 0, so the seed is 31212.
    val key4 = (31212 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
    val out4 = arrayOfNulls<Any>(1)
    decodeChars(offset4, length4, key4, out4)
    val name4 = (out4[0] as String).intern()
    val args4 = arrayOf<Any?>(this, params, name4, { setLabelParams(application) })
    val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args4, deviceData4, referenceNumber4, -1295781264)
    // Offset 664 and length 4, once the long-press timeout and the process id both shift to 0.
    val offset5 = (ViewConfiguration.getLongPressTimeout() shr 16) + 664
    val length5 = 4 - (android.os.Process.myPid() shr 22)
    // The global-action key timeout is positive, so compareTo(0L) is 1 and the seed is 53583.
    val key5 = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 53582).toChar()
    val out5 = arrayOfNulls<Any>(1)
    decodeChars(offset5, length5, key5, out5)
    val name5 = (out5[0] as String).intern()
    // The companion's labelParams stores primaryCounter + 1 modulo 128 in secondaryCounter and
    // throws ArithmeticException when the sum is even. At primaryCounter 2 the sum is 3, odd, and
    // the label parameter is returned.
    val args5 = arrayOf<Any?>(this, params, name5, { labelParams(application) })
    val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber5 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData5, referenceNumber5, -1295781264)
    // Runs only if all five registrations return. From deviceSlot 0 it sets referenceSlot to 67.
    referenceSlot = (deviceSlot + 67) % 128
  }

  private fun collectErrorParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    // The parity of the stepped deviceSlot picks the branch. From referenceSlot 0 it becomes 65,
    // odd, so the first branch runs and returns. Exactly one of the two blocks runs per call.
    deviceSlot = (referenceSlot + 65) % 128
    if (deviceSlot % 2 != 0) {
      // The pressed-state duration shifted by 16 is 0, so the odd branch reads the slice at 672.
      // Color.argb(0, 0, 0, 0) is 0, giving seed 0.
      val offset1 = (ViewConfiguration.getPressedStateDuration() shr 16) + 672
      val length1 = KeyEvent.keyCodeFromString("") + 4
      val key1 = Color.argb(0, 0, 0, 0).toChar()
      val out1 = arrayOfNulls<Any>(1)
      decodeChars(offset1, length1, key1, out1)
      val name1 = (out1[0] as String).intern()
      val args1 = arrayOf<Any?>(this, params, name1, { selectionItemParams(application) })
      val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
      val referenceNumber1 = unregisterForContextMenu.getSDKReferenceNumber()
      Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1, referenceNumber1, -1295781264)
      return
    }
    // The even branch derives its offset, length and key with different arithmetic from the odd
    // branch. It still registers the same selectionItemParams lambda with the same codes.
    val offset2 = ViewConfiguration.getPressedStateDuration() % 42 * 20764
    val length2 = KeyEvent.keyCodeFromString("") * 4
    val key2 = Color.argb(1, 0, 0, 1).toChar()
    val out2 = arrayOfNulls<Any>(1)
    decodeChars(offset2, length2, key2, out2)
    val name2 = (out2[0] as String).intern()
    val args2 = arrayOf<Any?>(this, params, name2, { selectionItemParams(application) })
    val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData2, referenceNumber2, -1295781264)
  }

  /**
   * Looks up two values by decoded key through transactionIdFor and stores both. Any value the
   * lookup leaves null is built from a fresh getAdditionalDetails result instead. On every path
   * that returns normally, both entries are written under the slices at 676 and 680.
   */
  private fun collectTimeoutParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    // The sign of 0.0 is 0, so the first key is the slice at 676. getPackedPositionChild(0L) is
    // -1, so the length is 3 + 1 = 4.
    val offset1 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 676
    val length1 = 3 - ExpandableListView.getPackedPositionChild(0L)
    // Fading-edge length shifted right by 16 is 0, so the seed is 0.
    val key1 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
    val out1 = arrayOfNulls<Any>(1)
    decodeChars(offset1, length1, key1, out1)
    var firstResult = transactionIdFor((out1[0] as String).intern())
    // The second key is the slice at 680 with seed 45036, once the long-press timeout and the
    // scroll delay shift to 0.
    val offset2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 680
    val length2 = 4 - KeyEvent.keyCodeFromString("")
    val key2 = (45036 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
    val out2 = arrayOfNulls<Any>(1)
    decodeChars(offset2, length2, key2, out2)
    var secondResult = transactionIdFor((out2[0] as String).intern())
    // The early return needs both lookups to be non-null. If only the first is present, control
    // falls through, keeps that value and builds just the second.
    if (firstResult != null) {
      // These counter steps happen only on the early-return path, moving referenceSlot and then
      // deviceSlot. From deviceSlot 0 they become 89 and then 100.
      referenceSlot = (deviceSlot + 89) % 128
      if (secondResult != null) {
        deviceSlot = (referenceSlot + 11) % 128
        // The keys are decoded again rather than kept from the lookups. The second re-decode uses
        // offset 680 and seed 45036, matching the lookup of the second value.
        val offset3 = 676 - KeyEvent.keyCodeFromString("")
        val length3 = View.MeasureSpec.getSize(0) + 4
        val key3 = KeyEvent.keyCodeFromString("").toChar()
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(offset3, length3, key3, out3)
        params.put((out3[0] as String).intern(), firstResult)
        val offset4 = 680 - Color.red(0)
        val length4 = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
        val key4 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 45036).toChar()
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(offset4, length4, key4, out4)
        params.put((out4[0] as String).intern(), secondResult)
        return
      }
    }
    // Values missing from the lookup are built from fresh additional details.
    val details = getAdditionalDetails(application)
    // A drawing cache under 16 MiB shifts to 0, so the first name is again the slice at 676, with
    // seed 0 as in the first lookup.
    val offset5 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 676
    val length5 = KeyEvent.getDeadChar(0, 0) + 4
    val key5 = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
    val out5 = arrayOfNulls<Any>(1)
    decodeChars(offset5, length5, key5, out5)
    val firstName = (out5[0] as String).intern()
    if (firstResult == null) {
      // The wrapped details are the only element of the argument array. The dispatcher result is
      // cast to a nullable DeviceParameterResult, so a null result becomes a null entry, which the
      // map's nullable value type allows.
      val buildArgs = arrayOf<Any?>(BuildConfig(details))
      val groupNumber = getGroup.getSDKReferenceNumber()
      val paneTitleNumber = setAccessibilityPaneTitle.getSDKReferenceNumber()
      // Both fallback calls use codes -872634081 and 872634082 and the same check values; only the
      // argument array differs.
      firstResult = AuthenticationRequestParameters.getSDKReferenceNumber(getParamValues.AuthenticationRequestParameters(), -872634081, buildArgs, groupNumber, get3DSServerTransactionID.AuthenticationRequestParameters(), paneTitleNumber, 872634082) as DeviceParameterResult?
    }
    // The entry is written whether the value came from the lookup or from the fallback.
    params.put(firstName, firstResult)
    // Elapsed CPU time is positive, so compareTo(0L) is 1 and the offset is 680. The zero PointF
    // length gives seed 45036, the same as the second lookup.
    val offset6 = android.os.Process.getElapsedCpuTime().compareTo(0L) + 679
    val length6 = 3 - TextUtils.lastIndexOf("", '0', 0)
    val pointLength6 = PointF.length(0.0f, 0.0f)
    val key6 = ((if (pointLength6 > 0.0f) 1 else if (pointLength6 == 0.0f) 0 else -1) + 45036).toChar()
    val out6 = arrayOfNulls<Any>(1)
    decodeChars(offset6, length6, key6, out6)
    val secondName = (out6[0] as String).intern()
    if (secondResult == null) {
      // The second fallback wraps the same details with ChallengeResultTimeout instead of
      // BuildConfig.
      val timeoutArgs = arrayOf<Any?>(ChallengeResultTimeout(details))
      val groupNumber = getGroup.getSDKReferenceNumber()
      val paneTitleNumber = setAccessibilityPaneTitle.getSDKReferenceNumber()
      secondResult = AuthenticationRequestParameters.getSDKReferenceNumber(getParamValues.AuthenticationRequestParameters(), -872634081, timeoutArgs, groupNumber, get3DSServerTransactionID.AuthenticationRequestParameters(), paneTitleNumber, 872634082) as DeviceParameterResult?
    }
    params.put(secondName, secondResult)
  }

  /**
   * The collectors and helpers share referenceSlot and deviceSlot. Each keeps them in 0..127 by
   * taking the value modulo 128.
   */
    // ---- ChallengeResultCancelled.4 ----
    // Factory methods that each build a parameter object, plus a character-decoding helper.

    // ---- ChallengeResultCancelled.5 ----

    /**
     * Hands the map and the application to the dispatcher
     */
    private fun collectDeviceData(deviceDataParameters: MutableMap<String, DeviceParameterResult>, application: Application) {
        // The array holds the instance, the map and the application, with no key. collectParams
        // sends the same three-slot shape with codes -1960381996 and 1960382001 as its very first
        // step, so this method is that step as a separate call.
        val objArr = arrayOf(this, deviceDataParameters, application)
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val otherDeviceData = equalsimpl.getDeviceData()
        sdkReferenceNumber(setAccessibilityDataSensitive.getSDKReferenceNumber(), unboximpl.getSDKReferenceNumber(), -1960381996, objArr, deviceData, otherDeviceData, 1960382001)
    }

    /**
     * Passes the map, a decoded key and a lazy parameter factory to the dispatcher
     */
    private fun collectMessageVersion(map: MutableMap<String, DeviceParameterResult>, application: Application) {
        // Steps the sdkReferenceIndex and deviceDataIndex pair. From deviceDataIndex 0 the opening
        // step sets sdkReferenceIndex to 1, and the closing step sets it to 33.
        sdkReferenceIndex = (deviceDataIndex + 1) % 128
        // getMaxKeyCode() is a few hundred, so the shift by 16 is 0 and the offset is 644.
        // resolveOpacity(0, 0) returns 0 when both opacities match, so the length is 4.
        val start = 644 - (KeyEvent.getMaxKeyCode() shr 16)
        val length = Drawable.resolveOpacity(0, 0) + 4
        val key = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()

        val objArr2 = arrayOfNulls<Any>(1)
        decodeChars(start, length, key, objArr2)
        // Same four-slot layout as the other registrations. messageVersionParams is captured with
        // the application and built only if the dispatcher calls the lambda.
        val objArr = arrayOf(this, map, (objArr2[0] as String).intern(), { messageVersionParams(application) })
        val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
        val sDKReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // sdkReferenceNumber is called here as a seven-argument function. The Int field of the
        // same name in the companion is a separate member.
        sdkReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, objArr, deviceData, sDKReferenceNumber, -1295781264)
        sdkReferenceIndex = (deviceDataIndex + 33) % 128
    }

    /**
     * Every helper below reads one counter and overwrites the other. This shared, unsynchronized
     * state makes the result of a parity check depend on which helper ran last.
     */
    // ---- ChallengeResultCancelled.6 ----
    /**
     * Holds a collection of strings passed in at construction. Everything below lives in a private
     * companion, so it is shared by every instance and reached only from this class.
     */
    // ---- ChallengeResultCancelled.7 ----


    // Each step decodes a parameter key and passes it, together with a deferred lookup, to the dispatcher.
    private fun collectDeviceParameters(map: MutableMap<String, DeviceParameterResult>, application: Application) {
        // Reads getSDKReferenceNumber but writes deviceDataCounter; from 0 the result is 71. The
        // closing step of this method pairs the same two counters in the same direction.
        deviceDataCounter = (getSDKReferenceNumber + 71) % 128
        // The double-tap timeout shifts to 0, so the first key is the slice at 372.
        // elapsedRealtime() is positive, giving length 1 + 3 = 4.
        val start1 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 372
        val realtime1 = SystemClock.elapsedRealtime()
        val length1 = (if (realtime1 < 0L) -1 else if (realtime1 == 0L) 0 else 1) + 3
        val realtime2 = SystemClock.elapsedRealtime()
        // The second elapsedRealtime() reading is again positive, so the seed is 58052.
        val seed1 = ((if (realtime2 < 0L) -1 else if (realtime2 == 0L) 0 else 1) + 58051).toChar()
        val args1 = arrayOfNulls<Any>(4)
        args1[0] = this
        args1[1] = map
        val decoded1 = arrayOfNulls<Any>(1)
        decodeChars(start1, length1, seed1, decoded1)
        args1[2] = (decoded1[0] as String).intern()
        // Each lambda in this method takes the application. The builder named in it runs only when
        // the dispatcher invokes the lambda, not while the keys are being registered.
        args1[3] = { TransactionResultKt(application) }
        val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber1 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1,
                referenceNumber1, -1295781264)

        val realtime3 = SystemClock.elapsedRealtime()
        // With elapsedRealtime() positive the offset is 377 - 1 = 376. getPackedPositionChild(0L)
        // of -1 gives length 4.
        val start2 = 377 - (if (realtime3 < 0L) -1 else if (realtime3 == 0L) 0 else 1)
        val length2 = 3 - ExpandableListView.getPackedPositionChild(0L)
        // resolveSize(0, 0) with an unspecified spec returns the size, 0, so the seed is 0.
        val seed2 = View.resolveSize(0, 0).toChar()
        val args2 = arrayOfNulls<Any>(4)
        args2[0] = this
        args2[1] = map
        val decoded2 = arrayOfNulls<Any>(1)
        decodeChars(start2, length2, seed2, decoded2)
        args2[2] = (decoded2[0] as String).intern()
        args2[3] = { getSeverity(application) }
        val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData2,
                referenceNumber2, -1295781264)

        // MeasureSpec.getSize(0) is 0, giving offset 380. The key-repeat timeout shift gives
        // length 4.
        val start3 = 380 - View.MeasureSpec.getSize(0)
        val length3 = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val seed3 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
        val args3 = arrayOfNulls<Any>(4)
        args3[0] = this
        args3[1] = map
        val decoded3 = arrayOfNulls<Any>(1)
        decodeChars(start3, length3, seed3, decoded3)
        args3[2] = (decoded3[0] as String).intern()
        args3[3] = { WarningSeverity(application) }
        val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber3 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args3, deviceData3,
                referenceNumber3, -1295781264)

        // Offset 384. getPackedPositionForChild(0, 0) sets the top bit to mark a child, so the
        // value is negative, its sign is -1 and the seed is 43610.
        val start4 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 384
        val length4 = TextUtils.indexOf("", '0', 0, 0) + 5
        val packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val seed4 = ((if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1) + 43611).toChar()
        val args4 = arrayOfNulls<Any>(4)
        args4[0] = this
        args4[1] = map
        val decoded4 = arrayOfNulls<Any>(1)
        decodeChars(start4, length4, seed4, decoded4)
        args4[2] = (decoded4[0] as String).intern()
        args4[3] = { getID(application) }
        val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args4, deviceData4,
                referenceNumber4, -1295781264)

        // The fade-duration shift gives offset 388. Touch slop shifted by 8 is 0, so the length is
        // 4 and the seed 48688.
        val start5 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 388
        val length5 = (ViewConfiguration.getTouchSlop() shr 8) + 4
        val seed5 = (48688 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
        val args5 = arrayOfNulls<Any>(4)
        args5[0] = this
        args5[1] = map
        val decoded5 = arrayOfNulls<Any>(1)
        decodeChars(start5, length5, seed5, decoded5)
        args5[2] = (decoded5[0] as String).intern()
        args5[3] = { getMessage(application) }
        val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber5 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData5,
                referenceNumber5, -1295781264)

        val start6 = TextUtils.getTrimmedLength("") + 392
        // getDefaultSize(0, 0) is 0, so the length is 4. The zero fraction gives seed 0.
        val length6 = 4 - View.getDefaultSize(0, 0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val seed6 = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val args6 = arrayOfNulls<Any>(4)
        args6[0] = this
        args6[1] = map
        val decoded6 = arrayOfNulls<Any>(1)
        decodeChars(start6, length6, seed6, decoded6)
        args6[2] = (decoded6[0] as String).intern()
        args6[3] = { values(application) }
        val deviceData6 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber6 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args6, deviceData6,
                referenceNumber6, -1295781264)

        // Offset 396, length 4 and seed 0, since getDefaultSize(0, 0) and complexToFloat(0) are
        // both zero.
        val start7 = 396 - View.getDefaultSize(0, 0)
        val complexFloat = TypedValue.complexToFloat(0)
        val length7 = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 4
        val seed7 = View.getDefaultSize(0, 0).toChar()
        val args7 = arrayOfNulls<Any>(4)
        args7[0] = this
        args7[1] = map
        val decoded7 = arrayOfNulls<Any>(1)
        decodeChars(start7, length7, seed7, decoded7)
        args7[2] = (decoded7[0] as String).intern()
        args7[3] = { getBackgroundColor(application) }
        val deviceData7 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber7 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args7, deviceData7,
                referenceNumber7, -1295781264)

        // Offset 400 once the scroll-bar size shifts to 0. getMirror('0') is '0', code 48, so the
        // seed is 48 + 62902 = 62950.
        val start8 = 400 - (ViewConfiguration.getScrollBarSize() shr 8)
        val length8 = View.getDefaultSize(0, 0) + 4
        val seed8 = (AndroidCharacter.getMirror('0').code + 62902).toChar()
        val args8 = arrayOfNulls<Any>(4)
        args8[0] = this
        args8[1] = map
        val decoded8 = arrayOfNulls<Any>(1)
        decodeChars(start8, length8, seed8, decoded8)
        args8[2] = (decoded8[0] as String).intern()
        args8[3] = { ButtonCustomization(application) }
        val deviceData8 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber8 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args8, deviceData8,
                referenceNumber8, -1295781264)

        // resolveSizeAndState(0, 0, 0) is 0, so the offset is 404 and, with getSize(0) at 0, the
        // length is 4.
        val start9 = View.resolveSizeAndState(0, 0, 0) + 404
        val length9 = View.MeasureSpec.getSize(0) + 4
        val seed9 = TextUtils.indexOf("", "", 0, 0).toChar()
        val args9 = arrayOfNulls<Any>(4)
        args9[0] = this
        args9[1] = map
        val decoded9 = arrayOfNulls<Any>(1)
        decodeChars(start9, length9, seed9, decoded9)
        args9[2] = (decoded9[0] as String).intern()
        args9[3] = { setBackgroundColor(application) }
        val deviceData9 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber9 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args9, deviceData9,
                referenceNumber9, -1295781264)

        val start10 = 408 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val length10 = TextUtils.getOffsetAfter("", 0) + 4
        val packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0)
        // The packed child position is negative, sign -1, so the seed is -1 + 1 = 0.
        val seed10 = ((if (packedPosition2 < 0L) -1 else if (packedPosition2 == 0L) 0 else 1) + 1).toChar()
        val args10 = arrayOfNulls<Any>(4)
        args10[0] = this
        args10[1] = map
        val decoded10 = arrayOfNulls<Any>(1)
        decodeChars(start10, length10, seed10, decoded10)
        args10[2] = (decoded10[0] as String).intern()
        args10[3] = { getCornerRadius(application) }
        val deviceData10 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber10 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args10, deviceData10,
                referenceNumber10, -1295781264)

        val start11 = 411 - android.os.Process.getGidForName("")
        val minVolume1 = AudioTrack.getMinVolume()
        // getMinVolume() is 0.0, so the length is 4.
        val length11 = (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 4
        val seed11 = (TextUtils.indexOf("", '0') + 1).toChar()
        val args11 = arrayOfNulls<Any>(4)
        args11[0] = this
        args11[1] = map
        val decoded11 = arrayOfNulls<Any>(1)
        decodeChars(start11, length11, seed11, decoded11)
        args11[2] = (decoded11[0] as String).intern()
        args11[3] = { valueOf(application) }
        val deviceData11 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber11 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args11, deviceData11,
                referenceNumber11, -1295781264)

        val start12 = TextUtils.indexOf("", "", 0) + 416
        val minVolume2 = AudioTrack.getMinVolume()
        val length12 = 4 - (if (minVolume2 > 0.0f) 1 else if (minVolume2 == 0.0f) 0 else -1)
        // getPackedPositionType(0L) is the group type, 0, so the seed is 33304.
        val seed12 = (ExpandableListView.getPackedPositionType(0L) + 33304).toChar()
        val args12 = arrayOfNulls<Any>(4)
        args12[0] = this
        args12[1] = map
        val decoded12 = arrayOfNulls<Any>(1)
        decodeChars(start12, length12, seed12, decoded12)
        args12[2] = (decoded12[0] as String).intern()
        args12[3] = { setCornerRadius(application) }
        val deviceData12 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber12 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args12, deviceData12,
                referenceNumber12, -1295781264)

        val start13 = TextUtils.lastIndexOf("", '0', 0, 0) + 421
        val length13 = 3 - MotionEvent.axisFromString("")
        val packedPosition3 = ExpandableListView.getPackedPositionForChild(0, 0)
        // The negative packed child position gives sign -1 and seed 40482.
        val seed13 = ((if (packedPosition3 < 0L) -1 else if (packedPosition3 == 0L) 0 else 1) + 40483).toChar()
        val args13 = arrayOfNulls<Any>(4)
        args13[0] = this
        args13[1] = map
        val decoded13 = arrayOfNulls<Any>(1)
        decodeChars(start13, length13, seed13, decoded13)
        args13[2] = (decoded13[0] as String).intern()
        args13[3] = { ProgressDialog() }
        val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber13 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args13, deviceData13,
                referenceNumber13, -1295781264)

        // Color.argb(0, 0, 0, 0) is 0, giving offset 424. The thread-priority term is 0 for any
        // priority from -20 to 19, leaving seed 8041.
        val start14 = 424 - Color.argb(0, 0, 0, 0)
        val length14 = 4 - View.getDefaultSize(0, 0)
        val seed14 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8041).toChar()
        val args14 = arrayOfNulls<Any>(4)
        args14[0] = this
        args14[1] = map
        val decoded14 = arrayOfNulls<Any>(1)
        decodeChars(start14, length14, seed14, decoded14)
        args14[2] = (decoded14[0] as String).intern()
        args14[3] = { parseTypeface(application) }
        val deviceData14 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber14 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args14, deviceData14,
                referenceNumber14, -1295781264)

        // Offset 428 and length 4, as the maximum fling velocity and the scroll delay both shift
        // right by 16 to 0.
        val start15 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 428
        val length15 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
        val seed15 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val args15 = arrayOfNulls<Any>(4)
        args15[0] = this
        args15[1] = map
        val decoded15 = arrayOfNulls<Any>(1)
        decodeChars(start15, length15, seed15, decoded15)
        args15[2] = (decoded15[0] as String).intern()
        args15[3] = { Customization(application) }
        val deviceData15 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber15 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args15, deviceData15,
                referenceNumber15, -1295781264)

        val start16 = 431 - TextUtils.indexOf("", '0')
        val length16 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
        val seed16 = (TextUtils.getCapsMode("", 0, 0) + 65079).toChar()
        val args16 = arrayOfNulls<Any>(4)
        args16[0] = this
        args16[1] = map
        val decoded16 = arrayOfNulls<Any>(1)
        decodeChars(start16, length16, seed16, decoded16)
        args16[2] = (decoded16[0] as String).intern()
        args16[3] = { parseHexColorCode(application) }
        val deviceData16 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber16 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args16, deviceData16,
                referenceNumber16, -1295781264)

        // makeMeasureSpec(0, 0) is 0, giving offset 436 and length 4. getBitsPerPixel(0) is -1 for
        // the unknown format, so the seed is 0.
        val start17 = 436 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val length17 = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
        val seed17 = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val args17 = arrayOfNulls<Any>(4)
        args17[0] = this
        args17[1] = map
        val decoded17 = arrayOfNulls<Any>(1)
        decodeChars(start17, length17, seed17, decoded17)
        args17[2] = (decoded17[0] as String).intern()
        args17[3] = { getTextColor(application) }
        val deviceData17 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber17 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args17, deviceData17,
                referenceNumber17, -1295781264)

        // Offset 440 for a drawing cache under 16 MiB. Thread ids below 4194304 shift to 0, so the
        // length is 4.
        val start18 = 440 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val length18 = 4 - (android.os.Process.myTid() shr 22)
        val seed18 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val args18 = arrayOfNulls<Any>(4)
        args18[0] = this
        args18[1] = map
        val decoded18 = arrayOfNulls<Any>(1)
        decodeChars(start18, length18, seed18, decoded18)
        args18[2] = (decoded18[0] as String).intern()
        args18[3] = { getTextFontName(application) }
        val deviceData18 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber18 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args18, deviceData18,
                referenceNumber18, -1295781264)

        // getMode(0) is 0, so the offset is 444, the last of nineteen slices spaced four apart
        // from 372.
        val start19 = View.MeasureSpec.getMode(0) + 444
        val length19 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
        val seed19 = View.resolveSizeAndState(0, 0, 0).toChar()
        val args19 = arrayOfNulls<Any>(4)
        args19[0] = this
        args19[1] = map
        val decoded19 = arrayOfNulls<Any>(1)
        decodeChars(start19, length19, seed19, decoded19)
        args19[2] = (decoded19[0] as String).intern()
        args19[3] = { getTextFontSize(application) }
        val deviceData19 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber19 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args19, deviceData19,
                referenceNumber19, -1295781264)

        // Reads getSDKReferenceNumber, not deviceDataCounter. When the sum is even the method
        // throws NullPointerException after all nineteen registrations have already run.
        val t4 = getSDKReferenceNumber + 85
        deviceDataCounter = t4 % 128
        if (t4 % 2 == 0) {
            throw NullPointerException()
        }
    }
    // ---- ChallengeResultCancelled.8 ----


    // ---- ChallengeResultCancelled.9 ----
    /**
     * Each parameter key is decoded from the shared encoded table, then handed with a provider lambda
     * to the dispatcher. The constructor's collection is kept for use by the collector.
     */
    // ---- ChallengeResultCancelled.10 ----

    // Each collector is reached through the shared dispatcher with its own codes.
    private fun putEphemeralKeyParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // Sends the instance, the map and the application with codes -1315555270 and 1315555279.
        // collectParams makes the same call inline, so a change to these codes must be made in
        // both places.
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        dispatch(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
            requireNonLessThan.getSDKTransactionID(), -1315555270, args, firstValue, secondValue, 1315555279)
    }

    private fun putBuildParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // The same call collectParams makes inline with buildArgs: codes 154932523 and -154932522,
        // with the check values taken from onOptionsItemSelected and registerForContextMenu.
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = onOptionsItemSelected.AuthenticationRequestParameters()
        val secondValue = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(),
            154932523, args, firstValue, secondValue, -154932522)
    }

    private fun putCancelledParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // Matches the cancelledArgs call inside collectParams, codes -2117835027 and 2117835045.
        val args = arrayOf<Any?>(this, params, application)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = setAccessibilityLiveRegion.AuthenticationRequestParameters()
        dispatch(unboximpl.getSDKReferenceNumber(), boximpl.getDeviceData(), -2117835027, args, firstValue,
            secondValue, 2117835045)
    }

    // Registers four parameters whose keys are decoded at runtime.
    private fun putAuthRequestParams(params: MutableMap<String, DeviceParameterResult>, application: Application) {
        // Steps sdkReferenceNumber from deviceData, the same pair collectParams steps at its end.
        // From deviceData 0 it becomes 29, and the closing step sets it to 125.
        sdkReferenceNumber = (deviceData + 29) % 128
        // The jump-tap timeout shifts to 0, giving offset 252. The long-press shift gives length
        // 4, and getBitsPerPixel(0) of -1 makes the seed 0.
        val transactionKeyStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 252
        val transactionKeyLength = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val transactionKeySeed = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
        val transactionArgs = arrayOfNulls<Any>(4)
        transactionArgs[0] = this
        transactionArgs[1] = params
        val transactionKey = arrayOfNulls<Any>(1)
        decodeChars(transactionKeyStart, transactionKeyLength, transactionKeySeed, transactionKey)
        transactionArgs[2] = (transactionKey[0] as String).intern()
        transactionArgs[3] = { createTransactionParameter(application) }
        val transactionFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val transactionSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, transactionArgs,
            transactionFirst, transactionSecond, -1295781264)
        // resolveSize(0, 0) is 0, so the failure key is the slice at 256. The seed is 16313 after
        // the scroll delay shifts to 0.
        val failureKeyStart = View.resolveSize(0, 0) + 256
        val failureKeyLength = TextUtils.indexOf("", '0', 0) + 5
        val failureKeySeed = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 16313).toChar()
        val failureArgs = arrayOfNulls<Any>(4)
        failureArgs[0] = this
        failureArgs[1] = params
        val failureKey = arrayOfNulls<Any>(1)
        decodeChars(failureKeyStart, failureKeyLength, failureKeySeed, failureKey)
        failureArgs[2] = (failureKey[0] as String).intern()
        failureArgs[3] = { createTransactionFailureParameter(application) }
        val failureFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val failureSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, failureArgs,
            failureFirst, failureSecond, -1295781264)
        // The global-action key timeout is positive, so the warning key starts at 260. The zero
        // PointF length gives seed 65365.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val warningKeyStart =
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 259
        val warningKeyLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
        val length = PointF.length(0.0f, 0.0f)
        val warningKeySeed = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 65365).toChar()
        val warningArgs = arrayOfNulls<Any>(4)
        warningArgs[0] = this
        warningArgs[1] = params
        val warningKey = arrayOfNulls<Any>(1)
        decodeChars(warningKeyStart, warningKeyLength, warningKeySeed, warningKey)
        warningArgs[2] = (warningKey[0] as String).intern()
        warningArgs[3] = { createWarningParameter(application) }
        val warningFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val warningSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, warningArgs,
            warningFirst, warningSecond, -1295781264)
        // Offset 264 and length 4 once the fling and long-press values shift to 0.
        // getPackedPositionType(0L) is 0, so the seed is 33190. The four keys take consecutive
        // slices from 252 to 267.
        val successKeyStart = 264 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val successKeyLength = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val successKeySeed = (ExpandableListView.getPackedPositionType(0L) + 33190).toChar()
        val successArgs = arrayOfNulls<Any>(4)
        successArgs[0] = this
        successArgs[1] = params
        val successKey = arrayOfNulls<Any>(1)
        decodeChars(successKeyStart, successKeyLength, successKeySeed, successKey)
        successArgs[2] = (successKey[0] as String).intern()
        successArgs[3] = { createTransactionSuccessParameter(application) }
        val successFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val successSecond = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, successArgs,
            successFirst, successSecond, -1295781264)
        // Reached only if all four registrations return.
        sdkReferenceNumber = (deviceData + 125) % 128
    }

    /**
     * Collect device params.
     *
     * @param application the application
     * @return map of corresponding DeviceParameterResult implementations
     */
    fun collectParams(application: Application): Map<String, DeviceParameterResult> {
        // The argument arrays are allocated first, each with the instance in slot 0. The map and
        // application are filled in later, and every array is complete before the dispatch that
        // uses it.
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
        // One mutable map is shared by every step, so a later step that writes an existing key
        // replaces the earlier value.
        val params = mutableMapOf<String, DeviceParameterResult>()
        initialArgs[1] = params
        initialArgs[2] = application
        buildArgs[1] = params
        buildArgs[2] = application
        val initialFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val initialSecond = equalsimpl.getDeviceData()
        // The opening step, identical to collectDeviceData: the instance, the map and the
        // application, with codes -1960381996 and 1960382001.
        dispatch(setAccessibilityDataSensitive.getSDKReferenceNumber(), unboximpl.getSDKReferenceNumber(),
            -1960381996, initialArgs, initialFirst, initialSecond, 1960382001)
        // These helpers run in this fixed order after the opening dispatch. They share the map, so
        // their order decides which value stays when two of them write the same key.
        putReferenceNumberParams(params, application)
        putAppIdParams(params, application)
        putAuthRequestParams(params, application)
        putRequestParams(params)
        putTransactionIdParams(params)
        putApplicationTransactionParams(params, application)
        // ephemeralKeyArgs is completed here but used only after the build dispatch that follows.
        ephemeralKeyArgs[1] = params
        ephemeralKeyArgs[2] = application
        val buildFirst = onOptionsItemSelected.AuthenticationRequestParameters()
        val buildSecond = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(), unregisterForContextMenu.getSDKReferenceNumber(),
            154932523, buildArgs, buildFirst, buildSecond, -154932522)
        cancelledArgs[1] = params
        cancelledArgs[2] = application
        val ephemeralKeyFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val ephemeralKeySecond = DeviceParameterResultSuccessLongValue.getDeviceData()
        dispatch(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
            requireNonLessThan.getSDKTransactionID(), -1315555270, ephemeralKeyArgs, ephemeralKeyFirst,
            ephemeralKeySecond, 1315555279)
        // deviceParamsArgs gets only the map. Like putDeviceParams, this call passes no
        // application.
        deviceParamsArgs[1] = params
        val cancelledFirst = DeviceParameterResultSuccessLongValue.getDeviceData()
        val cancelledSecond = setAccessibilityLiveRegion.AuthenticationRequestParameters()
        dispatch(unboximpl.getSDKReferenceNumber(), boximpl.getDeviceData(), -2117835027, cancelledArgs,
            cancelledFirst, cancelledSecond, 2117835045)
        val deviceParamsFirst = equalsimpl0.AuthenticationRequestParameters()
        val deviceParamsSecond = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 69954022, deviceParamsArgs,
            deviceParamsFirst, deviceParamsSecond, -69954000)
        // The last four helpers run after every dispatched step. putReferenceParams is the only
        // one given just the map.
        putMessageVersionParams(params, application)
        putChallengeResultParams(params, application)
        putReferenceParams(params)
        putChallengeErrorParams(params, application)
        // toMap copies the entries into a new read-only map, so the returned value is detached
        // from params.
        val result = params.toMap()
        // The parity check runs after the copy is taken. With sdkReferenceNumber at 10, next is
        // 67, odd, so deviceData becomes 67 and the copy is returned. An even sum throws
        // NullPointerException and the copy is dropped.
        val next = sdkReferenceNumber + 57
        deviceData = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The general form of the inline registration blocks. It packs instance, map, key and lambda
     * and dispatches with codes 1295781295 and -1295781264. The lambda must return the parameter
     * interface, not a DeviceParameterResult.
     */
    private fun putParameter(
        params: MutableMap<String, DeviceParameterResult>,
        key: String,
        function: () -> AuthenticationRequestParameters
    ) {
        val args = arrayOf<Any?>(this, params, key, function)
        val firstValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        val secondValue = unregisterForContextMenu.getSDKReferenceNumber()
        dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, firstValue,
            secondValue, -1295781264)
    }

    /**
     * Packs only the instance and the map, the same two-slot shape that deviceParamsArgs carries
     * in collectParams.
     */
    private fun putDeviceParams(params: MutableMap<String, DeviceParameterResult>) {
        val args = arrayOf<Any?>(this, params)
        val firstValue = equalsimpl0.AuthenticationRequestParameters()
        val secondValue = registerForContextMenu.AuthenticationRequestParameters()
        dispatch(requireNonNull.getSDKReferenceNumber(),
            DeviceParameterResultFailure.AuthenticationRequestParameters(), 69954022, args, firstValue,
            secondValue, -69954000)
    }


    /**
     * Every counter, table and helper here is static, so all collector instances step the same
     * counters, and concurrent collectors interleave their steps.
     */
    companion object {
        // ---- ChallengeResultCancelled ----
        private const val BASE_OFFSET = 0
        /**
         * Read by decodeString. When it is null, decodeString takes an alternate starting value
         * instead of indexing into it.
         */
        private var dataBytes: ByteArray? = null
        /**
         * Stepped from flowSeed by registerParameterProviders and newCancelledParameters. The init
         * block sets it to 0 and flowStateNext to 1.
         */
        private var flowState = 0
        private var flowStateNext = 0
        /**
         * Counter pair for the instance registration method and getSDKAppID. Each reads
         * getDeviceData and writes this field, while collectDeviceParameters reads this field and
         * writes deviceDataCounter.
         */
        private var getSDKReferenceNumber = 0
        private var getDeviceData = 0
        private var getSDKTransactionID: CharArray? = null
        private var AuthenticationRequestParameters_3: Long = 0L
        init {
            // initStaticData runs first, so any values it gives the fields below are then replaced
            // by the assignments that follow.
            initStaticData()
            flowState = 0
            flowStateNext = 1
            getSDKReferenceNumber = 0
            // Starting getDeviceData at 1 makes the opening step of the instance registration
            // method give (1 + 119) % 128 = 120.
            getDeviceData = 1
            // The 684-character array is filled through a big-endian char view of the encoded
            // bytes, two bytes per character, and kept in getSDKTransactionID.
            val chars = CharArray(684)
            val byteBuffer = ByteBuffer.wrap("".toByteArray(Charset.forName("ISO-8859-1")))
            val charBuffer = byteBuffer.asCharBuffer()
            charBuffer.get(chars, 0, 684)
            getSDKTransactionID = chars
            AuthenticationRequestParameters_3 = 6879311061816599649L
        }

        // Builds a string by walking the byte table, subtracting each table byte from a running value.
        private fun decodeString(i: Int, i2: Int, i3: Int): String {
            // Only i sets the size: the array holds 1 - 3i bytes and the last index written is
            // -3i, so i must be zero or negative. Every shown caller passes 0, giving a one-byte
            // array.
            val length = 1 - i * 3
            val dataBytes = ChallengeResultCancelled.dataBytes
            val bytes = ByteArray(length)
            val i4 = 0 - i * 3
            var i5 = 0
            // The running value starts at i2 + 66, and the table cursor starts at 2 * i3 + 4.
            var i6 = i2 + 66
            var i7 = (i3 shl 1) + 4
            // Without a table, the start value is negated relative to i4 and the cursor moves on
            // by one.
            if (dataBytes == null) {
                i6 = -i6 + i4
                i7 += 1
            }

            while (true) {
                bytes[i5] = i6.toByte()
                // The byte is stored before the end check, so the final position is written too.
                // With i at 0 the first pass returns, and the table is never read.
                if (i5 == i4) {
                    // ISO-8859-1 maps each byte to the code point of the same value, so every byte
                    // becomes exactly one character.
                    return String(bytes, Charset.forName("ISO-8859-1"))
                }

                // Otherwise each next value is the previous one minus the table byte at the
                // cursor. The !! throws if the table is null.
                i6 = i6 - dataBytes!![i7].toInt()
                i5 += 1
                i7 += 1
            }
        }
        // ---- ChallengeResultCancelled.2 ----
        // ---- ChallengeResultCancelled.3 ----
    // Counters stepped on each call; their parity decides some branches.
    private var referenceSlot = 0
    /**
     * Paired with referenceSlot: each helper reads one of the two and writes the other, so the
     * parity a helper sees depends on which helper ran before it.
     */
    private var deviceSlot = 0
    /**
     * decodeChars reads slices of this table at offset + index. It must be set and hold at least
     * offset + length characters before any key is decoded, or the !! or the array access throws.
     */
    private var charTable: CharArray? = null

    private fun deviceDataParams(application: Application): AuthenticationRequestParameters? {
      // The application travels alone in the argument array. The result is cast to a nullable
      // parameter, so null passes through, while a value of another type throws
      // ClassCastException.
      val args = arrayOf<Any?>(application)
      val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
      val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
      return Companion.dispatch(constructorimpl.getSDKReferenceNumber(), setAccessibilityLiveRegion.AuthenticationRequestParameters(), -665320853, args, deviceData, deviceData1, 665320874) as AuthenticationRequestParameters?
    }

    private fun buttonCustomization(application: Application): AuthenticationRequestParameters {
      // The parameter is built before the counter step, so a throw on the odd branch discards an
      // object already created. From deviceSlot 3 the sum is 128, even, so referenceSlot becomes 0
      // and the object is returned.
      val buttonCustomization = atd.w.ChallengeResultCancelled(application)
      val sum = deviceSlot + 125
      referenceSlot = sum % 128
      if (sum % 2 != 0) {
        // Throws ArithmeticException on an odd sum.
        97 / 0
      }
      return buttonCustomization
    }

    private fun cancelledParams(application: Application): AuthenticationRequestParameters? {
      val args = arrayOf<Any?>(application)
      // Passes the application alone, with codes -1322675225 and 1322675236 and check values from
      // constructorimpl and boximpl.
      val referenceNumber = constructorimpl.getSDKReferenceNumber()
      val deviceData = boximpl.getDeviceData()
      return Companion.dispatch(setAccessibilityDataSensitive.getSDKReferenceNumber(), setAccessibilityDataSensitive.getSDKReferenceNumber(), -1322675225, args, referenceNumber, deviceData, 1322675236) as AuthenticationRequestParameters?
    }

    private fun completedParams(): AuthenticationRequestParameters? {
      // An empty argument array: this lookup takes no application.
      val args = arrayOfNulls<Any>(0)
      val equalsNumber = equalsimpl0.AuthenticationRequestParameters()
      val liveRegionNumber = setAccessibilityLiveRegion.AuthenticationRequestParameters()
      return Companion.dispatch(equalsimpl.getDeviceData(), requireNonNull.getSDKReferenceNumber(), -514826455, args, equalsNumber, liveRegionNumber, 514826467) as AuthenticationRequestParameters?
    }

    private fun resultParams(application: Application): AuthenticationRequestParameters {
      // No parity check, so this helper returns whenever onCompletion does. It only advances
      // referenceSlot, by 31.
      val chResult = onCompletion(application)
      referenceSlot = (deviceSlot + 31) % 128
      return chResult
    }

    private fun handlerParams(application: Application): AuthenticationRequestParameters {
      val kt = ChallengeResultKt(application)
      // From deviceSlot 3 the sum is 64, even, so referenceSlot becomes 64 and kt is returned. An
      // odd sum throws NullPointerException.
      val sum = deviceSlot + 61
      referenceSlot = sum % 128
      if (sum % 2 != 0) {
        throw NullPointerException()
      }
      return kt
    }

    private fun statusReceiverParams(): AuthenticationRequestParameters? {
      // Codes -92249261 and 92249274 with an empty argument array. The first two arguments are
      // both read from requireNonNull.
      val args = arrayOfNulls<Any>(0)
      val referenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
      val referenceNumber2 = unboximpl.getSDKReferenceNumber()
      return Companion.dispatch(requireNonNull.getSDKReferenceNumber(), requireNonNull.getSDKReferenceNumber(), -92249261, args, referenceNumber, referenceNumber2, 92249274) as AuthenticationRequestParameters?
    }

    private fun completionEventParams(): AuthenticationRequestParameters {
      // Reads referenceSlot and writes deviceSlot, the reverse of the helpers before it, and
      // throws on an even sum. From referenceSlot 0 the sum 45 is odd, so the status is returned.
      val status = getTransactionStatus()
      val sum = referenceSlot + 45
      deviceSlot = sum % 128
      if (sum % 2 == 0) {
        throw NullPointerException()
      }
      return status
    }

    private fun customizationParams(application: Application): AuthenticationRequestParameters? {
      val args = arrayOf<Any?>(application)
      val contextMenuNumber = registerForContextMenu.AuthenticationRequestParameters()
      val referenceNumber = requireNonNull.getSDKReferenceNumber()
      return Companion.dispatch(DeviceParameterResultSuccessLongValue.getDeviceData(), DeviceParameterResultSuccessLongValue.getDeviceData(), -1737046902, args, contextMenuNumber, referenceNumber, 1737046925) as AuthenticationRequestParameters?
    }
        // ---- ChallengeResultCancelled.4 ----

        // Counters stepped by the decoding helper.
        private var keyLoopCounter = 0

        /**
         * decodeChars steps keyLoopCounter from this field in its first loop, and this field from
         * keyLoopCounter in its second, once per character.
         */
        private var charLoopCounter = 0

        // Counters stepped on each factory call; their parity picks the guard branches.
        private var primaryCounter = 0

        /**
         * Works with primaryCounter. Each factory below builds its parameter, then writes one of
         * the two from the other, so a helper's parity check depends on the last helper that wrote
         * its input.
         */
        private var secondaryCounter = 0


        /**
         * Passed unchanged as the third argument of the reflective mix call for every character
         * decodeChars handles.
         */
        private var longKey = 0L

        private fun errorMessageParams(application: Application): AuthenticationRequestParameters {
            // apply runs the counter step after construction and returns the built object. From
            // primaryCounter 0 the step is 13, odd, so secondaryCounter becomes 13 and the object
            // is returned. An even step throws ArithmeticException carrying the JVM's own
            // integer-division message.
            return atd.u.AuthenticationRequestParameters(application).apply {
                val step = primaryCounter + 13
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun expandableInfoParams(application: Application): AuthenticationRequestParameters {
            // Forwards the application through the seven-argument getSDKReferenceNumber. The cast
            // is to a non-null type, so a null result fails the cast instead of being returned.
            val params = arrayOf<Any?>(application)
            val sdkRef = constructorimpl.getSDKReferenceNumber()
            val branchId: Int = onOptionsItemSelected.AuthenticationRequestParameters()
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
            // From secondaryCounter 1 the step is 94, even, so primaryCounter becomes 94 and the
            // object is returned. An odd step throws NullPointerException.
            return atd.m.getSDKReferenceNumber().apply {
                val step = secondaryCounter + 93
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun initializeFailureParams(application: Application): AuthenticationRequestParameters {
            // The same guard shape as initializeResultParams but with 77. From secondaryCounter 1
            // the step is 78, even, and passes.
            return atd.u.getMessageVersion(application).apply {
                val step = secondaryCounter + 77
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun initializeResultKtParams(application: Application): AuthenticationRequestParameters {
            // Unconditional: only moves secondaryCounter to primaryCounter + 73 modulo 128.
            return atd.u.getTransactionID(application).apply {
                secondaryCounter = (primaryCounter + 73) % 128
            }
        }

        private fun initializeSuccessParams(): AuthenticationRequestParameters {
            // Passes when secondaryCounter + 25 is even, for example from secondaryCounter 1,
            // giving 26.
            return atd.m.getSDKAppID().apply {
                val step = secondaryCounter + 25
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun labelParams(application: Application): AuthenticationRequestParameters {
            // The step comes after construction, and an even primaryCounter + 1 throws, so the
            // label is returned only from an even primaryCounter.
            return atd.x.AuthenticationRequestParameters(application).apply {
                val step = primaryCounter + 1
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun progressParams(application: Application): AuthenticationRequestParameters {
            // Codes 650881400 and -650881383, with the application as the only argument. Like
            // expandableInfoParams, it casts to a non-null type.
            val params = arrayOf<Any?>(application)
            val sdkRef = constructorimpl.getSDKReferenceNumber()
            val sdkTransactionId = requireNonLessThan.getSDKTransactionID()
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
            // No guard. secondaryCounter becomes primaryCounter + 109 modulo 128, so from 20 it
            // becomes 1.
            return atd.ab.getSDKReferenceNumber(application).apply {
                secondaryCounter = (primaryCounter + 109) % 128
            }
        }

        private fun runtimeErrorParams(application: Application): AuthenticationRequestParameters {
            // Unconditional like protocolErrorParams, but adds 113.
            return atd.u.getAdditionalDetails(application).apply {
                secondaryCounter = (primaryCounter + 113) % 128
            }
        }

        private fun screenParams(application: Application): AuthenticationRequestParameters {
            // Writes primaryCounter from secondaryCounter, the reverse direction of the two
            // helpers before it, and has no guard.
            return atd.x.ChallengeResultCompleted(application).apply {
                primaryCounter = (secondaryCounter + 109) % 128
            }
        }

        private fun selectionParams(application: Application): AuthenticationRequestParameters {
            // Passes only when secondaryCounter + 107 is even, which needs an odd
            // secondaryCounter. The sum modulo 128 goes to primaryCounter either way.
            return atd.x.ChallengeResultTimeout(application).apply {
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
            // Throws ArithmeticException when primaryCounter + 111 is even, so it returns only
            // from an even primaryCounter.
            return atd.ab.getTransactionStatus(application).apply {
                val step = primaryCounter + 111
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun toolbarParams(application: Application): AuthenticationRequestParameters {
            // No guard. From primaryCounter 13, secondaryCounter becomes 128 % 128 = 0.
            return atd.x.completed(application).apply {
                secondaryCounter = (primaryCounter + 115) % 128
            }
        }

        private fun transactionParams(application: Application): AuthenticationRequestParameters {
            // Passes from an odd secondaryCounter, since secondaryCounter + 45 must be even.
            return atd.ab.ChallengeResultCancelled(application).apply {
                val step = secondaryCounter + 45
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun transactionResultParams(application: Application): AuthenticationRequestParameters {
            // Codes 1005559720 and -1005559700. The first two arguments come from constructorimpl
            // and unregisterForContextMenu.
            val params = arrayOf<Any?>(application)
            val sdkRef = unboximpl.getSDKReferenceNumber()
            val deviceData = equalsimpl.getDeviceData()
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
            // Unconditional; moves primaryCounter to secondaryCounter + 47 modulo 128.
            return atd.k.getDeviceData(application).apply {
                primaryCounter = (secondaryCounter + 47) % 128
            }
        }

        private fun transactionResultKtParams(application: Application): AuthenticationRequestParameters {
            // Unconditional; moves primaryCounter to secondaryCounter + 77 modulo 128.
            return atd.w.AuthenticationRequestParameters(application).apply {
                primaryCounter = (secondaryCounter + 77) % 128
            }
        }

        private fun transactionSuccessParams(application: Application): AuthenticationRequestParameters {
            // Codes 1484741961 and -1484741932, with the check values from boximpl and unboximpl.
            val params = arrayOf<Any?>(application)
            val deviceData = boximpl.getDeviceData()
            val sdkRef = unboximpl.getSDKReferenceNumber()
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
            // Throws ArithmeticException when primaryCounter + 87 is even, so it returns only from
            // an even primaryCounter.
            return atd.x.timedout(application).apply {
                val step = primaryCounter + 87
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun warningParams(application: Application): AuthenticationRequestParameters {
            // Passes from an odd secondaryCounter, since secondaryCounter + 29 must be even.
            return atd.k.getSDKAppID(application).apply {
                val step = secondaryCounter + 29
                primaryCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun warningSeverityParams(application: Application): AuthenticationRequestParameters {
            // Both check values are separate calls to the same getSDKTransactionID, and the codes
            // -655913570 and 655913570 are exact negatives of each other.
            val params = arrayOf<Any?>(application)
            val sdkTransactionId = requireNonLessThan.getSDKTransactionID()
            val sdkTransactionIdAgain = requireNonLessThan.getSDKTransactionID()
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
            // The object from atd.bc.getMessageVersion() holds the loop index in its
            // AuthenticationRequestParameters field. The index changes only through the reflective
            // advance call at the end of each pass, so both loops rely on that call to move it
            // forward.
            val counter = atd.bc.getMessageVersion()
            // Holds one Long per character between the two loops. Every character is mixed before
            // any is narrowed to a Char.
            val decoded = LongArray(length)
            try {
                counter.AuthenticationRequestParameters = 0
                while (true) {
                    val index = counter.AuthenticationRequestParameters
                    if (index >= length) {
                        break
                    }
                    // Stepped once per character. The two loop counters alternate, each written
                    // from the other.
                    keyLoopCounter = (charLoopCounter + 41) % 128
                    // The index is relative to offset, so the slice read runs from offset to
                    // offset + length - 1. A slice past the end of the table throws
                    // ArrayIndexOutOfBoundsException.
                    val encoded = charTable!![offset + index]
                    val charArgs = arrayOf<Any?>(encoded.code)
                    // MethodCache.lookup returns null when nothing is cached under the id. Only
                    // then is resolve called with the numbers computed below.
                    var toLongMethod: Any? = MethodCache.lookup(453679039)
                    if (toLongMethod == null) {
                        // makeMeasureSpec(0, 0) is 0, so the first number is 37. The key-repeat
                        // timeout shift gives char 0, and touch slop shifted by 8 gives 2563.
                        val lookupCount = View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                        val lookupChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val lookupBase = 2563 - (ViewConfiguration.getTouchSlop() shr 8)
                        // decodeString(0, 1, 0) yields a one-byte name. The declared parameter
                        // list is a single int, matching the one-element charArgs array.
                        toLongMethod = MethodCache.resolve(
                            lookupCount, lookupChar, lookupBase, 336445336, false,
                            decodeString(0, 1, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The receiver is null, so the resolved method is called as a static. Its
                    // result is cast to Long, and any other return type throws ClassCastException.
                    val charValue = (toLongMethod as Method).invoke(null, *charArgs) as Long

                    // The mix call takes the converted character, its position, longKey and the
                    // caller's key. Its declared types are three longs and an int, in that order.
                    val mixArgs = arrayOf<Any?>(charValue, index.toLong(), longKey, key.code)
                    var mixMethod: Any? = MethodCache.lookup(-1137748113)
                    if (mixMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // A positive zoom-controls timeout makes the first number 17 - 1 = 16.
                        // Window touch slop shifted by 8 gives char 0.
                        val lookupCount = 17 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val lookupChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val lookupBase = KeyEvent.keyCodeFromString("") + 2029
                        mixMethod = MethodCache.resolve(
                            lookupCount, lookupChar, lookupBase, -1289191608, false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The mixed result stays a Long until the second loop narrows it.
                    decoded[index] = (mixMethod as Method).invoke(null, *mixArgs) as Long

                    // The same counter object fills both argument slots. Both loops look up the
                    // advance method under the same cache id, -1493382743.
                    val advanceArgs = arrayOf<Any?>(counter, counter)
                    var advanceMethod: Any? = MethodCache.lookup(-1493382743)
                    if (advanceMethod == null) {
                        val lookupCount = 25 - android.os.Process.getGidForName("")
                        // Color.green(0) is 0. Thread CPU time of 0 or more is above -1, so the
                        // third number is 1 + 2133 = 2134.
                        val lookupChar = Color.green(0).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val lookupBase = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2133
                        advanceMethod = MethodCache.resolve(
                            lookupCount, lookupChar, lookupBase, -1443110514, false,
                            decodeString(0, 7, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }

                // The second pass walks the same positions, so the counter index is reset to 0
                // before it starts.
                val chars = CharArray(length)
                counter.AuthenticationRequestParameters = 0
                while (true) {
                    val index = counter.AuthenticationRequestParameters
                    if (index >= length) {
                        break
                    }
                    charLoopCounter = (keyLoopCounter + 21) % 128
                    // toInt then toChar keeps only the low 16 bits of each mixed value; any higher
                    // bits are dropped.
                    chars[index] = decoded[index].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(counter, counter)
                    var advanceMethod: Any? = MethodCache.lookup(-1493382743)
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // A positive elapsedRealtime gives 26. getPackedPositionForGroup(0) is 0,
                        // so the char is 0, and Color.red(0) gives 2134, the same third number as
                        // in the first loop.
                        val lookupCount = 27 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupChar = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        val lookupBase = Color.red(0) + 2134
                        advanceMethod = MethodCache.resolve(
                            lookupCount, lookupChar, lookupBase, -1443110514, false,
                            decodeString(0, 7, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                // The caller reads out[0], and it is written only after both loops finish, so a
                // failure leaves the slot unchanged.
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a failure of the invoked method in
                // InvocationTargetException. Rethrowing the cause brings up the original
                // exception, and a throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        private fun cancelledParams(): AuthenticationRequestParameters {
            // The no-argument cancelledParams. The overload taking an application goes through the
            // dispatcher instead. This one throws ArithmeticException when primaryCounter + 71 is
            // even, so it passes from an even primaryCounter.
            return atd.l.ChallengeResultCompleted().apply {
                val step = primaryCounter + 71
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        private fun cleanupParams(application: Application): AuthenticationRequestParameters {
            // Passes from an even primaryCounter, since primaryCounter + 33 must be odd.
            return atd.ab.getSDKEphemeralPublicKey(application).apply {
                val step = primaryCounter + 33
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun closeParams(application: Application): AuthenticationRequestParameters {
            // No guard. From secondaryCounter 71, primaryCounter becomes 128 % 128 = 0.
            return atd.ab.ChallengeResultCompleted(application).apply {
                primaryCounter = (secondaryCounter + 57) % 128
            }
        }

        /**
         * Takes a raw argument array and casts slot 0 to a non-null Application. A missing or
         * wrong-typed first element throws before anything is built.
         */
        private fun completedFromArgs(args: Array<Any?>): Any? =
            (atd.w.getSDKReferenceNumber(args[0] as Application)).also {
                // also keeps the built object as the result. From primaryCounter 0 the step is 93,
                // odd, so the object is returned.
                val step = primaryCounter + 93
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

        private fun createTransactionParams(application: Application): AuthenticationRequestParameters {
            return atd.ab.getSDKAppID(application).apply {
                // Unconditional; moves secondaryCounter by 101 from primaryCounter.
                secondaryCounter = (primaryCounter + 101) % 128
            }
        }

        private fun describeParams(application: Application): AuthenticationRequestParameters {
            // Unconditional; moves secondaryCounter by 71 from primaryCounter.
            return atd.x.cancelled(application).apply {
                secondaryCounter = (primaryCounter + 71) % 128
            }
        }

        private fun doChallengeParams(application: Application): AuthenticationRequestParameters {
            // Passes from an even primaryCounter, since primaryCounter + 21 must be odd.
            return atd.ab.getSDKTransactionID(application).apply {
                val step = primaryCounter + 21
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        private fun dataParams(): AuthenticationRequestParameters {
            // The no-argument dataParams. The one-argument overload later in the companion builds
            // from the w package and uses the other counter pair. This one passes from an even
            // primaryCounter.
            return atd.m.getDeviceData().apply {
                val step = primaryCounter + 119
                secondaryCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
        // ---- ChallengeResultCancelled.5 ----
        // Counters updated by the parity checks below
        private var sdkReferenceIndex = 0
        /**
         * A third counter pair, used only by the helpers below and by collectMessageVersion.
         */
        private var deviceDataIndex = 0

        private fun additionalDetailsParams(application: Application): AuthenticationRequestParameters? {
            // arrayOf<Any> makes a non-nullable array holding only the application. The codes are
            // 2014284503 and -2014284488.
            val objArr = arrayOf<Any>(application)
            val sdkTransactionID = requireNonLessThan.getSDKTransactionID()
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            return sdkReferenceNumber(requireNonNull.getSDKReferenceNumber(), boximpl.getDeviceData(), 2014284503, objArr, sdkTransactionID, deviceData, -2014284488) as AuthenticationRequestParameters?
        }

        private fun timeoutParams(application: Application): AuthenticationRequestParameters {
            // Builds first, then steps sdkReferenceIndex from deviceDataIndex with no guard.
            val timeout = atd.ab.ChallengeResultTimeout(application)
            sdkReferenceIndex = (deviceDataIndex + 47) % 128
            return timeout
        }

        private fun configParams(application: Application): AuthenticationRequestParameters {
            // The reverse direction: deviceDataIndex is written from sdkReferenceIndex.
            val config = atd.w.BuildConfig(application)
            deviceDataIndex = (sdkReferenceIndex + 47) % 128
            return config
        }

        private fun receiverParams(application: Application): AuthenticationRequestParameters {
            val receiver = atd.q.ChallengeStatusReceiver(application)
            // From deviceDataIndex 1 the sum is 18, even, so the receiver is returned. An odd sum
            // throws NullPointerException.
            val i = deviceDataIndex + 17
            sdkReferenceIndex = i % 128
            return if (i % 2 == 0) receiver else throw NullPointerException()
        }

        private fun borderWidthParams(application: Application): AuthenticationRequestParameters? {
            // Codes -1259735520 and 1259735523, with the application as the only argument.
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

        private fun runtimeErrorXParams(application: Application): AuthenticationRequestParameters {
            // Unconditional; only deviceDataIndex moves, by 81.
            val e: AuthenticationRequestParameters = atd.x.runtimeError(application)
            deviceDataIndex = (sdkReferenceIndex + 81) % 128
            return e
        }

        private fun completedParams(application: Application): AuthenticationRequestParameters {
            // Same step of 17 as receiverParams, so for a given deviceDataIndex both pass or both
            // throw.
            val completed1 = atd.w.ChallengeResultCompleted(application)
            val i = deviceDataIndex + 17
            sdkReferenceIndex = i % 128
            if (i % 2 == 0) {
                return completed1
            }
            throw NullPointerException()
        }

        private fun hashCodeParams(application: Application): AuthenticationRequestParameters {
            val code = atd.u.hashCode(application)
            deviceDataIndex = (sdkReferenceIndex + 11) % 128
            return code
        }

        private fun receiverNoArgParams(): AuthenticationRequestParameters {
            // Passes when deviceDataIndex + 111 is even, that is, from an odd deviceDataIndex.
            val challengeStatusReceiver = atd.l.ChallengeStatusReceiver()
            val i = deviceDataIndex + 111
            sdkReferenceIndex = i % 128
            return if (i % 2 == 0) challengeStatusReceiver else throw NullPointerException()
        }

        private fun detailsParams(application: Application): AuthenticationRequestParameters {
            val number = atd.u.getSDKReferenceNumber(application)
            sdkReferenceIndex = (deviceDataIndex + 17) % 128
            return number
        }

        private fun successParams(application: Application): AuthenticationRequestParameters {
            // No guard. From deviceDataIndex 31, sdkReferenceIndex becomes 128 % 128 = 0.
            val success = atd.u.InitializeResultSuccess(application)
            sdkReferenceIndex = (deviceDataIndex + 97) % 128
            return success
        }

        private fun statusHandlerParams(application: Application): AuthenticationRequestParameters {
            // Both branches return the handler, but the odd branch first divides 85 by 0, which
            // throws ArithmeticException. From deviceDataIndex 1 the sum is 70, even, so the
            // handler is returned.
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

        private fun completionParams(application: Application): AuthenticationRequestParameters {
            // Reads sdkReferenceIndex and writes deviceDataIndex. It returns only on an odd sum,
            // which needs an even sdkReferenceIndex.
            val completion = atd.x.onCompletion(application)
            val i = sdkReferenceIndex + 91
            deviceDataIndex = i % 128
            return if (i % 2 != 0) {
                completion
            } else {
                throw NullPointerException()
            }
        }

        private fun challengeResultParams(application: Application): AuthenticationRequestParameters {
            // Like statusHandlerParams, the odd branch divides by zero before it can return. It
            // passes only on an even sum, from an odd deviceDataIndex.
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

        private fun errorParams(application: Application): AuthenticationRequestParameters {
            // The even branch divides 95 by 0 and throws. An odd sum, from an even
            // sdkReferenceIndex, returns the error parameter.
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

        private fun numberParams(application: Application): AuthenticationRequestParameters {
            // Returns on an even sum, from an odd deviceDataIndex, and throws NullPointerException
            // otherwise.
            val number = atd.x.getSDKReferenceNumber(application)
            val i = deviceDataIndex + 113
            sdkReferenceIndex = i % 128
            return if (i % 2 == 0) {
                number
            } else {
                throw NullPointerException()
            }
        }

        private fun cancelledXParams(application: Application): AuthenticationRequestParameters {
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
            // The o package's getMessageVersion here takes the application. Only deviceDataIndex
            // moves, by 27.
            val version = atd.o.getMessageVersion(application)
            deviceDataIndex = (sdkReferenceIndex + 27) % 128
            return version
        }

        private fun dataParams(application: Application): AuthenticationRequestParameters {
            // The one-argument dataParams returns on an even sum, from an odd deviceDataIndex, and
            // throws NullPointerException otherwise.
            val data = atd.w.getDeviceData(application)
            val i = deviceDataIndex + 125
            sdkReferenceIndex = i % 128
            if (i % 2 == 0) {
                return data
            }
            throw NullPointerException()
        }

        private fun progressHandlerParams(application: Application): AuthenticationRequestParameters {
            // Throws when deviceDataIndex + 5 is odd, so it returns only from an odd
            // deviceDataIndex.
            val handler = atd.ab.ChallengeStatusHandler(application)
            val i = deviceDataIndex + 5
            sdkReferenceIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return handler
        }
        // ---- ChallengeResultCancelled.6 ----

        // Each entry pairs a decoded key with a collector for the application and is handed to the dispatcher.
        private fun getSDKAppID(os: Array<Any?>): Any? {
            // Twenty-five argument arrays are allocated up front. Each gets the instance and map
            // while the previous key is being registered, and its own key and lambda just before
            // its own dispatch.
            val args25: Array<Any?> = arrayOfNulls(4)
            val args24: Array<Any?> = arrayOfNulls(4)
            val args23: Array<Any?> = arrayOfNulls(4)
            val args22: Array<Any?> = arrayOfNulls(4)
            val args21: Array<Any?> = arrayOfNulls(4)
            val args20: Array<Any?> = arrayOfNulls(4)
            val args19: Array<Any?> = arrayOfNulls(4)
            val args18: Array<Any?> = arrayOfNulls(4)
            val args17: Array<Any?> = arrayOfNulls(4)
            val args16: Array<Any?> = arrayOfNulls(4)
            val args15: Array<Any?> = arrayOfNulls(4)
            val args14: Array<Any?> = arrayOfNulls(4)
            val args13: Array<Any?> = arrayOfNulls(4)
            val args12: Array<Any?> = arrayOfNulls(4)
            val args11: Array<Any?> = arrayOfNulls(4)
            val args10: Array<Any?> = arrayOfNulls(4)
            val args9: Array<Any?> = arrayOfNulls(4)
            val args8: Array<Any?> = arrayOfNulls(4)
            val args7: Array<Any?> = arrayOfNulls(4)
            val args6: Array<Any?> = arrayOfNulls(4)
            val args5: Array<Any?> = arrayOfNulls(4)
            val args4: Array<Any?> = arrayOfNulls(4)
            val args3: Array<Any?> = arrayOfNulls(4)
            val args2: Array<Any?> = arrayOfNulls(4)
            val args1: Array<Any?> = arrayOfNulls(4)
            // The array must hold the instance, the map and the application in that order. These
            // casts allow null in each slot, so a null application reaches the lambdas instead of
            // failing here.
            val cancelled = os[0] as ChallengeResultCancelled?
            args1[0] = cancelled
            val map = os[1] as Map<*, *>?
            args1[1] = map
            val application = os[2] as Application?
            getSDKReferenceNumber = (getDeviceData + 85) % 128
            // getBitsPerPixel(0) is -1, so the first key is the slice at 520. makeMeasureSpec(0,
            // 0) makes the seed 36181.
            val offset1 = ImageFormat.getBitsPerPixel(0) + 521
            val count1 = 4 - TextUtils.indexOf("", "", 0, 0)
            val key1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 36181).toChar()
            val decoded1: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset1, count1, key1, decoded1)
            args1[2] = (decoded1[0] as String).intern()
            // LabelCustomization and the other builders captured in this method run only if the
            // dispatcher invokes their lambda.
            args1[3] = { LabelCustomization(application) }
            args2[0] = cancelled
            args2[1] = map
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData,
                sdkReferenceNumber, -1295781264)
            // The fade duration shifts to 0, giving offset 524. getPackedPositionChild(0L) of -1
            // gives length 4, and a maximum volume of 1.0 makes the seed 1 - 1 = 0.
            val offset2 = 524 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val count2 = ExpandableListView.getPackedPositionChild(0L) + 5
            val maxVolume = AudioTrack.getMaxVolume()
            val key2 = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val decoded2: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset2, count2, key2, decoded2)
            args2[2] = (decoded2[0] as String).intern()
            args2[3] = { getInputLabelTextColor(application) }
            args3[0] = cancelled
            args3[1] = map
            val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData1,
                sdkReferenceNumber2, -1295781264)
            val length = PointF.length(0.0f, 0.0f)
            // The zero PointF length gives offset 528. Positive scroll friction gives length 4.
            // The seed is 33944.
            val offset3 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 528
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val count3 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3
            val key3 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 33944).toChar()
            val decoded3: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset3, count3, key3, decoded3)
            args3[2] = (decoded3[0] as String).intern()
            args3[3] = { getHighlightedBackgroundColor(application) }
            args4[0] = cancelled
            args4[1] = map
            val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args3, deviceData2,
                sdkReferenceNumber4, -1295781264)
            val offset4 = TextUtils.getTrimmedLength("") + 532
            // Process ids below 4194304 shift to 0, so the length is 4.
            val count4 = 4 - (android.os.Process.myPid() shr 22)
            val key4 = (11530 - TextUtils.indexOf("", '0')).toChar()
            val decoded4: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset4, count4, key4, decoded4)
            args4[2] = (decoded4[0] as String).intern()
            args4[3] = { setExpandStateIndicatorColor(application) }
            args5[0] = cancelled
            args5[1] = map
            val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber6 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args4, deviceData3,
                sdkReferenceNumber6, -1295781264)
            val offset5 = 535 - android.os.Process.getGidForName("")
            // The scroll delay and the jump-tap timeout shift to 0, giving length 4 and seed 0.
            val count5 = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val key5 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val decoded5: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset5, count5, key5, decoded5)
            args5[2] = (decoded5[0] as String).intern()
            args5[3] = { setHighlightedBackgroundColor(application) }
            args6[0] = cancelled
            args6[1] = map
            val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber8 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData4,
                sdkReferenceNumber8, -1295781264)
            // The offset is 541 - 1 = 540. getPackedPositionType(0L) is 0, giving length 4, and a
            // positive uptime makes the seed 0.
            val offset6 = ImageFormat.getBitsPerPixel(0) + 541
            val count6 = 4 - ExpandableListView.getPackedPositionType(0L)
            val uptimeMillis = SystemClock.uptimeMillis()
            val key6 = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val decoded6: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset6, count6, key6, decoded6)
            args6[2] = (decoded6[0] as String).intern()
            args6[3] = { setInputLabelTextFontName(application) }
            args7[0] = cancelled
            args7[1] = map
            val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber10 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args6, deviceData5,
                sdkReferenceNumber10, -1295781264)
            // Offset 544, length 4 and seed 0 after the shifts and the zero absolute gravity.
            val offset7 = 544 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val count7 = Gravity.getAbsoluteGravity(0, 0) + 4
            val key7 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val decoded7: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset7, count7, key7, decoded7)
            args7[2] = (decoded7[0] as String).intern()
            args7[3] = { setInputLabelTextFontSize(application) }
            args8[0] = cancelled
            args8[1] = map
            val deviceData6 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber12 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args7, deviceData6,
                sdkReferenceNumber12, -1295781264)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // A positive elapsedRealtimeNanos gives offset 548. The zero PointF length gives
            // length 4, and a maximum key code under 65536 gives seed 47603.
            val offset8 = 549 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val length1 = PointF.length(0.0f, 0.0f)
            val count8 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 4
            val key8 = (47603 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val decoded8: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset8, count8, key8, decoded8)
            args8[2] = (decoded8[0] as String).intern()
            args8[3] = { setInputLabelTextColor(application) }
            args9[0] = cancelled
            args9[1] = map
            val deviceData7 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber14 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args8, deviceData7,
                sdkReferenceNumber14, -1295781264)
            val offset9 = TextUtils.indexOf("", '0', 0) + 553
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, giving length 4. The jump-tap shift gives seed 0.
            val count9 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4
            val key9 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val decoded9: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset9, count9, key9, decoded9)
            args9[2] = (decoded9[0] as String).intern()
            args9[3] = { getInputLabelTextFontSize(application) }
            args10[0] = cancelled
            args10[1] = map
            val deviceData8 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber16 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args9, deviceData8,
                sdkReferenceNumber16, -1295781264)
            // Offset 556. A positive uptime gives seed 44249.
            val offset10 = 556 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val count10 = ExpandableListView.getPackedPositionType(0L) + 4
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val key10 = ((if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) + 44248).toChar()
            val decoded10: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset10, count10, key10, decoded10)
            args10[2] = (decoded10[0] as String).intern()
            args10[3] = { getInputLabelTextFontName(application) }
            args11[0] = cancelled
            args11[1] = map
            val deviceData9 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber18 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args10, deviceData9,
                sdkReferenceNumber18, -1295781264)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // getPackedPositionForGroup(0) is 0, giving offset 560. Color.green(0) gives seed 0.
            val offset11 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 560
            val count11 = (android.os.Process.myPid() shr 22) + 4
            val key11 = Color.green(0).toChar()
            val decoded11: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset11, count11, key11, decoded11)
            args11[2] = (decoded11[0] as String).intern()
            args11[3] = { getSelectionIndicatorTintColor(application) }
            args12[0] = cancelled
            args12[1] = map
            val deviceData10 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber20 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args11, deviceData10,
                sdkReferenceNumber20, -1295781264)
            // '0' mirrors to itself, code 48, so the offset is 612 - 48 = 564. Color.rgb(0, 0, 0)
            // is -16777216, so the seed is -16756602 + 16777216 = 20614.
            val offset12 = 612 - AndroidCharacter.getMirror('0').code
            val count12 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
            val key12 = (-16756602 - Color.rgb(0, 0, 0)).toChar()
            val decoded12: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset12, count12, key12, decoded12)
            args12[2] = (decoded12[0] as String).intern()
            args12[3] = { getStatusBarColor(application) }
            args13[0] = cancelled
            args13[1] = map
            val deviceData11 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber22 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args12, deviceData11,
                sdkReferenceNumber22, -1295781264)
            // Offset 568 and seed 31207, since combineMeasuredStates and argb of zeros are both 0.
            val offset13 = View.combineMeasuredStates(0, 0) + 568
            val count13 = (android.os.Process.myPid() shr 22) + 4
            val key13 = (31207 - Color.argb(0, 0, 0, 0)).toChar()
            val decoded13: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset13, count13, key13, decoded13)
            args13[2] = (decoded13[0] as String).intern()
            args13[3] = { setStatusBarColor(application) }
            args14[0] = cancelled
            args14[1] = map
            val deviceData12 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber24 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args13, deviceData12,
                sdkReferenceNumber24, -1295781264)
            val length2 = PointF.length(0.0f, 0.0f)
            // Offset 572 and length 4 from the zero PointF length and the zero fraction.
            val offset14 = 572 - (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val count14 = 4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val key14 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val decoded14: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset14, count14, key14, decoded14)
            args14[2] = (decoded14[0] as String).intern()
            args14[3] = { ScreenCustomization(application) }
            args15[0] = cancelled
            args15[1] = map
            val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber26 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args14, deviceData13,
                sdkReferenceNumber26, -1295781264)
            // Offset 576. The positive zoom timeout gives length 4, and the seed is 54580.
            val offset15 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 576
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val count15 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3
            val key15 = (54580 - Color.green(0)).toChar()
            val decoded15: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset15, count15, key15, decoded15)
            args15[2] = (decoded15[0] as String).intern()
            args15[3] = { SelectionItemCustomization(application) }
            args16[0] = cancelled
            args16[1] = map
            val deviceData14 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber28 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args15, deviceData14,
                sdkReferenceNumber28, -1295781264)
            // Opaque black is -16777216, giving offset 580. Positive scroll friction gives length
            // 4.
            val offset16 = Color.rgb(0, 0, 0) + 16777796
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val count16 = (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 3
            val key16 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val decoded16: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset16, count16, key16, decoded16)
            args16[2] = (decoded16[0] as String).intern()
            args16[3] = { setHeaderText(application) }
            args17[0] = cancelled
            args17[1] = map
            val deviceData15 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber30 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args16, deviceData15,
                sdkReferenceNumber30, -1295781264)
            val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
            // Positive nanos give offset 584, and the seed is 3171 + 1 = 3172.
            val offset17 = (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 583
            val count17 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
            val scrollFriction2 = ViewConfiguration.getScrollFriction()
            val key17 = ((if (scrollFriction2 > 0.0f) 1 else if (scrollFriction2 == 0.0f) 0 else -1) + 3171).toChar()
            val decoded17: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset17, count17, key17, decoded17)
            args17[2] = (decoded17[0] as String).intern()
            args17[3] = { TextBoxCustomization(application) }
            args18[0] = cancelled
            args18[1] = map
            val deviceData16 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber32 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args17, deviceData16,
                sdkReferenceNumber32, -1295781264)
            val offset18 = 587 - TextUtils.indexOf("", '0')
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The sign of 0.0 is 0, so the length is 4. The seed is 47634.
            val count18 = 4 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val key18 = (47634 - (android.os.Process.myPid() shr 22)).toChar()
            val decoded18: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset18, count18, key18, decoded18)
            args18[2] = (decoded18[0] as String).intern()
            args18[3] = { setSelectionIndicatorTintColor(application) }
            args19[0] = cancelled
            args19[1] = map
            val deviceData17 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber34 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args18, deviceData17,
                sdkReferenceNumber34, -1295781264)
            // getBitsPerPixel(0) is -1, giving offset 592. The seed is 30832.
            val offset19 = 591 - ImageFormat.getBitsPerPixel(0)
            val count19 = View.MeasureSpec.getSize(0) + 4
            val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key19 = (30832
                    - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)).toChar()
            val decoded19: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset19, count19, key19, decoded19)
            args19[2] = (decoded19[0] as String).intern()
            args19[3] = { getHeaderText(application) }
            args20[0] = cancelled
            args20[1] = map
            val deviceData18 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber36 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args19, deviceData18,
                sdkReferenceNumber36, -1295781264)
            // Offset 596 and seed 61502 for a drawing cache under 16 MiB.
            val offset20 = 596 - Color.alpha(0)
            val count20 = 4 - View.MeasureSpec.getSize(0)
            val key20 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61502).toChar()
            val decoded20: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset20, count20, key20, decoded20)
            args20[2] = (decoded20[0] as String).intern()
            args20[3] = { ToolbarCustomization(application) }
            args21[0] = cancelled
            args21[1] = map
            val deviceData19 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber38 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args20, deviceData19,
                sdkReferenceNumber38, -1295781264)
            // getMode(0) is 0, giving offset 600. Color.blue(0) gives length 4.
            val offset21 = View.MeasureSpec.getMode(0) + 600
            val count21 = Color.blue(0) + 4
            val key21 = TextUtils.getOffsetBefore("", 0).toChar()
            val decoded21: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset21, count21, key21, decoded21)
            args21[2] = (decoded21[0] as String).intern()
            args21[3] = { UiCustomization(application) }
            args22[0] = cancelled
            args22[1] = map
            val deviceData20 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber40 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args21, deviceData20,
                sdkReferenceNumber40, -1295781264)
            val offset22 = KeyEvent.keyCodeFromString("") + 604
            val count22 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
            val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
            // The positive zoom timeout gives seed 25252.
            val key22 = (25253 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toChar()
            val decoded22: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset22, count22, key22, decoded22)
            args22[2] = (decoded22[0] as String).intern()
            args22[3] = { getButtonText(application) }
            args23[0] = cancelled
            args23[1] = map
            val deviceData21 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber42 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args22, deviceData21,
                sdkReferenceNumber42, -1295781264)
            val offset23 = TextUtils.getTrimmedLength("") + 608
            val count23 = TextUtils.lastIndexOf("", '0', 0) + 5
            // A scroll-bar size under 256 shifts to 0, so the seed is 0.
            val key23 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val decoded23: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset23, count23, key23, decoded23)
            args23[2] = (decoded23[0] as String).intern()
            args23[3] = { writeToParcel(application) }
            args24[0] = cancelled
            args24[1] = map
            val deviceData22 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber44 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args23, deviceData22,
                sdkReferenceNumber44, -1295781264)
            val maxVolume1 = AudioTrack.getMaxVolume()
            // A maximum volume of 1.0 gives offset 612, and the seed is 57322. Together the slices
            // of this method cover 520 to 619, four characters per key.
            val offset24 = 613 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
            val count24 = Gravity.getAbsoluteGravity(0, 0) + 4
            val key24 = (57322 - KeyEvent.normalizeMetaState(0)).toChar()
            val decoded24: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset24, count24, key24, decoded24)
            args24[2] = (decoded24[0] as String).intern()
            args24[3] = { setButtonText(application) }
            args25[0] = cancelled
            args25[1] = map
            val deviceData23 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber46 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args24, deviceData23,
                sdkReferenceNumber46, -1295781264)
            val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset25 = (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 616
            val count25 = TextUtils.getOffsetAfter("", 0) + 4
            val key25 = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val decoded25: Array<Any?> = arrayOfNulls(1)
            decodeChars(offset25, count25, key25, decoded25)
            args25[2] = (decoded25[0] as String).intern()
            args25[3] = { describeContents(application) }
            val deviceData24 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber48 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args25, deviceData24,
                sdkReferenceNumber48, -1295781264)
            // From getDeviceData 1 the sum is 20, even, so getSDKReferenceNumber becomes 20 and
            // null is returned. An odd sum throws after every registration has run.
            val nextState = getDeviceData + 19
            getSDKReferenceNumber = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Takes no arguments and returns the dispatcher result cast to the nullable interface. The
         * fully qualified name denotes the same type as the imported
         * AuthenticationRequestParameters.
         */
        private fun getSDKEphemeralPublicKey(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters? {
            val noArgs: Array<Any?> = arrayOfNulls(0)
            val deviceData = boximpl.getDeviceData()
            val dispatchKey = onOptionsItemSelected.AuthenticationRequestParameters()
            return getSDKReferenceNumber(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
                registerForContextMenu.AuthenticationRequestParameters(), -1304040737, noArgs, deviceData,
                dispatchKey, 1304040769) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters?
        }
        // ---- ChallengeResultCancelled.7 ----
        private var deviceDataCounter = 0
        // ---- ChallengeResultCancelled.8 ----

        // Counters whose parity guards branches that throw; they never affect the returned value.

        private fun setInputLabelTextColor(application: Application): AuthenticationRequestParameters {
            // Every counter step shown adds an odd constant, so the counter written has the
            // opposite parity of the one read. This guard passes from an odd secondaryCounter:
            // from 1 the sum is 74, even, and primaryCounter becomes 74.
            val parameter = atd.x.getSDKEphemeralPublicKey(application)
            val next = secondaryCounter + 73
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setInputLabelTextFontName(application: Application): AuthenticationRequestParameters {
            // Passes from an even primaryCounter, since primaryCounter + 77 must be odd.
            val parameter = atd.x.getMessageVersion(application)
            val next = primaryCounter + 77
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun setInputLabelTextFontSize(application: Application): AuthenticationRequestParameters? {
            // Codes -2061653787 and 2061653820. The nullable cast lets a null result through.
            val args = arrayOf<Any?>(application)
            val firstKey = unregisterForContextMenu.getSDKReferenceNumber()
            val secondKey = unboximpl.getSDKReferenceNumber()
            return getSDKReferenceNumber(
                requireNonLessThan.getSDKTransactionID(),
                DeviceParameterResultSuccessLongValue.getDeviceData(), -2061653787, args, firstKey,
                secondKey, 2061653820
            ) as AuthenticationRequestParameters?
        }

        private fun setLabelCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.AuthenticationRequestParameters(application)
            // The odd branch divides 41 by 0 and throws ArithmeticException, so this passes only
            // from an odd secondaryCounter.
            val next = secondaryCounter + 49
            primaryCounter = next % 128
            if (next % 2 != 0) {
                41 / 0
            }
            return parameter
        }

        private fun setScreenCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.p.getSDKTransactionID(application)
            // The even branch divides 84 by 0, so this passes only from an even primaryCounter.
            val next = primaryCounter + 49
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                84 / 0
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun setSelectionIndicatorTintColor(application: Application): AuthenticationRequestParameters? {
            val args = arrayOf<Any?>(application)
            // Codes 1991492597 and -1991492591. The first two arguments come from
            // DeviceParameterResultFailure and equalsimpl0.
            val firstKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            val secondKey = onOptionsItemSelected.AuthenticationRequestParameters()
            return getSDKReferenceNumber(
                DeviceParameterResultFailure.AuthenticationRequestParameters(),
                equalsimpl0.AuthenticationRequestParameters(), 1991492597, args, firstKey, secondKey, -1991492591
            ) as AuthenticationRequestParameters?
        }

        private fun setSelectionItemCustomization(application: Application): AuthenticationRequestParameters {
            // Passes from an even primaryCounter, since primaryCounter + 101 must be odd.
            val parameter = atd.y.getDeviceData(application)
            val next = primaryCounter + 101
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setStatusBarColor(application: Application): AuthenticationRequestParameters {
            val parameter = atd.x.getAdditionalDetails(application)
            // The odd branch divides 76 by 0, so this passes only from an odd secondaryCounter.
            val next = secondaryCounter + 97
            primaryCounter = next % 128
            if (next % 2 != 0) {
                76 / 0
            }
            return parameter
        }

        private fun setTextBoxCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.getDeviceData(application)
            // No guard; only secondaryCounter moves, by 25.
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun setTextColor(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKReferenceNumber(application)
            // Passes from an odd secondaryCounter, since secondaryCounter + 45 must be even.
            val next = secondaryCounter + 45
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setTextFontName(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKTransactionID(application)
            // The even branch divides 48 by 0, so this passes only from an even primaryCounter.
            val next = primaryCounter + 73
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                48 / 0
            }
            return parameter
        }

        private fun setTextFontSize(application: Application): AuthenticationRequestParameters {
            val parameter = atd.q.getSDKAppID(application)
            // Passes from an even primaryCounter, since primaryCounter + 39 must be odd.
            val next = primaryCounter + 39
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun setToolbarCustomization(application: Application): AuthenticationRequestParameters {
            val parameter = atd.o.getSDKAppID(application)
            // The even branch divides 87 by 0, so this passes only from an even primaryCounter.
            val next = primaryCounter + 19
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                87 / 0
            }
            return parameter
        }

        private fun show(application: Application): AuthenticationRequestParameters {
            // The one-argument show. The no-argument show further down builds from the t package
            // and adds 33 instead of 51.
            val parameter = atd.u.CompletionEvent(application)
            primaryCounter = (secondaryCounter + 51) % 128
            return parameter
        }

        private fun timedout(): AuthenticationRequestParameters {
            // The no-argument timedout, reached from a registration lambda. The overload taking an
            // application, further down, has no guard.
            val parameter = atd.l.ChallengeResultKt()
            val next = primaryCounter + 33
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun toString(application: Application): AuthenticationRequestParameters {
            // A private companion function named toString with an Application parameter. It
            // overloads rather than overrides Any.toString, which takes no arguments. It passes
            // from an even primaryCounter.
            val parameter = atd.u.getSDKEphemeralPublicKey(application)
            val next = primaryCounter + 65
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun valueOf(application: Application): AuthenticationRequestParameters {
            // valueOf and values here are ordinary companion functions, unrelated to enum members.
            // This one passes from an even primaryCounter.
            val parameter = atd.w.ChallengeResultError(application)
            val next = primaryCounter + 125
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun values(application: Application): AuthenticationRequestParameters {
            // Passes from an odd secondaryCounter, since secondaryCounter + 41 must be even.
            val parameter = atd.w.ChallengeResult(application)
            val next = secondaryCounter + 41
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        // Created through the dispatcher instead of a direct constructor call.
        private fun writeToParcel(application: Application): AuthenticationRequestParameters? {
            val args = arrayOf<Any?>(application)
            // Both first arguments are the same equalsimpl0 call. The codes are -263607563 and
            // 263607587.
            val firstKey = boximpl.getDeviceData()
            val secondKey = setAccessibilityDataSensitive.getSDKReferenceNumber()
            return getSDKReferenceNumber(
                equalsimpl0.AuthenticationRequestParameters(),
                equalsimpl0.AuthenticationRequestParameters(), -263607563, args, firstKey, secondKey,
                263607587
            ) as AuthenticationRequestParameters?
        }

        private fun ChallengeResultKt(): AuthenticationRequestParameters {
            val parameter = atd.l.getAdditionalDetails()
            primaryCounter = (secondaryCounter + 31) % 128
            return parameter
        }

        private fun InitializeResultKt(): AuthenticationRequestParameters {
            val parameter = atd.p.getSDKAppID()
            primaryCounter = (secondaryCounter + 67) % 128
            return parameter
        }

        private fun getErrorCode(): AuthenticationRequestParameters {
            val parameter = atd.l.completed()
            secondaryCounter = (primaryCounter + 45) % 128
            return parameter
        }

        private fun getErrorDetails(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeStatusHandler()
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun initialize(): AuthenticationRequestParameters {
            // No guard; primaryCounter moves to secondaryCounter + 121 modulo 128.
            val parameter = atd.v.getSDKReferenceNumber()
            primaryCounter = (secondaryCounter + 121) % 128
            return parameter
        }

        private fun show(): AuthenticationRequestParameters {
            val parameter = atd.t.AuthenticationRequestParameters()
            primaryCounter = (secondaryCounter + 33) % 128
            return parameter
        }

        private fun ChallengeStatusHandler(): AuthenticationRequestParameters {
            val parameter = atd.l.ChallengeResult()
            secondaryCounter = (primaryCounter + 25) % 128
            return parameter
        }

        private fun CompletionEvent(application: Application): AuthenticationRequestParameters {
            // The one-argument CompletionEvent, with no guard; only secondaryCounter moves.
            val parameter = atd.u.runtimeError(application)
            secondaryCounter = (primaryCounter + 103) % 128
            return parameter
        }

        private fun InitializeResult(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.ChallengeResultCancelled(application)
            primaryCounter = (secondaryCounter + 55) % 128
            return parameter
        }

        private fun InitializeResultFailure(): AuthenticationRequestParameters {
            // Passes from an odd secondaryCounter, since secondaryCounter + 23 must be even.
            val parameter = atd.m.AuthenticationRequestParameters()
            val next = secondaryCounter + 23
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun InitializeResultSuccess(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.BuildConfig(application)
            secondaryCounter = (primaryCounter + 41) % 128
            return parameter
        }

        private fun equals(application: Application): AuthenticationRequestParameters {
            // A companion function named equals taking an Application. It is an overload, not the
            // Any.equals override.
            val parameter = atd.u.ChallengeResultCompleted(application)
            primaryCounter = (secondaryCounter + 103) % 128
            return parameter
        }

        private fun getErrorDescription(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.getErrorCode(application)
            primaryCounter = (secondaryCounter + 123) % 128
            return parameter
        }

        private fun getTransactionID(): AuthenticationRequestParameters {
            val parameter = atd.l.cancelled()
            secondaryCounter = (primaryCounter + 41) % 128
            return parameter
        }

        private fun hide(): AuthenticationRequestParameters {
            // Passes from an odd secondaryCounter, since secondaryCounter + 95 must be even.
            val parameter = atd.m.getSDKTransactionID()
            val next = secondaryCounter + 95
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun timedout(application: Application): AuthenticationRequestParameters {
            // The one-argument timedout has no guard and only moves secondaryCounter.
            val parameter = atd.u.protocolError(application)
            secondaryCounter = (primaryCounter + 27) % 128
            return parameter
        }

        private fun ErrorMessage(): AuthenticationRequestParameters {
            val parameter = atd.l.onCompletion()
            val next = secondaryCounter + 47
            primaryCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun cancelled(application: Application): AuthenticationRequestParameters {
            // Passes from an even primaryCounter, since primaryCounter + 91 must be odd.
            val parameter = atd.u.cancelled(application)
            val next = primaryCounter + 91
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private fun AuthenticationRequestParameters(application: Application): AuthenticationRequestParameters {
            // Shares its name with the instance registration method and with the parameter
            // interface; the Application parameter tells this overload apart. It passes from an
            // even primaryCounter.
            val parameter = atd.n.ChallengeResult(application)
            val next = primaryCounter + 41
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }
        // ---- ChallengeResultCancelled.9 ----
        private var flowSeed: Int = 0
        /**
         * Being lateinit, reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedKeys: CharArray

        // Each key is decoded, then passed with its provider to the dispatcher.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun registerParameterProviders(args: Array<Any?>): Any? {
            // Fifteen arrays, one per key, at offsets 0 to 56 in steps of four. As in getSDKAppID,
            // each array gets the collector and map one block ahead of its own key and lambda.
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
            // These casts are to non-null types, so a missing or wrong slot throws at once, unlike
            // the nullable casts in getSDKAppID.
            val collector = args[0] as ChallengeResultCancelled
            keyCall0[0] = collector
            val map = args[1] as Map<String, DeviceParameterResult>
            keyCall0[1] = map
            val application = args[2] as Application
            // From flowSeed 0, this sets flowState to 7.
            flowState = (flowSeed + 7) % 128
            // getMaxKeyCode() shifted by 16 is 0, so the first key starts at offset 0. With a
            // maximum volume of 1.0 the seed is 7864.
            val keyOffset0 = KeyEvent.getMaxKeyCode() shr 16
            val keyLength0 = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
            val maxVolume = AudioTrack.getMaxVolume()
            val keySeed0 = (7865 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val decodedKey0 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset0, keyLength0, keySeed0, decodedKey0)
            keyCall0[2] = (decodedKey0[0] as String).intern()
            keyCall0[3] = { parameterForKey0() }
            keyCall4[0] = collector
            keyCall4[1] = map
            val dispatchCheck0 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey0 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall0, dispatchCheck0,
                dispatchKey0, -1295781264)
            // Offset 4. A positive uptime gives length 5 - 1 = 4, and the seed is 0.
            val keyOffset4 = Color.green(0) + 4
            val uptimeMillis = SystemClock.uptimeMillis()
            val keyLength4 = 5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val complexToFloat = TypedValue.complexToFloat(0)
            val keySeed4 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val decodedKey4 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset4, keyLength4, keySeed4, decodedKey4)
            keyCall4[2] = (decodedKey4[0] as String).intern()
            keyCall4[3] = { parameterForKey4() }
            keyCall8[0] = collector
            keyCall8[1] = map
            val dispatchCheck4 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey4 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall4, dispatchCheck4,
                dispatchKey4, -1295781264)
            // Offset 8. A positive elapsed CPU time gives length 4.
            val keyOffset8 = View.MeasureSpec.getSize(0) + 8
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val keyLength8 = 5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val keySeed8 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val decodedKey8 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset8, keyLength8, keySeed8, decodedKey8)
            keyCall8[2] = (decodedKey8[0] as String).intern()
            keyCall8[3] = { parameterForKey8() }
            keyCall12[0] = collector
            keyCall12[1] = map
            val dispatchCheck8 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey8 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall8, dispatchCheck8,
                dispatchKey8, -1295781264)
            // Offset 12 and length 4 after the shifts. The zero PointF length gives seed 0.
            val keyOffset12 = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val keyLength12 = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val length = PointF.length(0.0f, 0.0f)
            val keySeed12 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val decodedKey12 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset12, keyLength12, keySeed12, decodedKey12)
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
            val keyLength16 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3
            // Opaque black is -16777216, so the seed is -16773582 + 16777216 = 3634. Thread time
            // above -1 gives length 4.
            val keySeed16 = (-16773582 - Color.rgb(0, 0, 0)).toChar()
            val decodedKey16 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset16, keyLength16, keySeed16, decodedKey16)
            keyCall16[2] = (decodedKey16[0] as String).intern()
            keyCall16[3] = { parameterForKey16(application) }
            keyCall20[0] = collector
            keyCall20[1] = map
            val dispatchCheck16 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey16 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall16, dispatchCheck16,
                dispatchKey16, -1295781264)
            // Offset 20. The zero minimum volume gives length 4, and a positive uptime gives seed
            // 9001.
            val keyOffset20 = 20 - View.resolveSizeAndState(0, 0, 0)
            val minVolume = AudioTrack.getMinVolume()
            val keyLength20 = 4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val laterUptimeMillis = SystemClock.uptimeMillis()
            val keySeed20 = (9002 - (if (laterUptimeMillis < 0L) -1 else if (laterUptimeMillis == 0L) 0 else 1)).toChar()
            val decodedKey20 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset20, keyLength20, keySeed20, decodedKey20)
            keyCall20[2] = (decodedKey20[0] as String).intern()
            keyCall20[3] = { parameterForKey20() }
            keyCall24[0] = collector
            keyCall24[1] = map
            val dispatchCheck20 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey20 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall20, dispatchCheck20,
                dispatchKey20, -1295781264)
            // Offset 24 and length 4, once getSize and the jump-tap shift give 0.
            val keyOffset24 = View.MeasureSpec.getSize(0) + 24
            val keyLength24 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
            val keySeed24 = TextUtils.indexOf("", "").toChar()
            val decodedKey24 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset24, keyLength24, keySeed24, decodedKey24)
            keyCall24[2] = (decodedKey24[0] as String).intern()
            keyCall24[3] = { parameterForKey24(application) }
            keyCall28[0] = collector
            keyCall28[1] = map
            val dispatchCheck24 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey24 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall24, dispatchCheck24,
                dispatchKey24, -1295781264)
            // Offset 28, length 4 and seed 0 once the shifts reach 0.
            val keyOffset28 = 28 - (KeyEvent.getMaxKeyCode() shr 16)
            val keyLength28 = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val keySeed28 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val decodedKey28 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset28, keyLength28, keySeed28, decodedKey28)
            keyCall28[2] = (decodedKey28[0] as String).intern()
            keyCall28[3] = { parameterForKey28(application) }
            keyCall32[0] = collector
            keyCall32[1] = map
            val dispatchCheck28 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey28 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall28, dispatchCheck28,
                dispatchKey28, -1295781264)
            // Opaque black puts this key at 16777248 - 16777216 = 32. A tap timeout under 65536 ms
            // gives length 4, and the seed is 64589.
            val keyOffset32 = Color.rgb(0, 0, 0) + 16777248
            val keyLength32 = 4 - (ViewConfiguration.getTapTimeout() shr 16)
            val keySeed32 = (64589 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
            val decodedKey32 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset32, keyLength32, keySeed32, decodedKey32)
            keyCall32[2] = (decodedKey32[0] as String).intern()
            keyCall32[3] = { parameterForKey32(application) }
            keyCall36[0] = collector
            keyCall36[1] = map
            val dispatchCheck32 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey32 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall32, dispatchCheck32,
                dispatchKey32, -1295781264)
            // A direct instance call sits between the key-32 and key-36 registrations. Whatever it
            // puts in the map lands after the first nine registrations and before the remaining
            // six.
            collector.collectApplicationParameters(map, application)
            // Offset 36. Thread time above -1 gives length 4.
            val keyOffset36 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 36
            val laterThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val keyLength36 = (if (laterThreadTimeMillis < -1L) -1 else if (laterThreadTimeMillis == -1L) 0 else 1) + 3
            val keySeed36 = (android.os.Process.getGidForName("") + 47963).toChar()
            val decodedKey36 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset36, keyLength36, keySeed36, decodedKey36)
            keyCall36[2] = (decodedKey36[0] as String).intern()
            keyCall36[3] = { parameterForKey36(application) }
            keyCall40[0] = collector
            keyCall40[1] = map
            val dispatchCheck36 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey36 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall36, dispatchCheck36,
                dispatchKey36, -1295781264)
            // Offset 40. A positive CPU time gives length 4, and the seed is 53552.
            val keyOffset40 = 40 - (ViewConfiguration.getEdgeSlop() shr 16)
            val laterElapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val keyLength40 = 5 - (if (laterElapsedCpuTime < 0L) -1 else if (laterElapsedCpuTime == 0L) 0 else 1)
            val keySeed40 = (53552 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            val decodedKey40 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset40, keyLength40, keySeed40, decodedKey40)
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
            // Offset 44, length 4 and seed 48386.
            val keyOffset44 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 44
            val keyLength44 = 4 - (ViewConfiguration.getTouchSlop() shr 8)
            val keySeed44 = (48386 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val decodedKey44 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset44, keyLength44, keySeed44, decodedKey44)
            keyCall44[2] = (decodedKey44[0] as String).intern()
            keyCall44[3] = { parameterForKey44() }
            keyCall48[0] = collector
            keyCall48[1] = map
            val dispatchCheck44 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey44 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall44, dispatchCheck44,
                dispatchKey44, -1295781264)
            // getBitsPerPixel(0) is -1, so the offset is 47 + 1 = 48, and the seed is 54156.
            val keyOffset48 = 47 - ImageFormat.getBitsPerPixel(0)
            val keyLength48 = 4 - TextUtils.getOffsetAfter("", 0)
            val keySeed48 = (54156 - Gravity.getAbsoluteGravity(0, 0)).toChar()
            val decodedKey48 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset48, keyLength48, keySeed48, decodedKey48)
            keyCall48[2] = (decodedKey48[0] as String).intern()
            keyCall48[3] = { parameterForKey48(application) }
            keyCall52[0] = collector
            keyCall52[1] = map
            val dispatchCheck48 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey48 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall48, dispatchCheck48,
                dispatchKey48, -1295781264)
            // Offset 52. A positive elapsedRealtime gives length 4 and seed 56024.
            val keyOffset52 = (ViewConfiguration.getTouchSlop() shr 8) + 52
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyLength52 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
            val laterElapsedRealtime = SystemClock.elapsedRealtime()
            val keySeed52 = (56025 - (if (laterElapsedRealtime < 0L) -1 else if (laterElapsedRealtime == 0L) 0 else 1)).toChar()
            val decodedKey52 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset52, keyLength52, keySeed52, decodedKey52)
            keyCall52[2] = (decodedKey52[0] as String).intern()
            keyCall52[3] = { parameterForKey52() }
            keyCall56[0] = collector
            keyCall56[1] = map
            val dispatchCheck52 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey52 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall52, dispatchCheck52,
                dispatchKey52, -1295781264)
            // Offset 56, length 4 and seed 41304, the last of the fifteen slices.
            val keyOffset56 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 56
            val keyLength56 = 4 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val keySeed56 = (41304 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val decodedKey56 = arrayOfNulls<Any>(1)
            decodeChars(keyOffset56, keyLength56, keySeed56, decodedKey56)
            keyCall56[2] = (decodedKey56[0] as String).intern()
            keyCall56[3] = { parameterForKey56() }
            val dispatchCheck56 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val dispatchKey56 = unregisterForContextMenu.getSDKReferenceNumber()
            dispatch(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, keyCall56, dispatchCheck56,
                dispatchKey56, -1295781264)
            // From flowSeed 0 the step is 125, odd, so flowState becomes 125 and null is returned.
            // An even step throws after every registration has run.
            val step = flowSeed + 125
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        private fun newCancelledParameters(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters {
            // From flowSeed 0 the step is 107, odd, so flowState becomes 107 and the parameter is
            // returned.
            val result = atd.l.ChallengeResultCancelled()
            val step = flowSeed + 107
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // ---- ChallengeResultCancelled.10 ----
        // State counters; their parity decides whether a call traps.
        private var sdkReferenceNumber: Int = 0
        /**
         * Shared with collectParams and putAuthRequestParams, so the guards of the create helpers
         * and the final check in collectParams depend on one another's order.
         */
        private var deviceData: Int = 0
        private var sdkTransactionIdChars: CharArray? = null

        private inline fun createTimedout(args: Array<Any?>): Any {
            // Casts slot 0 of a raw array to a non-null Application, so a missing or wrong-typed
            // element throws before the parameter is built.
            val application = args[0] as Application
            val parameter = atd.u.timedout(application)
            // Passes from an odd deviceData, since deviceData + 71 must be even.
            // sdkReferenceNumber gets the sum modulo 128 either way.
            val next = deviceData + 71
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createCompleted(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.completed(application)
            // The even branch divides 57 by 0, which throws ArithmeticException. From
            // sdkReferenceNumber 0 the sum is 9, odd, so the parameter is returned.
            val next = sdkReferenceNumber + 9
            deviceData = next % 128
            if (next % 2 == 0) {
                val trap = 57 / 0
            }
            return parameter
        }

        private inline fun createErrorDescription(application: Application): AuthenticationRequestParameters {
            val parameter = atd.u.getErrorDescription(application)
            // No guard; only sdkReferenceNumber moves, by 43 from deviceData.
            sdkReferenceNumber = (deviceData + 43) % 128
            return parameter
        }

        private inline fun createDeviceData(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.q.getDeviceData(application)
            // Passes from an even sdkReferenceNumber, since its sum with 125 must be odd.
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
            // Same shape as createDeviceData, but builds from the u package and adds 93. It also
            // passes from an even sdkReferenceNumber.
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
            // No guard; sdkReferenceNumber moves by 73 from deviceData.
            sdkReferenceNumber = (deviceData + 73) % 128
            return parameter
        }

        private inline fun createSdkTransactionId(args: Array<Any?>): Any {
            val application = args[0] as Application
            val parameter = atd.x.getSDKTransactionID(application)
            // The odd branch divides 58 by 0 and throws, so this passes only from an odd
            // deviceData.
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
            // Throws on an odd sum, so it passes only from an odd deviceData.
            val next = deviceData + 19
            sdkReferenceNumber = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return parameter
        }

        private inline fun createNStatusHandler(): AuthenticationRequestParameters {
            val parameter = atd.n.ChallengeStatusHandler()
            // The even branch divides 40 by 0, so this passes only from an even
            // sdkReferenceNumber.
            val next = sdkReferenceNumber + 75
            deviceData = next % 128
            if (next % 2 == 0) {
                val trap = 40 / 0
            }
            return parameter
        }

        private inline fun createRuntimeError(): AuthenticationRequestParameters {
            val parameter = atd.n.runtimeError()
            // The odd branch divides 6 by 0, so this passes only from an odd deviceData.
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
            // The n package's timedout takes a byte, here 0. sdkReferenceNumber moves by 33 with
            // no guard.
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
            // Passes from an even sdkReferenceNumber, since its sum with 41 must be odd.
            val next = sdkReferenceNumber + 41
            deviceData = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return parameter
        }
    }
}
