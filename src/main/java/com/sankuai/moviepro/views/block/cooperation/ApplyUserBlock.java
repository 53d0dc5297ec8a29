/*
 * Card for one application record. It shows the applicant's avatar, nickname, a badge when
 * verified, experience positions, up to three works and the relative apply time. initView inflates
 * the layout, forces full-width and content-height params, and binds the @BindView fields through
 * ButterKnife. setData fills those fields and installs two click listeners, one on the card and
 * one on tvSend. Both pass the same record to the OnApplyClickListener set through setListener. A
 * null record or a record without a user hides the card.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.model.entities.usercenter.Product;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class ApplyUserBlock extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.civAvatar)
    CircleImageView civAvatar;
    @BindView(R.id.identify_icon)
    ImageView ivIdentify;
    /**
     * Null until setListener is called; both click handlers check for null and then do nothing.
     */
    private OnApplyClickListener listener;
    private final int maxShownItems;
    @BindView(R.id.tvAbilities)
    TextView tvAbilities;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWorks)
    TextView tvWorks;

    public interface OnApplyClickListener {
        void onItemClick(View view, ApplyRecord applyRecord);

        void onSendClick(View view, ApplyRecord applyRecord);
    }

    public ApplyUserBlock(Context context) {
        super(context);
        this.maxShownItems = 3;
        this.listener = null;
        initView();
    }

    public ApplyUserBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxShownItems = 3;
        this.listener = null;
        initView();
    }

    public ApplyUserBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxShownItems = 3;
        this.listener = null;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15634, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15634, new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.view_apply_user, this);
        // Any params already present are reused; otherwise new ones are made. Either way the width
        // becomes MATCH_PARENT and the height WRAP_CONTENT.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // Binding has to follow inflate so the ids resolve. setData needs these fields to be
        // non-null.
        ButterKnife.bind((View) this);
    }

    public void setData(final ApplyRecord data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15635, new Class[]{ApplyRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15635, new Class[]{ApplyRecord.class}, Void.TYPE);
        } else if (data == null || data.proUser == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            ProUser user = data.proUser;
            this.civAvatar.withUrl(user.avatar).load();
            this.tvName.setText(user.nickname);
            // The badge shows only when verifyStatus is exactly 1; any other value hides it.
            if (user.verifyStatus == 1) {
                this.ivIdentify.setVisibility(View.VISIBLE);
            } else {
                this.ivIdentify.setVisibility(View.GONE);
            }
            StringBuilder experiences = new StringBuilder();
            if (CollectionUtils.isEmpty(user.experiences)) {
                experiences.append(getContext().getString(R.string.apply_user_ability_empty));
            } else {
                // Each position is followed by "/" and the last slash is then deleted, so ["A",
                // "B"] becomes "A/B/" and then "A/B". The list is non-empty here, so the builder
                // always has a character to delete.
                for (Experience item : user.experiences) {
                    experiences.append(item.position).append("/");
                }
                experiences.deleteCharAt(experiences.length() - 1);
            }
            this.tvAbilities.setText(getResources().getString(R.string.apply_user_abilities, new Object[]{experiences.toString()}));
            StringBuilder products = new StringBuilder();
            if (CollectionUtils.isEmpty(user.products)) {
                products.append(getContext().getString(R.string.apply_user_ability_empty));
            } else {
                // More than three products shows only the first three; three or fewer shows them
                // all. With five products A to E the result is "《A》、《B》、《C》" once the trailing
                // separator is removed.
                if (user.products.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        products.append("《").append(user.products.get(i).name).append("》、");
                    }
                } else {
                    for (Product product : user.products) {
                        products.append("《").append(product.name).append("》、");
                    }
                }
                // Drops the trailing "、". The list is non-empty here, so at least one entry was
                // appended.
                products.deleteCharAt(products.length() - 1);
            }
            this.tvWorks.setText(getResources().getString(R.string.apply_user_works, new Object[]{products.toString()}));
            this.tvTime.setText(getResources().getString(R.string.apply_user_apply_time, new Object[]{DateUtils.formatRelativeDate(data.created)}));
            // Listeners are replaced on every setData. They capture this call's record, so
            // callbacks report the record currently shown. A tap on tvSend is handled by tvSend's
            // own listener, not by the card's.
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15589, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15589, new Class[]{View.class}, Void.TYPE);
                    } else if (ApplyUserBlock.this.listener != null) {
                        ApplyUserBlock.this.listener.onItemClick(v, data);
                    }
                }
            });
            this.tvSend.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 15588, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 15588, new Class[]{View.class}, Void.TYPE);
                    } else if (ApplyUserBlock.this.listener != null) {
                        ApplyUserBlock.this.listener.onSendClick(v, data);
                    }
                }
            });
        }
    }

    /**
     * Read at click time, so it can be set before or after setData.
     */
    public void setListener(OnApplyClickListener listener2) {
        this.listener = listener2;
    }
}
