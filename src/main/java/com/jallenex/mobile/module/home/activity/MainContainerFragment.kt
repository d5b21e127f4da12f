package com.jallenex.mobile.module.home.activity

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jallenex.cxmobile.lrp_profile_aos.fragments.ProfileFragment
import com.jallenex.mobile.module.home.fragment.TspBookingPanelFragment
import com.jallenex.mobile.module.home.viewModel.BottomNavViewModel
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.module.home.viewModel.getBookDestination
import com.jallenex.mobile.module.home.viewModel.getHomeDestination
import com.jallenex.mobile.module.home.viewModel.getMyTripsDestination
import com.jallenex.mobile.module.home.viewModel.getProfileDestination
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.cxmobile.router.Router
import navigation.AppRouter
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.utils.TealiumEventTracker
import routing.CommonRoutingDataModel
import com.jallenex.mobile.olss.mmb.bookingSummary.fragments.BookingSummaryFragment
import com.jallenex.mobile.uicomponent.bottomNavigation.BottomNavigationController
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.container.ComposeFragmentContainer
import com.jallenex.mobile.uicomponent.bottomNavigation.navigateTo
import com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels.BottomNavigationControllerViewModel
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the main screen's bottom tabs (home, book, my trips, profile and the travel tools sheet)
 * and switches between them on bar taps and on [TabBarEvent]s.
 */
class MainContainerFragment : Fragment() {

    /**
     * Selected-tab state shared with the bar listener and with effects that observe it.
     */
    class MainContainerViewModel(application: Application) : AndroidViewModel(application) {
        class TabState {
            val selectedIndex = MutableLiveData(MainTab.HOME.value)

            fun select(index: Int) {
                selectedIndex.value = index
            }
        }

        private val tabState = TabState()

        fun tabState(): TabState = tabState

        fun getObservableState(): LiveData<Int> = tabState.selectedIndex
    }

    val viewModelInstance: MainContainerViewModel by viewModels()
    private val bottomNavViewModel: BottomNavViewModel by viewModels()

    lateinit var controller: NavHostController

    /** Raised by the profile tab's notification effect to ask for the device settings dialog. */
    val showGotoDeviceNotificationDialog: MutableState<Boolean> = mutableStateOf(false)

    /** Bumped to make the promotion page reload after a retried opt-in. */
    val promotionPageRefreshTrigger: MutableIntState = mutableIntStateOf(0)

    /** The latest opt-in result, for the toast. */
    val toastPromotionState: MutableState<CpcNotificationOptInManager.CpcOptInState?> = mutableStateOf(null)

    /** The unread message count shown for the home tab. */
    val unreadCount: MutableState<String> = mutableStateOf("0")

    /** The tab to show next; consumed by the composition once the bar is in place. */
    private val pendingTab: MutableState<MainTab?> = mutableStateOf(null)

    private var isMyTripsTabRequested = false

    private val homeFragment by lazy { HomeScreenRevampFragment() }
    private val bookingPanelFragment by lazy { TspBookingPanelFragment() }
    private val myTripsFragment by lazy { BookingSummaryFragment() }

    // ProfileFragment takes a LoadingCounter, so it is built by the factory MainActivity installs.
    private val profileFragment by lazy {
        parentFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            ProfileFragment::class.java.name,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIndex = arguments?.getInt(ARG_TAB_INDEX, MainTab.HOME.value) ?: MainTab.HOME.value
        val startTab = MainTab.entries.getOrNull(startIndex) ?: MainTab.HOME
        viewModelInstance.tabState().select(startTab.value)
        if (startTab != MainTab.HOME) {
            pendingTab.value = startTab
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent { MainContainerContent() }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Composable
    private fun MainContainerContent() {
        val navController = rememberNavController()
        controller = navController

        LaunchedEffect(Unit) { ProfileTabInitEffect(this@MainContainerFragment) }
        LaunchedEffect(Unit) { NotificationCollector(this@MainContainerFragment).collect() }

        val navBarVm: BottomNavigationControllerViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
        BottomNavigationController(navController = navController, model = navBarVm) {
            MainTab.entries.forEach { tab ->
                val item = destinationFor(tab)
                if (tab == MainTab.TRAVEL_TOOLS) {
                    addNavDestinationWithScrollState(item, MainContainerComposables.spacerLambda)
                } else {
                    addNavDestination(item) {
                        ComposeFragmentContainer(fragment = fragmentFor(tab), id = containerIdFor(tab))
                    }
                }
                if (tab == MainTab.HOME) {
                    startDestination(item)
                }
            }
            addNavigationBarListener(
                BottomNavListener(this@MainContainerFragment, ::dismissTravelTools, ::openTravelTools, navBarVm)
            )
            backAction { requireActivity().finish() }
        }

        val tab = pendingTab.value
        LaunchedEffect(tab) {
            if (tab != null) {
                navController.navigateTo(tab.name)
                pendingTab.value = null
            }
        }
    }

    private fun destinationFor(tab: MainTab): NavigationItem = when (tab) {
        MainTab.HOME -> getHomeDestination()
        MainTab.BOOK -> getBookDestination()
        MainTab.MY_TRIPS -> getMyTripsDestination()
        MainTab.PROFILE -> getProfileDestination()
        MainTab.TRAVEL_TOOLS -> getTravelDestination()
    }

    private fun fragmentFor(tab: MainTab): Fragment = when (tab) {
        MainTab.BOOK -> bookingPanelFragment
        MainTab.MY_TRIPS -> myTripsFragment
        MainTab.PROFILE -> profileFragment
        else -> homeFragment
    }

    private fun containerIdFor(tab: MainTab): Int = CONTAINER_ID_BASE + tab.value

    /** Shows the travel tools sheet: each section's title and its cards, as home's quick links draw them. */
    private fun openTravelTools() {
        val activity = requireActivity()
        val sections = bottomNavViewModel.getTravelToolsSections()
        val sheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(getTravelDestination().title)
            .setShowCloseButton(true)
            .build()
        sheet.setView(ComposeView(activity).apply {
            setContent {
                Column(modifier = Modifier.padding(16.dp)) {
                    sections.forEachIndexed { sectionIndex, section ->
                        Text(text = section.title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            section.content.forEachIndexed { index, card ->
                                homeFragment.HomeQuickLink(
                                    modifier = Modifier.width(96.dp),
                                    imageUrl = card.ncpImage,
                                    linkText = card.title,
                                ) { onTravelToolClick(sheet, card, index, sectionIndex) }
                            }
                        }
                    }
                }
            }
        })
        sheet.show(childFragmentManager, TRAVEL_TOOLS_SHEET_TAG)
    }

    /** Tags the card (positions count from 1), routes it as home's cards are routed and closes the sheet. */
    private fun onTravelToolClick(sheet: CXBottomSheetFragment, card: CommonRoutingDataModel, index: Int, sectionIndex: Int) {
        TealiumEventTracker.trackTravelToolsClick(card.title, index + 1, sectionIndex + 1)
        CommonRoutingUtils.redirectContent(card, requireActivity(), TRAVEL_TOOLS_PAGE_NAME)
        sheet.dismiss()
    }

    private fun dismissTravelTools() {
        (childFragmentManager.findFragmentByTag(TRAVEL_TOOLS_SHEET_TAG) as? CXBottomSheetFragment)?.dismiss()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTabBarEvent(event: TabBarEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        viewModelInstance.tabState().select(event.route.value)
        if (event.route == MainTab.BOOK) {
            bookingPanelFragment.onBookingPanelArguments(event)
        }
        pendingTab.value = event.route
    }

    fun setMyTripsTabRequested(requested: Boolean) {
        isMyTripsTabRequested = requested
    }

    /**
     * Handles a tap on a tab the bar does not switch to by itself (see HomeNavigationHelper):
     * My Trips goes through the app router's queue check, Profile asks a signed-out user to sign
     * in, and Travel Tools opens its sheet.
     */
    internal fun handleTabSelectionFrom(
        index: Int,
        bottomSheetClickAction: (() -> Unit)?,
        navBarVm: BottomNavigationControllerViewModel,
    ) {
        bottomNavViewModel.setLastIndex(index)
        when (index) {
            MainTab.MY_TRIPS.value -> Router.get(AppRouter::class.java).openMyTrips(requireContext(), null)
            MainTab.PROFILE.value -> {
                val event = TabBarEvent(MainTab.PROFILE, null)
                if (!AppUtils.isSignedIn()) {
                    controller.addOnDestinationChangedListener(EntryPageDestinationListener(event, this))
                }
                pendingTab.value = event.route
            }
            MainTab.TRAVEL_TOOLS.value -> bottomSheetClickAction?.invoke()
            else -> Unit
        }
    }

    /**
     * A second tap on the current tab scrolls its page back to the top.
     */
    fun handleHomeTabRefresh(index: Int) {
        when (index) {
            MainTab.HOME.value -> if (homeFragment.isAdded) homeFragment.homeViewModel.triggerScrollToTop()
            MainTab.PROFILE.value -> bottomNavViewModel.toggleProfileScrollToTop()
            else -> Unit
        }
    }

    fun updateToastPromotionState(state: CpcNotificationOptInManager.CpcOptInState) {
        toastPromotionState.value = state
    }

    /**
     * Sends the marketing opt-in again and runs [onFinished] with the result.
     */
    fun showUpdateDialog(sourceFlags: Int, onFinished: () -> Unit) {
        CpcNotificationOptInManager.applyMarketingOptIn(requireContext(), true, sourceFlags) { onFinished() }
    }

    fun updateUnreadCount(value: String) {
        unreadCount.value = value
    }

    companion object {
        private const val ARG_TAB_INDEX = "ARG_TAB_INDEX"
        private const val CONTAINER_ID_BASE = 0x0F00_0100
        private const val TRAVEL_TOOLS_SHEET_TAG = "travelToolsSheet"
        private const val TRAVEL_TOOLS_PAGE_NAME = "APP/GENERAL/TRAVEL-TOOLS-BOTTOM-SHEET"

        /** Whether home must reload its data when it is shown again; a sign-out clears it. */
        var refreshNeeded = false

        /** Set once a sign-in that was started from the tab bar has succeeded. */
        private var loginFromTabBar = false

        @JvmStatic
        fun setLoginFromTabBar(value: Boolean) {
            loginFromTabBar = value
        }

        @JvmStatic
        fun isLoginFromTabBar(): Boolean = loginFromTabBar

        /** Whether the profile tab's sign-in overlay has been shown; routing home signed out clears it. */
        private var showedOverlay = false

        @JvmStatic
        fun setShowedOverlay(value: Boolean) {
            showedOverlay = value
        }

        @JvmStatic
        fun hasShowedOverlay(): Boolean = showedOverlay

        @JvmStatic
        fun newInstance(tabIndex: Int): MainContainerFragment = MainContainerFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TAB_INDEX, tabIndex) }
        }

        @JvmStatic
        fun getViewModelInstance(fragment: MainContainerFragment): MainContainerViewModel =
            fragment.viewModelInstance

        /** The promotion page is shown while the opt-in promotion is loading or pending. */
        @JvmStatic
        fun isPromotionVisibleFrom(fragment: MainContainerFragment): Boolean =
            fragment.bottomNavViewModel.isPromotionPageLoading.value

        @JvmStatic
        fun readBooleanFlagState(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun readBooleanFlagValue(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun readTravelFlag(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun setFlagFromCaller(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        fun setFlagFromUi(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
