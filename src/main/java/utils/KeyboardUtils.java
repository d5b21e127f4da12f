package utils;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the stored travel-document panel: the summary rows hang as children under the
 * panel's title row.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * The summary rows under the title row, in list order (children of other kinds are skipped).
     */
    public static List<StoredSummaryViewModel> getSummaryItems(StoredSummaryViewModel titleViewModel) {
        List<StoredSummaryViewModel> items = new ArrayList<>();
        for (Object child : titleViewModel.getChildList()) {
            if (child instanceof StoredSummaryViewModel) {
                items.add((StoredSummaryViewModel) child);
            }
        }
        return items;
    }
}
