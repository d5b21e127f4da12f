/*
 * Holds the voucher list screen's title, tabs and chips; the selected index fields are not checked
 * against their lists.
 */
package rewards.voucher

data class RewardsVoucherListShellState(
    val title: String = "",
    val backContentDescription: String = "",
    val tabTitles: List<String> = emptyList(),
    val selectedTabIndex: Int = 0,
    val chipLabels: List<String> = emptyList(),
    val selectedChipIndex: Int = 0
)
