package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.utils.rememberBoundedGlideGraphics
import com.ixtafen.cxmobile.databinding.ComposeRootBinding

class HomeScreenRevampFragment : TLBaseFragment() {

    private var binding: ComposeRootBinding? = null
    private var updateBOHIndicatorCallback: ((Boolean) -> Unit)? = null

    @Composable
    fun TrendingDestinationNoResult(modifier: Modifier) {
        AndroidView(
            factory = ::CustomTextView,
            modifier = modifier.wrapContentHeight().wrapContentWidth(),
            update = { view -> view.bindNoResultsText() }
        )
    }

    fun setResultCount(count: String) {
        // The count is only stored while a view binding exists; calls without a binding are
        // dropped.
        if (binding != null) {
            homeViewModel.resultCount.value = count
        }
    }

    /**
     * Updates the user visibility state and refreshes the content when the user becomes visible
     */
    fun setUserVisible(isVisible: Boolean) {
        // Calls made while the fragment is not attached are ignored, because the ViewModel and
        // lifecycle are only used once it is added.
        if (isAdded) {
            // The previous state must be read before the ViewModel is updated, otherwise the
            // transition check would always compare the new value with itself.
            val previousVisibleState = homeViewModel.isUserVisible.value

            // Update visibility state in ViewModel
            homeViewModel.setUserVisible(isVisible)

            // Refresh content when user becomes visible and lifecycle is resumed
            if (isVisible && !previousVisibleState && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                refreshHomeContent()
            }
        }
    }

    /**
     * Set up footer with ACMC feature flag support
     */
    @Composable
    fun SetUpFooterWithACMC(modifier: Modifier) {
        // Check ACMC feature flag
        val isACMCEnabled = MessageHandler.getMessage("newHomescreen.footer.toggle").equals("TRUE", true)

        // With the flag off the footer emits nothing, so the top padding is not applied either.
        if (!isACMCEnabled) {
            return
        }

        AndroidView(
            factory = ::CustomTextView,
            modifier = modifier.wrapContentHeight().wrapContentWidth().padding(top = 32.dp),
            update = { view -> view.styleFooterText() }
        )
    }

    /**
     * Set up the offer content cards with ACMC feature flag support
     */
    @Composable
    fun SetUpContentCardWithACMC(modifier: Modifier) {
        // The flag comparison ignores case, and any value other than "true" hides the section.
        val isACMCEnabled = MessageHandler.getMessage("newHomescreen.OfferCard.toggle").equals("TRUE", true)
        // The title is read before the flag check, so it is fetched even when the section stays
        // hidden.
        val title = homeViewModel.getContentCardTitle()
        if (!isACMCEnabled) {
            return
        }

        val activity = requireActivity()
        val model = homeViewModel.getInspirationModel()
        // An empty or null inspiration list hides the whole section, title included.
        if (model.inspirationList.isNullOrEmpty()) {
            return
        }

        val inspirationList = model.inspirationList ?: emptyList()
        val imageUrls = remember(inspirationList) {
            // Stripping "-t0.ete" from each image URL keeps the list index-aligned with
            // inspirationList; a missing image becomes an empty string rather than being dropped,
            // so card positions still match.
            inspirationList.map { it.ncpImage?.replace("-t0.ete", "") ?: "" }
        }

        // Cards span two grid columns and are two thirds as high as they are wide
        val cardWidth = LumiGridSystem.getColumns(2).toDp()
        val cardHeight = 2f * cardWidth / 3f
        val graphics = rememberBoundedGlideGraphics(imageUrls, cardHeight, R.drawable.placeholder, cardWidth)
        val placeholderGraphic = Graphic.Local(R.drawable.placeholder, null)
        // The placeholder covers any index the bounded graphics list does not reach, so every
        // inspiration item still gets a card.
        val cards = inspirationList.mapIndexed { index, item ->
            createInspirationCardParams(item, graphics.getOrElse(index) { placeholderGraphic })
        }

        val onCardClick: (Int) -> Unit = { index -> openInspirationItem(model, activity, index) }
        // The carousel keeps the latest click handler without restarting, so a recomposition with
        // a new model or activity routes clicks to the current values.
        val onCardClickState = rememberUpdatedState(onCardClick)

        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(top = 32.dp)
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = modifier.wrapContentHeight().wrapContentWidth().padding(bottom = 8.dp),
                update = { view -> view.text = title }
            )
            LumiVerticalSmallCardsView(
                cards,
                Modifier.fillMaxWidth(),
                LumiVerticalSmallCardsView.Layout.Carousel()
            ) { index -> onCardClickState.value(index) }
        }
    }

    @Composable
    fun SetUpGuestSection(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.wrapContentHeight().padding(top = 24.dp, bottom = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.weight(1f).padding(end = 4.dp),
                update = { view -> view.styleGreetingDescription() }
            )
            LumiButtonView(
                modifier = Modifier.widthIn(max = 151.dp),
                theme = LumiButtonView.Theme.Inverse,
                size = LumiButtonView.Size.Small,
                mainText = MessageHandler.getMessage("newHomescreen.GreetingSection.CTA"),
                mainButtonAction = { openLoginPage { openFlightSearchFragment() } },
            )
        }
    }

    /**
     * Passing null clears the stored callback.
     */
    fun setUpdateBOHIndicatorCallback(updateBOHIndicatorCallback: ((Boolean) -> Unit)?) {
        this.updateBOHIndicatorCallback = updateBOHIndicatorCallback
    }
}
