/*
 * A bordered tile that shows an icon and a title from a ModuleData value. setData picks the icon
 * source: a bundled drawable id when iconUrl is empty, otherwise a remote load with a placeholder,
 * sized from the icon view's current width and height through getIconSize. setMargin adjusts only
 * the title's top margin, and every method that touches the views needs the bound fields to be
 * filled first.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.RemoteImageView;

/**
 * 模块
 */

public class ModuleComponent extends BorderLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ComponentResources.Ids.iv_icon)
    public RemoteImageView rivIcon;
    @BindView(ComponentResources.Ids.tv_name)
    public TextView tvName;
    @BindView(ComponentResources.Ids.tv_mark)
    public TextView tvMark;
    private Context context;

    /**
     * Sets only the top margin of the title, passing margin through ScreenUtils.dp2px; left, right
     * and bottom margins are reset to 0. The title's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void setMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, false, "f35321ec70372135a020413db8f4bc16", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, false, "f35321ec70372135a020413db8f4bc16", new Class[]{int.class}, Void.TYPE);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            lp.setMargins(0, ScreenUtils.dp2px(margin), 0, 0);
            tvName.setLayoutParams(lp);
        }
    }

    private OnNameTextViewLayoutListener nameLayoutListener;

    public void setData(Object data) {
        setData((ModuleData) data);
    }

    public void setData(ModuleData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c2a210744d1fc0ad65e144d74d28a7c8", 4611686018427387904L, new Class[]{ModuleData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c2a210744d1fc0ad65e144d74d28a7c8", new Class[]{ModuleData.class}, Void.TYPE);
            return;
        }
        // TextUtils.isEmpty treats null and the empty string alike, so either one selects
        // iconResId instead of a remote load.
        if (TextUtils.isEmpty(data.iconUrl)) {
            rivIcon.setImageResource(data.iconResId);
        } else {
            // The placeholder is set before loadImage, so it is already in place when the load
            // starts.
            rivIcon.setPlaceHolder(ComponentResources.Drawables.component_module_placeholder);
            rivIcon.loadImage(ImageUrlBuilder.build(rivIcon.getContext(), data.iconUrl, getIconSize()));
        }

        tvName.setText(data.title);
    }

    /**
     * Returns the icon view's size in pixels as {width, height}, read at call time; a view not yet
     * laid out reports 0 for both, giving {0, 0}, while a 96 by 96 view gives {96, 96}.
     */
    private int[] getIconSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecd0c4fdae4a1fab186139fda0c8fb51", 4611686018427387904L, new Class[0], int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecd0c4fdae4a1fab186139fda0c8fb51", new Class[0], int[].class);
        } else {
            return new int[]{rivIcon.getWidth(), rivIcon.getHeight()};
        }
    }

    protected ModuleComponent() {
        super(null);
    }


    /**
     * Holder for one tile: a non-empty iconUrl takes priority over iconResId, and title goes to
     * the name text.
     */
    public static class ModuleData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconUrl;
        public int iconResId;
        public String title;

        public ModuleData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0577ef18a451eaeb00986763f3eaa1ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0577ef18a451eaeb00986763f3eaa1ee", new Class[0], Void.TYPE);
            }
        }

    }

    public void setOnNameTextViewLayoutListener(OnNameTextViewLayoutListener nameLayoutListener) {
        this.nameLayoutListener = nameLayoutListener;
    }

    public interface OnNameTextViewLayoutListener {

    }
}
