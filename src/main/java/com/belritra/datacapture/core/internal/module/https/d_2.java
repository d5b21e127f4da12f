package com.belritra.datacapture.core.internal.module.https;

/**
 * The default connectivity (shrunk name kept as the code names it): each NetworkTypeInterceptor
 * makes its own.
 */
public final class d_2 implements b_2 {
}
