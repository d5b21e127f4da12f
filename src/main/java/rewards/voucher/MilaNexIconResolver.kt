package rewards.voucher

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils

/**
 * Centralised resolver that maps a renderable status-milestone item's `milaNex` value to
 * the correct circle-icon drawable resource, based on the active feature flag.
 *
 * Mapping rules:
 *
 * ### Alto flag OFF
 * - **1 000** → `icon_milestones_benefits_pre_alto_shopping_upgrade.xml`
 * - **1 600** → `icon_milestones_benefits_pre_alto_shopping_upgrade.xml`
 * - **1 800** → `icon_milestones_benefits_pre_alto_card_sparkle.xml`
 *
 * ### Alto flag ON
 * - **50** → `icon_milestones_benefits_post_alto_asia_miles.xml`
 * - **100** → `icon_milestones_benefits_post_alto_discount.xml`
 * - **150** → `icon_milestones_benefits_post_alto_discount.xml`
 * - **200** → `icon_milestones_benefits_post_alto_heart_pulse.xml`
 * - **250** → `icon_milestones_benefits_post_alto_asia_miles.xml`
 *
 * ### Fallback
 * Any other value (including null / unrecognised) → `icon_leading.xml`
 */
object MilaNexIconResolver {

    /**
     * Resolves the drawable resource ID for the given [milaNex] label.
     *
     * Reads [LrpProfileUtils.isProjectAltoEnabled] at call-time so the result always
     * reflects the current feature-flag state.
     *
     * @param milaNex The raw `milaNex` string (e.g. `"1,000"`).
     * @return The `@DrawableRes` integer for the appropriate circle-icon drawable.
     */
    fun resolveIcon(milaNex: String): Int {
        // Only leading digits and commas count, so "1,600 pts" gives 1600; text with no leading
        // digit gives null and falls to icon_leading.
        val points = milaNex.parseMilaNex()
        // The flag is read on every call, so toggling it changes icons without any cached state.
        return if (LrpProfileUtils.isProjectAltoEnabled()) {
            // Alto values are checked only here, so 1000 with the flag on gets icon_leading.
            when (points) {
                100, 150 -> R.drawable.icon_milestones_benefits_post_alto_discount
                50, 250  -> R.drawable.icon_milestones_benefits_post_alto_asia_miles
                200      -> R.drawable.icon_milestones_benefits_post_alto_heart_pulse
                else     -> R.drawable.icon_leading
            }
        } else {
            // Pre-Alto values are checked only here, so 200 with the flag off gets icon_leading.
            when (points) {
                1000, 1600 -> R.drawable.icon_milestones_benefits_pre_alto_shopping_upgrade
                1800       -> R.drawable.icon_milestones_benefits_pre_alto_card_sparkle
                else       -> R.drawable.icon_leading
            }
        }
    }

    /**
     * Commas are allowed anywhere after the first digit, so "1,0,00" still parses as 1000; a value
     * past Int range makes toIntOrNull return null.
     */
    private val LEADING_STATUS_POINTS_REGEX = Regex("""^\d[\d,]*""")

    /**
     * Extracts the leading integer from a status-points label such as
     * `"1,000"` → `1000`.
     *
     * Returns `null` if no leading integer can be parsed.
     */
    fun String.parseMilaNex(): Int? =
        LEADING_STATUS_POINTS_REGEX.find(trim())
            ?.value
            ?.replace(",", "")
            ?.toIntOrNull()
}
