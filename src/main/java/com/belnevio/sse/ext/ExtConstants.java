/*
 * Declares an empty final class with no fields or methods.
 */
package com.belnevio.sse.ext;

public final class ExtConstants {
}
