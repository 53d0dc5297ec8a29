/*
 * Fills one demand row from a Demand and switches it between a normal and a grayed look. init
 * inflates the demand_item layout into this LinearLayout and binds the annotated child views.
 * setDemand then writes every text, picks the tag label and background, and chooses one of two
 * color palettes. The rejectGray flag is read only inside setDemand, so setRejectGray must be
 * called before setDemand to change the colors. The other public setters only change the
 * visibility of the view-count, tag and detail views.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.model.entities.cooperation.Demand;

public class DamandBlock extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Defaults to true, so a demand whose checkStatus is not 1 is drawn gray unless
     * setRejectGray(false) is called first.
     */
    private boolean rejectGray = true;

    @BindView(R.id.demand_name)
    TextView nameTxt;
    @BindView(R.id.demand_tag)
    TextView tagTxt;
    @BindView(R.id.demand_time)
    TextView invalTxt;
    @BindView(R.id.project_name)
    TextView pnmTxt;
    @BindView(R.id.dtime_img)
    ImageView timeImg;
    @BindView(R.id.dtime_txt)
    TextView timeTxt;
    @BindView(R.id.dcity_img)
    ImageView cityImg;
    @BindView(R.id.dcity_txt)
    TextView cityTxt;
    @BindView(R.id.demand_detail)
    TextView detailTxt;
    @BindView(R.id.user_layout)
    View userLayout;
    @BindView(R.id.push_user)
    TextView userTxt;
    @BindView(R.id.view_num)
    TextView viewsTxt;
    @BindView(R.id.solve_img)
    ImageView solveImg;

    /**
     * Both constructors go through init, so the child views are inflated and bound whichever
     * constructor the framework or a caller uses.
     */
    public DamandBlock(Context context) {
        super(context);
        init();
    }

    public DamandBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // When PatchProxy reports a redirect for this method number, the call is handed to
        // accessDispatch and the body below is skipped; the other guarded methods follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15597, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15597, new Class[0], void.class);
            return;
        }
        // Inflating with this as root attaches the layout's children to the block, and
        // ButterKnife.bind must come after it because the generated binding requires every bound
        // id to be present among those children.
        inflate(getContext(), R.layout.demand_item, this);
        // Full width and content height; a parent that adds this view with its own params replaces
        // these.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * d must be non-null, since its fields are read directly; read marks a row the user has
     * already opened and feeds both the tag background and the gray palette.
     */
    public void setDemand(Demand d, boolean read) {
        if (PatchProxy.isSupport(new Object[]{d, new Byte(read ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15599, new Class[]{Demand.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{d, new Byte(read ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15599, new Class[]{Demand.class, boolean.class}, void.class);
            return;
        }
        nameTxt.setText(d.title);
        String dateStr = DateUtils.formatRelativeTime(d.created);
        invalTxt.setText(dateStr);
        if (d.recommended || d.hot) {
            tagTxt.setVisibility(View.VISIBLE);
            // Recommended takes precedence over hot: recommended=true, hot=true, solveStatus=0,
            // read=true gives the recommend text on read_recommand_tag.
            if (d.recommended) {
                tagTxt.setText(getContext().getResources().getString(R.string.recommend));
                // A solved demand (solveStatus 1) always gets solve_tag, whatever the read state.
                if (d.solveStatus == 1) {
                    tagTxt.setBackgroundResource(R.drawable.solve_tag);
                } else {
                    if (read) {
                        tagTxt.setBackgroundResource(R.drawable.read_recommand_tag);
                    } else {
                        tagTxt.setBackgroundResource(R.drawable.recommand_tag);
                    }
                }

            } else {
                tagTxt.setText(getContext().getResources().getString(R.string.hot));
                if (d.solveStatus == 1) {
                    tagTxt.setBackgroundResource(R.drawable.solve_tag);
                } else {
                    if (read) {
                        tagTxt.setBackgroundResource(R.drawable.read_hot_tag);
                    } else {
                        tagTxt.setBackgroundResource(R.drawable.hot_tag);
                    }
                }
            }
        } else {
            // Every branch sets the tag's visibility, so an earlier setTagVisible(false) is undone
            // here whenever the demand is recommended or hot.
            tagTxt.setVisibility(View.GONE);
        }
        // Java string concatenation turns a null projectTitle into the text null between the
        // marks.
        pnmTxt.setText("《" + d.projectTitle + "》");
        String tStr = DateUtils.formatDateRange(d.startDate, d.endDate);
        timeTxt.setText(tStr);
        cityTxt.setText(d.cityName);
        detailTxt.setText(d.detail);
        userTxt.setText(d.userName);
        // The page-view number is appended straight after the browse string with no separator.
        viewsTxt.setText(getContext().getResources().getString(R.string.browse) + d.pageView);
        // Read, solved, or unapproved (while rejectGray is on) demands are shown grayed out
        if (read || d.solveStatus == 1 || (d.checkStatus != 1 && rejectGray)) {
            // Example: read=false, solveStatus=0, checkStatus=0 shows gray while rejectGray is
            // true and the normal palette after setRejectGray(false).
            nameTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            invalTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            pnmTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            timeTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            cityTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            detailTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
            timeImg.setImageResource(R.drawable.little_icon_time_ash);
            cityImg.setImageResource(R.drawable.little_icon_location_ash);
            // In the gray branch the solved badge appears only for solved demands; otherwise
            // INVISIBLE keeps its space so the row does not shift.
            if (d.solveStatus == 1) {
                solveImg.setVisibility(VISIBLE);
            } else {
                solveImg.setVisibility(INVISIBLE);
            }
        } else {
            nameTxt.setTextColor(getContext().getResources().getColor(R.color.hex_EF4238));
            invalTxt.setTextColor(getContext().getResources().getColor(R.color.hex_26282E));
            pnmTxt.setTextColor(getContext().getResources().getColor(R.color.hex_26282E));
            timeTxt.setTextColor(getContext().getResources().getColor(R.color.hex_26282E));
            cityTxt.setTextColor(getContext().getResources().getColor(R.color.hex_26282E));
            detailTxt.setTextColor(getContext().getResources().getColor(R.color.hex_606266));
            timeImg.setImageResource(R.drawable.little_icon_time);
            cityImg.setImageResource(R.drawable.little_icon_location);
            // This branch runs only when solveStatus is not 1, so the solved badge is always
            // hidden here.
            solveImg.setVisibility(INVISIBLE);
        }

        if (d.solveStatus == 1) {
            nameTxt.setTextColor(getContext().getResources().getColor(R.color.hex_8F9296));
        }
    }

    /**
     * Takes a View visibility constant and passes it through unchanged; setDemand never touches
     * this view's visibility.
     */
    public void setNumberViewVisiable(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 15600, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, patchRedirect, false, 15600, new Class[]{int.class}, void.class);
            return;
        }
        viewsTxt.setVisibility(visibility);
    }

    public void setTagVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15601, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15601, new Class[]{boolean.class}, void.class);
            return;
        }
        tagTxt.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * setDemand never resets the detail view's visibility, so this setting lasts across later
     * setDemand calls.
     */
    public void setDetailVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15602, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15602, new Class[]{boolean.class}, void.class);
            return;
        }
        detailTxt.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only stored; nothing is repainted until the next setDemand call.
     */
    public void setRejectGray(boolean rejectGray) {
        this.rejectGray = rejectGray;
    }
}
