/*
 * Holds image, two title and subtitle pairs and a button with its destination.
 */
package rewards.voucher

data class YearEndState(
  val imageUrl: String,
  val title: String,
  val subTitle: String,
  val title2: String,
  val subTitle2: String,
  val ctaBtnText: String,
  val destinationUrl: String,
  val destinationType: String
)
