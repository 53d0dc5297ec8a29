package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.movie.recyclerviewlib.adapter.BaseViewHolder;
import com.sankuai.movie.recyclerviewlib.adapter.LoadableRecyclerAdapter;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.model.entities.Status;

import java.util.List;

/**
 * Adapter of block item views that can show a status row (empty list, network or server error) in
 * place of its items. The status row fills the list's height, which the BlockListener (the list
 * screen) reports; a tap on an error row reloads when the listener is an
 * EmptyStatusComponent.ReloadListener.
 */
public abstract class BaseBlockAdapter<T> extends LoadableRecyclerAdapter<T> {

    private static final int TYPE_STATUS = Integer.MAX_VALUE;

    public interface BlockListener {
        int getListHeight();
    }

    protected BlockListener blockListener;
    protected Status status;

    public BaseBlockAdapter(Context context) {
        super(context);
    }

    public void setBlockListener(BlockListener blockListener) {
        this.blockListener = blockListener;
    }

    /** The picture of the empty status row. */
    public int getEmptyImageRes() {
        return 0;
    }

    /** The text of the empty status row; null keeps the component's own. */
    public String getEmptyText() {
        return null;
    }

    /** Shows the status row instead of the items; a status of Status.TYPE_COMM shows the items. */
    public void setStatus(Status status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /** The headers are taken off while a network or server error shows. */
    public boolean shouldHideHeaders(Status status) {
        return status != null && (status.statusType == Status.TYPE_ERROE_NET || status.statusType == Status.TYPE_ERROE_SERVER);
    }

    private boolean showsStatus() {
        return status != null && status.statusType != Status.TYPE_COMM;
    }

    @Override
    public void setData(List<T> items) {
        this.status = null;
        super.setData(items);
    }

    public List<T> getDataList() {
        return getData();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return showsStatus() ? 1 : super.getDataCount();
    }

    @Override
    protected int getDataItemViewType(int position) {
        return showsStatus() ? TYPE_STATUS : super.getDataItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_STATUS) {
            return super.onCreateViewHolder(parent, viewType);
        }
        EmptyStatusComponent statusView = new EmptyStatusComponent(context);
        int height = blockListener != null && blockListener.getListHeight() > 0 ? blockListener.getListHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        statusView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (blockListener instanceof EmptyStatusComponent.ReloadListener) {
            statusView.reloadListener = (EmptyStatusComponent.ReloadListener) blockListener;
        }
        return new BaseViewHolder(statusView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_STATUS) {
            super.onBindViewHolder(holder, position);
            return;
        }
        EmptyStatusComponent statusView = (EmptyStatusComponent) holder.getView();
        if (getEmptyImageRes() != 0) {
            statusView.setEmptyImage(getEmptyImageRes());
        }
        if (getEmptyText() != null) {
            statusView.setEmptyString(getEmptyText());
        }
        switch (status.statusType) {
            case Status.TYPE_ERROE_NET:
                statusView.setStatus(3);
                break;
            case Status.TYPE_ERROE_SERVER:
                statusView.setStatus(4);
                break;
            default:
                statusView.setStatus(2);
                break;
        }
    }
}
