/*
 * Carries a member's profile, tier, club point, milestone and Asia Miles details in memory,
 * together with a loading state whose every change is broadcast. Each field is a plain
 * getter/setter pair except loadingState: its setter stores the value, posts
 * EventTypes.AccountEvent.UPDATE_PROFILE on the default EventBus and then logs the new state. The
 * class is Serializable, so an instance can be passed whole between components. For that to
 * succeed, the LabelModel and AsiaMilesToExpireModel objects in its lists must also be
 * serializable.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LabelModel;
import com.jallenex.mobile.utils.EventTypes;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountDetailModel implements Serializable {

    /**
     * Returns the state last set through setLoadingState, or NONE if the setter was never called.
     */
    public EventTypes.LoadingState2 getLoadingState() {
        return loadingState;
    }

    /**
     * Broadcasts on every call, even when the new state equals the current one. The event carries
     * only UPDATE_PROFILE and not this model, so subscribers must read the state from a model they
     * already hold.
     */
    public void setLoadingState(EventTypes.LoadingState2 loadingState) {
        this.loadingState = loadingState;
        // Posting after the assignment means a subscriber that reads getLoadingState on this
        // instance sees the new value, not the old one; the log line runs only after post returns.
        EventBus.getDefault().post(EventTypes.AccountEvent.UPDATE_PROFILE);
        Logger.d(getClass().getSimpleName() + " loading state: " + loadingState);
    }

    /**
     * Set directly rather than through the setter, so creating a model posts no event.
     */
    private EventTypes.LoadingState2 loadingState = EventTypes.LoadingState2.NONE;

    /**
     * Name fields are stored as given, with no trimming or validation; the other* fields form a
     * second set alongside them.
     */
    private String title;
    private String familyName;
    private String givenName;
    private String embossedName;
    private String otherNameTitle;
    private String otherFamilyName;
    private String otherGivenName;
    private String otherLanguage;
    /**
     * Kept as a String, so leading zeros or non-digit characters survive exactly as given.
     */
    private String membershipNumber;

    /**
     * Dates are kept as strings exactly as received; nothing here parses or checks their format,
     * so callers must do any comparison.
     */
    private String joiningDate;
    private String membershipHolidayEndDate;
    private String currentTierStartDate;
    private String currentTierEndDate;
    private String currentTierCode;
    private String nextTierCode;
    private String previousTierCode;
    /**
     * Primitives default to false and 0, so an unset flag or count reads the same as a real false
     * or zero.
     */
    private boolean top100Indicator;
    private int currentClubPoints;
    private int nextClubPoints;
    /**
     * Points and miles are ints with no range checks; negative values are stored unchanged.
     */
    private int renewClubPoints;
    private int lifeStatusMiles;
    private int lifeStatusSectors;
    private int milestonePoints;
    private String milestoneType;
    /**
     * List fields start null, and the setters keep the caller's list reference, so later changes
     * made to that list, or made through the getter, change this model too.
     */
    private List<String> milestoneImage;
    private List<String> milestoneMessage;
    private String milestoneSubtitle;
    /**
     * Holds LabelModel items; for Java serialization of this model to succeed, each item must be
     * serializable, or the list must be null or empty.
     */
    private List<LabelModel> milestoneBenefits;
    private String milestoneBenefitsMessage;

    private int asiaMilesAvailableForRedemption;
    private int asiaMilesRedeemedToDate;
    /**
     * Plain List counterpart of the RealmList kept by AccountDetailDbModel; it stays null until
     * set.
     */
    private List<AsiaMilesToExpireModel> asiaMilesToExpire;

    /**
     * Leaves loadingState at NONE and every other field at its default; no event is posted.
     */
    public AccountDetailModel() {

    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public String getMembershipHolidayEndDate() {
        return membershipHolidayEndDate;
    }

    public void setMembershipHolidayEndDate(String membershipHolidayEndDate) {
        this.membershipHolidayEndDate = membershipHolidayEndDate;
    }

    public String getCurrentTierStartDate() {
        return currentTierStartDate;
    }

    public void setCurrentTierStartDate(String currentTierStartDate) {
        this.currentTierStartDate = currentTierStartDate;
    }

    public String getCurrentTierEndDate() {
        return currentTierEndDate;
    }

    public void setCurrentTierEndDate(String currentTierEndDate) {
        this.currentTierEndDate = currentTierEndDate;
    }

    public String getCurrentTierCode() {
        return currentTierCode;
    }

    public void setCurrentTierCode(String currentTierCode) {
        this.currentTierCode = currentTierCode;
    }

    public String getNextTierCode() {
        return nextTierCode;
    }

    public void setNextTierCode(String nextTierCode) {
        this.nextTierCode = nextTierCode;
    }

    public String getPreviousTierCode() {
        return previousTierCode;
    }

    public void setPreviousTierCode(String previousTierCode) {
        this.previousTierCode = previousTierCode;
    }

    public boolean isTop100Indicator() {
        return top100Indicator;
    }

    public void setTop100Indicator(boolean top100Indicator) {
        this.top100Indicator = top100Indicator;
    }

    public int getCurrentClubPoints() {
        return currentClubPoints;
    }

    public void setCurrentClubPoints(int currentClubPoints) {
        this.currentClubPoints = currentClubPoints;
    }

    public int getNextClubPoints() {
        return nextClubPoints;
    }

    public void setNextClubPoints(int nextClubPoints) {
        this.nextClubPoints = nextClubPoints;
    }

    public int getRenewClubPoints() {
        return renewClubPoints;
    }

    public void setRenewClubPoints(int renewClubPoints) {
        this.renewClubPoints = renewClubPoints;
    }

    public int getLifeStatusMiles() {
        return lifeStatusMiles;
    }

    public void setLifeStatusMiles(int lifeStatusMiles) {
        this.lifeStatusMiles = lifeStatusMiles;
    }

    public int getLifeStatusSectors() {
        return lifeStatusSectors;
    }

    public void setLifeStatusSectors(int lifeStatusSectors) {
        this.lifeStatusSectors = lifeStatusSectors;
    }

    public int getMilestonePoints() {
        return milestonePoints;
    }

    public void setMilestonePoints(int milestonePoints) {
        this.milestonePoints = milestonePoints;
    }

    public String getMilestoneType() {
        return milestoneType;
    }

    public void setMilestoneType(String milestoneType) {
        this.milestoneType = milestoneType;
    }

    public List<String> getMilestoneImage() {
        return milestoneImage;
    }

    public void setMilestoneImage(List<String> milestoneImage) {
        this.milestoneImage = milestoneImage;
    }

    public List<String> getMilestoneMessage() {
        return milestoneMessage;
    }

    public void setMilestoneMessage(List<String> milestoneMessage) {
        this.milestoneMessage = milestoneMessage;
    }

    public String getMilestoneSubtitle() {
        return milestoneSubtitle;
    }

    public void setMilestoneSubtitle(String milestoneSubtitle) {
        this.milestoneSubtitle = milestoneSubtitle;
    }

    /**
     * Returns the stored list reference, or null if it was never set, so check for null before
     * iterating.
     */
    public List<LabelModel> getMilestoneBenefits() {
        return milestoneBenefits;
    }

    public void setMilestoneBenefits(List<LabelModel> milestoneBenefits) {
        this.milestoneBenefits = milestoneBenefits;
    }

    public int getAsiaMilesAvailableForRedemption() {
        return asiaMilesAvailableForRedemption;
    }

    public void setAsiaMilesAvailableForRedemption(int asiaMilesAvailableForRedemption) {
        this.asiaMilesAvailableForRedemption = asiaMilesAvailableForRedemption;
    }

    public int getAsiaMilesRedeemedToDate() {
        return asiaMilesRedeemedToDate;
    }

    public void setAsiaMilesRedeemedToDate(int asiaMilesRedeemedToDate) {
        this.asiaMilesRedeemedToDate = asiaMilesRedeemedToDate;
    }

    public List<AsiaMilesToExpireModel> getAsiaMilesToExpire() {
        return asiaMilesToExpire;
    }

    public void setAsiaMilesToExpire(List<AsiaMilesToExpireModel> asiaMilesToExpire) {
        this.asiaMilesToExpire = asiaMilesToExpire;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getEmbossedName() {
        return embossedName;
    }

    public void setEmbossedName(String embossedName) {
        this.embossedName = embossedName;
    }

    public String getOtherNameTitle() {
        return otherNameTitle;
    }

    public void setOtherNameTitle(String otherNameTitle) {
        this.otherNameTitle = otherNameTitle;
    }

    public String getOtherFamilyName() {
        return otherFamilyName;
    }

    public void setOtherFamilyName(String otherFamilyName) {
        this.otherFamilyName = otherFamilyName;
    }

    public String getOtherGivenName() {
        return otherGivenName;
    }

    public void setOtherGivenName(String otherGivenName) {
        this.otherGivenName = otherGivenName;
    }

    public String getOtherLanguage() {
        return otherLanguage;
    }

    public void setOtherLanguage(String otherLanguage) {
        this.otherLanguage = otherLanguage;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public void setMembershipNumber(String membershipNumber) {
        this.membershipNumber = membershipNumber;
    }

    public String getMilestoneBenefitsMessage() {
        return milestoneBenefitsMessage;
    }

    public void setMilestoneBenefitsMessage(String milestoneBenefitsMessage) {
        this.milestoneBenefitsMessage = milestoneBenefitsMessage;
    }

    @Override
    public String toString() {
        // Prints every field, including loadingState and the name and membership fields. Null
        // lists print as null through string concatenation, and other lists are rendered by their
        // own toString.
        return "AccountDetailModel{" +
                "loadingState=" + loadingState +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", embossedName='" + embossedName + '\'' +
                ", otherNameTitle='" + otherNameTitle + '\'' +
                ", otherFamilyName='" + otherFamilyName + '\'' +
                ", otherGivenName='" + otherGivenName + '\'' +
                ", otherLanguage='" + otherLanguage + '\'' +
                ", membershipNumber='" + membershipNumber + '\'' +
                ", joiningDate='" + joiningDate + '\'' +
                ", membershipHolidayEndDate='" + membershipHolidayEndDate + '\'' +
                ", currentTierStartDate='" + currentTierStartDate + '\'' +
                ", currentTierEndDate='" + currentTierEndDate + '\'' +
                ", currentTierCode='" + currentTierCode + '\'' +
                ", nextTierCode='" + nextTierCode + '\'' +
                ", previousTierCode='" + previousTierCode + '\'' +
                ", top100Indicator=" + top100Indicator +
                ", currentClubPoints=" + currentClubPoints +
                ", nextClubPoints=" + nextClubPoints +
                ", renewClubPoints=" + renewClubPoints +
                ", lifeStatusMiles=" + lifeStatusMiles +
                ", lifeStatusSectors=" + lifeStatusSectors +
                ", milestonePoints=" + milestonePoints +
                ", milestoneType='" + milestoneType + '\'' +
                ", milestoneImage=" + milestoneImage +
                ", milestoneMessage=" + milestoneMessage +
                ", milestoneSubtitle='" + milestoneSubtitle + '\'' +
                ", milestoneBenefits=" + milestoneBenefits +
                ", milestoneBenefitsMessage='" + milestoneBenefitsMessage + '\'' +
                ", asiaMilesAvailableForRedemption=" + asiaMilesAvailableForRedemption +
                ", asiaMilesRedeemedToDate=" + asiaMilesRedeemedToDate +
                ", asiaMilesToExpire=" + asiaMilesToExpire +
                '}';
    }
}
