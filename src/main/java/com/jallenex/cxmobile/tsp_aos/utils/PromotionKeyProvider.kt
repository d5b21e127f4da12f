package com.jallenex.cxmobile.tsp_aos.utils

import localization.LocalizedStrings
import app.travel.model.SelectorModel

object PromotionKeyProvider {

    private const val PROMOTION_TABLE_KEY_PREFIX = "tsp.mobile.promotion.details.table."

    // Voucher sold out status constants
    private const val VOUCHER_STATE_SOLD_OUT = "SOLD_OUT"
    private const val VOUCHER_STATE_PARTIAL = "PARTIAL"
    private const val VOUCHER_STATE_ALL = "ALL"

    /**
     * Promotion detail fields used as localization key suffixes
     */
    enum class PromotionDetailField(val value: String) {
        /**
         * These values are localization key suffixes; renaming one changes the key that is looked
         * up.
         */
        TITLE("title"),
        DESC("desc"),
        BANNER_DESC("banner"),
        T_C("termsAndConditions"),
        PROMOTION_CODE("promotionCode"),
        PROMOTION_BENEFIT("promotionBenefit"),
        PROMOTION_PERIOD("promotionPeriod"),
        BOOK_NOW("bookNow")
    }

    /** Check if status matches SOLD_OUT */
    fun isStatusSoldOut(status: String?): Boolean = status == VOUCHER_STATE_SOLD_OUT

    /** Check if status matches PARTIAL */
    fun isStatusPartial(status: String?): Boolean = status == VOUCHER_STATE_PARTIAL

    /** Check if status matches ALL */
    fun isStatusAll(status: String?): Boolean = status == VOUCHER_STATE_ALL

    /**
     * Build localization key for promotion or voucher details
     * Format: tsp.mobile.promotion.[voucher.]{code}.details.{field}
     *
     * @param displayCode The promotion or voucher display code
     * @param type The promotion detail field
     * @param isVoucher Whether this is a voucher or promotion
     */
    fun buildDetailsKey(
        displayCode: String?,
        type: PromotionDetailField,
        isVoucher: Boolean
    ): String = buildString {
        // The key has the form tsp.mobile.promotion.[voucher.]{code}.details.{field}. A null
        // displayCode is appended as "null", so the public getters check for null or empty first.
        append("tsp.mobile.promotion.")
        if (isVoucher) {
            append("voucher.")
        }
        append(displayCode)
        append(".details.")
        append(type.value)
    }

    /**
     * Get table key for promotion details table field
     * Format: tsp.mobile.promotion.details.table.{field}
     */
    fun getTableKey(type: PromotionDetailField): String =
        "$PROMOTION_TABLE_KEY_PREFIX${type.value}"

    /**
     * Get banner description text from localization
     */
    fun getBannerDescription(displayCode: String?): String =
        if (displayCode.isNullOrEmpty()) {
            ""
        } else {
            // Banner keys never take the voucher segment, whatever the caller's item is.
            LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, PromotionDetailField.BANNER_DESC, false)
            )
        }

    /**
     * Get book now text from localization
     */
    fun getBookNowText(displayCode: String?, isVoucher: Boolean): String =
        if (displayCode.isNullOrEmpty()) {
            ""
        } else {
            LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, PromotionDetailField.BOOK_NOW, isVoucher)
            )
        }

    /**
     * Get description text from localization
     */
    fun getDescription(displayCode: String?, isVoucher: Boolean): String =
        if (displayCode.isNullOrEmpty()) {
            ""
        } else {
            LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, PromotionDetailField.DESC, isVoucher)
            )
        }

    /**
     * Get promotion item model with title and description from localization
     */
    fun getPromotionItem(
        displayCode: String?,
        isVoucher: Boolean,
        type: PromotionDetailField
    ): SelectorModel {
        // The title comes from the shared table key; only the description depends on displayCode.
        // This method does not itself guard against a null or empty code.
        return SelectorModel(
            displayLabel = LocalizedStrings.getLocalizedString(getTableKey(type)),
            selectedValue = LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, type, isVoucher)
            )
        )
    }

    /**
     * Get list of promotion info items (promotion code, benefit, period)
     */
    fun getPromotionInfoList(displayCode: String?, isVoucher: Boolean): List<SelectorModel> =
        if (displayCode.isNullOrEmpty()) {
            emptyList()
        } else {
            // The rows always appear in the order code, benefit, period.
            listOf(
                getPromotionItem(displayCode, isVoucher, PromotionDetailField.PROMOTION_CODE),
                getPromotionItem(displayCode, isVoucher, PromotionDetailField.PROMOTION_BENEFIT),
                getPromotionItem(displayCode, isVoucher, PromotionDetailField.PROMOTION_PERIOD)
            )
        }

    /**
     * Get promotion/voucher title from localization
     *
     * @param displayCode The promotion or voucher display code
     * @param isVoucher Whether this is a voucher or promotion (default: false for promotion)
     */
    fun getTitle(displayCode: String?, isVoucher: Boolean = false): String =
        if (displayCode.isNullOrEmpty()) {
            ""
        } else {
            LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, PromotionDetailField.TITLE, isVoucher)
            )
        }

    /**
     * Get terms and conditions text from localization
     */
    fun getTermsAndConditions(displayCode: String?, isVoucher: Boolean): String =
        if (displayCode.isNullOrEmpty()) {
            ""
        } else {
            LocalizedStrings.getLocalizedString(
                buildDetailsKey(displayCode, PromotionDetailField.T_C, isVoucher)
            )
        }
}
