/*
 * Serializable holder for one set of contact details: an address, reservation and contact-us
 * numbers in CXOnly and KAOnly variants, and two lists of DialNumberModel entries, one local and
 * one international. It is filled either through the full constructor or through the empty
 * constructor followed by setters, and read back through getters.
 */
package com.jallenex.mobile.dataModel.metadata;

import com.jallenex.mobile.dataModel.common.DialNumberModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the two lists and every element in them, so they
 * must be serializable too or writing fails.
 */
public class MetadataContactNumberModel implements Serializable{
    private String address;
    private String reservationsNumberCXOnly;
    private String reservationsNumberKAOnly;
    private String contactUsNumberCXOnly;
    private String contactUsNumberKAOnly;
    private List<DialNumberModel> local;
    private List<DialNumberModel> international;

    public MetadataContactNumberModel(String address, String reservationsNumberCXOnly, String reservationsNumberKAOnly, String contactUsNumberCXOnly, String contactUsNumberKAOnly, List<DialNumberModel> local, List<DialNumberModel> international) {
        this.address = address;
        this.reservationsNumberCXOnly = reservationsNumberCXOnly;
        this.reservationsNumberKAOnly = reservationsNumberKAOnly;
        this.contactUsNumberCXOnly = contactUsNumberCXOnly;
        this.contactUsNumberKAOnly = contactUsNumberKAOnly;
        // The caller's list references are stored as they are, so later changes the caller makes
        // to those lists show up through this object.
        this.local = local;
        this.international = international;
    }

    /**
     * Every field stays null until a setter assigns it, so getters can return null for a model
     * built this way.
     */
    public MetadataContactNumberModel() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReservationsNumberCXOnly() {
        return reservationsNumberCXOnly;
    }

    public void setReservationsNumberCXOnly(String reservationsNumberCXOnly) {
        this.reservationsNumberCXOnly = reservationsNumberCXOnly;
    }

    public String getReservationsNumberKAOnly() {
        return reservationsNumberKAOnly;
    }

    public void setReservationsNumberKAOnly(String reservationsNumberKAOnly) {
        this.reservationsNumberKAOnly = reservationsNumberKAOnly;
    }

    public String getContactUsNumberCXOnly() {
        return contactUsNumberCXOnly;
    }

    public void setContactUsNumberCXOnly(String contactUsNumberCXOnly) {
        this.contactUsNumberCXOnly = contactUsNumberCXOnly;
    }

    public String getContactUsNumberKAOnly() {
        return contactUsNumberKAOnly;
    }

    public void setContactUsNumberKAOnly(String contactUsNumberKAOnly) {
        this.contactUsNumberKAOnly = contactUsNumberKAOnly;
    }

    public List<DialNumberModel> getLocal() {
        return local;
    }

    public void setLocal(List<DialNumberModel> local) {
        this.local = local;
    }

    public List<DialNumberModel> getInternational() {
        return international;
    }

    public void setInternational(List<DialNumberModel> international) {
        this.international = international;
    }

    @Override
    public String toString() {
        // Only the local and international lists are printed, so the address and the four single
        // numbers never appear in this text.
        return "MetadataContactNumberModel{" +
                "local=" + local +
                ", international=" + international +
                '}';
    }

}
