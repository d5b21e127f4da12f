/*
 * Runs a route-based flight status search: the user picks departure and arrival airports through a
 * city-selection activity, chooses departing or arriving mode and a date from a spinner, and
 * queries the flight status service. Airport codes, display text and the chosen date live in this
 * fragment's own view model, while the departing flag and the date index live in the host
 * activity's shared view model. Text changes, spinner picks and city results all go through
 * refresh(), which recomputes readiness and reports it to the host activity. searchFlights shows a
 * cancelable dialog and enqueues the call, and its callback either opens the summary screen or
 * shows a no-flights dialog. onCreateView must run first, because it creates the view models,
 * binding and callback the other methods use.
 */
package com.jallenex.mobile.fragment;

import android.app.Activity;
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.CitySelectionActivity;
import com.jallenex.mobile.activities.FlightStatusSearchActivity;
import com.jallenex.mobile.activities.FlightStatusSummaryActivity;
import com.jallenex.mobile.dataModel.common.SearchFlightModel;
import com.jallenex.mobile.dataModel.common.SearchFlightStatusParamModel;
import com.jallenex.mobile.dataModel.flightstatus.FlightDateListObject;
import com.jallenex.mobile.dataModel.flightstatus.FlightStatusSearchPrefillDataModel;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.interfaces.ApiCallback;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.ui.CustomRadioButtonA;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.FlightStatusDates;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.ixtafen.cxmobile.databinding.FlightStatusSearchByCityBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import api.service.FlightStatusService;

import app.travel.model.MetadataAirportDetailModel;

import retrofit2.Call;
import retrofit2.Response;

import listeners.CustomErrorDialogCallback;

public class FlightStatusSearchByCityFragment extends FlightStatusSearchTabFragment {

    private static final String TAG = FlightStatusSearchByCityFragment.class.getSimpleName();

    /**
     * Request codes that let onActivityResult tell which city-selection screen returned.
     */
    public static final int ACTION_SELECT_DEPARTURE_CITY = 101;
    public static final int ACTION_SELECT_ARRIVAL_CITY = 102;

    private RadioGroup rgDepartureArrival;
    private CustomRadioButtonA rbDeparting;
    private CustomRadioButtonA rbArriving;
    private FlightStatusSearchByCityViewModel mViewModel;
    private FlightStatusSearchViewModel activityViewModel;
    private FlightStatusSearchByCityBinding mBinding;
    private WeakReference<Activity> activityRef;
    /**
     * Held weakly, so once the fragment is collected getInstance builds a fresh one.
     */
    private static WeakReference<FlightStatusSearchByCityFragment> instance = null;
    private FlightStatusService searchFlightApi;
    private ApiCallback<SearchFlightModel> apiCallback;
    private Dialog mDialog;
    /**
     * Index into the spinner's date list; it is also sent to the summary screen as "position".
     */
    private int datePosition = 0;
    /**
     * Set by the dialog cancel listener; the API callbacks check it to drop a result and then
     * reset it to false.
     */
    private boolean isCancel = false;
    /**
     * Set in onDestroyView and cleared again by searchFlights; while true, callbacks neither touch
     * mDialog nor act on results.
     */
    private boolean isDestroy = false;
    private TextView tvDeparture;
    private TextView tvArrival;
    private TextView tvDescription;
    private Spinner spDatePicker;
    /**
     * One-shot flag set by a prefill whose action is "search"; refresh consumes it the first time
     * the form is ready.
     */
    private boolean autoSearch = false;

    private final DialogInterface.OnCancelListener apiRequestCancelListener =
            dialog -> onApiRequestCancel(dialog);

    public FlightStatusSearchByCityFragment() {
        // empty constructor for Android framework
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Returns the live cached fragment if the weak reference still holds one; otherwise it creates
     * a new fragment and caches it. For example, after clearInstance the next call always builds a
     * new fragment.
     */
    public static FlightStatusSearchByCityFragment getInstance() {
        FlightStatusSearchByCityFragment fragment = instance == null ? null : instance.get();
        if (fragment == null) {
            fragment = new FlightStatusSearchByCityFragment();
            instance = new WeakReference<>(fragment);
        }
        return fragment;
    }

    /**
     * Attached to both the departure and arrival inputs; only the after-change hook acts,
     * re-running refresh so readiness follows every edit.
     */
    private TextWatcher airportCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            refresh();
        }
    };

    private void initApiCallback() {
        // Built in onCreateView with the activity current at that time, so it has to be rebuilt
        // whenever the view is recreated.
        apiCallback = new ApiCallback<SearchFlightModel>(getActivity()) {
            @Override
            public void onError(Throwable t) {
                // A live, uncancelled request dismisses the loading dialog, while a cancelled or
                // torn-down one only clears isCancel (as onSuccess does) so the next search starts
                // clean; mDialog is null after onDestroyView, so the isDestroy check keeps dismiss
                // off a null dialog.
                if (!isDestroy && !isCancel) {
                    mDialog.dismiss();
                } else {
                    // a cancelled or destroyed request only resets the flag
                    isCancel = false;
                }
            }

            @Override
            public void onSuccess(Response<SearchFlightModel> response) {
                // A response that arrives after cancel or teardown is dropped without UI work.
                if (isDestroy || isCancel) {
                    isCancel = false;
                    return;
                }
                SearchFlightModel selectedDateModel = response.body();
                // Reads the view models when the response arrives, so the parameters reflect the
                // fields at that moment.
                SearchFlightStatusParamModel paramModel = new SearchFlightStatusParamModel(true,
                        activityViewModel.isDeparting.get(), mViewModel.departureAirportCode.get(),
                        mViewModel.arrivalAirportCode.get(), null);
                // Only a non-null body with at least one flight opens the summary; a null body, a
                // null list or an empty list shows the no-flights message instead.
                if (selectedDateModel != null && selectedDateModel.getFlights() != null &&
                        selectedDateModel.getFlights().size() > 0) {
                    Intent i = new Intent(getContext(), FlightStatusSummaryActivity.class);
                    i.putExtra("flightList", selectedDateModel);
                    i.putExtra("searchFlightStatusParam", paramModel);
                    i.putExtra("position", datePosition);
                    startActivity(i);
                } else {

                    DialogFactory df = new DialogFactory(getContext());
                    df.newBuilder()
                            .setMessage(MessageHandler.getMessage("flightstatus.common.serverSideErrors.errFlightStatus004"))
                            .setPositiveStr(MessageHandler.getMessage("common.ok"))
                            .setCallback(new CustomErrorDialogCallback() {
                                @DialogCallbackMarker
                                @Override
                                public void onPositiveClick(View v) {
                                }

                                @Override
                                public void onNegativeClick(View v) {
                                }
                            })
                            .setCancelable(true)
                            .show();
                }
            }

            @Override
            public void onResponseReceived(Response<SearchFlightModel> response) {
                // Uses the same guard as onError, so the loading dialog is dismissed only for a
                // live, uncancelled request.
                if (!isDestroy && !isCancel) {
                    mDialog.dismiss();
                }
            }
        };

        apiCallback.setRequireDialogShowing(true);

    }

    @Override
    public void refresh() {
        // Skips all work while the tab is not visible to the user or the fragment is detached,
        // since the host activity cast below needs an activity.
        if (!getUserVisibleHint() || getActivity() == null) {
            return;
        }

        super.refresh();
        // Ready only when departure code, arrival code and date are all non-empty; for example, a
        // departure code with an empty arrival code gives false.
        mViewModel.isReady.set(!TextUtils.isEmpty(mViewModel.departureAirportCode.get()) &&
                !TextUtils.isEmpty(mViewModel.arrivalAirportCode.get()) &&
                !TextUtils.isEmpty(mViewModel.selectedDate.get()));
        ((FlightStatusSearchActivity) getActivity()).setFragmentRefreshing(mViewModel.isReady.get());
        // Fires the prefilled auto-search once, then clears the flag so later refreshes do not
        // repeat it.
        if (autoSearch && mViewModel.isReady.get()) {
            ((FlightStatusSearchActivity) getActivity()).updateSearchMethod();
            autoSearch = false;
        }


        // Keeps the radio group in step with the shared departing flag, which saved state may have
        // changed.
        if (activityViewModel.isDeparting.get()) {
            rgDepartureArrival.check(rbDeparting.getId());
        } else {
            rgDepartureArrival.check(rbArriving.getId());
        }
    }

    public void searchFlights() {
        // Clears the flags left by an earlier cancel or teardown so they do not drop this new
        // response.
        isCancel = false;
        isDestroy = false;
        // The Retrofit service is created lazily on first search and then reused.
        if (searchFlightApi == null) {
            searchFlightApi = RetrofitFactory.createFlightStatusRetrofit(getContext()).create(FlightStatusService.class);
        }
        // The direction is sent as "D" when searching departures and "A" when searching arrivals,
        // together with the chosen route, date and locale.
        Call<SearchFlightModel> searchFlightModelCall = searchFlightApi.fetchFlightStatusByRoute("v1", mViewModel.selectedDate.get(),
                activityViewModel.isDeparting.get() ? "D" : "A", mViewModel.departureAirportCode.get(),
                mViewModel.arrivalAirportCode.get(), AppUtils.getLocaleCode());
        // The loading dialog is shown and the call enqueued only once ServiceCallHelper reports
        // onServiceFinished; cancelling the dialog marks the request cancelled through
        // apiRequestCancelListener.
        ServiceCallHelper.callService(requireActivity(),
                new ServiceCallHelper.ServiceCallbacks() {
                    @Override
                    public void onServiceFinished() {
                        mDialog = com.jallenex.mobile.utils.DialogFactory.createCancelableDialog(getContext(), apiRequestCancelListener);
                        mDialog.show();
                        searchFlightModelCall.enqueue(apiCallback);
                    }
                });
    }

    public void openDepartureCitySelection() {
        Intent i = new Intent(getContext(), CitySelectionActivity.class);
        startActivityForResult(i, ACTION_SELECT_DEPARTURE_CITY);
    }

    public void openArrivalCitySelection() {
        Intent i = new Intent(getContext(), CitySelectionActivity.class);
        // Hands the current departure code to the selection screen for the arrival pick.
        i.putExtra("citySelectionAirportCode", mViewModel.departureAirportCode.get());
        startActivityForResult(i, ACTION_SELECT_ARRIVAL_CITY);
    }

    /**
     * Needs mBinding and both view models to be set; the views are bound before setupDatePicker,
     * which uses spDatePicker.
     */
    public final void bindViews() {
        tvDeparture = mBinding.fieldDeparture.input;
        tvArrival = mBinding.fieldArrival.input;
        rgDepartureArrival = mBinding.rgSearchByCity;
        rbDeparting = mBinding.rbSearchByCityDeparting;
        rbArriving = mBinding.rbSearchByCityArriving;
        spDatePicker = mBinding.spDatePicker;
        tvDescription = mBinding.ctDescription;

        setupDatePicker();

        new AppHyperlinkHandler(tvDescription,
                MessageHandler.getMessage("flightstatus.frmFlightStatusSearch.notesDetails")).attachToApplication();

        // Location-based filling runs only when no departure text exists yet, so a prefilled or
        // restored departure is kept.
        if (TextUtils.isEmpty(mViewModel.departingFrom.get())) {
            mViewModel.fillDepartureFromLocation(getContext(),tvDeparture);
        }

        // Watchers are added last, so setup that fills the inputs does not set off refresh early.
        mBinding.fieldDeparture.input.addTextChangedListener(airportCodeTextWatcher);
        mBinding.fieldArrival.input.addTextChangedListener(airportCodeTextWatcher);
    }

    public final void onApiRequestCancel(DialogInterface dialog) {
        isCancel = true;
    }

    /**
     * Applies an origin or destination only when its code is found in the cached schedule map, and
     * shows it as "City (CODE)"; unknown or empty codes leave the fields as they were.
     */
    public final void applyPrefill(FlightStatusSearchPrefillDataModel prefillDataModel){
        if (prefillDataModel != null) {
            String origin = prefillDataModel.getOrigin();
            if (!TextUtils.isEmpty(origin)) {
                MetadataAirportDetailModel detailModel = AppCacheUtils.getCachedScheduleMap().get(origin);
                if(detailModel != null) {
                    mViewModel.departureAirportCode.set(origin);
                    mViewModel.departingFrom.set(String.format("%s (%s)", detailModel.getCity().getName(), origin));
                }
            }

            String destination = prefillDataModel.getDestination();
            if (!TextUtils.isEmpty(destination)) {
                MetadataAirportDetailModel detailModel = AppCacheUtils.getCachedScheduleMap().get(destination);
                if(detailModel != null) {
                    mViewModel.arrivalAirportCode.set(destination);
                    mViewModel.arrivingAt.set(String.format("%s (%s)", detailModel.getCity().getName(), destination));
                }
            }

            if ("search".equalsIgnoreCase(prefillDataModel.getAction())) {
                autoSearch = true;
            }
        }
    }

    /**
     * Fills the spinner from the shared date list. The default position is the entry whose
     * dateValue is "0", and a non-negative saved dateSelection overrides it; for a three-entry
     * list with "0" at index 1, the position is 1 unless dateSelection is, say, 2.
     */
    public final void setupDatePicker() {
        ArrayList<FlightDateListObject> dateList = FlightStatusDates.getInstance().getFlightStatusDates();
        String[] dates = new String[dateList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            // If several entries have the value "0", the last one wins, since the loop does not
            // stop at the first match.
            if (dateList.get(i).getDateValue().equals("0")) {
                this.datePosition = i;
            }
            dates[i] = dateList.get(i).getDateInTabLayout();
        }

        if (activityViewModel.dateSelection.get() >= 0) {
            datePosition = activityViewModel.dateSelection.get();
        }

        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_view_style_a, dates);
        spDatePicker.setAdapter(dateAdapter);
        spDatePicker.setSelection(datePosition);
        ((FlightStatusSearchActivity) getActivity()).setViewModel(activityViewModel);

        spDatePicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the API-format date and records the index both here and in the shared
                // view model, so the choice is reused the next time the picker is built.
                mViewModel.selectedDate.set(dateList.get(position).getDateInApiCall());
                datePosition = position;
                activityViewModel.dateSelection.set(position);
                ((FlightStatusSearchActivity) getActivity()).setViewModel(activityViewModel);
                refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed selections are handled; a cancelled city screen leaves all fields
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTION_SELECT_DEPARTURE_CITY) {
                String newCode = data.getStringExtra("citySelectionAirportCode");
                // A different departure code clears the arrival code and text, so the route must
                // be completed again; choosing the same code keeps the arrival.
                if (!TextUtils.isEmpty(newCode) && !newCode.equals(mViewModel.departureAirportCode.get())) {
                    this.mViewModel.departureAirportCode.set(newCode);
                    mViewModel.arrivalAirportCode.set("");
                    tvArrival.setText("");
                }
                MetadataAirportDetailModel detailModel = AppCacheUtils.getCachedScheduleMap().get(this.mViewModel.departureAirportCode.get());
                this.mViewModel.departingFrom.set(String.format("%s (%s)", detailModel.getCity().getName(), newCode));


                refresh();
            } else if (requestCode == ACTION_SELECT_ARRIVAL_CITY) {
                // The arrival code is taken as returned and looked up in the cached schedule map
                // to build its "City (CODE)" label.
                this.mViewModel.arrivalAirportCode.set(data.getStringExtra("citySelectionAirportCode"));
                MetadataAirportDetailModel detailModel = AppCacheUtils.getCachedScheduleMap().get(this.mViewModel.arrivalAirportCode.get());
                // Shows the arrival title once an arrival has been chosen.
                mViewModel.arrivalTitleVisibility.set(View.VISIBLE);
                this.mViewModel.arrivingAt.set(String.format("%s (%s)",
                        detailModel.getCity().getName(), this.mViewModel.arrivalAirportCode.get()));

                refresh();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept weakly for onCreateView, which reads it back and gives up if the activity is gone.
        this.activityRef = new WeakReference<Activity>(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        Activity activity = this.activityRef.get();

        // Returns no view when the attached activity has already been released.
        if (activity == null) {
            return null;
        }

        mViewModel = new FlightStatusSearchByCityViewModel(this);
        activityViewModel = ((FlightStatusSearchActivity) activity).getViewModel();
        FlightStatusSearchPrefillDataModel prefillDataModel = activityViewModel.getPrefillDataModel();
        // The prefill is applied before saved state, so values from a saved bundle, when one
        // exists, overwrite prefilled codes.
        applyPrefill(prefillDataModel);

        if (savedInstanceState != null) {
            this.mViewModel.departureAirportCode.set(savedInstanceState.getString("flight_status_departure_airport_code"));
            this.mViewModel.arrivalAirportCode.set(savedInstanceState.getString("flight_status_arrival_airport_code"));
            this.mViewModel.selectedDate.set(savedInstanceState.getString("flight_status_date_selection"));
            // The departing flag is restored only when the key is present, so an older bundle
            // keeps the shared value.
            if(savedInstanceState.containsKey("is_departure")){
                activityViewModel.isDeparting.set(savedInstanceState.getBoolean("is_departure"));
            }
        }

        // Inflated after the view models are filled, so the binding and bindViews see prefilled
        // and restored values.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.flight_status_search_by_city, container, false);
        mBinding.setViewModel(mViewModel);
        mBinding.setActivityViewModel(activityViewModel);

        bindViews();

        // The callback is created last, once the activity and view models are in place.
        initApiCallback();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismisses any open loading dialog, then drops the dialog and binding and sets isDestroy,
        // so a pending response skips both dismissal and result handling.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        mBinding = null;
        isDestroy = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the current route, mode and date under the same keys that onCreateView reads from
        // savedInstanceState.
        Bundle bundle = new Bundle();
        bundle.putString("flight_status_departure_airport_code", this.mViewModel.departureAirportCode.get());
        bundle.putString("flight_status_arrival_airport_code", this.mViewModel.arrivalAirportCode.get());
        bundle.putBoolean("is_departure", activityViewModel.isDeparting.get());
        bundle.putString("flight_status_date_selection", this.mViewModel.selectedDate.get());

        onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
