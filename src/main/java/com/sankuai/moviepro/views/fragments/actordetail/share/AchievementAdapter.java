/*
 * Shows each award entry of an actor share card as a row in a RecyclerView. The adapter keeps the
 * list given to its constructor, inflates one row layout per view holder, and on bind hands the
 * item at that position to the holder. The holder puts the item's title in one TextView and its
 * summary in another, painting the summary with a vertical two-color gradient sized to the
 * measured text. The constructors and methods first ask PatchProxy whether a patch is registered
 * on changeQuickRedirect; if so the patch handles the call and the normal body is skipped.
 */
package com.sankuai.moviepro.views.fragments.actordetail.share;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter keeps the exact list it was given and reads it on every count and bind, so later
     * changes to that list reach RecyclerView only after it is notified.
     */
    public List<ActorShareCard.AwardItem2> items;

    public AchievementAdapter(@NonNull List<ActorShareCard.AwardItem2> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13383469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13383469);
            return;
        }
        this.items = items;
    }

    @NonNull
    @Override
    public AchievementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14679746)) {
            return (AchievementViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14679746);
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.md, parent, false);
        return new AchievementViewHolder(view);
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9164841)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9164841)).intValue();
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AchievementViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11644583)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11644583);
            return;
        }
        // position comes from RecyclerView and lies in 0..getItemCount()-1, which here is
        // 0..items.size()-1.
        ActorShareCard.AwardItem2 item = items.get(position);
        holder.bind(item);
    }

    public static class AchievementViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView infoView;

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
            Object[] objArr = {itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8251862)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8251862);
                return;
            }
            // Both views are looked up once per holder and reused on every bind, so binding does
            // no view search.
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            infoView = (TextView) itemView.findViewById(R.id.c5y);
        }

        public void bind(ActorShareCard.AwardItem2 item) {
            Object[] objArr = {item};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8766167)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8766167);
                return;
            }
            titleView.setText(item.title);
            // The summary is an empty string when an award has no positive win or nomination count
            // (see ActorShareCard.fromCard); the measured bounds then have zero height.
            applyGradientText(infoView, item.awardSummary);
        }

        public final void applyGradientText(TextView textView, String text) {
            Object[] objArr = {textView, text};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16501724)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16501724);
                return;
            }
            textView.setText(text);

            Rect bounds = new Rect();
            // Measures the tight glyph bounds with the view's own paint, so the gradient spans the
            // text height rather than the whole view.
            textView.getPaint().getTextBounds(text, 0, text.length(), bounds);


            float height = bounds.height();
            int[] colors = new int[]{Color.parseColor("#FFEECB"), Color.parseColor("#FFC46A")};
            float[] positions = new float[]{0F, 1F};
            // Equal x values make the gradient vertical, running from y=0 to the measured height;
            // CLAMP keeps the end colors beyond that range. For bounds 30 px tall, a pixel at y=15
            // gets the midway blend of the two colors.
            LinearGradient gradient = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);

            // The shader is set on the TextView's own paint, so it stays in effect for any later
            // text on this view until replaced.
            textView.getPaint().setShader(gradient);

            // Changing the shader does not by itself schedule a redraw, hence the explicit
            // invalidate.
            textView.invalidate();
        }
    }

}
