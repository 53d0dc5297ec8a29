/*
 * Lists movie publish entries for the user to pick one. Item types 100 to 103 map to fixed layouts
 * (divider, gray row, preferred label, contact hint), and any other type becomes 104, a
 * SelectableMoviePublishView. Tapping a type 105 entry, or a type 106 entry after a confirm
 * dialog, goes through selectPublish. There it is checked, the previously checked view is
 * unchecked, and the item is returned under "data" with RESULT_OK before the activity finishes. A
 * gray row of type 101 instead hands the item just before it to selectListener.
 */
package com.sankuai.moviepro.views.adapter.headline;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.headline.publish.SelectableMoviePublishView;
import com.sankuai.moviepro.views.customviews.dialog.DialogBuilder;

public class SelectMoviePublishAdapter extends PtrBaseAdapter<SelectMoviePublish.MoviePublish> {

    /**
     * 8dp and 10dp, converted to pixels once in the constructor and used to pad the round divider.
     */
    public int horizontalPadding;
    public int verticalPadding;
    public Activity activity;
    public OnPublishSelectListener selectListener;
    // 已经选过的话
    public long selectedId;
    /**
     * The view currently shown checked, so that a new pick can uncheck it.
     */
    public SelectableMoviePublishView checkedView;

    public interface OnPublishSelectListener {
        void onPublishSelected(SelectMoviePublish.MoviePublish selected);
    }

    public SelectMoviePublishAdapter(Activity activity, long selectedId) {
        this.activity = activity;
        horizontalPadding = DensityUtils.dp2px(8.0F);
        verticalPadding = DensityUtils.dp2px(10.0F);
        this.selectedId = selectedId;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 100:
                // Views inflated without a parent lose their root layout params, hence the
                // explicit MATCH_PARENT width here and below.
                View roundDivider = inflater.inflate(R.layout.pe, null);
                roundDivider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                roundDivider.setPadding(verticalPadding, horizontalPadding, verticalPadding, horizontalPadding);
                roundDivider.setBackgroundColor(activity.getResources().getColor(R.color.jy));
                return roundDivider;
            case 101:
                View grayDivider = inflater.inflate(R.layout.pg, null);
                return grayDivider;
            case 102:
                View prefer = inflater.inflate(R.layout.pd, null);
                prefer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return prefer;
            case 103:
                View hint = inflater.inflate(R.layout.pc, null);
                hint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return hint;
        }
        return new SelectableMoviePublishView(mContext);
    }

    @Override
    public void convertItem(final QuickViewHolder holder, final SelectMoviePublish.MoviePublish item, final int position, int viewType) {
        switch (viewType) {
            case 100:
                break;
            case 101:
                TextView textView = (TextView) holder.getView(R.id.c2a);
                textView.setText(item.name);
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the preceding item; position 0 has none, and a row whose name is
                        // the no-more-data text does nothing.
                        if (selectListener != null && position-1 >=0 && !"没有更多数据".equals(item.name)) {
                            selectListener.onPublishSelected(mData.get(position-1));
                        }
                    }
                });
                break;
            case 102:
                TextView preferView = (TextView) holder.getView(R.id.c3g);
                preferView.setText(item.name);
                break;
            case 103:
                TextView hintText = (TextView) holder.getView(R.id.bzb);
                // Built from HTML so that part of the contact text shows in a colored font.
                hintText.setText(Html.fromHtml("请发邮件到<font color='#467CDE'>support@mail.example</font>联系我们"));
                break;
            default:
                // Remembers the view holding the preselected id so a later selection can uncheck
                // it.
                if (item.id == selectedId) {
                    checkedView = (SelectableMoviePublishView) holder.getRootView();
                }
                ((SelectableMoviePublishView) holder.getRootView()).bind(item, selectedId);
                // The mask depends on the next item's type; the last row has no next item and
                // skips the update.
                if (position + 1 < mData.size()) {
                    int nextType = mData.get(position + 1).type;
                    ((SelectableMoviePublishView) holder.getRootView()).updateMask(nextType);
                }
                // Only types 105 and 106 are selectable; other rows clear the click listener so a
                // recycled view does not keep one from an earlier item.
                if (item.type == 105 || item.type == 106) {
                    ((SelectableMoviePublishView) holder.getRootView()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.type == 106) {
                                showOutdatedDialog(item, holder);
                            } else {
                                selectPublish(item, holder);
                            }
                        }
                    });
                } else {
                    ((SelectableMoviePublishView) holder.getRootView()).setOnClickListener(null);
                }
                break;
        }
    }

    /**
     * Confirmation for outdated entries: "再想想" only dismisses, while "继续选择" goes on to
     * selectPublish.
     */
    public final void showOutdatedDialog(final SelectMoviePublish.MoviePublish item, final QuickViewHolder holder) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.build().setTitle("该影片已经下映很久了").setMessage("用户更关注该类影片的获奖、重映等比较重要的内容").setCanceledOnTouchOutside(false).setNegativeButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).setPositiveButton("继续选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPublish(item, holder);
            }
        });
        builder.show();
    }

    /**
     * Toggles the tapped view. Tapping the already checked view unchecks it and does not finish,
     * while a newly checked view returns the item and closes the activity.
     */
    public final void selectPublish(SelectMoviePublish.MoviePublish item, QuickViewHolder holder) {
        boolean checked = ((SelectableMoviePublishView) holder.getRootView()).isChecked();
        selectedId = -1;
        if (((SelectableMoviePublishView) holder.getRootView()) != checkedView && checkedView != null) {
            checkedView.setChecked(false);
        }
        ((SelectableMoviePublishView) holder.getRootView()).setChecked(!checked);
        checkedView = (SelectableMoviePublishView) holder.getRootView();
        if (((SelectableMoviePublishView) holder.getRootView()).isChecked()) {
            Intent intent = new Intent();
            intent.putExtra("data", item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Types 100 to 103 keep their own layouts; every other value, including 105 and 106, becomes
     * 104.
     */
    @Override
    public int getItemViewType(int position, SelectMoviePublish.MoviePublish item) {
        int itemType = item.type;
        if (itemType == 100) {
            return 100;
        } else if (itemType == 101) {
            return 101;
        } else if (itemType == 102) {
            return 102;
        } else if (itemType == 103) {
            return 103;
        }
        return 104;
    }

    public void setSelectListener(OnPublishSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
