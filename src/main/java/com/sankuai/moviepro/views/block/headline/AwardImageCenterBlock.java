/*
 * Lays out a horizontal row holding a title, an optional image and a right-hand text. A click
 * anywhere on the row is reported to a caller-supplied callback, which receives the image view.
 * The public constructor delegates to the private two-argument one, which inflates and binds the
 * views. bind then sets the texts and shows the image either when the caller asks for it or when
 * the measured title is too wide.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.TypefaceTextHelper;

import rx.functions.Action1;

public class AwardImageCenterBlock extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setImgClickCallback is called; clicks made before that do nothing.
     */
    public Action1<ImageView> imgClickCallback;


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c45)
    public TextView tvRight;
    @BindView(R.id.aei)
    public ImageView ivImg;

    public AwardImageCenterBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9808853)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9808853);
        }
    }

    private AwardImageCenterBlock(Context context, AttributeSet attrs) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 2826702)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 2826702);
        } else {
            initView();
        }

    }


    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2914628)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2914628);
            return;
        }
        inflate(getContext(), R.layout.y6, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);

        // The listener sits on the whole row rather than on ivImg, and it reads imgClickCallback
        // at click time, so a callback set after construction is still used.
        setOnClickListener(v -> {
            if (imgClickCallback != null) {
                imgClickCallback.call(ivImg);
            }
        });


    }


    public final void bind(String title, boolean showIcon, String rightDesc) {
        if (PatchProxy.isSupport(new Object[]{title, showIcon ? (byte) 1 : (byte) 0, rightDesc}, this, changeQuickRedirect, 1288760)) {
            PatchProxy.accessDispatch(new Object[]{title, showIcon ? (byte) 1 : (byte) 0, rightDesc}, this, changeQuickRedirect, 1288760);
        } else {
            tvTitle.setText(title);
            if (showIcon) {
                ivImg.setVisibility(VISIBLE);
            } else {
                ivImg.setVisibility(GONE);
                //标题一行放不下时显示图标
                int titleNeedWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(177);
                int titleLineWidth = (int) tvTitle.getPaint().measureText(title);
                if (titleLineWidth > titleNeedWidth) {
                    // When the image is brought back, the title gets weight 1 and the image weight
                    // 0, so the title takes the leftover width and the image keeps its own size.
                    ivImg.setVisibility(VISIBLE);
                    ((LinearLayout.LayoutParams) ivImg.getLayoutParams()).weight = 0f;
                    ((LinearLayout.LayoutParams) tvTitle.getLayoutParams()).weight = 1f;
                }
            }


            // A null or empty rightDesc leaves tvRight with its previous text rather than clearing
            // it.
            if (!TextUtils.isEmpty(rightDesc)) {
                tvRight.setText(TypefaceTextHelper.getInstance().createRegularText(rightDesc));
            }
        }

    }

    public void setImgClickCallback(Action1<ImageView> imgClickCallback) {
        this.imgClickCallback = imgClickCallback;
    }
}
