/*
 * One upgrade option's icon, texts, enabled and coming-soon flags, and click handler, which
 * defaults to a no-op.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.views

data class UpgradeOption(
    val icon: Int = -1,
    val title: String = "",
    val description: String = "",
    val enabled: Boolean = false,
    val isComingSoon: Boolean = false,
    val onClick: () -> Unit = ::doNothing,
)

private fun doNothing() {
    // do nothing
}
