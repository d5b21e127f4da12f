package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The aircraft of a sector: its code and display title.
 */
public class EquipmentModel implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
