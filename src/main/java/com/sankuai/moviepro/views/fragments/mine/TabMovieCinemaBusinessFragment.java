/*
 * Shows the monitoring status header, a server-time label and one row per monitored cinema, all
 * built from a CinemaBusniess result. loadData hides the content, shows a shimmer skeleton and
 * asks the CinemaBusinessPresenter to fetch. The presenter answers through setData, which routes
 * to showData, or through showError, which routes to onError. Both showData and onError stop any
 * pull refresh held in pullRefresher and hide the skeleton; showData then reveals one of three
 * views: the content block, the no-content view or the status view. Taps open the add-cinema
 * screen, the monitor manager, a cinema detail or login, reading city and location from
 * MineCenterFragment's static fields.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.model.entities.minecenter.CinemaBusniess;
import com.sankuai.moviepro.model.entities.minecenter.MonitorStatus;
import com.sankuai.moviepro.model.entities.minecenter.RecommendList;
import com.sankuai.moviepro.model.entities.workbench.MonitorRefreshEvent;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.ModuleNavigator;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.mvp.presenters.mine.CinemaBusinessPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.pull.PullRefreshHelper;
import com.sankuai.moviepro.views.activities.workbench.MonitorCinemaActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.workbench.MonitorCinemaBusinessItemBlock;
import com.sankuai.moviepro.views.block.workbench.MonitorCinemaModelBlock;

import rx.functions.Action1;

/**
 * Mine center tab showing the business data of monitored cinemas.
 */
public class TabMovieCinemaBusinessFragment extends MvpFragment implements View.OnClickListener, MovieListView {
    /**
     * Static and never assigned in this class. Each PatchProxy.isSupport guard below receives it;
     * when a guard reports support, the method returns accessDispatch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Holds the status header, time label and cinema rows, and is also the view the skeleton is
     * laid over, so it must be bound before loadData runs.
     */
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.monitor_cinema_info)
    public MonitorCinemaModelBlock monitor_cinema_info;
    @BindView(R.id.tv_monitor_time)
    public TextView tv_monitor_time;
    @BindView(R.id.view_line)
    public View view_line;
    /**
     * showData clears this container before adding rows, so rows never pile up across reloads.
     */
    @BindView(R.id.ll_monitor_content)
    public LinearLayout ll_monitor_content;


    /**
     * Stays null when the no-argument constructor is used; showData and onError check for null
     * before completing a running refresh.
     */
    public PullRefreshHelper pullRefresher;

    /**
     * Looked up in onCreateView rather than bound by the binding class, so these are null until
     * onCreateView has run.
     */
    public View statusView;
    public View noContentView;

    /**
     * Created on the first showSkeleton call and reused after that.
     */
    public SkeletonScreen skeletonScreen;
    public ModuleNavigator navigator = new ModuleNavigator();

    /**
     * loadData and onEventMainThread cast the presenter to CinemaBusinessPresenter, so this must
     * keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newCinemaBusinessPresenter();
    }

    /**
     * Result callback for the presenter. Any object that is not a CinemaBusniess throws
     * ClassCastException here, while null reaches showData and shows the empty-data status.
     */
    @Override
    public void setData(Object data) {
        showData((CinemaBusniess) data);
    }


    public static TabMovieCinemaBusinessFragment newInstance(PullRefreshHelper refresher) {
        if (PatchProxy.isSupport(new Object[]{refresher}, null, changeQuickRedirect, true, "dc90be07070ccb833d0247d0275d73dc", 4611686018427387904L)) {
            return (TabMovieCinemaBusinessFragment) PatchProxy.accessDispatch(new Object[]{refresher}, null, changeQuickRedirect, true, "dc90be07070ccb833d0247d0275d73dc");
        }
        return new TabMovieCinemaBusinessFragment(refresher);
    }

    public TabMovieCinemaBusinessFragment() {
    }

    /**
     * Keeps the refresher so that the finished load can stop its spinner.
     */
    public TabMovieCinemaBusinessFragment(PullRefreshHelper refresher) {
        if (PatchProxy.isSupport(new Object[]{refresher}, this, changeQuickRedirect, false, "7dfbac68c4be84549766e901e11732a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refresher}, this, changeQuickRedirect, false, "7dfbac68c4be84549766e901e11732a5");
            return;
        }
        pullRefresher = refresher;
    }

    /**
     * Swaps in the caller's refresher before reloading, so showData or onError completes this pull
     * and not an earlier one.
     */
    public void refresh(PullRefreshHelper refresher) {
        if (PatchProxy.isSupport(new Object[]{refresher}, this, changeQuickRedirect, false, "4009cb24cb12944d988ac1796dd3e478", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refresher}, this, changeQuickRedirect, false, "4009cb24cb12944d988ac1796dd3e478");
            return;
        }
        pullRefresher = refresher;
        loadData(true);
    }

    /**
     * 网络请求参数统一调用接口方法
     *
     * @param isRefresh 是否刷新
     */
    public void loadData(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{isRefresh ? (byte) 1 : 0}, this, changeQuickRedirect, false, "56baa28bfbe7d6f6a180185895fcbae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isRefresh ? (byte) 1 : 0}, this, changeQuickRedirect, false, "56baa28bfbe7d6f6a180185895fcbae2");
            return;
        }
        // Hides the old content while the request runs; showData or onError later decides which
        // view to reveal.
        ll_content.setVisibility(View.INVISIBLE);
        showSkeleton();
        ((CinemaBusinessPresenter) presenter).loadData(isRefresh);
    }
    public CinemaBusinessPresenter newCinemaBusinessPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "456561e723fba6b7dbdcc5e4792e52d2", 4611686018427387904L)) {
            return (CinemaBusinessPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "456561e723fba6b7dbdcc5e4792e52d2");
        }
        return new CinemaBusinessPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51b0030e1b49522cf9d009223eccf92e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51b0030e1b49522cf9d009223eccf92e");
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1133633d1862168c5ef3768d2d520766", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1133633d1862168c5ef3768d2d520766");
        }
        // Inflated with a null parent, so the XML layout params of the root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_monitor_cinema_business, null);
        statusView = view.findViewById(R.id.statusView);
        statusView.setOnClickListener(this);

        // Empty-state view that showData shows when the result has no monitorStatus; its message
        // and button ask the user to add a monitored cinema.
        noContentView = view.findViewById(R.id.no_content_layout);
        TextView msg_view = (TextView) noContentView.findViewById(R.id.no_content_tv);
        msg_view.setText("暂无监控影院，请添加");

        Button btn = (Button) noContentView.findViewById(R.id.add_content_btn);
        btn.setText("添加监控影院");
        btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Logged-in users go straight to the add-cinema screen with the city and location
                // cached in MineCenterFragment; everyone else is sent to login.
                if(MovieProApplication.instance.accountService.isLogin()){
                    startActivity(MonitorCinemaActivity.createIntent(getContext(), MineCenterFragment.cityId, MineCenterFragment.cityName, MineCenterFragment.latitude, MineCenterFragment.longitude, null));
                }else{
                    navigator.startLogin(getContext());
                }

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48938c4e6d3bff02bb8f6ab39e596d54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "48938c4e6d3bff02bb8f6ab39e596d54");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The first load runs here, after super.onViewCreated, because loadData uses ll_content
        // and the skeleton is bound over it.
        loadData(true);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "678884183d08f42f7c19f9b68794b8c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "678884183d08f42f7c19f9b68794b8c3");
            return;
        }
        // Only the status view uses this listener. A tap hides the status and asks a
        // MineCenterFragment parent to refresh with a null refresher; under any other parent the
        // tap only hides the status view.
        if (view.getId() == R.id.statusView) {
            statusView.setVisibility(View.INVISIBLE);
            if(getParentFragment()!=null && getParentFragment() instanceof MineCenterFragment){
                ((MineCenterFragment)getParentFragment()).onRefresh((PullRefreshHelper) null);
            }

        }
    }


    /**
     * Steps run in this order: stop any running pull refresh, hide the skeleton, hide all three
     * state views, clear the old rows, then show one view. A null result shows the empty-data
     * status, and a result without monitorStatus shows the no-content view with its add button.
     * Any other result fills the content block.
     */
    public void showData(final CinemaBusniess cinemaBusniess) {
        if (PatchProxy.isSupport(new Object[]{cinemaBusniess}, this, changeQuickRedirect, false, "57a31c9dd41bb76aef88aa4c3f91d82c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBusniess}, this, changeQuickRedirect, false, "57a31c9dd41bb76aef88aa4c3f91d82c");
            return;
        }
        if (pullRefresher != null && pullRefresher.isRefreshing()) {
            pullRefresher.refreshComplete();
        }
        hideSkeleton();
        statusView.setVisibility(View.INVISIBLE);
        ll_content.setVisibility(View.INVISIBLE);
        noContentView.setVisibility(View.INVISIBLE);
        ll_monitor_content.removeAllViews();
        if (cinemaBusniess != null) {
            if(cinemaBusniess.monitorStatus!=null){
              ll_content.setVisibility(View.VISIBLE);
              // A fresh MonitorStatus converts the raw status for the header block. The first
              // callback handles a mode tap and the second handles a recommended-cinema tap.
              MonitorStatus status = new MonitorStatus();
              monitor_cinema_info.bindStatus(status.convert(cinemaBusniess.monitorStatus), new Action1() {
                  @Override
                  public void call(Object mode) {
                      onModeSelected((Integer)mode);
                  }

                  public void onModeSelected(Integer mode) {
                      // Logged-out users are sent to login whatever the mode.
                      if (MovieProApplication.instance.accountService.isLogin()){
                          // without a location, ask the parent to obtain one first
                          if(MineCenterFragment.latitude==0.0 && MineCenterFragment.longitude==0.0 && getParentFragment() instanceof MineCenterFragment){
                              ((MineCenterFragment)getParentFragment()).refreshLocation();
                          }else{
                              // Mode 2 opens the add-cinema screen and mode 1 opens the monitor
                              // manager; any other value does nothing. If both coordinates are 0.0
                              // but the parent is not a MineCenterFragment, this branch still runs
                              // with the zero location.
                              if (mode == 2) {
                                  AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_sb3x17mv_mc");
                                  Intent intent = MonitorCinemaActivity.createIntent(getContext(), MineCenterFragment.cityId, MineCenterFragment.cityName, MineCenterFragment.latitude, MineCenterFragment.longitude,  null);
                                  getContext().startActivity(intent);
                              } else if (mode == 1) {
                                  AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_sb3x17mv_mc");
                                  navigator.openMonitorManager(getContext(), 2);
                              }
                          }
                      }else{
                          navigator.startLogin(getContext());
                      }

                  }
              }, new Action1() {
                  @Override
                  public void call(Object model) {
                      onRecommendSelected((RecommendList) model);
                  }

                  public void onRecommendSelected(RecommendList rl) {
                      // A null RecommendList, or any failure in tracking or navigation, is caught
                      // and dropped, so the tap simply does nothing.
                      try {
                          AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_sb3x17mv_mc");
                          moduleManager.openCinemaDetail(getContext(), rl.id, rl.name);
                      } catch (Exception e) {
                      }
                  }
              });
              // A null or empty serverTime skips this block and leaves the label with its previous
              // text.
              if(!TextUtils.isEmpty(cinemaBusniess.serverTime)){
                  String time;
                  try {
                      // Keeps the second space-separated part, so "d 18:05" gives "18:05". A value
                      // with no space gives an empty string, and the label then shows only the
                      // prefix. "d " with a trailing space splits to a single element, index 1
                      // throws, and the catch falls back to the whole serverTime.
                      time = cinemaBusniess.serverTime.contains(" ") ? cinemaBusniess.serverTime.split(" ")[1] : "";
                  } catch (Exception e) {
                      time = cinemaBusniess.serverTime;
                  }
                  tv_monitor_time.setText("北京时间 " + time);
              }
              if(!CollectionUtils.isEmpty(cinemaBusniess.cinemaList)){
                  // Each row gets the pressed-state background and its own click handler. Only the
                  // last index passes true to bindEntity; with three cinemas, only index 2 does.
                  for (int i = 0; i < cinemaBusniess.cinemaList.size(); i++) {
                      final CinemaBusniess.CinemaBusniessEntity entity = cinemaBusniess.cinemaList.get(i);
                      MonitorCinemaBusinessItemBlock itemBlock = new MonitorCinemaBusinessItemBlock(getContext());
                      itemBlock.setBackground(getResources().getDrawable(R.drawable.white_item_press));
                      itemBlock.setOnClickListener(new View.OnClickListener(){
                          @Override
                          public void onClick(View view) {
                              try {
                                  AnalyseTracker.trackClick("c_moviepro_qa05tfvx","b_moviepro_sb3x17mv_mc");
                                  // An empty cinemaId skips navigation. A non-numeric one makes
                                  // Integer.valueOf throw, which is caught, so the tap is tracked
                                  // but opens nothing.
                                  if(!TextUtils.isEmpty(entity.cinemaId)){
                                  moduleManager.openCinemaDetail(getContext(),
                                          Integer.valueOf(entity.cinemaId), entity.cinemaName);
                                      }
                              } catch (Exception e) {
                              }
                          }
                      });
                      itemBlock.bindEntity(cinemaBusniess.cinemaList.get(i), i == cinemaBusniess.cinemaList.size() - 1);
                      ll_monitor_content.addView(itemBlock);
                  }

              }
          }else{
              noContentView.setVisibility(View.VISIBLE);
          }
        } else {
            // A null result shows the empty image and message. The status view stays tappable and
            // retries through the parent.
            statusView.setVisibility(View.VISIBLE);
            ((ImageView) statusView.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_new_empty_statue);
            ((TextView) statusView.findViewById(R.id.statusTxt)).setText("数据为空");
        }

    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2f772fa271db9a31f75792f9d3acd3e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2f772fa271db9a31f75792f9d3acd3e7");
            return;
        }
        // Runs the same first steps as showData: end the pull refresh and hide the skeleton.
        if (pullRefresher != null && pullRefresher.isRefreshing()) {
            pullRefresher.refreshComplete();
        }
        // Content is set GONE here rather than INVISIBLE, so it takes no space while the status
        // view shows.
        ll_content.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        hideSkeleton();
        // Only a RetrofitException of kind 1 sets the busy image and retry message. Other errors
        // show the status view with whatever image and text it already holds.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            ((ImageView) statusView.findViewById(R.id.statusImg)).setImageResource(R.drawable.component_get_lost_new);
            ((TextView) statusView.findViewById(R.id.statusTxt)).setText("小喵现在很忙，请稍后重试");
        }
    }

    /**
     * Gets the same handling as onError.
     */
    @Override
    public void showError(Throwable e) {
        onError(e);
    }

    private void showSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57c9475d2b7bbe176e6a1fbfb7c70f1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57c9475d2b7bbe176e6a1fbfb7c70f1b");
            return;
        }
        // The first call binds the skeleton over ll_content with the movie_propaganda_skeleton
        // layout, a white colour and a 1000 ms shimmer at angle 10. Later calls show the same
        // screen again.
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(ll_content).load(R.layout.movie_propaganda_skeleton).color(R.color.white).duration(1000).shimmer(true).angle(10).show();
        } else {
            skeletonScreen.show();
        }
    }

    private void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b13f2d700432fe5216cf0915c784db2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b13f2d700432fe5216cf0915c784db2c");
            return;
        }
        // Does nothing if no skeleton was ever shown.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }



    /**
     * Only events with mType 2 reload. Unlike loadData, this calls the presenter directly, so the
     * current content stays visible and no skeleton appears.
     */
    public void onEventMainThread(MonitorRefreshEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "27318bd290dcef6e53802e34b7dd4a30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "27318bd290dcef6e53802e34b7dd4a30");
            return;
        }
        if (event.mType == 2) {
            ((CinemaBusinessPresenter) presenter).loadData(true);
        }
    }

    /**
     * 是否加载下拉
     */
    public boolean isPullEnabled() {
        // Pull-to-refresh is always allowed on this tab.
        return true;
    }


    public int getPageType() {
        return 1;
    }

    /**
     * Returns a fixed page id that differs from the id passed to trackClick for taps on this page.
     */
    public String getPageAnalyseId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51c6013de23ab79e15f0535637a506a3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51c6013de23ab79e15f0535637a506a3");
        }
        return "c_moviepro_lb90gwbh";
    }

     public String getModuleId(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8b4da42b368f6bd08ce3bdb7fe2f4f7", 4611686018427387904L)) {
           return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8b4da42b368f6bd08ce3bdb7fe2f4f7");
        }
        return "41986347";
   }


}
