/*
 * Shows one cinema's details, taken from a parcelable "info" extra. onCreate fills in the title,
 * address, phone and hall or seat counts, hiding each row whose data is empty, and adds an IMAX
 * tag row when the count is positive. Tapping the phone row, wired by the generated binder, calls
 * dealPhone: it dials a single number or offers a chooser when there are several. Nothing is
 * filled in when the extra is absent, and every resume reports a page view.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.CinemaInfo;
import com.sankuai.moviepro.utils.DialogUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.TagEcllipsisView;

public class CinemaInfoActivity extends BaseActivity {

    @Bind(R.id.cinema_title)
    TextView tvTitle;

    @Bind(R.id.cinema_addr)
    TextView tvAddr;

    @Bind(R.id.phone_layout)
    RelativeLayout phoneLayout;

    @Bind(R.id.phone)
    TextView tvPhone;

    @Bind(R.id.num_content)
    TextView tvNum;

    @Bind(R.id.feature_tag_list)
    LinearLayout featueContainer;

    /**
     * Null when the intent has no "info" extra. dealPhone checks for null again because the row
     * can still be tapped in that state.
     */
    CinemaInfo cinemaInfo;

    android.support.v7.app.ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_content);
        cinemaInfo = getIntent().getParcelableExtra("info");

        initActionBar();
        if (cinemaInfo != null) {
            tvTitle.setText(cinemaInfo.cinemaName);
            if (!TextUtils.isEmpty(cinemaInfo.address)) {
                tvAddr.setText(cinemaInfo.address);
            } else {
                tvAddr.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cinemaInfo.telephone)) {
                tvPhone.setText(cinemaInfo.telephone);
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
            // There are four cases. When both counts are present, they are joined with two spaces.
            // When only one is present, only its label is shown. When both are empty, the line is
            // hidden. For example, hallNum "8" with an empty seatsNum shows just the hall label
            // followed by 8.
            if (!TextUtils.isEmpty(cinemaInfo.hallNum) && !TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                tvNum.setText("影厅数：" + cinemaInfo.hallNum + "  " + "座位数：" + cinemaInfo.seatsNum);
            } else if (!TextUtils.isEmpty(cinemaInfo.hallNum) && TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                tvNum.setText("影厅数：" + cinemaInfo.hallNum);
            } else if (TextUtils.isEmpty(cinemaInfo.hallNum) && !TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                tvNum.setText("座位数：" + cinemaInfo.seatsNum);
            } else {
                tvNum.setVisibility(View.GONE);
            }

            if(cinemaInfo.imaxNum > 0){
                // inflater is inherited. Inflating with attachToRoot false gives the row
                // featueContainer's layout params without adding it, and addView below adds it
                // once. For example, imaxNum 3 shows content "3个".
                LinearLayout featureItem = (LinearLayout) inflater.inflate(R.layout.cinema_feature_item,featueContainer,false);
                TagEcllipsisView itemView = (TagEcllipsisView) featureItem.findViewById(R.id.iev_item);
                itemView.setTagText("IMAX厅");
                itemView.setContentText(String.valueOf(cinemaInfo.imaxNum) + "个");
                itemView.setContentTextColor(getResources().getColor(R.color.hex_222222));
                itemView.setShowRightArrow(false);
                featueContainer.addView(featureItem);
            }
        }
    }

    @OnClick(R.id.phone_layout)
    public void dealPhone() {
        // When the extra was missing or has no phone, the tap hides the row instead of dialing.
        String phoneStr = cinemaInfo != null ? cinemaInfo.telephone : null;
        if (TextUtils.isEmpty(phoneStr)) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            // Numbers are split on runs of spaces and '/'. For example, "123 456/789" gives three entries
            // and opens the chooser dialog; a single number dials directly.
            String[] phoneList = phoneStr.trim().split("[ /]+");
            if (phoneList.length > 1) {
                DialogUtils.showPhoneDialog(CinemaInfoActivity.this, phoneList);
            } else {
                // Only the single-number path records the analytics event. ACTION_DIAL opens the
                // dialer with the number filled in rather than placing the call.
                String trackTitle = "影院信息页";
                Analytics.trackEvent(null, trackTitle, "点击电话");
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr));
                CinemaInfoActivity.this.startActivity(call);
            }
        }
    }

    private void initActionBar() {
        actionBar = getSupportActionBar();
        actionBar.e(true);
        actionBar.a(getString(R.string.cinema_info));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    /**
     * Reports a page view on every resume, not only on creation, using the cid and label supplied
     * by the base class.
     */
    @Override
    protected void onResume(){
        super.onResume();
        reportPageView(getPageCid(), getPageLabel());
    }
}
