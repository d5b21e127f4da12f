package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * The member's benefit bars: the club points bar (with its tier colour) and the miles bar. A
 * registered user or guest sees neither; a tap on a bar opens that benefit through the listener.
 */
public class MemberViewModel {

    public final ObservableBoolean isRuOrGuest = new ObservableBoolean();
    public final ObservableBoolean isMPO = new ObservableBoolean();
    public final ObservableBoolean isAM = new ObservableBoolean();
    public final ObservableBoolean isShowMpoBar = new ObservableBoolean();
    public final ObservableBoolean isShowAmBar = new ObservableBoolean();
    public final ObservableField<String> mpoPoints = new ObservableField<>();
    public final ObservableField<String> asiaMiles = new ObservableField<>();
    public final ObservableInt mpoBarColor = new ObservableInt();

    private final BenefitClickListener listener;

    public MemberViewModel(BenefitClickListener listener) {
        this.listener = listener;
    }

    /** Fills the bars: a bar shows when its programme applies and the user is a full member. */
    public void setMembership(boolean ruOrGuest, boolean mpo, String points, int barColor, boolean am, String miles) {
        isRuOrGuest.set(ruOrGuest);
        isMPO.set(mpo);
        isAM.set(am);
        mpoPoints.set(points);
        asiaMiles.set(miles);
        mpoBarColor.set(barColor);
        isShowMpoBar.set(!ruOrGuest && mpo);
        isShowAmBar.set(!ruOrGuest && am);
    }

    public void onMpoBenefitClick(View view) {
        if (listener != null) {
            listener.onMpoBenefitClick();
        }
    }

    public void onAmBenefitClick(View view) {
        if (listener != null) {
            listener.onAmBenefitClick();
        }
    }

    public interface BenefitClickListener {
        void onMpoBenefitClick();

        void onAmBenefitClick();
    }
}
