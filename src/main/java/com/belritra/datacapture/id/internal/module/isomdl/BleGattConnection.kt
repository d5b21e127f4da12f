/*
 * Connects as a BLE GATT client to a peripheral advertising serviceUuid, then moves bytes over
 * three characteristics of that service. connect() runs a fixed chain: scan, GATT connect, service
 * discovery, MTU request, notifications on state and then on server2client, and a start signal.
 * Each step is started here and finished when a scan or GATT callback completes one
 * CompletableFuture, and connect() blocks on each future in turn. The inner BleGattCallback stores
 * the found characteristics back into this object and passes server2client data to enqueueReceive
 * and write outcomes to writeResults. A disconnect of the current gatt fails every pending future,
 * so a blocked connect() throws.
 */
package com.belritra.datacapture.id.internal.module.isomdl

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.ParcelUuid
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleListener
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
internal class BleGattConnection(
    private val context: Context,
    handler: Handler,
    listener: NativeIsoMdlBleListener,
    private val serviceUuid: UUID
) : IsoMdlBleChannel(handler, listener) {

    /**
     * The adapter is read from the manager on every use rather than cached, so an adapter switched
     * off later is seen by the next call.
     */
    private val manager = context.getSystemService(BluetoothManager::class.java)

    /**
     * None of these futures is ever replaced, so they describe a single connection attempt per
     * instance; once a future is completed, later complete or completeExceptionally calls on it
     * have no effect.
     */
    private val scanFuture = CompletableFuture<Unit>()
    private val waitForConnectionFuture = CompletableFuture<Unit>()
    private val discoverServiceFuture = CompletableFuture<Unit>()
    private val requestMtuFuture = CompletableFuture<Unit>()
    private val requestNotificationsOnStateFuture = CompletableFuture<Unit>()
    private val requestNotificationsOnServer2ClientFuture = CompletableFuture<Unit>()
    private val sendConnectionStartSignalFuture = CompletableFuture<Unit>()

    /**
     * Listed in the order connect() waits on them; this list is used only to fail them all when
     * the current gatt disconnects.
     */
    private val connectionFutures = listOf(
        scanFuture,
        waitForConnectionFuture,
        discoverServiceFuture,
        requestMtuFuture,
        requestNotificationsOnStateFuture,
        requestNotificationsOnServer2ClientFuture,
        sendConnectionStartSignalFuture
    )

    /**
     * Set together in onServicesDiscovered; reading one before that throws
     * UninitializedPropertyAccessException, which is why disconnect() checks isInitialized first.
     */
    private lateinit var characteristicState: BluetoothGattCharacteristic
    private lateinit var characteristicClient2Server: BluetoothGattCharacteristic
    private lateinit var characteristicServer2Client: BluetoothGattCharacteristic

    /**
     * Assigned from connectGatt in onScanResult and cleared in onConnectionStateChange on
     * disconnect; the methods below use gatt!!, so calling them outside that window throws
     * NullPointerException.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Besides stopping the scan, this field marks the live scan: onScanResult ignores results
     * whose callback is no longer the one stored here.
     */
    private var scanCallback: ScanCallback? = null
    private val callback = BleGattCallback(listener, this)


    override fun connect() {
        IsoMdlBleLog.debug("Starting connection [${Thread.currentThread().name}]")
        // A disabled adapter fails at once with DisconnectedException, before any scan is started.
        if (!manager.adapter.isEnabled) throw DisconnectedException()
        startScan2()

        try {
            // Each wait lasts 5 of the write timeout's time units; scanFuture completes right
            // after connectGatt is called, not when the link is up.
            scanFuture.get(5L, BleConstants.WriteTimeout.unit)
            waitForConnectionFuture.get(
                5L,
                BleConstants.WriteTimeout.unit
            )
            // Discovery can only be started after STATE_CONNECTED, because gatt must be connected
            // for the request to be sent.
            discoverServices()
            discoverServiceFuture.get(
                5L,
                BleConstants.WriteTimeout.unit
            )
            // onMtuChanged completes this future even on a failed status, so a rejected MTU does
            // not stop the connection; only the MTU value stays unchanged.
            requestMtu()
            requestMtuFuture.get(5L, BleConstants.WriteTimeout.unit)
            // Android handles one GATT operation at a time, so each descriptor write is waited for
            // before the next is issued; starting both at once could make the second call fail.
            requestStateNotifications()
            requestNotificationsOnStateFuture.get(
                5L,
                BleConstants.WriteTimeout.unit
            )
            requestServer2ClientNotifications()
            requestNotificationsOnServer2ClientFuture.get(
                5L,
                BleConstants.WriteTimeout.unit
            )
            sendConnectionStartSignal()
            sendConnectionStartSignalFuture.get(
                5L,
                BleConstants.WriteTimeout.unit
            )
            IsoMdlBleLog.debug("Connection completed successfully [${Thread.currentThread().name}]")
        } catch (e: TimeoutException) {
            // A step exceeding its wait becomes ConnectionTimeoutException, keeping the
            // TimeoutException as cause.
            throw ConnectionTimeoutException().apply { initCause(e) }
        } catch (e: ExecutionException) {
            // Rethrows the exception a callback passed to completeExceptionally, such as
            // ScanException or the ConnectionException raised on disconnect. Exceptions thrown
            // directly by the request methods above are not wrapped and propagate as they are.
            throw e.cause ?: e
        }
    }

    override fun disconnect() {
        IsoMdlBleLog.debug("disconnect [${Thread.currentThread().name}]")
        // Writes 0x02 to the state characteristic before disconnecting, but only once discovery
        // has set it; the result of this write is ignored.
        gatt?.let { gatt ->
            if (::characteristicState.isInitialized) {
                writeCharacteristicCompat(
                    gatt,
                    characteristicState,
                    byteArrayOf(0x02),
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                )
            }
            // Closing gatt and clearing the field happen later, in onConnectionStateChange, when
            // STATE_DISCONNECTED arrives for this gatt.
            gatt.disconnect()
        }
        // Stops a scan that is still running when disconnect() comes before any result.
        manager.adapter.bluetoothLeScanner?.stopScan(scanCallback)
        scanCallback = null
    }

    /**
     * The Boolean only says whether the write was queued; its actual outcome arrives in
     * onCharacteristicWrite and is offered to writeResults.
     */
    override fun writeChunk(chunk: ByteArray): Boolean =
        writeCharacteristicCompat(gatt!!, characteristicClient2Server, chunk, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)

    fun discoverServices() {
        IsoMdlBleLog.debug("Discovering services [${Thread.currentThread().name}]")
        gatt!!.discoverServices()
    }

    /**
     * Throws NullPointerException when the adapter provides no LE scanner.
     */
    fun obtainLeScanner() = manager.adapter.bluetoothLeScanner!!

    // Invokes the hidden BluetoothGatt.refresh() method via reflection.
    fun refreshGatt(gatt: BluetoothGatt) {
        try {
            // refresh is looked up by name at runtime; any failure, including a missing method, is
            // caught and only logged, so connecting carries on.
            val isRefreshed = gatt::class.java.getMethod("refresh").invoke(gatt) as Boolean
            IsoMdlBleLog.debug("BluetoothGatt refresh GATT status: $isRefreshed")
        } catch (e: Exception) {
            IsoMdlBleLog.debug("Failed to refresh GATT - $e")
        }
    }

    fun requestMtu() {
        IsoMdlBleLog.debug("Requesting MTU [${Thread.currentThread().name}]")
        // 517 is only requested; the peer may settle on a smaller value, which arrives in
        // onMtuChanged and is applied through setMtu only on success.
        gatt!!.requestMtu(517)
    }

    fun requestServer2ClientNotifications() {
        IsoMdlBleLog.debug("Requesting notifications on server2client characteristic [${Thread.currentThread().name}]")
        enableNotifications(characteristicServer2Client)
    }

    /**
     * Enabling takes two steps: local registration, then writing ENABLE_NOTIFICATION_VALUE to the
     * characteristic's client config descriptor. Only the descriptor write produces a callback, in
     * onDescriptorWrite, which completes the matching future.
     */
    fun enableNotifications(characteristic: BluetoothGattCharacteristic) {
        gatt!!.apply {
            if (!setCharacteristicNotification(characteristic, true)) {
                throw NotificationException("BluetoothGatt.setCharacteristicNotification failed")
            }
            // A characteristic without this descriptor counts as a discovery failure and is thrown
            // directly to the caller.
            val cccd = characteristic.getDescriptor(BleConstants.ClientConfigDescriptor.clientConfigDescriptor)
                ?: throw ServiceDiscoveryException("Null cccd")
            if (!writeDescriptorCompat(this, cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                throw NotificationException("BluetoothGatt.writeDescriptorCompat failed")
            }
        }
    }

    fun requestStateNotifications() {
        IsoMdlBleLog.debug("Requesting notifications on state characteristic [${Thread.currentThread().name}]")
        enableNotifications(characteristicState)
    }

    fun startScan2() {
        IsoMdlBleLog.debug("Starting scan [${Thread.currentThread().name}] serviceUuid=$serviceUuid")
        sendJourneyStepPair(listener, "scanning", "state" to "starting")
        scanCallback = object : ScanCallback() {
            override fun onScanFailed(errorCode: Int) {
                IsoMdlBleLog.error("Scan failed [${Thread.currentThread().name}] errorCode=$errorCode")
                scanFuture.completeExceptionally(ScanException("Scan failed with error $errorCode"))
            }

            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // With CALLBACK_TYPE_ALL_MATCHES, further results can arrive after the first; once
                // scanCallback is cleared or replaced they are ignored, so only the first matching
                // device is connected.
                if (scanCallback !== this) return
                IsoMdlBleLog.debug("Scan result received [${Thread.currentThread().name}] device=${result.device.address}")
                sendJourneyStepPair(listener, "scanning", "state" to "done")
                obtainLeScanner().stopScan(this)
                scanCallback = null
                // autoConnect is false, so the connection is attempted directly, over the LE
                // transport only.
                gatt = result.device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                scanFuture.complete(Unit)
            }
        }
        // Only advertisements carrying serviceUuid pass the filter; low-latency mode scans
        // continuously.
        obtainLeScanner().startScan(
            mutableListOf(
                ScanFilter.Builder().setServiceUuid(ParcelUuid(serviceUuid)).build()
            ),
            ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(),
            scanCallback
        )
    }

    fun sendConnectionStartSignal() {
        IsoMdlBleLog.debug("Sending connection start signal [${Thread.currentThread().name}]")
        gatt!!.apply {
            // A write that cannot be queued throws at once; a queued write finishes in
            // onCharacteristicWrite for the state characteristic, which completes
            // sendConnectionStartSignalFuture.
            if (!writeCharacteristicCompat(
                    this,
                    characteristicState,
                    byteArrayOf(0x01),
                    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                )
            ) {
                IsoMdlBleLog.error("Failed to send connection start signal [${Thread.currentThread().name}]")
                throw WriteException("Failed to send connection start signal")
            }
        }
    }

    /**
     * From Android 13 the write passes the value directly and returns a status code, so success
     * means GATT_SUCCESS. Older versions store the value on the characteristic and return a
     * Boolean. Either way the result is true only when the write was accepted for sending.
     */
    fun writeCharacteristicCompat(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int) = if (SDK_INT >= VERSION_CODES.TIRAMISU) {
        gatt.writeCharacteristic(characteristic, value, writeType) == BluetoothGatt.GATT_SUCCESS
    } else {
        characteristic.value = value
        gatt.writeCharacteristic(characteristic)
    }

    /**
     * Same split as writeCharacteristicCompat, for descriptors.
     */
    fun writeDescriptorCompat(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, value: ByteArray) = if (SDK_INT >= VERSION_CODES.TIRAMISU) {
        gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS
    } else {
        descriptor.value = value
        gatt.writeDescriptor(descriptor)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private class BleGattCallback(
        private val listener: NativeIsoMdlBleListener,
        private val connection: BleGattConnection
    ) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            IsoMdlBleLog.debug("onConnectionStateChange [${Thread.currentThread().name}] device=${gatt.device.address}, status=$status, newState=$newState")
            sendJourneyStepPair(listener, "connection", "state" to newState)
            // refreshGatt runs before the connection future is completed, so connect() requests
            // discovery only after the refresh attempt.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connection.refreshGatt(gatt)
                connection.waitForConnectionFuture.complete(Unit)
            }
            // Only the gatt this connection currently holds is handled, so a disconnect from an
            // older instance does not fail the futures. Completed futures are unaffected; pending
            // ones fail with ConnectionException, and a Failure is offered to writeResults.
            if (newState == BluetoothProfile.STATE_DISCONNECTED && connection.gatt == gatt) {
                connection.connectionFutures.forEach { future -> future.completeExceptionally(ConnectionException()) }
                connection.writeResults.offer(WriteResult.Failure, 5L, BleConstants.WriteTimeout.unit)
                gatt.close()
                connection.gatt = null
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            IsoMdlBleLog.debug("onServicesDiscovered [${Thread.currentThread().name}] device=${gatt.device.address}, status=$status, services: ${gatt.services.map { it.uuid }}")
            // Each failure path completes the future exceptionally and returns before any
            // characteristic is stored, so the three lateinit fields are set all together or not
            // at all.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                connection.discoverServiceFuture.completeExceptionally(ServiceDiscoveryException("Invalid GATT status in onServicesDiscovered: $status"))
                return
            }
            val service = gatt.getService(connection.serviceUuid) ?: run {
                connection.discoverServiceFuture.completeExceptionally(ServiceDiscoveryException("Null service"))
                return
            }
            val state = service.getCharacteristic(BleConstants.TransferCharacteristics.state)
            val client2Server = service.getCharacteristic(BleConstants.TransferCharacteristics.client2Server)
            val server2Client = service.getCharacteristic(BleConstants.TransferCharacteristics.server2Client)
            if (state == null || client2Server == null || server2Client == null) {
                connection.discoverServiceFuture.completeExceptionally(ServiceDiscoveryException("Null characteristic"))
                return
            }
            connection.characteristicState = state
            connection.characteristicClient2Server = client2Server
            connection.characteristicServer2Client = server2Client
            connection.discoverServiceFuture.complete(Unit)
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            IsoMdlBleLog.debug("onMtuChanged [${Thread.currentThread().name}] device=${gatt.device.address}, mtu=$mtu, status=$status")
            // The future is completed whatever the status, so the chain moves on with the default
            // MTU when the request fails.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connection.setMtu(mtu)
            }
            connection.requestMtuFuture.complete(Unit)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            IsoMdlBleLog.debug("onDescriptorWrite [${Thread.currentThread().name}] device=${gatt.device.address}, descriptor=${descriptor.uuid}, status=$status")
            // Only client config descriptor writes are routed; the owning characteristic picks the
            // future, and writes on other characteristics are ignored.
            if (descriptor.uuid == BleConstants.ClientConfigDescriptor.clientConfigDescriptor) {
                val future: CompletableFuture<Unit>
                when (descriptor.characteristic) {
                    connection.characteristicState -> future = connection.requestNotificationsOnStateFuture
                    connection.characteristicServer2Client -> future = connection.requestNotificationsOnServer2ClientFuture
                    else -> return
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    future.complete(Unit)
                } else {
                    future.completeExceptionally(NotificationException("Invalid GATT status in onDescriptorWrite: $status"))
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            IsoMdlBleLog.debug("onCharacteristicChanged [${Thread.currentThread().name}] device=${gatt.device.address}, characteristic=${characteristic.uuid}, value=${value.toHexString()}")
            // Only server2client data is forwarded for reassembly; notifications on the state
            // characteristic are logged and dropped.
            when (characteristic) {
                connection.characteristicServer2Client -> connection.enqueueReceive(value)
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            IsoMdlBleLog.debug("onCharacteristicWrite [${Thread.currentThread().name}] device=${gatt.device.address}, characteristic=${characteristic.uuid}, status=$status")
            when (characteristic) {
                // Every completed write to state lands here, including the 0x02 sent by
                // disconnect(); once the start-signal future is completed, later results have no
                // effect on it.
                connection.characteristicState -> {
                    val future = connection.sendConnectionStartSignalFuture
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        future.complete(Unit)
                    } else {
                        future.completeExceptionally(WriteException("Invalid GATT status in onCharacteristicWrite: $status"))
                    }
                }
                connection.characteristicClient2Server -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // Chunk write outcomes go to writeResults, where offer waits up to 5 of
                        // the write timeout's units.
                        connection.writeResults.offer(WriteResult.Success, 5L, BleConstants.WriteTimeout.unit)
                    } else {
                        connection.writeResults.offer(WriteResult.Failure, 5L, BleConstants.WriteTimeout.unit)
                    }
                }
            }
        }

        /**
         * Before Android 13 this overload delivers notifications; it reads the value from the
         * characteristic and forwards it to the three-argument handler so both paths behave alike.
         */
        @Deprecated("Deprecated in Tiramisu")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            IsoMdlBleLog.debug("onCharacteristicChanged (deprecated) [${Thread.currentThread().name}] device=${gatt.device.address}, characteristic=${characteristic.uuid}, value=${characteristic.value.toHexString()}")
            onCharacteristicChanged(gatt, characteristic, characteristic.value)
        }
    }

    /**
     * Each type names the failing step; the instance passed to completeExceptionally is what
     * connect() rethrows.
     */
    class ServiceDiscoveryException(message: String) : BleException(message)
    class NotificationException(message: String) : BleException(message)
    class ScanException(message: String) : BleException(message)
    class WriteException(message: String) : BleException(message)
}
