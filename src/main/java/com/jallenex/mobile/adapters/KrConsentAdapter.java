/*
 * Builds a consent screen as a RecyclerView with one introduction row, a run of expandable
 * accordion rows and one declaration row with an agreement checkbox. The constructor loads the
 * texts through MessageHandler for the chosen display mode and then builds viewTypeList, whose
 * size and order fix the rows. Position 0 is the introduction, positions 1 to n are the n
 * accordion items, and the last position is the declaration. Tapping an accordion row toggles its
 * item's expanded flag and rebinds that row. Checking the declaration box enables or disables the
 * call to action of a hosting KrConsentActivity.
 */
package com.jallenex.mobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.KrConsentActivity;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.SelectorModel;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.ixtafen.cxmobile.databinding.ConsentAccordionBinding;
import com.ixtafen.cxmobile.databinding.DeclarationItemBinding;
import com.ixtafen.cxmobile.databinding.ConsentIntroBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KrConsentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * One entry per row, holding that row's view type. It is built once in the constructor and is
     * not changed afterwards.
     */
    private ArrayList<Integer> viewTypeList = new ArrayList<>();
    /**
     * Accordion entries in display order; the entry for adapter position p is at index p - 1.
     */
    private List<AccordionItem> mAccordionItems = new ArrayList<>();
    private String introduction = "";
    private String declaration = "";
    private String declarationCheckBox = "";
    private int mDisplayMode;

    private static final String[] ACCORDION_KEYS_CX = {"1-1", "1-2", "1-3", "1-4", "1-5"};
    private static final String[] ACCORDION_KEYS_THIRD_PARTIES = {"2-1", "2-2", "2-3", "2-4"};
    final private static int VIEW_TYPE_INTRODUCTION = 1;
    final private static int VIEW_TYPE_ACCORDION = 2;
    final private static int VIEW_TYPE_DECLARATION = 3;

    public KrConsentAdapter(Context context, int displayMode) {
        mContext = context;
        // loadTexts must run first, because buildViewTypes adds one accordion row for each item
        // already in mAccordionItems. In the other order only the introduction and declaration
        // rows would appear.
        loadTexts(displayMode);
        buildViewTypes();
    }

    /**
     * Holds one accordion entry's title, its content (a Mustache template) and whether it is
     * expanded. The flag is kept here rather than in the view, so it survives view recycling.
     */
    public class AccordionItem {
        private String title;
        private String content;
        private boolean isExpanded;

        public AccordionItem(String title, String content, boolean isExpanded) {
            this.title = title;
            this.content = content;
            this.isExpanded = isExpanded;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }
    }

    public class AccordionViewHolder extends RecyclerView.ViewHolder {

        ConsentAccordionBinding binding;

        public AccordionViewHolder(ConsentAccordionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {

        ConsentIntroBinding binding;

        public IntroViewHolder(ConsentIntroBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public class DeclarationViewHolder extends RecyclerView.ViewHolder {

        DeclarationItemBinding binding;

        public DeclarationViewHolder(DeclarationItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Example: with three accordion items, viewTypeList becomes [1, 2, 2, 2, 3], so getItemCount
     * returns 5.
     */
    private void buildViewTypes() {
        viewTypeList.add(VIEW_TYPE_INTRODUCTION);
        for (int i = 0; i < mAccordionItems.size(); i++) {
            viewTypeList.add(VIEW_TYPE_ACCORDION);
        }
        viewTypeList.add(VIEW_TYPE_DECLARATION);
    }

    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    /**
     * Mode 0 takes the selectors whose value starts with "1-" and mode 1 those starting with "2-",
     * each mode with its own introduction and declaration. Any other mode leaves the texts empty
     * and adds no items. Titles and details are paired by index, so the detail list must hold the
     * matching entry at each chosen title's index. A second call appends items instead of
     * replacing them.
     */
    public final void loadTexts(int displayMode) {
        List<SelectorModel> titleList = MessageHandler.getSelectors("ibe.common.KRConsentTitle");
        List<SelectorModel> contentList = MessageHandler.getSelectors("ibe.common.KRConsentDetail");
        switch (displayMode) {
            case 0:
                introduction = MessageHandler.getMessage("ibe.common.KRConsentIntro1");
                declaration = MessageHandler.getMessage("ibe.common.KRConsentDeclaration1");
                declarationCheckBox = MessageHandler.getMessage("common.iAgreeAndConfirm");
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getValue().startsWith("1-")) {
                        String title = titleList.get(i).getLabel();
                        String content = contentList.get(i).getLabel();
                        mAccordionItems.add(new AccordionItem(title, content, false));
                    }
                }
                break;
            case 1:
                introduction = MessageHandler.getMessage("ibe.common.KRConsentIntro2");
                declaration = MessageHandler.getMessage("ibe.common.KRConsentDeclaration2");
                declarationCheckBox = MessageHandler.getMessage("common.iAgreeAndConfirm");
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getValue().startsWith("2-")) {
                        String title = titleList.get(i).getLabel();
                        String content = contentList.get(i).getLabel();
                        mAccordionItems.add(new AccordionItem(title, content, false));
                    }
                }
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_INTRODUCTION:
                IntroViewHolder introViewHolder = (IntroViewHolder) holder;
                new AppHyperlinkHandler(introViewHolder.binding.ctConsentIntro, introduction).setHandleBold(true).setBoldTextSize(R.dimen.kr_consent_title_text_size).render(mContext);
                break;
            case VIEW_TYPE_ACCORDION:
                // Offset by one because position 0 is the introduction row.
                AccordionItem item = mAccordionItems.get(position - 1);
                AccordionViewHolder accordionViewHolder = (AccordionViewHolder) holder;
                accordionViewHolder.binding.ctConsentAccordionTitle.setText(item.getTitle());
                // The listener captures this bind's position and item. notifyItemChanged rebinds
                // only this row, which redraws its arrow and content for the new state.
                accordionViewHolder.binding.ctConsentAccordion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setExpanded(!item.isExpanded());
                        notifyItemChanged(position);
                    }
                });

                if (item.isExpanded()) {
                    accordionViewHolder.binding.ctConsentAccordionArrow.setImageResource(R.drawable.general_arrowup_button);
                    accordionViewHolder.binding.ctConsentAccordionContent.setVisibility(View.VISIBLE);
                    accordionViewHolder.binding.divider.setVisibility(View.VISIBLE);

                    // defaultValue("") makes any template variable missing from contextMap render
                    // as empty text, and "locale" is filled from AppUtils.getLocaleCode.
                    Template templateAB = Mustache.compiler().defaultValue("").compile(item.getContent());
                    Map<String, String> contextMap = new HashMap<>();
                    contextMap.put("locale", AppUtils.getLocaleCode());
                    String message = templateAB.execute(contextMap);

                    // The content is rendered only while the row is expanded, and again on each
                    // rebind.
                    new AppHyperlinkHandler(accordionViewHolder.binding.ctConsentAccordionContent, message)
                            .setHighlightTextStyle(Typeface.BOLD)
                            .render(mContext);
                } else {
                    accordionViewHolder.binding.ctConsentAccordionArrow.setImageResource(R.drawable.general_dropdown_button);
                    accordionViewHolder.binding.ctConsentAccordionContent.setVisibility(View.GONE);
                    accordionViewHolder.binding.divider.setVisibility(View.GONE);
                }
                break;
            case VIEW_TYPE_DECLARATION:
                DeclarationViewHolder declarationViewHolder = (DeclarationViewHolder) holder;
                new AppHyperlinkHandler(declarationViewHolder.binding.ctConsentDeclaration, declaration).attachToApplication();
                declarationViewHolder.binding.ctAgreeConsentTitle.setText(declarationCheckBox);

                // Each bind replaces the previous listener. The change is forwarded only when the
                // context is a KrConsentActivity; under any other context the checkbox has no
                // effect beyond its own state.
                declarationViewHolder.binding.cbAgreeConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mContext instanceof KrConsentActivity) {
                            ((KrConsentActivity) mContext).setCtaEnabled(isChecked);
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;

        switch (viewType) {
            case VIEW_TYPE_INTRODUCTION:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_kr_consent_intro, parent, false);
                return new IntroViewHolder((ConsentIntroBinding) binding);
            case VIEW_TYPE_ACCORDION:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_kr_consent_accordion, parent, false);
                return new AccordionViewHolder((ConsentAccordionBinding) binding);
            case VIEW_TYPE_DECLARATION:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_kr_consent_declaration, parent, false);
                return new DeclarationViewHolder((DeclarationItemBinding) binding);
        }
        // Reached only for a view type that buildViewTypes never adds.
        return null;
    }
}
