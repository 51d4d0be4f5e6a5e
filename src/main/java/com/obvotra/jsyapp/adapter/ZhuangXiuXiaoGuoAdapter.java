/*
 * Shows a list of effect-picture entries, each with a name, an image carousel and a
 * "current/total" page indicator. The images come from the entry's comma-separated URL string, and
 * tapping a page opens FwPhotoLook at that index with all of the entry's URLs. Each carousel is
 * tied to the lifecycle owner once, when its holder is created. newModel swaps in the caller's
 * list directly, so clear empties that list as well.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.FwPhotoLook;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZhuangXiuDetailModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description：装修效果图
 */
public class ZhuangXiuXiaoGuoAdapter extends RecyclerView.Adapter<ZhuangXiuXiaoGuoAdapter.ViewHolder> {
    /**
     * Passed to each carousel so it follows this lifecycle; used once per holder in
     * onCreateViewHolder.
     */
    private LifecycleOwner owner;
    private List<ZhuangXiuDetailModel.DataBean.XiaoguoImgBean> mData;
    private LayoutInflater mInflater;
    private Viewable viewable;

    public ZhuangXiuXiaoGuoAdapter(Viewable viewable, LifecycleOwner owner) {
        this.mData = new ArrayList<>();
        this.viewable = viewable;
        this.owner = owner;
        // The inflater is taken from the activity of the Viewable given at construction.
        mInflater = LayoutInflater.from(viewable.getTargetActivity());

    }

    public void newModel(List<ZhuangXiuDetailModel.DataBean.XiaoguoImgBean> m) {
        // Stores the given list object itself; it must not be null because getItemCount reads its
        // size.
        this.mData = m;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_zhuangxiu_xiaoguo, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The lifecycle observer is added once per holder rather than on every bind.
        holder.mBanner.addBannerLifecycleObserver(owner);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getHuxing_msg()));

        // Rows with a blank URL set the name and show no images.
        if (StringUtil.isBlank(mData.get(position).getHuxing_url())) {
            // An empty carousel adapter replaces images left over from a recycled holder.
            holder.mBanner.setAdapter(new BannerImgStrAdapter(new ArrayList<>()));
            holder.mTvPosition.setText("");
            return;
        }

        // Splits the URLs on commas; for "a.jpg,b.jpg,c.jpg" this gives three images and the
        // indicator starts at "1/3". String.split drops trailing empty pieces, so "a,b," yields
        // two.
        List<String> selectList = Arrays.asList(mData.get(position).getHuxing_url().split("\\,"));

        holder.mTvPosition.setText("1/" + selectList.size());
        holder.mBanner
                .setAdapter(new BannerImgStrAdapter(selectList))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object model, int position) {
                        // Opens the viewer at the tapped page with a copy of the URL list in an
                        // ArrayList.
                        viewable.getTargetActivity().startActivity(FwPhotoLook.startPhotoLook(viewable.getTargetActivity(), position, new ArrayList<>(selectList)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int pos, float position2Offset, int positionOffsetPixels) {
                        // The indicator is updated while scrolling using the page index plus one;
                        // page 1 of 3 shows "2/3".
                        holder.mTvPosition.setText((pos + 1) + "/" + selectList.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .isAutoLoop(false);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private Banner mBanner;
        private TextView mTvPosition;

        public ViewHolder(View view) {
            super(view);
            mTvName = view.findViewById(R.id.tv_name);
            mBanner = view.findViewById(R.id.banner);
            mTvPosition = view.findViewById(R.id.tv_position);

        }
    }
}
