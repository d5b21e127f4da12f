/*
 * Serializable record of a recent search made of ten String fields, each with a getter and setter
 * that store and return the value unchanged. Nothing here parses, validates or combines the
 * fields, so any numbers or dates they carry stay as text for callers to interpret.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * Recent Search Data Model
 */

public class RecentSearchData implements Serializable {


    /**
     * Every field starts null, and the setters accept any value, null and empty strings included,
     * without checks.
     */
    private String rd;
    private String adt;
    private String chd;
    private String inf;
    private String dd;
    private String cls;
    private String d;
    /**
     * The underscore in the name carries into its accessors, getTrip_type and setTrip_type.
     */
    private String trip_type;
    private String o;
    private String b15;

    public String getRd() {
        return rd;
    }

    public String getAdt() {
        return adt;
    }

    public String getChd() {
        return chd;
    }

    public String getInf() {
        return inf;
    }

    public String getDd() {
        return dd;
    }

    public String getCls() {
        return cls;
    }

    public String getD() {
        return d;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public String getO() {
        return o;
    }

    public String getB15() {
        return b15;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setAdt(String adt) {
        this.adt = adt;
    }

    public void setChd(String chd) {
        this.chd = chd;
    }

    public void setInf(String inf) {
        this.inf = inf;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setB15(String b15) {
        this.b15 = b15;
    }

    @Override
    public String toString() {
        // Lists nine of the ten fields, each quoted; b15 is not included, so two objects that
        // differ only in b15 print the same.
        return "RecentSearchData{" +
                "rd='" + rd + '\'' +
                ", adt='" + adt + '\'' +
                ", chd='" + chd + '\'' +
                ", inf='" + inf + '\'' +
                ", dd='" + dd + '\'' +
                ", cls='" + cls + '\'' +
                ", d='" + d + '\'' +
                ", trip_type='" + trip_type + '\'' +
                ", o='" + o + '\'' +
                '}';
    }
}
