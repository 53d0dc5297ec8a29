/*
 * Shows the actor's agency companies as a single tappable row. setCompany fills it from
 * ActorEditDetail.Company and the edit flag. A tap either opens the company's jump URL or, when
 * editing is not allowed, shows a toast.
 */
package com.sankuai.moviepro.views.block.actoredit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.AttachmentBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

/**
 * 艺人编辑-经纪公司View
 */
public class ActorEditIntroCompanyView extends ConstraintLayout {
    public AttachmentBinding binding;

    public ActorEditIntroCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr so both constructors share the same initView path.
        this(context, attrs, -1);
    }

    public ActorEditIntroCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        binding = AttachmentBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setCompany(ActorEditDetail.Company company, boolean edit) {
        // A null binding, null company or empty jumpUrl hides the whole view. Valid data makes it
        // visible again, so a view hidden by an earlier call can reappear.
        if (binding != null && company != null && !TextUtils.isEmpty(company.jumpUrl)) {
            setVisibility(VISIBLE);
            // The listener is replaced on each call and captures the latest edit flag and company.
            setOnClickListener(view -> onCompanyClick(edit, company, view));
            binding.iconView.setAlpha(edit ? 1f : 0.15f);
            // With at least one company, only the first entry's name and optional remark are
            // shown, plus a total; for example, a list of 3 reads 共3个.
            if (!ListUtils.isEmpty(company.list)) {
                ActorEditDetail.CompanyItemInfo company0 = company.list.get(0);
                binding.secondText.setText(company0.name);
                if (!TextUtils.isEmpty(company0.remark)) {
                    binding.fourthText.setText(company0.remark);
                    binding.fourthText.setVisibility(VISIBLE);
                } else {
                    binding.fourthText.setVisibility(GONE);
                }
                binding.firstText.setText("共" + company.list.size() + "个");
                binding.firstText.setVisibility(VISIBLE);
                binding.secondText.setTextColor(ContextCompat.getColor(binding.secondText.getContext(), R.color.ja));
            } else {
                binding.fourthText.setVisibility(GONE);
                binding.firstText.setVisibility(GONE);
                binding.secondText.setTextColor(ContextCompat.getColor(binding.secondText.getContext(), R.color.hn));
                binding.secondText.setText("支持添加多个经纪公司");
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Static, and it uses the clicked view's context and the shared KnbNavigator instance rather
     * than one passed in. It reaches jumpUrl only when edit is true, and setCompany has already
     * checked that jumpUrl is non-empty.
     */
    public static void onCompanyClick(boolean edit, ActorEditDetail.Company company, View v) {
        Context context = v.getContext();
        if (!edit) {
            ToastUtils.show(context, context.getString(R.string.avt));
            return;
        }
        KnbNavigator.getInstance().open(context, company.jumpUrl);
    }
}
