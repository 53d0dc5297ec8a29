package com.sankuai.moviepro.views.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.sankuai.moviepro.R;

import butterknife.ButterKnife;

/**
 * Older base screen that holds one fragment: its content is a single container with the id
 * {@code R.id.content_layout}, under the action bar, where subclasses put their fragment.
 */
public class BaseActivity3 extends MovieProBaseActivity {

    /** Id of the container the subclass's fragment goes into. */
    public int getContainerId() {
        return R.id.content_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContainerId());
        setContentView(container);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Binds the screen's views (its @BindView fields) once a layout is inflated, as BaseActivity2 does. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
