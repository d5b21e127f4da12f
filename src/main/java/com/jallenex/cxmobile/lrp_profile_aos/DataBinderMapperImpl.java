/*
 * Maps Android layout resource ids and view tags to data-binding classes for seventeen layouts,
 * and maps binding field ids to their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17. getDataBinder then switches on that
 * number, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId runs the other way, turning such a tag back into an R.layout id
 * through InnerLayoutIdLookup, while convertBrIdToString reads names from BrKeys. All three tables
 * are filled in static initializers, so they are complete before any instance method can use them.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLionRockLoungeSummaryPageLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLionrockLoungePassDetailsAcitvityLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityMilaNexLayoutBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ComposeLoadingBindingImpl;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.FragmentLionRockLoungePassCardLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.FragmentLionRockLoungeSharedPassCardLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLionRockBulletPointTextItemLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLionRockLoungeSummarySharedPassesLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLionRockLoungeSummaryUsedPassesDetailLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ItemLionRockLoungeSummaryUsedPassesLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutLionRockShareBottomSheerErrorHandlingLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutLoungePassSummaryListItemLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutLoungePassSummarySharableListItemLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LayoutRemarkBarLrpProfileBinding;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassBindingDefaultImpl;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassBindingImpl;
import com.jallenex.cxmobile.lrp_profile_aos.databinding.LoungePassShareSheetBinding;

import errors.ErrorReporter;
import org.jmrtd.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles only the layouts listed in its own tables; layouts from other modules are covered by the
 * mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
     * key. That lets 0 mean "not one of these layouts" in both getDataBinder overloads. A new
     * layout needs a fresh number above 17, a put in the static block below, a tag entry in
     * InnerLayoutIdLookup and a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYEDITPROFILELAYOUT = 1;

    private static final int LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE = 2;

    private static final int LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE = 3;

    private static final int LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT = 4;

    private static final int LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE = 5;

    private static final int LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE = 6;

    private static final int LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE = 7;

    private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE = 8;

    private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE = 9;

    private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE = 10;

    private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE = 11;

    private static final int LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE = 12;

    private static final int LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE = 13;

    private static final int LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER = 14;

    private static final int LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE = 15;

    private static final int LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE = 16;

    private static final int LAYOUT_LAYOUTREMARKBARLRPPROFILE = 17;

    /**
     * Keyed by R.layout resource id, with the local LAYOUT_ number as the value. The initial
     * capacity of 17 matches the seventeen puts below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Each put pairs one R.layout id with its local number. The same layout must also appear
        // in InnerLayoutIdLookup under its "_0" tag, or getLayoutId and getDataBinder will
        // disagree about it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile_layout, LAYOUT_ACTIVITYEDITPROFILELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lion_rock_lounge_summary_page_lrp_profile, LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile, LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_points_layout, LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile, LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lion_rock_lounge_shared_pass_card_lrp_profile, LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_bullet_point_text_item_lrp_profile, LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lion_rock_lounge_summary_used_passes_lrp_profile, LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile, LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer, LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lounge_pass_summary_list_item_lrp_profile, LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile, LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remark_bar_lrp_profile, LAYOUT_LAYOUTREMARKBARLRPPROFILE);
    }

    /**
     * Supplies the mappers for the other modules' layouts: the androidx base adapters and three
     * app modules. The ArrayList is created with capacity 4, matching the four adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for an id with no entry. Ids 0 to 21 resolve; for example,
        // 21 gives "viewModel" and 0 gives "_all".
        return BrKeys.sKeys.get(localizedId);
    }

    /**
     * Builds the binding for a single root view. A layout not in INTERNAL_LAYOUT_ID_LOOKUP falls
     * through to the final return null, with no tag check and nothing reported.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // An unknown layoutId yields 0 here, which the next check treats as a miss.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this module, so views
            // from other layouts are never inspected here.
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be matched to a variant. The
            // message goes to ErrorReporter.report and the method returns null without building a
            // binding.
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
                return null;
            }
            // Each case accepts exactly one tag, the layout's name with "layout/" in front and
            // "_0" after it. These are the same strings used as keys in InnerLayoutIdLookup. Any
            // other tag, even one that differs only in the suffix, takes the mismatch path of that
            // case.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEDITPROFILELAYOUT: {
                    // The equals call is made on the string constant, so a tag of another type,
                    // such as a non-String object, simply does not match instead of failing.
                    if("layout/activity_edit_profile_layout_0".equals(tag)) {
                        // The class built is the one named in this case, not one derived from the
                        // layout name. For example, activity_edit_profile_layout yields
                        // ComposeLoadingBindingImpl.
                        return new ComposeLoadingBindingImpl(bindingComponent, view);
                    }
                    // On a mismatch, the layout name and the received tag are passed to e_2.a, and
                    // then null is returned.
                    e_2.a("The tag for activity_edit_profile_layout is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYLIONROCKLOUNGESUMMARYPAGELRPPROFILE: {
                    if("layout/activity_lion_rock_lounge_summary_page_lrp_profile_0".equals(tag)) {
                        return new ActivityLionRockLoungeSummaryPageLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for activity_lion_rock_lounge_summary_page_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYLIONROCKLOUNGEPASSDETAILSACITVITYLRPPROFILE: {
                    if("layout/activity_lionrock_lounge_pass_details_acitvity_lrp_profile_0".equals(tag)) {
                        return new ActivityLionrockLoungePassDetailsAcitvityLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for activity_lionrock_lounge_pass_details_acitvity_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ACTIVITYSTATUSPOINTSLAYOUT: {
                    if("layout/activity_status_points_layout_0".equals(tag)) {
                        return new ActivityMilaNexLayoutBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for activity_status_points_layout is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_FRAGMENTLIONROCKLOUNGEPASSCARDLRPPROFILE: {
                    if("layout/fragment_lion_rock_lounge_pass_card_lrp_profile_0".equals(tag)) {
                        return new FragmentLionRockLoungePassCardLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for fragment_lion_rock_lounge_pass_card_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_FRAGMENTLIONROCKLOUNGESHAREDPASSCARDLRPPROFILE: {
                    if("layout/fragment_lion_rock_lounge_shared_pass_card_lrp_profile_0".equals(tag)) {
                        return new FragmentLionRockLoungeSharedPassCardLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for fragment_lion_rock_lounge_shared_pass_card_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLIONROCKBULLETPOINTTEXTITEMLRPPROFILE: {
                    if("layout/item_lion_rock_bullet_point_text_item_lrp_profile_0".equals(tag)) {
                        return new ItemLionRockBulletPointTextItemLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_bullet_point_text_item_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                // Local number 8 maps to LoungePassBindingImpl; the shareable card at number 9
                // maps to LoungePassBindingDefaultImpl.
                case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDLRPPROFILE: {
                    if("layout/item_lion_rock_lounge_summary_passes_card_lrp_profile_0".equals(tag)) {
                        return new LoungePassBindingImpl(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_lounge_summary_passes_card_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYPASSESCARDSHAREABLELRPPROFILE: {
                    if("layout/item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile_0".equals(tag)) {
                        return new LoungePassBindingDefaultImpl(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYSHAREDPASSESLRPPROFILE: {
                    if("layout/item_lion_rock_lounge_summary_shared_passes_lrp_profile_0".equals(tag)) {
                        return new ItemLionRockLoungeSummarySharedPassesLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_lounge_summary_shared_passes_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESDETAILLRPPROFILE: {
                    if("layout/item_lion_rock_lounge_summary_used_passes_detail_lrp_profile_0".equals(tag)) {
                        return new ItemLionRockLoungeSummaryUsedPassesDetailLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_lounge_summary_used_passes_detail_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_ITEMLIONROCKLOUNGESUMMARYUSEDPASSESLRPPROFILE: {
                    if("layout/item_lion_rock_lounge_summary_used_passes_lrp_profile_0".equals(tag)) {
                        return new ItemLionRockLoungeSummaryUsedPassesLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for item_lion_rock_lounge_summary_used_passes_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTLIONROCKSHAREBOTTOMSHEERERRORHANDLINGLRPPROFILE: {
                    if("layout/layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile_0".equals(tag)) {
                        return new LayoutLionRockShareBottomSheerErrorHandlingLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTLIONROCKSHARELOUNGEPASSBOTTOMSHEETLRPPROFILELAYER: {
                    if("layout/layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer_0".equals(tag)) {
                        return new LoungePassShareSheetBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTLOUNGEPASSSUMMARYLISTITEMLRPPROFILE: {
                    if("layout/layout_lounge_pass_summary_list_item_lrp_profile_0".equals(tag)) {
                        return new LayoutLoungePassSummaryListItemLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for layout_lounge_pass_summary_list_item_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTLOUNGEPASSSUMMARYSHARABLELISTITEMLRPPROFILE: {
                    if("layout/layout_lounge_pass_summary_sharable_list_item_lrp_profile_0".equals(tag)) {
                        return new LayoutLoungePassSummarySharableListItemLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for layout_lounge_pass_summary_sharable_list_item_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
                case  LAYOUT_LAYOUTREMARKBARLRPPROFILE: {
                    if("layout/layout_remark_bar_lrp_profile_0".equals(tag)) {
                        return new LayoutRemarkBarLrpProfileBinding(bindingComponent, view);
                    }
                    e_2.a("The tag for layout_remark_bar_lrp_profile is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        // Reached for layouts outside this module. Also reached if a local number had no case in
        // the switch, so every number added to the lookup needs its own case.
        return null;
    }

    /**
     * Turns a root-view tag string into an R.layout id. For example,
     * "layout/layout_remark_bar_lrp_profile_0" gives R.layout.layout_remark_bar_lrp_profile. A
     * null tag or an unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return keeps a null tag away from the map lookup and gives it the same result
        // as a miss.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer from the map is unboxed only after the null check, so a missing key returns
        // 0 instead of throwing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for layouts inflated as several root views. A null or empty array returns null
     * before any lookup takes place.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The same 0-means-unknown rule applies here as in the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            // A missing tag on the first view of a known layout is passed to ErrorReporter.report.
            // The method then continues to the return null below.
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse table for getLayoutId, keyed by the tag strings that getDataBinder compares against.
     * Each key ends in "_0".
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds seventeen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. It is only
         * read after the static initializer has run, and never written again.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // The key text must match the string in the corresponding switch case character for
            // character, including spellings such as "acitvity" and "sheer". Otherwise a tag
            // resolves in one direction but not the other.
            sKeys.put("layout/activity_edit_profile_layout_0", R.layout.activity_edit_profile_layout);
            sKeys.put("layout/activity_lion_rock_lounge_summary_page_lrp_profile_0", R.layout.activity_lion_rock_lounge_summary_page_lrp_profile);
            sKeys.put("layout/activity_lionrock_lounge_pass_details_acitvity_lrp_profile_0", R.layout.activity_lionrock_lounge_pass_details_acitvity_lrp_profile);
            sKeys.put("layout/activity_status_points_layout_0", R.layout.activity_status_points_layout);
            sKeys.put("layout/fragment_lion_rock_lounge_pass_card_lrp_profile_0", R.layout.fragment_lion_rock_lounge_pass_card_lrp_profile);
            sKeys.put("layout/fragment_lion_rock_lounge_shared_pass_card_lrp_profile_0", R.layout.fragment_lion_rock_lounge_shared_pass_card_lrp_profile);
            sKeys.put("layout/item_lion_rock_bullet_point_text_item_lrp_profile_0", R.layout.item_lion_rock_bullet_point_text_item_lrp_profile);
            sKeys.put("layout/item_lion_rock_lounge_summary_passes_card_lrp_profile_0", R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile);
            sKeys.put("layout/item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile_0", R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile);
            sKeys.put("layout/item_lion_rock_lounge_summary_shared_passes_lrp_profile_0", R.layout.item_lion_rock_lounge_summary_shared_passes_lrp_profile);
            sKeys.put("layout/item_lion_rock_lounge_summary_used_passes_detail_lrp_profile_0", R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile);
            sKeys.put("layout/item_lion_rock_lounge_summary_used_passes_lrp_profile_0", R.layout.item_lion_rock_lounge_summary_used_passes_lrp_profile);
            sKeys.put("layout/layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile_0", R.layout.layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile);
            sKeys.put("layout/layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer_0", R.layout.layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer);
            sKeys.put("layout/layout_lounge_pass_summary_list_item_lrp_profile_0", R.layout.layout_lounge_pass_summary_list_item_lrp_profile);
            sKeys.put("layout/layout_lounge_pass_summary_sharable_list_item_lrp_profile_0", R.layout.layout_lounge_pass_summary_sharable_list_item_lrp_profile);
            sKeys.put("layout/layout_remark_bar_lrp_profile_0", R.layout.layout_remark_bar_lrp_profile);
        }
    }

    /**
     * Table read by convertBrIdToString. It runs from id 0 to 21 with no gaps, and the names are
     * in alphabetical order after "_all".
     */
    public static class BrKeys {
        /**
         * The capacity of 22 covers ids 0 through 21.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            // Id 0 is the name "_all", the first of the 22 entries.
            sKeys.put(0, "_all");
            sKeys.put(1, "actionListener");
            sKeys.put(2, "countStrList");
            sKeys.put(3, "currency");
            sKeys.put(4, "defCount");
            sKeys.put(5, "description");
            sKeys.put(6, "detailcontentvm");
            sKeys.put(7, "detailtitlevm");
            sKeys.put(8, "detailvm");
            sKeys.put(9, "dialog");
            sKeys.put(10, "index");
            sKeys.put(11, "itemText");
            sKeys.put(12, "onInfoIconClickListener");
            sKeys.put(13, "onSelectionFieldClickListener");
            sKeys.put(14, "priceStrList");
            sKeys.put(15, "purchaseCallback");
            sKeys.put(16, "remarkBarCallback");
            sKeys.put(17, "remarkBarModel");
            sKeys.put(18, "remarkPanelEventListener");
            sKeys.put(19, "summaryvm");
            sKeys.put(20, "textFieldEventListener");
            sKeys.put(21, "viewModel");
        }
    }
}
