/*
 * Stacks one MtGridSelector per model vertically and keeps a footer with reset and commit buttons
 * as the last child. setData rebuilds every child and appends the footer, and addChildView inserts
 * extra views just above the footer. initFooter inflates the footer lazily and wires its buttons
 * to whatever listener is set at that moment. setOnFooterClickListener must therefore be called
 * before the footer is first created, or the buttons will not respond.
 */
package com.meituan.android.common.ui.selector;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.meituan.android.common.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MtLayeredSelectorContainer extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context mContext;

    /**
     * Models last given to setData; each non-null entry gets one grid.
     */
    public List<MtSelectorModel> mData;

    /**
     * 脚部view
     */
    public RelativeLayout mFooter;
    /**
     * 脚部监听器
     */
    public OnFooterClickListener mOnFooterClickListener;

    public MtLayeredSelectorContainer(Context context) {
        this(context, null);
    }

    public MtLayeredSelectorContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtLayeredSelectorContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(VERTICAL);

        mContext = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MtLayeredSelectorContainer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setOrientation(VERTICAL);
        mContext = context;
    }


    public void setData(List<MtSelectorModel> data) {
        // A null or empty list is ignored, and the current children are kept.
        if(data == null || data.size() <= 0) {
            return;
        }

        mData = data;
        // Clearing first also detaches the footer, so it can be added again at the end without
        // already having a parent; views from earlier addChildView calls are dropped too.
        removeAllViews();

        for(int i = 0; i < mData.size(); i++) {
            // Null entries are skipped and leave no gap.
            if(mData.get(i) == null) {
                continue;
            }

            MtSelectorModel sm = mData.get(i);

            MtGridSelector view = new MtGridSelector(mContext);
            view.setData(sm);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 10-pixel margin on each side separates the grids.
            lp.setMargins(10, 10, 10, 10);

            addView(view, lp);

        }

        if(mFooter == null) {
            initFooter();
        }

        // The footer was inflated with no root, so it gets default LinearLayout params here rather
        // than those in its layout file.
        addView(mFooter);

    }

    public void addChildView(View view, LayoutParams params) {

        if (PatchProxy.isSupport(new Object[]{view, params}, this, changeQuickRedirect, false, "093799cd5b46f21575b482d332141d00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, params}, this, changeQuickRedirect, false, "093799cd5b46f21575b482d332141d00");
            return;
        }

        if(mFooter == null) {
            initFooter();
        }

        // Inserting at the footer's index pushes the footer down one slot; for example, with two
        // grids and the footer at 2, the new view takes 2 and the footer moves to 3.
        int footerIndex = indexOfChild(mFooter);
        if(footerIndex < 0){
            // Before setData the footer is not attached yet, so the view is appended first and
            // then the footer.
            addView(view, params);
            addView(mFooter);
        } else {
            addView(view, footerIndex, params);
        }

    }

    public void initFooter() {
        // When PatchProxy reports support, the call is dispatched through it and the inflation
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd0299ee843c80e924ab45b2c756fd9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd0299ee843c80e924ab45b2c756fd9a");
            return;
        }

        mFooter = (RelativeLayout)((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.commonui_layeredselector_container_footer, null);

        // Without a listener at this point the buttons stay unwired, and later calls to
        // setOnFooterClickListener do not reach them.
        if(mOnFooterClickListener != null) {
            mFooter.findViewById(R.id.reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击了footer中重置按钮
                    mOnFooterClickListener.onReset();
                }
            });
            mFooter.findViewById(R.id.commit).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击了footer中确认按钮
                    mOnFooterClickListener.onCommit();
                }
            });
        }
    }

    /**
     * 设置footer的监听器
     * @param onFooterClickListener
     */
    public void setOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        // Only a footer inflated after this call uses the listener.
        this.mOnFooterClickListener = onFooterClickListener;
    }


    public interface OnFooterClickListener {

        /**
         * 点击了footer中重置按钮
         */
        void onReset();

        /**
         * 点击了footer中确认按钮
         */
        void onCommit();
    }
}
