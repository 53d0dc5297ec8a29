/*
 * Shows a header built from an inflated image-and-title layout on a fixed background. Callers fill
 * in a title and an optional time label after construction. Each method checks PatchProxy first
 * and returns early when a patch handles the call.
 */
package com.sankuai.moviepro.views.block.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.databinding.ImageTitleItemBinding;

public class ShareHeaderStyleOneBlock extends ConstraintLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so callers can reach the inflated child views directly.
     */
    public ImageTitleItemBinding binding;

    public ShareHeaderStyleOneBlock(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = ShareHeaderStyleOneBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14130503)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14130503);
        }
    }

    public ShareHeaderStyleOneBlock(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = ShareHeaderStyleOneBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7082503)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7082503);
            return;
        }

        // The views are built only in this constructor, which the two-argument constructor reaches
        // through this(...). Both constructors therefore inflate the layout, unless a patch takes
        // over.
        initViews();

    }

    public final void initViews(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = ShareHeaderStyleOneBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 891921)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 891921);
            return;
        }
        // The children are added straight to this ConstraintLayout. binding must be set before
        // setTimeInfo or setTitle runs, because both dereference it without a check.
        binding = ImageTitleItemBinding.inflate(LayoutInflater.from(getContext()), this);

        setBackgroundResource(R.drawable.t2);

    }

    public void setTimeInfo(String timeInfo){
        Object[] objArr = {timeInfo};
        ChangeQuickRedirect changeQuickRedirect2 = ShareHeaderStyleOneBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11334893)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11334893);
            return;
        }

        // An empty value hides the label with GONE. A later non-empty call sets the text and
        // makes the label visible again.
        if(!TextUtils.isEmpty(timeInfo)){
            binding.labelView.setText(timeInfo);
            binding.labelView.setVisibility(VISIBLE);
        }else {
            binding.labelView.setVisibility(GONE);
        }

    }

    public void setTitle(String title){
        Object[] objArr = {title};
        ChangeQuickRedirect changeQuickRedirect2 = ShareHeaderStyleOneBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8999085)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8999085);
            return;
        }

        // An empty or null title is ignored, and the earlier text stays. Otherwise a middle dot is
        // prefixed, so "Weekly" is shown as "·Weekly".
        if(!TextUtils.isEmpty(title)){
            title = "·" + title;
            binding.titleView.setText(title);
        }



    }
}
