/*
 * Runs a photo screen for one celebrity in one of two modes. In view mode the user picks a photo
 * and it is returned to the caller. In edit mode the user can pin, unpin, retype, delete and
 * upload photos. All photo state is held in presenter.photoData, and each edit changes that
 * object, rebuilds the grid from getPhotosByType(selectedTypeId) and resets the delete and save
 * buttons through refreshButtons. Loading starts in onCreate by clicking the empty view, and
 * results arrive through setData, showError, onUploaded and onUploadFailed. Batch mode swaps the
 * header and bottom bars and gathers selected photos into a separate set for deletion. Back leaves
 * batch mode first, then asks before dropping unsaved edits.
 */
package com.sankuai.moviepro.views.activities.actordetailedit.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.ActorDetailEditPhotoBinding;
import com.sankuai.moviepro.databinding.HeaderStatsBinding;
import com.sankuai.moviepro.eventbus.events.KnbListDataEvent;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditPhoto;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.data.ActorPhotoDataWrapper;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.event.PhotoDeleteEvent;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.event.PhotoPositionEvent;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.event.PhotoSelectEvent;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.event.PhotoUploadEvent;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.ActorEditPhotoCommonEnsureDialog;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.ContextMenu;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.ModifyTypeDialogFragment;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.PhotoContextMenuView;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.base.MvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

/**
 * Serves as the presenter's view and as the click listener for both grid adapters:
 * PhotoSelectAdapter in view mode and PhotoBatchEditAdapter in edit mode.
 */
public class ActorDetailEditPhotoActivity
        extends MvpActivity<ActorPhotoEditPresenter>
        implements ActorPhotoEditPresenter.ActorPhotoEditView,
        PhotoSelectAdapter.PhotoItemClickListener,
        PhotoBatchEditAdapter.PhotoBatchEditListener {

    /**
     * Most methods here start by calling PatchProxy.isSupport with their own id. When it returns
     * true, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Comes from the intent extras or the deep-link query, and stays -1 when neither provides it.
     * It is passed to the presenter and to the upload screen.
     */
    public int celebrityId;
    /**
     * Set only from the deep-link "type" parameter. setData uses it as the starting filter when
     * there is no default event.
     */
    public int defaultTypeId;
    /**
     * Decides which adapter, header bar and footer showLoadedState builds. Deep links always set
     * it to true.
     */
    public boolean isEditMode;
    /**
     * Photos handed over by the caller. setData replays them through the KnbListDataEvent handler
     * once data has loaded, and their count field sets the starting filter.
     */
    public KnbListDataEvent defaultEvent;
    /**
     * Read by onBackPressed so that back ends batch mode before the leave-without-saving check
     * runs.
     */
    public boolean inBatchMode;
    /**
     * The type id passed to getPhotosByType on every rebuild of the grid. It starts at -1 until
     * setData or the filter view sets it.
     */
    public int selectedTypeId;

    public ActorDetailEditPhotoBinding binding;
    /**
     * Placeholder view bound inside the main layout. It is shown on load error, and tapping it
     * starts a new load.
     */
    public HeaderStatsBinding emptyBinding;

    /**
     * Created only in view mode by setupPhotoAdapter. It is filled through updatePhotoList.
     */
    public PhotoSelectAdapter photoGridAdapter;
    /**
     * Created only in edit mode. Every edit path replaces its whole list through replacePhotos.
     */
    public PhotoBatchEditAdapter photoEditAdapter;

    public ActorDetailEditPhotoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14587244)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14587244);
            return;
        }
        // -1 is the same fallback onCreate uses for missing extras, so these defaults hold until
        // onCreate or setData overwrite them.
        this.celebrityId = -1;
        this.defaultTypeId = -1;
        this.isEditMode = false;
        this.defaultEvent = null;
        this.inBatchMode = false;
        this.selectedTypeId = -1;
    }

    public static Intent createEditIntentWithEvent(Context context, int celebrityId, KnbListDataEvent defaultEvent) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(celebrityId), defaultEvent}, null, changeQuickRedirect, 9802599)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(celebrityId), defaultEvent}, null, changeQuickRedirect, 9802599);
        }
        // Builds the same extras as createIntent with is_edit set to true, and adds the event
        // whose photos setData adds once loading ends.
        Intent createEditIntentWithEvent = new Intent(context, ActorDetailEditPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("celebrityId", celebrityId);
        bundle.putBoolean("is_edit", true);
        bundle.putSerializable("event_data_of_default", defaultEvent);
        createEditIntentWithEvent.putExtras(bundle);
        return createEditIntentWithEvent;
    }

    private void onTypeSelected(TypeBean typeBean) {
        if (PatchProxy.isSupport(new Object[]{typeBean}, this, changeQuickRedirect, 5198681)) {
            PatchProxy.accessDispatch(new Object[]{typeBean}, this, changeQuickRedirect, 5198681);
            return;
        }
        // The id is stored before reloading so that later rebuilds after edits keep this filter.
        // updatePhotoList picks the right adapter for either mode.
        this.selectedTypeId = typeBean.id;
        updatePhotoList(this.presenter.photoData.getPhotosByType(this.selectedTypeId));
    }

    private void onEditClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8254781)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8254781);
        } else {
            // Runs both on the first load and when the empty view is tapped after showError. It
            // shows the footer, hides the empty view, then asks the presenter to load.
            showEditingView();
            presenter.setLoading(true);
        }
    }

    public final void selectAllPhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9535763)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9535763);
            return;
        }
        // The list is a new ArrayList, but the Photo objects are shared, so setting isSelected
        // also marks the photos held in photoData.
        List<ActorEditPhoto.Photo> photos = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
        for (ActorEditPhoto.Photo photo : photos) {
            photo.isSelected = true;
            presenter.photoData.addNewPhoto(photo);
        }
        photoEditAdapter.replacePhotos(photos);
        // The count comes from the presenter's selection set after the adds, not from
        // photos.size().
        binding.header.fourthText.setText("已选" + presenter.photoData.getNewPhotoCount() + "张");
        refreshButtons();
    }

    public final void refreshTypeList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7608060)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7608060);
        } else {
            // Called after deletes, type changes and additions, because any of these can change
            // which types exist or what they hold.
            binding.filterView.updateTypes(new ArrayList<>(presenter.photoData.getTypes()));
        }
    }

    private void onUploadClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5217845)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5217845);
            return;
        }
        // Opens the upload screen through a VIEW intent carrying celebrityId. It passes action 3
        // and the presenter's remaining capacity as leftNumber.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("exampleapp://www.app.example/movieActorUploadPhoto?celebrityId=" + celebrityId));
        intent.putExtra("action", 3);
        intent.putExtra("leftNumber", presenter.photoData.getRemainingCapacity());
        startActivity(intent);
    }

    private void onDeleteConfirmed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3814804)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3814804);
            return;
        }
        // The selected photos are dropped from the data first, so the rebuild and tab refresh
        // below see the smaller set. setBatchMode(false) then clears flags and disables the
        // buttons again.
        presenter.photoData.discardNewPhotos();
        photoEditAdapter.replacePhotos(presenter.photoData.getPhotosByType(selectedTypeId));
        refreshTypeList();
        setBatchMode(false);
    }

    private void onDeleteClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8721902)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8721902);
        } else {
            // Goes through a confirmation dialog instead of deleting at once.
            confirmBatchDelete();
        }
    }

    public final void confirmBatchDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10907432)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10907432);
        } else if (presenter.photoData.isNewPhotosEmpty()) {
        } else {
            showConfirmDialog("onDeleteInBatches", "确定删除？", "", "取消", "确定",
                () -> this.onDeleteConfirmed());
        }
    }

    private void onBatchCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8120715)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8120715);
        } else {
            // Only empties the selection set, without the discard used by delete, so no photo is
            // lost. The back key in batch mode does the same.
            presenter.photoData.clearNewPhotos();
            setBatchMode(false);
        }
    }

    private void onSaveButtonClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5837743)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5837743);
        } else {
            onSaveClick();
        }
    }

    public final void onSaveClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5035910)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5035910);
        } else if (!presenter.photoData.isChanged()) {
            ToastUtils.showAppToast(MovieProApplication.getAppContext(), "暂无任何改动");
        } else {
            // The progress message stays until onUploaded or onUploadFailed dismisses it.
            super.showProgressMessage("正在上传...");
            presenter.uploadPhotos();
        }
    }

    private void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7485024)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7485024);
        } else {
            // Routes through this activity's onBackPressed, so batch exit and the unsaved-edit
            // dialog still apply.
            onBackPressed();
        }
    }

    private void onBatchModeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7312601)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7312601);
        } else {
            // Reached from the batch button that setEditBar wires up in the normal edit header.
            setBatchMode(true);
        }
    }

    private void onCancelEditClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1838613)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1838613);
        } else {
            // Handled like the back key, so unsaved edits still trigger the keep-or-discard
            // dialog.
            onBackPressed();
        }
    }

    private void onSelectAllClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6415086)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6415086);
        } else {
            selectAllPhotos();
        }
    }

    public final void setBatchMode(boolean batchMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8915142)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 8915142);
            return;
        }
        // Entering or leaving batch mode resets isSelected on every photo of the current type, so
        // a fresh batch always starts with nothing ticked. isInBatches is set to match the new
        // mode. The header, filter view and bottom bar switch together, and refreshButtons then
        // updates the enabled states.
        this.inBatchMode = batchMode;
        setEditBar(batchMode);
        binding.filterView.setInBatches(batchMode);
        List<ActorEditPhoto.Photo> photos = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
        for (ActorEditPhoto.Photo photo : photos) {
            photo.isInBatches = batchMode;
            photo.isSelected = false;
        }
        photoEditAdapter.replacePhotos(photos);
        setSubmitBar(batchMode);
        refreshButtons();
    }

    public final void setEditBar(boolean batchMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13824753)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13824753);
            return;
        }
        // Both header layouts are hidden first so exactly one ends up visible. The listeners are
        // reattached on each call.
        binding.header.secondLayout.setVisibility(View.GONE);
        binding.header.firstLayout.setVisibility(View.GONE);
        if (batchMode) {
            // In batch mode the header offers cancel, a selected count reset to zero, and select
            // all.
            binding.header.firstLayout.setVisibility(View.VISIBLE);
            binding.header.firstText.setOnClickListener(view -> this.onBatchCancelClick(view));
            binding.header.fourthText.setText("已选0张");
            binding.header.thirdImage.setOnClickListener(view -> this.onSelectAllClick(view));
            return;
        }
        // In normal edit mode the header offers cancel-edit, which acts as back, plus batch mode
        // and upload.
        binding.header.secondLayout.setVisibility(View.VISIBLE);
        binding.header.thirdText.setOnClickListener(view -> this.onCancelEditClick(view));
        binding.header.secondText.setOnClickListener(view -> this.onBatchModeClick(view));
        binding.header.fifthText.setOnClickListener(view -> this.onUploadClick(view));
    }

    private void finishWithoutSaving() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8049174)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8049174);
        } else {
            // Calls super.onBackPressed on purpose. Calling this class's onBackPressed would find
            // isChanged still true and show the same dialog again.
            super.onBackPressed();
        }
    }

    public final void setSubmitBar(boolean batchMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6094291)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(batchMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6094291);
            return;
        }
        // Only one of the two bottom buttons is shown. subtitleText deletes the batch selection,
        // and titleText saves.
        binding.subtitleText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        if (batchMode) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setOnClickListener(view -> this.onDeleteClick(view));
            return;
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setOnClickListener(view -> this.onSaveButtonClick(view));
    }

    public final void showEditingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5279120)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5279120);
            return;
        }
        // Shows the footer and hides the empty view while a load is in progress.
        binding.footer.getRoot().setVisibility(View.VISIBLE);
        emptyBinding.getRoot().setVisibility(View.GONE);
    }

    public final void showLoadedState(boolean loaded) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loaded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9662031)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loaded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9662031);
            return;
        }
        // The footer is hidden in both cases. On failure only the empty view remains, and tapping
        // it loads again. On success the header, adapter and footer are built in that order for
        // the current mode.
        binding.footer.getRoot().setVisibility(View.GONE);
        if (loaded) {
            emptyBinding.getRoot().setVisibility(View.GONE);
            setupSelectionBar(this.isEditMode);
            setupPhotoAdapter(this.isEditMode);
            setFooterVisible(this.isEditMode);
            return;
        }
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public final void setFooterVisible(boolean isEditMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9360270)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9360270);
        } else if (!isEditMode) {
            binding.container.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            // Edit mode always starts with the save button, not the batch delete button.
            setSubmitBar(false);
        }
    }

    public final void setupPhotoAdapter(boolean isEditMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4141409)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4141409);
            return;
        }
        // Only the adapter for the current mode is assigned here. The other field keeps its
        // previous value, which is null on first load.
        if (!isEditMode) {
            this.photoGridAdapter = new PhotoSelectAdapter(this);
            binding.photoList.setAdapter(this.photoGridAdapter);
        } else {
            this.photoEditAdapter = new PhotoBatchEditAdapter(this);
            binding.photoList.setAdapter(this.photoEditAdapter);
        }
        binding.photoList.setVisibility(View.VISIBLE);
    }

    public final void setupSelectionBar(boolean isEditMode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6781169)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6781169);
            return;
        }
        // onCreate calls this with false so a back button appears before data loads.
        // showLoadedState calls it again with the real mode.
        binding.header.thirdLayout.setVisibility(View.GONE);
        if (!isEditMode) {
            binding.header.thirdLayout.setVisibility(View.VISIBLE);
            binding.header.firstImage.setOnClickListener(view -> this.onBackClick(view));
        } else {
            setEditBar(false);
        }
    }

    public final void showTypeTabs(List<TypeBean> types) {
        if (PatchProxy.isSupport(new Object[]{types}, this, changeQuickRedirect, 2054683)) {
            PatchProxy.accessDispatch(new Object[]{types}, this, changeQuickRedirect, 2054683);
            return;
        }
        // With no types the filter row is hidden. Otherwise it gets the types, the current
        // selectedTypeId and onTypeSelected as its callback.
        if (ListUtils.isEmpty(types)) {
            binding.filterView.setVisibility(View.GONE);
        } else {
            binding.filterView.setVisibility(View.VISIBLE);
            binding.filterView.setTypeData(types, selectedTypeId, typeBean -> this.onTypeSelected(typeBean));
        }
    }

    public final void refreshButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7419099)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7419099);
            return;
        }
        // Delete is enabled only while the selection set has items, and drops to alpha 0.5
        // otherwise. Save is enabled only while photoData reports changes, and drops to alpha 0.4
        // otherwise.
        if (presenter.photoData.isNewPhotosEmpty()) {
            binding.subtitleText.setEnabled(false);
            binding.subtitleText.setAlpha(0.5f);
        } else {
            binding.subtitleText.setEnabled(true);
            binding.subtitleText.setAlpha(1.0f);
        }
        if (presenter.photoData.isChanged()) {
            binding.titleText.setEnabled(true);
            binding.titleText.setAlpha(1.0f);
            return;
        }
        binding.titleText.setEnabled(false);
        binding.titleText.setAlpha(0.4f);
    }

    public final void updatePhotoList(List<ActorEditPhoto.Photo> photos) {
        if (PatchProxy.isSupport(new Object[]{photos}, this, changeQuickRedirect, 15899567)) {
            PatchProxy.accessDispatch(new Object[]{photos}, this, changeQuickRedirect, 15899567);
        } else if (this.isEditMode) {
            photoEditAdapter.replacePhotos(photos);
        } else {
            this.photoGridAdapter.setPhotos(photos);
        }
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 13125603)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 13125603);
            return;
        }
        // Shows the empty view so the user can tap to retry. The error is only printed.
        showLoadedState(false);
        th.printStackTrace();
    }

    @Override
    public void onUploaded(UploadResult uploadResult) {
        if (PatchProxy.isSupport(new Object[]{uploadResult}, this, changeQuickRedirect, 4257387)) {
            PatchProxy.accessDispatch(new Object[]{uploadResult}, this, changeQuickRedirect, 4257387);
            return;
        }
        super.dismissProgress();
        // Status 0 means success: the screen shows a toast and closes. Any other status shows the
        // server's message and leaves the screen and its edits open, so save can be tried again.
        if (uploadResult.status == 0) {
            ToastUtils.showAppToast(MovieProApplication.getAppContext(), "上传成功");
            finish();
            return;
        }
        ToastUtils.showAppToast(MovieProApplication.getAppContext(), uploadResult.message);
    }

    @Override
    public void onUploadFailed(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 16673909)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 16673909);
            return;
        }
        // The edits stay in photoData, so the user can retry save after this toast.
        super.dismissProgress();
        ToastUtils.showToast(binding.getRoot().getContext(), "上传失败");
        th.printStackTrace();
    }

    @Override
    public void setData(ActorPhotoDataWrapper data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5126885)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5126885);
            return;
        }
        // Called first so the adapters exist before any list is handed to them.
        showLoadedState(true);

        // Example: a default event with count 7 sets selectedTypeId to 7. The replayed handler
        // then adds its photos under type 7, and because the ids match it redraws the grid.
        // Without an event, defaultTypeId is used and the list is filled directly.
        if (this.defaultEvent != null) {
            this.selectedTypeId = this.defaultEvent.count;
        } else {
            this.selectedTypeId = this.defaultTypeId;
        }
        // The tabs come from the passed data, but photo lists below are read from
        // presenter.photoData.
        showTypeTabs(data.getTypes());
        if (this.defaultEvent != null) {
            onEventMainThread(this.defaultEvent);
        } else {
            updatePhotoList(presenter.photoData.getPhotosByType(selectedTypeId));
        }
    }

    @Override
    public void onPhotoAction(View view, ActorEditPhoto.Photo photo) {
        if (PatchProxy.isSupport(new Object[]{view, photo}, this, changeQuickRedirect, 2251225)) {
            PatchProxy.accessDispatch(new Object[]{view, photo}, this, changeQuickRedirect, 2251225);
            return;
        }
        // Builds a menu for one photo. setupMenu receives whether the photo is already pinned and
        // whether another photo can still be pinned. Each callback closes the menu first.
        PhotoContextMenuView contextMenu = new PhotoContextMenuView(view.getContext());
        contextMenu.setupMenu(photo.top, presenter.photoData.canAddTopPhoto(), new ContextMenu.ContextMenuListener() {

            @Override
            public void onPrimaryAction() {
                contextMenu.dismiss();
                // Deletion happens only after the user confirms in the dialog.
                showConfirmDialog("onDeleteClick", "确定删除？", "", "取消", "确定", () -> deletePhoto(photo));
            }

            @Override
            public void onDeleteAction() {
                contextMenu.dismiss();
                // The dialog lets the user keep the pin or remove it, and only removing it calls
                // unpinPhoto.
                showConfirmDialog("onNotTopClick", "取消置顶照片？", "", "保留置顶", "取消置顶", () -> unpinPhoto(photo));
            }

            @Override
            public void onSecondaryAction() {
                contextMenu.dismiss();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The dialog starts on the photo's current type and lists the types from
                // getTypes(false). The user's choice goes to changePhotoType.
                ModifyTypeDialogFragment.newInstance(
                        photo.type,
                        presenter.photoData.getTypes(false),
                        selectedType -> changePhotoType(photo, selectedType)
                ).show(fragmentManager, "ModifyTypeDialogFragment");
            }

            @Override
            public void onSelectionChanged(boolean isSelected) {
                contextMenu.dismiss();
                // false means pinning is refused: a toast reports the pin limit and no data
                // changes.
                if (!isSelected) {
                    ToastUtils.showToast(binding.getRoot().getContext(), "当前置顶数量已达最大数量12张，请取消部分置顶照片后重试");
                    return;
                }
                presenter.photoData.promoteToTop(photo);
                ArrayList<ActorEditPhoto.Photo> freshList = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
                photoEditAdapter.replacePhotos(freshList);
                refreshButtons();
            }

            private void deletePhoto(ActorEditPhoto.Photo target) {
                // The type tabs are refreshed because removing a photo can change a type's
                // contents.
                presenter.photoData.removePhoto(target);
                refreshTypeList();
                ArrayList<ActorEditPhoto.Photo> list = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
                photoEditAdapter.replacePhotos(list);
                refreshButtons();
            }

            private void changePhotoType(ActorEditPhoto.Photo target, TypeBean targetType) {
                // Choosing the current type returns early, so nothing is marked as changed.
                if (target.type == targetType.id) {
                    return;
                }
                // The grid is rebuilt afterwards because the photo may no longer match the active
                // filter.
                presenter.photoData.changePhotoType(target, target.type, targetType.id);
                refreshTypeList();
                ArrayList<ActorEditPhoto.Photo> list = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
                photoEditAdapter.replacePhotos(list);
                refreshButtons();
            }

            private void unpinPhoto(ActorEditPhoto.Photo target) {
                // The type tabs are not refreshed because the photo's type does not change.
                presenter.photoData.demoteFromTop(target);
                ArrayList<ActorEditPhoto.Photo> list = new ArrayList<>(presenter.photoData.getPhotosByType(selectedTypeId));
                photoEditAdapter.replacePhotos(list);
                refreshButtons();
            }
        });
        // The menu is anchored to the tapped item inside the photo list.
        contextMenu.showAt(view, binding.photoList);
    }

    @Override
    public void onBatchSelectionChanged(ActorEditPhoto.Photo photo) {
        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, 3657633)) {
            PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, 3657633);
            return;
        }
        // photo.isSelected already holds the new state when this runs; it decides whether the
        // photo joins or leaves the selection set.
        if (photo.isSelected) {
            presenter.photoData.addNewPhoto(photo);
        } else {
            presenter.photoData.removeNewPhoto(photo);
        }
        binding.header.fourthText.setText("已选" + presenter.photoData.getNewPhotoCount() + "张");
        refreshButtons();
    }

    @Override
    public void onPhotoClick(ActorEditPhoto.Photo photo) {
        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, 7009985)) {
            PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, 7009985);
            return;
        }
        // View-mode result: the chosen photo goes back under "datum" with RESULT_OK, and the
        // screen closes.
        Intent intent = new Intent();
        intent.putExtra("datum", photo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPhotoSelect(ActorEditPhoto.Photo currentPhoto, int index) {
        if (PatchProxy.isSupport(new Object[]{currentPhoto, new Integer(index)}, this, changeQuickRedirect, 932213)) {
            PatchProxy.accessDispatch(new Object[]{currentPhoto, new Integer(index)}, this, changeQuickRedirect, 932213);
            return;
        }
        List<TypeBean> allTypes = presenter.photoData.getTypes(false);
        // Falls back to the default label when no type id equals selectedTypeId, for example while
        // it is still -1.
        String typeName = "全部";
        for (TypeBean type : allTypes) {
            if (type.id == selectedTypeId) {
                typeName = type.name;
                break;
            }
        }
        int topCount = presenter.photoData.getTopCount();
        List<ActorEditPhoto.Photo> photos = presenter.photoData.getPhotosByType(selectedTypeId);
        // URLs are added in the same order as photos, so index points at the same photo in both
        // lists.
        ArrayList<String> imageUrls = new ArrayList<>();
        for (ActorEditPhoto.Photo item : photos) {
            imageUrls.add(item.imgUrl);
        }
        Intent intent = new Intent(this, MilePostGalleryActivity.class);
        intent.putExtra("type_preview", 1001);
        intent.putStringArrayListExtra("mile_image", imageUrls);
        intent.putExtra("mile_position", index);
        intent.putExtra("mile_position_prefix_desc", typeName);
        Bundle bundle = new Bundle();
        // The cast requires the list from getPhotosByType to implement Serializable; otherwise a
        // ClassCastException is thrown here.
        bundle.putSerializable("mile_image_edit_photo_list", (Serializable) photos);
        bundle.putInt("mile_image_edit_photo_top_count", topCount);
        bundle.putSerializable("mile_image_edit_photo_all_type", (Serializable) allTypes);
        intent.putExtra("mile_image_edit_photo_bundle", bundle);
        // Request 1006 is matched in onActivityResult to redraw the grid after the gallery closes.
        startActivityForResult(intent, 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, 13967766)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, 13967766);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The gallery's edits reach photoData through the event handlers, which do not redraw.
        // This block rebuilds the tabs and the grid from the updated data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1006) {
            refreshTypeList();
            photoEditAdapter.replacePhotos(presenter.photoData.getPhotosByType(this.selectedTypeId));
        }
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16154276)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16154276);
            return;
        }
        // The order matters: first leave batch mode and keep the data, then check for unsaved
        // changes, then fall back to the default back behavior.
        if (this.isEditMode && this.inBatchMode) {
            presenter.photoData.clearNewPhotos();
            setBatchMode(false);
            return;
        }
        BasePresenter basePresenter = this.presenter;
        // photoData is null before the first load, so back then simply closes the screen.
        if (((ActorPhotoEditPresenter) basePresenter).photoData != null && ((ActorPhotoEditPresenter) basePresenter).photoData.isChanged()) {
            // "不保留" leaves through finishWithoutSaving. "保留" starts an upload, and the screen
            // closes only if the upload succeeds.
            showEnsureDialog("isEdited", "编辑内容是否保留？", "", "不保留", () -> this.finishWithoutSaving(), "保留", () -> this.onSaveClick());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 271203)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 271203);
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras path: edit mode defaults to false, and defaultEvent stays null when the
            // caller did not send one.
            this.celebrityId = extras.getInt("celebrityId", -1);
            this.isEditMode = extras.getBoolean("is_edit", false);
            this.defaultEvent = (KnbListDataEvent) extras.getSerializable("event_data_of_default");
        } else {
            // Opened through a deep link: read the parameters from the URI instead
            Uri data = getIntent().getData();
            if (data != null) {
                String celebrityIdParam = data.getQueryParameter("celebrityId");
                // A value that is not a number leaves celebrityId at -1 and only prints the error.
                if (celebrityIdParam != null) {
                    try {
                        this.celebrityId = Integer.parseInt(celebrityIdParam);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String typeParam = data.getQueryParameter("type");
                if (typeParam != null) {
                    // A value that is not a number leaves defaultTypeId at -1, so setData starts
                    // with the -1 filter.
                    try {
                        this.defaultTypeId = Integer.parseInt(typeParam);
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                    }
                }
                // Deep links always open edit mode without a default event.
                this.isEditMode = true;
                this.defaultEvent = null;
            }
        }
        // The fields above are set before super.onCreate. createPresenter builds the presenter
        // from celebrityId, so the id has to be in place whenever the base class asks for it.
        super.onCreate(bundle);

        binding = ActorDetailEditPhotoBinding.inflate(getLayoutInflater());
        // The empty view is bound from a child of the inflated root, so that view must exist in
        // the layout.
        emptyBinding = HeaderStatsBinding.bind(binding.getRoot().findViewById(R.id.bja));
        setContentView(binding.getRoot());

        MovieProUtils.setLightStatusBar(getWindow());
        hideActionBar();
        // Shows the view-mode back header until showLoadedState sets the real mode.
        setupSelectionBar(false);
        // The listener is set before the click below so that the click reaches onEditClick.
        emptyBinding.getRoot().setOnClickListener(view -> this.onEditClick(view));
        // Triggers the initial load
        emptyBinding.getRoot().performClick();
    }

    // ==================== EventBus handlers ====================

    public void onEventMainThread(PhotoUploadEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 7044817)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 7044817);
        } else {
            // Updates data only: the photo is pinned and the buttons refreshed. The grid is
            // rebuilt elsewhere, for example in onActivityResult for request 1006.
            this.presenter.photoData.promoteToTop(event.photo);
            refreshButtons();
        }
    }

    public void onEventMainThread(PhotoSelectEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1111504)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1111504);
        } else {
            // Removes the photo from photoData and refreshes the buttons. The grid is not redrawn
            // here.
            this.presenter.photoData.removePhoto(event.photo);
            refreshButtons();
        }
    }

    public void onEventMainThread(PhotoDeleteEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14495076)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14495076);
        } else {
            // Unpins the photo in photoData. As with the other photo events, only the buttons are
            // refreshed.
            this.presenter.photoData.demoteFromTop(event.photo);
            refreshButtons();
        }
    }

    public void onEventMainThread(PhotoPositionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 14214649)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 14214649);
        } else {
            // event.position is used as the new type id, and the photo's current type as the old
            // one.
            this.presenter.photoData.changePhotoType(
                    event.photo, event.photo.type, event.position);
            refreshButtons();
        }
    }

    public void onEventMainThread(KnbListDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 12197375)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 12197375);
            return;
        }
        // In this event, count is the type id, names holds the image URLs and tags holds the
        // links.
        int typeId = event.count;
        List<String> names = event.names;
        List<String> urls = event.tags;
        // If either list is empty, nothing is added and the grid stays as it is.
        if (ListUtils.isEmpty(names) || ListUtils.isEmpty(urls)) {
            return;
        }
        ArrayList<ActorEditPhoto.Photo> newPhotos = new ArrayList<>();
        // Loops over names and reads tags at the same index, so tags must hold at least as many
        // entries as names.
        for (int i = 0; i < names.size(); i++) {
            ActorEditPhoto.Photo photo = new ActorEditPhoto.Photo();
            photo.type = typeId;
            photo.imgUrl = names.get(i);
            photo.tlink = urls.get(i);
            newPhotos.add(photo);
        }
        this.presenter.photoData.addPhotos(typeId, newPhotos);
        // The grid is redrawn only when the active filter is -1 or this same type. In other cases
        // the photos are added but the visible list stays as it is. The tabs and buttons are still
        // refreshed.
        if (this.selectedTypeId == -1 || this.selectedTypeId == typeId) {
            ArrayList<ActorEditPhoto.Photo> filtered = new ArrayList<>(this.presenter.photoData.getPhotosByType(this.selectedTypeId));
            photoEditAdapter.replacePhotos(filtered);
        }
        refreshTypeList();
        refreshButtons();
    }

    public static Intent createDefaultIntent(Context context, int celebrityId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(celebrityId)}, null, changeQuickRedirect, 1711636)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(celebrityId)}, null, changeQuickRedirect, 1711636);
        }
        // Opens view mode with no default event, so tapping a photo returns it to the caller.
        return createIntent(context, celebrityId, false);
    }

    public static Intent createIntent(Context context, int celebrityId, boolean isEditMode) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(celebrityId), new Byte(isEditMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 5698445)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(celebrityId), new Byte(isEditMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 5698445);
        }
        // is_edit controls isEditMode in onCreate. This intent carries no default event.
        Intent intent = new Intent(context, ActorDetailEditPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("celebrityId", celebrityId);
        bundle.putBoolean("is_edit", isEditMode);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The presenter is built from celebrityId, which onCreate fills in before calling
     * super.onCreate.
     */
    @Override
    @NonNull
    public ActorPhotoEditPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 262770)) {
            return (ActorPhotoEditPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 262770);
        }
        return new ActorPhotoEditPresenter(this.celebrityId);
    }

    public final void showConfirmDialog(String dialogId, String title, String content, String leftText, String rightText,
                                  Action0 onPositive) {
        if (PatchProxy.isSupport(new Object[]{dialogId, title, content, leftText, rightText, onPositive}, this, changeQuickRedirect, 4479500)) {
            PatchProxy.accessDispatch(new Object[]{dialogId, title, content, leftText, rightText, onPositive}, this, changeQuickRedirect, 4479500);
        } else {
            // Passes null as the negative action, so the left button runs no callback.
            showEnsureDialog(dialogId, title, content, leftText, null, rightText, onPositive);
        }
    }

    public final void showEnsureDialog(String dialogId, String title, String content, String leftText, Action0 onNegative, String rightText, Action0 onPositive) {
        if (PatchProxy.isSupport(new Object[]{dialogId, title, content, leftText, onNegative, rightText, onPositive}, this, changeQuickRedirect, 10300900)) {
            PatchProxy.accessDispatch(new Object[]{dialogId, title, content, leftText, onNegative, rightText, onPositive}, this, changeQuickRedirect, 10300900);
            return;
        }
        // Null callbacks are skipped on either button. dialogId becomes the fragment tag for the
        // shown dialog.
        ActorEditPhotoCommonEnsureDialog dialog = new ActorEditPhotoCommonEnsureDialog();
        dialog.setContent(title, content, leftText, rightText);
        dialog.setListener(new ActorEditPhotoCommonEnsureDialog.EnsureDialogListener() {
            @Override
            public void onCancel() {
                if (onNegative != null) {
                    onNegative.call();
                }
            }

            @Override
            public void onConfirm() {
                if (onPositive != null) {
                    onPositive.call();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), dialogId);
    }
}
