/*
 * Lets the user pick photos from the gallery (at most maxCount, 20), tag them with one photo
 * category, and upload them. The categories arrive in setData. photoUris and photoViews are
 * parallel lists, and photoViews backs the grid adapter. While there is room, both lists end with
 * the add-button marker and its tile, and onActivityResult and removePhoto keep that shape. submit
 * uploads the URIs with level 10030. The SelectionEvent with that level closes the screen:
 * depending on the action extra, it either opens the photo edit screen or posts the result on the
 * event bus.
 */
package com.sankuai.moviepro.views.activities.actordetail;

import android.Manifest;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.databinding.HorizontalScrollGridBinding;
import com.sankuai.moviepro.eventbus.events.KnbListDataEvent;
import com.sankuai.moviepro.eventbus.events.SelectionEvent;
import com.sankuai.moviepro.model.entities.actordetail.ActorEditConfig;
import com.sankuai.moviepro.model.entities.actordetail.TypeBean;
import com.sankuai.moviepro.modules.image.ImageAddCallback;
import com.sankuai.moviepro.modules.image.ImageAddFragment;
import com.sankuai.moviepro.modules.image.pickimages.ImageBlackPickActivity;
import com.sankuai.moviepro.mvp.presenters.ActorEditConfigPresenter;
import com.sankuai.moviepro.mvp.presenters.upload.ImageUploadPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;
import com.sankuai.moviepro.permission.CheckPermissions;
import com.sankuai.moviepro.utils.BackgroundDrawables;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.ActorDetailEditPhotoActivity;
import com.sankuai.moviepro.views.adapter.headline.ProgressViewAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.dialog.CustomAlertDialogBuilder;
import com.sankuai.moviepro.views.fragments.actordetail.ActorBackSubmitDialog;
import com.sankuai.moviepro.views.fragments.actordetail.ActorCertifyStatusDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the DataView of its ActorEditConfigPresenter, so the category tabs come in through
 * setData, and as the click listener for the two views handled in onClick.
 */
public class ActorPhotoUploadActivity extends MvpActivity<ActorEditConfigPresenter> implements View.OnClickListener, com.sankuai.moviepro.mvp.views.DataView<ActorEditConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HorizontalScrollGridBinding binding;

    /**
     * Photo category chosen from the tabs. -2 means none yet, and submit refuses to upload until
     * it is greater than -2.
     */
    public int typeId;
    public List<TypeBean> types;
    public int maxCount;
    /**
     * Index i of photoUris and photoViews describes the same grid cell, so every add or remove
     * must touch both lists at the same index. photoViews is the list the adapter draws.
     */
    public ArrayList<Uri> photoUris;
    public ArrayList<ProgressRemoteView> photoViews;
    /**
     * Single reusable add tile paired with ImageAddFragment.addButtonMarker. It is taken off
     * before new photos are appended and put back at the end so it stays last.
     */
    public ProgressRemoteView addView;
    public ImageUploadPresenter uploadPresenter;
    public ActorBackSubmitDialog backDialog;
    /**
     * Read from the action extra. 1 opens the photo edit screen after upload; any other value
     * posts the result on the event bus instead.
     */
    public int action;
    /**
     * Read from the leftNumber extra, defaulting to maxCount. onClick compares it with the photo
     * count to decide whether to warn before submitting.
     */
    public int leftNumber;
    /**
     * One drawable shared by the add tile and every photo tile, set up in onCreate as light gray
     * with 2dp corners.
     */
    public GradientDrawable placeholderBackground;
    public int celebrityId;
    public TextView actionText;

    public GridView gridView;
    public ProgressViewAdapter adapter;

    public ActorPhotoUploadActivity() {
        // When Robust has a redirect for this method, the call goes to it and the body is skipped.
        // Most methods here begin with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10192113)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10192113);
            return;
        }
        // Defaults that hold until onCreate reads the launch extras. typeId starts at -2 so no
        // category counts as chosen.
        typeId = -2;
        types = new ArrayList<>();
        maxCount = 20;
        photoUris = new ArrayList<>();
        photoViews = new ArrayList<>();
        addView = null;
        backDialog = new ActorBackSubmitDialog();
        action = 1;
        leftNumber = 20;
        placeholderBackground = new GradientDrawable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 895410)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 895410);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = HorizontalScrollGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MovieProUtils.setLightStatusBar(getWindow());
        Intent intent = getIntent();
        // Without a launching intent there are no extras or celebrity id, so the screen closes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        action = getIntent().getIntExtra("action", 1);
        leftNumber = getIntent().getIntExtra("leftNumber", maxCount);
        Uri data = intent.getData();
        if (data != null) {
            // celebrityId comes from the data URI query. Integer.parseInt throws
            // NumberFormatException on a non-numeric value, and without the parameter the id stays
            // 0.
            String actorIdStr = data.getQueryParameter("celebrityId");
            if (actorIdStr != null) {
                celebrityId = Integer.parseInt(actorIdStr);
            }
        }
        actionText = binding.textView;
        gridView = binding.gridView;
        binding.itemTextIcon.iconImage.setOnClickListener(this);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadii(new float[] {DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8),
                DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), DensityUtils.dpToPx(8)});
        actionText.setText("上传");
        actionText.setSelected(false);
        binding.itemTextIcon.subtitleText.setVisibility(View.INVISIBLE);
        binding.itemTextIcon.valueText.setVisibility(View.INVISIBLE);
        binding.itemTextIcon.titleText.setText("上传照片");
        background.setColor(Color.BLACK);
        binding.horizontalScrollComponent.setBackgrounds(BackgroundDrawables.roundedPinkBackground(), BackgroundDrawables.roundedGrayBackground());
        binding.horizontalScrollComponent.setItemMargin(DensityUtils.dpToPx(5));
        binding.horizontalScrollComponent.setFirstLeftMargin(DensityUtils.dpToPx(15));
        binding.horizontalScrollComponent.setContainerPadding(0, 0, 0, 0);
        binding.horizontalScrollComponent.setItemSelectTextColor(getResources().getColor(R.color.b4));
        // The loading state and dialog stay up until setData or showError calls dismissDialogs.
        presenter.setLoading(true);
        binding.textView.setOnClickListener(this);
        showLoadingDialog();
        // The add tile shows a centered icon instead of a cropped photo and hides its placeholder.
        // Tapping it opens the gallery picker through takeGalley.
        addView = new ProgressRemoteView(this);
        addView.setLayoutParams(new ViewGroup.LayoutParams(getPhotoSize(), getPhotoSize()));
        addView.roundImageView.setImageResource(R.drawable.asg);
        addView.roundImageView.setScaleType(ImageView.ScaleType.CENTER);
        addView.placeholderView.setVisibility(View.INVISIBLE);
        placeholderBackground.setCornerRadii(new float[] {DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), DensityUtils.dpToPx(2),
                DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), DensityUtils.dpToPx(2)});
        placeholderBackground.setColor(Color.parseColor("#f2f2f2"));
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeGalley();
            }
        });
        addView.roundImageView.setBackground(placeholderBackground);
        // Cancel drops the selection and leaves. Confirm tries to upload, and submit may only show
        // a toast if no photo or category is set.
        backDialog.setListener(new ActorBackSubmitDialog.BackSubmitListener() {
            @Override
            public void onCancel() {
                backDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                submit();
            }
        });

        // The adapter renders photoViews directly, so list changes appear after
        // notifyDataSetChanged. A remove request first asks for confirmation, and only the second
        // button calls removePhoto.
        adapter = new ProgressViewAdapter(2, photoViews, new ImageAddCallback() {
            @Override
            public void onImageRemoved(int position) {
                new CustomAlertDialogBuilder(ActorPhotoUploadActivity.this).addTitle("删除图片").addButton("再想想", new Runnable() {
                    @Override
                    public void run() {

                    }
                }).addButton("删除", new Runnable() {
                    @Override
                    public void run() {
                        removePhoto(position);
                    }
                }).show();
            }

            @Override
            public void onAddClicked() {

            }
        });
        gridView.setAdapter(adapter);
        // After each data change, the action text is marked selected only when a category tab is
        // selected and photoUris has more than one entry. Example: a tab chosen and two photos
        // plus the marker (size 3) gives selected.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (binding.horizontalScrollComponent.getSelectedIndex() >= 0) {
                    if (photoUris.size() <= 1) {
                        actionText.setSelected(false);
                    } else {
                        actionText.setSelected(true);
                    }
                } else {
                    actionText.setSelected(false);
                }
            }
        });
        // Start with only the add tile, so photoUris.size() > 1 is the check used throughout for
        // having any photo.
        photoUris.clear();
        photoViews.clear();
        actionText.setSelected(false);
        photoUris.add(ImageAddFragment.addButtonMarker);
        photoViews.add(addView);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7343853)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7343853);
            return;
        }
        int id = view.getId();
        if (id == R.id.acn) {
            // With any entry besides the add marker, leaving asks through backDialog whether to
            // submit first. Otherwise the screen just closes.
            if (photoUris.size() > 1) {
                backDialog.show(getSupportFragmentManager(), "ActorBackSubmitDialog");
            } else {
                finish();
            }
        } else if (id == R.id.c60) {
            // Warns first when leftNumber is below the photo count, counted as photoUris.size() -
            // 1; the dialog's first button submits anyway. Example: leftNumber 2 with three photos
            // plus the marker gives 2 < 3, so the dialog shows.
            if (leftNumber < photoUris.size() - 1) {
                ActorCertifyStatusDialogFragment dialogFragment =
                        ActorCertifyStatusDialogFragment.newInstance(getString(R.string.b0w), true, "");
                dialogFragment.show(getSupportFragmentManager(), "ActorCertifyStatusDialogFragment");
                dialogFragment.setButtonListeners(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                }, null);
            } else {
                submit();
            }
        }
    }

    /**
     * Builds a tile for one picked photo, sized like the add tile and center-cropped, and appends
     * it to photoViews only. The caller must append the matching URI to photoUris so the lists
     * stay aligned.
     */
    public void addPhotoView(Uri uri) {
        if (PatchProxy.isSupport(new Object[] {uri}, this, changeQuickRedirect, 5030819)) {
            PatchProxy.accessDispatch(new Object[] {uri}, this, changeQuickRedirect, 5030819);
            return;
        }
        ProgressRemoteView view = new ProgressRemoteView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(getPhotoSize(), getPhotoSize()));
        view.placeholderView.setVisibility(View.VISIBLE);
        view.roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.roundImageView.setBackground(placeholderBackground);
        view.loadImage(uri.toString(), true);
        photoViews.add(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 10833647)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 10833647);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the grid untouched, while an OK result with no data closes the
        // screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            finish();
            return;
        }
        switch (requestCode) {
            // Request 16 is the gallery picker started by takeGalley.
            case 16:
                List<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (ListUtils.isEmpty(uris)) {
                    break;
                } else {
                    // The marker and add tile come off so picked photos land after the existing
                    // ones, then go back last only while the list is below maxCount. Example:
                    // three photos plus the marker (size 4) and two picks give 3, then 5, then 6
                    // with the marker.
                    photoUris.remove(ImageAddFragment.addButtonMarker);
                    photoViews.remove(addView);
                    for (Uri uri : uris) {
                        // Null URIs are skipped for both lists, keeping them aligned.
                        if (uri != null) {
                            photoUris.add(uri);
                            addPhotoView(uri);
                        }
                    }
                    if (photoUris.size() < maxCount) {
                        photoUris.add(ImageAddFragment.addButtonMarker);
                        photoViews.add(addView);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @NonNull
    @Override
    public ActorEditConfigPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2425179)) {
            return (ActorEditConfigPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2425179);
        }
        return new ActorEditConfigPresenter(5);
    }

    @Override
    public void setData(ActorEditConfig data) {
        if (PatchProxy.isSupport(new Object[] {data}, this, changeQuickRedirect, 6397335)) {
            PatchProxy.accessDispatch(new Object[] {data}, this, changeQuickRedirect, 6397335);
            return;
        }
        // Closes the loading dialog opened in onCreate.
        dismissDialogs();
        List<TypeBean> photoTypes = data.photo.photoType;
        // Drops only the first type with id -1, removing it from the config's own list, so it
        // never becomes a tab.
        for (int i = 0; i < photoTypes.size(); i++) {
            if (photoTypes.get(i).id == -1) {
                photoTypes.remove(i);
                break;
            }
        }
        types = photoTypes;
        if (!ListUtils.isEmpty(types)) {
            // Tabs mirror types in order, so a tapped tab index maps straight to types.get(index).
            List<HorizontalScrollComponent.TabItem> tabItems = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) {
                TypeBean bean = types.get(i);
                tabItems.add(new HorizontalScrollComponent.TabItem(bean.id, bean.name));
            }
            binding.horizontalScrollComponent.setData(new HorizontalScrollComponent.TabData(tabItems, -1));
        } else {
            // With no categories the tabs are hidden, so typeId can never leave -2 and submit
            // keeps asking for a category.
            binding.horizontalScrollComponent.setVisibility(View.GONE);
        }
        binding.horizontalScrollComponent.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A tap records the category and refreshes the action text state the same way the
                // adapter observer does.
                if (ListUtils.isEmpty(photoUris)) {
                    return;
                }
                if (!ListUtils.isEmpty(types)) {
                    typeId = types.get(index).id;
                    if (photoUris.size() <= 1) {
                        actionText.setSelected(false);
                    } else {
                        actionText.setSelected(true);
                    }
                }
            }

            @Override
            public void onScrolled(int leftIndex, View indexView) {}
        });
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[] {throwable}, this, changeQuickRedirect, 730528)) {
            PatchProxy.accessDispatch(new Object[] {throwable}, this, changeQuickRedirect, 730528);
            return;
        }
        // On a config failure the tabs are hidden. As with an empty list, typeId stays -2 and
        // submit will only show the category toast.
        dismissDialogs();
        binding.horizontalScrollComponent.setVisibility(View.GONE);
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1406157)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1406157);
            return;
        }
        super.onDestroy();
        // uploadPresenter exists only after submit has run, so its subscriptions are cleared only
        // then.
        if (uploadPresenter != null) {
            uploadPresenter.clearSubscriptions();
        }
    }

    /**
     * CheckPermissions asks for storage read and write access before the picker opens.
     */
    @CheckPermissions(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void takeGalley() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2898127)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2898127);
            return;
        }
        Intent intent = new Intent(ActorPhotoUploadActivity.this, ImageBlackPickActivity.class);
        // Pic num is the room left, maxCount - photoUris.size() + 1, where the +1 discounts the
        // add marker. Example: three photos plus the marker give 20 - 4 + 1 = 17.
        intent.putExtra("Pic num", maxCount - photoUris.size() + 1);
        intent.putExtra("head photo", true);
        intent.putExtra("arg_media_is_video", false);
        intent.putExtra("arg_style_name", 2);
        startActivityForResult(intent, 16);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SelectionEvent selectionEvent) {
        if (PatchProxy.isSupport(new Object[] {selectionEvent}, this, changeQuickRedirect, 4069093)) {
            PatchProxy.accessDispatch(new Object[] {selectionEvent}, this, changeQuickRedirect, 4069093);
            return;
        }
        // Ends the progress message shown by submit, even for events that are then ignored.
        dismissProgress();
        // Only events with level 10030, the level submit passes to uploadList, and with both id
        // lists non-empty are handled.
        if (selectionEvent.level != 10030 || ListUtils.isEmpty(selectionEvent.selectedIds) || ListUtils.isEmpty(selectionEvent.excludedIds)) {
            return;
        }
        // action 1 hands the ids and the chosen typeId to the photo edit screen for this
        // celebrity. Otherwise the same event is posted for a listening screen. Either way this
        // screen closes.
        if (action == 1) {
            startActivity(ActorDetailEditPhotoActivity.createEditIntentWithEvent(this, celebrityId, new KnbListDataEvent(selectionEvent.selectedIds, selectionEvent.excludedIds, typeId)));
            finish();
        } else {
            eventBus.post(new KnbListDataEvent(selectionEvent.selectedIds, selectionEvent.excludedIds, typeId));
            finish();
        }
    }

    public final void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6606101)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6606101);
            return;
        }
        // Uploads only with at least one photo and a chosen category (typeId above -2). Otherwise
        // a toast names what is missing, with photos checked first.
        int uriSize = photoUris.size();
        if (uriSize > 1 && typeId > -2) {
            showProgressMessage("正在上传...");
            // Created on first submit and reused afterwards; onDestroy clears its subscriptions.
            if (uploadPresenter == null) {
                uploadPresenter = new ImageUploadPresenter();
            }
            // A null last entry is left out of the upload through subList; otherwise the whole
            // list is sent.
            if (photoUris.get(uriSize - 1) == null) {
                uploadPresenter.uploadList(photoUris.subList(0, uriSize - 1), ActorPhotoUploadActivity.this, 10030);
            } else {
                uploadPresenter.uploadList(photoUris, ActorPhotoUploadActivity.this, 10030);
            }
        } else {
            if (uriSize <= 1) {
                ToastUtils.showToast(this, "请上传照片");
            } else if (typeId <= -2) {
                ToastUtils.showToast(this, "请选择照片分类标签");
            }
        }
    }

    public final void removePhoto(int index) {
        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(index)}, this, changeQuickRedirect, 9989079)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(index)}, this, changeQuickRedirect, 9989079);
            return;
        }
        // Indexes outside photoViews are ignored.
        if (index < 0 || index > photoViews.size() - 1) {
            return;
        }
        // Stops any upload still running on the tile before it is dropped.
        photoViews.get(index).cancelUpload();
        // A full list has no add button; removing a photo brings it back in the last slot
        if (photoUris.size() == maxCount) {
            // With no marker, the last slot is overwritten in place, while any other index is
            // removed and the marker appended. Either way the list stays at maxCount entries.
            // Example: twenty photos, removing index 5 leaves nineteen photos plus the marker.
            if (photoUris.get(maxCount - 1) != ImageAddFragment.addButtonMarker) {
                if (index == maxCount - 1) {
                    photoUris.set(index, ImageAddFragment.addButtonMarker);
                    photoViews.set(index, addView);
                } else {
                    photoUris.remove(index);
                    photoViews.remove(index);
                    photoUris.add(ImageAddFragment.addButtonMarker);
                    photoViews.add(addView);
                }
            } else {
                // maxCount entries whose last is already the marker need only a plain removal.
                photoUris.remove(index);
                photoViews.remove(index);
            }
        } else {
            // Below maxCount the marker is already last, so a plain removal keeps it there.
            photoUris.remove(index);
            photoViews.remove(index);
        }
        // The adapter shares photoViews, so this redraws the grid and runs the observer set in
        // onCreate.
        adapter.notifyDataSetChanged();
    }

    public final int getPhotoSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6110143)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6110143);
        }
        // A tile is a third of the screen width after 15dp margins and 5dp padding on each side.
        // Example: a 1080px screen at 3x density gives (1080 - 90 - 30) / 3 = 320px.
        int margin = DensityUtils.dpToPx(15) * 2;
        int pading = DensityUtils.dpToPx(5) * 2;
        return (int) ((DensityUtils.getScreenWidth() - margin - pading) / 3f);
    }
}
