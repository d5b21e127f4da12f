/*
 * Moves byte messages over a BLE link in MTU-sized chunks, with connect, send and receive work run
 * one task at a time on the given Handler and outcomes reported to the listener. Outgoing data is
 * split by splitIntoChunks, and each piece is written through the subclass's writeChunk and then
 * confirmed through writeResults. Incoming pieces are appended to pendingWrite until one with a
 * zero prefix arrives, and then the whole message is delivered.
 */
package com.belritra.datacapture.id.internal.module.isomdl

import android.os.Handler
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleError
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleListener
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

internal abstract class IsoMdlBleChannel(
    private val handler: Handler,
    val listener: NativeIsoMdlBleListener,
) {
    companion object {
        object ClientConfigDescriptor {
            val cccd: UUID = parseUuid("00002902-0000-1000-8000-00805F9B34FB")
        }

        object TransferCharacteristics {
            val state: UUID = parseUuid("00000001-A123-48CE-896B-4C76973373E6")
            val client2Server: UUID = parseUuid("00000002-A123-48CE-896B-4C76973373E6")
            val server2Client: UUID = parseUuid("00000003-A123-48CE-896B-4C76973373E6")
        }

        object IdentityCharacteristics {
            val state: UUID = parseUuid("00000005-A123-48CE-896B-4C76973373E6")
            val client2Server: UUID = parseUuid("00000006-A123-48CE-896B-4C76973373E6")
            val server2Client: UUID = parseUuid("00000007-A123-48CE-896B-4C76973373E6")
            val ident: UUID = parseUuid("00000008-A123-48CE-896B-4C76973373E6")
        }

        object WriteTimeout {
            const val AMOUNT: Long = 5
            val UNIT: TimeUnit = TimeUnit.SECONDS
        }
    }

    sealed class WriteResult {
        data object Success : WriteResult()
        data object Failure : WriteResult()
    }

    /**
     * Holds at most one result. enqueueSend waits up to WriteTimeout for one entry per chunk, and
     * that wait blocks the handler's thread, so the result has to be offered from some other
     * thread.
     */
    val writeResults = ArrayBlockingQueue<WriteResult>(1)

    private var mtu: Int = 23 // Default GATT MTU
    /**
     * Collects an incoming message across receiveChunk calls, and is null between messages.
     */
    private var pendingWrite: ByteArrayOutputStream? = null

    // BLE operations implemented by subclasses
    abstract fun connect()
    abstract fun disconnect()
    /**
     * A false return makes enqueueSend report WRITE_FAILED and drop the remaining chunks.
     */
    abstract fun writeChunk(chunk: ByteArray): Boolean

    fun enqueueReceive(value: ByteArray) {
        handler.post { receiveChunk(value) }
    }

    fun enqueueSend(data: ByteArray) {
        handler.post {
            for (chunk in splitIntoChunks(data)) {
                sendJourneyStepPair(listener, "send_chunk", "size" to chunk.size)
                // A failed write, or a failed or missing confirmation, ends the whole send, so the
                // peer may already hold the leading chunks of the message.
                if (!writeChunk(chunk)) {
                    sendErrorStep(listener, NativeIsoMdlBleError.WRITE_FAILED, "sendChunk failed")
                    listener.onError(NativeIsoMdlBleError.WRITE_FAILED)
                    return@post
                }

                when (
                    writeResults.poll(
                        WriteTimeout.AMOUNT,
                        WriteTimeout.UNIT,
                    )
                ) {
                    is WriteResult.Success -> continue
                    is WriteResult.Failure, null -> {
                        sendErrorStep(listener,
                            NativeIsoMdlBleError.WRITE_FAILED,
                            "Write result polling failed",
                        )
                        listener.onError(NativeIsoMdlBleError.WRITE_FAILED)
                        return@post
                    }
                }
            }
        }
    }

    fun setMtu(value: Int) {
        // 517 is the largest allowed MTU
        mtu = value.coerceAtMost(517)
        // The check uses the requested value, so the warning fires only when clamping changed it.
        if (value > 517) {
            IsoMdlBleLog.warn(
                "Requested MTU ($mtu) exceeds maximum allowed size (517). " +
                    "Using 517 instead.",
            )
        }
    }

    fun connectAsync() {
        handler.post {
            try {
                connect()
                listener.onConnected()
            } catch (e: BleException) {
                IsoMdlBleLog.debug("Connection failed: $e")
                // Only BleException is caught here, and the partial connection is torn down before
                // the error is reported.
                disconnect()
                sendErrorStep(listener, NativeIsoMdlBleError.CONNECTION_FAILED, e.toString())
                listener.onError(NativeIsoMdlBleError.CONNECTION_FAILED)
            }
        }
    }

    fun disconnectAsync() {
        handler.post {
            disconnect()
            listener.onDisconnected()
        }
    }

    internal fun splitIntoChunks(data: ByteArray): List<ByteArray> {
        if (data.isEmpty()) {
            return emptyList()
        }
        // Payload bytes per chunk
        val effectiveMtu = mtu - 6
        // This is ceiling division. With the default MTU of 23, each chunk carries 17 payload
        // bytes, so 40 bytes give (40 + 16) / 17 = 3 chunks of 17, 17 and 6 bytes, sent as 18, 18
        // and 7 bytes with prefixes 1, 1 and 0.
        val totalChunks = (data.size + effectiveMtu - 1) / effectiveMtu

        // Each chunk is prefixed with 0 if it is the last one, 1 otherwise
        return data.asList()
            .chunked(effectiveMtu)
            .mapIndexed { index, chunk ->
                val chunkType: Byte = if (index == totalChunks - 1) 0 else 1
                byteArrayOf(chunkType) + chunk.toByteArray()
            }
    }

    fun receiveChunk(value: ByteArray) {
        sendJourneyStepPair(listener, "receive_chunk", "size" to value.size)
        // An empty value has no prefix byte and is ignored, and any partial message stays
        // buffered.
        if (value.isEmpty()) return

        val chunkType = value[0]
        val chunkData = value.copyOfRange(1, value.size)

        val writer = pendingWrite ?: ByteArrayOutputStream().also { pendingWrite = it }
        writer.write(chunkData)

        // A nonzero prefix means more pieces follow. A zero prefix delivers everything gathered so
        // far and clears the buffer, so the next piece starts a new message.
        if (chunkType == 0.toByte()) {
            listener.onDataReceived(writer.toByteArray())
            pendingWrite = null
        }
    }

    internal class WriteException : BleException()

    internal class DisconnectedException : BleException()

    internal class ConnectionException : BleException()

    /** A connection step (services, notifications, start signal) did not finish in time. */
    internal class ConnectionTimeoutException : BleException()

    /**
     * This is the base for the channel's errors, and it is the only type connectAsync catches and
     * reports as CONNECTION_FAILED.
     */
    internal open class BleException(
        message: String = "",
    ) : Exception(message)
}
