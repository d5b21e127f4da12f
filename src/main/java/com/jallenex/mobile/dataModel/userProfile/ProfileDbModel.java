/*
 * Persists one user's login tokens and profile as a Realm object that Gson can also fill straight
 * from a JSON response. Annotated fields take the server's snake_case keys, while unannotated ones
 * such as scope, email and the flags bind by their field names. The accessors only read and write
 * fields with no conversion, so numeric-looking values like expiry and mileage stay as strings
 * that callers must parse. Two sets of names coexist: the family and given names parsed from JSON,
 * and separately set familyName and givenName fields.
 */
package com.jallenex.mobile.dataModel.userProfile;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProfileDbModel extends RealmObject {

    /**
     * Member-type codes held as plain strings, so compare a stored value against them with equals
     * rather than by reference.
     */
    public static final String TYPE_MEMBER_AM = "AM";
    public static final String TYPE_MEMBER_MPO = "MPO";
    public static final String TYPE_MEMBER_RU = "RU";

    /**
     * Gson maps the key named in each SerializedName annotation onto the field below it, so
     * renaming such a field leaves the JSON mapping intact; Realm, however, stores columns by
     * field name, so a rename changes the stored schema.
     */
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Kept as the raw string from the response, not a number or timestamp; no code here converts
     * it, so any expiry check must parse it first.
     */
    @SerializedName("expires_in")
    private String expiresIn;
    private String scope;
    @SerializedName("naming_convention")
    private String namingConvention;
    private String email;
    @SerializedName("prelink_FFP_airline_code")
    private String prelinkFFPAirlineCode;
    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("total_miles_available")
    private String totalMilesAvailable;
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("miles_redeemed")
    private String milesRedeemed;
    @SerializedName("tier_code")
    private String tierCode;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("email_preference")
    private String emailPreference;

    /**
     * Names as they arrive under family_name and given_name, read through getFamily_name and
     * getGiven_name; getFamilyName and getGivenName return the different familyName and givenName
     * fields instead.
     */
    @SerializedName("family_name")
    private String familyNameFromJson;
    @SerializedName("given_name")
    private String givenNameFromJson;

    @SerializedName("user_name")
    private String userName;

    /**
     * These default to false when absent from the JSON, and Gson binds them by the field names
     * isMember and isRetry, not by the accessor names.
     */
    private boolean isMember;
    private boolean isRetry;

    // Single stored profile row, always keyed 1
    @PrimaryKey
    private int primaryKey;

    /**
     * Fields from here down carry no SerializedName, so Gson fills them only from JSON keys
     * matching the field names exactly; otherwise they stay null or false until a setter runs.
     */
    private String title;
    private String firstName;
    private String givenName;
    private String familyName;
    private String dateOfBirth;
    private boolean staffIndicator;
    private String memberTier;
    private String asiaMiles;
    private String clubMiles;

    /**
     * Gson calls this no-argument constructor when deserializing, so parsed instances also get key
     * 1; in Realm, copyToRealmOrUpdate therefore replaces the stored row, while a plain
     * copyToRealm of a second instance fails on the duplicate key.
     */
    public ProfileDbModel() {
        primaryKey = 1;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * Underscore accessor names mirror the JSON keys while the fields use camel case; this pair
     * reads and writes tierCode.
     */
    public String getTier_code() {
        return tierCode;
    }

    public void setTier_code(String tier_code) {
        tierCode = tier_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMiles_redeemed() {
        return milesRedeemed;
    }

    public void setMiles_redeemed(String miles_redeemed) {
        milesRedeemed = miles_redeemed;
    }

    public String getMember_id() {
        return memberId;
    }

    public void setMember_id(String member_id) {
        memberId = member_id;
    }

    public String getRefresh_token() {
        return refreshToken;
    }

    public void setRefresh_token(String refresh_token) {
        refreshToken = refresh_token;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }


    /**
     * Returns the JSON-sourced family name, which is separate from the value returned by
     * getFamilyName.
     */
    public String getFamily_name() {
        return familyNameFromJson;
    }

    public void setFamily_name(String family_name) {
        familyNameFromJson = family_name;
    }


    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public String getToken_type() {
        return tokenType;
    }

    public void setToken_type(String token_type) {
        tokenType = token_type;
    }

    public String getGiven_name() {
        return givenNameFromJson;
    }

    public void setGiven_name(String given_name) {
        givenNameFromJson = given_name;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getNaming_convention() {
        return namingConvention;
    }

    public void setNaming_convention(String naming_convention) {
        namingConvention = naming_convention;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMemberTier() {
        return memberTier;
    }

    public void setMemberTier(String memberTier) {
        this.memberTier = memberTier;
    }

    public String getPrelink_FFP_airline_code() {
        return prelinkFFPAirlineCode;
    }

    public void setPrelink_FFP_airline_code(String prelink_FFP_airline_code) {
        prelinkFFPAirlineCode = prelink_FFP_airline_code;
    }


    public String getTotal_miles_available() {
        return totalMilesAvailable;
    }

    public void setTotal_miles_available(String total_miles_available) {
        totalMilesAvailable = total_miles_available;
    }

    public String getEmail_preference() {
        return emailPreference;
    }

    public void setEmail_preference(String email_preference) {
        emailPreference = email_preference;
    }

    public String getExpires_in() {
        return expiresIn;
    }

    public void setExpires_in(String expires_in) {
        expiresIn = expires_in;
    }

    public String getAccess_token() {
        return accessToken;
    }

    public void setAccess_token(String access_token) {
        accessToken = access_token;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String user_name) {
        userName = user_name;
    }

    public boolean isStaffIndicator() {
        return staffIndicator;
    }

    public void setStaffIndicator(boolean staffIndicator) {
        this.staffIndicator = staffIndicator;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAsiaMiles() {
        return asiaMiles;
    }

    public void setAsiaMiles(String asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public String getClubMiles() {
        return clubMiles;
    }

    public void setClubMiles(String clubMiles) {
        this.clubMiles = clubMiles;
    }
}
