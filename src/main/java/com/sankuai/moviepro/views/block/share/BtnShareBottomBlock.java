/*
 * Renders a horizontal bar of two text buttons that drive a separate share panel. One button opens
 * a share link, the other reveals the panel with a screenshot, and the panel's close icon hides it
 * again. Callers inflate the view, call setMovieInfo with the movie id and champion type used in
 * click logging, and call setListeners with the panel and the link. Each method first asks
 * PatchProxy whether a replacement is registered under its numeric key; if one is, the call is
 * dispatched there and the method's own body is skipped.
 */
package com.sankuai.moviepro.views.block.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.TwoTextItemBinding;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;

import java.util.HashMap;

public class BtnShareBottomBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TwoTextItemBinding binding;
    public long movieId;
    public int championType;

    /**
     * Maps champion type codes 1 to 5 to display labels, which shareToPlatform writes into the
     * click log. initViews fills it once.
     */
    public HashMap<Integer, String> rankNames;

    public BtnShareBottomBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // The delegated three-argument constructor has already built the views by the time this
        // patch check runs, so a dispatch here cannot skip them.
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 281610)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 281610);
        }
    }

    public BtnShareBottomBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2474055)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2474055);
            return;
        }
        // The map is created before initViews because initViews fills it. Swapping these two lines
        // would throw a NullPointerException.
        rankNames = new HashMap<>();
        initViews();
    }

    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1281066)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1281066);
            return;
        }
        setOrientation(HORIZONTAL);
        // Inflating with this as the parent attaches the layout's children directly to this
        // horizontal bar.
        binding = TwoTextItemBinding.inflate(LayoutInflater.from(getContext()), this);


        rankNames.put(1, "票房日冠");
        rankNames.put(2, "观影人次日冠");
        rankNames.put(3, "上座率日冠");
        rankNames.put(4, "预售票房日冠");
        rankNames.put(5, "大满贯");


    }

    /**
     * Only stores the two values and redraws nothing. They are read when the first button is
     * tapped, so this call may come after setListeners as long as it happens before a tap.
     */
    public void setMovieInfo(long movieId, int championType){
        Object[] objArr = {Long.valueOf(movieId), Integer.valueOf(championType)};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10927461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10927461);
            return;
        }
        this.movieId = movieId;
        this.championType = championType;

    }




    public void setListeners(final MovieShareBottomBlock movieShareBottomBlock, final String url) {
        Object[] objArr = {movieShareBottomBlock, url};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8858749)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8858749);
            return;
        }
        // With no panel, no listener is attached at all, including the two buttons below.
        if (movieShareBottomBlock == null) {
            return;
        }
        ImageView ivCloseView = movieShareBottomBlock.getIvCloseView();
        if (ivCloseView != null) {
            ivCloseView.setOnClickListener(v -> {
                EventTracker.writeClickWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_dcpl3uak_mc");
                hideBlock(movieShareBottomBlock, v);
            });
        }
        // The second text reveals the panel and the first text opens url. Both lambdas capture
        // this call's panel and url, so calling setListeners again replaces them.
        binding.secondText.setOnClickListener(v -> showBlock(movieShareBottomBlock, v));
        binding.firstText.setOnClickListener(v -> shareToPlatform(url, v));

    }

    /**
     * INVISIBLE keeps the panel's space in its parent's layout, unlike GONE. The method is static,
     * so PatchProxy receives null as the instance.
     */
    public static void hideBlock(MovieShareBottomBlock movieShareBottomBlock, View v) {
        Object[] objArr = {movieShareBottomBlock, v};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12827969)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12827969);
            return;
        }
        movieShareBottomBlock.setVisibility(INVISIBLE);
    }

    /**
     * Logs the click, makes the panel visible, and then has the panel take its screenshot and
     * start its reveal, in that order.
     */
    public static void showBlock(MovieShareBottomBlock movieShareBottomBlock, View v) {
        Object[] objArr = {movieShareBottomBlock, v};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10321992)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10321992);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_hb9vep4s_mc");
        movieShareBottomBlock.setVisibility(VISIBLE);
        movieShareBottomBlock.shareScreenshot(movieShareBottomBlock);
        movieShareBottomBlock.startReveal();
    }

    private void shareToPlatform(String url, View v){
        Object[] objArr = {url, v};
        ChangeQuickRedirect changeQuickRedirect2 = BtnShareBottomBlock.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2503996)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2503996);
            return;
        }
        // champion_type is logged as the label from rankNames, so a type outside 1 to 5 logs null.
        // movieId is logged as 0 if setMovieInfo was never called.
        EventTracker.writeClickWithArgs("c_moviepro_9x8vsrl7", "b_moviepro_7k2s4shu_mc",
                "movie_id", movieId, "champion_type", rankNames.get(championType));
        // The link is opened with the tapped view's context.
        KnbNavigator.getInstance().openLink(v.getContext(), url);
    }


}
