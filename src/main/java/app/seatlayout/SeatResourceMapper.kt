package app.seatlayout

import app.cabin.CabinType
import app.seatmap2.SeatItem
import app.seatmap4.Availability
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatFeature
import app.seatmap4.SeatMapItemType
import app.seatmap4.SeatType

/**
 * Maps seat-map items to drawable resource ids. Every icon choice is a pure function of the item's
 * flags, so the same item always yields the same id.
 */
object SeatResourceMapper {

    fun resolveElement(element: SeatItem): ElementStyle = when (element) {
        is SeatItem.Facility -> resolveFacilityIcon(element)
        is SeatItem.Seat -> resolveSeat(element)
    }

    private fun resolveFacilityIcon(facility: SeatItem.Facility): ElementStyle {
        return ElementStyle(
            when (facility.facilityType) {
                SeatMapItemType.LAVATORY -> SeatSizePicker.chooseBySize(
                    facility.isLargeLayout,
                    CabinFeatureIcons.toiletDefaultIcon,
                    CabinFeatureIcons.toiletDefaultLargeIcon
                )
                SeatMapItemType.GALLEY -> SeatSizePicker.chooseBySize(
                    facility.isLargeLayout,
                    CabinFeatureIcons.galleyDefaultIcon,
                    CabinFeatureIcons.galleyDefaultLargeIcon
                )
                // The flag passed is the negation of isExitLeft, not a layout size. The two exit
                // icons are chosen by side through the same two-way picker.
                SeatMapItemType.EXIT -> SeatSizePicker.chooseBySize(
                    !facility.isExitLeft,
                    CabinFeatureIcons.cabinExitLeftIcon,
                    CabinFeatureIcons.cabinExitRightIcon
                )
                else -> 0
            }
        )
    }

    /**
     * Visual state precedence: a selected seat shows as selected even when its status is
     * UNAVAILABLE. Only an unselected seat can show as unavailable.
     */
    private fun resolveSeat(seat: SeatItem.Seat): ElementStyle {
        val state = when {
            seat.isSelected -> SeatVisualState.SELECTED
            seat.status == Availability.UNAVAILABLE -> SeatVisualState.UNAVAILABLE
            else -> SeatVisualState.DEFAULT
        }
        // Infant status comes from the feature list, not from seatLegendType. The INFANT legend
        // type and this flag are checked separately below.
        val isInfant = seat.features.contains(SeatFeature.INFANT_SEAT)
        val resId = when (seat.cabinType) {
            CabinType.ECONOMY -> resolveStandardSize(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout
            )
            CabinType.PREMIUM_ECONOMY -> resolveBedSize(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout
            )
            CabinType.BUSINESS -> resolveSeatResource(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout,
                isInfantSeat = isInfant,
                seatDirectionType = seat.seatDirectionType,
                isNoBedSeat = seat.isNoBedLayout
            )
            // In FIRST, only a cosmetic layout that is not large uses the shared bed and seat
            // drawables. Every other FIRST seat, including a large cosmetic one, goes to the
            // per-direction first-class bed icons.
            CabinType.FIRST -> if (seat.isCosmeticLayout && !seat.isLargeLayout) {
                resolveSeatResource(
                    seatLegendType = seat.seatLegendType,
                    visualState = state,
                    isLargeLayout = seat.isLargeLayout,
                    isInfantSeat = isInfant,
                    seatDirectionType = seat.seatDirectionType,
                    isNoBedSeat = false
                )
            } else {
                // isLargeLayout is not passed here. The size variant for first class is chosen by
                // isCosmeticLayout instead, inside pickVariant.
                resolveFirstClassSize(
                    bedArrangement = seat.seatDirectionType,
                    visualState = state,
                    isInfantSeat = isInfant,
                    seatLegendType = seat.seatLegendType,
                    isCosmeticLayout = seat.isCosmeticLayout
                )
            }
            else -> SeatSizePicker.chooseBySize(
                seat.isLargeLayout,
                EconomySeatIcons.bulkHeadDefaultIcon,
                EconomySeatIcons.bulkHeadDefaultLargeIcon
            )
        }
        return ElementStyle(imageResId = resId)
    }

    /**
     * Builds the icon for all three states, then returns the one matching visualState. The result
     * is the same as building only the one requested.
     */
    private fun resolveFirstClassSize(
        bedArrangement: SeatDirectionType,
        visualState: SeatVisualState,
        isInfantSeat: Boolean,
        seatLegendType: SeatType,
        isCosmeticLayout: Boolean,
    ): Int {
        val firstClassResolverDefault = resolveBedArrangementSize(
            isCosmeticLayout,
            seatLegendType == SeatType.REGULAR_SPECIAL,
            isInfantSeat,
            bedArrangement,
            SeatVisualState.DEFAULT
        )
        val firstClassResolverSelected = resolveBedArrangementSize(
            isCosmeticLayout,
            seatLegendType == SeatType.REGULAR_SPECIAL,
            isInfantSeat,
            bedArrangement,
            SeatVisualState.SELECTED
        )

        val firstClassResolverUnavailable = resolveBedArrangementSize(
            isCosmeticLayout,
            seatLegendType == SeatType.REGULAR_SPECIAL,
            isInfantSeat,
            bedArrangement,
            SeatVisualState.UNAVAILABLE
        )
        return when (visualState) {
            SeatVisualState.DEFAULT -> firstClassResolverDefault
            SeatVisualState.SELECTED -> firstClassResolverSelected
            SeatVisualState.UNAVAILABLE -> firstClassResolverUnavailable
        }
    }

    private fun resolveStandardSize(
        seatLegendType: SeatType,
        visualState: SeatVisualState,
        isLargeLayout: Boolean,
    ): Int = pickSize(visualState, standardResources(seatLegendType), largeResources(seatLegendType), isLargeLayout)

    /**
     * Each of the six directions has four sets (regular, special, infant, infant special). Each
     * set has three states, and each state has a standard and a cosmetic icon, so there are 24 ids
     * per direction. A null or unlisted direction returns bedEmptyDefault regardless of state or
     * flags.
     */
    private fun resolveBedArrangementSize(
        isCosmeticLayout: Boolean,
        isRegularSpecialSeat: Boolean,
        isInfantSeat: Boolean,
        bedArrangement: SeatDirectionType,
        state: SeatVisualState,
    ): Int {
        return when (bedArrangement) {
            // The leftTop, left and leftLast cases, and the right cases, differ only in the
            // Front/Middle/End icon family. Keep all four sets in step when adding an icon to one
            // direction.
            SeatDirectionType.leftTop -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontLeftDefault, FirstClassBedIcons.cosBedFrontLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontLeftDefaultSelected,
                            FirstClassBedIcons.cosBedFrontLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontLeftUnavailable, FirstClassBedIcons.cosBedFrontLeftUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontLeftDefault,
                            FirstClassBedIcons.cosSpecialBedFrontLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedFrontLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedFrontLeftUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontLeftDefault,
                            FirstClassBedIcons.cosBedInfantFrontLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontLeftDefaultSelected,
                            FirstClassBedIcons.cosBedInfantFrontLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontLeftUnavailable,
                            FirstClassBedIcons.cosBedInfantFrontLeftUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontLeftDefault,
                            FirstClassBedIcons.cosSpecialBedInfantFrontLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantFrontLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantFrontLeftUnavailable,
                        ),
                    ),
                ),
                state,
            )
            SeatDirectionType.left -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleLeftDefault, FirstClassBedIcons.cosBedMiddleLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleLeftDefaultSelected,
                            FirstClassBedIcons.cosBedMiddleLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleLeftUnavailable,
                            FirstClassBedIcons.cosBedMiddleLeftUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleLeftDefault,
                            FirstClassBedIcons.cosSpecialBedMiddleLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedMiddleLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedMiddleLeftUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleLeftDefault,
                            FirstClassBedIcons.cosBedInfantMiddleLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleLeftDefaultSelected,
                            FirstClassBedIcons.cosBedInfantMiddleLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleLeftUnavailable,
                            FirstClassBedIcons.cosBedInfantMiddleLeftUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleLeftDefault,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleLeftUnavailable,
                        ),
                    ),
                ),
                state,
            )
            SeatDirectionType.leftLast -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndLeftDefault, FirstClassBedIcons.cosBedEndLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndLeftDefaultSelected,
                            FirstClassBedIcons.cosBedEndLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndLeftUnavailable, FirstClassBedIcons.cosBedEndLeftUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndLeftDefault,
                            FirstClassBedIcons.cosSpecialBedEndLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedEndLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedEndLeftUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndLeftDefault,
                            FirstClassBedIcons.cosBedInfantEndLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndLeftDefaultSelected,
                            FirstClassBedIcons.cosBedInfantEndLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndLeftUnavailable,
                            FirstClassBedIcons.cosBedInfantEndLeftUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndLeftDefault,
                            FirstClassBedIcons.cosSpecialBedInfantEndLeftDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndLeftDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantEndLeftDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndLeftUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantEndLeftUnavailable,
                        ),
                    ),
                ),
                state,
            )
            SeatDirectionType.rightTop -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontRightDefault, FirstClassBedIcons.cosBedFrontRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontRightDefaultSelected,
                            FirstClassBedIcons.cosBedFrontRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedFrontRightUnavailable, FirstClassBedIcons.cosBedFrontRightUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontRightDefault,
                            FirstClassBedIcons.cosSpecialBedFrontRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedFrontRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedFrontRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedFrontRightUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontRightDefault,
                            FirstClassBedIcons.cosBedInfantFrontRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontRightDefaultSelected,
                            FirstClassBedIcons.cosBedInfantFrontRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantFrontRightUnavailable,
                            FirstClassBedIcons.cosBedInfantFrontRightUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontRightDefault,
                            FirstClassBedIcons.cosSpecialBedInfantFrontRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantFrontRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantFrontRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantFrontRightUnavailable,
                        ),
                    ),
                ),
                state,
            )
            SeatDirectionType.right -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleRightDefault, FirstClassBedIcons.cosBedMiddleRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleRightDefaultSelected,
                            FirstClassBedIcons.cosBedMiddleRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedMiddleRightUnavailable,
                            FirstClassBedIcons.cosBedMiddleRightUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleRightDefault,
                            FirstClassBedIcons.cosSpecialBedMiddleRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedMiddleRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedMiddleRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedMiddleRightUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleRightDefault,
                            FirstClassBedIcons.cosBedInfantMiddleRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleRightDefaultSelected,
                            FirstClassBedIcons.cosBedInfantMiddleRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantMiddleRightUnavailable,
                            FirstClassBedIcons.cosBedInfantMiddleRightUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleRightDefault,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantMiddleRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantMiddleRightUnavailable,
                        ),
                    ),
                ),
                state,
            )
            SeatDirectionType.rightLast -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndRightDefault, FirstClassBedIcons.cosBedEndRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndRightDefaultSelected,
                            FirstClassBedIcons.cosBedEndRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedEndRightUnavailable, FirstClassBedIcons.cosBedEndRightUnavailable,
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndRightDefault,
                            FirstClassBedIcons.cosSpecialBedEndRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedEndRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedEndRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedEndRightUnavailable,
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndRightDefault,
                            FirstClassBedIcons.cosBedInfantEndRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndRightDefaultSelected,
                            FirstClassBedIcons.cosBedInfantEndRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.bedInfantEndRightUnavailable,
                            FirstClassBedIcons.cosBedInfantEndRightUnavailable,
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndRightDefault,
                            FirstClassBedIcons.cosSpecialBedInfantEndRightDefault,
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndRightDefaultSelected,
                            FirstClassBedIcons.cosSpecialBedInfantEndRightDefaultSelected,
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.specialBedInfantEndRightUnavailable,
                            FirstClassBedIcons.cosSpecialBedInfantEndRightUnavailable,
                        ),
                    ),
                ),
                state,
            )
            else -> FirstClassBedIcons.bedEmptyDefault
        }
    }

    /**
     * The exhaustive when lists every SeatType, so adding a SeatType value breaks compilation here
     * until a mapping is given. The same applies to largeResources.
     */
    private fun standardResources(seatLegendType: SeatType): SeatResources = when (seatLegendType) {
        SeatType.REGULAR -> SeatResources(
            EconomySeatIcons.regularDefaultIcon,
            EconomySeatIcons.regularDefaultSelectedIcon,
            EconomySeatIcons.regularUnavailableIcon,
        )
        SeatType.REGULAR_SPECIAL -> SeatResources(
            EconomySeatIcons.regularSpecialDefaultIcon,
            EconomySeatIcons.regularSpecialDefaultSelectedIcon,
            EconomySeatIcons.regularSpecialUnavailableIcon,
        )
        SeatType.PREFERRED -> SeatResources(
            EconomySeatIcons.preferredDefaultIcon,
            EconomySeatIcons.preferredDefaultSelectedIcon,
            EconomySeatIcons.preferredUnavailableIcon,
        )
        SeatType.PREFERRED_SPECIAL -> SeatResources(
            EconomySeatIcons.preferredSpecialDefaultIcon,
            EconomySeatIcons.preferredSpecialDefaultSelectedIcon,
            EconomySeatIcons.preferredSpecialUnavailableIcon,
        )
        SeatType.EXL -> SeatResources(
            EconomySeatIcons.exlDefaultIcon,
            EconomySeatIcons.exlDefaultSelectedIcon,
            EconomySeatIcons.exlUnavailableIcon,
        )
        SeatType.EXL_SPECIAL -> SeatResources(
            EconomySeatIcons.exlSpecialDefaultIcon,
            EconomySeatIcons.exlSpecialDefaultSelectedIcon,
            EconomySeatIcons.exlSpecialUnavailableIcon,
        )
        SeatType.INFANT -> SeatResources(
            EconomySeatIcons.infantDefaultIcon,
            EconomySeatIcons.infantDefaultSelectedIcon,
            EconomySeatIcons.infantUnavailableIcon,
        )
        SeatType.INFANT_PREFERRED -> SeatResources(
            EconomySeatIcons.infantPreferredDefaultIcon,
            EconomySeatIcons.infantPreferredDefaultSelectedIcon,
            EconomySeatIcons.infantPreferredUnavailableIcon,
        )
    }

    /**
     * Premium economy uses its own icon family, reached through pickSize like economy.
     */
    private fun resolveBedSize(
        seatLegendType: SeatType,
        visualState: SeatVisualState,
        isLargeLayout: Boolean,
    ): Int = pickSize(
        visualState,
        standardBedResources(seatLegendType),
        largeBedResources(seatLegendType),
        isLargeLayout,
    )

    /**
     * Only REGULAR, REGULAR_SPECIAL and INFANT have distinct premium economy icons. PREFERRED,
     * EXL, INFANT_PREFERRED and their special forms all show as regular.
     */
    private fun standardBedResources(seatLegendType: SeatType): SeatResources = when (seatLegendType) {
        SeatType.REGULAR -> SeatResources(
            PremiumEconomySeatIcons.regularDefaultIcon,
            PremiumEconomySeatIcons.regularDefaultSelectedIcon,
            PremiumEconomySeatIcons.regularUnavailableIcon,
        )
        SeatType.REGULAR_SPECIAL -> SeatResources(
            PremiumEconomySeatIcons.regularSpecialDefaultIcon,
            PremiumEconomySeatIcons.regularSpecialDefaultSelectedIcon,
            PremiumEconomySeatIcons.regularSpecialUnavailableIcon,
        )
        SeatType.INFANT -> SeatResources(
            PremiumEconomySeatIcons.infantDefaultIcon,
            PremiumEconomySeatIcons.infantDefaultSelectedIcon,
            PremiumEconomySeatIcons.infantUnavailableIcon,
        )
        else -> SeatResources(
            PremiumEconomySeatIcons.regularDefaultIcon,
            PremiumEconomySeatIcons.regularDefaultSelectedIcon,
            PremiumEconomySeatIcons.regularUnavailableIcon,
        )
    }


    /**
     * Large counterpart of standardResources, and it must cover the same SeatType values. This one
     * is public, unlike its standard twin.
     */
    fun largeResources(seatLegendType: SeatType): SeatResources = when (seatLegendType) {
        SeatType.REGULAR -> SeatResources(
            EconomySeatIcons.regularDefaultLargeIcon,
            EconomySeatIcons.regularDefaultSelectedLargeIcon,
            EconomySeatIcons.regularUnavailableLargeIcon,
        )
        SeatType.REGULAR_SPECIAL -> SeatResources(
            EconomySeatIcons.regularSpecialDefaultLargeIcon,
            EconomySeatIcons.regularSpecialDefaultSelectedLargeIcon,
            EconomySeatIcons.regularSpecialUnavailableLargeIcon,
        )
        SeatType.PREFERRED -> SeatResources(
            EconomySeatIcons.preferredDefaultLargeIcon,
            EconomySeatIcons.preferredDefaultSelectedLargeIcon,
            EconomySeatIcons.preferredUnavailableLargeIcon,
        )
        SeatType.PREFERRED_SPECIAL -> SeatResources(
            EconomySeatIcons.preferredSpecialDefaultLargeIcon,
            EconomySeatIcons.preferredSpecialDefaultSelectedLargeIcon,
            EconomySeatIcons.preferredSpecialUnavailableLargeIcon,
        )
        SeatType.EXL -> SeatResources(
            EconomySeatIcons.exlDefaultLargeIcon,
            EconomySeatIcons.exlDefaultSelectedLargeIcon,
            EconomySeatIcons.exlUnavailableLargeIcon,
        )
        SeatType.EXL_SPECIAL -> SeatResources(
            EconomySeatIcons.exlSpecialDefaultLargeIcon,
            EconomySeatIcons.exlSpecialDefaultSelectedLargeIcon,
            EconomySeatIcons.exlSpecialUnavailableLargeIcon,
        )
        SeatType.INFANT -> SeatResources(
            EconomySeatIcons.infantDefaultLargeIcon,
            EconomySeatIcons.infantDefaultSelectedLargeIcon,
            EconomySeatIcons.infantUnavailableLargeIcon,
        )
        SeatType.INFANT_PREFERRED -> SeatResources(
            EconomySeatIcons.infantPreferredDefaultLargeIcon,
            EconomySeatIcons.infantPreferredDefaultSelectedLargeIcon,
            EconomySeatIcons.infantPreferredUnavailableLargeIcon,
        )
    }

    /**
     * Same fallback rule as standardBedResources: unlisted types use the regular large icons.
     */
    private fun largeBedResources(seatLegendType: SeatType): SeatResources = when (seatLegendType) {
        SeatType.REGULAR -> SeatResources(
            PremiumEconomySeatIcons.regularDefaultLargeIcon,
            PremiumEconomySeatIcons.regularDefaultSelectedLargeIcon,
            PremiumEconomySeatIcons.regularUnavailableLargeIcon,
        )
        SeatType.REGULAR_SPECIAL -> SeatResources(
            PremiumEconomySeatIcons.regularSpecialDefaultLargeIcon,
            PremiumEconomySeatIcons.regularSpecialDefaultSelectedLargeIcon,
            PremiumEconomySeatIcons.regularSpecialUnavailableLargeIcon,
        )
        SeatType.INFANT -> SeatResources(
            PremiumEconomySeatIcons.infantDefaultLargeIcon,
            PremiumEconomySeatIcons.infantDefaultSelectedLargeIcon,
            PremiumEconomySeatIcons.infantUnavailableLargeIcon,
        )
        else -> SeatResources(
            PremiumEconomySeatIcons.regularDefaultLargeIcon,
            PremiumEconomySeatIcons.regularDefaultSelectedLargeIcon,
            PremiumEconomySeatIcons.regularUnavailableLargeIcon,
        )
    }

    /**
     * Selects the state's id from the standard and large sets, using the layout size flag.
     */
    private fun pickSize(
        visualState: SeatVisualState,
        standardResources: SeatResources,
        largeResources: SeatResources,
        isLargeLayout: Boolean,
    ): Int {
        return when (visualState) {
            SeatVisualState.DEFAULT -> SeatSizePicker.chooseBySize(
                isLargeLayout,
                standardResources.defaultRes,
                largeResources.defaultRes,
            )
            SeatVisualState.SELECTED -> SeatSizePicker.chooseBySize(
                isLargeLayout,
                standardResources.selectedRes,
                largeResources.selectedRes,
            )
            SeatVisualState.UNAVAILABLE -> SeatSizePicker.chooseBySize(
                isLargeLayout,
                standardResources.unavailableRes,
                largeResources.unavailableRes,
            )
        }
    }

    // Seats without a bed use the plain seat icons; all others pick a bed icon by seat direction.
    private fun resolveSeatResource(
        seatLegendType: SeatType,
        visualState: SeatVisualState,
        isLargeLayout: Boolean,
        isInfantSeat: Boolean,
        seatDirectionType: SeatDirectionType?,
        isNoBedSeat: Boolean,
    ): Int {
        // Size variants are resolved once up front. They are used only on the no-bed path; the bed
        // path ignores isLargeLayout.
        val regularDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularDefault,
            CabinSeatDrawables.regularDefaultLarge,
        )
        val regularSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularDefaultSelected,
            CabinSeatDrawables.regularDefaultSelectedLarge,
        )
        val regularUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularUnavailable,
            CabinSeatDrawables.regularUnavailableLarge,
        )
        val regularSpecialDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularSpecialDefault,
            CabinSeatDrawables.regularSpecialDefaultLarge,
        )
        val regularSpecialSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularSpecialDefaultSelected,
            CabinSeatDrawables.regularSpecialDefaultSelectedLarge,
        )
        val regularSpecialUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.regularSpecialUnavailable,
            CabinSeatDrawables.regularSpecialUnavailableLarge,
        )
        val infantDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.infantDefault,
            CabinSeatDrawables.infantDefaultLarge,
        )
        val infantSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.infantDefaultSelected,
            CabinSeatDrawables.infantDefaultSelectedLarge,
        )
        val infantUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.infantUnavailable,
            CabinSeatDrawables.infantUnavailableLarge,
        )
        // Without a bed, only REGULAR_SPECIAL and INFANT legend types get their own icon. All
        // others show the regular icon. Here infant follows the legend type, not the isInfantSeat
        // feature flag.
        val businessResolverDefault = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialDefault
                SeatType.INFANT -> infantDefault
                else -> regularDefault
            }
        } else {
            // The 49 ids must stay in exactly the order of pickBedResource's parameters. They are
            // positional Ints, so a swap still compiles but shows the wrong icon.
            pickBedResource(
                CabinSeatDrawables.bedLeftDefault,
                CabinSeatDrawables.bedLeftDefaultSelected,
                CabinSeatDrawables.bedLeftUnavailable,
                CabinSeatDrawables.bedLeftSpecialDefault,
                CabinSeatDrawables.bedLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftDefault,
                CabinSeatDrawables.bedInfantLeftSelected,
                CabinSeatDrawables.bedInfantLeftUnavailable,
                CabinSeatDrawables.bedInfantLeftSpecialDefault,
                CabinSeatDrawables.bedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.bedRightDefault,
                CabinSeatDrawables.bedRightDefaultSelected,
                CabinSeatDrawables.bedRightUnavailable,
                CabinSeatDrawables.bedRightSpecialDefault,
                CabinSeatDrawables.bedRightSpecialDefaultSelected,
                CabinSeatDrawables.bedRightSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightDefault,
                CabinSeatDrawables.bedInfantRightSelected,
                CabinSeatDrawables.bedInfantRightUnavailable,
                CabinSeatDrawables.bedInfantRightSpecialDefault,
                CabinSeatDrawables.bedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightSpecialUnavailable,
                CabinSeatDrawables.bedLeftBottomDefault,
                CabinSeatDrawables.bedLeftBottomSelected,
                CabinSeatDrawables.bedLeftBottomUnavailable,
                CabinSeatDrawables.bedLeftBottomSpecialDefault,
                CabinSeatDrawables.bedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomDefault,
                CabinSeatDrawables.bedInfantLeftBottomSelected,
                CabinSeatDrawables.bedInfantLeftBottomUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedRightBottomDefault,
                CabinSeatDrawables.bedRightBottomSelected,
                CabinSeatDrawables.bedRightBottomUnavailable,
                CabinSeatDrawables.bedRightBottomSpecialDefault,
                CabinSeatDrawables.bedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightBottomDefault,
                CabinSeatDrawables.bedInfantRightBottomSelected,
                CabinSeatDrawables.bedInfantRightBottomUnavailable,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedEmptyDefault,
                SeatVisualState.DEFAULT,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        val businessResolverSelected = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialSelected
                SeatType.INFANT -> infantSelected
                else -> regularSelected
            }
        } else {
            pickBedResource(
                CabinSeatDrawables.bedLeftDefault,
                CabinSeatDrawables.bedLeftDefaultSelected,
                CabinSeatDrawables.bedLeftUnavailable,
                CabinSeatDrawables.bedLeftSpecialDefault,
                CabinSeatDrawables.bedLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftDefault,
                CabinSeatDrawables.bedInfantLeftSelected,
                CabinSeatDrawables.bedInfantLeftUnavailable,
                CabinSeatDrawables.bedInfantLeftSpecialDefault,
                CabinSeatDrawables.bedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.bedRightDefault,
                CabinSeatDrawables.bedRightDefaultSelected,
                CabinSeatDrawables.bedRightUnavailable,
                CabinSeatDrawables.bedRightSpecialDefault,
                CabinSeatDrawables.bedRightSpecialDefaultSelected,
                CabinSeatDrawables.bedRightSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightDefault,
                CabinSeatDrawables.bedInfantRightSelected,
                CabinSeatDrawables.bedInfantRightUnavailable,
                CabinSeatDrawables.bedInfantRightSpecialDefault,
                CabinSeatDrawables.bedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightSpecialUnavailable,
                CabinSeatDrawables.bedLeftBottomDefault,
                CabinSeatDrawables.bedLeftBottomSelected,
                CabinSeatDrawables.bedLeftBottomUnavailable,
                CabinSeatDrawables.bedLeftBottomSpecialDefault,
                CabinSeatDrawables.bedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomDefault,
                CabinSeatDrawables.bedInfantLeftBottomSelected,
                CabinSeatDrawables.bedInfantLeftBottomUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedRightBottomDefault,
                CabinSeatDrawables.bedRightBottomSelected,
                CabinSeatDrawables.bedRightBottomUnavailable,
                CabinSeatDrawables.bedRightBottomSpecialDefault,
                CabinSeatDrawables.bedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightBottomDefault,
                CabinSeatDrawables.bedInfantRightBottomSelected,
                CabinSeatDrawables.bedInfantRightBottomUnavailable,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedEmptyDefault,
                SeatVisualState.SELECTED,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        val businessResolverUnavailable = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialUnavailable
                SeatType.INFANT -> infantUnavailable
                else -> regularUnavailable
            }
        } else {
            pickBedResource(
                CabinSeatDrawables.bedLeftDefault,
                CabinSeatDrawables.bedLeftDefaultSelected,
                CabinSeatDrawables.bedLeftUnavailable,
                CabinSeatDrawables.bedLeftSpecialDefault,
                CabinSeatDrawables.bedLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftDefault,
                CabinSeatDrawables.bedInfantLeftSelected,
                CabinSeatDrawables.bedInfantLeftUnavailable,
                CabinSeatDrawables.bedInfantLeftSpecialDefault,
                CabinSeatDrawables.bedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.bedRightDefault,
                CabinSeatDrawables.bedRightDefaultSelected,
                CabinSeatDrawables.bedRightUnavailable,
                CabinSeatDrawables.bedRightSpecialDefault,
                CabinSeatDrawables.bedRightSpecialDefaultSelected,
                CabinSeatDrawables.bedRightSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightDefault,
                CabinSeatDrawables.bedInfantRightSelected,
                CabinSeatDrawables.bedInfantRightUnavailable,
                CabinSeatDrawables.bedInfantRightSpecialDefault,
                CabinSeatDrawables.bedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightSpecialUnavailable,
                CabinSeatDrawables.bedLeftBottomDefault,
                CabinSeatDrawables.bedLeftBottomSelected,
                CabinSeatDrawables.bedLeftBottomUnavailable,
                CabinSeatDrawables.bedLeftBottomSpecialDefault,
                CabinSeatDrawables.bedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomDefault,
                CabinSeatDrawables.bedInfantLeftBottomSelected,
                CabinSeatDrawables.bedInfantLeftBottomUnavailable,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.bedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.bedRightBottomDefault,
                CabinSeatDrawables.bedRightBottomSelected,
                CabinSeatDrawables.bedRightBottomUnavailable,
                CabinSeatDrawables.bedRightBottomSpecialDefault,
                CabinSeatDrawables.bedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedInfantRightBottomDefault,
                CabinSeatDrawables.bedInfantRightBottomSelected,
                CabinSeatDrawables.bedInfantRightBottomUnavailable,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.bedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.bedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.bedEmptyDefault,
                SeatVisualState.UNAVAILABLE,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        // All three states are computed before one is chosen, so each call does three bed lookups.
        return when (visualState) {
            SeatVisualState.DEFAULT -> businessResolverDefault
            SeatVisualState.SELECTED -> businessResolverSelected
            SeatVisualState.UNAVAILABLE -> businessResolverUnavailable
        }

    }

    /**
     * Set precedence: infant plus special beats infant alone, which beats special alone. For
     * example, an infant seat of type REGULAR_SPECIAL uses infantSpecialSet. The cosmetic flag
     * then picks the cosmetic icon over the standard one through the size picker.
     */
    private fun pickVariant(
        isCosmeticLayout: Boolean,
        isInfantSeat: Boolean,
        isRegularSpecialSeat: Boolean,
        resources: FirstSeatResources,
        state: SeatVisualState,
    ): Int {
        val resourceSet = when {
            (isInfantSeat && isRegularSpecialSeat) -> resources.infantSpecialSet
            isInfantSeat -> resources.infantSet
            isRegularSpecialSeat -> resources.specialSet
            else -> resources.regularSet
        }
        val variantResources = when (state) {
            SeatVisualState.DEFAULT -> resourceSet.defaultIcon
            SeatVisualState.SELECTED -> resourceSet.selectedIcon
            SeatVisualState.UNAVAILABLE -> resourceSet.unavailableIcon
        }
        return SeatSizePicker.chooseBySize(
            isCosmeticLayout,
            variantResources.standard,
            variantResources.cosmetic,
        )
    }

    private enum class SeatVisualState {
        DEFAULT,
        SELECTED,
        UNAVAILABLE,
    }

    /**
     * Same precedence as pickVariant, but over SeatResources without a cosmetic variant.
     */
    private fun pickResource(
        isInfantSeat: Boolean,
        isRegularSpecial: Boolean,
        regular: SeatResources,
        regularSpecial: SeatResources,
        infant: SeatResources,
        infantSpecial: SeatResources,
        visualState: SeatVisualState
    ): Int {

        val resourceSet = when {
            (isInfantSeat && isRegularSpecial) -> infantSpecial
            isInfantSeat -> infant
            isRegularSpecial -> regularSpecial
            else -> regular
        }
        return visualState.pickByState(resourceSet)
    }

    private fun SeatVisualState.pickByState(
        resources: SeatResources
    ): Int {
        return when (this) {
            SeatVisualState.DEFAULT -> resources.defaultRes
            SeatVisualState.SELECTED -> resources.selectedRes
            SeatVisualState.UNAVAILABLE -> resources.unavailableRes
        }
    }

    /**
     * Parameters come in groups of three (default, selected, unavailable). The groups are ordered
     * left, right, left-last, right-last, each as regular, special, infant, infant special, then
     * the no-bed id.
     */
    private fun pickBedResource(
        leftReg: Int,
        leftRegSelected: Int,
        leftRegUnavailable: Int,

        leftSpReg: Int,
        leftSpRegSelected: Int,
        leftSpRegUnavailable: Int,

        leftInfReg: Int,
        leftInfRegSelected: Int,
        leftInfRegUnavailable: Int,

        leftInfSpReg: Int,
        leftInfSpRegSelected: Int,
        leftInfSpRegUnavailable: Int,

        rightReg: Int,
        rightRegSelected: Int,
        rightRegUnavailable: Int,

        rightSpReg: Int,
        rightSpRegSelected: Int,
        rightSpRegUnavailable: Int,

        rightInfReg: Int,
        rightInfRegSelected: Int,
        rightInfRegUnavailable: Int,

        rightInfSpReg: Int,
        rightInfSpRegSelected: Int,
        rightInfSpRegUnavailable: Int,

        leftReglast: Int,
        leftReglastSelected: Int,
        leftReglastUnavailable: Int,

        leftSpReglast: Int,
        leftSpReglastSelected: Int,
        leftSpReglastUnavailable: Int,

        leftInfReglast: Int,
        leftInfReglastSelected: Int,
        leftInfReglastUnavailable: Int,

        leftInfSpReglast: Int,
        leftInfSpReglastSelected: Int,
        leftInfSpReglastUnavailable: Int,

        rightReglast: Int,
        rightReglastSelected: Int,
        rightReglastUnavailable: Int,

        rightSpReglast: Int,
        rightSpReglastSelected: Int,
        rightSpReglastUnavailable: Int,

        rightInfReglast: Int,
        rightInfReglastSelected: Int,
        rightInfReglastUnavailable: Int,

        rightInfSpReglast: Int,
        rightInfSpReglastSelected: Int,
        rightInfSpReglastUnavailable: Int,

        noBed: Int,
        state: SeatVisualState,
        seatRegSpecial: Boolean,
        seatInfant: Boolean,
        seatDirectionType: SeatDirectionType?,

        ): Int {
        var bedResource = 0
        when (seatDirectionType) {
            // leftTop and left share the same icons, and so do rightTop and right. Only the
            // last-row directions have separate icons.
            SeatDirectionType.leftTop, SeatDirectionType.left -> bedResource = pickResource(
                seatInfant, seatRegSpecial,
                SeatResources(leftReg, leftRegSelected, leftRegUnavailable),
                SeatResources(leftSpReg, leftSpRegSelected, leftSpRegUnavailable),
                SeatResources(leftInfReg, leftInfRegSelected, leftInfRegUnavailable),
                SeatResources(leftInfSpReg, leftInfSpRegSelected, leftInfSpRegUnavailable),
                state
            )
            SeatDirectionType.rightTop, SeatDirectionType.right -> bedResource = pickResource(
                seatInfant, seatRegSpecial,
                SeatResources(rightReg, rightRegSelected, rightRegUnavailable),
                SeatResources(rightSpReg, rightSpRegSelected, rightSpRegUnavailable),
                SeatResources(rightInfReg, rightInfRegSelected, rightInfRegUnavailable),
                SeatResources(rightInfSpReg, rightInfSpRegSelected, rightInfSpRegUnavailable),
                state
            )
            SeatDirectionType.leftLast -> bedResource = pickResource(
                seatInfant, seatRegSpecial,
                SeatResources(leftReglast, leftReglastSelected, leftReglastUnavailable),
                SeatResources(leftSpReglast, leftSpReglastSelected, leftSpReglastUnavailable),
                SeatResources(leftInfReglast, leftInfReglastSelected, leftInfReglastUnavailable),
                SeatResources(leftInfSpReglast, leftInfSpReglastSelected, leftInfSpReglastUnavailable),
                state
            )
            SeatDirectionType.rightLast -> bedResource = pickResource(
                seatInfant, seatRegSpecial,
                SeatResources(rightReglast, rightReglastSelected, rightReglastUnavailable),
                SeatResources(rightSpReglast, rightSpReglastSelected, rightSpReglastUnavailable),
                SeatResources(rightInfReglast, rightInfReglastSelected, rightInfReglastUnavailable),
                SeatResources(rightInfSpReglast, rightInfSpReglastSelected, rightInfSpReglastUnavailable),
                state
            )
            else -> bedResource = noBed
        }
        return bedResource
    }
}
