/*
 * Connects a remark-bar view model to its data binding and forwards requests to show or hide a
 * remark. initialize or createRemarkBarModel must run before either show method, because both
 * dereference the model without a null check. dismissRemark alone tolerates a missing model.
 */
package app.valviza.remarkbar;

import android.content.Context;

import com.jallenex.mobile.olss.databinding.RemarkBarErrorBinding;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.RemarkBarViewModel;

public class RemarkBarController {

    private final Context mContext;
    private final RemarkBarErrorBinding mBinding;
    private RemarkBarViewModel remarkBarModel;

    /**
     * These type codes are passed unchanged to RemarkBarViewModel.configureForType.
     */
    public static final int MMB_BOOKING_COMPLETED_CANCELED = 3;
    public static final int MMB_REFRESHING = 2;
    public static final int MMB_REFRESH_FAILED = 4;
    public static final int MMB_LOCALE_CHANGED_ERROR = 5;
    public static final int MMB_CONNECT_ISSUE = 6;
    public static final int MMB_DISRUPTION_ACCEPT_SUCCESS = 7;
    public static final int MPP_REQUEST_SUCCESS = 8;
    public static final int MPP_CANCELLATION_SUCCESS = 9;

    public RemarkBarController(Context context, RemarkBarErrorBinding binding) {
        mContext = context;
        mBinding = binding;
    }

    public RemarkBarViewModel getRemarkBarModel() {
        return remarkBarModel;
    }

    public void dismissRemark() {
        if (remarkBarModel != null) {
            remarkBarModel.hideRemarkBar();
        }
    }

    public RemarkBarController initialize() {
        createRemarkBarModel();
        return this;
    }

    /**
     * Calling this again replaces the bound model, so a listener given to the earlier model no
     * longer applies.
     */
    public void createRemarkBarModel() {
        remarkBarModel = new RemarkBarViewModel(mContext);
        mBinding.setRemarkBarModel(remarkBarModel);
    }

    public void showRemark(int remarkBarType) {
        // Passing a null listener means the bar is configured with no callbacks.
        remarkBarModel.configureForType(remarkBarType, null);
    }

    public void showRemarkWithListener(int remarkBarType, RemarkBarListener listener) {
        remarkBarModel.configureForType(remarkBarType, listener);
    }

    public interface RemarkBarListener {
        void onRemarkClosed();
        void onRemarkAction();
        void onMessageBarClick();
    }
}
