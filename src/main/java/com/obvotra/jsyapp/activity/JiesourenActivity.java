package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JsrNAdapter;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.fragment.YiDuRenFragment;

import java.util.ArrayList;

/**
 * 接收人: the recipients of a sent message, from the MsgInfoModel.DataBean SendMsgInfoActivity passes
 * under "y_n_jsr". Two tabs: unread and read; the tab fragments read {@link #dataBean}.
 */
public class JiesourenActivity extends BaseTitleActivity {

    public MsgInfoModel.DataBean dataBean;
    private TabLayout mTab;
    private ViewPager mVpContent;

    @Override
    public int setContentView() {
        return R.layout.activity_gzjl;
    }

    @Override
    public void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("接收人");
        dataBean = (MsgInfoModel.DataBean) getIntent().getSerializableExtra("y_n_jsr");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未读（" + dataBean.getWeidulist().size() + "）");
        titles.add("已读（" + dataBean.getYidulist().size() + "）");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeiDuRenFragment());
        fragments.add(new YiDuRenFragment());
        mVpContent.setAdapter(new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        mTab.setupWithViewPager(mVpContent);
    }

    /**
     * The unread tab: the counterpart of YiDuRenFragment, listing dataBean.getWeidulist().
     */
    public static class WeiDuRenFragment extends BaseFragment {
        private RecyclerView rvList;
        private RelativeLayout rlQueShengYe;

        @Override
        public int getLayoutId() {
            return R.layout.nd_fragment;
        }

        @Override
        public void initView(View view) {
            rlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
            rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        }

        @Override
        public void initData() {
            JiesourenActivity activity = (JiesourenActivity) getActivity();
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvList.setAdapter(new JsrNAdapter(this, activity.dataBean.getWeidulist()));
            boolean empty = activity.dataBean.getWeidulist().size() == 0;
            rlQueShengYe.setVisibility(empty ? View.VISIBLE : View.GONE);
            rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
