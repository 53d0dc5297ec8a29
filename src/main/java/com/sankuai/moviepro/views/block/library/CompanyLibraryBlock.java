/*
 * Fills one library result cell with a company's rank, logo, name, business scope, work count,
 * representative work and, optionally, its box-office figure. setData always binds with the
 * box-office line shown, while bindData lets a caller hide it by passing false.
 * CompanyLibraryBlock_ViewBinding sets the view fields after inflateLayout puts
 * component_company_result_cell into this view, and bindData writes into them, so binding must
 * come first. The short name appears only from the logo load callback, after the remote image has
 * loaded. Each method first hands off to a registered PatchProxy patch when one exists.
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
import com.sankuai.moviepro.model.entities.movieboard.Company;

public class CompanyLibraryBlock extends LibraryBlock {

    /**
     * Static hook checked by each PatchProxy call in this class.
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
    @BindView(R.id.company_sname)
    public TextView companySname;


    public CompanyLibraryBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "35dfbe9a6271ea370fcffd0c5a6f96d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "35dfbe9a6271ea370fcffd0c5a6f96d1");
        }
    }

    @Override
    public void inflateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dd665b51a4d856a767a740ea940c7c08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dd665b51a4d856a767a740ea940c7c08");
            return;
        }
        // Attaches the company cell layout directly under this block.
        inflate(getContext(), R.layout.component_company_result_cell, this);
    }

    public void setData(Company company) {
        if (PatchProxy.isSupport(new Object[]{company}, this, quickRedirect, false, "f91e6f22421ce0ff0ee912a8b3648686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{company}, this, quickRedirect, false, "f91e6f22421ce0ff0ee912a8b3648686");
        } else {
            bindData(company, true);
        }
    }

    public void bindData(Company company, boolean isBoxOffice) {
        // The boolean is boxed as a Byte because the patch dispatch takes its arguments as an
        // Object array.
        if (PatchProxy.isSupport(new Object[]{company, new Byte(isBoxOffice ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "a67ae585ffcc690cc32b3b5bcd8b2c52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{company, new Byte(isBoxOffice ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "a67ae585ffcc690cc32b3b5bcd8b2c52");
        } else {
            setRankNum(rankNumText, company.rankNum);

            String url = ImageUrlBuilder.getImageUrl(context, company.logo, ImageSizes.COMPANY_LOGO);
            // Hidden at the start of every bind so a reused cell does not show the previous
            // company's short name; only a successful logo load can make it visible again.
            companySname.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(url)) {
                companyAvatar.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
                // The listener captures this company, so it shows the sName of the company whose
                // logo it was attached to; if the load fails or sName is empty, the short name
                // stays hidden.
                companyAvatar.setLoadListener(new RemoteImageView.LoadListener() {

                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onLoaded(android.graphics.Bitmap bitmap) {
                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fb2fb81cd647628e1436060ef875a119", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fb2fb81cd647628e1436060ef875a119");
                        } else if (!TextUtils.isEmpty(company.sName)) {
                            companySname.setVisibility(View.VISIBLE);
                            companySname.setText(company.sName);
                        }

                    }

                    @Override
                    public void onFailed() {

                    }
                });
                companyAvatar.setUrl(url);
            } else {
                // Without a logo URL no load starts, so the listener never runs and the short name
                // stays hidden.
                companyAvatar.setImageResource(R.drawable.company_defalut_logo_back);
            }

            if (!TextUtils.isEmpty(company.name)) {
                companyName.setText(company.name);
            } else {
                companyName.setText(TextUtils.isEmpty(company.enName) ? "" : company.enName);
            }

            // A scope list such as [Film, Media] prints as "[Film, Media]"; cutting the first and
            // last characters removes the brackets and replacing each comma gives "Film | Media".
            // The text set here is overwritten in both branches below.
            if (null != company.scope && company.scope.size() > 0) {
                companyNatrue.setVisibility(VISIBLE);
                companyNatrue.setText(company.scope.toString().substring(1, company.scope.toString().length() - 1).replace(",", " |"));
            } else {
                companyNatrue.setText("");
            }

            // Zero gives an empty label; any other count, including a negative one, is shown with
            // the unit string appended.
            workCountTmp.setText(company.count == 0 ? "" : company.count + getContext().getResources().getString(R.string.unit));
            workCount.setText(company.count == 0 ? "" : company.count + getContext().getResources().getString(R.string.unit));
            // Kept INVISIBLE rather than GONE, so the copy still reserves its layout space.
            workCountTmp.setVisibility(View.INVISIBLE);
            // With a representative work, that work takes the second line and the scope stays in
            // companyNatrue; otherwise companyNatrue is cleared and the scope text, if any, moves
            // into representativeWork, which becomes INVISIBLE when there is no scope either.
            if (!TextUtils.isEmpty(company.representative)) {
                representativeWork.setVisibility(View.VISIBLE);
                representativeWork.setText(company.representative);
                if (null != company.scope && company.scope.size() > 0) {
                    companyNatrue.setText(company.scope.toString().substring(1, company.scope.toString().length() - 1).replace(",", " |"));
                } else {
                    companyNatrue.setText("");
                }
            } else {
                companyNatrue.setText("");
                if (null != company.scope && company.scope.size() > 0) {
                    representativeWork.setVisibility(View.VISIBLE);
                    representativeWork.setText(company.scope.toString().substring(1, company.scope.toString().length() - 1).replace(",", " |"));
                } else {
                    representativeWork.setVisibility(View.INVISIBLE);
                }

            }

            // When false, both box-office views are GONE and their old text is left untouched,
            // since they are not drawn.
            if (isBoxOffice) {
                //票房
                boxinfo.setVisibility(View.VISIBLE);
                boxinfoUnit.setVisibility(View.VISIBLE);
                // An empty value or the two_bar string falls back to a cleared number and the
                // component_empty_box label; otherwise the unit line is boxUnit plus the
                // tab_boxoffice label.
                if (!TextUtils.isEmpty(company.boxInfo) && !company.boxInfo.equals(getContext().getResources().getString(R.string.two_bar))) {
                    boxinfo.setText(company.boxInfo);
                    boxinfoUnit.setText(company.boxUnit + getContext().getResources().getString(R.string.tab_boxoffice));
                } else {
                    boxinfo.setText("");
                    boxinfoUnit.setText(getResources().getString(R.string.component_empty_box));
                }
            } else {
                boxinfo.setVisibility(View.GONE);
                boxinfoUnit.setVisibility(View.GONE);
            }
        }

    }
}
