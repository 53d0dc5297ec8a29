/*
 * Builds a settings screen that lists the app's runtime permissions in three white rounded cards:
 * location, then camera and storage, then audio. Each row shows a status label for its whole
 * permission set. Every onResume rebuilds the list, so changes made in system settings appear on
 * return. Tapping a row either opens the app's system details page or asks for the permissions
 * through PermissionFragment with request code 4097. The row is kept in the shared pendingItem
 * field until onPermissionResult decides whether to redirect to settings or refresh that row's
 * label.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理页面
 * 展示应用所需权限的授权状态，提供授权和跳转设置功能
 */
public class PermissionManagerFragment extends Fragment implements PermissionFragment.PermissionCallback, View.OnClickListener {

    public LinearLayout permissionContainer;
    public TextView settingsButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; its child views are looked
        // up later in onViewCreated.
        return inflater.inflate(R.layout.afc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permissionContainer = view.findViewById(R.id.am2);
        settingsButton = view.findViewById(R.id.ctb);

        TextView title = view.findViewById(R.id.title);
        if (title != null) {
            title.setText(getString(R.string.b2q));
        }

        // The back button and the settings button share this fragment as their listener, and
        // onClick tells them apart by view id.
        view.findViewById(R.id.a8x).setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPermissionList();
    }

    public final void refreshPermissionList() {
        // Returns silently if the view has not been created yet, so callers need no lifecycle
        // check.
        if (permissionContainer == null) {
            return;
        }
        // Clearing first keeps repeated onResume calls from stacking duplicate cards. Fresh
        // PermissionItem objects are built below, so status views from the previous pass are no
        // longer referenced.
        permissionContainer.removeAllViews();

        // 分组展示权限
        List<PermissionItem> groupLocation = new ArrayList<>();
        groupLocation.add(createLocationItem());

        List<PermissionItem> groupMedia = new ArrayList<>();
        groupMedia.add(createCameraItem());
        groupMedia.add(createStorageItem());

        List<PermissionItem> groupOther = new ArrayList<>();
        groupOther.add(createAudioItem());

        // The order of these calls sets the on-screen order of the cards.
        addPermissionGroup(groupLocation);
        addPermissionGroup(groupMedia);
        addPermissionGroup(groupOther);
    }

    public final void addPermissionGroup(List<PermissionItem> items) {
        LinearLayout groupLayout = new LinearLayout(getContext());
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        groupLayout.setBackground(createCardBackground());
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15dp top margin separates consecutive cards, and the first card also gets it above
        // itself.
        groupParams.topMargin = DensityUtils.dp2px(15f);
        int horizontalPadding = DensityUtils.dp2px(12f);
        int verticalPadding = DensityUtils.dp2px(15f);
        groupLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        permissionContainer.addView(groupLayout, groupParams);

        for (int i = 0; i < items.size(); i++) {
            PermissionItem item = items.get(i);
            // Passing groupLayout as parent with attach set to false lets the row receive
            // LinearLayout params before it is added below.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.afn, groupLayout, false);
            TextView titleView = itemView.findViewById(R.id.tv_title);
            TextView descriptionView = itemView.findViewById(R.id.bww);
            TextView statusView = itemView.findViewById(R.id.cm0);

            titleView.setText(item.titleRes);
            descriptionView.setText(item.descriptionRes);
            // Keeping the label on the item lets updateStatus and onPermissionResult refresh this
            // one row later without rebuilding the list.
            item.statusView = statusView;
            updateStatus(item);

            itemView.setOnClickListener(v -> onItemClicked(item, v));
            // Only rows after the first get a 15dp gap. With two rows in the media card, camera
            // sits flush at the card's padding and storage sits 15dp below it.
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                params.topMargin = DensityUtils.dp2px(15f);
                itemView.setLayoutParams(params);
            }
            groupLayout.addView(itemView);
        }
    }

    public final GradientDrawable createCardBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(DensityUtils.dp2px(12f));
        return drawable;
    }

    private void onItemClicked(PermissionItem item, View view) {
        requestItemPermission(item);
    }

    public final void requestItemPermission(PermissionItem item) {
        // A row whose permissions are all granted opens the system details page instead of
        // prompting again.
        if (item.isGranted()) {
            openAppSettings();
            return;
        }
        // Only one request is tracked at a time, so a second tap before the result arrives
        // replaces the earlier row.
        pendingItem = item;
        // 4097 must match the request code checked in onPermissionResult, or the result is
        // ignored.
        PermissionFragment.newInstance(getChildFragmentManager(), 4097, true, false, item.permissions);
    }

    /**
     * Returns true only when at least one permission is still denied and none of the denied ones
     * can show a rationale.
     */
    public final boolean needsSettingsRedirect(PermissionItem item) {
        if (item.isGranted()) {
            return false;
        }

        Activity activity = getActivity();
        Context context = getContext();
        if (activity == null || context == null) {
            return false;
        }

        boolean hasNeverAskAgain = false;
        // Example for location: coarse and fine are both denied and coarse can show a rationale,
        // so the loop returns false on coarse. If neither can show one, it returns true.
        for (String permission : item.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // 存在权限可再次询问，优先触发系统弹窗
                    return false;
                }
                hasNeverAskAgain = true;
            }
        }

        return hasNeverAskAgain;
    }

    public final void openAppSettings() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A package: URI carrying this app's package name targets its own details page in system
        // settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean hasPermissionDenied) {
        // Results for other request codes, or results arriving with no pending row, are dropped.
        if (requestCode != 4097 || pendingItem == null) {
            return;
        }
        // A result without a reported denial still redirects if needsSettingsRedirect finds an
        // ungranted permission that can no longer be prompted. Otherwise only the row's label is
        // refreshed.
        if (!hasPermissionDenied && needsSettingsRedirect(pendingItem)) {
            openAppSettings();
        } else {
            updateStatus(pendingItem);
        }
        // Clearing the field makes a repeated callback for the same request a no-op.
        pendingItem = null;
    }

    public PermissionItem pendingItem;

    public final PermissionItem createLocationItem() {
        return new PermissionItem(R.string.b0t, R.string.b0n,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    public final PermissionItem createCameraItem() {
        return new PermissionItem(R.string.b0s, R.string.b0m,
                new String[]{Manifest.permission.CAMERA});
    }

    public final PermissionItem createStorageItem() {
        return new PermissionItem(R.string.b0u, R.string.b0o,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public final PermissionItem createAudioItem() {
        return new PermissionItem(R.string.b0r, R.string.b0l,
                new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /**
     * Rows not yet bound to a label, meaning statusView is still null, are skipped.
     */
    public final void updateStatus(PermissionItem item) {
        if (item.statusView == null) {
            return;
        }
        boolean granted = item.isGranted();
        item.statusView.setText(granted ? R.string.b0q : R.string.b0p);
        // Grey text marks a fully granted row and red text marks a row with any permission
        // missing.
        item.statusView.setTextColor(Color.parseColor(granted ? "#999999" : "#F03D37"));
    }

    /**
     * Holds one row's title and description string resources, the Android permissions it covers,
     * and the status label it is bound to.
     */
    public static class PermissionItem {
        @StringRes
        public int titleRes;
        @StringRes
        public int descriptionRes;
        public String[] permissions;
        public TextView statusView;

        public PermissionItem(@StringRes int titleRes, @StringRes int descriptionRes, String[] permissions) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.permissions = permissions;
        }

        /**
         * The row counts as granted only when PermissionChecker reports every entry in the array
         * as granted. For example, storage with read granted but write denied still shows as not
         * granted.
         */
        public boolean isGranted() {
            return PermissionChecker.areAllPermissionsGranted(permissions);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the host activity if one is attached, and the settings button
        // opens the app details page.
        int id = v.getId();
        if (id == R.id.a8x) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.ctb) {
            openAppSettings();
        }
    }
}
