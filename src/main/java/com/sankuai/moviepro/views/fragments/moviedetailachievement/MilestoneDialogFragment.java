/*
 * Shows a bottom-anchored dialog that lists milestone records under a title, a subtitle and an
 * optional icon. onCreateDialog reads the JSON milestone list and the display strings from the
 * arguments, inflates the content layout and looks up its views, then calls populateViews.
 * populateViews fills the header and, when the list is non-empty, attaches a RecyclerView driven
 * by MilestoneAdapter. The adapter renders one row per record plus a trailing footer row, and
 * SpacingItemDecoration puts gaps between rows. The close button, the dismiss button, a back press
 * or a touch outside the dialog each close it.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.model.entities.movie.MilestoneRecord;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class MilestoneDialogFragment extends DialogFragment {

    /**
     * Hot-patch redirect checked at the top of each method by PatchProxy.isSupport; when a patch
     * applies, the call is forwarded through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RoundImageView icon;
    public ImageView closeButton;
    public ImageView dismissButton;
    public TextView titleView;
    public TextView subtitleView;
    public RecyclerView recyclerView;

    /**
     * View types returned by getItemViewType: every record row is ITEM_TYPE, and the single extra
     * row at index items.size() is FOOTER_TYPE.
     */
    private static final int ITEM_TYPE = 0;
    private static final int FOOTER_TYPE = 1;
    public String title;
    public String subtitle;
    public String iconUrl;
    /**
     * Parsed from the "data" argument; stays null when that argument is absent or empty.
     */
    public List<MilestoneRecord.Data> milestones;
    public int popupType;

    public MilestoneDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9226834)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9226834);
            return;
        }
        // Default used only when onCreateDialog finds no arguments; when arguments exist,
        // Bundle.getInt returns 0 for a missing "popupType" key and replaces this value.
        popupType = 1;
    }

    /**
     * Needs every view field already looked up, so it must run after the findViewById calls in
     * onCreateDialog, or the setText calls throw NullPointerException. The header text comes from
     * the fields, while the list and the type come from the parameters.
     */
    public final void populateViews(List<MilestoneRecord.Data> milestones, int popupType) {
        if (PatchProxy.isSupport(new Object[]{milestones, popupType}, this, changeQuickRedirect, 9986185)) {
            PatchProxy.accessDispatch(new Object[]{milestones, popupType}, this, changeQuickRedirect, 9986185);
            return;
        }
        titleView.setText(title);
        subtitleView.setText(subtitle);

        if (!TextUtils.isEmpty(iconUrl)) {
            // The icon is loaded only for a non-empty URL, scaled to ICON_SIZE; otherwise the view
            // keeps whatever its layout shows.
            icon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(iconUrl, ImageSizeConfig.ICON_SIZE)).loadImage();
        }


        closeButton.setOnClickListener(view -> onCloseClick(view));

        // A null or empty list leaves the RecyclerView with no layout manager and no adapter, so
        // no rows and no footer are drawn.
        if (!ListUtils.isEmpty(milestones)) {
            // Each call builds a new layout manager, decoration and adapter from the list it is
            // given.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new SpacingItemDecoration());
            recyclerView.setAdapter(new MilestoneAdapter(popupType, milestones));
        }
    }

    public static void onIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, 8011296)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, 8011296);
            return;
        }
        // Icon clicks are consumed without further action.
    }

    private void onCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15803566)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15803566);
            return;
        }
        dismiss();
    }

    private void onDismissClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 16435678)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 16435678);
            return;
        }
        dismiss();
    }

    /**
     * Parses the arguments, builds the dialog and its views, fills them through populateViews and
     * then anchors the window to the bottom of the screen.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13507847)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13507847);
        }
        if (getArguments() != null) {
            String resolvedResult = getArguments().getString("data");
            if (!TextUtils.isEmpty(resolvedResult)) {
                // The anonymous TypeToken subclass keeps the generic type
                // List<MilestoneRecord.Data>, so Gson builds Data objects for the elements instead
                // of generic maps.
                milestones = new Gson().fromJson(resolvedResult, new TypeToken<List<MilestoneRecord.Data>>() {
                }.getType());
            }
            popupType = getArguments().getInt("popupType");
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");
            iconUrl = getArguments().getString("iconUrl");
        }
        Dialog dialog = new Dialog(getActivity(), R.style.qo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.l6);
        // A back press and a tap outside the content both cancel the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        icon = dialog.findViewById(R.id.a__);
        icon.setOnClickListener(view -> onIconClick(view));

        titleView = dialog.findViewById(R.id.bqf);
        titleView.setText(title);

        subtitleView = dialog.findViewById(R.id.bjo);
        subtitleView.setText(subtitle);

        closeButton = dialog.findViewById(R.id.q1);
        recyclerView = dialog.findViewById(R.id.b_j);
        dismissButton = dialog.findViewById(R.id.ccr);
        dismissButton.setOnClickListener(view -> onDismissClick(view));

        // Runs only after every view above has been found, because populateViews writes into all
        // of them.
        populateViews(milestones, popupType);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Anchored to the bottom edge at full screen width; setAttributes is what applies the
            // changed parameters to the window.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.xl);
            window.setAttributes(wlp);
        }
        return dialog;
    }

    /**
     * Adds 8dp above every row except the one at adapter position 0, so the footer also gets the
     * gap. With three records the tops are 0, 8dp, 8dp and 8dp for the footer.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;

        public SpacingItemDecoration() {
            if (PatchProxy.isSupport(new Object[]{MilestoneDialogFragment.this}, this, changeQuickRedirect, 16465043)) {
                PatchProxy.accessDispatch(new Object[]{MilestoneDialogFragment.this}, this, changeQuickRedirect, 16465043);
            }
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 16408632)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 16408632);
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.top = DensityUtils.dp2px(8.0F);
            }
        }
    }

    /**
     * Shows one row per record followed by a footer row. The popupType it is given only changes
     * the width of the row title.
     */
    public class MilestoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MilestoneRecord.Data> items;
        public int popupType;

        public MilestoneAdapter(int popupType, List<MilestoneRecord.Data> items) {
            if (PatchProxy.isSupport(new Object[]{MilestoneDialogFragment.this, popupType, items}, this, changeQuickRedirect, 3671214)) {
                PatchProxy.accessDispatch(new Object[]{MilestoneDialogFragment.this, popupType, items}, this, changeQuickRedirect, 3671214);
                return;
            }
            this.popupType = popupType;
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 9633391)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 9633391);
                return;
            }
            // Footer holders are not bound. A record row's position indexes items directly because
            // the footer is always the last row.
            if (holder instanceof MilestoneViewHolder) {
                String title = items.get(position).title;
                String subTitle = items.get(position).subTitle;
                MilestoneViewHolder milestoneViewHolder = (MilestoneViewHolder) holder;
                MilestoneViewHolder.getTitleView(milestoneViewHolder).setText(title);
                MilestoneViewHolder.getSubtitleView(milestoneViewHolder).setText(subTitle);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 6334056)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 6334056);
            }
            // Footer rows and record rows are inflated from separate layouts; only record rows get
            // a MilestoneViewHolder.
            if (viewType == FOOTER_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.abe, parent, false);
                return new FooterViewHolder(view);
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po, parent, false);

            TextView titleView = view.findViewById(R.id.bqf);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
            // The title column is 174dp wide when popupType is 11 and 182dp for any other value.
            // The cast requires the title's parent to be a ConstraintLayout.
            if (popupType != 11) {
                layoutParams.width = DensityUtils.dp2px(182.0F);
            } else {
                layoutParams.width = DensityUtils.dp2px(174.0F);
            }
            return new MilestoneViewHolder(view);
        }

        /**
         * Example: 3 records give 4 rows, with positions 0 to 2 showing records and position 3
         * showing the footer.
         */
        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15750625)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15750625);
            }
            return items.size() + 1; // Adding 1 for the footer
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 16156802)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 16156802);
            }
            // Return FOOTER_TYPE for the last position
            return (position == items.size()) ? FOOTER_TYPE : ITEM_TYPE;
        }

    }

    /**
     * Caches the title and subtitle views found in a record row so that binding does not search
     * the row again; the static getters are what the adapter uses to reach them.
     */
    public class MilestoneViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView subtitleView;

        public MilestoneViewHolder(@NonNull View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MilestoneDialogFragment.this, itemView}, this, changeQuickRedirect, 11930145)) {
                PatchProxy.accessDispatch(new Object[]{MilestoneDialogFragment.this, itemView}, this, changeQuickRedirect, 11930145);
                return;
            }
            titleView = itemView.findViewById(R.id.bqf);
            subtitleView = itemView.findViewById(R.id.bjo);
        }

        public static TextView getTitleView(MilestoneViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(MilestoneViewHolder holder) {
            return holder.subtitleView;
        }
    }

    /**
     * Holds no view references; the footer shows only what its own layout defines.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MilestoneDialogFragment.this, itemView}, this, changeQuickRedirect, 5116735)) {
                PatchProxy.accessDispatch(new Object[]{MilestoneDialogFragment.this, itemView}, this, changeQuickRedirect, 5116735);
            }
        }
    }
}
