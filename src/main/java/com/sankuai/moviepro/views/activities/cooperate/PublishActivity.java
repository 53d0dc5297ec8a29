/*
 * Shows a confirmation summary of a published demand, filled from the launching intent's extras:
 * title, the project title wrapped in book-title brackets, city, date range and detail text. Each
 * of four buttons closes the screen with a distinct outcome. Continue returns result 201 with the
 * project id, done returns 202 and view detail returns 203. The mine button opens the mine screen
 * without setting a result. The back key is swallowed, so the screen can only be left through one
 * of these buttons.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.views.base.BaseActivity;

public class PublishActivity extends BaseActivity {

    public static ChangeQuickRedirect changeRedirect4;

    @BindView(R.id.demand_name)
    TextView nameTxt;
    @BindView(R.id.project_name)
    TextView proTxt;
    @BindView(R.id.dcity_txt)
    TextView cityTxt;
    @BindView(R.id.dtime_txt)
    TextView timeTxt;
    @BindView(R.id.demand_detail)
    TextView detailTxt;
    /**
     * Boxed Long that stays null when the intent has no extras; otherwise it holds the pro_id
     * extra, or 0 when that key is absent.
     */
    Long projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeRedirect4, false, 16439, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeRedirect4, false, 16439, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            getSupportActionBar().hide();
            setContentView(R.layout.publish_demand);
            Intent intent = getIntent();
            // getExtras can be null even for a non-null intent, so both are checked; each missing
            // text key falls back to an empty string.
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                nameTxt.setText(extras.getString("title", ""));
                projectId = intent.getLongExtra("pro_id", 0L);
                proTxt.setText("《" + extras.getString("pro_title", "") + "》");
                // DateUtils.formatDateRange receives the raw start and end strings, each empty
                // when absent.
                timeTxt.setText(DateUtils.formatDateRange(extras.getString("start", ""), extras.getString("end", "")));
                detailTxt.setText(extras.getString("detail", ""));
                cityTxt.setText(extras.getString("cityname", ""));
            }
        }
    }

    @OnClick(R.id.continue_act)
    public void continueAct() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect4, false, 16440, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect4, false, 16440, new Class[0], Void.TYPE);
        } else {
            // Result 201 carries projectId back under the same pro_id key it arrived with.
            Intent intent = new Intent();
            intent.putExtra("pro_id", projectId);
            setResult(201, intent);
            finish();
        }
    }

    @OnClick(R.id.to_mine)
    public void toMine() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect4, false, 16441, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect4, false, 16441, new Class[0], Void.TYPE);
        } else {
            // No result is set here, so the caller receives the default canceled result.
            moduleRegistry.startMine(this);
            finish();
        }
    }

    @OnClick(R.id.view_detail)
    public void toDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect4, false, 16442, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect4, false, 16442, new Class[0], Void.TYPE);
        } else {
            // Unlike continue, this result carries no data intent.
            setResult(203);
            finish();
        }
    }

    @OnClick(R.id.done)
    public void done(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect4, false, 16443, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect4, false, 16443, new Class[0], Void.TYPE);
        } else {
            setResult(202);
            finish();
        }
    }

    @Override
    public boolean needsPageTrack() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeRedirect4, false, 16444, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeRedirect4, false, 16444, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Returning true consumes the back key before BaseActivity sees it; every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
