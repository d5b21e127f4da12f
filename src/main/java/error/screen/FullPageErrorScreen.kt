/*
 * Shows a full-screen error page built from a FullPageErrorArgument. It registers a tracking page
 * on first composition and can block the system back gesture. The argument's text has a short
 * device UUID put in place of its placeholder, and its optional primary and secondary buttons map
 * onto the error view's texts, actions and enabled flags.
 */
package error.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.error.FullPageErrorArgument
import color.resolve
import com.jallenex.cxmobile.tsp_aos.utils.tealium.ErrorTracker
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.orhanobut.logger.Logger
import theme.Theme

/**
 * Used as the back handler, this only logs, so it consumes the back event and no navigation
 * happens.
 */
fun blockBackPress() {
    Logger.i("this screen is banned the back press")
}

@Composable
fun FullPageErrorScreen(argument: FullPageErrorArgument) {
    val context = LocalContext.current
    // remember keeps one tracking page across recompositions, so PageTaggingEffect gets the same
    // config each time.
    val page = remember { ErrorTracker.createPage() }

    PageTaggingEffect(config = page)

    // Disable back press if canBack is false
    BackHandler(enabled = !argument.canBack, onBack = ::blockBackPress)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.background.resolve()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Every {{uuid}} in the content is replaced, and content without it is shown as is. A
        // button that is loading is disabled. A missing button gives null text and action, and its
        // flag stays true because null != true.
        LumiHalfPageErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            graphic = argument.graphic ?: LumiHalfPageErrorView.DefaultGraphic, // Use default graphic if graphic is null
            title = argument.title,
            body = argument.content.replace("{{uuid}}", AppLocaleUtils.getShortUuid(context)), // inject the uuid.
            primaryButtonText = argument.primaryButton?.text,
            primaryEnabled = argument.primaryButton?.isLoading != true,
            secondaryButtonText = argument.secondaryButton?.text,
            secondaryEnabled = argument.secondaryButton?.isLoading != true,
            primaryAction = argument.primaryButton?.action,
            secondaryAction = argument.secondaryButton?.action
        )
    }
}
