/*
 * Shows a paged list of a user's experience entries. When the viewer is that user and the caller
 * allowed editing, it also lets them add, edit and delete entries. newInstance stores userId and
 * the edit flag in the arguments, onCreate reads them and narrows editing to the owner, and
 * createPresenter builds the presenter for that userId. Loaded pages arrive in setData, which
 * hands them to the base list and then recomputes the delete menu item and add button through
 * refreshActionVisibility; showError hides both. A delete goes from item click to confirm dialog
 * to presenter to onDeleteSuccess, and an OK result from the editor reloads the same way.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.ItemListeners.ItemClickListener;
import com.sankuai.moviepro.model.entities.usercenter.Experience;
import com.sankuai.moviepro.mvp.presenters.usercenter.ExperiencePresenter2;
import com.sankuai.moviepro.mvp.views.usercenter.ExperienceView2;
import com.sankuai.moviepro.views.adapter.BaseBlockAdapter;
import com.sankuai.moviepro.views.adapter.usercenter.ExperienceAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;
import com.sankuai.moviepro.views.custom_views.dialog.CustomDialogBuilder;

import java.util.List;

/**
 * 用户经历列表
 */
public class ExperienceListFragment extends PageItemRcFragment implements ItemClickListener<Experience>, ExperienceView2 {

    /**
     * Each method first asks PatchProxy.isSupport whether a redirect is registered on this field.
     * If so, the call goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same instance that createAdapter returns, kept typed so the fragment can call
     * setEditable and setDeleteMode and read items without casting.
     */
    private ExperienceAdapter experienceAdapter;

    private int userId;
    /**
     * Recomputed only in refreshActionVisibility, as owner and non-empty list. onCreateOptionsMenu
     * copies it onto the menu item when the menu is built later.
     */
    private boolean deleteVisible;          // 是否可以点删除
    private boolean isOwner;                // 是否是本人
    /**
     * Null until onCreateOptionsMenu runs with editable true, so every use checks for null first.
     */
    private MenuItem deleteMenuItem;        // 菜单——删除
    /**
     * The item's title doubles as the mode flag: onOptionsItemSelected compares the title with
     * this and doneText to decide which way to toggle.
     */
    private String deleteText = "删除";       // 删除选项的字符串
    private String doneText = "完成";         // 完成选项的字符串
    /**
     * Starts as the caller's edit flag and is narrowed in onCreate to the owner only. It decides
     * whether the add button and the delete menu item exist at all.
     */
    private boolean editable;
    /**
     * Created only for editable views in onCreateView and null otherwise, which is why each
     * visibility update checks it.
     */
    private TextView addButton;
    /**
     * Set true after a delete succeeds or the editor returns OK, just before the presenter reload.
     * Nothing in this class sets it back to false.
     */
    public boolean needsReload;

    @Override
    public ExperiencePresenter2 createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14256, new Class[0], ExperiencePresenter2.class)) {
            return (ExperiencePresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14256, new Class[0], ExperiencePresenter2.class);
        }
        // Builds the presenter from the userId field, which holds 0 until onCreate has read it
        // from the arguments.
        return new ExperiencePresenter2(userId);
    }


    public static ExperienceListFragment newInstance(int userId, boolean editable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(userId), new Byte(editable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14245, new Class[]{Integer.TYPE, Boolean.TYPE}, ExperienceListFragment.class)) {
            return (ExperienceListFragment) PatchProxy.accessDispatch(new Object[]{new Integer(userId), new Byte(editable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14245, new Class[]{Integer.TYPE, Boolean.TYPE}, ExperienceListFragment.class);
        } else {
            ExperienceListFragment fragment = new ExperienceListFragment();
            // Arguments survive fragment re-creation, unlike fields set on the instance, so userId
            // and the edit flag travel in the Bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userId);
            bundle.putBoolean("edit", editable);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14246, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14246, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Requires arguments as set by newInstance, since the Bundle is used without a null
            // check. They are read before super.onCreate, so userId is already set if the
            // presenter gets built there.
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId");
            editable = bundle.getBoolean("edit");
            super.onCreate(savedInstanceState);
            // The presenter is dereferenced only after super.onCreate. Ownership means the
            // requested userId equals the signed-in account's id.
            isOwner = userId == ((ExperiencePresenter2) presenter).accountService.getUserId();
            // Example: a caller passes edit true for userId 5 while the account id is 7, so
            // isOwner is false and editable becomes false. Passing false never turns editing on.
            editable = isOwner && editable;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14247, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14247, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            // The menu is requested for every viewer, but onCreateOptionsMenu only adds the delete
            // item when editable.
            setHasOptionsMenu(true);
            // Editable views wrap the base list in a vertical layout so the add button sits pinned
            // below it.
            if (editable) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                addButton = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_experience_bottom_add, linearLayout, false);
                addButton.setText(getString(R.string.add_experience));
                addButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14379, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14379, new Class[]{View.class}, Void.TYPE);
                        } else {
                            openEditor();
                        }
                    }
                });

                // Height 0 with weight 1 lets the list take all the space the button leaves.
                linearLayout.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                linearLayout.addView(addButton);
                // Stays hidden until refreshActionVisibility sees a non-empty list in a state
                // other than 1.
                addButton.setVisibility(View.GONE);

                return linearLayout;
            }
            // Non-editable views return the base view unchanged and leave addButton null.
            return v;
        }
    }

    private void openEditor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14248, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14248, new Class[0], Void.TYPE);
        } else {
            // A null bundle means a new entry. onItemClick(View, int) instead passes a bundle
            // holding the chosen Experience.
            CityRouter.openEditor(this, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14249, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14249, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // experienceAdapter is set by createAdapter, which must already have run by this point.
            experienceAdapter.setEditable(editable);
            // Read-only views pass null to setOnItemClickListener. The listener registered in
            // createAdapter through setItemClickListener is left as it was.
            if (!editable) {
                experienceAdapter.setOnItemClickListener(null);
            }
        }
    }

    @Override
    public BaseBlockAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14250, new Class[0], BaseBlockAdapter.class)) {
            return (BaseBlockAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14250, new Class[0], BaseBlockAdapter.class);
        } else {
            // The adapter receives this fragment at construction and as item click listener, and
            // it is stored in experienceAdapter for typed access later.
            experienceAdapter = new ExperienceAdapter(this);
            experienceAdapter.setItemClickListener(this);
            return experienceAdapter;
        }
    }

    @Override
    public void setData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 14251, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 14251, new Class[]{List.class}, Void.TYPE);
        } else {
            // Scrolls to the top only when the page is non-empty and the presenter reports more
            // pages. An empty list, or one with no further pages, keeps the current scroll
            // position.
            if (!CollectionUtils.isEmpty(list) && ((ExperiencePresenter2) presenter).hasMore()) {
                refreshLayout.getRefreshableView().scrollToPosition(0);
            }
            super.setData(list);
            // Must follow super.setData so the visibility check sees the newly displayed items.
            refreshActionVisibility();
        }
    }

    private void refreshActionVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14252, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14252, new Class[0], Void.TYPE);
        } else {
            if (experienceAdapter != null) {
                // State 1 counts as empty whatever items are held, and so does an empty display
                // list.
                boolean empty = state == 1 || CollectionUtils.isEmpty(experienceAdapter.getDisplayItems());

                // Example: an owner with three displayed entries, in a state other than 1, gets
                // deleteVisible true and a visible add button. With zero entries, both are hidden.
                deleteVisible = isOwner && !empty;
                // The menu may not exist yet. deleteVisible is kept so onCreateOptionsMenu can
                // apply it later.
                if (deleteMenuItem != null) {
                    deleteMenuItem.setVisible(deleteVisible);
                }
                if (addButton != null) {
                    addButton.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 14253, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 14253, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Overrides whatever refreshActionVisibility last set, so an error shows neither add
            // nor delete. The next setData restores both.
            super.showError(e);
            if (addButton != null) {
                addButton.setVisibility(View.GONE);
            }
            if (deleteMenuItem != null) {
                deleteMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void showSubmitError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14254, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14254, new Class[0], Void.TYPE);
        } else {
            // A failed submit only shows a toast; list, button and menu keep their current state.
            ToastUtils.show(getContext(), R.string.submit_error);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14255, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14255, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Opens the editor for the tapped row with its Experience parceled into the bundle. A
            // null item list, or a position at or beyond the item count, does nothing.
            List<Experience> experiences = experienceAdapter.getItems();
            if (experiences != null && position < experiences.size()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("experience", experiences.get(position));
                CityRouter.openEditor(this, bundle);
            }
        }
    }

    @Override
    public void onItemClick(View v, final Experience data) {
        if (PatchProxy.isSupport(new Object[]{v, data}, this, changeQuickRedirect, false, 14257, new Class[]{View.class, Experience.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, data}, this, changeQuickRedirect, false, 14257, new Class[]{View.class, Experience.class}, Void.TYPE);
        } else {

            // Finds the tapped entry by equals and stores its index in the displayed list as the
            // adapter's deletePosition. With several equal entries the last one wins, and no match
            // leaves the old value in place.
            for (Experience experience : ((ExperienceAdapter) getRecyclerAdapter()).getItems()) {
                if (data.equals(experience)) {
                    ((ExperienceAdapter) getRecyclerAdapter()).deletePosition = ((ExperienceAdapter) getRecyclerAdapter()).getDisplayItems().
                            indexOf(experience);
                }
            }

            // Cancel clears deletePosition through cancelDelete. OK asks the presenter to delete
            // by id, and success arrives in onDeleteSuccess.
            new CustomDialogBuilder(getContext())
                    .setTitle(getString(R.string.delete_dialog_title))
                    .addAction(R.string.custom_column_cancel, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14377, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14377, new Class[0], Void.TYPE);
                            } else {
                                cancelDelete();
                            }
                        }
                    }).addAction(R.string.custom_column_ok, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14376, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14376, new Class[0], Void.TYPE);
                    } else {
                        ((ExperiencePresenter2) getPresenter()).deleteExperience(data.id);
                    }
                }
            }).

                    show();

        }
    }

    /**
     * Resets the adapter's pending delete index to -1 so no earlier index carries over to the next
     * delete.
     */
    public void cancelDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14258, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14258, new Class[0], Void.TYPE);
        } else {
            ((ExperienceAdapter) getRecyclerAdapter()).deletePosition = -1;
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14259, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14259, new Class[0], Void.TYPE);
        } else {
            // Size is taken before the reload, so 1 means the entry just deleted was the only one
            // loaded.
            int size = ((BaseBlockAdapter) getRecyclerAdapter()).getItems().size();
            if (size == 1) {
                // Example: with one item, size is 1 and refreshing is set true before refresh()
                // runs. With more items, the flag is left untouched.
                refreshing = true;
            }
            refresh();
            // The flag is set before the reload starts, in the same order as onActivityResult.
            needsReload = true;
            ((ExperiencePresenter2) presenter).reload();
            // Recomputed right away from the current adapter items; setData recomputes again once
            // the reloaded data arrives.
            refreshActionVisibility();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, false, 14260, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, false, 14260, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else if (editable) {
            // Only editable views get the text item. It starts in delete mode with its icon, and
            // is visible only if the last computed deleteVisible was true.
            inflater.inflate(R.menu.activity_menu_text, menu);
            deleteMenuItem = menu.findItem(R.id.action_text);
            deleteMenuItem.setTitle(deleteText);
            deleteMenuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
            deleteMenuItem.setVisible(deleteVisible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, 14261, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, 14261, new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (menuItem.getItemId()) {
            case R.id.action_text:
                // The title is the mode. Delete switches to done, drops the icon and puts the
                // adapter into delete mode, and done reverses all three. A title matching neither
                // changes nothing, yet the event is still consumed.
                if (menuItem.getTitle().equals(deleteText)) {
                    menuItem.setIcon(null);
                    menuItem.setTitle(doneText);
                    experienceAdapter.setDeleteMode(true);
                } else if (menuItem.getTitle().equals(doneText)) {
                    menuItem.setIcon(getResources().getDrawable(R.drawable.action_btn_delete));
                    menuItem.setTitle(deleteText);
                    experienceAdapter.setDeleteMode(false);
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14262, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14262, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only an OK result for request 210 reloads; every other result just reaches the base
            // class.
            if (resultCode == Activity.RESULT_OK && requestCode == 210) {
                // Same refresh, flag and presenter reload sequence as onDeleteSuccess.
                refresh();
                needsReload = true;
                ((ExperiencePresenter2) presenter).reload();
            }
        }
    }
}
