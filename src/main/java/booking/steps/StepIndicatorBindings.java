package booking.steps;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.j0_2;

public class StepIndicatorBindings {
    /**
     * Delimiter string for joining step text values.
     */
    public static final String SEPARATOR = "|";
    public j0_2<String> mStepIndicator;
    public j0_2<String> mStepTitle;
    public j0_2<String> mStepInfo;
    public j0_2<Integer> mPaxIcon;
    public j0_2<Boolean> mIsMaskingPassengerName;
    public j0_2<String> mPassengerName;
    private String mStep1;
    private String mStep2;
    private String mStepLabel;
    private String mCurStep;

    /**
     * Binds an int resource id to android:src in layouts; the id is passed straight to
     * setImageResource.
     */
    @BindingAdapter("android:src")
    public static void bindImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }


}
