/*
 * Turns the insurance display messages of a booking insurance context into UI models: a sorted
 * benefit list, an HTML bullet list, and the insurance detail screen state. buildInsuranceItems
 * tags each of four optional messages with a fixed BenefitType, keeps those with text, and orders
 * them by position. buildInsuranceState reuses that list and adds price, button text and message
 * fields. buildMessageHtml reads the same four messages straight from an InsuranceDisplayMessages
 * value and renders their text as list items.
 */
package tripsummary

import app.ancillary.InsuranceDisplayMessages
import booking.BookingInsuranceContext
import insurance.benefit.BenefitType
import insurance.benefit.InsuranceBenefitState
import insurance.details.InsuranceDetailsContentState
import localization.LocalizedStrings

/**
 * Maps booking insurance data to summary detail ui models.
 */
internal object InsuranceSummaryMapper {

    /**
     * Builds insurance display items from display message metadata.
     *
     * @param context booking insurance context
     * @return list of insurance benefit items
     */
    internal fun buildInsuranceItems(
        context: BookingInsuranceContext
    ): List<InsuranceBenefitState> {
        // A null displayMessages makes every candidate null, so the result is an empty list.
        val messages = context.displayMessages
        // listOfNotNull drops absent messages, and each present one is paired with its type: mile
        // earn to ASIA_MILES, medical to INSURANCE, accident to PROFILE, trip cancellation to
        // CANCELLATION.
        val candidates = listOfNotNull(
            messages?.mileEarnMessage?.let {
                Pair(it, BenefitType.ASIA_MILES)
            },
            messages?.medicalCoverageMessage?.let {
                Pair(it, BenefitType.INSURANCE)
            },
            messages?.accidentCoverageMessage?.let {
                Pair(it, BenefitType.PROFILE)
            },
            messages?.tripCancellationMessage?.let {
                Pair(it, BenefitType.CANCELLATION)
            }
        )

        // The filter only drops null or empty text, so whitespace-only text is kept here but
        // dropped in buildMessageHtml. Sorting is stable: with mile earn at position 2 and medical
        // at position 1, medical comes first, and equal positions keep the listing order above.
        val sortedMessages = candidates.filter { messagePair ->
            !messagePair.first.message.isNullOrEmpty()
        }.sortedWith(compareBy { messagePair ->
            messagePair.first.position
        })

        // A missing icon URL becomes an empty string, so every item has non-null fields.
        return sortedMessages.map { messagePair ->
            InsuranceBenefitState(
                benefitType = messagePair.second,
                description = messagePair.first.message.orEmpty(),
                iconUrl = messagePair.first.iconUrl.orEmpty()
            )
        }
    }

    /**
     * Builds insurance message html block.
     *
     * @param messages insurance display message set
     * @return html body content
     */
    internal fun buildMessageHtml(messages: InsuranceDisplayMessages?): String {
        // Null messages give an empty string, not an empty list.
        return if (messages == null) {
            ""
        } else {
            // For text "A" at position 2 and "B" at position 1, this gives
            // "<ul><li>B</li><li>A</li></ul>". If no message has non-blank text, takeIf returns
            // null and the elvis gives "" instead of "<ul></ul>".
            listOfNotNull(
                messages.mileEarnMessage,
                messages.medicalCoverageMessage,
                messages.accidentCoverageMessage,
                messages.tripCancellationMessage
            ).filter { message ->
                !message.message.isNullOrBlank()
            }.sortedWith(compareBy { message ->
                message.position
            }).mapNotNull { message ->
                message.message
            }.takeIf { messages ->
                messages.isNotEmpty()
            }?.joinToString(
                separator = "",
                prefix = "<ul>",
                postfix = "</ul>"
            ) { message ->
                "<li>$message</li>"
            } ?: ""
        }
    }

    /**
     * Builds insurance detail screen state.
     *
     * @param context booking insurance context
     * @param buttonTextOverride optional explicit button text
     * @param showBottomButton flag to render detail bottom actions
     * @return insurance detail screen model
     */
    internal fun buildInsuranceState(
        context: BookingInsuranceContext,
        buttonTextOverride: String? = null,
        showBottomButton: Boolean = true
    ): InsuranceDetailsContentState {
        val messages = context.displayMessages
        val price = context.displayPrice
        val items = buildInsuranceItems(context)
        // The override is used whenever it is non-null, even if it is an empty string. Otherwise
        // the label comes from the context's selection state: remove when selected, add to cart
        // when not.
        val buttonText = buttonTextOverride ?: if (context.isSelected) {
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.tripSummaryPage.insuranceDetails.button.remove"
            )
        } else {
            LocalizedStrings.getLocalizedString(
                "tsp.mobile.tripSummaryPage.insuranceDetails.button.addToCart"
            )
        }
        // A missing price gives empty currency and price strings. The loading flag always starts
        // false here.
        return InsuranceDetailsContentState(
            benefits = items,
            currency = price?.code.orEmpty(),
            price = "${price?.value.orEmpty()}",
            buttonText = buttonText,
            termsAndConditionsText = messages?.fullTermAndConditionsMessage.orEmpty(),
            providerNameMessage = messages?.companyNameMessage.orEmpty(),
            priceDescriptionLabel = messages?.priceDescriptionLabel.orEmpty(),
            isCtaLoading = false,
            showBottomButton = showBottomButton
        )
    }
}
