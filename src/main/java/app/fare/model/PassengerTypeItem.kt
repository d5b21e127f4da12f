package app.fare.model

import com.jallenex.tsp.R

/**
 * Binds a passenger type to the colour resources and accessibility id used by its selector switch,
 * with four shared instances, one per PaxType.
 */
class PassengerTypeItem(
    val paxType: PaxType,
    val selectedTextColor: Int = R.color.fill_primary,
    val unSelectedTextColor : Int = R.color.tint_icon_enable,
    val itemSelectedBgColor: Int = R.color.background_primary,
    val itemUnSelectedBgColor: Int = R.color.background_secondary,
    val accessibilityId: String
) {
    /**
     * Each shared instance keeps the default colours and differs only in its passenger type and
     * accessibility id.
     */
    companion object {
        val ADULT: PassengerTypeItem = PassengerTypeItem(PaxType.ADULT, accessibilityId = "AdultPassengerTypeSwitch")
        val YOUNG_ADULT: PassengerTypeItem = PassengerTypeItem(PaxType.YOUNG_ADULT, accessibilityId = "YoungAdultPassengerTypeSwitch")
        val CHILDREN: PassengerTypeItem = PassengerTypeItem(PaxType.CHILDREN, accessibilityId = "ChildPassengerTypeSwitch")
        val INFANT: PassengerTypeItem = PassengerTypeItem(PaxType.INFANT, accessibilityId = "InfantPassengerTypeSwitch")
    }
}
