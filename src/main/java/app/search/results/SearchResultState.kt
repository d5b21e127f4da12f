/*
 * Models the outcome handed to SearchAction.reduce: Builder carries only a page type, and Success
 * carries the full result content. Both subclasses implement value equality by hand and compare
 * every declared field, so two separately built instances with the same content are equal and hash
 * alike.
 */
package app.search.results

import androidx.compose.runtime.Stable
import app.cabin.CabinType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState

sealed class SearchResultState {
    /**
     * Holds only pageType; reduce uses it to switch the page while keeping the existing results.
     */
    @Stable
    class Builder(
        val pageType: Int
    ) : SearchResultState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            return pageType == other.pageType
        }

        override fun hashCode(): Int {
            return pageType.hashCode()
        }

        override fun toString(): String {
            return "Error(pageType=$pageType)"
        }
    }

    /**
     * selectedDateIndex takes part in equality, but reduce takes the date index from DateChanged
     * instead.
     */
    @Stable
    class Success(
        val numOfResultText: String,
        val redirectBannerText: String?,
        val flightCardStateList: List<FlightCardState>,
        val groupedFlightCardList: Map<CabinType, List<FlightCardState>>?,
        val isFiltered: Boolean,
        val selectedDateIndex: Int,
        val pageType: Int,
    ) : SearchResultState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (numOfResultText != other.numOfResultText) return false
            if (redirectBannerText != other.redirectBannerText) return false
            // List and map fields compare element by element through their own equals, so the
            // order of items in flightCardStateList matters.
            if (flightCardStateList != other.flightCardStateList) return false
            if (groupedFlightCardList != other.groupedFlightCardList) return false
            if (isFiltered != other.isFiltered) return false
            if (selectedDateIndex != other.selectedDateIndex) return false
            if (pageType != other.pageType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = numOfResultText.hashCode()
            // A null nullable field contributes 0; for example, a null banner text makes this step
            // 31 * result + 0.
            result = 31 * result + (redirectBannerText?.hashCode() ?: 0)
            result = 31 * result + flightCardStateList.hashCode()
            result = 31 * result + (groupedFlightCardList?.hashCode() ?: 0)
            result = 31 * result + isFiltered.hashCode()
            result = 31 * result + selectedDateIndex.hashCode()
            result = 31 * result + pageType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Success(numOfResultText=$numOfResultText, redirectBannerText=$redirectBannerText, flightCardStateList=$flightCardStateList, groupedFlightCardList=$groupedFlightCardList, isFiltered=$isFiltered, selectedDateIndex=$selectedDateIndex, pageType=$pageType)"
        }
    }
}
