package com.jallenex.mobile.dataModel.database;

import io.realm.RealmObject;

/**
 * A phone number kept in two forms: display is the text shown to the user and dial is the value
 * placed in the tel: link.
 */
public class DbDialNumberModel extends RealmObject {
    private String display;
    private String dial;

    /**
     * Realm requires a public no-argument constructor.
     */
    public DbDialNumberModel() {
    }

    public DbDialNumberModel(String display, String dial) {
        this.display = display;
        this.dial = dial;
    }

    /**
     * Get Dial Display
     *
     * @return String of Dial Display
     */
    public String getDisplay() {
        return display;
    }

    /**
     * Set Dial Display
     *
     * @param display The Dial Display string
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Get Dial
     *
     * @return String of Dial
     */
    public String getDial() {
        return dial;
    }

    /**
     * Set Dial
     *
     * @param dial The Dial number
     */
    public void setDial(String dial) {
        this.dial = dial;
    }

    /**
     * Get call link for using in HTML
     *
     * @return HTML anchor with a tel: link to the dial number and the display value as text
     */
    public String getHtmlTelFormat() {
        // Values are concatenated without escaping; a null field appears as the text "null", e.g.
        // dial "+85227473333" with null display gives "<a href="tel:+85227473333">null</a>".
        return "<a href=\"tel:" + dial + "\">" + display + "</a>";
    }

    @Override
    public String toString() {
        // The label still reads DialNumberModel, not this class name; keep that in mind when
        // searching logs.
        return "DialNumberModel{" +
                "display='" + display + '\'' +
                ", dial='" + dial + '\'' +
                '}';
    }
}
