/*
 * Builds and drives one flat list of item view models behind a payment-method RecyclerView. The
 * list holds a header, surcharge labels, miles-cash and cobrand banners, option rows, stored cards
 * with their reminders, a new-card form, terms rows and a terms checkbox. applyPaymentData fills
 * the list once from PaymentInfo, and the class then tracks rows by integer index fields, where -1
 * means absent; updatePositions recomputes the card range, terms range and checkbox index after
 * the list changes. Item view models call back through the listener interfaces it implements, and
 * it forwards option, amount, miles-cash and save-card changes to a PaymentMethodListener.
 * lifecycleOwner and the adapter must be set before applyPaymentData, which also reads the order
 * details and cancellation message, and submitPayment validates the form before starting the
 * chosen flow through PaymentManager.
 */
package com.jallenex.mobile.payment.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.payment.adapter.PaymentOptionRecyclerAdapter
import com.jallenex.mobile.payment.helper.CreditCardFormatter
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.ApmOptionInputDetails
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.PaymentInfo
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentStoredCard
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.TermsAndConditions
import com.jallenex.mobile.payment.service.helper.FeeCalculator
import com.jallenex.mobile.payment.service.helper.PaymentError
import com.jallenex.mobile.payment.service.helper.PaymentOptionType
import com.jallenex.mobile.payment.widget.CXPaymentDialog
import com.jallenex.mobile.uicomponent.R
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template
import app.payment.card.TellaTroItem
import listener.CreditCardItemClickListener
import listener.ItemSelectionListener
import localization.LocalizedStrings
import app.payment.ui.MilesCashBannerHelper

/**
 * Acts as the listener for its own option rows, card rows, terms rows and new-card form, so taps
 * on those items arrive in the overrides below and change the shared index fields.
 */
class PaymentMethodViewModel(application: Application) :
    AndroidViewModel(application),
    PaymentOptionItemViewModel.PaymentChangeListener,
    CreditCardItemClickListener, ItemSelectionListener,
    NewCardViewModel.NewCardEventListener {

    /**
     * Callbacks to the screen hosting this list; the listener is nullable and each notification is
     * made with a safe call, so nothing is sent while it is unset.
     */
    interface PaymentMethodListener {
        /**
         * Has an empty default body, so implementers may leave it out; it receives the total after
         * FeeCalculator's surcharge, the order currency and the banner's discounted miles.
         */
        fun onTotalAmountChanged(displayAmount: Double, currency: String, discountedMiles: Int) {}
        fun onSaveNewCardChanged(isSavedNewCard: Boolean)
        /**
         * Receives the stored card's cardSummary text, sent just before
         * PaymentManager.removeStoredCard is asked to remove that card.
         */
        fun onStoredCardDeleteRequested(cardNum: String)

        fun onOptionTypeChanged(optionType: PaymentOptionType)
        fun onOptionDetailsSelected(optionDetails: PaymentOptionDetails?)
        /**
         * Sent from the miles-cash banner callback with the cash still due, the discounted miles
         * read before the new miles were applied, the requested miles and the rate.
         */
        fun onMilesCashChanged(amount: Double, discountedMiles: Int, originalMiles: Int, milesRate: Double)
    }

    private val mApplication = application

    /**
     * Must be assigned through setPaymentMethodAdapter before any method that notifies it runs,
     * since reading an unset lateinit property throws.
     */
    private lateinit var paymentMethodAdapter: PaymentOptionRecyclerAdapter

    private var methodLayerViewModelListener: PaymentMethodListener? = null

    fun getMethodLayerViewModelListener(): PaymentMethodListener? {
        return methodLayerViewModelListener
    }

    /**
     * Backing list for the adapter; the position fields below are indexes into it, so inserting or
     * removing rows shifts what they point at.
     */
    private val itemViewModelList = mutableListOf<TellaTroItem>()

    /**
     * Index of the chosen option row, whose isItemAvailable flag marks it as chosen; -1 until an
     * option is tapped.
     */
    private var selectedOptionPosition = -1

    private var creditCardOptionPosition = -1

    /**
     * First index of the card block as computed by computeCreditCardRange: the first stored card,
     * or the new-card form when no stored card exists.
     */
    private var creditCardStartPosition = -1

    /**
     * Count of rows from creditCardStartPosition through the new-card form, reminders in between
     * included; 1 means the form is the only card row.
     */
    private var creditCardRange = -1

    /**
     * Index of the selected stored card or new-card form; -1 when no card is selected.
     */
    private var selectedCardPosition = -1

    /**
     * Set by computeCreditCardRange to the last NewCardViewModel index, or -1 when there is none.
     */
    private var newCardFormPosition = -1

    /**
     * Row picked for deletion in the dialog; removeDeletedCard consumes it and resets it to -1.
     */
    private var positionOfDeletedCard = -1

    /**
     * Index of the row just above the card whose input details were last built; showSupportError
     * fills and shows this row.
     */
    private var positionOfIssueCardReminder = -1

    /**
     * Hidden no-option reminder recorded by addNoOptionReminder; checkOptionSelected toggles it.
     */
    private var positionOfNonSelectOptionReminder = -1

    /**
     * Hidden no-card reminder added above the stored cards; checkCreditCardSelection toggles it.
     */
    private var positionOfNonSelectCreditCardReminder = -1

    /**
     * Recorded when addDivider appends a divider; setDividerVisible changes its top gap.
     */
    private var positionOfDividerAfterOption = -1

    /**
     * Localized terms built by loadTermsAndConditions or loadAncillaryTerms; refreshTermsItems
     * includes them only when PaymentManager reports them required.
     */
    private val genericTerms = mutableListOf<TermsAndConditions>()

    /**
     * Terms supplied by PaymentManager, placed after the generic ones.
     */
    private var extraTerms = listOf<TermsAndConditions>()

    /**
     * First terms row, paired with termsItemRange; computeTermsRange yields (-1, 0) when there are
     * no terms rows.
     */
    private var positionOfTermsItemStart = -1

    private var termsItemRange = 0

    /**
     * Terms row that was expanded last, kept so a later selection can collapse it.
     */
    private var positionOfSelectedTermsItem = -1

    private var positionOfTermsCheckbox = -1

    /**
     * Row to scroll to after validation; when several checks fail, the last failing one sets it.
     */
    private var positionOfFirstLocalErrorItem = -1

    /**
     * Chosen option type, where NONE fails validation; set by onOptionClicked, or to CREDIT_CARD
     * by updateNewCardVisibility when cards are the sole choice.
     */
    private var currentOptionType = PaymentOptionType.NONE

    /**
     * Chooses which of the two localized terms key sets applyPaymentData loads.
     */
    private var isUseInNdcPayment = true

    /**
     * Content for the cancellation terms entry; while empty that entry is skipped, so it must be
     * set before applyPaymentData.
     */
    private var cancellationMessage = ""

    /**
     * Card options that passed the promotion filter; stored cards resolve their full option
     * details from this list by code.
     */
    private val supportedCreditCardCodeList = mutableListOf<PaymentOptionDetails>()

    /**
     * Compose state created on the first updateOrderDetails; submitPayment calls that before
     * launching, so the flows read an initialized value.
     */
    private lateinit var mOrderDetails: MutableState<OrderDetail>

    /**
     * Index of the market surcharge label added by applySurchargeDescription.
     */
    private var positionOfSurcharge = -1

    /**
     * Order passed to setOrderDetails; applyPaymentData reads its market and amount, and
     * updateTotalAmount writes payWithFee and finalAmount into it.
     */
    private var orderDetails: OrderDetail? = null

    /**
     * First non-null amount given to setOrderDetails; later calls leave it unchanged, so
     * updateTotalAmount adds fees to this base rather than to a later amount.
     */
    private var initialOrderAmount: Double? = null

    /**
     * True when any card option has an enabled fee; set once in applyPaymentData.
     */
    private var isSurchargeEnabled = false

    /**
     * Index of the hidden stored-card surcharge label, shown by getSelectedPaymentOption when
     * stored cards exist and a surcharge applies.
     */
    private var positionOfStoredCardsSurcharge = -1

    /**
     * Kept from PaymentInfo so removeDeletedCard can restore the save option after a card is
     * removed.
     */
    private var isStoreCardFeatureSupported = false

    /**
     * Created by addMilesCashBanner; its cash and discounted miles feed updateTotalAmount and
     * updateOrderDetails, which use 0 or the base amount while it is null.
     */
    private var milesCashBannerViewModel: MilesCashBannerViewModel? = null
    /**
     * Makes applyPaymentData run once; later calls return at once, even with different data.
     */
    private var isDataApplied = false
    /**
     * Handed to the row view models created here, so it must be set before applyPaymentData.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    companion object{
        const val TAG_NOT_PASS_VALIDATION = false
        /**
         * Stored card count at which saving is switched off and the limit message shown;
         * configureNewCardItem and updateSaveCardOption test for equality with it.
         */
        const val MAX_SAVE_CARD_LIMIT = 5

    }

    /**
     * Keeps at most one terms row expanded by collapsing the earlier row when a different one is
     * chosen; choosing the same position again only records it.
     */
    override fun onTermsItemSelected(position: Int) {
        if (positionOfSelectedTermsItem != -1 && positionOfSelectedTermsItem != position) {
            val model = itemViewModelList.getOrNull(positionOfSelectedTermsItem)
            if (model is TermsItemViewModel) {
                model.isExpand.value = false
            }
        }
        positionOfSelectedTermsItem = position
    }

    /**
     * Returns the live list through a read-only type, so callers see later changes to it.
     */
    fun getItemViewModelList(): List<TellaTroItem>{
        return itemViewModelList
    }

    /**
     * Handles three cases: with nothing selected, the tapped card becomes selected; tapping the
     * selected card toggles it and clears selectedCardPosition when it turns off; tapping another
     * card moves the selection. Example: card 10 selected and card 12 tapped gives 10 off, 12 on
     * and selectedCardPosition 12. The chosen card's option details are then resolved, kept as
     * lastSelectedOptionDetails and sent on, so the total includes that card's fee.
     */
    @SuppressLint("KotlinListGet")
    override fun onCardSelected(position: Int) {
        if (selectedCardPosition == -1) {
            selectedCardPosition = position
            // First selection: sets the tapped card's availability flag, which is how a card
            // shows as selected.
            itemViewModelList[position].isItemAvailable.value = true
            // Redraws only the tapped row, because no other card was selected before.
            getPaymentMethodAdapter().notifyItemChanged(position)
        }else {
            if (selectedCardPosition == position) {

                // A tap on the selected card hides any support error shown above a card.
                hideIssueCardReminder()

                // Reads the state before flipping it, so the -1 reset below follows the old value:
                // a card that was on ends unselected.
                val isSelected = itemViewModelList[selectedCardPosition].isItemAvailable.value == true

                itemViewModelList[selectedCardPosition].isItemAvailable.value = !isSelected

                getPaymentMethodAdapter().notifyItemChanged(selectedCardPosition)
                if (isSelected) {
                    selectedCardPosition = -1
                }
            } else {
                hideIssueCardReminder()

                itemViewModelList[position].isItemAvailable.value = true

                // The previous card is turned off and both rows are redrawn so only one card shows
                // as selected.
                itemViewModelList[selectedCardPosition].isItemAvailable.value = false
                getPaymentMethodAdapter().notifyItemChanged(selectedCardPosition)
                getPaymentMethodAdapter().notifyItemChanged(position)


                selectedCardPosition = position
                // Also redraws the option row at selectedOptionPosition.
                getPaymentMethodAdapter().notifyItemChanged(selectedOptionPosition)
            }
        }
        val optionDetails = if(selectedCardPosition != -1){
            // Called for its side effect of updating the no-card reminder now that a card is
            // chosen; the returned flag is not used.
            checkCreditCardSelection()
            val cardCls = itemViewModelList.getOrNull(selectedCardPosition)
            if(cardCls is StoredCardItemViewModel){
                // Stored cards carry only a code; the full details, fee included, come from the
                // supported list and are null when the code is not there.
                val paymentCode = (itemViewModelList.getOrNull(selectedCardPosition) as? StoredCardItemViewModel)
                    ?.storedCard?.value?.paymentOptionCode ?: ""
                findPaymentOptionByCode(paymentCode)
            }else{
                (itemViewModelList.getOrNull(selectedCardPosition) as? NewCardViewModel)?.currentPaymentOptionDetails?.value
            }
        }else{
            null
        }
        // Kept so a later miles-cash change recomputes the total with the same fee.
        lastSelectedOptionDetails = optionDetails
        methodLayerViewModelListener?.onOptionDetailsSelected(optionDetails)
        updateTotalAmount(optionDetails)
    }

    private var lastSelectedOptionDetails: PaymentOptionDetails? = null

    fun getOrderDetails(): OrderDetail? {
        return orderDetails
    }

    fun getPaymentMethodAdapter(): PaymentOptionRecyclerAdapter {
        return paymentMethodAdapter
    }

    fun setPaymentMethodAdapter(paymentMethodAdapter: PaymentOptionRecyclerAdapter) {
        this.paymentMethodAdapter = paymentMethodAdapter
    }

    /**
     * Builds input for the selected stored card, or for the new-card form when nothing or the form
     * is selected. Both branches cast without a type check, so the row at the index used must be
     * of that type. The row just above the card used is recorded as the issue reminder;
     * addStoredCards puts a CARD_ISSUE reminder there for available, unexpired cards and
     * populateSupportedCards puts one right above the form.
     */
    @SuppressLint("KotlinListGet")
    fun getAdyenInputDetails(promotionPaymentRules: PromotionPaymentRules?): AdyenInputDetails {

        if (selectedCardPosition != -1 && selectedCardPosition != newCardFormPosition) {

            val paymentInputDetails =
                (itemViewModelList[selectedCardPosition] as StoredCardItemViewModel).getAdyenInputDetails()

            positionOfIssueCardReminder = selectedCardPosition - 1

            return paymentInputDetails
        } else {

            // Promotion rules are passed on so the form can build its details under them.
            val paymentInputDetails =
                (itemViewModelList[newCardFormPosition] as NewCardViewModel)
                    .buildAdyenInputDetails(promotionPaymentRules)


            positionOfIssueCardReminder = newCardFormPosition - 1

            return paymentInputDetails
        }
    }

    /**
     * Linear search by code; the first match wins, and null means the code is not in the supported
     * list.
     */
    private fun findPaymentOptionByCode(optionCode: String): PaymentOptionDetails? {
        return supportedCreditCardCodeList.firstOrNull {
            it.paymentOptionCode == optionCode
        }
    }

    /**
     * Only stored card rows open the dialog. Its detail text uses the yes label and its button the
     * cancel label. The negative callback records the row, tells the listener and asks
     * PaymentManager to remove the card, while the positive callback only clears
     * positionOfDeletedCard and closes the dialog. The row stays in the list until
     * removeDeletedCard runs.
     */
    @SuppressLint("KotlinListGet")
    override fun onDeleteCardClicked(view: View, position: Int) {

        val cardItemViewModel = itemViewModelList[position]

        if (cardItemViewModel is StoredCardItemViewModel) {

            val deleteCardDialog = CXPaymentDialog(view.context)

            val storedCard = cardItemViewModel.storedCard.value

            // The {{cardEndingDigits}} tag is replaced with plain string substitution, not through
            // the Mustache template used in buildErrorMessage.
            val deleteCardMessage = LocalizedStrings.getLocalizedString("payment.frmPaymentHub.confirmDeletePopupDetails").replace("{{cardEndingDigits}}","${storedCard?.cardSummary}")

            deleteCardDialog.setTitle(LocalizedStrings.getLocalizedString("payment.frmPaymentHub.confirmDeletePopupTitle"),)
                .setMessage(deleteCardMessage)
                .setDetail(LocalizedStrings.getLocalizedString("payment.frmPaymentDeleteStoredCard.yes"))
                .setButtonLabel(LocalizedStrings.getLocalizedString("payment.frmPaymentDeleteStoredCard.cancel"))
                .setStoredCard(storedCard)
                .setListener(object : PaymentDialogViewModel.DialogListener{
                    override fun onPositive(view: View?) {
                        positionOfDeletedCard = -1

                        deleteCardDialog.dismiss()
                    }

                    override fun onNegative(view: View?) {
                        positionOfDeletedCard = position

                        methodLayerViewModelListener?.onStoredCardDeleteRequested("${storedCard?.cardSummary}")
                        PaymentManager.removeStoredCard(
                            mApplication, "${storedCard?.cardSummary}",
                            cardItemViewModel.storedCard.value
                        )

                        deleteCardDialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * Appends the card block. With card options it may add the GPY row, then a credit-card option
     * row, divider and APM reminder when other options exist, followed by the hidden stored-card
     * surcharge label, any stored cards and reminders, a CARD_ISSUE reminder and finally the
     * new-card form. Without card options, a divider, reminder and the form are added only when
     * other options exist. The expression body yields Unit in both branches.
     */
    private fun addCreditCardItems(
        crdOptions: List<PaymentOptionDetails>,
        isMultiplePaymentOptions: Boolean,
        paymentInfo:PaymentInfo,
        addCreditItemViewModel:NewCardViewModel
    ) = if (crdOptions.isNotEmpty()) {

        var hasMultipleOptions = isMultiplePaymentOptions

        val googlePayOption = crdOptions.firstOrNull {
            it.paymentOptionCode == "GPY"
        }
        // Google Pay is listed among the payment options when it can be launched
        if(googlePayOption != null && PaymentManager.isReady()) {
            // GPY may be the first non-card option, so the no-option reminder is added here when
            // the APM step added none; the local flag then places the cards behind their own
            // option row.
            if (!hasMultipleOptions) {
                addNoOptionReminder(itemViewModelList)
                hasMultipleOptions = true
            }
            addApmOptions(mutableListOf(googlePayOption), itemViewModelList)
        }

        if (hasMultipleOptions) {
            addApmSection(paymentInfo)
        }

        val surchargeDescription = LocalizedStrings.getLocalizedString("paymentpage.storedcard.surchargeDescription")

        // Added hidden; getSelectedPaymentOption shows it once stored cards and a surcharge are
        // both present.
        addStoredCardSurcharge(surchargeDescription,itemViewModelList)

        configureNewCardItem(
            addCreditItemViewModel,
            paymentInfo,
            hasMultipleOptions
        )

        // Runs after the stored cards are added, so the CARD_ISSUE reminder it appends sits
        // directly above the form added next.
        populateSupportedCards(crdOptions, addCreditItemViewModel)

        // Appended last in the card block, which computeCreditCardRange takes as the end of the
        // range.
        itemViewModelList.add(addCreditItemViewModel)
    } else {
        if (isMultiplePaymentOptions) {
            addDivider(itemViewModelList)

            addReminderItem(
                ReminderItemViewModel.ReminderType.TYPE_REMINDER,
                "",
                "",
                false,
                ReminderItemViewModel.ReminderPurpose.APM,
                itemViewModelList
            )
            itemViewModelList.add(addCreditItemViewModel)
        }
        Unit
    }

    /**
     * With no promotion methods the card option is accepted as is; otherwise it is added once when
     * its code appears among the promotion methods. It appends without clearing the list or
     * checking for duplicates.
     */
    fun filterSupportedCard(promotionPaymentRules: PromotionPaymentRules?,crd: PaymentOptionDetails) {
        if (promotionPaymentRules?.paymentMethods.isNullOrEmpty()) {
            supportedCreditCardCodeList.add(crd)
        } else {
            // The non-null assertions hold here because the branch above handles null and empty
            // method lists.
            for (method in promotionPaymentRules!!.paymentMethods!!) {
                if (method.paymentOptionCode == crd.paymentOptionCode) {
                    supportedCreditCardCodeList.add(crd)
                    break
                }
            }
        }
    }

    /**
     * Called when the credit-card option is chosen. It first re-shows card rows and the divider,
     * preselects the form when no stored cards exist, and shows the stored-card surcharge label
     * only if the form has stored cards and a surcharge is enabled. It then returns the form's
     * current details when the form is the sole card row, else the selected card's details, or
     * null when no card is selected.
     */
    fun getSelectedPaymentOption() : PaymentOptionDetails? {

        setCreditCardItemsEnabled(true)

        selectNewCardIfNoneSelected()

        // Label visibility is recomputed on each call, so switching between options keeps it in
        // step with the form's stored-card flag.
        if (positionOfStoredCardsSurcharge != -1) {
            (itemViewModelList.getOrNull(positionOfStoredCardsSurcharge) as? PaymentLabelItemViewModel)?.isItemVisible?.value =(itemViewModelList.getOrNull(newCardFormPosition) as? NewCardViewModel)?.hasStoredCard?.value == true && isSurchargeEnabled
            getPaymentMethodAdapter().notifyItemChanged(positionOfStoredCardsSurcharge)
        }

        // return best option selection

        if (creditCardRange == 1) { // only the new card form is listed
            // Range 1 with no form also occurs when no card rows exist; computeCreditCardRange
            // then gives (-1, 1) and this returns null.
            if (newCardFormPosition != -1) {
                return (itemViewModelList.getOrNull(newCardFormPosition) as? NewCardViewModel)?.currentPaymentOptionDetails?.value
            }
        } else {
            if (selectedCardPosition != -1) {
                val cardCls = itemViewModelList.getOrNull(selectedCardPosition)
                if (cardCls is StoredCardItemViewModel) {
                    val paymentCode = (itemViewModelList.getOrNull(selectedCardPosition) as? StoredCardItemViewModel)
                        ?.storedCard?.value?.paymentOptionCode ?: ""
                    // Returns null when the stored card's code was filtered out of the supported
                    // list.
                    return findPaymentOptionByCode(paymentCode)
                } else if (cardCls is NewCardViewModel) {
                    return (itemViewModelList.getOrNull(selectedCardPosition) as? NewCardViewModel)?.currentPaymentOptionDetails?.value
                }
            }
        }
        return null
    }

    /**
     * Reports the failure under the option type chosen at the time of the call.
     */
    fun reportFailure(failType: PaymentError) {
        PaymentManager.notifyFailure(currentOptionType, failType)
    }

    /**
     * Does the same bookkeeping as the end of onCardSelected for changes raised by option rows and
     * the new-card form.
     */
    override fun onPaymentOptionSelected(optionDetails: PaymentOptionDetails?) {
        lastSelectedOptionDetails = optionDetails
        methodLayerViewModelListener?.onOptionDetailsSelected(optionDetails)
        updateTotalAmount(optionDetails)
    }

    /**
     * Retitles the new-card form when a surcharge applies and appends the market surcharge label
     * in every case; addSurchargeItem shows it only when isSurchargeEnabled. The key ends with the
     * order's market, or with a bare dot when no order or market is set, so orderDetails must be
     * set first.
     */
    private fun applySurchargeDescription(newCardItemViewModel: NewCardViewModel){
        val orderDetail = orderDetails
        val market = orderDetail?.market ?: ""
        if (isSurchargeEnabled) {
            newCardItemViewModel.cardTitle.value =LocalizedStrings.getLocalizedString("paymentpage.useNewCardSection.surchargeDescription")
        }
        addSurchargeItem(LocalizedStrings.getLocalizedString("paymentpage.paymentOption.surcharge.MarketDescription.$market"), itemViewModelList)
    }

    /**
     * For signed-in members, adds a retrieval-failure warning that starts visible only when cards
     * are the sole choice; with stored cards it adds the hidden no-card reminder and the cards,
     * and without them it preselects the form when it is the sole choice. Guests get the same
     * preselection and no save option.
     */
    private fun configureNewCardItem(newCardItemViewModel: NewCardViewModel,
                                     paymentInfo:PaymentInfo,
                                     isMultiplePaymentOptions:Boolean){
        val isMemberLogin = newCardItemViewModel.isMemberLoggedIn.value
        if(isMemberLogin == true) {

            if (!paymentInfo.isRetrieveStoredCardSuccess) {

                addReminderItem(
                    ReminderItemViewModel.ReminderType.TYPE_WARNING,
                    "",
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.listCardAlertDetail"),
                    !isMultiplePaymentOptions,
                    ReminderItemViewModel.ReminderPurpose.Retrieve_Stored_Cards_Fail,
                    itemViewModelList
                )
            }

            if (paymentInfo.isRetrieveStoredCardSuccess && !paymentInfo.storedCards.isNullOrEmpty()) {

                newCardItemViewModel.hasStoredCard.value = true

                addReminderItem(
                    ReminderItemViewModel.ReminderType.TYPE_ERROR,
                    "",
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.selectCardReminder"),
                    false,
                    ReminderItemViewModel.ReminderPurpose.No_Card_Selection,
                    itemViewModelList
                )

                // Recorded right after the append so checkCreditCardSelection can toggle this
                // reminder.
                positionOfNonSelectCreditCardReminder = itemViewModelList.size - 1

                addStoredCards(
                    paymentInfo.storedCards,
                    isMultiplePaymentOptions,
                    itemViewModelList,
                    newCardItemViewModel
                )

                // The limit message shows at exactly MAX_SAVE_CARD_LIMIT stored cards.
                newCardItemViewModel.isDisplaySaveCardLimitMsg.value = paymentInfo.storedCards?.size == MAX_SAVE_CARD_LIMIT
            } else {
                if (!isMultiplePaymentOptions) {
                    newCardItemViewModel.isItemAvailable.value = true
                }
            }
            updateSaveCardOption(paymentInfo, newCardItemViewModel)
        } else {
            if (!isMultiplePaymentOptions) {
                newCardItemViewModel.isItemAvailable.value = true
            }
            newCardItemViewModel.isSupportSaveCardAction.value = false
            newCardItemViewModel.isDisplaySaveCardLimitMsg.value = false
        }
    }

    /**
     * Example: feature supported, retrieval succeeded and 3 stored cards allow saving, while 5 do
     * not; a null stored card list also allows saving.
     */
    private fun updateSaveCardOption(paymentInfo:PaymentInfo,
                                     newCardItemViewModel:NewCardViewModel){
        isStoreCardFeatureSupported = paymentInfo.isSupportStoreCardFeature
        // save card is not supported if stored card retrieval failed.
        if (!paymentInfo.isSupportStoreCardFeature || !paymentInfo.isRetrieveStoredCardSuccess) {
            newCardItemViewModel.isSupportSaveCardAction.value = false
            return
        }
        val storedCardList = paymentInfo.storedCards

        // Customers are allowed to have up to 5 cards only
        if (storedCardList?.size == MAX_SAVE_CARD_LIMIT) {
            newCardItemViewModel.isSupportSaveCardAction.value = false
        } else {
            newCardItemViewModel.isSupportSaveCardAction.value = true
        }
    }

    /**
     * Maps each option to a type by code, then by method and provider type, falling back to WEB.
     * Rows are created only for GOOGLEPAY, APM_ADYEN and the three ALIPAY types; WEB options add
     * no row but still count. Returns whether the list was non-empty and whether any ALIPAY-type
     * row was added. Example: ALP plus an option with cppPaymentMethod APM and pspType AYN adds
     * two rows and returns (true, true).
     */
    fun addApmOptions(rawApmOptions: List<PaymentOptionDetails>, viewModelList: MutableList<TellaTroItem>): Pair<Boolean,Boolean> {
        var isMultipleOptions = false
        var addReminder = false
        if (rawApmOptions.isNotEmpty()) {

            rawApmOptions.forEach {

                val optionType = when {
                    it.paymentOptionCode == "GPY" -> PaymentOptionType.GOOGLEPAY
                    it.paymentOptionCode == "ALP" -> PaymentOptionType.ALIPAY
                    it.paymentOptionCode == "ALH" -> PaymentOptionType.ALIPAY_HK
                    it.paymentOptionCode == "ALM" -> PaymentOptionType.ALIPAY_AYDEN
                    it.cppPaymentMethod == "APM" && it.pspType == "AYN" -> PaymentOptionType.APM_ADYEN
                    else -> PaymentOptionType.WEB
                }

                when (optionType) {
                    PaymentOptionType.GOOGLEPAY, PaymentOptionType.APM_ADYEN -> {
                        val item =
                            PaymentOptionItemViewModel(mApplication,optionType,lifecycleOwner, this)
                        item.paymentOption.value = it
                        viewModelList.add(item)
                    }

                    PaymentOptionType.ALIPAY, PaymentOptionType.ALIPAY_HK, PaymentOptionType.ALIPAY_AYDEN -> {
                        addReminder = true
                        val item =
                            PaymentOptionItemViewModel(mApplication,optionType,lifecycleOwner, this)
                        item.paymentOption.value = it
                        viewModelList.add(item)
                    }
                    else -> {}
                }
                isMultipleOptions = true
            }
        }

        return Pair(isMultipleOptions,addReminder)
    }

    /**
     * Does nothing until terms rows exist. It applies per-option visibility to the terms rows,
     * then marks the first and last visible rows; hidden rows are skipped, so with rows A, B and C
     * where B is hidden, A is first and C is last.
     */
    fun updateTermsItems() {

        if (positionOfTermsItemStart != -1) {

            val termsItems = itemViewModelList.filterIsInstance<TermsItemViewModel>()
            termsItems.forEach { it.setVisibilityForOption(currentOptionType) }
            val visibleTermsItems = termsItems.filter { it.isItemVisible.value == true }
            visibleTermsItems.forEachIndexed { index, item ->
                item.isFirstItem.value = index == 0
                item.isLastItem.value = index == visibleTermsItems.size - 1
            }
            getPaymentMethodAdapter().notifyItemRangeChanged(
                positionOfTermsItemStart,
                termsItemRange
            )
        }
    }

    /**
     * With miles-cash info, the base is the banner's cash when miles are discounted and
     * PaymentManager's total miles amount otherwise; without it, the base is initialOrderAmount,
     * then the order amount, then 0. FeeCalculator's fee for the chosen option is added, and the
     * order gets payWithFee and finalAmount before the listener is told. Example: no miles-cash
     * info, base 100.0 and surcharge s give 100.0 + s. A null option passes a null fee and sets
     * payWithFee false.
     */
    fun updateTotalAmount(optionDetails: PaymentOptionDetails?) {
        val hasMilesCash = PaymentManager.memberAndMilesInfoDetail != null
        val discountedMiles = milesCashBannerViewModel?.getDiscountedMiles() ?: 0
        val currency = orderDetails?.currency ?: ""
        val fee = optionDetails?.fee
        val orderAmount = if(hasMilesCash) {
            val payCash = milesCashBannerViewModel?.getCashAmount()
            if(payCash != null && discountedMiles > 0) payCash else PaymentManager.getTotalMilesAmount()
        }else {
            initialOrderAmount ?: (orderDetails?.amount ?: 0.0)
        }
        val surcharge = FeeCalculator.calculateFee(orderAmount, fee)
        val newAmount = orderAmount + surcharge
        orderDetails?.apply {
            this.payWithFee = fee?.enabled == true
            this.finalAmount = newAmount
        }
        methodLayerViewModelListener?.onTotalAmountChanged(newAmount,currency,discountedMiles)
    }

    /**
     * Builds generic terms from localized entries, looking up each title by the entry's selected
     * value in the matching title key. The alipay entry is tied to ALIPAY through termsForMethod.
     * The cancellation entry takes cancellationMessage as its content, and return@forEach skips
     * only that entry when the message is empty.
     */
    private fun loadTermsAndConditions() {
        genericTerms.clear()
        LocalizedStrings.getEntries("payment.frmPaymentTermsOfUse.selectorTermsDetailUsdot").forEach {
            val term = TermsAndConditions(LocalizedStrings.findValueMatching("payment.frmPaymentTermsOfUse.selectorTermsTitleUsdot",it.selectedValue),it.displayLabel)
            when(it.selectedValue){
                "alipay" -> term.termsForMethod = PaymentOptionType.ALIPAY
                "cancellation-and-amendment-terms" -> {
                    if(cancellationMessage.isEmpty()){
                        return@forEach
                    }
                    term.content = cancellationMessage
                }
            }
            genericTerms.add(term)
        }
    }

    /**
     * Builds the whole list in display order: header, market surcharge label, miles-cash banner,
     * cobrand banner, then the no-option reminder and APM rows, the card block, terms rows and the
     * checkbox. isMultipleOptions comes from the APM step and decides whether the form starts
     * visible with CREDIT_CARD chosen. Positions are computed only after the list is complete, and
     * then the whole adapter is refreshed.
     */
    fun applyPaymentData(data: PaymentInfo, promotionPaymentRules: PromotionPaymentRules? = null){
        if(isDataApplied) return
        isDataApplied = true
        if(!itemViewModelList.isNullOrEmpty()){
            itemViewModelList.clear()
        }
        // new card input section
        val addNewCardItemViewModel = NewCardViewModel(mApplication, lifecycleOwner, this,
            this
        )
        // Membership is judged by whether account details can be read.
        addNewCardItemViewModel.isMemberLoggedIn.value = LrpMemberAccountDetailProvider.getData(mApplication)!= null
        addNewCardItemViewModel.promotionPaymentRules.value = promotionPaymentRules
        // Must come before applySurchargeDescription, which reads this flag.
        isSurchargeEnabled = isSurchargeEnabledFor(data)
        addPaymentMethodTitle(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.paymentMethodTitle"),itemViewModelList)

        applySurchargeDescription(addNewCardItemViewModel)

        addMilesCashBanner(itemViewModelList,this.orderDetails)

        addCobrandBanner(itemViewModelList)

        val isHoldCobrandCard = LrpMemberAccountDetailProvider.getData(mApplication)?.profile?.customerRecord?.cobrandCardHoldIef == true

        // The banner is shown only to cobrand card holders and only when the localized toggle
        // reads TRUE, ignoring case.
        updateCobrandBanner(isHoldCobrandCard)

        // Stays false when there are no APM options, so the card block is then shown without its
        // own option row.
        var isMultipleOptions = false
        data.apmPaymentOptions?.let {
            val anyApm = it.isNotEmpty()
            if (anyApm) {
                // The hidden no-option reminder goes above the APM rows; checkOptionSelected shows
                // it when no type is chosen.
                addNoOptionReminder(itemViewModelList)
            }
            val (isFirstMultipleOptions,needAddReminder) = addApmOptions(it, itemViewModelList)
            isMultipleOptions = isFirstMultipleOptions
        }
        data.crdPaymentOptions?.let {
            addCreditCardItems(
                it,
                isMultipleOptions,
                data,
                addNewCardItemViewModel
            )
        }

        updateNewCardVisibility(addNewCardItemViewModel, isMultipleOptions)

        if(isUseInNdcPayment) loadTermsAndConditions() else loadAncillaryTerms()

        // Runs after the generic terms load, since refreshTermsItems merges both lists.
        loadExtraTerms()

        // Appended after the terms rows, so those sit above it; later refreshTermsItems calls
        // insert in front of it.
        itemViewModelList.add(CheckboxItemViewModel(mApplication, lifecycleOwner = lifecycleOwner))

        // Must come before updateTermsItems, which needs positionOfTermsItemStart.
        updatePositions(itemViewModelList)
        updateTermsItems()

        getPaymentMethodAdapter().notifyDataSetChanged()
    }

    /**
     * Loads the ancillary terms keys the same way as loadTermsAndConditions, without the
     * cancellation entry handling.
     */
    private fun loadAncillaryTerms() {
        genericTerms.clear()
        LocalizedStrings.getEntries("payment.frmAncillaryPaymentTermsOfUse.selectorTermsDetail").forEach {
            val term = TermsAndConditions(LocalizedStrings.findValueMatching("payment.frmAncillaryPaymentTermsOfUse.selectorTermsTitle" , it.selectedValue), it.displayLabel)
            if (it.selectedValue == "alipay") {
                term.termsForMethod = PaymentOptionType.ALIPAY
            }
            genericTerms.add(term)
        }
    }

    /**
     * Marks the tapped row chosen and clears the previous one, redrawing both; the old index is
     * kept before it is overwritten. onOptionClicked, not this method, ignores a tap on the
     * already chosen row.
     */
    @SuppressLint("KotlinListGet")
    fun selectPaymentOption(position: Int) {

        itemViewModelList[position].isItemAvailable.value = true

        val previousOptionPosition = selectedOptionPosition
        if (selectedOptionPosition != -1) {

            itemViewModelList[selectedOptionPosition].isItemAvailable.value = false
        }

        selectedOptionPosition = position

        getPaymentMethodAdapter().notifyItemChanged(position)

        if (previousOptionPosition != -1) {
            getPaymentMethodAdapter().notifyItemChanged(previousOptionPosition)
        }
    }

    /**
     * Creates the state on first use and replaces its value afterwards, then writes the banner's
     * discounted miles (0 without a banner) into milesAmount of the object passed in.
     */
    fun updateOrderDetails(orderDetail: OrderDetail) {
        if (!::mOrderDetails.isInitialized) {
            mOrderDetails = mutableStateOf(orderDetail)
        } else {
            mOrderDetails.value = orderDetail
        }
        val discountedMiles = milesCashBannerViewModel?.getDiscountedMiles() ?: 0
        mOrderDetails.value.milesAmount = discountedMiles
    }

    /**
     * Runs all three checks without stopping, so every reminder is refreshed and every failure
     * reported. Each failing check overwrites positionOfFirstLocalErrorItem, so the last one wins:
     * with the terms unchecked and no option chosen it ends at the no-option reminder. The list
     * only collects failures, and an empty list means the form is valid.
     */
    fun validatePaymentForm(): Boolean {
        val resultList = ArrayList<Boolean>()
        if (!isTermsChecked()) {
            positionOfFirstLocalErrorItem = positionOfTermsCheckbox
            reportFailure(PaymentError.CPP_ACKNOWLEDGMENT_NOT_CHECKED("Terms checkbox not checked."))
            resultList.add(false)
        }
        validateCreditCard(resultList)

        if (!checkOptionSelected()) {
            positionOfFirstLocalErrorItem = positionOfNonSelectOptionReminder
            reportFailure(PaymentError.CPP_LOCAL_VALIDATION("No payment option is selected."))
            resultList.add(false)
        }

        if (resultList.size == 0) {
            positionOfFirstLocalErrorItem = -1
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the y of the error row's view when the index is in range and the adapter returns a
     * view for it, otherwise 0.
     */
    fun getFirstErrorOffset() : Int{
        val lastPosition = itemViewModelList.size

        if(positionOfFirstLocalErrorItem >= 0 && positionOfFirstLocalErrorItem < lastPosition){

            val targetView = getPaymentMethodAdapter().getViewAtPosition(positionOfFirstLocalErrorItem)

            if(targetView != null){
                return targetView.y.toInt()
            }
        }
        return 0
    }

    fun getFirstLocalErrorPosition(): Int{
        return positionOfFirstLocalErrorItem
    }

    fun generateGooglePayInput(): AdyenInputDetails {
        return AdyenInputDetails.generateGooglePayDetails()
    }

    /**
     * Works like getFirstErrorOffset for the issue reminder row, returning 0 at once when none is
     * recorded.
     */
    fun getIssueCardReminderOffset(): Int{
        if(positionOfIssueCardReminder == -1){
            return 0
        }

        val lastPosition = itemViewModelList.size

        if(positionOfIssueCardReminder >= 0 && positionOfIssueCardReminder < lastPosition) {

            val targetView = getPaymentMethodAdapter().getViewAtPosition(positionOfIssueCardReminder)

            if(targetView!= null){
                return targetView.y.toInt()
            }
        }
        return 0
    }

    fun getPositionOfIssueCardReminder(): Int{
        return positionOfIssueCardReminder
    }

    /**
     * Applies only while CREDIT_CARD is chosen. Nothing selected while a no-card reminder exists
     * fails first. Otherwise the form is checked when it or nothing is selected, which covers
     * members without stored cards, and the selected stored card is checked in the remaining case.
     * A missing or wrong-typed row counts as invalid.
     */
    private fun validateCreditCard(resultList: ArrayList<Boolean>){
        if (currentOptionType == PaymentOptionType.CREDIT_CARD) {
            if (!checkCreditCardSelection()) {
                positionOfFirstLocalErrorItem = positionOfNonSelectCreditCardReminder
                reportFailure(PaymentError.CPP_LOCAL_VALIDATION("No credit card is selected."))
                resultList.add(false)
            } else if (selectedCardPosition == -1 || selectedCardPosition == newCardFormPosition) {
                val cardViewModel = itemViewModelList.getOrNull(newCardFormPosition) as? NewCardViewModel
                if (!(cardViewModel != null && cardViewModel.isFormValid())) {
                    positionOfFirstLocalErrorItem = newCardFormPosition
                    reportFailure(PaymentError.CPP_LOCAL_VALIDATION("credit card did not pass validation"))
                    resultList.add(false)
                }
            } else {
                val cardViewModel = itemViewModelList.getOrNull(selectedCardPosition) as? StoredCardItemViewModel
                if (!(cardViewModel != null && cardViewModel.isFormValid())) {
                    positionOfFirstLocalErrorItem = selectedCardPosition
                    reportFailure(PaymentError.CPP_LOCAL_VALIDATION("credit card did not pass validation"))
                    resultList.add(false)
                }
            }
        }
    }

    /**
     * Shows the no-card reminder while nothing is selected and hides it once a card is chosen;
     * returns true when a card is selected or when no such reminder exists, as when no stored
     * cards were listed.
     */
    fun checkCreditCardSelection(): Boolean {
        return if(positionOfNonSelectCreditCardReminder != -1){
            itemViewModelList.getOrNull(positionOfNonSelectCreditCardReminder)?.isItemVisible?.value = (selectedCardPosition == -1)
            getPaymentMethodAdapter().notifyItemChanged(positionOfNonSelectCreditCardReminder)
            selectedCardPosition != -1
        }else {
            true
        }
    }

    // remove recyclerview item
    fun removeDeletedCard(){
        // Removes the card and, when a CARD_ISSUE reminder sits just above it, that reminder too,
        // then shifts the selection. Example: reminder at 9, card at 10 and selection at 12 remove
        // two rows and move the selection to 10. Indexes recorded at insertion, such as reminder
        // and label positions, are not shifted, while updatePositions recomputes the card range,
        // terms range and checkbox.
        if (positionOfDeletedCard != -1 && positionOfDeletedCard < itemViewModelList.size) {

            itemViewModelList.removeAt(positionOfDeletedCard)

            val precedingItem = itemViewModelList.getOrNull(positionOfDeletedCard - 1)
            val hasIssueReminder = precedingItem is ReminderItemViewModel &&
                precedingItem.displayReminderPurpose.value == ReminderItemViewModel.ReminderPurpose.CARD_ISSUE
            if (hasIssueReminder) {
                itemViewModelList.removeAt((positionOfDeletedCard - 1))
            }
            val removedCount = if (hasIssueReminder) 2 else 1
            if (selectedCardPosition == positionOfDeletedCard) {
                selectedCardPosition = -1
            } else if (selectedCardPosition > positionOfDeletedCard) {
                selectedCardPosition -= removedCount
            }
            getPaymentMethodAdapter().notifyItemChanged(positionOfDeletedCard)

            positionOfDeletedCard = -1

            updatePositions(itemViewModelList)

            val numberOfStored = itemViewModelList.count { it is StoredCardItemViewModel }

            // Dropping below MAX_SAVE_CARD_LIMIT re-enables saving a new card when the feature is
            // supported and hides the limit message.
            if (numberOfStored < MAX_SAVE_CARD_LIMIT) {
                if (newCardFormPosition != -1) {
                    val model = itemViewModelList.getOrNull(newCardFormPosition)
                    if (model is NewCardViewModel) {
                        model.isSupportSaveCardAction.value = isStoreCardFeatureSupported
                        model.isDisplaySaveCardLimitMsg.value = false
                    }
                }
            }

            getPaymentMethodAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Shows the no-option reminder while the type is NONE and hides it once a type is chosen.
     */
    @SuppressLint("KotlinListGet")
    fun checkOptionSelected(): Boolean {
        val result = currentOptionType != PaymentOptionType.NONE
        if (positionOfNonSelectOptionReminder != -1) {
            val reminderItem = itemViewModelList[positionOfNonSelectOptionReminder]
            reminderItem.isItemVisible.value = !result
            getPaymentMethodAdapter().notifyItemChanged(positionOfNonSelectOptionReminder)
        }
        return result
    }

    /**
     * Fills the reminder above the last card used with a message carrying the error code, shows
     * it, clears that card's security code and redraws the list. The row is cast to
     * ReminderItemViewModel without a check.
     */
    @SuppressLint("KotlinListGet")
    fun showSupportError(supportErrorCode:String) {
        if(positionOfIssueCardReminder != -1) {
            val reminderItem = (itemViewModelList[positionOfIssueCardReminder] as ReminderItemViewModel)
            reminderItem.reminderContent.value = buildErrorMessage(supportErrorCode)
            reminderItem.isItemVisible.value = true

            refreshCardValidation()

            getPaymentMethodAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Clears the security code of the selected stored card, or of the new-card form when nothing
     * or the form is selected; for the form, a CUS card type also clears the phone number.
     */
    @SuppressLint("KotlinListGet")
    fun refreshCardValidation() {
        if (selectedCardPosition != -1 && selectedCardPosition != newCardFormPosition) {
            val cardViewModel = itemViewModelList[selectedCardPosition] as StoredCardItemViewModel
            cardViewModel.clearSecurityCode()
        } else {
            val cardViewModel = itemViewModelList[newCardFormPosition] as NewCardViewModel
            cardViewModel.clearSecurityCode()
            if (cardViewModel.inputtingCardTypeDetails?.cardType == "CUS") {
                cardViewModel.clearPhoneNumber()
            }
        }
    }

    /**
     * Returns (NONE, null) when validation fails or no known type is chosen. Otherwise it stores
     * the order with its discounted miles, clears PaymentManager's previous selection and starts
     * the flow for currentOptionType. Only CREDIT_CARD returns input details, built by a second
     * getAdyenInputDetails call after launchCreditCard has built its own.
     */
    fun submitPayment(activity: Activity,orderDetails:OrderDetail,promotionPaymentRules: PromotionPaymentRules?): Pair<PaymentOptionType, AdyenInputDetails?>{
        val isFormValid = validatePaymentForm()

        if(!isFormValid) return Pair(PaymentOptionType.NONE,null)

        // update orderDetail details from user select
        updateOrderDetails(orderDetails)

        PaymentManager.clearSelectedPaymentOption()

        when (currentOptionType) {
            PaymentOptionType.GOOGLEPAY -> {
                launchGooglePay(activity, mOrderDetails.value,promotionPaymentRules)
                return Pair(PaymentOptionType.GOOGLEPAY, null)
            }
            PaymentOptionType.ALIPAY, PaymentOptionType.ALIPAY_HK, PaymentOptionType.ALIPAY_AYDEN -> {
                launchAlipay(activity, mOrderDetails.value,promotionPaymentRules)
                return Pair(currentOptionType, null)
            }
            PaymentOptionType.APM_ADYEN -> {
                launchApmAdyen(
                    activity,
                    mOrderDetails.value,
                    getSelectedApmOptionDetails().selectedPaymentOptionCppCode,
                    promotionPaymentRules
                )
                return Pair(PaymentOptionType.APM_ADYEN, null)
            }
            PaymentOptionType.CREDIT_CARD -> {
                launchCreditCard(activity, mOrderDetails.value,promotionPaymentRules)
                return Pair(PaymentOptionType.CREDIT_CARD, getAdyenInputDetails(promotionPaymentRules))
            }
            else -> return Pair(PaymentOptionType.NONE, null)
        }
    }

    /**
     * Casts the chosen row without a check, so selectedOptionPosition must point at an option row;
     * copies that row's option into fresh input details.
     */
    @SuppressLint("KotlinListGet")
    fun getSelectedApmOptionDetails(): ApmOptionInputDetails {
        val apmOptionInputDetails = ApmOptionInputDetails()
        val item = itemViewModelList[selectedOptionPosition] as PaymentOptionItemViewModel

        apmOptionInputDetails.copyFromApmOption(item.paymentOption.value)

        return apmOptionInputDetails
    }

    /**
     * Redraws the whole list rather than the single reminder row.
     */
    @SuppressLint("KotlinListGet")
    fun hideIssueCardReminder(){
        if (positionOfIssueCardReminder != -1) {
            itemViewModelList[positionOfIssueCardReminder].isItemVisible.value = false
            getPaymentMethodAdapter().notifyDataSetChanged()
        }
    }


    /**
     * Returns false and flags the checkbox as failed when it is unchecked; also returns false when
     * no checkbox row is found.
     */
    private fun isTermsChecked(): Boolean {
        if (positionOfTermsCheckbox != -1) {
            val checkbox = itemViewModelList.getOrNull(positionOfTermsCheckbox) as? CheckboxItemViewModel
            if (checkbox != null) {
                return if (checkbox.isChecked.value == true) {
                    true
                } else {
                    checkbox.isValidationFailed.value = true
                    false
                }
            }
        }
        return false
    }

    fun launchGooglePay(activity: Activity,orderDetails:OrderDetail,promotionPaymentRules: PromotionPaymentRules?) {
        PaymentManager.startAdyenPayment(
            PaymentOptionType.GOOGLEPAY,
            activity,
            orderDetails,
            generateGooglePayInput(), promotionPaymentRules)
    }

    fun launchAlipay(activity: Activity,orderDetails:OrderDetail,promotionPaymentRules: PromotionPaymentRules?) {
        PaymentManager.startAlipayPayment(activity, orderDetails, currentOptionType, promotionPaymentRules)
    }

    /**
     * Passes the code taken from getSelectedApmOptionDetails to PaymentManager.startCardPayment.
     */
    fun launchApmAdyen(activity: Activity,
                       orderDetails: OrderDetail,
                       paymentOptionCode: String,
                       promotionPaymentRules: PromotionPaymentRules?) {
        PaymentManager.startCardPayment(activity, orderDetails, paymentOptionCode, promotionPaymentRules)
    }

    /**
     * Input details come from the selected stored card or the new-card form through
     * getAdyenInputDetails.
     */
    fun launchCreditCard(activity: Activity,
                         orderDetails: OrderDetail,promotionPaymentRules: PromotionPaymentRules?) {
        PaymentManager.startAdyenPayment(
            PaymentOptionType.CREDIT_CARD,
            activity,
            orderDetails,
            getAdyenInputDetails(promotionPaymentRules), promotionPaymentRules)
    }

    /**
     * Shows or hides the card rows and shows the first divider in either case. With a single card
     * row only the form is toggled; otherwise the stored card and form rows in the range are
     * toggled and reminders between them are left alone. Example: start 8 and range 5 scan rows 8
     * to 12.
     */
    @SuppressLint("KotlinListGet")
    fun setCreditCardItemsEnabled(isEnable: Boolean) {

        showDividerItem()
        if (creditCardRange == 1) {
            if (newCardFormPosition != -1) {
                itemViewModelList[newCardFormPosition].isItemVisible.value = isEnable

                getPaymentMethodAdapter().notifyItemChanged(newCardFormPosition)
            }

        } else {
            if (creditCardStartPosition != -1) {
                val endPosition = creditCardStartPosition + creditCardRange - 1
                for (position in creditCardStartPosition..endPosition) {
                    val item = itemViewModelList[position]
                    if (item is StoredCardItemViewModel || item is NewCardViewModel) {
                        item.isItemVisible.value = isEnable
                    }
                }
                getPaymentMethodAdapter().notifyItemRangeChanged(
                    creditCardStartPosition,
                    creditCardRange
                )
            }
        }
    }

    /**
     * Only the first divider in the list is made visible.
     */
    private fun showDividerItem(){
        itemViewModelList.firstOrNull{
            it is DividerItemViewModel
        }?.apply {
            this.isItemVisible.value = true
        }
    }

    /**
     * Preselects the form only when no stored card rows exist; selectedCardPosition stays -1
     * either way.
     */
    fun selectNewCardIfNoneSelected() {
        if (selectedCardPosition == -1) {
            val hasStoredCard = itemViewModelList.firstOrNull {
                it is StoredCardItemViewModel
            }

            if (hasStoredCard == null) {
                itemViewModelList.getOrNull(newCardFormPosition)?.isItemAvailable?.value = true
            }
        }
    }

    private fun findCreditCardOptionPosition(dataSource: List<TellaTroItem>): Int {
        return dataSource.indexOfLast {
            it is PaymentOptionItemViewModel
        }
    }

    private fun findTermsCheckboxPosition(dataSource: List<TellaTroItem>): Int {
        return dataSource.indexOfLast {
            it is CheckboxItemViewModel
        }
    }

    /**
     * Unchecks a checked box and clears its failure flag; an unchecked box keeps its failure flag.
     */
    fun resetTermsCheckbox() {
        if (positionOfTermsCheckbox != -1) {
            val checkbox = itemViewModelList.getOrNull(positionOfTermsCheckbox) as? CheckboxItemViewModel
            if (checkbox != null && checkbox.isChecked.value == true) {
                checkbox.isChecked.value = false
                checkbox.isValidationFailed.value = false
            }
        }
    }

    /**
     * Also sets newCardFormPosition. The range runs from the first stored card to the new-card
     * form. Example: stored cards at 8 and 10 with the form at 12 give (8, 5); no stored cards and
     * the form at 12 give (12, 1); neither gives (-1, 1).
     */
    private fun computeCreditCardRange(dataSource: List<TellaTroItem>): Pair<Int, Int> {
        val firstStoredCard = dataSource.indexOfFirst {
            it is StoredCardItemViewModel
        }
        val lastStoredCard = dataSource.indexOfLast {
            it is NewCardViewModel
        }

        newCardFormPosition = lastStoredCard
        val cardNum = if(firstStoredCard == -1){
            1
        }else{
            lastStoredCard - firstStoredCard + 1
        }

        val realFirstPosition = if (firstStoredCard != -1) {
            firstStoredCard
        }else{
            lastStoredCard
        }

        return Pair(realFirstPosition, cardNum)
    }

    /**
     * PaymentManager supplies a pair: whether generic terms are required, and the extra terms.
     */
    private fun loadExtraTerms() {
        val terms = PaymentManager.getTermsAndConditions()
        extraTerms = terms.second

        refreshTermsItems(itemViewModelList,terms.first)
    }

    /**
     * Example: terms rows at 20 to 23 give (20, 4); no terms rows give (-1, 0).
     */
    private fun computeTermsRange(dataSource: List<TellaTroItem>): Pair<Int, Int> {
        val firstTermItem = dataSource.indexOfFirst {
            it is TermsItemViewModel
        }
        val lastTermItem = dataSource.indexOfLast {
            it is TermsItemViewModel
        }

        var termsItemNum = 0
        if (firstTermItem != -1 && lastTermItem != -1) {
            termsItemNum = lastTermItem - firstTermItem + 1
        }

        return Pair(firstTermItem, termsItemNum)
    }

    fun setCancellationMessage(cancellationMessage: String) {
        this.cancellationMessage = cancellationMessage
    }

    /**
     * A null value clears orderDetails but leaves initialOrderAmount as it was.
     */
    fun setOrderDetails(value: OrderDetail?) {
        orderDetails = value

        if (initialOrderAmount == null && value != null) {
            initialOrderAmount = value.amount
        }
    }

    /**
     * Recomputes only the positions found by scanning; reminder, label and divider indexes keep
     * the values recorded at insertion.
     */
    fun updatePositions(dataSource: List<TellaTroItem>) {
        this.creditCardOptionPosition = findCreditCardOptionPosition(dataSource)

        computeCreditCardRange(dataSource).let {
            creditCardStartPosition = it.first
            creditCardRange = it.second
        }
        computeTermsRange(dataSource).let {
            positionOfTermsItemStart = it.first
            termsItemRange = it.second
        }

        positionOfTermsCheckbox = findTermsCheckboxPosition(dataSource)
    }

    /**
     * With a code, checks that option's fee; without one, checks whether any card option has an
     * enabled fee. Null info or no matching option gives false.
     */
    fun isSurchargeEnabledFor(paymentInfo: PaymentInfo?, paymentCode: String? = null): Boolean{
        if (paymentCode != null) {
            return paymentInfo?.crdPaymentOptions?.firstOrNull {
                it.paymentOptionCode == paymentCode
            }?.fee?.enabled == true
        }
        return paymentInfo?.crdPaymentOptions?.any { it.fee?.enabled == true } == true
    }

    /**
     * Seeds the banner with one amount for both order amounts: PaymentManager's total miles amount
     * when miles info exists, else the order amount, which must be non-null or the !! throws. The
     * callback reacts only to MILES_CASH_UPDATED.
     */
    private fun addMilesCashBanner(viewModelList: MutableList<TellaTroItem>, orderDetail: OrderDetail?) {
        val milesCashBannerViewModel = MilesCashBannerViewModel(mApplication)
        this.milesCashBannerViewModel = milesCashBannerViewModel
        if (orderDetail != null) {
            val haveMc = PaymentManager.memberAndMilesInfoDetail != null
            val cashAmount = if (haveMc) {
                PaymentManager.getTotalMilesAmount()
            } else {
                orderDetail.amount!!
            }
            milesCashBannerViewModel.setOrderAmounts(cashAmount, cashAmount, orderDetail.currency)
        }
        milesCashBannerViewModel.setMpcBottomSheetCallback { event, data ->
            if (event == MilesCashBannerHelper.BannerEvent.MILES_CASH_UPDATED.value) {
                val dataMap = data as? Map<*, *>
                if (dataMap != null) {
                    // Missing or wrong-typed map values fall back to 0.
                    val reqMiles = dataMap[MilesCashBannerHelper.MilesCashKey.MILES.value] as? Int ?: 0
                    val payCash = dataMap[MilesCashBannerHelper.MilesCashKey.CASH.value] as? Double ?: 0.0
                    val milesRate = dataMap[MilesCashBannerHelper.MilesCashKey.MILES_RATE.value] as? Double ?: 0.0
                    // Read before applyMiles, so the listener receives the previous discounted
                    // miles; the requested miles are used only when no banner exists.
                    val currentMiles = this.milesCashBannerViewModel?.getDiscountedMiles() ?: reqMiles
                    // Example: payCash 40.0 plus a non-convertible 10.0 gives 50.0, applied to the
                    // banner and sent to the listener.
                    val newCash = payCash + PaymentManager.getNonConvertibleMilesAmount()
                    this.milesCashBannerViewModel?.applyMiles(reqMiles, newCash)

                    methodLayerViewModelListener?.onMilesCashChanged(newCash, currentMiles, reqMiles, milesRate)
                    // Recomputes the total with the last chosen option so its fee applies to the
                    // new cash amount.
                    updateTotalAmount(lastSelectedOptionDetails)
                }
            }
        }
        viewModelList.add(milesCashBannerViewModel)
    }

    override fun onSaveNewCardChanged(isSavedNewCard: Boolean) {
        methodLayerViewModelListener?.onSaveNewCardChanged(isSavedNewCard)
    }

    fun setUseInNdcPayment(isUseInNdc: Boolean) {
        isUseInNdcPayment = isUseInNdc
    }

    fun addCobrandBanner(viewModelList: MutableList<TellaTroItem>){
        // Added without setting visibility; updateCobrandBanner decides whether it shows.
        val cobrandViewModel = CobrandedCardPromotionBannerViewModel(mApplication, lifecycleOwner = lifecycleOwner)
        viewModelList.add(cobrandViewModel)
    }

    fun updateCobrandBanner(isHolder:Boolean){
        val cobrandItem = itemViewModelList.firstOrNull {
            it is CobrandedCardPromotionBannerViewModel
        } as? CobrandedCardPromotionBannerViewModel

        cobrandItem?.isItemVisible?.value = isHolder && (LocalizedStrings.getLocalizedString("payment.CobrandCardPromotionBanner.toggle").equals("TRUE",ignoreCase = true))
    }

    /**
     * Gives the cards their own option row and divider; the APM reminder is added hidden and only
     * when APM options exist.
     */
    private fun addApmSection(paymentInfo: PaymentInfo){
        addCreditCardOption(itemViewModelList)

        addDivider(itemViewModelList)

        if(!paymentInfo.apmPaymentOptions.isNullOrEmpty()){
            addReminderItem(
                ReminderItemViewModel.ReminderType.TYPE_REMINDER,
                "",
                "",
                false,
                ReminderItemViewModel.ReminderPurpose.APM,
                itemViewModelList
            )
        }

    }

    /**
     * Added hidden with hint-coloured text on white and compact bottom padding; its index is
     * recorded so it can be toggled later.
     */
    private fun addStoredCardSurcharge(surchargeDescription: String, viewModelList: MutableList<TellaTroItem>) {

        val surchargeLabelItem = PaymentLabelItemViewModel(mApplication, lifecycleOwner, null)
        surchargeLabelItem.label.value = surchargeDescription
        surchargeLabelItem.isItemVisible.value = false
        surchargeLabelItem.useCompactBottomPadding.value = true
        surchargeLabelItem.backgroundColor.value = ContextCompat.getDrawable(getApplication<Application>(), R.color.cx_white)
        surchargeLabelItem.textColor.value = ContextCompat.getColor(getApplication<Application>(), R.color.cx_text_hint)

        viewModelList.add(surchargeLabelItem)

        positionOfStoredCardsSurcharge = viewModelList.size -1

    }

    private fun addCreditCardOption(viewModelList: MutableList<TellaTroItem>){
        viewModelList.add(
            PaymentOptionItemViewModel(
                mApplication,
                PaymentOptionType.CREDIT_CARD,
                lifecycleOwner = lifecycleOwner,
                paymentChangeListener = this
            )
        )
    }

    /**
     * Hidden until checkOptionSelected finds no type chosen.
     */
    private fun addNoOptionReminder(viewModelList: MutableList<TellaTroItem>) {
        addReminderItem(
            ReminderItemViewModel.ReminderType.TYPE_ERROR,
            "",
            (LocalizedStrings.getLocalizedString("payment.frmPaymentOption.selectMethodReminder")),
            false,
            ReminderItemViewModel.ReminderPurpose.No_Option_Selection,
            viewModelList
        )
        positionOfNonSelectOptionReminder = viewModelList.size - 1
    }

    /**
     * Hides every reminder row, then shows the APM reminder for ALIPAY-type and APM_ADYEN choices
     * or the retrieval-failure warning for CREDIT_CARD. The APM text uses the method name matched
     * by the chosen option's code, then the default entry, and stays hidden when both are empty.
     * It reads the chosen row, so selectPaymentOption must run first.
     */
    private fun updateReminderVisibility(currentOptionType: PaymentOptionType){

        this.itemViewModelList.forEach {
            if(it is ReminderItemViewModel){
                it.isItemVisible.value = false
                if((currentOptionType == PaymentOptionType.ALIPAY || currentOptionType == PaymentOptionType.ALIPAY_HK || currentOptionType == PaymentOptionType.ALIPAY_AYDEN || currentOptionType == PaymentOptionType.APM_ADYEN) && (it.displayReminderPurpose.value == ReminderItemViewModel.ReminderPurpose.APM)){
                    it.isItemVisible.value = true

                    val replacement = LocalizedStrings
                        .findValueMatching("payment.frmPaymentSummaryPage.APMAdyenReminderPaymentMethod", getSelectedApmOptionDetails().selectedPaymentOptionCppCode)
                        .ifEmpty {
                            LocalizedStrings
                                .findValueMatching("payment.frmPaymentSummaryPage.APMAdyenReminderPaymentMethod", "default")
                        }

                    if(replacement.isNotEmpty()){
                        val reminderTemplate = LocalizedStrings
                            .getLocalizedString("payment.frmPaymentSummaryPage.APMAdyenReminder")

                        it.reminderContent.value = reminderTemplate.replace("{{paymentMethod}}", replacement)
                    }else{
                        it.isItemVisible.value = false
                    }

                }else if((currentOptionType == PaymentOptionType.CREDIT_CARD) && (it.displayReminderPurpose.value == ReminderItemViewModel.ReminderPurpose.Retrieve_Stored_Cards_Fail)){
                    it.isItemVisible.value = true
                }
            }
        }
    }

    /**
     * Ignores a tap on the chosen row. The type and selection are set before reminders update
     * because updateReminderVisibility reads the chosen row. CREDIT_CARD re-shows cards and takes
     * the card's details, GOOGLEPAY takes its row's option, and other types hide the cards and
     * stored-card surcharge label and pass null, so no fee applies. Terms visibility, the listener
     * and the total then follow the new type.
     */
    override fun onOptionClicked(optionType:PaymentOptionType, position: Int) {
        if(position == selectedOptionPosition) return

        currentOptionType = optionType

        selectPaymentOption(position)

        methodLayerViewModelListener?.onOptionTypeChanged(optionType)

        // update payment option reminder
        checkOptionSelected()
        updateReminderVisibility(optionType)
        setDividerVisible(true)
        val optionDetails = when (optionType) {
            PaymentOptionType.CREDIT_CARD -> {
                getSelectedPaymentOption()
            }
            PaymentOptionType.GOOGLEPAY -> {
                (itemViewModelList.getOrNull(position) as? PaymentOptionItemViewModel)?.paymentOption?.value
            }
            else -> {
                setCreditCardItemsEnabled(false)
                if(positionOfStoredCardsSurcharge != -1) {
                    (itemViewModelList.getOrNull(positionOfStoredCardsSurcharge) as? PaymentLabelItemViewModel)?.isItemVisible?.value = false
                    getPaymentMethodAdapter().notifyItemChanged(positionOfStoredCardsSurcharge)
                }
                null
            }
        }

        updateTermsItems()
        methodLayerViewModelListener?.onOptionDetailsSelected(optionDetails)
        updateTotalAmount(optionDetails)
    }

    /**
     * Changes only the divider's top gap; when no divider was recorded, the safe cast yields null
     * and nothing is set.
     */
    private fun setDividerVisible(isShow: Boolean){
        (itemViewModelList.getOrNull(positionOfDividerAfterOption) as? DividerItemViewModel)?.setTopGapNeedToShow(isShow)
        getPaymentMethodAdapter().notifyItemChanged(positionOfDividerAfterOption)
    }

    fun setMethodLayerViewModelListener(listener: PaymentMethodListener?) {
        methodLayerViewModelListener = listener
    }

    /**
     * Opens terms links through PaymentManager.
     */
    override fun onLinkClicked(url: String, dataMobileUse: String?, highlightText: String) {
        PaymentManager.openUrl(url, dataMobileUse, highlightText)
    }

    /**
     * Appends a configured reminder and returns it; callers that need its index read size - 1
     * right after.
     */
    private fun addReminderItem(
        reminderType: ReminderItemViewModel.ReminderType,
        titleContent: String,
        description: String,
        isItemVisible: Boolean,
        reminderPurpose: ReminderItemViewModel.ReminderPurpose,
        viewModelList: MutableList<TellaTroItem>
    ): ReminderItemViewModel {

        val reminderItem = ReminderItemViewModel(mApplication, lifecycleOwner)
        reminderItem.displayReminderType.value = reminderType
        reminderItem.reminderTitle.value = titleContent
        reminderItem.reminderContent.value = description
        reminderItem.displayReminderPurpose.value = reminderPurpose
        reminderItem.isItemVisible.value = isItemVisible
        viewModelList.add(reminderItem)
        return reminderItem
    }

    private fun addPaymentMethodTitle(title: String, viewModelList: MutableList<TellaTroItem>) {
        val titleViewModel = HeaderLabelItemViewModel(mApplication, lifecycleOwner)
        titleViewModel.label.value = title
        viewModelList.add(titleViewModel)
    }

    /**
     * Rebuilds terms rows from the generic terms (when required) and the extra terms, replacing
     * old rows. The new rows go in front of the checkbox when it exists, otherwise at the end.
     * Each row gets visibility for the current type, while first and last flags wait for
     * updateTermsItems.
     */
    fun refreshTermsItems(viewModelList: MutableList<TellaTroItem>, isGenericTermsRequired: Boolean) {
        val terms = mutableListOf<TermsAndConditions>()
        if (isGenericTermsRequired) {
            terms.addAll(genericTerms)
        }
        // adds payment option terms if required
        terms.addAll(extraTerms)
        // remove old items
        viewModelList.removeAll { it is TermsItemViewModel }

        val termsItemList = mutableListOf<TermsItemViewModel>()
        for (term in terms) {
            val item = TermsItemViewModel(mApplication,lifecycleOwner, this)
            item.termsAndConditions.value = term
            item.setVisibilityForOption(currentOptionType)
            termsItemList.add(item)
        }
        val startIndex = findTermsCheckboxPosition(itemViewModelList)
        if(startIndex != -1) viewModelList.addAll(startIndex,termsItemList) else viewModelList.addAll(termsItemList)
        updatePositions(itemViewModelList)
    }

    private fun addDivider(viewModelList: MutableList<TellaTroItem>){

        val dividerItem = DividerItemViewModel(mApplication, lifecycleOwner = lifecycleOwner)
        viewModelList.add(dividerItem)
        positionOfDividerAfterOption = viewModelList.size - 1
    }

    /**
     * Shown only when a surcharge applies; its index is recorded at insertion.
     */
    private fun addSurchargeItem(
        surchargeText:String,
        viewModelList: MutableList<TellaTroItem>
    ){
        val item = PaymentLabelItemViewModel(mApplication, lifecycleOwner, ServiceTermsLinkListener())
        item.label.value = surchargeText
        item.isItemVisible.value = isSurchargeEnabled
        viewModelList.add(item)
        positionOfSurcharge = viewModelList.size -1
    }

    /**
     * Adds one row per card, visible only when cards are the sole choice. A card is unavailable
     * when it is not flagged available, or when promotion methods exist and its BIN has no
     * promotion; with no methods, availablePromotion is null and does not count against the card.
     * Available unexpired cards get a hidden CARD_ISSUE reminder directly above, which
     * getAdyenInputDetails expects.
     */
    private fun addStoredCards(
        rawStoredCardList: List<PaymentStoredCard>?,
        isMultipleOptions: Boolean,
        viewModelList: MutableList<TellaTroItem>,
        newCardItemViewModel: NewCardViewModel
    ) {

        // Built once and shared by the reminders added in the loop.
        val errMsg =buildErrorMessage("AYDEN_AUTHORIZATION_TECHNICAL_ERROR")
        rawStoredCardList?.forEach { card ->

            val model = StoredCardItemViewModel(mApplication, lifecycleOwner, this)

            model.isItemVisible.value = !isMultipleOptions

            model.bindStoredCard(card)

            val rules = newCardItemViewModel.promotionPaymentRules.value

            val availablePromotion = rules?.paymentMethods?.takeIf { it.isNotEmpty() }?.let {
                CreditCardFormatter.hasPromotion(card.cardBin, it)
            }

            // Example: available true with availablePromotion null gives available; available true
            // with availablePromotion false gives unavailable.
            val unavailable = !(card.available == true && availablePromotion != false)

            model.isStoredCardUnavailable.value = unavailable

            // remark type 1000: card unavailable, 1001: card expired
            if (unavailable) {
                model.isRemarkMsgDisplay.value = true
                model.remarkType.value = 1000
            } else if (!card.isExpired) {
                val title = LocalizedStrings.getLocalizedString("payment.popPaymentCardProblem.title")
                addReminderItem(
                    ReminderItemViewModel.ReminderType.TYPE_ERROR,
                    title,
                    errMsg,
                    false,
                    ReminderItemViewModel.ReminderPurpose.CARD_ISSUE,
                    viewModelList
                )
            } else {
                // Here the card is expired, so this sets false.
                model.isExpireDateValid.value = !card.isExpired
                model.isRemarkMsgDisplay.value = true
                model.remarkType.value = 1001
            }
            viewModelList.add(model)
        }
    }

    /**
     * Rebuilds the supported list from card options other than GPY and APY, filtered by the form's
     * promotion rules, and copies it into the form's own list.
     */
    private fun populateSupportedCards(crdOptions: List<PaymentOptionDetails>, newCardItemViewModel: NewCardViewModel){
        supportedCreditCardCodeList.clear()
        crdOptions.forEach {
            if (it.paymentOptionCode != "GPY" &&
                it.paymentOptionCode != "APY") {
                filterSupportedCard(newCardItemViewModel.promotionPaymentRules.value,it)
            }
        }

        val customerDetail = supportedCreditCardCodeList.firstOrNull { it.paymentOptionCode == "CUS" }
        newCardItemViewModel.supportedCreditCardCodeList.addAll(supportedCreditCardCodeList)
        // moves the "CUS" option to the end of the list
        customerDetail?.apply {
            newCardItemViewModel.supportedCreditCardCodeList.add(this)
            val index = supportedCreditCardCodeList.indexOfFirst { it.paymentOptionCode == "CUS" }
            newCardItemViewModel.supportedCreditCardCodeList.removeAt(index)
        }

        val title = LocalizedStrings.getLocalizedString("payment.popPaymentCardProblem.title")

        // Added hidden as the last row before the form, so getAdyenInputDetails finds it at
        // newCardFormPosition - 1.
        addReminderItem(
            ReminderItemViewModel.ReminderType.TYPE_ERROR,
            title,
            buildErrorMessage("AYDEN_AUTHORIZATION_TECHNICAL_ERROR"),
            false,
            ReminderItemViewModel.ReminderPurpose.CARD_ISSUE,
            itemViewModelList
        )
    }

    /**
     * With no other options the form shows and CREDIT_CARD is chosen and reported at once;
     * otherwise the form stays hidden until the card option is picked.
     */
    private fun updateNewCardVisibility(newCardViewModel: NewCardViewModel,isMultipleOptions: Boolean){
        newCardViewModel.isItemVisible.value = !isMultipleOptions
        if(!isMultipleOptions) {
            methodLayerViewModelListener?.onOptionTypeChanged(PaymentOptionType.CREDIT_CARD)
            currentOptionType = PaymentOptionType.CREDIT_CARD
        }
    }

    /**
     * Renders the localized message as a Mustache template with defaultValue(""), so unknown tags
     * render empty. uuid is the short id from AppLocaleUtils followed by a hyphen and the code
     * when one is given; an empty code leaves the bare id.
     */
    fun buildErrorMessage(supportErrorCode: String): String {
        val errorMessage =  LocalizedStrings.getLocalizedString("payment.popPaymentCardProblem.message")
        val compiler = Mustache.compiler().defaultValue("")
        val templateView: Template = compiler.compile(errorMessage)
        val scopes = HashMap<String, Any>()
        if(supportErrorCode.isNotEmpty()){
            scopes["uuid"] = "${AppLocaleUtils.getShortUuid(mApplication)}-${supportErrorCode}"
        }else{
            scopes["uuid"] = AppLocaleUtils.getShortUuid(mApplication)
        }
        return templateView.execute(scopes)
    }
}
