/*
 * Builds fixed mock voucher data for the digital voucher screens, with no network or storage
 * access. createVoucher and createComplimentaryDiamondVoucher turn flat arguments into the nested
 * Voucher, VoucherEligibility and QrText models. Each get...Groups function assembles VoucherGroup
 * lists from those vouchers and sets the group counters by hand. getVoucherSummary calls the group
 * builders and places their lists into the fields of one DigitalVoucherSummaryResponse. Nothing is
 * stored between calls: every call builds fresh lists, and the functions can be called in any
 * order.
 */
package app.voucher2

import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.QrText
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.Voucher
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherEligibility
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherFareClass
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.VoucherGroup

/**
 * A singleton with only constant state. The shared strings below keep group titles, voucher
 * subtitles and icon keys identical wherever several groups reuse them.
 */
object VoucherDataSource {
    // Test data for vouchers
    private const val BOOKABLE_UPGRADE = "Bookable upgrade"
    /**
     * This and FIRST_CLASS are icon keys passed as voucherIcon. The cabin itself is set separately
     * through classType as a VoucherFareClass value, so the two must be paired by hand.
     */
    private const val BUSINESS_CLASS = "business-class"
    private const val FIRST_CLASS = "first-class"
    /**
     * Serves as both passEntryTitle and voucher subtitle in the Green milestone groups, so the
     * header and the card text stay the same.
     */
    private const val GREEN_MILESTONE_BENEFITS = "Green milestone benefits"
    /**
     * The whoCanUse text, set only on the three open Green milestone vouchers.
     */
    private const val FOR_GREEN_MEMBERS_ONLY = "For Green members only"
    /**
     * Display text passed as voucherExpiry on open vouchers. It is set independently of each
     * voucher's expiryDate, which is a separate yyyy-MM-dd string, so changing one does not change
     * the other.
     */
    private const val VALID_TILL_31_DEC_2025 = "Valid till 31 Dec 2025"
    /**
     * Lounge pass titles. Each call site pairs the Business or First title with the matching
     * classType and icon key itself.
     */
    private const val BUSINESS_CLASS_LOUNGE_PASS = "Business Class lounge pass"
    private const val FIRST_CLASS_LOUNGE_PASS = "First Class lounge pass"
    /**
     * Used as passEntryTitle of the mid-status group and of its voucher. It is also the subtitle
     * of the Gold Companion voucher in the complimentary groups.
     */
    private const val MID_STATUS_BENEFITS = "Mid-status Benefits"
    /**
     * Titles two separate groups in getReceivedAndCoBrandedGroups and serves as the subtitle of
     * their vouchers. Both groups also share the same subcode and entitlement type, so only their
     * voucher lists tell them apart.
     */
    private const val SILVER_BENEFITS = "Silver benefits"
    /**
     * Description shared by every Silver and mid-status lounge pass that the holder may use
     * personally or with a companion.
     */
    private const val USE_FOR_SELF_OR_COMPANION = "Use for yourself or a companion; cannot be transferred."
    /**
     * A yyyy-MM-dd expiryDate shared by many vouchers, including one EXPIRED Silver pass. Other
     * vouchers set their own literal date string.
     */
    private const val EXPIRY_DATE_2025_12_31 = "2025-12-31"
    /**
     * Icon key shared by discount-type vouchers in the Green milestone and partner groups.
     */
    private const val DISCOUNT_RELATED_VOUCHERS = "discount-related-vouchers"
    /**
     * Title and subtitle for both Diamond sub-groups, which are told apart only by the state of
     * their vouchers.
     */
    private const val DIAMOND_BENEFITS = "Diamond Benefits"
    /**
     * Assigned to redirectionUrl on most groups. The complimentary Diamond group and the second
     * Diamond sub-group leave it out and keep whatever VoucherGroup declares as default.
     */
    private const val REDIRECTION_URL = "https://test.airline.example/en_HK/membership/my-account/benefits-and-rewards/my-credited-rewards/voucher-details.html"
    /**
     * HTML anchor markup used as createVoucher's default termsAndConditions. A caller passes "" to
     * send no terms. createComplimentaryDiamondVoucher never applies it.
     */
    private const val DEFAULT_TERMS_AND_CONDITIONS = "<a href=\"https://www.airline.example/en_HK/manage-booking/travel-extras/reserve-your-seat.applications.html\">Terms And Conditions</a>"

    /*
        ===========================================
                  MOCK DATA FOR VOUCHER
        Green milestone vouchers
        Partner vouchers
        Membership, lounge and upgrade vouchers
        ===========================================
     */

    /**
     * Creates a single voucher; fields left out take their defaults
     */
    fun createVoucher(
        entitlementId: String,
        title: String = "",
        subtitle: String = "",
        description: String = "",
        whoCanUse: String = "",
        whereToUse: String = "",
        notes: String = "",
        voucherIcon: String = "",
        classType: VoucherFareClass = VoucherFareClass.Business,
        voucherExpiry: String = "",
        expiryDate: String = "",
        usedDate: String = "",
        status: String = "OPEN",
        termsAndConditions: String = DEFAULT_TERMS_AND_CONDITIONS,
        isExpireSoon: Boolean = false
    ): Voucher {
        // Splits the flat arguments three ways. Eligibility texts and the three date strings go
        // into VoucherEligibility. entitlementId goes into QrText, with origin fixed to "V" and no
        // signature. Everything else is set on Voucher itself. For example,
        // createVoucher(entitlementId = "x") yields an OPEN Business voucher with empty texts, no
        // icon, isExpireSoon false and the default terms markup.
        return Voucher(
            classType = classType,
            voucherSubTitle = subtitle,
            voucherEligibility = VoucherEligibility(
                whoCanUse = whoCanUse,
                voucherExpiry = voucherExpiry,
                whereToUse = whereToUse,
                expiryDate = expiryDate,
                usedDate = usedDate
            ),
            qrText = QrText(
                entitlementId = entitlementId,
                origin = "V"
            ),
            termsAndConditions = termsAndConditions,
            status = status,
            voucherTitle = title,
            description = description,
            notes = notes,
            voucherIcon = voucherIcon,
            isExpireSoon = isExpireSoon
        )
    }

    /**
     * Creates a complimentary Diamond membership voucher
     */
    fun createComplimentaryDiamondVoucher(
        entitlementId: String,
        signature: String,
        voucherExpiry: String,
        expiryDate: String,
        usedDate: String,
        status: String
    ): Voucher {
        // Unlike createVoucher, this passes a signature into QrText. It fixes the title and
        // subtitle, and sets no whoCanUse, whereToUse, classType, icon or terms, leaving those to
        // the model defaults. Callers therefore vary only the entitlement id, signature, dates and
        // status.
        return Voucher(
            title = "Complimentary Diamond membership",
            voucherSubTitle = "Complimentary Membership (DMR)",
            voucherEligibility = VoucherEligibility(
                voucherExpiry = voucherExpiry,
                expiryDate = expiryDate,
                usedDate = usedDate
            ),
            qrText = QrText(
                entitlementId = entitlementId,
                origin = "V",
                signature = signature
            ),
            status = status,
        )
    }

    /**
     * Creates the complimentary Diamond and Gold Companion membership groups
     */
    fun getComplimentaryMembershipGroups(): List<VoucherGroup> {
        // The header text carries its own count of 2, which matches the two vouchers, while
        // voucherSubGroupCount is left empty. The counters match the voucher list.
        return listOf(
            VoucherGroup(
                passEntryTitle = "2 Complimentary Diamond membership",
                expireSoonContent = "",
                containsNonSharable = false,
                benefitEntitlementSubCode = "DMR",
                benefitEntitlementType = "COM001X00",
                complimentaryStatusEndDate = "2027-01-31",
                expireCount = 0,
                openExpireCount = 0,
                voucherCount = 2,
                openVoucherCount = 2,
                complimentaryType = "diamond",
                voucherList = listOf(
                    createComplimentaryDiamondVoucher(
                        entitlementId = "97453326834996",
                        signature = "614cbed6691600d819b5571acab6d310d499d7fbda71ffbd5a4a87140ed1a7a4",
                        voucherExpiry = "Expires on 31 Jul 2026",
                        expiryDate = "2026-07-31",
                        usedDate = "",
                        status = "OPEN"
                    ),
                    createComplimentaryDiamondVoucher(
                        entitlementId = "29394936956454",
                        signature = "179b7abdba9be501b03715623b415b983415368f7f8bba8be54a157f595f86a0",
                        voucherExpiry = "Expires on 31 Jul 2326",
                        expiryDate = "2326-07-31",
                        usedDate = "",
                        status = "OPEN"
                    )
                )
            ),
            VoucherGroup(
                passEntryTitle = "1 Complimentary Gold Companion membership",
                expireSoonContent = "" ,
                containsNonSharable = false,
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "CMC",
                benefitEntitlementType = "MSB001X00",
                complimentaryStatusEndDate = "2027-01-31",
                expireCount = 2,
                openExpireCount = 2,
                voucherCount = 1,
                openVoucherCount = 1,
                complimentaryType = "gold",
                voucherList = listOf(
                    Voucher(
                        title = "Complimentary Gold Companion membership",
                        voucherSubTitle = MID_STATUS_BENEFITS,
                        voucherEligibility = VoucherEligibility(
                            voucherExpiry = "Expires on 31 Jul 2027",
                            expiryDate = "2027-07-31",
                            usedDate = ""
                        ),
                        qrText = QrText(
                            entitlementId = "04752466381558",
                            origin = "V",
                            signature = "90ef10e814a38948911af14674604a22d7a52fad5165376de6be5edbfd3c7f53"
                        ),
                        status = "OPEN",
                    )
                )
            )
        )
    }

    // ((((( Co-branded & Flights benefit start ))))

    /**
     * Creates the received-via-transfer, silver and co-branded card lounge pass groups
     */
    fun getReceivedAndCoBrandedGroups(): List<VoucherGroup> {
        // Builds four groups. The first holds a pass received by transfer and is the only group
        // flagged containsPassesSharedForOwnUse. The next two each hold one open pass, and the
        // last holds a USED and an EXPIRED pass. Only the first group sets counters (voucherCount
        // 1, openVoucherCount 1); the others take the VoucherGroup defaults. The USED pass sets
        // usedDate without any expiry text, and the EXPIRED pass sets only expiryDate. This is the
        // same pattern the other builders follow for closed vouchers.
        return listOf(
            VoucherGroup(
                passEntryTitle = "Received via transfer",
                expireSoonContent = "1",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "JLR",
                benefitEntitlementType = "AIR001X00",
                containsPassesSharedForOwnUse = true,
                expireCount = 0,
                openExpireCount = 0,
                voucherCount = 1,
                openVoucherCount = 1,
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = BUSINESS_CLASS_LOUNGE_PASS,
                        subtitle = "Received via transfer",
                        description = "For your personal use only.",
                        entitlementId = "58790296549700",
                        classType = VoucherFareClass.Business,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = "2025-12-20",
                        voucherIcon = BUSINESS_CLASS
                    )
                )
            ),
            VoucherGroup(
                passEntryTitle = SILVER_BENEFITS,
                expireSoonContent = "",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "JLR",
                benefitEntitlementType = "MSB001X00",
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = BUSINESS_CLASS_LOUNGE_PASS,
                        subtitle = SILVER_BENEFITS,
                        description = USE_FOR_SELF_OR_COMPANION,
                        entitlementId = "95420449111640",
                        classType = VoucherFareClass.Business,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = "2025-12-25",
                        voucherIcon = BUSINESS_CLASS
                    )
                )
            ),
            VoucherGroup(
                passEntryTitle = "Co-branded card",
                expireSoonContent = "",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "CMC",
                benefitEntitlementType = "SCB001T01",
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = FIRST_CLASS_LOUNGE_PASS,
                        subtitle = "Co-branded card",
                        description = "Use for yourself, a companion, or transfer to a redemption group nominee.",
                        entitlementId = "92653197103010",
                        classType = VoucherFareClass.First,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = FIRST_CLASS
                    )
                )
            ),
            VoucherGroup(
                passEntryTitle = SILVER_BENEFITS,
                expireSoonContent = "",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "JLR",
                benefitEntitlementType = "MSB001X00",
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = FIRST_CLASS_LOUNGE_PASS,
                        subtitle = SILVER_BENEFITS,
                        description = USE_FOR_SELF_OR_COMPANION,
                        entitlementId = "58790296549701",
                        classType = VoucherFareClass.First,
                        usedDate = "2025-12-31",
                        voucherIcon = FIRST_CLASS,
                        status = "USED"
                    ),
                    VoucherDataSource.createVoucher(
                        title = BUSINESS_CLASS_LOUNGE_PASS,
                        subtitle = SILVER_BENEFITS,
                        description = USE_FOR_SELF_OR_COMPANION,
                        entitlementId = "58790296549702",
                        classType = VoucherFareClass.Business,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = BUSINESS_CLASS,
                        status = "EXPIRED"
                    )
                )
            )
        )
    }
    // ((((( Co-branded & Flights benefit end  ))))

    /**
     * Creates the mid-status group with one voucher transferred to another member
     */
    fun getMidStatusGroups(): List<VoucherGroup> {
        // Builds one group whose only voucher has status REQUESTED, the only use of that status in
        // this object. Its description records the transfer recipient. expireSoonContent is given
        // as the string "1" by hand, apart from the voucher's isExpireSoon flag, and the counters
        // are left to VoucherGroup defaults.
        return listOf(
            VoucherGroup(
                passEntryTitle = MID_STATUS_BENEFITS,
                expireSoonContent = "1",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "JLR",
                benefitEntitlementType = "MSB001X00",
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = FIRST_CLASS_LOUNGE_PASS,
                        subtitle = MID_STATUS_BENEFITS,
                        description = "Transferred to Sam Taylor",
                        entitlementId = "58790296549711",
                        classType = VoucherFareClass.First,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = FIRST_CLASS,
                        status = "REQUESTED"
                    )
                )
            )
        )
    }

    // ((((( Diamond benefit start ))))
    /**
     * Creates two Diamond Benefits sub-groups of bookable upgrades:
     * open vouchers, then used and expired ones
     */
    fun getDiamondBenefitGroups(): List<VoucherGroup> {
        // Both sub-groups share the title, subcode BUD and type DIA001X00, and both set
        // containsNonSharable; they are split by voucher state. The first holds two OPEN vouchers,
        // and its counters agree with that list (voucherCount 2, openVoucherCount 2). The second
        // holds one USED and one EXPIRED voucher, sets no counters and no redirectionUrl, and so
        // takes the VoucherGroup defaults. The Business and First variants differ in classType,
        // subtitle and icon key.
        return listOf(
            VoucherGroup(
                passEntryTitle =  DIAMOND_BENEFITS,
                expireSoonContent = "",
                containsNonSharable = true,
                benefitEntitlementSubCode = "BUD",
                benefitEntitlementType = "DIA001X00",
                redirectionUrl = REDIRECTION_URL,
                expireCount = 1,
                openExpireCount = 1,
                voucherCount = 2,
                openVoucherCount = 2,
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = BOOKABLE_UPGRADE,
                        subtitle = DIAMOND_BENEFITS,
                        description = "Upgrade up to Business Class for any flight. Valid for you, a companion, or a redemption group nominee.",
                        entitlementId = "76845646581451",
                        classType = VoucherFareClass.Business,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = "up-to-business-class"
                    ),
                    VoucherDataSource.createVoucher(
                        title = BOOKABLE_UPGRADE,
                        subtitle = "Diamond Exec Benefits",
                        description = "Upgrade up to First Class for any flight. Valid for you, a companion, or a redemption group nominee.",
                        entitlementId = "76845646581454",
                        classType = VoucherFareClass.First,
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = "up-to-first-class"
                    )
                )
            ),
            VoucherGroup(
                passEntryTitle = DIAMOND_BENEFITS,
                expireSoonContent = "",
                containsNonSharable = true,
                benefitEntitlementSubCode = "BUD",
                benefitEntitlementType = "DIA001X00",
                voucherList = listOf(
                    VoucherDataSource.createVoucher(
                        title = BOOKABLE_UPGRADE,
                        subtitle = DIAMOND_BENEFITS,
                        description = "Upgrade to the next cabin class, up to Business Class.",
                        entitlementId = "76845646581452",
                        classType = VoucherFareClass.Business,
                        usedDate = "2026-06-09",
                        voucherIcon = "up-to-business-class",
                        status = "USED"
                    ),
                    VoucherDataSource.createVoucher(
                        title = BOOKABLE_UPGRADE,
                        subtitle = "Diamond Exec Benefits",
                        description = "Upgrade to the next cabin class, up to First Class.",
                        entitlementId = "76845646581453",
                        classType = VoucherFareClass.First,
                        expiryDate = "2025-12-08",
                        voucherIcon = "up-to-first-class",
                        status = "EXPIRED"
                    )
                )
            )
        )
    }
    // ((((( Diamond benefit end ))))


    /**
     * Creates vouchers for Green milestone benefits
     */
    fun getGreenMilestoneGroups(): List<VoucherGroup> {
        // The first sub-group holds three OPEN vouchers, matching voucherCount 3 and
        // openVoucherCount 3. Exactly one of them sets isExpireSoon, matching expireCount 1 and
        // expireSoonContent "1". None of these vouchers passes classType, so all keep the Business
        // default. The third voucher passes termsAndConditions as "" to drop the default markup,
        // and passes an empty subtitle. The second sub-group holds one USED and one EXPIRED
        // voucher, with counters defaulted.
        return listOf(
            // Green milestone voucher sub-group ========= Open
            VoucherGroup(
                passEntryTitle = GREEN_MILESTONE_BENEFITS,
                expireSoonContent = "1",
                benefitEntitlementSubCode = "DIS",
                benefitEntitlementType = "MSB010X00",
                redirectionUrl = REDIRECTION_URL,
                expireCount = 1,
                openExpireCount = 1,
                voucherCount = 3,
                openVoucherCount = 3,
                voucherList = listOf(
                    createVoucher(
                        title = "Spend HKD 500 on Skyline Wine to earn 50% additional miles",
                        subtitle = GREEN_MILESTONE_BENEFITS,
                        whoCanUse = FOR_GREEN_MEMBERS_ONLY,
                        notes = "For your security, please don't share this voucher or its code online or social media.",
                        entitlementId = "80123456789010",
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = "asiamiles-related-vouchers",
                        termsAndConditions = DEFAULT_TERMS_AND_CONDITIONS,
                        isExpireSoon = true
                    ),
                    createVoucher(
                        title = "Online Skyline shop coupon code: 5% redemption discount spending",
                        subtitle = GREEN_MILESTONE_BENEFITS,
                        whoCanUse = FOR_GREEN_MEMBERS_ONLY,
                        entitlementId = "80123456789011",
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = "",
                        termsAndConditions = DEFAULT_TERMS_AND_CONDITIONS,
                    ),
                    createVoucher(
                        title = "Travel insurance coverage for your next trip",
                        subtitle = "",
                        whoCanUse = FOR_GREEN_MEMBERS_ONLY,
                        entitlementId = "80123456789012",
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = "",
                        termsAndConditions = "",
                    )
                )
            ),
            // Green milestone voucher sub-group ========= Used, Expired
            VoucherGroup(
                passEntryTitle = GREEN_MILESTONE_BENEFITS,
                expireSoonContent = "",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "DIS",
                benefitEntitlementType = "MSB010X00",
                voucherList = listOf(
                    createVoucher(
                        title = "HKD 300 discount voucher on Skyline Holidays",
                        subtitle = GREEN_MILESTONE_BENEFITS,
                        entitlementId = "43908672143393",
                        usedDate = "2026-06-09",
                        voucherIcon = DISCOUNT_RELATED_VOUCHERS,
                        status = "USED"
                    ),
                    createVoucher(
                        title = "50% additional miles coupon on wine on Skyline Shop",
                        subtitle = GREEN_MILESTONE_BENEFITS,
                        entitlementId = "43930672143362",
                        expiryDate = "2025-12-08",
                        voucherIcon = "asiamiles-related-vouchers",
                        status = "EXPIRED"
                    )
                )
            ),
        )
    }

    /**
     * Creates vouchers for Partner vouchers
     */
    fun getPartnerVoucherGroups(): List<VoucherGroup> {
        // Builds one group of three vouchers: two OPEN by the default status and one EXPIRED,
        // which gives voucherCount 3 and openVoucherCount 2. The open vouchers carry both
        // voucherExpiry text and an expiryDate, while the expired one carries only its expiryDate.
        // No voucher here sets whoCanUse or classType.
        return listOf(
            VoucherGroup(
                passEntryTitle = "Partner vouchers",
                expireSoonContent = "",
                redirectionUrl = REDIRECTION_URL,
                benefitEntitlementSubCode = "TPC",
                benefitEntitlementType = "MTB027X00",
                expireCount = 2,
                openExpireCount = 2,
                voucherCount = 3,
                openVoucherCount = 2,
                voucherList = listOf(
                    createVoucher(
                        title = "10% discount Travel Insurance Annual plan",
                        subtitle = "Green benefits",
                        entitlementId = "42364071557880",
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = DISCOUNT_RELATED_VOUCHERS,
                    ),
                    createVoucher(
                        title = "10% off Bic Camera promo code",
                        subtitle = "Skyline Shop",
                        entitlementId = "42364071557881",
                        voucherExpiry = VALID_TILL_31_DEC_2025,
                        expiryDate = EXPIRY_DATE_2025_12_31,
                        voucherIcon = DISCOUNT_RELATED_VOUCHERS,
                    ),
                    createVoucher(
                        title = "Skyline Shop 10% off promo code",
                        subtitle = "Skyline Shop",
                        entitlementId = "42364071557883",
                        expiryDate = "2025-11-30",
                        voucherIcon = DISCOUNT_RELATED_VOUCHERS,
                        status = "EXPIRED"
                    )
                )
            )
        )
    }

    /**
     * Calls every group builder and maps each result onto a response field. Because each builder
     * returns a new list per call, fields filled from the same builder hold separate but equal
     * instances. Nothing here checks that the counters inside the groups agree with their voucher
     * lists.
     */
    fun getVoucherSummary(): DigitalVoucherSummaryResponse {
        val diamond = getDiamondBenefitGroups()
        val cobrandAndFlightBenefits = getReceivedAndCoBrandedGroups()
        val midStatusBenefits = getMidStatusGroups()
        // The + operator on lists returns a new list that keeps order. others therefore holds the
        // Green milestone groups, then the partner group, then the complimentary groups: 2 + 1 + 2
        // = 5 groups.
        val vouchers = getGreenMilestoneGroups() + getPartnerVoucherGroups() + getComplimentaryMembershipGroups()
        // These three calls rebuild the same sources already concatenated into vouchers, so the
        // same groups also appear under their own fields.
        val greenMilestoneBenefits = getGreenMilestoneGroups()
        val partnerVouchers = getPartnerVoucherGroups()
        val disneyTiers = getComplimentaryMembershipGroups()

        // expiringSoonNumber and latestExpiryDate are literals, not computed from the group lists.
        // Editing the groups above leaves both values unchanged unless they are updated here too.
        return DigitalVoucherSummaryResponse(
            upgradeVouchers = diamond,
            loungePasses = cobrandAndFlightBenefits,
            sharedLoungePasses = midStatusBenefits,
            others = vouchers,
            cathayVouchers = greenMilestoneBenefits,
            partnerVouchers = partnerVouchers,
            eliteMembershipPrivileges = disneyTiers,
            expiringSoonNumber = 3,
            latestExpiryDate = "31 Jul 2026"
        )
    }
}
