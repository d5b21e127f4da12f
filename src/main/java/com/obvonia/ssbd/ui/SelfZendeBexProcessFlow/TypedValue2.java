/*
 * Holds an immutable, serializable pair of strings, taking the constructor's name argument as type
 * and its desc argument as value.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import java.io.Serializable;

public class TypedValue2 implements Serializable {
    private String type;

    private String value;

    public TypedValue2(String name, String desc) {
        this.type = name;
        this.value = desc;
    }

    /**
     * Value
     **/
    public String getValue() {
        return value;
    }

    /**
     * Type
     **/
    public String getType() {
        return type;
    }

}
