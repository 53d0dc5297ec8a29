/*
 * Renders an actor's honor card from JSON in the arguments, waits for its network images to
 * finish, then captures the card layout to an image file for sharing. onCreate parses the
 * arguments into shareData; onViewCreated sizes a CountDownLatch to the images about to load, then
 * binds either the large layout (with background image) or the small one (with avatar), the stats
 * row and list, and a QR code. Each image load, success or failure, counts the latch down through
 * imageCallback; at zero, shareWhenReady posts a capture of layoutA saved to the share path, and a
 * ShareStatusEvent later has the host activity show that file.
 */
package com.sankuai.moviepro.views.fragments.actordetail.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorShareLayoutBinding;
import com.sankuai.moviepro.modules.share.ShareFragmentToImageActivity;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.QrCodeUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.base.ViewBindingFragment;
import com.sankuai.moviepro.views.customviews.BezelImageView;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.concurrent.CountDownLatch;

/**
 * 明星分享荣耀卡
 */
public class ActorHonorMomentShareFragment extends ViewBindingFragment<ActorShareLayoutBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed from the arguments in onCreate; null when the JSON is missing or fails to parse,
     * which onViewCreated treats as an error.
     */
    public ActorShareCard shareData;
    /**
     * Counts down per finished image load; created in initImageLatch before any load starts, and
     * reaching zero starts the share.
     */
    public CountDownLatch imageLatch;
    
    // 图片加载回调 - 支持多个图片的加载
    public BezelImageView.ImageLoadListener imageCallback;

    public ActorHonorMomentShareFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9569864)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9569864);
            return;
        }
        // Success and failure are handled alike, so a broken image still lets the card be captured
        // instead of waiting forever.
        imageCallback = new BezelImageView.ImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // 加载成功
                onImageDone();
            }

            @Override
            public void onFailed() {
                // 加载失败
                onImageDone();
            }

            private void onImageDone() {
                // 通知一个图片加载完成
                imageLatch.countDown();
                // The load that brings the count to zero starts the share, whether the images
                // succeeded or not.
                if (imageLatch.getCount() == 0) {
                    // 所有图片都加载完成，触发分享
                    shareWhenReady();
                }
            }
        };
    }
    
    // 截图并分享
    private void shareImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14776156)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14776156);
            return;
        }
        // Captures layoutA with its background into a bitmap and saves it to the share image path;
        // onEventMainThread later shows the file from that same path.
        ShareUtils.saveImageAndNotify(0L, ShotImageUtils.captureViewWithBackground(// 生成了分享的图片，并保存到了指定的路径。
                binding.layoutA), ShareUtils.getShareImagePath(binding.getRoot().getContext()));
    }

    // 调整标题大小
    private void adjustTitleSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10790068)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10790068);
            return;
        }
        // Runs from a post after layout, so getWidth returns the laid-out width. If the name
        // measured with the current paint is wider than the view, e.g. 300px of text in a 250px
        // view, the size drops to 24sp.
        int width = binding.textOne.getWidth();
        float textWidth = binding.textOne.getPaint().measureText(shareData.name);
        if (textWidth > width) {
            binding.textOne.setTextSize(24);
        }
    }

    private void adjustSubtitleSize() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9315051)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9315051);
            return;
        }
        int width = binding.textTwo.getWidth();
        // Measures shareData.name, the same text bindContent puts in textTwo, and shrinks it to
        // 24sp when it overflows the view's width.
        float textWidth = binding.textTwo.getPaint().measureText(shareData.name);
        if (textWidth > width) {
            binding.textTwo.setTextSize(24);
        }
    }

    public final void loadImages(RoundImageView... views) {
        Object[] objArr = {views};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15350168)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15350168);
            return;
        }
        // Entry i of tenBillionAvatars goes to views[i]; empty URLs are skipped and leave their
        // view's visibility as the layout set it. For ["u1", ""] only the first view loads and
        // shows, matching the one thumbnail initImageLatch counted.
        for (int i = 0; i < shareData.tenBillionAvatars.size(); i++) {
            String url = shareData.tenBillionAvatars.get(i);
            if (!TextUtils.isEmpty(url)) {
                RoundImageView view = views[i];
                // Requests a 55x55 image and reports to imageCallback, so each non-empty URL
                // counts the latch down.
                view.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(url, 55, 55))
                        .setLoadListener(imageCallback)
                        .loadImage();
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void addTagViews(ViewGroup container, int textSizeSp) {
        Object[] objArr = {container, Integer.valueOf(textSizeSp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 105448)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 105448);
            return;
        }
        // Tags are placed inline with a slash between neighbours: titles A, B, C add A, /, B, /,
        // C, five views in all, with the separators in a translucent white.
        for (int i = 0; i < shareData.titleList.size(); i++) {
            String title = shareData.titleList.get(i);
            // 创建标签TextView
            TextView tagView = new APTextView(container.getContext());
            tagView.setText(title);
            tagView.setTextColor(Color.parseColor("#FFFFFF"));
            tagView.setTextSize(textSizeSp);
            container.addView(tagView);
            
            // 如果不是最后一个标签，添加分隔符
            if (i < shareData.titleList.size() - 1) {
                TextView separator = new APTextView(container.getContext());
                separator.setText("/");
                separator.setTextColor(Color.parseColor("#66FFFFFF"));
                separator.setTextSize(textSizeSp);
                container.addView(separator);
            }
        }
    }

    @Override
    public ActorShareLayoutBinding createBinding(ViewGroup container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5699549) ? (ActorShareLayoutBinding) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5699549) : ActorShareLayoutBinding.inflate(getLayoutInflater());
    }

    public void shareWhenReady() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6085876)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6085876);
            return;
        }
        // 延迟执行分享
        if (binding != null) {
            // Posting to layoutA's queue defers the capture until after work already queued on the
            // main thread, such as pending layout; with no binding nothing is shared.
            binding.layoutA.post(() -> shareImage());
        }
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13889682)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13889682);
            return;
        }
        // 设置子布局的引用IDs
        binding.barrier.setReferencedIds(new int[]{R.id.layout_big, R.id.layout_small});

        // Without totalMboxValue the layoutB row is hidden; otherwise the value and its unit both
        // get the gradient text.
        if (TextUtils.isEmpty(shareData.totalMboxValue)) {
            binding.layoutB.setVisibility(View.GONE);
        } else {
            applyGradientText(binding.textFour, shareData.totalMboxValue);
            applyGradientText(binding.textFive, shareData.totalMboxValueUnit);
        }

        // 绑定荣耀列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item except the first gets a 7dp gap above it, so spacing appears only
                // between items.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DensityUtils.dpToPx(7);
                }
            }
        });
        // The list shows shareData.awardItems.
        AchievementAdapter mAdapter = new AchievementAdapter(shareData.awardItems);
        binding.recyclerView.setAdapter(mAdapter);
    }

    public final void loadAvatar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16532155)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16532155);
            return;
        }
        // 生成二维码
        if (!TextUtils.isEmpty(shareData.qrCode)) {
            // The QR code is built synchronously into a 56dp square bitmap, so it is not counted
            // in the image latch; an empty qrCode leaves iconFour as laid out.
            Bitmap qrBitmap = QrCodeUtils.createQrCode(shareData.qrCode, DensityUtils.dpToPx(56), DensityUtils.dpToPx(56), null, true);
            binding.iconFour.setImageBitmap(qrBitmap);
        }
    }

    public final void bindContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7111444)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7111444);
            return;
        }
        // The died style only recolors and swaps decorations; the layout choice below applies to
        // both styles.
        if (shareData.died) {
            // 已逝世明星 - 设置纯黑背景和特殊样式卡片
            binding.layoutA.setBackgroundColor(Color.parseColor("#000000"));

            // 设置特殊背景图片
            binding.iconTwo.setVisibility(View.GONE);
            binding.iconOne.setImageResource(R.drawable.af9); // 使用特殊背景

            // 设置特殊渐变色
            binding.borderViewOne.setColors("#00FFFFFF", "#4DFFFFFF", "#33FFFFFF", "#1AFFFFFF");
            binding.borderViewTwo.setColors("#99FFFFFF", "#00FFFFFF", "#1AFFFFFF", "#00FFFFFF");
            binding.borderViewThree.setColors("#99FFFFFF", "#00FFFFFF", "#1AFFFFFF", "#00FFFFFF");
        }

        // A backgroundImage selects the large layout, whose images are the background plus
        // thumbnails; otherwise the small layout uses the avatar. initImageLatch uses the same
        // test for its count, so the two must change together.
        if (!TextUtils.isEmpty(shareData.backgroundImage)) {
            binding.layoutBig.setVisibility(View.VISIBLE);

            binding.textOne.setText(shareData.name);
            // 名称过长时缩小字号
            binding.textOne.post(() -> adjustTitleSize());

            // 动态生成标签
            addTagViews(binding.listLayoutOne, 13);

            // A 345x212 background request; its load counts toward the latch through
            // imageCallback.
            String url = ImageUrlBuilder.buildDefaultImageUrl(shareData.backgroundImage, 345, 212, 1);
            binding.roundImageOne
                    .setRadius(15)
                    .setImageUrl(url)
                    .setLoadListener(imageCallback)
                    .loadImage();

            // 加载缩略图
            loadImages(binding.roundImageTwo, binding.roundImageThree);
        } else {
            binding.layoutSmall.setVisibility(View.VISIBLE);

            binding.textTwo.setText(shareData.name);
            // 名称过长时缩小字号
            binding.textTwo.post(() -> adjustSubtitleSize());

            // 动态生成标签
            addTagViews(binding.listLayoutTwo, 10);

            // The left image reports to imageCallback and is one of the two loads counted for this
            // layout.
            String leftUrl = ImageUrlBuilder.buildDefaultImageUrl(shareData.avatar, 115, 160, 1);
            binding.roundImageSix
                    .setRadius(5)
                    .setImageUrl(leftUrl)
                    .setLoadListener(imageCallback)
                    .loadImage();

            // 中间展示占位图
            binding.roundImageFive
                    .setRadius(15)
                    .setPlaceholderResId(R.drawable.ro)
                    .loadImage();

            // roundImageFive above has no load listener and is not counted; this right-hand image
            // and the left one are the two loads initImageLatch expects.
            String rightUrl = ImageUrlBuilder.buildDefaultImageUrl(shareData.avatar, 23, 32);
            binding.roundImageSeven
                    .setRadius(15)
                    .setImageUrl(rightUrl)
                    .setPlaceholderResId(R.drawable.alp)
                    .setLoadListener(imageCallback)
                    .loadImageTransformed(15);
        }

    }

    public final void initImageLatch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14754928)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14754928);
            return;
        }
        // 计算需要加载的图片总数
        int imageCount = 0;
        // Must mirror bindContent's branches: a backgroundImage with tenBillionAvatars ["u1", ""]
        // gives 1 + 1 = 2 expected loads, no backgroundImage but an avatar gives 2, and neither
        // gives 0.
        if (!TextUtils.isEmpty(shareData.backgroundImage)) {
            // 大布局图片数量：背景图 + 缩略图
            imageCount = 1; // 背景图
            if (!CollectionUtils.isEmpty(shareData.tenBillionAvatars)) {
                for (String url : shareData.tenBillionAvatars) {
                    if (!TextUtils.isEmpty(url)) {
                        imageCount++;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(shareData.avatar)) {
            // 小布局图片数量：左右两张图
            imageCount = 2;
        }

        // 初始化倒计时器
        imageLatch = new CountDownLatch(imageCount);
        
        // 如果没有图片需要加载，直接分享
        if (imageCount == 0) {
            // With nothing to wait for, no callback would bring the count to zero, so the share is
            // posted directly.
            binding.layoutA.post(this::shareWhenReady);
        }
    }

    public final void applyGradientText(TextView textView, String text) {
        Object[] objArr = {textView, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13849310)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13849310);
            return;
        }
        textView.setText(text);

        // 测量文本高度
        Rect textBounds = new Rect();
        // The gradient height comes from the text's bounding box: bounds 40px tall give a gradient
        // from y=0 to y=40, and CLAMP keeps the end colors beyond that range.
        textView.getPaint().getTextBounds(text, 0, text.length(), textBounds);
        float height = textBounds.height();

        // 创建从上到下的渐变
        int[] colors = new int[]{Color.parseColor("#FFEECB"), Color.parseColor("#FFC46A")};

        float[] positions = new float[]{0f, 1f};

        // 关键：y0=0 和 y1=height，创建垂直渐变
        LinearGradient shader = new LinearGradient(
                0, 0, 0, height,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );

        // The shader sits on the view's own paint, so later draws of this text use it; invalidate
        // forces a redraw with it.
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    // ================================= Lifecycle =================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4412461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4412461);
            return;
        }
        super.onCreate(savedInstanceState);

        // 从启动参数中获取分享数据
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The card arrives as JSON under share_data_gson; a parse error is only logged and
            // leaves shareData null.
            String shareDataStr = arguments.getString("share_data_gson");
            if (!TextUtils.isEmpty(shareDataStr)) {
                try {
                    Gson gson = new Gson();
                    shareData = gson.fromJson(shareDataStr, ActorShareCard.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14839701)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14839701);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Missing or unparsable data shows a toast and closes the host when it is an
        // AppCompatActivity; otherwise the fragment stays with an unbound layout.
        if (shareData == null) {
            Context context = view.getContext();
            ToastUtils.showToast(context, "参数错误");
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).finish();
            }
        } else {
            // initImageLatch must run before bindContent, whose image loads call
            // imageLatch.countDown from their callbacks.
            initImageLatch();
            bindContent();
            initViews();
            loadAvatar();
        }
    }

    public void onEventMainThread(ShareStatusEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5958387)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5958387);
        } else {
            // The event's content is not read; a ShareFragmentToImageActivity host is given the
            // path shareImage saves to, so it can show the captured card.
            FragmentActivity activity = getActivity();
            if (activity instanceof ShareFragmentToImageActivity) {
                ((ShareFragmentToImageActivity) activity).showShareBitmap(ShareUtils.getShareImagePath(activity));
            }
        }
    }
}
