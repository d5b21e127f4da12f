/*
 * Feeds an ExpandableListView of locales grouped by region, switching between the full grouped
 * data and a single search-result group depending on whether the current search text is empty.
 * filterLocales stores the text, rebuilds the result group by prefix matching on locale codes and
 * word-start matching on labels, then refreshes, expands every group and re-selects the app's
 * locale. Every getter applies the same mSearchMsg check, so counts, groups and children come from
 * the same list. setExpandableListView must be called before filtering or expanding, because those
 * paths use the list view directly.
 */
package com.jallenex.mobile.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.interfaces.ItemActionListener;
import com.jallenex.mobile.uicomponent.utility.CommonUtils;
import com.jallenex.mobile.viewModel.HighlightedLabelItem;
import com.jallenex.mobile.viewModel.LanguageSelectorViewModel;
import com.jallenex.mobile.viewModel.RegionSelectorViewModel;
import com.ixtafen.cxmobile.databinding.HtmlMessageBindingBase;
import com.ixtafen.cxmobile.databinding.ItemCountryAndLanguageRegionGroupBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocaleExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<RegionSelectorViewModel> groupData;
    /**
     * Filled only by filterLocales, which clears it and then adds exactly one synthetic group, so
     * in search mode getGroupCount returns 1.
     */
    private List<RegionSelectorViewModel> mFilterGroupData = new ArrayList<>();
    private ExpandableListView expandableListView;
    /**
     * Empty means browse mode; any non-empty value makes every getter read mFilterGroupData
     * instead of groupData.
     */
    private String mSearchMsg = "";
    /**
     * Id given to the synthetic search-result group built in filterLocales.
     */
    final int SEARCH_GROUP_ID = -1;
    private ItemActionListener mCxMobileCallback;
    private LanguageSelectorViewModel localeSelectionListActivityViewModel;

    /**
     * Stored as the child row's view tag so a recycled row reuses its binding instead of inflating
     * the layout again.
     */
    public class ItemViewHolder {
        HtmlMessageBindingBase binding;

        public ItemViewHolder(HtmlMessageBindingBase binding) {
            this.binding = binding;
        }
    }

    /**
     * Kept as the group row's view tag, the same way ItemViewHolder is for child rows.
     */
    public class GroupViewHolder {
        ItemCountryAndLanguageRegionGroupBinding binding;

        public GroupViewHolder(ItemCountryAndLanguageRegionGroupBinding binding) {
            this.binding = binding;
        }
    }

    public LocaleExpandableListAdapter(LanguageSelectorViewModel localeSelectionListActivityViewModel, List<RegionSelectorViewModel> groupData, Context context, ItemActionListener callback) {
        this.localeSelectionListActivityViewModel = localeSelectionListActivityViewModel;
        mContext = context;
        this.groupData = groupData;
        this.mCxMobileCallback = callback;
    }

    /**
     * Expands by index up to the current group count, so in search mode only the single result
     * group is expanded; expandableListView is used without a null check, so setExpandableListView
     * must come first.
     */
    public void expandAllGroups() {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i); // this will always expand the group
        }
    }

    /**
     * filter search messages
     * @param msg
     */
    public void filterLocales(String msg) {
        // msg must not be null, since it is lowercased below; an empty msg still builds a result
        // group, but the getters then ignore it and show groupData.
        mSearchMsg = msg;
        mFilterGroupData.clear();
        String searchMsg = mSearchMsg.toLowerCase(Locale.getDefault());

        RegionSelectorViewModel groupItem = new RegionSelectorViewModel(SEARCH_GROUP_ID, mContext);
        List<HighlightedLabelItem> searchLocaleList = new ArrayList<>();
        // When CommonUtils reports a special first character the matching loop is skipped, leaving
        // the result group empty so no rows are shown.
        boolean isCorrectStartString = CommonUtils.isFirstChartContainsSpecialChart(searchMsg);

        if (!isCorrectStartString) {

            Pattern pattern;
            Matcher matcher;

            for (RegionSelectorViewModel selectorViewModel : groupData) {

                for (HighlightedLabelItem listViewModel : selectorViewModel.localeList) {
                    boolean codeFound = false;

                    // codeValue is split on underscores and each of its first two parts is tested
                    // as a prefix; with codeValue zh_HK and search hk, zh fails but HK matches
                    // below, so the item is kept.
                    boolean labelContainsLetter = listViewModel.codeValue.split("_")[0].toString().toLowerCase(Locale.getDefault()).startsWith(searchMsg);

                    if (listViewModel.codeValue.split("_").length > 1) {
                        codeFound = listViewModel.codeValue.split("_")[1].toString().toLowerCase(Locale.getDefault()).startsWith(searchMsg);
                    }

                    // search text is matched literally at the start of a word in the label
                    pattern = Pattern.compile("( |^)" + Pattern.quote(searchMsg), Pattern.CASE_INSENSITIVE);
                    // With search kon and label Hong Kong, the pattern matches the space before
                    // Kong, so labelFound is true; ong would not match because it starts mid-word.
                    matcher = pattern.matcher(listViewModel.label);
                    boolean labelFound = matcher.find();

                    // An item passing several tests is still added once, and results keep the
                    // group and item order of groupData.
                    if (labelContainsLetter || labelFound || codeFound) {
                        searchLocaleList.add(listViewModel);
                    }
                }
            }
        }
        groupItem.localeList = searchLocaleList;
        mFilterGroupData.add(groupItem);
        notifyDataSetChanged();
        expandAllGroups();

        selectCurrentLocale();
    }

    public void selectCurrentLocale() {
        //select the app's current locale in the list
        LanguageSelectorViewModel viewModel = this.localeSelectionListActivityViewModel;
        // Selection only happens while the search field is empty, when the full grouped list is
        // shown and the stored group and child indices refer to groupData; if both indices are
        // zero the call is skipped.
        if ((viewModel.appSelectedLocaleGroup > 0 || viewModel.appSelectedLocaleChild > 0)
                && viewModel.isEditTextEmpty.get()) {
            expandableListView.setSelectedChild(viewModel.appSelectedLocaleGroup, viewModel.appSelectedLocaleChild, true);
        }
    }


    public void setExpandableListView(ExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads from the same list getGroupCount and getChildrenCount use, so positions handed out
        // by the list view stay in range.
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return mFilterGroupData.get(groupPosition).localeList.get(childPosition);
        }
        return groupData.get(groupPosition).localeList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false, since positions
        // shift whenever the search text changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final HighlightedLabelItem localeData;

        if (!TextUtils.isEmpty(mSearchMsg)) {
            localeData = mFilterGroupData.get(groupPosition).localeList.get(childPosition);
        } else {
            localeData = groupData.get(groupPosition).localeList.get(childPosition);
        }

        // Falls back to the parent's context when none was passed to the constructor, so inflation
        // still has a context.
        if (mContext == null)
            mContext = parent.getContext();
        ItemViewHolder viewHolder = null;

        if (convertView == null) {
            HtmlMessageBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_country_and_language, parent, false);
            viewHolder = new ItemViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        viewHolder.binding.setCountryAndLanguageViewModel(localeData);
        // Set on every bind so a recycled row receives the current search text, not the one it was
        // last bound with.
        viewHolder.binding.setSearchMsg(mSearchMsg);
        viewHolder.binding.setSelectorModel(localeSelectionListActivityViewModel);

        // The listener is replaced on every bind so a recycled row reports the item it now shows
        // rather than the one it was created for; nothing is sent when no callback was given.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCxMobileCallback != null) {
                    mCxMobileCallback.onItemAction(1, view, localeData, -1, false);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return mFilterGroupData.get(groupPosition).localeList.size();
        }
        return groupData.get(groupPosition).localeList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return mFilterGroupData.get(groupPosition);
        }
        return groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (!TextUtils.isEmpty(mSearchMsg)) {
            return mFilterGroupData.size();
        }
        return groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Picks the group with the same mSearchMsg check as getGroupCount, so groupPosition
        // indexes the list that is currently in effect.
        final RegionSelectorViewModel groupViewModel = !TextUtils.isEmpty(mSearchMsg) ? mFilterGroupData.get(groupPosition) : groupData.get(groupPosition);
        if (mContext == null)
            mContext = parent.getContext();
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            ItemCountryAndLanguageRegionGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_country_and_language_region_group, parent, false);
            viewHolder = new GroupViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        viewHolder.binding.setRegionViewModel(groupViewModel);
        viewHolder.binding.setSelectorModel(localeSelectionListActivityViewModel);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
