/*
 * Turns a digital-voucher summary response and localized screen texts into the UI state of a
 * rewards voucher list: each category tab's cards, filter chip labels, empty states and the action
 * each card triggers. buildTabResult and buildLoungeTabResult are the entry points. They pick the
 * voucher groups for a category and split them into active and used/expired entries with
 * getVoucherStatus and isInactive. Each entry then goes to buildVoucherItem, which derives the
 * card text, tags and navigation. Every item keeps its group and voucher position from the
 * unfiltered response, and these positions feed its id and its lounge navigation target. URL
 * helpers make relative icon paths absolute against a configured domain, and the object keeps no
 * mutable state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import app.lrp.profile.RewardsSection
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherFareClass
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import java.net.URI
import rewards.voucher.LoungePassTarget
import rewards.voucher.RewardCategory
import rewards.voucher.RewardsNavigation
import rewards.voucher.RewardsVoucherDetailsState
import rewards.voucher.RewardsVoucherEmptyState
import rewards.voucher.RewardsVoucherItemState
import rewards.voucher.RewardsVoucherListScreenTexts
import rewards.voucher.RewardsVoucherState
import rewards.voucher.VoucherIconMapper

/**
 * Stateless singleton: every function reads only its arguments, except that relative URLs also
 * read the app config.
 */
internal object VoucherTabMapper {

    private const val APP_CONFIG_AEM_DOMAIN = "aemDomain"
    /**
     * A nominee value that still contains this marker is treated as an unfilled template and is
     * not shown.
     */
    private const val UNRESOLVED_PLACEHOLDER_MARKER = "{{"
    /**
     * Token in URLs that is replaced by the caller's locale, but only after the URL has been made
     * absolute.
     */
    private const val LOCALE_PLACEHOLDER = "{locale}"

    /**
     * Pairs the chip labels with the list or empty state for one tab; an empty chip list means no
     * chip row.
     */
    data class TabPublishResult(
        val chipLabels: List<String>,
        val contentState: RewardsVoucherState,
    )

    /**
     * Chip positions map to voucherIcon values for upgrade-pass filtering; index 0 and any other
     * index yield null, which leaves the list unfiltered.
     */
    fun chipIconName(selectedChipIndex: Int): String? = when (selectedChipIndex) {
        1 -> "up-to-business-class"
        2 -> "up-to-first-class"
        else -> null
    }

    fun buildTabResult(
        categoryType: RewardCategory,
        summary: DigitalVoucherSummaryResponse?,
        texts: RewardsVoucherListScreenTexts,
        selectedChipIndex: Int,
    ): TabPublishResult {
        // The unfiltered active items decide whether the tab is empty, whether chips appear and
        // whether the credited count is shown.
        val allApiItems = filterVouchers(categoryType, summary, texts, selectedChipIndex, applyChipFilter = false)
        // Example: three active lounge passes, one of them Business, with chip 1 selected.
        // allApiItems holds three, displayedItems holds one, the count text gets "1" and all three
        // chip labels stay.
        val displayedItems = if (supportsChipFilter(categoryType)) {
            filterVouchers(categoryType, summary, texts, selectedChipIndex, applyChipFilter = true)
        } else {
            allApiItems
        }
        // Chips depend on allApiItems, so they remain visible when the selected chip matches
        // nothing.
        val chipLabels = if (allApiItems.isNotEmpty()) getChipLabels(categoryType, texts) else emptyList()
        val partnerMessage = if (categoryType == RewardCategory.PartnerVouchers) texts.partnerVouchersMessage else ""
        // Counts the displayed, chip-filtered items, not every active one.
        val creditedCountText = if (allApiItems.isNotEmpty() && texts.numOfCreditedTemplate.isNotBlank()) {
            texts.numOfCreditedTemplate.replace("{{number}}", displayedItems.size.toString())
        } else {
            ""
        }
        // tabIndex 0 always resolves to the category's primary empty state through the else branch
        // of buildTabEmptyState.
        val emptyState = buildTabEmptyState(categoryType, tabIndex = 0, texts = texts)
        // The state is Empty only when no active voucher exists at all; a chip filter that matches
        // nothing yields Loaded with an empty list.
        return TabPublishResult(
            chipLabels = chipLabels,
            contentState = buildContentState(
                items = displayedItems,
                emptyState = emptyState,
                creditedCountText = creditedCountText,
                partnerMessageText = partnerMessage,
                isEmpty = allApiItems.isEmpty(),
            ),
        )
    }

    /**
     * Builds a tab with no chips, count or partner message; lounge tab 1 lists shared passes and
     * any other tab index lists used or expired vouchers, as getTabItems decides.
     */
    fun buildLoungeTabResult(
        categoryType: RewardCategory,
        summary: DigitalVoucherSummaryResponse?,
        texts: RewardsVoucherListScreenTexts,
        tabIndex: Int,
    ): TabPublishResult {
        val items = getTabItems(categoryType, summary, texts, tabIndex)
        return TabPublishResult(
            chipLabels = emptyList(),
            contentState = buildContentState(
                items = items,
                emptyState = buildTabEmptyState(categoryType, tabIndex, texts),
                isEmpty = items.isEmpty(),
            ),
        )
    }

    /**
     * Primary empty state for each category, and the only variant that sets a call-to-action;
     * blank CTA text or a blank image becomes null.
     */
    fun buildEmptyState(
        categoryType: RewardCategory,
        texts: RewardsVoucherListScreenTexts,
    ): RewardsVoucherEmptyState = when (categoryType) {
        RewardCategory.LoungePasses -> RewardsVoucherEmptyState(
            title = texts.noLoungePassHeader,
            body = texts.noLoungePassDesc,
            ctaText = texts.viewMyBenefitsButtonText.takeIf { it.isNotBlank() },
            imageUrl = texts.noLoungePassImg.takeIf { it.isNotBlank() },
        )
        RewardCategory.UpgradePasses -> RewardsVoucherEmptyState(
            title = texts.noUpgradePassHeader,
            body = texts.noUpgradePassDesc,
            ctaText = texts.viewMyBenefitsButtonText.takeIf { it.isNotBlank() },
            imageUrl = texts.noUpgradePassImg.takeIf { it.isNotBlank() },
        )
        RewardCategory.CathayVouchers, RewardCategory.PartnerVouchers -> RewardsVoucherEmptyState(
            title = texts.noVoucherHeader,
            body = texts.noVoucherDesc,
            ctaText = texts.viewMyBenefitsButtonText.takeIf { it.isNotBlank() },
            imageUrl = texts.noVoucherImg.takeIf { it.isNotBlank() },
        )
    }

    /**
     * isEmpty comes from the caller rather than from items.isEmpty(), which lets buildTabResult
     * show Loaded with an empty filtered list; the count and partner texts default to blank.
     */
    fun buildContentState(
        items: List<RewardsVoucherItemState>,
        emptyState: RewardsVoucherEmptyState,
        creditedCountText: String = "",
        partnerMessageText: String = "",
        isEmpty: Boolean,
    ): RewardsVoucherState = if (isEmpty) {
        RewardsVoucherState.Empty(emptyState = emptyState)
    } else {
        RewardsVoucherState.Loaded(
            creditedCountText = creditedCountText,
            partnerMessageText = partnerMessageText,
            items = items,
        )
    }

    fun buildTabEmptyState(
        categoryType: RewardCategory,
        tabIndex: Int,
        texts: RewardsVoucherListScreenTexts,
    ): RewardsVoucherEmptyState {
        // Only lounge passes have a transferred tab; for other categories this is null, which
        // never equals an Int tabIndex, so that branch is skipped.
        val loungeTransferredTabIndex = if (categoryType == RewardCategory.LoungePasses) 1 else null
        // The used/expired tab is index 2 for lounge passes and 1 elsewhere. For example,
        // UpgradePasses with tabIndex 1 gets buildFallbackEmptyState, while LoungePasses with
        // tabIndex 1 gets the transferred-pass texts.
        val fallbackTabIndex = if (categoryType == RewardCategory.LoungePasses) 2 else 1
        return when (tabIndex) {
            loungeTransferredTabIndex -> RewardsVoucherEmptyState(
                title = texts.noTransferredLoungePassHeader,
                body = texts.noTransferredLoungePassDesc,
                imageUrl = texts.noTransferredLoungePassImg.takeIf { it.isNotBlank() },
            )
            fallbackTabIndex -> buildFallbackEmptyState(categoryType, texts)
            else -> buildEmptyState(categoryType, texts)
        }
    }

    // region: Empty states
    fun buildFallbackEmptyState(
        categoryType: RewardCategory,
        texts: RewardsVoucherListScreenTexts,
    ): RewardsVoucherEmptyState = when (categoryType) {
        // Empty states for the used/expired tab: each category has its own texts and none carries
        // a call-to-action.
        RewardCategory.LoungePasses -> RewardsVoucherEmptyState(
            title = texts.noUsedExpiredLoungePassHeader,
            body = texts.noUsedExpiredLoungePassDesc,
            imageUrl = texts.noUsedExpiredLoungePassImg.takeIf { it.isNotBlank() },
        )
        RewardCategory.UpgradePasses -> RewardsVoucherEmptyState(
            title = texts.noUsedExpiredUpgradePassHeader,
            body = texts.noUsedExpiredUpgradePassDesc,
            imageUrl = texts.noUsedExpiredUpgradePassImg.takeIf { it.isNotBlank() },
        )
        RewardCategory.CathayVouchers -> RewardsVoucherEmptyState(
            title = texts.noUsedExpiredCathayVoucherHeader,
            body = texts.noUsedExpiredCathayVoucherDesc,
            imageUrl = texts.noUsedExpiredCathayVoucherImg.takeIf { it.isNotBlank() },
        )
        RewardCategory.PartnerVouchers -> RewardsVoucherEmptyState(
            title = texts.noUsedExpiredPartnerVoucherHeader,
            body = texts.noUsedExpiredPartnerVoucherDesc,
            imageUrl = texts.noUsedExpiredPartnerVoucherImg.takeIf { it.isNotBlank() },
        )
    }

    // endregion

    fun getVoucherGroups(
        summary: DigitalVoucherSummaryResponse?,
        categoryType: RewardCategory,
    ): List<VoucherGroup> = summary?.let {
        // A null summary skips this lookup and becomes an empty list through orEmpty.
        when (categoryType) {
            RewardCategory.LoungePasses -> it.loungePasses
            RewardCategory.UpgradePasses -> it.upgradeVouchers
            RewardCategory.CathayVouchers -> it.cathayVouchers
            RewardCategory.PartnerVouchers -> it.partnerVouchers
        }
    }.orEmpty()

    /**
     * Shared lounge passes come from summary.sharedLoungePasses and are built as transfer-status
     * cards in the SharedPasses section.
     */
    fun loungePassItems(
        summary: DigitalVoucherSummaryResponse?,
        texts: RewardsVoucherListScreenTexts,
    ): List<RewardsVoucherItemState> = buildSharedItems(getSharedGroups(summary, RewardCategory.LoungePasses), texts)

    fun getTabItems(
        categoryType: RewardCategory,
        summary: DigitalVoucherSummaryResponse?,
        texts: RewardsVoucherListScreenTexts,
        tabIndex: Int,
    ): List<RewardsVoucherItemState> {
        // Lounge tab 1 lists shared passes of every status instead of the owner's used or expired
        // ones.
        if (categoryType == RewardCategory.LoungePasses && tabIndex == 1) {
            return loungePassItems(summary, texts)
        }
        // Only used or expired vouchers are listed on this tab
        return getVoucherGroups(summary, categoryType).flatMapIndexed { groupIndex, group ->
            group.voucherList.mapIndexedNotNull { voucherIndex, voucher ->
                val status = getVoucherStatus(voucher)
                // Indices are counted before skipping, so they still match positions in the
                // response.
                if (!isInactive(status)) return@mapIndexedNotNull null
                buildVoucherItem(
                    voucher = voucher,
                    type = categoryType,
                    groupIndex = groupIndex,
                    voucherIndex = voucherIndex,
                    status = status,
                    texts = texts,
                )
            }
        }
    }

    /**
     * Used for lounge passes, which are matched on classType; 0 or an unknown index means no
     * filter.
     */
    fun fareClassForChip(selectedChipIndex: Int): VoucherFareClass? = when (selectedChipIndex) {
        1 -> VoucherFareClass.Business
        2 -> VoucherFareClass.First
        else -> null
    }

    /**
     * Only these two categories get chip labels and chip filtering.
     */
    fun supportsChipFilter(categoryType: RewardCategory): Boolean = categoryType == RewardCategory.LoungePasses ||
        categoryType == RewardCategory.UpgradePasses

    fun getChipLabels(
        categoryType: RewardCategory,
        texts: RewardsVoucherListScreenTexts,
    ): List<String> {
        val labels = when (categoryType) {
            RewardCategory.LoungePasses -> listOf(
                texts.allLoungesChip,
                texts.businessClassLoungeChip,
                texts.firstClassLoungeChip,
            )

            RewardCategory.UpgradePasses -> listOf(
                texts.upgradeAllChip,
                texts.upgradeBusinessClassChip,
                texts.upgradeFirstClassChip,
            )

            else -> return emptyList()
        }
        // If every label is blank, the chip row is hidden; otherwise all three labels are returned
        // as they are, blanks included.
        return labels.takeIf { it.any(String::isNotBlank) }.orEmpty()
    }

    /**
     * Any other status counts as active, including the ACTIVE default from getVoucherStatus.
     */
    fun isInactive(status: VoucherStatus): Boolean = status == VoucherStatus.USED || status == VoucherStatus.EXPIRED

    fun filterVouchers(
        categoryType: RewardCategory,
        summary: DigitalVoucherSummaryResponse?,
        texts: RewardsVoucherListScreenTexts,
        selectedChipIndex: Int,
        applyChipFilter: Boolean,
    ): List<RewardsVoucherItemState> {
        // Carries each voucher's original group and voucher index through filtering, so ids and
        // lounge targets still point into the unfiltered response.
        data class ActiveEntry(
            val groupIndex: Int,
            val voucherIndex: Int,
            val voucher: Voucher,
            val status: VoucherStatus,
        )

        val groups = getVoucherGroups(summary, categoryType)
        val activeIteams = groups.flatMapIndexed { groupIndex, group ->
            group.voucherList.mapIndexedNotNull { voucherIndex, voucher ->
                val status = getVoucherStatus(voucher)
                if (isInactive(status)) return@mapIndexedNotNull null
                ActiveEntry(groupIndex, voucherIndex, voucher, status)
            }
        }
        // A null from either chip mapping falls through the elvis to the full active list, so chip
        // 0 shows everything.
        val filtered = if (applyChipFilter && supportsChipFilter(categoryType)) {
            when (categoryType) {
                // Upgrade passes match on the trimmed, lowercased voucherIcon; for example, "
                // Up-To-First-Class " matches chip 2.
                RewardCategory.UpgradePasses -> chipIconName(selectedChipIndex)?.let { targetIcon ->
                    activeIteams.filter { entry ->
                        val icon = entry.voucher.voucherIcon.orEmpty()
                        icon.trim().lowercase() == targetIcon
                    }
                }
                else -> fareClassForChip(selectedChipIndex)?.let { fareClass ->
                    activeIteams.filter { entry -> entry.voucher.classType == fareClass }
                }
            } ?: activeIteams
        } else {
            activeIteams
        }
        return filtered.map { entry ->
            buildVoucherItem(
                voucher = entry.voucher,
                type = categoryType,
                groupIndex = entry.groupIndex,
                voucherIndex = entry.voucherIndex,
                status = entry.status,
                texts = texts,
            )
        }
    }

    fun isValidHttpUrl(value: String): Boolean {
        // The URI constructor throws on malformed input; runCatching turns that into null.
        val uri = runCatching { URI(value) }.getOrNull()
        // A relative reference such as "/img/a.png" parses but has no scheme or host, so it fails
        // this check.
        return uri != null &&
            (uri.scheme.equals("http", ignoreCase = true) || uri.scheme.equals("https", ignoreCase = true)) &&
            !uri.host.isNullOrBlank()
    }

    /**
     * Falls back to the hard-coded host if reading the config fails, or if the value is missing,
     * not a String or blank. The config is read again on every call.
     */
    fun getAemDomain(): String = (runCatching { AppConfigManager.create().configData[APP_CONFIG_AEM_DOMAIN] as? String }.getOrNull()
        ?.trim()
        ?.takeIf { it.isNotBlank() } ?: "www.airline.example")

    fun toAbsoluteUrl(url: String): String {
        if (url.isBlank()) return url
        val resolved = if (url.startsWith("/")) "${getAemDomain()}$url" else url
        if (resolved.startsWith("http", ignoreCase = true)) return resolved
        return "https://" + resolved
    }

    /**
     * Trims first, so surrounding spaces don't defeat the leading-slash check; the locale token is
     * replaced only after the URL has been made absolute.
     */
    fun localizeUrl(raw: String, locale: String): String = toAbsoluteUrl(raw.trim()).replace(LOCALE_PLACEHOLDER, locale)

    /**
     * Returns null for null, blank or non-http input, so the details sheet then gets no icon URL.
     */
    fun resolveCardIcon(cardIcon: String?): String? = cardIcon
        ?.trim()
        ?.takeIf(String::isNotBlank)
        ?.let(::toAbsoluteUrl)
        ?.takeIf(::isValidHttpUrl)

    fun formatPassId(entitlementId: String, template: String): String {
        if (entitlementId.isBlank()) return ""
        // Example: id "E1" with a blank template gives "Pass ID: E1"; a blank id gives "" whatever
        // the template.
        if (template.isBlank()) return entitlementId.let { "Pass ID: $it" }
        // With "Pass {{passID}}" the result is "Pass E1". A template that is exactly "{{passID}}"
        // yields the bare id, which the takeIf rejects, so the result is "Pass ID: E1". A template
        // without the token is returned unchanged.
        return template
            .replace("{{passID}}", entitlementId)
            .takeIf { it != entitlementId }
            ?: entitlementId.let { "Pass ID: $it" }
    }

    fun buildVoucherItem(
        voucher: Voucher,
        type: RewardCategory,
        groupIndex: Int,
        voucherIndex: Int,
        status: VoucherStatus,
        texts: RewardsVoucherListScreenTexts,
        ctaText: String = texts.useNowButtonText,
        showsTransferStatus: Boolean = false,
        loungeSection: RewardsSection? = null,
    ): RewardsVoucherItemState {
        val entitlementId = voucher.qrText.entitlementId
        val passId = formatPassId(entitlementId, texts.passIdDescTemplate)
        val isInactive = isInactive(status)
        // Used and expired cards fill a date template, and a missing date replaces the placeholder
        // with an empty string. Active cards show validUntil with the formatted expiry date, or
        // noExpiryLabel when there is no date.
        val expiryInfo = when (status) {
            VoucherStatus.USED -> texts.usedDateTemplate.replace(
                "{{date}}",
                voucher.voucherEligibility.usedDate?.takeIf { it.isNotBlank() }?.let { FormatUtils.formatDate(it) }.orEmpty(),
            )

            VoucherStatus.EXPIRED -> texts.expiredDateTemplate.replace(
                "{{date}}",
                voucher.voucherEligibility.expiryDate?.takeIf { it.isNotBlank() }?.let { FormatUtils.formatDate(it) }.orEmpty(),
            )

            VoucherStatus.ACTIVE -> voucher.voucherEligibility.expiryDate
                ?.takeIf { it.isNotBlank() }
                ?.let { FormatUtils.formatDate(it) }
                ?.let { date ->
                    texts.validUntilTemplate.replace("{{passExpiryDate}}", date)
                }
                ?: texts.noExpiryLabel
        }
        // The expiring-soon tag appears only on active vouchers flagged isExpireSoon, and only
        // when its text is not blank; otherwise tags is null.
        val tags = if (status == VoucherStatus.ACTIVE && voucher.isExpireSoon && texts.expiringSoonTag.isNotBlank()) {
            listOf(
                LumiVoucherCardView.TagParams(
                    preset = LumiTagView.Preset.member.dark,
                    text = texts.expiringSoonTag,
                ),
            )
        } else {
            null
        }
        val iconType = VoucherIconMapper.resolveIconType(voucher, type)
        val description = voucher.description?.takeIf { it.isNotBlank() }
        // Inactive cards show the pass id, or nothing if it is blank. Transfer-status cards show
        // the nominee line and fall back to the description.
        val cardDescription = when {
            isInactive -> passId.takeIf { it.isNotBlank() }
            showsTransferStatus -> buildNomineeText(voucher, texts) ?: description
            else -> description
        }
        val isBenefitVoucher = type == RewardCategory.CathayVouchers || type == RewardCategory.PartnerVouchers
        val usageNote = resolveUsageNote(voucher).orEmpty()
        // Callers may override the section. Lounge passes otherwise default to LoungePasses, and
        // other categories get null, which rules out LoungeDetails for them.
        val resolvedSection = loungeSection ?: run {
            if (type == RewardCategory.LoungePasses) RewardsSection.LoungePasses else null
        }
        // Order matters: inactive cards get no action before any category rule runs, so used or
        // expired benefit vouchers never open details.
        val navigation = when {
            isInactive -> RewardsNavigation.Empty
            isBenefitVoucher -> RewardsNavigation.PromoDetails(
                details = RewardsVoucherDetailsState(
                    sheetTitle = texts.voucherDetailsTitle,
                    leadIn = voucher.voucherSubTitle.orEmpty(),
                    title = voucher.title.orEmpty(),
                    eligibility = voucher.voucherEligibility.whoCanUse.orEmpty(),
                    voucherExpiry = voucher.voucherEligibility.voucherExpiry.orEmpty(),
                    passId = passId,
                    notes = usageNote,
                    howToUseText = texts.voucherDetailsHowToUseDesc,
                    reminderTitle = texts.voucherDetailsReminderHeader,
                    reminderMessage = texts.voucherDetailsReminderDesc,
                    promoCode = voucher.promoCode.orEmpty(),
                    copySuccessToast = texts.voucherDetailsCopySuccessToast,
                    iconUrl = resolveCardIcon(voucher.cardIconMedium),
                    termsText = voucher.termsAndConditions.orEmpty(),
                    termsTitle = texts.voucherDetailsTermsTitle,
                    ctaText = texts.voucherDetailsApplyNowTitle,
                    ctaUrl = voucher.promoCodeLink,
                ),
            )
            // Lounge cards navigate by group and voucher position rather than by id, so the
            // indices must match the summary list for the given section.
            resolvedSection != null -> RewardsNavigation.LoungeDetails(
                LoungePassTarget(
                    section = resolvedSection,
                    groupIndex = groupIndex,
                    voucherIndex = voucherIndex,
                ),
            )
            // Upgrade passes open their trimmed promoCodeLink as a web page, or get no action if
            // it is blank.
            type == RewardCategory.UpgradePasses -> voucher.promoCodeLink
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { RewardsNavigation.Web(it) }
                ?: RewardsNavigation.Empty
            else -> RewardsNavigation.Empty
        }
        // The id joins category, positions, entitlement id and status; the group and voucher
        // positions keep ids distinct within one source list even when entitlement ids repeat.
        return RewardsVoucherItemState(
            id = "${type.name}-$groupIndex-$voucherIndex-$entitlementId-$status",
            leadIn = voucher.voucherSubTitle?.takeIf { it.isNotBlank() },
            title = voucher.title.orEmpty(),
            body = cardDescription,
            tags = tags,
            supportingText = expiryInfo,
            iconType = iconType,
            action = navigation,
            ctaText = ctaText,
            isDisabled = isInactive,
        )
    }

    fun buildNomineeText(
        voucher: Voucher,
        texts: RewardsVoucherListScreenTexts,
    ): String? {
        // A blank transferredTo template returns null, so the caller shows the description
        // instead.
        val template = texts.transferredToTemplate.takeIf { it.isNotBlank() } ?: return null
        // whoCanUse is skipped when it is blank or still holds "{{", for example "{{name}}";
        // otherwise it replaces {{nominee}} in the template.
        return voucher.voucherEligibility.whoCanUse
            ?.takeUnless { it.isBlank() || it.contains(UNRESOLVED_PLACEHOLDER_MARKER) }
            ?.let { nominee ->
                template.replace("{{nominee}}", nominee)
            }
    }

    /**
     * The raw status goes through VoucherStatus.fromValue with ACTIVE passed as the default.
     */
    fun getVoucherStatus(voucher: Voucher): VoucherStatus = VoucherStatus.fromValue(voucher.status, VoucherStatus.ACTIVE)

    /**
     * Prefers notes. A null or blank note falls back to whereToUse, and the result is null only
     * when that is blank too.
     */
    fun resolveUsageNote(voucher: Voucher): String? = voucher.notes
        ?.takeUnless { it.isBlank() }
        ?: voucher.voucherEligibility.whereToUse.takeIf { it.isNotBlank() }

    fun getSharedGroups(
        summary: DigitalVoucherSummaryResponse?,
        categoryType: RewardCategory,
    ): List<VoucherGroup> = when {
        // Only lounge passes have a shared list; any other category, or a null summary, yields
        // nothing.
        summary == null -> emptyList()
        categoryType == RewardCategory.LoungePasses -> summary.sharedLoungePasses
        else -> emptyList()
    }

    /**
     * Unlike the other builders, this keeps every status; inactive shared passes still come out
     * disabled, with the pass id as their body, through buildVoucherItem.
     */
    fun buildSharedItems(
        groups: List<VoucherGroup>,
        texts: RewardsVoucherListScreenTexts,
    ): List<RewardsVoucherItemState> = groups.flatMapIndexed { groupIndex, group ->
        group.voucherList.mapIndexed { voucherIndex, voucher ->
            buildVoucherItem(
                voucher = voucher,
                type = RewardCategory.LoungePasses,
                groupIndex = groupIndex,
                voucherIndex = voucherIndex,
                status = getVoucherStatus(voucher),
                texts = texts,
                ctaText = texts.viewMoreButtonText,
                showsTransferStatus = true,
                loungeSection = RewardsSection.SharedPasses,
            )
        }
    }
}
