/*
 * Runs the phone's side of a BLE session as a GATT server and advertiser. connect() opens the
 * server with one service of four characteristics, advertises that service's UUID, and blocks
 * until a single client writes 0x01 to the state characteristic. From then on, client writes to
 * the client-to-server characteristic are handed to enqueueReceive, and writeChunk sends data out
 * as confirmed notifications whose outcome reaches writeResults through onNotificationSent.
 * GattCallback and the outer class share connectedDevice, the lateinit characteristics and three
 * one-shot futures, so startGattServer must run before any callback compares characteristics. A
 * disconnect of the tracked device fails any pending start wait and posts disconnect() to the
 * handler.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.belritra.datacapture.id.internal.module.isomdl

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.ParcelUuid
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleListener
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

/**
 * ident is the byte array served to readers of the ident characteristic, and serviceUuid is both
 * advertised and used as the GATT service's UUID.
 */
@SuppressLint("MissingPermission")
internal class BleAdvertiserGattServer(
    private val context: Context,
    handler: Handler,
    listener: NativeIsoMdlBleListener,
    private val serviceUuid: UUID,
    private val ident: ByteArray
) :
    IsoMdlBleChannel(handler, listener) {

    private val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * Stays null until startAdvertising runs, so disconnect() skips stopAdvertising when
     * advertising never began.
     */
    private var advertiser: BluetoothLeAdvertiser? = null
    /**
     * Each of the three futures is completed by a callback and awaited once by connect(), in the
     * order gattServiceAdded, advertiseFuture, startSignalFuture. A CompletableFuture keeps its
     * first outcome, so any later complete or completeExceptionally call has no effect.
     */
    private val advertiseFuture = CompletableFuture<Unit>()
    private val startSignalFuture = CompletableFuture<Unit>()
    private val gattServiceAdded = CompletableFuture<Unit>()
    /**
     * Built eagerly with a reference to this channel, because openGattServer needs it before any
     * characteristic exists.
     */
    private val callback = GattCallback(listener, this, handler)
    private var gattServer: BluetoothGattServer? = null
    @Volatile
    private var connectedDevice: BluetoothDevice? = null
    /**
     * Assigned in startAdvertising and kept, because stopAdvertising must receive the same
     * callback instance that started advertising.
     */
    private lateinit var advertiseCallback: AdvertiseCallback
    /**
     * These are assigned in startGattServer, and GattCallback matches incoming requests against
     * them with when. Touching them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var characteristicClient2Server: BluetoothGattCharacteristic
    private lateinit var characteristicServer2Client: BluetoothGattCharacteristic
    private lateinit var characteristicState: BluetoothGattCharacteristic
    private lateinit var characteristicIdent: BluetoothGattCharacteristic

    /**
     * Each of these reaches the caller of connect(), either thrown directly or unwrapped from a
     * failed future.
     */
    class AdvertiseFailedException(message: String) : BleException(message)
    class AdvertiserUnavailableException : BleException()
    class GattServerUnavailableException : BleException()
    class GattServiceException(message: String) : BleException(message)

    /**
     * Receives every GATT server event. Only the final disconnect() is posted to handler;
     * everything else runs on the thread that delivers the callback, which is logged in each
     * message.
     */
    class GattCallback(
        private val listener: NativeIsoMdlBleListener,
        private val owner: BleAdvertiserGattServer,
        private val handler: Handler,
    ) : BluetoothGattServerCallback() {

        /**
         * Uses the same lock as onConnectionStateChange, so the check never sees a half-finished
         * connect or disconnect. It returns false for every device while none is connected.
         */
        private fun isFromConnectedDevice(device: BluetoothDevice): Boolean {
            val result = synchronized(this) {
                owner.connectedDevice == device
            }
            if (!result) {
                IsoMdlBleLog.debug(
                    "Ignoring request from another device [${Thread.currentThread().name}] " +
                            "device=${device.address}"
                )
            }
            return result
        }

        /**
         * Produces the status for a client-to-server write. For example, a 3-byte plain write from
         * the connected device is queued and returns GATT_SUCCESS. Empty values and prepared
         * (queued long) writes are refused, so each payload must arrive in one write.
         */
        private fun handleClientWrite(
            device: BluetoothDevice,
            preparedWrite: Boolean,
            value: ByteArray
        ): Int {
            IsoMdlBleLog.debug(
                "onStateCharacteristicWriteRequest [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "preparedWrite=$preparedWrite, " +
                        "value=${value.toHexString()}"
            )
            if (!isFromConnectedDevice(device)) {
                return BluetoothGatt.GATT_FAILURE
            }
            if (value.isEmpty()) {
                return BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
            }
            if (preparedWrite) {
                return BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
            }

            owner.enqueueReceive(value)

            return BluetoothGatt.GATT_SUCCESS
        }

        /**
         * Produces the status for a write to the state characteristic. Only the single bytes 0x01
         * and 0x02 are accepted, and only from the connected device.
         */
        private fun handleControlWrite(
            device: BluetoothDevice,
            value: ByteArray
        ): Int {
            IsoMdlBleLog.debug(
                "onStateCharacteristicWriteRequest [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "value=${value.toHexString()}"
            )
            if (!isFromConnectedDevice(device)) {
                return BluetoothGatt.GATT_FAILURE
            }
            // 0x01: the client requests the start of the transfer
            if (value.contentEquals(
                    byteArrayOf(1)
                )
            ) {
                // Relies on startAdvertising having set advertiser and advertiseCallback.
                // Advertising stops as soon as the client starts, so no further clients find the
                // service.
                owner.advertiser!!.stopAdvertising(owner.advertiseCallback)
                // Releases the last wait in connect().
                owner.startSignalFuture.complete(Unit)
                return BluetoothGatt.GATT_SUCCESS
            }
            // 0x02: the client requests the end of the session
            if (value.contentEquals(
                    byteArrayOf(2)
                )
            ) {
                // Only asks for the link to drop. The cleanup itself happens when
                // STATE_DISCONNECTED arrives in onConnectionStateChange.
                owner.gattServer!!.cancelConnection(device)
                return BluetoothGatt.GATT_SUCCESS
            }
            // Any other value, including multi-byte values that begin with 0x01, is refused.
            return BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
        }

        /**
         * Only the ident characteristic is readable, and reads are not limited to the connected
         * device. offset supports long reads: with a 20-byte ident, offset 18 returns the last 2
         * bytes and offset 20 gives GATT_INVALID_OFFSET.
         */
        override fun onCharacteristicReadRequest(
            device: BluetoothDevice,
            requestId: Int,
            offset: Int,
            characteristic: BluetoothGattCharacteristic
        ) {
            IsoMdlBleLog.debug(
                "onCharacteristicReadRequest [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "requestId=$requestId, " +
                        "offset=$offset, " +
                        "characteristic=${characteristic.uuid}"
            )

            val (status, returnValue) = when (characteristic) {
                owner.characteristicIdent -> if (offset >= owner.ident.size) {
                    BluetoothGatt.GATT_INVALID_OFFSET to null // The value is null as the offset is invalid
                } else {
                    BluetoothGatt.GATT_SUCCESS to owner.ident.copyOfRange(offset, owner.ident.size)
                }
                else -> BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED to null
            }
            // Every read gets a response, including refused ones, so the client is never left
            // waiting.
            owner.gattServer!!.sendResponse(
                device,
                requestId,
                status,
                offset,
                returnValue,
            )
        }

        /**
         * offset is echoed in the response but never applied to the value. The handlers see the
         * whole value as written.
         */
        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            IsoMdlBleLog.debug(
                "onCharacteristicWriteRequest [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "requestId=$requestId, " +
                        "characteristic=${characteristic.uuid}, " +
                        "preparedWrite=$preparedWrite, " +
                        "responseNeeded=$responseNeeded, " +
                        "offset=$offset, " +
                        "value=${value.toHexString()}"
            )

            val status = when (characteristic) {
                owner.characteristicClient2Server ->
                    handleClientWrite(device, preparedWrite, value)
                owner.characteristicState ->
                    handleControlWrite(device, value)
                else -> BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
            }

            // A response is sent only when the client asked for one, which write-without-response
            // characteristics normally do not.
            if (responseNeeded) {
                owner.gattServer!!.sendResponse(
                    device,
                    requestId,
                    status,
                    offset,
                    null,
                )
            }
        }

        /**
         * Allows at most one tracked device. The first device to connect is served and every later
         * one is dropped while it is tracked.
         */
        override fun onConnectionStateChange(
            device: BluetoothDevice,
            status: Int,
            newState: Int,
        ) {
            IsoMdlBleLog.debug(
                "onConnectionStateChange [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "status=$status, " +
                        "newState=$newState"
            )
            // Reports the raw newState integer to the listener for every device, tracked or not.
            sendJourneyStepPair(
                listener = listener,
                stepName = "connection",
                data = "state" to newState,
            )
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    synchronized(this) {
                        if (owner.connectedDevice == null) {
                            owner.connectedDevice = device
                        } else {
                            IsoMdlBleLog.debug(
                                "Rejecting additional connection attempt " +
                                        "from device=${device.address} " +
                                        "as device=${owner.connectedDevice?.address} " +
                                        "is already connected [${Thread.currentThread().name}]"
                            )
                            // The rejected device still produces its own later STATE_DISCONNECTED,
                            // which the equality check below ignores.
                            owner.gattServer!!.cancelConnection(device)
                        }
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    synchronized(this) {
                        // Disconnects of devices that were never tracked change nothing.
                        if (owner.connectedDevice == device) {
                            // Makes a connect() still waiting for 0x01 throw ConnectionException.
                            // If the start signal already arrived, this has no effect.
                            owner.startSignalFuture.completeExceptionally(
                                ConnectionException()
                            )
                            // Gives a writer waiting on writeResults a failure, so it does not
                            // wait for a notification that will never be confirmed.
                            owner.writeResults.offer(
                                WriteResult.Failure,
                                5L,
                                BleConstants.WriteTimeout.unit
                            )
                            // Cleared before disconnect() runs, so the sendEndSignal call inside
                            // it finds no device and sends nothing on this path.
                            owner.connectedDevice = null
                            // Moves the teardown onto the channel's handler instead of running it
                            // inside the GATT callback.
                            handler.post {
                                owner.disconnect()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Covers subscription (CCCD) writes. Each one is acknowledged with success when a response
         * is wanted, and the written value is not stored on the descriptor.
         */
        override fun onDescriptorWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            descriptor: BluetoothGattDescriptor,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            value: ByteArray
        ) {
            IsoMdlBleLog.debug(
                "onDescriptorWriteRequest [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "requestId=$requestId, " +
                        "descriptor=${descriptor.uuid}, " +
                        "preparedWrite=$preparedWrite, " +
                        "responseNeeded=$responseNeeded, " +
                        "offset=$offset, " +
                        "value=${value.toHexString()}"
            )
            if (responseNeeded) {
                owner.gattServer!!.sendResponse(
                    device,
                    requestId,
                    BluetoothGatt.GATT_SUCCESS,
                    offset,
                    null,
                )
            }
            // A device that subscribes to the state characteristic without being the tracked
            // device, which is also true while none is tracked, is sent 0x02 to signal that the
            // session is over.
            if (!isFromConnectedDevice(device) && descriptor.characteristic == owner.characteristicState) {
                IsoMdlBleLog.debug("Sending END signal to not connected device=${device.address}.")
                with(owner) {
                    gattServer!!.notifyDevice(
                        device,
                        characteristicState,
                        false,
                        byteArrayOf(2)
                    )
                }
            }
        }

        /**
         * MTU changes from devices other than the tracked one are ignored. The tracked device's
         * value goes to setMtu.
         */
        override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
            IsoMdlBleLog.debug(
                "onMtuChanged [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "mtu=$mtu"
            )
            if (!isFromConnectedDevice(device)) {
                return
            }
            owner.setMtu(mtu)
        }

        /**
         * Pairs with the confirmed notifications sent by writeChunk: each outcome is offered to
         * writeResults, waiting up to 5 in WriteTimeout's unit if the queue is full.
         */
        override fun onNotificationSent(device: BluetoothDevice, status: Int) {
            IsoMdlBleLog.debug(
                "onNotificationSent [${Thread.currentThread().name}] " +
                        "device=${device.address}, " +
                        "status=$status"
            )
            when (status) {
                BluetoothGatt.GATT_SUCCESS ->
                    owner.writeResults.offer(
                        WriteResult.Success,
                        5L,
                        BleConstants.WriteTimeout.unit
                    )
                else ->
                    owner.writeResults.offer(
                        WriteResult.Failure,
                        5L,
                        BleConstants.WriteTimeout.unit
                    )
            }
        }

        /**
         * addService only queues the request, so the real outcome lands here. It must be a success
         * for the same UUID, otherwise connect() throws the GattServiceException built below.
         */
        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            IsoMdlBleLog.debug("onServiceAdded: status=$status, uuid=${service.uuid}")
            if (status == BluetoothGatt.GATT_SUCCESS && owner.serviceUuid == service.uuid) {
                owner.gattServiceAdded.complete(Unit)
            } else {
                owner.gattServiceAdded.completeExceptionally(
                    GattServiceException(
                        "Failure in onServiceAdded - " +
                                "Status: $status - " +
                                "Expected UUID: ${owner.serviceUuid} - " +
                                "Actual UUID: ${service.uuid}"
                    )
                )
            }
        }
    }

    /**
     * The advertisement carries only the service UUID, so scanners can filter on it.
     */
    private fun createAdvertiseData(): AdvertiseData {
        return AdvertiseData.Builder()
            .setIncludeTxPowerLevel(false)
            .addServiceUuid(ParcelUuid(serviceUuid))
            .build()
    }

    /**
     * Connectable, low-latency advertising. Timeout 0 means no time limit, so advertising runs
     * until stopAdvertising is called.
     */
    private fun createAdvertiseSettings(): AdvertiseSettings {
        return AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setConnectable(true)
            .setTimeout(0)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
            .build()
    }

    /**
     * A fresh CCCD for each notifying characteristic, which lets the client turn notifications on.
     * It starts with notifications disabled.
     */
    private fun createCccdDescriptor(): BluetoothGattDescriptor {
        return BluetoothGattDescriptor(
            BleConstants.ClientConfigDescriptor.getClientConfigDescriptor(),
            BluetoothGattDescriptor.PERMISSION_WRITE
        ).apply {
            value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
    }

    /**
     * On API 33 and later, success means the call returned GATT_SUCCESS. Before that, the value is
     * stored on the characteristic first and the deprecated call's Boolean is returned. Either
     * way, true only means the notification was queued.
     */
    @Suppress("DEPRECATION")
    private fun BluetoothGattServer.notifyDevice(
        device: BluetoothDevice,
        characteristic: BluetoothGattCharacteristic,
        confirm: Boolean,
        value: ByteArray
    ): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notifyCharacteristicChanged(
                device,
                characteristic,
                confirm,
                value
            ) == BluetoothGatt.GATT_SUCCESS
        } else {
            characteristic.value = value
            gattServer!!.notifyCharacteristicChanged(
                device,
                characteristic,
                confirm
            )
        }
    }

    /**
     * Sends 0x02 unconfirmed to the tracked device, if any, to signal the end of the session.
     */
    private fun sendEndSignal() {
        connectedDevice?.let {
            gattServer!!.notifyDevice(
                it,
                characteristicState,
                false,
                byteArrayOf(2)
            )
        }
    }

    /**
     * Start advertising
     */
    private fun startAdvertising() {
        // Returns as soon as the request is made. Success or failure arrives later in
        // advertiseCallback and is passed on through advertiseFuture.
        IsoMdlBleLog.debug("Starting advertising [${Thread.currentThread().name}]")
        sendJourneyStepPair(
            listener = listener,
            stepName = "advertising",
            data = "state" to "starting",
        )

        // Null when the adapter cannot advertise, for example while it is off, which is reported
        // as AdvertiserUnavailableException.
        val advertiser = manager.adapter.bluetoothLeAdvertiser
        if (advertiser == null) {
            throw AdvertiserUnavailableException()
        }
        this.advertiser = advertiser

        advertiseCallback = object : AdvertiseCallback() {
            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                IsoMdlBleLog.error(
                    "Failed to start advertising [${Thread.currentThread().name}] errorCode=$errorCode"
                )
                advertiseFuture.completeExceptionally(
                    AdvertiseFailedException("Advertising failed with error $errorCode")
                )
            }

            override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                IsoMdlBleLog.debug(
                    "Advertising started successfully [${Thread.currentThread().name}]",
                )
                sendJourneyStepPair(
                    listener = listener,
                    stepName = "advertising",
                    data = "state" to "started successfully",
                )
                advertiseFuture.complete(Unit)
            }
        }

        advertiser.startAdvertising(
            createAdvertiseSettings(),
            createAdvertiseData(),
            advertiseCallback
        )
    }

    /**
     * Opens the server and builds the service. Because the characteristics are assigned here, this
     * must run before any callback that compares against them.
     */
    private fun startGattServer() {
        IsoMdlBleLog.debug("Starting GATT server [${Thread.currentThread().name}]")
        sendJourneyStepPair(
            listener = listener,
            stepName = "gatt_server",
            data = "state" to "starting",
        )

        val gattServer = manager.openGattServer(context, callback)
        if (gattServer == null) {
            throw GattServerUnavailableException()
        }
        this.gattServer = gattServer

        IsoMdlBleLog.debug("GATT server opened [${Thread.currentThread().name}]")
        sendJourneyStepPair(
            listener = listener,
            stepName = "gatt_server",
            data = "state" to "opened",
        )

        // The state characteristic carries the start and end signals: the client writes it, and
        // the server notifies it once the client has subscribed through the CCCD.
        characteristicState =
            BluetoothGattCharacteristic(
                BleConstants.IdentityCharacteristics.getState(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE
            ).apply {
                addDescriptor(createCccdDescriptor())
            }

        // Client-to-server traffic uses write-without-response only, which is handled by
        // handleClientWrite.
        characteristicClient2Server = BluetoothGattCharacteristic(
            BleConstants.IdentityCharacteristics.getClient2Server(),
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE,
        )

        // Server-to-client traffic uses notifications only, which is why it also needs a CCCD.
        characteristicServer2Client = BluetoothGattCharacteristic(
            BleConstants.IdentityCharacteristics.getServer2Client(),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        ).apply {
            addDescriptor(createCccdDescriptor())
        }

        // The ident characteristic is read-only and served from ident by
        // onCharacteristicReadRequest.
        characteristicIdent = BluetoothGattCharacteristic(
            BleConstants.IdentityCharacteristics.getIdent(),
            BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_READ,
        )

        val service =
            BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                addCharacteristic(characteristicState)
                addCharacteristic(characteristicClient2Server)
                addCharacteristic(characteristicServer2Client)
                addCharacteristic(characteristicIdent)
            }

        // false means the request was not accepted at all, so onServiceAdded will not report for
        // it.
        if (!gattServer.addService(service)) {
            IsoMdlBleLog.error("Failed to add GATT service [${Thread.currentThread().name}]")
            throw GattServiceException("Failed to add GATT service")
        }
        IsoMdlBleLog.debug(
            "GATT service added successfully [${Thread.currentThread().name}] " +
                    "serviceUuid=$serviceUuid"
        )

        sendJourneyStepPair(
            listener = listener,
            stepName = "gatt_server",
            data = "state" to "started successfully",
        )
    }

    /**
     * Blocks through three stages, each allowed 5 in WriteTimeout's unit: service added,
     * advertising started, client sent 0x01. A stage that times out becomes WriteException with
     * the timeout as its cause. A failed future is unwrapped, so a remote disconnect before 0x01
     * surfaces as ConnectionException.
     */
    override fun connect() {
        try {
            // Fails fast before opening anything when the adapter is off.
            if (!manager.adapter.isEnabled) {
                throw DisconnectedException()
            }
            startGattServer()
            gattServiceAdded.get(5L, BleConstants.WriteTimeout.unit)
            startAdvertising()
            advertiseFuture.get(5L, BleConstants.WriteTimeout.unit)
            startSignalFuture.get(5L, BleConstants.WriteTimeout.unit)
        } catch (e: TimeoutException) {
            throw WriteException().apply {
                initCause(e)
            }
        } catch (e: ExecutionException) {
            throw (e.cause ?: e)
        }
    }

    /**
     * Also runs on the handler after the tracked device disconnects. Each step tolerates stages
     * that never started, except that gattServer must be set for sendEndSignal when a device is
     * still tracked.
     */
    override fun disconnect() {
        IsoMdlBleLog.debug("disconnect [${Thread.currentThread().name}]")
        advertiser?.stopAdvertising(advertiseCallback)
        sendEndSignal()
        gattServer?.close()
    }

    /**
     * Sends the chunk as a confirmed notification and returns whether it was queued, or false when
     * no device is connected. The delivery result comes later through onNotificationSent into
     * writeResults.
     */
    override fun writeChunk(chunk: ByteArray): Boolean {
        return connectedDevice?.let {
            gattServer!!.notifyDevice(
                it,
                characteristicServer2Client,
                /* confirm = */ true,
                chunk
            )
        } ?: false
    }
}
