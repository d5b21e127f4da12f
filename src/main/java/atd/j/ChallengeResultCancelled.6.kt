package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.onOptionsItemSelected
import atd.bb.registerForContextMenu
import atd.bb.setAccessibilityLiveRegion
import atd.bb.unregisterForContextMenu

/**
 * Holds a collection of strings passed in at construction. Everything below lives in a private
 * companion, so it is shared by every instance and reached only from this class.
 */
class ChallengeResultCancelled(private val getSDKAppID: Collection<String>) {
    private companion object {
        /**
         * Updated as (x + 85) % 128 or (x + 19) % 128 from getDeviceData, so it stays in 0..127
         * whenever getDeviceData is non-negative.
         */
        private var getSDKReferenceNumber: Int = 0
        private var getDeviceData: Int = 0

        // Each entry pairs a decoded key with a collector for the application and is handed to the dispatcher.
        private fun getSDKAppID(os: Array<Any?>): Any? {
            // Each of the 25 four-slot arrays is one dispatch payload: [0] the instance, [1] the
            // map, [2] an interned key string, [3] a lambda over the application. All are made up
            // front because the next payload's first two slots are filled before the current one
            // is dispatched.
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
            // These casts are nullable, so a null slot passes through and is stored as null rather
            // than failing here.
            val cancelled = os[0] as ChallengeResultCancelled?
            args1[0] = cancelled
            val map = os[1] as Map<*, *>?
            args1[1] = map
            // Only the lambdas capture the application. It is not read until a lambda runs, so a
            // null application is not noticed during this method.
            val application = os[2] as Application?
            getSDKReferenceNumber = (getDeviceData + 85) % 128
            // Offset, count and key are computed at runtime from platform calls rather than
            // written as constants. The sign checks used below always reduce a value to -1, 0 or 1
            // before it is added.
            val offset1 = ImageFormat.getBitsPerPixel(0) + 521
            val count1 = 4 - TextUtils.indexOf("", "", 0, 0)
            // toChar keeps only the low 16 bits of the Int, so the key is always a value from 0 to
            // 65535.
            val key1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 36181).toChar()
            val decoded1: Array<Any?> = arrayOfNulls(1)
            // decodeString writes its result into decoded1[0] instead of returning it. The
            // one-element array is the output slot.
            decodeString(offset1, count1, key1, decoded1)
            // If decodeString leaves the slot null, the non-null String cast throws here. intern
            // returns the pooled instance, so equal keys share one String object.
            args1[2] = (decoded1[0] as String).intern()
            // The lambda is stored, not called. It creates its object only when the receiver
            // invokes it, so any failure in it shows up later.
            args1[3] = { LabelCustomization(application) }
            // The next payload is seeded before the current one is sent, and the same instance and
            // map go into every payload.
            args2[0] = cancelled
            args2[1] = map
            // Fresh values are fetched for each dispatch. They are kept in locals so each value is
            // read once per call.
            val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber = unregisterForContextMenu.getSDKReferenceNumber()
            // The magic pair 1295781295 and -1295781264 is identical for all 25 dispatches. Each
            // call passes one payload, and its return value is ignored.
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData,
                sdkReferenceNumber, -1295781264)
            val offset2 = 524 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val count2 = ExpandableListView.getPackedPositionChild(0L) + 5
            val maxVolume = AudioTrack.getMaxVolume()
            // Subtracting the sign from 1 gives 0, 1 or 2 depending on whether the maximum volume
            // is positive, zero or negative.
            val key2 = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val decoded2: Array<Any?> = arrayOfNulls(1)
            decodeString(offset2, count2, key2, decoded2)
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
            val offset3 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 528
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val count3 = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3
            val key3 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 33944).toChar()
            val decoded3: Array<Any?> = arrayOfNulls(1)
            decodeString(offset3, count3, key3, decoded3)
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
            // Shifting the process id right by 22 drops all but its highest bits before they
            // affect the count.
            val count4 = 4 - (android.os.Process.myPid() shr 22)
            val key4 = (11530 - TextUtils.indexOf("", '0')).toChar()
            val decoded4: Array<Any?> = arrayOfNulls(1)
            decodeString(offset4, count4, key4, decoded4)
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
            val count5 = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val key5 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val decoded5: Array<Any?> = arrayOfNulls(1)
            decodeString(offset5, count5, key5, decoded5)
            args5[2] = (decoded5[0] as String).intern()
            args5[3] = { setHighlightedBackgroundColor(application) }
            args6[0] = cancelled
            args6[1] = map
            val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber8 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData4,
                sdkReferenceNumber8, -1295781264)
            val offset6 = ImageFormat.getBitsPerPixel(0) + 541
            val count6 = 4 - ExpandableListView.getPackedPositionType(0L)
            val uptimeMillis = SystemClock.uptimeMillis()
            // This maps the sign of the uptime to 2, 1 or 0. It is the same shape as key2, but
            // built from the clock instead of the volume.
            val key6 = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val decoded6: Array<Any?> = arrayOfNulls(1)
            decodeString(offset6, count6, key6, decoded6)
            args6[2] = (decoded6[0] as String).intern()
            args6[3] = { setInputLabelTextFontName(application) }
            args7[0] = cancelled
            args7[1] = map
            val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber10 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args6, deviceData5,
                sdkReferenceNumber10, -1295781264)
            val offset7 = 544 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val count7 = Gravity.getAbsoluteGravity(0, 0) + 4
            val key7 = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val decoded7: Array<Any?> = arrayOfNulls(1)
            decodeString(offset7, count7, key7, decoded7)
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
            val offset8 = 549 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val length1 = PointF.length(0.0f, 0.0f)
            val count8 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 4
            val key8 = (47603 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val decoded8: Array<Any?> = arrayOfNulls(1)
            decodeString(offset8, count8, key8, decoded8)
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
            val count9 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4
            val key9 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val decoded9: Array<Any?> = arrayOfNulls(1)
            decodeString(offset9, count9, key9, decoded9)
            args9[2] = (decoded9[0] as String).intern()
            args9[3] = { getInputLabelTextFontSize(application) }
            args10[0] = cancelled
            args10[1] = map
            val deviceData8 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber16 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args9, deviceData8,
                sdkReferenceNumber16, -1295781264)
            val offset10 = 556 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val count10 = ExpandableListView.getPackedPositionType(0L) + 4
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val key10 = ((if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) + 44248).toChar()
            val decoded10: Array<Any?> = arrayOfNulls(1)
            decodeString(offset10, count10, key10, decoded10)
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
            val offset11 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 560
            val count11 = (android.os.Process.myPid() shr 22) + 4
            val key11 = Color.green(0).toChar()
            val decoded11: Array<Any?> = arrayOfNulls(1)
            decodeString(offset11, count11, key11, decoded11)
            args11[2] = (decoded11[0] as String).intern()
            args11[3] = { getSelectionIndicatorTintColor(application) }
            args12[0] = cancelled
            args12[1] = map
            val deviceData10 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber20 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args11, deviceData10,
                sdkReferenceNumber20, -1295781264)
            // The offset depends on the mirror of the character '0', so changing that character
            // changes which span is decoded.
            val offset12 = 612 - AndroidCharacter.getMirror('0').code
            val count12 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 4
            // The difference is taken as an Int and then truncated to 16 bits by toChar, so any
            // overflow is cut to the low half.
            val key12 = (-16756602 - Color.rgb(0, 0, 0)).toChar()
            val decoded12: Array<Any?> = arrayOfNulls(1)
            decodeString(offset12, count12, key12, decoded12)
            args12[2] = (decoded12[0] as String).intern()
            args12[3] = { getStatusBarColor(application) }
            args13[0] = cancelled
            args13[1] = map
            val deviceData11 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber22 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args12, deviceData11,
                sdkReferenceNumber22, -1295781264)
            val offset13 = View.combineMeasuredStates(0, 0) + 568
            val count13 = (android.os.Process.myPid() shr 22) + 4
            val key13 = (31207 - Color.argb(0, 0, 0, 0)).toChar()
            val decoded13: Array<Any?> = arrayOfNulls(1)
            decodeString(offset13, count13, key13, decoded13)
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
            val offset14 = 572 - (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val count14 = 4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val key14 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val decoded14: Array<Any?> = arrayOfNulls(1)
            decodeString(offset14, count14, key14, decoded14)
            args14[2] = (decoded14[0] as String).intern()
            args14[3] = { ScreenCustomization(application) }
            args15[0] = cancelled
            args15[1] = map
            val deviceData13 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber26 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args14, deviceData13,
                sdkReferenceNumber26, -1295781264)
            val offset15 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 576
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val count15 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3
            val key15 = (54580 - Color.green(0)).toChar()
            val decoded15: Array<Any?> = arrayOfNulls(1)
            decodeString(offset15, count15, key15, decoded15)
            args15[2] = (decoded15[0] as String).intern()
            args15[3] = { SelectionItemCustomization(application) }
            args16[0] = cancelled
            args16[1] = map
            val deviceData14 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber28 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args15, deviceData14,
                sdkReferenceNumber28, -1295781264)
            // A large constant is added to the packed colour Int, and the sum becomes the offset.
            // Changing either term shifts the decoded span.
            val offset16 = Color.rgb(0, 0, 0) + 16777796
            val scrollFriction1 = ViewConfiguration.getScrollFriction()
            val count16 = (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 3
            val key16 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val decoded16: Array<Any?> = arrayOfNulls(1)
            decodeString(offset16, count16, key16, decoded16)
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
            val offset17 = (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 583
            val count17 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
            val scrollFriction2 = ViewConfiguration.getScrollFriction()
            val key17 = ((if (scrollFriction2 > 0.0f) 1 else if (scrollFriction2 == 0.0f) 0 else -1) + 3171).toChar()
            val decoded17: Array<Any?> = arrayOfNulls(1)
            decodeString(offset17, count17, key17, decoded17)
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
            val count18 = 4 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val key18 = (47634 - (android.os.Process.myPid() shr 22)).toChar()
            val decoded18: Array<Any?> = arrayOfNulls(1)
            decodeString(offset18, count18, key18, decoded18)
            args18[2] = (decoded18[0] as String).intern()
            args18[3] = { setSelectionIndicatorTintColor(application) }
            args19[0] = cancelled
            args19[1] = map
            val deviceData17 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber34 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args18, deviceData17,
                sdkReferenceNumber34, -1295781264)
            val offset19 = 591 - ImageFormat.getBitsPerPixel(0)
            val count19 = View.MeasureSpec.getSize(0) + 4
            val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key19 = (30832
                    - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)).toChar()
            val decoded19: Array<Any?> = arrayOfNulls(1)
            decodeString(offset19, count19, key19, decoded19)
            args19[2] = (decoded19[0] as String).intern()
            args19[3] = { getHeaderText(application) }
            args20[0] = cancelled
            args20[1] = map
            val deviceData18 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber36 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args19, deviceData18,
                sdkReferenceNumber36, -1295781264)
            val offset20 = 596 - Color.alpha(0)
            val count20 = 4 - View.MeasureSpec.getSize(0)
            // Shifting right by 24 keeps only the top byte of the drawing-cache size before the
            // constant is added.
            val key20 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 61502).toChar()
            val decoded20: Array<Any?> = arrayOfNulls(1)
            decodeString(offset20, count20, key20, decoded20)
            args20[2] = (decoded20[0] as String).intern()
            args20[3] = { ToolbarCustomization(application) }
            args21[0] = cancelled
            args21[1] = map
            val deviceData19 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber38 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args20, deviceData19,
                sdkReferenceNumber38, -1295781264)
            val offset21 = View.MeasureSpec.getMode(0) + 600
            val count21 = Color.blue(0) + 4
            val key21 = TextUtils.getOffsetBefore("", 0).toChar()
            val decoded21: Array<Any?> = arrayOfNulls(1)
            decodeString(offset21, count21, key21, decoded21)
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
            val key22 = (25253 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toChar()
            val decoded22: Array<Any?> = arrayOfNulls(1)
            decodeString(offset22, count22, key22, decoded22)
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
            val key23 = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val decoded23: Array<Any?> = arrayOfNulls(1)
            decodeString(offset23, count23, key23, decoded23)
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
            val offset24 = 613 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
            val count24 = Gravity.getAbsoluteGravity(0, 0) + 4
            val key24 = (57322 - KeyEvent.normalizeMetaState(0)).toChar()
            val decoded24: Array<Any?> = arrayOfNulls(1)
            decodeString(offset24, count24, key24, decoded24)
            args24[2] = (decoded24[0] as String).intern()
            args24[3] = { setButtonText(application) }
            // Slots [2] and [3] of args25 are set below, after args24 has been dispatched. This is
            // why payload 25 is the only one without a following seed step.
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
            decodeString(offset25, count25, key25, decoded25)
            args25[2] = (decoded25[0] as String).intern()
            args25[3] = { describeContents(application) }
            // This is the last dispatch. After it, no payload array is referenced again.
            val deviceData24 = DeviceParameterResultSuccessLongValue.getDeviceData()
            val sdkReferenceNumber48 = unregisterForContextMenu.getSDKReferenceNumber()
            getSDKReferenceNumber(unregisterForContextMenu.getSDKReferenceNumber(),
                DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args25, deviceData24,
                sdkReferenceNumber48, -1295781264)
            // The counter advances once more. An odd sum throws NullPointerException instead of
            // returning, so callers must be ready for either path.
            val nextState = getDeviceData + 19
            getSDKReferenceNumber = nextState % 128
            if (nextState % 2 != 0) {
                throw NullPointerException()
            }
            // On the normal path the result is always null. The effect of this method is the 25
            // dispatches, not a return value.
            return null
        }

        /**
         * Sends an empty argument array through the same dispatcher with a different magic pair,
         * -1304040737 and 1304040769. The result is cast to the parameters type, and a result of
         * another type throws ClassCastException.
         */
        private fun getSDKEphemeralPublicKey(): com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters? {
            // The payload has zero length, so this route reads no positional arguments.
            val noArgs: Array<Any?> = arrayOfNulls(0)
            val deviceData = boximpl.getDeviceData()
            val dispatchKey = onOptionsItemSelected.AuthenticationRequestParameters()
            // The nullable cast lets a null from the dispatcher pass through to the caller.
            return getSDKReferenceNumber(setAccessibilityLiveRegion.AuthenticationRequestParameters(),
                registerForContextMenu.AuthenticationRequestParameters(), -1304040737, noArgs, deviceData,
                dispatchKey, 1304040769) as com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters?
        }
    }
}
