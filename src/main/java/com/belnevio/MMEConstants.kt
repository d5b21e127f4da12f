package com.belnevio

/**
 * Constants of the public API.
 */
class MMEConstants {
    /**
     * The user events that the local risk model scores (see MLDataProvider).
     */
    enum class MLEventType {
        ACCOUNT_CREATE,
        ACCOUNT_UPDATE,
        CHARGEBACK,
        GIFT_CARD_BALANCE,
        LISTING_CREATE,
        LISTING_UPDATE,
        LOGIN,
        LOGOUT,
        PASSWORD_FORGOT,
        PASSWORD_UPDATE,
        PAYMENT,
        TRANSFER,
        USERNAME_FORGOT,
        VERIFICATION,
        WITHDRAWAL;
    }

    /**
     * The disclosures a caller can grant or withhold for a log payload.
     */
    enum class DISCLOSURES
}
