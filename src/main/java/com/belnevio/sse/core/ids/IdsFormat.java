/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.belnevio.sse.core.ids;

public final class IdsFormat {
}
