/*
 * Shows a bottom-anchored dialog with two grids of indicators: a selected grid whose items can be
 * dragged into a new order, and an unselected grid. The user taps items to move them between the
 * grids, then confirms. The constructor splits the incoming indicators into the two lists, using
 * either the saved order or each item's isDefault flag, and then builds the window, the content
 * view and both adapters from those lists. Tapping an item shows a bubble over it that slides
 * toward the other grid while that grid's adapter gains the item, and the bubble is hidden once
 * the slide ends. Confirm reports the selected order to a SortConfirmListener, and reset restores
 * the default split captured at construction.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.views.adapter.boxoffice.IndicatorSelectAdapter;
import com.sankuai.moviepro.views.customviews.recycleview.DragRecycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

public class IndicatorSortDialog extends Dialog implements View.OnClickListener {
    private static final int COLUMN_COUNT = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps grid position (key) to indicator index (value), the same shape onClick builds on
     * confirm. When it is null, each indicator's isDefault flag decides the starting split
     * instead.
     */
    public SparseIntArray savedOrder;
    public SortConfirmListener listener;
    /**
     * Handed to the two adapters in setupViews. Later code reads and changes each grid through its
     * adapter's getData() rather than through these fields.
     */
    public List<Indicator> selectedIndicators;
    public List<Indicator> unselectedIndicators;
    public DragRecycleView selectedRecycler;
    public LinearLayout dividerLayout;
    public DragRecycleView unselectedRecycler;
    public IndicatorSelectAdapter selectedAdapter;
    public IndicatorSelectAdapter unselectedAdapter;
    public Context context;
    /**
     * Split taken from the isDefault flags at construction. The reset button copies these lists
     * back into the adapters.
     */
    public List<Indicator> defaultSelected;
    public List<Indicator> defaultUnselected;
    public TextView bubbleText;
    public FrameLayout bubbleLayout;
    public ImageView bubbleImage;
    /**
     * Several position calculations below use a literal 3 instead of this field, so they agree
     * with it only while it stays 3.
     */
    public int columnCount;
    public int itemMargin;
    public int itemHeight;
    public TextView emptyView;
    /**
     * One params object is reused for every bubble. showBubble writes its margins, and
     * initUnselectedItemClick reads topMargin back to work out the vertical travel.
     */
    public RelativeLayout.LayoutParams bubbleParams;
    /**
     * Only a positive value changes anything: configureWindow adds it to the screen height before
     * sizing the dialog.
     */
    public int heightOffset;
    public int itemWidth;

    /**
     * splitIndicators must run before setupViews, because the adapters created there take
     * selectedIndicators and unselectedIndicators as their data.
     */
    public IndicatorSortDialog(Context context, SparseIntArray savedOrder, @NotNull List<Indicator> indicators, SortConfirmListener listener, int themeResId, int heightOffset) {
        super(context, R.style.p7);
        // When PatchProxy reports a replacement for this method, the call is forwarded with the
        // same arguments and the body is skipped. Every method in this class opens with the same
        // check.
        if (PatchProxy.isSupport(new Object[]{context, savedOrder, indicators, listener, new Integer(themeResId), new Integer(heightOffset)}, this, changeQuickRedirect, 15623873)) {
            PatchProxy.accessDispatch(new Object[]{context, savedOrder, indicators, listener, new Integer(themeResId), new Integer(heightOffset)}, this, changeQuickRedirect, 15623873);
            return;
        }
        selectedIndicators = new ArrayList<>();
        unselectedIndicators = new ArrayList<>();
        defaultSelected = new ArrayList<>();
        defaultUnselected = new ArrayList<>();
        columnCount = COLUMN_COUNT;
        itemMargin = DensityUtils.dp(10);
        this.context = context;
        this.savedOrder = savedOrder;
        this.listener = listener;
        this.heightOffset = heightOffset;
        defaultSelected.clear();
        defaultUnselected.clear();
        splitIndicators(indicators);
        setupViews();
    }

    /**
     * The window and content view come first, because createContentView assigns the two recyclers
     * and the divider that the rest of this method and the click handlers use.
     */
    public final void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4226044)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4226044);
            return;
        }
        configureWindow();
        setContentView(createContentView());
        itemHeight = DensityUtils.dp(38);
        // The screen width less 50dp is split into three equal columns. For example, a 1080px
        // screen where dp(50) is 150px gives (1080 - 150) / 3 = 310px per item.
        itemWidth = (DensityUtils.screenWidth() - DensityUtils.dp(50)) / 3;
        // The bubble is exactly one item in size, so it covers the tapped cell.
        bubbleParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        selectedAdapter = new IndicatorSelectAdapter(context, selectedIndicators, itemWidth, itemHeight, true);
        // Only the selected grid gets drag feedback. onSelected restores the title background and
        // drops any scale animation. onCleared vibrates, fills the title with a rounded colour,
        // and leaves the item scaled to 107% around its centre, because fillAfter keeps the end
        // state.
        selectedRecycler.setItemDragListener(new DragRecycleView.ItemDragListener() {
            @Override
            public void onSelected(RecyclerView.ViewHolder viewHolder, int position) {
                View itemView = viewHolder.itemView;
                if (itemView == null) {
                    return;
                }
                itemView.findViewById(R.id.tv_title).findViewById(R.id.tv_title).setBackground(ContextCompat.getDrawable(context, R.drawable.so));
                viewHolder.itemView.clearAnimation();
            }

            @Override
            public void onCleared(RecyclerView.ViewHolder viewHolder, int position) {
                if (viewHolder.itemView == null) {
                    return;
                }
                vibrate();
                View view = viewHolder.itemView.findViewById(R.id.tv_title);
                view.setBackground(DrawableUtils.createSolidRoundRectDrawable(Color.parseColor("#F6AFBB"), DensityUtils.dp(5)));
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.07f, 1.0f, 1.07f, view.getWidth() / 2.0f, view.getHeight() / 2.0f);
                animation.setDuration(200L);
                animation.setFillAfter(true);
                viewHolder.itemView.startAnimation(animation);

            }
        });
        // Only the selected grid passes the tv_title id and true; the unselected grid below is set
        // up with 0 and false.
        selectedRecycler.setupDraggableGrid(selectedAdapter, columnCount, R.id.tv_title, true);
        initSelectedItemClick();
        unselectedAdapter = new IndicatorSelectAdapter(context, unselectedIndicators, itemWidth, itemHeight, false);
        unselectedRecycler.setupDraggableGrid(unselectedAdapter, columnCount, 0, false);
        initUnselectedItemClick();
        // Runs once both adapters exist, so the empty hint matches the starting unselected list.
        updateEmptyView();
    }

    /**
     * Worked example with savedOrder {0→7, 1→3}: sortMap becomes {7→0, 3→1}. Indicators with index
     * 7 and 3 get sort 0 and 1 and go to the selected list; all others go to the unselected list.
     * The sort below then puts index 7 first.
     */
    public final void splitIndicators(List<Indicator> indicators) {
        if (PatchProxy.isSupport(new Object[]{indicators}, this, changeQuickRedirect, 8876383)) {
            PatchProxy.accessDispatch(new Object[]{indicators}, this, changeQuickRedirect, 8876383);
            return;
        }
        Map<Integer, Integer> sortMap = new HashMap<>();
        if (savedOrder != null) {
            for (int i = 0; i < savedOrder.size(); i++) {
                // SparseIntArray.get looks up by key, so this reads keys 0 to size-1. It relies on
                // the keys being those consecutive positions, as onClick writes them.
                sortMap.put(savedOrder.get(i), i);
            }
            for (int j = 0; j < indicators.size(); j++) {
                Indicator indicator = indicators.get(j);
                if (sortMap.containsKey(indicator.index)) {
                    indicator.sort = sortMap.get(indicator.index);
                    selectedIndicators.add(indicator);
                } else {
                    unselectedIndicators.add(indicator);
                }
                // The default lists are filled from each indicator's isDefault flag, independent
                // of the saved order.
                if (indicator.isDefault == 1) {
                    defaultSelected.add(indicator);
                } else {
                    defaultUnselected.add(indicator);
                }
            }
            // Orders by saved position, ascending. The values are small loop positions, so the
            // subtraction cannot overflow.
            Collections.sort(selectedIndicators, new Comparator<Indicator>() {
                @Override
                public int compare(Indicator o1, Indicator o2) {
                    return o1.sort - o2.sort;
                }

            });
        } else {
            // With no saved order, each indicator's isDefault flag decides its starting grid.
            for (Indicator indicator : indicators) {
                if (indicator.isDefault == 1) {
                    selectedIndicators.add(indicator);
                    defaultSelected.add(indicator);
                } else {
                    unselectedIndicators.add(indicator);
                    defaultUnselected.add(indicator);
                }
            }
        }
    }

    /**
     * Full width, anchored at the bottom right, dimmed 30% behind. Height is the screen height,
     * plus heightOffset when positive, minus 50dp. For example, 2000px + 100 - 150 gives 1950px
     * when dp(50) is 150px.
     */
    public final void configureWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15191717)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15191717);
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int screenHeight = heightOffset > 0 ? DensityUtils.screenHeight() + heightOffset : DensityUtils.screenHeight();
        int dialogHeight = screenHeight - DensityUtils.dp(50);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = dialogHeight;
        params.dimAmount = 0.3f;
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.wz);
    }

    /**
     * Inflates the layout and caches the views the other methods use. Three clickable views are
     * routed to onClick.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2360290)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2360290);
        }
        View root = LayoutInflater.from(context).inflate(R.layout.abp, null);
        selectedRecycler = root.findViewById(R.id.b_o);
        dividerLayout = root.findViewById(R.id.alm);
        unselectedRecycler = root.findViewById(R.id.b_n);
        bubbleText = root.findViewById(R.id.c34);
        bubbleLayout = root.findViewById(R.id.a4q);
        bubbleImage = root.findViewById(R.id.afd);
        emptyView = root.findViewById(R.id.bzk);
        root.findViewById(R.id.l8).setOnClickListener(this);
        root.findViewById(R.id.aly).setOnClickListener(this);
        root.findViewById(R.id.c44).setOnClickListener(this);

        int dp = DensityUtils.dp(15);
        View rootLayout1 = root.findViewById(R.id.bdc);
        int color = context.getResources().getColor(R.color.kw);
        // Passes 15dp for two corner radii and 0 for the other two.
        rootLayout1.setBackground(DrawableUtils.createSolidCornerDrawable(color, dp, dp, 0, 0));
        return root;
    }

    /**
     * The hint is shown only when the unselected adapter exists and its data is empty; before that
     * adapter is created, the hint is hidden. It runs at setup, after each move finishes, and
     * after a reset.
     */
    public final void updateEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6107659)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6107659);
            return;
        }
        if (emptyView == null) {
            return;
        }
        if (unselectedAdapter != null && ListUtils.isEmpty(unselectedAdapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping an unselected item moves it to the end of the selected grid. The tapped cell is
     * hidden, a bubble is drawn over it, and the bubble slides toward the selected grid's next
     * free slot. The item is appended there when the slide ends.
     */
    public final void initUnselectedItemClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1121628)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1121628);
            return;
        }
        unselectedAdapter.setRemoveListener(new IndicatorSelectAdapter.RemoveListener() {
            @Override
            public void onRemoveStart(View view, int position, Indicator indicator) {
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_0o711rzk_mc", "item", indicator.sName);
                indicator.showItem = true;
                unselectedAdapter.getData().get(position).showItem = false;
                unselectedAdapter.notifyItemChanged(position);
                int offset;
                // Number of items on the selected grid's last, partial row; 0 means that row is
                // full. The new item lands in that column.
                int selectedLastLinePosition = selectedAdapter.getData().size() % 3;
                int currentPosition = position % 3;
                int lastLine = unselectedAdapter.getData().size() / 3;

                int rowPosition = position / columnCount;
                // Top of the tapped cell: the recycler's top, plus one row height and margin per
                // row above it, plus half a margin.
                int y = unselectedRecycler.getTop() + (itemHeight + itemMargin) * rowPosition + itemMargin / 2;
                showBubble(view.getLeft(), y, true, indicator.sName, R.drawable.aic, false);
                // When the selected rows are full, the target is the divider's top. Otherwise it
                // is one row higher, on the existing last row. The target is then made relative to
                // the bubble's start.
                int dy = selectedLastLinePosition == 0 ? (dividerLayout.getTop()) : (dividerLayout.getTop() - itemHeight - itemMargin);
                dy = -(bubbleParams.topMargin - dy);
                // Moves by the column difference. For example, with 4 selected items the target
                // column is 1; tapping position 5 (column 2) gives offset = -(itemWidth +
                // itemMargin) - dp(2), one column to the left.
                if (currentPosition > selectedLastLinePosition) {
                    offset = -(currentPosition - selectedLastLinePosition) * (itemWidth + itemMargin) - DensityUtils.dp(2);
                } else if (currentPosition < selectedLastLinePosition) {
                    offset = (selectedLastLinePosition - currentPosition) * (itemWidth + itemMargin) + DensityUtils.dp(3);
                } else {
                    offset = 0;
                }
                if (selectedLastLinePosition == 0) {
                    lastLine = lastLine - 1;
                }
                // totalLine is the unselected row count, reduced by one when the selected rows are
                // full, and never less than 1.
                translateBubble(bubbleLayout, offset, dy, lastLine <= 0 ? 1 : lastLine, new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        indicator.showItem = true;
                        selectedAdapter.addData(indicator);
                    }
                });
            }

            @Override
            public void onRemoveFinished() {
                updateEmptyView();
            }
        });
    }

    /**
     * Tapping a selected item moves it to the front of the unselected grid. The item is inserted
     * there hidden straight away, the bubble slides from the tapped cell to the first cell, and
     * every hidden unselected item is revealed when the slide ends.
     */
    public final void initSelectedItemClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10659609)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10659609);
            return;
        }
        selectedAdapter.setRemoveListener(new IndicatorSelectAdapter.RemoveListener() {
            @Override
            public void onRemoveStart(View view, int position, Indicator indicator) {
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_sy0vduz3_mc", "item", indicator.sName);
                indicator.showItem = false;
                selectedAdapter.getData().get(position).showItem = false;
                selectedAdapter.notifyItemChanged(position);

                // Inserted at position 0 with showItem false, so the unselected grid opens an
                // empty first cell for the bubble to land on.
                unselectedAdapter.addData(0, indicator);

                int columnPosition = position % columnCount;
                int rowPosition = position / columnCount;
                // When the selected count leaves exactly one item on the last row, the target
                // below is raised by one row height plus margin.
                int lastLinePosition = selectedAdapter.getData().size() % 3;
                int totalLine = selectedAdapter.getData().size() % columnCount == 0 ? (selectedAdapter.getData().size() / columnCount) : (selectedAdapter.getData().size() / columnCount + 1);
                int y = selectedRecycler.getTop() + (itemHeight + itemMargin) * rowPosition + itemMargin / 2;

                showBubble(view.getLeft(), y, true, indicator.sName, R.drawable.ahr, true);
                int dy = unselectedRecycler.getTop() - y;
                int offset;
                if (lastLinePosition == 1) {
                    dy = dy - itemHeight - itemMargin;
                }
                // Slides left to column 0. For example, position 4 is column 1, row 1, so offset =
                // -(itemWidth + itemMargin + dp(1.5)).
                if (columnPosition > 0) {
                    offset = -(itemWidth + itemMargin + DensityUtils.dp(1.5f)) * columnPosition;
                } else {
                    offset = 0;
                }
                translateBubble(bubbleLayout, offset, dy + itemMargin / 2, totalLine - rowPosition, new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Reveals every unselected item still hidden, including the one just
                        // inserted at the front, and redraws each one.
                        if (unselectedAdapter.getData() == null || unselectedAdapter.getData().size() <= 0) {
                            return;
                        }
                        for (int i = 0; i < unselectedAdapter.getData().size(); i++) {
                            if (!unselectedAdapter.getData().get(i).showItem) {
                                unselectedAdapter.getData().get(i).showItem = true;
                                unselectedAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }

            @Override
            public void onRemoveFinished() {
                updateEmptyView();
            }
        });
    }

    public final void vibrate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14237101)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14237101);
            return;
        }
        // Called from the drag listener's onCleared; gives a 50ms pulse.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    /**
     * Slides the view by the given offsets over 300ms and keeps it at the end position. When the
     * slide ends, the callback runs with true, and then the bubble is hidden.
     */
    public final void translateBubble(View view, int offsetX, int offsetY, int totalLine, Action1<Boolean> callback) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(offsetX), new Integer(offsetY), new Integer(totalLine), callback}, this, changeQuickRedirect, 13424883)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(offsetX), new Integer(offsetY), new Integer(totalLine), callback}, this, changeQuickRedirect, 13424883);
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(0, offsetX, 0, offsetY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.call(true);
                }
                // The hide is posted 20ms later, so it always happens after the callback has
                // changed the adapter data.
                bubbleLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideBubble();
                    }
                }, 20);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * With isShowing set, places the bubble at the given margins, sets its text and icon, and
     * picks the styling by isSelected: true when the item leaves the selected grid. Without it,
     * the three bubble views are hidden and the other arguments are not read.
     */
    public final void showBubble(int marginLeft, int marginTop, boolean isShowing, String text, int image, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marginLeft), new Integer(marginTop), new Byte(isShowing ? (byte) 1 : (byte) 0), text, new Integer(image), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9595369)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(marginLeft), new Integer(marginTop), new Byte(isShowing ? (byte) 1 : (byte) 0), text, new Integer(image), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9595369);
            return;
        }
        if (isShowing) {
            bubbleParams.leftMargin = marginLeft;
            bubbleParams.topMargin = marginTop;
            bubbleLayout.setLayoutParams(bubbleParams);
            bubbleText.setText(text);
            bubbleImage.setImageResource(image);
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleText.setVisibility(View.VISIBLE);
            bubbleImage.setVisibility(View.VISIBLE);
            if (isSelected) {
                bubbleText.setBackground(ContextCompat.getDrawable(context, R.drawable.sz));
                bubbleText.setTextColor(ContextCompat.getColor(context, R.color.gm));
            } else {
                bubbleText.setBackground(ContextCompat.getDrawable(context, R.drawable.so));
                bubbleText.setTextColor(ContextCompat.getColor(context, R.color.jr));
            }
        } else {
            bubbleLayout.setVisibility(View.GONE);
            bubbleText.setVisibility(View.GONE);
            bubbleImage.setVisibility(View.GONE);
        }
    }

    public final void hideBubble() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14898051)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14898051);
            return;
        }
        // Only the false flag matters; showBubble ignores the other arguments on that branch.
        showBubble(0, 0, false, "", 0, false);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 10015489)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 10015489);
            return;
        }
        // The context is cast to Activity, so the dialog must be created with an Activity context.
        // Clicks are ignored once that activity is finishing.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        switch (v.getId()) {
            case R.id.l8:
                // Builds position→index pairs in on-screen order, the same shape splitIndicators
                // reads as savedOrder. For example, selected A (index 7) then B (index 3) gives
                // {0→7, 1→3} and the label "A,B". With nothing selected, the listener is not
                // called, but the click is still logged and the dialog dismissed.
                List<Indicator> confirm = selectedAdapter.getData();
                StringBuilder builder = new StringBuilder();
                if (!ListUtils.isEmpty(confirm)) {
                    SparseIntArray ret = new SparseIntArray();
                    for (int i = 0; i < confirm.size(); i++) {
                        Indicator indicator = confirm.get(i);
                        ret.put(i, indicator.index);
                        if (i == confirm.size() - 1) {
                            builder.append(indicator.sName);
                        } else {
                            builder.append(indicator.sName);
                            builder.append(',');
                        }
                    }
                    if (listener != null) {
                        listener.onSortConfirmed(ret, confirm);
                    }
                }
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_0aiasgby_mc", "item", builder.toString());
                dismiss();
                break;
            // Closes without calling the listener, so the caller's order is left as it was.
            case R.id.aly:
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_fi1oi44c_mc");
                dismiss();
                break;
            // Restores the split made at construction, not the saved order. The dialog stays open
            // and nothing is reported until confirm.
            case R.id.c44:
                if (selectedAdapter.getData() != null) {
                    selectedAdapter.getData().clear();
                    selectedAdapter.getData().addAll(defaultSelected);
                    selectedAdapter.notifyDataSetChanged();
                }
                if (unselectedAdapter.getData() != null) {
                    unselectedAdapter.getData().clear();
                    unselectedAdapter.getData().addAll(defaultUnselected);
                    unselectedAdapter.notifyDataSetChanged();
                }
                updateEmptyView();
                EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_uw4aajet_mc");
                break;
        }
    }

    /**
     * Receives the confirmed order as position→index pairs, together with the selected indicators
     * in that same order.
     */
    public interface SortConfirmListener {
        void onSortConfirmed(SparseIntArray order, List<Indicator> selectedIndicators);
    }
}
