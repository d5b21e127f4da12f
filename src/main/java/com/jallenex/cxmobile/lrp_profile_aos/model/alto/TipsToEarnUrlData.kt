/*
 * Pairs a link URL with its destination type; neither field has a default.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model.alto

import rewards.voucher.LinkDestinationType

data class TipsToEarnUrlData(val url: String, val destinationType: LinkDestinationType)
