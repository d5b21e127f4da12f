/*
 * Groups a member's travel profile: member details, the lists of travel documents and companion
 * profiles, and preferences, read from JSON by Gson under the keys named in the annotations. Each
 * part is its own model class, so Gson descends into TravelDocument, TravelCompanionProfile and
 * TravelPreferences to build the nested objects. The getters return the stored lists themselves,
 * so changes made through them change this profile.
 */
package com.jallenex.mobile.dataModel.userProfile.travelProfile;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.MemberDetails;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelProfile implements Serializable{

    @SerializedName("memberDetails")
    public MemberDetails memberDetails;
    /**
     * Both lists start as null rather than empty. When a key is absent from the JSON its list
     * stays null, so callers need a null check before iterating.
     */
    @SerializedName("travelDocuments")
    public List<TravelDocument> travelDocuments = null;
    @SerializedName("travelCompanionProfiles")
    public List<TravelCompanionProfile> travelCompanionProfiles = null;
    @SerializedName("travelPreferences")
    public TravelPreferences travelPreferences;

    /**
     *
     * @return
     * The memberDetails
     */
    public MemberDetails getMemberDetails() {
        return memberDetails;
    }

    /**
     *
     * @param memberDetails
     * The memberDetails
     */
    public void setMemberDetails(MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
    }

    /**
     *
     * @return
     * The travelDocuments
     */
    public List<TravelDocument> getTravelDocuments() {
        return travelDocuments;
    }

    /**
     *
     * @param travelDocuments
     * The travelDocuments
     */
    public void setTravelDocuments(List<TravelDocument> travelDocuments) {
        this.travelDocuments = travelDocuments;
    }

    /**
     *
     * @return
     * The travelCompanionProfiles
     */
    public List<TravelCompanionProfile> getTravelCompanionProfiles() {
        return travelCompanionProfiles;
    }

    /**
     *
     * @param travelCompanionProfiles
     * The travelCompanionProfiles
     */
    public void setTravelCompanionProfiles(List<TravelCompanionProfile> travelCompanionProfiles) {
        this.travelCompanionProfiles = travelCompanionProfiles;
    }

    /**
     *
     * @return
     * The travelPreferences
     */
    public TravelPreferences getTravelPreferences() {
        return travelPreferences;
    }

    /**
     *
     * @param travelPreferences
     * The travelPreferences
     */
    public void setTravelPreferences(TravelPreferences travelPreferences) {
        this.travelPreferences = travelPreferences;
    }

    /**
     * Nested values print through their own toString, so list entries appear in the TravelDocument
     * and TravelCompanionProfile formats.
     */
    @Override
    public String toString() {
        return "TravelProfile{" +
                "memberDetails=" + memberDetails +
                ", travelDocuments=" + travelDocuments +
                ", travelCompanionProfiles=" + travelCompanionProfiles +
                ", travelPreferences=" + travelPreferences +
                '}';
    }
}
