package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.support.DeviceParameterResultFailure
import atd.support.DeviceParameterResultSuccessLongValue
import atd.support.unregisterForContextMenu
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class ChallengeResultCancelled {

    companion object {
        private var getSDKReferenceNumber = 0
        private var deviceDataCounter = 0
        private var getSDKTransactionID: CharArray? = null
    }

    // Each step decodes a parameter key and passes it, together with a deferred lookup, to the dispatcher.
    private fun collectDeviceParameters(map: MutableMap<String, DeviceParameterResult>, application: Application) {
        // This updates the shared counter from the class-wide reference number on entry; the value
        // written here is not read again in this method.
        deviceDataCounter = (getSDKReferenceNumber + 71) % 128
        val start1 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 372
        val realtime1 = SystemClock.elapsedRealtime()
        val length1 = (if (realtime1 < 0L) -1 else if (realtime1 == 0L) 0 else 1) + 3
        val realtime2 = SystemClock.elapsedRealtime()
        val seed1 = ((if (realtime2 < 0L) -1 else if (realtime2 == 0L) 0 else 1) + 58051).toChar()
        val args1 = arrayOfNulls<Any>(4)
        args1[0] = this
        args1[1] = map
        val decoded1 = arrayOfNulls<Any>(1)
        // decodeChars gives its result back through the one-element array instead of a return
        // value, so the array must exist before the call.
        decodeChars(start1, length1, seed1, decoded1)
        // The cast throws ClassCastException if slot 0 holds anything but a String. intern() makes
        // the key the JVM's canonical instance of that text.
        args1[2] = (decoded1[0] as String).intern()
        // The lookup is wrapped in a lambda, so the Application is not queried here. The read
        // happens only if and when the dispatcher invokes the supplier.
        args1[3] = { TransactionResultKt(application) }
        // The device data and the first reference number are read into locals before the call. A
        // second reference number is then read inline as the first argument, so the call gets two
        // separate reads.
        val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber1 = unregisterForContextMenu.getSDKReferenceNumber()
        // The same pair of integer constants goes with every step below. Changing them for one
        // step would make it differ from the others.
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1,
                referenceNumber1, -1295781264)

        // From here on, each step repeats the same pattern. Only the inputs to decodeChars and the
        // supplier change.
        val realtime3 = SystemClock.elapsedRealtime()
        val start2 = 377 - (if (realtime3 < 0L) -1 else if (realtime3 == 0L) 0 else 1)
        val length2 = 3 - ExpandableListView.getPackedPositionChild(0L)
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
        val seed13 = ((if (packedPosition3 < 0L) -1 else if (packedPosition3 == 0L) 0 else 1) + 40483).toChar()
        val args13 = arrayOfNulls<Any>(4)
        args13[0] = this
        args13[1] = map
        val decoded13 = arrayOfNulls<Any>(1)
        decodeChars(start13, length13, seed13, decoded13)
        args13[2] = (decoded13[0] as String).intern()
        // Unlike the other suppliers, this one builds its value without the Application.
        args13[3] = { ProgressDialog() }
        val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
        val referenceNumber13 = unregisterForContextMenu.getSDKReferenceNumber()
        getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args13, deviceData13,
                referenceNumber13, -1295781264)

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

        // The shared counter is updated again from the reference number on the way out.
        val t4 = getSDKReferenceNumber + 85
        deviceDataCounter = t4 % 128
        if (t4 % 2 == 0) {
            throw NullPointerException()
        }
    }
}
