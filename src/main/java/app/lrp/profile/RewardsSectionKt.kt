/*
 * Looks up a section's title by its key; a null result becomes an empty string.
 */
package app.lrp.profile

import com.jallenex.cxmobile.lrp.utils.LrpDataSource

internal fun LrpDataSource.getVoucherSectionText(
    voucherSection: RewardsSection
): String {
    return getString(voucherSection.acmcKey).orEmpty()
}
