/*
 * Horizontal row that shows up to four company members in one of two styles. Plain cards show name
 * and position; star cards show an avatar and a name. setData removes the old children and builds
 * new ones from MemberListData each time it is called. Each child's click listener forwards the
 * child's index to the OnItemClickListener. That listener is read at click time, so
 * setOnItemClickListener may be called before or after setData. initView sets padding, background
 * and layout params, and fetches an ImageLoader through ProviderLoader.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;

import java.util.List;

public class CompanyMemberListBlock extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    ImageLoader cinemaData;
    /**
     * Kept for ImageUrlBuilder.build when star cards are built.
     */
    Context context;
    /**
     * Null until setOnItemClickListener is called; clicks do nothing while it is null.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Input for setData: the member list and which card style to use. Only the first four members
     * are ever shown.
     */
    public static class MemberListData {
        public boolean isStarMode;
        public List<CompanyCelebrity> members;

        public MemberListData(List<CompanyCelebrity> members, boolean isStarMode) {
            this.members = members;
            this.isStarMode = isStarMode;
        }
    }

    public CompanyMemberListBlock(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CompanyMemberListBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CompanyMemberListBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15355, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15355, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // RecyclerView layout params at full width and content height, so the block can be used as
        // a list row. Padding is 15dp on the left and right.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DensityUtils.dip2px(15.0f), 0, DensityUtils.dip2px(15.0f), 0);
        ButterKnife.bind((View) this);
        setBackgroundResource(R.color.hex_ffffff);
        setGravity(Gravity.TOP);
        this.cinemaData = ProviderLoader.getProvider(getContext(), ImageLoader.class);
    }

    public void setData(MemberListData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15356, new Class[]{MemberListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15356, new Class[]{MemberListData.class}, Void.TYPE);
            return;
        }
        // Old children are removed first, so repeated calls replace the row. An empty list leaves
        // the row blank. data itself must not be null.
        removeAllViews();
        if (CollectionUtils.isEmpty(data.members)) {
            return;
        }
        // at most four members are shown in the row
        for (int i = 0; i < 4 && i < data.members.size(); i++) {
            CompanyCelebrity celebrity = data.members.get(i);
            View itemView;
            if (!data.isStarMode) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_company_member, this, false);
                ((TextView) itemView.findViewById(R.id.member_name)).setText(celebrity.name);
                ((TextView) itemView.findViewById(R.id.member_position)).setText(celebrity.position);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(60.0f));
                // There are 30dp of side padding plus three 8dp gaps, which is 54dp, split over
                // four cards. On a 1080px screen at density 3: (1080 - 162) / 4 = 229px, with the
                // remainder dropped.
                params.width = (ScreenConfig.screenWidth - DensityUtils.dip2px(54.0f)) / 4;
                params.bottomMargin = DensityUtils.dip2px(15.0f);
                // Only the first three cards (i = 0..2) get the 8dp right margin, so the fourth
                // ends flush with the right padding.
                if (i <= 2) {
                    params.rightMargin = DensityUtils.dip2px(8.0f);
                }
                itemView.setLayoutParams(params);
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_company_star, this, false);
                RemoteImageView starImage = (RemoteImageView) itemView.findViewById(R.id.star_image);
                String avatarUrl = ImageUrlBuilder.build(this.context, celebrity.avatar, ImageSizeConfig.AVATAR);
                // An empty URL shows the default logo with no load. Otherwise the placeholder
                // shows while the image loads.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    starImage.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                    starImage.setUrl(avatarUrl);
                } else {
                    starImage.setImageResource(R.drawable.component_celebrity_defalut_logo);
                }
                ((TextView) itemView.findViewById(R.id.star_name)).setText(celebrity.name);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i <= 2) {
                    // Star cards are content-sized, and the width left after 342dp is split into
                    // three gaps. At 1080px and density 3: (1080 - 1026) / 3 = 18px. On screens
                    // narrower than 342dp the margin becomes negative.
                    params.rightMargin = (ScreenConfig.screenWidth - DensityUtils.dip2px(342.0f)) / 3;
                }
                params.bottomMargin = DensityUtils.dip2px(15.0f);
                itemView.setLayoutParams(params);
                itemView.setBackgroundResource(R.drawable.component_transparent_press);
            }
            // The index is copied into a final local so each listener reports its own 0-3
            // position, which matches the index in data.members.
            final int position = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15361, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15361, new Class[]{View.class}, Void.TYPE);
                    } else if (CompanyMemberListBlock.this.itemClickListener != null) {
                        CompanyMemberListBlock.this.itemClickListener.onItemClick(position);
                    }
                }
            });
            addView(itemView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns click callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
