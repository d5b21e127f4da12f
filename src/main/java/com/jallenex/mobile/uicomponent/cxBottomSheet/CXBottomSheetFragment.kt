/*
 * Hosts caller-supplied content (a child fragment, a plain view, a list or a web page) inside a
 * Material bottom sheet dialog whose header, body, CTA button and colours are driven by a
 * CXBottomSheet builder. The builder is attached by newInstance, content is attached by the fluent
 * setters, and both must be in place before show, because onViewCreated mounts the content and
 * then runs initView, setupDialog and observe in that order. Sheet height and header widths are
 * worked out in the dialog's show listener, once views have real sizes. Show and dismiss paths
 * also drive the builder's blur background and close listener.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxListView.CxListView
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CXBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Sentinel for every colour or drawable field in the builder meaning "not set"; each check
         * against it falls back to a default (usually white) or skips the styling.
         */
        private const val DEFAULT_RESOURCE = -1

        /**
         * The builder is only held in a field and not put in the arguments Bundle, so a fragment
         * that the system recreates has no builder, and onViewCreated dismisses it.
         */
        fun newInstance(builder: CXBottomSheet.CXBottomSheetFragmentBuilder): CXBottomSheetFragment {
            return CXBottomSheetFragment().apply {
                cxBottomSheetFragmentBuilder = builder
            }
        }

        private fun onCloseButtonClicked(cxBottomSheetFragment: CXBottomSheetFragment, view: View) {
            cxBottomSheetFragment.run {
                dismiss()
            }
        }

        /**
         * A custom header listener gets both the view and the sheet, so it decides whether to
         * dismiss; with no listener the header button simply closes the sheet.
         */
        private fun onHeaderButtonClicked(
            cxBottomSheetFragment: CXBottomSheetFragment,
            view: View
        ) {
            when {
                cxBottomSheetFragment.cxBottomSheetFragmentBuilder.headerButtonOnClickListener != null -> {
                    cxBottomSheetFragment.cxBottomSheetFragmentBuilder.headerButtonOnClickListener?.onClick(
                        view,
                        cxBottomSheetFragment
                    )
                }
                else -> {
                    cxBottomSheetFragment.dismiss()
                }
            }

        }


        /**
         * Same rule as the header button: a null listener means the CTA just dismisses the sheet.
         */
        private fun onCtaButtonClicked(
            cxBottomSheetItemClickListener: CXBottomSheet.ItemClickListener?,
            cxBottomSheetFragment: CXBottomSheetFragment,
            view: View
        ) {
            when {
                cxBottomSheetItemClickListener != null -> {
                    cxBottomSheetItemClickListener.onClick(view, cxBottomSheetFragment)
                }
                else -> {
                    cxBottomSheetFragment.dismiss()
                }
            }

        }
    }

    /**
     * Read by nearly every lifecycle method, and show reads it with no guard, so it must be set
     * before the sheet is shown or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var cxBottomSheetFragmentBuilder: CXBottomSheet.CXBottomSheetFragmentBuilder

    /**
     * Also used as the child fragment's tag, which onViewCreated uses to find an already restored
     * child.
     */
    private val TAG = "CXBottomSheetFragment"

    private var _binding: CxBottomSheetContainerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; callers of setFooterView and
     * similar must keep to that window.
     */
    private val binding
        get() = _binding!!

    /**
     * Only one of fragment and childView is mounted; onViewCreated gives fragment priority.
     */
    private lateinit var fragment: Fragment
    private lateinit var childView: View
    /**
     * Copied from the builder at the end of initView and read later in the show listener.
     */
    private var useMaxHeightStyle = false

    private val mViewModel: CxBottomSheetViewModel by viewModels()

    /**
     * Replaces any content fragment set earlier, since it writes the same field as setFragment.
     */
    fun loadUrl(url: String): CXBottomSheetFragment {
        this.fragment = CxBottomSheetWebViewFragment.newInstance(url)
        return this
    }

    private fun setupDialog() {
        // Runs once the dialog window is shown, when the sheet has been laid out, so
        // bottomSheet.height below is the real height and not zero.
        dialog?.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            bottomSheetDialog.window?.let { window ->
                window.attributes.gravity = Gravity.BOTTOM
            }
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            (bottomSheet.parent as CoordinatorLayout).run {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Measure specs of 0 are UNSPECIFIED, letting the sheet report its wanted size
                // before the height rules below.
                bottomSheet.measure(0, 0)
                (bottomSheet.background as GradientDrawable).apply {
                    if (cxBottomSheetFragmentBuilder.headerBackGroundColor != DEFAULT_RESOURCE) {
                        setColor(
                            ContextCompat.getColor(
                                requireContext(),
                                cxBottomSheetFragmentBuilder.headerBackGroundColor
                            )
                        )
                    } else {
                        setColor(Color.WHITE)
                    }
                }
                val bottomSheetScreenHeight = getBottomSheetScreenHeight(requireActivity())
                // Height choice, first match wins. With a visible height of 2000, maxHeight 1200
                // and a sheet 1500 tall, the second branch fixes it at 1200. With maxHeight 0
                // (outside 1 until 2000), a header 150 tall and a sheet 1900 tall, 2000 - 150 =
                // 1850 < 1900, so it is clamped to 2000. A sheet 800 tall keeps its own height as
                // peek height.
                if (useMaxHeightStyle) {
                    bottomSheet.layoutParams.height = bottomSheetScreenHeight
                    behavior.peekHeight = bottomSheetScreenHeight
                    // Lets the scroll content stretch to fill the full-height sheet even when it
                    // is short.
                    binding.nsvContent.isFillViewport = true
                } else if (cxBottomSheetFragmentBuilder.maxHeight in 1 until bottomSheetScreenHeight
                    && bottomSheet.height > cxBottomSheetFragmentBuilder.maxHeight
                ) {
                    setupBottomSheetMaximumHeight(
                        bottomSheet,
                        behavior,
                        cxBottomSheetFragmentBuilder.maxHeight
                    )
                } else if (bottomSheetScreenHeight - binding.bottomSheetHeader.root.height < bottomSheet.height) {
                    setupBottomSheetMaximumHeight(
                        bottomSheet,
                        behavior,
                        bottomSheetScreenHeight
                    )
                } else {
                    behavior.peekHeight = bottomSheet.height
                }

                behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Dragging the sheet fully down goes through dismiss(), so blur and
                            // close listener are handled like any other close.
                            dismiss()
                        }
                    }
                })
                // Runs here because it reads the header groups' laid-out widths, which are only
                // known after the sheet is shown.
                reCalculateHeaderWidth()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                parent.requestLayout()
            }
        }
        // Back-press and outside-touch cancelling follow the same builder flag.
        isCancelable = cxBottomSheetFragmentBuilder.cancelableOnTouchOutside
        dialog?.setCanceledOnTouchOutside(cxBottomSheetFragmentBuilder.cancelableOnTouchOutside)
        // Cancelling closes with dismiss(false), so the blur background is dismissed without
        // delay, unlike the default dismiss() path that passes true.
        dialog?.setOnCancelListener { di ->
            this.dismiss(false)
        }
    }


    /**
     * Height of the window's visible frame, so areas covered by system bars or an open keyboard
     * are left out; for a frame from top 80 to bottom 2200 it returns 2120.
     */
    fun getBottomSheetScreenHeight(activity: Activity): Int {
        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        return rectangle.bottom - rectangle.top
    }

    /**
     * Setting layout height and peek height to the same value makes the sheet open at exactly that
     * height with nothing left to expand into.
     */
    private fun setupBottomSheetMaximumHeight(
        bottomSheet: FrameLayout,
        behavior: BottomSheetBehavior<FrameLayout>,
        maximumHeight: Int
    ) {
        bottomSheet.layoutParams.height = maximumHeight
        behavior.peekHeight = maximumHeight
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dimming is switched off; any backdrop comes from the builder's blur background instead.
        dialog?.window?.attributes?.dimAmount = 0f
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onStop() {
        super.onStop()
        // Switches the window to the exit animation style so the sheet uses it when its window
        // next hides.
        dialog?.window?.setWindowAnimations(R.style.BottomSheetBackAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to take effect.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.cxBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CxBottomSheetContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Also called by the web status observer to bring back the normal body colour after an error
     * state.
     */
    private fun initBodyBackgroundColor() {
        if (cxBottomSheetFragmentBuilder.bodyBackgroundColor != DEFAULT_RESOURCE) {
            binding.llBottomSheetBody.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    cxBottomSheetFragmentBuilder.bodyBackgroundColor
                )
            )
        } else {
            binding.llBottomSheetBody.setBackgroundColor(Color.WHITE)
        }
    }

    private fun observe() {
        // Observed with the view lifecycle as owner, so the callback stops when this fragment's
        // view is destroyed and binding is null.
        cxBottomSheetFragmentBuilder.showPrimaryCtaButton.observe(
            viewLifecycleOwner
        ) {
            binding.cta.visibility = if (it) View.VISIBLE else View.GONE
            binding.vCtaDivider.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clearing the minimum widths lets reCalculateHeaderWidth size both groups from their content
     * alone.
     */
    private fun initInvisibleRightGroup(invisibleRightGroup: Boolean) {
        if (invisibleRightGroup) {
            binding.bottomSheetHeader.rightItemsGroup.apply {
                minimumWidth = 0
            }

            binding.bottomSheetHeader.leftItemsGroup.apply {
                minimumWidth = 0
            }
        }
    }

    @SuppressLint("KotlinListGet")
    private fun initView() = with(cxBottomSheetFragmentBuilder) {
        // Runs first; the divider and observe calls below can override the CTA and divider
        // visibility it sets.
        updateCtaBtn(ctaStr, ctaTheme, ctaRightIcon, ctaOnClickListener)

        initInvisibleRightGroup(invisibleRightBtnGroup)

        initBodyBackgroundColor()

        binding.bottomSheetHeader.root.visibility =
            if (isHeaderDisable) View.GONE else View.VISIBLE

        binding.vCtaDivider.visibility =
            if (isHiddenDivider) View.GONE else View.VISIBLE

        handleBgColor.apply {
            if (handleBgColor != DEFAULT_RESOURCE) {
                (binding.vwHandle.background as GradientDrawable).apply {
                    setColor(
                        ContextCompat.getColor(
                            requireContext(),
                            handleBgColor
                        )
                    )
                }
            }
        }

        // An icon replaces the title text, but if a non-empty title is also set, the title block
        // below wins and the icon is hidden again.
        titleIconImage.apply {
            if (titleIconImage != DEFAULT_RESOURCE) {
                binding.bottomSheetHeader.ivTitleIcon.visibility = View.VISIBLE
                binding.bottomSheetHeader.ctvTitleText.visibility = View.INVISIBLE
                binding.bottomSheetHeader.ivTitleIcon.setImageResource(titleIconImage)
            }
        }


        ctaBottomPadding?.let {
            // Replaces all body padding, leaving only the bottom inset.
            binding.llBottomSheetBody.setPadding(0, 0, 0, it.toInt())
        }

        val hasTitle = title.isNullOrEmpty().not()
        if (hasTitle) {
            binding.bottomSheetHeader.ctvTitleText.visibility = View.VISIBLE
            binding.bottomSheetHeader.ivTitleIcon.visibility = View.GONE

            binding.bottomSheetHeader.ctvTitleText.apply {
                setTextAndConvertAmIcon(title)

                if (titleTextColor != DEFAULT_RESOURCE) {
                    setTextColor(ContextCompat.getColor(requireContext(), titleTextColor))
                }
            }

        }
        ViewBinder.maskControl(binding.bottomSheetHeader.ctvTitleText, isMaskTitle)
        // The close button replaces the whole left item list with one close item; nothing is added
        // if the fragment has no context.
        if (getShowCloseButton()) {
            this@CXBottomSheetFragment.context?.apply context@{
                leftHeaderItemList = mutableListOf<CXBottomSheetHeaderItem>().apply {
                    add(
                        CXBottomSheetHeaderItem(
                            this@context,
                            R.drawable.ic_close
                        )
                            .also {
                                it.setOnClickListener { view ->
                                    onCloseButtonClicked(
                                        this@CXBottomSheetFragment,
                                        view
                                    )
                                }
                            })
                }
            }
        }
        // A header button string likewise replaces the whole right item list with a single text
        // item.
        headerButtonStr.apply {
            if (isNullOrEmpty().not()) {
                this@CXBottomSheetFragment.context?.apply context@{
                    rightHeaderItemList =
                        mutableListOf<CXBottomSheetHeaderItem>().apply {
                            add(
                                CXBottomSheetHeaderItem(
                                    this@context,
                                    headerButtonStr.orEmpty()
                                )
                                    .also {
                                        it.setOnClickListener { view ->
                                            onHeaderButtonClicked(
                                                this@CXBottomSheetFragment,
                                                view
                                            )
                                        }
                                    })
                        }
                }
            }
        }
        leftHeaderItemList?.apply {
            this.takeIf {
                it.isNotEmpty()
            }?.apply {
                // Items live in the builder, so they can still be attached to a previous view
                // tree; detaching them first avoids the IllegalStateException addView throws for a
                // child that already has a parent.
                binding.bottomSheetHeader.leftItemsGroup.removeAllViews()
                forEach { cxBottomSheetHeaderItem ->
                    with(cxBottomSheetHeaderItem) {
                        if (leftButtonTextColor != DEFAULT_RESOURCE) {
                            setTextColor(cxBottomSheetFragmentBuilder.leftButtonTextColor)
                        }
                    }
                    if (cxBottomSheetHeaderItem.parent != null) {
                        (cxBottomSheetHeaderItem.parent as ViewGroup).removeView(
                            cxBottomSheetHeaderItem
                        )
                    }
                    binding.bottomSheetHeader.leftItemsGroup.addView(cxBottomSheetHeaderItem)
                }
            }
        }
        rightHeaderItemList?.apply {
            this.takeIf {
                it.isNotEmpty()
            }?.apply {
                // Same detach-then-add rule as the left group.
                binding.bottomSheetHeader.rightItemsGroup.removeAllViews()
                forEach { cxBottomSheetHeaderItem ->
                    with(cxBottomSheetHeaderItem) {
                        if (rightButtonTextColor != DEFAULT_RESOURCE) {
                            setTextColor(cxBottomSheetFragmentBuilder.rightButtonTextColor)
                        }
                    }
                    if (cxBottomSheetHeaderItem.parent != null) {
                        (cxBottomSheetHeaderItem.parent as ViewGroup).removeView(
                            cxBottomSheetHeaderItem
                        )
                    }
                    binding.bottomSheetHeader.rightItemsGroup.addView(cxBottomSheetHeaderItem)
                }
            }
        }

        // The header divider appears only when content leaves the top and hides again on return:
        // scrolling from 0 to 40 shows it, and from 40 back to 0 hides it; moves between two
        // non-zero positions leave it alone.
        binding.nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY == 0 && scrollY > 0) {
                binding.vHeaderDivider.setVisibility(View.VISIBLE)
            } else if (oldScrollY > 0 && scrollY == 0) {
                binding.vHeaderDivider.setVisibility(View.GONE)
            }
        })

        // Web status is only watched when the content is the web view fragment from loadUrl.
        if (this@CXBottomSheetFragment::fragment.isInitialized) {
            if (fragment is CxBottomSheetWebViewFragment) {
                mViewModel.webStatus.observe(this@CXBottomSheetFragment) { status ->
                    // status 2: the page failed to load, show the error background
                    if (status == 2) {
                        binding.llBottomSheetBody.setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.bottom_sheet_web_error_bg)
                        )
                    } else {
                        initBodyBackgroundColor()
                    }
                    // In the error state the content fills the viewport so the error background
                    // covers the whole body.
                    binding.nsvContent.isFillViewport = (status == 2)
                }
            }
        }

        this@CXBottomSheetFragment.useMaxHeightStyle = cxBottomSheetFragmentBuilder.useMaxHeightStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this::fragment.isInitialized) {
            // After a restore the child fragment is recreated by the child FragmentManager, so it
            // is added again only when none is found under TAG, which avoids two copies.
            if (savedInstanceState == null || childFragmentManager.findFragmentByTag(TAG) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.flContainer, fragment, TAG)
                    .commit()
            }
        } else if (this::childView.isInitialized) {
            // The view is detached from any earlier parent first, since the same instance may
            // already be mounted.
            childView.apply {
                (parent as? ViewGroup)?.removeView(this)
                binding.flContainer.addView(this)
            }
        }

        // Without a builder or a context the sheet cannot be built, so it closes itself at once.
        if (this::cxBottomSheetFragmentBuilder.isInitialized && context != null) {
            initView()
            setupDialog()
            observe()
        } else {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Header items are owned by the builder and outlive this view; removing them here lets a
        // later view re-add them.
        binding.bottomSheetHeader.leftItemsGroup.removeAllViews()
        binding.bottomSheetHeader.rightItemsGroup.removeAllViews()
        clearFooterView()
        clearErrorHandlingView()
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (this::cxBottomSheetFragmentBuilder.isInitialized) {
            cxBottomSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    override fun dismiss() {
        this.dismiss(true)
    }

    /**
     * Closing always reaches super.dismiss(); the blur and close listener are only touched when a
     * builder exists.
     */
    fun dismiss(delayToDismissBg: Boolean) {
        super.dismiss()
        if (this::cxBottomSheetFragmentBuilder.isInitialized) {
            cxBottomSheetFragmentBuilder.dismissBlurBackground(delayToDismissBg)
            cxBottomSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    override fun dismissAllowingStateLoss() {
        this.dismissAllowingStateLoss(true)
    }

    /**
     * Unlike dismiss, this reads the builder without checking it is initialized.
     */
    fun dismissAllowingStateLoss(delayToDismissBg: Boolean) {
        super.dismissAllowingStateLoss()
        cxBottomSheetFragmentBuilder.dismissBlurBackground(delayToDismissBg)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The blur is started before the dialog is added, in both show overloads.
        cxBottomSheetFragmentBuilder.showBlurBackground()
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        cxBottomSheetFragmentBuilder.showBlurBackground()
        return super.show(transaction, tag)
    }

    fun clearCloseListener() {
        cxBottomSheetFragmentBuilder.clearOnCloseListener()
    }

    fun setView(view: View): CXBottomSheetFragment {
        this.childView = view
        return this
    }

    fun setFragment(mFragment: Fragment): CXBottomSheetFragment {
        this.fragment = mFragment
        return this
    }

    /**
     * The built list is mounted as childView; any item tap just closes the sheet. If
     * setContentList returns null, no content is set.
     */
    fun setListViewFragment(
        mContext: Context,
        owner: LifecycleOwner,
        list: ArrayList<CxListViewItemViewModel>
    ): CXBottomSheetFragment {
        CxListView().setContentList(
            mContext,
            owner,
            list,
            object : CxListView.ItemClickListener {
                override fun onClick(view: View?, itemIndex: Int) {
                    dismiss()
                }
            }
        )?.let {
            this.childView = it
        }
        return this
    }


    /**
     * Holds at most one footer view; each call swaps out the previous one.
     */
    fun setFooterView(view: View) {
        binding.footerContainer.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }

    fun clearFooterView() {
        binding.footerContainer.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Same one-child rule as the footer, for the error container.
     */
    fun setErrorHandlingView(view: View) {
        binding.errorContainer.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
    }


    fun clearErrorHandlingView() {
        binding.errorContainer.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * A null or empty text hides both the CTA and its divider; otherwise the button is styled and
     * shown, and each call sets a new click listener.
     */
    fun updateCtaBtn(ctaStr: String?, ctaTheme: String, ctaRightIcon: Int, ctaOnClickListener: CXBottomSheet.ItemClickListener?) {
        if (ctaStr.isNullOrEmpty()) {
            binding.cta.visibility = View.GONE
            binding.vCtaDivider.visibility = View.GONE
        } else {
            CXCtaButton.setText(binding.cta, ctaStr)
            CXCtaButton.setTheme(binding.cta, ctaTheme)
            binding.cta.setRightIcon(ctaRightIcon)
            binding.cta.visibility = View.VISIBLE
            binding.vCtaDivider.visibility = View.VISIBLE
            binding.cta.setOnClickListener {
                onCtaButtonClicked(ctaOnClickListener, this, it)
            }
        }
    }

    /**
     * Each group may take half of the window width less 30dp. At 1080px and density 3 that is
     * (1080 - 90) / 2 = 495. If both fit, both get the wider width (left 200 and right 320 give
     * both 320) so the title stays centred; otherwise both get 495.
     */
    private fun reCalculateHeaderWidth() {
        val metrics = DisplayMetrics()
        dialog?.window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val winWidth = metrics.widthPixels.toFloat()
        val deviceDensity = requireContext().resources.displayMetrics.density
        winWidth.minus((30 * deviceDensity)).div(2).toInt().run {

            if (binding.bottomSheetHeader.leftItemsGroup.width <= this
                && binding.bottomSheetHeader.rightItemsGroup.width <= this
            ) {
                if (binding.bottomSheetHeader.leftItemsGroup.width > binding.bottomSheetHeader.rightItemsGroup.width) {
                    binding.bottomSheetHeader.leftItemsGroup.layoutParams.apply {
                        width = binding.bottomSheetHeader.leftItemsGroup.width
                        // Both groups end up holding the same LayoutParams object, so a later
                        // change to one group's params also applies to the other.
                        binding.bottomSheetHeader.rightItemsGroup.layoutParams = this
                    }
                } else {
                    binding.bottomSheetHeader.rightItemsGroup.layoutParams.apply {
                        width = binding.bottomSheetHeader.rightItemsGroup.width
                        binding.bottomSheetHeader.leftItemsGroup.layoutParams = this
                    }
                }
            } else {
                binding.bottomSheetHeader.leftItemsGroup.layoutParams.apply {
                    width = this@run
                    binding.bottomSheetHeader.leftItemsGroup.layoutParams = this
                }
                binding.bottomSheetHeader.rightItemsGroup.layoutParams =
                    binding.bottomSheetHeader.leftItemsGroup.layoutParams
            }

        }

    }
}
