/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.belnevio.sse.core.ids;

public final class IdsConstants {
}
