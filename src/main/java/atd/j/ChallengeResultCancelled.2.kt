package atd.j

import android.graphics.Color
import android.media.AudioTrack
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
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Every shown member runs only on an instance. The companion counters are shared by all instances
 * and are written without synchronisation.
 */
class ChallengeResultCancelled {

    companion object {
        private var getSDKReferenceNumber: Int = 0
        private var getDeviceData: Int = 0
    }

    // Each entry hands this instance, the map, a decoded key and a supplier of the parameter to the dispatcher.
    private fun AuthenticationRequestParameters(map: Map<String, DeviceParameterResult>) {
        // Keeps the shared counter in the range 0..127, whatever value getDeviceData holds.
        getSDKReferenceNumber = (getDeviceData + 119) % 128
        // The platform timeout shifted right by 16 is 0 for any value below 65536, so the offset
        // stays 268 under ordinary configurations.
        var offset = 268 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        // Combining two zero states yields 0, so the length is 4 here.
        var length = View.combineMeasuredStates(0, 0) + 4
        var seed = (57832 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        var args = arrayOfNulls<Any>(4)
        args[0] = this
        args[1] = map
        var decoded = arrayOfNulls<Any>(1)
        // The decoder writes its result into slot 0 of the one-element array. The cast below fails
        // if that slot is left null or holds a non-String.
        a(offset, length, seed, decoded)
        // Interning makes equal keys share one String instance, so a consumer that compares by
        // identity still matches them.
        args[2] = (decoded[0] as String).intern()
        // The value is passed as a lambda, so getMessageVersion() runs only if the dispatcher
        // invokes it.
        args[3] = { getMessageVersion() }
        // checkValue and checkNumber are read again right before every dispatch instead of being
        // cached. Each call therefore receives what those members return at that moment.
        var checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        var checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        // Every block passes the same constant pair 1295781295 and -1295781264 to the dispatcher.
        // Changing the pair for one block alone makes that call differ from all the others.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Each block builds a fresh args array. The same array must never be reused, because the
        // dispatcher receives a reference to it and could still hold it.
        offset = KeyEvent.getModifierMetaStateMask().toByte() + 273
        length = 4 - View.resolveSizeAndState(0, 0, 0)
        seed = ((ViewConfiguration.getScrollBarSize() shr 8) + 19061).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultCompleted() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the offset is
        // 276. MotionEvent.axisFromString("") also returns -1, so the length is 4.
        offset = 275 - TextUtils.lastIndexOf("", '0', 0)
        length = MotionEvent.axisFromString("") + 5
        seed = (TextUtils.indexOf("", '0', 0, 0) + 57296).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getTransactionStatus() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // indexOf on an empty string returns -1, giving an offset of 280. The length is 3 plus the
        // sign of the maximum volume.
        offset = TextUtils.indexOf("", '0', 0, 0) + 281
        var maxVolume = AudioTrack.getMaxVolume()
        length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3
        seed = KeyEvent.normalizeMetaState(0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        maxVolume = AudioTrack.getMaxVolume()
        // The sign expression maps any float to -1, 0 or 1. The offset therefore lies between 282
        // and 284.
        offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 283
        length = TextUtils.indexOf("", "") + 4
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and the seed is
        // 50678.
        var quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        seed = (50678 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultTimeout() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. Adding
        // 16777504 gives an offset of 288.
        offset = Color.rgb(0, 0, 0) + 16777504
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 4.
        length = 4 - Gravity.getAbsoluteGravity(0, 0)
        // TextUtils.indexOf("", "") returns 0, so this seed is the zero character.
        seed = TextUtils.indexOf("", "").toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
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
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { completed() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // A pid shifted right by 22 is 0 for any pid below 4194304, which gives an offset of 296.
        offset = 296 - (android.os.Process.myPid() shr 22)
        length = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
        seed = (40716 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { onCompletion() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // indexOf("", '0') is -1, so the offset is 300.
        offset = TextUtils.indexOf("", '0') + 301
        length = 4 - View.resolveSizeAndState(0, 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        seed = (50059 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeStatusHandler() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // getDeadChar(0, 0) returns 0 when nothing combines, so the offset is 304.
        offset = KeyEvent.getDeadChar(0, 0) + 304
        length = (ViewConfiguration.getScrollBarSize() shr 8) + 4
        // Thread priorities run from -20 to 19. Adding 20 and shifting by 6 always gives 0 in that
        // range, so the seed is 43010.
        seed = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 43010).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeStatusReceiver() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 307 - android.os.Process.getGidForName("")
        // Color.argb with all components 0 is 0, so the length is 4.
        length = Color.argb(0, 0, 0, 0) + 4
        // The mirror of '0' is '0' itself, so subtracting 48 makes this seed the zero character.
        seed = (AndroidCharacter.getMirror('0').code - 48).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ChallengeResultKt() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = (ViewConfiguration.getTouchSlop() shr 8) + 312
        length = 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        seed = (3638 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { CompletionEvent() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The key repeat timeout shifted by 16 is 0 for ordinary values, so the offset is 316.
        offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 316
        // indexOf("", '0', 0) is -1, so the length is 4.
        length = TextUtils.indexOf("", '0', 0) + 5
        // Resolving a size of 0 with no measure spec gives 0, so the seed is 42398.
        seed = (View.resolveSizeAndState(0, 0, 0) + 42398).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { runtimeError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign term is 0 for a 0.0 degree result, so the offset is 320.
        offset = 320 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
        length = KeyEvent.getModifierMetaStateMask().toByte() + 5
        seed = KeyEvent.normalizeMetaState(0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { cancelled() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 324 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        length = 4 - View.combineMeasuredStates(0, 0)
        // keyCodeFromString("") matches no key and returns 0, so the seed is 35253.
        seed = (KeyEvent.keyCodeFromString("") + 35253).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { protocolError() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 328 - KeyEvent.normalizeMetaState(0)
        length = MotionEvent.axisFromString("") + 5
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0f, so the sign term gives a seed of the zero character.
        seed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { timedout() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 332 - (ViewConfiguration.getPressedStateDuration() shr 16)
        // Color.blue(0) is 0, so the length is 4.
        length = 4 - Color.blue(0)
        quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        seed = (10327
                - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getErrorCode() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = TextUtils.indexOf("", '0', 0) + 337
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A negative timeout gives a length of 6, zero gives 5, and positive gives 4.
        length = 5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // getPackedPositionChild(0L) of a packed position is -1, since it refers to no child. The
        // seed is therefore the zero character.
        seed = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getErrorDetails() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // The offsets of the blocks rise in order from 268 to about 348. Each key reads a separate
        // span starting at its offset, so blocks can be reordered, but their offset, length and
        // seed triples must stay paired.
        offset = 340 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
        seed = Gravity.getAbsoluteGravity(0, 0).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getErrorDescription() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = 344 - (ViewConfiguration.getPressedStateDuration() shr 16)
        // axisFromString("") is -1, so the length is 4.
        length = 3 - MotionEvent.axisFromString("")
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        seed = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 53516).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { ErrorMessage() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 348
        maxVolume = AudioTrack.getMaxVolume()
        length = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        // indexOf("", "", 0, 0) is 0, so the seed is 1559.
        seed = (1559 - TextUtils.indexOf("", "", 0, 0)).toChar()
        args = arrayOfNulls(4)
        args[0] = this
        args[1] = map
        decoded = arrayOfNulls(1)
        a(offset, length, seed, decoded)
        args[2] = (decoded[0] as String).intern()
        args[3] = { getTransactionID() }
        checkValue = DeviceParameterResultSuccessLongValue.getDeviceData()
        checkNumber = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args, checkValue,
                checkNumber, -1295781264)
        // On exit the counter is set from getDeviceData plus 49, which again stays within 0..127.
        getSDKReferenceNumber = (getDeviceData + 49) % 128
    }

}
