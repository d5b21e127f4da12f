/*
 * Shows one passenger's currently requested meal for a booking segment and stacks message banners
 * beneath it. onCreate reads the passenger, meal, interline flag and operating company from the
 * fragment arguments, and onCreateView then fills the meal card from them. Banners are appended
 * through showMealSelectionErrorView in a fixed order: interline warning, rejected warning, then
 * closed warning. Each banner parses its HTML message with MealImageGetter, so named drawables
 * appear inline and links stay tappable. The binding is shared by every method and set to null in
 * onDestroyView, after which banners are built but never attached.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.fragments

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMeal
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMealSelection
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.databinding.MealErrorBinding
import com.jallenex.mobile.olss.databinding.MmbMealPreSelectBinding
import com.jallenex.mobile.olss.databinding.MealPreSelectItemBinding
import com.jallenex.mobile.olss.utils.LocationInfoCache
import res.ResourceDrawables
import localization.LocalizedStrings

@Suppress("DEPRECATION")
class MealPreSelectContentFragment : Fragment() {
    companion object

    /**
     * Must come from the arguments before onCreateView runs, because onCreateView reads
     * dbBookingSegmentMeal with no check.
     */
    private lateinit var dbBookingSegmentPassenger: BookingSegmentPassenger
    private lateinit var dbBookingSegmentMeal: BookingSegmentMeal
    private var isInterLineFlight = false
    /**
     * Compared without regard to case against the meal's statusCode, so "REJECTED" or "rejected"
     * also triggers the warning icon and banner.
     */
    private val tabStatusRejected = "Rejected"
    private val noRequestMealCode = "NA"
    private lateinit var mealSelections: BookingSegmentMealSelection
    private var binding: MmbMealPreSelectBinding? = null
    /**
     * Used as the key into LocationInfoCache.airlineModelMap to find the airline website for the
     * interline warning.
     */
    private var operatingCompany = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meal_pre_select_content,
            container,
            false
        )

        binding?.apply {
            llMealContent?.apply {
                llMealContent.mealPreSelectItem = dbBookingSegmentMeal
                llMealContent.tvRequestedMealPreSelectItemStatus.visibility = View.VISIBLE
                llMealContent.tvRequestedMealPreSelectItemStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.meal_pre_select_status_text_color
                    )
                )
                llMealContent.tvRequestedMealPreSelectItemStatus.text =
                    dbBookingSegmentMeal.displayStatus
                // The status label is hidden whenever displayStatus gives empty text, so no blank
                // row is left on the card.
                if (llMealContent.tvRequestedMealPreSelectItemStatus.text.isEmpty()) {
                    llMealContent.tvRequestedMealPreSelectItemStatus.visibility = View.GONE
                } else {
                    llMealContent.tvRequestedMealPreSelectItemStatus.visibility = View.VISIBLE
                }
                llMealContent.tvMealPreSelectItemTitle.text =
                    LocalizedStrings.getLocalizedString("mmb.hub.passengerAddMeal.yourCurrentSelection")
                llMealContent.tvMealPreSelectItemHeader.text = dbBookingSegmentMeal.displayName
                // Looked up by meal code in the passenger's selections; a null result leaves the
                // label empty, which hides it just below.
                llMealContent.tvMealPreSelectItemDescription.text =
                    findDisplayDescription(dbBookingSegmentMeal.mealCode)
                if (llMealContent.tvMealPreSelectItemDescription.text.isEmpty()) {
                    llMealContent.tvMealPreSelectItemDescription.visibility = View.GONE
                } else {
                    llMealContent.tvMealPreSelectItemDescription.visibility = View.VISIBLE
                }
            }
        }
        if (isInterLineFlight) {
            // Runs after the description's visibility is set above, so for interline flights it
            // hides the description again when no meal type is chosen or the type is the "NA"
            // code.
            if (dbBookingSegmentMeal.mealPreSelect.selectedMealType.isEmpty() || dbBookingSegmentMeal.mealPreSelect.selectedMealType == noRequestMealCode) {
                binding?.apply {
                    llMealContent?.apply {
                        llMealContent.tvMealPreSelectItemDescription?.visibility = View.GONE
                    }
                }
            }
            // Every "#website#" in the text is replaced; if the company is not in the map or has
            // no url, the placeholder stays as written.
            var interlineWarning = dbBookingSegmentMeal.mealPreSelect.mmbContents.interlineWarning
            // The placeholder is only replaced when the operating airline has a known website
            LocationInfoCache.airlineModelMap[operatingCompany]?.url?.let { website ->
                interlineWarning = interlineWarning.replace("#website#", website)
            }
            showMealSelectionErrorView(
                interlineWarning,
                ContextCompat.getColor(requireContext(), R.color.cx_grey_light),
                R.drawable.icon_general_information_black
            )
        }
        // A rejected meal gets a warning icon at the end of its status label and a banner whose
        // "#mealName#" placeholders are filled with the meal's displayName.
        if (dbBookingSegmentMeal.statusCode.equals(tabStatusRejected, ignoreCase = true)) {
            binding?.apply {
                llMealContent?.apply {
                    llMealContent.tvRequestedMealPreSelectItemStatus?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.warning),
                        null
                    )
                }
            }
            showMealSelectionErrorView(
                dbBookingSegmentMeal.mealPreSelect.mmbContents.rejectedWarning.replace(
                    "#mealName#",
                    dbBookingSegmentMeal.displayName
                ),
                ContextCompat.getColor(requireContext(), R.color.cx_grey_light),
                R.drawable.warning
            )
        }
        // Added on every view creation, after any interline or rejected banner, so it is the last
        // of the banners added here.
        showMealSelectionErrorView(
            dbBookingSegmentMeal.mealPreSelect.mmbContents.closedWarning,
            ContextCompat.getColor(requireContext(), R.color.cx_grey_light),
            R.drawable.icon_general_information_black
        )
        // Forces the description visible with the technical error text, overriding the earlier
        // hiding for an empty description or an interline "NA" selection.
        if (dbBookingSegmentMeal.mealPreSelect.facadeDown) {
            binding?.apply {
                llMealContent?.apply {
                    llMealContent.tvMealPreSelectItemDescription?.visibility = View.VISIBLE
                }
            }
            binding?.apply {
                llMealContent?.apply {
                    llMealContent.tvMealPreSelectItemDescription?.text =
                        dbBookingSegmentMeal.mealPreSelect.mmbContents.technicalErrorDescription
                }
            }
        }
        return binding?.root
    }

    /**
     * Builds one banner from a fresh layout and appends it, followed by a divider, at the end of
     * the general error container. The call order therefore sets the on-screen order, and calling
     * it twice with the same message shows two banners.
     */
    fun showMealSelectionErrorView(
        message: String,
        bgColor: Int,
        imageDrawable: Int
    ) {
        val mealErrorBinding = MealErrorBinding.inflate(LayoutInflater.from(context), null, false)
        mealErrorBinding.rlErrorView.visibility = View.VISIBLE
        mealErrorBinding.rlErrorView.setBackgroundColor(bgColor)
        mealErrorBinding.ivError.setImageResource(imageDrawable)
        // The message is parsed once with the image getter, so inline images are kept in the final
        // text.
        val spanned: Spanned = Html.fromHtml(message, MealImageGetter(), null)
        // Relies on the parsed result also being Spannable so spans can be added; any other
        // Spanned type would throw here.
        val spannableStringBuilder = spanned as Spannable
        val uRLSpans =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)
        for (uRLSpan in uRLSpans) {
            // Keeps links clickable but without an underline
            spannableStringBuilder.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                }
            }, spannableStringBuilder.getSpanStart(uRLSpan),
                spannableStringBuilder.getSpanEnd(uRLSpan), 0)
        }

        // The image-aware parse, with link spans' underlines removed.
        mealErrorBinding.ctvError.text = spannableStringBuilder
        // Without this movement method, the URL spans would be drawn but taps on them would not
        // open the links.
        mealErrorBinding.ctvError.movementMethod = LinkMovementMethod.getInstance()

        val divider = View(context)
        // Height is one raw pixel, not density-scaled, giving a thin white line between banners.
        val dividerParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1)
        divider.layoutParams = dividerParams
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cx_white))

        binding?.apply {
            llMealContent?.apply {
                // If the container is absent from the layout, the banner and divider are dropped
                // without error.
                llMealContent.llMealPreSelectGeneralErrorContainer?.let { container ->
                    container.addView(
                        mealErrorBinding.root,
                        container.childCount
                    )
                    container.addView(divider, container.childCount)
                }
            }
        }
        // Asks data binding to re-evaluate its expressions after views were added by hand.
        binding?.notifyChange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns the displayDescription of the first selection whose mealCode matches exactly; null
     * when nothing matches, and later duplicates are ignored.
     */
    fun findDisplayDescription(mealCode: String): String? {
        val selection = dbBookingSegmentPassenger.mealSelections.find {
            it.mealCode == mealCode
        }
        return selection?.displayDescription
    }

    /**
     * Treats each image source in the HTML as the name of a drawable resource in this app's
     * package. Empty sources and names with no matching resource yield null.
     */
    inner class MealImageGetter : Html.ImageGetter {
        @SuppressLint("DiscouragedApi")
        override fun getDrawable(source: String?): Drawable? {
            if (source.isNullOrEmpty()) return null

            val resources = requireContext().resources
            val resId =
                resources.getIdentifier(source, "drawable", requireContext().packageName)
            if (resId == 0) return null

            val drawable = ResourceDrawables.getDrawable(requireContext(), resId)
            // Bounds are set to the drawable's own size so the inline image is laid out at its
            // natural dimensions.
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )

            return drawable
        }
    }

    /**
     * The four argument keys must all be present when arguments exist: a missing interline flag
     * fails the Boolean cast and a missing company fails the non-null assertion. With no arguments
     * at all, the lateinit fields stay unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            dbBookingSegmentPassenger =
                requireArguments().getSerializable("meal_pre_select_current_pax_key") as BookingSegmentPassenger
            dbBookingSegmentMeal = requireArguments().getSerializable(
                "meal_pre_select_current_meal_key") as BookingSegmentMeal
            isInterLineFlight =
                requireArguments().getSerializable("meal_pre_select_is_interline_flight_key") as Boolean
            operatingCompany =
                requireArguments().getString("meal_pre_select_operating_company")!!
        }
    }
}
