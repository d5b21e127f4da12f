package net.evnodor

import com.belritra.datacapture.core.internal.module.https.NativeHttpsMethod
import javax.net.ssl.HttpsURLConnection

/** What HttpConnectionTask needs to open and prepare the connection of one request. */
internal class HttpsRequestParams(
    val url: String,
    val method: NativeHttpsMethod,
    val headers: Map<String, String>,
    val configurator: ConnectionConfigurator,
    val validator: HostValidator = SameHostValidator()
)

/** Prepares an opened connection before the request headers are set. */
internal fun interface ConnectionConfigurator {
    fun configure(connection: HttpsURLConnection)
}

/** Opens the connection of [params] once, on first use. */
internal class HttpsConnectionHolder(val params: HttpsRequestParams) {
    val connection: Lazy<HttpsURLConnection> = lazy(HttpConnectionTask(this))
}
