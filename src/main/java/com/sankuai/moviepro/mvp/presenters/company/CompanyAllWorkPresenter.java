package com.sankuai.moviepro.mvp.presenters.company;

import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.moviepro.model.entities.company.CompanyAllMovieBean;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a company's all-works page: the company's works of one type. The view gets a flat
 * list in which each year's title (a String) comes before that year's works (CompanyAllWorkAdapter
 * pins the titles).
 */
public class CompanyAllWorkPresenter extends AbstractListPresenter<DataView> {
    public int companyId;
    public int typeId;
    /**
     * Whether the presenter loads by itself when its screen is created. Screens that load on their
     * own (PageRcFragment) switch it off.
     */
    public boolean autoLoad = true;

    public CompanyAllWorkPresenter(int companyId, int typeId) {
        this.companyId = companyId;
        this.typeId = typeId;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (autoLoad) {
            setLoading(false);
        }
    }

    @Override
    public void setLoading(boolean isPulling) {
        // The whole list comes in one answer, so there is never a further page.
        hasMore = false;
        subscribeDefault(companyUseCase.fetchCompanyAllWorks(isPulling, companyId, typeId));
    }

    @Override
    public Object transformData(Object data) {
        List<Object> rows = new ArrayList<>();
        if (!(data instanceof List)) {
            return rows;
        }
        String year = null;
        for (Object o : (List) data) {
            CompanyAllMovieBean bean = (CompanyAllMovieBean) o;
            // A title row opens each run of works of the same year.
            if (!TextUtils.isEmpty(bean.year) && !bean.year.equals(year)) {
                year = bean.year;
                rows.add(year);
            }
            rows.add(bean);
        }
        items = rows;
        return rows;
    }
}
