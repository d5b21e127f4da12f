/*
 * Carries a name and a boxed mandatory flag that Gson reads from the keys name and mandatory, plus
 * a toString. It defines no equals or hashCode, so two instances are equal only when they are the
 * same object, and mandatory is null when its key is missing.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SolleBexGroupList implements Serializable {
    private static final long serialVersionUID = -7940528399227210734L;

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mandatory")
    private Boolean mandatory;

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getName() {
        return name;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return "SolleBexGroupList{" + "name='" + name + '\'' + ", mandatory=" + mandatory + '}';
    }
}
