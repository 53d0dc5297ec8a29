/*
 * Shows related IP items in a dialog anchored to the bottom of the screen. newInstance writes
 * items and headers as JSON strings into the fragment arguments along with cid. onCreateDialog
 * parses them back with parseList, binds the headers and a vertical list through MDRelatedIpBlock,
 * and caps the list height. Because the content is rebuilt from the arguments Bundle, it survives
 * fragment recreation. Tapping a row tracks the item with cid and opens its jumpUrl. The close
 * image dismisses the dialog.
 */
package com.sankuai.moviepro.views.fragments.moviedetailip;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.databinding.ImageTextGridBinding;
import com.sankuai.moviepro.databinding.RecyclerPanelBinding2;
import com.sankuai.moviepro.model.entities.movie.RelatedIpHeader;
import com.sankuai.moviepro.model.entities.movie.RelatedIpItem;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.moviedetail.MDRelatedIpBlock;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RelatedIpDialogFragment extends DialogFragment {

    public static RelatedIpDialogFragment newInstance(List<RelatedIpItem> items, List<RelatedIpHeader> headers, String cid) {
        RelatedIpDialogFragment fragment = new RelatedIpDialogFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // Gson writes a null list as the JSON literal null, which parseList later turns back into
        // an empty list.
        bundle.putString("data", gson.toJson(items));
        bundle.putString("headers", gson.toJson(headers));
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public static <T> List<T> parseList(@Nullable String raw, Type type) {
        if (!TextUtils.isEmpty(raw)) {
            try {
                List<T> res = new Gson().fromJson(raw, type);
                if (res != null) {
                    return res;
                }
            } catch (JsonSyntaxException ignore) {
            }
        }
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.RelatedIpDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerPanelBinding2 binding = RecyclerPanelBinding2.inflate(LayoutInflater.from(requireActivity()));
        // The panel fills the width and wraps its height. adjustListHeight then limits only the
        // list part.
        dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.imageView.setOnClickListener(this::onCancelClick);
        Bundle args = getArguments();
        // With no arguments, cid is null and both lists parse to empty, so the dialog opens with
        // no rows instead of failing.
        String cid = args == null ? null : args.getString("cid");
        // The anonymous TypeToken subclass captures the full generic type List<RelatedIpItem>,
        // which Gson needs to build the right element class.
        List<RelatedIpItem> items = parseList(args == null ? null : args.getString("data"), new TypeToken<List<RelatedIpItem>>() {
        }.getType());
        List<RelatedIpHeader> headers = parseList(args == null ? null : args.getString("headers"), new TypeToken<List<RelatedIpHeader>>() {
        }.getType());

        MDRelatedIpBlock.bindHeaders(binding.headerBinding, headers);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new RelatedIpDecoration());
        binding.recyclerView.setAdapter(new RelatedIpAdapter(items, headers, cid));
        // It runs before the dialog is shown, so a height written into the layout params takes
        // effect on the first layout.
        adjustListHeight(binding.recyclerView, items.size());

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Bottom gravity with full width makes the window sit along the lower edge.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.BottomSlideAnimation);
            window.setAttributes(attributes);
        }
        return dialog;
    }

    // Caps the list height so the dialog stays below the status bar with a top margin
    public final void adjustListHeight(RecyclerView listView, int itemCount) {
        final int screenHeight = DensityUtils.getScreenHeight();
        final int statusBarHeight = AppConfig.statusBarHeight;
        final int topMargin = DensityUtils.dp2px(128.0F);
        // Worked example: a 2000px screen, an 80px status bar and density 3 give topMargin 384 and
        // maxHeight 1536.
        final int maxHeight = screenHeight - statusBarHeight - topMargin;

        // The estimate assumes 60dp rows plus the single divider that RelatedIpDecoration adds
        // under the last row. At density 3, nine rows give 1620 plus the divider, which exceeds
        // 1536. Eight rows give 1440 plus the divider, which fits.
        final int totalHeight = itemCount * DensityUtils.dp2px(60.0F) + RecyclerViewUtils.getDividerHeight();
        if (totalHeight > maxHeight) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // The list only ever shrinks. When the content fits, the params keep their height from
            // the layout.
            layoutParams.height = maxHeight;
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public static class RelatedIpAdapter extends RecyclerView.Adapter<RelatedIpAdapter.RelatedIpViewHolder> {

        public List<RelatedIpItem> items;
        public List<RelatedIpHeader> headers;
        public String cid;

        public RelatedIpAdapter(List<RelatedIpItem> items, List<RelatedIpHeader> headers, String cid) {
            this.items = items;
            this.headers = headers;
            this.cid = cid;
        }

        @NonNull
        @Override
        public RelatedIpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RelatedIpViewHolder(ImageTextGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RelatedIpViewHolder holder, int position) {
            RelatedIpItem value = items.get(position);
            MDRelatedIpBlock.bindRow(holder.binding, value, position, headers);
            // The listener is set again on every bind, so a recycled holder always acts on the
            // item it currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick(value, v));
        }

        private void onItemClick(RelatedIpItem item, View view) {
            MDRelatedIpBlock.trackItemClick(cid, item);
            // cid is used only for tracking, and navigation depends only on the item's jumpUrl.
            KnbNavigator.getInstance().openLink(view.getContext(), item.jumpUrl);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        public static class RelatedIpViewHolder extends RecyclerView.ViewHolder {

            public ImageTextGridBinding binding;

            public RelatedIpViewHolder(ImageTextGridBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    // Draws a divider below the last item only
    public static class RelatedIpDecoration extends RecyclerView.ItemDecoration {
        public Paint dividerPaint;
        public int dividerHeight;

        public RelatedIpDecoration() {
            dividerPaint = new Paint();
            dividerHeight = RecyclerViewUtils.getDividerHeight();
            dividerPaint.setColor(0xffeeeeee);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (isLastItem(view, parent)) {
                // Space is reserved only under the last row, and onDrawOver paints the divider
                // into that space, so it never covers row content.
                outRect.bottom = dividerHeight;
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only attached children are checked, so the divider is drawn only while the last row
            // is on screen.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (isLastItem(view, parent)) {
                    // The rectangle stays inside the horizontal padding and fills exactly the
                    // dividerHeight gap below the view.
                    c.drawRect(parent.getPaddingLeft(), view.getBottom(), parent.getWidth() - parent.getPaddingRight(), view.getBottom() + dividerHeight, dividerPaint);
                }
            }
        }

        public final boolean isLastItem(View view, RecyclerView parent) {
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int position = parent.getChildAdapterPosition(view);
            // Views being removed report NO_POSITION and return false. With zero items the last
            // index is -1, which no position matches.
            if (adapter == null || position == RecyclerView.NO_POSITION || position != adapter.getItemCount() - 1) {
                return false;
            }
            return true;
        }
    }
}
