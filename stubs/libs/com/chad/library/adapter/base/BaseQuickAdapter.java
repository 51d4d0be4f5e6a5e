// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter over a list that binds each item with convert(), reports item and child
// clicks, shows an empty view when the list is empty, and a load-more row at the end that asks the
// RequestLoadMoreListener for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** Row types of this adapter's own rows; the app's item types are 0 and up. */
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_MORE_ROW = -2;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /** Load more is switched on. */
    private boolean mMoreRowOn;
    /** There may be a next page (false after loadMoreEnd). */
    private boolean mMoreToLoad;
    /** A page has been asked for and has not come yet. */
    private boolean mLoading;
    /** After loadMoreEnd(true) the load-more row is hidden instead of saying there is no more. */
    private boolean mHideMoreRowAtEnd;
    /** The page asked for did not come; the load-more row asks again when tapped. */
    private boolean mLoadFailed;
    private View mEmptyView;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mRequestLoadMoreListener != null) {
            mMoreToLoad = true;
            mLoading = false;
            mLoadFailed = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        }
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** Item animations are not played by this stand-in. */
    public void openLoadAnimation() {
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mMoreRowOn = true;
        mMoreToLoad = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = moreRowCount();
        mMoreRowOn = enable;
        if (before != moreRowCount()) {
            notifyDataSetChanged();
        }
    }

    /** The page asked for has come; the next one may be asked for. */
    public void loadMoreComplete() {
        if (moreRowCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadFailed = false;
        mMoreToLoad = true;
        notifyItemChanged(mData.size());
    }

    /** The page asked for did not come: the load-more row offers to ask for it again. */
    public void loadMoreFail() {
        if (moreRowCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadFailed = true;
        notifyItemChanged(mData.size());
    }

    /** There are no more pages: the load-more row says so, or goes when gone. */
    public void loadMoreEnd(boolean gone) {
        if (moreRowCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadFailed = false;
        mMoreToLoad = false;
        mHideMoreRowAtEnd = gone;
        if (gone) {
            notifyItemRemoved(mData.size());
        } else {
            notifyItemChanged(mData.size());
        }
    }

    private int moreRowCount() {
        if (mRequestLoadMoreListener == null || !mMoreRowOn || mData.isEmpty()) {
            return 0;
        }
        return !mMoreToLoad && mHideMoreRowAtEnd ? 0 : 1;
    }

    private boolean isShowingEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return isShowingEmptyView() ? 1 : mData.size() + moreRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmptyView()) {
            return TYPE_EMPTY;
        }
        return position == mData.size() ? TYPE_MORE_ROW : itemType(position);
    }

    protected int itemType(int position) {
        return 0;
    }

    /** The item layout for a view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(box);
        }
        if (viewType == TYPE_MORE_ROW) {
            TextView view = new TextView(mContext);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(view);
        }
        int layoutId = getLayoutId(viewType);
        View view = layoutId == 0 ? new View(mContext) : LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY) {
            FrameLayout box = (FrameLayout) holder.itemView;
            box.removeAllViews();
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            box.addView(mEmptyView);
        } else if (viewType == TYPE_MORE_ROW) {
            if (mLoadFailed) {
                ((TextView) holder.itemView).setText("加载失败，点击重试");
                holder.itemView.setOnClickListener(v -> {
                    mLoadFailed = false;
                    notifyItemChanged(mData.size());
                });
                return;
            }
            holder.itemView.setOnClickListener(null);
            ((TextView) holder.itemView).setText(mMoreToLoad ? "正在加载..." : "没有更多数据了");
            if (mMoreToLoad && !mLoading) {
                mLoading = true;
                holder.itemView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            }
        } else {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // the empty view and the load-more row take a whole row of a grid
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == TYPE_EMPTY || type == TYPE_MORE_ROW ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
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
