/*
 * MemberRegistrationRURequestDataModel builds a registration request body in its constructor. It
 * places four identity values in a string map and adds exactly one communication preference. It
 * exposes no getters, so its fields are read only by whatever serializes the object.
 */
package com.jallenex.mobile.dataModel.memberRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberRegistrationRURequestDataModel {

    private String enrolmentSource;
    /**
     * A HashMap keeps no key order, so the order of username, title, familyName and givenName in
     * serialized output is not fixed. Null arguments are stored as null values.
     */
    private Map<String, String> memberDetails = new HashMap<>();
    private List<CommsPreference> commsPreferences = new ArrayList<>();
    private String prefCountryOfDeparture;
    private boolean consentForServiceConvenience;

    /**
     * Inner, non-static class: each CommsPreference can only be created through an enclosing
     * instance and keeps a reference to it.
     */
    public class CommsPreference {

        private String category;
        private String preferenceOption;

        public CommsPreference(String category, String preferenceOption) {
            this.category = category;
            this.preferenceOption = preferenceOption;
        }
    }

    public MemberRegistrationRURequestDataModel(String enrolmentSource, String username, String title, String familyName, String givenName, String prefCountryOfDeparture, boolean isMarketingOptIn, boolean isEmailNewsAndOffers, boolean consentForServiceConvenience) {
        this.enrolmentSource = enrolmentSource;
        this.memberDetails.put("username", username);
        this.memberDetails.put("title", title);
        this.memberDetails.put("familyName", familyName);
        this.memberDetails.put("givenName", givenName);
        this.prefCountryOfDeparture = prefCountryOfDeparture;
        // Booleans become "Y"/"N" strings; for example, isEmailNewsAndOffers true gives category
        // "emailNewsAndOffers" with preferenceOption "Y".
        this.commsPreferences.add(new CommsPreference("emailNewsAndOffers", isEmailNewsAndOffers ? "Y" : "N"));
        this.consentForServiceConvenience = consentForServiceConvenience;
    }
}
