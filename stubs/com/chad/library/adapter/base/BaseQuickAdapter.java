// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): a RecyclerView adapter with item/child clicks, empty view, multi-type rows and load more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    private MultiTypeDelegate<T> multiTypeDelegate;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    /**
     * Null until setLoadMoreView is called. BRVAH starts with a default footer, but here no
     * load-more row appears without one.
     */
    private LoadMoreView loadMoreView;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        if (loadMoreView == null) {
            return;
        }
        loadMoreView.setLoadMoreStatus(status);
        if (hasLoadMoreRow()) {
            notifyItemChanged(mData.size());
        }
    }

    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    private boolean showEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    private boolean hasLoadMoreRow() {
        return requestLoadMoreListener != null && loadMoreView != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showEmptyView()) {
            return 1;
        }
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position == mData.size()) {
            return LOADING_VIEW;
        }
        return multiTypeDelegate == null ? 0 : multiTypeDelegate.getDefItemViewType(mData, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            FrameLayout emptyLayout = new FrameLayout(mContext);
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyLayout.addView(emptyView);
            return (K) new BaseViewHolder(emptyLayout);
        }
        if (viewType == LOADING_VIEW) {
            final K holder = (K) new BaseViewHolder(inflater.inflate(loadMoreView.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        loadMoreComplete();
                    }
                }
            });
            return holder;
        }
        int layoutResId = multiTypeDelegate == null ? mLayoutResId : multiTypeDelegate.getLayoutId(viewType);
        final K holder = (K) new BaseViewHolder(inflater.inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                final RequestLoadMoreListener listener = requestLoadMoreListener;
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                };
                if (recyclerView != null) {
                    recyclerView.post(request);
                } else {
                    request.run();
                }
            }
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, mData.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
