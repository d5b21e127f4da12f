/*
 * Enum with two card kinds, MEMBERSHIP and COBRAND, carrying no data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

enum class CardCategory {
    MEMBERSHIP,
    COBRAND,
}
