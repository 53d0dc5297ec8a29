/*
 * A vertical block that shows a list of rows, each with text lines and an icon, built from a list
 * of BoardType entries. The XML constructor inflates the block's layout into itself and binds
 * listInScrollView. setData then wraps the given entries in a new BoardTypeAdapter and gives it to
 * that list, and setOnItemClickListener passes clicks straight through to it. The adapter reuses
 * row views by keeping a TypeHolder in each row's tag, so it inflates a row only when the list has
 * none to recycle.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ListInScrollView;
import com.sankuai.moviepro.model.entities.board.BoardType;

import java.util.List;

public class BoxRankBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in the XML constructor, so setData and setOnItemClickListener
     * need that constructor to have run.
     */
    @BindView(R.id.j1)
    public ListInScrollView listInScrollView;

    protected BoxRankBlock() {
        super(null);
    }

    /** Inflated from a screen's layout: the rows are a list that grows with its content. */
    public BoxRankBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With this as root, the inflated children are attached to the block itself, and the bind
        // on the next line can only find them after this call.
        inflate(context, R.layout.block_box_rank, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call builds a new adapter, so all rows are rebuilt. The adapter keeps this same list
     * object, and a null list fails as soon as the list asks for its count.
     */
    public void setData(List<BoardType> boardTypes) {
        if (PatchProxy.isSupport(new Object[]{boardTypes}, this, changeQuickRedirect, 10813349)) {
            PatchProxy.accessDispatch(new Object[]{boardTypes}, this, changeQuickRedirect, 10813349);
            return;
        }
        BoardTypeAdapter boardTypeAdapter = new BoardTypeAdapter(getContext(), boardTypes);
        listInScrollView.setAdapter(boardTypeAdapter);
        // A divider height of zero leaves no gap between the rows.
        listInScrollView.setDividerHeight(0);
    }

    /**
     * The position passed to the listener is the index in the list given to setData, because
     * getItemId returns the position.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, 2084627)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, 2084627);
            return;
        }
        listInScrollView.setOnItemClickListener(listener);
    }

    /**
     * Serves one row per BoardType entry, reading the entry at the requested position each time a
     * row is drawn.
     */
    public final class BoardTypeAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public List<BoardType> boardTypes;

        public BoardTypeAdapter(Context context, List<BoardType> boardTypes) {
            if (PatchProxy.isSupport(new Object[]{BoxRankBlock.this, context, boardTypes}, this, changeQuickRedirect, 14202525)) {
                PatchProxy.accessDispatch(new Object[]{BoxRankBlock.this, context, boardTypes}, this, changeQuickRedirect, 14202525);
                return;
            }
            this.context = context;
            this.boardTypes = boardTypes;
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 95828)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 95828);
            }
            return boardTypes.size();
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 7623760)) {
                return PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 7623760);
            }
            return boardTypes.get(position);
        }

        /**
         * Ids are just positions, so they are not stable across a new setData.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 9591970)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 9591970);
            }
            TypeHolder holder;
            // A fresh row is inflated and tagged with its holder only once. Later calls recycle
            // the row and fetch the holder from the tag, so every view this adapter hands out must
            // carry a TypeHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fv, parent, false);
                holder = new TypeHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TypeHolder) convertView.getTag();
            }
            BoardType boardType = boardTypes.get(position);
            holder.firstRow.setText(boardType.boardTitle);
            holder.firRightRow.setText(boardType.titleSupply);
            // A null or empty boardContent hides the line with GONE, so it takes no space. The
            // VISIBLE in the other branch is needed because a recycled row may have been hidden by
            // an earlier entry.
            if (TextUtils.isEmpty(boardType.boardContent)) {
                holder.secondRow.setVisibility(GONE);
            } else {
                holder.secondRow.setVisibility(VISIBLE);
                holder.secondRow.setText(boardType.boardContent);
            }
            // The same hide-or-show rule applies to contentSupply, for the same recycling reason.
            if (TextUtils.isEmpty(boardType.contentSupply)) {
                holder.secRightRow.setVisibility(GONE);
            } else {
                holder.secRightRow.setVisibility(VISIBLE);
                holder.secRightRow.setText(boardType.contentSupply);
            }
            // drawableId is used as a drawable resource id, so it must name one that exists.
            holder.img.setImageResource(boardType.drawableId);
            return convertView;
        }

        /**
         * Caches a row's five views so that recycled rows skip the lookups. ButterKnife.bind fills
         * the fields, and it throws if any id is missing from the row.
         */
        class TypeHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            @BindView(R.id.a3q)
            public TextView firstRow;
            @BindView(R.id.a3p)
            public TextView firRightRow;
            @BindView(R.id.bft)
            public TextView secondRow;
            @BindView(R.id.bfs)
            public TextView secRightRow;
            @BindView(R.id.j0)
            public ImageView img;

            public TypeHolder(View view) {
                if (PatchProxy.isSupport(new Object[]{BoardTypeAdapter.this, view}, this, changeQuickRedirect, 7979543)) {
                    PatchProxy.accessDispatch(new Object[]{BoardTypeAdapter.this, view}, this, changeQuickRedirect, 7979543);
                    return;
                }
                ButterKnife.bind(this, view);
            }
        }
    }
}
