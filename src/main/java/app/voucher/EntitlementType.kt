package app.voucher

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

/**
 * The applied voucher card of a digital voucher request: the member tier the voucher was issued
 * for decides the card's stripe colour and the title shown above the entitlement id. A voucher of
 * an unknown type or tier is OTHERS.
 */
enum class EntitlementType(private val tierCode: String) {
    GREEN("GR"),
    SILVER("SL"),
    GOLD("GO"),
    DIAMOND("DM"),
    OTHERS("");

    /** The tier's name from the member tier selector; OTHERS shows the generic voucher title. */
    val entitlementIdTitle: String
        get() = if (this == OTHERS) {
            LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.itemTitle")
        } else {
            LocalizedStrings.findValueMatching("general.frmProfile.memberTier", tierCode)
        }

    private val tierColor: Color
        get() = when (this) {
            GREEN -> DesignSystem.colors.membershipGreen
            SILVER -> DesignSystem.colors.membershipSilver
            GOLD -> DesignSystem.colors.membershipGold
            DIAMOND -> DesignSystem.colors.membershipDiamond
            OTHERS -> DesignSystem.colors.cabinEconomyDefault
        }

    fun getLinearBackgroundBrush(): Brush =
        Brush.verticalGradient(listOf(tierColor, tierColor.copy(alpha = 0.6f)))

    companion object {
        fun fromTypeAndTier(type: String, tier: String?): EntitlementType {
            val isKnownType = VoucherType.values().any { it != VoucherType.OTHERS && it.name == type.uppercase() }
            if (!isKnownType) return OTHERS
            return values().firstOrNull { it != OTHERS && it.tierCode.equals(tier, ignoreCase = true) } ?: OTHERS
        }
    }
}
