/*
 * Shows the director, stars, company, drama and technical fields of a MovieMoreInfo as sections
 * inside a white FrameLayout, or an empty or error placeholder in their place. Construction
 * inflates the layout and binds the view fields. setData then shows each section that has content,
 * hides the rest and falls back to the placeholder when none has content. setEmptyView,
 * setNetError and setErrorView swap contentLayout for the placeholder at a given height, which
 * viewHeight remembers for setData's fallback. Taps on the expandable text sections come back to
 * onClick, which logs an analytics event.
 */
package com.sankuai.moviepro.views.fragments.movie.detail;

import android.content.Context;
import android.support.v7.widget.as;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.MovieMoreInfo;
import com.sankuai.moviepro.utils.AnalyticsHelper;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.views.custom_views.EllipsisClickListener;
import com.sankuai.moviepro.views.custom_views.EllipsisTextView;

/**
 * Registers itself as the EllipsisClickListener of each EllipsisTextView section in setData, so
 * taps on those sections arrive at onClick.
 */
public class MovieInfoView extends FrameLayout implements EllipsisClickListener{
    @Bind(R.id.dir)
    TextView tvDir;
    @Bind(R.id.stars)
    TextView tvStar;
    @Bind(R.id.starLayout)
    LinearLayout starLayout;
    @Bind(R.id.menLayout)
    LinearLayout menLayout;
    @Bind(R.id.movieIntroduce)
    EllipsisTextView tvIntroduce;
    @Bind(R.id.introduceLayout)
    LinearLayout introduceLayout;
    @Bind(R.id.productCompany)
    EllipsisTextView tvProductCompany;
    @Bind(R.id.productionLayout)
    LinearLayout productLayout;
    @Bind(R.id.joinProductCompany)
    EllipsisTextView tvJoinProductCompany;
    @Bind(R.id.joinProductionLayout)
    LinearLayout joinProductLayout;
    @Bind(R.id.distributionFirm)
    EllipsisTextView tvDistributionFirm;
    @Bind(R.id.distributionLayout)
    LinearLayout distributionLayout;
    @Bind(R.id.joindistribution)
    EllipsisTextView tvJoinDistributionFirm;
    @Bind(R.id.joindistributionLayout)
    LinearLayout joindistributionLayout;
    @Bind(R.id.techArgs)
    EllipsisTextView tvTecArgs;
    @Bind(R.id.techArgLayout)
    LinearLayout techArgLayout;
    @Bind(R.id.emptyView)
    public LinearLayout emptyView;
    @Bind(R.id.contentView)
    public LinearLayout contentLayout;
    /**
     * Last height passed to setEmptyView, setNetError or setErrorView. setData's all-empty
     * fallback sizes emptyView with it, and it stays 0 until one of those methods runs.
     */
    public int viewHeight;
    public MovieInfoView(Context context) {
        super(context);
        // Both constructors run the same setup, so a view built in code and one inflated from XML
        // end up with the same children and bound fields.
        initView();
    }

    public MovieInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
        setLayoutParams(new as(-1, -1));
        // 15dp is converted to pixels for the current screen and applied left, right and bottom;
        // the top gets no padding.
        int padding = DisplayUtils.dpToPx(15f);
        setPadding(padding, 0, padding, padding);
        // Inflating into this attaches the layout as children before ButterKnife.bind searches
        // them. Swapping these two steps would make the required lookups fail.
        inflate(getContext(), R.layout.movie_info_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows emptyView at the given height and hides the content without touching its image or
     * text. It therefore shows whatever the layout, or the last setNetError, setErrorView or
     * setData fallback, put there.
     */
    public void setEmptyView(int height){
        viewHeight = height;
        // -1 is MATCH_PARENT, giving emptyView full width and a fixed height.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, this.viewHeight));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    public void setNetError(int height){
        viewHeight = height;
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1,this.viewHeight));
        ((ImageView)emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_net);
        ((TextView)emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_net));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    public void setErrorView(int height){
        viewHeight = height;
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1,this.viewHeight));
        ((ImageView)emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.error_server);
        ((TextView)emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.error_server));
        emptyView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
    }

    /**
     * movieMoreInfo must not be null, because its fields are read without a check. Each section is
     * shown only when its source string is non-empty by TextUtils.isEmpty, which treats null and
     * an empty string alike.
     */
    public void setData(MovieMoreInfo movieMoreInfo){
        // number of sections that have content
        int emptyCount = 0;
        if(TextUtils.isEmpty(movieMoreInfo.director)){
            tvDir.setVisibility(GONE);
        }else{
            emptyCount++;
            tvDir.setVisibility(VISIBLE);
            tvDir.setText(getResources().getString(R.string.movie_dir)+movieMoreInfo.director);
        }
        if(TextUtils.isEmpty(movieMoreInfo.stars)){
            starLayout.setVisibility(GONE);
        }else{
            emptyCount++;
            starLayout.setVisibility(VISIBLE);
            tvStar.setText(movieMoreInfo.stars);
        }

        // menLayout groups the director and star rows. It is hidden only when both are empty, the
        // same conditions that hid tvDir and starLayout above.
        if(TextUtils.isEmpty(movieMoreInfo.director)&&TextUtils.isEmpty(movieMoreInfo.stars)){
            menLayout.setVisibility(GONE);
        }else{
            menLayout.setVisibility(VISIBLE);
        }

        if(!TextUtils.isEmpty(movieMoreInfo.productionCompany)){
            emptyCount++;
            productLayout.setVisibility(VISIBLE);
            // Comma-separated names are shown one per line, so A,B appears as A and B on separate
            // lines; only ASCII commas are replaced. Passing this to setOnClick routes taps on the
            // section to onClick.
            tvProductCompany.setDesc(movieMoreInfo.productionCompany.replace(",","\n"));
            tvProductCompany.setOnClick(this);
        }else{
            productLayout.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(movieMoreInfo.jointProductionCompany)){
            emptyCount++;
            joinProductLayout.setVisibility(VISIBLE);
            tvJoinProductCompany.setDesc(movieMoreInfo.jointProductionCompany.replace(",","\n"));
            tvJoinProductCompany.setOnClick(this);
        }else{
            joinProductLayout.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(movieMoreInfo.distributionFirm)){
            emptyCount++;
            distributionLayout.setVisibility(VISIBLE);
            tvDistributionFirm.setDesc(movieMoreInfo.distributionFirm.replace(",","\n"));
            tvDistributionFirm.setOnClick(this);
        }else{
            distributionLayout.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(movieMoreInfo.jointDistributionFirm)){
            emptyCount++;
            joindistributionLayout.setVisibility(VISIBLE);
            tvJoinDistributionFirm.setDesc(movieMoreInfo.jointDistributionFirm.replace(",","\n"));
            tvJoinDistributionFirm.setOnClick(this);
        }else{
            joindistributionLayout.setVisibility(GONE);
        }

        if(!TextUtils.isEmpty(movieMoreInfo.drama)){
            emptyCount++;
            introduceLayout.setVisibility(VISIBLE);
            // The synopsis text is passed unchanged, with no comma replacement.
            tvIntroduce.setDesc(movieMoreInfo.drama);
            tvIntroduce.setOnClick(this);
        }else{
            introduceLayout.setVisibility(GONE);
        }

        // Technical parameters are built from up to three labelled lines: duration, sound format
        // and aspect ratio. A missing field drops its line. When screen is empty the text keeps a
        // trailing newline; for example, only durationDetail set to 120 gives a single labelled
        // line ending in a newline.
        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(movieMoreInfo.durationDetail)){
            stringBuilder.append("时长: "+movieMoreInfo.durationDetail+"\n");
        }
        if(!TextUtils.isEmpty(movieMoreInfo.sound)){
            stringBuilder.append("声音制式: "+movieMoreInfo.sound+"\n");
        }
        if(!TextUtils.isEmpty(movieMoreInfo.screen)){
            stringBuilder.append("幕幅(Aspect Ratio): "+movieMoreInfo.screen);
        }
        String tecArgs = stringBuilder.toString();
        // When all three fields are missing the builder is empty, and the section is hidden.
        if(!TextUtils.isEmpty(tecArgs)){
            emptyCount++;
            techArgLayout.setVisibility(VISIBLE);
            tvTecArgs.setVisibility(VISIBLE);
            tvTecArgs.setDesc(tecArgs);
            tvTecArgs.setOnClick(this);
        }else{
            techArgLayout.setVisibility(GONE);
        }

        // Only this all-empty case changes emptyView and contentLayout here. When at least one
        // section has content, their visibility stays as earlier calls left it.
        if(emptyCount==0){
            // Uses viewHeight from the last placeholder call, which is 0 if none has run.
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1,viewHeight));
            ((ImageView)emptyView.findViewById(R.id.emptyImg)).setImageResource(R.drawable.empty_movie_data);
            ((TextView)emptyView.findViewById(R.id.emptyTxt)).setText(getResources().getString(R.string.empty_info));
            emptyView.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        String desc = "";
        switch (v.getId()){
            case R.id.productCompany:
                if(tvProductCompany.getOppState()==2){
                    desc = "点击出品公司展开";
                }else if(tvProductCompany.getOppState()==1){
                    desc = "点击出品公司收起";
                }
                break;
            case R.id.joinProductCompany:
                if(tvJoinProductCompany.getOppState()==2){
                    desc = "点击联合出品公司展开";
                }else if(tvJoinProductCompany.getOppState()==1){
                    desc = "点击联合出品公司收起";
                }
                break;
            case R.id.distributionFirm:
                if(tvDistributionFirm.getOppState()==2){
                    desc = "点击发行公司展开";
                }else if(tvDistributionFirm.getOppState()==1){
                    desc = "点击发行公司收起";
                }
                break;
            case R.id.joindistribution:
                if(tvJoinDistributionFirm.getOppState()==2){
                    desc = "点击联合发行公司展开";
                }else if(tvJoinDistributionFirm.getOppState()==1){
                    desc = "点击联合发行公司收起";
                }
                break;
            case R.id.movieIntroduce:
                if(tvIntroduce.getOppState()==2){
                    desc = "电影简介展开";
                }else if(tvIntroduce.getOppState()==1){
                    desc = "电影简介收起";
                }
                break;
            case R.id.techArgs:
                if(tvTecArgs.getOppState()==2){
                    desc = "技术参数展开";
                }else if(tvTecArgs.getOppState()==1){
                    desc = "技术参数收起";
                }
                break;
        }
        if(!TextUtils.isEmpty(desc)){
            // Logged under the movie detail page name, with 0 as the first argument.
            AnalyticsHelper.instance.logEvent(0,"影片详情页",desc);
        }
    }
}
