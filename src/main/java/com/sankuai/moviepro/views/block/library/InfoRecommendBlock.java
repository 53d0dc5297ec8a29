/*
 * Shows a recommendation card: a white vertical block with a title, a recommendation text and a
 * wide image, filled from a RecommendData by setData. The constructors store the context and call
 * initView, which inflates block_info_recommend, binds the three views with ButterKnife and sets
 * the image height from the screen width. setData leaves a text view unchanged when its string is
 * empty and shows a default logo when no image URL is given. releaseImage passes the image view to
 * ShareImageUtils.recycle once the host no longer needs it.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.utils.image.ShareImageUtils;

public class InfoRecommendBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_recword)
    public TextView mTvRecword;
    @BindView(R.id.iv_rcimg)
    public RemoteImageView mRemoteImageView;

    /**
     * The constructor's context, used by setData to build the image URL; it stays null if a
     * constructor redirect skips the assignment.
     */
    private Context context;

    /**
     * Plain holder; any field may be null or empty, and setData treats both the same way.
     */
    public static class RecommendData {
        public String title;
        public String recWord;
        public String imageUrl;

        public RecommendData(String title, String recWord, String imageUrl) {
            this.title = title;
            this.recWord = recWord;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Only these two constructors exist, so inflation from XML with a default style attribute has
     * no matching constructor here.
     */
    public InfoRecommendBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "595e0a8a1b0c948290ad0dfbcb43928c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "595e0a8a1b0c948290ad0dfbcb43928c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
        initView();
    }

    public InfoRecommendBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "62f88a57417d14121eef9431596285e9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "62f88a57417d14121eef9431596285e9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4834aeccdfb7fe586d2c1762af3907d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4834aeccdfb7fe586d2c1762af3907d", new Class[0], Void.TYPE);
            return;
        }
        // The layout must be inflated before ButterKnife.bind so the three ids can be found;
        // otherwise bind throws.
        inflate(getContext(), R.layout.block_info_recommend, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.hex_ffffff);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Height is 0.55 times the screen width minus DisplayUtils.dp(30.0F), truncated to int;
        // with a 1080 screen width and 90 from that call, (1080 − 90) × 0.55 = 544.5 becomes 544.
        // The inflated LayoutParams object is edited in place before the first layout pass.
        mRemoteImageView.getLayoutParams().height = (int)((DisplayUtils.getScreenWidth() - DisplayUtils.dp(30.0F)) * 0.55);
    }

    public void setData(RecommendData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c28fe4fa23e0d24d263c97e9ed7ee92e", 4611686018427387904L, new Class[]{RecommendData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c28fe4fa23e0d24d263c97e9ed7ee92e", new Class[]{RecommendData.class}, Void.TYPE);
            return;
        }
        // A null argument changes nothing; the views keep their current content.
        if (data == null) return;
        // An empty or null title keeps whatever text the view already had, so a reused block shows
        // its earlier title.
        if (!TextUtils.isEmpty(data.title)) {
            mTvTitle.setText(data.title);
        }
        if (!TextUtils.isEmpty(data.recWord)) {
            mTvRecword.setText(data.recWord);
        }
        // The placeholder shows while the image loads; the URL is first passed through
        // ImageUrlBuilder with DEFAULT_SIZE.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            mRemoteImageView.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            mRemoteImageView.setUrl(ImageUrlBuilder.build(context, data.imageUrl, ImageSize.DEFAULT_SIZE));
        } else {
            // With no URL, the default logo replaces any earlier image instead of leaving it in
            // place.
            mRemoteImageView.setImageResource(R.drawable.component_celebrity_defalut_logo);
        }
    }

    public void releaseImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67e0d53df503f5ed16816b13e89d26ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67e0d53df503f5ed16816b13e89d26ed", new Class[0], Void.TYPE);
            return;
        }
        // Hands the bound image view to ShareImageUtils.recycle; calling this after the binding
        // has been cleared passes null.
        ShareImageUtils.recycle(mRemoteImageView);
    }
}
