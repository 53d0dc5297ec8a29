package com.sankuai.moviepro.views.base;

/**
 * Screen with an action bar that holds one fragment in {@code R.id.content_layout}. A secondary
 * page shows the back arrow in its action bar.
 */
public class ActionBarHost extends BaseActivity3 {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isSecondaryPage());
        }
    }

    protected boolean isSecondaryPage() {
        return false;
    }
}
