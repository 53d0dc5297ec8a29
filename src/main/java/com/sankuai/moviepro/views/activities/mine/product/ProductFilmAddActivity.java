/*
 * An Activity screen for adding one film work to a profile: the user types a film name, and each
 * change is throttled into a search through ProductAddPresenter. The results list replaces the
 * detail form until a movie is picked or the user chooses none. Picking a movie fills the form
 * from it and locks it, while choosing none keeps a free-form entry. The right top-bar button
 * checks the required blocks and then either submits through the presenter or, in edit mode,
 * starts another screen for a result with the gathered ProductAddParams. Picture upload callbacks,
 * the position picker's event and the text watchers share picUrl, positionIds, keyword and the
 * suppressSearch flag.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.EditItemData;
import com.sankuai.moviepro.eventbus.events.PositionSelectedEvent;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.mine.ProductAddPresenter;
import com.sankuai.moviepro.mvp.views.mine.ProductFilmAddMvpView;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.block.TopBarBlock;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;
import com.sankuai.moviepro.views.block.cooperation.HorizontalTitleEditBlock;
import com.sankuai.moviepro.views.block.mine.ProductSearchItemBlock;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;
import com.sankuai.moviepro.views.fragments.mine.ProductFilmAddView;
import com.sankuai.moviepro.views.fragments.mine.ProductSearchResultView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加影片
 */
@Deprecated
public class ProductFilmAddActivity extends BaseActivity2<BasePresenter> implements ProductFilmAddMvpView, TopBarBlock.OnTopBarClickListener, DemandItemBlock.TextChangeListener, ProductSearchItemBlock.SureClickListener, PhotoSourceDialog.SourceListener {

    /**
     * Passed to every PatchProxy.isSupport check below. When that check returns true, the method's
     * work goes to PatchProxy.accessDispatch instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.a_5)
    public HorizontalTitleEditBlock blockName;
    @BindView(R.id.a33)
    public ProductFilmAddView fileAddView;
    @BindView(R.id.bek)
    public NestedScrollView scrollView;
    @BindView(R.id.brg)
    public TopBarBlock topBarBlock;
    @BindView(R.id.bfe)
    public ProductSearchResultView searchResultView;
    /**
     * Kept only so onDestroy can unsubscribe the throttled name search.
     */
    public Subscription searchSubscription;
    public String worksName;
    /**
     * Read from the intent in onCreate, with a default of 0. It is copied into every
     * ProductAddParams built in onRightClick.
     */
    public int worksType;
    /**
     * Set only through setEditMode. It picks the right button's title text and makes onRightClick
     * launch another screen with request code 51 instead of submitting.
     */
    public boolean editMode;
    /**
     * Last trimmed name sent to the search. A change that trims to the same text is dropped before
     * the throttle.
     */
    public String keyword;
    /**
     * Poster address sent on submit. It is filled by an upload, by setPictureUrl or by a selected
     * movie, and it is set to null by clearPicture and by an upload error.
     */
    public String picUrl;
    /**
     * One-shot flag: the name watcher in initSearch swallows one text change and resets the flag
     * to false.
     */
    public boolean suppressSearch;
    /**
     * 0 means no movie was taken from the search results. onRightClick then builds params without
     * a movie id.
     */
    public long movieId;
    /**
     * Rebuilt in place by updateWorkTypes. The same list object is handed to the presenter params.
     */
    public List<Integer> positionIds;
    public ActivityLauncher activityLauncher = new ActivityLauncher();

    @Override
    public void setData(Object data) {
        // Data from the presenter is handled as the movie list for the search results. Showing it
        // also switches the screen to the results view.
        showSearchResults((List<Movie>) data);
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public ProductFilmAddActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5764925)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5764925);
            return;
        }
        // Starts with no movie selected and no positions, so a first submit takes the free-form
        // branch of onRightClick.
        movieId = 0L;
        positionIds = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15053973)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 15053973);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd);
        // Must follow setContentView, because the bound view fields stay unset until the layout
        // exists. Every later line here uses them.
        ButterKnife.bind(this);
        DialogUtils.initWindow(getWindow());
        worksType = getIntent().getIntExtra("works_type", 0);
        worksName = getIntent().getStringExtra("works_name");
        // The title depends on editMode, which is still false at this point. setEditMode calls
        // this again when the mode changes.
        updateTitle(worksName);
        topBarBlock.setOnTopbarClickListener(this);
        initViews();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll of the form closes the soft keyboard.
                hideKeyboard();
            }
        });

        // The button starts disabled after initViews has filled the name block. Only the watchers
        // bound on the next line, or an upload, turn it back on.
        topBarBlock.setRightEnable(false);
        bindEditWatchers();
    }

    /**
     * 看哪些编辑框有输入
     */
    private void bindEditWatchers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2308231)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2308231);
            return;
        }
        // These three edit fields enable the right button on any edit, including one that clears
        // the text.
        watchTextChanges(blockName.edtDesc);
        watchTextChanges(fileAddView.rolBlock.edtDesc);
        watchTextChanges(fileAddView.linkBlock.edtDesc);
        // These two blocks report through onTextChanged instead of an EditText watcher.
        fileAddView.timeBlock.textListener = this;
        fileAddView.workBlock.textListener = this;
    }

    private void watchTextChanges(EditText text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 3889616)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 3889616);
            return;
        }
        // Only afterTextChanged acts. It enables the right button whatever the new text is, so a
        // field edited back to empty still leaves the button enabled.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (topBarBlock != null)
                    topBarBlock.setRightEnable(true);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 536466)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 536466);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The results list is sized to the scroll view minus 47dp. For example, a 1500px
            // scroll view at density 3 gives 1500 - 141 = 1359px. This waits for focus because the
            // height is only known after layout.
            searchResultView.getLayoutParams().height = scrollView.getHeight() - DensityUtils.dp2px(47.0F);
            searchResultView.setLayoutParams(searchResultView.getLayoutParams());
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15762242)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15762242);
            return;
        }
        // The name block allows at most 30 characters on a single line.
        EditItemData data = new EditItemData(getString(R.string.abx), "", getString(R.string.aes));
        data.maxLength = 30;
        data.singleLine = true;
        blockName.setData(data);
        blockName.setEditable(true);
        fileAddView.setFragmentManager(getSupportFragmentManager());

        // Must run after blockName is bound and set up, since the search watches its edit field.
        initSearch();

        fileAddView.setDialogClickListener(this);

        fileAddView.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image page with the current picture address, whether the form is
                // enabled, and the value 6.
                activityLauncher.openImagePage(ProductFilmAddActivity.this, fileAddView.getCurrentUrl(), fileAddView.getEnabled(), 6);
            }
        });
        // The form shares this launcher, so screens it opens go through the same ActivityLauncher
        // instance as this Activity's own.
        fileAddView.activityLauncher = activityLauncher;
        searchResultView.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                hideKeyboard();
            }
        });

        searchResultView.setOnNoneClickListener(new ProductSearchResultView.OnNoneClickListener() {
            @Override
            public void onNoneClick() {
                // Choosing none of the results goes back to the empty free-form entry form.
                switchView(1);
            }
        });

        searchResultView.setOnSureClickListener(this);
    }

    private void initSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 825530)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 825530);
            return;
        }
        // Each name change that gets past the watcher is emitted as a keyword. throttleLast(600
        // ms) passes on only the latest keyword of each 600 ms window, and the result is handled
        // on the main thread.
        searchSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                blockName.edtDesc.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        // The flag swallows exactly one change, such as one raised while a
                        // selected movie or a hint is put into the field. That change neither
                        // searches nor unlocks the form.
                        if (suppressSearch) {
                            suppressSearch = false;
                        } else {
                            // A real edit discards any earlier movie selection's lock on the form
                            // and clears the time block's shown text.
                            fileAddView.setEnabled(true);
                            fileAddView.timeBlock.setRightStr("");
                            String kw = text.toString().trim();
                            // Example: typing "abc " after "abc" trims to the same keyword and is
                            // ignored.
                            if (kw.equals(keyword))
                                return;
                            keyword = kw;
                            subscriber.onNext(keyword);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }).throttleLast(600, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String keyword) {
                // An empty name shows the entry form. Any other name is sent to the presenter,
                // whose results come back through setData.
                if (TextUtils.isEmpty(keyword)) {
                    switchView(1);
                } else {
                    setNameBlockEnabled(true);
                    searchResultView.setKeyWord(keyword);
                    ((ProductAddPresenter) presenter).keyword = keyword;
                    ((ProductAddPresenter) presenter).loadData(false);
                    // Writes the throttled keyword back to the field, which the watcher already
                    // set when emitting it.
                    ProductFilmAddActivity.this.keyword = keyword;
                }
            }
        });
    }

    @Override
    public ProductAddPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 144504)) {
            return (ProductAddPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 144504);
        }
        return new ProductAddPresenter();
    }

    public void showSearchResults(List<Movie> movies) {
        if (PatchProxy.isSupport(new Object[]{movies}, this, changeQuickRedirect, 7491572)) {
            PatchProxy.accessDispatch(new Object[]{movies}, this, changeQuickRedirect, 7491572);
            return;
        }
        // Switching first also makes the name block inactive again, after onNext activated it for
        // the search.
        switchView(3);
        searchResultView.setData(movies);
    }

    /**
     * Only 1 (form visible, results gone) and 3 (results visible, form gone) change visibility.
     * Any other value only makes the name block inactive.
     */
    public void switchView(int target) {
        if (PatchProxy.isSupport(new Object[]{new Integer(target)}, this, changeQuickRedirect, 12249441)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(target)}, this, changeQuickRedirect, 12249441);
            return;
        }
        // Every switch makes the name block inactive, whichever target is given.
        setNameBlockEnabled(false);
        switch (target) {
            case 1:
                fileAddView.setVisibility(View.VISIBLE);
                searchResultView.setVisibility(View.GONE);
                break;
            case 3:
                fileAddView.setVisibility(View.GONE);
                searchResultView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 10301709)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 10301709);
            return;
        }
        // Hides the progress shown by a direct submit before showing the error toast.
        hideProgress();
        ToastUtils.show(MovieProApplication.getInstance(), R.string.ax);
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8504629)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8504629);
            return;
        }
        String moviename = blockName.getDesc();
        String ovUrl = fileAddView.timeBlock.getTxt();
        String ovUrlDate = fileAddView.workBlock.getTxt();
        String roleName = fileAddView.rolBlock.getDesc();
        String videoUrl = fileAddView.linkBlock.getDesc();
        String posterUrl = this.picUrl;
        // A confirmation dialog is shown when any of the six values is non-empty, and its confirm
        // action finishes the screen. When all six are empty, the screen closes at once.
        if (!TextUtils.isEmpty(moviename) || !TextUtils.isEmpty(ovUrl) || !TextUtils.isEmpty(ovUrlDate) || !TextUtils.isEmpty(roleName) || !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(posterUrl)) {
            DialogUtils.createDialog(this, getString(R.string.a1v), "", 0, getString(R.string.m2), getString(R.string.fl), null, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }).show();

        } else {
            finish();
        }
    }

    @Override
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6759729)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6759729);
            return;
        }
        // validateInput returns true when a required block is missing a value. The extra toast is
        // shown only while the results list is visible.
        if (validateInput()) {
            if (searchResultView.getVisibility() == View.VISIBLE) {
                ToastUtils.show(this, R.string.aeq);
            }
            return;
        }

        String moviename = blockName.getDesc();
        // Read from fileAddView.selectedDate, unlike onLeftClick, which reads the time block's
        // text.
        String ovUrl = fileAddView.selectedDate;
        String ovUrlDate = null;
        // The role text is sent only while the role block is shown, meaning an actor-like position
        // was chosen. Otherwise it stays null.
        if (fileAddView.rolBlock.getVisibility() == View.VISIBLE) {
            ovUrlDate = fileAddView.rolBlock.getDesc();
        }
        String videoUrl = fileAddView.linkBlock.getDesc();
        String posterUrl = this.picUrl;
        Integer movieRealeaseYear;
        // This is the free-form branch: the form was edited after a selection, or no movie was
        // picked. The release year is parsed here, and the movie id is left null.
        if (fileAddView.getEnabled() || movieId == 0)
        {
            try {
                // Example: "2019" gives 2019, while a null or non-numeric value throws
                // NumberFormatException and the year becomes 0.
                movieRealeaseYear = Integer.parseInt(ovUrl);
            } catch (NumberFormatException exx) {
                movieRealeaseYear = 0;
            }
            ProductAddPresenter.ProductAddParams params = new ProductAddPresenter.ProductAddParams(null, worksType, positionIds, ovUrlDate, posterUrl, movieRealeaseYear, videoUrl, null, moviename, null);
            params.workText = fileAddView.workBlock.getTxt();
            params.timeText = fileAddView.timeBlock.getTxt();
            if (editMode){
                // In edit mode nothing is submitted here. The params go to the screen started with
                // request code 51.
                activityLauncher.startForResult(this, 51, params);
            }
            else {
                ((ProductAddPresenter) presenter).submit(params);
                // Progress stays up until onSubmitSuccess or showError hides it.
                showProgress(null, null);
            }
        }
        else
        {
            // This is the selected-movie branch: the movie id is sent and the release year is left
            // null.
            ProductAddPresenter.ProductAddParams params = new ProductAddPresenter.ProductAddParams(movieId, worksType, positionIds, ovUrlDate, posterUrl, null, videoUrl, null, moviename, null);
            params.workText = fileAddView.workBlock.getTxt();
            params.timeText = fileAddView.timeBlock.getTxt();
            if (editMode){
                activityLauncher.startForResult(this, 51, params);
            }
            else {
                ((ProductAddPresenter) presenter).submit(params);
                showProgress(null, null);
            }
        }
    }

    @Override
    public void clearPicture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5508381)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5508381);
            return;
        }
        // The picture block and picUrl are reset together so the shown picture and the submitted
        // address match.
        fileAddView.pictureAddBlock.reset();
        picUrl = null;
    }

    @Override
    public void setPictureUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 11200921)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 11200921);
            return;
        }
        picUrl = url;
        fileAddView.pictureAddBlock.setImageUrl(picUrl);
    }

    @Override
    public void onUploadStart(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, 5109354)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, 5109354);
            return;
        }
        fileAddView.pictureAddBlock.setLoading(true);
        // Submitting is blocked while an upload runs. Both onImageUploaded and onUploadError
        // enable it again.
        topBarBlock.tvRight.setEnabled(false);
    }

    @Override
    public void onImageUploaded(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, this, changeQuickRedirect, 2195902)) {
            PatchProxy.accessDispatch(new Object[]{imagePath}, this, changeQuickRedirect, 2195902);
            return;
        }
        // The uploaded path becomes the poster address sent by onRightClick.
        this.picUrl = imagePath;
        topBarBlock.setRightEnable(true);
        fileAddView.pictureAddBlock.setImageUrl(imagePath);
        topBarBlock.tvRight.setEnabled(true);
    }

    @Override
    public void onUploadError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 175407)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 175407);
            return;
        }
        // On error the picture view resets and picUrl is cleared with it.
        fileAddView.pictureAddBlock.reset();
        picUrl = null;
        topBarBlock.tvRight.setEnabled(true);
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2542221)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2542221);
            return;
        }
        hideProgress();
        ToastUtils.show(MovieProApplication.getInstance(), R.string.ba);
        // RESULT_OK is set before finishing so the caller sees the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSearchError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5811073)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5811073);
            return;
        }
        // A failed search falls back to the entry form instead of an empty results list.
        switchView(1);
    }

    @Override
    public void setEditMode(boolean editable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2076797)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(editable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2076797);
            return;
        }
        editMode = editable;
        // The title is redrawn because its right-hand text depends on editMode.
        updateTitle(worksName);
    }

    /**
     * 添加的时候和编辑的时候的文本不同
     */
    private void updateTitle(String workName) {
        if (PatchProxy.isSupport(new Object[]{workName}, this, changeQuickRedirect, 3136796)) {
            PatchProxy.accessDispatch(new Object[]{workName}, this, changeQuickRedirect, 3136796);
            return;
        }
        if (editMode) {
            // Both branches use the same left text and a title of the R.string.ar prefix plus the
            // work name. Only the right button's text differs.
            topBarBlock.setTexts(getString(R.string.fi), getString(R.string.ar) + workName, getString(R.string.a12));
        } else {
            topBarBlock.setTexts(getString(R.string.fi), getString(R.string.ar) + workName, getString(R.string.afc));
        }
    }

    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14533836)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14533836);
            return;
        }
        InputMethodManager systemService = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the top bar's window token with no flags, so the keyboard closes whichever field in
        // the window holds focus.
        systemService.hideSoftInputFromWindow(topBarBlock.getWindowToken(), 0);
    }

    private void setNameBlockEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4668084)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4668084);
            return;
        }
        blockName.setActive(enabled);
    }

    /********
     * 当选择了影片的时候会回调这个函数，这个时候会关闭搜索
     */
    @Override
    public void onMovieSelected(Movie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 4952157)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 4952157);
            return;
        }
        // Set before the name block is given the movie name, so that change does not start a new
        // search or unlock the form.
        suppressSearch = true;
        movieId = movie.id;
        blockName.setRightStr(movie.name);
        switchView(1);
        // 把影片的信息展示到下面的空间
        fileAddView.showMovieInfo(movie);
        picUrl = movie.imageUrl;
        // The form is locked for a chosen movie. This also makes onRightClick take the movie id
        // branch and makes validateInput skip the time block.
        fileAddView.setEnabled(false);
        hideKeyboard();
    }

    /*******
     *
     * 输入端口验证
     * @return 有必填项未填写时为 true
     */
    public boolean validateInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 747953)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 747953);
        }
        boolean result = false;
        // Raised only around showHintIfEmpty and lowered right after it, so the next change to the
        // name field is still taken as a search.
        suppressSearch = true;
        result |= blockName.showHintIfEmpty(getString(R.string.q3));
        suppressSearch = false;
        // The results are combined with |= rather than ||, so every block is checked and can show
        // its own hint even after an earlier one is found empty. Role is checked only when shown,
        // time only while the form is enabled, and work is always checked.
        result |= fileAddView.rolBlock.getVisibility() == View.VISIBLE ? fileAddView.rolBlock.showHintIfEmpty(getString(R.string.q9)) : false;
        result |= fileAddView.getEnabled() ? fileAddView.timeBlock.showHintIfEmpty(getString(R.string.q_)) : false;
        result |= fileAddView.workBlock.showHintIfEmpty(getString(R.string.q2));
        return result;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2530246)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2530246);
            return;
        }
        super.onDestroy();
        // Stops the throttled search from delivering results to this Activity after it is
        // destroyed.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    /** Registers on the event bus, so the position picker's choice (PositionSelectedEvent) comes back here. */
    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public void onEventMainThread(PositionSelectedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14554936)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14554936);
            return;
        }
        List<Position> selected = event.positions;
        // The form gets a new list on each event, so an empty or missing selection clears the
        // positions before the work types are rebuilt.
        fileAddView.positions = new ArrayList<>();
        if (!ListUtils.isEmpty(selected)) {
            fileAddView.positions.addAll(selected);
        }
        updateWorkTypes(fileAddView.positions);
    }

    private void updateWorkTypes(List<Position> positions) {
        if (PatchProxy.isSupport(new Object[]{positions}, this, changeQuickRedirect, 11270400)) {
            PatchProxy.accessDispatch(new Object[]{positions}, this, changeQuickRedirect, 11270400);
            return;
        }
        // positionIds is cleared and refilled in the same order as the positions. Example: names
        // "A" and "B" give the ids of A and B and the text "A/B".
        positionIds.clear();
        boolean actor = false;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < positions.size(); i++) {
            Position p = positions.get(i);
            positionIds.add(p.id);
            sb.append(p.name);
            // Any position whose name ends with either of the two resource strings marks the work
            // as an actor role.
            if (p.name != null && (p.name.endsWith(getString(R.string.al)) || p.name.endsWith(getString(R.string.aia))))
                actor = true;
            if (i != positions.size() - 1) {
                sb.append('/');
            }
        }
        fileAddView.workBlock.setRightStr(sb.toString());
        // The role block is shown only for actor positions. Its visibility then decides whether
        // validateInput checks it and whether onRightClick sends its text.
        if (actor)
            fileAddView.rolBlock.setVisibility(View.VISIBLE);
        else
            fileAddView.rolBlock.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence character) {
        if (PatchProxy.isSupport(new Object[]{character}, this, changeQuickRedirect, 4439283)) {
            PatchProxy.accessDispatch(new Object[]{character}, this, changeQuickRedirect, 4439283);
            return;
        }
        // This is the time and work blocks' listener. Unlike the EditText watchers, it enables the
        // right button only for non-empty text.
        if (!TextUtils.isEmpty(character))
            topBarBlock.setRightEnable(true);

    }

    @Override
    public int getItemType() {
        return 1;
    }
}
