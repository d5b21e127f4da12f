/*
 * Builds the meal choice list for one booking segment passenger. The list has an optional
 * interline warning row, the passenger's name row and one radio row per passenger meal. When the
 * passenger has infants, it adds the first infant's name row and that infant's meal rows. The
 * constructor fills viewTypeList and the two position-to-index tables in one pass, and every bind,
 * click and lookup reads them, so the list shape is fixed after construction. The current choice
 * is held as an adapter position plus a meal code for each person. Taps, pickers and apply-to-all
 * toggles change it, redraw the affected rows and push the result to the hosting
 * MealSelectionActivity, which the context must be.
 */
package com.jallenex.mobile.olss.mmb.mealSelection.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentMealSelection;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.databinding.MealErrorBinding;
import com.jallenex.mobile.olss.databinding.MealSelectionItemBinding;
import com.jallenex.mobile.olss.databinding.SelectMealBinding;
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MealSelectionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "com.jallenex.mobile.olss.mmb.mealSelection.adapters.MealSelectionRecyclerAdapter";
    /**
     * Row kinds. onCreateViewHolder gives both name kinds the same layout and returns null for any
     * other value, so viewTypeList must only ever hold these four.
     */
    private static final int VIEW_TYPE_PASSENGER_NAME = 1;
    private static final int VIEW_TYPE_INFANT_NAME = 3;
    private static final int VIEW_TYPE_MEAL = 2;
    private static final int VIEW_TYPE_INTERLINE_WARNING_MESSAGE=4;
    private final Context mContext;
    private final BookingSegmentPassenger dbBookingSegmentPassenger;
    // adapter position -> index in the passenger's meal selections
    private final HashMap<Integer, Integer> passengerMealMapping = new HashMap<>();
    // adapter position -> index in the first infant's meal selections
    private final HashMap<Integer, Integer> infantMealMapping = new HashMap<>();
    /**
     * When false, the warning row is placed at position 0 and every later row moves down by one.
     */
    private final boolean isOperateByCx;
    /**
     * These hold adapter positions, not indexes into the meal lists. They stay 0 when no stored
     * code matches, and 0 is the warning or passenger name row, never a meal row.
     */
    private int selectedPassengerMealIndex;
    private int selectedInfantMealIndex;
    private boolean hasInfant;
    private boolean isPassengerApplyToAll;
    private boolean isInfantApplyToAll;
    /**
     * Codes that are currently chosen. Each update call hands them to the activity, so they must
     * change together with the selected positions.
     */
    private String passengerSelectedMealCode;
    private String infantSelectedMealCode;
    /**
     * Set only by buildViewTypeList when infants exist; otherwise it keeps its default of 0.
     */
    private int infantNameItemIndex;

    private final ArrayList<Integer> viewTypeList;

    /**
     * The stored meal code and apply-to-all state are read first. Apply-to-all starts on only when
     * the meal is both able to apply to all and checked. All infant state comes from the first
     * infant alone. Later code casts the context to MealSelectionActivity, so any other Context
     * fails with ClassCastException on first use.
     */
    public MealSelectionRecyclerAdapter(Context context, BookingSegmentPassenger dbBookingSegmentPassenger, Boolean isOperateByCx) {
        super();
        this.mContext = context;
        this.dbBookingSegmentPassenger = dbBookingSegmentPassenger;
        this.isOperateByCx = isOperateByCx;
        this.passengerSelectedMealCode = dbBookingSegmentPassenger.getMeal().getMealCode();
        this.isPassengerApplyToAll = dbBookingSegmentPassenger.getMeal().getIsAbleToApplyAll() &&
                dbBookingSegmentPassenger.getMeal().getIsCheckedAtApplyAll();
        if (dbBookingSegmentPassenger.getInfants() != null && dbBookingSegmentPassenger.getInfants().size() > 0) {
            this.infantSelectedMealCode = dbBookingSegmentPassenger.getInfants().get(0).getMeal().getMealCode();
            this.isInfantApplyToAll = dbBookingSegmentPassenger.getInfants().get(0).getMeal().getIsAbleToApplyAll() &&
                    dbBookingSegmentPassenger.getInfants().get(0).getMeal().getIsCheckedAtApplyAll() ? true : false;
        } else {
            // With no infants, the code is empty, while isInfantApplyToAll and hasInfant keep
            // their false defaults.
            this.infantSelectedMealCode = "";
        }
        viewTypeList = new ArrayList<>();
        // The tables must be filled before the searches below, which iterate them; with empty
        // tables the selected positions stay 0.
        buildViewTypeList();
        findSelectedPassengerMealIndex();

        if (dbBookingSegmentPassenger.getInfants() != null && dbBookingSegmentPassenger.getInfants().size() > 0) {
            findSelectedInfantMealIndex();
            hasInfant = true;
        }
    }

    /**
     * The remark is hidden here because only the passenger row shows it. The checkbox row appears
     * only when the infant meal can be applied to all.
     */
    public final void bindInfantNameHolder(final NameViewHolder infantNameHolder) {
        infantNameHolder.binding.ctvSelectMealRemark.setVisibility(View.GONE);
        infantNameHolder.binding.setName(dbBookingSegmentPassenger.getInfants().get(0).getDisplayName());
        if (dbBookingSegmentPassenger.getInfants().get(0).getMeal().getIsAbleToApplyAll()) {
            infantNameHolder.binding.rlApplyToAllCheckBox.setVisibility(View.VISIBLE);
            infantNameHolder.binding.cbApplyToAll.setChecked(isInfantApplyToAll);
        } else {
            infantNameHolder.binding.rlApplyToAllCheckBox.setVisibility(View.GONE);
        }

        infantNameHolder.binding.rlApplyToAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is set from the inverted field rather than its own state, so the
                // field stays the source of truth. The new flag is then pushed along with the
                // current infant meal code.
                infantNameHolder.binding.cbApplyToAll.setChecked(!isInfantApplyToAll);
                isInfantApplyToAll = infantNameHolder.binding.cbApplyToAll.isChecked();
                updateInfantMeal();
            }
        });

    }

    /**
     * The message is read from the passenger's pre-select contents and parsed as HTML below.
     */
    public final void bindInterlineWarningHolder(final ErrorViewHolder errorHolder) {
        String interlineWarningMessage= dbBookingSegmentPassenger.getMeal().getMealPreSelect().getMmbContents().getInterlineWarning();
        // stretch the warning across the list's horizontal padding
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) errorHolder.binding.getRoot().getLayoutParams();
        // The negative left and right margins equal the list's horizontal padding, so the row
        // spans the full width.
        layoutParams.setMargins(-mContext.getResources().getDimensionPixelSize(R.dimen.meal_selection_horizontal_padding),
                0,
                -mContext.getResources().getDimensionPixelSize(R.dimen.meal_selection_horizontal_padding),
                0);
        errorHolder.binding.getRoot().setLayoutParams(layoutParams);

        errorHolder.binding.rlErrorView.setVisibility(View.VISIBLE);
        errorHolder.binding.rlErrorView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Image tags in the warning resolve through HtmlImageGetter; the span-edited copy below is
        // the text shown.
        errorHolder.binding.ivError.setImageResource(com.jallenex.mobile.uicomponent.R.drawable.icon_general_information_black);

        // links stay clickable but are shown without an underline
        Spannable s =(Spannable) Html.fromHtml(interlineWarningMessage, new HtmlImageGetter(), null);
        URLSpan[] us = s.getSpans(0, s.length(), URLSpan.class);
        // Each URLSpan is left in place so it still opens on tap. An UnderlineSpan over the same
        // range is added, and its draw state turns underlining off.
        for(URLSpan span:us){
            s.setSpan(new UnderlineSpan(){
                public void updateDrawState(@NonNull TextPaint tp){
                    tp.setUnderlineText(false);
                }
            }, s.getSpanStart(span), s.getSpanEnd(span), 0);

        }
        errorHolder.binding.ctvError.setText(s);
        // LinkMovementMethod is what makes the URLSpans in the text respond to taps.
        errorHolder.binding.ctvError.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The row's list is chosen by which table holds the position; any position not in the
     * passenger table is read as an infant row. isLastItem is true only for the final adapter row,
     * which is the last infant meal when infants exist, else the last passenger meal.
     */
    public final void bindMealHolder(final MealViewHolder holder, final int position) {

        BookingSegmentMealSelection meal;
        holder.binding.setIsLastItem(position == getItemCount() - 1);
        if (passengerMealMapping.containsKey(position)) {
            int index = passengerMealMapping.get(position);
            meal = dbBookingSegmentPassenger.getMealSelections().get(index);
            // Both sides are adapter positions, so a row is checked only when it is the selected
            // position.
            boolean isSelected = selectedPassengerMealIndex == position;
            holder.binding.setMealItemModel(meal);
            holder.binding.rbMealSelectionItem.setChecked(isSelected);
            // The description shows only on the selected row, and only when it is not empty.
            holder.binding.tvMealDescription.setVisibility(isSelected && !OlssHelper.isNullOrEmpty(meal.getDisplayDescription()) ? View.VISIBLE : View.GONE);
        } else {
            int index = infantMealMapping.get(position);
            meal = dbBookingSegmentPassenger.getInfants().get(0).getMealSelections().get(index);
            boolean isSelected = selectedInfantMealIndex == position;
            holder.binding.setMealItemModel(meal);
            holder.binding.rbMealSelectionItem.setChecked(isSelected);
            holder.binding.tvMealDescription.setVisibility(isSelected && !OlssHelper.isNullOrEmpty(meal.getDisplayDescription()) ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The passenger row shows the remark supplied by the activity, then the apply-to-all checkbox
     * under the same rule as the infant row.
     */
    public final void bindPassengerNameHolder(final NameViewHolder passengerNameHolder) {
        passengerNameHolder.binding.ctvSelectMealRemark.setVisibility(View.VISIBLE);
        passengerNameHolder.binding.ctvSelectMealRemark.setText(getRemarkText());
        passengerNameHolder.binding.setName(dbBookingSegmentPassenger.getDisplayName());
        if (dbBookingSegmentPassenger.getMeal().getIsAbleToApplyAll()) {
            passengerNameHolder.binding.rlApplyToAllCheckBox.setVisibility(View.VISIBLE);
            passengerNameHolder.binding.cbApplyToAll.setChecked(isPassengerApplyToAll);
        } else {
            passengerNameHolder.binding.rlApplyToAllCheckBox.setVisibility(View.GONE);
        }

        passengerNameHolder.binding.rlApplyToAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the infant row, the field is inverted and then copied back, and the
                // passenger's current code is pushed with the new flag.
                passengerNameHolder.binding.cbApplyToAll.setChecked(!isPassengerApplyToAll);
                isPassengerApplyToAll = passengerNameHolder.binding.cbApplyToAll.isChecked();
                updatePassengerMeal();
            }
        });

    }

    public String getRemarkText() {
        // Relies on the context being a MealSelectionActivity.
        return ((MealSelectionActivity) mContext).getAddMealTitle();
    }

    /**
     * Passenger requests, and infant requests when there is no infant, both return 0.
     */
    public int getNameItemPosition(boolean isInfantMeal) {
        if (isInfantMeal && hasInfant) return infantNameItemIndex;
        return 0;
    }

    /**
     * Scans every infant meal row and keeps the position whose code equals the stored code. If
     * several rows share that code, the one visited last in HashMap order wins. Example: warning
     * row at 0, passenger name at 1, three passenger meals at 2–4, infant name at 5; a match at
     * infant meal index 1 gives position 7.
     */
    public int findSelectedInfantMealIndex() {
        selectedInfantMealIndex = 0;
        for (Map.Entry<Integer, Integer> entry : infantMealMapping.entrySet()) {
            BookingSegmentMealSelection mealSelection = dbBookingSegmentPassenger.getInfants().get(0).getMealSelections().get(entry.getValue());
            if (dbBookingSegmentPassenger.getInfants().get(0).getMeal().getMealCode().equals(mealSelection.getMealCode())) {
                selectedInfantMealIndex = entry.getKey();
            }
        }
        return selectedInfantMealIndex;
    }

    /**
     * Same search over the passenger table. With no warning row, a match at meal index 0 gives
     * position 1, just after the name row.
     */
    public int findSelectedPassengerMealIndex() {
        selectedPassengerMealIndex = 0;
        for (Map.Entry<Integer, Integer> entry : passengerMealMapping.entrySet()) {
            BookingSegmentMealSelection mealSelection = dbBookingSegmentPassenger.getMealSelections().get(entry.getValue());
            if (dbBookingSegmentPassenger.getMeal().getMealCode().equals(mealSelection.getMealCode())) {
                selectedPassengerMealIndex = entry.getKey();
            }
        }
        return selectedPassengerMealIndex;
    }

    public final void updateInfantMeal() {
        ((MealSelectionActivity) mContext).updateInfantMeal(dbBookingSegmentPassenger.getInfants().get(0), infantSelectedMealCode, isInfantApplyToAll);
    }

    /**
     * Pushes the current passenger state, then the infant state only when the infant list is not
     * empty.
     */
    public void updateMealSelection() {
        updatePassengerMeal();
        if (!OlssHelper.INSTANCE.isListNullOrEmpty(dbBookingSegmentPassenger.getInfants())) {
            updateInfantMeal();
        }
    }

    public final void updatePassengerMeal() {
        ((MealSelectionActivity) mContext).updatePassengerMeal(dbBookingSegmentPassenger, passengerSelectedMealCode, isPassengerApplyToAll);
    }

    /**
     * The list is appended to, so it relies on starting empty. Example: not operated by Cx, two
     * passenger meals, one infant with two meals gives [4,1,2,2,3,2,2], passenger table {2:0,3:1},
     * infantNameItemIndex 4 and infant table {5:0,6:1}.
     */
    public void buildViewTypeList() {
        if (!isOperateByCx) {
            viewTypeList.add(VIEW_TYPE_INTERLINE_WARNING_MESSAGE);
        }
        viewTypeList.add(VIEW_TYPE_PASSENGER_NAME);
        for (int i = 0; i < dbBookingSegmentPassenger.getMealSelections().size(); i++) {
            viewTypeList.add(VIEW_TYPE_MEAL);
            // The key is the position just appended, which is the list size minus one.
            passengerMealMapping.put(viewTypeList.size() - 1, i);
        }
        if (dbBookingSegmentPassenger.getInfants() != null && dbBookingSegmentPassenger.getInfants().size() > 0) {
            viewTypeList.add(VIEW_TYPE_INFANT_NAME);
            infantNameItemIndex = viewTypeList.size() - 1;
            for (int i = 0; i < dbBookingSegmentPassenger.getInfants().get(0).getMealSelections().size(); i++) {
                viewTypeList.add(VIEW_TYPE_MEAL);
                infantMealMapping.put(viewTypeList.size() - 1, i);
            }
        }
    }


    /**
     * The activity calls this with the position held before the tap, so the infant selection
     * returns to that row and the new code is pushed.
     */
    public final void applyInfantMealIndex(int prevIndex) {
        applyMealIndex(true, prevIndex);
    }

    /**
     * Passenger version of the callback above.
     */
    public final void applyPassengerMealIndex(int prevIndex) {
        applyMealIndex(false, prevIndex);
    }

    /**
     * Hands the activity the current code and a callback it can call to restore the earlier row.
     */
    public final void showInfantMealPicker(int index) {
        ((MealSelectionActivity) mContext).onMealOptionSelected(true, index, dbBookingSegmentPassenger, infantSelectedMealCode, this::applyInfantMealIndex);
    }

    public final void showPassengerMealPicker(int index) {
        ((MealSelectionActivity) mContext).onMealOptionSelected(false, index, dbBookingSegmentPassenger, passengerSelectedMealCode, this::applyPassengerMealIndex);
    }

    /**
     * Records the new position and redraws both rows so their radio buttons update. When the two
     * positions are equal, the same row is simply notified twice.
     */
    public final void swapSelectedMealIndex(final boolean isInfantMeal, final int newPosition) {
        int prevIndex;
        if (isInfantMeal) {
            prevIndex = selectedInfantMealIndex;
            selectedInfantMealIndex = newPosition;
        } else {
            prevIndex = selectedPassengerMealIndex;
            selectedPassengerMealIndex = newPosition;
        }
        notifyItemChanged(newPosition);
        notifyItemChanged(prevIndex);
    }

    /**
     * The order matters: the swap must come first so updateSelectedMealCode reads the new
     * position, and only then is the code pushed to the activity.
     */
    public final void applyMealIndex(boolean isInfantMeal, int newPosition) {
        swapSelectedMealIndex(isInfantMeal, newPosition);
        updateSelectedMealCode(isInfantMeal);
        if (isInfantMeal) updateInfantMeal();
        else updatePassengerMeal();
    }

    public final void updateSelectedMealCode(boolean isInfantMeal) {
        BookingSegmentMealSelection newMealSelection;
        if (isInfantMeal) {
            // A position that is not a key in the infant table, such as 0, falls back to the
            // stored meal code.
            if (infantMealMapping.containsKey(selectedInfantMealIndex)) {
                newMealSelection = dbBookingSegmentPassenger.getInfants().get(0).getMealSelections().get(infantMealMapping.get(selectedInfantMealIndex));
                infantSelectedMealCode = newMealSelection.getMealCode();
            } else infantSelectedMealCode = dbBookingSegmentPassenger.getInfants().get(0).getMeal().getMealCode();
        } else {
            // The same rule applies here for positions outside the passenger table.
            if (passengerMealMapping.containsKey(selectedPassengerMealIndex)) {
                newMealSelection = dbBookingSegmentPassenger.getMealSelections().get(passengerMealMapping.get(selectedPassengerMealIndex));
                passengerSelectedMealCode = newMealSelection.getMealCode();
            } else passengerSelectedMealCode = dbBookingSegmentPassenger.getMeal().getMealCode();
        }
    }

    /**
     * The count and the row kinds both come from viewTypeList, so they always agree.
     */
    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A view type not listed here is left unbound.
        switch (viewType) {
            case VIEW_TYPE_INTERLINE_WARNING_MESSAGE:
                bindInterlineWarningHolder((ErrorViewHolder) holder);
            break;
            case VIEW_TYPE_PASSENGER_NAME:
                bindPassengerNameHolder((NameViewHolder) holder);
                break;
            case VIEW_TYPE_INFANT_NAME:
                bindInfantNameHolder((NameViewHolder) holder);
                break;
            case VIEW_TYPE_MEAL:
                bindMealHolder((MealViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MealSelectionItemBinding mealBinding;
        SelectMealBinding nameBinding;
        MealErrorBinding errorBinding;
        // Both name kinds share one layout; the bind step decides which person's data fills it.
        switch (viewType) {
            case VIEW_TYPE_INTERLINE_WARNING_MESSAGE:
                errorBinding = DataBindingUtil.inflate(inflater, R.layout.item_meal_pre_select_general_error, parent, false);
                return new ErrorViewHolder(errorBinding);
            case VIEW_TYPE_PASSENGER_NAME:
            case VIEW_TYPE_INFANT_NAME:
                nameBinding = DataBindingUtil.inflate(inflater, R.layout.layout_meal_selection_adapter_name, parent, false);
                return new NameViewHolder(nameBinding);
            case VIEW_TYPE_MEAL:
                mealBinding = DataBindingUtil.inflate(inflater, R.layout.layout_meal_selection_adapter_meal, parent, false);
                return new MealViewHolder(mealBinding);
            default:
                return null;

        }
    }

    /**
     * Used for both name rows. On creation it passes the name text view to the UI tracker's
     * maskView.
     */
    public class NameViewHolder extends RecyclerView.ViewHolder {
        SelectMealBinding binding;

        public NameViewHolder(SelectMealBinding binding) {
            super(binding.getRoot());
            LanvoTroTracker.INSTANCE.getUITracker().maskView(binding.ctvSelectMealPaxName);
            this.binding = binding;
        }
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        MealErrorBinding binding;

        public ErrorViewHolder(MealErrorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the binding and two of its views; the click handler below drives all tap-based
     * selection.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {
        MealSelectionItemBinding binding;
        RadioButton rbMealSelectionItem;
        TextView tvMealDescription;

        public MealViewHolder(MealSelectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.rbMealSelectionItem = binding.rbMealSelectionItem;
            this.tvMealDescription = binding.tvMealDescription;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position decides the table; any meal row not in the passenger
                    // table is taken as an infant row.
                    boolean isPassengerMeal = passengerMealMapping.containsKey(getLayoutPosition());

                    if (isPassengerMeal) {
                        int oldIndex = getOuterAdapter().selectedPassengerMealIndex;
                        getOuterAdapter().selectedPassengerMealIndex = getLayoutPosition();
                        // Notifying the old and new positions makes bindMealHolder redraw both
                        // radio states and descriptions.
                        notifyItemChanged(oldIndex);
                        notifyItemChanged(selectedPassengerMealIndex);
                        BookingSegmentMealSelection mealSelection = dbBookingSegmentPassenger.getMealSelections().get(passengerMealMapping.get(getLayoutPosition()));
                        passengerSelectedMealCode = mealSelection.getMealCode();
                        // The new code is pushed before the picker opens, so the activity already
                        // holds the tapped choice.
                        updatePassengerMeal();
                        // the previous position is handed over so the choice can be reverted
                        if (oldIndex != selectedPassengerMealIndex) {
                            // Tapping the row that is already selected stops after the push and
                            // opens no picker.
                            showPassengerMealPicker(oldIndex);
                        }
                    } else {
                        int oldIndex = getOuterAdapter().selectedInfantMealIndex;
                        getOuterAdapter().selectedInfantMealIndex = getLayoutPosition();
                        // Infant branch, in the same order: redraw, read the code through the
                        // infant table, push, then open the picker only if the row changed.
                        notifyItemChanged(oldIndex);
                        notifyItemChanged(selectedInfantMealIndex);
                        BookingSegmentMealSelection mealSelection = dbBookingSegmentPassenger.getInfants().get(0).getMealSelections().get(infantMealMapping.get(getLayoutPosition()));
                        infantSelectedMealCode = mealSelection.getMealCode();
                        updateInfantMeal();
                        if (oldIndex != selectedInfantMealIndex) {
                            showInfantMealPicker(oldIndex);
                        }
                    }
                }
            });
        }

        /**
         * Gives access to the enclosing adapter's selection fields.
         */
        final MealSelectionRecyclerAdapter getOuterAdapter() {
            return MealSelectionRecyclerAdapter.this;
        }
    }

    /**
     * Callback type carrying a single adapter position.
     */
    public interface MealIndexListener {
        void onItemSelected(int position);
    }

    /**
     * Resolves each HTML image source as the name of a drawable resource in the app package.
     */
    public class HtmlImageGetter implements Html.ImageGetter {
        @SuppressLint("DiscouragedApi")
        @Override
        public Drawable getDrawable(String source) {
            // Null or empty sources return null without a resource lookup.
            if (source == null || source.isEmpty()) return null;
            int id = mContext.getResources().getIdentifier(source, "drawable", mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so null is returned.
            if (id == 0) {
                return null;
            } else {
                Drawable image = androidx.appcompat.content.res.AppCompatResources.getDrawable(mContext, id);
                // An image span draws within the drawable's bounds, so the bounds are set to its
                // intrinsic size here.
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                return image;
            }
        }
    }
}
