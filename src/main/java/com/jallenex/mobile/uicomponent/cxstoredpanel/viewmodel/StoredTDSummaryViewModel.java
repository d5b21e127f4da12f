/*
 * Builds the display content of one summary row for a stored travel document from the shared
 * StoredTDCommonInfo, with the category value choosing text and background. Category 4 shows the
 * name and the type with nationality, 5 shows the booking title text, 6 shows a disable notice and
 * remark, and any other value gives empty text. Row clicks notify the expand and view listeners
 * except for category 6. Title clicks either go to an optional callback or toggle expansion
 * through the inherited expand/collapse listener. The common info must be set through the base
 * class before the getters or row-click handlers run.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.observable.BaseExpandableObservable;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import resources.ResourceDrawables;

import java.io.Serializable;

/**
 * 저장된 여행 문서의 요약 아이템 뷰모델.
 *
 */
public class StoredTDSummaryViewModel extends StoredTDBaseViewModel implements Serializable {
    private static final long serialVersionUID = -2544803136430175149L;

    /**
     * Notified by notifySummaryItemSelected after the expand listener, and returned by
     * getOnSummaryItemExpandSelectListener.
     */
    public interface onSummaryItemSelectForViewListener {
        void onSummaryItemSelect(StoredTDSummaryViewModel item);
    }

    public interface onSummaryItemExpandSelectListener {
        void onSummaryItemExpand(StoredTDSummaryViewModel item);
    }

    /**
     * Lets the owner take over a title click; it is asked before any expand or collapse, and it is
     * invoked even when no expand/collapse listener is set.
     */
    public interface OnSummaryTitleClickEnterDetailCallback {
        /**
         * 서밋 아이템의 타이틀을 클릭한 경우 호출되는 콜백 메서드.
         *
         * @return true 를 반환하면 기본 펼침/접힘 동작을 하지 않는다.
         */
        boolean onSummaryTitleClickEnterDetail();
    }

    public final ObservableField<Integer> storedSummaryItemType = new ObservableField<>();
    public final ObservableField<String> storedSolleBexDisableNotice = new ObservableField<>();
    public final ObservableField<String> storedSolleBexDisableRemark = new ObservableField<>();
    public ObservableField<String> storedSummaryTitle;
    public final ObservableField<Boolean> isTitleExpanded = new ObservableField<>(false);
    public final ObservableField<Boolean> shouldDisplayErrorNotice = new ObservableField<>(false);
    public ObservableField<String> errorMessage;
    /**
     * Only stored and returned here; the summary never builds or reads it itself.
     */
    private StoredTDDetailViewModel detailViewModel;
    private onSummaryItemExpandSelectListener mListener;
    private onSummaryItemSelectForViewListener mViewListener;
    private OnSummaryTitleClickEnterDetailCallback mCallback;
    /**
     * Used only to resolve the locale background drawable.
     */
    private final Context mContext;

    public StoredTDSummaryViewModel(Context context) {
        super();
        storedSummaryTitle = new ObservableField<>();
        errorMessage = new ObservableField<>();
        mContext = context;
    }

    public StoredTDDetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    /**
     * Category 4 and 5 get their own backgrounds, and 6 or any other value gets the disabled one.
     * A null category also gets the disabled one.
     */
    public Drawable getLocaleTextViewDrawable() {
        int shapeDrawableId = R.drawable.sp_round_corner_locale_disable_bg;
        final Integer storedTDCategoty = storedTDCommonInfo.storedTDCategory.get();
        if(storedTDCategoty != null){
            switch (storedTDCategoty){
                case 4:
                    shapeDrawableId = R.drawable.sp_round_corner_locale_profile_bg;
                    break;

                case 5:
                    shapeDrawableId = R.drawable.sp_round_corner_locale_booking_bg;
                    break;

                case 6:
                    shapeDrawableId = R.drawable.sp_round_corner_locale_disable_bg;
                    break;

                default:
                    shapeDrawableId = R.drawable.sp_round_corner_locale_disable_bg;
            }
        }

        return ResourceDrawables.getDrawable(mContext, shapeDrawableId);
    }

    /**
     * Returns the select-for-view listener set by setOnSummaryItemSelectForViewListener, not the
     * expand listener.
     */
    public onSummaryItemSelectForViewListener getOnSummaryItemExpandSelectListener() {
        return mViewListener;
    }

    public String getSummaryContent() {
        // Joins family then given name with one space, so family A and given B give "A B";
        // categories 4 and 6 return it, 5 returns the booking title text, and null or any other
        // category returns an empty string.
        String fullName = storedTDCommonInfo.storedTDFamilyName.get() + " "
                + storedTDCommonInfo.storedTDGivenName.get();
        final Integer storedTDCategoty = storedTDCommonInfo.storedTDCategory.get();
        if (storedTDCategoty == null) {
            return "";
        }
        switch (storedTDCategoty) {
            case 4:
            case 6:
                return fullName;

            case 5:
                return storedTDCommonInfo.storedTDInBookingTitleText.get();

            default:
                return "";
        }
    }

    public String getSummaryRemark() {
        final Integer storedTDCategoty = storedTDCommonInfo.storedTDCategory.get();
        // Null-checked before unboxing; only the disabled category 6 shows a remark, and any other
        // value shows nothing.
        if (storedTDCategoty != null && storedTDCategoty == 6) {
            return storedSolleBexDisableRemark.get();
        }
        return "";
    }

    public String getSummaryTitle() {
        final Integer storedTDCategoty = storedTDCommonInfo.storedTDCategory.get();
        // For category 4 with type Passport and nationality Canada the title reads "Passport |
        // Canada"; 5 and unmatched values give an empty string, and 6 gives the disable notice.
        if (storedTDCategoty != null) {
            switch (storedTDCategoty) {
                case 4:
                    return storedTDCommonInfo.storedTDType.get() + " | "
                            + storedTDCommonInfo.storedTDNationality.get();

                case 5:
                    return "";

                case 6:
                    return storedSolleBexDisableNotice.get();
            }
        }
        return "";
    }

    @Override
    public void onExpansionToggled(BindingViewHolder vh, int position, boolean isExpandedChanged) {
        // The flag holds the new expanded state: expanding hides any error notice, while
        // collapsing leaves it as it was, and isTitleExpanded mirrors the state either way.
        if (isExpandedChanged) {
            shouldDisplayErrorNotice.set(false);
        }
        isTitleExpanded.set(isExpandedChanged);
    }

    /**
     * Row clicks and showStoredSummaryNewItem share one notification path, so both are ignored for
     * category 6.
     */
    public void onStoredSummaryItemClick(View view) {
        notifySummaryItemSelected();
    }

    public void onSummaryTitleClick(View view) {
        // 콜백이 클릭을 처리하지 않은 경우에만 펼침/접힘 동작을 한다.
        if ((mCallback == null || !mCallback.onSummaryTitleClickEnterDetail())
                && mItemListExpandCollapseListener != null) {
            // Collapses when currently expanded and expands otherwise, passing this item to the
            // list listener.
            BaseExpandableObservable.ItemListExpandCollapseListener expandCollapseListener = mItemListExpandCollapseListener;
            if (isExpand.get()) {
                expandCollapseListener.onItemListCollapsed(this);
                return;
            }
            expandCollapseListener.onItemListExpanded(this);
        }
    }

    public void setCallback(OnSummaryTitleClickEnterDetailCallback callback) {
        mCallback = callback;
    }

    public void setDetailViewModel(StoredTDDetailViewModel detailViewModel) {
        this.detailViewModel = detailViewModel;
    }

    public void setOnSummaryItemExpandListener(onSummaryItemExpandSelectListener listener) {
        mListener = listener;
    }

    public void setOnSummaryItemSelectForViewListener(onSummaryItemSelectForViewListener viewListener) {
        mViewListener = viewListener;
    }

    public void showStoredSummaryNewItem() {
        notifySummaryItemSelected();
    }

    // 비활성(6) 카테고리가 아닌 경우에만 리스너들에게 알린다.
    private void notifySummaryItemSelected() {
        final Integer storedTDCategoty = storedTDCommonInfo.storedTDCategory.get();
        // A null category notifies nobody; otherwise the expand listener runs before the view
        // listener, and either may be unset.
        if (storedTDCategoty != null && storedTDCategoty != 6) {
            if (mListener != null) {
                mListener.onSummaryItemExpand(this);
            }
            if (mViewListener != null) {
                mViewListener.onSummaryItemSelect(this);
            }
        }
    }

}
