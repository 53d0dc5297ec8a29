/*
 * Shows a list of claimed cinemas as a dropdown under an anchor view and reports which one is
 * picked. A caller fills the list with showCinemas, then toggles the dropdown with showPopup.
 * Tapping a row goes from CinemaViewHolder through the adapter's listener to onCinemaChosen, which
 * logs the click, passes the cinema to the caller's listener and closes the window. popupWindow is
 * created on the first showPopup and reused afterwards, so onCinemaChosen relies on showPopup
 * having run. Each method body first offers the call to Robust's PatchProxy and returns early if a
 * patch handles it.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.auth;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.MaskPopupWindow;
import com.sankuai.moviepro.databinding.ItemTitleBinding2;
import com.sankuai.moviepro.databinding.MaxHeightRecyclerBinding;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * 认领影院的影院列表弹窗
 */
public class AuthCinemaPopupView extends ConstraintLayout {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; a method runs its own
     * body only when no patch takes the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first showPopup, then kept for later toggles and for the dismiss in
     * onCinemaChosen.
     */
    public MaskPopupWindow popupWindow;
    /**
     * Set in initView; its recyclerView gets the divider there and the adapter from showCinemas.
     */
    public MaxHeightRecyclerBinding binding;

    public AuthCinemaPopupView(Context context) {
        super(context);
        // If a patch handles construction, initView is skipped and binding stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 16108091)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 16108091);
            return;
        }
        initView(context);
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9503636)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9503636);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is true, so the inflated list becomes this view's child and is carried
        // with it as the popup's content.
        binding = MaxHeightRecyclerBinding.inflate(inflater, this, true);

        // 添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The vertical decoration draws this drawable as the line between consecutive rows.
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.kh);
        dividerItemDecoration.setDrawable(divider);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public void showCinemas(@NonNull AuthCinemaList authCinemas, int selectedCinemaId, @NonNull CinemaListAdapter.OnCinemaSelectListener listener) {
        Object[] objArr = {authCinemas, new Integer(selectedCinemaId), listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10839212)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10839212);
            return;
        }
        // Records a view event each time the list is filled, before the adapter is built.
        EventTracker.writeViewWithArgs("c_moviepro_4275u6mb", "b_moviepro_54xuhe85_mv");
        // A new adapter replaces any earlier one; the row callback closes over authCinemas and
        // listener so a click can be logged with its index and then forwarded.
        CinemaListAdapter adapter = new CinemaListAdapter(authCinemas.list, selectedCinemaId, cinema -> {
            onCinemaChosen(authCinemas, listener, cinema);
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void onCinemaChosen(AuthCinemaList authCinemas, CinemaListAdapter.OnCinemaSelectListener listener, AuthCinemaList.CinemaList cinema) {
        Object[] objArr = {authCinemas, listener, cinema};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2712446)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2712446);
            return;
        }
        // The logged number is the cinema's index from indexOf in the same list the adapter shows,
        // e.g. 2 for the third row; a cinema not in the list would give -1.
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_54xuhe85_mc", "number", authCinemas.list.indexOf(cinema));
        listener.onCinemaSelected(cinema);
        // Needs popupWindow, which exists only after showPopup has run at least once.
        popupWindow.dismiss();
    }

    // 弹窗已显示时关闭；否则在 v 的下沿处弹出
    public void showPopup(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16185445)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16185445);
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Built once; focus, mask colour and bounds are set only at creation and kept for later
        // shows.
        if (popupWindow == null) {
            // This view is the window's content, spanning the full width and as tall as its list.
            popupWindow = new MaskPopupWindow(this,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // #a0000000 is black with alpha 0xa0 (160 of 255), drawn as the dimming layer behind
            // the list.
            popupWindow.setMaskColor(Color.parseColor("#a0000000"));
            popupWindow.resetBounds();
        }
        int[] loc = new int[2];
        // Window coordinates match the frame showAtLocation uses; e.g. an anchor at y=300 that is
        // 120 px tall gives viewMaxY 420.
        v.getLocationInWindow(loc);
        int viewMaxY = loc[1] + v.getHeight();
        popupWindow.updateAnchorBottom(v);
        // Gravity.TOP with x from the anchor's left edge and y from its bottom edge places the
        // window directly below v.
        popupWindow.showAtLocation(v, Gravity.TOP, loc[0], viewMaxY);
        // Starts the content animation with a 200 ms duration once the window is shown.
        popupWindow.animateContentIn(200L);
    }

    /**
     * Lists cinemas in the given order and marks the one whose cinemaId equals selectedCinemaId;
     * row clicks go straight to listener.
     */
    public static class CinemaListAdapter extends RecyclerView.Adapter<CinemaListAdapter.CinemaViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored as the passed reference; getItemCount and onBindViewHolder read it directly.
         */
        public List<AuthCinemaList.CinemaList> cinemas;
        /**
         * Compared with each row's cinemaId during binding; if no row matches, none is marked.
         */
        public int selectedCinemaId;
        public OnCinemaSelectListener listener;

        public CinemaListAdapter(@NonNull List<AuthCinemaList.CinemaList> cinemas, int selectedCinemaId, @NonNull OnCinemaSelectListener listener) {
            Object[] objArr = {cinemas, new Integer(selectedCinemaId), listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3573863)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3573863);
                return;
            }
            this.cinemas = cinemas;
            this.selectedCinemaId = selectedCinemaId;
            this.listener = listener;
        }

        @NonNull
        @Override
        public CinemaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 263980)) {
                return (CinemaViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 263980);
            }
            // attachToParent is false because RecyclerView adds the row view itself.
            ItemTitleBinding2 binding = ItemTitleBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CinemaViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull CinemaViewHolder viewHolder, int position) {
            Object[] objArr = {viewHolder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5350279)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5350279);
                return;
            }
            AuthCinemaList.CinemaList cinema = cinemas.get(position);
            // Selection is decided by id, so every row sharing the selected id is marked.
            viewHolder.bind(cinema, cinema.cinemaId == selectedCinemaId, listener);
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5505838)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5505838)).intValue();
            }
            return cinemas.size();
        }

        /**
         * Holds one row's binding and rewires its click on every bind, so a recycled row reports
         * the cinema it now shows.
         */
        public static class CinemaViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public ItemTitleBinding2 binding;

            public CinemaViewHolder(@NonNull ItemTitleBinding2 binding) {
                super(binding.getRoot());
                Object[] objArr = {binding};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12898814)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12898814);
                    return;
                }
                this.binding = binding;
            }


            public void bind(@NonNull AuthCinemaList.CinemaList cinema, boolean selected, OnCinemaSelectListener listener) {
                Object[] objArr = {cinema, new Byte(selected ? (byte) 1 : (byte) 0), listener};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9360286)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9360286);
                    return;
                }
                binding.nameText.setText(cinema.name);
                binding.addressText.setText(cinema.address);
                // setSelected on both texts switches them to their selected-state styling; the
                // mark shows only on the selected row and is GONE otherwise, taking no space.
                binding.nameText.setSelected(selected);
                binding.addressText.setSelected(selected);
                binding.selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
                // A fresh click listener per bind replaces the one left from the row's previous
                // cinema.
                binding.getRoot().setOnClickListener(v -> onItemClick(listener, cinema, v));
            }

            /**
             * Static, so the click lambda needs only its arguments and holds no reference to the
             * holder.
             */
            public static void onItemClick(OnCinemaSelectListener listener, AuthCinemaList.CinemaList cinema, View v) {
                Object[] objArr = {listener, cinema, v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16565032)) {
                    PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16565032);
                    return;
                }
                listener.onCinemaSelected(cinema);
            }
        }

        /**
         * Implemented by callers of showCinemas and by the callback that showCinemas builds around
         * onCinemaChosen.
         */
        public interface OnCinemaSelectListener {
            void onCinemaSelected(@NonNull AuthCinemaList.CinemaList cinema);
        }
    }
}
