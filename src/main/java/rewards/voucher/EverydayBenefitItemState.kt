/*
 * Holds one benefit row's icon, label and value text, each with a default.
 */
package rewards.voucher

data class EverydayBenefitItemState(
  val icon: String = "",
  val label: String = "",
  val value: String = ""
)
