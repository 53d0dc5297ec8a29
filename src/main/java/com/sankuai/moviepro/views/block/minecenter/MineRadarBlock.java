/*
 * Shows one movie's radar card. bindData fills the title texts, a rounded badge, a row of
 * equal-width core-data cells, and a stack of event items in a FrameLayout where only the first
 * item is opaque. trackAndStartSwitch is called afterwards to log view events and, when bindData
 * saw more than one event, to start switchTask. switchTask calls switchEventView every 3400 ms,
 * which animates the current item out and the next one in, and advances currentEventIndex, the
 * state shared by bindData, the task and the switch method. A click anywhere on the block opens
 * the module's jumpUrl when it is not empty.
 */
package com.sankuai.moviepro.views.block.minecenter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.AnimUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.MineRadarBlockBinding;
import com.sankuai.moviepro.model.entities.minecenter.ModuleCore;
import com.sankuai.moviepro.model.entities.minecenter.ModuleEvent;
import com.sankuai.moviepro.model.entities.minecenter.RadarModule;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;

import java.util.ArrayList;
import java.util.List;

public class MineRadarBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once in the constructor. bindData uses its child views without a null check, and
     * switchTask returns early while it is null.
     */
    public MineRadarBlockBinding binding;
    public RadarModule radarModule;
    /**
     * Set true by bindData only when there are at least two events; trackAndStartSwitch schedules
     * switchTask only while it is true.
     */
    public boolean autoSwitch;
    /**
     * Index of the event child currently shown in eventContainer. bindData resets it to 0, and
     * switchEventView moves it forward, wrapping to 0 after the last child.
     */
    public int currentEventIndex;
    public Runnable switchTask;

    public MineRadarBlock(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10747766)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10747766);
        }
    }

    public MineRadarBlock(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16214620)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16214620);
        }
    }

    public MineRadarBlock(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10143049)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10143049);
            return;
        }
        this.currentEventIndex = 0;
        // Shows the next event and keeps cycling until the first event is shown again.
        this.switchTask = new Runnable() {
            @Override
            public void run() {
                MineRadarBlock mineRadarBlock = MineRadarBlock.this;
                MineRadarBlockBinding mineRadarBlockBinding = mineRadarBlock.binding;
                if (mineRadarBlockBinding == null) {
                    return;
                }
                // Passes false, so the outgoing item starts animating at once and the incoming one
                // 125 ms later.
                mineRadarBlock.switchEventView(mineRadarBlockBinding.eventContainer, false);
                MineRadarBlock mineRadarBlock2 = MineRadarBlock.this;
                // The index has already advanced here. With three events the first run shows index
                // 1, the second index 2, and the third wraps to 0 and stops posting, so one cycle
                // takes three runs about 3400 ms apart.
                if (mineRadarBlock2.currentEventIndex == 0) {
                    mineRadarBlock2.removeCallbacks(mineRadarBlock2.switchTask);
                } else {
                    mineRadarBlock2.postDelayed(mineRadarBlock2.switchTask, 3400L);
                }
            }
        };
        // Runs in the constructor after switchTask is created, so binding is set before any
        // bindData call, which relies on it.
        initBinding();
    }

    public final void initBinding() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15406321)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15406321);
            return;
        }
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this block.
        this.binding = MineRadarBlockBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(this.binding.getRoot());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bindData(final RadarModule radarModule, final KnbNavigator knbNavigator) {
        Object[] objArr = {radarModule, knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7360761)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7360761);
            return;
        }
        this.radarModule = radarModule;
        this.binding.movieNameView.setText(radarModule.movieName);
        this.binding.releaseDaysView.setText(radarModule.releaseDays);
        this.binding.wonCountsView.setText(radarModule.wonCountsDesc);
        this.binding.tagView.setText(radarModule.tag);
        this.binding.wonCountsView.setTextColor(MovieChartUtils.parseColor(radarModule.wonCountsDescColor));
        // Uses a 2 dp radius on every corner; setCornerRadii takes an x and a y radius per corner,
        // hence eight values.
        int dp2px = DensityUtils.dp2px(2.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px, dp2px});
        gradientDrawable.setColor(MovieChartUtils.parseColor(radarModule.wonCountsBgColor));
        this.binding.wonCountsView.setBackground(gradientDrawable);
        // setCore appends a fresh row on every call, so clearing first keeps a second bindData
        // from stacking rows.
        this.binding.coreContainer.removeAllViews();
        setCore(radarModule.coreDatas);
        // The listener sits on the whole block and captures this call's module and navigator; a
        // later bindData replaces it.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MineRadarBlock.this.onModuleClick(radarModule, knbNavigator, view);
            }
        });
        if (!ListUtils.isEmpty(radarModule.majorEvents)) {
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.eventLabel.setVisibility(View.VISIBLE);
            this.binding.eventContainer.setVisibility(View.VISIBLE);
            this.binding.eventContainer.removeAllViews();
            // The first child is the visible one, so the index restarts together with the rebuilt
            // list.
            this.currentEventIndex = 0;
            for (int i = 0; i < radarModule.majorEvents.size(); i++) {
                LinearLayout createEventItem = createEventItem(radarModule.majorEvents.get(i));
                // Items overlap in the FrameLayout; alpha hides all but the first while keeping
                // each item in place for switchEventView to animate.
                createEventItem.setAlpha(i == 0 ? 1.0f : 0.0f);
                this.binding.eventContainer.addView(createEventItem);
            }
            // With one event autoSwitch is not set here, and switchEventView would return early
            // anyway because it needs at least two children.
            if (radarModule.majorEvents.size() > 1) {
                this.autoSwitch = true;
                return;
            }
            return;
        }
        // With a null or empty event list, the empty description is shown in place of the event
        // label and container.
        this.binding.emptyView.setVisibility(View.VISIBLE);
        this.binding.emptyView.setText(radarModule.emptyDesc);
        this.binding.eventLabel.setVisibility(View.GONE);
        this.binding.eventContainer.setVisibility(View.GONE);
    }

    public final LinearLayout createEventItem(ModuleEvent moduleEvent) {
        Object[] objArr = {moduleEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12280598)) {
            return (LinearLayout) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12280598);
        }
        // Inflated without a parent; bindData adds the returned item to eventContainer.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.a71, (ViewGroup) null);
        ((TextView) linearLayout.findViewById(R.id.a2i)).setText(moduleEvent.timeDesc);
        ((TextView) linearLayout.findViewById(R.id.a2d)).setText(moduleEvent.eventDesc);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        return linearLayout;
    }

    public void trackAndStartSwitch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15306100)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15306100);
            return;
        }
        // Before any bindData, radarModule is null, so logging is skipped and only the autoSwitch
        // check runs, which is false at that point.
        RadarModule radarModule = this.radarModule;
        if (radarModule != null) {
            if (!ListUtils.isEmpty(radarModule.majorEvents)) {
                EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_g5n7bxwd_mv");
            }
            EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_ihpsmwix_mv");
            EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_wcvxkwiy_mv", "movie_name", this.radarModule.movieName);
            if (!ListUtils.isEmpty(this.radarModule.coreDatas)) {
                // Joins the core titles with commas and then drops the trailing comma, e.g. titles
                // A and B give "A,B". The emptiness check above keeps deleteCharAt off an empty
                // builder.
                StringBuilder sb = new StringBuilder();
                for (ModuleCore moduleCore : this.radarModule.coreDatas) {
                    sb.append(moduleCore.title);
                    sb.append(',');
                }
                sb.deleteCharAt(sb.length() - 1);
                EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_xg92azwr_mv", "item", sb.toString());
            }
        }
        if (this.autoSwitch) {
            // Removing first keeps repeated calls from running two overlapping loops; the first
            // switch comes 3400 ms after this call.
            removeCallbacks(this.switchTask);
            postDelayed(this.switchTask, 3400L);
        }
    }

    /**
     * withDelay only changes the start delays: 150/275 ms when true, 0/125 ms when false. In both cases
     * the incoming item starts 125 ms after the outgoing one.
     */
    public void switchEventView(FrameLayout frameLayout, boolean withDelay) {
        Object[] objArr = {frameLayout, new Byte(withDelay ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1619827)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1619827);
        } else if (frameLayout == null || frameLayout.getChildCount() < 2) {
        } else {
            // Wraps to the first child after the last one: with three children and current index
            // 2, the next index is 0.
            int nextIndex = this.currentEventIndex == frameLayout.getChildCount() - 1 ? 0 : this.currentEventIndex + 1;
            View currentView = frameLayout.getChildAt(this.currentEventIndex);
            View nextView = frameLayout.getChildAt(nextIndex);
            if (currentView != null) {
                AnimatorSet slideDownFadeOut = AnimUtils.slideDownFadeOut(currentView);
                slideDownFadeOut.setStartDelay(withDelay ? 150L : 0L);
                slideDownFadeOut.start();
            }
            if (nextView != null) {
                AnimatorSet slideUpFadeIn = AnimUtils.slideUpFadeIn(nextView);
                slideUpFadeIn.setStartDelay(withDelay ? 275L : 125L);
                slideUpFadeIn.start();
            }
            // Advances with the same wrap rule as nextIndex, so after this call the index names
            // the item now coming in.
            if (this.currentEventIndex == frameLayout.getChildCount() - 1) {
                this.currentEventIndex = 0;
            } else {
                this.currentEventIndex++;
            }
        }
    }

    private void setCore(List<ModuleCore> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13356671)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13356671);
            return;
        }
        int i = 0;
        if (ListUtils.isEmpty(list)) {
            return;
        }
        int size = list.size();
        // Cells split the screen width minus 70 dp equally, using integer division. For example,
        // at 1080 px wide where 70 dp is 210 px, three cells get 290 px each; the 5 dp gaps
        // between cells come on top of that.
        int cellWidth = ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(70.0f)) / size);
        ArrayList arrayList = new ArrayList();
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams groupParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        constraintLayout.setLayoutParams(groupParams);
        // 0 is ConstraintLayout's PARENT_ID. These fields are set on the same params object
        // already given to the group.
        groupParams.topToTop = 0;
        groupParams.leftToLeft = 0;
        int count = list.size();
        while (i < count) {
            View inflate = View.inflate(getContext(), R.layout.a70, null);
            // Each cell needs a generated id because the next cell's leftToRight constraint refers
            // to it; the first cell gets no horizontal constraint.
            inflate.setId(View.generateViewId());
            arrayList.add(inflate);
            ConstraintLayout.LayoutParams itemParams = new ConstraintLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                itemParams.leftMargin = DensityUtils.dp2px(5.0f);
                itemParams.leftToRight = ((View) arrayList.get(i - 1)).getId();
            }
            constraintLayout.addView(inflate, itemParams);
            ModuleCore moduleCore = list.get(i);
            ((TextView) inflate.findViewById(R.id.c70)).setText(moduleCore.title);
            ((TextView) inflate.findViewById(R.id.bvj)).setText(moduleCore.data);
            String unit = moduleCore.unit;
            // A null or empty unit sets the unit text to an empty string.
            if (!TextUtils.isEmpty(unit)) {
                ((TextView) inflate.findViewById(R.id.bvi)).setText(unit);
            } else {
                ((TextView) inflate.findViewById(R.id.bvi)).setText("");
            }
            ((TextView) inflate.findViewById(R.id.bur)).setText(moduleCore.subTitle);
            i++;
        }
        // The whole row is added as one child, which bindData clears before calling setCore.
        this.binding.coreContainer.addView(constraintLayout);
    }

    /**
     * Does nothing, not even logging, when jumpUrl is null or empty; otherwise the click is logged
     * before the link opens.
     */
    private void onModuleClick(RadarModule radarModule, KnbNavigator knbNavigator, View view) {
        Object[] objArr = {radarModule, knbNavigator, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2566735)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2566735);
        } else if (TextUtils.isEmpty(radarModule.jumpUrl)) {
        } else {
            EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_wcvxkwiy_mc", "movie_name", radarModule.movieName);
            knbNavigator.openLink(getContext(), radarModule.jumpUrl);
        }
    }
}
