/*
 * Maps card codes to drawable icons for display. CardBrand gives each brand a code, an adyenType
 * string and an icon. The companion builds a map keyed by that code, so getIconResIdByCppCode can
 * find a brand's icon and fall back to the new-card icon for any code it doesn't know.
 * SecurityProvider pairs security-scheme codes with icons in the same way.
 */
package payment.card

import androidx.annotation.DrawableRes
import com.jallenex.mobile.payment.R

class CardBrandRegistry {
    enum class SecurityProvider(val code: String, @DrawableRes val iconResId: Int) {
        /**
         * This entry has no drawable: -1 sits where the other entries give an icon resource.
         */
        SECURITY_UNKNOWN("0", -1),
        SECURITY_VISA("1", R.drawable.payment_icon_security_visa),
        SECURITY_MASTER("2", R.drawable.payment_icon_security_master),
        SECURITY_AMEX("3", R.drawable.payment_icon_security_amex)
    }

    companion object {
        @DrawableRes
        fun getIconResIdByCppCode(cppCode: String): Int {
            // The lookup is an exact, case-sensitive match. "VSA" gives the Visa icon, but "vsa"
            // or an unlisted code gets the new-card icon, the same one "NEW" maps to.
            return creditCardMapByCppCodes[cppCode]?.iconResId ?: R.drawable.payment_icon_new_card
        }

        /**
         * associateBy keeps only the last entry for a key, so every cppCode must stay unique or a
         * brand drops out of the lookup.
         */
        private val creditCardMapByCppCodes: Map<String, CardBrand> =
            CardBrand.values().associateBy { it.cppCode }

        private val securityProviderMapByCodes: Map<String, SecurityProvider> =
            SecurityProvider.values().associateBy { it.code }
    }

    /**
     * NEW_CARD is a real entry, so the code "NEW" resolves through the map to the same icon the
     * fallback would give.
     */
    enum class CardBrand(
        val cppCode: String,
        val adyenType: String,
        @DrawableRes val iconResId: Int
    ) {
        // New card item
        NEW_CARD(
            cppCode = "NEW",
            adyenType = "",
            iconResId = R.drawable.payment_icon_new_card
        ),

        // Credit card items
        VISA(
            cppCode = "VSA",
            adyenType = "visa",
            iconResId = R.drawable.payment_icon_visa
        ),
        MASTER_CARD(
            cppCode = "MSC",
            adyenType = "mc",
            iconResId = R.drawable.payment_icon_master
        ),
        AMERICA_EXPRESS(
            cppCode = "AMX",
            adyenType = "amex",
            iconResId = R.drawable.payment_icon_amex
        ),
        JCB(
            cppCode = "JCB",
            adyenType = "jcb",
            iconResId = R.drawable.payment_icon_jcb
        ),
        RU_PAY(
            cppCode = "RUP",
            adyenType = "rupay",
            iconResId = R.drawable.payment_icon_rupay
        ),
        DINERS_CLUB(
            cppCode = "DNC",
            adyenType = "diners",
            iconResId = R.drawable.payment_icon_diners_club
        ),
        UATP(
            cppCode = "UTP",
            adyenType = "uatp",
            iconResId = R.drawable.payment_icon_uatp
        ),
        UNION_PAY(
            cppCode = "CUS",
            adyenType = "unionpay",
            iconResId = R.drawable.payment_icon_union_pay
        )
    }
}
