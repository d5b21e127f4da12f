/*
 * Shows the details of an upsell offer for the cabin class code passed in the intent. An
 * UpsellDetailViewModel built from that code supplies the header title, detail items, header
 * fields and footer. The items go into a SectionAdapter, separately inflated header and footer
 * views are added to it, and only then is it set on the list.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.c.a.a.ActivityIbeUpsellDetailBinding;
import com.ixtafen.cxmobile.databinding.LayoutIbeUpsellDetailFooterBinding;
import com.ixtafen.cxmobile.databinding.LayoutIbeUpsellDetailHeaderBinding;
import com.jallenex.mobile.a.SectionAdapter;
import com.jallenex.mobile.a.UpsellDetailItems;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.f.ActionLink;
import com.jallenex.mobile.p.UpsellDetailViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class IbeUpsellDetailActivity extends BaseActivity {
    /**
     * This private field hides any header inherited from BaseActivity; setupHeader assigns this
     * one.
     */
    private HeaderViewModel header;
    private SectionAdapter<UpsellDetailItems> adapter;
    private ActivityIbeUpsellDetailBinding binding;
    private UpsellDetailViewModel viewModel;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Booking","frmIbeUpsellDetails", "Flight Upsell Details");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ibe_upsell_detail);
        setupMenu();
        // getStringExtra returns null when the extra is missing, and the view model receives that
        // null as is.
        String cabinClassCode = getIntent().getStringExtra("cabinClassCode");
        viewModel = new UpsellDetailViewModel(this, cabinClassCode);
        setupHeader(viewModel .headerTitle);
        UpsellDetailItems items = new UpsellDetailItems(this, viewModel .detailItems);
        adapter = new SectionAdapter<>(items);
        // Both helpers inflate their layout with no parent and hand the root view to the adapter,
        // so they must run after the adapter exists.
        bindHeader(viewModel , adapter);
        bindFooter(viewModel , adapter);
        binding.setViewModel(viewModel);
        binding.rvUpsellDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUpsellDetail.setAdapter(adapter);
    }

    private void setupHeader(String headerTitle) {
        View view = findViewById(R.id.header);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackVisible(true);
        // The menu icon is hidden, but a menu click listener is still registered below.
        header.setMenuVisible(false);
        header.setCloseVisible(false);
        header.setRightIconVisible(false);
        header.setTitle(headerTitle);

        header.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the screen directly instead of going through onBackPressed.
                finish();
            }
        });
        header.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
    }

    private void bindHeader(UpsellDetailViewModel viewModel , SectionAdapter adapter) {
        LayoutIbeUpsellDetailHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_ibe_upsell_detail_header,
                null,
                false);
        // The description goes into the header's text view through ActionLink, and apply() runs
        // before the view is handed to the adapter.
        ActionLink actionLink = new ActionLink(binding.tvDescription, viewModel .description);
        actionLink.apply();

        binding.setHeaderItem(viewModel .headerItem);
        binding.setSubtitle(viewModel.subtitle);
        binding.setHeaderStyle(viewModel.headerStyle);

        adapter.addHeader(binding.getRoot());
    }
    private void bindFooter(UpsellDetailViewModel viewModel , SectionAdapter adapter) {
        LayoutIbeUpsellDetailFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_ibe_upsell_detail_footer,
                null,
                false);
        binding.setFooter(viewModel.footer);
        adapter.addFooter(binding.getRoot());
    }

}
