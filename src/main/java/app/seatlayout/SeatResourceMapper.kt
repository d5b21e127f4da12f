/*
 * Turns each seat-map element into an ElementStyle that carries one Int image id. resolveElement
 * splits facilities from seats. Facilities are matched by facility type. Seats first reduce
 * selection and availability to one of three SeatVisualState values, then go by cabin type to one
 * of four paths. Economy and premium economy read per-SeatType three-state tables through
 * pickSize. Business seats, and first-class seats that are cosmetic but not large, go through
 * resolveSeatResource, which picks either plain seat icons or direction-based bed icons via
 * pickBedResource and pickResource. Other first-class seats go through resolveFirstClassSize,
 * which builds a per-direction FirstSeatResources for pickVariant to choose from. The object
 * declares no properties and builds its icon tables again on every call.
 */
package app.seatlayout

import app.cabin.CabinType
import app.seatmap2.SeatItem
import app.seatmap4.Availability
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatFeature
import app.seatmap4.SeatMapItemType
import app.seatmap4.SeatType

/**
 * Only resolveElement and largeResources are public. Every private helper below is reached from
 * resolveElement, so a change to a helper only affects callers inside this object.
 */
object SeatResourceMapper {

    /**
     * The when has no else and uses type checks, which Kotlin accepts only when SeatItem is sealed
     * with Facility and Seat as its cases. Adding another SeatItem subtype will stop compilation
     * here until a branch is added.
     */
    fun resolveElement(element: SeatItem): ElementStyle = when (element) {
        is SeatItem.Facility -> resolveFacilityIcon(element)
        is SeatItem.Seat -> resolveSeat(element)
    }

    /**
     * Picks a facility icon from facilityType alone. Seat state, cabin type and labels play no
     * part for facilities.
     */
    private fun resolveFacilityIcon(facility: SeatItem.Facility): ElementStyle {
        // ElementStyle is built positionally from the single Int that the when yields. Any
        // facility type other than LAVATORY, GALLEY or EXIT produces 0, so such items get no icon
        // id.
        return ElementStyle(
            when (facility.facilityType) {
                // SeatSizePicker.chooseBySize receives the layout flag first, then the standard
                // icon, then the large icon; the galley branch below uses the same argument order.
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
                // Exits use the direction flag instead of isLargeLayout, so exit icons never vary
                // with layout size. The flag is negated so the left icon sits in the slot the
                // standard icon uses elsewhere. With isExitLeft = true the call becomes
                // chooseBySize(false, left, right), and with isExitLeft = false it becomes
                // chooseBySize(true, left, right).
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
     * Builds the seat's ElementStyle in two stages. First it reduces the seat's flags to a visual
     * state and an infant flag. Then it sends those, plus the seat's layout flags, to the resolver
     * for its cabin type.
     */
    private fun resolveSeat(seat: SeatItem.Seat): ElementStyle {
        // The order of these conditions sets the precedence. A seat with isSelected = true and
        // status UNAVAILABLE is drawn as SELECTED, and only a seat that is not selected is checked
        // for UNAVAILABLE.
        val state = when {
            seat.isSelected -> SeatVisualState.SELECTED
            // Any availability other than UNAVAILABLE, including values this code does not name,
            // falls through to DEFAULT.
            seat.status == Availability.UNAVAILABLE -> SeatVisualState.UNAVAILABLE
            else -> SeatVisualState.DEFAULT
        }
        // Infant status here comes from the labels collection, not from seatLegendType. Only the
        // business and first-class paths use this flag. Economy and premium economy read infant
        // icons only when seatLegendType is INFANT or INFANT_PREFERRED.
        val isInfant = seat.labels.contains(SeatFeature.INFANT_SEAT)
        // This when has an else, so cabin types other than the four named ones get the bulkhead
        // icon, sized by isLargeLayout, whatever their seat type or state.
        val resId = when (seat.cabinType) {
            // Economy reads only seatLegendType, the visual state and layout size. The infant
            // label, seat direction and the cosmetic and no-bed flags are ignored here.
            CabinType.ECONOMY -> resolveStandardSize(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout
            )
            // Premium economy uses the same three inputs as economy but reads its tables from
            // standardBedResources and largeBedResources. Those tables fold most seat types into
            // the regular icons.
            CabinType.PREMIUM_ECONOMY -> resolveBedSize(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout
            )
            // Business passes the seat's own isNoBedLayout. When it is true, resolveSeatResource
            // returns plain seat icons; when it is false, it returns bed icons chosen by
            // seatDirectionType.
            CabinType.BUSINESS -> resolveSeatResource(
                seatLegendType = seat.seatLegendType,
                visualState = state,
                isLargeLayout = seat.isLargeLayout,
                isInfantSeat = isInfant,
                seatDirectionType = seat.seatDirectionType,
                isNoBedSeat = seat.isNoBedLayout
            )
            // First class has two routes. cosmetic = true with large = false goes to the business
            // resolver below. The other three combinations, cosmetic/large = true/true, false/true
            // and false/false, go to resolveFirstClassSize.
            CabinType.FIRST -> if (seat.isCosmeticLayout && !seat.isLargeLayout) {
                // isNoBedSeat is fixed to false, so these first-class seats always take the
                // direction-based bed path in resolveSeatResource and never the plain-seat icons,
                // whatever isNoBedLayout holds.
                resolveSeatResource(
                    seatLegendType = seat.seatLegendType,
                    visualState = state,
                    isLargeLayout = seat.isLargeLayout,
                    isInfantSeat = isInfant,
                    seatDirectionType = seat.seatDirectionType,
                    isNoBedSeat = false
                )
            } else {
                // isLargeLayout is not passed on. Inside pickVariant, isCosmeticLayout takes the
                // place of the size flag, so a large, cosmetic first-class seat gets the cosmetic
                // variant.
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
        // Only imageResId is set by name here; any other ElementStyle properties keep whatever
        // defaults ElementStyle declares.
        return ElementStyle(imageResId = resId)
    }

    /**
     * Resolves a first-class bed icon for one seat. Of all the SeatType values, only
     * REGULAR_SPECIAL counts as special. Types such as PREFERRED_SPECIAL or EXL_SPECIAL are
     * treated as regular, and infant status comes only from isInfantSeat.
     */
    private fun resolveFirstClassSize(
        bedArrangement: SeatDirectionType?,
        visualState: SeatVisualState,
        isInfantSeat: Boolean,
        seatLegendType: SeatType,
        isCosmeticLayout: Boolean,
    ): Int {
        // The three resolveBedArrangementSize calls below differ only in their last argument. All
        // three run before visualState is checked, so every icon getter for the seat's direction
        // is called on each first-class resolution.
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
        // Returns the one precomputed result that matches the seat's state. The when lists all
        // three states without an else, so a new SeatVisualState value will need a branch here.
        return when (visualState) {
            SeatVisualState.DEFAULT -> firstClassResolverDefault
            SeatVisualState.SELECTED -> firstClassResolverSelected
            SeatVisualState.UNAVAILABLE -> firstClassResolverUnavailable
        }
    }

    /**
     * Economy path. It builds both the standard and the large table for the seat type, and
     * pickSize then takes one entry for the given state and size.
     */
    private fun resolveStandardSize(
        seatLegendType: SeatType,
        visualState: SeatVisualState,
        isLargeLayout: Boolean,
    ): Int = pickSize(visualState, standardResources(seatLegendType), largeResources(seatLegendType), isLargeLayout)

    /**
     * Builds the full first-class icon table for one seat direction and lets pickVariant choose a
     * single id. Each table holds four seat sets (regular, special, infant, infant-special). Each
     * set has three states, and each state has a standard and a cosmetic icon, which gives 24 ids
     * per direction.
     */
    private fun resolveBedArrangementSize(
        isCosmeticLayout: Boolean,
        isRegularSpecialSeat: Boolean,
        isInfantSeat: Boolean,
        bedArrangement: SeatDirectionType?,
        state: SeatVisualState,
    ): Int {
        // Six directions get their own table. Any other direction, including null, returns
        // FirstClassBedIcons.getBedEmptyDefault(). That return ignores the state, infant, special
        // and cosmetic flags, so such a seat looks the same whether selected or unavailable.
        return when (bedArrangement) {
            // leftTop uses the FrontLeft icons. Each CosmeticSeatResources takes the standard
            // getter first and the Cos getter second, and pickVariant relies on that order when it
            // reads standard and cosmetic.
            SeatDirectionType.leftTop -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontLeftDefault(), FirstClassBedIcons.getCosBedFrontLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedFrontLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontLeftUnavailable(), FirstClassBedIcons.getCosBedFrontLeftUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedFrontLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedFrontLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedFrontLeftUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontLeftDefault(),
                            FirstClassBedIcons.getCosBedInfantFrontLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantFrontLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontLeftUnavailable(),
                            FirstClassBedIcons.getCosBedInfantFrontLeftUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontLeftUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            // left uses the MiddleLeft icons. The table has the same shape as the leftTop branch,
            // so slots must be kept in the same order when any branch is edited.
            SeatDirectionType.left -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleLeftDefault(), FirstClassBedIcons.getCosBedMiddleLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedMiddleLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleLeftUnavailable(),
                            FirstClassBedIcons.getCosBedMiddleLeftUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedMiddleLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedMiddleLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedMiddleLeftUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleLeftDefault(),
                            FirstClassBedIcons.getCosBedInfantMiddleLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantMiddleLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleLeftUnavailable(),
                            FirstClassBedIcons.getCosBedInfantMiddleLeftUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleLeftUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            // leftLast uses the EndLeft icons. For example, a selected infant seat that is not
            // special, with isCosmeticLayout = true, chooses between
            // getBedInfantEndLeftDefaultSelected and getCosBedInfantEndLeftDefaultSelected with
            // the flag set to true.
            SeatDirectionType.leftLast -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndLeftDefault(), FirstClassBedIcons.getCosBedEndLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedEndLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndLeftUnavailable(), FirstClassBedIcons.getCosBedEndLeftUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedEndLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedEndLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedEndLeftUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndLeftDefault(),
                            FirstClassBedIcons.getCosBedInfantEndLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndLeftDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantEndLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndLeftUnavailable(),
                            FirstClassBedIcons.getCosBedInfantEndLeftUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndLeftDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndLeftDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndLeftDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndLeftDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndLeftUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndLeftUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            // rightTop uses the FrontRight icons. It mirrors the leftTop table one slot for one
            // slot.
            SeatDirectionType.rightTop -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontRightDefault(), FirstClassBedIcons.getCosBedFrontRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedFrontRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedFrontRightUnavailable(), FirstClassBedIcons.getCosBedFrontRightUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedFrontRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedFrontRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedFrontRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedFrontRightUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontRightDefault(),
                            FirstClassBedIcons.getCosBedInfantFrontRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantFrontRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantFrontRightUnavailable(),
                            FirstClassBedIcons.getCosBedInfantFrontRightUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantFrontRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantFrontRightUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            // right uses the MiddleRight icons. It mirrors the left table.
            SeatDirectionType.right -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleRightDefault(), FirstClassBedIcons.getCosBedMiddleRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedMiddleRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedMiddleRightUnavailable(),
                            FirstClassBedIcons.getCosBedMiddleRightUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedMiddleRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedMiddleRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedMiddleRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedMiddleRightUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleRightDefault(),
                            FirstClassBedIcons.getCosBedInfantMiddleRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantMiddleRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantMiddleRightUnavailable(),
                            FirstClassBedIcons.getCosBedInfantMiddleRightUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantMiddleRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantMiddleRightUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            // rightLast uses the EndRight icons. It mirrors the leftLast table.
            SeatDirectionType.rightLast -> pickVariant(
                isCosmeticLayout,
                isInfantSeat,
                isRegularSpecialSeat,
                FirstSeatResources(
                    regularSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndRightDefault(), FirstClassBedIcons.getCosBedEndRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedEndRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedEndRightUnavailable(), FirstClassBedIcons.getCosBedEndRightUnavailable(),
                        ),
                    ),
                    specialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedEndRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedEndRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedEndRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedEndRightUnavailable(),
                        ),
                    ),
                    infantSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndRightDefault(),
                            FirstClassBedIcons.getCosBedInfantEndRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndRightDefaultSelected(),
                            FirstClassBedIcons.getCosBedInfantEndRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getBedInfantEndRightUnavailable(),
                            FirstClassBedIcons.getCosBedInfantEndRightUnavailable(),
                        ),
                    ),
                    infantSpecialSet = FirstSeatResourceSet(
                        defaultIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndRightDefault(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndRightDefault(),
                        ),
                        selectedIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndRightDefaultSelected(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndRightDefaultSelected(),
                        ),
                        unavailableIcon = CosmeticSeatResources(
                            FirstClassBedIcons.getSpecialBedInfantEndRightUnavailable(),
                            FirstClassBedIcons.getCosSpecialBedInfantEndRightUnavailable(),
                        ),
                    ),
                ),
                state,
            )
            else -> FirstClassBedIcons.getBedEmptyDefault()
        }
    }

    /**
     * Standard-size economy table. Each SeatResources holds default, selected and unavailable ids
     * in that order, which pickSize reads as defaultRes, selectedRes and unavailableRes. The when
     * has no else, so it covers every SeatType value, and a new SeatType will fail compilation
     * here and in largeResources.
     */
    private fun standardResources(seatLegendType: SeatType): SeatResources = when (seatLegendType) {
        SeatType.REGULAR -> SeatResources(
            EconomySeatIcons.regularDefaultIcon,
            EconomySeatIcons.regularDefaultSelectedIcon,
            EconomySeatIcons.regularUnavailableIcon,
        )
        // The special variant of the regular seat has its own icon triple here. Premium economy
        // has one too, but the business and first-class paths test only this type for the special
        // icons.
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
        // EXL and EXL_SPECIAL get dedicated icons only in the economy tables. The premium economy
        // tables send both types to the regular icons.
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
        // INFANT and INFANT_PREFERRED are infant seats by seat type. The infant label read in
        // resolveSeat plays no part in this table.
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
     * Premium economy path. It works like resolveStandardSize but draws on the
     * PremiumEconomySeatIcons tables.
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
     * Only REGULAR, REGULAR_SPECIAL and INFANT have their own premium economy icons. The else
     * sends PREFERRED, PREFERRED_SPECIAL, EXL, EXL_SPECIAL and INFANT_PREFERRED to the regular
     * icons. Because of that else, a new SeatType value compiles here without change.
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
        // A premium economy INFANT seat selected in a large layout gets chooseBySize(true,
        // infantDefaultSelectedIcon, infantDefaultSelectedLargeIcon) from pickSize.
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
     * Large-size counterpart of standardResources. It is public, unlike the other tables, and each
     * branch must stay on the same SeatType as its standard-size twin, because pickSize reads both
     * tables for the same seat.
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
     * Large-size counterpart of standardBedResources. It sends the same three types to dedicated
     * icons and everything else to the regular large icons, so the two sizes of a seat never fall
     * into different sets.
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
     * Shared by the economy and premium economy paths. The state decides which slot of each table
     * is read, and isLargeLayout decides between the standard and the large entry.
     */
    private fun pickSize(
        visualState: SeatVisualState,
        standardResources: SeatResources,
        largeResources: SeatResources,
        isLargeLayout: Boolean,
    ): Int {
        // Example: a DEFAULT economy PREFERRED seat in a standard layout results in
        // chooseBySize(false, preferredDefaultIcon, preferredDefaultLargeIcon).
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
        // These nine sized plain-seat icons are computed before isNoBedSeat is checked. They are
        // only used when the seat has no bed, and they are the only values in this method that
        // react to isLargeLayout.
        val regularDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularDefault,
            CabinSeatDrawables.RegularDefaultLarge,
        )
        val regularSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularDefaultSelected,
            CabinSeatDrawables.RegularDefaultSelectedLarge,
        )
        val regularUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularUnavailable,
            CabinSeatDrawables.RegularUnavailableLarge,
        )
        val regularSpecialDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularSpecialDefault,
            CabinSeatDrawables.RegularSpecialDefaultLarge,
        )
        val regularSpecialSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularSpecialDefaultSelected,
            CabinSeatDrawables.RegularSpecialDefaultSelectedLarge,
        )
        val regularSpecialUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.RegularSpecialUnavailable,
            CabinSeatDrawables.RegularSpecialUnavailableLarge,
        )
        val infantDefault = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.InfantDefault,
            CabinSeatDrawables.InfantDefaultLarge,
        )
        val infantSelected = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.InfantDefaultSelected,
            CabinSeatDrawables.InfantDefaultSelectedLarge,
        )
        val infantUnavailable = SeatSizePicker.chooseBySize(
            isLargeLayout,
            CabinSeatDrawables.InfantUnavailable,
            CabinSeatDrawables.InfantUnavailableLarge,
        )
        // In the no-bed path only seatLegendType matters: REGULAR_SPECIAL and INFANT get their own
        // icons and every other type gets the regular one. The isInfantSeat label flag is ignored
        // here, and INFANT_PREFERRED is shown as regular.
        val businessResolverDefault = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialDefault
                SeatType.INFANT -> infantDefault
                else -> regularDefault
            }
        } else {
            // The 49 drawables go to pickBedResource by position, and every one of them is an Int,
            // so swapping two of them still compiles but shows the wrong icon. The Bottom
            // drawables fill pickBedResource's last slots. This path ignores isLargeLayout.
            pickBedResource(
                CabinSeatDrawables.BedLeftDefault,
                CabinSeatDrawables.BedLeftDefaultSelected,
                CabinSeatDrawables.BedLeftUnavailable,
                CabinSeatDrawables.BedLeftSpecialDefault,
                CabinSeatDrawables.BedLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftDefault,
                CabinSeatDrawables.BedInfantLeftSelected,
                CabinSeatDrawables.BedInfantLeftUnavailable,
                CabinSeatDrawables.BedInfantLeftSpecialDefault,
                CabinSeatDrawables.BedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.BedRightDefault,
                CabinSeatDrawables.BedRightDefaultSelected,
                CabinSeatDrawables.BedRightUnavailable,
                CabinSeatDrawables.BedRightSpecialDefault,
                CabinSeatDrawables.BedRightSpecialDefaultSelected,
                CabinSeatDrawables.BedRightSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightDefault,
                CabinSeatDrawables.BedInfantRightSelected,
                CabinSeatDrawables.BedInfantRightUnavailable,
                CabinSeatDrawables.BedInfantRightSpecialDefault,
                CabinSeatDrawables.BedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightSpecialUnavailable,
                CabinSeatDrawables.BedLeftBottomDefault,
                CabinSeatDrawables.BedLeftBottomSelected,
                CabinSeatDrawables.BedLeftBottomUnavailable,
                CabinSeatDrawables.BedLeftBottomSpecialDefault,
                CabinSeatDrawables.BedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomDefault,
                CabinSeatDrawables.BedInfantLeftBottomSelected,
                CabinSeatDrawables.BedInfantLeftBottomUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedRightBottomDefault,
                CabinSeatDrawables.BedRightBottomSelected,
                CabinSeatDrawables.BedRightBottomUnavailable,
                CabinSeatDrawables.BedRightBottomSpecialDefault,
                CabinSeatDrawables.BedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightBottomDefault,
                CabinSeatDrawables.BedInfantRightBottomSelected,
                CabinSeatDrawables.BedInfantRightBottomUnavailable,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedEmptyDefault,
                SeatVisualState.DEFAULT,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        // Same choice as the default case above, for the selected state.
        val businessResolverSelected = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialSelected
                SeatType.INFANT -> infantSelected
                else -> regularSelected
            }
        } else {
            // Same drawables in the same order as the DEFAULT call; only the state argument is
            // SELECTED.
            pickBedResource(
                CabinSeatDrawables.BedLeftDefault,
                CabinSeatDrawables.BedLeftDefaultSelected,
                CabinSeatDrawables.BedLeftUnavailable,
                CabinSeatDrawables.BedLeftSpecialDefault,
                CabinSeatDrawables.BedLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftDefault,
                CabinSeatDrawables.BedInfantLeftSelected,
                CabinSeatDrawables.BedInfantLeftUnavailable,
                CabinSeatDrawables.BedInfantLeftSpecialDefault,
                CabinSeatDrawables.BedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.BedRightDefault,
                CabinSeatDrawables.BedRightDefaultSelected,
                CabinSeatDrawables.BedRightUnavailable,
                CabinSeatDrawables.BedRightSpecialDefault,
                CabinSeatDrawables.BedRightSpecialDefaultSelected,
                CabinSeatDrawables.BedRightSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightDefault,
                CabinSeatDrawables.BedInfantRightSelected,
                CabinSeatDrawables.BedInfantRightUnavailable,
                CabinSeatDrawables.BedInfantRightSpecialDefault,
                CabinSeatDrawables.BedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightSpecialUnavailable,
                CabinSeatDrawables.BedLeftBottomDefault,
                CabinSeatDrawables.BedLeftBottomSelected,
                CabinSeatDrawables.BedLeftBottomUnavailable,
                CabinSeatDrawables.BedLeftBottomSpecialDefault,
                CabinSeatDrawables.BedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomDefault,
                CabinSeatDrawables.BedInfantLeftBottomSelected,
                CabinSeatDrawables.BedInfantLeftBottomUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedRightBottomDefault,
                CabinSeatDrawables.BedRightBottomSelected,
                CabinSeatDrawables.BedRightBottomUnavailable,
                CabinSeatDrawables.BedRightBottomSpecialDefault,
                CabinSeatDrawables.BedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightBottomDefault,
                CabinSeatDrawables.BedInfantRightBottomSelected,
                CabinSeatDrawables.BedInfantRightBottomUnavailable,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedEmptyDefault,
                SeatVisualState.SELECTED,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        // Same choice as the default case above, for the unavailable state.
        val businessResolverUnavailable = if (isNoBedSeat) {
            when (seatLegendType) {
                SeatType.REGULAR_SPECIAL -> regularSpecialUnavailable
                SeatType.INFANT -> infantUnavailable
                else -> regularUnavailable
            }
        } else {
            // Same drawables in the same order as the DEFAULT call; only the state argument is
            // UNAVAILABLE.
            pickBedResource(
                CabinSeatDrawables.BedLeftDefault,
                CabinSeatDrawables.BedLeftDefaultSelected,
                CabinSeatDrawables.BedLeftUnavailable,
                CabinSeatDrawables.BedLeftSpecialDefault,
                CabinSeatDrawables.BedLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftDefault,
                CabinSeatDrawables.BedInfantLeftSelected,
                CabinSeatDrawables.BedInfantLeftUnavailable,
                CabinSeatDrawables.BedInfantLeftSpecialDefault,
                CabinSeatDrawables.BedInfantLeftSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftSpecialUnavailable,
                CabinSeatDrawables.BedRightDefault,
                CabinSeatDrawables.BedRightDefaultSelected,
                CabinSeatDrawables.BedRightUnavailable,
                CabinSeatDrawables.BedRightSpecialDefault,
                CabinSeatDrawables.BedRightSpecialDefaultSelected,
                CabinSeatDrawables.BedRightSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightDefault,
                CabinSeatDrawables.BedInfantRightSelected,
                CabinSeatDrawables.BedInfantRightUnavailable,
                CabinSeatDrawables.BedInfantRightSpecialDefault,
                CabinSeatDrawables.BedInfantRightSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightSpecialUnavailable,
                CabinSeatDrawables.BedLeftBottomDefault,
                CabinSeatDrawables.BedLeftBottomSelected,
                CabinSeatDrawables.BedLeftBottomUnavailable,
                CabinSeatDrawables.BedLeftBottomSpecialDefault,
                CabinSeatDrawables.BedLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomDefault,
                CabinSeatDrawables.BedInfantLeftBottomSelected,
                CabinSeatDrawables.BedInfantLeftBottomUnavailable,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefault,
                CabinSeatDrawables.BedInfantLeftBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantLeftBottomSpecialUnavailable,
                CabinSeatDrawables.BedRightBottomDefault,
                CabinSeatDrawables.BedRightBottomSelected,
                CabinSeatDrawables.BedRightBottomUnavailable,
                CabinSeatDrawables.BedRightBottomSpecialDefault,
                CabinSeatDrawables.BedRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedInfantRightBottomDefault,
                CabinSeatDrawables.BedInfantRightBottomSelected,
                CabinSeatDrawables.BedInfantRightBottomUnavailable,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefault,
                CabinSeatDrawables.BedInfantRightBottomSpecialDefaultSelected,
                CabinSeatDrawables.BedInfantRightBottomSpecialUnavailable,
                CabinSeatDrawables.BedEmptyDefault,
                SeatVisualState.UNAVAILABLE,
                seatLegendType == SeatType.REGULAR_SPECIAL,
                isInfantSeat,
                seatDirectionType,
            )
        }
        // All three state results are computed and then one is returned. For a bed seat,
        // pickBedResource therefore runs three times per call.
        return when (visualState) {
            SeatVisualState.DEFAULT -> businessResolverDefault
            SeatVisualState.SELECTED -> businessResolverSelected
            SeatVisualState.UNAVAILABLE -> businessResolverUnavailable
        }

    }

    /**
     * Chooses one first-class icon id from a direction table in three steps: the seat set, then
     * the state within that set, then the standard or cosmetic variant.
     */
    private fun pickVariant(
        isCosmeticLayout: Boolean,
        isInfantSeat: Boolean,
        isRegularSpecialSeat: Boolean,
        resources: FirstSeatResources,
        state: SeatVisualState,
    ): Int {
        // The combined case comes first, so a seat that is both infant and special uses
        // infantSpecialSet. If isInfantSeat were tested first, such a seat would get the plain
        // infant icons.
        val resourceSet = when {
            (isInfantSeat && isRegularSpecialSeat) -> resources.infantSpecialSet
            isInfantSeat -> resources.infantSet
            isRegularSpecialSeat -> resources.specialSet
            else -> resources.regularSet
        }
        // The when has no else, so a new SeatVisualState will need a branch here.
        val variantResources = when (state) {
            SeatVisualState.DEFAULT -> resourceSet.defaultIcon
            SeatVisualState.SELECTED -> resourceSet.selectedIcon
            SeatVisualState.UNAVAILABLE -> resourceSet.unavailableIcon
        }
        // isCosmeticLayout sits in the flag slot that other callers fill with isLargeLayout, with
        // the standard icon first and the cosmetic icon second. A table with standard 10 and
        // cosmetic 20 therefore becomes chooseBySize(true, 10, 20) for a cosmetic seat.
        return SeatSizePicker.chooseBySize(
            isCosmeticLayout,
            variantResources.standard,
            variantResources.cosmetic,
        )
    }

    /**
     * Each seat is drawn in exactly one of these three states. Every when over it in this object
     * lists all three without an else, so a new state will fail compilation in pickSize,
     * resolveFirstClassSize, resolveSeatResource, pickVariant and pickByState until each handles
     * it.
     */
    private enum class SeatVisualState {
        DEFAULT,
        SELECTED,
        UNAVAILABLE,
    }

    /**
     * Business-side counterpart of pickVariant's first two steps, working on plain SeatResources
     * triples instead of standard and cosmetic pairs. The seat set is chosen by the same priority
     * rule.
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

        // Example: isInfantSeat = true with isRegularSpecial = false selects infant. Both flags
        // false selects regular.
        val resourceSet = when {
            (isInfantSeat && isRegularSpecial) -> infantSpecial
            isInfantSeat -> infant
            isRegularSpecial -> regularSpecial
            else -> regular
        }
        // The state step is delegated to the pickByState extension below.
        return visualState.pickByState(resourceSet)
    }

    /**
     * Maps a state to its slot in a SeatResources triple: DEFAULT to defaultRes, SELECTED to
     * selectedRes and UNAVAILABLE to unavailableRes.
     */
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
     * Takes 48 bed ids in four direction groups: left, right, left-last and right-last. Each group
     * holds four seat sets (regular, special, infant, infant-special), and each set has default,
     * selected and unavailable ids in that order. The 49th id, noBed, comes next, then the flags
     * that choose among them. Callers must keep this exact positional order.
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
        // The starting 0 is always replaced, because the when below has an else that assigns
        // noBed.
        var bedResource = 0
        // Business beds do not tell top from middle: leftTop and left share one group, and
        // rightTop and right share another. Example: right, seatInfant = false, seatRegSpecial =
        // true, state UNAVAILABLE gives rightSpRegUnavailable, which callers fill with
        // CabinSeatDrawables.BedRightSpecialUnavailable.
        when (seatDirectionType) {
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
            // leftLast reads the last group, which callers fill with the BedLeftBottom and
            // BedInfantLeftBottom drawables.
            SeatDirectionType.leftLast -> bedResource = pickResource(
                seatInfant, seatRegSpecial,
                SeatResources(leftReglast, leftReglastSelected, leftReglastUnavailable),
                SeatResources(leftSpReglast, leftSpReglastSelected, leftSpReglastUnavailable),
                SeatResources(leftInfReglast, leftInfReglastSelected, leftInfReglastUnavailable),
                SeatResources(leftInfSpReglast, leftInfSpReglastSelected, leftInfSpReglastUnavailable),
                state
            )
            // rightLast reads the right-last group, which callers fill with the BedRightBottom
            // drawables. Any other direction, including null, takes the else and returns noBed
            // whatever the state or seat flags.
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
        // The result is a single id. For a no-bed fallback it does not depend on the state.
        return bedResource
    }
}
