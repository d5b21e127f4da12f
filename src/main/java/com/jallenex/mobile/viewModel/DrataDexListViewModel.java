/*
 * Holds the list of alert row models for the alert list screen, rebuilt from the repository on
 * demand. loadAlerts copies every item of the repository's intent data, field by field, into a new
 * DrataDexItemViewModel. setLoading only asks the repository to refresh, so the list changes only
 * when loadAlerts runs again. Titles come from MessageHandler at construction.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.dataModel.common.DrataDexIntentDataItemModel;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.DrataDexRepositoryImpl;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel;

import java.util.ArrayList;
import java.util.List;

public class DrataDexListViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> noTATips = new ObservableField<>();
    private List<DrataDexItemViewModel> data;
    private HandlerProvider activityHelper;
    private MmbHubViewModel statusBarViewModel;
    private DrataDexRepositoryImpl drataDexHandler;

    public DrataDexListViewModel(HandlerProvider activityHelper, DrataDexRepositoryImpl drataDexHandler) {
        this.activityHelper = activityHelper;
        this.drataDexHandler = drataDexHandler;
        title.set(MessageHandler.getMessage("specialUpdates.frmDrataDexDetails.genericSingleAlertPageHeader"));
        noTATips.set(MessageHandler.getMessage("general.frmHome.noDrataDex"));
        data = new ArrayList<>();
        statusBarViewModel = new MmbHubViewModel();
        // The status bar model receives the title value once here; later changes to title are not
        // passed on to it.
        statusBarViewModel.setTitle(title.get());
    }

    /**
     * Returns the live list, not a copy. loadAlerts clears and refills this same list, so holders
     * of it see the new contents.
     */
    public List<DrataDexItemViewModel> getData() {
        return data;
    }

    public void setLoading() {
        drataDexHandler.updateAllMessagesAsync(true);
    }

    public void loadAlerts(){
        // Cleared first so repeated calls replace the rows instead of appending duplicates.
        data.clear();
        for (DrataDexIntentDataItemModel alert : drataDexHandler.buildIntentData().getList()) {
            DrataDexItemViewModel drataDexItem = new DrataDexItemViewModel();
            drataDexItem.setId(alert.getId());
            drataDexItem.setNumber(alert.getNumber());
            drataDexItem.setAlertLevel(alert.getAlertLevel());
            drataDexItem.setRead(alert.isRead());
            drataDexItem.setUrl(alert.getUrl());
            drataDexItem.setFormattedLastUpdatedTime(alert.getFormattedLastUpdatedTime());
            drataDexItem.setLastUpdatedTimestamp(alert.getLastUpdatedTimestamp());
            drataDexItem.setLocale(alert.getLocale());
            drataDexItem.setMsg(alert.getMsg());
            drataDexItem.setTimeZone(alert.getTimeZone());
            drataDexItem.setTitle(alert.getTitle());
            drataDexItem.setType(alert.getType());
            data.add(drataDexItem);
        }
    }

    public boolean isEmpty(){
        return data.size() <= 0;
    }
}
