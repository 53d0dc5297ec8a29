/*
 * Builds a cast-and-crew strip. setData flattens a list of role groups into one ordered list of
 * people and records each person's role by flat position. It then writes a header with a total
 * count and inflates up to five fixed-width cards into the list container. The layout is inflated
 * once at construction and held in binding, which setData depends on. setData clears its own state
 * and the container first, so each call replaces the previous content. Every method first lets
 * PatchProxy take the call over when isSupport says so, and in that case skips its own work.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ConstraintCardBinding2;
import com.sankuai.moviepro.databinding.CelebrityListBinding;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Celebrity;
import com.sankuai.moviepro.model.entities.moviedetail.detail.CelebrityBasicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 演职人员
 */
public class CelebrityView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by inflateViews; setData writes to its listContainer, titleText and subtitleText.
     */
    public CelebrityListBinding binding;

    /**
     * Maps each position in celebrities to the role of the group that person came from; e.g. two
     * directors followed by three actors give keys 0–1 the director role and keys 2–4 the actor
     * role.
     */
    public HashMap<Integer, String> celebrityRoles;

    /**
     * Flat, ordered list of every person across all groups; rebuilt on each setData call.
     */
    public List<CelebrityBasicInfo> celebrities;
    public ImageLoader imageLoader;

    public CelebrityView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12881810)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12881810);
        }
    }

    public CelebrityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3891106)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3891106);
        }
    }

    /**
     * The other constructors chain here. It creates both collections and the image loader before
     * inflating, because setData needs all of them; if the PatchProxy redirect takes the call, it
     * returns before any of this setup runs.
     */
    public CelebrityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 12782894)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 12782894);
            return;
        }
        celebrityRoles = new HashMap<>();
        celebrities = new ArrayList<>();
        // The loader is used only for the small auth icon, while cover images load through the
        // cover view itself.
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        inflateViews();
    }

    public final void inflateViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6794821)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6794821);
            return;
        }
        // Inflates layout abz with this view as parent, so its content is attached here; binding
        // then wraps the returned view.
        View toInflate = View.inflate(getContext(), R.layout.abz, this);
        binding = CelebrityListBinding.bind(toInflate);

    }

    /**
     * Precondition: celebrityGroups and every group's list must be non-null, or the loops below
     * throw.
     */
    public void setData(List<Celebrity> celebrityGroups) {
        if (PatchProxy.isSupport(new Object[]{celebrityGroups}, this, changeQuickRedirect, 8671452)) {
            PatchProxy.accessDispatch(new Object[]{celebrityGroups}, this, changeQuickRedirect, 8671452);
            return;
        }
        // Clearing all three first makes repeated calls replace the content instead of appending
        // to it.
        celebrities.clear();
        celebrityRoles.clear();
        binding.listContainer.removeAllViews();

        int count = 0;
        int index = 0;

        for (int i = 0; i < celebrityGroups.size(); i++) {
            List<CelebrityBasicInfo> list = celebrityGroups.get(i).list;
            String role = celebrityGroups.get(i).role;
            // Overwritten for each group, so the header shows the last group's allRoleSum; with no
            // groups it stays 0 and the text reads "全部0人".
            count = celebrityGroups.get(i).allRoleSum;
            for (int j = 0; j < list.size(); j++) {
                celebrities.add(list.get(j));
                // index keeps counting across groups, so each key matches the person's position in
                // celebrities.
                celebrityRoles.put(index, role);
                index++;
            }
        }

        String countText = "全部" + count + "人";
        // The subtitle is set even when there are no people; the title is set only when the list
        // is non-empty.
        binding.subtitleText.setText(countText);
        if (!ListUtils.isEmpty(celebrities)) {
            binding.titleText.setText("演职人员");
            int cnt = 0;
            // Caps the strip at five cards; e.g. 12 people still give five cards, while the
            // subtitle carries the full count.
            if (celebrities.size() > 5) {
                cnt = 5;
            } else {
                cnt = celebrities.size();
            }

            for (int i = 0; i < cnt; i++) {
                CelebrityBasicInfo celebrity = celebrities.get(i);
                View view = View.inflate(getContext(), R.layout.aby, null);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Five cards share the screen width minus 60dp; e.g. a 1080px screen at density 3
                // gives (1080 − 180) / 5 = 180px per card.
                int width = (DensityUtils.screenWidth() - DensityUtils.dp(60)) / 5;
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
                ConstraintCardBinding2 constraintCardBinding2 = ConstraintCardBinding2.bind(view);

                // Falls back to movieAvatar when avatar is empty; if both are empty, the cover
                // keeps its layout size and loads nothing.
                String avatar = TextUtils.isEmpty(celebrity.avatar) ? celebrity.movieAvatar : celebrity.avatar;
                if (!TextUtils.isEmpty(avatar)) {
                    ViewGroup.LayoutParams layoutParams1 = constraintCardBinding2.coverImage.getLayoutParams();
                    layoutParams1.width = width;
                    // Height is width × 1.357, e.g. 180px → 244px; the URL requests 74×100, close
                    // to the same ratio.
                    layoutParams1.height = (int) (width * 1.357f);
                    constraintCardBinding2.coverImage.setLayoutParams(layoutParams1);
                    String url = ImageUrlBuilder.buildDefaultImageUrl(avatar, 74, 100);
                    constraintCardBinding2.coverImage.setHasCache(true);
                    constraintCardBinding2.coverImage.setImageUrl(url).loadImage();
                }
                // descText receives the person's name, while nameText receives the subtitle built
                // below.
                constraintCardBinding2.descText.setText(celebrity.name);
                // extraInfo is prepended to description with no separator; when extraInfo is
                // empty, description is shown alone.
                String subTitle = TextUtils.isEmpty(celebrity.extraInfo) ? celebrity.description : (celebrity.extraInfo + celebrity.description);
                constraintCardBinding2.nameText.setText(subTitle);
                if (!TextUtils.isEmpty(celebrity.authIcon)) {
                    // The auth icon is requested at 14×14; it is set to GONE when absent so it
                    // leaves no gap.
                    imageLoader.load(constraintCardBinding2.logoImage, ImageUrlBuilder.buildDefaultImageUrl(celebrity.authIcon, 14, 14), false);
                    constraintCardBinding2.logoImage.setVisibility(VISIBLE);
                } else {
                    constraintCardBinding2.logoImage.setVisibility(GONE);
                }

                // Each card after the first gets a 10dp left margin; with the example above, five
                // cards take 5 × 180 + 4 × 30 = 1020px.
                if (i > 0) {
                    layoutParams.leftMargin = DensityUtils.dp(10);
                    binding.listContainer.addView(view, layoutParams);
                } else {
                    binding.listContainer.addView(view);
                }
            }
        }


    }
}
