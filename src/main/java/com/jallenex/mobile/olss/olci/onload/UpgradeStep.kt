package com.jallenex.mobile.olss.olci.onload

/**
 * The steps of the onload status card, each drawn with its own step icon: standing by (step 1),
 * the upgrade (step 2), and accepted.
 */
enum class UpgradeStep {
    Standby,
    Upgrade,
    Accept
}
