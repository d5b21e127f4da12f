/*
 * This is the final screen of a drop session. It pages through one claim tag per entry in the
 * session manager's confirmBagList, can save all the tags to the album, and leaves through a quit
 * confirmation. onCreate sets the current activity and the locale before inflating the layout. It
 * then serializes the confirmed bags into a JSON list of BagTagUpdate records and observes
 * ClaimTagViewModel alerts so they appear as error dialogs. onStart records SHOW_CLAIM_TAG_VIEW as
 * the manager's current view. The back key is swallowed, so the Done button is the only way out.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.zendebex.LocalizedStrings;
import app.baggage3.ViewController;

import com.google.gson.Gson;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.BagDetail;
import com.obvonia.ssbd.common.model.BagTagUpdate;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShowClaimTagActivity extends SelfBagJobBaseActivity {
    private ClaimTagPagerAdapter viewAdapter;
    private ViewPager viewPager;
    private SpringDotsIndicator dots;
    private ClaimTagViewModel showClaimTagViewModel;
    private ShowClaimTagActivity self;

    /**
     * This holds the JSON built in onCreate. It stays the empty string if serialization throws.
     */
    private String claimTagListJson = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        setCurrentActivity(self);

        applyLanguageLocale();

        setContentView(R.layout.activity_show_claim_tag);
        applyLayoutBackground();
        applyFlightInfoTheme();
        setupHeader();

        TextView labelBagCompleted = (TextView) findViewById(R.id.txtBagCompleted);
        labelBagCompleted.setText(LocalizedStrings.lbl_bag_drop_completed);
        applyAltTextStyle(labelBagCompleted);

        Button gohomeBtn = (Button) findViewById(R.id.backToMain);
        Button saveAlbumBtn = (Button) findViewById(R.id.saveAlbum);
        applyPrimaryButtonStyle(saveAlbumBtn);
        applyPrimaryButtonStyle(gohomeBtn);

        findViewById(R.id.img_return).setVisibility(View.GONE);
        findViewById(R.id.img_close).setVisibility(View.GONE);

        // Demo mode adds the same BagDetail twice, so the pager shows two identical pages and the
        // dots. This runs only on first creation, so re-creation does not add more entries.
        if (selfZendeBexCore.demoMode && savedInstanceState == null) {
            BagDetail tmp1 = new BagDetail(selfZendeBexCore.lpn, selfZendeBexCore.lpn,
                    selfZendeBexCore.confirmedWeight, selfZendeBexCore.currentBcbpStr,
                    selfZendeBexCore.flightInfo, selfZendeBexCore.pax, selfZendeBexCore.bagTagPrintTime,
                    selfZendeBexCore.bagSequence);
            selfZendeBexCore.confirmBagList.add(tmp1);
            selfZendeBexCore.confirmBagList.add(tmp1);
        }
        // Each confirmed BagDetail becomes a BagTagUpdate carrying its claim tag, bag tag, weight,
        // print time and check-in sequence. Every entry also carries the same counter number,
        // taken from the manager. Any exception here is swallowed, which leaves claimTagListJson
        // empty while the screen still builds.
        try {
            Gson gson = new Gson();
            List<BagTagUpdate> bagTagList = new ArrayList<BagTagUpdate>();
            for (int i = 0; i < selfZendeBexCore.confirmBagList.size(); i++) {
                BagTagUpdate updateInfo = new BagTagUpdate();
                updateInfo.setClaimTag(selfZendeBexCore.confirmBagList.get(i).getClaimTagNo());
                updateInfo.setBagTag(selfZendeBexCore.confirmBagList.get(i).getBagTagNo());
                updateInfo.setBagWeight(selfZendeBexCore.confirmBagList.get(i).getWeight());
                updateInfo.setBagTagPrintTime(selfZendeBexCore.confirmBagList.get(i).getBagTagPrintTime());
                updateInfo.setCheckInSeq(selfZendeBexCore.confirmBagList.get(i).getBagSequence());
                updateInfo.setCounterNum(selfZendeBexCore.counter);
                bagTagList.add(updateInfo);
            }
            claimTagListJson = gson.toJson(bagTagList);
        } catch (Exception ignored) {
        }

        viewPager = (ViewPager) findViewById(R.id.claim_tag_pager);
        dots = (SpringDotsIndicator)findViewById(R.id.claim_tag_pager_dot);
        dots.setDotIndicatorColor(schemeManager.getMainColor());

        // The adapter reads the manager's list directly, so it sees whatever entries were added
        // above, including the demo duplicates.
        viewAdapter = new ClaimTagPagerAdapter(self, selfZendeBexCore.confirmBagList);

        viewPager.setAdapter(viewAdapter);
        // A limit of size minus one keeps every page created. For example, three bags give a limit
        // of 2, so all three pages stay alive. With one bag the limit is 0, and ViewPager raises
        // it to its minimum of 1.
        viewPager.setOffscreenPageLimit(selfZendeBexCore.confirmBagList.size()-1);
        // The dot indicator is attached only when there is more than one page to swipe between.
        // Otherwise it is hidden.
        if (selfZendeBexCore.confirmBagList.size() > 1) {
            dots.setVisibility(View.VISIBLE);
            dots.setViewPager(viewPager);
        } else {
            dots.setVisibility(View.GONE);
        }

        // The ViewModel is scoped to this activity, so the same instance survives re-creation, and
        // its alert stream is observed again below.
        showClaimTagViewModel = new ViewModelProvider(
                self, new ClaimTagViewModelFactory(self))
                .get(ClaimTagViewModel.class);

        showClaimTagViewModel.getDisplayAlertResult().observe(self, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert t) {
                // Each alert shows its message, its error text and its cancel code together in one
                // error dialog.
                showErrorDialog(t.getAlertMsg(), t.getErrMsg(), t.getCancelCode());
            }
        });

        gohomeBtn.setText(LocalizedStrings.btn_done);
        gohomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done does not leave directly. It first asks the user to confirm quitting.
                showQuitConfirmDialog();
            }
        });

        saveAlbumBtn.setText(LocalizedStrings.btn_save_album);
        saveAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saveAllClaimTags result selects the dialog: true shows the saved message
                // with a confirm button, and false shows the save-failed message.
                if (viewAdapter.saveAllClaimTags()) {
                    showMessageDialogWithButton(languageManager.lbl_sc_claim_tag_saved, languageManager.btn_cm_confirm_ok);
                } else {
                    showMessageDialog(languageManager.lbl_save_fail);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is set in onStart rather than onCreate, so the screen is recorded again when it is
        // brought back to the front without being re-created.
        selfZendeBexCore.currentViewController = ViewController.SHOW_CLAIM_TAG_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // cancel the back button event
    }
}
