/*
 * Binds one passenger-detail row to a PassengerDetailInfoItemModel, showing its title, hint,
 * label, icon, divider and a nationality badge. Setters and field-change callbacks only OR bits
 * into mDirtyFlags under a lock and then ask for a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose bits are set. The item's seven observable fields are
 * watched through registration slots 0-6, which onFieldChange maps back to handlers, so a change
 * to one field refreshes only the views it affects.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.dataModel.common.BookingDataModel;
import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemPassengerDetailProfileSelectorBinding extends PassengerDetailProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final View dividerView;
    /**
     * Accessed only inside synchronized (this) blocks, so a bit set while executeBindings takes
     * its snapshot is either taken by that pass or left for the next one. It starts as -1 (all
     * bits) until the constructor's invalidateAll sets it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItemPassengerDetailProfileSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array, with index 0 being the
        // root LinearLayout; both static tables are null because there are no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemPassengerDetailProfileSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views declared in the superclass come from indices 4, 3, 1 and 2, and 7 is the
        // number of observable registration slots that onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[2]
        );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.ctvItemPassengerDetailProfileSelectorValue.setTag(null);
        this.ctvItemPassengerDetailProfileTitle.setTag(null);
        this.ivNewPassengerDetail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.tvLocale.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings sets every view, including the content
        // descriptions that only the 0x100 pass writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x100, so this bit alone refreshes all views.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts; sIncludes is null, so there are no included bindings to
            // check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is handled; any other id leaves the binding untouched and returns
        // false so the caller knows it was not consumed.
        if (79 == variableId) {
            setItem((PassengerDetailInfoItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A new item, or null, marks bit 0x80, which every field mask also contains, so the next pass
     * re-reads all seven fields and moves each registration slot onto the new item. With a null
     * item every text becomes null, the icon 0 and every boolean false.
     */
    public void setItem(@Nullable PassengerDetailInfoItemModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot n maps
        // to dirty bit 1 << n (slot 4 to 0x10); unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onNationalityShowChange((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onNationalityChange((ObservableField<String>) object, fieldId);
            case 2:
                return onMaskingPassengerSelectorValueChange((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onLabelChange((ObservableField<String>) object, fieldId);
            case 4:
                return onDividerShowChange((ObservableBoolean) object, fieldId);
            case 5:
                return onNationalityBGChange((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onTitleShowChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onNationalityShowChange(ObservableField<Boolean> nationalityShowField, int fieldId) {
        // fieldId 0 is how ObservableField and ObservableBoolean report a set() of the whole
        // value; any other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNationalityChange(ObservableField<String> nationalityField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaskingPassengerSelectorValueChange(ObservableField<Boolean> isMaskingPassengerSelectorValueField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChange(ObservableField<String> labelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDividerShowChange(ObservableBoolean dividerShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNationalityBGChange(ObservableField<Drawable> nationalityBGField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleShowChange(ObservableBoolean titleShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so changes arriving during the
        // pass set fresh bits and cause a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one item even if setItem runs meanwhile.
        PassengerDetailInfoItemModel item = this.mItem;
        boolean isMaskingPassengerSelectorValue;
        String nationality;
        int selectorValueVisibleInt;
        String hint;
        String title;
        int icon;
        String label;
        Drawable nationalityBG;
        int localeVisibleInt;
        int dividerVisibleInt;
        int iconVisibleInt;
        int newPassengerVisibleInt;
        int titleVisibleInt;

        // Bits 0x1-0x40 track the observed fields of the item, 0x80 the item itself, 0x100 the initial bind
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is this field's bit 0x1 plus the item and full-rebind bits. Example: a change
            // of only isNationalityShow leaves dirtyFlags at 0x1, so this block and the 0x181
            // write run, while blocks such as 0x180 fall to defaults that no write then uses.
            long nationalityShowDirty = dirtyFlags & 0x181L;
            if (nationalityShowDirty != 0) {
                ObservableField<Boolean> nationalityShowField = item != null ? item.isNationalityShow : null;
                updateRegistration(0, nationalityShowField);
                // safeUnbox turns a missing field or a null value into false, which hides tvLocale
                // and shows ivNewPassengerDetail.
                boolean nationalityVisible = ViewDataBinding.safeUnbox(nationalityShowField != null ? nationalityShowField.get() : null);
                if (nationalityShowDirty != 0) {
                    dirtyFlags |= nationalityVisible ? 0x100400L : 0x80200L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; tvLocale and ivNewPassengerDetail get
                // opposite visibilities.
                localeVisibleInt = nationalityVisible ? 0 : 8;
                newPassengerVisibleInt = nationalityVisible ? 8 : 0;
            } else {
                localeVisibleInt = 0;
                newPassengerVisibleInt = 0;
            }

            // The item's plain getters are not observable, so title, hint, icon and the edit and
            // icon flags refresh only when the item is replaced or all bindings are invalidated.
            long itemDirty = dirtyFlags & 0x180L;
            if (itemDirty != 0) {
                boolean isEditText;
                boolean isIconShow;
                if (item != null) {
                    isEditText = item.isEditText();
                    hint = item.getHint();
                    title = item.getTitle();
                    isIconShow = item.isIconShow();
                    icon = item.getIcon();
                } else {
                    isEditText = false;
                    isIconShow = false;
                    icon = 0;
                    hint = null;
                    title = null;
                }
                if (itemDirty != 0) {
                    dirtyFlags |= isEditText ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= isIconShow ? 0x4000L : 0x2000L;
                }
                // An editable row hides the selector value view, and a row without an icon hides
                // iconView.
                selectorValueVisibleInt = isEditText ? 8 : 0;
                iconVisibleInt = isIconShow ? 0 : 8;
            } else {
                selectorValueVisibleInt = 0;
                iconVisibleInt = 0;
                icon = 0;
                hint = null;
                title = null;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> nationalityField = item != null ? item.nationality : null;
                // Re-registers slot 1 on the current item's nationality field so its later set()
                // calls arrive as onFieldChange(1, ...).
                updateRegistration(1, nationalityField);
                nationality = nationalityField != null ? nationalityField.get() : null;
            } else {
                nationality = null;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<Boolean> maskingField = item != null ? item.isMaskingPassengerSelectorValue : null;
                updateRegistration(2, maskingField);
                isMaskingPassengerSelectorValue = ViewDataBinding.safeUnbox(maskingField != null ? maskingField.get() : null);
            } else {
                isMaskingPassengerSelectorValue = false;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> labelField = item != null ? item.label : null;
                updateRegistration(3, labelField);
                label = labelField != null ? labelField.get() : null;
            } else {
                label = null;
            }

            long dividerDirty = dirtyFlags & 0x190L;
            if (dividerDirty != 0) {
                ObservableBoolean dividerShowFlag = item != null ? item.isDividerShow : null;
                updateRegistration(4, dividerShowFlag);
                // ObservableBoolean is read directly; a missing flag counts as false and hides the
                // divider.
                boolean isDividerShow = dividerShowFlag != null ? dividerShowFlag.get() : false;
                if (dividerDirty != 0) {
                    dirtyFlags |= isDividerShow ? 0x1000L : 0x800L;
                }
                dividerVisibleInt = isDividerShow ? 0 : 8;
            } else {
                dividerVisibleInt = 0;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Drawable> nationalityBGField = item != null ? item.nationalityBG : null;
                updateRegistration(5, nationalityBGField);
                nationalityBG = nationalityBGField != null ? nationalityBGField.get() : null;
            } else {
                nationalityBG = null;
            }

            long titleShowDirty = dirtyFlags & 0x1c0L;
            if (titleShowDirty != 0) {
                ObservableBoolean titleShowFlag = item != null ? item.isTitleShow : null;
                updateRegistration(6, titleShowFlag);
                boolean isTitleShow = titleShowFlag != null ? titleShowFlag.get() : false;
                if (titleShowDirty != 0) {
                    dirtyFlags |= isTitleShow ? 0x10000L : 0x8000L;
                }
                titleVisibleInt = isTitleShow ? 0 : 8;
            } else {
                titleVisibleInt = 0;
            }
        } else {
            // Each write below uses the same mask as the block that computed its value, so these
            // defaults never reach a view.
            hint = null;
            title = null;
            label = null;
            nationalityBG = null;
            nationality = null;
            icon = 0;
            selectorValueVisibleInt = 0;
            iconVisibleInt = 0;
            titleVisibleInt = 0;
            isMaskingPassengerSelectorValue = false;
            localeVisibleInt = 0;
            newPassengerVisibleInt = 0;
            dividerVisibleInt = 0;
        }

        // Hint, selector visibility, title, icon and icon visibility depend only on the item, so
        // they share the 0x180 mask.
        if ((dirtyFlags & 0x180L) != 0) {
            this.ctvItemPassengerDetailProfileSelectorValue.setHint(hint);
            this.ctvItemPassengerDetailProfileSelectorValue.setVisibility(selectorValueVisibleInt);
            TextViewBindingAdapter.setText(this.ctvItemPassengerDetailProfileTitle, title);
            BookingDataModel.setImageResource(iconView, icon);
            iconView.setVisibility(iconVisibleInt);
        }
        if ((0x188L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvItemPassengerDetailProfileSelectorValue, label);
        }
        if ((0x184L & dirtyFlags) != 0) {
            ViewBinder.maskControl(this.ctvItemPassengerDetailProfileSelectorValue, isMaskingPassengerSelectorValue);
        }
        if ((0x1c0L & dirtyFlags) != 0) {
            this.ctvItemPassengerDetailProfileTitle.setVisibility(titleVisibleInt);
        }
        // Bit 0x100 is set only by invalidateAll, so these content descriptions are written once
        // per full rebind and not on item or field changes.
        if ((0x100L & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivNewPassengerDetail.setContentDescription("TODO");
            this.iconView.setContentDescription("TODO");
        }
        if ((0x181L & dirtyFlags) != 0) {
            this.ivNewPassengerDetail.setVisibility(newPassengerVisibleInt);
            this.tvLocale.setVisibility(localeVisibleInt);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.dividerView.setVisibility(dividerVisibleInt);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            // A missing item or field gives a null drawable here.
            ViewBindingAdapter.setBackground(this.tvLocale, nationalityBG);
        }
        if ((0x182L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvLocale, nationality);
        }
    }

}
