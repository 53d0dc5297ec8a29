/*
 * Builds a cinema box-office movie list with a strip of up to four day-filter tabs, empty and
 * error placeholder rows, and striped movie rows. Flags on each MovieList item decide the row
 * kind, which picks the layout in createItemView and the binding branch in convertItem. The header
 * branch mirrors each tab into a second tab strip supplied through setHeaderBinding, so both
 * strips share tags, labels and selection. Clicks on either strip report through
 * DayFilterListener. setData supplies the column definitions (indexItems) that the tabs and the
 * movie columns both read, so it and setHeaderBinding must be called before rows are bound.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.databinding.FourItemGridBinding;
import com.sankuai.moviepro.databinding.IconTextBinding2;
import com.sankuai.moviepro.databinding.ItemTitleRowBinding;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinemabox.IndexItems;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class CinemaMovieAdapter extends PtrBaseAdapter<CinemaBoxRate.MovieList> implements View.OnClickListener {

    /**
     * Column definitions: entry i drives tab i and text column i, and there are exactly four tab
     * and text views, so the list must hold at most four entries.
     */
    private List<IndexItems> indexItems;
    /**
     * Kept apart from the adapter's own data; the tab click handlers notify the listener only when
     * this list holds more than one entry.
     */
    private List<CinemaBoxRate.MovieList> movies;
    private float nameMaxWidth;
    private int tabWidth;
    private int screenWidth;
    private List<View> topTabViews = new ArrayList<>();
    private List<View> bottomTabViews = new ArrayList<>();
    private FourItemGridBinding headerBinding;
    /**
     * Key of the last clicked tab. It stays null until a click, and while it is empty, header
     * binding selects the first tab instead of following the sorted flags.
     */
    private String selectedTag;
    /**
     * The tab click handlers call this without checking it, so it must be set before a tab can be
     * clicked; only onRetryClick tests it for null.
     */
    DayFilterListener listener;

    public interface DayFilterListener {
        /**
         * bRefresh is false for tab clicks and true for the retry row.
         */
        void onTagSelected(String tag, boolean bRefresh);

        void onRefresh();
    }


    public CinemaMovieAdapter() {
        screenWidth = DensityUtils.getScreenWidth();
        // Sizes scale with screen width: at 1080 px, nameMaxWidth is about 253.44 and tabWidth
        // truncates 184.32 to 184.
        nameMaxWidth = 0.23466666666666f * screenWidth;
        tabWidth = (int) (0.17066666666666f * screenWidth);
        movies = new ArrayList<>();
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // Type 1 is the tab header, -1 the empty placeholder and -2 the error placeholder with its
        // retry view made visible; any other type is a movie row.
        if (viewType == 1) {
            View view = View.inflate(mContext, R.layout.h6, null);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34)));
            return view;//header
        } else if (viewType == -1) {
            return LayoutInflater.from(mContext).inflate(R.layout.a78, parent, false);//empty
        } else if (viewType == -2) {
            View view = mLayoutInflater.inflate(R.layout.a8u, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(228)));
            view.findViewById(R.id.bay).setVisibility(View.VISIBLE);
            return view;//error
        } else {
            View view = View.inflate(mContext, R.layout.h7, null);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;//content
        }
    }


    @Override
    public int getItemViewType(int position, CinemaBoxRate.MovieList item) {
        // Flags are tested in order, so an item marked both first and empty is treated as the
        // header.
        if (item.isFirst)
            return 1;// adapter-header
        else if (item.isEmpty) {
            return -1;
        }else if (item.isError) {
            return -2;
        }

        return super.getItemViewType(position, item);
    }

    /**
     * Only stores the two references; no redraw is triggered here.
     */
    public void setData(List<IndexItems> indexItems, List<CinemaBoxRate.MovieList> movies) {
        this.indexItems = indexItems;
        this.movies = movies;
    }

    @Override
    public void convertItem(QuickViewHolder holder, CinemaBoxRate.MovieList item, int position, int type) {
        if (type == 1) {
            FourItemGridBinding binding = FourItemGridBinding.bind(holder.itemView);
            // With no columns the header is left unbound, and a recycled view keeps its previous
            // tab state.
            if (ListUtils.isEmpty(indexItems)) {
                return;
            }
            // Both lists are rebuilt on every header bind so they point at the current holder's
            // views; the bottom views come from headerBinding, which must already be set.
            topTabViews.clear();
            bottomTabViews.clear();
            topTabViews.add(binding.firstItem.getRoot());
            topTabViews.add(binding.secondItem.getRoot());
            topTabViews.add(binding.thirdItem.getRoot());
            topTabViews.add(binding.fourthItem.getRoot());
            bottomTabViews.add(headerBinding.firstItem.getRoot());
            bottomTabViews.add(headerBinding.secondItem.getRoot());
            bottomTabViews.add(headerBinding.thirdItem.getRoot());
            bottomTabViews.add(headerBinding.fourthItem.getRoot());
            for (int i = 0, size = indexItems.size(); i < size; i++) {
                // The analytics argument uses the column position, not the column key.
                final String dayTag = "day" + i;
                final IconTextBinding2 topTab = IconTextBinding2.bind(topTabViews.get(i));
                topTab.getRoot().setVisibility(View.VISIBLE);
                topTab.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the column key that is set further down in this same loop.
                        if (v.getTag() instanceof String) {
                            selectedTag = (String) v.getTag();
                            EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_45jtfe5i_mc", "type", dayTag);
                            if (movies.size() > 1) {
                                listener.onRefresh();
                                listener.onTagSelected(selectedTag, false);
                            }
                        }
                    }
                });
                final IconTextBinding2 bottomTab = IconTextBinding2.bind(bottomTabViews.get(i));

                // Before any click, only the first tab is forced to selected and the other tabs
                // keep their prior state. After a click, every tab follows its column's sorted
                // flag, so both strips show the same state.
                if (!TextUtils.isEmpty(selectedTag)) {
                    if (indexItems.get(i).sorted) {
                        topTab.getRoot().setSelected(true);
                        bottomTab.getRoot().setSelected(true);
                    } else {
                        topTab.getRoot().setSelected(false);
                        bottomTab.getRoot().setSelected(false);
                    }

                } else {
                    if (i == 0) {
                        topTab.getRoot().setSelected(true);
                        bottomTab.getRoot().setSelected(true);
                    }
                }

                bottomTab.getRoot().setVisibility(View.VISIBLE);
                bottomTab.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() instanceof String) {
                            selectedTag = (String) v.getTag();
                            if (movies.size() > 1) {
                                listener.onRefresh();
                                EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_45jtfe5i_mc", "type", dayTag);
                                listener.onTagSelected(selectedTag, false);
                            }

                        }

                    }
                });
                // The key stored as the view tag is what a click passes to onTagSelected.
                topTab.getRoot().setTag(indexItems.get(i).key);
                bottomTab.getRoot().setTag(indexItems.get(i).key);
                topTab.labelText.setText(indexItems.get(i).name);
                bottomTab.labelText.setText(indexItems.get(i).name);
                // Tabs get a fixed width so the tabs line up with the value columns of the movie
                // rows, which are given the same tabWidth.
                topTabViews.get(i).getLayoutParams().width = tabWidth;
                bottomTabViews.get(i).getLayoutParams().width = tabWidth;
                ((ConstraintLayout.LayoutParams) topTab.iconView.getLayoutParams()).topMargin = DensityUtils.dp2px(1);
                ((ConstraintLayout.LayoutParams) bottomTab.iconView.getLayoutParams()).topMargin = DensityUtils.dp2px(1);
            }
        } else {
            if (type == 2168) {
                // Rows alternate their background by adapter position: even positions use k4 and
                // odd positions use kw.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(mContext.getColor(R.color.k4));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getColor(R.color.kw));
                }
                ItemTitleRowBinding binding = ItemTitleRowBinding.bind(holder.itemView);
                ((ConstraintLayout) holder.getView(R.id.sc)).setMinHeight(DensityUtils.dp2px(58));
                if (!TextUtils.isEmpty(item.movieName)) {
                    binding.titleText.setText(item.movieName);
                    // The title can spread into the width freed by absent columns: with three
                    // columns at 1080 px, 253 + 1 × 184 = 437.
                    binding.titleText.setMaxWidth((int) nameMaxWidth + (4 - indexItems.size()) * tabWidth);
                } else {
                    binding.titleText.setText("");
                }
                List<TextView> textViews = new ArrayList<>();
                textViews.add(binding.firstText);
                textViews.add(binding.secondText);
                textViews.add(binding.thirdText);
                textViews.add(binding.fourthText);
                for (int i = 0; i < indexItems.size(); i++) {
                    String key = indexItems.get(i).key;
                    // Values are looked up by column key, so indexItemData must be non-null for
                    // every movie row.
                    CinemaInfoV1.CinemaItemData.RangeBenefit.IndexItemDataModelVO data = item.indexItemData.get(key);
                    // Text, sorted color and width are set only when a non-blank value exists;
                    // otherwise the text is cleared.
                    if (data != null && !TextUtils.isEmpty(data.valueInfo)) {
                        ((APTextView) textViews.get(i)).setText(data.valueInfo);
                        if (indexItems.get(i).sorted) {
                            ((APTextView) textViews.get(i)).setTextColor(Color.parseColor("#eb0029"));
                        } else {
                            ((APTextView) textViews.get(i)).setTextColor(Color.parseColor("#222222"));
                        }
                        ((APTextView) textViews.get(i)).setWidth(tabWidth);
                    } else {
                        ((APTextView) textViews.get(i)).setText("");
                    }

                    // A column's own color, when given, overrides the sorted or default color set
                    // above, and it does so even when the text was cleared.
                    String color = indexItems.get(i).color;
                    if (!TextUtils.isEmpty(color)) {
                        ((APTextView) textViews.get(i)).setTextColor(Color.parseColor(color));
                    }

                }
                // A row click opens the movie's jumpUrl and logs its movieId.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        knbModule.openLink(mContext, item.jumpUrl);
                        EventTracker.writeClickWithArgs("c_moviepro_4275u6mb", "b_moviepro_53tsj2iz_mc", "movie_id", item.movieId);
                    }
                });
            } else if (type == -2){
                // Error rows retry with the current tag and bRefresh set to true.
                holder.itemView.setOnClickListener(v -> onRetryClick(v));
            }

        }
    }

    /**
     * Skipped when no listener is set; selectedTag may still be null if no tab has been clicked.
     */
    private void onRetryClick(View v) {
        if (listener!=null){
            listener.onTagSelected(selectedTag, true);
        }

    }


    public void setListener(DayFilterListener listener) {
        this.listener = listener;
    }

    public void setHeaderBinding(FourItemGridBinding headerBinding) {
        this.headerBinding = headerBinding;
    }

    @Override
    public void setNewData(@Nullable List<CinemaBoxRate.MovieList> e) {
        super.setNewData(e);


    }


    /**
     * Required by the interface; every row installs its own handler, so this does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
