/*
 * Shows a vertical list of travel alerts backed by a Realm database. onCreate opens the default
 * Realm, hands it to a data source inside the view model, binds the layout and attaches an adapter
 * over the view model's alert item list. onStart and onResume are passed on to the view model. The
 * Realm stays open for the activity's lifetime and is closed in onDestroy.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityTravelAlertBinding;
import com.jallenex.mobile.adapter.DrataDexAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.DrataDexDataSource;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewModel.DrataDexItemViewModel;
import com.jallenex.mobile.viewmodel.DrataDexViewModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class DrataDexActivity extends BaseActivity {
    private DrataDexViewModel viewModel;
    private ActivityTravelAlertBinding binding;
    private DrataDexAdapter adapter;
    private Realm realm;

    private List<DrataDexItemViewModel> alerts = new ArrayList<DrataDexItemViewModel>();

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("General", "frmDrataDexDetails", "Travel alert");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This same Realm instance is handed to the data source below, so it has to stay open
        // until onDestroy closes it.
        realm = Realm.getDefaultInstance();

        ActivityPresenter presenter = new ActivityPresenter(this);

        DrataDexDataSource dataSource = new DrataDexDataSource(realm);
        viewModel = new DrataDexViewModel(presenter, dataSource);
        // The binding has to exist before setupRecyclerView runs, since that method reaches the
        // list through binding.rvTravelAlerts.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_alert);
        binding.setViewModel(viewModel);

        applyHeaderStyle();

        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTravelAlerts.setLayoutManager(layoutManager);
        // The adapter receives the list returned by the view model's getAlertItems.
        adapter = new DrataDexAdapter(this, viewModel.getAlertItems());
        binding.rvTravelAlerts.setAdapter(adapter);
    }
}
