/*
 * Holds LiveData fields for a booking step indicator and passenger details, plus a static
 * data-binding adapter for images.
 */
package booking.steps;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class StepIndicatorBindings {
    public static final String SEPARATOR = "|";
    public MutableLiveData<String> mStepIndicator;
    public MutableLiveData<String> mStepTitle;
    public MutableLiveData<String> mStepInfo;
    public MutableLiveData<Integer> mPaxIcon;
    public MutableLiveData<Boolean> mIsMaskingPassengerName;
    public MutableLiveData<String> mPassengerName;
    private String mStep1;
    private String mStep2;
    private String mStepLabel;
    private String mCurStep;

    /**
     * Lets a layout bind an int resource ID to android:src, which data binding then routes to
     * setImageResource.
     */
    @BindingAdapter("android:src")
    public static void bindImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }


}
