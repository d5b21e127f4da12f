/*
 * Mutable, serializable record for one passenger on one segment, holding identity and name
 * strings, six boolean flags, nested objects for contact, destination address, SolleBex data, seat
 * and special request documents, and lists of errors, messages, purposes of visit and SolleBex
 * groups. It has no logic: each method reads or writes exactly one field, so callers fill it
 * through setters in any order and read it back through getters. The no-arg constructor leaves
 * every reference null and every flag false, so readers must null-check nested objects and lists
 * before use.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OlssPassengerSegmentInfo implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances written under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1742527098511572933L;

    /**
     * Null until set; nothing in this class checks that passengerId and segmentId are present or
     * that they match any other record.
     */
    private String passengerId;
    private String segmentId;

    private String parentId;
    private String title;
    private String familyName;
    private String givenName;
    private String gender;
    private String displayName;
    private String passengerType;
    private String subClass;
    private String operateCompany;
    private String pov;
    private String overlayMessage;
    private String cprUniqueCustomerId;
    private String cprProductIdentifierDID;
    private String residentCountry;


    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * record; null until the setter runs.
     */
    public List<String> getUsablePurposeOfVisit() { return usablePurposeOfVisit; }

    /**
     * Keeps the caller's reference; because the field is typed as List, serializing this record
     * works only if the supplied implementation is itself serializable, as ArrayList is.
     */
    public void setUsablePurposeOfVisit(List<String> usablePurposeOfVisit) { this.usablePurposeOfVisit = usablePurposeOfVisit; }

    private List<String> usablePurposeOfVisit;

    /**
     * Primitive flags default to false, so a record that was never updated cannot be told apart
     * from one explicitly set to false.
     */
    private boolean isAdult;
    private boolean isTransit;
    private boolean interActiveError;
    private boolean ticketDeclarationRequired;
    private boolean ticketDeclared;
    private boolean canApplySolleBexToAllSegments;

    /**
     * Nested objects default to null, and serializing a filled record needs each non-null
     * referenced object to be serializable too, or writeObject throws NotSerializableException.
     */
    private ContactInfo contactInfo;
    private DestinationAddress destinationAddress;
    private SolleBex solleBex;
    private BookingSegmentSeat seat;
    private SpecialRequestDocGroup spcialRequestDocGroup;
    private EmrContactInfo emrContactInfo;
    /**
     * errors and adcMessages are declared as ArrayList, so callers must pass that class rather
     * than any List implementation.
     */
    private ArrayList<OlssError> errors;
    private ArrayList<AdcMessage> adcMessages;

    private List<SolleBexGroup> solleBexGroupList;

    /**
     * Returns the live list held by this record, or null if none was set; adding to it changes
     * this record directly.
     */
    public ArrayList<AdcMessage> getAdcMessages() {
        return adcMessages;
    }

    public void setAdcMessages(ArrayList<AdcMessage> adcMessages) {
        this.adcMessages = adcMessages;
    }

    /**
     * Leaves all fields at their Java defaults: references null, booleans false.
     */
    public OlssPassengerSegmentInfo() {
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getCprProductIdentifierDID() {
        return cprProductIdentifierDID;
    }

    public void setCprProductIdentifierDID(String cprProductIdentifierDID) {
        this.cprProductIdentifierDID = cprProductIdentifierDID;
    }

    public String getCprUniqueCustomerId() {
        return cprUniqueCustomerId;
    }

    public void setCprUniqueCustomerId(String cprUniqueCustomerId) {
        this.cprUniqueCustomerId = cprUniqueCustomerId;
    }

    public DestinationAddress getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(DestinationAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getResidentCountry() {
        return residentCountry;
    }

    public void setResidentCountry(String residentCountry) {
        this.residentCountry = residentCountry;
    }

    public EmrContactInfo getEmrContactInfo() {
        return emrContactInfo;
    }

    public void setEmrContactInfo(EmrContactInfo emrContactInfo) {
        this.emrContactInfo = emrContactInfo;
    }

    public ArrayList<OlssError> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<OlssError> errors) {
        this.errors = errors;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public boolean getInterActiveError() {
        return interActiveError;
    }

    public void setInterActiveError(boolean interActiveError) {
        this.interActiveError = interActiveError;
    }

    /**
     * Pairs with setAdult, which writes the same isAdult field despite the differing name form.
     */
    public boolean getIsAdult() {
        return isAdult;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    /**
     * Pairs with setTransit, which writes the same isTransit field.
     */
    public boolean getIsTransit() {
        return isTransit;
    }

    public void setTransit(boolean transit) {
        isTransit = transit;
    }

    public String getOperateCompany() {
        return operateCompany;
    }

    public void setOperateCompany(String operateCompany) {
        this.operateCompany = operateCompany;
    }

    public String getOverlayMessage() {
        return overlayMessage;
    }

    public void setOverlayMessage(String overlayMessage) {
        this.overlayMessage = overlayMessage;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getPov() {
        return pov;
    }

    public void setPov(String pov) {
        this.pov = pov;
    }

    public BookingSegmentSeat getSeat() {
        return seat;
    }

    public void setSeat(BookingSegmentSeat seat) {
        this.seat = seat;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public SpecialRequestDocGroup getSpcialRequestDocGroup() {
        return spcialRequestDocGroup;
    }

    public void setSpcialRequestDocGroup(SpecialRequestDocGroup spcialRequestDocGroup) {
        this.spcialRequestDocGroup = spcialRequestDocGroup;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    public boolean getTicketDeclarationRequired() {
        return ticketDeclarationRequired;
    }

    public void setTicketDeclarationRequired(boolean ticketDeclarationRequired) {
        this.ticketDeclarationRequired = ticketDeclarationRequired;
    }

    public boolean getTicketDeclared() {
        return ticketDeclared;
    }

    public void setTicketDeclared(boolean ticketDeclared) {
        this.ticketDeclared = ticketDeclared;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SolleBex getSolleBex() {
        return solleBex;
    }

    public void setSolleBex(SolleBex solleBex) {
        this.solleBex = solleBex;
    }

    /**
     * Unlike the other boolean accessors in this class, this one uses an is prefix.
     */
    public boolean isCanApplySolleBexToAllSegments() {
        return canApplySolleBexToAllSegments;
    }

    public void setCanApplySolleBexToAllSegments(boolean canApplySolleBexToAllSegments) {
        this.canApplySolleBexToAllSegments = canApplySolleBexToAllSegments;
    }

    /**
     * Returns the stored list or null; no empty-list default is applied here, unlike the lists in
     * RebookMapping.
     */
    public List<SolleBexGroup> getSolleBexGroupList() {
        return solleBexGroupList;
    }

    public void setSolleBexGroupList(List<SolleBexGroup> solleBexGroupList) {
        this.solleBexGroupList = solleBexGroupList;
    }
}
