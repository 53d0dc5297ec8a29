/*
 * A horizontal row that inflates a two-text layout into itself and shows a left text and an
 * optional right text from a LeftRightTvData value. The constructors inflate the layout and then
 * call ButterKnife.bind, which fills tvLeft and tvRight; setData and both getters rely on that
 * having happened first.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 *  名称 文字
 */
public class LeftTvRightTvComponent extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ComponentResources.Ids.tv_left)
    public TextView tvLeft;
    @BindView(ComponentResources.Ids.tv_right)
    public TextView tvRight;


    /**
     * Casts and forwards to the typed overload; a value of another type throws ClassCastException,
     * while null passes the cast and is rejected there.
     */
    public void setData(Object data) {
        setData((LeftRightTvData) data);
    }

    public void setData(LeftRightTvData data) {
        // If PatchProxy.isSupport reports true, the call goes to accessDispatch instead and the
        // rest of the method does not run.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fb8a17b899b7c6a62e8122cee972bfef", 4611686018427387904L, new Class[]{LeftRightTvData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fb8a17b899b7c6a62e8122cee972bfef", new Class[]{LeftRightTvData.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            throw new IllegalArgumentException("LeftTvRightTvComponent data requied!");
        }
        tvLeft.setText(data.leftText);
        // When rightVisible is false the right text is left as it was and only hidden with GONE,
        // so it takes no room in the row.
        if (data.rightVisible) {
            tvRight.setText(data.rightText);
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public TextView getLeftView() {
        return tvLeft;
    }

    public TextView getRightView() {
        return tvRight;
    }

    public LeftTvRightTvComponent(Context context) {
        this(context, null);
    }

    public LeftTvRightTvComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.component_left_right_tv, this);
        ButterKnife.bind(this);
    }

    protected LeftTvRightTvComponent() {
        super(null);
    }

    public static class LeftRightTvData {
        public String leftText;
        public String rightText;
        public boolean rightVisible;

        public LeftRightTvData(String leftText, String rightText, boolean rightVisible) {
            this.leftText = leftText;
            this.rightText = rightText;
            this.rightVisible = rightVisible;
        }
    }
}
