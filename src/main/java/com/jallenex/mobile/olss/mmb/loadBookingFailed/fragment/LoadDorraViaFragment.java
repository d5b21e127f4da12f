/*
 * Shows a load-failure screen: an ErrorViewModel built from a title, subtitle and retry listener,
 * bound into fragment_load_booking_fail. The factories store their arguments directly in fields.
 * At view creation, ensureRetryCallback picks the retry listener from the error type, the host
 * activity and the parent fragment, and those listeners navigate with the context captured at that
 * point. When the parent BookingSummaryFragment's arguments carry the late sign-in add-booking
 * flag, a Compose banner is shown. The summary retry hides that banner and removes the flag.
 */
package com.jallenex.mobile.olss.mmb.loadBookingFailed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.ErrorMessageBinding;
import com.jallenex.mobile.olss.mmb.bookingSummary.fragments.BookingSummaryFragment;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;

import booking.action.RetrieveBookingAction;
import app.context.AppContextHolder;
import app.dorravia.compose.ComposeContentHelper;
import errors.ErrorViewModel;
import listeners.CtaClickListener;
import localization.LocalizedStrings;
import navigation.BookingDetailRoute;
import app.login.SessionStore;

public class LoadDorraViaFragment extends Fragment {

	@NonNull
	public static LoadDorraViaFragment newInstance(String title, String subtitle, String bookingToken) {
		LoadDorraViaFragment loadDorraViaFragment = new LoadDorraViaFragment();
		loadDorraViaFragment.errorTitle = title;
		loadDorraViaFragment.errorContent = subtitle;
		loadDorraViaFragment.bookingToken = bookingToken;
		loadDorraViaFragment.errorTypeCode = ErrorType.NON_BUSINESS_ERROR;
		return loadDorraViaFragment;
	}

	/**
	 * A null error type keeps the NON_BUSINESS_ERROR default from newInstance. The given listener
	 * survives only where ensureRetryCallback does not replace it: for a business error, or for a
	 * non-business error outside MmbHubActivity and BookingSummaryFragment.
	 */
	public static LoadDorraViaFragment newInstanceWithCallback(String title, String subtitle, String bookingToken, ErrorType
			errorTypeCode, CtaClickListener mRetryButtonCallback) {
		LoadDorraViaFragment loadDorraViaFragment = newInstance(title, subtitle, bookingToken);
		if (errorTypeCode != null) {
			loadDorraViaFragment.errorTypeCode = errorTypeCode;
		}

		loadDorraViaFragment.retryButtonCallback = mRetryButtonCallback;
		return loadDorraViaFragment;
	}

	private View errorBannerView;
	private String errorTitle;
	private String errorContent;
	private String bookingToken;
	private Context context;

	private ErrorType errorTypeCode;

	public enum ErrorType {
		BUSINESS_ERROR,
		NON_BUSINESS_ERROR
	}

	private CtaClickListener retryButtonCallback;

	/**
	 * A click hides the banner first, then retrieves the booking summary only when a session is
	 * logged in; otherwise the click does nothing more.
	 */
	public final void setSummaryRetryCallback() {
		retryButtonCallback = new CtaClickListener() {
			@Override
			public void onSecondaryClick(View view, int cardIndex) {
			}

			@Override
			public void onPrimaryClick(View view, int cardIndex) {
				hideErrorBanner();
				if (SessionStore.isLoggedIn(AppContextHolder.INSTANCE.getContext())) {
					Router.get(BookingDetailRoute.class).retrieveBooking(context, "ACTION_MANUAL_RETRIEVE_SUMMARY", false);
				}
			}
		};
	}
	public final void setDetailRetryCallback() {
		retryButtonCallback = new CtaClickListener() {
			@Override
			public void onSecondaryClick(View view, int cardIndex) {
			}

			@Override
			public void onPrimaryClick(View view, int cardIndex) {
				new RetrieveBookingAction("ACTION_MANUAL_RETRIEVE_DETAIL").setRequestFromMMBhub(true);
				// A non-empty token opens that booking's details directly; an empty or null token
				// falls back to a retrieval under the detail action name.
				if (!TextUtils.isEmpty(bookingToken)) {
					Router.get(BookingDetailRoute.class).retrieveBookingDetail(context, bookingToken);
				} else {
					Router.get(BookingDetailRoute.class).retrieveBooking(context, "ACTION_MANUAL_RETRIEVE_DETAIL", true);
				}
			}
		};
	}

	/**
	 * MmbHubActivity is tested before the parent fragment, so inside that activity the detail
	 * retry wins even under a BookingSummaryFragment. Those two branches overwrite any listener
	 * given to newInstanceWithCallback. Every other case keeps that listener and only fills a null
	 * with one that does nothing, so ErrorViewModel never gets a null listener from here.
	 */
	public final void ensureRetryCallback() {
		FragmentActivity activity = getActivity();
		Fragment parent = getParentFragment();
		// A fragment created without either factory has no type yet, so it is treated as
		// non-business.
		if (errorTypeCode == null) {
			errorTypeCode = ErrorType.NON_BUSINESS_ERROR;
		}
		switch (errorTypeCode) {
			case NON_BUSINESS_ERROR :
				if (activity instanceof MmbHubActivity) {
					setDetailRetryCallback();
				} else if (parent instanceof BookingSummaryFragment) {
					setSummaryRetryCallback();
				} else {
					if (retryButtonCallback == null) {
						retryButtonCallback = new CtaClickListener() {
							@Override
							public void onPrimaryClick(View view, int cardIndex) {
							}

							@Override
							public void onSecondaryClick(View view, int cardIndex) {

							}
						};
					}
				}
				break;
			case BUSINESS_ERROR :
			default :
				if (retryButtonCallback == null) {
					retryButtonCallback = new CtaClickListener() {
						@Override
						public void onPrimaryClick(View view, int cardIndex) {
						}

						@Override
						public void onSecondaryClick(View view, int cardIndex) {

						}
					};
				}
				break;
		}
	}

	private void hideErrorBanner() {
		if (errorBannerView != null) {
			errorBannerView.setVisibility(View.GONE);
		}
		Fragment parent = getParentFragment();
		if (parent instanceof BookingSummaryFragment) {
			Bundle arguments = parent.getArguments();
			if (arguments != null
					&& arguments.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false)) {
				// Once the flag is removed, a later onCreateView for this fragment will not show
				// the Compose banner again.
				arguments.remove("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL");
			}
		}
	}

	public final void showComposeErrorBanner() {
		// Only a ComposeView found at cvErrorMessage gets content; any other view is left
		// untouched with its visibility unchanged.
		if (errorBannerView instanceof ComposeView) {
			ComposeContentHelper.setLoadDorraViaContent(((ComposeView) errorBannerView));
			errorBannerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Captured before ensureRetryCallback because the retry listeners navigate with this field
		// when clicked.
		context = getContext();
		ensureRetryCallback();
		ErrorViewModel errorVM = new ErrorViewModel(context, errorTitle, errorContent, retryButtonCallback);
		// Business errors keep the same listener but relabel the button with the common.takeMeBack
		// string.
		if (ErrorType.BUSINESS_ERROR == errorTypeCode) {
			errorVM.retryBtnViewModel.actionName.set(LocalizedStrings.getLocalizedString("common.takeMeBack"));
		}
		errorVM.setBgColorRes(R.color.general_page_background);
		ErrorMessageBinding errorMessageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_load_booking_fail, container, false);
		errorMessageBinding.setViewModel(errorVM);
		// Kept so hideErrorBanner and showComposeErrorBanner can change this view later; it is
		// null if the layout has no view with that id.
		errorBannerView = errorMessageBinding.getRoot().findViewById(R.id.cvErrorMessage);
		Fragment parentFragment = getParentFragment();
		// This is the same flag that hideErrorBanner clears, so the banner appears only while the
		// flag is still set.
		if (parentFragment instanceof BookingSummaryFragment) {
			Bundle arguments = parentFragment.getArguments();
			if (arguments != null
					&& arguments.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false)) {
				showComposeErrorBanner();
			}
		}
		return errorMessageBinding.getRoot();
	}

}
