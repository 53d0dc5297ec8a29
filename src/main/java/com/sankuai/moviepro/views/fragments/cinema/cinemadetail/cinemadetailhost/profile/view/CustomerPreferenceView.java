/*
 * Renders a cinema's customer-preference card: a header with title, subtitle and tips button, a
 * horizontal list of movie items, and an optional link row that opens a URL.
 * CustomerPreferenceView builds the card once in its constructor, and bindPreference then decides
 * from the preference data and the link object which parts are visible. PreferenceAdapter feeds
 * the movie list and forwards item taps to the caller's listener. TipDialog, opened from the tips
 * button, builds one TipItemView per tip. Each method first offers its call to PatchProxy and
 * skips its own body when PatchProxy handles it through accessDispatch.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.TitleTextBinding;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.databinding.ItemCardBinding;
import com.sankuai.moviepro.databinding.CustomerPreferenceItemBinding;
import com.sankuai.moviepro.databinding.ConstraintImagesBinding;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.List;

/**
 * The card is inflated in the constructor, so binding is ready before bindPreference is first
 * called.
 */
public class CustomerPreferenceView extends ConstraintLayout {
    /**
     * Hook checked by every method through PatchProxy.isSupport; when that reports support, the
     * method's body is replaced by accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Views of the card layout, attached as children of this view by initView; it is public, so
     * callers can reach the sub-views directly.
     */
    public ItemCardBinding binding;

    /**
     * This is the two-argument form that layout inflation uses for views declared in XML; it
     * builds the card right away, so bindPreference can be called straight after inflation.
     */
    public CustomerPreferenceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2518575)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2518575);
            return;
        }
        initView(context);
    }

    /**
     * Builds a new TipDialog on each tap, fills it with this preference's tips, shows it, and then
     * logs a click event tagged with the cinema id.
     */
    private void showTipsDialog(CustomerProfile.CustomerPreference preference, int cinemaId, View view) {
        Object[] objArr = {preference, new Integer(cinemaId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8410776)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8410776);
            return;
        }
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.setTips(preference.tips);
        tipDialog.show();
        // The event is written after show(), so an exception while building or showing the dialog
        // means no event is logged.
        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_plwma1hd_mc", "cinema_id", cinemaId, "type", "顾客偏好");
    }

    /**
     * Inflates the card with attachToParent true, so the inflated root becomes a child of this
     * view, and adds spacing to the movie list. It runs once from the constructor; a second call
     * would inflate another copy and stack a second spacing decoration.
     */
    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4996843)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4996843);
            return;
        }
        this.binding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true);
        // Horizontal spacing before every item except the first
        binding.movieRecycler.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // For three items the left offsets are 0, 10dp and 10dp. A view being removed
                // reports RecyclerView.NO_POSITION (-1), which is not 0, so it also keeps the 10dp
                // offset.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = DensityUtils.dp2px(10.0F);
                }
            }
        });
    }

    /**
     * Fills the card from preference and jump. The movie section is shown only when preference has
     * a non-empty movieList. The link row is shown only when jump is non-null and movieNum is
     * above zero. The divider ends up visible only when both are shown. Each call creates a new
     * PreferenceAdapter and replaces any earlier one.
     */
    public void bindPreference(CustomerProfile.CustomerPreference preference, int cinemaId, CustomerProfile.IssuedSubline jump, KnbNavigator navigator, PreferenceAdapter.OnItemClickListener itemClickListener) {
        Object[] objArr = {preference, new Integer(cinemaId), jump, navigator, itemClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11268974)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11268974);
            return;
        }
        // With a null preference or an empty movieList nothing is set here, so the movie section
        // keeps the visibility it already had until the checks below.
        if (!(preference == null || ListUtils.isEmpty(preference.movieList))) {
            binding.titleText.setText(preference.title);
            binding.subtitleText.setText(preference.subtitle);
            // The lambda captures this call's preference and cinemaId; the next bind replaces the
            // listener.
            binding.tipsButton.setOnClickListener(v -> {
                showTipsDialog(preference, cinemaId,v);
            });
            PreferenceAdapter preferenceAdapter = new PreferenceAdapter(preference.movieList, itemClickListener);
            binding.movieRecycler.setAdapter(preferenceAdapter);
            binding.titleText.setVisibility(VISIBLE);
            // Made visible here, but hidden again just below when there is no link row.
            binding.divider.setVisibility(VISIBLE);
            binding.subtitleText.setVisibility(VISIBLE);
            binding.tipsButton.setVisibility(VISIBLE);
            binding.movieRecycler.setVisibility(VISIBLE);
        }
        // Without a usable link row, both the row and the divider are hidden and the method
        // returns, so the tracking and link setup below do not run. A movieNum of 0 or less counts
        // as no link even when jump exists.
        if (jump == null || jump.movieNum <= 0) {
            binding.divider.setVisibility(GONE);
            binding.sublineLayout.setVisibility(GONE);
            return;
        }
        // The movie section is hidden explicitly only on this path, where the link row is shown
        // without it. When both are missing, the first block left the section as it was.
        if (preference == null || ListUtils.isEmpty(preference.movieList)) {
            binding.titleText.setVisibility(GONE);
            binding.divider.setVisibility(GONE);
            binding.subtitleText.setVisibility(GONE);
            binding.tipsButton.setVisibility(GONE);
            binding.movieRecycler.setVisibility(GONE);
        } else {
            binding.divider.setVisibility(VISIBLE);
        }
        // The exposure event is written on every bind that shows the link row, including rebinds
        // with the same data.
        EventTracker.writeViewWithArgs("c_moviepro_4275u6mb", "b_moviepro_t2wipcsd_mv");
        binding.sublineLayout.setVisibility(VISIBLE);
        // Icon and title are set only when non-empty, so an empty value leaves the previous image
        // or text in place instead of clearing it.
        if (!TextUtils.isEmpty(jump.icon)) {
            // Requests a 16x16 version of the icon URL before loading it.
            binding.sublineIcon.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(jump.icon, 16, 16)).loadImage();
        }
        if (!TextUtils.isEmpty(jump.title)) {
            binding.sublineTitle.setText(jump.title);
        }
        // Count label; for example, a movieNum of 12 gives "(共12部)".
        binding.sublineCount.setText("(共"+jump.movieNum+"部)");
        // Without a jumpUrl the row's click listener is cleared.
        if (!TextUtils.isEmpty(jump.jumpUrl)) {
            binding.sublineLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_t2wipcsd_mc");
                    // Uses the jump captured for this bind and the row's own context to open the
                    // link.
                    navigator.openLink(binding.sublineLayout.getContext(), jump.jumpUrl);
                }
            });
        } else {
            binding.sublineLayout.setOnClickListener(null);
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear in getItemCount and binding. No notify call is made here when that list changes.
     */
    public static class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.PreferenceViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CustomerProfile.CustomerPreference.Item> items;
        public OnItemClickListener listener;

        /**
         * Called when one movie row is tapped, with the item bound to that row.
         */
        public interface OnItemClickListener {
            void onItemSelected(@NonNull CustomerProfile.CustomerPreference.Item item);
        }

        /**
         * Both arguments are marked non-null. A null items list would fail in getItemCount, and a
         * null listener would fail only when a row is tapped.
         */
        public PreferenceAdapter(@NonNull List<CustomerProfile.CustomerPreference.Item> items, @NonNull OnItemClickListener listener) {
            Object[] objArr = {items, listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7131763)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7131763);
                return;
            }
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull PreferenceViewHolder holder, int position) {
            Object[] objArr = {holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14891551)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14891551);
            } else {
                holder.bind(items.get(position), listener);
            }
        }

        @Override
        @NonNull
        public PreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15784718)) {
                return (PreferenceViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15784718);
            }
            CustomerPreferenceItemBinding binding = CustomerPreferenceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PreferenceViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16445092)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16445092)).intValue();
            }
            return items.size();
        }


        /**
         * The same holder is bound again and again as rows are recycled, so bind sets every view
         * it touches on each call.
         */
        public static class PreferenceViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public CustomerPreferenceItemBinding binding;

            public PreferenceViewHolder(@NonNull CustomerPreferenceItemBinding binding) {
                super(binding.getRoot());
                Object[] objArr = {binding};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12361064)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12361064);
                } else {
                    this.binding = binding;
                }
            }

            public void bind(@NonNull CustomerProfile.CustomerPreference.Item item, OnItemClickListener listener) {
                Object[] objArr = {item, listener};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13502031)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13502031);
                    return;
                }
                // The poster URL is requested at 65x92 before loading.
                String imageUrl = ImageUrlBuilder.buildDefaultImageUrl(item.imageUrl, 65, 92);
                this.binding.poster.setImageUrl(imageUrl).loadImage();
                // Both branches set the visibility, so a recycled row never keeps the previous
                // item's category state.
                if (TextUtils.isEmpty(item.category)) {
                    binding.categoryText.setVisibility(GONE);
                } else {
                    binding.categoryText.setText(item.category);
                    binding.categoryText.setVisibility(VISIBLE);
                }
                binding.nameText.setText(item.name);
                // beyondPeersDesc is parsed as HTML, so its markup renders as styled text.
                binding.descText.setText(Html.fromHtml(item.beyondPeersDesc));
                // The listener is replaced on each bind, so a tap reports the item bound now, not
                // one from an earlier use of this holder.
                binding.getRoot().setOnClickListener(view -> {
                    handleItemClick(listener, item, view);
                });
            }

            /**
             * Static, so the click path depends only on the listener and item it is given; it
             * hands the tapped item to listener.onItemSelected.
             */
            public static void handleItemClick(OnItemClickListener listener, CustomerProfile.CustomerPreference.Item item, View itemView) {
                Object[] objArr = {listener, item, itemView};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7356565)) {
                    PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7356565);
                } else {
                    listener.onItemSelected(item);
                }
            }
        }
    }

    /**
     * A centered dialog listing tips; it closes through its close button, a touch outside, or a
     * cancel such as back.
     */
    public static class TipDialog extends Dialog {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ConstraintImagesBinding binding;

        /**
         * Applies the TipDialogTheme style and builds the layout during construction, so setTips
         * can be called before show().
         */
        public TipDialog(@NonNull Context context) {
            super(context, R.style.TipDialogTheme);
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6580226)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6580226);
                return;
            }
            initLayout(context);
        }

        public final void initLayout(Context context) {
            Object[] objArr = {context};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 544151)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 544151);
                return;
            }
            // Inflated without a parent and then set as the whole content view.
            this.binding = ConstraintImagesBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.closeButton.setOnClickListener(this::onCancelClick);
            Window window = getWindow();
            // Screen width minus 30dp margin on each side, centered
            window.getAttributes().width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60.0F);
            window.setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

        /**
         * When ListUtils.isEmpty reports the list empty, the container keeps its current rows.
         * Otherwise the old rows are removed and one TipItemView is added for each tip, in list
         * order.
         */
        public void setTips(List<CustomerProfile.CustomerPreference.Tip> tips) {
            Object[] objArr = {tips};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3563732)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3563732);
                return;
            }
            if (!ListUtils.isEmpty(tips)) {
                binding.tipsContainer.removeAllViews();
                for (int i = 0; i < tips.size(); i++) {
                    CustomerProfile.CustomerPreference.Tip tip = tips.get(i);
                    TipItemView itemView = new TipItemView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only rows after the first get an 18dp top margin, so gaps fall between rows;
                    // three tips get margins of 0, 18dp and 18dp.
                    if (i > 0) {
                        params.topMargin = DensityUtils.dp2px(18.0F);
                    }
                    binding.tipsContainer.addView(itemView, params);
                    itemView.setData(tip);
                }
            }
        }

        @Override
        public void dismiss() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8428159)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8428159);
            } else if (isShowing()) {
                super.dismiss();
            }
        }

        /**
         * Target of the close button, wired in initLayout; it goes through the guarded dismiss.
         */
        private void onCancelClick(View v) {
            Object[] objArr = {v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14786603)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14786603);
            } else {
                dismiss();
            }
        }

        /**
         * One tip row with a title and an HTML-formatted body, inflated into this layout at
         * construction.
         */
        public static class TipItemView extends ConstraintLayout {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TitleTextBinding binding;

            public TipItemView(@NonNull Context context) {
                super(context);
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14145489)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14145489);
                    return;
                }
                initView(context);
            }

            /**
             * attachToParent true makes the inflated layout a child of this view; it runs once
             * from the constructor.
             */
            public final void initView(@NonNull Context context) {
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7835559)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7835559);
                    return;
                }
                binding = TitleTextBinding.inflate(LayoutInflater.from(context), this, true);
            }

            /**
             * The title is shown as plain text, while tip.content goes through Html.fromHtml so
             * its markup renders.
             */
            public void setData(CustomerProfile.CustomerPreference.Tip tip) {
                Object[] objArr = {tip};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1234878)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1234878);
                    return;
                }
                binding.titleText.setText(tip.title);
                binding.contentText.setText(Html.fromHtml(tip.content));
            }
        }
    }
}
