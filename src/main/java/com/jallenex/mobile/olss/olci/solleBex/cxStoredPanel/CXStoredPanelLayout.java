/*
 * A vertical layout that hosts one RecyclerView and switches it between three adapters: a summary
 * list of stored entries, a one-row detail for the chosen entry, and a list shown when nothing is
 * stored. setHasStoredDoc chooses between the summary adapter, drawn with a dashed divider, and
 * the no-document adapter. setSummaryDataList registers this view as the listener of the title
 * row, its items and their detail view models. A summary click records the item's category in
 * mCurrentSelectedTDCategory and showDetail swaps in the detail adapter, while onShowLess brings
 * back the summary and its divider. The new-entry, documents and picker callbacks find summary
 * items by type, category or travel document and route back through selectSummaryItem.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel;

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

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.cxrecyclerview.adapter.ExpandableItemAdapter;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.uicomponent.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.divider.DashDivider;
import kotlin.Unit;
import utils.KeyboardUtils;

public class CXStoredPanelLayout extends LinearLayout implements StoredSummaryViewModel.ItemClickListener, StoredPanelViewModel.DetailNewListener, StoredPanelViewModel.DetailClickListener, StoredPanelViewModel.DetailRefreshListener, StoredPanelViewModel.PanelListener, StoredSummaryViewModel.EnterDetailCallback {


    /**
     * Summary item types, compared with each summary view model's storedSummaryItemType: 1 marks
     * the title row, which must be the first entry of the summary list, 2 a document row and 3 the
     * row for entering a new one.
     */
    private static final int MAIN_ITEM_TITLE = 1;
    private static final int MAIN_ITEM_TRAVEL_DOC = 2;
    private static final int MAIN_ITEM_USE_NEW = 3;

    /**
     * View types returned by the detail and no-document adapters' getItemViewType, which their
     * getItemLayout turns into layouts.
     */
    private static final int DETAIL_TYPE_DEFAULT_TRAVEL_DOC = 0;
    private static final int DETAIL_TYPE_PROFILE_TRAVEL_DOC = 1;
    private static final int SCAN_DETAIL_TYPE = 2;
    private static final int SCAN_EMPTY_ITEM_TYPE = 3;

    private static final int STORED_PANEL_STATUS_DISPLAY_SUMMARY = 1;
    private static final int STORED_PANEL_STATUS_DISPLAY_DETAIL = 2;

    private static final boolean IS_SUMMARY_VISIBLE = false;

    /**
     * Tracks whether the summary or the detail is on screen; showDetail and onShowLess keep
     * it current.
     */
    private int mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_SUMMARY;
    /**
     * Rows for the no-document adapter; only setNoStoredDocList assigns it.
     */
    private List<Object> mNoStoredDocList;
    /**
     * Rows for the summary adapter; its first entry is cast to StoredSummaryViewModel, and every
     * lookup below finds items only when that entry is the title row.
     */
    private List<Object> mSummaryDataList;

    private RecyclerView mRecyclerView;

    private RelativeLayout mRlReminder;
    private CustomTextView mCtvReminderText;

    /**
     * Summary adapter; mDetailAdapter shows one detail row at a time and mNoStoredDocAdapter the
     * rows used when nothing is stored.
     */
    private ExpandableItemAdapter mAdapter;
    private ExpandableItemAdapter mDetailAdapter;
    private ExpandableItemAdapter mNoStoredDocAdapter;

    /**
     * Dashed divider shown with the summary adapter; null until the stored mode has been set up
     * once.
     */
    private RecyclerView.ItemDecoration mDivider;

    /**
     * Starts true, so the first adapter attached is the summary adapter.
     */
    private boolean hasStoredDoc = true;
    /**
     * Category of the last item picked from the summary, or -1 before any pick;
     * getCurrentSelectedSummaryItem matches items against it.
     */
    private int mCurrentSelectedTDCategory = -1;

    /**
     * All three constructors inflate the layout and build the adapters the same way.
     */
    public CXStoredPanelLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CXStoredPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CXStoredPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        // The layout is inflated with this view as its parent, so the returned view is this layout
        // and the lookups search its new children.
        final View view = View.inflate(context, R.layout.olss_stored_panel_layout, this);
        mRecyclerView = view.findViewById(R.id.rvPanelList);
        mRlReminder = view.findViewById(R.id.rlReminderContainer);
        mCtvReminderText = view.findViewById(R.id.ctvReminderMessage);
        initAdapters();
    }

    /**
     * All three adapters must exist before setStoredPanelAdapter runs, because it attaches one of
     * them according to hasStoredDoc.
     */
    public final void initAdapters() {
        mAdapter = createSummaryAdapter();
        mDetailAdapter = createDetailAdapter();
        mNoStoredDocAdapter = createNoStoredDocAdapter();
        setStoredPanelAdapter(hasStoredDoc);
    }

    /**
     * Every summary row uses one layout, view type MAIN_ITEM_TITLE and binding variable -1. The
     * adapter starts with whatever mSummaryDataList holds when the adapters are built;
     * setSummaryDataList later hands its list over through updateData.
     */
    public final ExpandableItemAdapter createSummaryAdapter() {
        return new ExpandableItemAdapter(getContext(), mSummaryDataList) {
            @Override
            public int getItemLayout(int variable) {
                return R.layout.olss_stored_panel_empty_layout;
            }

            @Override
            public int getVariable(Object data, int type) {
                return -1;
            }

            @Override
            public int getItemViewType(Object data) {
                return CXStoredPanelLayout.MAIN_ITEM_TITLE;
            }
        };
    }

    /**
     * Starts empty; showDetail replaces its data with a list holding only the detail view model to
     * show.
     */
    public final ExpandableItemAdapter createDetailAdapter() {
        return new ExpandableItemAdapter(getContext(), new ArrayList<>()) {
            @Override
            public int getItemLayout(int variable) {
                switch (variable) {
                    case DETAIL_TYPE_PROFILE_TRAVEL_DOC:
                        return R.layout.olss_stored_panel_detail_profile_layout;
                    case SCAN_DETAIL_TYPE:
                        return R.layout.olss_cx_scan_detail_layout;
                    case DETAIL_TYPE_DEFAULT_TRAVEL_DOC:
                    default:
                        return R.layout.olss_cx_stored_panel_detail_layout;
                }
            }

            @Override
            public int getVariable(Object data, int type) {
                return getItemVariable(data);
            }

            // Example: a detail with category 4 or 10 gets DETAIL_TYPE_PROFILE_TRAVEL_DOC and the
            // profile layout, 8 gets SCAN_DETAIL_TYPE and the scan layout, and any other value, a
            // null category or a row that isn't a StoredPanelViewModel falls back to the default
            // detail layout.
            @Override
            public int getItemViewType(Object data) {
                Integer storedTDCategory = getItemCategory(data);
                if (storedTDCategory != null) {
                    switch (storedTDCategory) {
                        case 4:
                        case 10:
                            return DETAIL_TYPE_PROFILE_TRAVEL_DOC;
                        case 8:
                            return SCAN_DETAIL_TYPE;
                        default:
                            return DETAIL_TYPE_DEFAULT_TRAVEL_DOC;
                    }
                }
                return DETAIL_TYPE_DEFAULT_TRAVEL_DOC;
            }
        };
    }

    public final ExpandableItemAdapter createNoStoredDocAdapter() {

        return new ExpandableItemAdapter(getContext(), mNoStoredDocList) {
            @Override
            public int getItemLayout(int variable) {
                switch (variable) {
                    case SCAN_DETAIL_TYPE:
                        return R.layout.olss_cx_scan_detail_layout;
                    case SCAN_EMPTY_ITEM_TYPE:
                    default:
                        return R.layout.olss_cx_stored_panel_detail_content_layout;
                }
            }

            @Override
            public int getVariable(Object data, int type) {
                return getItemVariable(data);
            }

            // Only category 8 gets the scan layout; every other category, and every row that isn't
            // a StoredPanelViewModel, uses the content layout.
            @Override
            public int getItemViewType(Object data) {

                Integer storedTDCategory = getItemCategory(data);
                if (storedTDCategory != null) {
                    switch (storedTDCategory) {
                        case 8:
                            return SCAN_DETAIL_TYPE;
                        default:
                            return SCAN_EMPTY_ITEM_TYPE;
                    }
                } else {
                    return SCAN_EMPTY_ITEM_TYPE;
                }
            }
        };
    }

    /**
     * Binding variable id for a row: detail view models bind as BR.detailvm, anything else gets 0.
     */
    public final int getItemVariable(Object data) {
        if (data instanceof StoredPanelViewModel) {
            return BR.detailvm;
        }
        return 0;
    }

    /**
     * Reads a detail view model's observable category; returns null for other rows, so both
     * adapters fall back to their default view type.
     */
    public final Integer getItemCategory(Object data) {
        if (data instanceof StoredPanelViewModel) {
            return ((StoredPanelViewModel) data).getStoredTDCommonInfo().storedTDCategory.get();
        }
        return null;
    }

    /**
     * Switches the list between the no-document adapter and the summary adapter, keeping the
     * dashed divider only in the summary case.
     */
    private void setStoredPanelAdapter(boolean hasStoredDoc) {
        if (!hasStoredDoc) {
            // A divider added in the stored mode is removed, so none is drawn between these rows.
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
            // Each switch to stored mode removes the previous divider first and builds a new one
            // from the dash gap, length, thickness and color resources.
            mDivider = new DashDivider.Builder(getContext()).setDashGap(resources.getDimensionPixelOffset(R.dimen.olss_divider_dash_gap))
                    .setDashLength(resources.getDimensionPixelOffset(R.dimen.olss_divider_dash_length))
                    .setDashThickness(resources.getDimensionPixelOffset(R.dimen.olss_divider_dash_thickness))
                    .setColor(ContextCompat.getColor(getContext(), R.color.olss_un_selectable))
                    .build();
            mRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The divider is added only when the list has no decoration at all, so repeated calls
            // don't stack dividers.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(mDivider);
            }

        }
    }

    public void setReminderMessage(String message) {
        mCtvReminderText.setText(message);
    }

    /**
     * Stores the flag and switches the list at once; if a detail is on screen, it is replaced by
     * the summary or the no-document list.
     */
    public void setHasStoredDoc(boolean hasStoredDoc) {
        this.hasStoredDoc = hasStoredDoc;
        setStoredPanelAdapter(hasStoredDoc);
    }


    /**
     * Returns the attached adapter, or null when none is attached or it isn't an
     * ExpandableItemAdapter.
     */
    public ExpandableItemAdapter getCurrentAdapter() {
        Object onCreateViewHolderAdapter = mRecyclerView.getAdapter();
        if (onCreateViewHolderAdapter instanceof ExpandableItemAdapter) {
            return (ExpandableItemAdapter) onCreateViewHolderAdapter;
        }
        return null;
    }

    /**
     * The raw list is kept and passed straight to the no-document adapter, whether or not that
     * adapter is currently attached.
     */
    public void setNoStoredDocList(List noStoredDocList) {
        mNoStoredDocList = noStoredDocList;
        mNoStoredDocAdapter.updateData(mNoStoredDocList);
    }

    /**
     * Ignores null items and items without common info. A null category leaves the previous
     * selection in place, but the item's detail is still shown with its info copied in.
     */
    public void selectSummaryItem(StoredSummaryViewModel storedSummaryAppCompatEditText) {
        if (storedSummaryAppCompatEditText != null) {
            if (storedSummaryAppCompatEditText.getStoredTDCommonInfo() != null) {
                Integer storedTDCategory = storedSummaryAppCompatEditText.getStoredTDCommonInfo().storedTDCategory.get();
                if (storedTDCategory != null) {
                    mCurrentSelectedTDCategory = storedTDCategory;
                }
                showDetail(false, storedSummaryAppCompatEditText);
            }
        }
    }

    /**
     * Listeners are wired before the list reaches the summary adapter: the title row gets this
     * view as its callback, and each item returned by KeyboardUtils.getSummaryItems gets its
     * expand and detail listeners. With an empty list or a first entry that isn't the title,
     * nothing is wired, yet the adapter still receives the list.
     */
    public void setSummaryDataList(List summaryDataList) {
        mSummaryDataList = summaryDataList;

        StoredSummaryViewModel baseSummaryViewModel = getSummaryTitleViewModel();
        if (baseSummaryViewModel != null) {
            baseSummaryViewModel.setCallback(this);
            List<StoredSummaryViewModel> baseSummaryViewModelList = KeyboardUtils.getSummaryItems(baseSummaryViewModel);
            for (StoredSummaryViewModel storedSummaryViewModel : baseSummaryViewModelList) {
                setSummaryExpandClickListener(storedSummaryViewModel);
                setAllDetailListeners(storedSummaryViewModel);
            }
        }
        mAdapter.updateData(mSummaryDataList);
    }

    /**
     * Only the first entry is checked, and it counts only when its storedSummaryItemType is
     * MAIN_ITEM_TITLE; that entry must be a StoredSummaryViewModel for the cast to succeed.
     */
    private StoredSummaryViewModel getSummaryTitleViewModel() {
        if (mSummaryDataList != null && !mSummaryDataList.isEmpty()) {
            StoredSummaryViewModel baseSummaryViewModel = (StoredSummaryViewModel) mSummaryDataList.get(0);
            if (baseSummaryViewModel != null) {
                Integer storedSummaryItemType = baseSummaryViewModel.storedSummaryItemType.get();
                if (storedSummaryItemType != null && storedSummaryItemType == MAIN_ITEM_TITLE) {
                    return baseSummaryViewModel;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item of type MAIN_ITEM_USE_NEW in summary order, or null when there is
     * none.
     */
    private StoredSummaryViewModel getSummaryNewViewModel() {

        StoredSummaryViewModel result = null;
        List<StoredSummaryViewModel> summaryData = getAllSummaryItem();
        for (StoredSummaryViewModel summary : summaryData) {
            Integer storedSummaryItemType = summary.storedSummaryItemType.get();

            if (storedSummaryItemType != null && MAIN_ITEM_USE_NEW == storedSummaryItemType) {
                return summary;
            }
        }
        return result;
    }

    /**
     * Items come from KeyboardUtils.getSummaryItems on the title row; without a title an empty
     * list is returned, so callers can loop without a null check.
     */
    private List<StoredSummaryViewModel> getAllSummaryItem() {
        StoredSummaryViewModel titleViewModel = getSummaryTitleViewModel();
        if (titleViewModel != null) {
            return KeyboardUtils.getSummaryItems(titleViewModel);
        }
        return new ArrayList<>();
    }

    /**
     * This view becomes the item's click listener only when the category is set, is not 6, and the
     * item has a detail view model; items skipped here are not wired to onItemClick by this class.
     */
    private void setSummaryExpandClickListener(StoredSummaryViewModel summaryViewModel) {
        if (summaryViewModel != null) {
            if (summaryViewModel.getStoredTDCommonInfo() != null) {
                Integer storedTDCategory = summaryViewModel.getStoredTDCommonInfo().storedTDCategory.get();
                if (storedTDCategory != null && storedTDCategory != 6) {
                    StoredPanelViewModel storedPanelViewModel = summaryViewModel.getDetailViewModel();
                    if (storedPanelViewModel != null) {
                        summaryViewModel.setListener(this);
                    }
                }
            }
        }
    }

    /**
     * Registers this view for the detail view model's collapse, documents, new-entry and panel
     * events, so the callbacks below reach it.
     */
    private void setAllDetailListeners(StoredSummaryViewModel summaryViewModel) {
        if (summaryViewModel != null) {
            StoredPanelViewModel storedPanelViewModel = summaryViewModel.getDetailViewModel();
            if (storedPanelViewModel != null) {
                storedPanelViewModel.setCollapseListener(this);
                storedPanelViewModel.setDocumentsListener(this);
                storedPanelViewModel.setNewListener(this);
                storedPanelViewModel.setPanelListener(this);
            }
        }
    }

    @Override
    public void onItemClick(StoredSummaryViewModel summaryViewModel) {
        // Same steps as selectSummaryItem: record the category when it is set, then show the
        // detail with the item's info copied in.
        if (summaryViewModel != null) {
            if (summaryViewModel.getStoredTDCommonInfo() != null) {
                Integer storedTDCategory = summaryViewModel.getStoredTDCommonInfo().storedTDCategory.get();
                if (storedTDCategory != null) {
                    mCurrentSelectedTDCategory = storedTDCategory;
                }
                showDetail(false, summaryViewModel);
            }
        }
    }

    /**
     * The passed detail is not used: the new-entry summary item is selected, which shows its
     * detail, and then handed to its own view listener, if one is set.
     */
    @Override
    public void onNew(StoredPanelViewModel detailViewModel) {
        StoredSummaryViewModel summaryNewViewModel = getSummaryNewViewModel();
        if (summaryNewViewModel != null) {
            selectSummaryItem(summaryNewViewModel);
            if (summaryNewViewModel.getViewListener() != null) {
                summaryNewViewModel.getViewListener().onViewClick(summaryNewViewModel);
            }
        }
    }

    /** A detail's values changed (e.g. filled from a scan): its rows are bound again. */
    @Override
    public void onPanelUpdated(StoredPanelViewModel detailViewModel) {
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDocumentsClick(StoredPanelViewModel detailViewModel, View pickerAnchorView) {

        // Example: with filled entries for categories 4 and 6, clicking the category 6 detail
        // opens the picker with both and preselects the one whose info isSameTravelDocument as the
        // clicked detail's. With no match the picker opens without a preselection, and with no
        // filled entries it doesn't open at all.
        List<StoredPanelViewModel> filledSolleBexInfoList = new ArrayList<>();
        collectFilledDetails(filledSolleBexInfoList);
        if (filledSolleBexInfoList.isEmpty()) {
            return;
        }
        StoredSolleBexInfo solleBexInfo = null;
        if (detailViewModel != null) {
            solleBexInfo = detailViewModel.getStoredTDCommonInfo();
        }
        StoredPanelViewModel currentDetailViewModel = null;
        if (solleBexInfo != null) {
            for (StoredPanelViewModel storedPanelViewModel : filledSolleBexInfoList) {
                StoredSolleBexInfo storedSolleBexInfo = storedPanelViewModel.getStoredTDCommonInfo();
                if (storedSolleBexInfo != null && storedSolleBexInfo.isSameTravelDocument(solleBexInfo)) {
                    currentDetailViewModel = storedPanelViewModel;
                    break;
                }
            }

        }
        showProfilePicker(filledSolleBexInfoList, currentDetailViewModel);
    }

    /**
     * Returns the detail info of the selected item, or null while no item matches
     * mCurrentSelectedTDCategory (for instance while it is still -1); a matching item must have a
     * detail view model.
     */
    public StoredSolleBexInfo getFilledInSolleBexInfo() {
        StoredSummaryViewModel currentSelectedItem = getCurrentSelectedSummaryItem();
        if (currentSelectedItem != null) {
            return currentSelectedItem.getDetailViewModel().getStoredTDCommonInfo();
        }
        return null;
    }

    /**
     * Example: with mCurrentSelectedTDCategory 4, the first item in summary order whose category
     * is 4 is returned, and later items with the same category are never reached.
     */
    private StoredSummaryViewModel getCurrentSelectedSummaryItem() {
        StoredSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            List<StoredSummaryViewModel> summaryViewModelList = KeyboardUtils.getSummaryItems(summaryTitleViewModel);
            for (int i = 0; i < summaryViewModelList.size(); i++) {
                StoredSummaryViewModel summaryViewModel = summaryViewModelList.get(i);
                if (summaryViewModel != null) {
                    StoredSolleBexInfo solleBexInfo = summaryViewModel.getStoredTDCommonInfo();
                    if (solleBexInfo != null) {
                        Integer solleBexCategory = solleBexInfo.storedTDCategory.get();
                        if (solleBexCategory != null && mCurrentSelectedTDCategory == solleBexCategory) {
                            return summaryViewModel;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * With isAdd false the summary item's info is first copied into its detail; with isAdd true,
     * as from onSummaryTitleClickEnterDetail, the detail keeps what it already holds. Either way
     * the detail is flagged for filling in and the detail adapter replaces the summary.
     */
    public final void showDetail(boolean isAdd, StoredSummaryViewModel storedSummaryViewModel) {

        StoredPanelViewModel panelViewModel = storedSummaryViewModel.getDetailViewModel();
        panelViewModel.isFillInNewSolleBexInfo.set(true);

        if (!isAdd) {
            panelViewModel.setStoredTDCommonInfo(storedSummaryViewModel.getStoredTDCommonInfo());
        }

        List<Object> itemDetailList = new ArrayList<>();
        itemDetailList.add(storedSummaryViewModel.getDetailViewModel());
        mDetailAdapter.updateData(itemDetailList);
        mRecyclerView.setAdapter(mDetailAdapter);
        mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_DETAIL;
        // The detail view is shown without the dashed divider; onShowLess adds it back when
        // the summary returns.
        mRecyclerView.removeItemDecoration(mDivider);
    }

    @Override
    public void onShowLess(StoredPanelViewModel detailViewModel) {
        // The summary rows are handed to the adapter again before it is reattached, so they show
        // the current state of the view models.
        mAdapter.updateData(mSummaryDataList);
        StoredSummaryViewModel summaryTitleViewModel = getSummaryTitleViewModel();
        if (summaryTitleViewModel != null) {
            // Always 0, since getSummaryTitleViewModel only accepts the first entry.
            int summaryIndex = mSummaryDataList.indexOf(summaryTitleViewModel);
            mAdapter.collapseItem(summaryIndex, getSummaryTitleViewModel(), false);
        }
        mRecyclerView.setAdapter(mAdapter);
        mStoredPanelStatus = STORED_PANEL_STATUS_DISPLAY_SUMMARY;
        // The reminder area is hidden whenever the summary returns.
        mRlReminder.setVisibility(GONE);

        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(mDivider);
        }
    }

    @Override
    public boolean onSummaryTitleClickEnterDetail() {
        StoredSummaryViewModel storedSummaryViewModel = getCurrentSelectedSummaryItem();
        if (storedSummaryViewModel != null) {
            showDetail(true, storedSummaryViewModel);
            return true;
        }
        return false;
    }

    /**
     * The context is cast to FragmentActivity, so this view must be hosted in one; the chosen
     * entry comes back through onProfilePicked.
     */
    public final void showProfilePicker(List<StoredPanelViewModel> list, StoredPanelViewModel current) {
        StoredSolleBexPicker.INSTANCE.showProfilePicker((FragmentActivity) getContext(), list, current, this::onProfilePicked);
    }

    /**
     * Returns Unit so it can serve as the picker's Kotlin callback. It finds the summary item with
     * the same travel document and, as onNew does, selects it and hands it to its view listener;
     * nothing happens when no item matches.
     */
    public final Unit onProfilePicked(StoredPanelViewModel selectedPanel) {
        StoredSummaryViewModel target = findSummaryItemByInfo(selectedPanel.getStoredTDCommonInfo());
        if (target != null) {
            selectSummaryItem(target);
            if (target.getViewListener() != null) {
                target.getViewListener().onViewClick(target);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends to output without clearing it. Example: a type 2 item whose detail has category 4 or
     * 6 is added; a type 2 item with category 8, a type 3 item, or one missing its detail, info or
     * category is skipped.
     */
    public final void collectFilledDetails(List<StoredPanelViewModel> output) {
        for (StoredSummaryViewModel summary : getAllSummaryItem()) {
            if (summary == null) continue;
            Integer type = summary.storedSummaryItemType.get();
            if (type == null || type != MAIN_ITEM_TRAVEL_DOC) continue;

            StoredPanelViewModel panel = summary.getDetailViewModel();
            if (panel == null) continue;
            StoredSolleBexInfo info = panel.getStoredTDCommonInfo();
            if (info == null) continue;
            Integer category = info.storedTDCategory.get();
            if (category == null) continue;

            if (category == 4 || category == 6) {
                output.add(panel);
            }
        }
    }

    /**
     * Rows without a travel document info are skipped; the first row with the same
     * travel document wins.
     */
    public final StoredSummaryViewModel findSummaryItemByInfo(StoredSolleBexInfo info) {
        for (StoredSummaryViewModel summary : getAllSummaryItem()) {
            if (summary.getStoredTDCommonInfo() != null && summary.getStoredTDCommonInfo().isSameTravelDocument(info)) {
                return summary;
            }
        }
        return null;
    }
}
