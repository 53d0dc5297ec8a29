/*
 * Lets the user pick languages from the config's language list and returns the choice as a
 * ResultEvent tagged "to_language". The selection string travels under "sel_lan". On view creation
 * the fragment reads the PageParams stored for this class under "language". sourceType,
 * selectState and multiSelect from those params decide whether a confirm button is shown and
 * whether a single pick returns at once. Leaving through home or the immediate-return listener
 * finishes the activity when sourceType is 1 and pops the fragment otherwise. The confirm button
 * always pops.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.ResultEvent;
import com.sankuai.moviepro.modules.config.ConfigManager;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.MultiSelectBlock;
import com.sankuai.moviepro.views.fragments.FragmentNavigator;

import java.util.ArrayList;

public class ChooseLanguageFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.action)
    TextView action;
    /**
     * Navigator singleton taken in the constructor and used to pop this fragment when leaving.
     */
    private FragmentNavigator router;
    /**
     * Stays 0 unless the PageParams carry selected data. A value of 1 hides the confirm button and
     * makes leaving finish the activity instead of popping the fragment.
     */
    private int sourceType;

    @BindView(R.id.home)
    ImageView home;

    @BindView(R.id.stage_sel)
    MultiSelectBlock selectView;

    @BindView(R.id.title)
    TextView title;
    /**
     * Defaults to 1. With value 1, a selection is returned at once through the select listener
     * instead of waiting for the confirm button.
     */
    int selectState = 1;
    boolean isMultiSelect = false;

    public ChooseLanguageFragment() {
        this.router = FragmentNavigator.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The super result only chooses between two identical inflations, so pro_stage_layout is
        // always returned, not attached to viewGroup.
        return (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 14055, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 14055, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : super.onCreateView(layoutInflater, viewGroup, bundle) != null ? layoutInflater.inflate(R.layout.pro_stage_layout, viewGroup, false) : layoutInflater.inflate(R.layout.pro_stage_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, 14056, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, 14056, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Binding has to happen before home, action, selectView or title are used below, because
        // those fields are null until then.
        ButterKnife.bind(this, view);
        getHostActivity().hideActionBar();
        // params is dereferenced right away, so PageParams must already be stored for this class
        // name under "language" before the fragment opens.
        PageParams params = PageParamsManager.getInstance().get(getClass().getName(), "language");
        this.home.setOnClickListener(this);
        // Without selected data, the list, the confirm button and the select listener are never
        // set up. Only the home button and the chooser title are configured.
        if (params.selectedData != null) {
            this.sourceType = params.sourceType;
            if (this.sourceType != 1) {
                this.action.setText(getString(R.string.custom_column_ok));
                this.action.setOnClickListener(this);
            } else {
                this.action.setVisibility(View.GONE);
            }
            // Example: a null params.selectState gives 1. An Integer 2 gives 2, and then no
            // immediate-return listener is installed.
            this.selectState = params.selectState == null ? 1 : ((Integer) params.selectState).intValue();
            // multiSelect is unboxed only when selectState is non-null. Otherwise single-select
            // (false) is passed to the block.
            this.isMultiSelect = params.selectState != null ? ((Boolean) params.multiSelect).booleanValue() : false;
            this.selectView.setData(ConfigManager.getInstance().getLanguages(), params.selectedData.toString(), this.selectState, this.isMultiSelect);
            if (this.selectState == 1) {
                this.selectView.setSelcetListener(new MultiSelectBlock.OnSelectListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.moviepro.views.block.MultiSelectBlock.OnSelectListener
                    public void onSelected(ArrayList<String> arrayList) {
                        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, 14068, new Class[]{ArrayList.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, 14068, new Class[]{ArrayList.class}, Void.TYPE);
                            return;
                        }
                        // Posts the block's full current selection string rather than the passed
                        // list. It then leaves the same way the home button does.
                        ChooseLanguageFragment.this.fragmentEvents.post(new ResultEvent("to_language", new Intent().putExtra("sel_lan", ChooseLanguageFragment.this.selectView.getStrSelectData())));
                        if (ChooseLanguageFragment.this.sourceType == 1) {
                            ChooseLanguageFragment.this.getActivity().finish();
                        } else {
                            ChooseLanguageFragment.this.router.popFragment();
                        }
                    }
                });
            }
        }
        this.selectView.setChooseTitle(getString(R.string.choose_language));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 14057, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 14057, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dispatches by view id. Only home and action get this fragment as their listener, and
        // action only when sourceType is not 1.
        switch (view.getId()) {
            case R.id.home:
                if (this.sourceType != 1) {
                    this.router.popFragment();
                    return;
                } else {
                    getActivity().finish();
                    return;
                }
            default:
                return;
            case R.id.action:
                // Confirm always pops through the navigator. This branch can only be reached when
                // sourceType is not 1, because action is hidden otherwise.
                this.fragmentEvents.post(new ResultEvent("to_language", new Intent().putExtra("sel_lan", this.selectView.getStrSelectData())));
                this.router.popFragment();
                return;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14058, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14058, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The title is set on every resume. The options menu is requested only when sourceType is
        // 0.
        this.title.setText(getString(R.string.title_choose_language));
        if (this.sourceType == 0) {
            setHasOptionsMenu(true);
        }
    }
}
