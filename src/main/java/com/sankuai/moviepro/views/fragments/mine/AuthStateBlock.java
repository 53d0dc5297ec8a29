/*
 * Custom LinearLayout that shows one of three authentication-status labels, chosen by an integer
 * state. Each constructor inflates the layout from getLayoutId into itself and binds the three
 * TextView fields. setData can therefore be called any time after construction; it shows one label
 * and hides the other two.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * 认证状态
 * 去认证
 */
public class AuthStateBlock extends LinearLayout {
    /**
     * When PatchProxy reports support for a method's id through this field, that call is handed to
     * accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.c6w)
    public TextView mTvToauth;
    @BindView(R.id.btv)
    public TextView mTvAuthing;
    @BindView(R.id.btu)
    public TextView mTvAuthed;
    /**
     * Every constructor calls initView after super. If PatchProxy redirects the constructor,
     * initView does not run here and the fields stay unbound.
     */
    public AuthStateBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8139290)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8139290);
            return;
        }
        initView();
    }

    public AuthStateBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8602981)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8602981);
            return;
        }
        initView();
    }

    public AuthStateBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 10199761)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 10199761);
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2660776)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2660776);
            return;
        }
        // Inflating with this as root adds the layout's views as children. ButterKnife.bind must
        // come afterwards, because it looks the required ids up among those children.
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        // Replaces any layout params with full width and content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 2303111)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 2303111);
            return;
        }
        // States 0 and 3 share mTvToauth with different text, while 1 and 2 each show their own
        // label. Because case 0 sets its text again, going from 3 back to 0 restores the original
        // prompt. Any other value leaves all three views unchanged.
        switch (state) {
            case 0: //未认证
                mTvToauth.setText("去认证");
                mTvToauth.setVisibility(VISIBLE);
                mTvAuthed.setVisibility(GONE);
                mTvAuthing.setVisibility(GONE);
                break;
            case 1: //成功
                mTvAuthed.setVisibility(VISIBLE);
                mTvToauth.setVisibility(GONE);
                mTvAuthing.setVisibility(GONE);
                break;
            case 2: //审核中
                mTvAuthing.setVisibility(VISIBLE);
                mTvAuthed.setVisibility(GONE);
                mTvToauth.setVisibility(GONE);
                break;
            case 3: //失败
                mTvToauth.setVisibility(VISIBLE);
                mTvToauth.setText("认证失败，查看原因");
                mTvAuthed.setVisibility(GONE);
                mTvAuthing.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Public and not final, so a subclass may return another layout. That layout must still
     * contain the three bound ids.
     */
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3997965)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3997965);
        }
        return R.layout.aai;
    }
}
