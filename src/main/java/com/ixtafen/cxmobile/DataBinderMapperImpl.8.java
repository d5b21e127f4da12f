package com.ixtafen.cxmobile;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps numeric data binding variable IDs to their variable names.
    public static class BusSearchData {
        /**
         * The capacity of 158 matches the dense key range 0 to 157, so filling the table never
         * makes the SparseArray grow. Looking up any ID outside that range returns null rather
         * than throwing.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(158);
        static {
            // Apart from "_all", IDs rise with the names in ASCII order, which puts capitalised
            // names like these before the underscore and all lowercase names. A new name placed by
            // this rule shifts the IDs of every name after it, so each ID must match the one the
            // bindings were built with.
            sKeys.put(1, "AdultViewModel");
            sKeys.put(2, "InfantViewModel");
            // ID 0 is kept for "_all", the data binding library's ID for a change to every
            // property, so it falls outside the name ordering. Adding it after 1 and 2 still
            // leaves lookups correct, because SparseArray keeps its keys sorted whatever the
            // insertion order.
            sKeys.put(0, "_all");
            sKeys.put(3, "acceptUseModel");
            sKeys.put(4, "actionListener");
            sKeys.put(5, "activityViewModel");
            sKeys.put(6, "adcModel");
            sKeys.put(7, "addedBenefits");
            sKeys.put(8, "baggageViewModel");
            sKeys.put(9, "bannerViewModel");
            sKeys.put(10, "bannerVisibility");
            sKeys.put(11, "builder");
            sKeys.put(12, "cabinClassBackgroundColor");
            sKeys.put(13, "cabinClassColor");
            sKeys.put(14, "cabinPreferenceListModel");
            sKeys.put(15, "cardHolderNameErrorMsg");
            sKeys.put(16, "cardNumberErrorMsg");
            sKeys.put(17, "citySelectionModel");
            sKeys.put(18, "contactInfoViewModel");
            sKeys.put(19, "content");
            sKeys.put(20, "controller");
            sKeys.put(21, "countStrList");
            sKeys.put(22, "countryAndLanguageViewModel");
            sKeys.put(23, "ctaModel");
            sKeys.put(24, "ctaViewModel");
            sKeys.put(25, "currency");
            sKeys.put(26, "currentBookingContactInfoViewModel");
            sKeys.put(27, "data");
            sKeys.put(28, "date");
            sKeys.put(29, "defCount");
            sKeys.put(30, "description");
            sKeys.put(31, "destinationViewModel");
            sKeys.put(32, "detail");
            sKeys.put(33, "detailcontentvm");
            sKeys.put(34, "detailtitlevm");
            sKeys.put(35, "detailvm");
            sKeys.put(36, "dialog");
            sKeys.put(37, "dialogHandler");
            sKeys.put(38, "disclaimer");
            sKeys.put(39, "errorBarModel");
            sKeys.put(40, "errorBookingReference");
            sKeys.put(41, "errorETicket");
            sKeys.put(42, "errorFamilyName");
            sKeys.put(43, "errorGivenName");
            sKeys.put(44, "errorModel");
            sKeys.put(45, "expiryDateErrorMsg");
            sKeys.put(46, "fareModel");
            sKeys.put(47, "ffpModel");
            sKeys.put(48, "flight");
            sKeys.put(49, "flightRearrangeModel");
            sKeys.put(50, "flightTimeColor");
            sKeys.put(51, "focusOnBooking");
            sKeys.put(52, "focusOnETicket");
            sKeys.put(53, "focusOnFamilyName");
            sKeys.put(54, "focusOnGivenName");
            sKeys.put(55, "guideline");
            sKeys.put(56, "handler");
            sKeys.put(57, "headerViewModel");
            sKeys.put(58, "height");
            sKeys.put(59, "icon");
            sKeys.put(60, "image");
            sKeys.put(61, "index");
            sKeys.put(62, "isCompanionBooking");
            sKeys.put(63, "isDeparture");
            sKeys.put(64, "isInsideSolleBex");
            sKeys.put(65, "isLastItem");
            sKeys.put(66, "isMaskingInfantName");
            sKeys.put(67, "isMaskingMessage");
            sKeys.put(68, "isMaskingName");
            sKeys.put(69, "isMaskingPassengerName");
            sKeys.put(70, "isMaskingTabLayout");
            sKeys.put(71, "isMember");
            sKeys.put(72, "isNameFieldVisible");
            sKeys.put(73, "isOnHold");
            sKeys.put(74, "isPreviousErrorShow");
            sKeys.put(75, "isRedemption");
            sKeys.put(76, "isRoundTrip");
            sKeys.put(77, "isStaffBooking");
            sKeys.put(78, "isSuccessful");
            sKeys.put(79, "item");
            sKeys.put(80, "itemClickable");
            sKeys.put(81, "itemText");
            sKeys.put(82, "itemViewModel");
            sKeys.put(83, "leftImage");
            sKeys.put(84, "leg");
            sKeys.put(85, "legend");
            sKeys.put(86, "mealItemModel");
            sKeys.put(87, "mealPreSelectItem");
            sKeys.put(88, "mealPreSelectStatusBarViewModel");
            sKeys.put(89, "message");
            sKeys.put(90, "messageCenterModel");
            sKeys.put(91, "messageCenterViewModel");
            sKeys.put(92, "messagrCenterViewModel");
            sKeys.put(93, "model");
            sKeys.put(94, "name");
            sKeys.put(95, "nameCard");
            sKeys.put(96, "odModel");
            sKeys.put(97, "onInfoIconClickListener");
            sKeys.put(98, "onSelectionFieldClickListener");
            sKeys.put(99, "originViewModel");
            sKeys.put(100, "otherBookingContactInfoViewModel");
            sKeys.put(101, "passengersModel");
            sKeys.put(102, "paxNameTooLongErrorBarModel");
            sKeys.put(103, "paxTabContactInfoVM");
            sKeys.put(104, "paxTabSolleBexDetailVM");
            sKeys.put(105, "paxTabSolleBexFooterVM");
            sKeys.put(106, "paxTabSolleBexHeaderVM");
            sKeys.put(107, "paxTabSolleBexSimpleVM");
            sKeys.put(108, "position");
            sKeys.put(109, "priceStrList");
            sKeys.put(110, "purchaseCallback");
            sKeys.put(111, "radioBtnLabel");
            sKeys.put(112, "ratingDialogViewModel");
            sKeys.put(113, "regionViewModel");
            sKeys.put(114, "remark");
            sKeys.put(115, "remarkBarCallback");
            sKeys.put(116, "remarkBarModel");
            sKeys.put(117, "remarkPanelEventListener");
            sKeys.put(118, "reminderMessage");
            sKeys.put(119, "retrieveBookingModel");
            sKeys.put(120, "rightImage");
            sKeys.put(121, "searchMsg");
            sKeys.put(122, "seatMapLegendModel");
            sKeys.put(123, "mibeNiaListModel");
            sKeys.put(124, "seattabitemvm");
            sKeys.put(125, "seattabtitlevm");
            sKeys.put(126, "securityCodeErrorMsg");
            sKeys.put(127, "segment");
            sKeys.put(128, "selectViewModel");
            sKeys.put(129, "selectedBookingReference");
            sKeys.put(130, "selectorModel");
            sKeys.put(131, "separatorColor");
            sKeys.put(132, "showDetail");
            sKeys.put(133, "smartTips");
            sKeys.put(134, "staffPriorityLabel");
            sKeys.put(135, "statusBarViewModel");
            sKeys.put(136, "storedCardTypeDebitImage");
            sKeys.put(137, "storedCardTypeImage");
            sKeys.put(138, "summaryViewModel");
            sKeys.put(139, "summaryvm");
            sKeys.put(140, "textFieldEventListener");
            sKeys.put(141, "timeString");
            sKeys.put(142, "tip");
            sKeys.put(143, "title");
            sKeys.put(144, "titleKey");
            sKeys.put(145, "titleList");
            sKeys.put(146, "titleStringByType");
            sKeys.put(147, "transportIndicatorIcon");
            sKeys.put(148, "transportModel");
            sKeys.put(149, "drataDex");
            sKeys.put(150, "drataDexViewModel");
            sKeys.put(151, "solleBexViewModel");
            sKeys.put(152, "tsaModel");
            sKeys.put(153, "url");
            sKeys.put(154, "value");
            sKeys.put(155, "viewMode");
            sKeys.put(156, "viewModel");
            // 157 is the highest ID, one below the initial capacity. A further entry would make
            // the arrays grow on the next put.
            sKeys.put(157, "vm");
        }
    }

}
