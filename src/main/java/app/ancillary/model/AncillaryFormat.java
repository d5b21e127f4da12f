package app.ancillary.model;

import com.jallenex.mobile.olss.dataModel.TransactionTrackingData;
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.ANCCartResponseModel;
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.AncillaryOrderCreateResponse;
import com.jallenex.mobile.payment.service.dataModel.PaymentValidation;
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData;
import com.jallenex.mobile.utils.TrackingConstants;

import java.util.List;
import java.util.Locale;

import ancillary.AncillaryTransferBuilder;
import ancillary.BaggageTransactionModel;

/**
 * Formatting of ancillary (MMB extras) values for tracking: cabin codes, passenger counts, and the
 * products / transaction payloads built from the ancillary cart.
 */
public final class AncillaryFormat {

    private AncillaryFormat() {
    }

    /**
     * Normalizes a cabin code (trimmed, upper-cased) so it matches the keys of the cabin name
     * tables; null stays null.
     */
    public static String format(String cabin) {
        if (cabin == null) {
            return null;
        }
        return cabin.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Counts by type, their total, and the combination label: one letter per passenger (A, C, I)
     * padded with zeros to nine, e.g. two adults and one child give "AAC000000".
     */
    public static Pax2 createPax(int adult, int child, int infant) {
        Pax2 pax = new Pax2();
        pax.setAdult(adult);
        pax.setChild(child);
        pax.setInfant(infant);
        pax.setTotal(adult + child + infant);
        StringBuilder combination = new StringBuilder();
        appendRepeated(combination, "A", adult);
        appendRepeated(combination, "C", child);
        appendRepeated(combination, "I", infant);
        while (combination.length() < 9) {
            combination.append('0');
        }
        pax.setCombination(combination.toString());
        return pax;
    }

    /**
     * Turns the cart summary into the products payload, one index-aligned entry per row of the
     * builder's transfer lists. A null builder gives null.
     */
    public static ProductsTrackingData toProductsTrackingData(AncillaryTransferBuilder builder) {
        if (builder == null) {
            return null;
        }
        builder.processInfoAdditions();
        ProductsTrackingData data = new ProductsTrackingData();
        data.getProductIds().addAll(builder.getIdTransferList());
        data.getProductNames().addAll(builder.getNamesTransferList());
        data.getProductCategories().addAll(builder.getCategoriesTransferList());
        data.getProductCategoriesSlashified().addAll(builder.getCategoriesSlashifiedTransferList());
        data.getProductSeatSlashified().addAll(builder.getProductSeatSlashifiedTransferList());
        data.getProductBaggageSlashified().addAll(builder.getProductBaggageSlashifiedTransferList());
        data.getProductCurrencies().addAll(builder.getCurrenciesTransferList());
        data.getProductsPaxType().addAll(builder.getPaxTypeTransferList());
        data.getProductsFfName().addAll(builder.getFfnameTransferList());
        data.getProductDetails().addAll(builder.getDetailTransferList());
        data.getMemberTier().addAll(builder.getMemberTierTransferList());
        data.getBagAllowance().addAll(builder.getBagAllowanceTransferList());
        List<Integer> quantities = builder.getPurchaseQuantityTransferList();
        List<Float> subtotals = builder.getPurchaseSubTotalTransferList();
        for (int i = 0; i < builder.getIdTransferList().size(); i++) {
            int quantity = i < quantities.size() ? quantities.get(i) : 0;
            float subtotal = i < subtotals.size() ? subtotals.get(i) : 0f;
            data.getProductTypes().add(TrackingConstants.PRODUCT_TYPE_ANC);
            data.getProductQtys().add(String.valueOf(quantity));
            data.getProductsSubtotal().add(formatAmount(subtotal));
            data.getProductsPrices().add(formatAmount(quantity > 0 ? subtotal / quantity : subtotal));
        }
        return data;
    }

    /**
     * The transaction payload of a paid ancillary order: order references, cart currency and
     * total, the fee of the payment validation, and how it was paid.
     */
    public static TransactionTrackingData toTransactionTrackingData(BaggageTransactionModel model) {
        TransactionTrackingData data = new TransactionTrackingData();
        AncillaryOrderCreateResponse order = model.getOrder();
        ANCCartResponseModel cart = model.getCartInfo();
        PaymentValidation validation = model.getValidationResult();
        data.setTransactionId(order.getOmsOrderId());
        data.setPaymentRef(order.getSalesReference());
        data.setPaymentGateway(model.getPaymentMethodName());
        data.setPaymentMethod(model.getPaymentMethodType() != null ? model.getPaymentMethodType().name() : "");
        data.setPaymentMethodNew(model.isPayWithNewCreditCard());
        data.setPaymentMethodSaved(model.isPayWithStoredCard());
        String currency = cart.getCurrency() != null ? cart.getCurrency() : "";
        String total = validation.getFinalAmount() != null ? validation.getFinalAmount() : cart.getTotalPrice();
        data.setCurrency(currency);
        data.setSubtotal(cart.getTotalPrice());
        data.setSurcharge(validation.getFeeAmount());
        data.setTotal(total);
        data.setTotalWithCurrency(currency + " " + (total != null ? total : ""));
        return data;
    }

    private static void appendRepeated(StringBuilder builder, String letter, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(letter);
        }
    }

    private static String formatAmount(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
