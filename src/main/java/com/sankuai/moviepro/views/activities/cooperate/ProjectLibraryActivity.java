/*
 * Shows the project library list, with position and category filters and a publish menu in a
 * custom title bar. onCreate adds or recovers the ProjectLibraryFragment, hides the standard
 * action bar and resets both filters: the labels show the defaults while the fragment and
 * AppConfigManager hold null. Tapping a filter opens a CooperationSortingFragment whose callbacks
 * store the choice on the fragment, reload it and relabel the control. The publish menu offers a
 * new demand or a new project. It goes through login first when needed and remembers the choice in
 * selectedMenuIndex so onActivityResult can resume it.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.modules.config.AppConfigManager;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;
import com.sankuai.moviepro.views.custom_views.dialog.ArrayItemDialog;
import com.sankuai.moviepro.views.fragments.CooperationSortingFragment;
import com.sankuai.moviepro.views.fragments.cooperate.ProjectLibraryFragment;

import java.util.ArrayList;

/**
 * Serves as click listener for the title bar and filter controls and as selection listener of the
 * sorting dialog.
 */
public class ProjectLibraryActivity extends BaseActivity implements View.OnClickListener, CooperationSortingFragment.SelectionListener {

    /**
     * Static redirect passed to PatchProxy by every method here and by the menu dialog's item
     * handler.
     */
    public static ChangeQuickRedirect changeRedirect3;
    @BindView(R.id.cat_header)
    LinearLayout header;
    @BindView(R.id.pos_sel)
    TextWithArrow posSel;
    @BindView(R.id.cat_sel)
    TextWithArrow catSel;
    @BindView(R.id.action)
    TextView menuText;

    /**
     * Set in onCreate, either by creating the fragment or by looking it up after a restore;
     * onActivityResult, initFilters and both chosen callbacks skip it when null.
     */
    private ProjectLibraryFragment libraryFragment;
    private String dialogTag = "select dialog";
    /**
     * requestPublish (1) and requestLogin (2) are the request codes for the create-project and
     * login screens; onActivityResult tells the two returns apart by them.
     */
    private static int requestPublish = 1;
    private static int requestLogin = 2;

    /**
     * Index picked in the publish menu, 0 for a new demand and 1 for a new project; it survives
     * the login round trip so the same action runs after login succeeds.
     */
    private int selectedMenuIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect3, false, 16418, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect3, false, 16418, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_project_library);
            swipeEnabled = true;

            // A fresh start creates the fragment; with saved state, a new replace would discard
            // the restored instance.
            if (savedInstanceState == null) {
                libraryFragment = new ProjectLibraryFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, libraryFragment).commit();
            } else {
                // the restored fragment is reattached by the fragment manager
                libraryFragment = (ProjectLibraryFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            }
            // Both run after libraryFragment is set, because initFilters resets the fragment's
            // filters.
            initActionBar();
            initFilters();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeRedirect3, false, 16419, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeRedirect3, false, 16419, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Results other than RESULT_OK, such as a cancelled login, are ignored.
            if (resultCode == RESULT_OK) {
                // A successful publish reloads the list with the current filters.
                if (requestCode == requestPublish && libraryFragment != null) {
                    libraryFragment.loadData();
                } else if (requestCode == requestLogin) {
                    // Resumes the menu action chosen before login: index 0 opens demand creation,
                    // and any other index starts project publishing.
                    if (selectedMenuIndex == 0) {
                        moduleRegistry.startCreateDemand(ProjectLibraryActivity.this);
                    } else {
                        startPublish();
                    }
                }
            }
        }
    }

    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect3, false, 16420, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect3, false, 16420, new Class[0], Void.TYPE);
        } else {
            // The layout provides its own bar, customBar, so the framework action bar is hidden;
            // the home and action buttons inside it route to onClick.
            if (getSupportActionBar() != null) getSupportActionBar().hide();
            RelativeLayout customBar = (RelativeLayout) findViewById(R.id.customBar);
            customBar.findViewById(R.id.home).setOnClickListener(this);
            customBar.findViewById(R.id.action).setOnClickListener(this);
            // menuText is the same action view whose clicks were just registered, bound by id.
            menuText.setText(R.string.announce);
        }
    }

    private void initFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect3, false, 16421, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect3, false, 16421, new Class[0], Void.TYPE);
        } else {
            // Labels show the default position and category names, while the fragment and
            // AppConfigManager get null; showSortingDialog later turns the fragment's nulls into
            // these same defaults.
            String posName = FilterDataStore.getDefaultPosition().getName();
            posSel.setTextAndIcon(posName, 0);
            posSel.setOnClickListener(this);

            String catName = FilterDataStore.getDefaultCategory().getName();
            catSel.setTextAndIcon(catName, 0);
            catSel.setOnClickListener(this);
            if (libraryFragment != null) {
                libraryFragment.setPosition(null);
                libraryFragment.setCategory(null);
            }

            // The app-wide filter settings are cleared whether or not the fragment exists.
            AppConfigManager.getInstance().setFilterPosition(null);
            AppConfigManager.getInstance().setFilterCategory(null);
        }
    }

    /**
     * onClick passes 51 from the category control and 68 from the position control, and the value
     * reaches the dialog as bundle_show_type.
     */
    private void showSortingDialog(int showType) {
        if (PatchProxy.isSupport(new Object[]{showType}, this, changeRedirect3, false, 16422, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showType}, this, changeRedirect3, false, 16422, new Class[]{int.class}, Void.TYPE);
        } else {
            // Returns early while the sorting fragment reports that a previous dialog is still
            // being dismissed, so a tap then opens no second one.
            if (CooperationSortingFragment.isDismissing()) return;
            Bundle arguments = new Bundle();
            int[] location = new int[2];
            // location[1] is the header's y position on screen in pixels; the x value in
            // location[0] is unused.
            header.getLocationOnScreen(location);
            //点击出现筛选界面，弹窗top默认此高度
            arguments.putInt("top", location[1]);
            arguments.putInt("bundle_show_type", showType);
            arguments.putInt("data_type", 1);
            // Nulls left by initFilters are replaced with the defaults and stored on the fragment
            // before being passed, so the dialog receives the defaults rather than null.
            if (libraryFragment.getCategory() == null)
                libraryFragment.setCategory(FilterDataStore.getDefaultCategory());
            if (libraryFragment.getPosition() == null)
                libraryFragment.setPosition(FilterDataStore.getDefaultPosition());
            arguments.putSerializable("bundle_select_position", libraryFragment.getPosition());
            arguments.putSerializable("bundle_select_category", libraryFragment.getCategory());
            // A new dialog is built for each tap with this activity as listener, so picks come
            // back through onPositionChosen and onCategoryChosen.
            CooperationSortingFragment sortingFragment = new CooperationSortingFragment();
            sortingFragment.setSelectionListener(this);
            sortingFragment.setArguments(arguments);
            sortingFragment.show(getSupportFragmentManager(), dialogTag);
        }
    }

    @Override
    public void onPositionChosen(Position position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeRedirect3, false, 16423, new Class[]{Position.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeRedirect3, false, 16423, new Class[]{Position.class}, Void.TYPE);
        } else {
            // The analytics event records the chosen position's name; then the fragment stores the
            // position and reloads, and the label is updated, each step skipped if its reference
            // is null.
            AnalyticsTracker.trackEvent("b_doYlC", "name", position.getName());
            if (libraryFragment != null) {
                libraryFragment.setPosition(position);
                libraryFragment.loadData();
            }
            if (posSel != null) {
                posSel.setTextAndIcon(position.getName(), 0);
            }
        }
    }

    /**
     * Mirrors onPositionChosen for the category filter: track, store on the fragment, reload,
     * relabel.
     */
    @Override
    public void onCategoryChosen(Category category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeRedirect3, false, 16424, new Class[]{Category.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeRedirect3, false, 16424, new Class[]{Category.class}, Void.TYPE);
        } else {
            AnalyticsTracker.trackEvent("b_H7StA", "name", category.getName());
            if (libraryFragment != null) {
                libraryFragment.setCategory(category);
                libraryFragment.loadData();
            }
            if (catSel != null) {
                catSel.setTextAndIcon(category.getName(), 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect3, false, 16425, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect3, false, 16425, new Class[]{View.class}, Void.TYPE);
        } else {
            switch (v.getId()) {
                case R.id.home:
                    onBackPressed();
                    break;
                // The action button opens a two-item menu; the item order fixes the index that is
                // later stored in selectedMenuIndex.
                case R.id.action:
                    AnalyticsTracker.trackEvent("b_1kvkd");
                    ArrayItemDialog dialog = new ArrayItemDialog(this);
                    ArrayList<String> menus = new ArrayList<>();
                    menus.add(getString(R.string.new_requirement));
                    menus.add(getString(R.string.mine_project_create));
                    dialog.showItems(null, menus, new ArrayItemDialog.ItemSelectListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onItemClick(int which) {
                            if (PatchProxy.isSupport(new Object[]{which}, this, changeRedirect3, false, 16445, new Class[]{int.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{which}, this, changeRedirect3, false, 16445, new Class[]{int.class}, Void.TYPE);
                            } else {
                                // The index is saved before the login check so that
                                // onActivityResult can still act on it after the login screen
                                // returns.
                                selectedMenuIndex = which;
                                // Without a login, the action is deferred to onActivityResult
                                // through the requestLogin code.
                                if (MovieProApplication.instance.accountService.isLogin()) {
                                    if (which == 0) {
                                        moduleRegistry.startCreateDemand(ProjectLibraryActivity.this);
                                    } else {
                                        startPublish();
                                    }
                                } else {
                                    //登录成功后跳回来，跳哪里根据选择而定（选中的哪一项）
                                    moduleRegistry.startLoginForResult(ProjectLibraryActivity.this, requestLogin);
                                }
                            }
                        }
                    });
                    dialog.show();
                    break;
                case R.id.cat_sel:
                    showSortingDialog(51);
                    break;
                case R.id.pos_sel:
                    showSortingDialog(68);
                    break;
            }
        }
    }

    /**
     * Opens the create-project screen with request code requestPublish, so a successful return
     * reloads the list; the bundle passes state 403 to that screen.
     */
    private void startPublish() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect3, false, 16426, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect3, false, 16426, new Class[0], Void.TYPE);
        } else {
            Bundle intentBundle = new Bundle();
            intentBundle.putInt("state", 403);
            moduleRegistry.startCreateProject(this, requestPublish, intentBundle);
        }
    }

    /**
     * Opts this screen into page tracking.
     */
    @Override
    public boolean needsPageTrack() {
        return true;
    }
}
