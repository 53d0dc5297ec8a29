/*
 * A card that fetches upcoming movie releases and shows them in a horizontal list, grouped under
 * pinned headers, one header per run of equal release dates. The constructor builds the success
 * and error callbacks and then calls initViews, which inflates the layout and creates the
 * repository and subscription set. loadData later runs the request off the main thread and hands
 * the result to those callbacks on the main thread. setCallbacks must supply the fallback action
 * and activity before results or clicks arrive, because the empty-result path, the error path and
 * both buttons use them.
 */
package com.sankuai.moviepro.views.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.domain.movieboard.MovieBoardRepository;
import com.sankuai.moviepro.domain.movieboard.MovieBoardService;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovieResult;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.activities.movieboard.MovieCanlenderAnalysisActivity;
import com.sankuai.moviepro.views.adapter.ComingMovieAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReleaseCalendarView extends LinearLayout implements View.OnClickListener {


  /**
   * Consulted by every PatchProxy check below; when a patch reports support for a method id, the
   * call is dispatched there and the rest of the body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Static, so one value is shared by every instance; it is passed into the repository request and
   * reset to false when a result arrives.
   */
  @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
  public static boolean loading = false;

  public Activity activity;
  /**
   * Declared as the service interface but always created in initViews as a MovieBoardRepository.
   */
  public MovieBoardService movieBoardRepository;
  /**
   * Holds the load request so clearSubscriptions can cancel it, for example when the host goes
   * away.
   */
  public CompositeSubscription subscriptions;
  public Action0 fallbackAction;
  public PinnedSectionedRecyclerView recyclerView;
  public Action1<MYComingMovieResult> onSuccess;
  public Action1<Throwable> onError;

  public ReleaseCalendarView(Context context) {

    super(context);//5298825
    Object[] objArr = {context};
    // If this dispatch happens, onSuccess, onError and the views are never set up.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5298825)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5298825);
      return;
    }

    // Runs on the main thread because of observeOn in loadData, so it may touch the views
    // directly.
    onSuccess = new Action1<MYComingMovieResult>() {
      @Override
      public void call(MYComingMovieResult myComingMovieResult) {
        loading = false;

        // An empty movie list is handled like a failure and hands control to the fallback action.
        if (ListUtils.isEmpty(myComingMovieResult.data.movies)) {
          fallbackAction.call();
        } else {
          final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
          layoutManager.setOrientation(RecyclerView.HORIZONTAL);
          // Maps each list position where the release date changes to that date, and the adapter
          // uses it as header data. With dates A, A, B, B, A, index 0 stores A, index 2 stores B
          // and index 4 stores A, giving {0:A, 2:B, 4:A}. A later run of an earlier date gets its
          // own header.
          HashMap<Integer, String> hashMap = new HashMap<>();
                /* 构建header的数据 */
          for (int i = 0, j = 0; i < myComingMovieResult.data.movies.size(); i++) {
            if (hashMap.get(j) == null) {
              hashMap.put(i, myComingMovieResult.data.movies.get(i).rt);
              j = i;
            } else if (!Objects.equals(hashMap.get(j), myComingMovieResult.data.movies.get(i).rt)) {
              j = i;
              hashMap.put(i, myComingMovieResult.data.movies.get(i).rt);
            }
          }
          // Each pinned header is measured at exactly 85dp by 17dp, whatever its content.
          recyclerView.setHeaderViewMeasureSpec(new PinnedSectionedRecyclerView.HeaderMeasureSpec(
              View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(85), View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(17), View.MeasureSpec.EXACTLY)));
          recyclerView.setLayoutManager(layoutManager);
          recyclerView.setOrientation(LinearLayout.HORIZONTAL);
          recyclerView.setHasFixedSize(true);
          recyclerView.setFocusable(false);
          recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
              // keep the pinned headers in step with the list's scroll
              int x = 0;
              // Uses the adapter position of the first laid-out child, or 0 when nothing is laid
              // out, so the header for the visible section can be pinned.
              if (layoutManager.getChildCount() != 0) {
                final View childAt = layoutManager.getChildAt(0);
                if (childAt != null) {
                  x = layoutManager.getPosition(childAt);
                }
              }
              recyclerView.onMyScroll(view, (PinnedSectionAdapter) view.getAdapter(), x, recyclerView.getChildCount());
            }
          });
          // The cast requires the result's movie list to be an ArrayList at runtime.
          final ComingMovieAdapter comingMovieAdapter = new ComingMovieAdapter(hashMap, (ArrayList<MYComingMovie>) myComingMovieResult.data.movies, getContext());
          recyclerView.setAdapter(comingMovieAdapter);
          comingMovieAdapter.setOnItemClickListener(new ComingMovieAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MYComingMovie movieDetailInfo) {
              // Opens the tapped movie's page by its id through the activity from setCallbacks,
              // then logs the click.
              KnbNavigator.getInstance().openMovie(activity, movieDetailInfo.id);
              EventTracker.writeClickWithArgs("c_jvcexvid", "b_moviepro_55kp5s2j_mc", "movie_id", movieDetailInfo.id);
            }
          });
        }
      }
    };

    onError = new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        // Unlike the success path, this checks for null, so an error before setCallbacks is
        // silently dropped.
        if (fallbackAction != null) {
          fallbackAction.call();

        }
      }
    };

    // Runs after the callbacks are assigned and creates the repository and subscriptions that
    // loadData needs.
    initViews();
  }


  public void clearSubscriptions() {


    Object[] objArr = {};//8278533
    if(PatchProxy.isSupport(objArr,this,changeQuickRedirect,8278533)){
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8278533);
      return;
    }
    // clear unsubscribes everything added so far but keeps the set usable, so loadData can add to
    // it again later.
    if (subscriptions != null)
      subscriptions.clear();
  }

  public final void initViews() {


    Object[] objArr = {};//12377952
    if(PatchProxy.isSupport(objArr,this,changeQuickRedirect,12377952)){
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12377952);
      return;
    }

    // Inflates straight into this view, so the findViewById lookups below search its own children.
    inflate(getContext(), R.layout.a2m, this);
    setOrientation(LinearLayout.VERTICAL);
    setPadding(DensityUtils.dpToPx(15), DensityUtils.dpToPx(15),
        DensityUtils.dpToPx(15), DensityUtils.dpToPx(15));
    setBackgroundColor(Color.parseColor("#ffffff"));

    // RelativeLayout parameters with 5dp top and bottom margins, set on this view itself.
    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);

    layoutParams.setMargins(0, DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5));
    setLayoutParams(layoutParams);

    recyclerView = findViewById(R.id.b4p);
    findViewById(R.id.q2).setOnClickListener(this);
    findViewById(R.id.bqo).setOnClickListener(this);

    // Each instance makes its own repository and subscription set, and loadData relies on both.
    movieBoardRepository = new MovieBoardRepository();
    subscriptions = new CompositeSubscription();
  }

  public void loadData() {

    Object[] objArr = {};//13485321
    if(PatchProxy.isSupport(objArr,this,changeQuickRedirect,13485321)){
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13485321);
      return;
    }

    // Requests 15 movies around today's date with ori=2 and offset 0. The request is subscribed on
    // a new thread and its result is delivered on the main thread.
    subscriptions.add(movieBoardRepository
        .getMYComingMovies(loading, buildUrl(DateUtils.getTodayDate(), 2, 0, 15))
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, onError));
  }

  /**
   * Must be called before results or clicks arrive; the empty-result path and onClick use these
   * values without null checks.
   */
  public void setCallbacks(Action0 fallbackAction, Activity activity) {
    this.fallbackAction = fallbackAction;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {


    Object[] objArr = {view};//6095437
    if(PatchProxy.isSupport(objArr,this,changeQuickRedirect,6095437)){
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6095437);
      return;
    }
    // Only two views register this listener, so any id other than this one is treated as the
    // analysis button.
    if(view.getId() == R.id.q2){
      EventTracker.writeClickWithArgs("c_jvcexvid","b_moviepro_palav4uf_mc");
      fallbackAction.call();
    }else{
      EventTracker.writeClickWithArgs("c_jvcexvid","b_moviepro_bkwu3nvs_mc");
      // Opens the release-calendar analysis screen, passing its parameters through the intent's
      // data URI.
      final Intent intent = new Intent(activity, MovieCanlenderAnalysisActivity.class);
      intent.setData(Uri.parse("filmapp://www.filmsite.example/releasecalendar?type=0&scheduleId=0"));
      activity.startActivity(intent);
    }
  }

  public final String buildUrl(String today, int ori, int offset, int limit) {


    Object[] objArr = {today, new Integer(ori), new Integer(offset), new Integer(limit)};//14308674
    if(PatchProxy.isSupport(objArr,this,changeQuickRedirect,14308674)){
      return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14308674);
    }
    // Puts today's date into the path and appends ori, offset and limit as query parameters, in
    // that order.
    StringBuilder builder = new StringBuilder();
    builder.append("https://api.filmsite.example/mmdb/movie/calendar/")
            .append(today)
            .append("/around/list.json?")
            .append("ori=").append(ori)
            .append("&offset=").append(offset)
            .append("&limit=").append(limit);
    return builder.toString();
  }
}
