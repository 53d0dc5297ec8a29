/*
 * Hosts the daily box office forecast screen. It inflates a frame with a back button, two tab
 * labels and a share button, and places a PredictDailyFragment child into container R.id.su.
 * onCreate builds the child and hands it this fragment's arguments. onViewCreated then styles the
 * views and commits the child, so the child already exists when the transaction needs it. onClick
 * finishes the activity for back. For share it builds an image of shareLayout through an
 * ImageShareSession, but only while shareEnabled is true, which the constructor sets to false.
 */
package com.sankuai.moviepro.views.fragments.ticketbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.BaseFragment;

public class PredictDailyRootFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 热修复补丁的重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four fields are filled and nulled by PredictDailyRootFragment_ViewBinding. setupViews
     * dereferences all of them, so they must be bound before onViewCreated runs.
     */
    @BindView(R.id.h9)
    public ImageView backHome;
    @BindView(R.id.k5)
    public TextView boxForecast;
    @BindView(R.id.k7)
    public TextView boxIndex;
    /**
     * Created in onCreate, so it is non-null by the time onViewCreated commits it.
     */
    public PredictDailyFragment forecastFragment;
    @BindView(R.id.ag1)
    public ImageView ivShare;
    public ShareListener listener;
    /**
     * Source of the shared image. shareForecast returns without doing anything while it is null.
     */
    public LinearLayout shareLayout;
    /**
     * Gates the share button. It starts false from the constructor, so share clicks are ignored
     * until something sets it true.
     */
    public boolean shareEnabled;

    public interface ShareListener {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        // 获取patch方法，该方法有参
        Object[] objArr = {bundle};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9031860)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9031860);
            return;
        }
        // 没有补丁则执行原方法
        super.onCreate(bundle);
        // Arguments are forwarded to the child only when present. With none, the child is left
        // without arguments.
        Bundle arguments = getArguments();
        this.forecastFragment = new PredictDailyFragment();
        if (arguments != null) {
            this.forecastFragment.setArguments(arguments);
        }
    }

    @Override // com.sankuai.moviepro.views.base.BaseFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // 获取patch方法，该方法有参
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7624791)) {
            // 有补丁则执行
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7624791);
        }
        // 没有补丁则执行原方法
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The parent's onCreateView result is dropped and this inflated layout is returned
        // instead. attachToRoot is false because the fragment manager adds the returned view to
        // the container itself.
        return layoutInflater.inflate(R.layout.g8, viewGroup, false);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them. Apart
     * from the patch check, this one only sets shareEnabled to false.
     */
    public PredictDailyRootFragment() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11439689)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11439689);
            return;
        }
        // 没有补丁则执行原方法
        this.shareEnabled = false;
    }

    @Override // com.sankuai.moviepro.views.base.BaseFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // 获取patch方法，该方法有参
        Object[] objArr = {view, bundle};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9029322)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9029322);
            return;
        }
        // 没有补丁则执行原方法
        super.onViewCreated(view, bundle);
        // Views are styled and listeners attached before the child transaction. commit only
        // schedules it, so the child's view appears after this method returns.
        setupViews();
        // replace first removes whatever fragment sits in R.id.su, so running onViewCreated again
        // does not stack a second forecast child.
        getChildFragmentManager().beginTransaction().replace(R.id.su, this.forecastFragment).commit();
    }

    private void setupViews() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7316543)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7316543);
            return;
        }
        // 没有补丁则执行原方法
        this.backHome.setVisibility(View.VISIBLE);
        this.ivShare.setVisibility(View.VISIBLE);
        // Shows the forecast tab as the selected one, with its own text and background colors. The
        // index tab stays unselected but clickable. The back, share and index views all route to
        // onClick.
        this.boxForecast.setSelected(true);
        this.boxForecast.setTextColor(getResources().getColor(R.color.kw));
        this.boxForecast.setBackgroundColor(getResources().getColor(R.color.b4));
        this.boxIndex.setSelected(false);
        this.boxIndex.setOnClickListener(this);
        this.backHome.setOnClickListener(this);
        this.ivShare.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 获取patch方法，该方法有参
        Object[] objArr = {view};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2083528)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2083528);
            return;
        }
        // 没有补丁则执行原方法
        int id = view.getId();
        // Branches on the clicked id. These are the same ids PredictDailyRootFragment_ViewBinding
        // binds to boxIndex, backHome and ivShare.
        if (id == R.id.k7) {
            if (this.listener != null) {
                return;
            }
        } else if (id == R.id.h9) {
            // getActivity returns null once the fragment is detached, so a back tap is ignored
            // then.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.ag1 && !ClickUtils.isDebounced(500L) && this.shareEnabled) {
            AnalyseTracker.trackClick("c_usln4waf", "b_0pmwufsv", new Object[0]);
            shareForecast();
        }
    }

    /**
     * Draws the layout at its current measured size into a new bitmap, so the layout must already
     * be measured. A zero width or height makes Bitmap.createBitmap throw. RGB_565 uses 2 bytes
     * per pixel with no alpha: a 1080x2000 layout takes 1080*2000*2 = 4,320,000 bytes, about 4.3
     * MB.
     */
    public static Bitmap captureBitmap(LinearLayout linearLayout) {
        // 获取patch方法，该方法有参
        Object[] objArr = {linearLayout};
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2242394)) {
            // 有补丁则执行
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2242394);
        }
        // 没有补丁则执行原方法
        Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout
                .getMeasuredHeight(), Bitmap.Config.RGB_565);
        linearLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    private void shareForecast() {
        // 获取patch方法，该方法无参
        Object[] objArr = new Object[0];
        // 获取热修复包中的ChangeQuickRedirect 属性
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // 检查是否已经有补丁方法
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5187455)) {
            // 有补丁则执行
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5187455);
            return;
        }
        // 没有补丁则执行原方法
        if (this.shareLayout == null) {
            // With no layout to capture, the share click is dropped here.
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
        } else {
            // Capture happens inside getBitmap, that is, whenever the share session asks for the
            // image, not at this line. shareDefault then starts the default share flow.
            new ImageShareSession.Builder(activity, new ImageShareSession.BitmapProvider() {

                @Override // com.sankuai.moviepro.modules.share.member.ImageShareSession.BitmapProvider
                public final Bitmap getBitmap() {
                    // Wraps the captured layout using ShotImageUtils.buildLayoutBitmap and layout
                    // R.layout.v4. It passes a title joined from two string resources, a third
                    // string resource and false. The activity captured from the enclosing method
                    // is used as the context.
                    return ShotImageUtils.buildLayoutBitmap(activity, PredictDailyRootFragment.captureBitmap(PredictDailyRootFragment
                                    .this.shareLayout),
                            R.layout.v4, PredictDailyRootFragment.this.getResources().getString(R.string.agz)
                                    + PredictDailyRootFragment.this.getResources().getString(R.string.abf),
                            PredictDailyRootFragment.this.getResources().getString(R.string.ags), false);
                }
            }).shareDefault();
        }
    }
}
