/*
 * Receives navigation effects and passes each one to handleUiEvent. It also passes the activity,
 * navigation controller, view models, root view, dialog colour, search panel provider and snackbar
 * accessors it was built with. UiEventCollection creates one of these for each collection of the
 * view model's event flow.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import app.search.event.NavigationEffect
import app.searchpanel.helper.SearchPanelDismissHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each navigation effect to [handleUiEvent] together with the screen's dependencies.
 */
internal class UiEventCollector(
    private val viewModel: SearchResultViewModel,
    private val activity: AppCompatActivity,
    private val sharedViewModel: MainViewModel,
    private val dialogBgColor: Int,
    private val navController: NavHostController,
    private val rootView: ViewGroup,
    private val searchPanelHelperProvider: () -> SearchPanelDismissHandler?,
    private val getSnackBar: () -> CxLrpSnackbar?,
    private val updateSnackBar: (CxLrpSnackbar?) -> Unit
) : FlowCollector<NavigationEffect> {
    /**
     * emit returns only after handleUiEvent does, so effects are handled one at a time and in the
     * order the flow emits them.
     */
    override suspend fun emit(value: NavigationEffect) {
        this.onUiEvent(value)
    }

    suspend fun onUiEvent(event: NavigationEffect) {
        // The three lambdas are forwarded unchanged rather than called here. handleUiEvent decides
        // when to look up the search panel handler and when to read or replace the snackbar.
        handleUiEvent(
            event = event,
            activity = activity,
            sharedViewModel = sharedViewModel,
            dialogBgColor = dialogBgColor,
            navController = navController,
            viewModel = viewModel,
            rootView = rootView,
            searchPanelHelperProvider = searchPanelHelperProvider,
            getSnackBar = getSnackBar,
            updateSnackBar = updateSnackBar
        )
    }
}
