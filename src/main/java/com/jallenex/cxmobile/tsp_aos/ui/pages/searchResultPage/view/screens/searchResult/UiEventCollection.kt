/*
 * Bundles the search result screen's dependencies. When invoked, it collects the view model's
 * event flow with a newly built UiEventCollector that carries them all.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import app.searchpanel.helper.SearchPanelDismissHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar

/**
 * Collects the view model's event flow with a [UiEventCollector].
 */
internal class UiEventCollection(
    private val viewModel: SearchResultViewModel,
    private val activity: AppCompatActivity,
    private val sharedViewModel: MainViewModel,
    private val dialogBgColor: Int,
    private val navController: NavHostController,
    private val rootView: ViewGroup,
    private val searchPanelHelperProvider: () -> SearchPanelDismissHandler?,
    private val getSnackBar: () -> CxLrpSnackbar?,
    private val updateSnackBar: (CxLrpSnackbar?) -> Unit
) {
    /**
     * Each call builds a new collector. The call suspends until eventFlow completes or the calling
     * coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // The snackbar is passed as a getter and an updater rather than as a value, so the
        // collector can read and replace a snackbar owned by the caller. The search panel handler
        // is likewise fetched through a provider that may return null.
        viewModel.eventFlow.collect(
            UiEventCollector(
                viewModel = viewModel,
                activity = activity,
                sharedViewModel = sharedViewModel,
                dialogBgColor = dialogBgColor,
                navController = navController,
                rootView = rootView,
                searchPanelHelperProvider = searchPanelHelperProvider,
                getSnackBar = getSnackBar,
                updateSnackBar = updateSnackBar
            )
        )
    }


}
