package com.jallenex.mobile.dataModel.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone number in two forms: display is the text shown to the user, and dial is the value placed
 * after tel:.
 */
public class DialNumberModel implements Serializable {

    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("dial")
    @Expose
    private String dial;

    public DialNumberModel() {
    }

    public DialNumberModel(String display, String dial) {
        super();
        this.display = display;
        this.dial = dial;
    }

    /**
     *
     * @return
     * The display
     */
    public String getDisplay() {
        return display;
    }

    /**
     *
     * @param display
     * The display
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     *
     * @return
     * The dial
     */
    public String getDial() {
        return dial;
    }

    /**
     *
     * @param dial
     * The dial
     */
    public void setDial(String dial) {
        this.dial = dial;
    }

    /**
     * Get dial number format with html a href format
     *
     * e.g: <a href="tel:dial">display</a>
     *
     * @return String
     */
    public String getHtmlTelFormat() {
        // Neither value is escaped, and a null value is written out as the text "null" inside the
        // link.
        return "<a href=\"tel:" + dial + "\">" + display + "</a>";
    }

    @Override
    public String toString() {
        return "DialNumberModel{" +
                "display='" + display + '\'' +
                ", dial='" + dial + '\'' +
                '}';
    }
}
