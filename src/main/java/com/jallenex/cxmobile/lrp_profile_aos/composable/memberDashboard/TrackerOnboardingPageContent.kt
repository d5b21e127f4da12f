/*
 * Immutable set of image, label, title, description and CTA texts for one page.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

data class TrackerOnboardingPageContent(
    val imageUrl: String,
    val labelText: String,
    val titleText: String,
    val descriptionText: String,
    val ctaText: String
)
