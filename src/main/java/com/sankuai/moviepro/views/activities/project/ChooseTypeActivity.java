/*
 * Offers a single choice of project type from CelebritySkillManager's type list and returns it to
 * the caller. onCreate builds the same custom title bar as the genre screen, fills typeNames and
 * typeIds, and preselects the string from the sel_type extra. The sel_type key is used both for
 * the incoming string and for the outgoing ConnectDataPair. On confirm, an empty selection returns
 * RESULT_OK with no data intent, and otherwise one pair is returned with its id looked up by name.
 */
package com.sankuai.moviepro.views.activities.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static hook checked by every PatchProxy guard here. The method body runs only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.awu)
    public MultiSelectBlock selectView;
    /**
     * Option labels in the manager's order, used as selectView's choices.
     */
    public ArrayList<String> typeNames;

    /**
     * Lookup from name to id used on confirm. Duplicate names keep the last id, and an unknown
     * name yields null from get.
     */
    public HashMap<String, Integer> typeIds;
    @BindView(R.id.brg)
    public View topBar;

    public ChooseTypeActivity() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 760609)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 760609);
            return;
        }


        // Created in the constructor so onCreate and onClick never meet null collections, even if
        // the type list is empty.
        typeNames = new ArrayList<>();
        typeIds = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9347598)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 9347598);
            return;
        }


        super.onCreate(savedInstanceState);
        ActionBar child = getSupportActionBar();
        if (child != null) {
            // custom title bar with a back button and a confirm button
            ActionBar.LayoutParams child2 = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            child2.gravity = Gravity.CENTER_HORIZONTAL;
            child.setDisplayOptions(16);
            child.setDisplayHomeAsUpEnabled(false);
            child.setDisplayShowCustomEnabled(true);
            child.setDisplayShowTitleEnabled(false);
            View inflate = getLayoutInflater().inflate(R.layout.a54, null);
            inflate.findViewById(R.id.mo).setOnClickListener(this);
            ((TextView) inflate.findViewById(R.id.aya)).setText(R.string.mh);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(R.string.hf);
            inflate.findViewById(R.id.aya).setOnClickListener(this);
            // The inflated view gets its Toolbar parent only through this attach, so the getParent
            // cast on the next line must follow it.
            child.setCustomView(inflate, child2);
            ((Toolbar) inflate.getParent()).setContentInsetsAbsolute(0, 0);
        }
        setContentView(R.layout.a2f);
        topBar.setVisibility(View.GONE);
        List<ConnectDataPair> header = CelebritySkillManager.getInstance().getTypeList();
        // An empty list from the manager leaves both collections empty and selectView without
        // options.
        if (!ListUtils.isEmpty(header)) {
            typeNames.clear();
            typeIds.clear();
            for (
                    int i = 0; i < header.size(); i++) {
                typeNames.add(header.get(i).name);
                typeIds.put(header.get(i).name, header.get(i).id);
            }
        }

        if (getIntent() != null) {
            // Unlike the genre screen, setData is called here with 1 and false. A missing sel_type
            // extra is passed on as an empty string.
            selectView.setData(typeNames, getIntent().getStringExtra("sel_type") == null ? "" : getIntent().getStringExtra("sel_type"), 1, false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 16540616)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 16540616);
        }


        // Other item ids go to the base class. The matching id closes the screen with no result
        // set.
        if (item.getItemId() != 16908332)
            return super.onOptionsItemSelected(item);
        finish();
        return true;
    }




    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 5088353)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 5088353);
            return;
        }


        // mo finishes without setResult, which leaves the caller with the default canceled result.
        if (v.getId() == R.id.mo) {
            finish();
        } else {
            // With no selection, RESULT_OK is sent with no intent, so the caller receives null
            // data rather than an empty pair.
            if (TextUtils.isEmpty(selectView.getStrSelectData())) {
                setResult(RESULT_OK);
            } else {
                // getStrSelectData is read again for both the id lookup and the name. For example,
                // if "Film" maps to 2, the result is ConnectDataPair(2, "Film").
                setResult(RESULT_OK, new Intent().putExtra("sel_type", new ConnectDataPair(typeIds.get(selectView.getStrSelectData()), selectView.getStrSelectData())));
            }
            finish();
        }
    }
}
