/*
 * Holds a keyed, titled list of items of the imported, locally aliased type TravelAccordionItem.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import rewards.voucher.KeyBenefitItem2 as TravelAccordionItem

data class TravelAccordionGroup(
    val key: String,
    val title: String,
    val items: List<TravelAccordionItem>,
)
