/*
 * Models one promotion read from JSON by Gson, with a nested detail object. Some fields have a
 * getter and a private setter, and the rest are fully private. equals, hashCode and toString still
 * use all twelve fields, so two promotions differ if any field differs, even one that callers
 * cannot read. Lists compare in order, and details compare through PromotionDetail's value
 * equality.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class Promotion {
    @SerializedName("code")
    var code: String? = null
        private set

    /**
     * This field has no accessor, so only this class's equals, hashCode and toString read it, as
     * with the other private fields below.
     */
    @SerializedName("startDate")
    private var startDate: String? = null

    @SerializedName("endDate")
    private var endDate: String? = null

    /**
     * Because this is a list, the same type strings in a different order make two promotions
     * unequal.
     */
    @SerializedName("type")
    private var type: List<String>? = null

    @SerializedName("displayCode")
    var displayCode: String? = null
        private set

    @SerializedName("isMember")
    private var isMember: Boolean? = null

    @SerializedName("isOtpRequired")
    var isOtpRequired: Boolean? = null
        private set

    @SerializedName("isDisplayedInConfPage")
    var isDisplayedInConfPage: Boolean? = null
        private set

    @SerializedName("isMemberFreeCancel")
    private var isMemberFreeCancel: Boolean? = null

    @SerializedName("details")
    var details: PromotionDetail? = null
        private set

    @SerializedName("offer")
    private var offer: Boolean? = null

    /**
     * The elements have no declared type, so Gson builds them from the raw JSON as generic maps,
     * lists, strings, numbers or booleans. Equality compares those structures element by element.
     */
    @SerializedName("departurePeriods")
    private var departurePeriods: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (code != other.code) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (type != other.type) return false
        if (displayCode != other.displayCode) return false
        if (isMember != other.isMember) return false
        if (isOtpRequired != other.isOtpRequired) return false
        if (isDisplayedInConfPage != other.isDisplayedInConfPage) return false
        if (isMemberFreeCancel != other.isMemberFreeCancel) return false
        if (details != other.details) return false
        if (offer != other.offer) return false
        if (departurePeriods != other.departurePeriods) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null as 0. An instance with
     * only code "A" set hashes to 65 times 31 to the eleventh power, wrapping in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (displayCode?.hashCode() ?: 0)
        result = 31 * result + (isMember?.hashCode() ?: 0)
        result = 31 * result + (isOtpRequired?.hashCode() ?: 0)
        result = 31 * result + (isDisplayedInConfPage?.hashCode() ?: 0)
        result = 31 * result + (isMemberFreeCancel?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (offer?.hashCode() ?: 0)
        result = 31 * result + (departurePeriods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPromotion(code=$code, startDate=$startDate, endDate=$endDate, type=$type, displayCode=$displayCode, isMember=$isMember, isOtpRequired=$isOtpRequired, isDisplayedInConfPage=$isDisplayedInConfPage, isMemberFreeCancel=$isMemberFreeCancel, details=$details, offer=$offer, departurePeriods=$departurePeriods)"
    }


}
