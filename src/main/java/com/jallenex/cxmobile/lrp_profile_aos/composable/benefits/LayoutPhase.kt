/*
 * Module-internal enum with two phases, Measure and Content, carrying no data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

internal enum class LayoutPhase {
    Measure,
    Content,
}
