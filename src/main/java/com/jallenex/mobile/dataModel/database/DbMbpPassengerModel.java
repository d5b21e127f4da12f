/*
 * Holds one passenger's boarding data as a Realm object and converts it to and from the plain
 * MbpPassengerModel. Each of the 14 fields maps one-for-one in both directions, in the positional
 * order used by the full constructor. DbMbpFlightModel calls the two converters once per passenger
 * when it moves a whole flight between the two forms.
 */
package com.jallenex.mobile.dataModel.database;

import com.jallenex.mobile.dataModel.mbp.MbpPassengerModel;

import io.realm.RealmObject;

public class DbMbpPassengerModel extends RealmObject {
    private String familyName;
    private String givenName;
    /**
     * loginPax is the only boolean field; every other value is a String and stays null when the
     * no-argument constructor is used.
     */
    private boolean loginPax;
    private String title;
    private String uniqueCustomerId;
    private String barCodeString;
    private String cabinClass;
    private String ffpNumber;
    private String ffpPriorityCode;
    private String ffpTierLevel;
    private String loungeName;
    private String seatNum;
    private String securityNumber;
    private String boardingPassCode;

    /**
     * Realm creates instances through this public no-argument constructor, so it has to remain
     * alongside the full one.
     */
    public DbMbpPassengerModel() {
    }

    /**
     * Apart from loginPax in third place, every parameter is a String, so swapping two arguments
     * compiles without warning and stores values under the wrong names. Both converters below
     * depend on this exact order, which ends with securityNumber and then boardingPassCode.
     */
    public DbMbpPassengerModel(String familyName, String givenName, boolean loginPax, String title, String uniqueCustomerId,
                               String barCodeString, String cabinClass, String ffpNumber, String ffpPriorityCode, String ffpTierLevel,
                               String loungeName, String seatNum, String securityNumber, String boardingPassCode) {
        this.familyName = familyName;
        this.givenName = givenName;
        this.loginPax = loginPax;
        this.title = title;
        this.uniqueCustomerId = uniqueCustomerId;
        this.barCodeString = barCodeString;
        this.cabinClass = cabinClass;
        this.ffpNumber = ffpNumber;
        this.ffpPriorityCode = ffpPriorityCode;
        this.ffpTierLevel = ffpTierLevel;
        this.loungeName = loungeName;
        this.seatNum = seatNum;
        this.securityNumber = securityNumber;
        this.boardingPassCode = boardingPassCode;
    }

    public String getBoardingPassCode() {
        return boardingPassCode;
    }

    public void setBoardingPassCode(String boardingPassCode) {
        this.boardingPassCode = boardingPassCode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public boolean isLoginPax() {
        return loginPax;
    }

    public void setLoginPax(boolean loginPax) {
        this.loginPax = loginPax;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getBarCodeString() {
        return barCodeString;
    }

    public void setBarCodeString(String barCodeString) {
        this.barCodeString = barCodeString;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }

    public String getFfpPriorityCode() {
        return ffpPriorityCode;
    }

    public void setFfpPriorityCode(String ffpPriorityCode) {
        this.ffpPriorityCode = ffpPriorityCode;
    }

    public String getFfpTierLevel() {
        return ffpTierLevel;
    }

    public void setFfpTierLevel(String ffpTierLevel) {
        this.ffpTierLevel = ffpTierLevel;
    }

    public String getLoungeName() {
        return loungeName;
    }

    public void setLoungeName(String loungeName) {
        this.loungeName = loungeName;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getSecurityNumber() {
        return securityNumber;
    }

    public void setSecurityNumber(String securityNumber) {
        this.securityNumber = securityNumber;
    }

    /**
     * Copies each value from the plain model's getters into a new, unmanaged object.
     * DbMbpFlightModel.convertToDbPassengerList calls it once per element, and a null argument
     * throws NullPointerException at the first getter.
     */
    public static DbMbpPassengerModel convertToDbObject(MbpPassengerModel passengerModel) {
        return new DbMbpPassengerModel(
                passengerModel.getFamilyName(),
                passengerModel.getGivenName(),
                passengerModel.isLoginPax(),
                passengerModel.getTitle(),
                passengerModel.getUniqueCustomerId(),
                passengerModel.getBarCodeString(),
                passengerModel.getCabinClass(),
                passengerModel.getFfpNumber(),
                passengerModel.getFfpPriorityCode(),
                passengerModel.getFfpTierLevel(),
                passengerModel.getLoungeName(),
                passengerModel.getSeatNum(),
                passengerModel.getSecurityNumber(),
                passengerModel.getBoardingPassCode()
        );
    }

    /**
     * Reverse of convertToDbObject, used by DbMbpFlightModel.convertToNormalPassengerList. It
     * relies on MbpPassengerModel's constructor taking the same 14 values in the same order, with
     * loginPax third.
     */
    public static MbpPassengerModel convertToNormalObject(DbMbpPassengerModel dbMbpPassengerModel) {
        return new MbpPassengerModel(
                dbMbpPassengerModel.getFamilyName(),
                dbMbpPassengerModel.getGivenName(),
                dbMbpPassengerModel.isLoginPax(),
                dbMbpPassengerModel.getTitle(),
                dbMbpPassengerModel.getUniqueCustomerId(),
                dbMbpPassengerModel.getBarCodeString(),
                dbMbpPassengerModel.getCabinClass(),
                dbMbpPassengerModel.getFfpNumber(),
                dbMbpPassengerModel.getFfpPriorityCode(),
                dbMbpPassengerModel.getFfpTierLevel(),
                dbMbpPassengerModel.getLoungeName(),
                dbMbpPassengerModel.getSeatNum(),
                dbMbpPassengerModel.getSecurityNumber(),
                dbMbpPassengerModel.getBoardingPassCode());
    }
}
