/*
 * Renders a celebrity's awards as a timeline in which entries with id -1 act as festival title
 * rows and all others act as award detail rows. getViewType maps id -1 to type 1, and convertItem
 * fills title rows itself and sends detail rows to bindAwardDetails. That method sets the
 * connecting lines, the year label, the award name, the work text, the audit lock and the edit
 * button. In status mode each detail row shows a status view whose award ids are kept in
 * selectedAwardIds, and each toggle reports the list to the AwardsAdapterListener. setEditMode,
 * setEditable and setShowTopLine only change fields, while setSelectAll also refreshes the list.
 */
package com.sankuai.moviepro.views.adapter.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityAward;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.mine.AddAwardActivity;

import java.util.ArrayList;
import java.util.List;

public class AwardsAdapter extends BaseTypeAdapter<CelebrityAward>{

    public static ChangeQuickRedirect changeQuickRedirect11;
    /**
     * Set by setEditMode; when true, detail rows show the status view and every year label stays
     * visible.
     */
    private boolean statusEnabled = false;
    private boolean editable = false;
    /**
     * When false, the row at position 0 hides its upper line and gets a 15dp top margin instead.
     */
    private boolean showTopLine = true;
    private AwardsAdapterListener selectionListener;
    /**
     * Ids are stored as decimal strings built with "" + id, so contains and remove compare
     * strings; remove drops only the first equal entry.
     */
    private List<String> selectedAwardIds = new ArrayList<>();

    public AwardsAdapter(AwardsAdapterListener listener){
        selectionListener = listener;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect11, false, 13268, new Class[]{int.class, ViewGroup.class},View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect11, false, 13268, new Class[]{int.class, ViewGroup.class},View.class);
        } else {
            // Type 1 inflates the title layout and every other type inflates the detail layout;
            // with a null parent the layout root's XML layout params are not applied, and
            // bindAwardDetails sets its own params on detail rows.
            return viewType == 1 ? LayoutInflater.from(mContext).inflate(R.layout.celebrity_award_title, null) : LayoutInflater.from(mContext).inflate(R.layout.celebrity_award_layout, null);
        }
    }

    @Override
    public void convertItem(BaseViewHolder baseViewHolder, CelebrityAward data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect11, false, 13269, new Class[]{BaseViewHolder.class,CelebrityAward.class,Integer.TYPE,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseViewHolder, data, position, viewType}, this, changeQuickRedirect11, false, 13269, new Class[]{BaseViewHolder.class,CelebrityAward.class,Integer.TYPE,Integer.TYPE},Void.TYPE);
        } else if (viewType == 1) {
            View v = baseViewHolder.getConvertView();
            ((TextView) v.findViewById(R.id.award_title)).setText(data.festival);
            // INVISIBLE keeps the image's space in edit mode, whereas GONE removes that space.
            if (statusEnabled) {
                v.findViewById(R.id.image_tmp).setVisibility(View.INVISIBLE);
            } else {
                v.findViewById(R.id.image_tmp).setVisibility(View.GONE);
            }
        } else {
            bindAwardDetails(baseViewHolder.getConvertView(), data, position);
        }
    }

    public void bindAwardDetails(View v, CelebrityAward data, int position) {
        if (PatchProxy.isSupport(new Object[]{v, data, position}, this, changeQuickRedirect11, false, 13270, new Class[]{View.class,CelebrityAward.class,Integer.TYPE},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, data, position}, this, changeQuickRedirect11, false, 13270, new Class[]{View.class,CelebrityAward.class,Integer.TYPE},Void.TYPE);
        } else {
            // New params are built on every bind so that a recycled row does not carry over the
            // top margin from a previous position.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!showTopLine && position == 0) {
                // first item without the top line gets a top margin instead
                v.findViewById(R.id.vertical_line_top).setVisibility(View.INVISIBLE);
                rl.topMargin = DensityUtils.dp2px(15.0F);
            } else {
                v.findViewById(R.id.vertical_line_top).setVisibility(View.VISIBLE);
                rl.topMargin = DensityUtils.dp2px(0.0F);
            }
            v.setLayoutParams(rl);

            // The lower connecting line shows only when getItem returns a next entry that is not a
            // title row, so a row followed by a title row gets no line.
            if (getItem(position + 1) != null && getItem(position + 1).id != -1) {
                v.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.vertical_line).setVisibility(View.GONE);
            }

            if (statusEnabled) {
                v.findViewById(R.id.award_status).setVisibility(View.VISIBLE);
                // Views are recycled, so the selected state is restored from selectedAwardIds on
                // every bind rather than left as it was.
                if (selectedAwardIds.contains(""+data.id)) {
                    v.findViewById(R.id.award_status).setSelected(true);
                } else {
                    v.findViewById(R.id.award_status).setSelected(false);
                }
                // A new listener is attached on every bind and captures this row's data, so a
                // recycled view toggles the id of the award it currently shows.
                v.findViewById(R.id.award_status).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13301, new Class[]{View.class},Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13301, new Class[]{View.class},Void.TYPE);
                        } else {
                            // The view's own selected state decides whether the id is removed or
                            // added, and the view and the list flip together.
                            if (v.isSelected()) {
                                v.setSelected(false);
                                v.setTag(1);
                                selectedAwardIds.remove("" + data.id);
                            } else {
                                v.setSelected(true);
                                v.setTag(0);
                                selectedAwardIds.add("" + data.id);
                            }
                            // The adapter's own list object is passed, so the listener sees the
                            // selection that exists after this toggle.
                            selectionListener.showSelectedAwards(selectedAwardIds);
                        }
                    }
                });
            } else {
                v.findViewById(R.id.award_status).setVisibility(View.GONE);
            }

            // This first visibility depends only on whether the year is positive; the check a few
            // steps below sets the final visibility.
            v.findViewById(R.id.tv_award_time).setVisibility(data.year > 0 ? View.VISIBLE : View.INVISIBLE);
            if (data.year == 0) {
                ((TextView) v.findViewById(R.id.tv_award_time)).setText("");
            } else {
                ((TextView) v.findViewById(R.id.tv_award_time)).setText(data.year + mContext.getResources().getString(R.string.year));
            }
            // The year shows on the first row, on any row whose year differs from the previous
            // entry's, or on every row in status mode; e.g. years 2019, 2019, 2018 give VISIBLE,
            // INVISIBLE, VISIBLE, so a year-0 row can end up VISIBLE with empty text.
            if (position <= 0 || data.year != getItem(position - 1).year || statusEnabled) {
                v.findViewById(R.id.tv_award_time).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.tv_award_time).setVisibility(View.INVISIBLE);
            }

            String award = "";
            String festival = "";

            if (!TextUtils.isEmpty(data.award)) {
                // The regex \n matches newline characters, so a multi-line award name is shown on
                // one line.
                award = data.award.replaceAll("\\n", " ");
            }
            if (!TextUtils.isEmpty(data.festival)) {
                festival = data.festival.replaceAll("\\n", " ");
            }

            String awardName = "";
            // With sessionNum 5, the the_session string is formatted with 5 and followed by
            // festival, a space and award; with 0 or less, only festival, a space and award
            // remain.
            if (data.sessionNum > 0) {
                awardName = mContext.getString(R.string.the_session, data.sessionNum) + festival + " " + award;
            } else {
                awardName = festival + " " + award;
            }
            // awardType 2 appends the award label in parentheses, and every other value appends
            // the nomination label.
            if (data.awardType == 2) {
                ((TextView) v.findViewById(R.id.tv_award_name)).setText((awardName + "(" + mContext.getResources().getString(R.string.award) + ")"));
            } else {
                ((TextView) v.findViewById(R.id.tv_award_name)).setText((awardName + "(" + mContext.getResources().getString(R.string.nomination) + ")"));
            }

            // These views are reset to their defaults before the branches below because a recycled
            // row may have had them changed by an earlier bind.
            v.findViewById(R.id.space_view).setVisibility(View.GONE);
            v.findViewById(R.id.tv_award_work).setVisibility(View.VISIBLE);
            ((TextView) v.findViewById(R.id.tv_award_work)).setTextColor(Color.parseColor("#999999"));

            // The click listener is cleared first so that a recycled row does not keep a movie
            // link left from a type-1 row.
            v.findViewById(R.id.tv_award_work).setOnClickListener(null);
            if (!TextUtils.isEmpty(data.work)) {
                String work = mContext.getResources().getString(R.string.award_work) + " 《" + data.work.replaceAll("\\n", " ") + "》";
                // Type 1 adds the role after the act label, colors the text blue and makes it open
                // the movie detail for data.id through knbComponent.
                if (data.type == 1) {
                    work += TextUtils.isEmpty(data.role) ? "" : " " + mContext.getResources().getString(R.string.act) + data.role;
                    v.findViewById(R.id.tv_award_work).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13302, new Class[]{View.class},Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13302, new Class[]{View.class},Void.TYPE);
                            } else {
                                knbComponent.openMovieDetail(mContext, data.id);
                            }
                        }
                    });
                    ((TextView) v.findViewById(R.id.tv_award_work)).setTextColor(Color.parseColor("#77b3f1"));
                } else {
                    // Any other type appends the role plainly, and the text stays gray with no
                    // click action.
                    work += TextUtils.isEmpty(data.role) ? "" : " " + data.role;
                }
                ((TextView) v.findViewById(R.id.tv_award_work)).setText(work);
            } else if (TextUtils.isEmpty(data.role)) {
                v.findViewById(R.id.space_view).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tv_award_work).setVisibility(View.GONE);
            } else {
                ((TextView) v.findViewById(R.id.tv_award_work)).setText(data.role);
            }

            // auditStatus 1 shows the lock and hides the edit button, and any other value shows
            // the edit button, though the non-editable branch below hides it again.
            if (data.auditStatus == 1) {
                v.findViewById(R.id.award_locked).setVisibility(View.VISIBLE);
                v.findViewById(R.id.award_edit).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.award_locked).setVisibility(View.GONE);
                v.findViewById(R.id.award_edit).setVisibility(View.VISIBLE);
            }
            if (editable) {
                // Even when the lock has hidden the button, the listener is still attached; a
                // click starts AddAwardActivity with this award passed as a Serializable under
                // "award_data".
                v.findViewById(R.id.award_edit).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13303, new Class[]{View.class},Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13303, new Class[]{View.class},Void.TYPE);
                        } else {
                            Intent i = new Intent();
                            i.setClass(mContext, AddAwardActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable("award_data", data);
                            i.putExtras(b);
                            mContext.startActivity(i);
                        }
                    }
                });
            } else {
                v.findViewById(R.id.award_edit).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getViewType(int position, CelebrityAward item) {
        // An id of -1 gives title type 1, and any other entry falls back to the base adapter's
        // view type.
        return (PatchProxy.isSupport(new Object[]{position, item}, this, changeQuickRedirect11, false, 13271, new Class[]{int.class, CelebrityAward.class},Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{position, item}, this, changeQuickRedirect11, false, 13271, new Class[]{int.class, CelebrityAward.class},Integer.TYPE)).intValue() : item.id == -1 ? 1 : super.getViewType(position, item);
    }

    /**
     * No refresh is done here, so rows already bound keep their old status view until the list is
     * rebound.
     */
    public void setEditMode(boolean flag) {
        statusEnabled = flag;
    }

    public void setEditable(boolean flag) {
        editable = flag;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    /**
     * Only empties the list, without notifying the listener or rebinding rows, so status views
     * already on screen stay selected until they are bound again.
     */
    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect11, false, 13272, new Class[0],Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect11, false, 13272, new Class[0],Void.TYPE);
        } else {
            selectedAwardIds.clear();
        }
    }

    /** Checks every award row (not the title rows) when true, none when false. */
    public void setSelectAll(boolean all) {
        // The list is cleared first so that selecting all does not add ids that are already
        // present a second time.
        selectedAwardIds.clear();
        if (all) {
            for (CelebrityAward award : getData()) {
                if (award.id != -1) {
                    selectedAwardIds.add("" + award.id);
                }
            }
        }
        // Rebinding every row brings the status views in line with the new set; the
        // AwardsAdapterListener is not called here.
        notifyDataSetChanged();
    }

    /**
     * Implemented by the owner of the adapter, which receives the selected award ids each time a
     * status view is toggled.
     */
    public interface AwardsAdapterListener {
        void showSelectedAwards(List<String> selectedIds);
    }
}
