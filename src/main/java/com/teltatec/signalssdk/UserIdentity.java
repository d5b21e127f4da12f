/*
 * Mutable holder for four strings: label, value, identifier and source. Each starts null, and the
 * setters store what they are given without any checks, so callers must handle null from every
 * getter.
 */
package com.teltatec.signalssdk;

public class UserIdentity {

    private String label;

    private String value;

    private String identifier;

    private String source;

    public UserIdentity() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
