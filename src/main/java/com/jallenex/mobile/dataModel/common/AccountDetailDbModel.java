/*
 * Persists a member's tier, club point, milestone and Asia Miles figures as a Realm object,
 * mirroring part of AccountDetailModel but with Realm-compatible collection types. String lists
 * are held as a RealmList of RealmStringModel, and expiring-miles entries as a RealmList of
 * AsiaMilesToExpireDbModel, so data coming from the plain model has to be wrapped before it can be
 * stored. Once Realm manages the object, getters and setters go through Realm's generated
 * accessors, so setters must run inside a write transaction. Unmanaged instances behave as
 * ordinary beans until they are copied into a realm.
 */
package com.jallenex.mobile.dataModel.common;

import com.jallenex.mobile.dataModel.database.realmObjects.RealmStringModel;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Arrays;
import java.util.List;

public class AccountDetailDbModel extends RealmObject {
    private String currentTierStartDate;
    private String currentTierEndDate;
    private String currentTierCode;
    private String nextTierCode;
    private String previousTierCode;
    /**
     * Primitive fields default to false or 0, so a value that was never set cannot be told apart
     * from a real false or zero.
     */
    private boolean top100Indicator;
    private int currentClubPoints;
    private int nextClubPoints;
    private int renewClubPoints;
    private int lifeStatusMiles;
    private int lifeStatusSectors;
    private int milestonePoints;
    private String milestoneType;
    /**
     * Each entry is a RealmStringModel wrapping one string; the list stays null on an unmanaged
     * instance until it is set.
     */
    private RealmList<RealmStringModel> milestoneImage;
    private String milestoneSubtitle;
    private RealmList<RealmStringModel> milestoneMessage;

    /**
     * Miles counts are plain ints with no range checks; negative values are stored as given.
     */
    private int asiaMilesAvailableForRedemption;
    private int asiaMilesRedeemedToDate;
    /**
     * These are linked Realm objects; on a managed instance each entry is stored as its own
     * AsiaMilesToExpireDbModel record, referenced from this one.
     */
    private RealmList<AsiaMilesToExpireDbModel> asiaMilesToExpire;

    /**
     * Realm needs a public no-argument constructor to create and proxy instances, so keep it when
     * adding other constructors.
     */
    public AccountDetailDbModel() {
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

    public RealmList<RealmStringModel> getMilestoneImage() {
        return milestoneImage;
    }

    public void setMilestoneImage(RealmList<RealmStringModel> milestoneImage) {
        this.milestoneImage = milestoneImage;
    }

    public String getMilestoneSubtitle() {
        return milestoneSubtitle;
    }

    public void setMilestoneSubtitle(String milestoneSubtitle) {
        this.milestoneSubtitle = milestoneSubtitle;
    }

    public RealmList<RealmStringModel> getMilestoneMessage() {
        return milestoneMessage;
    }

    public void setMilestoneMessage(RealmList<RealmStringModel> milestoneMessage) {
        this.milestoneMessage = milestoneMessage;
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

    /**
     * Returns the RealmList under the wider List type; on a managed object the list is live, so
     * changing it writes to the database and needs a transaction.
     */
    public List<AsiaMilesToExpireDbModel> getAsiaMilesToExpire() {
        return asiaMilesToExpire;
    }

    /**
     * Accepts only a RealmList, so a plain List, such as the one AccountDetailModel holds, has to
     * be converted before it is stored.
     */
    public void setAsiaMilesToExpire(RealmList<AsiaMilesToExpireDbModel> asiaMilesToExpire) {
        this.asiaMilesToExpire = asiaMilesToExpire;
    }

    @Override
    public String toString() {
        // Calls toArray on both string lists, so milestoneImage and milestoneMessage must be
        // non-null or this throws NullPointerException; asiaMilesToExpire is not included in the
        // output.
        return "AccountDetailModel{" +
                "currentTierStartDate='" + currentTierStartDate + '\'' +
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
                ", milestoneImage=" + Arrays.toString(milestoneImage.toArray()) +
                ", milestoneSubtitle='" + milestoneSubtitle + '\'' +
                ", milestoneMessage=" + Arrays.toString(milestoneMessage.toArray()) +
                ", asiaMilesAvailableForRedemption=" + asiaMilesAvailableForRedemption +
                ", asiaMilesRedeemedToDate=" + asiaMilesRedeemedToDate +
                '}';
    }
}
