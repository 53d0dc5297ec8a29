/*
 * Activity where a user manages one celebrity's video list: pinning, editing and deleting videos
 * locally, then sending all changes in one upload. onCreate builds the views and asks the
 * presenter to load. setData receives the video-type config, builds the type tabs and then
 * requests the celebrity's detail, which arrives in showActorEditDetail. The working state lives
 * in two lists, `videos` for what is shown and `deletedVideos` for removals still to be sent. Each
 * edit sets hasChanges, and refreshVideoList and updateTabCounts redraw from that state.
 * submitChanges sends the pinned, changed and deleted items, and showAvatarUpload finishes the
 * screen when the upload reports status 0.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.databinding.ScrollComponentLayoutBinding;
import com.sankuai.moviepro.eventbus.events.ActorVideoEvent;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideo;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideoData;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.ActorEditDetailPresenter;
import com.sankuai.moviepro.mvp.views.ActorEditView;
import com.sankuai.moviepro.utils.BackgroundDrawables;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.adapter.actordetail.ActorVideoAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.actordetail.ActorTagListView;
import com.sankuai.moviepro.views.fragments.actordetail.ActorBackSubmitDialog;
import com.sankuai.moviepro.views.fragments.actordetail.ActorDelDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ActorVideoListActivity extends MvpActivity<ActorEditDetailPresenter> implements View.OnClickListener, ActorEditView, StatusViewManager.OnRetryListener, ActorTagListView.ActorTagListener {
    /**
     * Every method below first passes its arguments to PatchProxy.isSupport with this field; when
     * that returns true, the call goes to PatchProxy.accessDispatch instead and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab definitions from the loaded config. Index 0 is treated as the tab showing every video,
     * and every other index filters by comparing its TypeBean.id with ActorVideo.type.
     */
    public List<TypeBean> videoTypes;

    public ScrollComponentLayoutBinding binding;
    /**
     * Parsed from the launch URI's celebrityId query parameter. It is used for loadDetail, for
     * uploadAvatar and in the URI given to the upload screen.
     */
    public int celebrityId;
    public RecyclerView recyclerView;
    public HorizontalScrollComponent typeTabs;
    public ActorVideoAdapter adapter;
    public ActorTagListView menu;
    public ActorDelDialogFragment deleteDialog;
    public PopupWindow popupWindow;
    public View emptyView;
    public LinearLayout contentLayout;
    /**
     * Video handed in through the actor_video intent extra. showActorEditDetail applies it with
     * updateVideo once the list has loaded, then clears it so it is applied only once.
     */
    public ActorVideo pendingVideo;
    /**
     * Taken from the type query parameter and used by setData to pick the first tab, but only
     * while pendingTypeId is not positive. A negative value selects tab 0.
     */
    public int initialType;
    /**
     * Row size for the adapter, computed once in onCreate as a 16:9 box that fills the screen
     * width minus two side margins.
     */
    public int itemHeight;
    public int itemWidth;
    /**
     * Set by every edit path. The back action reads it to decide between prompting to submit and
     * finishing right away.
     */
    public boolean hasChanges;
    public ActorBackSubmitDialog backSubmitDialog;
    /**
     * The constructor starts this at -2, and setData only uses it when it is above 0, so the
     * sentinel means no launch video is steering tab selection.
     */
    public int pendingTypeId;

    /**
     * Videos currently on screen, never holding an item with op 3. Changes are matched by
     * videoUrl, so the first entry with a given URL is the one replaced or removed.
     */
    public List<ActorVideo> videos;
    /**
     * Removed items that must still be reported on submit, either loaded with op 3 or marked op 3
     * by removeVideo.
     */
    public ArrayList<ActorVideo> deletedVideos;

    public ActorVideoListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12472796)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12472796);
            return;
        }
        // The dialog and both lists are created eagerly so the back action and the list methods
        // never see null before the data loads.
        backSubmitDialog = new ActorBackSubmitDialog();
        pendingTypeId = -2;
        videos = new ArrayList<>();
        deletedVideos = new ArrayList<>();
    }

    @Override
    public void onTagClick(int action, final ActorVideo video, boolean enable) {

        Object[] objArr = {Integer.valueOf(action), video, Byte.valueOf(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11199925)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11199925);
            return;
        }
        // The change flag is set before the action is known, so opening the edit screen or showing
        // the delete dialog also enables the title view, even if nothing is changed later.
        this.hasChanges = true;
        this.binding.titleView.setEnabled(true);
        // Action 0 toggles the pin. enable is false when the menu offered pin as disabled, meaning
        // five were already pinned; the toast and early return leave the video untouched.
        if (action == 0) {
            if (!enable) {
                ToastUtils.show(this, "置顶数量已达最大数量5个");
                return;
            }
            // op 1 is kept as it is. Any other item becomes op 2 so that submitChanges, which
            // sends unpinned items only when op is not 0, includes it.
            if (video.op != 1) {
                video.op = 2;
            }
            // Pinning stamps the current time and unpinning resets it to 0, so sortByTopTime
            // places the most recently pinned video first.
            video.top = true ^ video.top;
            if (video.top) {
                video.topOprateTime = System.currentTimeMillis();
            } else {
                video.topOprateTime = 0;
            }
            // The menu's video may be a different object from the list entry. The first entry with
            // the same URL is replaced so the list holds the updated object.
            for (int i = 0; i < this.videos.size(); i++) {
                if (this.videos.get(i).videoUrl.equals(video.videoUrl)) {
                    this.videos.set(i, video);
                    break;
                }
            }
            //刷新回调
            refreshVideoList();
        } else if (action == 1) {
            // Action 1 opens the upload screen in edit mode (action extra 2) with this video and
            // whether another pin is allowed. The edited video comes back through onActivityResult
            // under request code 18.
            Intent intent = new Intent();
            intent.setData(Uri.parse("videoapp://www.app.example/celebrityVideoUpload?celebrityId=" + this.celebrityId));
            intent.putExtra("action", 2);
            intent.putExtra("canSelect", canPinMore());
            intent.putExtra("video", video);
            activityRouter.startActivityForResultSafely(this, 18, intent);
        } else {
            // Any other action deletes, but only after confirmation. The listener is set anew on
            // every call so that it captures this call's video.
            this.deleteDialog.setListener(new ActorDelDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    removeVideoFor(ActorVideoListActivity.this, video);
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.show(getSupportFragmentManager(), "ActorEditSubmitDialogFragment");
        }
        // This redraw runs for pin and delete. For delete it runs before the dialog is confirmed,
        // and removeVideo redraws again when the deletion actually happens.
        List<ActorVideo> list = adapter.getData();
        if (action != 1) {
            adapter.notifyDataSetChanged();
            updateTabCounts();
            if (list.size() == 0) {
                adapter.setEmptyView(statusViewManager.getEmptyView(binding.recyclerView));
            }
        }
        // The menu popup is closed after every action except the pin-limit early return above,
        // which leaves it open.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Counts pinned entries in the full list, not the filtered tab. Example: 4 pinned gives true
     * and 5 gives false; an empty list gives true.
     */
    public final boolean canPinMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9851616)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9851616)).booleanValue();
        }
        if (ListUtils.isEmpty(this.videos)) {
            return true;
        }
        int pinnedCount = 0;
        for (ActorVideo actorVideo : this.videos) {
            if (actorVideo.top) {
                pinnedCount++;
            }
        }
        return pinnedCount < 5;
    }

    @Override
    public void showActorEditDetail(ActorEditDetail actorEditDetail) {

        Object[] objArr = {actorEditDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7808728)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7808728);
            return;
        }
        // The content is shown before the data is checked, so an empty payload still replaces the
        // empty view with the adapter's own empty state.
        showContent();
        ActorVideoData actorVideoData = actorEditDetail.video;
        // Both lists are rebuilt only when the payload has videos; otherwise the previous lists
        // are kept and simply redrawn.
        if (actorVideoData != null && !ListUtils.isEmpty(actorVideoData.list)) {
            deletedVideos = new ArrayList<>();
            videos = new ArrayList<>();
            // Items loaded with op 3 stay out of the visible list but are kept so that the next
            // submit sends them back.
            for (ActorVideo actorVideo : actorEditDetail.video.list) {
                if (actorVideo.op != 3) {
                    this.videos.add(actorVideo);
                } else {
                    deletedVideos.add(actorVideo);
                }
            }
        }
        refreshVideoList();
        updateTabCounts();
        // The launch video is merged only after the loaded list exists, so it replaces its server
        // copy by URL or is inserted at the top.
        if (this.pendingVideo != null) {
            updateVideo(this.pendingVideo);
            this.pendingVideo = null;
        }
    }

    public void updateVideo(ActorVideo actorVideo) {
        Object[] objArr = {actorVideo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11595964)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11595964);
            return;
        }
        // The change flag and title view are set before the null check, so a null result still
        // counts as a change.
        this.hasChanges = true;
        this.binding.titleView.setEnabled(true);
        if (actorVideo == null) {
            return;
        }
        // Same op rule as pinning: op 1 is kept and other items become op 2 so they are included
        // on submit.
        if (actorVideo.op != 1) {
            actorVideo.op = 2;
        }
        boolean replaced = false;
        int i = 0;
        while (true) {
            if (i >= this.videos.size()) {
                break;
            } else if (this.videos.get(i).videoUrl.equals(actorVideo.videoUrl)) {
                this.videos.set(i, actorVideo);
                replaced = true;
                break;
            } else {
                i++;
            }
        }
        // A video with no URL match is treated as new and inserted at index 0. buildDisplayList
        // still orders the screen, so this position only affects the list's stored order.
        if (!replaced) {
            this.videos.add(0, actorVideo);
        }
        updateTabCounts();
        refreshVideoList();
    }

    public final void removeVideo(ActorVideo actorVideo) {
        Object[] objArr = {actorVideo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2578795)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2578795);
            return;
        }
        this.hasChanges = true;
        this.binding.titleView.setEnabled(true);
        // Items with op 1 are only dropped from videos and never queued. All others are marked op
        // 3 and queued in deletedVideos so that submitChanges reports them.
        if (actorVideo.op != 1) {
            actorVideo.op = 3;
            deletedVideos.add(actorVideo);
        }
        // Only the first entry whose URL matches is removed. If none matches, the list is
        // unchanged, but the op change above has already happened.
        int i = 0;
        while (true) {
            if (i >= this.videos.size()) {
                break;
            } else if (this.videos.get(i).videoUrl.equals(actorVideo.videoUrl)) {
                this.videos.remove(i);
                break;
            } else {
                i++;
            }
        }
        updateTabCounts();
        refreshVideoList();
    }


    public void showContent() {


        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 610651)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 610651);
        } else if (this.emptyView != null) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public final void refreshVideoList() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9334588)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9334588);
            return;
        }
        // Builds the visible subset for the selected tab. With no types, or with tab 0 selected,
        // it shows every video. Example: with tabs [all, id 3, id 5] and index 2 selected, only
        // videos of type 5 are shown.
        List<ActorVideo> arrayList = new ArrayList<>();
        int selectedIndex = this.typeTabs.getSelectedIndex();
        if (ListUtils.isEmpty(this.videoTypes)) {
            arrayList = new ArrayList<>(this.videos);
        } else {
            TypeBean typeBean = this.videoTypes.get(selectedIndex);
            if (selectedIndex == 0) {
                arrayList = new ArrayList<>(this.videos);
            } else {
                for (ActorVideo actorVideo : this.videos) {
                    if (typeBean.id == actorVideo.type) {
                        arrayList.add(actorVideo);
                    }
                }
            }
        }
        // An empty subset clears the adapter and shows the empty view built from an
        // EmptyDataException. Anything else is ordered by buildDisplayList.
        if (ListUtils.isEmpty(arrayList)) {
            this.adapter.setNewData(new ArrayList<ActorVideo>());
            this.adapter.setEmptyView(statusViewManager.getViewForError(new EmptyDataException(), this.binding.getRoot()));
        } else {
            this.adapter.setNewData(buildDisplayList(arrayList));
        }
    }

    public final void updateTabCounts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1454884)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1454884);
        } else if (!ListUtils.isEmpty(this.videoTypes)) {
            // Starts every type id at 0 so that a type with no videos shows 0, then adds one for
            // each video's type.
            HashMap hashMap = new HashMap();
            for (TypeBean typeBean : this.videoTypes) {
                hashMap.put(Integer.valueOf(typeBean.id), 0);
            }
            for (ActorVideo actorVideo : this.videos) {
                hashMap.put(Integer.valueOf(actorVideo.type), Integer.valueOf(((Integer) hashMap.get(Integer.valueOf(actorVideo.type))).intValue() + 1));
            }
            // The label is the type name with the count appended directly. Tab 0 shows the total
            // list size instead of its map entry. Example: a tab named MV with two matching videos
            // reads MV2.
            for (int i = 0; i < this.videoTypes.size(); i++) {
                TypeBean typeBean = this.videoTypes.get(i);
                if (i == 0) {
                    this.typeTabs.updateItemText(0, typeBean.name + this.videos.size());
                } else {
                    this.typeTabs.updateItemText(i, typeBean.name + hashMap.get(Integer.valueOf(typeBean.id)));
                }
            }
        }
    }


    public void showEmptyView() {


        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10234094)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10234094);
        } else if (this.emptyView != null) {
            // The reverse of showContent. It hides the content until data arrives, and like
            // showContent it does nothing until onCreate has set emptyView.
            this.contentLayout.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadError(Throwable th) {

        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2478926)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2478926);
            return;
        }
        // The progress dialog was opened by submitChanges, and the toast text reports a failed
        // submit.
        dismissProgress();
        ToastUtils.show(this, "提交失败，请稍后重试");
    }

    public final ArrayList<ActorVideo> buildDisplayList(List<ActorVideo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3697932)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3697932);
        }
        // Works on a copy, so the caller's list is never reordered. Items are moved out of
        // `remaining` group by group, so each video appears exactly once in the result.
        ArrayList<ActorVideo> remaining = new ArrayList<>(list);
        ArrayList<ActorVideo> group = new ArrayList<>();
        ArrayList<ActorVideo> result = new ArrayList<>();
        Iterator<ActorVideo> it = remaining.iterator();
        // Group 1 is pinned videos in any op, ordered by sortByTopTime.
        while (it.hasNext()) {
            ActorVideo video = it.next();
            if (video.top) {
                group.add(video);
                it.remove();
            }
        }
        sortByTopTime(group);
        result.addAll(group);
        group.clear();
        // Group 2 is unpinned videos with op 1, newest upload first, placed ahead of every other
        // unpinned video.
        Iterator<ActorVideo> opIterator = remaining.iterator();
        while (opIterator.hasNext()) {
            ActorVideo video = opIterator.next();
            if (video.op == 1) {
                group.add(video);
                opIterator.remove();
            }
        }
        sortByUploadTime(group);
        result.addAll(group);
        group.clear();
        // Group 3 is everything left, newest upload first. Example: P1 (pinned, pin time 200), P2
        // (pinned, pin time 100), N (op 1, upload 50) and O (op 0, upload 90) come out as P1, P2,
        // N, O, so N comes before the newer O.
        Iterator<ActorVideo> restIterator = remaining.iterator();
        while (restIterator.hasNext()) {
            group.add(restIterator.next());
        }
        sortByUploadTime(group);
        result.addAll(group);
        return result;
    }

    public final void submitChanges() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4221461)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4221461);
            return;
        }
        // The progress dialog stays open until showAvatarUpload or showLoadError closes it.
        showProgressMessage(  "正在上传");
        List<ActorVideo> remaining = new ArrayList<>(this.videos);
        ArrayList<ActorVideo> payload = new ArrayList<>();
        // Pinned videos are always sent, even with op 0, in pin-time order, so the pin order is
        // part of the payload.
        Iterator<ActorVideo> it = remaining.iterator();
        while (it.hasNext()) {
            ActorVideo next = it.next();
            if (next.top) {
                payload.add(next);
                it.remove();
            }
        }
        sortByTopTime(payload);
        if (!ListUtils.isEmpty(remaining)) {
            // Unpinned videos are sent only when changed (op not 0), followed by the queued
            // deletions. Unchanged unpinned videos are left out.
            for (ActorVideo actorVideo : remaining) {
                if (actorVideo.op != 0) {
                    payload.add(actorVideo);
                }
            }
        }
        if (!ListUtils.isEmpty(this.deletedVideos)) {
            payload.addAll(this.deletedVideos);
        }
        ActorEditDetail actorEditDetail = new ActorEditDetail();
        ActorVideoData actorVideoData = new ActorVideoData();
        actorVideoData.list = payload;
        actorEditDetail.video = actorVideoData;
        // The payload is wrapped in a fresh ActorEditDetail carrying only the video list and sent
        // with this celebrity's id.
        presenter.uploadAvatar(actorEditDetail, this.celebrityId);
    }

    @Override
    public void showEditError(Throwable th) {

        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15831909)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15831909);
            return;
        }
        // The error view is placed in the adapter's empty slot rather than the full-screen empty
        // view, so the tabs stay visible.
        showContent();
        this.adapter.setEmptyView(statusViewManager.getViewForError(th, this.binding.getRoot()));
    }

    @Override
    public void showError(Throwable th) {

        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14297706)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14297706);
            return;
        }
        // Same handling as showEditError: the content is shown and the adapter's empty slot holds
        // the error view.
        showContent();
        this.adapter.setEmptyView(statusViewManager.getViewForError(th, this.binding.getRoot()));
    }

    @Override
    public void onRetry() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15478834)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15478834);
            return;
        }
        // Asks the presenter to load again and hides the content until the new data calls
        // showContent.
        presenter.setLoading(true);
        showEmptyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8174371)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8174371);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 18 is shared by the add flow in onClick and the edit flow in onTagClick.
        // Either way, the returned video goes through updateVideo, which replaces it by URL or
        // adds it at the top.
        if (resultCode == Activity.RESULT_OK && requestCode == 18 && intent != null) {
            updateVideo((ActorVideo) intent.getSerializableExtra("actor_video"));
        }
    }

    @Override
    public void onClick(View view) {


        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14023135)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14023135);
            return;
        }
        int id = view.getId();
        // Opens the upload screen to add a video (action extra 3), telling it whether another pin
        // is allowed.
        if (id == R.id.cgh) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("videoapp://www.app.example/celebrityVideoUpload?celebrityId=" + this.celebrityId));
            intent.putExtra("action", 3);
            intent.putExtra("canSelect", canPinMore());
            activityRouter.startActivityForResultSafely(this, 18, intent);
        } else if (id == R.id.acn) {
            // With unsaved edits, a dialog offers to submit or to leave. Without edits, the screen
            // closes at once.
            if (this.hasChanges) {
                this.backSubmitDialog.setListener(new ActorBackSubmitDialog.BackSubmitListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming starts the upload but does not close the screen. The screen
                        // closes only when showAvatarUpload sees status 0.
                        submitChangesFor(ActorVideoListActivity.this);
                        backSubmitDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        backSubmitDialog.dismiss();
                        finish();
                    }
                });
                this.backSubmitDialog.show(getSupportFragmentManager(), "ActorBackSubmitDialog");
                return;
            }
            finish();
        } else if (id == R.id.c60) {
            // Submits at once with no confirmation, whether or not anything was changed.
            submitChanges();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7589665)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7589665);
            return;
        }
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ScrollComponentLayoutBinding layoutBinding = ScrollComponentLayoutBinding.inflate(getLayoutInflater());
        this.binding = layoutBinding;
        setContentView(layoutBinding.getRoot());
        MovieProUtils.setLightStatusBar(getWindow());
        Intent intent = getIntent();
        // Without a launching intent there is nothing to load, so the screen closes before any
        // view or presenter work.
        if (intent == null) {
            finish();
            return;
        }
        // Example: if DensityUtils.applyDimension returns 30 px on a 1080 px screen, the width is
        // 1080 − 60 = 1020 and the height is round(1020 × 9 / 16) = round(573.75) = 574.
        float width = DensityUtils.getScreenWidth() - DensityUtils.applyDimension(1, 10.0f) * 2.0f;
        this.itemWidth = Math.round(width);
        this.itemHeight = Math.round((width * 9.0f) / 16.0f);
        ActorVideo actorVideo = (ActorVideo) intent.getSerializableExtra("actor_video");
        if (actorVideo != null) {
            this.pendingVideo = actorVideo;
            // Remembering the launch video's type lets setData open the tab that contains it.
            this.pendingTypeId = actorVideo.type;
        }
        Uri data = intent.getData();
        if (data != null) {
            String celebrityIdParam = data.getQueryParameter("celebrityId");
            String typeParam = data.getQueryParameter("type");
            // Integer.parseInt throws NumberFormatException for a non-numeric value, which is not
            // caught here. A missing or empty parameter leaves the field at 0.
            if (!TextUtils.isEmpty(celebrityIdParam)) {
                this.celebrityId = Integer.parseInt(celebrityIdParam);
            }
            if (!TextUtils.isEmpty(typeParam)) {
                this.initialType = Integer.parseInt(typeParam);
            }
        }
        // INVISIBLE rather than GONE keeps the value text's space in the header layout.
        this.binding.headerBinding.valueText.setVisibility(View.INVISIBLE);
        this.binding.headerBinding.titleText.setText("上传视频");
        this.binding.headerBinding.titleText.setOnClickListener(this);
        this.binding.headerBinding.iconImage.setOnClickListener(this);
        this.binding.titleView.setOnClickListener(this);
        this.typeTabs = this.binding.scrollComponent;
        this.contentLayout = this.binding.contentLayout;
        this.emptyView = this.binding.footerBinding.getRoot();
        this.typeTabs.setBackgrounds(BackgroundDrawables.roundedPinkBackground(), BackgroundDrawables.roundedGrayBackground());
        this.typeTabs.setItemMargin(DensityUtils.dp2px(5.0f));
        this.typeTabs.setFirstLeftMargin(DensityUtils.dp2px(10.0f));
        this.typeTabs.setContainerPadding(0, 0, 0, 0);
        this.typeTabs.setItemSelectTextColor(getResources().getColor(R.color.b4));
        this.recyclerView = this.binding.recyclerView;
        StatusViewManager statusViewManager = this.statusViewManager;
        statusViewManager.emptyText = "暂无视频展示";
        statusViewManager.emptyIcon = R.drawable.zw;
        // The content stays hidden from the start until a detail or error callback calls
        // showContent.
        showEmptyView();
        this.menu = new ActorTagListView(this);
        this.adapter = new ActorVideoAdapter(this.itemHeight, this.itemWidth, new ActorVideoAdapter.VideoClickListener() {
            @Override
            public void onMoreClick(View view, final ActorVideo actorVideo) {


                List<ActorTagListView.ActorTagItem> arrayList = new ArrayList<>();
                // A pinned video is offered unpin, edit and delete. An unpinned video gets the
                // same three actions, but with pin enabled only below five pinned videos.
                if (actorVideo.top) {
                    arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.arm, "取消置顶", true));
                    arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.aro, "编辑", true));
                    arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.arn, "删除", true));
                } else {
                    // This count relies on pinned videos coming first in the full display list, as
                    // buildDisplayList orders them; it stops at the first unpinned item.
                    List<ActorVideo> list = buildDisplayList(videos);
                    Iterator<ActorVideo> it = list.iterator();
                    int pinnedCount = 0;
                    while (it.hasNext() && it.next().top) {
                        pinnedCount++;
                    }
                    if (pinnedCount < 5) {
                        arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.arp, "置顶", true));
                    } else {
                        arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.arp, "置顶", false));
                    }
                    arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.aro, "编辑", true));
                    arrayList.add(new ActorTagListView.ActorTagItem(R.drawable.arn, "删除", true));
                }
                menu.bind(actorVideo, arrayList);
                view.setTag("w:121:0");
                // The popup is kept in a field so that onTagClick can dismiss it after an action.
                popupWindow = MovieProUtils.showArrowPopup(ActorVideoListActivity.this, view, ActorVideoListActivity.this.recyclerView, menu, 0, 0, false, 0, 0);
            }

            @Override
            public void onItemClick(ActorVideo actorVideo) {
                // Opens the player with the video's URL, title, aspect and image size taken from
                // the item.
                activityRouter.openVideoPlayer(ActorVideoListActivity.this, actorVideo.videoUrl, actorVideo.title, 1, actorVideo.aspect, actorVideo.imgWidth, actorVideo.imgHeight);
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);

        // Starts the load. Detail loading is requested from setData, so the tabs exist before
        // refreshVideoList reads the selected index.
        presenter.setLoading(true);
        // Menu actions come back to this activity through onTagClick.
        this.menu.setRequestListener(this);
        // Created last. onTagClick's delete branch depends on it being set.
        this.deleteDialog = new ActorDelDialogFragment();
    }

    @Override
    public void setData(Object data) {

        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2322938)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2322938);
            return;
        }
        // The tabs are made visible even when the data is not an ActorEditConfig; in that case no
        // tab data is set.
        this.typeTabs.setVisibility(View.VISIBLE);
        if (data instanceof ActorEditConfig) {
            this.videoTypes = ((ActorEditConfig) data).video.videoType;
            if (!ListUtils.isEmpty(this.videoTypes)) {
                ArrayList arrayList = new ArrayList();
                int selectedIndex = -1;
                for (int i = 0; i < this.videoTypes.size(); i++) {
                    TypeBean typeBean = this.videoTypes.get(i);
                    // A positive pendingTypeId takes priority, then a negative initialType selects
                    // index 0, otherwise the tab whose id equals initialType is chosen. When
                    // several match, the last one wins, and with no match the index stays -1.
                    // Example: pendingTypeId 5 with ids [0, 3, 5] selects index 2.
                    if (this.pendingTypeId > 0) {
                        if (typeBean.id == this.pendingTypeId) {
                            selectedIndex = i;
                        }
                    } else if (this.initialType < 0) {
                        selectedIndex = 0;
                    } else if (typeBean.id == this.initialType) {
                        selectedIndex = i;
                    }
                    arrayList.add(new HorizontalScrollComponent.TabItem(typeBean.id, typeBean.name));
                }
                this.typeTabs.setData(new HorizontalScrollComponent.TabData(arrayList, selectedIndex));
                this.typeTabs.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Tab 0 shows every video in display order, using the same grouping as
                        // refreshVideoList.
                        if (index == 0) {
                            if (ListUtils.isEmpty(videos)) {
                                adapter.setEmptyView(statusViewManager.getViewForError(new EmptyDataException(), binding.getRoot()));
                            } else {
                                adapter.setNewData(buildDisplayList(videos));
                            }
                        } else {
                            // Other tabs keep only the videos whose type equals the clicked tab's
                            // id. An empty result clears the adapter before showing the empty
                            // view.
                            List<ActorVideo> arrayList = new ArrayList<>();
                            TypeBean bean = videoTypes.get(index);
                            for (ActorVideo video : videos) {
                                if (bean.id == video.type) {
                                    arrayList.add(video);
                                }
                            }
                            if (ListUtils.isEmpty(arrayList)) {
                                adapter.setNewData(new ArrayList<ActorVideo>());
                                adapter.setEmptyView(statusViewManager.getViewForError(new EmptyDataException(), binding.getRoot()));
                            } else {
                                adapter.setNewData(buildDisplayList(arrayList));
                            }
                        }
                    }

                    @Override
                    public void onScrolled(int i, View view) {

                    }
                });
            }
        }

        // Runs for any data, so the detail request always follows the config result.
        presenter.loadDetail(this.celebrityId);
    }

    @Override
    public void showAvatarUpload(UploadResult uploadResult) {

        Object[] objArr = {uploadResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3570812)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3570812);
            return;
        }
        dismissProgress();
        // Status 0 is success: a toast is shown and the screen closes. Any other status shows the
        // server message and keeps the screen open so the user can retry.
        if (uploadResult.status == 0) {
            ToastUtils.show(this, "上传成功");
            finish();
            return;
        }
        ToastUtils.show(this, uploadResult.message);
    }

    /**
     * 置顶排序规则：1、置顶操作时间在前；2、若置顶操作时间相同，则以上传时间在前
     */
    public final void sortByTopTime(ArrayList<ActorVideo> arrayList) {

        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, 13855081)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, 13855081);
            return;
        }
        // The later pin time sorts first; on equal pin times, the later upload sorts first.
        // Example: pin times 200 and 100 give the 200 item first; equal pin times with uploads 9
        // and 5 give the upload 9 item first. Collections.sort is stable, so full ties keep their
        // input order.
        Collections.sort(arrayList, new Comparator<ActorVideo>() {
            @Override
            public int compare(ActorVideo first, ActorVideo second) {
                if (first.topOprateTime == second.topOprateTime) {
                    return first.uploadTime == second.uploadTime ? 0 : first.uploadTime < second.uploadTime ? 1 : -1;
                }
                return first.topOprateTime < second.topOprateTime ? 1 : -1;
            }
        });
    }

    /**
     * 普通排序规则：1、上传时间按从晚到早排序
     */
    public final void sortByUploadTime(ArrayList<ActorVideo> arrayList) {

        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, 9280235)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, 9280235);
            return;
        }
        // Example: uploads 90 and 50 give the 90 item first. Equal upload times return 0, so the
        // stable sort keeps their input order.
        Collections.sort(arrayList, new Comparator<ActorVideo>() {
            @Override
            public int compare(ActorVideo first, ActorVideo second) {
                return first.uploadTime == second.uploadTime ? 0 : first.uploadTime < second.uploadTime ? 1 : -1;
            }
        });
    }

    @Override
    @NonNull
    public ActorEditDetailPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15081279)) {
            return (ActorEditDetailPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15081279);
        }
        // MvpActivity obtains the presenter from this method.
        return new ActorEditDetailPresenter();
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Static forwarder used by the back dialog's confirm listener.
     */
    public static void submitChangesFor(ActorVideoListActivity actorVideoListActivity) {
        actorVideoListActivity.submitChanges();
    }

    public static List getVideos(ActorVideoListActivity actorVideoListActivity) {
        return actorVideoListActivity.videos;
    }

    public static ArrayList buildDisplayListFor(ActorVideoListActivity actorVideoListActivity, List list) {
        return actorVideoListActivity.buildDisplayList(list);
    }

    /**
     * Static forwarder used by the delete dialog's confirm listener, so confirming a delete runs
     * removeVideo.
     */
    public static void removeVideoFor(ActorVideoListActivity actorVideoListActivity, ActorVideo actorVideo) {
        actorVideoListActivity.removeVideo(actorVideo);
    }

    public void onEventMainThread(ActorVideoEvent event) {

        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1960403)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1960403);
            return;
        }
        // An incoming ActorVideoEvent removes its video by URL through the same path as a
        // confirmed delete, marking the screen as changed.
        removeVideo(event.video);
    }
}
