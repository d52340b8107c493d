/*
 * Base RecyclerView adapter that copies the given list into its own storage. It inflates either
 * one fixed layout or a layout chosen per row type, wires a row click listener, and leaves binding
 * to the subclass's onBind. The mutators change that private list and then send the matching
 * notify call, so the list view stays in step.
 */
package com.garsaro.luo.superAdapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：保存一份自己的数据副本，单布局或多布局
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;

    private final List<T> mData = new ArrayList<>();
    private int mLayoutId;
    private IMultiItemViewType<T> mMultiItemViewType;
    private OnItemClickListener mOnItemClickListener;

    public SuperAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        // A null list starts the adapter empty; otherwise the elements are copied, so later
        // changes to the caller's list are not seen.
        if (data != null) {
            mData.addAll(data);
        }
    }

    public SuperAdapter(Context context, List<T> data, IMultiItemViewType<T> multiItemViewType) {
        // Passes layout 0, which is never used, because onCreateViewHolder takes the layout from
        // the multi-item source whenever one is set.
        this(context, data, 0);
        mMultiItemViewType = multiItemViewType;
    }

    public abstract void onBind(int viewType, BaseViewHolder holder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemViewType != null) {
            return mMultiItemViewType.getItemViewType(position, mData.get(position));
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = mMultiItemViewType != null ? mMultiItemViewType.getLayoutId(viewType) : mLayoutId;
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because rows
            // are reused and move; NO_POSITION during a pending removal is ignored.
            int position = holder.getLayoutPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewType, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBind(getItemViewType(position), holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the live list, so edits made through it skip the notify calls.
     */
    public List<T> getAllData() {
        return mData;
    }

    public void addAll(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one, since their positions shifted down by one;
        // removing index 2 of 5 rebinds indices 2 and 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int viewType, int position);
    }
}
