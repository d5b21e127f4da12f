package com.belritra.datacapture.core.internal.module.https.trusts

import javax.net.ssl.X509TrustManager

/**
 * A trust manager of the capture SDK's HTTPS client (net.evnodor.SslConfig): the X509 checks the
 * TLS context runs for each connection.
 */
interface ExtendedX509TrustManager : X509TrustManager
