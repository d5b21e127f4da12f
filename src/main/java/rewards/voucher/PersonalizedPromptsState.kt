package rewards.voucher

/**
 * Describes one prompt's logo and text, plus its event, link destination type, destination URL and
 * impression tag.
 */
data class PersonalizedPromptsState(
    val logoUrl: String,
    val title: String,
    val desc: String,
    val event: String,
    val destinationType: LinkDestinationType,
    val destinationUrl: String,
    val taggingImpression: String,
)
