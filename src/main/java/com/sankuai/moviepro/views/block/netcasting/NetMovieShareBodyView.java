/*
 * Builds the body of a shareable image for online-movie data: a total figure with its unit, a
 * header row with two or three columns, a ranked list, and a footer row of text items with an
 * optional logo. Every size passes through the single `scale` factor. The content is written into
 * two view bindings that share one inflated layout. The column data types held in `dataTypes` link
 * the header to the list. `setData` (or `getColumnTexts`) fills them, so it must run before
 * `setInfoBoxes`, which hands the same list to the list adapter.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.CardListBinding;
import com.sankuai.moviepro.databinding.TitledItemBinding;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络电影分享的图片body
 */
public class NetMovieShareBodyView extends ConstraintLayout {

    /**
     * Both bindings are bound to this view after the layout is inflated into it, so they are views
     * of one tree and not separate inflations.
     */
    public TitledItemBinding topBinding;
    public CardListBinding contentBinding;
    /**
     * Shrink factor used throughout: text sizes go through `scaleToPx`, and margins and paddings
     * go through DensityUtils together with this value.
     */
    public float scale = 0.8f;
    /**
     * Shared state between the header and the list. `getColumnTexts` and `getDataTypes` add to it,
     * and `setInfoBoxes` passes this same list to the adapter.
     */
    public List<Integer> dataTypes = new ArrayList<>();

    public NetMovieShareBodyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private APTextView getBottomTv() {
        APTextView apTextView = new APTextView(getContext());
        // 13 × 0.8 = 10.4, which rounds to 10, so footer text is set at size 10.
        apTextView.setTextSize(scaleToPx(13));
        apTextView.setTextColor(Color.parseColor("#743000"));
        return apTextView;
    }

    private View getDivideView() {
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#743000"));
        // Thin vertical divider: 0.4dp wide, with a height of 9dp scaled by `scale`.
        view.setLayoutParams(new MarginLayoutParams(DensityUtils.dp2px(0.4f), DensityUtils.dp2pxWithScale(9f, scale)));
        return view;
    }

    /**
     * 显示汇总数值
     */
    private void setTotalBox(String total){
        // Shows the list header together with the total. The total uses a large bold font, 45 ×
        // 0.8 = 36, and the top margins are scaled.
        contentBinding.listHeaderBinding.getRoot().setVisibility(View.VISIBLE);
        topBinding.firstText.setTextSize(scaleToPx(45));
        topBinding.firstText.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_bold_noequal.otf"));
        ((MarginLayoutParams)topBinding.firstText.getLayoutParams()).topMargin = DensityUtils.scalePx(DensityUtils.dp2px(10f),scale);
        topBinding.firstText.setText(total);
        ((LayoutParams)topBinding.titleView.getLayoutParams()).topMargin = DensityUtils.scalePx(DensityUtils.dp2px(12f),scale);
    }

    private void setUnitTv(String unit){
        topBinding.secondText.setTextSize(scaleToPx(11));
        topBinding.secondText.setText(unit);
    }

    /**
     * Adds the codes for the given type to the shared `dataTypes` list and returns that same list;
     * nothing is removed first. Types 4 and 5 give the single code 1, and types outside 1–6 add
     * nothing.
     */
    public final List<Integer> getDataTypes(int type){
        switch (type){
            case 1:
                dataTypes.add(2);
                dataTypes.add(3);
                break;
            case 2:
                dataTypes.add(3);
                dataTypes.add(5);
                break;
            case 3:
                dataTypes.add(6);
                dataTypes.add(2);
                break;
            case 4:
            case 5:
                dataTypes.add(1);
                break;
            case 6:
                dataTypes.add(9);
                dataTypes.add(10);
                break;
        }
        return dataTypes;
    }

    public final List<String> getColumnTexts(int type,NetMovieData data){
        // With exactly two column titles, the second title's own data type is used. Otherwise the
        // preset codes for `type` are used.
        if(data.columnTitleList.size() == 2){
            dataTypes.add(data.columnTitleList.get(1).dataType);
        }else {
            dataTypes = getDataTypes(type);
        }
        List<String> values = new ArrayList<>();
        if(!ListUtils.isEmpty(data.columnTitleList)){
            values.add(data.columnTitleList.get(0).text);
        }
        // Two titles are both taken directly. With three or more, titles after the first are kept
        // only when their data type is in `dataTypes`. For example, type 1 with titles A, B(2),
        // C(3), D(7) gives A, B, C.
        if(data.columnTitleList.size() == 2){
            values.add(data.columnTitleList.get(1).text);
        }else if(data.columnTitleList.size() > 1){
            for (int i = 1;i < data.columnTitleList.size();i++){
                int dataType = data.columnTitleList.get(i).dataType;
                String text = data.columnTitleList.get(i).text;
                if(dataTypes.contains(dataType)){
                    values.add(text);
                }
            }
        }
        // Types 4 and 5 get a fixed extra column for the broadcast platform. For example, type 4
        // with titles A, B(1), C(2) gives A, B, and the platform column.
        if(type == 4 || type == 5){
            values.add("播出平台");
        }
        return values;
    }

    public final void initViews(){
        // Inflating into `this` must come before binding, and the init steps below rely on both
        // bindings being set.
        View.inflate(getContext(), R.layout.a2q,this);
        topBinding = TitledItemBinding.bind(this);
        contentBinding = CardListBinding.bind(this);
        initTextSizes();
        initBackground();
        initRecyclerView();
    }

    public final void initBackground(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.kw));
        // Corner radius is 15dp converted to pixels and scaled, so the card keeps its proportion
        // at the reduced size.
        gradientDrawable.setCornerRadius(DensityUtils.scalePx(DensityUtils.dp2px(15f),scale));
        setBackground(gradientDrawable);
    }

    /**
     * 底部信息
     */
    public void setBottomItems(List<String> comins,String tags,String logoUrl){
        // Exits only when there are no comins and no tag. A tag alone still produces a single
        // item.
        if(ListUtils.isEmpty(comins) && TextUtils.isEmpty(tags)){
            return;
        }
        List<String> allDatas = new ArrayList<>();
        allDatas.addAll(comins);
        if(!TextUtils.isEmpty(tags)){
            allDatas.add(tags);
        }
        ((MarginLayoutParams)topBinding.contentLayout.getLayoutParams()).topMargin = scaleToPx(DensityUtils.dp2px(10f));
        topBinding.contentLayout.setPadding(scaleToPx(DensityUtils.dp2px(10f)),scaleToPx(DensityUtils.dp2px(4f)),scaleToPx(DensityUtils.dp2px(10f)),scaleToPx(DensityUtils.dp2px(4f)));
        if(!ListUtils.isEmpty(allDatas)){
            for (int i = 0;i < allDatas.size();i++){
                // Each item after the first is preceded by a divider with 8dp scaled margins, so n
                // items get n − 1 dividers.
                if(i != 0){  // divider
                    View view = getDivideView();
                    MarginLayoutParams lp = (MarginLayoutParams)view.getLayoutParams();
                    lp.leftMargin = DensityUtils.dp2pxWithScale(8f,scale);
                    lp.rightMargin = DensityUtils.dp2pxWithScale(8f,scale);
                    topBinding.contentLayout.addView(view);
                }
                TextView textView = getBottomTv();
                textView.setText(allDatas.get(i));
                // Matching is by text, so any entry equal to `tags`, including a comin with the
                // same text, is wrapped with a 14dp logo loaded from `logoUrl`.
                if(allDatas.get(i).equals(tags)){
                    LinearLayout linearLayout = new LinearLayout(getContext());
                    linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    RoundImageView roundImageView = new RoundImageView(getContext());
                    MarginLayoutParams ll = new MarginLayoutParams(DensityUtils.dp2pxWithScale(14f,scale),DensityUtils.dp2pxWithScale(14f,scale));
                    ll.rightMargin = DensityUtils.dp2pxWithScale(2f,scale);
                    roundImageView.setLayoutParams(ll);
                    roundImageView.setImageUrl(logoUrl).loadImage();
                    linearLayout.addView(roundImageView);
                    linearLayout.addView(textView);
                    topBinding.contentLayout.addView(linearLayout);
                }else {
                    topBinding.contentLayout.addView(textView);
                }
            }
        }
    }

    /**
     * 设置列表数据
     */
    public void setInfoBoxes(NetMovieData data,int type,boolean hasPlatform){
        if (data == null || ListUtils.isEmpty(data.infoAndBoxList)) {
            return;
        }
        // The adapter receives the `dataTypes` built by `setData`; calling this first would pass
        // an incomplete list.
        contentBinding.recyclerView.setAdapter(new MovieRankAdapter(data.infoAndBoxList,dataTypes,type,getContext(),hasPlatform));
        // For the platform layout, the second header gets right padding and the third column is
        // left-aligned and limited to 15% of the width.
        if(type == 4 || type == 5){
            contentBinding.secondText.setPadding(0,0,DensityUtils.dp2pxWithScale(35,scale),0);
            LayoutParams layoutParams = (LayoutParams)contentBinding.thirdText.getLayoutParams();
            contentBinding.thirdText.setGravity(Gravity.LEFT);
            layoutParams.matchConstraintPercentWidth = 0.15f;
        }
    }

    public final void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The list sits inside a share image, so it does not take part in nested scrolling, and
        // its size is treated as fixed.
        contentBinding.recyclerView.setNestedScrollingEnabled(false);
        contentBinding.recyclerView.setPadding(DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),0,DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),0);
        contentBinding.recyclerView.setHasFixedSize(true);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
    }

    public final void initTextSizes(){
        contentBinding.firstText.setTextSize(scaleToPx(11));
        contentBinding.secondText.setTextSize(scaleToPx(11));
        contentBinding.bottomLayout.setPadding(DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),0,DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),0);
        contentBinding.thirdText.setTextSize(scaleToPx(11));
    }

    // 根据columnTitleList设置表头
    public void setData(int type,NetMovieData data) {
        List<String> columnTexts = getColumnTexts(type,data);
        if(!ListUtils.isEmpty(columnTexts)){
            // Three or more texts fill all three header cells, and anything past the third is
            // ignored. Two texts hide the middle cell and fill the first and third. Line breaks
            // are removed in both cases.
            if(columnTexts.size() > 2){
                contentBinding.firstText.setText(columnTexts.get(0).replace("\n",""));
                contentBinding.secondText.setText(columnTexts.get(1).replace("\n",""));
                contentBinding.thirdText.setText(columnTexts.get(2).replace("\n",""));
            }else {
                contentBinding.secondText.setVisibility(View.GONE);
                contentBinding.firstText.setText(columnTexts.get(0).replace("\n",""));
                contentBinding.thirdText.setText(columnTexts.get(1).replace("\n",""));
            }
        }
    }

    public void setTotalAndUnit(String total,String unit){
        setTotalBox(total);
        setUnitTv(unit);
    }

    public void setContentLogoTitle(String title){
        MarginLayoutParams lps = (LayoutParams)contentBinding.getRoot().getLayoutParams();
        lps.leftMargin = DensityUtils.scalePx(DensityUtils.dp2px(10f),scale);
        lps.rightMargin = DensityUtils.scalePx(DensityUtils.dp2px(10f),scale);
        contentBinding.getRoot().setLayoutParams(lps);
        // Bottom padding on the whole view gives 7.5dp, scaled, of space below the content card.
        setPadding(0,0,0,DensityUtils.scalePx(DensityUtils.dp2px(7.5f),scale));
        contentBinding.titleText.setTextSize(scaleToPx(13));
        contentBinding.titleText.setCompoundDrawablePadding(scaleToPx(DensityUtils.dp2px(4f)));
        contentBinding.titleText.setPadding(DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),scaleToPx(DensityUtils.dp2px(10f)),DensityUtils.scalePx(DensityUtils.dp2px(15f),scale),scaleToPx(DensityUtils.dp2px(10f)));
        contentBinding.titleText.setText(title);
        Drawable drawable = getResources().getDrawable(R.drawable.ah4);
        // `setCompoundDrawables` uses these bounds rather than the drawable's intrinsic size, so
        // the icon is drawn at 16dp scaled.
        drawable.setBounds(0,0,scaleToPx(DensityUtils.dp2px(16f)),scaleToPx(DensityUtils.dp2px(16f)));
        contentBinding.titleText.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
        contentBinding.titleText.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Uses `Math.rint`, so exact halves round to the even neighbour. For example, 11 × 0.8 = 8.8
     * becomes 9.
     */
    public final int scaleToPx(int originPx){
        return (int)Math.rint(originPx*scale);
    }


}
