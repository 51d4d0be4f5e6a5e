/*
 * Shows picked photos in a grid and adds one trailing "add" tile while the count is below
 * selectMax. getItemCount, getItemViewType and isShowAddItem together place that tile at index
 * list.size(). onBindViewHolder then either wires it to the add listener or loads the photo with
 * its delete button. A delete click only reports the index to the delete listener; the adapter
 * does not change its own list there.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.view.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目过程中的 照片选择
 */
public class WxrwtsGridImageAdapter extends RecyclerView.Adapter<WxrwtsGridImageAdapter.ViewHolder> {
	/**
	 * Log tag used by onBindViewHolder when it prints the original and compressed paths.
	 */
	public static final String TAG = "PictureSelector";
	/**
	 * View type of the trailing add tile; TYPE_PICTURE marks a photo tile.
	 */
	public static final int TYPE_CAMERA = 1;
	public static final int TYPE_PICTURE = 2;

	private LayoutInflater mInflater;
	private List<LocalMedia> list = new ArrayList<>();
	/**
	 * Cap on photos; once list.size() reaches it, getItemCount drops the add tile.
	 */
	private int selectMax = 3;

	/**
	 * 点击添加图片跳转
	 */
	private onAddPicClickListener mOnAddPicClickListener;

	private OnItemClickListener mItemClickListener;
	private onDelPicClickListener mOnDelPicClickListener;

	/**
	 * Both listeners are called on click without a null check, so pass non-null ones.
	 */
	public WxrwtsGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, onDelPicClickListener mOnDelPicClickListener) {
		mInflater = LayoutInflater.from(context);
		this.mOnAddPicClickListener = mOnAddPicClickListener;
		this.mOnDelPicClickListener = mOnDelPicClickListener;
	}

	/**
	 * Does not notify the RecyclerView; the new cap shows after the next notify or layout.
	 */
	public void setSelectMax(int selectMax) {
		this.selectMax = selectMax;
	}

	/**
	 * Keeps the caller's list object as the backing data, so later edits the caller makes to it
	 * show after a notify.
	 */
	public void setList(List<LocalMedia> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Returns a new empty list when the stored list is null.
	 */
	public List<LocalMedia> getData() {
		return list == null ? new ArrayList<>() : list;
	}

	/**
	 * Removes without notifying, so a notify call must follow for the grid to redraw.
	 */
	public void remove(int position) {
		if (list != null)
			list.remove(position);
	}

	public void clear() {
		if (list != null) {
			list.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * With selectMax 3, two photos give 3 items (two photos plus the add tile), while three photos
	 * give 3 items and no add tile.
	 */
	@Override
	public int getItemCount() {
		if (list.size() < selectMax) {
			return list.size() + 1;
		} else {
			return list.size();
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (isShowAddItem(position)) {
			return TYPE_CAMERA;
		} else {
			return TYPE_PICTURE;
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.dj_scxd_grid_item, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * 是否为末尾的添加图片项
	 */
	private boolean isShowAddItem(int position) {
		// The slot right after the last photo is the add tile; it only exists when getItemCount
		// added the extra item.
		int size = list.size() == 0 ? 0 : list.size();
		return position == size;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		//少于最大张数，显示继续添加的图标
		if (getItemViewType(position) == TYPE_CAMERA) {
			// The add tile reuses the mIvAdd image view for both its icon and its click target.
			holder.mIvAdd.setImageResource(R.mipmap.ic_addimg_wxrw);
			holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mOnAddPicClickListener.onAddPicClick();
				}
			});
			// INVISIBLE rather than GONE, so the hidden delete button still keeps its space in the
			// layout.
			holder.mIvDel.setVisibility(View.INVISIBLE);
		} else {
			holder.mIvDel.setVisibility(View.VISIBLE);
			// The index is read when the click happens, not at bind time, so it follows rows that
			// shifted after earlier removals.
			holder.mIvDel.setOnClickListener(v -> {
				int index = holder.getAdapterPosition();
				// getAdapterPosition() 可能返回 -1，需先校验下标，避免越界
				if (index != RecyclerView.NO_POSITION && list.size() > index) {
					mOnDelPicClickListener.onDelPicClick(index);
				}
			});
			LocalMedia localMedia = list.get(position);
			// A missing item or empty path clears the image and returns early, which also skips
			// the item-click setup below.
			if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
				holder.mIvAdd.setImageDrawable(null);
				return;
			}
			// 压缩过,或者原图地址
			String path;
			localMedia.getChooseModel();
			Log.e(TAG, "onBindViewHolder: 原图地址::" + localMedia.getPath() + ",压缩地址::" + localMedia.getCompressPath());
			// Uses the compressed path unless it is null or empty, in which case it falls back to
			// the original path.
			path = "".equals(localMedia.getCompressPath()) || localMedia.getCompressPath() == null
					? localMedia.getPath() : localMedia.getCompressPath();
			GlideUtils.loadImageView(holder.itemView.getContext(), path, holder.mIvAdd);
		}
		// Only rows bound after setOnItemClickListener get the item click; the current adapter
		// position is passed at click time.
		if (mItemClickListener != null) {
			holder.itemView.setOnClickListener(v -> {
				int adapterPosition = holder.getAdapterPosition();
				mItemClickListener.onItemClick(adapterPosition, v);
			});
		}
	}

	/**
	 * Holds the image view and the delete button of dj_scxd_grid_item.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView mIvAdd;
		private ImageView mIvDel;

		public ViewHolder(View itemView) {
			super(itemView);
			mIvAdd = itemView.findViewById(R.id.iv_add);
			mIvDel = itemView.findViewById(R.id.iv_del);
		}
	}

	/**
	 * Set this before the rows bind; rows already on screen keep their old click setup until they
	 * are bound again.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	/**
	 * 点击添加图片跳转
	 */
	public interface onAddPicClickListener {
		/**
		 * Called when the trailing add tile is tapped.
		 */
		void onAddPicClick();
	}

	public interface onDelPicClickListener {
		/**
		 * Receives the adapter position of the tapped delete button, already checked to be inside
		 * the list.
		 */
		void onDelPicClick(int position);
	}
}
