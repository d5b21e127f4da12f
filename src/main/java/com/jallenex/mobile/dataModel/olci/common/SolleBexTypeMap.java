/*
 * Gson-mapped pair of string lists read from the JSON keys "ST" and "PT". Each list stays null
 * when its key is missing, so callers must handle null as well as an empty list.
 */
package com.jallenex.mobile.dataModel.olci.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SolleBexTypeMap implements Serializable {


    @SerializedName("ST")
    @Expose
    private List<String> st = null;
    @SerializedName("PT")
    @Expose
    private List<String> pt = null;

    public List<String> getST() {
        return st;
    }

    public void setST(List<String> st) {
        this.st = st;
    }

    public List<String> getPT() {
        return pt;
    }

    public void setPT(List<String> pt) {
        this.pt = pt;
    }

}
