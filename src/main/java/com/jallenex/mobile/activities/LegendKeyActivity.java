/*
 * Shows the seat map legend passed in the seat_map_legend_model extra as a single vertical list
 * under a light grey status bar, and closes with a pop-out animation.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;
import com.jallenex.mobile.olss.databinding.PopupLegendBinding;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SeatMapLegendAdapter;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;

public class LegendKeyActivity extends AppCompatActivity {
    private RecyclerView mSeatRecyclerView, mFacilityRecyclerView;
    private PopupLegendBinding mActivityLegendKeyBinding;
    private SeatMapLegendAdapter mSeatAdapter, mFacilityAdapter;
    private SeatMapLegendModelV2 mSeatMapLegendModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The legend model is read before the layout is bound; a missing extra leaves it null, and
        // it is handed to the adapter as it is.
        mSeatMapLegendModel = (SeatMapLegendModelV2) getIntent().getSerializableExtra("seat_map_legend_model");
        mActivityLegendKeyBinding = DataBindingUtil.setContentView(this, R.layout.activity_legend_key);
        // 设置状态栏相关
        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.cx_grey_light_2));
        // Dark status bar icons keep them visible on the light grey bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
    }

    @Override public void onResume() {
        super.onResume();
    }

    private void initView() {
        setupSeatRecycler();
    }

    public final void setupSeatRecycler() {
        mSeatRecyclerView = mActivityLegendKeyBinding.rvLegend;
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mSeatRecyclerView.setLayoutManager(lm);
        // 1列
        mSeatAdapter = new SeatMapLegendAdapter(mSeatMapLegendModel);
        mSeatRecyclerView.setAdapter(mSeatAdapter);
    }

    @Override public void finish (){
        super.finish();
        // Every call to finish uses the pop-out exit animation, with no enter animation for the
        // screen below.
        this.overridePendingTransition(0, R.anim.generic_pop_window_out);
    }
}
