/*
 * Runs the flight-number tab of the flight status search: the user types a number and picks a
 * date, and a search call fetches matching flights. When flights come back, the summary screen
 * opens; otherwise an alert is shown. onCreateView makes a fresh tab view model, applies any
 * prefill from the activity's shared view model, then wires views, the text watcher and the API
 * callback in that order. Text edits and date picks both lead to refresh(), which enables the
 * activity's search button only for input of at least three characters with a date chosen.
 * searchByFlightNumber shows a cancelable progress dialog and enqueues the call, and the isCancel
 * and isDestroy flags tell the callback to ignore late results.
 */
package com.jallenex.mobile.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.FlightStatusSearchActivity;
import com.jallenex.mobile.activities.FlightStatusSummaryActivity;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.dataModel.flightstatus.FlightStatusSearchPrefillDataModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.interfaces.ApiCallback;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.utils.FlightStatusDates;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.jallenex.mobile.viewModel.FlightStatusSearchByFlightNumberViewModel;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchByFlightNumberBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import api.service.FlightStatusService;

import retrofit2.Call;
import retrofit2.Response;

public class FlightStatusSearchByFlightNumberFragment extends FlightStatusSearchTabFragment {
    private static final String TAG = FlightStatusSearchByFlightNumberFragment.class.getSimpleName();
    /**
     * Held weakly so getInstance can hand back the same fragment while it is still referenced
     * elsewhere, without this static field keeping it alive.
     */
    private static WeakReference<FlightStatusSearchByFlightNumberFragment> instance;
    private FlightStatusSearchViewModel activityViewModel;
    private FlightStatusSearchByFlightNumberViewModel mViewModel;
    private CustomEditText cetFlightNo;
    private CustomTextView airwayCode;
    private CustomTextView ctvDescription;
    private LinearLayout llInputErrorMsg;
    private Spinner spDateSelector;
    private ArrayList<FlightDateListObject> dateList;
    private FlightStatusSearchByFlightNumberBinding mBinding;
    private TextWatcher watcher;
    private ApiCallback<SearchFlightModel> apiCallback;
    private Dialog mDialog;
    /**
     * Set by the progress dialog's cancel listener, cleared by the callback when it discards that
     * response, and reset at the start of every search.
     */
    private boolean isCancel = false;
    /**
     * Set in onDestroyView so a response arriving after the view is gone touches neither the
     * dialog nor the views; reset at each new search.
     */
    private boolean isDestroy = false;
    /**
     * Set by a prefill whose action is "search" and used up by the first refresh that finds valid
     * input.
     */
    private boolean autoSearch = false;
    private FlightStatusService searchFlightApi;
    private RadioGroup rgAirway;
    /**
     * Airway code plus the typed digits as sent in the last request, kept so the summary
     * parameters name the same flight that was queried.
     */
    private String requestFlightNumber;
    /**
     * Cancelling the dialog only marks the request as cancelled; the call still runs and its
     * result is dropped by the callback.
     */
    private DialogInterface.OnCancelListener cancelRequestApiListener = (DialogInterface dialog) -> onCancelRequest(dialog);

    /**
     * After this the next getInstance call builds a new fragment instead of returning the cached
     * one.
     */
    public static void clearInstance() {
        instance = null;
    }

    private void bindViews() {
        ctvDescription = mBinding.ctvSearchByFlightNoDescription;
        airwayCode = mBinding.tvSearchByFlightNoAirwayCode;
        cetFlightNo = mBinding.cetSearchByFlightNo;
        spDateSelector = mBinding.spSearchByFlightNoDatePicker;
        llInputErrorMsg = mBinding.llSearchByFlightNoErrorMsg;
    }

    public static FlightStatusSearchByFlightNumberFragment getInstance() {
        // A null reference and a cleared reference both count as no instance, so either case
        // creates and caches a new fragment.
        FlightStatusSearchByFlightNumberFragment fragment = instance == null ? null : instance.get();
        if (fragment == null) {
            fragment = new FlightStatusSearchByFlightNumberFragment();
            instance = new WeakReference<>(fragment);
        }
        return fragment;
    }

    private void initApiCallback() {
        // Built with getActivity(), so it must be created while the fragment is attached, which
        // onCreateView ensures.
        apiCallback = new ApiCallback<SearchFlightModel>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                // A request cancelled by the user only resets the flag; the dialog is already gone
                if (isDestroy || isCancel) {
                    isCancel = false;
                } else {
                    mDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(Response<SearchFlightModel> response) {
                // A cancelled or destroyed request is dropped here, and the cancel flag is cleared
                // so the next search starts clean.
                if (isDestroy || isCancel) {
                    isCancel = false;
                    return;
                }
                SearchFlightModel model = response.body();
                // Carries the departing or arriving choice and the flight number that was actually
                // requested to the summary screen.
                SearchFlightStatusParamModel param = new SearchFlightStatusParamModel(false, activityViewModel.isDeparting.get(), null, null, requestFlightNumber);
                // A null body, a null flight list and an empty list all fall through to the
                // server-side alert instead of opening the summary.
                if (model != null && model.getFlights() != null && model.getFlights().size() > 0) {

                    Intent intent = new Intent(getContext(), FlightStatusSummaryActivity.class);
                    intent.putExtra("flightList", model);
                    intent.putExtra("searchFlightStatusParam", param);
                    // The spinner index lets the summary screen start on the date that was
                    // searched.
                    intent.putExtra("position", spDateSelector.getSelectedItemPosition());
                    startActivity(intent);
                } else {
                    String serverSideAlertMessage = MessageHandler.getMessage("flightstatus.common.serverSideErrors.errFlightStatus005.flightnumber");
                    new DialogFactory(getContext())
                            .newBuilder()
                            .setMessage(serverSideAlertMessage)
                            .setPositiveStr(MessageHandler.getMessage("common.ok"))
                            .setCancelable(true)
                            .show();
                }

            }

            @Override
            public void onResponseReceived(Response<SearchFlightModel> response) {
                // The progress dialog is closed on any response unless the user already cancelled
                // it or the view is gone.
                if (!isDestroy && !isCancel) {
                    mDialog.dismiss();
                }
            }
        };
        apiCallback.setRequireDialogShowing(true);
    }

    private void initView() {
        AppHyperlinkHandler handler = new AppHyperlinkHandler(ctvDescription, MessageHandler.getMessage("flightstatus.frmFlightStatusSearch.notesDetails"));
        handler.attachToApplication();

        // The spinner must be populated before the watcher runs refresh(), which reads the
        // selected date from the view model.
        setupDateSpinner();
        // One watcher is reused across view recreations for the same fragment instance; each new
        // input field gets it once.
        if (watcher == null) {
            watcher = createSearchTextWatcher();
        }
        // Each recreated view has a new input field, so the single watcher is attached once per
        // field.
        cetFlightNo.addTextChangedListener(watcher);
    }

    private void onCancelRequest(DialogInterface dialog) {
        isCancel = true;
    }

    /**
     * A null prefill leaves the view model untouched; the action is compared case-insensitively,
     * so "SEARCH" also turns on auto search.
     */
    private void applyPrefill(FlightStatusSearchPrefillDataModel prefill) {
        if (prefill != null) {
            mViewModel.isCXFlight.set(prefill.isCX());
            mViewModel.flightNumber.set(prefill.getFlightNumber());
            if ("search".equalsIgnoreCase(prefill.getAction())) {
                autoSearch = true;
            }
        }
    }

    private void setupDateSpinner() {
        dateList = FlightStatusDates.getInstance().getFlightStatusDates();
        ArrayAdapter<FlightDateListObject> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_view_style_a, dateList);
        spDateSelector.setAdapter(adapter);
        // A stored index of 0 or more, saved by an earlier date pick, takes precedence; a negative
        // value, such as -1, falls back to the default position from FlightStatusDates.
        int defaultSelected = activityViewModel.dateSelection.get();
        if (defaultSelected >= 0) {
            spDateSelector.setSelection(activityViewModel.dateSelection.get());
        } else {
            spDateSelector.setSelection(FlightStatusDates.getInstance().getDefaultPosition());
        }

        spDateSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the API form of the date for the request, saves the index in the shared
                // view model so it survives view recreation, then re-checks the search button.
                mViewModel.selectedDate.set(dateList.get(position).getDateInApiCall());
                activityViewModel.dateSelection.set(position);
                ((FlightStatusSearchActivity) getActivity()).setViewModel(activityViewModel);
                FlightStatusSearchByFlightNumberFragment.this.refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {

            }
        });
    }

    @Override
    public void refresh() {
        // Hidden tabs and a detached fragment skip the update, so only the visible tab drives the
        // shared search button.
        if (!getUserVisibleHint() || getActivity() == null) {
            return;
        }
        super.refresh();
        // For example, "12" keeps the button disabled, while "123" enables it when a date is set;
        // three is the same threshold updateInputError uses.
        if (cetFlightNo == null || cetFlightNo.getText().toString() == null || cetFlightNo.getText().toString().length() < 3 || TextUtils.isEmpty(mViewModel.selectedDate.get())) {
            updateSearchButton(false);
        } else {
            updateSearchButton(true);
            // Auto search runs only once: the flag is cleared right after the activity is asked to
            // run the search, so later refreshes do not repeat it.
            if (autoSearch) {
                ((FlightStatusSearchActivity) getActivity()).updateSearchMethod();
                autoSearch = false;
            }
        }

    }

    public void searchByFlightNumber() {

        // Clearing both flags keeps an earlier cancel or view teardown from suppressing this new
        // response.
        isCancel = false;
        isDestroy = false;

        // The service is built lazily on the first search and reused afterwards.
        if (searchFlightApi == null) {
            searchFlightApi = RetrofitFactory.createFlightStatusRetrofit(getContext()).create(FlightStatusService.class);
        }
        // For example, an airway code "AB" and input "123" give "AB123".
        requestFlightNumber = airwayCode.getText().toString() + cetFlightNo.getText().toString();
        // "D" is sent for departures and "A" for arrivals, following the activity's toggle.
        String selectedType = activityViewModel.isDeparting.get() ? "D" : "A";
        Call<SearchFlightModel> searchCall =
                searchFlightApi.fetchFlightStatus("v1", mViewModel.selectedDate.get(), selectedType, requestFlightNumber, AppUtils.getLocaleCode());
        ServiceCallHelper.callService(requireActivity(), new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                // The dialog is created and the call enqueued only when ServiceCallHelper reports
                // back; the cancel listener lets the user stop waiting.
                mDialog = com.jallenex.mobile.utils.DialogFactory.createCancelableDialog(getContext(), cancelRequestApiListener);
                mDialog.show();
                searchCall.enqueue(apiCallback);
            }
        });

    }


    public TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field title is visible only while there is text, and it hides again when the
                // field is cleared.
                if (s != null && s.toString().length() > 0) {
                    mViewModel.flightNoTitleVisibility.set(View.VISIBLE);
                } else {
                    mViewModel.flightNoTitleVisibility.set(View.GONE);
                }

                // The error state is updated before refresh so both reflect the same text.
                updateInputError();
                refresh();
            }
        };
    }

    public void updateSearchButton(boolean shouldEnable) {
        FlightStatusSearchActivity activity = (FlightStatusSearchActivity) getActivity();

        // Only an active activity is told, so calls made while it is going away are ignored.
        if (activity != null && activity.isActive()) {
            activity.setFragmentRefreshing(shouldEnable);
        }
    }


    public void updateInputError() {
        String currentInput = cetFlightNo.getText().toString();
        // The error shows only for one or two characters; an empty field stays free of errors
        // until the user types.
        if (currentInput == null || currentInput.length() == 0 || currentInput.length() >= 3) {
            llInputErrorMsg.setVisibility(View.GONE);
        } else {
            llInputErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.flight_status_search_by_flight_number, container, false);

        // The host must be FlightStatusSearchActivity; its view model carries the date, direction
        // and tab choices shared across tabs.
        activityViewModel = ((FlightStatusSearchActivity) getActivity()).getViewModel();
        mViewModel = new FlightStatusSearchByFlightNumberViewModel(this);

        // Prefill is applied before binding so the first layout shows the prefilled number and
        // airline choice.
        applyPrefill(activityViewModel.getPrefillDataModel());

        mBinding.setViewModel(mViewModel);
        mBinding.setActivityViewModel(activityViewModel);

        // bindViews must come first, because initView uses the fields it fills.
        bindViews();
        initView();
        initApiCallback();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a still-open progress dialog so it does not outlive the view; a later response
        // sees isDestroy and skips the dialog and the result.
        isDestroy = true;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Dropping the dialog and binding references lets the old views be freed;
        // searchByFlightNumber builds a new dialog next time.
        mDialog = null;
        mBinding = null;
    }

}
