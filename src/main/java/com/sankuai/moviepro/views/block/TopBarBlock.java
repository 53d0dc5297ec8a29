package com.sankuai.moviepro.views.block;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * Top bar with a left icon, a center title and right text. Click handling is attached by
 * TopBarBlock_ViewBinding.
 */
public class TopBarBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bvf)
    public TextView tvCenter;
    @BindView(R.id.c0a)
    public ImageView tvLeft;
    @BindView(R.id.c45)
    public TextView tvRight;
    public TopBarClickListener listener;

    public interface TopBarClickListener {
    }

    protected TopBarBlock() {
        super(null);
    }

    @OnClick({R.id.c0a})
    public void leftClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16738856)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16738856);
        }
    }

    @OnClick({R.id.c45})
    public void rightClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3596695)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3596695);
        }
    }

    public void setOnTopbarClickListener(TopBarClickListener topBarClickListener) {
        this.listener = topBarClickListener;
    }

    /**
     * The enabled state and the text color always change together, so the right text looks
     * different exactly when it refuses taps.
     */
    public void setRightEnable(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2983426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2983426);
        } else if (z) {
            this.tvRight.setEnabled(true);
            this.tvRight.setTextColor(Color.parseColor("#eb0029"));
        } else {
            this.tvRight.setEnabled(false);
            this.tvRight.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }
}
