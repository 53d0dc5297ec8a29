/*
 * Builds the data for a sectioned city, province or region picker and pushes it to the attached
 * view, and answers prefix searches over that same data. setLoading picks a source from cityMode:
 * it uses lists already held in areaData when present, or else subscribes to a movieUseCase
 * request whose callback does the same flattening. Every fill path rewrites the shared sectionData
 * list, and searchCities reads whatever the latest fill left there. View calls are made only while
 * a view is attached.
 */
package com.sankuai.moviepro.mvp.presenters.movieshow;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AreaData;
import com.sankuai.moviepro.model.entities.cinemabox.CityData;
import com.sankuai.moviepro.model.entities.city.Cities;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateCityView;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class AreaCityPresenter extends AbstractListPresenter<ShowRateCityView> {

  /**
   * Patch hook checked at the top of each method; when PatchProxy supports the call, it is
   * dispatched there and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public int cityMode;
  /**
   * Flattened picker rows: each group's letter value followed by that group's entries, e.g. groups
   * A:[Anshan, Anyang] and B:[Beijing] give [A, Anshan, Anyang, B, Beijing]. It is cleared and
   * refilled in place on every load and handed out by reference as dataWithSection.
   */
  public List<Object> sectionData;
  /**
   * Level passed to getCityList; it stays 0 unless the constructor's mode argument is 2.
   */
  public int cityLevel;
  /**
   * Both shared actions forward to the view only when it is still attached, so a late network
   * result after detach is dropped.
   */
  public Action1 successAction;
  public Action1 errorAction;
  public AreaData areaData;

  public AreaCityPresenter(AreaData areaData, int cityMode) {
    Object[] objArr = {areaData, Integer.valueOf(cityMode)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15539987)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15539987);
      return;
    }
    // The field starts at 3 whatever mode is passed in; the argument only affects cityLevel below.
    this.cityMode = 3;
    this.sectionData = new ArrayList<>();
    this.cityLevel = 0;
    this.successAction = new Action1() {
      @Override
      public void call(Object obj) {
        if (AreaCityPresenter.this.isViewAttached()) {
          AreaCityPresenter.this.getView().showItem(obj);
        }
      }
    };
    this.errorAction = new Action1<Throwable>() {
      @Override
      public void call(Throwable th) {
        if (AreaCityPresenter.this.isViewAttached()) {
          AreaCityPresenter.this.getView().onCityError(th);
        }
      }
    };
    this.needLoad = false;
    this.areaData = areaData;
    if (cityMode == 2) {
      this.cityLevel = 1;
    }
  }

  @Override
  public void setLoading(boolean pullToRefresh) {
    Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2958306)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2958306);
      return;
    }
    // The three callbacks share one pattern: a null result or any exception while flattening or
    // mapping makes the view receive setData(null) instead of a partial list.
    Action1<CityList> action1 = new Action1<CityList>() {
      @Override
      public void call(CityList cityList) {
        if (AreaCityPresenter.this.isViewAttached()) {
          if (cityList != null) {
            try {
              AreaCityPresenter.this.fillCityList(cityList);
              AreaCityPresenter.this.getView().setData(AreaCityPresenter.this.getView().mapCities(cityList));
            } catch (Exception unused) {
              AreaCityPresenter.this.getView().setData(null);
            }
          } else {
            AreaCityPresenter.this.getView().setData(null);
          }
        }
      }
    };
    Action1<ProvinceList> action12 = new Action1<ProvinceList>() {
      @Override
      public void call(ProvinceList provinceList) {
        if (AreaCityPresenter.this.isViewAttached()) {
          if (provinceList != null) {
            try {
              AreaCityPresenter.this.fillProvinceList(provinceList);
              AreaCityPresenter.this.getView().setData(AreaCityPresenter.this.getView().mapProvinces(provinceList));
            } catch (Exception unused) {
              AreaCityPresenter.this.getView().setData(null);
            }
          } else {
            AreaCityPresenter.this.getView().setData(null);
          }
        }
      }
    };
    // getCities yields a bare list, so it is wrapped in a new ProvinceList to reuse
    // fillProvinceList and mapProvinces.
    Action1<List<Cities>> action13 = new Action1<List<Cities>>() {
      @Override
      public void call(List<Cities> province) {
        if (AreaCityPresenter.this.isViewAttached()) {
          if (province != null) {
            try {
              ProvinceList provinceList = new ProvinceList();

              provinceList.province = province;
              AreaCityPresenter.this.fillProvinceList(provinceList);
              AreaCityPresenter.this.getView()
                  .setData(AreaCityPresenter.this.getView()
                      .mapProvinces(provinceList));
            } catch (Exception unused) {
              AreaCityPresenter.this.getView().setData(null);
            }
          } else {
            AreaCityPresenter.this.getView().setData(null);
          }
        }
      }
    };
    int i = this.cityMode;
    if (i == 1) {
      AreaData areaData = this.areaData;
      // Mode 1 needs a non-empty provinceData to skip the network, and mode 11 a non-empty
      // regionData. The fallback branch needs only a non-null cityData, even if its lists are
      // empty.
      if (areaData != null && !ListUtils.isEmpty(areaData.provinceData)) {
        fillProvinceData();
        return;
      } else {
        subscribeTo(movieUseCase.getProvinces(pullToRefresh), action12, createErrorAction());
        return;
      }
    }
    if (i == 11) {
      AreaData areaData2 = this.areaData;
      if (areaData2 != null && !ListUtils.isEmpty(areaData2.regionData)) {
        fillRegionData();
        return;
      } else {
        subscribeTo(movieUseCase.getCities(pullToRefresh), action13, createErrorAction());
        return;
      }
    }
    AreaData areaData3 = this.areaData;
    if (areaData3 != null && areaData3.cityData != null) {
      fillCityData();
    } else {
      subscribeTo(movieUseCase.getCityList(pullToRefresh, this.cityLevel), action1, createErrorAction());
    }
  }

  /**
   * Reads citiesList without a null check; a null list throws, which the caller's catch turns into
   * setData(null).
   */
  public final void fillCityList(CityList cityList) {
    Object[] objArr = {cityList};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12971439)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12971439);
      return;
    }
    this.sectionData.clear();
    Iterator<Cities> it = cityList.citiesList.iterator();
    while (it.hasNext()) {
      Cities next = it.next();
      this.sectionData.add(next.letter);
      this.sectionData.addAll(next.cityList);
    }
    // Stores the presenter's own list, not a copy, so the next load's clear() also empties this
    // result's sections.
    cityList.dataWithSection = this.sectionData;
  }

  public final void fillProvinceList(ProvinceList provinceList) {
    Object[] objArr = {provinceList};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7191716)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7191716);
      return;
    }
    this.sectionData.clear();
    Iterator<Cities> it = provinceList.province.iterator();
    while (it.hasNext()) {
      Cities next = it.next();
      this.sectionData.add(next.letter);
      this.sectionData.addAll(next.cityList);
    }
    provinceList.dataWithSection = this.sectionData;
  }

  /**
   * Returns matching City objects, or a single message string when there is nothing to list. An
   * empty query gives one message, and a first character that is neither an ASCII letter nor CJK
   * gives another. A valid query with no match gives a third. Letter rows are skipped by the
   * instanceof City test.
   */
  public List<Object> searchCities(String str) {
    Object[] objArr = {str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3864617)) {
      return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3864617);
    }
    List<Object> arrayList = new ArrayList<>();
    if (TextUtils.isEmpty(str)) {
      arrayList.add(
          MovieProApplication.getAppContext().getString(R.string.alo));
      return arrayList;
    }
    char charAt = str.charAt(0);
    // The first character alone chooses the field. "bei" compares against pinyinName with
    // case-sensitive startsWith, so "Bei" matches only pinyin names stored with that case.
    if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
      Iterator<Object> it = this.sectionData.iterator();
      while (it.hasNext()) {
        Object next = it.next();
        if ((next instanceof City) && ((City) next).pinyinName.startsWith(str)) {
          arrayList.add(next);
        }
      }
    } else if (MovieProUtils.isCjkChar(charAt)) {
      Iterator<Object> it2 = this.sectionData.iterator();
      while (it2.hasNext()) {
        Object next2 = it2.next();
        if ((next2 instanceof City) && ((City) next2).name.startsWith(str)) {
          arrayList.add(next2);
        }
      }
    } else {
      arrayList.add(MovieProApplication.getAppContext().getString(
          R.string.akl));
    }
    // Also reached before any load, because sectionData is then empty.
    if (ListUtils.isEmpty(arrayList)) {
      arrayList.add(MovieProApplication.getAppContext().getString(
          R.string.ajy));
    }
    return arrayList;
  }

  public void updateMonitorData(String monitorType, int cinemaId) {
    Object[] objArr = {monitorType, Integer.valueOf(cinemaId)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10391394)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10391394);
      return;
    }
    // Mode 1 sends 1, mode 11 sends 11, and every other mode, including 2 and the default 3, sends
    // 3.
    int i2 = this.cityMode;
    if (i2 == 1) {
      subscribeTo(cinemaUseCase.updateMonitors(1, monitorType, cinemaId), this.successAction,
          this.errorAction);
    } else if (i2 == 11) {
      subscribeTo(cinemaUseCase.updateMonitors(11, monitorType, cinemaId), this.successAction,
          this.errorAction);
    } else {
      subscribeTo(cinemaUseCase.updateMonitors(3, monitorType, cinemaId), this.successAction,
          this.errorAction);
    }
  }

  /**
   * Builds a CityList from preloaded data, carrying tierCityList as well, which the province and
   * region paths do not set.
   */
  public final void fillCityData() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14788869)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14788869);
      return;
    }
    CityData cityData = this.areaData.cityData;
    // If no view is attached, sectionData is left untouched, so a later search sees the previous
    // load's rows.
    if (!isViewAttached() || cityData == null) {
      return;
    }
    this.sectionData.clear();
    Iterator<Cities> it = cityData.cityList.iterator();
    while (it.hasNext()) {
      Cities next = it.next();
      this.sectionData.add(next.letter);
      this.sectionData.addAll(next.cityList);
    }
    CityList cityList = new CityList();

    cityList.citiesList = cityData.cityList;
    cityList.dataWithSection = this.sectionData;
    cityList.tierCityList = cityData.tierCityList;
    getView().setData(getView().mapCities(cityList));
  }

  /**
   * Maps through mapCities, not mapProvinces, unlike the network province path. An empty
   * isViewAttached branch makes a detached view a no-op.
   */
  public final void fillProvinceData() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15432667)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15432667);
    } else if (!isViewAttached()) {
    } else {
      this.sectionData.clear();
      Iterator<Cities> it = this.areaData.provinceData.iterator();
      while (it.hasNext()) {
        Cities next = it.next();
        this.sectionData.add(next.letter);
        this.sectionData.addAll(next.cityList);
      }
      CityList cityList = new CityList();

      cityList.citiesList = this.areaData.provinceData;
      cityList.dataWithSection = this.sectionData;
      getView().setData(getView().mapCities(cityList));
    }
  }

  /**
   * Same flattening as fillProvinceData, but over regionData; it is reached only when setLoading
   * has seen a non-empty regionData.
   */
  public final void fillRegionData() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11353808)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11353808);
      return;
    }
    if (isViewAttached()) {
      this.sectionData.clear();
      Iterator<Cities> it = this.areaData.regionData.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        Cities next = it.next();
        this.sectionData.add(next.letter);
        this.sectionData.addAll(next.cityList);
      }
      CityList cityList = new CityList();

      cityList.citiesList = this.areaData.regionData;
      cityList.dataWithSection = this.sectionData;
      getView().setData(getView().mapCities(cityList));
    }
  }
}
