package app.payment.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.jallenex.mobile.adapters.FareRulesAdapter;
import com.jallenex.mobile.viewModel.FareRuleViewModel;

import java.util.ArrayList;
import java.util.List;

import app.fare.model.PaxType;
import localization.LocalizedStrings;
import payment.fare.PaymentFareRuleDataModel;

/**
 * The fare rules page: for each flight its route row, then per passenger type a header and that
 * type's rules (folded). The adapter shares this model's list.
 */
public class FareRulesViewModel extends AndroidViewModel {

    private final List<Object> items = new ArrayList<>();
    private final FareRulesAdapter adapter;

    public FareRulesViewModel(@NonNull Application application) {
        super(application);
        adapter = new FareRulesAdapter(application, items);
    }

    public FareRulesAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the shown rules; null or an empty list shows nothing. */
    public void loadFareRules(List<PaymentFareRuleDataModel> fareRules) {
        items.clear();
        if (fareRules != null) {
            for (PaymentFareRuleDataModel fareRule : fareRules) {
                FlightRouteViewModel route = new FlightRouteViewModel();
                route.origin.set(fareRule.getFlightInfo().getOrigin());
                route.destination.set(fareRule.getFlightInfo().getDestination());
                route.isRoundTrip.set(fareRule.getFlightInfo().isRoundTrip());
                items.add(route);
                PaymentFareRuleDataModel.PaxFareRules paxRules = fareRule.getFareRules();
                addSection(PaxType.Companion.getADULT(), paxRules.getAdult());
                addSection(PaxType.Companion.getYOUNG_ADULT(), paxRules.getYoungAdult());
                addSection(PaxType.Companion.getCHILDREN(), paxRules.getChild());
                addSection(PaxType.Companion.getINFANT(), paxRules.getInfant());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void addSection(PaxType paxType, List<PaymentFareRuleDataModel.FareRule> rules) {
        if (rules == null || rules.isEmpty()) {
            return;
        }
        items.add(LocalizedStrings.getLocalizedString(paxType.getTextKey()));
        for (PaymentFareRuleDataModel.FareRule rule : rules) {
            items.add(new FareRuleViewModel(rule.getTitle(), rule.getRules()));
        }
    }
}
