/*
 * Base item view model that holds one shared StoredTDCommonInfo, set after construction, plus an
 * observable fill-in flag that starts false; subclasses read the shared info to build their row
 * content.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.observable.BaseExpandableObservable;
import com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder.BindingViewHolder;

import java.io.Serializable;

/**
 * SolleBex 계열 리사이클러뷰 아이템 뷰 모델의 base 가 되는 클래스.
 * BaseExpandableObservable 을 상속 받고, 공통 데이터로 StoredTDCommonInfo 를 가진다.
 */
public class StoredTDBaseViewModel extends BaseExpandableObservable implements Serializable {
    private static final long serialVersionUID = -9168169189520649394L;
    /**
     * Null until setStoredTDCommonInfo is called; subclass getters dereference it, so it must be
     * set before they run.
     */
    protected StoredTDCommonInfo storedTDCommonInfo;
    public final ObservableField<Boolean> isFillInNewSolleBexInfo = new ObservableField<>(Boolean.FALSE);

    public StoredTDCommonInfo getStoredTDCommonInfo() {
        return storedTDCommonInfo;
    }

    @Override
    public void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded) {
    }

    public void setStoredTDCommonInfo(StoredTDCommonInfo storedTDCommonInfo) {
        this.storedTDCommonInfo = storedTDCommonInfo;
    }
}
