/*
 * Declares an empty final class with no fields or methods.
 */
package com.belnevio.sse.utilities;

public final class UtilityFormat {
}
