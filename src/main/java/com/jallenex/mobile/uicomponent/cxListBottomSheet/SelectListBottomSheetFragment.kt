/*
 * Shows a selectable, optionally searchable list of items inside a bottom sheet. Builder collects
 * the lists, titles, search settings and callbacks, and build creates the sheet container and
 * hands that same Builder to a new fragment. show places the fragment in the container and
 * displays it. When the view is created, the search field is wired to the view model, and the top
 * and other lists are merged into one list that the view model and adapter share. A click passes
 * the item to the callback and then dismisses the sheet.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.SelectListBottomSheetAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.DefaultMatchAndBoldStrategy
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel
import com.jallenex.mobile.uicomponent.databinding.LayoutBottomSheetSelectListBinding

/**
 * Takes its Builder in the constructor, so a recreated instance built by the framework without
 * arguments gets an empty Builder and shows an empty list while its sheet closes itself; create
 * it only through Builder.build.
 */
class SelectListBottomSheetFragment(private var mBuilder: Builder = Builder()) : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading mBinding outside that
     * window throws.
     */
    private var _binding: LayoutBottomSheetSelectListBinding? = null
    private val mBinding get() = _binding!!
    val mViewModel: SelectListBottomSheetViewModel by viewModels()

    /**
     * Changes the Builder's lists in place; allDataList is cleared first, so running this on every
     * onCreateView rebuilds the merged list instead of appending a second copy.
     */
    private fun initListData() {
        // A section title is stored on the first item of each list only; a missing title becomes
        // an empty string.
        mBuilder.topFrequentlyList.firstOrNull()?.setTitleString(mBuilder.topFrequentListTitle ?: "")
        // Items already shown in the top list are dropped from the other list
        val topListItemItem = mBuilder.topFrequentlyList.map { it.getItemViewString() }
        // Items match on their displayed string, so with top ["A","B"] and other ["B","C"], other
        // becomes ["C"].
        mBuilder.otherDataList.removeIf { isItemInList(topListItemItem, it) }
        // Runs after the removal, so the title lands on the first item that survives, "C" in the
        // example above.
        mBuilder.otherDataList.firstOrNull()?.setTitleString(mBuilder.otherListTitle ?: "")
        // The merged order is always the top list followed by the remaining other items.
        mBuilder.allDataList.clear()
        mBuilder.allDataList.addAll(mBuilder.topFrequentlyList)
        mBuilder.allDataList.addAll(mBuilder.otherDataList)
        // Items match the selection by data.label, and only the first match gets the highlight
        // color.
        mBuilder.allDataList.firstOrNull {
            it.data.label == mBuilder.selectItem?.data?.label
        }?.apply {
            setSelectItemColor(mBuilder.currentSelectColor)
        }
        // The adapter and view-model data are only set up while the fragment has a context.
        if (context != null) {
            mViewModel.searchListAdapter =
                SelectListBottomSheetAdapter(requireContext())
            // The adapter gets the view model so that both work from the same data.
            mViewModel.searchListAdapter?.setData(mViewModel)
            mViewModel.initData(
                mBuilder.allDataList,
                mBuilder.searchStringStrategy
            ) { model, data ->
                handleItemClick(model, data)
            }
        }
    }

    /**
     * The callback runs before the sheet is dismissed, so it still sees the sheet open.
     */
    private fun handleItemClick(model: SelectListItemViewModel, data: ItemData) {
        mBuilder.clickedCallBack?.onItemClick(model, data)
        mBuilder.cxBottomSheetFragment?.dismiss()
    }

    /**
     * A linear search over the top list's display strings.
     */
    private fun isItemInList(
        topListItem: List<String>,
        model: SelectListItemViewModel
    ) = topListItem.contains(model.getItemViewString())

    /**
     * Pushes the Builder's search settings into the view model, where the layout binds to them.
     */
    private fun initTopSearchView() {
        mViewModel.isSearchViewVisible.setValue(mBuilder.searchView)
        mViewModel.searchHintText.setValue(mBuilder.searchViewHint)
        mViewModel.searchHintTitle.setValue(mBuilder.searchFieldTitle)
        mBinding.searchTextView.setTextFieldEventListener(object : CXTextField.TextFieldEventListener {
            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
            }

            // Each edit passes the whole current text to the view model for filtering; a null
            // editable is ignored.
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                editable?.let {
                    mViewModel.notifyChanged(it.toString())
                }
            }

            override fun onInfoIconClick(textField: CXTextField?, v: View?) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model and lifecycle owner are set before the init calls, so values pushed
        // during init are bound to the layout.
        _binding = LayoutBottomSheetSelectListBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        initTopSearchView()
        // Must run before the adapter is attached, because this call creates searchListAdapter.
        initListData()
        mBinding.commonList.layoutManager = LinearLayoutManager(context)
        mBinding.commonList.adapter = mViewModel.searchListAdapter
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Nothing is displayed unless cxBottomSheetFragment was set, which build does.
     */
    fun show(manager: FragmentManager, tag: String?) {
        mBuilder.cxBottomSheetFragment?.setFragment(this)
        mBuilder.cxBottomSheetFragment?.show(manager, tag)
    }

    /**
     * Each setter returns the same Builder for chaining; the fields are public and can also be set
     * directly.
     */
    class Builder {

        var bottomSheetTopTitle: String? = null
        var selectItem: SelectListItemViewModel? = null
        /**
         * Holds the caller's list itself, and setting titles changes its items.
         */
        var topFrequentlyList: List<SelectListItemViewModel> = listOf()
        /**
         * Filled by copying in setDataList and then filtered in place by initListData.
         */
        val otherDataList: MutableList<SelectListItemViewModel> = mutableListOf()
        val allDataList: MutableList<SelectListItemViewModel> = mutableListOf()
        var clickedCallBack: ListItemCallBack? = null
        var topFrequentListTitle: String? = null
        var otherListTitle: String? = null
        var searchView: Boolean = false
        var searchViewHint: String? = null
        var searchFieldTitle: String? = null
        /**
         * A color resource id used to highlight the currently selected item.
         */
        var currentSelectColor: Int = R.color.select_list_bottom_sheet_item_text_select_color
        var showCloseButton = false
        var useMaxHeightStyle: Boolean = true
        /**
         * Set by build and used by show and by the item-click handler to dismiss the sheet.
         */
        var cxBottomSheetFragment: CXBottomSheetFragment? = null
        var onCloseClickListener: View.OnClickListener? = null
        var searchStringStrategy: IMatchAndBoldStringStrategy = DefaultMatchAndBoldStrategy()
        var ctaBottomPadding: Int? = null
        var showDivider = false


        fun showCloseButton(show: Boolean): Builder {
            showCloseButton = show
            return this
        }

        fun setBottomSheetTitle(title: String): Builder {
            bottomSheetTopTitle = title
            return this
        }

        fun setCurrentSelectItem(item: SelectListItemViewModel?): Builder {
            selectItem = item
            return this
        }

        /**
         * Replaces any earlier contents, so calling it twice keeps only the second list.
         */
        fun setDataList(dataList: ArrayList<SelectListItemViewModel>): Builder {
            otherDataList.clear()
            otherDataList.addAll(dataList)
            return this
        }

        /**
         * Stores a reference to the caller's list rather than a copy.
         */
        fun setFrequentlyList(frequentList: ArrayList<SelectListItemViewModel>): Builder {
            this.topFrequentlyList = frequentList
            return this
        }

        fun setItemClickedCallBack(onItemClicked: ListItemCallBack): Builder {
            clickedCallBack = onItemClicked
            return this
        }

        fun setTopFrequentlyListTitle(frequentTitle: String): Builder {
            topFrequentListTitle = frequentTitle
            return this
        }
        fun setMainListTitle(mainListTitle: String): Builder {
            otherListTitle = mainListTitle
            return this
        }

        fun showSearchView(show: Boolean): Builder {
            searchView = show
            return this
        }

        fun setSearchTextViewHint(textViewHint: String): Builder {
            this.searchViewHint = textViewHint
            return this
        }

        fun setSearchTextFieldTitle(title: String): Builder {
            searchFieldTitle = title
            return this
        }

        fun withCurrentSelectColor(currentSelectColor: Int): Builder {
            this.currentSelectColor = currentSelectColor
            return this
        }

        fun useMaxHeightStyle(useMaxHeight: Boolean): Builder {
            useMaxHeightStyle = useMaxHeight
            return this
        }

        fun withOnCloseClickListener(closeClickListener: View.OnClickListener? = null): Builder {
            this.onCloseClickListener = closeClickListener
            return this
        }

        fun withSearchStringStrategy(strategy: IMatchAndBoldStringStrategy): Builder {
            this.searchStringStrategy = strategy
            return this
        }

        /**
         * Inverted in build, because the sheet builder takes a "hidden" flag.
         */
        fun showDivider(show: Boolean): Builder {
            showDivider = show
            return this
        }

        fun redrawCtaPadding(paddingBottom: Int): Builder {
            this.ctaBottomPadding = paddingBottom
            return this
        }

        /**
         * Each call creates a new sheet container and replaces the one stored in
         * cxBottomSheetFragment.
         */
        fun build(
            activity: Activity
        ): SelectListBottomSheetFragment {
            val builder = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                .setTitleText(bottomSheetTopTitle)
                .setOnCloseListener(onCloseClickListener)
                .setShowCloseButton(showCloseButton)
                .useMaxHeightStyle(useMaxHeightStyle)
                .setHiddenDivider(!showDivider)

            // Bottom padding is passed to the sheet only when it was set.
            ctaBottomPadding?.let {
                builder.redrawCtaPadding(it)
            }
            cxBottomSheetFragment = builder.build()
            // The fragment keeps this Builder, so later changes to it still reach the fragment
            // before its view is created.
            return SelectListBottomSheetFragment(this)
        }

    }
}
