package atd.j

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.DeviceParameterResultFailure
import atd.bb.DeviceParameterResultSuccessLongValue
import atd.bb.boximpl
import atd.bb.constructorimpl
import atd.bb.equalsimpl
import atd.bb.equalsimpl0
import atd.bb.get3DSServerTransactionID
import atd.bb.getGroup
import atd.bb.getParamValues
import atd.bb.registerForContextMenu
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
import atd.u.onCompletion
import com.adyen.threeds2.internal.deviceinfo.parameter.AuthenticationRequestParameters
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Fills a caller-supplied map with device parameter results, keyed by names produced by
 * decodeChars. The companion counters change as a side effect of every collector.
 */
class ChallengeResultCancelled {

  /**
   * Makes five dispatch calls, one per parameter. Each call passes this, the target map, the
   * decoded key and a deferred lambda, so the parameter value is only computed when dispatch
   * invokes it.
   */
  private fun collectDeviceParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    referenceSlot = (deviceSlot + 97) % 128
    // Each offset/length/key triple is built from platform calls on constant inputs, so it comes
    // to a fixed value, such as offset 648 with length 4.
    val offset1 = (ViewConfiguration.getEdgeSlop() shr 16) + 648
    val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val length1 = (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1) + 4
    val key1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 31209).toChar()
    val out1 = arrayOfNulls<Any>(1)
    decodeChars(offset1, length1, key1, out1)
    // Interning makes repeated uses of the same decoded key share one String instance.
    val name1 = (out1[0] as String).intern()
    val args1 = arrayOf<Any?>(this, params, name1, { setTextBoxParams(application) })
    val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber1 = unregisterForContextMenu.getSDKReferenceNumber()
    // The first and last integers of every dispatch here are the same pair, so these five calls
    // take one route through dispatch and differ only in args.
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args1, deviceData1, referenceNumber1, -1295781264)
    val offset2 = Color.alpha(0) + 652
    val pointLength2 = PointF.length(0.0f, 0.0f)
    val length2 = (if (pointLength2 > 0.0f) 1 else if (pointLength2 == 0.0f) 0 else -1) + 4
    val key2 = (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
    val out2 = arrayOfNulls<Any>(1)
    decodeChars(offset2, length2, key2, out2)
    val name2 = (out2[0] as String).intern()
    val args2 = arrayOf<Any?>(this, params, name2, { setToolbarParams(application) })
    val deviceData2 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber2 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args2, deviceData2, referenceNumber2, -1295781264)
    val fraction3 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // Offsets step by 4 (648, 652, 656, 660, 664) while every length stays 4, so the decoded names
    // come from adjacent slices of the shared table.
    val offset3 = 656 - (if (fraction3 > 0.0f) 1 else if (fraction3 == 0.0f) 0 else -1)
    val minVolume3 = AudioTrack.getMinVolume()
    val length3 = 4 - (if (minVolume3 > 0.0f) 1 else if (minVolume3 == 0.0f) 0 else -1)
    val key3 = (31806 - KeyEvent.keyCodeFromString("")).toChar()
    val out3 = arrayOfNulls<Any>(1)
    decodeChars(offset3, length3, key3, out3)
    val name3 = (out3[0] as String).intern()
    val args3 = arrayOf<Any?>(this, params, name3, { textBoxParams(application) })
    val deviceData3 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber3 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args3, deviceData3, referenceNumber3, -1295781264)
    val offset4 = 660 - Color.blue(0)
    val length4 = 4 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val key4 = (31212 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
    val out4 = arrayOfNulls<Any>(1)
    decodeChars(offset4, length4, key4, out4)
    val name4 = (out4[0] as String).intern()
    val args4 = arrayOf<Any?>(this, params, name4, { setLabelParams(application) })
    val deviceData4 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber4 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args4, deviceData4, referenceNumber4, -1295781264)
    val offset5 = (ViewConfiguration.getLongPressTimeout() shr 16) + 664
    val length5 = 4 - (android.os.Process.myPid() shr 22)
    val key5 = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 53582).toChar()
    val out5 = arrayOfNulls<Any>(1)
    decodeChars(offset5, length5, key5, out5)
    val name5 = (out5[0] as String).intern()
    val args5 = arrayOf<Any?>(this, params, name5, { labelParams(application) })
    val deviceData5 = DeviceParameterResultSuccessLongValue.getDeviceData()
    val referenceNumber5 = unregisterForContextMenu.getSDKReferenceNumber()
    Companion.dispatch(unregisterForContextMenu.getSDKReferenceNumber(), DeviceParameterResultFailure.AuthenticationRequestParameters(), 1295781295, args5, deviceData5, referenceNumber5, -1295781264)
    // Advancing the counter once more at the end means the next parity-based branch sees a
    // different value than it did on entry.
    referenceSlot = (deviceSlot + 67) % 128
  }

  /**
   * Only one of the two branches runs on each call, chosen by the parity of the freshly updated
   * deviceSlot. Either way, at most one dispatch is made.
   */
  private fun collectErrorParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    deviceSlot = (referenceSlot + 65) % 128
    if (deviceSlot % 2 != 0) {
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
    // This path builds its decode inputs from other expressions than the odd path. The key here is
    // Color.argb(1, 0, 0, 1) rather than 0.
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
   * Looks up two values through transactionIdFor first. If both lookups are non-null, the stored
   * results come straight from the lookup and the additional-details path is skipped.
   */
  private fun collectTimeoutParams(params: MutableMap<String, DeviceParameterResult?>, application: Application) {
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val offset1 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 676
    val length1 = 3 - ExpandableListView.getPackedPositionChild(0L)
    val key1 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
    val out1 = arrayOfNulls<Any>(1)
    decodeChars(offset1, length1, key1, out1)
    // Offsets 676 and 680, each with length 4, give the two keys, and the same offsets are decoded
    // again below for storing.
    var firstResult = transactionIdFor((out1[0] as String).intern())
    val offset2 = (ViewConfiguration.getLongPressTimeout() shr 16) + 680
    val length2 = 4 - KeyEvent.keyCodeFromString("")
    val key2 = (45036 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
    val out2 = arrayOfNulls<Any>(1)
    decodeChars(offset2, length2, key2, out2)
    var secondResult = transactionIdFor((out2[0] as String).intern())
    // The early return needs both lookups to succeed. If only one succeeds, that value is kept and
    // only the missing one is rebuilt below.
    if (firstResult != null) {
      referenceSlot = (deviceSlot + 89) % 128
      if (secondResult != null) {
        deviceSlot = (referenceSlot + 11) % 128
        val offset3 = 676 - KeyEvent.keyCodeFromString("")
        val length3 = View.MeasureSpec.getSize(0) + 4
        val key3 = KeyEvent.keyCodeFromString("").toChar()
        val out3 = arrayOfNulls<Any>(1)
        decodeChars(offset3, length3, key3, out3)
        // The two keys stored here are decoded from the same offsets as the lookup keys (676 and
        // 680), so each result is stored under its own lookup name.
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
    // The keys are decoded again with inputs that again come to offsets 676 and 679+1, so the map
    // keys match the early-return path.
    val offset5 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 676
    val length5 = KeyEvent.getDeadChar(0, 0) + 4
    val key5 = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
    val out5 = arrayOfNulls<Any>(1)
    decodeChars(offset5, length5, key5, out5)
    val firstName = (out5[0] as String).intern()
    if (firstResult == null) {
      // The first missing value is built from BuildConfig(details) and the second from
      // ChallengeResultTimeout(details). Both share the one details object fetched above.
      val buildArgs = arrayOf<Any?>(BuildConfig(details))
      val groupNumber = getGroup.getSDKReferenceNumber()
      val paneTitleNumber = setAccessibilityPaneTitle.getSDKReferenceNumber()
      firstResult = AuthenticationRequestParameters.getSDKReferenceNumber(getParamValues.AuthenticationRequestParameters(), -872634081, buildArgs, groupNumber, get3DSServerTransactionID.AuthenticationRequestParameters(), paneTitleNumber, 872634082) as DeviceParameterResult?
    }
    // params.put runs even if the dispatched result is still null, so the key is always present
    // after this call.
    params.put(firstName, firstResult)
    val offset6 = android.os.Process.getElapsedCpuTime().compareTo(0L) + 679
    val length6 = 3 - TextUtils.lastIndexOf("", '0', 0)
    val pointLength6 = PointF.length(0.0f, 0.0f)
    val key6 = ((if (pointLength6 > 0.0f) 1 else if (pointLength6 == 0.0f) 0 else -1) + 45036).toChar()
    val out6 = arrayOfNulls<Any>(1)
    decodeChars(offset6, length6, key6, out6)
    val secondName = (out6[0] as String).intern()
    if (secondResult == null) {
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
  companion object {
    // Counters stepped on each call; their parity decides some branches.
    private var referenceSlot = 0
    private var deviceSlot = 0
    /**
     * Lazily held character table for decodeChars; null until it is first filled.
     */
    private var charTable: CharArray? = null

    /**
     * Dispatch-based helpers return the AuthenticationRequestParameters built by dispatch, or
     * null. The integer pairs passed in select what dispatch builds.
     */
    private fun deviceDataParams(application: Application): AuthenticationRequestParameters? {
      val args = arrayOf<Any?>(application)
      val deviceData = DeviceParameterResultSuccessLongValue.getDeviceData()
      val deviceData1 = DeviceParameterResultSuccessLongValue.getDeviceData()
      return Companion.dispatch(constructorimpl.getSDKReferenceNumber(), setAccessibilityLiveRegion.AuthenticationRequestParameters(), -665320853, args, deviceData, deviceData1, 665320874) as AuthenticationRequestParameters?
    }

    /**
     * Builds the object before the parity check, so the constructor runs even on the path that
     * then throws.
     */
    private fun buttonCustomization(application: Application): AuthenticationRequestParameters {
      val buttonCustomization = atd.w.ChallengeResultCancelled(application)
      val sum = deviceSlot + 125
      // referenceSlot is stored before the check, so the counter has advanced even when the call
      // ends in an exception.
      referenceSlot = sum % 128
      if (sum % 2 != 0) {
        // Throws ArithmeticException on an odd sum.
        97 / 0
      }
      return buttonCustomization
    }

    private fun cancelledParams(application: Application): AuthenticationRequestParameters? {
      val args = arrayOf<Any?>(application)
      val referenceNumber = constructorimpl.getSDKReferenceNumber()
      val deviceData = boximpl.getDeviceData()
      return Companion.dispatch(setAccessibilityDataSensitive.getSDKReferenceNumber(), setAccessibilityDataSensitive.getSDKReferenceNumber(), -1322675225, args, referenceNumber, deviceData, 1322675236) as AuthenticationRequestParameters?
    }

    private fun completedParams(): AuthenticationRequestParameters? {
      val args = arrayOfNulls<Any>(0)
      val equalsNumber = equalsimpl0.AuthenticationRequestParameters()
      val liveRegionNumber = setAccessibilityLiveRegion.AuthenticationRequestParameters()
      return Companion.dispatch(equalsimpl.getDeviceData(), requireNonNull.getSDKReferenceNumber(), -514826455, args, equalsNumber, liveRegionNumber, 514826467) as AuthenticationRequestParameters?
    }

    /**
     * Always returns the onCompletion result. The counter update has no effect on the result.
     */
    private fun resultParams(application: Application): AuthenticationRequestParameters {
      val chResult = onCompletion(application)
      referenceSlot = (deviceSlot + 31) % 128
      return chResult
    }

    /**
     * Throws NullPointerException when deviceSlot + 61 is odd, meaning an even deviceSlot. With
     * deviceSlot 0 the sum is 61, which is odd, so the call throws.
     */
    private fun handlerParams(application: Application): AuthenticationRequestParameters {
      val kt = ChallengeResultKt(application)
      val sum = deviceSlot + 61
      referenceSlot = sum % 128
      if (sum % 2 != 0) {
        throw NullPointerException()
      }
      return kt
    }

    private fun statusReceiverParams(): AuthenticationRequestParameters? {
      val args = arrayOfNulls<Any>(0)
      val referenceNumber = setAccessibilityDataSensitive.getSDKReferenceNumber()
      val referenceNumber2 = unboximpl.getSDKReferenceNumber()
      return Companion.dispatch(requireNonNull.getSDKReferenceNumber(), requireNonNull.getSDKReferenceNumber(), -92249261, args, referenceNumber, referenceNumber2, 92249274) as AuthenticationRequestParameters?
    }

    /**
     * The parity rule here is reversed: this throws when referenceSlot + 45 is even, meaning an
     * odd referenceSlot. deviceSlot is updated before the throw.
     */
    private fun completionEventParams(): AuthenticationRequestParameters {
      val status = getTransactionStatus()
      val sum = referenceSlot + 45
      deviceSlot = sum % 128
      if (sum % 2 == 0) {
        throw NullPointerException()
      }
      return status
    }

    /**
     * Both routing arguments come from the same getDeviceData source, so the first two parameters
     * of dispatch are equal here.
     */
    private fun customizationParams(application: Application): AuthenticationRequestParameters? {
      val args = arrayOf<Any?>(application)
      val contextMenuNumber = registerForContextMenu.AuthenticationRequestParameters()
      val referenceNumber = requireNonNull.getSDKReferenceNumber()
      return Companion.dispatch(DeviceParameterResultSuccessLongValue.getDeviceData(), DeviceParameterResultSuccessLongValue.getDeviceData(), -1737046902, args, contextMenuNumber, referenceNumber, 1737046925) as AuthenticationRequestParameters?
    }
  }
}
