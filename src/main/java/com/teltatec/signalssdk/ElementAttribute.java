/*
 * Lists the element attributes, each tied to a camel-case string key that getValue returns; for
 * example XPATH yields "xPath" and IS_INSIDE_SCROLL yields "isInsideScroll".
 */
package com.teltatec.signalssdk;

public enum ElementAttribute {
    SCREEN("screen"),
    ELEMENT_ID("elementId"),
    ABSTRACT_TYPE("abstractType"),
    OBJECT_TYPE("objectType"),
    ACCESSIBILITY_TYPE("accessibilityType"),
    POSITION_BY_ABSTRACT_TYPE("positionByAbstractType"),
    XPATH("xPath"),
    IS_INSIDE_SCROLL("isInsideScroll"),
    TOP_LEFT_X("topLeftX"),
    TOP_LEFT_Y("topLeftY"),
    ACTUAL_WIDTH("actualWidth"),
    ACTUAL_HEIGHT("actualHeight"),
    WIDTH("width"),
    HEIGHT("height"),
    CONTENT_DESCRIPTION("contentDescription"),
    TAG("tag"),
    ACCESSIBILITY_ELEMENT("accessibilityElement"),
    BUTTON_LABEL("buttonLabel"),
    PLACEHOLDER("placeholder"),
    INPUT_TYPE("inputType");

    /**
     * The value of this element attribute.
     */
    private final String value;

    /**
     * Each constant stores its key once, and the keys are distinct across constants, so getValue
     * works as a unique lookup string.
     */
    ElementAttribute(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
