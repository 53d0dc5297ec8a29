/*
 * Shows the signed-in account's photos in a four-column grid and lets the user add photos from the
 * camera or an image picker, or select and delete them. The activity works in two modes: show
 * mode, where a tap opens the gallery, and edit mode, where a tap toggles selection.
 * PhotoWallPresenter loads photos for the account's user id and reports back through
 * onPhotosLoaded with the full list and the noPrivatePhotos subset; the mode field decides which
 * list the adapter gets and which buttons appear. Selection lives both in selectedIds and in each
 * photo's isSelect flag. Uploads, deletes and PhotoDeletedEvent all trigger a reload, and finish
 * posts a CelebrityDetailReloadEvent carrying callbackId when needsReload was set.
 */
package com.sankuai.moviepro.views.activities.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.PhotoDeletedEvent;
import com.sankuai.moviepro.model.entities.usercenter.CelebrityDetailReloadEvent;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PhotoWallPresenter;
import com.sankuai.moviepro.mvp.views.PhotoWallView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.views.adapter.mine.PhotoesWallAdapter;
import com.sankuai.moviepro.modules.ActivityLauncher;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.views.base.BaseActivity2;
import com.sankuai.moviepro.views.customviews.dialog.PhotoSourceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙
 */
@Deprecated

public class PhotoWallActivity extends BaseActivity2 implements View.OnClickListener, PhotoWallView {
    /**
     * Values held by the mode field. updateUiForMode also passes the matching literals 1 and 2 to
     * adapter.setSelectMode.
     */
    private static final int MODE_SHOW = 1;
    private static final int MODE_EDITE = 2;
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check returns true, the
     * method hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.bde)
    public FrameLayout mRoot;
    @BindView(R.id.bdg)
    public RecyclerView mRecycleView;
    @BindView(R.id.a8x)
    public ImageView mHome;
    @BindView(R.id.bva)
    public TextView mTvCancel;
    @BindView(R.id.bxm)
    public TextView mTvDelete;
    @BindView(R.id.bte)
    public TextView mTvAdd;

    /**
     * Created in onCreate before initListeners, because initListeners and updateUiForMode call
     * into it right away.
     */
    public PhotoesWallAdapter adapter;
    /**
     * Ids of the photos checked in edit mode, kept in step with each photo's isSelect flag. It is
     * null until initListeners runs.
     */
    public List<Integer> selectedIds;
    /**
     * Read by the refresh handler, the item click listener and onPhotosLoaded, so it must be set
     * before a reload is started.
     */
    public int mode;
    @BindView(R.id.b9)
    public ImageView mAction;
    /**
     * Taken from the launch URI's callbackId query parameter; the empty default makes finish post
     * nothing.
     */
    public String callbackId;
    /**
     * Set only by onEditRequested and onRefreshAfterChange; finish reads it to decide whether to
     * post the reload event.
     */
    public boolean needsReload;

    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout mPtrFrame;

    public PhotoWallActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16439714)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16439714);
            return;
        }
        mode = MODE_SHOW;
        callbackId = "";
        needsReload = false;
    }

    /**
     * Every later cast of getMvpPresenter() and presenter to PhotoWallPresenter depends on
     * createPresenter returning that type.
     */
    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }
    @Override
    public void setData(Object data) {
        onPhotosReceived((List<CelebrityPhotos>)data);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2103101)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2103101);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        DialogUtils.setupWindow(getWindow());

        // Pull-down is allowed only when PtrUtils.canPullDown agrees. In edit mode the refresh is
        // ended at once, because a reload would reach onPhotosLoaded and clear the current
        // selection.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return PtrUtils.canPullDown(ptrFrame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                if (mode == MODE_SHOW) {
                    ((PhotoWallPresenter) getMvpPresenter()).loadPhotos(((PhotoWallPresenter) presenter).accountService.getUserId(), ((PhotoWallPresenter) presenter).accountService.getUserId());
                } else {
                    mPtrFrame.refreshComplete();
                }
            }
        });

        // The adapter has to exist before initListeners, which registers adapter listeners and
        // calls adapter.setSelectMode through updateUiForMode.
        adapter = new PhotoesWallAdapter(getActivityContext());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(adapter);
        initListeners();
        // Placeholder shown until the first load result replaces it with data or with an empty or
        // error view.
        adapter.setEmptyView(statusViewManager.createPlaceholderView(null));
        ((PhotoWallPresenter) getMvpPresenter()).loadPhotos(((PhotoWallPresenter) presenter).accountService.getUserId(), ((PhotoWallPresenter) presenter).accountService.getUserId());
        // With a query such as callbackId=42 this sets callbackId to "42"; with no data or no such
        // parameter, callbackId stays empty.
        if (getIntent() != null && getIntent().getData() != null) {
            Intent intent = getIntent();
            String cid = null;
            if (intent.getData() != null) {
                cid = intent.getData().getQueryParameter("callbackId");
            }
            if (cid != null) {
                callbackId = cid;
            }
        }
        // Registration lets onEventMainThread receive PhotoDeletedEvent; onDestroy unregisters it.
        RxEventBus.getInstance().register(this);

        statusViewManager.emptyText = getString(R.string.a1h);
        statusViewManager.emptyIcon = R.drawable.zw;
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2271444)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2271444);
            return;
        }
        // selectedIds is created before updateUiForMode(MODE_SHOW) below, which clears it.
        hideActionBar();
        selectedIds = new ArrayList<>();
        mTitle.setText(R.string.bg);
        // Opens the gallery only in show mode. There the adapter holds the presenter's full photos
        // list, so position indexes the same list passed to openPhotoGallery.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (mode == MODE_SHOW) {
                    new ActivityLauncher().openPhotoGallery(PhotoWallActivity
                                    .this, position, (ArrayList) ((PhotoWallPresenter) getMvpPresenter()).photos);
                }
            }
        });
        mTvDelete.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mHome.setOnClickListener(this);
        mAction.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        // Toggles one photo's selection, then redraws the grid and relabels the delete button.
        adapter.setSelectListener(new PhotoesWallAdapter.SelectListener() {
            @Override
            public void onSelect(CelebrityPhotos photo) {
                if (selectedIds.contains(photo.id)) {
                    // The cast to Integer selects List.remove(Object), which removes the id value;
                    // List.remove(int) would remove the element at index photo.id.
                    selectedIds.remove((Integer) photo.id);
                    photo.isSelect = false;
                    adapter.notifyDataSetChanged();
                } else {
                    selectedIds.add(photo.id);
                    photo.isSelect = true;
                    adapter.notifyDataSetChanged();
                }
                updateDeleteButton();
            }
        });
        // updateUiForMode can show mAction when the presenter already has noPrivatePhotos, so the
        // next line hides it until the first load decides.
        updateUiForMode(MODE_SHOW);
        mAction.setVisibility(View.GONE);
    }

    /**
     * Turns the delete label red with a count, for example "删除 3" for three selected ids, and
     * makes it grey with no count when nothing is selected.
     */
    private void updateDeleteButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6038191)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6038191);
            return;
        }
        if (selectedIds.size() > 0) {
            mTvDelete.setText(Html.fromHtml("<font color = '#eb0029'>删除 " + selectedIds.size() + "</font>"));
        } else {
            mTvDelete.setText(Html.fromHtml("<font color = '#cccccc'>删除</font>"));
        }
    }

    public void onPhotosReceived(List<CelebrityPhotos> photos) {

    }

    /**
     * Called by the presenter after a load, and directly from onClick to redraw from the
     * presenter's cached lists without a network call. It always stops the progress and refresh
     * indicators and clears selectedIds first.
     */
    @Override
    public void onPhotosLoaded(List<CelebrityPhotos> photos, List<CelebrityPhotos> noPrivatePhotos) {
        if (PatchProxy.isSupport(new Object[]{photos, noPrivatePhotos}, this, changeQuickRedirect, 15295141)) {
            PatchProxy.accessDispatch(new Object[]{photos, noPrivatePhotos}, this, changeQuickRedirect, 15295141);
            return;
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
        mPtrFrame.refreshComplete();
        selectedIds.clear();
        switch (mode) {
            case MODE_SHOW:
                updateUiForMode(MODE_SHOW);
                // The edit entry point, mAction, is offered only when some photos are in
                // noPrivatePhotos.
                if (((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos.size() > 0) {
                    mAction.setVisibility(View.VISIBLE);
                } else {
                    mAction.setVisibility(View.GONE);
                }
                // With no photos the empty view is set and the method returns before any new data
                // is handed to the adapter.
                if (ListUtils.isEmpty(photos)) {
                    adapter.setEmptyView(statusViewManager.getEmptyView(mRoot));
                    return;
                }
                adapter.setNewData((List<CelebrityPhotos>) null);
                adapter.setNewData(photos);
                break;
            case MODE_EDITE:
                // If no photo is in noPrivatePhotos, the screen falls back to show mode and treats
                // the data like a show-mode load.
                if (ListUtils.isEmpty(noPrivatePhotos)) {
                    mode = MODE_SHOW;
                    updateUiForMode(MODE_SHOW);
                    if (ListUtils.isEmpty(photos)) {
                        adapter.setEmptyView(statusViewManager.getEmptyView(mRoot));
                        return;
                    }
                    adapter.setNewData((List<CelebrityPhotos>) null);
                    adapter.setNewData(photos);
                } else {
                    updateUiForMode(MODE_EDITE);
                    adapter.setNewData((List<CelebrityPhotos>) null);
                    adapter.setNewData(noPrivatePhotos);
                }
                break;
        }
    }

    /**
     * Empties the grid and picks a placeholder: RetrofitException with kind 1 gives the server
     * error view, EmptyDataException gives the empty view, and anything else gives the generic
     * error view.
     */
    @Override
    public void onLoadError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 648929)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 648929);
            return;
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
        mPtrFrame.refreshComplete();
        adapter.setNewData((List<CelebrityPhotos>) null);
        if(error instanceof RetrofitException && ((RetrofitException) error).kind == 1) {
            adapter.setEmptyView(statusViewManager.getServerErrorView(mRoot));
        } else if(error instanceof EmptyDataException) {
            adapter.setEmptyView(statusViewManager.getEmptyView(mRoot));
        } else {
            adapter.setEmptyView(statusViewManager.getGenericErrorView(mRoot));
        }
    }

    public PhotoWallPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2462488)) {
            return (PhotoWallPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2462488);
        }
        return new PhotoWallPresenter();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12554955)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12554955);
            return;
        }
        // Cases are keyed by the bound view ids: b9 is mAction, a8x is mHome, bte is mTvAdd, bva
        // is mTvCancel and bxm is mTvDelete.
        switch (v.getId()) {
            case R.id.b9:
                // Switches to edit mode and redraws from the cached lists; onPhotosLoaded falls
                // back to show mode if noPrivatePhotos is empty.
                mode = MODE_EDITE;
                onPhotosLoaded(((PhotoWallPresenter) getMvpPresenter()).photos, ((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos);
                break;
            case R.id.a8x:
                finish();
                break;
            case R.id.bte:
                // Adding is refused with a toast once the list holds 1000 or more photos. A null
                // or empty list goes straight to the source dialog.
                if (((PhotoWallPresenter) getMvpPresenter()).photos != null && ((PhotoWallPresenter) getMvpPresenter()).photos.size() > 0) {
                    if (((PhotoWallPresenter) getMvpPresenter()).photos.size() >= 1000) {
                        ToastUtils.show(this, R.string.a_j);
                        return;
                    }
                }
                showPhotoSourceDialog();
                break;
            case R.id.bva:
                // Returns to show mode; onPhotosLoaded then calls updateUiForMode, which also
                // resets the isSelect flags.
                mode = MODE_SHOW;
                selectedIds.clear();
                onPhotosLoaded(((PhotoWallPresenter) getMvpPresenter()).photos, ((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos);
                break;
            case R.id.bxm:
                // Returning here when nothing is selected guarantees confirmDelete's id string has
                // at least one entry.
                if (selectedIds == null || selectedIds.size() <= 0) {
                    return;
                }
                confirmDelete();
                break;
            default:
                break;
        }
    }

    private void showPhotoSourceDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 28644)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 28644);
            return;
        }
        // Camera results come back under request code 149 and picker results under 16;
        // onActivityResult branches on these codes.
        final PhotoSourceDialog dialog = new PhotoSourceDialog(this);
        dialog.setPhotoSourceListener(new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onCameraSelected() {
                ((PhotoWallPresenter) presenter).cameraUri = ImageUtils.takePhoto
                        (PhotoWallActivity.this, 149);
            }
            @Override
            public void onAlbumSelected() {
                // The picker limit is the smaller of 9 and the room left under 1000. For example,
                // 995 photos allow 5 and 200 photos allow 9; with no photos the limit is 9.
                if (((PhotoWallPresenter) getMvpPresenter()).photos != null && ((PhotoWallPresenter) getMvpPresenter()).photos.size() > 0) {
                    int max = 1000 - ((PhotoWallPresenter) getMvpPresenter()).photos.size();
                    if (max >= 9) {
                        max = 9;
                    }
                    activityRouter.openImagePickerSingle(PhotoWallActivity.this, max, false,
                                    16);
                } else {
                    activityRouter.openImagePickerSingle(PhotoWallActivity.this, 9, false,
                                    16);
                }
            }
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for confirmation and deletes only from the positive-button runnable; the other action
     * is null.
     */
    private void confirmDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2486656)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2486656);
            return;
        }
        DialogUtils.createDialog(getActivityContext(), (getString(R.string.as0)),
                null, 0,
                getString(R.string.nc),
                getString(R.string.io),
                new Runnable() {
                    @Override
                    public void run() {
                        // Joins the ids with commas and drops the trailing one, so [12, 40]
                        // becomes "12,40". deleteCharAt needs at least one id, which onClick
                        // ensures.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            builder.append(selectedIds.get(i).intValue()).append(',');
                        }
                        builder.deleteCharAt(builder.length() - 1);
                        // The progress shown here is dismissed when the presenter reports back,
                        // for example in onDeleteError or in onPhotosLoaded after a reload.
                        statusViewManager.showProgress(getSupportFragmentManager());
                        ((PhotoWallPresenter) getMvpPresenter()).deletePhotos(true, ((PhotoWallPresenter)presenter).accountService.getUserId(), builder.toString());
                    }
                },
                null)
                .show();
    }

    /**
     * The parameter shadows the mode field; this method changes only the views and selection,
     * never the field itself.
     */
    private void updateUiForMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, 8758827)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, 8758827);
            return;
        }
        switch (mode) {
            // Show mode shows home and add, hides cancel and delete, and offers mAction only when
            // noPrivatePhotos is non-empty.
            case MODE_SHOW:
                mHome.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                if (((PhotoWallPresenter) presenter).noPrivatePhotos != null && ((PhotoWallPresenter) presenter).noPrivatePhotos.size() > 0) {
                    mAction.setVisibility(View.VISIBLE);
                } else {
                    mAction.setVisibility(View.GONE);
                }
                adapter.setSelectMode(1);
                mTvDelete.setVisibility(View.GONE);
                mTvAdd.setVisibility(View.VISIBLE);
                // Clears the selection both in selectedIds and in the isSelect flags of
                // noPrivatePhotos, since those are the photos the edit grid selects from.
                selectedIds.clear();
                if (((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos != null && ((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos.size() > 0) {
                    for (int i = 0; i < ((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos.size(); i++) {
                        ((PhotoWallPresenter) getMvpPresenter()).noPrivatePhotos.get(i).isSelect = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            // Edit mode hides home, mAction and add, shows cancel and delete, and refreshes the
            // delete label from selectedIds.
            case MODE_EDITE:
                mHome.setVisibility(View.GONE);
                mAction.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                adapter.setSelectMode(2);
                mTvDelete.setVisibility(View.VISIBLE);
                updateDeleteButton();
                mTvAdd.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void onDeleteError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 6448417)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 6448417);
            return;
        }
        // Only the progress is dismissed and a toast is shown; mode and selectedIds stay as they
        // were.
        statusViewManager.dismissProgress(getSupportFragmentManager());
        ToastUtils.show(getActivityContext(), R.string.nf);
    }

    @Override
    public void onEditRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11140222)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11140222);
            return;
        }
        // Setting the mode before loading makes the resulting onPhotosLoaded take the edit branch.
        mode = MODE_EDITE;
        needsReload = true;
        ((PhotoWallPresenter) getMvpPresenter()).loadPhotos(((PhotoWallPresenter) presenter).accountService.getUserId(), ((PhotoWallPresenter) presenter).accountService.getUserId());
    }

    @Override
    public void onUploadError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 12829557)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 12829557);
            return;
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // RetrofitException with kind 2 gets its own toast; every other failure gets the general
        // upload-failed toast.
        if (error instanceof RetrofitException && ((RetrofitException) error).kind == 2) {
            ToastUtils.show(getActivityContext(), R.string.a0x);
        } else {
            ToastUtils.show(getActivityContext(), R.string.a_l);
        }
    }

    @Override
    public void onRefreshAfterChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14315063)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14315063);
            return;
        }
        // Reloads in the current mode and marks the change for finish.
        needsReload = true;
        ((PhotoWallPresenter) getMvpPresenter()).loadPhotos(((PhotoWallPresenter) presenter).accountService.getUserId(), ((PhotoWallPresenter) presenter).accountService.getUserId());
    }

    @Override
    public void showTitleCount(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, 2399515)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, 2399515);
            return;
        }
        // Replaces the initial title text from initListeners with a formatted string that includes
        // size.
        mTitle.setText(getString(R.string.qt, size));
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4531436)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4531436);
            return;
        }
        // Posts only when something changed and a callbackId came with the launch URI.
        if (needsReload && !TextUtils.isEmpty(callbackId)) {
            eventBus.post(new CelebrityDetailReloadEvent(callbackId));
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 154616)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 154616);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch tests whether the captured file exists rather than checking
        // resultCode, so a cancelled capture that wrote no file uploads nothing.
        if (requestCode == 149) {
            File image = new File(((PhotoWallPresenter) presenter).cameraUri.getPath());
            if (!image.exists()) {
                return;
            }
            statusViewManager.showProgress(getSupportFragmentManager());
            ((PhotoWallPresenter) presenter).uploadPhoto(((PhotoWallPresenter) presenter).cameraUri);
        } else if (requestCode == 16 && data != null && data.getParcelableArrayListExtra(Intent.EXTRA_STREAM) != null) {
            ArrayList<Uri> uris = data.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (!ListUtils.isEmpty(uris)) {
                statusViewManager.showProgress(getSupportFragmentManager());
                ((PhotoWallPresenter) presenter).uploadPhotos(uris);
            }
        }
    }
    /**
     * Runs when a PhotoDeletedEvent arrives on the event bus. It shows progress and reloads;
     * onPhotosLoaded or onLoadError dismisses that progress.
     */
    public void onEventMainThread(PhotoDeletedEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 3002740)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 3002740);
            return;
        }
        statusViewManager.showProgress(getSupportFragmentManager());
        ((PhotoWallPresenter) getMvpPresenter()).loadPhotos(((PhotoWallPresenter) presenter).accountService.getUserId(), ((PhotoWallPresenter) presenter).accountService.getUserId());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10277430)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10277430);
            return;
        }
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity after
        // destruction.
        RxEventBus.getInstance().unregister(this);
    }

    /**
     * Called from onCreate to choose the content view.
     */
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9450296)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9450296);
        }
        return R.layout.ca;
    }
}
