/*
 * Lists a movie's release details that are passed in as JSON. start puts the JSON string into the
 * data_of_json extra, and onCreate inflates the LinearListBinding layout. loadDetailsFromIntent
 * then parses the extra into the details list, and bindList hands that same list to
 * ReleaseDetailAdapter. Each row shows location and release info, plus an optional box-office line
 * and jump text. Tapping a row with a jumpUrl opens it through knbModule and logs a click.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.ItemReleaseDetailBinding;
import com.sankuai.moviepro.databinding.LinearListBinding;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.ReleaseDetail;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影档期页面
 */
public class MovieReleaseDetailActivity extends MovieProBaseActivity {

    /**
     * Hot-patch hook: when PatchProxy.isSupport finds a patch for a method through this field,
     * that method dispatches to the patch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created empty in the constructor and filled by loadDetailsFromIntent; the adapter holds a
     * reference to this same list, not a copy.
     */
    public List<ReleaseDetail> details;
    public LinearListBinding binding;

    /**
     * Initializing details here means bindList still gets an empty list when the intent has no
     * usable JSON.
     */
    public MovieReleaseDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3176050)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3176050);
            return;
        }
        details = new ArrayList<>();
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16651420)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16651420);
        }
        // Page identifier used as the first argument of the view and click events logged in this
        // class.
        return "c_moviepro_3lzmgzg0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2054008)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2054008);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        hideActionBar();
        binding = LinearListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before bindList, which iterates details to log events and builds the adapter
        // from it.
        loadDetailsFromIntent();
        setupListeners();
        bindList();
    }

    /**
     * Entry point for callers; the JSON must be an array of ReleaseDetail objects, because
     * loadDetailsFromIntent parses it as List<ReleaseDetail>.
     */
    public static void start(Context context, String data_of_json) {
        if (PatchProxy.isSupport(new Object[]{context, data_of_json}, null, changeQuickRedirect, 14996065)) {
            PatchProxy.accessDispatch(new Object[]{context, data_of_json}, null, changeQuickRedirect, 14996065);
            return;
        }
        Intent intent = new Intent(context, MovieReleaseDetailActivity.class);
        intent.putExtra("data_of_json", data_of_json);
        context.startActivity(intent);
    }

    public final void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4428703)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4428703);
            return;
        }
        // The header's icon serves as the back control, since the action bar is hidden.
        binding.headerBinding.iconImage.setOnClickListener(this::onBackClick);
    }

    public final void loadDetailsFromIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11898128)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11898128);
            return;
        }
        String dataAsJson = getIntent().getStringExtra("data_of_json");
        // A null or empty extra leaves details empty, so the list on screen is empty.
        if (TextUtils.isEmpty(dataAsJson)) return;

        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<ReleaseDetail> type, so Gson
            // builds ReleaseDetail elements.
            java.lang.reflect.Type type = new TypeToken<List<ReleaseDetail>>() {
            }.getType();
            List<ReleaseDetail> list = gson.fromJson(dataAsJson, type);
            // Only a non-empty parse replaces details; JSON such as [] or null keeps the list as
            // it is.
            if (!ListUtils.isEmpty(list)) {
                details.clear();
                details.addAll(list);
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON only prints its stack trace, so the screen still opens with whatever
            // details held, here an empty list.
            e.printStackTrace();
        }
    }

    /**
     * Binds each ReleaseDetail to one row and reports row taps to the listener supplied by the
     * activity.
     */
    public static class ReleaseDetailAdapter extends RecyclerView.Adapter<ReleaseDetailAdapter.ReleaseDetailViewHolder> {
        public List<ReleaseDetail> details;

        public OnDetailClickListener listener;

        public static ChangeQuickRedirect changeQuickRedirect;

        public ReleaseDetailAdapter(List<ReleaseDetail> details, OnDetailClickListener listener) {
            if (PatchProxy.isSupport(new Object[]{details, listener}, this, changeQuickRedirect, 9496991)) {
                PatchProxy.accessDispatch(new Object[]{details, listener}, this, changeQuickRedirect, 9496991);
                return;
            }
            this.details = details;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ReleaseDetailViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 8004668)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 8004668);
                return;
            }
            ReleaseDetail detail = details.get(position);
            holder.bind(detail);
            // Every bound row gets a click listener, including rows without a jumpUrl; openJumpUrl
            // ignores those.
            holder.itemView.setOnClickListener(v -> onItemClick(detail, v));
        }

        @NonNull
        @Override
        public ReleaseDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 15811179)) {
                return (ReleaseDetailViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 15811179);
            }
            ItemReleaseDetailBinding binding = ItemReleaseDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReleaseDetailViewHolder(binding);
        }

        private void onItemClick(ReleaseDetail detail, View v) {
            if (PatchProxy.isSupport(new Object[]{detail, v}, this, changeQuickRedirect, 11889329)) {
                PatchProxy.accessDispatch(new Object[]{detail, v}, this, changeQuickRedirect, 11889329);
                return;
            }
            listener.onDetailClick(detail);
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7263545)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7263545);
            }
            // Reads the size of the list shared with the activity, so the count follows the
            // activity's details.
            return details.size();
        }

        public interface OnDetailClickListener {
            void onDetailClick(ReleaseDetail detail);
        }

        public static class ReleaseDetailViewHolder extends RecyclerView.ViewHolder {
            public ItemReleaseDetailBinding binding;

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * The super call comes before the patch check because Java requires it first in a
             * constructor.
             */
            public ReleaseDetailViewHolder(@NonNull ItemReleaseDetailBinding root) {
                super(root.getRoot());
                if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, 4230952)) {
                    PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, 4230952);
                    return;
                }
                binding = root;
            }

            public void bind(ReleaseDetail detail) {
                if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 6251871)) {
                    PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 6251871);
                    return;
                }
                binding.subtitleText.setText(detail.location);
                binding.titleText.setText(detail.releaseInfo);
                // The box-office line shows only when both sumBoxInfo and jumpText are non-empty;
                // otherwise the row is 49dp tall instead of 66dp. E.g. sumBoxInfo set but jumpText
                // empty gives a 49dp row with refGroup gone.
                if (TextUtils.isEmpty(detail.sumBoxInfo) || TextUtils.isEmpty(detail.jumpText)) {
                    binding.refGroup.setVisibility(View.GONE);
                    // Both branches set visibility and height, so a recycled holder never keeps
                    // the previous row's state.
                    binding.contentLayout.getLayoutParams().height = DensityUtils.dpToPx(49f);
                } else {
                    binding.refGroup.setVisibility(View.VISIBLE);
                    // sumBoxInfo is parsed as HTML, so any markup in it styles the text.
                    binding.refTvResult.setText(Html.fromHtml(detail.sumBoxInfo, Html.FROM_HTML_MODE_COMPACT));
                    binding.refTvToDetail.setText(detail.jumpText);
                    binding.contentLayout.getLayoutParams().height = DensityUtils.dpToPx(66f);
                }
            }
        }
    }

    public final void bindList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3070085)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3070085);
            return;
        }
        // Logs one view event per detail that has a jumpUrl, e.g. three details of which two have
        // URLs log two events.
        for (ReleaseDetail detail : details) {
            if (!TextUtils.isEmpty(detail.jumpUrl)) {
                EventTracker.writeViewWithArgs(getPageName(), "b_moviepro_o61bw4ak_mv");
            }
        }
        // Row taps come back to openJumpUrl through this listener.
        ReleaseDetailAdapter.OnDetailClickListener listener = this::openJumpUrl;
        ReleaseDetailAdapter adapter = new ReleaseDetailAdapter(details, listener);
        binding.listView.setAdapter(adapter);
    }

    private void openJumpUrl(ReleaseDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, 10864562)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, 10864562);
            return;
        }
        // Rows without a jumpUrl do nothing on tap and log nothing.
        if (!TextUtils.isEmpty(detail.jumpUrl)) {
            knbModule.openUrl(this, detail.jumpUrl);
            // The click event's type is 0 for a first release and 1 otherwise.
            int type = detail.firstRelease ? 0 : 1;
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_o61bw4ak_mc", "type", type);
        }
    }

    private void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8784698)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8784698);
            return;
        }
        finish();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }
}
