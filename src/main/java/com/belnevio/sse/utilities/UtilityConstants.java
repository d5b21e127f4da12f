/*
 * Declares an empty final class with no members of any kind.
 */
package com.belnevio.sse.utilities;

public final class UtilityConstants {
}
