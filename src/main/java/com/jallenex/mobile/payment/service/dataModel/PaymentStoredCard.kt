/*
 * Describes one saved payment card as read from JSON, with each constructor field bound to the key
 * in its annotation. The two enums and the two body properties add a status and a card type that
 * carry no SerializedName annotation.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class PaymentStoredCard(
    @SerializedName("paymentOptionCode") var paymentOptionCode: String = "",
    @SerializedName("expireTime") var expireTime: StoredCardExpireTime,
    @SerializedName("displayHolderName") var displayHolderName: String = "",
    @SerializedName("displayCardNum") var displayCardNum: String = "",
    @SerializedName("cardBin") var cardBin: String = "",
    @SerializedName("cardSummary") var cardSummary: String = "",
    @SerializedName("available")var available : Boolean = true,
    @SerializedName("token") var token: String = "",
    @SerializedName("merchantAccount") var merchantAccount: String = "",
    @SerializedName("isExpired")var isExpired: Boolean = false,
    @SerializedName("optionIconUrl") var optionIconUrl: String = "",
    @SerializedName("securityIconUrl") var securityIconUrl:String = "",
    @SerializedName("cvvIconUrl") var cvvIconUrl: String = "") {
    enum class CardStatus {
        STATUS_NORMAL,
        STATUS_EXPIRED,
        STATUS_UNAVAILABLE
    }

    enum class CardType {
        TYPE_VISA,
        TYPE_MASTER,
        TYPE_AMEX,
        TYPE_JCB,
        TYPE_UATP,
        TYPE_UNION_PAY
    }

    /**
     * These two properties sit outside the constructor, so the data class's equals, hashCode, copy
     * and toString ignore them. They start as STATUS_NORMAL and TYPE_VISA until a caller sets
     * them.
     */
    var cardStatus: CardStatus = CardStatus.STATUS_NORMAL
    var cardType: CardType = CardType.TYPE_VISA
}
