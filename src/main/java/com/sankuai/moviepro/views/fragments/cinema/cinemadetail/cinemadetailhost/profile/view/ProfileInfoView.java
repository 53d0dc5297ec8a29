/*
 * Shows a block of four texts: title, infoTop, subtitle and an HTML-formatted body. The
 * constructor inflates the layout into the view, and bindInfo can then be called any number of
 * times to replace all four texts. Each method first offers its call to PatchProxy and skips its
 * own body when PatchProxy handles it.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.TitleTextsBinding;

public class ProfileInfoView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleTextsBinding binding;

    public ProfileInfoView(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4335546)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4335546);
            return;
        }
        initView(context);
    }

    /**
     * Sets all four texts on every call, so nothing from an earlier bind remains. Only content is
     * parsed as HTML; the other three show any markup as literal text.
     */
    public void bindInfo(String title, String infoTop, String subtitle, String content) {
        Object[] objArr = {title, infoTop, subtitle, content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15039514)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15039514);
            return;
        }
        binding.titleText.setText(title);
        binding.infoTopText.setText(infoTop);
        binding.subtitleText.setText(subtitle);
        binding.contentText.setText(Html.fromHtml(content));
    }

    /**
     * attachToParent true makes the inflated layout a child of this view; it runs once from the
     * constructor, before bindInfo can use binding.
     */
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2734132)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2734132);
        } else {
            binding = TitleTextsBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }
}
