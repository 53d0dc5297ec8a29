/*
 * Configures the Titans web container for this app: it supplies the scheme, error layout, URL
 * parameter name and business plugin, and builds a styled CustomTitleBar. barColor and titleStyle,
 * set by the two-argument constructor, drive both getTitansUISettings and getTitleBar; the
 * no-argument constructor leaves barColor null and titleStyle 0, the default style. getTitleBar
 * creates a new bar on every call and stores it in titleBar, which getTitleBarView returns, so
 * that getter yields null until getTitleBar has run. Most methods first check PatchProxy and
 * return the dispatched result when it applies.
 */
package com.sankuai.moviepro.modules.knb.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.knb.common.titltbar.CustomTitleBar;
import com.sankuai.moviepro.modules.knb.common.titltbar.TitleBarUISettingsWrapper;
import com.sankuai.moviepro.modules.knb.plugin.WebEventPlugin;
import com.sankuai.titans.base.titlebar.TitansTitleBarUISettings;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.services.IContainerAdapter;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarButton;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarUISettings;

public class MovieProContainerAdapter extends IContainerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    //业务插件，懒加载
    public WebEventPlugin businessPlugin;

    //标题栏颜色
    public String barColor;

    //标题栏样式：1、2为固定样式，其他按barColor决定
    public int titleStyle = 0;

    /**
     * Last bar built by getTitleBar; it is replaced on each call and is null before the first.
     */
    public CustomTitleBar titleBar;

    public MovieProContainerAdapter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15112780)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15112780);
            return;
        }
    }

    public MovieProContainerAdapter(String barColor, int titleStyle){
        // When the call is dispatched, the constructor returns before assigning the fields,
        // leaving barColor null and titleStyle 0.
        if (PatchProxy.isSupport(new Object[]{barColor, titleStyle}, this, changeQuickRedirect, 1764465)) {
            PatchProxy.accessDispatch(new Object[]{barColor, titleStyle}, this, changeQuickRedirect, 1764465);
            return;
        }
        this.barColor = barColor;
        this.titleStyle = titleStyle;
    }

    @Override
    public String scheme() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14176145)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14176145);
        }
        return "moviepro://www.marketplace.example/web";
    }

    @Override
    public int getNetworkErrorLayoutId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11718344)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11718344);
        }
        return R.layout.g3;
    }


    /**
     * 是否显示DebugBar
     *
     * @return true：显示，false：不显示
     */
    @Override
    public boolean showDebugBar() {
        return false;
    }

    @Override
    public ITitansPlugin getBusinessPlugin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14269866)) {
            return (ITitansPlugin) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14269866);
        }
        // After the first request the same plugin instance is returned on every later call.
        if (businessPlugin == null) {
            businessPlugin = new WebEventPlugin();
        }
        return businessPlugin;
    }

    @Override
    public String h5UrlParameterName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1621191)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1621191);
        }
        return "url";
    }

    @Override
    public boolean isShowTitleBarOnReceivedError() {
        //加载错误时也需要显示标题栏
        return true;
    }

    @Override
    public ITitleBarUISettings getTitansUISettings() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2918450)) {
            return (ITitleBarUISettings) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2918450);
        }
        // Each call builds a fresh wrapper around a new TitansTitleBarUISettings, carrying the
        // current barColor and titleStyle.
        TitansTitleBarUISettings itbs = new TitansTitleBarUISettings();
        return new TitleBarUISettingsWrapper(itbs, barColor, titleStyle);
    }

    @Override
    public ITitleBar getTitleBar(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11762043)) {
            return (ITitleBar) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11762043);
        }
        titleBar = new CustomTitleBar(context);
        TextView tvTitle = (TextView) titleBar.findViewById(R.id.title);

        // Style 2 gives gm text and style 1 gives kx text regardless of barColor; any other style
        // uses gm without a barColor and kx with one, so titleStyle 0 with barColor "#FF0000"
        // gives kx text.
        if (titleStyle == 2) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gm));
        } else if (titleStyle == 1) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.kx));
        }else {//默认样式，标题颜色取决于是否设置了barColor
            if (TextUtils.isEmpty(barColor)) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gm));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.kx));
            }
        }

        //未设置barColor时使用默认背景，否则使用barColor
        if (TextUtils.isEmpty(barColor)) {
            titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.alj));
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as "abc"; the catch only prints the trace, so the bar keeps the background it was
            // created with. titleStyle never affects the background.
            try {
                titleBar.setBackgroundColor(Color.parseColor(barColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //调整标题栏样式，缩小边距
        adjustTitleBarPadding(titleBar);

        return titleBar;
    }

    /**
     * 调整标题栏左右按钮边距，更紧凑
     *
     * @param titleBar titleBar
     */
    public final void adjustTitleBarPadding(@NonNull CustomTitleBar titleBar) {
        if (PatchProxy.isSupport(new Object[]{titleBar}, this, changeQuickRedirect, 11516440)) {
            PatchProxy.accessDispatch(new Object[]{titleBar}, this, changeQuickRedirect, 11516440);
            return;
        }
        // Each step returns as soon as a view or button is missing, so later buttons keep their
        // default padding: with no left button, neither right button is touched.
        // DensityUtils.dp2px turns the dp amounts into pixels for the current screen.
        View view = titleBar.get();
        if (view == null) {
            return;
        }

        View titleBarBox = view.findViewById(R.id.cdv);
        if (titleBarBox == null) {
            return;
        }
        // The container's own padding is zeroed so that only the button paddings below set the
        // spacing from the bar's edges.
        titleBarBox.setPadding(0, 0, 0, 0);

        ITitleBarButton leftButton = titleBar.getTitleLLBtn();
        if (leftButton == null) {
            return;
        }
        // 15 dp on the outer edge and 5 dp toward the title; the outer right button below mirrors
        // this.
        leftButton.getView().setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(5.0F), 0);

        ITitleBarButton rightButton = titleBar.getTitleRRBtn();
        if (rightButton == null) {
            return;
        }
        rightButton.getView().setPadding(DensityUtils.dp2px(5.0F), 0, DensityUtils.dp2px(15.0F), 0);

        ITitleBarButton rightButton2Lift = titleBar.getTitleRLBtn();
        if (rightButton2Lift == null) {
            return;
        }
        // The inner right button gets 10 dp on both sides.
        rightButton2Lift.getView().setPadding(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F), 0);

        ViewGroup.LayoutParams p = rightButton2Lift.getView().getLayoutParams();

        // The 5 dp right margin is written into the existing params object only when they are
        // LinearLayout.LayoutParams; any other kind is left alone.
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).rightMargin = DensityUtils.dp2px(5.0F);
        }
    }


    /**
     * 获取当前的titleBar
     */
    public CustomTitleBar getTitleBarView() {
        return titleBar;
    }
}
