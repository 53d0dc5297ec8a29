/*
 * Builds a block of company logo tiles. setData sorts incoming Company groups by type into the
 * producer ("出品") and promoter ("宣传") lists and gathers every company into allCompanies for the
 * count. It then sets the header and calls addCompanyLogos for producers and then for promoters,
 * so producer tiles come first in the shared container. initView runs from the constructor and
 * must bind the header before any data arrives.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.databinding.CompanyItemBinding;
import com.sankuai.moviepro.databinding.TitleRowBinding;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Company;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CompanyBasicInfo;

import java.util.ArrayList;
import java.util.List;

public class CompanyBlockView extends ConstraintLayout {
    public TitleRowBinding titleRowBinding;
    public List<CompanyBasicInfo> allCompanies;
    public List<CompanyBasicInfo> producerCompanies;
    public List<CompanyBasicInfo> promoterCompanies;

    /**
     * Set by setData before the logos are added; addCompanyLogos reads it to hide each tile's
     * secondText.
     */
    public boolean isOnlyProducer;

    public CompanyBlockView(@NonNull Context context) {
        super(context);
        allCompanies = new ArrayList<>();
        producerCompanies = new ArrayList<>();
        promoterCompanies = new ArrayList<>();
        initView();
    }

    /**
     * Adds up to three tiles for one list; type 0 labels the group "出品" and any other value labels
     * it "宣传". A longer list gets a count suffix and is cut to its first three entries, e.g. five
     * producers give "出品 共5家" and three tiles. Null or empty lists add nothing.
     */
    public final void addCompanyLogos(List<CompanyBasicInfo> companies, int type) {
        if (!ListUtils.isEmpty(companies)) {
            int dataLength = companies.size();
            String title;
            if (dataLength > 3) {
                if (type == 0) {
                    title = "出品" + " " + "共" + companies.size() + "家";
                } else {
                    title = "宣传" + " " + "共" + companies.size() + "家";
                }
                companies = companies.subList(0, 3);
            } else {
                if (type == 0) {
                    title = "出品";
                } else {
                    title = "宣传";
                }
            }

            for (int i = 0; i < companies.size(); i++) {
                View item = inflate(getContext(), R.layout.ac0, null);
                CompanyItemBinding binding = CompanyItemBinding.bind(item);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Tile side is a sixth of the screen width less 30dp per side: on a 1080px screen
                // at density 3, (1080 - 180) / 6 = 150px, used for both width and height.
                layoutParams.width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30 * 2)) / 6;
                layoutParams.height = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30 * 2)) / 6;

                ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) binding.avatarImage.getLayoutParams();
                imageParams.width = layoutParams.width;
                imageParams.height = layoutParams.height;

                binding.avatarImage.setLayoutParams(imageParams);
                MarginLayoutParams itemParams = new MarginLayoutParams(layoutParams.width, MarginLayoutParams.MATCH_PARENT);
                item.setLayoutParams(itemParams);

                // With no logo URL, a placeholder image is shown with at most the first four
                // characters of the name over it, e.g. "ABCDEF" shows "ABCD".
                if (TextUtils.isEmpty(companies.get(i).logo)) {
                    binding.avatarImage.setImageResource(R.drawable.a0n);
                    binding.thirdText.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(companies.get(i).name)) {
                        if (companies.get(i).name.length() > 4) {
                            binding.thirdText.setText(companies.get(i).name.substring(0, 4));
                        } else {
                            binding.thirdText.setText(companies.get(i).name);
                        }
                    }
                } else {
                    binding.avatarImage.setHasCache(true);
                    binding.avatarImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(companies.get(i).logo, ImageSizeConfig.LOGO_SIZE))
                            .loadImage();
                }
                binding.firstText.setText(companies.get(i).name);
                if (isOnlyProducer) {
                    binding.secondText.setVisibility(GONE);
                }

                // Only the first tile of each group shows the label. The spans start after the
                // two-character label, so only the count suffix is shrunk to 8dp and recolored; a
                // bare two-character label gets an empty span.
                if (i == 0) {
                    SpannableString spannableString = new SpannableString(title);
                    spannableString.setSpan(new AbsoluteSizeSpan(8, true),
                            2, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")),
                            2, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.secondText.setText(spannableString);
                }

                // Every tile after the container's first, including the first promoter tile, gets
                // a 10dp left gap. itemParams is already attached to the item, so this change
                // still applies when it is added.
                if (titleRowBinding.container.getChildCount() > 0) {
                    itemParams.leftMargin = DensityUtils.dp2px(10);
                }
                titleRowBinding.container.addView(item);
            }
        }
    }

    public final void initView() {
        titleRowBinding = TitleRowBinding.bind(View.inflate(getContext(), R.layout.ac1, this));
    }

    /**
     * bean and each group's list must be non-null, since size() is called on both. Groups of any
     * other type still count in allCompanies but get no tiles; if two groups share a type, the
     * later one wins.
     */
    public void setData(List<Company> bean) {
        allCompanies.clear();
        for (int i = 0; i < bean.size(); i++) {
            List<CompanyBasicInfo> companyBasicInfoList = bean.get(i).list;
            if ("出品".equals(bean.get(i).type)) {
                producerCompanies = bean.get(i).list;
            }
            if ("宣传".equals(bean.get(i).type)) {
                promoterCompanies = bean.get(i).list;
            }

            for (int j = 0; j < bean.get(i).list.size(); j++) {
                allCompanies.add(companyBasicInfoList.get(j));
            }
        }
        // The "出品公司" header needs exactly one group, and that group must be a non-empty producer
        // list; any other mix gets "参与公司".
        if (ListUtils.isEmpty(promoterCompanies) && !ListUtils.isEmpty(producerCompanies) && bean.size() == 1) {
            titleRowBinding.titleText.setText("出品公司");
            isOnlyProducer = true;
        } else {
            titleRowBinding.titleText.setText("参与公司");
        }

        // Counts every company, so it can exceed the tiles shown: 5 producers and 2 promoters give
        // "全部7家" with only 5 tiles.
        titleRowBinding.subtitleText.setText("全部" + allCompanies.size() + "家");
        addCompanyLogos(producerCompanies, 0);
        addCompanyLogos(promoterCompanies, 1);

    }
}
