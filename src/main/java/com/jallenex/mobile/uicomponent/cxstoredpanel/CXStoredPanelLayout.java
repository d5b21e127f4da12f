/*
 * Hosts one RecyclerView that switches between three adapters: a summary list whose title item
 * owns child summary items, a one-item detail view for the chosen child, and a list of detail
 * models used when no stored documents exist. Callers supply data through setSummaryDataList and
 * setNoStoredDocList and pick the mode with setHasStoredDoc. setSummaryDataList also registers
 * this view as the callback of the title, of each child and of each child's detail model.
 * Expanding a child, picking from the profile picker or asking for a new entry records the child's
 * category as the selection and swaps in the detail adapter; collapsing restores the summary
 * adapter. submitCheck then reads that selection and the panel status to validate.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.adapter.BaseExpandableAdapter;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.divider.DashDivider;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDCommonInfo;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The container which displays stored travel doc summary info
 * :: (can collapse and expand if having stored data)
 * :: like master-detail view which displays stored travel doc detailed info
 * :: (including filling up travel doc and travel doc setting)
 * :: when having/no stored data
 */
public class CXStoredPanelLayout extends LinearLayout
        implements StoredTDSummaryViewModel.onSummaryItemExpandSelectListener,
        StoredTDDetailViewModel.OnDetailCollapseListener,
        StoredTDDetailViewModel.OnDocumentsListener,
        StoredTDDetailViewModel.OnNewListener,
        StoredTDSummaryViewModel.OnSummaryTitleClickEnterDetailCallback {

    private static final boolean IS_SUMMARY_VISIBLE = false;

    // describe the view status of panel layout (summary collapsed/ detail expanded)
    private static final int STORED_PANEL_STATUS_DISPLAY_SUMMARY = 1;
    private static final int STORED_PANEL_STATUS_DISPLAY_DETAIL = 2;

    /**
     * Values of a summary item's storedSummaryItemType: the title must be the first element of the
     * summary list, travel-doc children feed the profile picker, and the use-new child is what
     * onNew opens.
     */
    private static final int MAIN_ITEM_TITLE = 1;
    private static final int MAIN_ITEM_TRAVEL_DOC = 2;
    private static final int MAIN_ITEM_USE_NEW = 3;

    /**
     * View types returned by the detail adapter; category 4 maps to the profile type and every
     * other case to the default.
     */
    private static final int DETAIL_TYPE_DEFAULT_TRAVEL_DOC = 0;
    private static final int DETAIL_TYPE_PROFILE_TRAVEL_DOC = 1;

    /**
     * Summary adapter over mSummaryDataList; it is attached in stored mode and attached again by
     * onDetailCollapse.
     */
    private BaseExpandableAdapter mAdapter;
    /**
     * Holds exactly one detail model at a time, replaced on each showSolleBexDetailPanel call.
     */
    private BaseExpandableAdapter mDetailAdapter;
    /**
     * Attached instead of the other two whenever hasStoredDoc is false.
     */
    private BaseExpandableAdapter mNoStoredDocAdapter;
    /**
     * Dashed divider rebuilt each time stored mode is entered and removed while the detail or
     * no-stored view is shown.
     */
    private RecyclerView.ItemDecoration mDivider;
    private RecyclerView mRecyclerView;

    /**
     * Reminder banner; this class only hides it, in onDetailCollapse, and sets its text through
     * setReminderMessage.
     */
    private RelativeLayout mRlReminder;
    private CustomTextView mCtvReminderText;

    /**
     * Null until setSummaryDataList runs; element 0 must be a StoredTDSummaryViewModel because
     * getSummaryTitleViewModel casts it.
     */
    private List<Object> mSummaryDataList;
    private List<Object> mNoStoredDocList;

    /**
     * Set to DETAIL only by showSolleBexDetailPanel and back to SUMMARY only by onDetailCollapse;
     * submitStatusCheck rejects stored-mode submission while it is SUMMARY.
     */
    private int mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_SUMMARY;

    /**
     * Defaults to true, so a freshly built view starts in stored mode with the summary adapter and
     * divider attached.
     */
    private boolean hasStoredDoc = true;

    /**
     * Category of the chosen summary child, or -1 for no selection; getCurrentSelectedSummaryItem
     * finds the child by this value alone.
     */
    private int mCurrentSelectedTDCategory = -1;

    /**
     * Every constructor inflates and wires the same way; at this point both data lists are still
     * null, so the adapters get their content later through updateData.
     */
    public CXStoredPanelLayout(Context context) {
        super(context);
        initView(context);
    }

    public CXStoredPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CXStoredPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void collapseSummaryPanel() {
        // collapse all summary items and clear the selection
        mAdapter.collapseAllParents();
        mCurrentSelectedTDCategory = -1;
    }

    /**
     * Linear scan of the title's children for the first whose common info isSameSolleBex as the
     * argument; null when none match or when there is no title, since the scanned list is then
     * empty.
     */
    private StoredTDSummaryViewModel findSummaryByCommonInfo(StoredTDCommonInfo commonInfo) {
        StoredTDSummaryViewModel selectedSummary = null;
        List<StoredTDSummaryViewModel> summaryList = getAllSummaryItem();
        for (StoredTDSummaryViewModel summary : summaryList) {
            if (summary.getStoredTDCommonInfo().isSameSolleBex(commonInfo)) {
                selectedSummary = summary;
                break;
            }
        }
        return selectedSummary;
    }

    /**
     * Returns an empty list rather than null when the title is absent, so callers can loop without
     * checks.
     */
    private List<StoredTDSummaryViewModel> getAllSummaryItem() {
        StoredTDSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            return CommonUtils.getSummaryChildList(summaryTitleViewModel);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Picks the first child whose non-null category equals mCurrentSelectedTDCategory, or null.
     * Two children of category 4, for example, resolve to the one listed first.
     */
    private StoredTDSummaryViewModel getCurrentSelectedSummaryItem() {
        StoredTDSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            List<StoredTDSummaryViewModel> summaryItemList =
                    CommonUtils.getSummaryChildList(summaryTitleViewModel);
            for (StoredTDSummaryViewModel summaryItem : summaryItemList) {
                if (summaryItem != null && summaryItem.getStoredTDCommonInfo() != null) {
                    Integer tdCategory = summaryItem.getStoredTDCommonInfo().storedTDCategory.get();
                    // The null check must come first: comparing an Integer with an int unboxes it
                    // and would throw on null.
                    if (tdCategory != null && tdCategory == mCurrentSelectedTDCategory) {
                        return summaryItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * First child whose item type is MAIN_ITEM_USE_NEW, or null when none exists.
     */
    private StoredTDSummaryViewModel getSummaryNewViewModel() {
        List<StoredTDSummaryViewModel> summaryItemList = getAllSummaryItem();
        for (StoredTDSummaryViewModel summary : summaryItemList) {
            Integer summaryItemType = summary.storedSummaryItemType.get();
            if (summaryItemType != null && MAIN_ITEM_USE_NEW == summaryItemType) {
                return summary;
            }
        }
        return null;
    }

    /**
     * Only element 0 is examined; it counts as the title only when its item type is
     * MAIN_ITEM_TITLE, otherwise every lookup built on this returns null or an empty list.
     */
    private StoredTDSummaryViewModel getSummaryTitleViewModel() {
        if (mSummaryDataList != null && !mSummaryDataList.isEmpty()) {
            StoredTDSummaryViewModel titleVM = (StoredTDSummaryViewModel) mSummaryDataList.get(0);
            if (titleVM != null) {
                Integer summaryItemType = titleVM.storedSummaryItemType.get();
                if (summaryItemType != null && summaryItemType == MAIN_ITEM_TITLE) {
                    return titleVM;
                }
            }
        }
        return null;
    }

    private void initRecyclerView() {
        // Every summary row reports type MAIN_ITEM_TITLE and the empty layout, and returns -1 as
        // its binding variable id.
        mAdapter = new BaseExpandableAdapter(getContext(), mSummaryDataList) {

            @Override
            public int getItemLayout(int type) {
                return R.layout.cx_stored_panel_empty_layout;
            }

            @Override
            public int getItemViewType(Object data) {
                return MAIN_ITEM_TITLE;
            }

            @Override
            public int getVariable(Object data, int viewType) {
                return -1;
            }
        };

        // Starts empty; showSolleBexDetailPanel supplies its single item.
        mDetailAdapter =
                new BaseExpandableAdapter(getContext(), new ArrayList<>()) {
                    @Override
                    public int getItemLayout(int type) {
                        if (type != DETAIL_TYPE_PROFILE_TRAVEL_DOC) {
                            return R.layout.cx_stored_panel_detail_layout;
                        } else {
                            return R.layout.cx_stored_panel_detail_profile_layout;
                        }
                    }

                    @Override
                    public int getItemViewType(Object data) {
                        // Category 4 selects the profile layout; non-detail data and any other
                        // category fall back to the default layout.
                        if (data instanceof StoredTDDetailViewModel) {
                            StoredTDDetailViewModel detailVm = (StoredTDDetailViewModel) data;
                            Integer tdCategory =
                                    detailVm.getStoredTDCommonInfo().storedTDCategory.get();
                            if (tdCategory != null
                                    && tdCategory == 4) {
                                return DETAIL_TYPE_PROFILE_TRAVEL_DOC;
                            }
                        }
                        return DETAIL_TYPE_DEFAULT_TRAVEL_DOC;
                    }

                    @Override
                    public int getVariable(Object data, int viewType) {
                        // Detail models bind to the detailvm variable; anything else gets 0.
                        if (data instanceof StoredTDDetailViewModel) {
                            return BR.detailvm;
                        }
                        return 0;
                    }
                };

        // Each no-stored row uses the detail content layout and binds detail models to
        // detailcontentvm.
        mNoStoredDocAdapter =
                new BaseExpandableAdapter(getContext(), mNoStoredDocList) {

                    @Override
                    public int getItemLayout(int type) {
                        return R.layout.cx_stored_panel_detail_content;
                    }

                    @Override
                    public int getVariable(Object data, int viewType) {
                        if (data instanceof StoredTDDetailViewModel) {
                            return BR.detailcontentvm;
                        }
                        return 0;
                    }
                };

        // Attaches the adapter for the default stored mode during construction.
        setStoredPanelAdapter(hasStoredDoc);
    }

    private void initView(Context context) {
        // Inflates into this LinearLayout itself, and the recycler must be found before
        // initRecyclerView uses it.
        View inflate = inflate(context, R.layout.cx_stored_panel_layout, this);
        mRecyclerView = inflate.findViewById(R.id.rvPanelList);
        mRlReminder = inflate.findViewById(R.id.rlReminderContainer);
        mCtvReminderText = inflate.findViewById(R.id.ctvReminderMessage);
        initRecyclerView();
    }

    /**
     * Makes this view the collapse, documents and new listener of the child's detail model, which
     * is how onDetailCollapse, onDocumentsSelect and onNew get called.
     */
    private void setAllDetailListeners(StoredTDSummaryViewModel summaryItem) {
        if (summaryItem != null) {
            StoredTDDetailViewModel detailViewModel = summaryItem.getDetailViewModel();
            if (detailViewModel != null) {
                detailViewModel.setOnDetailCollapseListener(this);
                detailViewModel.setOnDocumentsListener(this);
                detailViewModel.setOnNewListener(this);
            }
        }
    }

    private void setStoredPanelAdapter(boolean hasStoredData) {
        if (!hasStoredData) {
            // The no-stored-document view installs no divider, and a divider already added in the
            // stored mode is removed here.
            if (mDivider != null) {
                mRecyclerView.removeItemDecoration(mDivider);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mNoStoredDocAdapter);
        } else {
            Resources resources = getContext().getResources();
            if (mDivider != null) {
                mRecyclerView.removeItemDecoration(mDivider);
            }
            // A fresh divider is built from dimension and color resources on each entry to stored
            // mode, after the previous one is removed so dividers do not stack.
            mDivider = new DashDivider.Builder(getContext())
                    .setDashGap(resources.getDimensionPixelOffset(R.dimen.divider_dash_gap))
                    .setDashLength(
                            resources.getDimensionPixelOffset(R.dimen.divider_dash_length))
                    .setDashThickness(
                            resources.getDimensionPixelOffset(R.dimen.divider_dash_thickness))
                    .setColor(ContextCompat.getColor(getContext(), R.color.cx_un_selectable))
                    .build();

            // The software layer is set for the whole list in stored mode and is not reset when
            // switching to no-stored mode.
            mRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Adds the divider only when the list has no decoration at all, so this path never
            // attaches a second one.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(mDivider);
            }
        }
    }

    /**
     * Only children with a non-null category other than 6 and a detail model get this view as
     * expand listener; other children never open a detail panel by expanding.
     */
    private void setSummaryExpandClickListener(StoredTDSummaryViewModel summaryItem) {
        if (summaryItem != null && summaryItem.getStoredTDCommonInfo() != null) {
            // items of category 6 do not expand
            Integer tdCategory = summaryItem.getStoredTDCommonInfo().storedTDCategory.get();
            if (tdCategory == null ||
                    tdCategory == 6) {
                return;
            }
            // A summary item without a detail model is left without an expand listener, because
            // showSolleBexDetailPanel would dereference that model.
            if (summaryItem.getDetailViewModel() != null) {
                summaryItem.setOnSummaryItemExpandListener(this);
            }
        }
    }

    /**
     * Sets the title's shouldDisplayErrorNotice; nothing in this class clears it.
     */
    private void showErrorInSummaryTitle() {
        StoredTDSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            summaryTitleViewModel.shouldDisplayErrorNotice.set(true);
        }
    }

    /**
     * The caller must pass a child with a non-null detail model. When isSummaryTitleSelected is
     * false the summary's common info is set on the detail model first; when true the detail keeps
     * the info it already holds.
     */
    private void showSolleBexDetailPanel(boolean isSummaryTitleSelected,
                                          StoredTDSummaryViewModel summaryItem) {

        StoredTDDetailViewModel detailViewModel = summaryItem.getDetailViewModel();

        // Marks the detail as being filled in on every entry, whichever path opened it.
        detailViewModel.isFillInNewSolleBexInfo.set(true);

        if (!isSummaryTitleSelected) {
            detailViewModel.setStoredTDCommonInfo(summaryItem.getStoredTDCommonInfo());
        }

        List<Object> allDetailPanels = new ArrayList<>();
        allDetailPanels.add(summaryItem.getDetailViewModel());

        // Replaces the detail adapter's data with only this model before swapping it onto the
        // list.
        mDetailAdapter.updateData(allDetailPanels);
        mRecyclerView.setAdapter(mDetailAdapter);

        mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_DETAIL;

        // hide divider
        mRecyclerView.removeItemDecoration(mDivider);
    }

    /**
     * In stored mode only the selected child's detail is checked, and a missing selection passes
     * here because submitStatusCheck has already rejected it. In no-stored mode every detail model
     * in the list must be valid, other entries are skipped and an empty list passes.
     */
    private boolean submitItemValidationCheck() {
        if (hasStoredDoc) {
            StoredTDSummaryViewModel summaryItem = getCurrentSelectedSummaryItem();
            if (summaryItem != null) {
                return summaryItem.getDetailViewModel().isDetailInfoValid();
            }
        } else {
            for (Object item : mNoStoredDocList) {
                if (item instanceof StoredTDDetailViewModel) {
                    StoredTDDetailViewModel detailViewModel = (StoredTDDetailViewModel) item;
                    if (!detailViewModel.isDetailInfoValid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Stored mode fails when no category is selected or the summary is showing, which collapses
     * all children, clears the selection and flags the title error; no-stored mode always passes.
     */
    private boolean submitStatusCheck() {
        if ((hasStoredDoc
                && (mCurrentSelectedTDCategory == -1
                || mStoredPanelStatus == STORED_PANEL_STATUS_DISPLAY_SUMMARY))) {
            collapseSummaryPanel();
            showErrorInSummaryTitle();
            return false;
        }
        return true;
    }

    /**
     * Returns the detail model's info, which onSummaryItemExpand set from the summary and the
     * detail view may since have changed; null without a selection.
     */
    public StoredTDCommonInfo getFilledInSolleBexInfo() {
        StoredTDSummaryViewModel summaryItem = getCurrentSelectedSummaryItem();
        if (summaryItem != null) {
            return summaryItem.getDetailViewModel().getStoredTDCommonInfo();
        }
        return null;
    }

    public boolean isHasStoredDoc() {
        return hasStoredDoc;
    }

    /**
     * Rebuilds the summary view: refreshes data, expands the title at index 0 (only element 0 can
     * be the title), restores adapter, status and divider, and hides the reminder. The selected
     * category is kept, but submitStatusCheck now fails because the status is SUMMARY.
     */
    @Override
    public void onDetailCollapse(StoredTDDetailViewModel detailVM) {
        mAdapter.updateData(mSummaryDataList);
        StoredTDSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            int position = mSummaryDataList.indexOf(summaryTitleViewModel);
            mAdapter.expandItem(position, getSummaryTitleViewModel(), false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_SUMMARY;
        mRlReminder.setVisibility(GONE);

        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(mDivider);
        }
    }

    /**
     * Collects, in child order, every travel-doc child whose detail has category 4, marking the
     * one matching detailVM as preselected (it may stay null). With no such child the picker is
     * not shown.
     */
    @Override
    public void onDocumentsSelect(StoredTDDetailViewModel detailVM, View clickedView) {
        List<StoredTDDetailViewModel> profileDetailList = new ArrayList<>();
        StoredTDDetailViewModel selectedDetail = null;

        List<StoredTDSummaryViewModel> allSummaryItemList = getAllSummaryItem();
        for (StoredTDSummaryViewModel summary : allSummaryItemList) {
            Integer summaryItemType = summary.storedSummaryItemType.get();
            if (summaryItemType == null || summaryItemType != MAIN_ITEM_TRAVEL_DOC) {
                continue;
            }

            StoredTDDetailViewModel currentDetailVM = summary.getDetailViewModel();
            if (currentDetailVM == null) {
                continue;
            }

            StoredTDCommonInfo commonInfo = currentDetailVM.getStoredTDCommonInfo();
            if (commonInfo == null) {
                continue;
            }

            Integer tdCategory = commonInfo.storedTDCategory.get();
            if (tdCategory != null && tdCategory
                    == 4) {
                // found a profile detail item
                profileDetailList.add(currentDetailVM);

                if (currentDetailVM.getStoredTDCommonInfo()
                        .isSameSolleBex(detailVM.getStoredTDCommonInfo())) {
                    // this is the selected detail
                    selectedDetail = currentDetailVM;
                }
            }
        }

        if (profileDetailList.isEmpty()) {
            return;
        }

        // The view's context must be a FragmentActivity or this cast throws. The callback returns
        // Unit.INSTANCE because the picker takes a Kotlin function; a pick opens that summary's
        // panel and then notifies the summary's select listener.
        CXProfilePickerBottomSheet.INSTANCE.showProfilePicker(
                (FragmentActivity) getContext(),
                profileDetailList,
                selectedDetail,
                detailViewModel -> {
                    StoredTDCommonInfo selectedTDCommonInfo =
                            detailViewModel.getStoredTDCommonInfo();
                    StoredTDSummaryViewModel selectedSummary =
                            findSummaryByCommonInfo(selectedTDCommonInfo);
                    if (selectedSummary != null) {
                        showSpecificSolleBexDetailPanel(selectedSummary);
                        if (selectedSummary.getOnSummaryItemExpandSelectListener() != null) {
                            selectedSummary.getOnSummaryItemExpandSelectListener()
                                    .onSummaryItemSelect(selectedSummary);
                        }
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Opens the use-new child's detail and notifies its select listener; does nothing when the
     * list has no such child.
     */
    @Override
    public void onNew(StoredTDDetailViewModel detailVM) {
        StoredTDSummaryViewModel summaryNewViewModel = getSummaryNewViewModel();
        if (summaryNewViewModel != null) {
            showSpecificSolleBexDetailPanel(summaryNewViewModel);
            if (summaryNewViewModel.getOnSummaryItemExpandSelectListener() != null) {
                summaryNewViewModel.getOnSummaryItemExpandSelectListener()
                        .onSummaryItemSelect(summaryNewViewModel);
            }
        }
    }

    /**
     * Ignores items lacking common info; a null category leaves the previous selection in place
     * while the panel still opens.
     */
    @Override
    public void onSummaryItemExpand(StoredTDSummaryViewModel summaryItem) {
        if (summaryItem == null || summaryItem.getStoredTDCommonInfo() == null) {
            return;
        }
        Integer tdCategory = summaryItem.getStoredTDCommonInfo().storedTDCategory.get();
        if (tdCategory != null) {
            mCurrentSelectedTDCategory = tdCategory;
        }
        showSolleBexDetailPanel(false, summaryItem);
    }

    /**
     * Reopens the currently selected child without overwriting its detail info; false tells the
     * caller nothing is selected and no panel was shown.
     */
    @Override
    public boolean onSummaryTitleClickEnterDetail() {
        StoredTDSummaryViewModel summaryItem = getCurrentSelectedSummaryItem();
        if (summaryItem != null) {
            showSolleBexDetailPanel(true, summaryItem);
            return true;
        }
        return false;
    }

    /**
     * Switches adapter at once; it changes neither mStoredPanelStatus nor the selection.
     */
    public void setHasStoredDoc(boolean hasStoredDoc) {
        this.hasStoredDoc = hasStoredDoc;
        setStoredPanelAdapter(hasStoredDoc);
    }

    /**
     * Keeps the list reference itself, which submitItemValidationCheck later iterates.
     */
    public void setNoStoredDocList(List detailList) {
        mNoStoredDocList = detailList;
        mNoStoredDocAdapter.updateData(detailList);
    }

    public void setReminderMessage(String reminderMsg) {
        mCtvReminderText.setText(reminderMsg);
    }

    /**
     * Must come before stored-mode interaction: it wires the title callback and each child's
     * expand and detail listeners, then pushes the list to the summary adapter. Children are wired
     * only when element 0 is a title.
     */
    public void setSummaryDataList(List summaryDataList) {
        mSummaryDataList = summaryDataList;
        StoredTDSummaryViewModel titleViewModel = getSummaryTitleViewModel();
        // init click event
        if (titleViewModel != null) {
            // set title callback
            titleViewModel.setCallback(this);

            List<StoredTDSummaryViewModel> subSummaryItemList =
                    CommonUtils.getSummaryChildList(titleViewModel);
            for (StoredTDSummaryViewModel summaryItem : subSummaryItemList) {
                setSummaryExpandClickListener(summaryItem);
                setAllDetailListeners(summaryItem);
            }
        }
        mAdapter.updateData(mSummaryDataList);
    }

    /**
     * Public counterpart of onSummaryItemExpand, used by the picker and onNew callbacks; the item
     * needs a non-null detail model.
     */
    public void showSpecificSolleBexDetailPanel(StoredTDSummaryViewModel item) {
        if (item == null || item.getStoredTDCommonInfo() == null) {
            return;
        }
        Integer tdCategory = item.getStoredTDCommonInfo().storedTDCategory.get();
        if (tdCategory != null) {
            mCurrentSelectedTDCategory = tdCategory;
        }
        showSolleBexDetailPanel(false, item);
    }

    /**
     * check the panel status and the validity of the selected item
     *
     * @return true if passed, otherwise false
     */
    public boolean submitCheck() {
        // Short-circuits, so item validation runs only after the status check passes.
        return submitStatusCheck() && submitItemValidationCheck();
    }
}
