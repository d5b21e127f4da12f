/*
 * Shows the TSA notice as HTML text with clickable links under a navigation bar that has a single
 * back arrow. The analytics page reported depends on the BookingSource passed in the "openBy"
 * intent extra. The notice text and the header value come from a ProfileViewModel created in
 * onCreate.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem;
import com.jallenex.mobile.viewModel.ProfileViewModel;
import com.ixtafen.cxmobile.databinding.ContentDetailBinding2;

import java.util.ArrayList;
import java.util.List;

import app.booking3.PageViewTrackingModel;

import cn.ixtafen.cxmobile.R;

import app.boh.BookingSource;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;

public class FrmOlciTsaNoticeActivity extends TLPlatformActivity{

    private ProfileViewModel viewModel;
    private ContentDetailBinding2 mBinding;

    private CXNavigationBar mCxNavigationBar;

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.IBE;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        PageViewTrackingModel pageViewTrackingModel = null;
        // No page view is reported when the activity was opened without an "openBy" extra.
        if (getIntent() == null || getIntent().getSerializableExtra("openBy")==null) {
            return null;
        }
        BookingSource bookingSource = (BookingSource) getIntent().getSerializableExtra("openBy");
        if(bookingSource==null){
            return pageViewTrackingModel;
        }
        // IBE reports the booking flow's TSA page and OLCI reports the check-in one. Any other
        // source returns null.
        switch (bookingSource){
            case IBE:
                pageViewTrackingModel = new PageViewTrackingModel("Booking", "frmIbeTsaNotice", "TSA notice");
                break;
            case OLCI:
                pageViewTrackingModel = new PageViewTrackingModel("Check in", "frmOlciTsaNotice", "TSA notice");
                break;
            default:
                break;
        }
        return pageViewTrackingModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_frm_olci_tsa_notice);

        viewModel = new ProfileViewModel();

        setupHeader2(viewModel.formHeader);
        showNoticeContent(viewModel.tsaNoticeContent);
    }

    public final void showNoticeContent(String htmlStr) {
        // LinkMovementMethod makes the links in the rendered HTML respond to taps.
        mBinding.tvContentDetail.setMovementMethod(LinkMovementMethod.getInstance());
        new AppHyperlinkHandler(mBinding.tvContentDetail,htmlStr).setOpenUrlWithOption(HtmlHyperlinkHandler.DEFAULT_URL_ACTION).render(this);
    }


    public final void setupHeader2(String title) {
        UiUtils.setLightStatusBar(this,true);
        UiUtils.setStatusBarColor(this,R.color.white_status_bar_color);

        mCxNavigationBar = mBinding.header;
        // The title comes from the booking-flow message key, whatever value is passed in.
        mCxNavigationBar.setTitleText(mCxNavigationBar, MessageHandler.getMessage("ibe.frmIbeTsaNotice.formHeader"));

        List<CXNavigationBarItem> leftNavigation = new ArrayList<>();
        CXNavigationBarItem backItem = new CXNavigationBarItem(this,false,R.drawable.arrow_left_black, null);
        backItem.setOnClickListener(this::onBackClicked);
        leftNavigation.add(backItem);

        mCxNavigationBar.setLeftItemsGroup(leftNavigation);
    }

    public final void onBackClicked(View v) {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
