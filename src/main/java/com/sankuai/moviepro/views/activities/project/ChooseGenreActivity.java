/*
 * Shows the genre list from CelebritySkillManager in a MultiSelectBlock and returns the chosen
 * genres to the caller as ConnectDataPair items. onCreate builds a custom title bar, fills
 * genreNames and genreIds from the manager's list, and preselects the string passed in the
 * sel_genre extra. The confirm view maps each selected name back to its id through genreIds and
 * sends the list back under the same sel_genre key with RESULT_OK. The mo view and the tested menu
 * item only finish.
 */
package com.sankuai.moviepro.views.activities.project;

import android.content.Intent;
import android.os.Bundle;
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

public class ChooseGenreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy check in this class. When PatchProxy.isSupport
     * returns true, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.awu)
    public MultiSelectBlock selectView;
    /**
     * Option labels in the manager's order, handed to selectView as its choices.
     */
    public ArrayList<String> genreNames;

    /**
     * Lookup from name to id used on confirm. Because it is keyed by name, two genres that share a
     * name keep only the later id, and a name missing here makes get return null.
     */
    public HashMap<String, Integer> genreIds;
    @BindView(R.id.brg)
    public View topBar;

    public ChooseGenreActivity() {

        // Every method below starts with the same PatchProxy check, so code after it runs only
        // when no replacement is reported.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5881020)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5881020);
            return;
        }

        // Both collections are created before onCreate so they are never null, even when the
        // manager supplies no genres.
        genreNames = new ArrayList<>();
        genreIds = new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16323426)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 16323426);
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
            // The view is inflated without a parent. It only gets the action bar's Toolbar as its
            // parent through the setCustomView call below, and the Toolbar cast after it depends
            // on that order.
            View inflate = getLayoutInflater().inflate(R.layout.a54, null);
            inflate.findViewById(R.id.mo).setOnClickListener(this);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(R.string.hd);
            ((TextView) inflate.findViewById(R.id.aya)).setText(R.string.mh);
            inflate.findViewById(R.id.aya).setOnClickListener(this);
            // The Toolbar insets are zeroed only after this attach, so the custom view can span
            // the full width.
            child.setCustomView(inflate, child2);
            ((Toolbar) inflate.getParent()).setContentInsetsAbsolute(0, 0);
        }
        setContentView(R.layout.a2f);
        // topBar and selectView are filled by ChooseGenreActivity_ViewBinding from the content
        // view, so they are used only after setContentView.
        topBar.setVisibility(View.GONE);
        List<ConnectDataPair> header = CelebritySkillManager.getInstance().getGenreList();
        // When ListUtils reports the list empty, both collections stay empty and selectView gets
        // no options.
        if (!ListUtils.isEmpty(header)) {
            genreNames.clear();
            genreIds.clear();
            for (int i = 0; i < header.size(); i++) {
                genreNames.add(header.get(i).name);
                // Example: a pair with id 5 and name "Drama" adds "Drama" to the labels and maps
                // "Drama" to 5.
                genreIds.put(header.get(i).name, header.get(i).id);
            }
        }

        if (getIntent() != null) {
            // A missing sel_genre extra becomes an empty string, so setData never receives null.
            selectView.setData(genreNames, getIntent().getStringExtra("sel_genre") == null ? "" : getIntent().getStringExtra("sel_genre"), 3, true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 5156841)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 5156841);
        }

        // Any item with a different id goes to the base class. The matching item closes the screen
        // without calling setResult.
        if (item.getItemId() != 16908332)
            return super.onOptionsItemSelected(item);
        finish();
        return true;
    }


    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 327611)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 327611);
            return;
        }


        // mo cancels: finish runs without setResult, so the caller gets the default canceled
        // result.
        if (v.getId() == R.id.mo) {
            finish();
        } else {
            // Any other clicked view confirms. Each selected name becomes ConnectDataPair(id,
            // name). For example, selecting "Drama" with the mapping above gives one pair with id
            // 5. With nothing selected, an empty list is still returned with RESULT_OK.
            ArrayList<ConnectDataPair> data = new ArrayList<>();
            ArrayList<String> choiceDatas = selectView.getListSelectData();
            if (!ListUtils.isEmpty(choiceDatas)) {
                for (String choie : choiceDatas) {
                    data.add(new ConnectDataPair(genreIds.get(choie), choie));
                }
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("sel_genre", data));
            finish();
        }
    }
}
