/*
 * Attaches a new remark bar view model to a lounge pass footer binding. Construct the binder with
 * a context and a binding, then call initRemarkBar or bindRemarkModel; until then no model is
 * bound.
 */
package mmb.remarkbar;

import android.content.Context;

import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassFooterBinding;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RemarkBarViewModel;

public class RemarkBarBinder {

    /**
     * These codes are distinct values from 2 through 9 but are not declared in order. Any new code
     * must avoid all of them.
     */
    public static final int MMB_BOOKING_COMPLETED_CANCELED = 3;
    public static final int MMB_CONNECT_ISSUE = 6;
    public static final int MMB_DISRUPTION_ACCEPT_SUCCESS = 7;
    public static final int MMB_LOCALE_CHANGED_ERROR = 5;
    public static final int MMB_REFRESH_FAILED = 4;


    public static final int MMB_REFRESHING = 2;
    private final Context mContext;

    private final LoungePassFooterBinding mBinding;

    /*remarkbar ui component*/
    private RemarkBarViewModel remarkBarModel;
    public static final int MPP_REQUEST_SUCCESS = 8;
    public static final int MPP_CANCELLATION_SUCCESS = 9;

    public interface RemarkBarCallback {
        /** Called once the remark bar's display time is over (whether or not it hides itself). */
        void onDismiss();
    }

    public RemarkBarBinder(Context context, LoungePassFooterBinding binding) {
        mContext = context;
        mBinding = binding;
    }

    /**
     * Returns this so creation and binding can be chained.
     */
    public RemarkBarBinder initRemarkBar() {
        bindRemarkModel();
        return this;
    }

    /**
     * Each call builds a new view model and replaces the bound one, discarding any state held by
     * the previous instance.
     */
    public void bindRemarkModel() {
        remarkBarModel = new RemarkBarViewModel(mContext);
        mBinding.setRemarkBarModel(remarkBarModel);
    }
}
