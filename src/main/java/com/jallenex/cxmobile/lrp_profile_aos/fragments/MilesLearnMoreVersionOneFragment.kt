/*
 * Builds an information sheet about miles as a Compose tree inside a fragment, drawing each piece
 * of text with a CustomTextView wrapped in AndroidView. onCreateView returns a ComposeView whose
 * content looks up the activity-scoped MilesBottomSheetViewModel and passes it to
 * setUpBottomSheetContent. The companion's bind functions pull strings from that view model, parse
 * most of them as HTML, and apply color and text style to each view. Top to bottom, the layout
 * shows a title, body content, a divider, a subtitle and three bulleted lines.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MilesBottomSheetViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR

class MilesLearnMoreVersionOneFragment : Fragment() {
    /**
     * Assigned on each composition of composeContent, so reading it before the first composition
     * throws UninitializedPropertyAccessException.
     */
    lateinit var milesBottomSheetVersionOneViewModel: MilesBottomSheetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView composes its content only once it is attached to a window, so the view
        // model lookup below runs then, not during onCreateView itself.
        return ComposeView(requireContext()).apply {
            setContent {
                composeContent()
            }
        }
    }

    @Composable
    private fun composeContent() {
        // The cast requires the fragment to be attached to an AppCompatActivity; any other host,
        // or no host, makes it throw.
        val activity = activity as AppCompatActivity
        // Because the provider is scoped to the activity, every screen in that activity gets the
        // same instance, so text they put into it is what this sheet shows; recomposition fetches
        // that same instance again.
        milesBottomSheetVersionOneViewModel =
            ViewModelProvider(activity).get(MilesBottomSheetViewModel::class.java)
        setUpBottomSheetContent(milesBottomSheetVersionOneViewModel)
    }

    /**
     * Takes the view model as a parameter, so it can render whatever instance is passed in, not
     * only the one resolved from the activity.
     */
    @Composable
    fun setUpBottomSheetContent(viewModel: MilesBottomSheetViewModel) {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory builds the CustomTextView once; update binds it right after creation and
            // again whenever this AndroidView recomposes.
            AndroidView(
                factory = { context -> CustomTextView(context) },
                update = { textView ->
                    bindTitleHtml(viewModel, textView)
                }
            )

            // Plain, non-HTML body text under the title.
            AndroidView(
                modifier = Modifier.padding(top = 16.dp),
                factory = { context -> CustomTextView(context) },
                update = { textView ->
                    bindContent(viewModel, textView)
                }
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
            )

            // Subtitle above the bullet list, bound from the version-two bold string.
            AndroidView(
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                factory = { context -> CustomTextView(context) },
                update = { textView ->
                    bindSubtitleHtml(viewModel, textView)
                }
            )

            // Unlike the two rows below, this row aligns its children to the top and shifts its
            // bullet 8dp down instead of centering it against the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(8.dp, 8.dp)
                        .clip(CircleShape),
                    painter = painterResource(id = R.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                )
                // Despite its name, bindBodyThreeHtml shows the first bullet string, so the rows
                // read bullet one, two and three in order.
                AndroidView(
                    modifier = Modifier.padding(start = 16.dp),
                    factory = { context -> CustomTextView(context) },
                    update = { textView ->
                        bindBodyThreeHtml(viewModel, textView)
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .size(8.dp, 8.dp)
                        .clip(CircleShape),
                    painter = painterResource(id = R.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                )
                // Shows the second bullet string through bindBodyTwoHtml.
                AndroidView(
                    modifier = Modifier.padding(start = 16.dp),
                    factory = { context -> CustomTextView(context) },
                    update = { textView ->
                        bindBodyTwoHtml(viewModel, textView)
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .size(8.dp, 8.dp)
                        .clip(CircleShape),
                    painter = painterResource(id = R.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                )
                // bindBodyOneHtml supplies the third bullet string here.
                AndroidView(
                    modifier = Modifier.padding(start = 16.dp),
                    factory = { context -> CustomTextView(context) },
                    update = { textView ->
                        bindBodyOneHtml(viewModel, textView)
                    }
                )
            }
        }
    }

    /**
     * These binders are called only from the update lambdas above; each one sets the text first,
     * then the miles_detail_page_text_color color, then a CustomTextView style.
     */
    companion object {
        /**
         * Used as the contentDescription of every bullet image, so screen readers announce each
         * dot with this text.
         */
        const val BULLET_POINT_CONTENT_DESCRIPTION = "bullet point"

        private fun bindContent(
            viewModel: MilesBottomSheetViewModel,
            view: CustomTextView
        ) {
            // Assigned as plain text without Html.fromHtml, so any markup in content would show up
            // literally.
            view.text = viewModel.content
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        }

        private fun bindTitleHtml(
            viewModel: MilesBottomSheetViewModel,
            view: CustomTextView
        ) {
            // FROM_HTML_MODE_COMPACT separates block elements with a single line break, and tags
            // such as b become spans that the TextView draws as styled text.
            view.text = Html.fromHtml(viewModel.getContentBold(), Html.FROM_HTML_MODE_COMPACT)
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.H4)
            // Only the title and subtitle set a typeface explicitly; the body binders leave the
            // typeface to their Body_14 style.
            view.setTypeface(view.context.getString(UiComponentR.string.font_gt_walsheim_regular))
        }

        private fun bindSubtitleHtml(
            viewModel: MilesBottomSheetViewModel,
            view: CustomTextView
        ) {
            // Styled the same as the title; only the source string differs.
            view.text =
                Html.fromHtml(viewModel.getVersionTwoContentBold(), Html.FROM_HTML_MODE_COMPACT)
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.H4)
            view.setTypeface(view.context.getString(UiComponentR.string.font_gt_walsheim_regular))
        }

        /**
         * Feeds the third and bottom bullet row.
         */
        private fun bindBodyOneHtml(viewModel: MilesBottomSheetViewModel, view: CustomTextView) {
            view.text = Html.fromHtml(viewModel.getVersionTwoContentBulletThree(), Html.FROM_HTML_MODE_COMPACT)
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        }

        private fun bindBodyTwoHtml(viewModel: MilesBottomSheetViewModel, view: CustomTextView) {
            view.text = Html.fromHtml(viewModel.getVersionTwoContentBulletTwo(), Html.FROM_HTML_MODE_COMPACT)
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        }

        /**
         * Feeds the first and topmost bullet row.
         */
        private fun bindBodyThreeHtml(viewModel: MilesBottomSheetViewModel, view: CustomTextView) {
            view.text = Html.fromHtml(viewModel.getVersionTwoContentBulletOne(), Html.FROM_HTML_MODE_COMPACT)
            view.setTextColor(view.context.getColor(R.color.miles_detail_page_text_color))
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        }
    }
}
