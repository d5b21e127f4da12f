/*
 * Shows a bottom sheet dialog whose body is either a child fragment or a plain view, configured by
 * a CxActionSheet builder that newInstance assigns before the sheet is shown. setContentList,
 * setView or setFragment supply that body and must run before onViewCreated, which attaches the
 * fragment if one is set and otherwise adds the view. Once the dialog is shown, its height is
 * capped by the builder's maxHeight or by the screen, and the builder's isOpen flag follows the
 * sheet's state. show turns on the builder's background blur, while dismiss and onDismiss turn it
 * off.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContainerBinding
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment inflated with custom view built from the builder.
 *
 * @constructor Create empty Cx action sheet fragment
 */
class CxActionSheetFragment : BottomSheetDialogFragment() {
    // Binding
    private var _binding: CxActionSheetContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only by setContentList, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: CxActionSheetContentBinding

    // Sheet dialog
    private var mBottomSheetDialog: LinearLayout? = null
    /**
     * Either childView or fragment becomes the sheet body; when both are set, onViewCreated uses
     * the fragment and ignores this view.
     */
    private var childView: View? = null
    private var fragment: Fragment? = null

    /**
     * show reads this without an isInitialized check, so it must be assigned before show is
     * called. newInstance assigns it.
     */
    lateinit var cxActionSheetFragmentBuilder: CxActionSheet

    // Resources
    private val TAG = "CxActionSheetFragment"

    // region life cycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CxActionSheetContainerBinding.inflate(inflater, container, false)
        val root = binding.root

        mBottomSheetDialog = binding.llCXBottomSheet
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment replaces whatever flContainer holds through the child fragment manager. The
        // view branch runs only when no fragment is set.
        fragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.flContainer, it, TAG)
                .commit()
        } ?: run {
            childView?.let {
                binding.flContainer.addView(it)
            }
        }

        // The builder lives only in this field and is not saved to arguments, so a fragment
        // recreated by the system has no builder and closes itself here.
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            initView()
            setupDialog()
        } else {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Switches the window animation when the fragment stops, so the closing transition uses
        // the back animation instead of the entry one.
        dialog?.window?.setWindowAnimations(R.style.BottomSheetBackAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.cxActionSheetStyle)
    }

    /**
     * On cancel
     * notifies the builder's close listener
     *
     * @param dialog Dialog
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            // view may be null here if the fragment's view is already gone; the listener receives
            // whatever value it has.
            cxActionSheetFragmentBuilder.onCloseClickListener?.onClick(view)
        }
    }

    private fun initView() {
        // DEFAULT_RESOURCE (-1) means no colour override. The cast assumes the handle's background
        // is a GradientDrawable.
        if (cxActionSheetFragmentBuilder.bgColor != DEFAULT_RESOURCE) {
            val background = binding.vwHandle.background as GradientDrawable
            background.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    cxActionSheetFragmentBuilder.bgColor
                )
            )
        }
    }

    /**
     * Sizing happens in the show listener because Material's bottom sheet container is only
     * reachable once the dialog is shown.
     */
    private fun setupDialog() {
        // Configure bottom sheet once the dialog is shown
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheetInternal: FrameLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

            val parent: CoordinatorLayout = bottomSheetInternal.parent as CoordinatorLayout
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheetInternal)

            bottomSheetInternal.measure(0, 0)

            // Note: to avoid potential greyzone where the sum of builder configured maxHeight
            // remain within the range of [1, screenHeight) but is still smaller
            // than the view, we only allow 0 < maxHeight < screenHeight to be configured the
            // maximum height of a bottom sheet.
            // If not, for default compatibility, default to use view.height instead.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // For example, with a 2000 px screen, a maxHeight of 800 and a 1200 px sheet, the
            // sheet is capped at 800. A maxHeight of 0 or 2500 skips this branch. A 2400 px sheet
            // is then capped at 2000 minus the header dimension. Otherwise the peek height equals
            // the sheet height.
            if (cxActionSheetFragmentBuilder.maxHeight in 1 until screenHeight &&
                bottomSheetInternal.height > cxActionSheetFragmentBuilder.maxHeight
            ) {
                setupBottomSheetMaximumHeight(
                    bottomSheetDialog.window!!,
                    bottomSheetBehavior,
                    cxActionSheetFragmentBuilder.maxHeight
                )
            } else if (screenHeight < bottomSheetInternal.height) {
                setupBottomSheetMaximumHeight(
                    bottomSheetDialog.window!!,
                    bottomSheetBehavior,
                    (screenHeight - resources.getDimensionPixelSize(R.dimen.action_sheet_header_size))
                )
            } else {
                bottomSheetBehavior.setPeekHeight(bottomSheetInternal.height)
            }

            // The sheet is forced to the expanded state, and layout is requested again so the new
            // peek height and window size take effect.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            parent.parent.requestLayout()
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // A hidden sheet marks the builder closed so that the builder's isOpen
                        // matches what the user sees.
                        cxActionSheetFragmentBuilder.isOpen = false
                    }
                    if (newState == 7) {
                        cxActionSheetFragmentBuilder.isOpen = true
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // do nothing
                }
            })
        }

        // Applies the builder's choice of whether a tap outside the sheet cancels it.
        dialog?.setCanceledOnTouchOutside(cxActionSheetFragmentBuilder.cancelableOnTouchOutside)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Blur is applied after the superclass has queued the dialog transaction.
        cxActionSheetFragmentBuilder.makeBgBlurry()
    }

    override fun dismiss() {
        super.dismiss()
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            // A dismissal started here also reaches onDismiss, so dismissBlurry can run twice for
            // one close.
            cxActionSheetFragmentBuilder.dismissBlurry()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Back, outside taps and swipes close the dialog without going through dismiss().
        if (::cxActionSheetFragmentBuilder.isInitialized) {
            cxActionSheetFragmentBuilder.dismissBlurry()
        }
    }
    // endregion

    private fun setupBottomSheetMaximumHeight(
        window: Window,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>,
        maxHeight: Int
    ) {
        // Copies the current window attributes so that only the height and gravity change. Bottom
        // gravity keeps the shortened window anchored to the bottom of the screen.
        val lpWindow: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lpWindow.copyFrom(window.attributes)
        lpWindow.height = maxHeight
        lpWindow.gravity = Gravity.BOTTOM
        window.attributes = lpWindow

        // The peek height matches the window cap, so the sheet opens at exactly that height.
        bottomSheetBehavior.setPeekHeight(maxHeight)
    }

    /**
     * To Generate content body as view to be injected in action sheet to locate in content container
     *
     * @param context Context
     * @param dataList ArrayList<CxActionSheetDataItemViewModel>
     */
    fun setContentList(context: Context, dataList: ArrayList<CxActionSheetDataItemViewModel>) {
        // The list is cloned so that appending the cancel row does not change the caller's list.
        @Suppress("UNCHECKED_CAST")
        val contentList = dataList.clone() as ArrayList<CxActionSheetDataItemViewModel>
        // The cancel row is added only for non-blank cancelText and always comes last. It uses the
        // constructor defaults: it dismisses on selection and shows no arrow.
        if (cxActionSheetFragmentBuilder.cancelText.isNotBlank()) {
            contentList.add(
                CxActionSheetDataItemViewModel(
                    cxActionSheetFragmentBuilder.cancelText,
                    actionSheetDataOnClickListener = object :
                        CxActionSheet.ActionSheetDataOnClickListener {
                        override fun onActionSheetContentClickClick(index: Int) {
                            // The cancel listener receives the fragment's current view, which is
                            // null if the view has not been created yet.
                            cxActionSheetFragmentBuilder.onCancelListener?.onClick(view)
                        }
                    }
                )
            )
        }

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cx_action_sheet_content,
            null,
            true
        )

        val rvActionSheetContent: RecyclerView = mBinding.rvActionSheetContent

        // The adapter is given this fragment and the full list, including any cancel row. Its
        // dismiss listener closes the sheet through dismiss, so the blur is cleared too.
        val mAdapter = CxActionSheetViewContentAdapter(this, contentList)
        mAdapter.mItemDismissListener = object : CxActionSheet.ActionSheetDataOnClickListener {
            override fun onActionSheetContentClickClick(index: Int) {
                dismiss()
            }
        }
        // Removing the item animator turns off change animations when rows update.
        rvActionSheetContent.itemAnimator = null
        rvActionSheetContent.adapter = mAdapter
        rvActionSheetContent.layoutManager = LinearLayoutManager(activity)
        // The list becomes the sheet body only if this runs before onViewCreated. It also reads
        // the builder, so newInstance must come first.
        childView = mBinding.root
    }

    companion object {
        /**
         * A bgColor of this value leaves the handle's drawable colour unchanged.
         */
        private const val DEFAULT_RESOURCE = -1

        /**
         * Description: initial factory
         *
         * Returns: CxActionSheetFragment
         */

        fun newInstance(builder: CxActionSheet): CxActionSheetFragment {
            // The builder is attached to the new instance directly rather than through arguments.
            return CxActionSheetFragment().also {
                it.cxActionSheetFragmentBuilder = builder
            }
        }
    }

    /**
     * Description: custom view
     *
     * @param view
     */
    fun setView(view: View) {
        // Must be set before the view is created. A fragment set with setFragment takes priority
        // over this view.
        this.childView = view
    }

    /**
     * Description: custom fragment
     *
     * @param mFragment
     */
    fun setFragment(mFragment: Fragment) {
        // Must be set before onViewCreated, where it replaces the contents of flContainer.
        this.fragment = mFragment
    }
}
