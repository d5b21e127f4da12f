/*
 * Shows an informational panel built with Jetpack Compose inside a ComposeView. The panel has a
 * heading text followed by three bulleted lines, and each text is drawn by a CustomTextView
 * embedded through AndroidView. Every text comes from the activity-scoped
 * MilesBottomSheetVersionTwoViewModel as an HTML string, which a bind method parses with
 * Html.fromHtml and then styles. The view model is fetched inside setContent, so it is resolved
 * when the content first composes and is stored in the lateinit field before
 * SetUpBottomSheetContent runs.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.jallenex.cxmobile.lrp_profile_aos.R as AppR
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MilesBottomSheetVersionTwoViewModel
import com.jallenex.mobile.uicomponent.CustomTextView

class MilesLearnMoreVersionTwoFragment : Fragment() {

    /**
     * Assigned only inside the setContent block, so reading it before the content first composes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView itself is returned as the fragment's root, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // The provider is scoped to the host activity, so this resolves to the activity's
                // instance rather than one owned by the fragment. The cast requires the fragment
                // to be attached to an AppCompatActivity when content composes; a null or other
                // activity throws here.
                milesBottomSheetVersionTwoViewModel =
                    ViewModelProvider(activity as AppCompatActivity)[MilesBottomSheetVersionTwoViewModel::class.java]
                SetUpBottomSheetContent(milesBottomSheetVersionTwoViewModel)
            }
        }
    }

    @Composable
    fun SetUpBottomSheetContent(milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel) {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        ) {
            // factory builds the CustomTextView once, while update runs after creation and again
            // on later recompositions. The text, color and style are therefore reapplied each time
            // rather than set only once.
            AndroidView(
                factory = { context ->
                    CustomTextView(context)
                },
                modifier = Modifier.padding(bottom = 16.dp),
                update = { view ->
                    bindBoldContent(milesBottomSheetVersionTwoViewModel, view)
                }
            )
            // This first row keeps the default top alignment, so its 8dp dot is pushed down 8dp to
            // sit beside the first text line. The later rows center the dot vertically and add 8dp
            // above the whole row instead.
            Row {
                // RoundedCornerShape(50) means 50 percent corners, so clipping the 8dp square
                // gives a circle 8dp across.
                Image(
                    painter = painterResource(id = AppR.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(8.dp)
                        .clip(RoundedCornerShape(50))
                )
                // The 16dp start padding separates the text from the 8dp dot.
                AndroidView(
                    factory = { context ->
                        CustomTextView(context)
                    },
                    modifier = Modifier.padding(start = 16.dp),
                    update = { view ->
                        bindBulletOne(milesBottomSheetVersionTwoViewModel, view)
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = AppR.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                    modifier = Modifier
                        .size(8.dp)
                        .clip(RoundedCornerShape(50))
                )
                AndroidView(
                    factory = { context ->
                        CustomTextView(context)
                    },
                    modifier = Modifier.padding(start = 16.dp),
                    update = { view ->
                        bindBulletTwo(milesBottomSheetVersionTwoViewModel, view)
                    }
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = AppR.mipmap.ic_bullet_oval),
                    contentDescription = BULLET_POINT_CONTENT_DESCRIPTION,
                    modifier = Modifier
                        .size(8.dp)
                        .clip(RoundedCornerShape(50))
                )
                AndroidView(
                    factory = { context ->
                        CustomTextView(context)
                    },
                    modifier = Modifier.padding(start = 16.dp),
                    update = { view ->
                        bindBulletThree(milesBottomSheetVersionTwoViewModel, view)
                    }
                )
            }
        }
    }

    /**
     * Parses the first bullet's HTML in compact mode, where block elements are separated by single
     * line breaks rather than blank lines. It then applies the page text color and the Body_14
     * style. The other bullet binders differ only in which view model getter they call.
     */
    private fun bindBulletOne(
        milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel,
        view: CustomTextView
    ) {
        view.text = Html.fromHtml(
            milesBottomSheetVersionTwoViewModel.getVersionTwoContentBulletOne(),
            Html.FROM_HTML_MODE_COMPACT
        )
        view.setTextColor(view.context.getColor(AppR.color.miles_detail_page_text_color))
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    }

    private fun bindBulletTwo(
        milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel,
        view: CustomTextView
    ) {
        view.text = Html.fromHtml(
            milesBottomSheetVersionTwoViewModel.getVersionTwoContentBulletTwo(),
            Html.FROM_HTML_MODE_COMPACT
        )
        view.setTextColor(view.context.getColor(AppR.color.miles_detail_page_text_color))
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    }

    private fun bindBulletThree(
        milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel,
        view: CustomTextView
    ) {
        view.text = Html.fromHtml(
            milesBottomSheetVersionTwoViewModel.getVersionTwoContentBulletThree(),
            Html.FROM_HTML_MODE_COMPACT
        )
        view.setTextColor(view.context.getColor(AppR.color.miles_detail_page_text_color))
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    }

    /**
     * Parses the HTML the same way as the bullets but applies the H4 style. It then sets a
     * typeface named by a string resource from the UI component library, which sets the heading
     * apart from the Body_14 bullets.
     */
    private fun bindBoldContent(
        milesBottomSheetVersionTwoViewModel: MilesBottomSheetVersionTwoViewModel,
        view: CustomTextView
    ) {
        view.text = Html.fromHtml(
            milesBottomSheetVersionTwoViewModel.getVersionTwoContentBold(),
            Html.FROM_HTML_MODE_COMPACT
        )
        view.setTextColor(view.context.getColor(AppR.color.miles_detail_page_text_color))
        view.setCustomStyle(CustomTextView.CustomStyle.H4)
        view.setTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular))
    }

    companion object {
        /**
         * Accessibility description shared by all three bullet images.
         */
        const val BULLET_POINT_CONTENT_DESCRIPTION = "bullet point"
    }
}
