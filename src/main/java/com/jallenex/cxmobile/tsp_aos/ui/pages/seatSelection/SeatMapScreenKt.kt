/*
 * Builds the seat-selection screen. SeatMapScreen obtains a SeatSelectionViewModel, collects its
 * screen state and global interaction state, and picks the segment at currentSegmentIndex. It then
 * renders either the full-page error view or SeatMapContent, followed by the bottom sheets and the
 * leaving reminder. User actions flow back as SeatSelectionIntent2 intents through small private
 * helpers that capture the segment index. One-shot view events flow forward into toasts, bottom
 * sheets, navigation, the reminder flag and a scroll-signal counter. A lifecycle observer
 * registered in a DisposableEffect asks the activity-scoped MainViewModel for dark mode, and every
 * close through closeSeatSelection resets the booking context's seat-selection flag before
 * popping.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.seat.bottomsheet.BottomSheetManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.BottomCTAView
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapLeavingReminder
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapMainContentView
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTabBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.SeatMapTopBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapScreenArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapScreenState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent2
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionViewModelFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.segmentCount
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.hasSummaryItems
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import app.error.FullPageErrorArgument
import error.screen.FullPageErrorScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import navigation.AppRouter
import app.seatmap4.SeatType
import app.seatselection.SeatSelectionMessages
import theme.AppTheme
import theme.Theme
import kotlin.math.max

/**
 * 读取 globalInteractionState 的值
 */
private fun readSheetState(state: State<GlobalInteractionState>): GlobalInteractionState = state.value

/**
 * 读取 currentScrollSignal 的值
 */
private fun readScrollSignal(state: MutableIntState): Int = readIntState(state)

/**
 * 读取 MutableIntState 的值（通用）
 */
private fun readIntState(state: IntState): Int = state.intValue

/**
 * 写入 MutableIntState 的值（通用）
 */
private fun writeIntState(state: MutableIntState, value: Int) { state.intValue = value }

/**
 * 写入 showLeavingReminder 的值
 */
private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * 写入 currentScrollSignal 的值
 */
private fun writeScrollSignal(state: MutableIntState, value: Int) { writeIntState(state, value) }

/**
 * 读取 showLeavingReminder 的值
 */
private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

/**
 * 调用回调（如果存在）
 */
private fun invokeIfPresent(function: (() -> Unit)?) { function?.invoke() }

/**
 * Setter that the SeatSelectionConfirmed branch of the event collector hands to
 * requestLeavingReminder; true shows SeatMapLeavingReminder and false hides it.
 */
private fun writeShowLeavingReminder(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanState(state, value)
}

/**
 * 导航返回
 */
private fun navigateBack(navController: NavController) {
    // Reached from the SeatSelectionDismissed view event, so this path shares the booking-context
    // reset in closeSeatSelection with the other close paths.
    closeSeatSelectionPage(navController)
}

/**
 * 启动异步操作以更新滚动信号
 */
private fun launchScrollSignalUpdate(
    scope: CoroutineScope,
    currentScrollSignal: Int,
    updateScrollSignal: (Int) -> Unit,
) {
    // Launches a child coroutine so the caller, the view-event collector, is not held up by the
    // delay; after 300 ms it writes the value read before launching plus one.
    scope.launch {
        delay(300)
        // The increment uses the value captured at launch. If two scroll-to-top events arrive
        // within 300 ms and both capture 4, each writes 5, so observers of the signal see a single
        // change.
        updateScrollSignal(currentScrollSignal + 1)
    }
}

/**
 *  显示离开提醒弹窗
 */
private fun requestLeavingReminder(updateShowLeavingReminder: (Boolean) -> Unit) {
    // Only raises the flag. The reminder's buttons lower it again through dismissLeavingReminder
    // or hideLeavingReminder.
    updateShowLeavingReminder(true)
}

/**
 * 处理选座选项底部弹窗事件
 */
private fun handleSheetEventD(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowMisaLioBottomSheet,
) {
    dispatchBottomSheetD(bottomSheetManager, event)
}

/**
 * 处理座位偏好提醒底部弹窗事件
 */
private fun handleSheetEventE(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowSeatReminder,
) {
    dispatchBottomSheetE(bottomSheetManager, event)
}

/**
 * 处理显示座位选择 Toast 事件
 */
private fun handleToastEvent(event: SeatSelectionEvent.ShowSeatSelectionToast) {
    // The toast text is built from all five event fields, while the highlight list below holds at
    // most the two names.
    val toastMessage = SeatSelectionMessages.buildSeatSelectedToast(
        passengerName = event.passengerName,
        infantName = event.infantName,
        seatIdentifier = event.seatIdentifier,
        seatCurrency = event.seatCurrency,
        seatPrice = event.seatPrice
    )

    // 只保留 passengerName 和 infantName（如果它们不为空）
    val passengerNames = buildList {
        // Example: a non-empty passenger name with an empty infant name yields a one-element list.
        // If both are empty, the list is empty and nothing is highlighted.
        if (event.passengerName.isNotEmpty()) {
            add(event.passengerName)
        }
        if (event.infantName.isNotEmpty()) {
            add(event.infantName)
        }
    }

    // Always shown as a success toast. ToastStore is also cleared by LeavingReminderDisposable
    // when the screen's lifecycle effect is disposed.
    ToastStore.showToast(
        message = toastMessage,
        highlightChars = passengerNames,
        isSuccess = true)
}

/**
 * 处理查看座位概要底部弹窗事件
 */
private fun handleSheetEventG(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowSeatSummaryBottomSheet,
) {
    dispatchBottomSheetG(bottomSheetManager, event)
}

/**
 *  返回发送 Initialize(true) Intent 的回调
 */
private fun leavingReminderAction(viewModel: SeatSelectionViewModel): () -> Unit {
    // Wraps Initialize(true), in contrast to the Initialize(false) that SeatMapScreen sends when
    // its LaunchedEffect starts; the lambda goes to SeatMapMainContentView as its last argument.
    return { sendLeavingReminderShow(viewModel) }
}

/**
 * 发送 SegmentInput 动作
 */
private fun sendSegmentInput(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): (String) -> Unit {
    // Each of these factories builds a new lambda per call and captures currentSegmentIndex at
    // that moment. SeatMapContent calls them on every recomposition, so after a tab switch the
    // callbacks target the newly selected segment.
    return { arg0: String ->
        sendSegmentSelectAction(viewModel, currentSegmentIndex, arg0)
    }
}

/**
 * 发送 ToggleHandler 动作
 */
private fun sendToggleHandler(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): (Boolean) -> Unit {
    // The Boolean becomes the second argument of TriggerCTAButton through sendToggleAction;
    // BottomCTAView receives this callback.
    return { arg0: Boolean ->
        sendToggleAction(viewModel, currentSegmentIndex, arg0)
    }
}

/**
 * 发送 SegmentDetail 动作
 */
private fun sendSegmentDetail(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): (SeatType?) -> Unit {
    // A null SeatType is passed straight through to FilterSeats.
    return { arg0: SeatType? -> sendSegmentDetailAction(viewModel, currentSegmentIndex, arg0) }
}

/**
 * 发送 ViewMisaLio 动作
 */
private fun sendScrollIndex(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): () -> Unit {
    return { sendPageIndexAction(viewModel, currentSegmentIndex) }
}

/**
 * 发送 TextInput 动作
 */
private fun sendTextInput(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): (String) -> Unit {
    return { arg0: String -> sendTextAction(viewModel, currentSegmentIndex, arg0) }
}

/**
 * 发送 SeatSelectionToggle 动作
 */
private fun sendSeatSelectionToggle(
    viewModel: SeatSelectionViewModel,
    currentSegmentIndex: Int,
): (String, Boolean) -> Unit {
    return { arg0: String, arg1: Boolean ->
        sendSeatSelectionChange(viewModel, currentSegmentIndex, arg0, arg1)
    }
}

/**
 * 发送 DismissAction 动作
 */
private fun sendDismissAction(viewModel: SeatSelectionViewModel): () -> Unit {
    // Given to BottomCTAView. It sends Dismiss, the same intent as the top-bar back button and a
    // system back press on a non-error page.
    return { sendResetAction(viewModel) }
}

/**
 * 获取当前页面状态
 */
@Composable
private fun getPageState(
    state: SeatMapScreenState,
    segmentState: SeatMapSegmentState?,
): SeatLayerAction {
    // Example: three segments with currentSegmentIndex 5 give a null segmentState from getOrNull,
    // and therefore None. An empty list also gives None, so the full-page error appears only when
    // an existing segment's config holds ConfirmAction.
    return when {
        state.segmentStates.isEmpty() -> SeatLayerAction.None
        segmentState == null -> SeatLayerAction.None
        else -> segmentState.segmentConfigState.pageState
    }
}

/**
 * Close Seat Selection Page
 */
private fun closeSeatSelectionPage(navController: NavController) {
    closeSeatSelection(navController)
}

// 通过 navController 弹出返回栈顶部的页面
private fun closeSeatSelection(navController: NavController) {
    // The booking context's seat-selection state is set to false before the pop. This happens on
    // each of the three paths that reach here: navigateBack, dismissLeavingReminder and a back
    // press on the full-page error.
    ApiCaller.getBookingContext().getSeatSelectionState().update(false)
    navController.popBackStack()
}

/**
 * 发送切换分段标签 Intent
 */
private fun sendSeatIndexAction(viewModel: SeatSelectionViewModel, index: Int) {
    viewModel.handleIntent(SeatSelectionIntent2.SelectSegment(index))
}

/**
 * 发送 Initialize(true) Intent
 */
private fun sendLeavingReminderShow(viewModel: SeatSelectionViewModel) {
    viewModel.handleIntent(SeatSelectionIntent2.Initialize(true))
}

/**
 * 注册 Lifecycle 观察者，观察生命周期事件
 */
private fun registerLifecycleObserver(
    owner: LifecycleOwner,
    viewModel: MainViewModel?,
    disposableScope: DisposableEffectScope,
): DisposableEffectResult {
    val observer =
        LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            onLifecycleEvent(viewModel, source, event)
        }
    // With the standard LifecycleRegistry, a newly added observer is replayed the events up to the
    // owner's current state, so ON_CREATE arrives right after registration even for an owner
    // created long before.
    owner.lifecycle.addObserver(observer)
    // The returned handle removes this same observer and clears ToastStore, so disposing the
    // DisposableEffect undoes the registration.
    return LeavingReminderDisposable(owner, observer)
}

/**
 * 转发底部表单动作到 BottomSheetManager
 */
private fun dispatchBottomSheetD(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowMisaLioBottomSheet,
) {
    bottomSheetManager.showSeatOptions(event)
}

/**
 * 处理选座变更并映射到 ViewModel Intent
 */
private fun sendSeatSelectionChange(
    viewModel: SeatSelectionViewModel,
    index: Int,
    seatIdentifier: String,
    selected: Boolean,
) {
    // Example: index 1 with selected = true becomes SeatSelected, and the same call with false
    // becomes SeatRemoved; both wrap SeatSelectionInfo(1, seatIdentifier).
    viewModel.handleIntent(
        if (selected) SeatSelectionIntent2.SeatSelected(SeatSelectionInfo(index, seatIdentifier = seatIdentifier)) else SeatSelectionIntent2.SeatRemoved(
            SeatSelectionInfo(index, seatIdentifier = seatIdentifier)
        )
    )
}

/**
 * 转发底部表单动作到 BottomSheetManager
 */
private fun dispatchBottomSheetE(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowSeatReminder,
) {
    bottomSheetManager.showMibeNia(event)
}

/**
 * 结束当前 Activity 并返回到搜索页
 */
private fun finishActivityToSearch(activity: Activity?) {
    // A null activity does nothing, so the error page's back button has no effect when the context
    // is not a ComponentActivity.
    if (activity != null) {
        try {
            // Looks up the AppRouter service, opens the book tab with this activity, and only then
            // finishes the activity. Any exception is printed and swallowed, and the activity
            // stays open if the exception is thrown before finish() runs.
            val searchPanelService = Router.get(AppRouter::class.java)
            searchPanelService.openBookTab(activity)
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 发送当前分段的 Confirm Intent 到 ViewModel
 */
private fun sendSeatPriceAction(
    viewModel: SeatSelectionViewModel,
    state: State<SeatMapScreenState>,
) {
    // Sends Confirm and serves as the retry action of the full-page error.
    viewModel.handleIntent(SeatSelectionIntent2.Confirm)
}

/**
 * 转发底部表单动作到 BottomSheetManager
 */
private fun dispatchBottomSheetG(
    bottomSheetManager: BottomSheetManager,
    event: SeatSelectionEvent.ShowSeatSummaryBottomSheet,
) {
    // showSeatSummary receives only the event's seatAndExtrasContentState, while the other two
    // sheets receive the whole event.
    bottomSheetManager.showSeatSummary(event.seatAndExtrasContentState)
}

/**
 * 发送 Reset Intent 到 ViewModel
 */
private fun sendResetAction(viewModel: SeatSelectionViewModel) {
    viewModel.handleIntent(SeatSelectionIntent2.Dismiss)
}

/**
 * 发送页面索引动作
 */
private fun sendPageIndexAction(viewModel: SeatSelectionViewModel, index: Int) {
    viewModel.handleIntent(SeatSelectionIntent2.ViewMisaLio(index))
}

/**
 * 发送关闭动作到 ViewModel
 */
private fun sendDismissSheetAction(viewModel: SeatSelectionViewModel) {
    viewModel.handleIntent(SeatSelectionIntent2.Dismiss)
}

/**
 * 关闭离开提醒弹窗并关闭座位选择页面
 */
private fun dismissLeavingReminder(
    navController: NavController,
    showLeavingReminder: MutableState<Boolean>,
) {
    // Primary path of the reminder: it hides the reminder, then closes the page, including the
    // booking-context reset.
    writeBooleanState(showLeavingReminder, false)
    closeSeatSelectionPage(navController)
}

/**
 * 发送 ToggleAction 到 ViewModel
 */
private fun sendToggleAction(viewModel: SeatSelectionViewModel, index: Int, checked: Boolean) {
    viewModel.handleIntent(SeatSelectionIntent2.TriggerCTAButton(index, checked))
}

/**
 * 使用上下文和参数打开外部 web 链接
 */
private fun openExternalLink(context: Context, arg0: String, arg1: String) {
    // Opens arg0 in a web view through UrlLauncher, using the context captured by SeatMapScreen.
    UrlLauncher.openWebView(context, arg0)
}

/**
 * 关闭离开提醒弹窗
 */
private fun hideLeavingReminder(showLeavingReminder: MutableState<Boolean>) {
    writeBooleanState(showLeavingReminder, false)
}

/**
 * 处理选座页面返回动作的分发逻辑
 */
private fun handleSeatSelectionBack(
    layerAction: SeatLayerAction,
    viewModel: SeatSelectionViewModel,
    navController: NavController,
    sheetState: State<GlobalInteractionState>,
) {
    // While isUserInteractionBlocked is true, BackHandler still intercepts the back press but
    // ignores it, which matches the pointer-blocking overlay in SeatMapContent.
    val isBlocked = readSheetState(sheetState).isUserInteractionBlocked
    if (isBlocked) {
        return
    }

    // On the full-page error (ConfirmAction), back pops the page directly. In any other page state
    // it sends Dismiss and leaves closing to the view model, whose SeatSelectionDismissed event
    // the collector in SeatMapScreen maps to navigateBack.
    if (layerAction != SeatLayerAction.ConfirmableAction.ConfirmAction) {
        viewModel.handleIntent(SeatSelectionIntent2.Dismiss)
    } else {
        closeSeatSelectionPage(navController)
    }
}

/**
 * 发送 SegmentSelect 动作
 */
private fun sendSegmentSelectAction(viewModel: SeatSelectionViewModel, index: Int, value: String) {
    viewModel.handleIntent(SeatSelectionIntent2.SelectSegment(index))
}

/**
 * 发送 SegmentDetail 动作
 */
private fun sendSegmentDetailAction(
    viewModel: SeatSelectionViewModel,
    index: Int,
    value: SeatType?,
) {
    viewModel.handleIntent(SeatSelectionIntent2.FilterSeats(index, value))
}

/**
 * Lifecycle 事件处理器，根据 Lifecycle 事件状态执行不同操作
 */
private fun onLifecycleEvent(
    viewModel: MainViewModel?,
    owner: LifecycleOwner,
    event: Lifecycle.Event,
) {
    // Only ON_CREATE has an effect: it sends SetDarkMode(true) to the activity's MainViewModel.
    // All other events, and a null viewModel, do nothing.
    if (event == Lifecycle.Event.ON_CREATE) {
        viewModel?.sendIntent(LayerEvent.SetDarkMode(true))
    }
}

/**
 * 发送 TextInput 动作
 */
private fun sendTextAction(viewModel: SeatSelectionViewModel, index: Int, value: String) {
    viewModel.handleIntent(SeatSelectionIntent2.PaxSelected(index, value))
}

/**
 * 全屏错误视图组件，展示错误信息并处理重试逻辑
 */
@Composable
private fun FullScreenErrorView(
    modifier: Modifier = Modifier,
    activity: Activity?,
    config: SeatMapSegmentConfigState?,
    onRetry: (() -> Unit)? = null,
) {
    // The header box is 56 dp plus the status-bar height and uses that status-bar height as top
    // padding, so the title centres in a 56 dp band below the status bar; for example, a 24 dp
    // status bar gives an 80 dp box.
    val statusBarHeight = UiUtils.getStatusBarHeight()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(Theme.colors.backgroundPrimary))
    ) {
        // The caller's modifier is applied to this header box only; the outer Column starts from a
        // fresh Modifier.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp + statusBarHeight)
                .padding(top = statusBarHeight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                // header/title
                text = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.headerTitle"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.textStyles.title.copy(
                    color = colorResource(Theme.colors.textPrimary),
                    lineHeight = 26.sp,
                ),
            )
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = colorResource(Theme.colors.linePrimary),
            )
        }
        val title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.title")
        val subTitle = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.content")
        // The reload button exists only when the segment config is present and marks the error as
        // retriable. isRetryingOnFullPage is forwarded as the button's second argument, and a
        // click runs onRetry, which SeatMapScreen wires to the Confirm intent.
        val reloadButton = if (config != null && config.isFullPageErrorRetriable) {
            FullPageErrorArgument.Button(
                LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.fullPage.reload"),
                config.isRetryingOnFullPage,
            ) { invokeIfPresent(onRetry) }
        } else {
            null
        }
        // The back button is always present. It leaves the whole activity for the search panel
        // instead of popping only this page.
        val backButton = FullPageErrorArgument.Button(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.errorHandling.technicalError.fullPage.backToSearchPanel"),
            action = { finishActivityToSearch(activity) },
        )
        val fullPageErrorArgument =
            FullPageErrorArgument(
                title,
                subTitle,
                false,
                primaryButton = reloadButton,
                secondaryButton = backButton,
            )
        FullPageErrorScreen(argument = fullPageErrorArgument)
    }
}

/**
 * Stateless body of the seat map page. It reads only its parameters and reports every user action
 * as an intent to the given view model, so SeatMapScreen decides which segment and state it shows.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
fun SeatMapContent(
    navController: NavController,
    viewModel: SeatSelectionViewModel,
    state: SeatMapScreenState,
    segmentState: SeatMapSegmentState?,
    listState: LazyListState,
    segmentCount: Int,
    isSeatMapLoading: Boolean,
    scrollSignal: Int,
    currentSegmentIndex: Int,
    pageState: SeatLayerAction,
    interactionState: GlobalInteractionState,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // 座位地图核心内容区域
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(Theme.colors.backgroundPrimary)),
        ) {
            // The cast to NavHostController throws ClassCastException for any other NavController
            // type. While interaction is blocked, the overlay at the end of this Box covers this
            // bar, so its button cannot be tapped.
            SeatMapTopBar(navController = navController as NavHostController, onBackClick = { sendDismissSheetAction(viewModel) })

            // 主内容区域
            val tabBars = state.tabBars
            // The tab bar appears only with more than one tab, so one tab or null tabBars shows
            // none. Tapping a tab sends SelectSegment with the tapped index.
            if (tabBars != null && tabBars.size > 1) {
                SeatMapTabBar(
                    tabBars,
                    state.currentSegmentIndex,
                    onSelectedListener = { sendSeatIndexAction(viewModel, it) },
                )
            }
            // weight(1f) gives this box all the height left after the top bar, the tab bar and the
            // bottom CTA, which keeps the CTA pinned at the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // With no segment for the current index, nothing is drawn here and the weighted
                // area stays empty. isSeatMapLoading separately reports whether the segment's
                // seatMap is still null.
                if (segmentState != null) {
                    // scrollSignal is the counter that SeatMapScrollToTop events raise after a 300
                    // ms delay; each new value is passed down here.
                    SeatMapMainContentView(
                        listState,
                        segmentState,
                        segmentCount,
                        isSeatMapLoading,
                        scrollSignal,
                        sendSegmentDetail(viewModel, currentSegmentIndex),
                        sendSeatSelectionToggle(viewModel, currentSegmentIndex),
                        sendSegmentInput(viewModel, currentSegmentIndex),
                        sendTextInput(viewModel, currentSegmentIndex),
                        sendScrollIndex(viewModel, currentSegmentIndex),
                        leavingReminderAction(viewModel),
                    )
                }
            }

            // 底部座位选择按钮栏
            if (segmentState != null) {
                // BottomCTAView receives the page state, the segment's CTA and config states, and
                // whether the screen has summary items. Its two callbacks send Dismiss and
                // TriggerCTAButton for the current segment.
                BottomCTAView(
                    pageState,
                    segmentState.ctaState,
                    segmentState.segmentConfigState,
                    state.hasSummaryItems(),
                    sendDismissAction(viewModel),
                    sendToggleHandler(viewModel, currentSegmentIndex),
                )
            }
        }

        // 交互被锁定时拦截所有指针事件
        if (interactionState.isUserInteractionBlocked) {
            // Declared after the Column inside the same Box, this full-size layer sits on top and
            // consumes every pointer event. Keying pointerInput on Unit keeps one handler running
            // while interaction is blocked, and removing the Box when it is unblocked cancels the
            // handler.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit, PointerAwaitHandler)
            )
        }
    }
}

/**
 * Entry composable for the seat map route. It receives the repository through
 * SeatMapScreenArgument and wires the view model, effects and dialogs around SeatMapContent.
 */
@Composable
fun SeatMapScreen(navController: NavController, args: SeatMapScreenArgument) {
    // Throws IllegalArgumentException with "Unable to cast application" if the application context
    // is not an Application, because the view-model factory takes one.
    val application = requireNotNull(LocalContext.current.applicationContext as? Application) {
        "Unable to cast application"
    }

    val seatMapRepository = args.seatMapRepository
    val viewModelFactory = SeatSelectionViewModelFactory(application, seatMapRepository)
    // viewModel() uses the factory only when no SeatSelectionViewModel exists yet in the current
    // ViewModelStoreOwner. Later recompositions reuse the stored instance, even though a new
    // factory is built each time.
    val viewModel: SeatSelectionViewModel = viewModel(factory = viewModelFactory)

    // 获取当前 Activity
    val context = LocalContext.current
    // Null when the context is not a ComponentActivity. In that case no MainViewModel is obtained
    // and the error page's back button does nothing.
    val activity = context as? ComponentActivity

    // 订阅 screenState 和 globalInteractionState
    val lifecycleOwner = LocalLifecycleOwner.current
    val screenState = viewModel.screenState.collectAsState()
    val sheetState = viewModel.globalInteractionState.collectAsState()
    // These values are derived on each recomposition from the latest state. For example, two
    // segments with currentSegmentIndex 1 give segmentCount 2 and the second segment, while an
    // index of 2 gives a null segment, a None page state and isSeatMapLoading true.
    val currentIndex = screenState.value.currentSegmentIndex
    val segmentCount = screenState.value.segmentStates.size
    val segmentState = screenState.value.segmentStates.getOrNull(currentIndex)
    val pageState = getPageState(screenState.value, segmentState)
    val isSeatMapLoading = segmentState == null || segmentState.seatMap == null

    // 缓存 ViewModelProvider 计算结果，依赖 activity 变化
    val activityViewModel = remember(activity) {
        // Scoped to the activity rather than to this screen, and fetched again only when the
        // activity instance changes.
        activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    }
    // remember keeps one BottomSheetManager, and the reminder flag below, for as long as this
    // composable stays in composition; both start fresh when it re-enters.
    val bottomSheetManager = remember { BottomSheetManager() }
    val showLeavingReminder = remember { mutableStateOf(false) }
    // 每个分段各自保留一个列表滚动状态
    val listStates = remember(segmentCount) {
        // Builds one scroll state per segment, with at least one, so zero segments still yield a
        // single state. A change in segmentCount rebuilds the list and resets every segment's
        // scroll position to the top.
        List(max(segmentCount, 1)) { LazyListState(0, 0) }
    }
    // An index outside the list falls back to a new LazyListState that is not remembered, so it is
    // recreated on every recomposition.
    val listState = listStates.getOrNull(currentIndex) ?: LazyListState()
    // Counter passed down as scrollSignal; only the SeatMapScrollToTop event changes it.
    val scrollSignal = remember { mutableIntStateOf(0) }

    PageTaggingEffect(viewModel.pageTaggingConfig)

    // The lambda is recreated on each recomposition, so it sees the latest pageState, while
    // sheetState is read inside handleSeatSelectionBack at the moment back is pressed.
    BackHandler {
        handleSeatSelectionBack(
            layerAction = pageState,
            viewModel = viewModel,
            navController = navController,
            sheetState = sheetState
        )
    }

    // Keyed on Unit, this runs once per entry into composition. It sends Initialize(false) first,
    // then collects view events until the composable leaves, which cancels the collection and any
    // scroll-signal coroutines launched from it.
    LaunchedEffect(Unit) {
        // 发送 Initialize Intent
        viewModel.handleIntent(SeatSelectionIntent2.Initialize(false))
        viewModel.viewEvent.collect { event ->
            when (event) {
                is SeatSelectionEvent.ShowSeatSelectionToast -> {
                    handleToastEvent(event)
                }

                is SeatSelectionEvent.SeatSelectionDismissed -> {
                    navigateBack(navController)
                }

                is SeatSelectionEvent.ShowSeatReminder -> {
                    handleSheetEventE(bottomSheetManager, event)
                }

                is SeatSelectionEvent.ShowMisaLioBottomSheet -> {
                    handleSheetEventD(bottomSheetManager, event)
                }

                is SeatSelectionEvent.ShowSeatSummaryBottomSheet -> {
                    handleSheetEventG(bottomSheetManager, event)
                }

                // Continuing with seats still to choose opens the leaving reminder.
                is SeatSelectionEvent.SeatSelectionConfirmed -> {
                    // The lambda wraps writeShowLeavingReminder, so requestLeavingReminder sets
                    // showLeavingReminder to true and the reminder is shown on the next
                    // composition.
                    requestLeavingReminder({ writeShowLeavingReminder(showLeavingReminder, it) })
                }

                is SeatSelectionEvent.SeatMapScrollToTop -> {
                    // The counter is read here, when the event arrives, and passed in as the base
                    // for the delayed increment.
                    launchScrollSignalUpdate(
                        this,
                        readScrollSignal(scrollSignal)
                    ) {
                        writeScrollSignal(
                            scrollSignal,
                            it
                        )
                    }
                }
            }
        }
    }

    // 注册 Lifecycle 观察者
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner: a new owner first disposes the old registration, then registers
        // the observer with the new owner.
        registerLifecycleObserver(lifecycleOwner, activityViewModel, this)
    }

    // 渲染全屏错误页面
    if (pageState == SeatLayerAction.ConfirmableAction.ConfirmAction) {
        FullScreenErrorView(activity = activity,
            config = segmentState?.segmentConfigState,
            onRetry = { sendSeatPriceAction(viewModel, screenState) })
    } else {
        SeatMapContent(
            navController,
            viewModel,
            screenState.value,
            segmentState,
            listState,
            segmentCount,
            isSeatMapLoading,
            readIntState(scrollSignal),
            currentIndex,
            pageState,
            readSheetState(sheetState),
        )
    }
    // Bottom sheets are composed only while a current segment exists. Their link callback opens
    // the first string in a web view using the screen's context.
    if (segmentState != null) {
        bottomSheetManager.BottomSheetContent(segmentState, viewModel) { arg0, arg1 -> openExternalLink(context, arg0, arg1) }
    }
    // The reminder is composed on every pass, with isVisible taken from the flag. The primary
    // button hides it and closes the page, and the secondary button only hides it and keeps the
    // user on the seat map.
    val showReminder = readBooleanState(showLeavingReminder)
    SeatMapLeavingReminder(
        isVisible = showReminder,
        title = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.selection.reminder.title"),
        message = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.selection.reminder.content"),
        primaryButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.common.continues"),
        secondaryButtonText = LocalizedStrings.getLocalizedString("tsp.mobile.common.cancel"),
        onPrimaryClick = { dismissLeavingReminder(navController, showLeavingReminder) },
        onSecondaryClick = { hideLeavingReminder(showLeavingReminder) },
    )
}
