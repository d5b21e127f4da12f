/*
 * Lets the user pick an airport as origin or destination, reading the mode from the intent and
 * choosing the matching airport map from AirportRepository. The list starts with recent
 * destinations (destination mode only) or empty, and the text watcher switches it to every airport
 * once anything is typed. recentPorts, allPorts and the search field are shared state read by the
 * watcher, getPlaceholderText and hasSearchResults. Picking an airport returns its code as a
 * RESULT_OK extra and finishes; the header back button returns RESULT_CANCELED. onCreate must set
 * airportMap before building the full list and loading recents, because both read it.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.app.layout.databinding.ActivityBookingPanelPortSelectionBinding;
import com.jallenex.mobile.adapter.PortSelectionAdapter;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.PortSelectionModel;
import com.jallenex.mobile.dataModel.database.DbRecentDestinationListModel;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.callback.ActionCallback;
import com.jallenex.mobile.decoration.SpacingItemDecoration;
import com.jallenex.mobile.util.AirportRepository;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.PortSelectionMapper;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import io.realm.ck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BookingPanelPortSelectionActivity extends BaseActivity {
    private ActivityBookingPanelPortSelectionBinding binding;
    private PortSelectionAdapter portAdapter;
    private RecyclerView portRecyclerView;
    private Map<String, BookingPanelAirportModel> airportMap;
    private EditText searchEditText;
    private List<PortSelectionModel> recentPorts;
    private List<PortSelectionModel> allPorts;
    private TextView searchHintView;
    private ImageView clearButton;
    private TextView emptyHintView;
    private boolean selectingDestination;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // The third label follows the mode, so origin and destination picks are tracked
        // separately.
        return new PageViewTrackingModel("Booking", "frmIbeODSelection", selectingDestination ? "Going to" : "Leaving from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBookingPanelPortSelectionBinding) DataBindingUtil.setContentView(this, R.layout.activity_booking_panel_port_selection);
        // With no extra the screen defaults to destination mode.
        selectingDestination = getIntent().getBooleanExtra("is_selecting_destination", true);

        if (selectingDestination) {
            airportMap = AirportRepository.getInstance().getDestinationAirports();
        } else {
            airportMap = AirportRepository.getInstance().getOriginAirports();
        }

        // Starts empty so getPlaceholderText, hasSearchResults and the watcher have a list to
        // check even when no recent record is stored.
        recentPorts = new ArrayList<>();
        initBaseLayout();
        bindViews();
        setupHeaderAndList();
        // Built once from airportMap; every non-empty search shows this same list.
        allPorts = buildAllPorts();
        loadRecentPorts();
        // setupPortAdapter loads recents again before choosing the first list, so the adapter sees
        // the filtered recent entries.
        setupPortAdapter();

        binding.setSearchPlaceholder(selectingDestination ? StringResources.get("ibe.frmIbeODSelection.destinationPlaceholder") : StringResources.get("ibe.frmIbeODSelection.originPlaceholder"));
        // getPlaceholderText reads the still empty search field, so a destination screen with
        // stored recents opens under the "recently searched for" title.
        binding.setListTitle(getPlaceholderText());
        // Despite its name, hasSearchResults means "the list has something to show". The empty
        // hint is shown when that is false.
        emptyHintView.setVisibility(hasSearchResults() ? View.GONE : View.VISIBLE);
    }

    private void bindViews() {
        searchHintView = binding.searchHintView;
        searchEditText = binding.searchEditText;
        clearButton = binding.clearButton;
        portRecyclerView = binding.portRecyclerView;
        emptyHintView = binding.emptyHintView;
    }

    private void setupHeaderAndList() {
        View header = binding.header;
        if (header != null) {
            headerViewModel = new HeaderViewModel(header);
        }
        headerViewModel.setBackButtonVisible(true);
        headerViewModel.setRightButtonVisible(false);
        headerViewModel.setTitle(StringResources.get("ibe.frmIbeODSelection.formHeader"));
        headerViewModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        portRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SpacingItemDecoration dividerItemDecoration = new SpacingItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(android.support.v4.a.a_2.a(this, R.drawable.divider));
        portRecyclerView.addItemDecoration(dividerItemDecoration);

        // Every text change swaps the adapter's list and refreshes the title, empty hint, search
        // hint and clear button.
        searchEditText.addTextChangedListener(createSearchTextWatcher());
        // Hide the keyboard once the list is scrolled
        portRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change, including the return to idle, so the keyboard
                // is hidden on the first drag.
                AppUtils.hideKeyboard(BookingPanelPortSelectionActivity.this);
            }
        });
    }

    private void setupPortAdapter() {
        loadRecentPorts();
        // With no airport map, no adapter is created and the list stays without one.
        if (null == airportMap) {
            return;
        }

        List<PortSelectionModel> ports = new ArrayList<>();
        // Origin mode always starts with an empty list; destination mode starts with recents only
        // if at least one is left after filtering.
        if (selectingDestination && recentPorts.size() != 0) {
            // Assigns the same list object, not a copy, so the adapter starts on recentPorts
            // itself.
            ports = recentPorts;
        }

        portAdapter = new PortSelectionAdapter(ports, this, new ActionCallback() {
            @Override
            public void onAction(int actionId, Object passObject, String airportCode, int position, boolean isRecentSearch) {
                switch (actionId) {
                    // Airport picked from the list
                    case 31:
                        // The result is set before finish so the caller receives the picked code.
                        returnSelectedAirport(airportCode);
                        finish();
                        break;
                }
            }
        });

        portRecyclerView.setAdapter(portAdapter);
    }

    public void onClickClearText(View view) {
        // Clearing the text fires the watcher with an empty string, which puts back the recents or
        // the empty list.
        searchEditText.setText("");
    }

    private TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Any non-empty text shows the whole airport list; the query is then passed to
                    // the adapter through setSearchText.
                    portAdapter.setPorts(allPorts);
                } else {
                    if (selectingDestination) {
                        portAdapter.setPorts(recentPorts);
                    } else {
                        portAdapter.setPorts(new ArrayList<PortSelectionModel>());
                    }
                }
                // Called after setPorts on every change, so the adapter always has the current
                // query for whichever list it now holds.
                portAdapter.setSearchText(s.toString());
                binding.setListTitle(getPlaceholderText());
                emptyHintView.setVisibility(hasSearchResults() ? View.GONE : View.VISIBLE);
                // The search hint and the clear button are shown only while the field holds text.
                searchHintView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    private String getPlaceholderText() {
        // The recent title needs all three: destination mode, at least one recent port and an
        // empty field. For example, with 2 recents and "ho" typed the title falls back to
        // "results".
        return selectingDestination && recentPorts.size() > 0 && searchEditText.length() == 0 ? StringResources.get("ibe.frmIbeODSelection.recentlySearchedFor") : StringResources.get("ibe.frmIbeODSelection.results");
    }

    private boolean hasSearchResults() {
        // True when text is typed or destination recents exist. In origin mode with an empty field
        // it is false, so the empty hint shows.
        return searchEditText.length() != 0 || (selectingDestination && recentPorts.size() > 0);
    }

    private List<PortSelectionModel> buildAllPorts() {
        List<PortSelectionModel> portsList = new ArrayList<>();
        // One entry per map key; the key is passed in as the airport code, and the order follows
        // the map's iteration order.
        for (Map.Entry<String, BookingPanelAirportModel> entry : airportMap.entrySet()) {
            portsList.add(entry.getValue().convertAirportToPortSelection(entry.getKey()));
        }
        return portsList;
    }

    private void returnSelectedAirport(String airportCode) {
        Intent returnIntent = new Intent();
        // The caller reads the picked code from this extra.
        returnIntent.putExtra("citySelectionAirportCode", airportCode);
        setResult(Activity.RESULT_OK, returnIntent);
    }

    private void loadRecentPorts() {
        ck realm = ck.n();

        // Only the first stored record is read; if there is none, recentPorts keeps its earlier
        // value.
        DbRecentDestinationListModel realmRecentPorts = realm.a(DbRecentDestinationListModel.class).d();
        if (null != realmRecentPorts) {
            // Replaces the list object, so a list handed to the adapter earlier is not changed by
            // this call.
            recentPorts = PortSelectionMapper.toPortSelectionList(realmRecentPorts, airportMap);
            // Drop recent entries that are not available in the current airport list
            Iterator<PortSelectionModel> i = recentPorts.iterator();
            // Removes through the iterator so the list can shrink during the loop; recents [A, B]
            // with only A in airportMap end as [A].
            while (i.hasNext()) {
                PortSelectionModel entry = i.next();
                if (!airportMap.containsKey(entry.getAirportCode())) {
                    i.remove();
                }
            }
        }

        // Closed after reading, whether or not a record was found.
        realm.close();
    }
}
