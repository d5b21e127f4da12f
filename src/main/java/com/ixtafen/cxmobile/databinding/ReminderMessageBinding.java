/*
 * Declares the abstract binding type for a layout that shows one reminder message. It holds the
 * value in a bindable String field for subclasses and requires them to implement the abstract
 * setter. The constructor only forwards the component, the root view and the observable count to
 * ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mReminderMessage;

    // ------------------------------------------------------------------------------------------------
    // Constructor
    public ReminderMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    // ------------------------------------------------------------------------------------------------
    // Public Method
    public abstract void setReminderMessage(String reminderMessage);
}
