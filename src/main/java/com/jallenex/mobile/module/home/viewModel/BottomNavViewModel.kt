/*
 * Holds the state shared by the bottom navigation: the localized tab titles, the last selected
 * index, a profile scroll-to-top signal and a promotion loading flag. Each is an observable
 * StateFlow or LiveData that callers change through the small setter methods.
 * getTravelToolsSections builds the travel tools sections on demand from numbered message keys,
 * reading the messages again on every call.
 */
package com.jallenex.mobile.module.home.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import kotlinx.coroutines.flow.MutableStateFlow
import routing.CommonRoutingDataModel

class BottomNavViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Titles are read once, when the view model is built, so changed messages only show after it
     * is recreated.
     */
    val navigationBarTitles : MutableStateFlow<ArrayList<String>> = MutableStateFlow(
        arrayListOf(
            MessageHandler.getMessage("newHomescreen.BottomNavBar.Home"),
            MessageHandler.getMessage("newHomescreen.BottomNavBar.Book"),
            MessageHandler.getMessage("newHomescreen.BottomNavBar.MyTrips"),
            MessageHandler.getMessage("newHomescreen.BottomNavBar.Profile"),
            MessageHandler.getMessage("newHomescreen.BottomNavBar.TravelTools")
        )
    )

    val lastIndex = MutableLiveData(0)

    val profileScrollToTopFlag: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val isPromotionPageLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    fun toggleProfileScrollToTop() {
        // Flipping the value, rather than setting true, makes each request a new value, because a
        // StateFlow does not emit a value equal to its current one.
        profileScrollToTopFlag.value = !profileScrollToTopFlag.value
    }

    fun setLastIndex(newIndex : Int) {
        lastIndex.value = newIndex
    }

    fun setPromotionPageLoading(isLoading : Boolean) {
        isPromotionPageLoading.value = isLoading
    }

    fun getTravelToolsSections(): ArrayList<NewTravelTools> {
        val sections: ArrayList<NewTravelTools> = ArrayList<NewTravelTools>()
        // The range is inclusive, so numbers 1 to 10 are tried in order, and the sections keep
        // that order.
        for (i in TRAVEL_TOOLS_MIN_COUNT..TRAVEL_TOOLS_MAX_COUNT) {
            val section = NewTravelTools()
            section.title =
                MessageHandler.getMessage("newHomescreen.traveltools.title" + i)
            // An empty title drops only that number: if title3 is empty, section 3 is skipped and
            // 4 is still tried.
            if (section.title == "")
                continue
            val listMessageLabel: Array<String> =
                MessageHandler.getMessageArray("cxmobile.bottomnav.traveltools" + i)
            if(listMessageLabel.isNotEmpty()) {
                val filtered = CommonRoutingUtils.filterByCriteria(listMessageLabel, true)
                val models = filtered.map {
                    CommonRoutingUtils.buildExploreCardModel(it.first, HomeSectionType.TravelTools.type)
                }
                // A section that has a title but no entries left after filtering is not added.
                if(models.isNotEmpty()) {
                    section.content = models
                    sections.add(section)
                }
            }
        }
        return sections
    }


    data class NewTravelTools(
        var title: String = "",
        var content: List<CommonRoutingDataModel> = ArrayList()
    ) {
    }

    private companion object {
        @Deprecated("")
        const val TRAVEL_TOOLS_MIN_COUNT : Int = 1
        @Deprecated("")
        const val TRAVEL_TOOLS_MAX_COUNT : Int = 10
    }

}
