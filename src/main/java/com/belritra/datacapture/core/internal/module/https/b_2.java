package com.belritra.datacapture.core.internal.module.https;

/**
 * The device's network connectivity as the SDK's HTTPS requests see it (shrunk name kept as the
 * code names it); network.interceptor.NetworkTypeInterceptor holds one. No caller reads a member
 * of it yet.
 */
public interface b_2 {
}
