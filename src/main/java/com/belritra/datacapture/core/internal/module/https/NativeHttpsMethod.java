package com.belritra.datacapture.core.internal.module.https;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * The HTTP method of a request the native side asks the Java HTTPS client (net.evnodor) to send.
 */
@DjinniGenerated
public enum NativeHttpsMethod {
    GET,
    POST;
}
