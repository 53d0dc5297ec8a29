/*
 * Fills RankedActorItemBlock rows from a Company entity, using the large-avatar mode and hiding
 * the optional text. bindCompany is bindCompanyWithBoxInfo with the box-office column turned on.
 * The scope list is turned into a " / "-separated line and placed either in the secondary line or
 * at the bottom-left, depending on whether a representative work exists. The last step reads back
 * whether the secondary line ended up empty and uses that to decide whether the count shows in
 * centerRightText or in bottomRightText.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movieboard.Company;

public class CompanyView extends RankedActorItemBlock {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CompanyView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3805251)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3805251);
        }
    }

    @Override
    public boolean shouldHideOptionalText() {
        return true;
    }

    /**
     * Always true for company rows, so the parent lays out its larger avatar for logos.
     */
    @Override
    public boolean isLargeAvatarMode() {
        return true;
    }

    public void bindCompany(Company company, int padding) {
        if (PatchProxy.isSupport(new Object[]{company, new Integer(padding)}, this, changeQuickRedirect, 12551916)) {
            PatchProxy.accessDispatch(new Object[]{company, new Integer(padding)}, this, changeQuickRedirect, 12551916);
            return;
        }
        // Company lists bound through this method always show the detailed box-office column.
        bindCompanyWithBoxInfo(company, true, padding);
    }

    public void bindCompanyWithBoxInfo(Company company, boolean detailBoxInfo, int padding) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object[] handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{company, new Byte(detailBoxInfo ? (byte) 1 : (byte) 0), new Integer(padding)}, this, changeQuickRedirect, 6605114)) {
            PatchProxy.accessDispatch(new Object[]{company, new Byte(detailBoxInfo ? (byte) 1 : (byte) 0), new Integer(padding)}, this, changeQuickRedirect, 6605114);
            return;
        }
        this.setChildContainerViewPadding(padding);
        setRank(nameText, company.rankNum);

        // The logo URL is sized for COMPANY_LOGO. An empty result falls back to the bundled id
        // drawable below.
        String companyImageUrl = ImageUrlBuilder.buildDefaultImageUrl(company.logo, ImageSizeConfig.COMPANY_LOGO);
        // The short name goes into tagText. A missing short name clears the old value.
        tagText.setText(TextUtils.isEmpty(company.sName) ? "" : company.sName);
        if (!TextUtils.isEmpty(companyImageUrl)) {
            avatarImage.setImageUrl(companyImageUrl).loadImage();
        } else {
            avatarImage.setImageResource(R.drawable.id);
        }

        if (!TextUtils.isEmpty(company.name)) {
            infoText.setText(company.name);
        } else {
            infoText.setText(TextUtils.isEmpty(company.enName) ? "" : company.enName);
        }

        // Example: a scope of [Production, Distribution] has toString "[Production,
        // Distribution]". Stripping the brackets and replacing "," with " /" gives "Production /
        // Distribution". A null or empty scope gives "". The representative block below writes
        // secondaryText again in every branch.
        if (company.scope == null || company.scope.size() <= 0) {
            secondaryText.setText("");
        } else {
            secondaryText.setVisibility(VISIBLE);
            // scope list without the brackets of toString(), separated by " /"
            secondaryText.setText(company.scope.toString()
                    .substring(1, company.scope.toString().length() - 1)
                    .replace(",", " /"));
        }

        // Only a count of exactly 0 gives empty text. For example, 5 becomes "5" followed by the
        // aq1 string. Both views get the same text, and the final step picks which one is visible.
        bottomRightText.setText(company.count == 0 ? "" : (company.count + getContext().getResources().getString(R.string.aq1)));
        centerRightText.setText(company.count == 0 ? "" : (company.count + getContext().getResources().getString(R.string.aq1)));

        bottomRightText.setVisibility(View.GONE);

        // With a representative work, bottom-left shows it and the scope goes to the secondary
        // line. Without one, the scope moves to bottom-left, the secondary line is cleared, and
        // bottom-left is GONE when there is no scope either.
        if (!TextUtils.isEmpty(company.representative)) {
            bottomLeftText.setVisibility(View.VISIBLE);
            bottomLeftText.setText(company.representative);

            if (company.scope != null && company.scope.size() > 0) {
                secondaryText.setText(company.scope.toString()
                        .substring(1, company.scope.toString().length() - 1)
                        .replace(",", " /"));
            } else {
                secondaryText.setText("");
            }
        } else {
            secondaryText.setText("");
            if (company.scope != null && company.scope.size() > 0) {
                bottomLeftText.setVisibility(View.VISIBLE);
                bottomLeftText.setText(company.scope.toString()
                        .substring(1, company.scope.toString().length() - 1)
                        .replace(",", " /"));
            } else {
                bottomLeftText.setVisibility(View.GONE);
            }
        }

        // With detailBoxInfo false, both top-right views are made GONE. The true branch only sets
        // their text and does not change their visibility.
        if (detailBoxInfo) {
            if (!TextUtils.isEmpty(company.boxInfo) && !company.boxInfo.equals(getContext().getResources().getString(R.string.apu))) {
                topRightText.setText(company.boxInfo);
                topRightSubText.setText(company.boxUnit);
            } else {
                topRightText.setText("");
                topRightSubText.setText(getResources().getString(R.string.l5));
            }
        } else {
            topRightText.setVisibility(GONE);
            topRightSubText.setVisibility(GONE);
        }

        // This relies on every earlier branch having already written secondaryText. An empty
        // secondary line collapses it together with centerRightText, and the count then shows in
        // bottomRightText instead.
        if (TextUtils.isEmpty(secondaryText.getText().toString())) {
            secondaryText.setVisibility(GONE);
            centerRightText.setVisibility(GONE);
            bottomRightText.setVisibility(VISIBLE);
        } else {
            secondaryText.setVisibility(VISIBLE);
            centerRightText.setVisibility(VISIBLE);
            bottomRightText.setVisibility(GONE);
        }
    }

}
