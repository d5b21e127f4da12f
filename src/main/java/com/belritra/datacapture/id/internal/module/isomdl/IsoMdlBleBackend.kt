/*
 * Adapts Android Bluetooth LE to the native mDL BLE backend contract. connect picks a
 * peripheral-server or client-central channel from the settings, stores it in connection, and
 * routes later write and disconnect calls to it. Events from the channel and from the backend
 * itself go through one MainThreadListener, which reposts each callback onto the main looper
 * before handing it to the delegate installed by setListener. A broadcast receiver, registered in
 * connect and unregistered in disconnect, reports Bluetooth being switched off as a journey step
 * plus a BLUETOOTH_UNAVAILABLE error. Channel work runs on a background handler thread that is
 * created lazily.
 */
package com.belritra.datacapture.id.internal.module.isomdl

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleBackend
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleError
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleListener
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleSettings

@SuppressLint("MissingPermission")
internal class IsoMdlBleBackend(
    private val context: Context,
) : NativeIsoMdlBleBackend() {

    private val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * The background thread is started only on first access, when a channel is first built, and is
     * then reused for later connections of this backend instance.
     */
    private val handler by lazy(HandlerFactory)

    /**
     * Declared inner so that a disconnect event can clear the outer connection field.
     */
    inner class MainThreadListener : NativeIsoMdlBleListener() {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        // When null, posted events are dropped without error.
        private var delegate: NativeIsoMdlBleListener? = null

        fun setDelegate(delegate: NativeIsoMdlBleListener?) {
            this.delegate = delegate
        }

        // The notify functions read delegate when the posted runnable runs, not when it was
        // posted, so a delegate swapped in between receives the event.
        private fun notifyConnected() {
            delegate?.onConnected()
        }

        private fun notifyError(error: NativeIsoMdlBleError) {
            delegate?.onError(error)
        }

        private fun notifyDisconnected() {
            delegate?.onDisconnected()
        }

        private fun notifyDataReceived(data: ByteArray) {
            delegate?.onDataReceived(data)
        }

        private fun notifyJourneyStep(name: String, value: NativeJsonValue) {
            delegate?.onJourneyStep(name, value)
        }

        override fun onConnected() {
            mainThreadHandler.post { notifyConnected() }
        }

        override fun onDataReceived(data: ByteArray) {
            mainThreadHandler.post { notifyDataReceived(data) }
        }

        override fun onDisconnected() {
            // Cleared at once on the reporting thread, before the post, so that a connect issued
            // after this call is not refused as an existing connection.
            connection = null
            mainThreadHandler.post { notifyDisconnected() }
        }

        override fun onError(error: NativeIsoMdlBleError) {
            mainThreadHandler.post { notifyError(error) }
        }

        override fun onJourneyStep(name: String, payload: NativeJsonValue) {
            mainThreadHandler.post { notifyJourneyStep(name, payload) }
        }
    }

    private val listener: MainThreadListener = MainThreadListener()
    private var connection: IsoMdlBleChannel? = null
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // A missing extra yields ERROR. Only STATE_OFF is acted on, and other state
                // transitions are ignored.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_OFF) {
                    IsoMdlBleLog.debug("Bluetooth has been disabled")
                    sendJourneyStepPair(
                        listener,
                        "bluetooth",
                        "enabled" to false
                    )
                    listener.onError(NativeIsoMdlBleError.BLUETOOTH_UNAVAILABLE)
                }
            }
        }
    }

    private fun startPeripheralServer(options: NativeIsoMdlBleSettings) {
        connection = BleGattConnection(
            context = context,
            handler = handler,
            listener = listener,
            serviceUuid = parseUuid(options.peripheralServerModeUuid)
        )
        connection?.connectAsync()
    }

    override fun connect(options: NativeIsoMdlBleSettings) {
        // An existing connection is reported as an error and left in place.
        if (connection != null) {
            IsoMdlBleLog.debug("Connection Failed: Existing connection")
            sendErrorStep(
                listener,
                NativeIsoMdlBleError.CONNECTION_FAILED,
                "Existing connection"
            )
            listener.onError(NativeIsoMdlBleError.CONNECTION_FAILED)
            return
        }

        // The requested settings are reported as a journey step before any mode is chosen, so the
        // step appears even if the connection then fails.
        sendJourneyStep(
            listener,
            "connection",
            mapOf(
                "isPeripheralServerModeSupported" to options.isPeripheralServerModeSupported,
                "isClientCentralModeSupported" to options.isClientCentralModeSupported,
                "peripheralServerModeUuid" to options.peripheralServerModeUuid,
                "clientCentralModeUuid" to options.clientCentralModeUuid,
            )
        )
        IsoMdlBleLog.debug(
            "IsoMdlBleSettings - isPeripheralServerModeSupported: ${options.isPeripheralServerModeSupported} - " +
                    "isClientCentralModeSupported: ${options.isClientCentralModeSupported} - " +
                    "peripheralServerModeUuid: ${options.peripheralServerModeUuid} - " +
                    "clientCentralModeUuid: ${options.clientCentralModeUuid}"
        )

        // Registered before the mode is chosen, so it is also active after the unsupported-mode
        // failure below; only disconnect removes it.
        context.registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        // Peripheral server wins when both modes are supported. Client central additionally needs
        // an LE advertiser, so a request with only isClientCentralModeSupported true on a device
        // without one ends in CONNECTION_FAILED.
        when {
            options.isPeripheralServerModeSupported -> startPeripheralServer(options)
            options.isClientCentralModeSupported && isBleAdvertisingSupported() -> startClientCentral(options)
            else -> {
                sendErrorStep(
                    listener,
                    NativeIsoMdlBleError.CONNECTION_FAILED,
                    "Unsupported connection mode"
                )
                listener.onError(NativeIsoMdlBleError.CONNECTION_FAILED)
            }
        }
    }

    private fun startClientCentral(options: NativeIsoMdlBleSettings) {
        connection = BleAdvertiserGattServer(
            context = context,
            handler = handler,
            listener = listener,
            serviceUuid = parseUuid(options.clientCentralModeUuid),
            ident = options.identValue!!
        )
        connection?.connectAsync()
    }

    override fun disconnect() {
        sendJourneyStep(listener, "disconnection")
        // connection is not cleared here; it becomes null only when the channel reports
        // onDisconnected through the listener.
        connection?.disconnectAsync()
        context.unregisterReceiver(bluetoothReceiver)
    }

    /**
     * Returns false for a null adapter, a disabled adapter, or a SecurityException raised while
     * reading the adapter.
     */
    private fun isBluetoothEnabled(manager: BluetoothManager): Boolean {
        try {
            with(manager.adapter) {
                if (this != null && this.isEnabled) return true
            }
        } catch (e: SecurityException) {
            // ignored
        }
        return false
    }

    /**
     * A null adapter counts as no advertising support.
     */
    private fun isBleAdvertisingSupported() =
        (manager.adapter?.bluetoothLeAdvertiser != null)

    /**
     * Available only when the LE feature is present, every permission in REQUIRED_PERMISSIONS is
     * granted, and the adapter is enabled. find stops at the first missing permission, so only
     * that one is logged.
     */
    override fun isAvailable(): Boolean {
        val hasFeature =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

        val missingPermission =
            REQUIRED_PERMISSIONS.find { perm ->
                context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED
            }

        if (missingPermission != null) {
            IsoMdlBleLog.debug("BLE missing permission: $missingPermission")
        }

        val enabled = isBluetoothEnabled(manager)

        IsoMdlBleLog.debug("BLE availability - Supported: $hasFeature - Enabled: $enabled")

        return hasFeature && missingPermission == null && enabled
    }

    override fun setListener(listener: NativeIsoMdlBleListener?) {
        this.listener.setDelegate(listener)
    }

    override fun write(data: ByteArray) {
        // Data written with no active channel is dropped silently.
        connection?.enqueueSend(data)
    }

    // Creates a handler running on its own background thread
    private object HandlerFactory : () -> Handler {
        /**
         * start runs before looper is read, because a HandlerThread that has not been started has
         * no looper to bind the Handler to.
         */
        override fun invoke() = HandlerThread("com.belritra.data-capture-bluetooth-transport").run {
            start()
            Handler(this.looper)
        }
    }

    companion object {
        /**
         * Chosen once by SDK level. Android 12 (S) and later use the runtime Bluetooth
         * permissions, while earlier versions need the legacy pair plus fine location.
         */
        private val REQUIRED_PERMISSIONS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_ADVERTISE"
                )
            } else {
                listOf(
                    "android.permission.BLUETOOTH",
                    "android.permission.BLUETOOTH_ADMIN",
                    "android.permission.ACCESS_FINE_LOCATION",
                )
            }
    }
}
