/*
 * Summary row for one stored document that can expand to show child rows. Its text, title, remark
 * and background are chosen from the category of the wrapped StoredSolleBexInfo, which must be set
 * before any of these getters or the click handlers run. Taps on the row go to the item and view
 * listeners except for category 6 or an unset category; taps on the title either go to the detail
 * callback or toggle expansion through the listener the adapter registers at binding.
 * onExpandStateChanged keeps isTitleExpanded in step with the adapter's state.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.uicomponent.R;

import java.io.Serializable;

import resources.ResourceDrawables;
import viewholder.BindingViewHolder2;

public class StoredSummaryViewModel extends StoredItemViewModel implements Serializable {

	private static final long serialVersionUID = -2544803136430175149L;
	/**
	 * Used only to load the background drawable.
	 */
	private final Context mContext;
	public final ObservableField<Integer> storedSummaryItemType = new ObservableField<>();
	public final ObservableField<String> storedSolleBexDisableNotice = new ObservableField<>();
	public final ObservableField<String> storedSolleBexDisableRemark = new ObservableField<>();
	public final ObservableField<Boolean> isTitleExpanded = new ObservableField<>(false);
	public final ObservableField<Boolean> shouldDisplayErrorNotice = new ObservableField<>(false);
	public ObservableField<String> storedSummaryTitle = new ObservableField<>();
	public ObservableField<String> errorMessage = new ObservableField<>();
	private EnterDetailCallback mCallback;
	private StoredPanelViewModel detailViewModel;
	private ViewClickListener mViewListener;
	private ItemClickListener mListener;

	public StoredSummaryViewModel(Context context) {
		mContext = context;
	}

	@Override
	public void onExpandStateChanged(BindingViewHolder2 holder, int position, boolean isExpand) {
		// Expanding hides the error notice; collapsing leaves it as it was.
		if (isExpand) {
			shouldDisplayErrorNotice.set(false);
		}
		isTitleExpanded.set(isExpand);
	}

	public StoredPanelViewModel getDetailViewModel() {
		return detailViewModel;
	}

	public Drawable getLocaleTextViewDrawable() {
		Integer category = storedTDCommonInfo.storedTDCategory.get();
		// A null category keeps the disabled background. Categories 4 and 10 use the profile
		// background, 5 the booking one, and 6 and others the disabled one.
		int iconRes = R.drawable.sp_round_corner_locale_disable_bg;
		if (category != null) {
			switch (category) {
				case 4:
					iconRes = R.drawable.sp_round_corner_locale_profile_bg;
					break;
				case 5:
					iconRes = R.drawable.sp_round_corner_locale_booking_bg;
					break;
				case 6:
					iconRes = R.drawable.sp_round_corner_locale_disable_bg;
					break;
				case 10:
					iconRes = R.drawable.sp_round_corner_locale_profile_bg;
					break;
				default:
					iconRes = R.drawable.sp_round_corner_locale_disable_bg;
					break;
			}
		}
		return ResourceDrawables.getDrawable(mContext, iconRes);
	}

	public String getSummaryContent() {
		// Family "A" and given "B" give "A B"; a null part appears as the text "null" through
		// string concatenation.
		String nameContent = storedTDCommonInfo.storedTDFamilyName.get() + " " + storedTDCommonInfo.storedTDGivenName.get();
		String content = "";
		// Categories 4, 6 and 10 show the name, 5 the booking title text, and any other or unset
		// category an empty string.
		Integer category = storedTDCommonInfo.storedTDCategory.get();
		if (category != null) {
			switch (category) {
				case 4:
				case 10:
					content = nameContent;
					break;
				case 5:
					content = storedTDCommonInfo.storedTDInBookingTitleText.get();
					break;
				case 6:
					content = nameContent;
					break;
				default:
					break;
			}
		}
		return content;
	}

	public String getSummaryRemark() {
		String remarkContent = "";
		Integer category = storedTDCommonInfo.storedTDCategory.get();
		if (category != null) {
			switch (category) {
				// Only category 6 has a remark, the disable remark, which may itself be null; all
				// others give an empty string.
				case 6:
					remarkContent = storedSolleBexDisableRemark.get();
					break;
				default:
					break;
			}
		}
		return remarkContent;
	}

	public String getSummaryTitle() {
		String imageTitle = "";
		Integer category = storedTDCommonInfo.storedTDCategory.get();
		if (category != null) {
			// Category 6 shows the disable notice, 4 and 10 show "type | nationality" such as "X |
			// Y", and 5, others or unset give an empty string.
			switch (category) {
				case 6:
					imageTitle = storedSolleBexDisableNotice.get();
					break;
				case 4:
				case 10:
					imageTitle = storedTDCommonInfo.storedTDType.get() + " | " + storedTDCommonInfo.storedTDNationality.get();
					break;
				case 5:
					break;
				default:
					break;
			}
		}
		return imageTitle;
	}

	public ViewClickListener getViewListener() {
		return mViewListener;
	}

	public void setCallback(EnterDetailCallback callback) {
		mCallback = callback;
	}

	public void setDetailViewModel(StoredPanelViewModel detailViewModel) {
		this.detailViewModel = detailViewModel;
	}

	public void setListener(ItemClickListener listener) {
		mListener = listener;
	}

	public void setViewListener(ViewClickListener listener) {
		mViewListener = listener;
	}

	public void onStoredSummaryItemClick(View view) {
		Integer category = storedTDCommonInfo.storedTDCategory.get();
		// Both listeners are optional and the item listener is called first; an unset category or
		// category 6 ignores the tap.
		if (category != null && category != 6) {
			if (mListener != null) {
				mListener.onItemClick(this);
			}
			if (mViewListener != null) {
				mViewListener.onViewClick(this);
			}
		}
	}

	public void onSummaryTitleClick(View view) {
		// A callback that returns true consumes the tap and expansion is left alone; with no
		// callback, or false, the row toggles through the adapter's listener.
		if (mCallback == null || !mCallback.onSummaryTitleClickEnterDetail()) {
			// Until the adapter binds this row with children the listener is null and the tap does
			// nothing.
			if (mItemListExpandCollapseListener == null) {
				return;
			}
			if (isExpand.get()) {
				mItemListExpandCollapseListener.onCollapse(this);
			} else {
				mItemListExpandCollapseListener.onExpand(this);
			}

		}
	}

	public interface ViewClickListener {
		void onViewClick(StoredSummaryViewModel item);
	}

	public interface ItemClickListener {
		void onItemClick(StoredSummaryViewModel item);
	}

	/**
	 * Lets a screen take over title taps; the returned boolean says whether it did.
	 */
	public interface EnterDetailCallback {
		boolean onSummaryTitleClickEnterDetail();
	}
}
