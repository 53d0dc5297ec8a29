/*
 * Displays an actor's contact entries as a vertical list inside a clickable container, and logs a
 * view event when the block is exposed. When there are no contacts, setData hides the list and
 * shows tvAllAgeRanking. Otherwise it installs a ContactAdapter whose rows show a name, an
 * optional type, phone and email icons, and optional WeChat, address and website lines. A tap on
 * the container depends on the edit flag: without it a toast appears, and with it a click event is
 * logged and the jump URL is opened through the given KnbNavigator. The ExposureTracker is created
 * in initView and observes the view only while it is attached to a window.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ConstraintTextGridBinding;
import com.sankuai.moviepro.databinding.RecyclerItemBinding;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditContactData;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.actordetail.ExposureTracker;

import java.text.MessageFormat;
import java.util.List;

/**
 * 艺人编辑-联系方式View
 */
public class ActorEditContactView extends ConstraintLayout {
    public RecyclerItemBinding binding;
    /**
     * Built in initView with trackExposure as its callback; observing starts on attach and stops
     * on detach.
     */
    public ExposureTracker contactTracker;

    public static class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
        public List<ActorEditContactData.ContactItem> items;

        public ContactAdapter(List<ActorEditContactData.ContactItem> items) {
            this.items = items;
        }

        public static class ContactViewHolder extends RecyclerView.ViewHolder {
            public ConstraintTextGridBinding binding;

            public ContactViewHolder(@NonNull ConstraintTextGridBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Every optional element is set to VISIBLE or GONE on both branches because holders
             * are recycled, and a reused row could otherwise keep another contact's text or icons.
             */
            public void bind(ActorEditContactData.ContactItem item) {
                // 主文本
                binding.labelB.setText(item.name);
                // 次文本
                if (!TextUtils.isEmpty(item.typeDesc)) {
                    binding.labelA.setText(item.typeDesc);
                    binding.labelA.setVisibility(View.VISIBLE);
                } else {
                    binding.labelA.setVisibility(View.GONE);
                }
                // 电话
                if (!CollectionUtils.isEmpty(item.phones) || !TextUtils.isEmpty(item.landLinePhones)) {
                    binding.rightImage.setVisibility(View.VISIBLE);
                } else {
                    binding.rightImage.setVisibility(View.GONE);
                }
                // 邮箱
                if (!TextUtils.isEmpty(item.email)) {
                    binding.leftImage.setVisibility(View.VISIBLE);
                } else {
                    binding.leftImage.setVisibility(View.GONE);
                }
                // 内容图层
                if (TextUtils.isEmpty(item.wx) && TextUtils.isEmpty(item.address) && TextUtils.isEmpty(item.website)) {
                    binding.contentLayout.setVisibility(View.GONE);
                } else {
                    // Example: an item with only a website shows contentLayout with valueA reading
                    // 官网： followed by the site, while the WeChat and address rows are hidden.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    // 微信
                    if (TextUtils.isEmpty(item.wx)) {
                        binding.valueB.setVisibility(View.GONE);
                    } else {
                        binding.valueB.setVisibility(View.VISIBLE);
                        // The WeChat ID is passed as a MessageFormat argument, not as part of the
                        // pattern, so braces or quotes in it are printed as they are.
                        binding.valueB.setText(MessageFormat.format("微信：{0}", item.wx));
                    }
                    // 地址
                    if (TextUtils.isEmpty(item.address)) {
                        binding.titleView.setVisibility(View.GONE);
                        binding.subtitleView.setVisibility(View.GONE);
                    } else {
                        binding.titleView.setVisibility(View.VISIBLE);
                        binding.titleView.setText("地址：");
                        binding.subtitleView.setVisibility(View.VISIBLE);
                        binding.subtitleView.setText(item.address);
                    }
                    // 网站
                    if (TextUtils.isEmpty(item.website)) {
                        binding.valueA.setVisibility(View.GONE);
                    } else {
                        binding.valueA.setVisibility(View.VISIBLE);
                        binding.valueA.setText(MessageFormat.format("官网：{0}", item.website));
                    }
                }
            }
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ConstraintTextGridBinding binding = ConstraintTextGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContactViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
            ActorEditContactData.ContactItem item = items.get(position);
            holder.bind(item);
        }
    }

    public ActorEditContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        binding = RecyclerItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    // Adds 10dp above every row except the first, spacing contacts apart without a
                    // leading gap.
                    outRect.top = DisplayUtils.dpToPx(10.0F);
                }
            }
        });
        // 曝光
        contactTracker = new ExposureTracker(this, () -> trackExposure());
    }

    public void setData(String jumpUrl, List<ActorEditContactData.ContactItem> contactList, KnbNavigator knbNavigator, boolean canEdit) {
        // With no contacts, an adapter set by an earlier call is not replaced, only hidden.
        // tvAllAgeRanking is shown two lines below in its place.
        if (CollectionUtils.isEmpty(contactList)) {
            binding.recyclerView.setVisibility(GONE);
        } else {
            binding.recyclerView.setVisibility(VISIBLE);
            binding.recyclerView.setAdapter(new ContactAdapter(contactList));
        }
        // A non-editable block draws its icon at 15% opacity. Clicks still arrive and are handled
        // in onContactClick.
        binding.iconImage.setAlpha(canEdit ? 1f : 0.15f);
        binding.tvAllAgeRanking.setVisibility(CollectionUtils.isEmpty(contactList) ? VISIBLE : GONE);
        // The listener captures this call's arguments, so each setData replaces it with the
        // current edit flag, URL and navigator.
        binding.listContainer.setOnClickListener(v -> onContactClick(canEdit, jumpUrl, knbNavigator, v));
    }

    /**
     * 点击事件
     */
    private void onContactClick(boolean canEdit, String jumpUrl, KnbNavigator knbNavigator, View v) {
        // The checks run in order: a missing context stops everything, a non-editable block only
        // shows the R.string.avt toast, and an empty jumpUrl makes an editable tap do nothing, not
        // even log.
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!canEdit) {
            ToastUtils.show(context, context.getString(R.string.avt));
            return;
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            EventTracker.writeClickWithArgs("c_moviepro_c9283snw", "b_moviepro_e08aidpz_mc");
            knbNavigator.open(context, jumpUrl);
        }
    }

    //以下代码用于控件曝光上报
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        contactTracker.observe(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        contactTracker.stopObserving(this);
    }

    public static boolean trackExposure() {
        // Used by the tracker as its callback. It logs the view event under the same first
        // identifier as the click event and always returns true.
        EventTracker.writeViewWithArgs("c_moviepro_c9283snw", "b_moviepro_e08aidpz_mv");
        return true;
    }
}
