/*
 * Holds one origin port entry for a list: a bindable full name, disabled and selected flags, and a
 * public city code. Getters give read-only access to the origin name, the disable flag and a
 * message key. The observable types it uses are Serializable, so the item can be serialized.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class OriginPortItemViewModel implements Serializable {
    public ObservableField<String> originFullName;
    public ObservableBoolean isDisable;
    public ObservableBoolean isSelected;
    public String cityCode;
    private String originName;
    private boolean isDisableOriginPort;
    private String disablePortMsgKey;

    public String getDisablePortMsgKey() {
        return disablePortMsgKey;
    }

    public String getOriginName() {
        return originName;
    }

    public boolean isDisableOriginPort() {
        return isDisableOriginPort;
    }
}
