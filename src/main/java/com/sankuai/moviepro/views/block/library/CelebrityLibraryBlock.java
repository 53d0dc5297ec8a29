/*
 * Fills one library result cell with a celebrity's rank, avatar, name, work count, role text and
 * box-office figure. The constructor hands the context to LibraryBlock, inflateLayout puts
 * component_celebrity_result_cell into this view, and CelebrityLibraryBlock_ViewBinding then fills
 * the annotated view fields. setData writes straight into those fields, so it must run only after
 * binding. Each method first asks PatchProxy whether a patch is registered in quickRedirect and,
 * if so, routes the call there instead of running its own body.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizes;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;

public class CelebrityLibraryBlock extends LibraryBlock {
    /**
     * Static patch hook read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    @BindView(R.id.company_avatar)
    public RemoteImageView companyAvatar;
    @BindView(R.id.company_name)
    public TextView companyName;
    @BindView(R.id.company_natrue)
    public TextView companyNatrue;
    @BindView(R.id.work_count)
    public TextView workCount;
    @BindView(R.id.representative_work)
    public TextView representativeWork;
    @BindView(R.id.boxinfo_unit)
    public TextView boxinfoUnit;
    @BindView(R.id.boxinfo)
    public TextView boxinfo;
    @BindView(R.id.work_count_tmp)
    public TextView workCountTmp;
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.rank_num_text)
    public TextView rankNumText;
    @BindView(R.id.alias)
    public TextView aliasTxt;

    public CelebrityLibraryBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "388f5971806ace06d0ddf55752edb11d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "388f5971806ace06d0ddf55752edb11d");
        }
    }

    @Override
    public void inflateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a6231cf12378dfc90e764afa6c7ffd73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a6231cf12378dfc90e764afa6c7ffd73");
            return;
        }
        // Passing this block as the root attaches the cell's views directly under it.
        inflate(getContext(), R.layout.component_celebrity_result_cell, this);
    }

    public void setData(Celebrity celebrity) {
        if (PatchProxy.isSupport(new Object[]{celebrity}, this, quickRedirect, false, "fb672d5e539f56811974f238b86b591f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{celebrity}, this, quickRedirect, false, "fb672d5e539f56811974f238b86b591f");
        } else {
            // The inherited setRankNum receives the rank text view and the celebrity's rankNum.
            setRankNum(rankNumText, celebrity.rankNum);
            String url = ImageUrlBuilder.getImageUrl(context, celebrity.avatar, ImageSizes.CELEBRITY_AVATAR);
            // An empty URL from ImageUrlBuilder means no avatar can be loaded, so the bundled
            // default logo is shown; otherwise a flat placeholder shape is set before the remote
            // load starts.
            if (!TextUtils.isEmpty(url)) {
                companyAvatar.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                companyAvatar.setUrl(url);
            } else {
                companyAvatar.setImageResource(R.drawable.component_celebrity_defalut_logo);
            }
            if (!TextUtils.isEmpty(celebrity.name)) {
                companyName.setText(celebrity.name);
            } else {
                // Falls back to the English name, and to an empty string when both names are
                // empty, so a reused cell never keeps an earlier name.
                companyName.setText(TextUtils.isEmpty(celebrity.enName) ? "" : celebrity.enName);
            }
            // A count of 12 becomes "12" followed by the unit string; zero or a negative count
            // shows nothing.
            workCount.setText(celebrity.count > 0 ? celebrity.count + getContext().getResources().getString(R.string.unit) : "");
            workCountTmp.setText(celebrity.count > 0 ? celebrity.count + getContext().getResources().getString(R.string.unit) : "");
            // workCountTmp carries the same text but is INVISIBLE, so it still takes up its layout
            // space without being drawn.
            workCountTmp.setVisibility(View.INVISIBLE);
            // With a representative work, position goes to companyNatrue; without one,
            // companyNatrue is cleared and the position is shown in the representativeWork slot
            // instead.
            if (!TextUtils.isEmpty(celebrity.representative)) {
                representativeWork.setText(celebrity.representative);
                if (!TextUtils.isEmpty(celebrity.position)) {
                    companyNatrue.setText(celebrity.position);
                } else {
                    companyNatrue.setText("");
                }
            } else {
                companyNatrue.setText("");
                representativeWork.setText(TextUtils.isEmpty(celebrity.position) ? "" : celebrity.position);
            }

            //票房
            if (!TextUtils.isEmpty(celebrity.boxInfo) && !celebrity.boxInfo.equals(getContext().getResources().getString(R.string.two_bar))) {
                // Reached only when boxInfo is non-empty and differs from the two_bar string; the
                // unit line is boxUnit followed by the tab_boxoffice label.
                boxinfo.setText(celebrity.boxInfo);
                boxinfoUnit.setText(celebrity.boxUnit + getContext().getResources().getString(R.string.tab_boxoffice));
            } else {
                // An empty box value and the two_bar string both end here: the number is cleared
                // and the unit line shows the component_empty_box text instead.
                boxinfo.setText("");
                boxinfoUnit.setText(getResources().getString(R.string.component_empty_box));
            }
        }

    }
}
