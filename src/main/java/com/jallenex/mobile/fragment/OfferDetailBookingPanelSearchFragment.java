/*
 * Drives the booking panel on the offer details screen, using the view model that
 * OfferDetailsActivity hands out. onCreateView binds the layout's views into fields of
 * BaseBookingPanelFragment and wires click listeners. It then fills the panel at once, or waits
 * for the fares to finish loading. Picking an origin (request 101) or a destination (request 102)
 * happens in separate activities. Their results, like each OfferDetailsUpdateEvent, update the
 * view model and then call updateSearchFields and refreshSpinners. refreshSpinners limits the
 * adult, child and infant spinners to the selected fare's allowed minimum and maximum. When there
 * is no fare item it falls back to the base class.
 */
package com.jallenex.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.mobile.app.databinding.FragmentOfferDetailBookingPanelBinding;
import com.jallenex.mobile.activities.OfferDetailsActivity;
import com.jallenex.mobile.activities.OfferDetailsDestinationSelectionActivity;
import com.jallenex.mobile.activities.OfferDetailsOriginSelectionActivity;
import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFaresItemModel;
import com.jallenex.mobile.event.OfferDetailsUpdateEvent;
import com.jallenex.mobile.viewModel.OfferDestinationItem;
import com.jallenex.mobile.viewModel.OfferDetailBookingPanelViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfferDetailBookingPanelSearchFragment extends BaseBookingPanelFragment {

    public static final String CLASS_NAME = "com.jallenex.mobile.fragment.OfferDetailBookingPanelSearchFragment";

    private FragmentOfferDetailBookingPanelBinding binding;

    @Override
    public void e() {
        // The EventBus registration made here is paired with the unregister in f(). Calling
        // register twice without an unregister in between makes EventBus throw, because this class
        // has a @Subscribe method.
        super.e();
        EventBus.getDefault().register(this);
    }

    @Override
    public void f() {
        super.f();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = o();
        // Every later cast to OfferDetailBookingPanelViewModel depends on this object, and the
        // host must be an OfferDetailsActivity, or the cast fails.
        viewModel = ((OfferDetailsActivity) q()).bindTabLayout();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_detail_booking_panel, container, false);
        binding.setViewModel((OfferDetailBookingPanelViewModel) viewModel);
        // Must run before setupListeners and refreshSpinners, which use the inherited view fields
        // that this call fills in.
        bindViews();

        setupListeners();

        // If fares are still loading, the spinners would be built without the fare limits. The
        // refresh is deferred to the first change of faresLoading, and the callback removes
        // itself after that change.
        if (((OfferDetailBookingPanelViewModel) viewModel).faresLoading.a()) {
            // Wait for the fares to be loaded before updating the panel
            ((OfferDetailBookingPanelViewModel) viewModel).faresLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    sender.removeOnPropertyChangedCallback(this);
                    // The deferred path runs updateBookingPanelState, which applies the infant
                    // restriction; the immediate path below runs updateSearchFields instead.
                    updateBookingPanelState();
                    refreshSpinners();
                }
            });
        } else {
            updateSearchFields();
            refreshSpinners();
        }

        return binding.getRoot();
    }

    /**
     * Copies the generated binding's views into fields of BaseBookingPanelFragment, so the shared
     * base code works on this layout.
     */
    private void bindViews() {
        adultSpinner = binding.adultSpinner;
        childSpinner = binding.childSpinner;
        infantSpinner = binding.infantSpinner;
        cabinClassSpinner = binding.cabinClassSpinner;
        departDateView = binding.departDateView;
        returnDateView = binding.returnDateView;
        tripTypeView = binding.tripTypeView;
        dateLayout = binding.dateLayout;
        destinationText = binding.destinationText;
        originText = binding.originText;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        binding.layoutOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OfferDetailsOriginSelectionActivity.class);
                // The picked origin comes back in onActivityResult under request code 101, as the
                // extra "offerFareOrigin".
                intent.putExtra("offerFaresOriginList", ((OfferDetailBookingPanelViewModel) viewModel).getOriginList());
                startActivityForResult(intent, 101);
            }
        });

        binding.layoutDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDestinationSelection();
            }
        });
    }

    /**
     * Sends the destination list and the offer's promotion code. The pick comes back under request
     * code 102, as the serializable extra "offerFareDestination".
     */
    private void openDestinationSelection() {
        ArrayList<OfferDestinationItem> destinationItems = ((OfferDetailBookingPanelViewModel) viewModel).getDestinationList();

        Intent intent = new Intent(context, OfferDetailsDestinationSelectionActivity.class);
        intent.putExtra("offerFaresDestinationList", destinationItems);
        intent.putExtra("promotionCode", ((OfferDetailBookingPanelViewModel) viewModel).getOffer().getPromotionCode());
        startActivityForResult(intent, 102);
    }


    public void updateBookingPanelState() {
        boolean disabled = ((OfferDetailBookingPanelViewModel) viewModel).infantDisabled;

        if (disabled) {
            // The infant count is zeroed and the spinners are rebuilt. refreshSpinners may then
            // raise the count to the fare's minimum infants if 0 is outside its range.
            viewModel.infantCount.a(0);
            refreshSpinners();
        }

        int infantColor = disabled ? R.color.booking_panel_disabled_port_text : R.color.booking_panel_secondary_item;

        // The spinner may have no child view yet, for example before layout, so only recolor when
        // one exists.
        if (infantSpinner.getChildCount() > 0)
            ((TextView) infantSpinner.getChildAt(0)).setTextColor(ContextCompat.getColor(o(), infantColor));

        // Runs after refreshSpinners on purpose, because that method sets this flag to max == min.
        // Doing it here lets the infant restriction win.
        viewModel.infantSpinnerDisabled.a(disabled);
        viewModel.validate(false, viewModel.getSelection());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results are ignored; with RESULT_OK, data is assumed to carry the
        // expected extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    String origin = data.getStringExtra("offerFareOrigin");

                    // The origin is stored and the destinations are recomputed before the fields
                    // and spinners refresh, so the destination list matches the new origin.
                    viewModel.origin.a(origin);
                    ((OfferDetailBookingPanelViewModel) viewModel).setOrigin(origin);
                    ((OfferDetailBookingPanelViewModel) viewModel).updateDestinations(origin);
                    updateSearchFields();
                    refreshSpinners();

                    break;
                case 102:
                    OfferDestinationItem destination = (OfferDestinationItem) data.getSerializableExtra("offerFareDestination");
                    ((OfferDetailBookingPanelViewModel) viewModel).setDestination(destination);
                    updateSearchFields();
                    refreshSpinners();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfferDetailsUpdateEvent(OfferDetailsUpdateEvent e) {
        if (viewModel.origin != null) {
            // Repeats the origin-pick steps with the origin already held, so destinations and
            // spinners are recomputed against the updated offer details.
            viewModel.origin.a(viewModel.origin.a()); //update the origination in update event
            ((OfferDetailBookingPanelViewModel) viewModel).setOrigin(viewModel.origin.a());
            ((OfferDetailBookingPanelViewModel) viewModel).updateDestinations(viewModel.origin.a());
            updateSearchFields();
            refreshSpinners();
        }
    }

    /**
     * Builds the inclusive sequence from min to max; for example min 1 and max 4 give [1, 2, 3,
     * 4], and min equal to max gives one element. A max of min - 1 gives an empty array, and
     * anything lower makes the array size negative, so the array creation throws
     * NegativeArraySizeException.
     */
    public Integer[] createRange(int min, int max) {
        Integer[] range = new Integer[max - min + 1];
        for (int i = 0; i < range.length; i++) {
            range[i] = min + i;
        }
        return range;
    }

    /**
     * This method creates 3 different spinners for passenger with number of seats which passenger can choose.
     * Max and Min number of seats for each type of passenger is determined by BFFPromotionOfferFaresItemModel
     */
    @Override
    public void refreshSpinners() {
        OfferDetailBookingPanelViewModel offerViewModel = (OfferDetailBookingPanelViewModel) this.viewModel;

        // Get BFFPromotionOfferFaresItemModel
        BFFPromotionOfferFaresItemModel item = null;
        // Takes the fare item only when a fare is selected; with no fare or no fare item, the base
        // class builds the spinners.
        if (offerViewModel.selectedFare.a() != null)
            item = offerViewModel.selectedFare.a().getFaresItem();

        if (item == null) {
            super.refreshSpinners();
        } else {
            // Get max & min number of seats of each type of passenger
            int maxAdults = item.getAllowedMaxAdult();
            int minAdults = item.getAllowedMinAdult();
            int maxChildren = item.getAllowedMaxChild();
            int minChildren = item.getAllowedMinChild();
            int maxInfants = item.getAllowedMaxInfant();
            int minInfants = item.getAllowedMinInfant();

            // Create an array of Integer to include all possible values of number of seats
            Integer[] adults_range = createRange(minAdults,maxAdults);
            Integer[] children_range = createRange(minChildren,maxChildren);
            Integer[] infants_range = createRange(minInfants,maxInfants);

            // Get the selected number of seats of each type of passenger. Update data if not in range.
            int selectedAdults = this.viewModel.adultCount.a();
            int selectedChildren = this.viewModel.childCount.a();
            int selectedInfants = this.viewModel.infantCount.a();

            // An out-of-range count is reset to the minimum, not the nearest bound; for example
            // range 1..4 with 6 selected becomes 1.
            if (selectedAdults < minAdults || selectedAdults > maxAdults){
                this.viewModel.adultCount.a(minAdults);
            }

            if (selectedChildren < minChildren || selectedChildren > maxChildren){
                this.viewModel.childCount.a(minChildren);
            }

            if (selectedInfants < minInfants || selectedInfants > maxInfants){
                this.viewModel.infantCount.a(minInfants);
            }

            // Set adapter for 3 different spinners
            adultSpinner.setAdapter(createAdapter(adults_range));
            childSpinner.setAdapter(createAdapter(children_range));
            infantSpinner.setAdapter(createAdapter(infants_range));

            // Find the selected number of seats in its array
            int adultsIndex = ((ArrayAdapter) adultSpinner.getAdapter()).getPosition(this.viewModel.adultCount.a());
            int childrenIndex = ((ArrayAdapter) childSpinner.getAdapter()).getPosition(this.viewModel.childCount.a());
            int infantsIndex = ((ArrayAdapter) infantSpinner.getAdapter()).getPosition(this.viewModel.infantCount.a());

            // Update selection base on the found index
            selectSpinnerItem(adultSpinner, adultsIndex);
            selectSpinnerItem(childSpinner, childrenIndex);
            selectSpinnerItem(infantSpinner, infantsIndex);

            // Update view model data if max == min. Disable the spinner
            this.viewModel.adultSpinnerDisabled.a(maxAdults == minAdults);

            this.viewModel.childSpinnerDisabled.a(maxChildren == minChildren);

            this.viewModel.infantSpinnerDisabled.a(maxInfants == minInfants);
        }
    }

    protected void selectSpinnerItem(final Spinner spinner, final int desiredPosition) {
        // The selection is set first, and the item-selected listener is attached only in the
        // posted runnable, which runs after that selection.
        spinner.setSelection(desiredPosition);
        spinner.post(() -> {
            spinner.setOnItemSelectedListener(OfferDetailBookingPanelSearchFragment.this);
            // With fewer than two entries, the first child's text is shown in the disabled color.
            if (spinner.getCount() < 2) {
                ((TextView) spinner.getChildAt(0)).setTextColor(ContextCompat.getColor(o(), R.color.booking_panel_disabled_port_text));
            }
        });
    }
}
