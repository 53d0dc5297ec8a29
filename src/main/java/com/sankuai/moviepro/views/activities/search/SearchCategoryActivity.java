/*
 * Opens a screen listing search results for one category. It reads the category, keyword, search
 * id and a correction flag from the launching intent. The category picks the action bar title, and
 * all these values go to a new MovieCategoryFragment that fills the content area.
 */
package com.sankuai.moviepro.views.activities.search;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.base.BaseActivity3;
import com.sankuai.moviepro.views.fragments.search.MovieCategoryFragment;

public class SearchCategoryActivity extends BaseActivity3 {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "aad12b39b4d4895fd062c429f9fcff72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "aad12b39b4d4895fd062c429f9fcff72");
            return;
        }
        super.onCreate(savedInstanceState);
        // With no intent the screen sets no title and adds no fragment.
        if (getIntent() != null) {
            // A missing category defaults to 1, which gets the film title.
            final int category = getIntent().getIntExtra("category_type", 1);
            String keyword = getIntent().getStringExtra("category_keyword");
            String searchId = getIntent().getStringExtra("category_searchid");
            boolean isCorrect = getIntent().getBooleanExtra("isCorrect", false);
            getIntent().getStringExtra("projectId");
            getIntent().getStringExtra("inviteWorkId");
            // Values other than 1 to 3 leave the title unchanged, but the fragment still receives
            // the raw category.
            switch (category) {
                case 1:
                    getSupportActionBar().setTitle(R.string.relative_film);
                    break;
                case 2:
                    getSupportActionBar().setTitle(R.string.relative_actor);
                    break;
                case 3:
                    getSupportActionBar().setTitle(R.string.relative_company);
                    break;
                default:
                    break;
            }

            MovieCategoryFragment fragment = new MovieCategoryFragment();
            fragment.searchKeyword = keyword;
            fragment.searchSource = searchId;
            fragment.category = category;
            // The isCorrect extra, default false, becomes the fragment's isFiltered flag.
            fragment.isFiltered = isCorrect;
            // replace drops any fragment already in content_layout. commitAllowingStateLoss also
            // commits after state has been saved, but the change may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, fragment).commitAllowingStateLoss();
        }
    }
}
