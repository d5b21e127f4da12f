package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import app.api3.SimpleErrorResponse;

/**
 * Extends SimpleErrorResponse, so one response object carries both the deep-link data and the
 * shared error fields.
 */
public class OCCIDeepLinkInfo extends SimpleErrorResponse {

    /**
     * Declares its own serialVersionUID, separate from the superclass, so this class keeps a
     * stable serialised form.
     */
    private static final long serialVersionUID = 1743291732495102891L;
    /**
     * Null when the response carries an error instead of a link, so check the inherited error
     * state before using it.
     */
    private String deepLinkUrl;
    private String familyName;
    private String givenName;
    private String rloc;
    /**
     * The deep link's encryption key and encrypted booking details. Public fields: their names are
     * also the deep link's query parameter names (PnrCacheChecker reads them by reference).
     */
    public String encryptionKey;
    public String encryptedDetails;

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getRloc() {
        return rloc;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }
}
