/*
 * Shows a grid of picked media. While fewer than selectMax items are held, one extra trailing cell
 * acts as an "add" button that calls openPicture. The other cells show a thumbnail, a duration
 * label for video or audio, and a delete button that removes the item at once. Plain clicks and
 * long clicks are forwarded to optional listeners. Listeners are read at bind time, so set them
 * before the rows are bound.
 */
package com.garsaro.luo.garsaro.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsaro.luo.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditDataCardGridImageAdapter extends RecyclerView.Adapter<EditDataCardGridImageAdapter.ViewHolder> {
    public static final String TAG = "EditDataCardGridImageAdapter";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Owns its own ArrayList, filled once from the constructor argument, so later changes to the
     * caller's list do not show here. getData hands out this same list, so any change a caller
     * makes through it also needs a notify call.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public EditDataCardGridImageAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    /**
     * Ignores NO_POSITION and out-of-range indexes. After the removal it rebinds the rows from
     * position onward, so their content matches their new positions.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选择最大图片数
     *
     * @param selectMax
     */
    public void setSelectMax(int selectMax) {
        // No notify happens here, so the grid reflects the new limit only on its next refresh.
        this.selectMax = selectMax;
    }

    /**
     * 获取图片最大选择数量
     *
     * @return
     */
    public int getSelectMax() {
        return selectMax;
    }

    /**
     * 获取当前数据源
     *
     * @return
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * 删除指定索引资源
     *
     * @param position
     */
    public void remove(int position) {
        // Unlike delete, this sends no notify, so the caller must refresh the grid. A negative
        // position still reaches list.remove and throws.
        if (position < list.size()) {
            this.list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, holding 3 items gives 4 cells, the last being the add cell. Holding 9
        // items gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过inflater获得选项卡视图
        View v = mInflater.inflate(R.layout.list_item_edit_data_card, parent, false);
        // 创建一个ViewHolder
        return new ViewHolder(v);
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits one past the last item, and it exists only when getItemCount added
        // that extra slot.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // 展示更多图片占位图
            holder.mImg.setImageResource(R.mipmap.view_add_pictures_big);
            // 事件点击
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入相册
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // 展示更多图片时删除按钮不显示
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            // 展示删除按钮并绑定事件
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
                // The position is read at tap time because earlier deletions may have shifted this
                // row since it was bound.
                int index = holder.getAbsoluteAdapterPosition();
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    // Removes the item directly, with the same guard and rebinding as delete.
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                }
            });
            // 对象赋值
            LocalMedia media = list.get(position);
            int mediaType = media.getChooseModel();
            // 日志打印
            String path = media.getAvailablePath();
            Log.i(TAG, "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The size is shown in whole kilobytes by integer division; for example, 2600
                // bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (media.isToSandboxPath()) {
                Log.i(TAG, "Android Q特有地址::" + media.getSandboxPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // The label shows for video mime types and is forced visible for audio. Non-audio
            // items always get the video icon, even when the label is hidden.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mediaType == SelectMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.picture_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.video_icon, 0, 0, 0);
            }
            // Both audio and video items show their duration formatted by DateUtils.
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mediaType == SelectMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // A content-scheme path that has been neither cut nor compressed is loaded as a
                // Uri; any other path is passed to Glide as a string.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.FFFFFF)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            // 点击事件和长按事件添加
            if (mItemClickListener != null) {
                // A listener is attached only if one was set before this bind.
                holder.itemView.setOnClickListener(v -> {
                    int index = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, index);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int index = holder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, index, v);
                    // Returning true consumes the long press, so the plain click does not fire as
                    // well.
                    return true;
                });
            }
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        // 打开相机相册
        void openPicture();

        // 点击图片元素
        void onItemClick(View v, int position);
    }

    /**
     * 长按事件接口
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * Finds the image, delete button and duration label by id once per holder, so binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
