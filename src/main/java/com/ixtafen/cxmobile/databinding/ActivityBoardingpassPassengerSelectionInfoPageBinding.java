/*
 * Fills a boarding-pass information screen with four fixed texts fetched from MessageHandler by
 * message key, two of them parsed as HTML, and gives the icon a content description. The
 * constructor takes an eight-slot view array, passes the header (wrapped as a StatusBarBinding
 * when present) and the scroll view to the superclass, keeps the six other views, then calls
 * invalidateAll. invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock and, when bit 0x2 is set, re-reads the messages
 * and writes them to the views. The CtaModel variable is stored, but no binding here reads it.
 */
package com.ixtafen.cxmobile.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import model.CtaModel;

/**
 * Concrete subclass of ActivityBoardingPassInfoPageBinding: its constructor supplies the
 * superclass with a status bar binding and a scroll view, and it keeps the remaining views in
 * private fields.
 */
public class ActivityBoardingpassPassengerSelectionInfoPageBinding extends ActivityBoardingPassInfoPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views have ids but no binding expressions, so they are found by id: header
        // goes to slot 6 and scrollview to slot 7. Slots 0 to 5 hold the views stored below, which
        // is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView tvTitle;
    @NonNull
    private final CustomTextView tvReceivingMessage;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    private final CustomTextView tvUsingTitle;
    @NonNull
    private final CustomTextView tvUsingMessage;

    public ActivityBoardingpassPassengerSelectionInfoPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 0 because no observable is ever registered. Slot 6 is null when
        // the layout has no header, and then null is passed in place of a StatusBarBinding.
        super(bindingComponent, root, 0
              , bindings[6] != null ? StatusBarBinding.bind((View) bindings[6]) : null
              , (ScrollView) bindings[7]
              );
        // Each stored view has its tag reset to null. The casts require a LinearLayout at slot 0,
        // CustomTextViews at slots 1, 2, 4 and 5, and an ImageView at slot 3. Any other layout
        // throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (CustomTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvReceivingMessage = (CustomTextView) bindings[2];
        this.tvReceivingMessage.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.tvUsingTitle = (CustomTextView) bindings[4];
        this.tvUsingTitle.setTag(null);
        this.tvUsingMessage = (CustomTextView) bindings[5];
        this.tvUsingMessage.setTag(null);
        // Sets the root view's tag to this binding. invalidateAll then marks bit 0x2, so the first
        // executeBindings pass writes every text.
        setRootTag(root);
        invalidateAll();
    }

    public ActivityBoardingpassPassengerSelectionInfoPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array from the tagged views and the
        // two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x2 is the only bit
                // executeBindings tests. When called from the constructor, this also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending. executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled; the value is cast to CtaModel, and any other type throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCtaModel(@Nullable CtaModel CtaModel) {
        // This only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mCtaModel.
        this.mCtaModel = CtaModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside one lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSDETAIL = null;
        String handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASSMsgAndroid = null;
        String handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASS = null;
        String handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSTitle = null;

        // The strings are fetched only on a full invalidation. When dirtyFlags is 0, all four stay
        // null and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {



                // read handler.getMessage("olci.frmOlciMobileBoardingPassDetail.receivingYourBoardingPass")
                handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASS = MessageHandler.getMessage("olci.frmOlciMobileBoardingPassDetail.receivingYourBoardingPass");
                // read handler.getMessage("olci.frmOlciMobileBoardingPassDetail.receivingYourBoardingPassMsgAndroid")
                handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASSMsgAndroid = MessageHandler.getMessage("olci.frmOlciMobileBoardingPassDetail.receivingYourBoardingPassMsgAndroid");
                // read handler.getMessage("olci.frmOlciMobileBoardingPassDetail.usingYourBoardingPass")
                handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSTitle = MessageHandler.getMessage("olci.frmOlciMobileBoardingPassDetail.usingYourBoardingPass");
                // read handler.getMessage("olci.frmOlciMobileBoardingPassDetail.usingYourBoardingPassDetail")
                handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSDETAIL = MessageHandler.getMessage("olci.frmOlciMobileBoardingPassDetail.usingYourBoardingPassDetail");
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASS);
            // The two message texts go through Html.fromHtml so their markup shows as styled text.
            // The two titles are set as plain strings.
            TextViewBindingAdapter.setText(this.tvReceivingMessage, Html.fromHtml(handlerAndFrmOlciMobileBoardingPassDetailRECEIVINGYOURBOARDINGPASSMsgAndroid));
            TextViewBindingAdapter.setText(this.tvUsingTitle, handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSTitle);
            TextViewBindingAdapter.setText(this.tvUsingMessage, Html.fromHtml(handlerAndFrmOlciMobileBoardingPassDetailUSINGYOURBOARDINGPASSDETAIL));
            // setContentDescription is called only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {

                this.ivIcon.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
