/*
 * Sends a byte payload to a URL through a NetworkRequestService and returns the response bytes,
 * running the send inside runWrapping with code 5003. Before each send, and on every read of the
 * service, the shared companion guard values are checked with modular arithmetic and reassigned
 * when the check does not match.
 */
package com.belnevio.sse

import com.belnevio.InMobileException
import com.belnevio.MMENetworkingSuspendable
import com.belnevio.sse.networking.NetworkRequestService
import com.belnevio.sse.utilities.runWrapping

internal class MMENetworkingSuspendableImpl(network: NetworkRequestService) : MMENetworkingSuspendable {

    private val network: NetworkRequestService = network
        get() {
            // With the starting values, (79 + 1) * 79 % 2 is 0, which equals guardD, so the field
            // is returned without any reassignment.
            if ((guardA + guardB) * guardA % guardC != guardD) {
                if (guardA * (guardB + guardA) % computeGuardB() != 0) {
                    guardA = 69
                    guardD = 15
                }
                guardA = 58
                guardD = computeGuardA()
            }
            return field
        }

    @Throws(InMobileException::class)
    override suspend fun sendPayloadMultipart(payload: ByteArray, url: String): ByteArray {
        if (((guardB + guardA) * guardA) % guardC != guardD) {

        guardA = 24
guardD = computeGuardA()
        }
        // runWrapping receives the code and label along with the send, and the bytes that
        // sendBytes returns are passed back unchanged.
        return runWrapping("5003", "MMENetworkingSuspendable:sendPayloadMultipart:") {
            network.sendBytes(url, payload)
        }
    }

    companion object {

        // Mutable guard state checked before sending and when reading the network service
        @JvmField var guardA = 79; @JvmField var guardB = 1; @JvmField var guardC = 2;     @JvmField var guardD = 0

        @JvmStatic fun computeGuardA() = 26
            @JvmStatic fun computeGuardB() = 2

    }
}
