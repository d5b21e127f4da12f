/*
 * Throws kotlinx.serialization's UnknownFieldException for the given field number, so the method
 * never returns normally.
 */
package com.microblink.core.ping;

import kotlinx.serialization.UnknownFieldException;

public final class a_2 {

    public static void a(int unknownFieldNumber) {
        throw new UnknownFieldException(unknownFieldNumber);
    }
}
