/*
 * Shows a list of adverts as a swipeable, optionally auto-scrolling banner: a ViewPager inside a
 * FrameLayout, with an optional dot indicator and close button laid over it. setAdverts builds the
 * whole view. It installs an AdviewPagerAdapter over the given list, adds the indicator and close
 * button, and posts autoScrollTask when looping. Each scroll step raises the shared
 * currentPosition by one and shows that pager item; onPageSelected then updates the indicator,
 * close button and listener, re-posts the task and rewrites currentPosition for the next step.
 * Pager positions map to list entries by modulo, so in endless style many positions share one
 * advert; after release, the lookup methods return -1, 0 or null.
 */
package com.meituan.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.adview.bean.Advert;
import com.meituan.adview.bean.AdvertConfig;
import com.meituan.adview.loader.AdImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

/**
 * Registers itself as its own pager's page listener; only onPageSelected does any work.
 */
public class AdView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Receives the advert's id and its list index (pager position modulo advert count) each time a
     * page is shown while looping is on.
     */
    public static interface OnAdViewLoadListener {
        void onAdSelected(long advertId, int index);
    }

    /**
     * Each class here carries its own static quickRedirect. Every guarded method passes it with
     * its own number to PatchProxy.isSupport; when that returns true, the call goes to
     * PatchProxy.accessDispatch, whose result is returned instead of running the body below.
     */
    public static ChangeQuickRedirect quickRedirect;

    private ViewPager pager;
    private OnAdViewLoadListener adLoadListener;
    private AdImageLoader adLoader;
    /**
     * Set true in the constructor and false only in release; the lookup and removal methods check
     * it before touching the pager.
     */
    public boolean active;
    private View.OnClickListener itemClickListener;
    private Drawable closeIcon;
    private View.OnClickListener closeClickListener;
    private int imageWidth;
    private int imageHeight;
    private boolean autoLoop;
    /**
     * Milliseconds between auto-scroll steps; -1 makes setAdverts derive it from the advert
     * config.
     */
    private long interval;
    /**
     * True only when autoLoop is on and the last setAdverts list had more than one advert; it
     * gates the posting of scroll steps and the onAdSelected callbacks.
     */
    private boolean looping;
    /**
     * Pager item the next auto-scroll step starts from; the step pre-increments it, so
     * onPageSelected can set it to -1 to make the next step land on item 0.
     */
    private int currentPosition;
    /**
     * Style 0 gives one page per advert and wraps back by jumping to item 0; style 1 gives
     * Integer.MAX_VALUE pages that cycle through the list by modulo.
     */
    private int changeStyle;
    /**
     * Fetches page images in createPage for adverts without a bitmap, at imageWidth by
     * imageHeight; it is null with the four-argument constructor.
     */
    private AdImageLoader imageLoader;
    private ImageView closeButton;
    private PageIndicator indicator;
    private boolean needIndicator;
    private int selectedColor;
    private int unselectedColor;
    private boolean autoScale;
    /**
     * Posted on the pager with a delay of interval and removed before each re-post, so at most one
     * step is pending.
     */
    private Runnable autoScrollTask;

    /**
     * Advances the pager one item when a message's what is 2, the same step autoScrollTask
     * performs.
     */
    private Handler handler = new Handler(){
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void handleMessage(Message paramMessage)
        {

            if (PatchProxy.isSupport(new Object[] { paramMessage }, this, quickRedirect, false, 6036, new Class[] { Message.class }, Void.TYPE))
            {
                PatchProxy.accessDispatch(new Object[] { paramMessage }, this, quickRedirect, false, 6036, new Class[] { Message.class }, Void.TYPE);
                return;
            }

            super.handleMessage(paramMessage);
            if (paramMessage.what == 2)
                pager.setCurrentItem(++currentPosition, true);
        }
    };


    /**
     * Creates the pager with the given layout params and sets this view as its page listener; the
     * pager joins the view tree only when setAdverts adds it.
     */
    public AdView(Context context, ViewGroup.LayoutParams params, Drawable closeIcon, AdImageLoader adLoader) {
        super(context);

        active = true;
        autoScale = false;
        indicator = null;
        needIndicator = true;
        // Colors for the selected and unselected indicator dots, read once when createIndicator
        // builds the dot drawables.
        selectedColor = -831687;
        unselectedColor = -3355444;
        pager = new ViewPager(context);
        pager.setLayoutParams(params);
        pager.setOnPageChangeListener(this);
        this.closeIcon = closeIcon;
        this.adLoader = adLoader;

        autoScrollTask = new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {

                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6037, new Class[0], Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6037, new Class[0], Void.TYPE);
                    return;
                }
                // Skips the step once release has set pager to null.
                if (pager != null)
                    pager.setCurrentItem(++currentPosition, true);
            }
        };
    }

    /**
     * Adds the image loader and the size passed to it for each page.
     */
    public AdView(Context context, ViewGroup.LayoutParams params, Drawable closeIcon, AdImageLoader adLoader, AdImageLoader imageLoader, int imageWidth, int imageHeight) {
        this(context, params, closeIcon, adLoader);
        this.imageLoader = imageLoader;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Takes effect at the next setAdverts, which reads both values; pass -1 as interval to use the
     * configured or default interval.
     */
    public void setAutoLoop(boolean autoLoop, long interval) {
        this.autoLoop = autoLoop;
        this.interval = interval;
    }

    public void setOnAdViewLoadListener(OnAdViewLoadListener listener){
        adLoadListener = listener;
    }

    /**
     * When set, setAdverts resizes the pager height to the first advert's bitmap.
     */
    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    /**
     * Read by the adapter's getCount and by onPageSelected whenever they run.
     */
    public void setChangeStyle(int style) {
        changeStyle = style;
    }

    /**
     * The listener receives the page ImageView, tagged with its Advert; only pages created after
     * this call get it.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Applied to the close button when setAdverts builds it, so set this before setAdverts.
     */
    public void setOnCloseClickListener(View.OnClickListener closeListener) {
        closeClickListener = closeListener;
    }

    /**
     * Returns the advert's index in the list, not a pager position; the result is -1 when the
     * advert is absent, after release, or with no adapter.
     */
    public int getAdvertPosition(Advert advert)
    {

        if (PatchProxy.isSupport(new Object[] { advert }, this, quickRedirect, false, 6048, new Class[] { Advert.class }, Integer.TYPE))
            return ((Integer)PatchProxy.accessDispatch(new Object[] { advert }, this, quickRedirect, false, 6048, new Class[] { Advert.class }, Integer.TYPE)).intValue();
        int i = -1;
        if ((active) && (pager.getAdapter() != null))
            i = ((AdviewPagerAdapter)pager.getAdapter()).indexOfAdvert(advert);
        return i;
    }

    /**
     * Counts pager pages, not adverts: with style 1 and several adverts this is Integer.MAX_VALUE.
     */
    public int getCurrentAdvertCount()
    {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6049, new Class[0], Integer.TYPE))
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6049, new Class[0], Integer.TYPE)).intValue();
        int i = 0;
        if ((pager != null) && (pager.getAdapter() != null))
            i = pager.getAdapter().getCount();
        return i;
    }

    /**
     * Maps the current pager item to its advert id. Returns 0 after release, with no adapter, or
     * when the item is out of range.
     */
    public Long getCurrentAdvertId()
    {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6050, new Class[0], Long.class))
            return (Long)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6050, new Class[0], Long.class);

        Long localObject = Long.valueOf(0L);
        if ((active) && (pager.getAdapter() != null))
            localObject = ((AdviewPagerAdapter)pager.getAdapter()).getAdvertId(pager.getCurrentItem());
        return localObject;
    }

    /**
     * Removes the advert under the current item; the adapter maps the item by modulo and rebuilds
     * its pages, then the indicator is redrawn for the shorter list. The list passed to setAdverts
     * is changed in place, since the adapter keeps that reference.
     */
    public void removeCurrentAdvert()
    {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6051, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6051, new Class[0], Void.TYPE);
            return;
        }

        if ((!active) || (pager.getAdapter() == null) || (pager.getAdapter().getCount() == 0))
            return;
        ((AdviewPagerAdapter)pager.getAdapter()).removeAdvertAt(pager.getCurrentItem());
        if (indicator != null)
            indicator.update(((AdviewPagerAdapter)pager.getAdapter()).adverts);
    }

    /**
     * Drops each advert whose closable flag is 1 from the adapter's list, which is the caller's
     * own list from setAdverts, then rebuilds the pages and the indicator.
     */
    public void removeClosableAdverts()
    {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6052, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6052, new Class[0], Void.TYPE);
            return;
        }

        if ((!active) || (pager.getAdapter() == null) || (pager.getAdapter().getCount() == 0))
            return;
        Iterator localIterator = ((AdviewPagerAdapter)pager.getAdapter()).adverts.iterator();
        while (localIterator.hasNext())
            if (((Advert)localIterator.next()).getClosable() == 1)
                localIterator.remove();
        // Needed because removing through the iterator bypasses the adapter; since getItemPosition
        // returns POSITION_NONE, the pager then recreates every page.
        pager.getAdapter().notifyDataSetChanged();
        if (indicator != null)
            indicator.update(((AdviewPagerAdapter)pager.getAdapter()).adverts);
    }

    /**
     * Takes a pager position, not a list index; positions past the list wrap by modulo.
     */
    public Advert getAdvert(int paramInt)
    {

        if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6053, new Class[] { Integer.TYPE }, Advert.class))
            return (Advert)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6053, new Class[] { Integer.TYPE }, Advert.class);
        Advert localObject = null;
        if ((active) && (pager.getAdapter() != null))
            localObject = ((AdviewPagerAdapter)pager.getAdapter()).getAdvertAt(paramInt);
        return localObject;
    }

    /**
     * Rebuilds the banner for a new list. A null or empty list, or a released view, is ignored and
     * the current content stays.
     */
    public void setAdverts(List<Advert> paramList)
    {

        if (PatchProxy.isSupport(new Object[] { paramList }, this, quickRedirect, false, 6054, new Class[] { List.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { paramList }, this, quickRedirect, false, 6054, new Class[] { List.class }, Void.TYPE);
            return;
        }
        if ((paramList == null) || (paramList.isEmpty()) || (pager == null))
            return;
        // Clears the pager, indicator and close button from an earlier call so they are not added
        // twice.
        removeAllViews();
        if (autoScale)
            setViewPagerScale(((Advert)paramList.get(0)).getImage());
        // A single advert never loops, even with autoLoop set.
        looping = (1 < paramList.size()) && (autoLoop);
        AdvertConfig localAdvertConfig = AdHistoryStore.getInstance(getContext()).getAdvertConfig();
        // Runs only when setAdverts finds interval at -1. Example: a config loop interval of 5
        // gives 5 * 1000 = 5000 ms; a null config or a value of 0 gives 8000 ms.
        if (interval == -1L)
        {
            // loop interval from the config in seconds, 8 seconds by default
            interval = ((localAdvertConfig != null) && (localAdvertConfig.getLoopInterval() > 0) ? localAdvertConfig.getLoopInterval() : 8) * 1000;
        }
        // The adapter keeps this list object itself, so later removals change the caller's list.
        pager.setAdapter(new AdviewPagerAdapter(paramList));
        addView(pager);
        if ((1 < paramList.size()) && (needIndicator))
        {
            // An indicator given through setIndicator, or built by an earlier call, is reused;
            // only its view is added again.
            if (indicator == null)
                createIndicator(paramList);
            addView(indicator.getView());
            indicator.update(paramList);
            indicator.select(0, (Advert)paramList.get(0));
        }
        if (closeIcon != null)
        {
            // The button's tag holds the ids of all adverts, so the close listener can read them
            // from the clicked view.
            List<Long> localList = AdUtils.getAdvertIds(paramList);
            closeButton = new ImageView(getContext());
            closeButton.setTag(localList);
            closeButton.setBackgroundDrawable(closeIcon);
            closeButton.setOnClickListener(closeClickListener);
            closeButton.setPadding(10, 10, 10, 10);
            FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-2, -2, 21);
            localLayoutParams.setMargins(0, 0, 15, 0);
            addView(closeButton, localLayoutParams);
        }
        // Resets the step counter so the first automatic step goes to item 1.
        currentPosition = 0;
        pager.setCurrentItem(0);
        if (looping)
        {
            // The first advert is reported here; later ones are reported from onPageSelected.
            if (adLoadListener != null)
                adLoadListener.onAdSelected(((Advert)paramList.get(0)).getId(), 0);
            // Cancels a step left pending by an earlier call before posting a new one, keeping a
            // single timer.
            pager.removeCallbacks(autoScrollTask);
            pager.postDelayed(autoScrollTask, interval);
        }
    }

    /**
     * Example: a 750x300 bitmap on a 1080-pixel-wide screen gives 300 / 750 * 1080 = 432 pixels of
     * height, with the width set to match the parent.
     */
    private void setViewPagerScale(Bitmap paramBitmap)
    {

        if (PatchProxy.isSupport(new Object[] { paramBitmap }, this, quickRedirect, false, 6055, new Class[] { Bitmap.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { paramBitmap }, this, quickRedirect, false, 6055, new Class[] { Bitmap.class }, Void.TYPE);
            return;
        }

        // keep the image aspect ratio across the full screen width
        int i = (int)((float)paramBitmap.getHeight() / paramBitmap.getWidth() * getResources().getDisplayMetrics().widthPixels);
        ViewGroup.LayoutParams localLayoutParams = pager.getLayoutParams();
        // New params are built when the pager has none, otherwise the existing ones are edited;
        // setLayoutParams below applies them in both cases.
        if (localLayoutParams == null)
            localLayoutParams = new ViewGroup.LayoutParams(-1, i);
        else
        {
            localLayoutParams.height = i;
            localLayoutParams.width = -1;
        }
        pager.setLayoutParams(localLayoutParams);
    }

    /**
     * Runs on every page change, by the user or by auto-scroll. It updates the indicator, reports
     * the advert, re-arms the timer, shows or hides the close button and sets the next scroll
     * step.
     */
    @Override
    public void onPageSelected(int paramInt)
    {

        if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6056, new Class[] { Integer.TYPE }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6056, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        int i = ((AdviewPagerAdapter)pager.getAdapter()).getAdvertSize();
        if ((indicator != null) && (i > 0))
            indicator.select(paramInt % i, ((AdviewPagerAdapter)pager.getAdapter()).getAdvertAt(paramInt));
        if (looping)
        {
            if (adLoadListener != null)
                adLoadListener.onAdSelected(getAdvert(paramInt).getId(), paramInt % i);
            // Re-posting here restarts the full delay after a manual swipe as well as after an
            // automatic step.
            pager.removeCallbacks(autoScrollTask);
            pager.postDelayed(autoScrollTask, interval);
        }
        if (closeButton != null)
            if ((getAdvert(paramInt) != null) && (getAdvert(paramInt).getClosable() == 1))
                closeButton.setVisibility(0);
            else
                closeButton.setVisibility(8);
        switch (changeStyle)
        {
            case 0:
                // on the last page, the next auto scroll step wraps to the first one
                if (paramInt >= -1 + pager.getAdapter().getCount())
                {
                    this.currentPosition = -1;
                    break;
                }
                this.currentPosition = paramInt;
                break;
            // Other styles carry on from the selected page.
            default:
                this.currentPosition = paramInt;
                break;
        }
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    @Override
    public void onPageScrollStateChanged(int paramInt)
    {
    }

    /**
     * Stops scrolling and drops the adapter and listeners. The view cannot be refilled afterwards,
     * because setAdverts returns when pager is null.
     */
    public void release()
    {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6057, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6057, new Class[0], Void.TYPE);
            return;
        }

        if (pager != null)
        {
            // The pending step was posted on the pager, so it has to be removed through the pager
            // before the pager is dropped.
            pager.removeCallbacks(autoScrollTask);
            pager.setAdapter(null);
            pager = null;
        }
        adLoader = null;
        itemClickListener = null;
        closeClickListener = null;
        active = false;
    }

    /**
     * Call before setAdverts to replace the built-in dot indicator; setAdverts then adds its view
     * and calls update and select on it.
     */
    public void setIndicator(PageIndicator paramPageIndicator)
    {
        indicator = paramPageIndicator;
    }

    /**
     * When false, setAdverts adds no indicator.
     */
    public void setNeedIndicator(boolean paramBoolean)
    {
        needIndicator = paramBoolean;
    }

    /**
     * Builds a horizontal row of dots using two filled oval drawables, one in each color, shared
     * by all dots. The new indicator is stored in the indicator field as well as returned.
     */
    private PageIndicator createIndicator(List<Advert> paramList)
    {

        if (PatchProxy.isSupport(new Object[] { paramList }, this, quickRedirect, false, 6058, new Class[] { List.class }, PageIndicator.class))
            return (PageIndicator)PatchProxy.accessDispatch(new Object[] { paramList }, this, quickRedirect, false, 6058, new Class[] { List.class }, PageIndicator.class);
        ShapeDrawable localShapeDrawable1 = new ShapeDrawable(new OvalShape());
        localShapeDrawable1.getPaint().setColor(selectedColor);
        localShapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        ShapeDrawable localShapeDrawable2 = new ShapeDrawable(new OvalShape());
        localShapeDrawable2.getPaint().setColor(unselectedColor);
        localShapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        LinearLayout localLinearLayout = new LinearLayout(getContext());
        localLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 81));
        localLinearLayout.setOrientation(0);
        PageIndicator.IndicatorCallback local2 = new PageIndicator.IndicatorCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void bindAdverts(View paramView, List<Advert> paramList) {

                if (PatchProxy.isSupport(new Object[] { paramView, paramList }, this, quickRedirect, false, 6038, new Class[] { View.class, List.class }, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[] { paramView, paramList }, this, quickRedirect, false, 6038, new Class[] { View.class, List.class }, Void.TYPE);
                    return;
                }

                LinearLayout localLinearLayout = (LinearLayout)paramView;
                if (paramList.size() <= 1)
                {
                    localLinearLayout.removeAllViews();
                    localLinearLayout.setVisibility(8);
                    return;
                }
                localLinearLayout.setVisibility(0);
                addIndicatorDots(localLinearLayout, paramList);
            }

            @Override
            public void selectPosition(View paramView, int paramInt, Advert paramAdvert) {

                if (PatchProxy.isSupport(new Object[] { paramView, new Integer(paramInt), paramAdvert }, this, quickRedirect, false, 6039, new Class[] { View.class, Integer.TYPE, Advert.class }, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[] { paramView, new Integer(paramInt), paramAdvert }, this, quickRedirect, false, 6039, new Class[] { View.class, Integer.TYPE, Advert.class }, Void.TYPE);
                    return;
                }
                ViewGroup localViewGroup = (ViewGroup)paramView;
                for (int i = 0; i < localViewGroup.getChildCount(); i++)
                    if (i == paramInt)
                        localViewGroup.getChildAt(i).setBackgroundDrawable(localShapeDrawable1);
                    else
                        localViewGroup.getChildAt(i).setBackgroundDrawable(localShapeDrawable2);
            }
        };
        indicator = new PageIndicator(localLinearLayout, local2);
        return indicator;
    }

    /**
     * Creates one bare ImageView per advert, with margins of 4 dp at each side and 5 dp below; at
     * density 2.0 that is 8 px and 10 px. A dot gets its drawable only when selectPosition runs.
     */
    private View addIndicatorDots(LinearLayout paramLinearLayout, List<Advert> paramList)
    {

        if (PatchProxy.isSupport(new Object[] { paramLinearLayout, paramList }, this, quickRedirect, false, 6059, new Class[] { LinearLayout.class, List.class }, View.class))
            return (View)PatchProxy.accessDispatch(new Object[] { paramLinearLayout, paramList }, this, quickRedirect, false, 6059, new Class[] { LinearLayout.class, List.class }, View.class);
        paramLinearLayout.removeAllViews();
        int i = (int)(getResources().getDisplayMetrics().density * 4.0F);
        int j = (int)(getResources().getDisplayMetrics().density * 5.0F);
        for (int k = 0; k < paramList.size(); k++)
        {
            ImageView localImageView = new ImageView(getContext());
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            localLayoutParams.setMargins(i, 0, i, j);
            paramLinearLayout.addView(localImageView, localLayoutParams);
        }
        return paramLinearLayout;
    }

    /**
     * Turns pager positions into adverts: positions at or past the list size wrap by modulo, and
     * each page is an ImageView that also serves as the page key.
     */
    private class AdviewPagerAdapter extends PagerAdapter
    {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * The same list object passed to setAdverts; AdView's removal methods and indicator
         * updates also read it.
         */
        private List<Advert> adverts;

        @Override
        public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
        {
            return createPage(paramViewGroup, paramInt);
        }

        public AdviewPagerAdapter(List<Advert> adverts) {
            this.adverts = adverts;
        }

        @Override
        public int getItemPosition(Object paramObject)
        {
            // POSITION_NONE: after notifyDataSetChanged every page is destroyed and rebuilt, so
            // removals show at once.
            return -2;
        }

        /**
         * Example: with three adverts, item 4 removes index 4 % 3 = 1. The list must not be empty,
         * since the modulo would divide by zero; AdView checks getCount before calling.
         */
        public void removeAdvertAt(int paramInt)
        {

            if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6040, new Class[] { Integer.TYPE }, Void.TYPE))
            {
                PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6040, new Class[] { Integer.TYPE }, Void.TYPE);
                return;
            }
            int i = paramInt >= adverts.size() ? paramInt % adverts.size() : paramInt;
            adverts.remove(i);
            notifyDataSetChanged();
        }

        public Long getAdvertId(int paramInt)
        {

            if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6041, new Class[] { Integer.TYPE }, Long.class))
                return (Long)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6041, new Class[] { Integer.TYPE }, Long.class);
            Long localObject;
            // Bounds are checked against the page count, so in style 1 any non-negative position
            // is valid and wraps.
            if ((paramInt >= 0) && (paramInt < getCount()))
            {
                int i = paramInt >= adverts.size() ? paramInt % adverts.size() : paramInt;
                localObject = adverts.get(i).getId();
            }
            else
                localObject = 0L;
            return localObject;
        }

        public Advert getAdvertAt(int paramInt)
        {

            if (PatchProxy.isSupport(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6042, new Class[] { Integer.TYPE }, Advert.class))
                return (Advert)PatchProxy.accessDispatch(new Object[] { new Integer(paramInt) }, this, quickRedirect, false, 6042, new Class[] { Integer.TYPE }, Advert.class);
            Advert localObject;
            if ((paramInt >= 0) && (paramInt < getCount()))
            {
                int i = paramInt >= adverts.size() ? paramInt % adverts.size() : paramInt;
                localObject = adverts.get(i);
            }
            else
                localObject = null;
            return localObject;
        }

        @Override
        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
        {

            if (PatchProxy.isSupport(new Object[] { paramViewGroup, new Integer(paramInt), paramObject }, this, quickRedirect, false, 6043, new Class[] { ViewGroup.class, Integer.TYPE, Object.class }, Void.TYPE))
            {
                PatchProxy.accessDispatch(new Object[] { paramViewGroup, new Integer(paramInt), paramObject }, this, quickRedirect, false, 6043, new Class[] { ViewGroup.class, Integer.TYPE, Object.class }, Void.TYPE);
                return;
            }
            // Each page is its own view, so destroying one only detaches it from the pager.
            paramViewGroup.removeView((View)paramObject);
        }

        @Override
        public int getCount()
        {

            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6044, new Class[0], Integer.TYPE))
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6044, new Class[0], Integer.TYPE)).intValue();
            int i = 0;
            int size = adverts.size();
            // One advert never gets the endless count, so a single page cannot be swiped.
            if ((size == 1) || (size == 0))
                i = size;
            else
            {
                // style 1 pages endlessly, style 0 stops at the last advert
                switch (changeStyle)
                {
                case 0:
                    i = size;
                    break;
                case 1:
                    i = Integer.MAX_VALUE;
                    break;
                default:
                    break;
                }
            }
            return i;
        }

        /**
         * Number of list entries, unlike getCount's page count; onPageSelected uses it as the
         * modulo divisor.
         */
        public int getAdvertSize()
        {

            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6045, new Class[0], Integer.TYPE))
                return ((Integer)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6045, new Class[0], Integer.TYPE)).intValue();

            int i = 0;
            if (adverts != null)
                i = adverts.size();
            return i;
        }

        @Override
        public boolean isViewFromObject(View paramView, Object paramObject)
        {
            return paramView == paramObject;
        }

        /**
         * Builds a new ImageView for each position. A bitmap already on the advert is used
         * directly; otherwise the image is loaded from its URL.
         */
        public View createPage(ViewGroup paramViewGroup, int paramInt)
        {

            if (PatchProxy.isSupport(new Object[] { paramViewGroup, new Integer(paramInt) }, this, quickRedirect, false, 6046, new Class[] { ViewGroup.class, Integer.TYPE }, View.class))
                return (View)PatchProxy.accessDispatch(new Object[] { paramViewGroup, new Integer(paramInt) }, this, quickRedirect, false, 6046, new Class[] { ViewGroup.class, Integer.TYPE }, View.class);
            int i = adverts.size();
            Advert localObject;
            if (i == 1)
                localObject = adverts.get(0);
            else
                localObject = adverts.get(paramInt % i);
            ImageView localImageView = new ImageView(getContext());
            localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (itemClickListener != null)
            {
                // The tag lets the click listener find the advert from the clicked view.
                localImageView.setTag(localObject);
                localImageView.setOnClickListener(itemClickListener);
            }
            if (localObject.getImage() != null)
                localImageView.setImageBitmap(localObject.getImage());
            else if (imageLoader != null)
                imageLoader.loadImage(localImageView, localObject.getImgUrl(), imageWidth, imageHeight);
            paramViewGroup.addView(localImageView);
            // Sets the close button's state when the first page is built, from the first advert's
            // closable flag.
            if ((paramInt == 0) && (closeButton != null))
                closeButton.setVisibility(adverts.get(0).getClosable() != 1 ? 8 : 0);
            return localImageView;
        }

        /**
         * Uses List.indexOf, so matching follows Advert.equals; the result is a list index or -1.
         */
        public int indexOfAdvert(Advert advert)
        {
            if (PatchProxy.isSupport(new Object[] { advert }, this, quickRedirect, false, 6047, new Class[] { Advert.class }, Integer.TYPE))
                return ((Integer)PatchProxy.accessDispatch(new Object[] { advert }, this, quickRedirect, false, 6047, new Class[] { Advert.class }, Integer.TYPE)).intValue();
            int i = -1;
            if (adverts != null)
                i = adverts.indexOf(advert);
            return i;
        }
    }
}
