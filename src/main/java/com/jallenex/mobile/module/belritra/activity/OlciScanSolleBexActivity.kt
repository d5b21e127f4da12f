/*
 * Shows a camera scanning screen built with Jetpack Compose inside a BaseActivity. onCreate reads
 * two intent extras, gets the view model, initialises it and composes ScanView. ScanView paints
 * both system bars white and wraps the screen in a bottom-sheet layout whose main content is a top
 * bar above the DataCaptureView supplied by the view model. The top bar's info button opens the
 * sheet, and its back arrow finishes the activity. The sheet shows ScanningTipsContent, whose
 * CustomTextViews are filled and styled by the private style functions using localized messages.
 */
package com.jallenex.mobile.module.belritra.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.belritra.viewModel.ScanSolleBexViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetTopBarItem
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.belritra.datacapture.core.ui.DataCaptureView

/**
 * Activity that hosts the scanner view and its tips sheet; all screen state lives in
 * ScanSolleBexViewModel, and the activity only arranges and styles the views.
 */
class OlciScanSolleBexActivity : BaseActivity() {

  @Composable
  fun ScanView(
    scanViewModel: ScanSolleBexViewModel
  ) {
    val context = LocalContext.current
    val localView = LocalView.current
    val window = (context as? Activity)?.window

    // remember keeps one insets controller for the lifetime of this composition; it is null when
    // the context is not an Activity, so the calls below on it are skipped.
    val windowInsetsController = remember {
      window?.let {
        WindowCompat.getInsetsController(
          it,
          localView
        )
      }
    }

    val parentView = (context as Activity).window.decorView.findViewById<ViewGroup>(android.R.id.content)

    //配置状态栏和导航栏颜色
    LaunchedEffect(Unit) {
      val background = ContextCompat.getColor(context, R.color.cx_white)
      window?.statusBarColor = background
      windowInsetsController?.isAppearanceLightStatusBars = true
      window?.navigationBarColor = background
      windowInsetsController?.isAppearanceLightNavigationBars = true
    }

    // The sheet content lambda ignores its prop; the main content's prop is handed to TopBar so
    // the info button can open this same sheet.
    CXBottomSheetLayout(
      showTopBar = true,
      title = MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsTitle"),
      showCloseButton = true,
      rightItems = listOf(CXBottomSheetTopBarItem(text = "       ", onClick = { })),
      sheetContent = { contentProp: CXBottomSheetContentProp ->
        ScanningTipsContent()
      }
    ) { contentProp: CXBottomSheetLayoutContentProp ->
      Column {
        TopBar(contentProp)

        // The factory runs only when the view is first created, so the DataCaptureView is built
        // once per composition. It comes from the view model, built around this activity.
        AndroidView(
          factory = { ctx -> createDataCaptureView(scanViewModel, this@OlciScanSolleBexActivity, ctx) },
          modifier = Modifier.fillMaxSize()
        )
      }
    }
  }

  @Composable
  fun TopBar(
    contentProp: CXBottomSheetLayoutContentProp
  ) {
    // Same white as the system bars set in ScanView, so bar and status bar read as one surface.
    val background = colorResource(R.color.cx_white)

    // statusBarsPadding comes before height, so the 45dp height applies inside the padding and the
    // bar ends up status-bar inset plus 45dp tall.
    TopAppBar(
      title = { },
      modifier = Modifier
        .statusBarsPadding()
        .height(45.dp),
      navigationIcon = {
        IconButton(onClick = { finish() }) {
          Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
      },
      actions = {
        IconButton(onClick = { contentProp.showBottomSheet() }) {
          Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
      },
      backgroundColor = background,
      elevation = 0.dp
    )
  }

  @Composable
  fun ScanningTipsContent() {
    val context = LocalContext.current
    val localView = LocalView.current
    // Converts the pixel height to dp, e.g. 2400 px at density 3.0 gives 800 dp.
    val screenHeightDp = context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density
    val padding = 24.dp
    // Root insets are null while the view is not attached; both bar sizes then fall back to 0.
    val safeInsets = ViewCompat.getRootWindowInsets(localView)
    val density = LocalDensity.current
    val statusBarsDp = with(density) { (safeInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0).toDp() }
    val navigationBarsDp = with(density) { (safeInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0).toDp() }

    // Caps the sheet below the status and navigation bars with a 20dp margin, e.g. 800 - 24 - 16 -
    // 20 = 740 dp; the inner Column scrolls when the tips are taller.
    val sheetAvailableHeight = screenHeightDp.dp - statusBarsDp - navigationBarsDp - 20.dp

    Box(modifier = Modifier
      .fillMaxWidth()
      .padding(start = padding, end = padding)
      .heightIn(max = sheetAvailableHeight)
    ) {
      Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(padding))

        // ::CustomTextView uses the constructor taking a Context; the update function runs after
        // creation and again on recomposition, so the text and style are reapplied each time.
        AndroidView(
          factory = ::CustomTextView,
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          update = ::styleScanTipsHeader
        )

        Spacer(modifier = Modifier.height(16.dp))

        AndroidView(
          factory = ::CustomTextView,
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          update = ::styleScanTipsDescription
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Fixed 206dp height; FillBounds stretches the image to this box whatever its own aspect
        // ratio.
        Box(modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 0.dp)
          .height(206.dp)
        ) {
          Image(
            painter = painterResource(id = R.drawable.icon_doc_scan_tips_page_card),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
          )
        }

        Spacer(modifier = Modifier.height(padding))

        Divider(modifier = Modifier
          .fillMaxWidth()
          .height(1.dp),
          color = colorResource(id = R.color.general_divider_grey))

        Spacer(modifier = Modifier.height(padding))

        AndroidView(
          factory = ::CustomTextView,
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          update = ::styleScanTipsTroubleTitle
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Order here is the display order of the tips.
        val scanText = arrayOf(
          MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsCheckLighting"),
          MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsHoldSteady"),
          MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsKeepVisible"),
        )
        // The range 0..2 is fixed at three, matching scanText; a tip added to the array also needs
        // this range widened to be shown.
        for (i in 0..2) {
          val text = scanText[i]

          Spacer(modifier = Modifier.height(12.dp))

          Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.Top) {
            // A 6dp dot; RoundedCornerShape(50) rounds by 50 percent, giving a circle. The 9dp top
            // padding places it beside the first text line rather than at the row's top edge.
            Box(modifier = Modifier
              .padding(top = 9.dp)
              .size(6.dp)
              .align(Alignment.Top)
              .background(
                colorResource(id = R.color.grey_2d2d2d),
                shape = RoundedCornerShape(50)
              )
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The update lambda captures this iteration's text, so each bullet keeps its own
            // message across recompositions.
            AndroidView(
              factory = ::CustomTextView,
              modifier = Modifier.wrapContentWidth().wrapContentHeight().align(Alignment.Top),
              update = { view -> styleScanTipLinkText(text, view) }
            )

            Spacer(modifier = Modifier.height(8.dp))
          }

        }

        // Bottom space is 24dp + 8dp plus the navigation bar inset, so the last tip can scroll
        // clear of the bar, e.g. a 16dp inset gives 48dp.
        Spacer(modifier = Modifier.height(padding + 8.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Either extra may be null when the caller omits it. It is passed on to initBelritra unchanged.
    val scanSupportType = intent.getStringArrayListExtra("scanSupportType")
    val scanBookingNationality = intent.getStringExtra("scanBookingNationality")
    // The viewModel() call returns the activity-scoped instance, so the same
    // ScanSolleBexViewModel survives recomposition and configuration changes. initBelritra runs
    // whenever this block composes.
    setContent {
      val scanViewModel: ScanSolleBexViewModel = viewModel()
      scanViewModel.initBelritra(
        this,
        scanSupportType,
        scanBookingNationality)
      ScanView(scanViewModel)
    }
  }

  /**
   * Left empty, so this screen reports no page tracking through the BaseActivity hook.
   */
  override fun trackPage() {
  }

  /**
   * Delegates to the view model, which builds the capture view for the given activity.
   */
  private fun createDataCaptureView(scanViewModel: ScanSolleBexViewModel, activity: OlciScanSolleBexActivity, ctx: Context): DataCaptureView {
    return scanViewModel.createDataCaptureView(activity)
  }

  /**
   * Heading style: bold font, 18sp text on a 24dp line height, start-aligned and limited to one
   * line.
   */
  private fun styleScanTipsHeader(view: CustomTextView) {
    view.text = MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsHeader")
    // dp2px turns the 24dp line height into pixels for the view, so it scales with screen density.
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    view.gravity = Gravity.START
    view.setTextColor(view.context.getColor(R.color.grey_2d2d2d))
    view.maxLines = 1
  }

  /**
   * Body style: regular font, 14sp text on a 22dp line height; with no maxLines it wraps to as
   * many lines as the message needs.
   */
  private fun styleScanTipsDescription(view: CustomTextView) {
    view.text = MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsDescription")
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.gravity = Gravity.START
    view.setTextColor(view.context.getColor(R.color.grey_2d2d2d))
  }

  /**
   * Same style as the header, but without maxLines, so a long title wraps instead of being cut to
   * one line.
   */
  private fun styleScanTipsTroubleTitle(view: CustomTextView) {
    view.text = MessageHandler.getMessage("olci.hub.profileSolleBex.scanTipsTroubleTitle")
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    view.gravity = Gravity.START
    view.setTextColor(view.context.getColor(R.color.grey_2d2d2d))
  }

  /**
   * Body style as in the description, plus a distinct link colour, for one bullet tip whose
   * message is treated as HTML link text.
   */
  private fun styleScanTipLinkText(
    text: String,
    view: CustomTextView
  ) {
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.gravity = Gravity.START
    view.setTextColor(view.context.getColor(R.color.grey_2d2d2d))
    // Set before the text is bound, so any links TextBinder creates show in this colour.
    view.setLinkTextColor(view.context.getColor(R.color.cx_action_sheet_text_green))
    // Passes no callback to TextBinder for link taps.
    TextBinder.setHtmlLinkText(
      textView = view,
      htmlLinkText = text,
      callback = null
    )
  }
}
