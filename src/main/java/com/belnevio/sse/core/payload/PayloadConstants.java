/*
 * Declares an empty final class; it has no members at all.
 */
package com.belnevio.sse.core.payload;

public final class PayloadConstants {
}
