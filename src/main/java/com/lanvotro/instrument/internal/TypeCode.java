/*
 * Enumerates value types, each tied to a short string code. fromCode finds a type by comparing
 * codes exactly.
 */
package com.lanvotro.instrument.internal;

import app.security.ThrowHelper;

public enum TypeCode {
    ARRAY("a"),
    NUMERIC("n"),
    INTEGER("i"),
    STRING("s"),
    BOOLEAN("b"),
    DATE("d"),
    DATETIME("dt");

    private final String code;

    TypeCode(String str) {
        this.code = str;
    }

    /**
     * An unknown or null code goes to ThrowHelper.fail. null is returned only if that call returns
     * normally.
     */
    public static TypeCode fromCode(String str) {
        for (TypeCode typeCode : values()) {
            if (typeCode.code.equals(str)) {
                return typeCode;
            }
        }
        ThrowHelper.fail("Unknown type code: ".concat(String.valueOf(str)));
        return null;
    }
}
