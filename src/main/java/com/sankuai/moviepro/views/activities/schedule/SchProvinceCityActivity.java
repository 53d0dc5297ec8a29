/*
 * Lets the user pick a set of provinces, regions or cities from a sectioned list, then either
 * sends the chosen ids to the presenter or returns them to the caller as JSON. afterViewCreated
 * seeds the selection from the launching intent, and onCreate wires the search box, list, bottom
 * bar and back button. The selection lives in two collections kept in step: selectedCityMap for
 * membership checks and list status, and selectedCities for the order shown in the bottom sheet.
 * Every add or remove must touch both and then refresh the adapters and the bottom bar count.
 * Search input is throttled through CitySearchHandler, and a successful update ends in showItem,
 * which finishes with a needRefresh flag.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.BackgroundLibrary;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.QuickAlphabeticBar;
import com.sankuai.moviepro.common.views.pinned.PinnedStateListener;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.MrnCity;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.movie.SchManagerBean;
import com.sankuai.moviepro.mvp.presenters.movieshow.AreaCityPresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateCityView;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.schedule.CityPinnedAdapter;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchProvinceCityActivity
    extends PtrListActivity<Object, AreaCityPresenter>
    implements ShowRateCityView, QuickAlphabeticBar.TouchLetterListener, BaseQuickAdapter.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Runs a city search when it receives message 100. It holds the activity through a WeakReference
   * so a delayed message cannot keep a finished activity alive, and it does nothing once the
   * activity is gone. The search term comes from the activity's current keyword field, not from
   * msg.obj, so a delayed message always searches the latest text. Stamping lastSearchTime here is
   * what the 600 ms window in afterTextChanged measures from.
   */
  public static class CitySearchHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<SchProvinceCityActivity> activityRef;

    public CitySearchHandler(SchProvinceCityActivity activity) {
      if (PatchProxy.isSupport(new Object[] { activity }, this, changeQuickRedirect, 7119540)) {
        PatchProxy.accessDispatch(new Object[] { activity }, this, changeQuickRedirect, 7119540);
        return;
      }
      this.activityRef = new WeakReference(activity);
    }


    @Override
    public void handleMessage(Message msg) {
      if (PatchProxy.isSupport(new Object[] { msg }, this, changeQuickRedirect, 11896249)) {
        PatchProxy.accessDispatch(new Object[] { msg }, this, changeQuickRedirect, 11896249);
        return;
      }
      super.handleMessage(msg);
      SchProvinceCityActivity activity = this.activityRef.get();
      if (activity != null &&
          msg.what == 100) {
        activity.lastSearchTime = System.currentTimeMillis();
        if (activity.alphabetBar != null) {
          activity.alphabetBar.setVisibility(View.INVISIBLE);
        }
        if (activity.adapter != null && activity.getPresenter() != null) {
          activity.adapter
              .setNewData(
                  (List)activity.getPresenter().searchCities(activity.keyword));
        }
      }
    }
  }



  /**
   * Backs the chips in the bottom sheet. Tapping a chip removes that city from the selection. Both
   * selection collections must change together, or the list checkmarks and the sheet would
   * disagree. When the last chip goes, the sheet is set to PEEKED and then dismissed, so an empty
   * sheet is never left open.
   */
  public class CityAdapter extends BaseQuickAdapter<City, QuickViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public CityAdapter() {
      super(R.layout.di);
      if (PatchProxy.isSupport(new Object[] { SchProvinceCityActivity.this }, this, changeQuickRedirect, 6936282)) {
        PatchProxy.accessDispatch(new Object[] { SchProvinceCityActivity.this }, this, changeQuickRedirect, 6936282);
        return;
      }
    }

    @Override
    public void convert(QuickViewHolder holder, final City city) {
      if (PatchProxy.isSupport(new Object[] { holder, city }, this, changeQuickRedirect, 930314)) {
        PatchProxy.accessDispatch(new Object[] { holder, city }, this, changeQuickRedirect, 930314);
        return;
      }
      ((TextView)holder.getView(R.id.tv_title)).setText(city.name);
      holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              SchProvinceCityActivity.this.selectedCities.remove(city);
              SchProvinceCityActivity.this.selectedCityMap.remove(city);
              SchProvinceCityActivity.this.sheetAdapter.notifyDataSetChanged();
              SchProvinceCityActivity.this.adapter.notifyDataSetChanged();
              SchProvinceCityActivity.this.editBottomView.updateSelection(SchProvinceCityActivity.this.selectedCityMap.size(), SchProvinceCityActivity.this.pageType,
                  true);
              if (SchProvinceCityActivity.this.selectedCityMap.size() == 0) {
                SchProvinceCityActivity.this.bottomSheet.setState(BottomSheetLayout.SheetState.PEEKED);
                SchProvinceCityActivity.this.bottomSheet.dismissSheet();
              }
            }
          });
    }
  }


  /**
   * Puts a 5dp gap on all four sides of each chip in the sheet grid.
   */
  public class SpacingItemDecoration
      extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;


    public SpacingItemDecoration() {
      if (PatchProxy.isSupport(new Object[] { SchProvinceCityActivity.this }, this, changeQuickRedirect, 6074003)) {
        PatchProxy.accessDispatch(new Object[] { SchProvinceCityActivity.this }, this, changeQuickRedirect, 6074003);
        return;
      }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (PatchProxy.isSupport(new Object[] { outRect, view, parent, state }, this, changeQuickRedirect, 9755473)) {
        PatchProxy.accessDispatch(new Object[] { outRect, view, parent, state }, this, changeQuickRedirect, 9755473);
        return;
      }
      outRect.left = DensityUtils.dp(5.0F);
      outRect.top = DensityUtils.dp(5.0F);
      outRect.bottom = DensityUtils.dp(5.0F);
      outRect.right = DensityUtils.dp(5.0F);
    }
  }


  /**
   * Read from the business_type extra, defaulting to 1, and passed unchanged to updateMonitorData.
   */
  public int businessType;

  public SchEditBottomView editBottomView;

  public BottomSheetLayout bottomSheet;

  public View sheetView;

  public View dividerView;

  /**
   * Only created when pageType is 3, so every use must check for null.
   */
  public View alphabetBar;

  public View progressView;

  public TextView titleView;

  public String keyword;

  public ClearButtonEditText searchEditText;

  public CityAdapter sheetAdapter;

  /**
   * Maps a section ordinal (0 for the first header, 1 for the second, and so on) to that header's
   * adapter position. onLetterSelected uses it to jump to a section.
   */
  public SparseArray<Integer> sectionPositions;

  /**
   * Copy of the selection taken when the screen opens, compared against selectedCities in
   * showItem.
   */
  public List<City> initialCities;
  public ArrayList<String> alphabets;
  /**
   * Time of the last dispatched search. 0 means no search has run yet, which makes the next
   * keystroke search at once.
   */
  public long lastSearchTime;
  public RelativeLayout container;
  public ArrayList<City> selectedCities;

  /**
   * Keys are the selected cities. The value is always 1 in this code, so only the key set matters.
   */
  public HashMap<City, Integer> selectedCityMap;

  /**
   * Defaults to 3, which is the mode with the alphabet bar and the divider. It is also copied into
   * presenter.cityMode.
   */
  public int pageType;
  /**
   * Set only for a URI launch with type=redpackage. It switches the confirm action to returning
   * JSON and caps the selection at ten.
   */
  public boolean isRedPackage;
  public String cityInfo;
  public Handler handler;


  /**
   * Each method and constructor in this class first asks PatchProxy whether to dispatch elsewhere
   * and returns early when it does. The field defaults set here therefore only apply on the normal
   * path.
   */
  public SchProvinceCityActivity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14247322)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14247322);
      return;
    }
    this.alphabets = new ArrayList<>();
    this.lastSearchTime = 0L;
    this.selectedCities = new ArrayList<>();
    this.selectedCityMap = new HashMap<>();
    this.pageType = 3;
    this.handler = (Handler)new CitySearchHandler(this);
  }

  @Override
  public int getLayoutId() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6606798)) {
      return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6606798)).intValue();
    }
    return R.layout.a7g;
  }

  @Override
  public void findViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4670693)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4670693);
      return;
    }
    super.findViews();
    this.searchEditText = (ClearButtonEditText)findViewById(R.id.a29);
    this.dividerView = findViewById(R.id.bfb);
    this.editBottomView = (SchEditBottomView)findViewById(R.id.jb);
    this.bottomSheet = (BottomSheetLayout)findViewById(R.id.jd);
    this.container = (RelativeLayout)findViewById(R.id.sc);
    this.progressView = findViewById(R.id.bte);
    this.titleView = (TextView)findViewById(R.id.tv_title);
  }

  @Override
  public void afterViewCreated() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6060112)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6060112);
      return;
    }
    // Seeds the selection from one of two sources. A serialized "cities" list takes priority.
    // Otherwise the cityInfo JSON from the intent URI is used. Each source adds every entry to
    // both collections.
    if (getIntent() != null) {
      this.pageType = getIntent().getIntExtra("pageType", 3);
      this.businessType = getIntent().getIntExtra("business_type", 1);
      ArrayList<SchManagerBean> citys = (ArrayList<SchManagerBean>)getIntent().getSerializableExtra("cities");
      if (!ListUtils.isEmpty(citys)) {
        for (SchManagerBean city : citys) {
          City pcity = new City(city.commonId, city.name);
          this.selectedCityMap.put(pcity, Integer.valueOf(1));
          this.selectedCities.add(pcity);
        }

      } else if (getIntent().getData() != null) {
        this.cityInfo = getIntent().getData().getQueryParameter("cityInfo");
        String type = getIntent().getData().getQueryParameter("type");
        if ("redpackage".equals(type)) {
          this.isRedPackage = true;
          // Red-package mode starts from an empty selection before cityInfo is parsed, so only the
          // cities passed in cityInfo end up preselected.
          this.selectedCityMap.clear();
          this.selectedCities.clear();
        }
        if (!TextUtils.isEmpty(this.cityInfo)) {
          // cityInfo is expected to be a JSON array of MrnCity objects, each mapped to a City by
          // cityId and cityName.
          List<MrnCity> cityList = (List<MrnCity>)(new Gson()).fromJson(this.cityInfo, (new TypeToken<List<MrnCity>>() {

          }).getType());
          if (!ListUtils.isEmpty(cityList)) {
            for (MrnCity city : cityList) {
              City c = new City(city.cityId, city.cityName);
              this.selectedCityMap.put(c, Integer.valueOf(1));
              this.selectedCities.add(c);
            }
          }
        }
      }
    }
    // Snapshot taken after seeding and before any user change, so showItem can tell whether the
    // selection was actually edited.
    this.initialCities = new ArrayList<>(this.selectedCities);
    this.progressView.setVisibility(View.INVISIBLE);
    if (this.pageType == 1) {
      this.titleView.setText("添加监控省份");
    } else if (this.pageType == 11) {
      this.titleView.setText("添加监控大区");
    } else if (this.pageType == 3) {
      if (this.isRedPackage) {
        this.titleView.setText("添加目标城市");
      } else {
        this.titleView.setText("添加监控城市");
      }
    }
    // The presenter's mode decides what data it loads. Only mode 3 gets the alphabet bar, added on
    // top of the list container.
    getPresenter().cityMode = this.pageType;
    if (getPresenter().cityMode == 3) {
      this.alphabetBar = createAlphabetBar();
      this.container.addView(this.alphabetBar);
    }
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16361349)) {
      return (BaseQuickAdapter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16361349);
    }
    return (BaseQuickAdapter)new CityPinnedAdapter();
  }

  @Override
  public boolean usesNewAnalytics() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[] { savedInstanceState }, this, changeQuickRedirect, 2214088)) {
      PatchProxy.accessDispatch(new Object[] { savedInstanceState }, this, changeQuickRedirect, 2214088);
      return;
    }
    // Called before super.onCreate so it is in place before the layout is inflated. The views used
    // below must already have been bound by findViews.
    BackgroundLibrary.inject(this);
    super.onCreate(savedInstanceState);
    hideActionBar();
    MovieProUtils.setLightStatusBar(getWindow());
    findViewById(R.id.bf3).setVisibility(View.GONE);
    this.searchEditText.setHint(R.string.afx);
    this.sectionPositions = (SparseArray)new SparseArray<>();
    // Tapping the empty placeholder shows the loading dialog and marks the presenter as loading
    // again.
    this.statusViewManager.emptyView = this.statusViewManager
        .createPlaceholderView(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                SchProvinceCityActivity.this.showLoadingDialog();
                SchProvinceCityActivity.this.getPresenter().setLoading(true);
              }
            });

    this.searchEditText.setClearButtonOnClickListener(new ClearButtonEditText.OnClearClickListener() {
          @Override
          public void onClearClick() {
            ((LinearRecyclerView)SchProvinceCityActivity.this.recyclerView).setLoading(false);
            SchProvinceCityActivity.this.getPresenter().setLoading(false);
          }
        });

    // checkCanDoRefresh always returns false, so pull-to-refresh never starts on this screen
    // whatever the frame's enabled state.
    this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
          @Override
          public boolean checkCanDoRefresh(PtrFrame frame, View view, View headerView) {
            return false;
          }

          @Override
          public void onRefreshBegin(PtrFrame frame) {}
        });

    this.searchEditText.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The frame is enabled only while the search box is empty.
            if (s == null || s.length() == 0) {
              SchProvinceCityActivity.this.ptrFrameLayout.setEnabled(true);
            } else {
              SchProvinceCityActivity.this.ptrFrameLayout.setEnabled(false);
            }
          }

          @Override
          public void afterTextChanged(Editable editable) {
            // Example: with lastSearchTime at 1000 and a keystroke at 1250, delta is 250 and the
            // search is posted for 350 ms later, at 1600. The handler then stamps 1600. Any newer
            // keystroke before then replaces that message, and since the handler reads the latest
            // keyword, only the final text is searched.
            String text = SchProvinceCityActivity.this.searchEditText.getText().toString().trim();
            if (text.length() == 0) {
              // Clearing the box cancels any pending search and resets keyword, so typing the same
              // term again is not skipped by the equality check below.
              SchProvinceCityActivity.this.handler.removeMessages(100);
              SchProvinceCityActivity.this.keyword = "";
              SchProvinceCityActivity.this.presenter.setLoading(false);
              ((LinearRecyclerView)SchProvinceCityActivity.this.recyclerView).setLoading(false);
              return;
            }

            // Stops edits that only change surrounding whitespace from searching again.
            if (text.equals(SchProvinceCityActivity.this.keyword)) {
              return;
            }
            ((LinearRecyclerView)SchProvinceCityActivity.this.recyclerView).setLoading(true);
            SchProvinceCityActivity.this.keyword = text;
            long now = System.currentTimeMillis();
            long delta = now - SchProvinceCityActivity.this.lastSearchTime;
            // Searches typed within 600 ms of the last one are delayed until that window has passed.
            if (SchProvinceCityActivity.this.lastSearchTime != 0L && delta < 600L) {
              SchProvinceCityActivity.this.handler.removeMessages(100);
              SchProvinceCityActivity.this.handler.sendMessageDelayed(
                  SchProvinceCityActivity.this.handler.obtainMessage(100, SchProvinceCityActivity.this.keyword), 600L - delta);
            } else {
              SchProvinceCityActivity.this.lastSearchTime = System.currentTimeMillis();
              SchProvinceCityActivity.this.handler.removeMessages(100);
              SchProvinceCityActivity.this.handler.sendMessage(
                  SchProvinceCityActivity.this.handler.obtainMessage(100, SchProvinceCityActivity.this.keyword));
            }
          }
        });


    // Any editor action only hides the keyboard. Returning true consumes it, so the default IME
    // action does not also run.
    this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            SchProvinceCityActivity.this.keyboardHelper.hideKeyboard(SchProvinceCityActivity.this.getAppCompatActivity());
            return true;
          }
        });

    this.editBottomView.setListener(new SchEditBottomView.SchEditBottomListener() {
          @Override
          public void onToggleClick() {
            // An empty selection makes the confirm button do nothing.
            if (SchProvinceCityActivity.this.selectedCityMap.size() > 0) {
              if (SchProvinceCityActivity.this.isRedPackage) {
                // Red-package mode skips the server and hands the selection back as a JSON array
                // of {cityId, cityName} in the "data" extra. Order follows HashMap iteration, not
                // the order the user picked.
                JsonArray array = new JsonArray();
                for (Map.Entry<City, Integer> entry : SchProvinceCityActivity.this.selectedCityMap.entrySet()) {
                  JsonObject object = new JsonObject();
                  object.addProperty("cityId", Integer.valueOf(entry.getKey().id));
                  object.addProperty("cityName", entry.getKey().name);
                  array.add(object);
                }
                Intent intent = new Intent();
                intent.putExtra("data", array.toString());
                SchProvinceCityActivity.this.setResult(Activity.RESULT_OK, intent);
                SchProvinceCityActivity.this.finish();
              } else {
                // Builds a comma-joined id list. For example, ids 10 and 20 give "10,20," and then
                // "10,20" once the last comma is deleted. The size check above guarantees there is
                // at least one comma to delete. The presenter's reply arrives in showItem or
                // onCityError.
                StringBuilder builder = new StringBuilder();
                for (City city : SchProvinceCityActivity.this.selectedCityMap.keySet()) {
                  builder.append(city.id);
                  builder.append(',');
                }
                builder.deleteCharAt(builder.length() - 1);
                SchProvinceCityActivity.this.showLoadingDialog();
                SchProvinceCityActivity.this.presenter
                    .updateMonitorData(builder.toString(), SchProvinceCityActivity.this.businessType);
              }
            }
          }


          @Override
          public void onDetailClick() {
            SchProvinceCityActivity.this.toggleCitySheet();
          }
        });
    ((LinearRecyclerView)this.recyclerView).setAdapter((CityPinnedAdapter)this.adapter);
    ((CityPinnedAdapter)this.adapter).setPinnedHeaderHelper((PinnedStateListener)this.recyclerView);
    this.adapter.setOnItemClickListener(this);
    findViewById(R.id.afo).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            SchProvinceCityActivity.this.finish();
          }
        });
    ((CityPinnedAdapter)this.adapter).setCityStatusMap(this.selectedCityMap);
    this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, false);
    this.dividerView.setBackgroundColor(getResources().getColor(R.color.kw));
    this.keyboardHelper.setKeyboardShowing();
    // The divider shows only in mode 3.
    if (this.pageType == 3) {
      this.dividerView.setVisibility(View.VISIBLE);
    } else {
      this.dividerView.setVisibility(View.GONE);
    }
  }


  /**
   * Builds the bottom-sheet content once, as a three-column grid of chips with a header whose
   * close button sets the sheet to PEEKED and dismisses it. The chip adapter is fed
   * selectedCities, which is why removals and additions elsewhere must also update that list.
   */
  public final View createSheetView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8969308)) {
      return (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8969308);
    }
    RecyclerView recyclerView = new RecyclerView(this);
    recyclerView.setBackgroundResource(R.drawable.f1);
    recyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager(this, 3));
    recyclerView.setPadding(DensityUtils.dp(10.0F), 0, DensityUtils.dp(10.0F), DensityUtils.dp(10.0F));

    View header = View.inflate(this, R.layout.dh, null);
    header.findViewById(R.id.wl).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (SchProvinceCityActivity.this.bottomSheet != null) {
              SchProvinceCityActivity.this.bottomSheet.setState(BottomSheetLayout.SheetState.PEEKED);
              SchProvinceCityActivity.this.bottomSheet.dismissSheet();
            }
          }
        });
    this.sheetAdapter = new CityAdapter();
    recyclerView.addItemDecoration(new SpacingItemDecoration());
    this.sheetAdapter.setNewData(this.selectedCities);
    this.sheetAdapter.addHeaderView(header);
    recyclerView.setAdapter(this.sheetAdapter);
    return (View)recyclerView;
  }

  @Override
  public String getPageName() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15760213)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15760213);
    }
    return "c_4kldysuk";
  }


  /**
   * After a load error the confirm bar and the alphabet bar are hidden so the user cannot act on a
   * list that is not there.
   */
  @Override
  public void showError(Throwable throwable) {
    if (PatchProxy.isSupport(new Object[] { throwable }, this, changeQuickRedirect, 6160917)) {
      PatchProxy.accessDispatch(new Object[] { throwable }, this, changeQuickRedirect, 6160917);
      return;
    }
    super.showError(throwable);
    this.editBottomView.setVisibility(View.INVISIBLE);
    if (this.alphabetBar != null) {
      this.alphabetBar.setVisibility(View.INVISIBLE);
    }
  }


  @Override
  @NonNull
  public AreaCityPresenter createPresenter() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6139491)) {
      return (AreaCityPresenter)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6139491);
    }
    // The arguments are fixed here. The first one is null.
    return new AreaCityPresenter(null, 27);
  }


  /**
   * Records where each String section header sits in the mixed list of headers and items. For
   * example, ["A", x, y, "B", z] stores 0→0 and 1→3. The alphabet bar is hidden for province data.
   * A null response yields an empty list.
   */
  @Override
  public List<Object> mapProvinces(ProvinceList data) {
    if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, 11880128)) {
      return (List<Object>)PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, 11880128);
    }
    this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, false);
    if (data != null && data.dataWithSection != null) {
      int i, pos;
      for (i = 0, pos = 0; i < data.dataWithSection.size(); i++) {
        if (data.dataWithSection.get(i) instanceof String) {
          this.sectionPositions.append(pos, Integer.valueOf(i + 0));
          pos++;
        }
      }
      if (this.alphabetBar != null) {
        this.alphabetBar.setVisibility(View.INVISIBLE);
      }
      this.adapter.notifyDataSetChanged();
      return data.dataWithSection;
    }
    return new ArrayList();
  }


  /**
   * Same header indexing as mapProvinces, but the alphabet bar is shown because city lists are
   * sorted by letter. The bottom bar count is refreshed first so preselected cities are reflected
   * once data arrives.
   */
  @Override
  public List<Object> mapCities(CityList data) {
    if (PatchProxy.isSupport(new Object[] { data }, this, changeQuickRedirect, 11117496)) {
      return (List<Object>)PatchProxy.accessDispatch(new Object[] { data }, this, changeQuickRedirect, 11117496);
    }
    this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, false);
    if (data != null && data.dataWithSection != null) {
      int i, pos;
      for (i = 0, pos = 0; i < data.dataWithSection.size(); i++) {
        if (data.dataWithSection.get(i) instanceof String) {
          this.sectionPositions.append(pos, Integer.valueOf(i + 0));
          pos++;
        }
      }
      if (this.alphabetBar != null) {
        this.alphabetBar.setVisibility(View.VISIBLE);
      }
      this.adapter.notifyDataSetChanged();
      return data.dataWithSection;
    }
    return new ArrayList();
  }

  /**
   * Handles the update response. Failure only closes dialogs. On success, needRefresh is false
   * only when the set of cities is unchanged. For example, initial [A,B] and final [B,A] give
   * false, while [A,C] gives true.
   */
  @Override
  public void showItem(Object object) {
    if (PatchProxy.isSupport(new Object[] { object }, this, changeQuickRedirect, 5976485)) {
      PatchProxy.accessDispatch(new Object[] { object }, this, changeQuickRedirect, 5976485);
      return;
    }
    dismissDialogs();
    if (object instanceof ResponseResult &&
        ((ResponseResult)object).success) {
      boolean needRefresh;
      if (this.initialCities.size() == this.selectedCities.size()) {
        needRefresh = !this.initialCities.containsAll(this.selectedCities);
      } else {
        needRefresh = true;
      }
      Intent intent = new Intent();
      intent.putExtra("needRefresh", needRefresh);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }


  /**
   * Auth errors get no toast here. Any other failure shows a generic message and leaves the screen
   * open so the user can retry.
   */
  @Override
  public void onCityError(Throwable throwable) {
    if (PatchProxy.isSupport(new Object[] { throwable }, this, changeQuickRedirect, 11205427)) {
      PatchProxy.accessDispatch(new Object[] { throwable }, this, changeQuickRedirect, 11205427);
      return;
    }
    dismissDialogs();
    if (!AuthErrorUtils.isAuthError(throwable)) {
      ToastUtils.showToast(getAppCompatActivity(), getString(R.string.a0x));
    }
  }

  @Override
  public void onTouchEnded() {}

  /**
   * Section headers are not City items, so tapping one only hides the keyboard. A city is toggled
   * only when its R.id.l3 view is enabled. The bottom bar count is refreshed either way.
   */
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (PatchProxy.isSupport(new Object[] { adapter, view, Integer.valueOf(position) }, this, changeQuickRedirect, 13432268)) {
      PatchProxy.accessDispatch(new Object[] { adapter, view, Integer.valueOf(position) }, this, changeQuickRedirect, 13432268);
      return;
    }
    Object obj = this.adapter.getItem(position);
    if (obj instanceof City) {
      City city = (City)obj;
      if (view.findViewById(R.id.l3).isEnabled()) {
        boolean isSelected = false;
        // Membership is tested with equals on each key, then removal goes through the map and the
        // list together.
        for (Map.Entry<City, Integer> entry : this.selectedCityMap.entrySet()) {
          if (entry.getKey().equals(city)) {
            isSelected = true;
            break;
          }
        }
        if (isSelected) {
          this.selectedCityMap.remove(city);
          this.selectedCities.remove(city);
        } else {
          // In red-package mode the selection is capped at ten. With ten already chosen, size is
          // 10 and greater than 9, so the eleventh is refused with a toast. That early return also
          // skips hiding the keyboard.
          if (this.isRedPackage && this.selectedCityMap.size() > 9) {
            ToastUtils.showToast(this, getString(R.string.wz), 0);
            return;
          }
          this.selectedCityMap.put(city, Integer.valueOf(1));
          this.selectedCities.add(city);
        }
        this.adapter.notifyDataSetChanged();
      }
      this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, false);
    }
    InputMethodManager imm = (InputMethodManager)getAppCompatActivity().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
  }


  /**
   * position is the tapped letter's index in the bar and is used directly as a key into
   * sectionPositions. The header found is scrolled to the top with zero offset. An empty list is
   * ignored.
   */
  @Override
  public void onLetterSelected(int position) {
    if (PatchProxy.isSupport(new Object[] { Integer.valueOf(position) }, this, changeQuickRedirect, 12780707)) {
      PatchProxy.accessDispatch(new Object[] { Integer.valueOf(position) }, this, changeQuickRedirect, 12780707);
      return;
    }
    if (this.adapter.getItemCount() <= 0) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(this.sectionPositions.get(position).intValue(), 0);
    }
  }


  /**
   * Creates a 25dp-wide bar pinned to the right edge. Its height is the screen minus the status
   * and navigation bars minus 118dp, with a 120dp top margin, so it sits below the header area. It
   * lists 22 letters, without I, O, U and V. Touches are reported to this activity.
   */
  public final QuickAlphabeticBar createAlphabetBar() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4343169)) {
      return (QuickAlphabeticBar)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4343169);
    }
    QuickAlphabeticBar alphabeticBar = (QuickAlphabeticBar)getLayoutInflater().inflate(R.layout.ab4, null);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp(25.0F), (
        int)(AppConfig.screenHeight - AppConfig.statusBarHeight - AppConfig.navBarHeight - DensityUtils.dp(118.0F)));
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    params.setMargins(0, DensityUtils.dp(120.0F), DensityUtils.dp(7.0F), DensityUtils.dp(40.0F));
    alphabeticBar.setLayoutParams(params);
    // Appends to the alphabets field, which is safe here because this method runs only once, from
    // afterViewCreated in mode 3.
    Collections.addAll(this.alphabets, new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z" });
    alphabeticBar.setAlphas(this.alphabets.<String>toArray(new String[0]));
    alphabeticBar.setOnTouchingLetterChangedListener(this);
    alphabeticBar.invalidate();
    return alphabeticBar;
  }

  /**
   * Lazily builds the sheet, then toggles it. When the sheet is open it closes it and resets the
   * bottom bar's expanded flag. When it is closed it opens only if something is selected,
   * refreshing the chips and scrolling back to the first one. With an empty selection and a closed
   * sheet, nothing happens.
   */
  public final void toggleCitySheet() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12227423)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12227423);
      return;
    }
    if (this.sheetView == null) {
      this.sheetView = createSheetView();
    }
    if (this.bottomSheet.isSheetShowing()) {
      this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, false);
      this.bottomSheet.dismissSheet();
    } else if (this.selectedCities.size() != 0) {
      this.editBottomView.updateSelection(this.selectedCityMap.size(), this.pageType, true);
      if (this.sheetAdapter != null)
        this.sheetAdapter.notifyDataSetChanged();
      this.bottomSheet.showWithSheetView(this.sheetView);
      if (this.sheetView != null && this.sheetView instanceof RecyclerView) {
        ((RecyclerView)this.sheetView).scrollToPosition(0);
      }
    }
  }
}
