package net.evnodor

import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse
import java.io.IOException
import java.net.URL
import java.net.UnknownServiceException

internal class HttpsRequestTask(
    private val machine: HttpsRequestStateMachine,
    private val headers: HashMap<String, String>
) : () -> Unit {

    override fun invoke() {
        machine.state = AwaitingResponseState
        machine.dispatch()
        // Reading the response code and checking its host sit outside the outer catch, so their
        // failure is thrown to the caller rather than passed to onError.
        val responseCode = try {
            machine.connectionHolder.connection.value.responseCode.also {
                // Once the response code is read, the connection's URL is where redirects ended;
                // compares it with the requested URL to reject redirects to another host.
                val params = machine.connectionHolder.params
                params.validator.checkSameHost(URL(params.url), machine.connectionHolder.connection.value.url)
            }
        } catch (e: IOException) {
            throw ResponseCodeException(e)
        }

        try {
            // Only 2xx reads the normal body; any other code reads the error stream, which still
            // produces a ResponseState.
            val stream = if (responseCode in (200..299)) {
                machine.state = ReadingResponseState
                machine.dispatch()
                try {
                    machine.connectionHolder.connection.value.inputStream
                } catch (e: UnknownServiceException) {
                    throw UnsupportedServiceException(e)
                } catch (e: IOException) {
                    throw InputStreamException(e)
                }
            } else {
                machine.state = ReadingErrorState
                machine.dispatch()
                try {
                    machine.connectionHolder.connection.value.errorStream
                } catch (e: UnknownServiceException) {
                    throw UnsupportedServiceException(e)
                } catch (e: IOException) {
                    throw InputStreamException(e)
                }
            }

            // The stream is closed after reading whether or not readBytes throws.
            val responseBytes = stream?.use { inputStream -> inputStream.readBytes() } ?: ByteArray(0)
            machine.state = ResponseState(NativeHttpsResponse(responseCode, headers, responseBytes))
            machine.dispatch()
        } catch (e: Throwable) {
            // Every failure after the response code, including wrapped stream errors, is reported
            // through onError instead of propagating.
            machine.onError(e)
        }
    }
}
