package atd.bb

import atd.values.PeriodicValue

// Opaque key inputs of the SDK's dispatchers (atd.j.ChallengeResultCancelled, atd.ar.WarningCheck):
// each is a random value redrawn once every so many calls. The route a dispatcher takes depends
// only on its constant key pair, never on these values.

object DeviceParameterResultFailure {
    private val value = PeriodicValue(4716506, 261973069)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object DeviceParameterResultSuccessLongValue {
    private val value = PeriodicValue(5312019, 151847156)

    @JvmStatic
    fun getDeviceData(): Int = value.nextValue()
}

object boximpl {
    private val value = PeriodicValue(2607639, 675398922)

    @JvmStatic
    fun getDeviceData(): Int = value.nextValue()
}

object constructorimpl {
    private val value = PeriodicValue(2789620, 492655486)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object equalsimpl {
    private val value = PeriodicValue(6888780, 162275869)

    @JvmStatic
    fun getDeviceData(): Int = value.nextValue()
}

object equalsimpl0 {
    private val value = PeriodicValue(6256679, 330530419)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object get3DSServerTransactionID {
    private val value = PeriodicValue(2314536, 192285142)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object getGroup {
    private val value = PeriodicValue(5637683, 549008934)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object getParamValues {
    private val value = PeriodicValue(2585989, 358409929)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object onOptionsItemSelected {
    private val value = PeriodicValue(2760955, 691682483)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object registerForContextMenu {
    private val value = PeriodicValue(5561125, 163469421)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object requireNonLessThan {
    private val value = PeriodicValue(8936138, 707151283)

    @JvmStatic
    fun getSDKTransactionID(): Int = value.nextValue()
}

object requireNonNull {
    private val value = PeriodicValue(3038526, 339701014)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object setAccessibilityDataSensitive {
    private val value = PeriodicValue(7290073, 166423868)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object setAccessibilityLiveRegion {
    private val value = PeriodicValue(6841090, 525932421)

    @JvmStatic
    fun AuthenticationRequestParameters(): Int = value.nextValue()
}

object setAccessibilityPaneTitle {
    private val value = PeriodicValue(2415985, 337384804)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object unboximpl {
    private val value = PeriodicValue(2390763, 697714383)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object unregisterForContextMenu {
    private val value = PeriodicValue(9201355, 242995371)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object setImportantForAccessibility {
    private val value = PeriodicValue(4429418, 550047120)

    @JvmStatic
    fun getSDKTransactionID(): Int = value.nextValue()
}

object setImportantForContentCapture {
    private val value = PeriodicValue(3210099, 680557051)

    @JvmStatic
    fun getSDKTransactionID(): Int = value.nextValue()
}

object setKeepScreenOn {
    private val value = PeriodicValue(2988112, 713013910)

    @JvmStatic
    fun getSDKReferenceNumber(): Int = value.nextValue()
}

object setKeyboardNavigationCluster {
    private val value = PeriodicValue(4587733, 701571670)

    @JvmStatic
    fun getDeviceData(): Int = value.nextValue()
}
