/*
 * Shows the details of one cinema passed in as the parcelable extra "info": name, optional
 * coloured tag, address, telephone, hall and seat counts, and an IMAX row. onCreate sets up the
 * title bar, inflates the layout and binds views through initViews, then fills each view, hiding
 * rows whose data is empty. Tapping the telephone row calls callTelephone, which reads the same
 * cinemaInfo field to either dial directly or offer a choice of numbers.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.TagEcllipsisView;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class CinemaInfoActivity extends MovieProBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView nameView;

    public APTextView tagView;

    public TextView addressView;

    public RelativeLayout telephoneLayout;

    public TextView telephoneView;

    public TextView seatsView;

    public LinearLayout imaxContainer;

    public CinemaInfo cinemaInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10997948)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 10997948);
            return;
        }
        super.onCreate(savedInstanceState);
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle(getString(R.string.hs), false, false);
        commonTitleBar.setLeftIcon(null, null, true);
        // The layout must be set before initViews, since every findViewById there looks in this
        // content view.
        setContentView(R.layout.ha);
        initViews();
        cinemaInfo = getIntent().getParcelableExtra("info");
        MovieProUtils.setLightStatusBar(getWindow());

        // With no "info" extra nothing is bound and the views keep their layout defaults.
        if (cinemaInfo != null) {
            nameView.setText(cinemaInfo.cinemaName);
            // The tag needs both a name and a colour. The colour string is parsed once for the
            // text and again for a 1px border on the existing background, which is cast to
            // GradientDrawable.
            if (TextUtils.isEmpty(cinemaInfo.tagName) || TextUtils.isEmpty(cinemaInfo.tagColor)) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setText(cinemaInfo.tagName);
                tagView.setTextColor(Color.parseColor(cinemaInfo.tagColor));
                GradientDrawable budgeDrawable = (GradientDrawable) tagView.getBackground();
                budgeDrawable.setStroke(1, Color.parseColor(cinemaInfo.tagColor));
                tagView.setBackground(budgeDrawable);
                tagView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(cinemaInfo.address)) {
                addressView.setText(cinemaInfo.address);
            } else {
                addressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cinemaInfo.telephone)) {
                telephoneView.setText(cinemaInfo.telephone);
            } else {
                telephoneLayout.setVisibility(View.GONE);
            }

            // Missing hall or seat values are replaced by "--" so the line always shows both
            // labels; for example, hallNum "8" with an empty seatsNum gives the first label + "8
            // " + the second label + "-- ".
            if (!TextUtils.isEmpty(cinemaInfo.hallNum) && !TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                seatsView.setText(getString(R.string.aj1) + cinemaInfo.hallNum + "  "
                        + getString(R.string.aj2) + cinemaInfo.seatsNum);
            } else {
                if (!TextUtils.isEmpty(cinemaInfo.hallNum) && TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                    seatsView.setText(getString(R.string.aj1) + cinemaInfo.hallNum + "  "
                            + getString(R.string.aj2) + "-- ");
                } else if (TextUtils.isEmpty(cinemaInfo.hallNum) && !TextUtils.isEmpty(cinemaInfo.seatsNum)) {
                    seatsView.setText(getString(R.string.aj1) + "--  "
                            + getString(R.string.aj2) + cinemaInfo.seatsNum);
                } else {
                    seatsView.setText(getString(R.string.aj1) + "--  "
                            + getString(R.string.aj2) + "--");
                }

            }

            // The IMAX row is inflated against imaxContainer without attaching, filled, and then
            // added explicitly, and only for a positive count.
            if (cinemaInfo.imaxNum > 0) {
                LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.hg, imaxContainer, false);
                TagEcllipsisView ellipsisView = view.findViewById(R.id.aa0);
                ellipsisView.setTagText(getString(R.string.so));
                ellipsisView.setContentText(cinemaInfo.imaxNum + getString(R.string.a24));
                ellipsisView.setContentTextColor(getResources().getColor(R.color.gm));
                ellipsisView.setShowRightArrow(false);
                imaxContainer.addView(view);
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 3079540)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 3079540);
        }
        // The toolbar home arrow closes the screen; other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8973821)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8973821);
            return;
        }
        nameView = findViewById(R.id.oy);
        tagView = findViewById(R.id.cue);
        addressView = findViewById(R.id.oi);
        telephoneLayout = findViewById(R.id.b4c);
        telephoneView = findViewById(R.id.b4_);
        seatsView = findViewById(R.id.azi);
        imaxContainer = findViewById(R.id.a2y);
        // The click listener is set on the same view that is stored as telephoneLayout, so the
        // whole row is tappable.
        findViewById(R.id.b4c).setOnClickListener(v -> callTelephone());
    }

    public final void callTelephone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13367087)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13367087);
            return;
        }
        String telephoneNumber = cinemaInfo != null ? cinemaInfo.telephone : null;
        // An empty number at tap time hides the row instead of dialling.
        if (TextUtils.isEmpty(telephoneNumber)) {
            telephoneLayout.setVisibility(View.GONE);
        } else {
            // Several numbers are separated by spaces or slashes
            String[] phones = telephoneNumber.trim().split("[ /]+");
            // For example, " 010-1 / 010-2 " is trimmed and then split on each run of spaces or
            // slashes into two entries, so the choice dialog appears. A single entry dials the
            // original untrimmed string, not the split result.
            if (phones.length > 1) {
                MovieProUtils.showCallDialog(this, phones);
            } else {
                activityRouter.dialPhone(this, telephoneNumber);
            }
        }
    }
}
