/*
 * Shows a company's people as a horizontal strip: the LinearLayout holds one RecyclerView with a
 * horizontal LinearLayoutManager, fed by CelebrityAdapter, which binds each CompanyCelebrity to an
 * inflated card with avatar, name and position text. Callers pass a list wrapped in CelebrityData
 * to setData, and get taps back as a bare adapter position through the OnItemClickListener set
 * with setOnItemClickListener. The RecyclerView and adapter are built in initView during
 * construction, so setData can be called as soon as the view exists.
 */
package com.sankuai.moviepro.views.block.company;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.company.CompanyCelebrity;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;

import java.util.List;

public class CompanyCelebrityView extends LinearLayout {
    /**
     * Shared hook for PatchProxy: in the methods that check it, when PatchProxy.isSupport accepts
     * the arguments, accessDispatch runs in place of the body and supplies any return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives forwarded item clicks; may stay null, in which case clicks are dropped.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Created in initView and kept so setData can replace the items later.
     */
    public CelebrityAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Bundles the list for setData; only celebrities is read by this view, showMore is carried
     * along.
     */
    public static class CelebrityData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CompanyCelebrity> celebrities;
        public boolean showMore;

        public CelebrityData(List<CompanyCelebrity> celebrities, boolean showMore) {
            // The boolean is boxed as a Byte, 1 or 0, so it can travel in the Object[] handed to
            // PatchProxy.
            Object[] objArr = {celebrities, new Byte(showMore ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13102017)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13102017);
                return;
            }
            this.celebrities = celebrities;
            this.showMore = showMore;
        }
    }

    public static class CelebrityAdapter extends PtrBaseAdapter<CompanyCelebrity> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public View createItemView(int viewType, ViewGroup parent) {
            Object[] objArr = {new Integer(viewType), parent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Unless patched, inflates the r1 card layout without attaching it, leaving attachment
            // to the RecyclerView.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11689793) ? (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11689793) : this.mLayoutInflater.inflate(R.layout.r1, parent, false);
        }

        @Override
        public void convertItem(QuickViewHolder quickViewHolder, CompanyCelebrity companyCelebrity, int position, int viewType) {
            Object[] objArr = {quickViewHolder, companyCelebrity, new Integer(position), new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1277067)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1277067);
                return;
            }
            // The avatar URL is built at AVATAR_SIZE; when the builder returns an empty string the
            // static zq drawable is shown, otherwise ie stands as placeholder while the remote
            // image loads.
            RemoteImageView remoteImageView = (RemoteImageView) quickViewHolder.getView(R.id.biy);
            String avatarUrl = ImageUrlBuilder.buildDefaultImageUrl(companyCelebrity.avatar, ImageSizeConfig.AVATAR_SIZE);
            if (!TextUtils.isEmpty(avatarUrl)) {
                remoteImageView.setPlaceHolder(R.drawable.ie);
                remoteImageView.setUrl(avatarUrl);
            } else {
                remoteImageView.setImageResource(R.drawable.zq);
            }
            HeadLineUtils.setHtmlTextOrHide(companyCelebrity.name, (TextView) quickViewHolder.getView(R.id.biz));
            HeadLineUtils.setTextOrGone(companyCelebrity.position, (TextView) quickViewHolder.getView(R.id.bjr));
            // Item views of a RecyclerView carry RecyclerView.LayoutParams, a MarginLayoutParams
            // subclass, so margins are edited in place on the holder's view.
            MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) quickViewHolder.itemView.getLayoutParams();
            // first item gets a wider left inset, last item a right inset
            if (position > 0) {
                marginLayoutParams.leftMargin = DensityUtils.dp2px(10.0f);
            } else {
                marginLayoutParams.leftMargin = DensityUtils.dp2px(15.0f);
            }
            // With three items: position 0 gets left 15dp, right 0; position 1 left 10dp, right 0;
            // position 2 left 10dp, right 15dp. A single item gets 15dp on both sides.
            if (position == getData().size() - 1) {
                marginLayoutParams.rightMargin = DensityUtils.dp2px(15.0f);
            } else {
                // Resetting to 0 matters because holders are recycled: a view first bound as the
                // last item would otherwise keep its 15dp right margin at another position.
                marginLayoutParams.rightMargin = 0;
            }
            marginLayoutParams.bottomMargin = DensityUtils.dp2px(15.0f);
            quickViewHolder.itemView.setBackgroundResource(R.drawable.ij);
        }
    }

    public CompanyCelebrityView(Context context) {
        // Delegates to the two-argument constructor and then the three-argument one, so initView
        // has already run before this PatchProxy check.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9255306)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9255306);
        }
    }

    public CompanyCelebrityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2044280)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2044280);
        }
    }

    public CompanyCelebrityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2500076)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2500076);
            return;
        }
        // Building the children here means every constructor path ends with the RecyclerView in
        // place.
        initView(context);
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7688966)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7688966);
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // Full width and wrap-content height, as RecyclerView layout params, the kind an enclosing
        // RecyclerView expects of its rows.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        setBackgroundResource(R.color.kw);
        setGravity(Gravity.TOP);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new CelebrityAdapter();
        // The adapter's three-argument click callback is narrowed to just the position before it
        // reaches itemClickListener.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onCelebrityItemClick(baseQuickAdapter, view, i));
        recyclerView.setAdapter(this.adapter);
        // The RecyclerView is added with default LinearLayout params, so its size comes from
        // LinearLayout's defaults, not from the params above.
        addView(recyclerView);
    }

    private void onCelebrityItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Object[] objArr = {baseQuickAdapter, view, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13151872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13151872);
        } else if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(position);
        }
    }

    public void setData(CelebrityData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3438489)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3438489);
        } else if (!ListUtils.isEmpty(data.celebrities) && this.adapter != null) {
            this.adapter.setData(data.celebrities);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
