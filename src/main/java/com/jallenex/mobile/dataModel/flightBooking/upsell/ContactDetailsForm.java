/*
 * Holds a contact-details form as Gson reads it from JSON. Each @SerializedName key fills the
 * matching field, and nested objects become Email, PersonalInfo, the emergency and
 * overseas-emergency holder types, and the other referenced types. The shown holder types end in
 * Input fields. SrvLoadContact carries one instance under the key contactDetailsForm. Nothing here
 * validates or defaults a value, so a key missing from the JSON leaves its field null and the
 * matching getter returns null. Callers therefore null-check each level before walking down to an
 * Input.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactDetailsForm implements Serializable
{

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("email")
    @Expose
    private Email email;
    @SerializedName("emergencyPersonalInfo")
    @Expose
    private EmergencyPersonalInfo emergencyPersonalInfo;
    @SerializedName("emergencyPhoneInfo")
    @Expose
    private EmergencyPhoneInfo emergencyPhoneInfo;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A bare Input set directly on the form, unlike the overseas email and phone data, which sit
     * one level down inside their own holder objects.
     */
    @SerializedName("overseasEmergencyContactInput")
    @Expose
    private Input overseasEmergencyContactInput;
    @SerializedName("overseasEmergencyEmail")
    @Expose
    private OverseasEmergencyEmail overseasEmergencyEmail;
    /**
     * Typed Object, so Gson builds a generic value shaped like the JSON: a map for an object, a
     * list for an array, or a string, number or boolean. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("overseasEmergencyHotel")
    @Expose
    private Object overseasEmergencyHotel;
    @SerializedName("overseasEmergencyPhoneInfo")
    @Expose
    private OverseasEmergencyPhoneInfo overseasEmergencyPhoneInfo;
    @SerializedName("personalInfo")
    @Expose
    private PersonalInfo personalInfo;
    @SerializedName("phoneInfo")
    @Expose
    private PhoneInfo phoneInfo;
    /**
     * Starts null and stays null when the JSON has no promoMailPermissionRequired key, so an
     * absent key and an empty array arrive as null and as an empty list.
     */
    @SerializedName("promoMailPermissionRequired")
    @Expose
    private List<PromoMailPermissionRequired> promoMailPermissionRequired = null;
    /**
     * Static, so Gson never writes it. Changing it makes Java-serialized copies stored under the
     * old value fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = 4494708475867008086L;

    public String getAction() {
        return action;
    }

    public Email getEmail() {
        return email;
    }

    public EmergencyPersonalInfo getEmergencyPersonalInfo() {
        return emergencyPersonalInfo;
    }

    public EmergencyPhoneInfo getEmergencyPhoneInfo() {
        return emergencyPhoneInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public Input getOverseasEmergencyContactInput() {
        return overseasEmergencyContactInput;
    }

    public OverseasEmergencyEmail getOverseasEmergencyEmail() {
        return overseasEmergencyEmail;
    }

    public Object getOverseasEmergencyHotel() {
        return overseasEmergencyHotel;
    }

    public OverseasEmergencyPhoneInfo getOverseasEmergencyPhoneInfo() {
        return overseasEmergencyPhoneInfo;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public PhoneInfo getPhoneInfo() {
        return phoneInfo;
    }

    public List<PromoMailPermissionRequired> getPromoMailPermissionRequired() {
        return promoMailPermissionRequired;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public void setEmergencyPersonalInfo(EmergencyPersonalInfo emergencyPersonalInfo) {
        this.emergencyPersonalInfo = emergencyPersonalInfo;
    }

    public void setEmergencyPhoneInfo(EmergencyPhoneInfo emergencyPhoneInfo) {
        this.emergencyPhoneInfo = emergencyPhoneInfo;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverseasEmergencyContactInput(Input overseasEmergencyContactInput) {
        this.overseasEmergencyContactInput = overseasEmergencyContactInput;
    }

    public void setOverseasEmergencyEmail(OverseasEmergencyEmail overseasEmergencyEmail) {
        this.overseasEmergencyEmail = overseasEmergencyEmail;
    }

    public void setOverseasEmergencyHotel(Object overseasEmergencyHotel) {
        this.overseasEmergencyHotel = overseasEmergencyHotel;
    }

    public void setOverseasEmergencyPhoneInfo(OverseasEmergencyPhoneInfo overseasEmergencyPhoneInfo) {
        this.overseasEmergencyPhoneInfo = overseasEmergencyPhoneInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setPhoneInfo(PhoneInfo phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setPromoMailPermissionRequired(List<PromoMailPermissionRequired> promoMailPermissionRequired) {
        this.promoMailPermissionRequired = promoMailPermissionRequired;
    }

}
