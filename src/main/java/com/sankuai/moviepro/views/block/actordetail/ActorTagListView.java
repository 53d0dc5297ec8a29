/*
 * Builds one tappable row per ActorTagItem inside a container taken from an inflated layout, and
 * reports each tap to a listener with the row's index, the ActorVideo given to bind and the item's
 * checked flag. The constructor inflates the layout and looks up tagContainer, so bind and setDown
 * rely on it having run. Each bind call rebuilds every row. The click handler reads the listener
 * field when the tap happens, so setRequestListener may be called before or after bind.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;

import java.util.List;

public class ActorTagListView extends LinearLayout {
    /**
     * Every method first passes its arguments to PatchProxy.isSupport with this field; when that
     * reports support, the call goes to accessDispatch instead and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout tagContainer;
    /**
     * May be null; onItemClick checks it, so taps made while no listener is set do nothing.
     */
    public ActorTagListener listener;

    /**
     * Holds the data for one row: a drawable resource id for the icon, the label, and a checked
     * flag that reaches the listener as isLiked.
     */
    public static class ActorTagItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActorTagItem(int iconRes, String text, boolean checked) {
            if (PatchProxy.isSupport(new Object[]{new Integer(iconRes), text, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9307070)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(iconRes), text, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9307070);
                return;
            }
            this.iconRes = iconRes;
            this.text = text;
            this.checked = checked;
        }

        public int iconRes;
        public String text;
        public boolean checked;
    }

    public ActorTagListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12379289)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12379289);
            return;
        }
        initView(context);
    }


    /**
     * Inflates the layout with this view as parent, then finds the container. Both bind and
     * setDown dereference tagContainer, so they would throw if this step had not run.
     */
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14162300)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14162300);
            return;
        }
        inflate(context, R.layout.aet, this);
        tagContainer = findViewById(R.id.sc);

    }

    /**
     * A null or empty list returns before removeAllViews, so rows from an earlier call stay on
     * screen. For three items, three rows are added and only the one at index 2 hides its R.id.c9m
     * child.
     */
    public void bind(ActorVideo video, List<ActorTagItem> data) {
        if (PatchProxy.isSupport(new Object[]{video, data}, this, changeQuickRedirect, 16393099)) {
            PatchProxy.accessDispatch(new Object[]{video, data}, this, changeQuickRedirect, 16393099);
            return;
        }
        if (ListUtils.isEmpty(data)) {
            return;
        }
        if (tagContainer.getChildCount() > 0) {
            tagContainer.removeAllViews();
        }
        for (int i = 0; i < data.size(); i++) {
            ActorTagItem item = data.get(i);
            // Passing this as the parent with attachToRoot false gives the row layout params from
            // this view, but the row is added to tagContainer below, not to this.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.aec, this, false);
            // The item is stored as the tag so onItemClick can read its checked flag when the tap
            // happens.
            view.setTag(item);
            TextView textView = view.findViewById(R.id.coe);
            ImageView iconView = view.findViewById(R.id.cod);
            textView.setText(item.text);
            iconView.setImageResource(item.iconRes);
            if (i == data.size() - 1) {
                view.findViewById(R.id.c9m).setVisibility(GONE);
            }
            tagContainer.addView(view);
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            final int index = i;
            view.setOnClickListener((v) -> onItemClick(index, video, v));
        }
    }

    /**
     * The index comes from bind, and the checked flag comes from the view's tag. If the tag is not
     * an ActorTagItem or no listener is set, the tap is ignored.
     */
    private void onItemClick(int index, ActorVideo video, View v) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), video, v}, this, changeQuickRedirect, 12891167)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), video, v}, this, changeQuickRedirect, 12891167);
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ActorTagItem) {
            ActorTagItem item = (ActorTagItem) tag;
            if (listener != null) {
                listener.onTagClick(index, video, item.checked);
            }
        }
    }

    /**
     * Moves a 10dp gap between the container's top and bottom margin: true puts it below, false
     * puts it above. The nested LayoutParams name resolves to LinearLayout.LayoutParams, so the
     * cast throws if the container's params are of another type.
     */
    public void setDown(boolean isDown) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13505800)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13505800);
            return;
        }
        LayoutParams params = (LayoutParams) tagContainer.getLayoutParams();
        if (isDown) {
            params.topMargin = 0;
            params.bottomMargin = DensityUtils.dpToPx(10.0F);
        } else {
            params.topMargin = DensityUtils.dpToPx(10.0F);
            params.bottomMargin = 0;
        }
        // Setting the params again makes the changed margins take effect in the next layout pass.
        tagContainer.setLayoutParams(params);
    }

    public interface ActorTagListener {
        void onTagClick(int index, ActorVideo video, boolean isLiked);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setRequestListener(ActorTagListener listener) {
        this.listener = listener;
    }
}
