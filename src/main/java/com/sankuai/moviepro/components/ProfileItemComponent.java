/*
 * A vertical item that shows a title, a description in an EllipsisTextView and an optional edit
 * button, filled from a ProfileItemData value. The constructor inflates the layout, binds the
 * views and records the description's right margin as inflated; setData later switches between
 * that saved margin and a fixed one depending on whether the item is editable. The last data
 * passed to setData is kept for getData, while the edit listener, title visibility and description
 * line limit are set by separate calls on the bound views.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.common.views.EllipsisTextView;

public class ProfileItemComponent extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(ComponentResources.Ids.tv_title)
    public TextView titleView;
    @BindView(ComponentResources.Ids.etv_desc)
    public EllipsisTextView descView;
    @BindView(ComponentResources.Ids.tv_edit)
    public TextView tvEdit;

    /**
     * The last value accepted by setData; null until then, so getData returns null before the
     * first call.
     */
    private ProfileItemData data;
    private View.OnClickListener editClickListener;
    private int descMaxLines;
    /**
     * The description's right margin as inflated, in pixels, captured once in the two-argument
     * constructor and written back for non-editable items.
     */
    private int descRightMargin;

    public void setData(Object data) {
        setData((ProfileItemData) data);
    }

    public void setDescMaxLines(int descMaxLines) {
        if (PatchProxy.isSupport(new Object[]{new Integer(descMaxLines)}, this, patchRedirect, false, "1baa4fbc4862daa09b4333caa60bb14e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(descMaxLines)}, this, patchRedirect, false, "1baa4fbc4862daa09b4333caa60bb14e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.descMaxLines = descMaxLines;
        descView.setDefaultMaxLineNum(descMaxLines);
    }

    public void setEditClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "d98b24cc4561beec449bebfaa5bbf93d", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "d98b24cc4561beec449bebfaa5bbf93d", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.editClickListener = listener;
        // The listener stays on tvEdit even while setData hides the button with GONE, and a GONE
        // view receives no clicks.
        tvEdit.setOnClickListener(editClickListener);
    }

    public void setTitleVisiable(boolean visiable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visiable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a9b8a728fa7facd8c881d5ccb50c2f89", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visiable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a9b8a728fa7facd8c881d5ccb50c2f89", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout, so the description
            // does not move up when the title is hidden.
            titleView.setVisibility(visiable ? VISIBLE : INVISIBLE);
        }
    }

    public ProfileItemData getData() {
        return data;
    }

    public void setData(ProfileItemData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "624fa7f1637048f11676cfd1013f5c78", 4611686018427387904L, new Class[]{ProfileItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "624fa7f1637048f11676cfd1013f5c78", new Class[]{ProfileItemData.class}, Void.TYPE);
            return;
        }
        // setData(Object) with null also ends here, since null passes the cast.
        if (data == null) {
            throw new IllegalArgumentException("ProfileItemComponent data requied!");
        }
        this.data = data;
        titleView.setText(data.title);
        descView.setDesc(data.desc);
        tvEdit.setVisibility(data.editable ? VISIBLE : GONE);
        // The 15 dp right margin on the description is applied only for editable items; other
        // items get the layout's own right margin back. Other margins in its layout params are
        // left as they are.
        if (data.editable) {
            LayoutParams lp = (LayoutParams) descView.getLayoutParams();
            lp.rightMargin = ScreenUtils.dp2px(15.0F);
            descView.setLayoutParams(lp);
        } else {
            LayoutParams lp = (LayoutParams) descView.getLayoutParams();
            lp.rightMargin = descRightMargin;
            descView.setLayoutParams(lp);
        }
    }

    public ProfileItemComponent(Context context) {
        this(context, null);
    }

    public ProfileItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.component_profile_item, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which fills descView; read once here so setData can
        // restore it after an editable item changed it. Example: a layout margin of 0 px becomes
        // 15 dp for an editable item and goes back to 0 px when a non-editable item is set.
        descRightMargin = ((LayoutParams) descView.getLayoutParams()).rightMargin;
    }

    protected ProfileItemComponent() {
        super(null);
    }

    public static class ProfileItemData {
        public String title;
        public String desc;
        public boolean editable;

        /**
         * The two-argument form makes a non-editable item, so the edit button is hidden and the
         * inflated right margin applies.
         */
        public ProfileItemData(String title, String desc) {
            this(title, desc, false);
        }

        public ProfileItemData(String title, String desc, boolean editable) {
            this.title = title;
            this.desc = desc;
            this.editable = editable;
        }
    }
}
