/*
 * Keeps a screen built from LinearLayouts, CustomTextViews and ImageViews in step with an
 * MbpInfoViewModel. The constructor maps 27 views from the inflated layout, and executeBindings
 * copies titles, HTML messages, visibility and masking state from the view model into them. Twelve
 * ObservableField members of the view model are registered under ids 0–11. A change in any of them
 * arrives through onFieldChange, sets one dirty bit and requests a rebind. A new view model sets
 * bit 0x1000 and invalidateAll sets 0x2000; either one refreshes every view, including values read
 * through plain getters, which no single field change refreshes. mDirtyFlags is guarded by the
 * instance lock, and executeBindings snapshots and clears it before touching any view.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.mbp.mbpInfo.MbpInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

/**
 * ctxFlyerNumber, ctxLoungeInvitation, ctxPaxName and mViewModel are not declared here; they are
 * inherited from BaseMbpInfoBinding and filled through its constructor and through setViewModel.
 */
public class MbpInfoBinding extends BaseMbpInfoBinding {

    /**
     * Null because the layout has no included layouts to resolve; the header is reached through
     * sViewsWithIds instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; only R.id.header is listed, at
     * slot 26.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0–11 match the observable fields registered under ids 0–11, bit 12 (0x1000) marks a new
     * view model and bit 13 (0x2000) marks invalidateAll. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x2000 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, slot 0; it is only looked up, never updated by executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows the passengerNameTitle text; it is rewritten when bit 0x8 or 0x3000 is dirty.
     */
    @NonNull
    private final CustomTextView mboundView1;
    /**
     * ImageViews at slots 3, 6, 10, 14, 18 and 22 get their content description only on a 0x2000
     * pass.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final ImageView mboundView14;
    /**
     * Container that is hidden or shown by hasFfpNumber, together with ctxFlyerNumber's text.
     */
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final CustomTextView mboundView16;
    @NonNull
    private final ImageView mboundView18;
    /**
     * Slots 18, 19 and 23 all take the same airportInfoVisibility, so the whole airport block
     * hides or shows as one.
     */
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final CustomTextView mboundView20;
    @NonNull
    private final CustomTextView mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final CustomTextView mboundView24;
    @NonNull
    private final CustomTextView mboundView25;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Container whose visibility follows the isAllowFastTrack field (bit 0x20).
     */
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;

    /**
     * mapBindings walks the view tree and returns an array of 27 views: slots 0–25 come from the
     * layout's binding tags and slot 26 from the header id.
     */
    public MbpInfoBinding(DataBindingComponent dataBindingcomponent, @NonNull View view) {
        this(dataBindingcomponent, view, ViewDataBinding.mapBindings(dataBindingcomponent, view, 27, sIncludes, sViewsWithIds));
    }

    public MbpInfoBinding(DataBindingComponent dataBindingcomponent, View view,
                          Object aobj[]) {
        // 12 is the number of observable registrations, matching ids 0–11 used with
        // updateRegistration and the cases in onFieldChange. The header slot is wrapped in a
        // StatusBarBinding only when that view exists, otherwise null is passed.
        super(dataBindingcomponent, view, 12, (CustomTextView) aobj[17], (CustomTextView) aobj[13],
                (CustomTextView) aobj[2], aobj[26] != null ? StatusBarBinding.bind((View) aobj[26]) : null);
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other uses.
        ctxFlyerNumber.setTag(null);
        ctxLoungeInvitation.setTag(null);
        ctxPaxName.setTag(null);
        mboundView0 = (LinearLayout) aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (CustomTextView) aobj[1];
        mboundView1.setTag(null);
        mboundView10 = (ImageView) aobj[10];
        mboundView10.setTag(null);
        mboundView11 = (LinearLayout) aobj[11];
        mboundView11.setTag(null);
        mboundView12 = (CustomTextView) aobj[12];
        mboundView12.setTag(null);
        mboundView14 = (ImageView) aobj[14];
        mboundView14.setTag(null);
        mboundView15 = (LinearLayout) aobj[15];
        mboundView15.setTag(null);
        mboundView16 = (CustomTextView) aobj[16];
        mboundView16.setTag(null);
        mboundView18 = (ImageView) aobj[18];
        mboundView18.setTag(null);
        mboundView19 = (LinearLayout) aobj[19];
        mboundView19.setTag(null);
        mboundView20 = (CustomTextView) aobj[20];
        mboundView20.setTag(null);
        mboundView21 = (CustomTextView) aobj[21];
        mboundView21.setTag(null);
        mboundView22 = (ImageView) aobj[22];
        mboundView22.setTag(null);
        mboundView23 = (LinearLayout) aobj[23];
        mboundView23.setTag(null);
        mboundView24 = (CustomTextView) aobj[24];
        mboundView24.setTag(null);
        mboundView25 = (CustomTextView) aobj[25];
        mboundView25.setTag(null);
        mboundView3 = (ImageView) aobj[3];
        mboundView3.setTag(null);
        mboundView4 = (CustomTextView) aobj[4];
        mboundView4.setTag(null);
        mboundView5 = (CustomTextView) aobj[5];
        mboundView5.setTag(null);
        mboundView6 = (ImageView) aobj[6];
        mboundView6.setTag(null);
        mboundView7 = (LinearLayout) aobj[7];
        mboundView7.setTag(null);
        mboundView8 = (CustomTextView) aobj[8];
        mboundView8.setTag(null);
        mboundView9 = (CustomTextView) aobj[9];
        mboundView9.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(view);
        // Replaces the initial -1 with 0x2000 and schedules the first executeBindings, which fills
        // every view.
        invalidateAll();
    }


    /**
     * The view model is stored outside the lock, while the 0x1000 bit is set inside it; every
     * group in executeBindings tests 0x1000. A new model, or null, therefore re-reads every value
     * and moves all twelve registrations. With null, the getter-based containers end up GONE and
     * the observable-based texts become null.
     */
    @Override
    public void setViewModel(MbpInfoViewModel mbpinfoviewmodel) {
        this.mViewModel = mbpinfoviewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    /**
     * i is the local id passed to updateRegistration, so each case number must match the id used
     * in executeBindings. For example, isAllowFastTrack is registered as 5, arrives here as case 5
     * and sets bit 0x20. An unknown id returns false and the base class schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeViewModelFlightNumTitle((ObservableField) obj, j);
            case 1:
                return onChangeViewModelLoungeInvitationTitle((ObservableField) obj, j);
            case 2:
                return onChangeViewModelIsMaskingLoungeInvitation((ObservableField) obj, j);
            case 3:
                return onChangeViewModelPassengerNameTitle((ObservableField) obj, j);
            case 4:
                return onChangeViewModelAtAirportTitle((ObservableField) obj, j);
            case 5:
                return onChangeViewModelIsAllowFastTrack((ObservableField) obj, j);
            case 6:
                return onChangeViewModelIsMaskingPassengerName((ObservableField) obj, j);
            case 7:
                return onChangeViewModelFlyerNumTitle((ObservableField) obj, j);
            case 8:
                return onChangeViewModelRemindersTitle((ObservableField) obj, j);
            case 9:
                return onChangeViewModelFastTrackInvitationTitle((ObservableField) obj, j);
            case 10:
                return onChangeViewModelIsMaskingFFP((ObservableField) obj, j);
            case 11:
                return onChangeViewModelFastTrackInvitationMsg((ObservableField) obj, j);
            default:
                return false;
        }
    }

    /**
     * ObservableField.set reports its change with BindingVariableIds._all, so only that id marks
     * bit 0x10 dirty and returns true to request a rebind. Any other property id is ignored. The
     * same pattern holds for every handler below.
     */
    public final boolean onChangeViewModelAtAirportTitle(ObservableField<String> observablefield,
                                                         int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 is read only by the block that fills mboundView9.
     */
    public final boolean onChangeViewModelFastTrackInvitationMsg(ObservableField<String> observablefield,
                                                                 int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 drives only mboundView8's text.
     */
    public final boolean onChangeViewModelFastTrackInvitationTitle(ObservableField<String> observablefield,
                                                                   int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives only mboundView4's text.
     */
    public final boolean onChangeViewModelFlightNumTitle(ObservableField<String> observablefield,
                                                         int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 drives only mboundView16's text.
     */
    public final boolean onChangeViewModelFlyerNumTitle(ObservableField<String> observablefield, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 drives only mboundView7's visibility.
     */
    public final boolean onChangeViewModelIsAllowFastTrack(ObservableField<Boolean> observablefield,
                                                           int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 drives only the maskControl call on ctxFlyerNumber.
     */
    public final boolean onChangeViewModelIsMaskingFFP(ObservableField<Boolean> observablefield,
                                                       int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 drives only the maskControl call on ctxLoungeInvitation.
     */
    public final boolean onChangeViewModelIsMaskingLoungeInvitation(
            ObservableField<Boolean> observablefield, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 drives only the maskControl call on ctxPaxName.
     */
    public final boolean onChangeViewModelIsMaskingPassengerName(
            ObservableField<Boolean> observablefield, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 drives only mboundView12's text.
     */
    public final boolean onChangeViewModelLoungeInvitationTitle(ObservableField<String> observablefield,
                                                                int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 drives only mboundView1's text.
     */
    public final boolean onChangeViewModelPassengerNameTitle(ObservableField<String> observablefield,
                                                             int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 drives only mboundView24's text.
     */
    public final boolean onChangeViewModelRemindersTitle(ObservableField<String> observablefield,
                                                         int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases: first compute each value whose group bit is dirty, then write only the
     * views whose group bit is dirty. Example: after only isMaskingLoungeInvitation changes, the
     * snapshot is 0x4. Only the 0x3004 compute block and the maskControl call on
     * ctxLoungeInvitation run; every other view is left untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit and gets a pass of its own, rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps one model for the whole pass even if setViewModel runs meanwhile;
        // that call sets 0x1000 again, so a later pass catches up.
        MbpInfoViewModel viewModel = mViewModel;
        String fastTrackInvitationMsgText = null;
        boolean maskLoungeInvitation;
        boolean maskPassengerName;
        String fastTrackInvitationTitleText;
        String loungeInvitationTitleText;
        String flightNumTitleText;
        String remindersTitleText;
        String atAirportTitleText;
        int flyerNumberVisibility;
        Spanned loungeInvitationMsg;
        String flightNumber;
        int airportInfoVisibility;
        int loungeInvitationVisibility;
        boolean maskFlyerNumber;
        Spanned atAirportMsg;
        String passengerNameTitleText;
        String passengerName;
        String flyerNumber;
        int fastTrackVisibility;
        Spanned remindersMsg;
        String flyerNumTitleText;
        // 0x3fff covers bits 0–13. Every write below tests a subset of these bits, so when none is
        // set, no view is written.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Each field group tests its own bit plus 0x3000, so a field change, a new model or
            // invalidateAll all re-read it. Example: 0x3001 matches a snapshot of 0x1, 0x1000 or
            // 0x2000.
            if ((dirtyFlags & 0x3001L) != 0L) {
                ObservableField<String> flightNumTitle;
                if (viewModel != null) {
                    flightNumTitle = viewModel.flightNumTitle;
                } else {
                    flightNumTitle = null;
                }
                // Registering under id 0 swaps any listener on a previous field for one on this
                // field, and a null field just drops the old listener, so changes from a replaced
                // model stop arriving.
                updateRegistration(0, flightNumTitle);
                if (flightNumTitle != null) {
                    flightNumTitleText = flightNumTitle.get();
                } else {
                    flightNumTitleText = null;
                }
            } else {
                flightNumTitleText = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField<String> loungeInvitationTitle;
                if (viewModel != null) {
                    loungeInvitationTitle = viewModel.loungeInvitationTitle;
                } else {
                    loungeInvitationTitle = null;
                }
                updateRegistration(1, loungeInvitationTitle);
                if (loungeInvitationTitle != null) {
                    loungeInvitationTitleText = loungeInvitationTitle.get();
                } else {
                    loungeInvitationTitleText = null;
                }
            } else {
                loungeInvitationTitleText = null;
            }
            // Values from plain getters have no change notification, so they are refreshed only on
            // a new model or invalidateAll, never by a single field change.
            long viewModelDirty = dirtyFlags & 0x3000L;
            if (viewModelDirty != 0L) {
                String atAirportMsgHtml;
                boolean showFlyerNumber;
                String loungeInvitationMsgHtml;
                String remindersMsgHtml;
                boolean showAirportInfo;
                boolean showLoungeInvitation;
                if (viewModel != null) {
                    // The value from getBagMessage is the one later written to ctxPaxName.
                    passengerName = viewModel.getBagMessage();
                    atAirportMsgHtml = viewModel.getAtAirportMsg();
                    showFlyerNumber = viewModel.hasFfpNumber();
                    flyerNumber = viewModel.getFfpNumber();
                    loungeInvitationMsgHtml = viewModel.getLoungeInvitationMessage();
                    flightNumber = viewModel.getFlightNumberMessage();
                    remindersMsgHtml = viewModel.getRemindersMsg();
                    showAirportInfo = viewModel.isShowAirportInfo();
                    showLoungeInvitation = viewModel.hasLoungeInvitation();
                } else {
                    passengerName = null;
                    atAirportMsgHtml = null;
                    flyerNumber = null;
                    loungeInvitationMsgHtml = null;
                    flightNumber = null;
                    remindersMsgHtml = null;
                    showFlyerNumber = false;
                    showAirportInfo = false;
                    showLoungeInvitation = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= showFlyerNumber ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x3000L) != 0L) {
                    dirtyFlags |= showAirportInfo ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x3000L) != 0L) {
                    dirtyFlags |= showLoungeInvitation ? 131072L : 65536L;
                }
                // Html.fromHtml turns the markup into a Spanned with styling; null is passed
                // through unchanged so the view gets a null text.
                atAirportMsg = (atAirportMsgHtml == null) ? null : Html.fromHtml(atAirportMsgHtml);
                // 0 is View.VISIBLE and 8 is View.GONE: hasFfpNumber() true shows mboundView15,
                // false removes it from the layout.
                flyerNumberVisibility = showFlyerNumber ? 0 : 8;
                loungeInvitationMsg = (loungeInvitationMsgHtml == null) ? null : Html.fromHtml(loungeInvitationMsgHtml);
                remindersMsg = (remindersMsgHtml == null) ? null : Html.fromHtml(remindersMsgHtml);
                airportInfoVisibility = showAirportInfo ? 0 : 8;
                if (!showLoungeInvitation) {
                    loungeInvitationVisibility = 8;
                } else {
                    loungeInvitationVisibility = 0;
                }
            } else {
                atAirportMsg = null;
                passengerName = null;
                loungeInvitationMsg = null;
                flyerNumber = null;
                remindersMsg = null;
                flightNumber = null;
                flyerNumberVisibility = 0;
                airportInfoVisibility = 0;
                loungeInvitationVisibility = 0;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField<Boolean> isMaskingLoungeInvitation;
                if (viewModel != null) {
                    isMaskingLoungeInvitation = viewModel.isMaskingLoungeInvitation;
                } else {
                    isMaskingLoungeInvitation = null;
                }
                updateRegistration(2, isMaskingLoungeInvitation);
                // safeUnbox turns a null field or a null value into false, so the lounge
                // invitation is unmasked by default.
                maskLoungeInvitation = ViewDataBinding.safeUnbox(isMaskingLoungeInvitation != null
                        ? isMaskingLoungeInvitation.get() : null);
            } else {
                maskLoungeInvitation = false;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<String> passengerNameTitle;
                if (viewModel != null) {
                    passengerNameTitle = viewModel.passengerNameTitle;
                } else {
                    passengerNameTitle = null;
                }
                updateRegistration(3, passengerNameTitle);
                if (passengerNameTitle != null) {
                    passengerNameTitleText = passengerNameTitle.get();
                } else {
                    passengerNameTitleText = null;
                }
            } else {
                passengerNameTitleText = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableField<String> atAirportTitle;
                if (viewModel != null) {
                    atAirportTitle = viewModel.atAirportTitle;
                } else {
                    atAirportTitle = null;
                }
                updateRegistration(4, atAirportTitle);
                if (atAirportTitle != null) {
                    atAirportTitleText = atAirportTitle.get();
                } else {
                    atAirportTitleText = null;
                }
            } else {
                atAirportTitleText = null;
            }
            long fastTrackDirty = dirtyFlags & 0x3020L;
            // A null model or a null value unboxes to false, which hides the fast-track container
            // (mboundView7) with 8.
            if (fastTrackDirty != 0L) {
                ObservableField<Boolean> isAllowFastTrack;
                if (viewModel != null) {
                    isAllowFastTrack = viewModel.isAllowFastTrack;
                } else {
                    isAllowFastTrack = null;
                }
                updateRegistration(5, isAllowFastTrack);
                boolean allowFastTrack = ViewDataBinding.safeUnbox(isAllowFastTrack != null ? isAllowFastTrack.get() : null);
                if (fastTrackDirty != 0L) {
                    dirtyFlags |= allowFastTrack ? 524288L : 262144L;
                }
                if (!allowFastTrack) {
                    fastTrackVisibility = 8;
                } else {
                    fastTrackVisibility = 0;
                }
            } else {
                fastTrackVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableField<Boolean> isMaskingPassengerName;
                if (viewModel != null) {
                    isMaskingPassengerName = viewModel.isMaskingPassengerName;
                } else {
                    isMaskingPassengerName = null;
                }
                updateRegistration(6, isMaskingPassengerName);
                // Null unboxes to false, so the passenger name is unmasked when the field is
                // missing or unset.
                maskPassengerName = ViewDataBinding.safeUnbox(isMaskingPassengerName != null ? isMaskingPassengerName.get()
                        : null);
            } else {
                maskPassengerName = false;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                ObservableField<String> flyerNumTitle;
                if (viewModel != null) {
                    flyerNumTitle = viewModel.flyerNumTitle;
                } else {
                    flyerNumTitle = null;
                }
                updateRegistration(7, flyerNumTitle);
                if (flyerNumTitle != null) {
                    flyerNumTitleText = flyerNumTitle.get();
                } else {
                    flyerNumTitleText = null;
                }
            } else {
                flyerNumTitleText = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                ObservableField<String> remindersTitle;
                if (viewModel != null) {
                    remindersTitle = viewModel.remindersTitle;
                } else {
                    remindersTitle = null;
                }
                updateRegistration(8, remindersTitle);
                if (remindersTitle != null) {
                    remindersTitleText = remindersTitle.get();
                } else {
                    remindersTitleText = null;
                }
            } else {
                remindersTitleText = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField<String> fastTrackInvitationTitle;
                if (viewModel != null) {
                    fastTrackInvitationTitle = viewModel.fastTrackInvitationTitle;
                } else {
                    fastTrackInvitationTitle = null;
                }
                updateRegistration(9, fastTrackInvitationTitle);
                if (fastTrackInvitationTitle != null) {
                    fastTrackInvitationTitleText = fastTrackInvitationTitle.get();
                } else {
                    fastTrackInvitationTitleText = null;
                }
            } else {
                fastTrackInvitationTitleText = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<Boolean> isMaskingFFP;
                if (viewModel != null) {
                    isMaskingFFP = viewModel.isMaskingFFP;
                } else {
                    isMaskingFFP = null;
                }
                updateRegistration(10, isMaskingFFP);
                // Null unboxes to false, so the flyer number stays unmasked when isMaskingFFP is
                // missing or unset.
                maskFlyerNumber = ViewDataBinding.safeUnbox(isMaskingFFP != null ? isMaskingFFP.get() : null);
            } else {
                maskFlyerNumber = false;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                ObservableField<String> fastTrackInvitationMsg;
                if (viewModel != null) {
                    fastTrackInvitationMsg = viewModel.fastTrackInvitationMsg;
                } else {
                    fastTrackInvitationMsg = null;
                }
                updateRegistration(11, fastTrackInvitationMsg);
                if (fastTrackInvitationMsg != null) {
                    // No else branch is needed here, because fastTrackInvitationMsgText starts out
                    // null where it is declared.
                    fastTrackInvitationMsgText = fastTrackInvitationMsg.get();
                }
            }
        } else {
            // This branch runs only when no bit in 0x3fff is set; every write below is then
            // skipped, so these values only satisfy definite assignment.
            flyerNumber = null;
            loungeInvitationMsg = null;
            passengerName = null;
            atAirportMsg = null;
            flyerNumTitleText = null;
            remindersMsg = null;
            flightNumber = null;
            atAirportTitleText = null;
            remindersTitleText = null;
            flightNumTitleText = null;
            fastTrackInvitationTitleText = null;
            fastTrackInvitationMsgText = null;
            flyerNumberVisibility = 0;
            airportInfoVisibility = 0;
            loungeInvitationVisibility = 0;
            maskFlyerNumber = false;
            maskLoungeInvitation = false;
            maskPassengerName = false;
            fastTrackVisibility = 0;
            passengerNameTitleText = null;
            loungeInvitationTitleText = null;
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            // The getter-based texts and visibilities are written together whenever 0x3000 is
            // dirty, since they were all computed in the same block above.
            TextViewBindingAdapter.setText(ctxFlyerNumber, flyerNumber);
            TextViewBindingAdapter.setText(ctxLoungeInvitation, loungeInvitationMsg);
            TextViewBindingAdapter.setText(ctxPaxName, passengerName);
            mboundView11.setVisibility(loungeInvitationVisibility);
            mboundView15.setVisibility(flyerNumberVisibility);
            mboundView18.setVisibility(airportInfoVisibility);
            mboundView19.setVisibility(airportInfoVisibility);
            TextViewBindingAdapter.setText(mboundView21, atAirportMsg);
            mboundView23.setVisibility(airportInfoVisibility);
            TextViewBindingAdapter.setText(mboundView25, remindersMsg);
            TextViewBindingAdapter.setText(mboundView5, flightNumber);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // ViewBinder.maskControl receives the flag read from isMaskingFFP; only a 0x400
            // change, a new model or invalidateAll re-applies it.
            ViewBinder.maskControl(ctxFlyerNumber, maskFlyerNumber);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            ViewBinder.maskControl(ctxLoungeInvitation, maskLoungeInvitation);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            ViewBinder.maskControl(ctxPaxName, maskPassengerName);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // Passenger name title text, refreshed on bit 0x8 or 0x3000.
            TextViewBindingAdapter.setText(mboundView1, passengerNameTitleText);
        }
        // 0x2000 is only set by invalidateAll, so the static descriptions are applied once
        if ((dirtyFlags & 0x2000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            // setContentDescription exists only from API level 4, hence the getBuildSdkInt check.
            // Slot 18 is both described here and hidden with the airport block.
            mboundView10.setContentDescription("TODO");
            mboundView14.setContentDescription("TODO");
            mboundView18.setContentDescription("TODO");
            mboundView22.setContentDescription("TODO");
            mboundView3.setContentDescription("TODO");
            mboundView6.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            // Each remaining block writes one title or message to the view tied to its own field
            // bit, leaving the others alone.
            TextViewBindingAdapter.setText(mboundView12, loungeInvitationTitleText);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(mboundView16, flyerNumTitleText);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(mboundView20, atAirportTitleText);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            TextViewBindingAdapter.setText(mboundView24, remindersTitleText);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, flightNumTitleText);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // fastTrackVisibility is 0 when isAllowFastTrack holds true, otherwise 8.
            mboundView7.setVisibility(fastTrackVisibility);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            TextViewBindingAdapter.setText(mboundView8, fastTrackInvitationTitleText);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            // A null field or a null value clears mboundView9's text.
            TextViewBindingAdapter.setText(mboundView9, fastTrackInvitationMsgText);
        }
    }

    /**
     * True while any bit is set, including the unread bits from a change that has not yet been
     * bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L)
                return false;
        }
        return true;
    }

    /**
     * Plain assignment rather than OR is enough here, because every write group tests 0x2000, so a
     * pass with only this bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false so the caller knows
     * this layout has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (BindingVariableIds.viewModel == i) {
            setViewModel((MbpInfoViewModel) obj);
            return true;
        }
        return false;
    }

    static {
        // Static setup runs once per class, before any instance is built; header's slot 26 is the
        // one the constructor turns into a StatusBarBinding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 26);
    }
}
