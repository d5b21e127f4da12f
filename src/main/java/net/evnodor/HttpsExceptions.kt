package net.evnodor

import java.io.IOException
import java.net.MalformedURLException

/** Failures while opening a connection (HttpConnectionTask) or reading its response (HttpsRequestTask). */
internal class InvalidUrlException(cause: MalformedURLException) : IOException(cause)

internal class ConnectionIOException(cause: IOException) : IOException(cause)

internal class ConnectionCastException(cause: ClassCastException) : IOException(cause)

internal class ConnectionException(cause: Exception) : IOException(cause)

internal class ResponseCodeException(cause: IOException) : IOException(cause)

internal class UnsupportedServiceException(cause: IOException) : IOException(cause)

internal class InputStreamException(cause: IOException) : IOException(cause)

internal class HostMismatchException(val initialHost: String, val redirectHost: String) :
    IOException("Redirected from host $initialHost to $redirectHost")
