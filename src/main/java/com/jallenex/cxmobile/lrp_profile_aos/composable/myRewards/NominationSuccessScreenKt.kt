/*
 * Renders a nomination success screen in Compose. NominationSuccessScreen reads the view model's
 * uiState and asks it once, on entry, to update that state and then track the screen. It then lays
 * out a Scaffold whose body is ScreenContent, a remote image above a title and an HTML
 * description, and whose bottom bar is ButtonSection. Every read of the shared MutableState goes
 * through getUiState, so composables reading it see the value the view model last set. Inline
 * links in the description open an in-app web view, and the button calls the view model's close.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.utils.RemoteImage
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.extension.stripHtmlTags
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.NominationSuccessViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.NominationSuccessViewModel.NominationSuccessData
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import dimens.Dimens

/**
 * Called from the title's semantics block so the screen reader announces the current title text as
 * one merged node.
 */
fun setTitleSemantics(state: MutableState<NominationSuccessData>, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = getUiState(state).title
}

@Composable
fun ButtonSection(viewModel: NominationSuccessViewModel, state: MutableState<NominationSuccessData>) {
    // navigationBarsPadding lifts the divider and button above the system navigation bar, and the
    // bottom padding adds a gap below the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = Dimens.padding8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.ndc_divider_grey)
        )
        LumiButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.padding12)
                .padding(horizontal = Dimens.padding16),
            size = LumiButtonView.Size.Large,
            text = getUiState(state).ctaButton,
            onClick = { onDoneClick(viewModel) }
        )
    }
}

/**
 * Does nothing when the link has no URL or when no AppCompatActivity was found. Otherwise it
 * starts a web view intent targeting SSOInAppWebViewActivity, titled with the link's displayed
 * text and showing a back button.
 */
fun openInlineLink(activity: AppCompatActivity?, click: InlineLinkClick) {
    click.url?.let {
        activity?.let { activity ->
            activity.startActivity(
                CxWebViewActivity.newIntent(
                    context = activity,
                    title = click.displayedText,
                    url = it,
                    isBackButtonVisible = true,
                    activityClass = SSOInAppWebViewActivity::class.java,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java
                )
            )
        }
    }
}

/**
 * The description is HTML for display, so the spoken description uses the stripHtmlTags result
 * instead of the raw markup.
 */
fun setSubtitleSemantics(state: MutableState<NominationSuccessData>, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = getUiState(state).descriptionHTML.stripHtmlTags()
}

@Composable
fun ScreenContent(
    state: MutableState<NominationSuccessData>,
    activity: AppCompatActivity?,
    paddingValues: PaddingValues
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(paddingValues)) {
        // fillMaxHeight(0.333f) gives the image box about a third of the maximum height passed
        // down. For example, 900dp available yields roughly 300dp, and the image fills that box.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.333f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            RemoteImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                url = getUiState(state).imageURLString,
                placeholder = R.drawable.placeholder_cathay_image
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.padding16)
                .padding(top = Dimens.padding32),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Auto-size is off, lines are unlimited and overflow is visible, so a long title wraps
            // in full instead of being truncated or shrunk.
            LumiTextView.BasicFormatted(
                text = getUiState(state).title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { setTitleSemantics(state, this) },
                autoSize = TextAutoSize.Disabled,
                constraints = TextConstraints(
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Visible
                ),
                visuals = TextVisuals(
                    color = com.jallenex.mobile.uicomponent.designSystem.DesignSystem.colors.contentNeutralPrimary
                ),
                style = com.jallenex.mobile.uicomponent.designSystem.DesignSystem.typography.header2
            )
            // Only the description has an inline-link handler, so links inside its HTML open
            // through openInlineLink; the title's links would not react.
            LumiTextView.BasicFormatted(
                text = getUiState(state).descriptionHTML,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { setSubtitleSemantics(state, this) },
                autoSize = TextAutoSize.Disabled,
                constraints = TextConstraints(
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Visible
                ),
                visuals = TextVisuals(
                    color = com.jallenex.mobile.uicomponent.designSystem.DesignSystem.colors.contentNeutralPrimary
                ),
                onInlineLinkClick = { inlineLink -> openInlineLink(activity, inlineLink) },
                style = com.jallenex.mobile.uicomponent.designSystem.DesignSystem.typography.body2
            )
        }
    }
}

/**
 * The button handler only delegates, so what "done" does is decided by the view model's close.
 */
fun onDoneClick(viewModel: NominationSuccessViewModel) {
    viewModel.close()
}

@Composable
fun NominationSuccessScreen(viewModel: NominationSuccessViewModel) {
    // The MutableState itself, not its value, is passed down, so each child reads the latest value
    // through getUiState when it composes.
    val state = viewModel.uiState
    // The safe cast yields null when the context is not an AppCompatActivity, which turns inline
    // link clicks into no-ops.
    val activity = LocalContext.current as? AppCompatActivity

    // Runs once when the screen enters the composition
    LaunchedEffect(key1 = Unit) {
        // With a Unit key the effect is not relaunched on recomposition. The state update is
        // requested before screen tracking, in that order.
        viewModel.updateUiState()
        viewModel.trackScreen()
    }
    // The Scaffold's padding is handed to ScreenContent so the content does not draw under the
    // bottom button bar.
    Scaffold(
        bottomBar = {
            ButtonSection(viewModel, state)
        }
    ) { padding ->
        ScreenContent(state, activity, padding)
    }
}

/**
 * Reading value during composition subscribes the caller, so it recomposes when the view model
 * assigns a new NominationSuccessData.
 */
fun getUiState(state: MutableState<NominationSuccessData>) = state.value
