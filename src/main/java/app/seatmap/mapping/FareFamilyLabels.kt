package app.seatmap.mapping

import localization.LocalizedStrings
import payment.bundle.BundleType

/**
 * Extension to provide UI-friendly display names for fare bundle families.
 */
fun BundleType.getFareFamilyTypeName(): String {
    // UNKNOWN gets an empty label, so callers can test for blank before showing it.
    return when (this) {
        BundleType.LIGHT -> LocalizedStrings.getLocalizedString("tsp.mobile.common.light")
        BundleType.ESSENTIAL -> LocalizedStrings.getLocalizedString("tsp.mobile.common.essential")
        BundleType.FLEX -> LocalizedStrings.getLocalizedString("tsp.mobile.common.flex")
        BundleType.UNKNOWN -> ""
    }
}

/**
 * Call form used by the mappers: FareFamilyLabels.getFareFamilyTypeName(bundleType).
 */
object FareFamilyLabels {
    fun getFareFamilyTypeName(bundleType: BundleType): String = bundleType.getFareFamilyTypeName()
}
