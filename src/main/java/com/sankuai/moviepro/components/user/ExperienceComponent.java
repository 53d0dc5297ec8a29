/*
 * Renders one experience entry: a left label, a name, two right-hand text lines and an optional
 * edit action. Both constructors run initView, which pads the view, inflates its layout into
 * itself and binds the five TextView fields. Those fields must be set before setEditClickListener
 * or setData can use them. setData fills the views from an ExperienceData, splits long left labels
 * over two lines and shows the edit action only when the data allows editing. The Object overload
 * casts its argument and forwards to setData.
 */
package com.sankuai.moviepro.components.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.components.ComponentResources;

public class ExperienceComponent extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131493166)
    public TextView tvLeftDesc;

    @BindView(2131493169)
    public TextView tvName;

    @BindView(2131493172)
    public TextView tvRightDesc1;

    @BindView(2131493173)
    public TextView tvRightDesc2;

    @BindView(2131493162)
    public TextView tvEdit;

    /**
     * Holds the listener last passed to setEditClickListener. The clicks reach it because the same
     * listener is also attached to tvEdit.
     */
    private View.OnClickListener editClickListener;


    public ExperienceComponent(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "86a399d795b7ba2a22e4f7a6bc5f338c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "86a399d795b7ba2a22e4f7a6bc5f338c", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public ExperienceComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f9eadbb0a1427a4b1f76017cd605a1ce", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f9eadbb0a1427a4b1f76017cd605a1ce", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e2af9df2cd9134041b9026f52c262aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e2af9df2cd9134041b9026f52c262aa", new Class[0], Void.TYPE);
            return;
        }
        // getDimension returns pixels as a float. The cast drops the fraction, and the same value
        // pads all four sides.
        int pageMargin = (int) getResources().getDimension(ComponentResources.DimenIds.page_margin);
        setPadding(pageMargin, pageMargin, pageMargin, pageMargin);
        // The layout is inflated with this view as its parent, so its children become children of
        // this FrameLayout. ButterKnife.bind can only find them after this inflation.
        inflate(getContext(), ComponentResources.LayoutIds.component_experience, this);
        ButterKnife.bind(this);
    }

    public void setEditClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "ec7dff2ef92df0926be0552b5301a2dd", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "ec7dff2ef92df0926be0552b5301a2dd", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.editClickListener = onClickListener;
            // Replaces any listener set earlier, and passing null removes it.
            tvEdit.setOnClickListener(editClickListener);
        }
    }

    public void setData(ExperienceData experienceData) {
        if (PatchProxy.isSupport(new Object[]{experienceData}, this, changeQuickRedirect, false, "0db31a16a406e65dfb7d1cb82a6a3e7e", 4611686018427387904L, new Class[]{ExperienceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{experienceData}, this, changeQuickRedirect, false, "0db31a16a406e65dfb7d1cb82a6a3e7e", new Class[]{ExperienceData.class}, Void.TYPE);
            return;
        }
        if (experienceData == null) {
            throw new IllegalArgumentException("ExperienceComponent data requied!");
        }

        // Break longer left labels after the first two characters
        String left = experienceData.leftDesc;
        // For example, "ABCDE" becomes "AB", a newline, then "CDE". A three-character label such
        // as "ABC" stays on one line, and a null label is passed through unchanged.
        if (left != null && left.length() >= 4) {
            left = left.substring(0, 2) + "\n" + left.substring(2, left.length());
        }

        tvLeftDesc.setText(left);
        tvName.setText(experienceData.name);
        tvRightDesc1.setText(experienceData.rightDesc1);
        tvRightDesc2.setText(experienceData.rightDesc2);

        // When editable is false the edit action leaves the layout, but its listener stays
        // attached.
        tvEdit.setVisibility(experienceData.editable ? View.VISIBLE : View.GONE);

    }

    public void setData(Object object) {
        // The cast selects the ExperienceData overload. A value of another type throws
        // ClassCastException, and null reaches the check there and throws
        // IllegalArgumentException.
        setData((ExperienceData) object);
    }

    public static class ExperienceData {
        public String leftDesc;
        public String name;
        public String rightDesc1;
        public String rightDesc2;
        public boolean editable;
    }
}
