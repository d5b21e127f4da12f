/*
 * Opens an HTTPS connection from the holder's request params and returns it without sending
 * anything. It applies the configurator, the headers, a fixed User-Agent and per-method input and
 * output flags. Failures are rethrown as its own exception types.
 */
package net.evnodor

import com.belritra.datacapture.core.internal.module.https.NativeHttpsMethod
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class HttpConnectionTask(private val request: HttpsConnectionHolder) :
    () -> HttpsURLConnection {

    override fun invoke(): HttpsURLConnection {
        val params = request.params
        try {
            val url = URL(params.url)
            val connection = url.openConnection() as HttpsURLConnection
            params.configurator.configure(connection)
            for ((name, value) in params.headers) {
                connection.setRequestProperty(name, value)
            }
            // Set after the params headers, so it replaces any User-Agent they carry.
            connection.setRequestProperty("User-Agent", "BelritraInternal")
            when (params.method) {
                NativeHttpsMethod.GET -> {
                    connection.requestMethod = "GET"
                    connection.doInput = true
                    connection.doOutput = false
                }

                NativeHttpsMethod.POST -> {
                    connection.requestMethod = "POST"
                    connection.doInput = true
                    connection.doOutput = true
                    // A chunk length of 0 lets the connection choose its default chunk size, so
                    // the body streams without a known length.
                    connection.setChunkedStreamingMode(0)
                }

                else -> { /* Do nothing */ }
            }
            return connection
        } catch (e: MalformedURLException) {
            // MalformedURLException is a kind of IOException, so it must be caught first to get
            // its own exception type.
            throw InvalidUrlException(e)
        } catch (e: IOException) {
            throw ConnectionIOException(e)
        } catch (e: ClassCastException) {
            // Thrown by the cast when the URL's scheme does not yield an HTTPS connection.
            throw ConnectionCastException(e)
        } catch (e: Exception) {
            throw ConnectionException(e)
        }
    }
}
