/*
 * Turns a ViewPager's pages on a timer and can show a finite adapter as an endless one. setAdapter
 * wraps the caller's adapter in WrapperAdapter, hands the wrapper to ViewPager, and getAdapter
 * returns the caller's adapter. loop() keeps at most one delayed message queued on LoopHandler.
 * Each message moves one page forward, or with a single page calls LoopListener, and then calls
 * loop() again. The timer therefore repeats until stopLoop, setAutoPlay(false) or a detach stops
 * it.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoPlayViewPager extends ViewPager {

    /**
     * Default interval in milliseconds between page turns, also used when setDelay gets zero or a
     * negative value.
     */
    public static final long DELAY_LOOP_TIME = 4 * 1000L;

    private WrapperAdapter mWrapperAdapter;

    private boolean mAutoPlay;
    private long mDelay;
    private boolean mInfinitely;

    /**
     * Page count of the caller's adapter as read by the last loop() call that found a delegate;
     * LoopHandler uses it to choose between turning the page and calling the listener.
     */
    private int count = 0;
    
    private LoopListener loopListener;

    private PagerAdapter adapter;

    public void setLoopListener(LoopListener loopListener) {
        this.loopListener = loopListener;
    }

    public interface LoopListener {

        void onLoop(int count);
    }

    /**
     * When false, attaching and detaching no longer start or stop the timer, but setAdapter,
     * setAutoPlay and data changes still call loop().
     */
    public boolean canExecute = true;

    private LoopHandler mHandler = new LoopHandler(this);
    
    /**
     * Holds the pager only weakly, so a queued message does not keep a discarded pager in memory;
     * it runs on the looper of the thread that built the pager.
     */
    public static class LoopHandler extends Handler {

        public WeakReference< AutoPlayViewPager > pagerRef;
        
        public LoopHandler(AutoPlayViewPager pager) {
            super();
            this.pagerRef = new WeakReference<>( pager );
        }

        @Override
        public void handleMessage( Message msg ) {
            AutoPlayViewPager pager = pagerRef.get();
            if ( pager != null ) {
                // With two or more pages the item index simply grows by one, and in endless mode
                // the wrapper maps it back: with 3 pages, index 4 shows page 1.
                if ( pager.count > 1 ) {
                    pager.setCurrentItem( pager.getCurrentItem() + 1 );
                } else {
                    // One page cannot move, so the listener is told instead, always with 0, once
                    // per delay.
                    if ( pager.loopListener != null && pager.adapter != null ) {
                        pager.loopListener.onLoop( 0 );
                    }
                }
                // Queues the next tick; this call is what makes the timer repeat.
                pager.loop();
            }
        }        
    }
    
    public AutoPlayViewPager(Context context) {
        super(context);

        init();
    }

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        mInfinitely = true;
        mAutoPlay = true;
        mDelay = DELAY_LOOP_TIME;
    }

    public void loop() {
        // Clears any queued tick first so repeated calls never stack timers, and a call that fails
        // the checks below leaves the timer stopped.
        mHandler.removeMessages(0);
        
        if (mAutoPlay && mWrapperAdapter != null) {
            if (mWrapperAdapter.getDelegate() == null ) {
                return;
            }
            adapter = mWrapperAdapter.getDelegate();
            // An empty adapter schedules nothing.
            if ((count = adapter.getCount()) > 0) {
                mHandler.sendEmptyMessageDelayed(0, mDelay);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if ( canExecute ) {
            loop();
        }        
        
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if ( canExecute ) {
            stopLoop();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        
        // Drops the loop observer from the old wrapper so its data changes stop restarting this
        // pager's timer.
        if (mWrapperAdapter != null) {
            mWrapperAdapter.unregisterDataSetObserver( mStartLoopObserver );
            mWrapperAdapter = null;
        }
        
        if (adapter != null) {
            mWrapperAdapter = new WrapperAdapter(adapter);
            mWrapperAdapter.registerDataSetObserver( mStartLoopObserver );
        }
        
        // ViewPager sees the wrapper's count and positions; a null adapter passes through as null.
        super.setAdapter(mWrapperAdapter);
        
        loop();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;

        loop();
    }

    public void setInfinitely(boolean infinitely) {
        mInfinitely = infinitely;

        if (mWrapperAdapter != null) {
            // Makes ViewPager read the new count, and through the registered observer this also
            // restarts the timer.
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        if (mWrapperAdapter != null) {
            // Returns the caller's adapter, not the wrapper.
            return mWrapperAdapter.getDelegate();
        }

        return null;
    }

    public void setDelay(long delay) {
        // A new delay applies from the next loop() call; a tick already queued keeps its old
        // delay.
        mDelay = delay <= 0 ? DELAY_LOOP_TIME : delay;
    }

    public void stopLoop() {
        mHandler.removeMessages(0);
    }

    /**
     * Restarts the timer whenever the wrapper reports a data change, which also picks up a new
     * page count.
     */
    private DataSetObserver mStartLoopObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loop();
        }
    };

    public class WrapperAdapter extends PagerAdapter {

        public PagerAdapter delegate;

        public WrapperAdapter(PagerAdapter adapter) {
            if( adapter == null ) {
                return;
            }
            
            this.delegate = adapter;
            // Forwards the caller's change notices to the wrapper, so both ViewPager and the loop
            // observer hear them.
            this.delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    // do nothing
                }
            });
        }

        /**
         * 将无限循环下的虚拟位置映射为真实位置
         */
        public int toRealPosition(int virtualPos) {
            // Example: with 3 pages, virtual position 7 gives 7 % 3 = 1, and positions 0 to 2 pass
            // through unchanged.
            if (!mInfinitely || delegate.getCount() <= 1) {
                return virtualPos;
            }

            if (virtualPos < delegate.getCount()) {
                return virtualPos;
            }

            return virtualPos % delegate.getCount();
        }

        public PagerAdapter getDelegate() {
            return delegate;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            delegate.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public int getCount() {
            // Endless mode reports Integer.MAX_VALUE pages, so swiping and the timer practically
            // never reach an end; with 0 or 1 pages the real count is used, which keeps a lone
            // page still.
            return mInfinitely && delegate.getCount() > 1 ? Integer.MAX_VALUE : delegate.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return delegate.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public void registerDataSetObserver( DataSetObserver observer ) {
            super.registerDataSetObserver(observer);
        }
    }
}
