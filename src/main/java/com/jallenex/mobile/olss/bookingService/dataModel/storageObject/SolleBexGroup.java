/*
 * Serializable description of one group, with a name and two boolean flags, display and mandatory,
 * that both default to false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class SolleBexGroup implements Serializable {

    private static final long serialVersionUID = -1944365478827836363L;

    private String name;
    private boolean display;

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * A group can be stored as mandatory but not displayed; this class does not check how the two
     * flags combine.
     */
    private boolean mandatory;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }





}
