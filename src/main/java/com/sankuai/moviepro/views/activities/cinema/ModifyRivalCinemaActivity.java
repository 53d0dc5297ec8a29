/*
 * Lets the user edit the set of rival cinemas compared against one cinema. The cinema id comes
 * from intent extras or, failing that, a link query, and the presenter then loads rival data.
 * `setData` fills a sectioned list of nearest and followed cinemas, plus a horizontal strip of the
 * current selection. Every change runs through `updateRivalCinemas`, whether from tapping a list
 * row, removing from the strip or returning from the search page. That method keeps
 * `selectedCinemas`, the strip adapter and the list's rival flags in step, and `submit` saves the
 * ids, closing the page on success.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.account.event.EventHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.LinearLayoutBinding;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.cinema.RivalCinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.RivalEmpty;
import com.sankuai.moviepro.model.entities.cinema.RivalSimpleCinema;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.RivalCinemaPresenter;
import com.sankuai.moviepro.mvp.views.cinema.RivalCinemaView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.cinema.RivalCinemaAdapter;
import com.sankuai.moviepro.views.adapter.cinema.RivalSelectedAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the listener for both adapters and the click handler for header,
 * footer and panel views, so every user action lands in this class.
 */
public class ModifyRivalCinemaActivity extends MvpActivity<RivalCinemaPresenter> implements RivalCinemaView, RivalCinemaAdapter.OnCinemaClickListener, RivalSelectedAdapter.OnCinemaActionListener, View.OnClickListener {
    public LinearLayoutBinding binding;
    /**
     * 影院id
     */
    public int cinemaId;
    /**
     * 影院名称
     */
    public String cinemaName;
    /**
     * 列表展示数据
     */
    public List<Object> dataList;
    public RivalCinemaAdapter cinemaAdapter;
    public RivalSelectedAdapter selectedAdapter;
    /**
     * Set by `buildListItems` and left null until the first `setData`; `onRivalCinemaClick` uses
     * it to tell a nearest cinema from a followed one for tracking.
     */
    public List<RivalSimpleCinema> nearestList;
    //竞对数量上限，默认10
    public int maxRivalCount = 10;
    /**
     * `updateRivalCinemas` may swap this reference for the list its caller passed, so callers
     * always hand it a fresh copy; `applyCinemaInfo` refills it in place instead.
     */
    public List<RivalSimpleCinema> selectedCinemas = new ArrayList<>();//竞对条内的竞对影院数据
    /**
     * How far, in pixels, the panel slides while hiding or showing; set from 73dp in `onCreate`.
     */
    public int slideDistance;
    /**
     * False while a panel animation runs, so taps and scrolls don't start a second, overlapping
     * animation.
     */
    public boolean panelEnabled = true;
    /**
     * Flipped as soon as hiding or showing begins, not when the animation ends.
     */
    public boolean panelOpen = false;
    /**
     * Both lists are cleared and rebuilt from the selection each time `openSelectPage` runs.
     */
    public ArrayList<Integer> cinemaIds = new ArrayList<>();
    public ArrayList<CinemaAddress> cinemaAddresses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra leaves `cinemaId` at 0, which sends the code to the link-query fallback
        // below.
        if (getIntent() != null) {
            cinemaId = getIntent().getIntExtra("cinemaId", 0);
            cinemaName = getIntent().getStringExtra("cinemaName");
        }
        if (cinemaId == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String cid = uri.getQueryParameter("cinemaId");
                cinemaName = uri.getQueryParameter("cinemaName");
                // `parseInt` throws for a missing or non-numeric parameter, e.g. `cinemaId=abc` or
                // no `cinemaId` key, and either case becomes -1.
                try {
                    cinemaId = Integer.parseInt(cid);
                }catch (Exception e) {
                    cinemaId = -1;
                }
            }
            // Only a failed parse closes the page; if there is no URI at all, `cinemaId` stays 0
            // and loading goes ahead with it.
            if (cinemaId == -1 ) {
                finish();
                return;
            }
        }

        MovieProUtils.setLightStatusBar(getWindow());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        binding = LinearLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        slideDistance = DensityUtils.dp2px(73);

        binding.includedHeader.iconLeft.setImageResource(R.drawable.xd);
        binding.includedHeader.iconLeft.setOnClickListener(this);
        binding.includedHeader.textPrimary.setText(getString(R.string.xs));
        binding.includedHeader.textSecondary.setText(cinemaName == null ? "" : cinemaName);
        binding.includedHeader.iconRight.setOnClickListener(this);

        // The id must reach the presenter before loading starts; the result comes back through
        // `setData` or `showError`.
        presenter.setCinemaId(cinemaId);
        binding.includedFooter.getRoot().setVisibility(View.VISIBLE);
        presenter.setLoading(true);
        // A retry simply repeats the same load.
        statusViewManager.setRetryListener(new StatusViewManager.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.setLoading(true);
            }
        });
        cinemaAdapter = new RivalCinemaAdapter();
        cinemaAdapter.setClickListener(this);
        binding.rightRecyclerView.attachAdapter(cinemaAdapter);
        binding.rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.rightRecyclerView.setAdapter(cinemaAdapter);
        binding.bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.bottomRecyclerView.setHasFixedSize(true);
        // Inner spacing is 0, so only the first strip item gets a 15dp left gap and the last a 6dp
        // right gap.
        binding.bottomRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(15), DensityUtils.dp2px(6), 0));
        selectedAdapter = new RivalSelectedAdapter(this);
        selectedAdapter.setListener(this);
        binding.bottomRecyclerView.setAdapter(selectedAdapter);
        binding.middleFrame.setOnClickListener(this);
        binding.bottomSubtitleView.setOnClickListener(this);
        binding.bottomTitleView.setOnClickListener(this);
        // Any vertical scroll of the list collapses an open panel, but not while an animation is
        // still running.
        binding.rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > 0) {
                    if (panelEnabled && panelOpen) {
                        hidePanel();
                    }
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return "c_moviepro_l2io4ub9";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        Map<String, Object> map = new ArrayMap<>();
        // The parameter key is lowercase `cinemaid`, unlike the intent extra name.
        map.put("cinemaid", cinemaId);
        return map;
    }

    /**
     * The arrow turns from 0 to 180 degrees as the panel hides; `rotateArrowDown` reverses this on
     * show.
     */
    public final void rotateArrowUp() {
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(binding.bottomImage, "rotation", 0f, 180f);
        rotateAnimation.setDuration(300);
        rotateAnimation.start();
    }

    public final void rotateArrowDown() {
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(binding.bottomImage, "rotation", 180f, 0f);
        rotateAnimation.setDuration(300);
        rotateAnimation.start();
    }

    /**
     * Accepts from 2 up to `maxRivalCount` cinemas, e.g. 1 selected shows the minimum-of-2 toast.
     * The click is tracked when the save request is sent, before its outcome is known.
     */
    public final void submit() {
        int selectedCount = selectedCinemas.size();
        if (selectedCount < 2) {
            ToastUtils.show(this, getString(R.string.ag6, String.valueOf(2)));
            return;
        }
        if (selectedCount > maxRivalCount) {
            ToastUtils.show(this, getString(R.string.ag4, String.valueOf(maxRivalCount)));
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (RivalSimpleCinema selectedCinema : selectedCinemas) {
            ids.add(selectedCinema.cinemaId);
        }
        presenter.saveRivalCinemas(cinemaId, ids);
        EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_f04k7qww_mc", "number", ids.size());
    }

    /**
     * Matches with `equals`, the same test the list diff uses, and returns -1 when absent.
     */
    public final int indexOfCinema(RivalSimpleCinema cinema) {
        for (int i = 0; i < selectedCinemas.size(); i++) {
            if (cinema.equals(selectedCinemas.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateRivalCinemas(List<RivalSimpleCinema> cinemas) {
        List<RivalSimpleCinema> addedList = new ArrayList<>(cinemas);
        addedList.removeAll(selectedCinemas);
        List<RivalSimpleCinema> removedList = new ArrayList<>(selectedCinemas);
        removedList.removeAll(cinemas);
        // Returns early only when the selection is non-empty and the new list holds the same items
        // in the same order; an empty old selection always goes on.
        if (!(ListUtils.isEmpty(selectedCinemas) || !isSameList(cinemas, selectedCinemas))) {
            return;
        }

        boolean hasRemoved = false;
        int removedPosition = -1;
        if (!ListUtils.isEmpty(removedList)) {
            if (removedList.size() == 1) {//一次只允许删除一家竞对影院，多于1家则直接替换竞对条内竞对影院数据
                hasRemoved = true;
                removedPosition = indexOfCinema(removedList.get(0));
            }
        }

        boolean hasAdded = false;
        if (ListUtils.isEmpty(addedList)) {
            hasAdded = false;
        } else {
            if (addedList.size() == 1) {//一次只允许添加一家竞对影院，多于1家则直接替换竞对条内竞对影院数据
                hasAdded = true;
            }
        }

        // A single removal with no additions removes from both lists by index. A single addition
        // with no removals appends to both. Anything else, e.g. [A,B] to [A,C] or the reorder
        // [A,B] to [B,A], replaces the whole list.
        if (hasRemoved && removedPosition >= 0 && ListUtils.isEmpty(addedList)) {
            selectedCinemas.remove(removedPosition);
            selectedAdapter.removeCinemaAt(removedPosition);
        } else if (ListUtils.isEmpty(removedList) && hasAdded) {
            selectedCinemas.add(addedList.get(0));
            selectedAdapter.addCinema(addedList.get(0));
        } else {//存在多个影院添加和删除，则直接替换掉整个列表
            // From here on `selectedCinemas` is the caller's list object itself.
            selectedCinemas = cinemas;
            selectedAdapter.setCinemas(cinemas);
        }

        boolean hasAddedOrRemoved = false;
        // List rows mix header strings, `RivalEmpty` placeholders and cinemas; only cinemas found
        // in the added or removed sets get their rival flag changed.
        for (Object dataItem : cinemaAdapter.getData()) {
            if (dataItem instanceof RivalSimpleCinema) {
                RivalSimpleCinema cinema1 = (RivalSimpleCinema) dataItem;
                if (addedList.contains(cinema1)) {
                    cinema1.rival = true;
                    hasAddedOrRemoved = true;
                }
                if (removedList.contains(cinema1)) {
                    cinema1.rival = false;
                    hasAddedOrRemoved = true;
                }
            }
        }
        // The list is redrawn only when at least one flag actually changed.
        if (hasAddedOrRemoved) {
            cinemaAdapter.notifyDataSetChanged();
        }

        updateCountText();
        // An empty selection collapses the strip. Removals alone leave the panel as it is, while
        // additions scroll to the last item (where a single addition lands) or open the panel.
        if (ListUtils.isEmpty(selectedCinemas)) {
            hidePanel();
        } else {
            if (!ListUtils.isEmpty(addedList)) {
                if (panelOpen) {
                    binding.bottomRecyclerView.smoothScrollToPosition(selectedAdapter.getItemCount() - 1);
                } else {
                    showPanel();
                }
            }
        }
    }

    /**
     * Flattens the response into one list, e.g. 3 nearest and 0 followed give [header(3), n1, n2,
     * n3, header, RivalEmpty(2)]. Null lists are replaced with empty ones on `cinemaInfo` itself,
     * which later checks in `setData` rely on.
     */
    public final List<Object> buildListItems(RivalCinemaInfo cinemaInfo) {
        List<Object> items = new ArrayList<>();
        if (cinemaInfo.nearestList == null) {
            cinemaInfo.nearestList = new ArrayList<>();
        }
        this.nearestList = cinemaInfo.nearestList;
        if (cinemaInfo.nearestList.size() > 0) {
            items.add(getString(R.string.ag9, String.valueOf(cinemaInfo.nearestList.size())));
            items.addAll(cinemaInfo.nearestList);
        } else {
            items.add(getString(R.string.ag_));
            items.add(new RivalEmpty(1));
        }
        if (cinemaInfo.concernedList == null) {
            cinemaInfo.concernedList = new ArrayList<>();
        }
        items.add(getString(R.string.ag2));
        if (cinemaInfo.concernedList.size() > 0) {
            items.addAll(cinemaInfo.concernedList);
        } else {
            items.add(new RivalEmpty(2));
        }
        return items;
    }

    /**
     * The server's current rivals become the selection, filled into the existing list so the strip
     * adapter and this field share one instance.
     */
    public final void applyCinemaInfo(RivalCinemaInfo data) {
        selectedCinemas.clear();
        if (!ListUtils.isEmpty(data.rivalList)) {
            selectedCinemas.addAll(data.rivalList);
        }
        selectedAdapter.setCinemas(selectedCinemas);

        binding.middleFrame.setVisibility(View.VISIBLE);
        binding.bottomSubtitleView.setVisibility(View.VISIBLE);

        updateCountText();
        // Opens the strip only when there is something to show and no animation is running.
        if (panelEnabled && !ListUtils.isEmpty(selectedCinemas)) {
            showPanel();
        }
    }

    /**
     * A null response shows the empty view in place of the list and returns before any state is
     * touched.
     */
    @Override
    public void setData(RivalCinemaInfo data) {
        if (data == null) {
            binding.rightLayout.setVisibility(View.VISIBLE);
            binding.topFrame.setVisibility(View.GONE);
            binding.includedFooter.getRoot().setVisibility(View.GONE);
            binding.rightLayout.removeAllViews();
            View emptyView = statusViewManager.getEmptyView(binding.relativeLayout);
            binding.rightLayout.addView(emptyView);
            return;
        }
        binding.rightLayout.setVisibility(View.GONE);
        binding.topFrame.setVisibility(View.VISIBLE);
        binding.includedFooter.getRoot().setVisibility(View.GONE);

        // Must be set before `applyCinemaInfo`, since `updateCountText` reads the limit.
        maxRivalCount = data.maxRivalCount;
        dataList = buildListItems(data);
        cinemaAdapter.setData(dataList);

        applyCinemaInfo(data);

        // With no nearest and no followed cinemas there is nothing to pick from, so the search
        // page opens at once.
        if (ListUtils.isEmpty(data.concernedList) && ListUtils.isEmpty(data.nearestList)) {
            openSelectPage();
        }
    }

    /**
     * `panelOpen` turns false right away, while the view is only hidden when the animation ends.
     */
    public final void hidePanel() {
        animateHidePanel();
        rotateArrowUp();
        panelOpen = false;
    }

    /**
     * Slides the panel down by `slideDistance` while fading it out. `panelEnabled` stays false
     * until the end, when the panel becomes GONE so it takes no space or touches.
     */
    public final void animateHidePanel() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.middleLayout, "translationY", 0, slideDistance),
                ObjectAnimator.ofFloat(binding.middleLayout, "alpha", 1, 0)
        );
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelEnabled = true;
                binding.middleLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                panelEnabled = false;
            }
        });
        animatorSet.start();
    }

    /**
     * 展开竞对条
     */
    public final void showPanel() {
        animateShowPanel();
        rotateArrowDown();
        panelOpen = true;
    }

    /**
     * The panel is made visible at the start, so the slide-up and fade-in can be seen.
     */
    public final void animateShowPanel() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(binding.middleLayout, "translationY", slideDistance, 0),
                ObjectAnimator.ofFloat(binding.middleLayout, "alpha", 0, 1)
        );
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.middleLayout.setVisibility(View.VISIBLE);
                panelEnabled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                panelEnabled = true;
            }
        });
        animatorSet.start();
    }

    /**
     * Order matters: [A,B] and [B,A] have equal size but compare unequal at index 0.
     */
    public static boolean isSameList(List<RivalSimpleCinema> newList, List<RivalSimpleCinema> oldList) {
        if (newList.size() != oldList.size()) {
            return false;
        }
        for (int i = 0; i < newList.size(); i++) {
            if (!newList.get(i).equals(oldList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新竞对影院文本
     */
    public final void updateCountText() {
        int count = selectedCinemas.size();
        String title;

        if (count < 2) {
            title = getString(R.string.ag5, String.valueOf(2));
        } else if (count >= maxRivalCount) {
            title = getString(R.string.ag3, String.valueOf(maxRivalCount));
        } else {
            title = getString(R.string.aga, String.valueOf(count), String.valueOf(maxRivalCount - count));
        }

        binding.bottomSubtitleView.setText(title);

        if (count >= 2) {
            binding.bottomTitleView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.lg), DensityUtils.dp2px(23)));
        } else {
            binding.bottomTitleView.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.j_), DensityUtils.dp2px(23)));
        }
    }

    /**
     * Hides the list and footer and clears the adapter. A `RetrofitException` with kind 1 gets the
     * server-error view, empty data gets the empty view, and any other error the generic view.
     */
    @Override
    public void showError(Throwable error) {
        binding.rightLayout.setVisibility(View.VISIBLE);
        binding.topFrame.setVisibility(View.GONE);
        binding.includedFooter.getRoot().setVisibility(View.GONE);
        cinemaAdapter.setData(null);

        binding.rightLayout.removeAllViews();
        View errorView;
        if (error instanceof RetrofitException && ((RetrofitException) error).kind == 1) {
            errorView = statusViewManager.getServerErrorView(binding.relativeLayout);
        } else if (error instanceof EmptyDataException) {
            errorView = statusViewManager.getEmptyView(binding.relativeLayout);
        } else {
            errorView = statusViewManager.getGenericErrorView(binding.relativeLayout);
        }
        binding.rightLayout.addView(errorView);
    }

    @Override
    public RivalCinemaPresenter createPresenter() {
        return new RivalCinemaPresenter();
    }

    @Override
    public void onRivalCinemaClick(RivalSimpleCinema item) {
        if ((selectedCinemas.size() + 1 > maxRivalCount) && !item.rival) {
            ToastUtils.show(this, getString(R.string.ag4, String.valueOf(maxRivalCount)));
            return;
        }

        // The toggle is made on a copy so `updateRivalCinemas` can diff it against the untouched
        // selection.
        List<RivalSimpleCinema> copiedList = new ArrayList<>(selectedCinemas);
        if (item.rival) {
            copiedList.remove(item);
        } else {
            copiedList.add(item);
        }
        updateRivalCinemas(copiedList);

        // `updateRivalCinemas` has already flipped this row's flag, so true here means the tap
        // just added the cinema; only additions are tracked.
        if (item.rival) {
            String cid = "";
            if (nearestList.contains(item)) {
                cid = "b_moviepro_schpemgq_mc";
            } else {
                cid = "b_moviepro_3l96i1ax_mc";
            }
            EventTracker.writeClickWithArgs(getPageName(), cid);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 21) {
            List<CinemaAddress> cutomCinemas = (List<CinemaAddress>) data.getSerializableExtra("sel_cinema");
            if (cutomCinemas == null) {
                cutomCinemas = new ArrayList<>();
            }
            List<RivalSimpleCinema> newList = new ArrayList<>(cutomCinemas.size());
            for (CinemaAddress cinemaAddress : cutomCinemas) {
                RivalSimpleCinema cinema = RivalSimpleCinema.convertFromCinemaAddress(cinemaAddress);
                // Marked as rivals up front, since these come from outside the list and are all
                // chosen.
                cinema.rival = true;
                newList.add(cinema);
            }

            updateRivalCinemas(newList);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.aeg) {
            getAppCompatActivity().onBackPressed();
        } else if (view.getId() == R.id.afw) {
            openSelectPage();
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_8w338p3k_mc");
        } else if (view.getId() == R.id.bwu) {
            submit();
        } else if (view.getId() == R.id.c9u || view.getId() == R.id.c50) {
            // Both of these views toggle the panel, and taps during an animation are ignored.
            if (panelEnabled) {
                if (panelOpen) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        }
    }

    @Override
    public void onCinemaClick(RivalSimpleCinema cinema) {
        List<RivalSimpleCinema> copiedList = new ArrayList<>(selectedCinemas);
        copiedList.remove(cinema);
        updateRivalCinemas(copiedList);
    }

    /**
     * Sends the current selection as parallel id and address lists, together with a minimum of 2
     * and the limit. The result comes back in `onActivityResult` under request code 21.
     */
    public final void openSelectPage() {
        cinemaIds.clear();
        cinemaAddresses.clear();
        for (int i = 0; i < selectedCinemas.size(); i++) {
            RivalSimpleCinema cinema = selectedCinemas.get(i);
            cinemaIds.add(cinema.cinemaId);
            CinemaAddress cinemaAddress = new CinemaAddress(cinema.cinemaId, cinema.cinemaName, cinema.address);
            cinemaAddresses.add(cinemaAddress);
        }
        activityRouter.openCompareSearch(this, 21, cinemaId, "ModifyRivalCinemaPage", cinemaIds, cinemaAddresses, 2, maxRivalCount <= 0 ? 10 : maxRivalCount);
    }

    @Override
    public void showRivalError(Throwable error) {
        ToastUtils.show(this, getString(R.string.ag7));
    }

    @Override
    public void showRivalLoading(boolean success) {
        if (!success) {
            ToastUtils.show(this, getString(R.string.ag7));
            return;
        }
        //保存成功后发送通知并关闭页面
        RxEventBus.getInstance().post(new EventHolder());
        finish();
    }

    /**
     * Adds horizontal gaps to the strip: `innerSpace` on both sides of each item, `startSpace`
     * before the first and `endSpace` after the last. A single item gets both ends.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public int startSpace;
        public int endSpace;
        public int innerSpace;

        public SpaceItemDecoration(int startSpace, int endSpace, int innerSpace) {
            this.startSpace = startSpace;
            this.endSpace = endSpace;
            this.innerSpace = innerSpace;
        }

        @Override
        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = innerSpace;
            outRect.right = innerSpace;
            // The adapter position is -1 for a view being removed, so such a view keeps only the
            // inner spacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = startSpace;
            }
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = endSpace;
            }
        }
    }
}
