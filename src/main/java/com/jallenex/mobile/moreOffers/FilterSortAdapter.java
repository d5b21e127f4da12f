/*
 * Renders filter options and sort options in one RecyclerView, choosing each row's layout from the
 * item's model class and from which of its fields are set. Selection is drawn from two values set
 * through setFilterBy and setSortType: the matching row is grey (cx_grey_dark) and every other row
 * uses the hyperlink colour. Clicks on filter rows and on text or image sort rows are reported to
 * the FilterSortListener given to setUpdatableFragment, and the owning fragment's dialog is then
 * dismissed. Checkbox rows report each toggle and leave the dialog open.
 */
package com.jallenex.mobile.moreOffers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.OfferFilterOptionModel;
import com.jallenex.mobile.dataModel.common.OfferSortTypeModel;
import com.jallenex.mobile.utils.AppUtils;

import java.util.List;

public class FilterSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final String TAG = this.getClass().getSimpleName();
  /**
   * Untyped list that may hold OfferFilterOptionModel and OfferSortTypeModel items;
   * getItemViewType and onBindViewHolder cast each element according to its class and view type.
   */
  private List mDataset;
  /**
   * Owner of the dialog that is dismissed after a filter click or a text or image sort click.
   */
  private MoreOfferFragmentFilterAndSort filterSortFragment;
  /**
   * Name of the chosen filter option. An empty value means no city is chosen, and then the
   * "everywhere" row is drawn as selected.
   */
  private String filterBy = "";

  /**
   * View types returned by getItemViewType and mapped to layouts in onCreateViewHolder: 0 to 2 are
   * sort rows, 4 and 5 are filter rows.
   */
  public static final int  TYPE_SORT_TEXT = 0;
  public static final int  TYPE_SORT_IMAGE = 1;
  public static final int  TYPE_SORT_CHECKBOX = 2;
  public static final int  TYPE_FILTER = 4;
  public static final int  TYPE_FILTER_EVERYWHERE = 5;

  /**
   * Callbacks for the three kinds of row action. The int passed for a sort is the row's adapter
   * position.
   */
  public interface FilterSortListener {
    void onFilterSelected(String city);
    void onSortSelected(int sortType, String key);
    void onSortCheckedChanged(boolean checked, int sortType);
  }

  private FilterSortListener updatableFragment;
  /**
   * Adapter position of the selected sort row. The default -1 matches no position, so every sort
   * row starts in the unselected colour.
   */
  private int sortType = -1;

  /**
   * Static, so it is shared by every adapter instance and outlives any single list; each checkbox
   * toggle inverts it.
   */
  public static boolean firstEnter = true;

  public FilterSortAdapter (List myDataset, MoreOfferFragmentFilterAndSort filterSortFragment) {
    mDataset = myDataset;
    this.filterSortFragment = filterSortFragment;
  }

  /**
   * Used for both filter layouts, so the list-item layout and the header layout must both provide
   * these three ids.
   */
  public class FilterOptionViewHolder extends RecyclerView.ViewHolder {
    public View mView;
    public TextView tvCity;
    public TextView tvCount;

    public FilterOptionViewHolder(View view) {
      super(view);
      mView = view.findViewById(R.id.llOfferFilterContainer);
      tvCity = view.findViewById(R.id.tvCity);
      tvCount = view.findViewById(R.id.tvCount);
    }
  }

  /**
   * Serves all three sort layouts. A view missing from the inflated layout is null here, so only
   * the fields for the holder's type may be touched.
   */
  public class SortOptionViewHolder extends RecyclerView.ViewHolder {
    private int type;
    public View mView;
    public TextView tvIconText;
    public TextView tvName;
    public ImageView ivIconImage;
    public TextView tvTitle;
    public CheckBox cbIsChecked;

    public SortOptionViewHolder(View view, int type) {
      super(view);
      this.type = type;
      mView = view.findViewById(R.id.llOfferFilterContainer);
      tvIconText = view.findViewById(R.id.tvIconText);
      tvName = view.findViewById(R.id.tvName);
      ivIconImage = view.findViewById(R.id.ivIconImage);
      tvTitle = view.findViewById(R.id.tvTitle);
      cbIsChecked = view.findViewById(R.id.cbIsChecked);
    }

    public int getOptionType() {
      return type;
    }
  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  /**
   * Filter models split into "everywhere" and ordinary rows. For sort models the first non-null of
   * iconText, defaultIconImage and title decides the type, in that order, so an option with both
   * icon text and an icon image becomes a text row.
   */
  @Override
  public int getItemViewType(int position) {

    if (mDataset.get(position) instanceof OfferFilterOptionModel) {
      if(((OfferFilterOptionModel) mDataset.get(position)).getType().equals(OfferFilterOptionModel.TYPE_EVERYWHERE))
        return TYPE_FILTER_EVERYWHERE;
      else
        return TYPE_FILTER;
    }

    if (mDataset.get(position) instanceof OfferSortTypeModel) {

      OfferSortTypeModel offerSortTypeModel = (OfferSortTypeModel) mDataset.get(position);
      if(offerSortTypeModel.getIconText() != null)
        return TYPE_SORT_TEXT;
      else if(offerSortTypeModel.getDefaultIconImage() != null)
        return TYPE_SORT_IMAGE;
      else if(offerSortTypeModel.getTitle() != null)
        return TYPE_SORT_CHECKBOX;
    }



    // Fallback for sort models with none of the three fields set, and for any other element; such
    // items are bound as text rows.
    return TYPE_SORT_TEXT;
  }

  /**
   * Only rows bound after this call show the new selection.
   */
  public void setFilterBy(String filterBy) {
    this.filterBy = filterBy;
  }

  /**
   * Takes a row position, not a sort key, because onBindViewHolder compares it with the position
   * being bound.
   */
  public void setSortType(int sortType){
    this.sortType = sortType;
  }

  /**
   * Each branch returns after binding. The click listeners capture position, so a click reads
   * mDataset at the index the row had when it was last bound.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

    if (holder instanceof FilterOptionViewHolder) {
      FilterOptionViewHolder filterOptionViewHolder = (FilterOptionViewHolder) holder;

      ((FilterOptionViewHolder) holder).tvCity.setText(((OfferFilterOptionModel) mDataset.get(position)).getName());

      ((FilterOptionViewHolder) holder).tvCount.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.hyperlink));


      // A row is grey when its name equals filterBy, or when filterBy is empty and the row is
      // "everywhere"; otherwise it uses the hyperlink colour. For example, with filterBy "" the
      // everywhere row is grey and every city row is blue; with filterBy set to a city name, only
      // that city's row is grey. The count text is set in every branch.
      if (!((OfferFilterOptionModel) mDataset.get(position)).getName().equals(filterBy)) {
        if (AppUtils.isEmptyText(filterBy)) {
          if (((OfferFilterOptionModel) mDataset.get(position)).getType().equals(OfferFilterOptionModel.TYPE_EVERYWHERE)) {
            ((FilterOptionViewHolder) holder).tvCity.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
            ((FilterOptionViewHolder) holder).tvCount.setText(((OfferFilterOptionModel) mDataset.get(position)).getCount());
            ((FilterOptionViewHolder) holder).tvCount.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
          } else {
            ((FilterOptionViewHolder) holder).tvCity.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.hyperlink));
            ((FilterOptionViewHolder) holder).tvCount.setText(((OfferFilterOptionModel) mDataset.get(position)).getCount());
            ((FilterOptionViewHolder) holder).tvCount.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.hyperlink));
          }
        } else {
          ((FilterOptionViewHolder) holder).tvCity.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.hyperlink));
          ((FilterOptionViewHolder) holder).tvCount.setText(((OfferFilterOptionModel) mDataset.get(position)).getCount());
          ((FilterOptionViewHolder) holder).tvCount.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.hyperlink));
        }
      }else{
        ((FilterOptionViewHolder) holder).tvCity.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
        ((FilterOptionViewHolder) holder).tvCount.setText(((OfferFilterOptionModel) mDataset.get(position)).getCount());
        ((FilterOptionViewHolder) holder).tvCount.setTextColor(ContextCompat.getColor(filterOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
      }

      ((FilterOptionViewHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            String type = ((OfferFilterOptionModel) mDataset.get(position)).getType();
            String city = ((OfferFilterOptionModel) mDataset.get(position)).getName();
            // Choosing "everywhere" reports an empty city, the same empty filterBy value that
            // marks that row as selected when it is next bound.
            if(type.equals(OfferFilterOptionModel.TYPE_EVERYWHERE)) city = "";
            updatableFragment.onFilterSelected(city);
            filterSortFragment.getDialog().dismiss();

        }
      });
      // Keeps a filter row from falling through to the sort branch below.
      return;
    }

    if (holder instanceof SortOptionViewHolder) {

      OfferSortTypeModel sortOption = (OfferSortTypeModel) mDataset.get(position);
      SortOptionViewHolder sortOptionViewHolder = (SortOptionViewHolder) holder;

      if(sortOptionViewHolder.getOptionType() == TYPE_SORT_TEXT) {
        sortOptionViewHolder.tvIconText.setText(sortOption.getIconText());
        sortOptionViewHolder.tvName.setText(sortOption.getName());

        // The selection test is by position, so sortType must hold this row's index in mDataset.
        if (sortType == position) {
          sortOptionViewHolder.tvIconText.setTextColor(ContextCompat.getColor(sortOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
          sortOptionViewHolder.tvName.setTextColor(ContextCompat.getColor(sortOptionViewHolder.mView.getContext(), R.color.cx_grey_dark));
        } else {
          sortOptionViewHolder.tvIconText.setTextColor(ContextCompat.getColor(sortOptionViewHolder.mView.getContext(), R.color.hyperlink));
          sortOptionViewHolder.tvName.setTextColor(ContextCompat.getColor(sortOptionViewHolder.mView.getContext(), R.color.hyperlink));
        }

        sortOptionViewHolder.mView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Reports the row position together with the option's key, then closes the dialog.
            updatableFragment.onSortSelected(position, ((OfferSortTypeModel) mDataset.get(position)).getKey());
            filterSortFragment.getDialog().dismiss();
          }
        });
        return;
      }else if(sortOptionViewHolder.getOptionType() == TYPE_SORT_IMAGE) {

        String defaultIconImage = sortOption.getDefaultIconImage();
        String selectedIconImage = sortOption.getSelectedIconImage();
        int colorId = R.color.hyperlink;

        Context c = sortOptionViewHolder.mView.getContext();
        String packageName = c.getPackageName();
        int idToUse = 0;

        // icons are looked up by drawable name
        if (sortType == position) {
          // The selected row swaps both the text colour and the icon, using the selected drawable
          // name instead of the default one.
          colorId = R.color.cx_grey_dark;
          idToUse = c.getResources().getIdentifier(selectedIconImage, "drawable", packageName);
        } else {
          colorId = R.color.hyperlink;
          idToUse = c.getResources().getIdentifier(defaultIconImage, "drawable", packageName);
        }

        // getIdentifier returns 0 when no drawable has the given name, so an unknown name gives
        // the row no matching icon.
        sortOptionViewHolder.ivIconImage.setImageResource(idToUse);

        sortOptionViewHolder.tvName.setTextColor(ContextCompat.getColor(sortOptionViewHolder.mView.getContext(), colorId));
        sortOptionViewHolder.tvName.setText(sortOption.getName());

        sortOptionViewHolder.mView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            updatableFragment.onSortSelected(position, ((OfferSortTypeModel) mDataset.get(position)).getKey());
            filterSortFragment.getDialog().dismiss();
          }
        });
        return;
      }else if(sortOptionViewHolder.getOptionType() == TYPE_SORT_CHECKBOX) {


        sortOptionViewHolder.tvTitle.setText(sortOption.getTitle());
        // The previous row's listener is cleared before setChecked, so a recycled holder does not
        // report a change for the wrong row.
        sortOptionViewHolder.cbIsChecked.setOnCheckedChangeListener(null);
        sortOptionViewHolder.cbIsChecked.setChecked(sortOption.isChecked());

        // Attached only after setChecked, so the programmatic state restore does not trigger it;
        // only user toggles are reported.
        sortOptionViewHolder.cbIsChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            // Flipped on every toggle from any checkbox row in any adapter, so its value depends
            // on how many toggles have happened overall.
            firstEnter = !firstEnter;

            // Passes the row position as the sortType argument, and the dialog stays open so
            // several options can be toggled.
            updatableFragment.onSortCheckedChanged(isChecked, position);
          }
        });
        return;
      }
    }

  }

  /**
   * Maps each view type to its layout. Any type not listed, such as 3, falls back to the ordinary
   * filter row layout.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    if (viewType == TYPE_FILTER) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_filter_list_item, parent, false);
      return new FilterOptionViewHolder(view);
    }else if (viewType == TYPE_FILTER_EVERYWHERE) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_filter_list_header, parent, false);
      return new FilterOptionViewHolder(view);
    }else if (viewType == TYPE_SORT_TEXT) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_sort_list_item_text, parent, false);
      return new SortOptionViewHolder(view,TYPE_SORT_TEXT);
    }else if (viewType == TYPE_SORT_IMAGE) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_sort_list_item_image, parent, false);
      return new SortOptionViewHolder(view,TYPE_SORT_IMAGE);
    }else if (viewType == TYPE_SORT_CHECKBOX) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.more_offer_sort_list_item_checkbox, parent, false);
      return new SortOptionViewHolder(view,TYPE_SORT_CHECKBOX);
    }
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.more_offer_filter_list_item, parent, false);
    return new FilterOptionViewHolder(view);
  }

  /**
   * Must be called before any row is clicked, because every click handler calls this listener.
   */
  public void setUpdatableFragment(FilterSortListener updatableFragment) {
    this.updatableFragment = updatableFragment;
  }

}
