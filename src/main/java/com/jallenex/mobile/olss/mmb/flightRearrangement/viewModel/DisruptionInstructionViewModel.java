/*
 * Builds the localized instruction paragraph shown for a flight disruption. The constructor stores
 * the disruption type and the two UN-only flags, then updateInstruction picks the text once. The
 * UN-only message wins when both flags are true; otherwise the disruption type selects one message
 * or several joined into paragraphs.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import localization.LocalizedStrings;

public class DisruptionInstructionViewModel extends BaseViewModel {
    public static final String TAG = "b";
    /**
     * Two HTML line breaks go between joined messages, leaving a blank line between paragraphs
     * when rendered as HTML.
     */
    private static final String PARAGRAPH_SEPARATOR = "<br><br>";
    private final boolean mIsUNOnlyCase;
    private final boolean mEnableUNOnlyToggle;
    private final DisruptionAcceptViewModel.DisruptionType mDisruptionType;
    public MutableLiveData<String> mInstructiontext = new MutableLiveData<>();

    public DisruptionInstructionViewModel(int viewType, Context context, DisruptionAcceptViewModel.DisruptionType disruptionType, boolean isUNOnlyCase, boolean enableUNOnlyToggle) {
        setViewType(viewType);
        mDisruptionType = disruptionType;
        mIsUNOnlyCase = isUNOnlyCase;
        mEnableUNOnlyToggle = enableUNOnlyToggle;
        updateInstruction();
    }

    public final void updateInstruction() {
        // Both flags must be true; a UN-only case with the toggle off falls through to the
        // disruption-type messages.
        if (mEnableUNOnlyToggle && mIsUNOnlyCase) {
            String instructionNUOnlyText = LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.instructionUNOnly");
            mInstructiontext.setValue(instructionNUOnlyText);
            return;
        }
        // mDisruptionType must be non-null, because switching on a null enum throws
        // NullPointerException.
        switch (mDisruptionType) {
            case ACCEPT_AND_RESCHEDULE:
                // Accept-and-reschedule joins three messages in order: accept, reschedule, then
                // the US DOT notice, e.g. "A<br><br>B<br><br>C".
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.canAcceptMessage") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.canRescheduleMessage") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.USDOTMessage"));
                break;
            // Flagship and non-GDS share one case: the accept text, the interim GDS-booking
            // instruction, then the US DOT notice.
            case ACCEPT_WITH_FLAGSHIP:
            case ACCEPT_WITH_NON_GDS:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.canAcceptMessage") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.instructionGdsBookingInterim") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.USDOTMessage"));
                break;
            case ACCEPT_WITH_GDS_ONLY:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.canAcceptMessage") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.hub.disruption.instructionContactAgent") + PARAGRAPH_SEPARATOR
                        + LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.USDOTMessage"));
                break;
            case RESCHEDULE_ONLY:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.hub.frmMmbDisruption.canRescheduleMessage"));
                break;
            // The cannot-accept cases show a single message with no separator and no US DOT
            // notice.
            case CAN_NOT_ACCEPT_FLAGSHIP_ONLY:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.instructionGdsBookingInterim"));
                break;
            case CAN_NOT_ACCEPT_NON_GDS:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.instructionGdsBookingInterim"));
                break;
            case CAN_NOT_ACCEPT_GDS_ONLY:
                mInstructiontext.setValue(LocalizedStrings.getLocalizedString("mmb.hub.disruption.instructionContactAgent"));
                break;
            case TIME_MISMATCH:
                String message = LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.instructionTimeMismatch");
                mInstructiontext.setValue(message);
                break;
            // Any other type leaves mInstructiontext unchanged, so it stays null after
            // construction.
            default:
                break;
        }
    }
}
