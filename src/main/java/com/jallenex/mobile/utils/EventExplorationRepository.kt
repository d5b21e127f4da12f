/*
 * Assembles trip-planning exploration data: category cards and event cards read from message
 * arrays, with the event cards grouped per category tab. loadExplorationData builds the category
 * cards right away, then waits for the airport load to supply a default port before it builds the
 * event cards. The combined result therefore reaches the caller only through the callback. The
 * default port drives filtering: events whose port code equals it are dropped from every tab.
 * Categories come from loadCategories both for the cards and for the tab titles and ids, so tab
 * order follows category order.
 */
package com.jallenex.mobile.utils

import android.content.Context
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.TealiumHelper
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.home.viewModel.CardField
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import app.boh.AppConfigAccessor
import app.travel.model.SelectorModel

object EventExplorationRepository {

    const val DEFAULT_PORT_CODE = "HKG"

    data class EventExplorationData(
        val categoryData: List<ExplorationContentCardModel>,
        val containerStatus: HomeScreenContainerStatus,
        val eventTabList: List<Pair<String, Int>>,
        val filteredCardList: Map<Int, List<ExploreCardModel>>,
        val defaultPortCode: String
    )

    /**
     * onResult fires from inside the airport loader's callback, so it may run after this method
     * has returned.
     */
    fun loadExplorationData(context: Context, onResult: (EventExplorationData) -> Unit) {
        val (categoryData, containerStatus) = buildCategoryData()
        loadDefaultPort(context) { defaultPortCode ->
            buildEventData(onResult, categoryData, containerStatus, defaultPortCode)
        }
    }

    private fun buildEventData(
        onResult: ((EventExplorationData) -> Unit),
        categoryData: ArrayList<ExplorationContentCardModel>,
        containerStatus: HomeScreenContainerStatus,
        defaultPortCode: String
    ) {
        val (filteredCardList, eventTabList) = loadEventCards(defaultPortCode)
        onResult(
            EventExplorationData(
                categoryData,
                containerStatus,
                eventTabList,
                filteredCardList,
                defaultPortCode
            )
        )
    }

    fun loadDefaultPort(context: Context, onResult: (String) -> Unit) {
        AirportUtils.getInstance().loadAirports(context, DefaultPortCallback(onResult))
    }

    /**
     * Turns the airport callback into a plain string callback. On error it passes
     * DEFAULT_PORT_CODE, so onResult receives a port code on both the success and the error path.
     */
    private class DefaultPortCallback(private val onResult: (String) -> Unit) :
        AirportUtils.AirportCallback {
        override fun onSuccess(
            airportList: BookingPanelAirportListModel,
            defaultPort: String
        ) {
            onResult(defaultPort)
        }

        override fun onError(error: Throwable) {
            onResult(DEFAULT_PORT_CODE)
        }
    }

    /**
     * Each category entry becomes a content card built from its selector list, and the entry's
     * second value is kept as the destination id. The status is COMPLETED even when the list is
     * empty.
     */
    fun buildCategoryData(): Pair<ArrayList<ExplorationContentCardModel>, HomeScreenContainerStatus> {
        val categoryData = loadCategories().map { (categoryArray, destId) ->
            val dataModel = CommonRoutingUtils.buildExploreCardModel(
                categoryArray,
                HomeSectionType.TripPlanningCategory.type
            )
            ExplorationContentCardModel(
                dataModel.ncpImage,
                dataModel.title,
                dataModel.description,
                destId
            )
        }
        return Pair(ArrayList(categoryData), HomeScreenContainerStatus.COMPLETED)
    }

    /**
     * Each entry pairs a selector list with a string. buildCategoryData and buildFilteredCards
     * both rely on this order and structure.
     */
    fun loadCategories(): List<Pair<List<SelectorModel>, String>> {
        val rawCategories = MessageHandler.getMessageArray("newHomescreen.tripplanning")
        return CommonRoutingUtils.filterByCriteria(rawCategories, true)
    }

    fun loadEventCards(
        defaultPortCode: String
    ): Pair<Map<Int, List<ExploreCardModel>>, List<Pair<String, Int>>> {
        // Each entry in the native array is a page id. That page's message keys are zipped with
        // its values to form a field map. zip stops at the shorter list, so unmatched keys or
        // values are dropped, and toMap keeps the last value for a duplicate key.
        val rawEventCards = MessageHandler.getMessageArray("cxmobile-tripplanning-native").map { pageId ->
            val indicate = MessageHandler.getMessageKeys(pageId)
            val contents = MessageHandler.getMessageArray(pageId)
            indicate.zip(contents).toMap() to pageId
        }
        // For a missing field, toString yields the text "null" rather than an empty string. Only
        // the CTA label has a fallback: the default message, used when the label is absent or
        // empty. The image URL joins the configured image domain to the eventImage path.
        val eventCardList = rawEventCards.map { (event, pageId) ->
            val ncpImg = "https://${AppConfigAccessor.getAemImageDomain()}${event["eventImage"]}"
            ExploreCardModel(
                image = ncpImg,
                frontendDate = event["eventDateFrontend"].toString(),
                eventDateFrom = event["eventDateFrom"].toString(),
                destination = event["eventDestination"].toString(),
                eventName = event["eventTitle"].toString(),
                description = event["eventDescription"].toString(),
                eventCta = event["ctaLabelOverride"]?.takeIf { it.isNotEmpty() }
                    ?: MessageHandler.getMessage("tripplanning.eventNative.ctadefault"),
                destPortCode = event["portCode"].toString(),
                eventCategory = event["eventCategoriesId"].toString(),
                sequence = event["sequence"].toString(),
                id = event["id"].toString(),
                spCode = TealiumHelper.getUpperKebabSuffix(pageId)
            )
        }
        return buildFilteredCards(eventCardList, defaultPortCode)
    }

    fun buildFilteredCards(
        cardList: List<ExploreCardModel>,
        defaultPortCode: String
    ): Pair<Map<Int, List<ExploreCardModel>>, List<Pair<String, Int>>> {
        // Entry for position 0. Its empty category is never compared, because position 0 takes the
        // whole port-filtered list.
        val eventTabTitle = "" to 0
        val allTabTitle = MessageHandler.getMessage("tripplanning.eventNative.all")
        val categories = loadCategories()
        // Tab titles are the "all" tab first, then one tab per category in loadCategories order.
        // Each title is paired with 0.
        val eventTabList: List<Pair<String, Int>> =
            listOf(Pair(allTabTitle, 0)) + categories.map { (categoryArray, _) ->
                val model = CommonRoutingUtils.buildExploreCardModel(
                    categoryArray,
                    HomeSectionType.TripPlanningCategory.type
                )
                Pair(model.title, 0)
            }
        // Each category id is paired with its tab position; position 0 is the tab showing all cards
        val eventTabId =
            listOf(eventTabTitle) + categories.mapIndexed { index, (categoryArray, _) ->
                val selectorMap = CommonRoutingUtils.buildSelectorMap(categoryArray)
                Pair(selectorMap[CardField.ID.type] ?: "", index + 1)
            }

        // Cards whose destination port equals the default port are removed before grouping.
        // Example: with default HKG and cards to HKG, TPE (category A) and NRT (category B), tab 0
        // holds TPE and NRT, and the tab for A holds only TPE.
        val defaultPortFilteredFlights = cardList.filter { it.destPortCode != defaultPortCode }
        // Positions are unique, 0 and then index + 1, so no map entry is overwritten. A card whose
        // category matches no category id appears only in tab 0.
        val filteredCardList: Map<Int, List<ExploreCardModel>> = eventTabId.associate { (category, position) ->
            position to if (position == 0) {
                defaultPortFilteredFlights
            } else {
                defaultPortFilteredFlights.filter { it.eventCategory == category }
            }
        }

        return Pair(filteredCardList, eventTabList)
    }

    fun getTitle(): String = MessageHandler.getMessage("tripplanning.eventHome.title")
}
