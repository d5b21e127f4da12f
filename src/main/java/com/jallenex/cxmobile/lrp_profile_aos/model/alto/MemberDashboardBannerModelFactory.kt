/*
 * Builds banner and earning-tip models from a flat list of selectors, treating each selector's
 * selected value as a key and its display label as the value. Both factory methods look up every
 * field by a fixed key through selectorLabel, so a missing key yields an empty string and a
 * duplicate key resolves to its first match. The optional converter, identity by default, runs on
 * every looked-up label, including empty ones.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import app.travel.model.SelectorModel

object MemberDashboardBannerModelFactory {

    /**
     * Each field is read from the key with the same name as the field.
     */
    fun createDashboardBannerFromSelectors(
        selectors: List<SelectorModel>,
        converter: (String) -> String = { it },
    ): DashboardBannerModel =
        DashboardBannerModel(
            tag = selectorLabel(selectors, "tag", converter),
            title = selectorLabel(selectors, "title", converter),
            desc = selectorLabel(selectors, "desc", converter),
            btnText = selectorLabel(selectors, "btnText", converter),
            url = selectorLabel(selectors, "url", converter),
            img = selectorLabel(selectors, "img", converter),
            bannerType = selectorLabel(selectors, "bannerType", converter),
            destinationType = selectorLabel(selectors, "destinationType", converter),
            bannerPosition = selectorLabel(selectors, "bannerPosition", converter),
        )

    /**
     * Unlike the banner, button text and link come from the ctaText and ctaUrl keys.
     */
    fun createEarnTipsFromSelectors(
        selectors: List<SelectorModel>,
        converter: (String) -> String = { it },
    ): EarnTipsModel =
        EarnTipsModel(
            title = selectorLabel(selectors, "title", converter),
            desc = selectorLabel(selectors, "desc", converter),
            btnText = selectorLabel(selectors, "ctaText", converter),
            url = selectorLabel(selectors, "ctaUrl", converter),
            destinationType = selectorLabel(selectors, "destinationType", converter),
            image = selectorLabel(selectors, "image", converter),
        )

    // Label of the first selector whose value equals the key (empty if none), passed through the converter.
    private fun selectorLabel(
        selectors: List<SelectorModel>,
        key: String,
        converter: (String) -> String,
    ): String = (selectors.find { it.selectedValue == key }?.displayLabel ?: "").let { converter(it) }
}
