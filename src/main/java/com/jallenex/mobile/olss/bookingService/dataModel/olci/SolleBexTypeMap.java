/*
 * Maps the JSON keys PT and ST to two lists of strings that Gson fills during deserialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SolleBexTypeMap implements Serializable {

    private static final long serialVersionUID = 8862041378052607927L;

    @Expose
    @SerializedName("PT")
    private List<String> ptTypes = null;
    @Expose
    @SerializedName("ST")
    private List<String> stTypes = null;

    public List<String> getPT() {
        return ptTypes;
    }

    public List<String> getST() {
        return stTypes;
    }

    public void setPT(List<String> ptTypes) {
        this.ptTypes = ptTypes;
    }

    public void setST(List<String> stTypes) {
        this.stTypes = stTypes;
    }
}
