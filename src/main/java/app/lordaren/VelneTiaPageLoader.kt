package app.lordaren

import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import app.boh.AppConfigAccessor
import locale.MessageDataSource
import routing.CommonRoutingDataModel
import app.booking3.AppUtils

/**
 * Loads the Campaign Promotion details page content from message data sources (AEM + i18n).
 *
 * This loader is responsible for:
 * - retrieving the selected campaign promotion (by `spCode`)
 * - translating selectors (e.g. cabin class / trip type)
 * - building image URLs and CTA routing
 * - producing a display-ready [VelneTiaPageModel]
 *
 * @param contentFragment Full AEM content path (or a path fragment). When non-empty, the last
 * segment after '/' is used to match `spCode` (case-insensitive).
 */
class VelneTiaPageLoader(private val contentFragment: String?) :
    VelneTiaPageSource {
    companion object {
        private const val CAMPAIGN_PROMOTION_AEM_PATH_KEY =
            "newHomescreen.PromotionalOfferCard.AEMPath"
        private const val PROMO_LABEL_KEY = "campaignpage.promotionalcode.text"
        private const val EXPLORE_MORE_DEALS_ROUTES_LINK_REDIRECTION_KEY =
            "campaignpage.cta.redirection"
    }
    
    /**
     * Loads everything needed to render the campaign promotion page.
     *
     * Returns null when no matching campaign data exists for the current `contentFragment`.
     */
    override suspend fun load(): VelneTiaPageModel? {
        val fullPath = contentFragment
        // An empty or null contentFragment matches the first campaign in the list; otherwise only
        // the last path segment is compared, so "a/b/SP1" matches spCode "sp1". No match returns
        // null before any translation work.
        val campaign = MessageDataSource.getInstance
            .getSectionItemsAs(CAMPAIGN_PROMOTION_AEM_PATH_KEY, VelneTiaAEMData::class.java)
            .firstOrNull { item ->
                fullPath.isNullOrEmpty() ||
                    item.spCode.equals(fullPath.split("/").last(), ignoreCase = true)
            }
            ?: return null

        val promoCodeToggle = campaign.promoCodeToggle
        // A blank promo code becomes null so formatPromoLabel returns an empty string.
        val promoCode = campaign.promoCode.takeIf { it.isNotBlank() }
        val headerImageUrl = buildImageUrl(
            campaign.image,
            AppUtils.ImageRatio.THREE_TO_TWO
        )
        // The label is still translated when the code is absent; the code is only in the HTML when
        // non-empty.
        val promoCodeHtml = formatPromoLabel(firstTranslated(PROMO_LABEL_KEY), promoCode)
        val bookingConditionsModel = VelneTiaBookingConditionsModel(
            title = firstTranslated("campaignpage.lordaren.title"),
            bottomSheetTitle = firstTranslated("campaignpage.lordaren.bottomsheet.title"),
            items = buildBookingConditions(campaign)
        )
        val accordionModel = VelneTiaAccordionUIModel(
            title = firstTranslated("campaignpage.furtherdetails.title"),
            items = buildDetailItems(campaign)
        )

        val ctaButtonText = campaign.ctaText

        val redirect = firstTranslated(EXPLORE_MORE_DEALS_ROUTES_LINK_REDIRECTION_KEY)
        val ctaRouting = buildCtaRouting(redirect)

        return VelneTiaPageModel(
            headerImageUrl = headerImageUrl,
            tagText = campaign.tag,
            title = campaign.campaignHeader,
            subtitle = campaign.pillar,
            periodText = campaign.offerPeriod,
            detailsHtml = campaign.campaignDetails.trim(),
            isPromoCodeVisible = promoCodeToggle,
            promoCodeHtml = promoCodeHtml,
            isBookingConditionsVisible = campaign.lordaRenToggle,
            bookingConditionsModel = bookingConditionsModel,
            isAccordionVisible = campaign.accordionToggle,
            accordionModel = accordionModel,
            campaignCodeText = campaign.campaignCodeRef,
            ctaButtonText = ctaButtonText,
            ctaRouting = ctaRouting
        )
    }

    /**
     * Attempts to translate each provided [keys] value, returning the first non-blank result.
     *
     * Missing translations count as blank. Returns an empty string when no key yields a result.
     */
    fun firstTranslated(vararg keys: String): String {
        // Keys are tried in order and lazily, so translation stops at the first non-blank result.
        return keys.asSequence()
            .map { MessageHandler.translate(it) ?: "" }
            .firstOrNull { it.isNotBlank() }
            .orEmpty()
    }

    /**
     * Builds accordion items from up to five AEM key/value pairs.
     *
     * We only include a row when both title and description are non-blank.
     */
    fun buildDetailItems(campaign: VelneTiaAEMData): List<VelneTiaAccordionUIItemData> {
        val items = listOf(
            campaign.accordionTitle1 to campaign.accordionDescription1,
            campaign.accordionTitle2 to campaign.accordionDescription2,
            campaign.accordionTitle3 to campaign.accordionDescription3,
            campaign.accordionTitle4 to campaign.accordionDescription4,
            campaign.accordionTitle5 to campaign.accordionDescription5
        )

        // A title without a description, or the reverse, drops that row; surviving rows keep pair
        // order 1 to 5 with no gaps.
        return items.mapNotNull { (title, description) ->
            if (title.isBlank() || description.isBlank()) {
                null
            } else {
                VelneTiaAccordionUIItemData(
                    title = title,
                    content = description,
                    isInitiallyExpanded = false,
                )
            }
        }
    }

    /**
     * Builds the booking conditions step items.
     *
     * The output order follows [LordaRenSlot.all]; slots without a
     * translated title are skipped.
     */
    fun buildBookingConditions(campaign: VelneTiaAEMData): List<VelneTiaStepDataModel> {
        // Newlines are removed before the blank check, so a value holding only line breaks yields
        // no expandable content.
        val destinationContent =
            campaign.destinationFullList.replace("\n", "").trimToNull()
        val destinationBody = campaign.destination.trimToNull()

        val resolvedBodyBySlot =
            mapOf<LordaRenSlot, String?>(
                LordaRenSlot.TRAVEL_PERIOD to campaign.departurePeriod.trimToNull(),
                LordaRenSlot.ORIGIN to campaign.origin.trimToNull(),
                LordaRenSlot.DESTINATION to destinationBody,
                LordaRenSlot.CABIN_CLASS to
                    translateCodes(
                        campaign.cabinClass,
                        "campaignpage.lordaren.cabinclass"
                    ),
                LordaRenSlot.FARE_TYPE to campaign.fareType.trimToNull(),
                LordaRenSlot.TRIP_TYPE to
                    translateCodes(
                        campaign.tripType,
                        "campaignpage.lordaren.triptype"
                    ),
                LordaRenSlot.PASSENGERS to buildPassengerNote(campaign),
                LordaRenSlot.OFFER_DETAILS to campaign.offerDetails.trimToNull(),
                LordaRenSlot.ADVANCE_PURCHASE to campaign.advancePurchase.trimToNull(),
                LordaRenSlot.QUOTA to campaign.quota.trimToNull(),
            )
        // Only the destination slot carries expandable content; every other slot gets null.
        val resolvedContentBySlot =
            mapOf<LordaRenSlot, String?>(
                LordaRenSlot.DESTINATION to destinationContent
            )

        return LordaRenSlot
            .all
            .mapNotNull { slot ->
                val iconUrl = firstTranslated(slot.iconKey)
                val title = firstTranslated(slot.titleKey)

                // A slot is shown only when its title translates; an untranslated title hides the
                // slot even when its body has data.
                if (title.isBlank()) {
                    return@mapNotNull null
                }

                val title2 = firstTranslated(slot.linktextKey)
                // Body may be null while the row still renders, since only the title decides
                // visibility.
                val body = resolvedBodyBySlot[slot]
                val content = resolvedContentBySlot[slot]

                VelneTiaStepDataModel(
                    iconUrl =
                        buildImageUrl(
                            path = iconUrl,
                            ratio = AppUtils.ImageRatio.ONE_TO_ONE_ICON,
                            format = AppUtils.ImageFormat2.PNG_FORMAT
                        ),
                    title = title,
                    body = body,
                    linkText = title2.takeIf { it.isNotBlank() },
                    content = content
                )
            }
    }

    /**
     * Builds the CTA routing info from the translated redirection link.
     *
     * @return a routing model when the link is non-blank; otherwise null.
     */
    fun buildCtaRouting(redirection: String): CommonRoutingDataModel? {
        if (redirection.isBlank()) {
            return null
        }
        // The CTA always routes to an in-app page, with the translated value as the page and url
        // cleared.
        return CommonRoutingDataModel().apply {
            destinationType = BrowserType.AppPage.type
            appPage = redirection
            url = ""
        }
    }

    /**
     * Builds a user-facing passenger eligibility note based on translated templates.
     *
     * The placeholder token ({{minNumber}}) is replaced with the AEM `minNumberOf*` values; the
     * lines are joined with "<br>". Returns null when the result is blank.
     */
    fun buildPassengerNote(campaign: VelneTiaAEMData): String? {
        // listOfNotNull drops omitted lines before joining, so no empty "<br>" segments appear
        // between the remaining ones.
        val lines = listOfNotNull(
            formatMinNumberText(
                i18nKey = "campaignpage.lordaren.passengers.description",
                minNumber = campaign.minNumberOfTotalPassengers,
                placeholder = "{{minNumber}}"
            ),
            formatMinNumberText(
                i18nKey = "campaignpage.lordaren.adults.description",
                minNumber = campaign.minNumberOfAdults,
                placeholder = "{{minNumber}}"
            ),
            formatMinNumberText(
                i18nKey = "campaignpage.lordaren.youngadult.description",
                minNumber = campaign.minNumberOfYoungAdults,
                placeholder = "{{minNumber}}"
            ),
            formatMinNumberText(
                i18nKey = "campaignpage.lordaren.children.description",
                minNumber = campaign.minNumberOfChildren,
                placeholder = "{{minNumber}}"
            ),
            formatMinNumberText(
                i18nKey = "campaignpage.lordaren.infants.description",
                minNumber = campaign.minNumberOfInfants,
                placeholder = "{{minNumber}}"
            )
        ).joinToString("<br>")

        // When every count is missing or non-positive the joined string is empty and the
        // passengers slot gets a null body.
        return lines.takeIf { it.isNotBlank() }
    }

    /**
     * Formats the promotional code row as an HTML fragment.
     *
     * Output shape: "<label> <b>{{promoCode}}</b>" (or an empty string when [code] is null or empty).
     */
    fun formatPromoLabel(label: String, code: String?): String {
        return if (code.isNullOrEmpty()) {
            ""
        } else {
            "$label <b>$code</b>"
        }
    }

    /**
     * Formats an i18n template that contains a "{{minNumber}}" placeholder.
     *
     * - If [minNumber] is missing or <= 0, returns null so the line is omitted.
     * - Returns null when the translated template is blank.
     */
    fun formatMinNumberText(i18nKey: String, minNumber: Double?, placeholder: String): String? {
        val template = MessageHandler.translate(i18nKey)
        // toInt truncates toward zero, so 2.9 becomes "2" and 0.5 becomes 0 and drops the line.
        val value = minNumber?.toInt()?.takeIf { it > 0 }?.toString() ?: return null
        // A missing or blank template returns null, but only after a positive minNumber has been
        // found; a null or non-positive count returns null first.
        return if (template.isNullOrBlank()) null else template.replace(placeholder, value)
    }

    /**
     * Translates raw selector codes into user-facing labels using app selectors.
     *
     * Codes without a matching selector are kept as-is. The labels are joined with "<br>";
     * returns null when the result is blank.
     */
    fun translateCodes(codes: List<String>, selectorKey: String): String? {
        val selectorsList = MessageHandler.getSelectors(selectorKey)
        // A null selector list gives an empty map, so every code passes through unchanged.
        val selectorsMap = selectorsList?.associate { it.selectedValue to it.displayLabel }.orEmpty()
        val translated = codes.joinToString("<br>") { code ->
            selectorsMap[code] ?: code
        }
        // An empty code list joins to "" and returns null.
        return translated.takeIf { it.isNotBlank() }
    }

    /**
     * Builds a full AEM image URL using the configured CMS domain and campaign-specific path.
     *
     * @return an empty string when the path or the AEM domain is blank.
     */
    fun buildImageUrl(
        path: String,
        ratio: AppUtils.ImageRatio,
        format: AppUtils.ImageFormat2 = AppUtils.ImageFormat2.getDefault()
    ): String {
        val cmsDomain = AppConfigAccessor.getAemImageDomain()
        // The domain is checked here even though it is not passed on, so a blank domain yields an
        // empty URL instead of a partial one.
        if (path.isBlank() || cmsDomain.isBlank()) {
            return ""
        }
        return CommonRoutingUtils.buildImageUrl(
            HomeSectionType.AemVelneTia.type,
            path,
            ratio,
            format
        )
    }

    /**
     * Returns null when the receiver is blank; otherwise returns the trimmed value.
     */
    fun String.trimToNull(): String? = this.trim().takeIf { it.isNotBlank() }
}
