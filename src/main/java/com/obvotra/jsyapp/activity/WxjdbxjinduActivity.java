/*
 * Shows the progress steps of one repair record. initData reads the repair id, sets the list
 * layout and requests the steps. The response chooses a local step template by service type, "1"
 * or "2", and merges the server's steps into it. Each template entry that matches a server entry
 * by step gets its time, phone fields and status "2". Then one entry, picked by how many server
 * steps came back, is given status "1" or "3". Any other service type leaves the template null, so
 * the list stays empty.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxjdbxjinduAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxjdBxjinduBean;
import com.obvotra.jsyapp.contract.WxjdbxjinduContract;
import com.obvotra.jsyapp.presenter.WxjdbxjinduPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

import java.util.List;

/**
 * 描述：报修进度查看
 */
public class WxjdbxjinduActivity extends BaseTitleActivity<WxjdbxjinduContract.WxjdbxjinduPresenter> implements WxjdbxjinduContract.WxjdbxjinduView<WxjdbxjinduContract.WxjdbxjinduPresenter> {
    private static String BAOXIU_ID = "BAOXIU_ID";

    private TextView tvShenheRen;
    private RecyclerView rvList;
    private WxjdbxjinduAdapter mBaoXiuJinduAdapter;
    private String mBaoXiuId = "";
    /**
     * Stays null until a response carries service type "1" or "2", and keeps the last template
     * across later responses.
     */
    List<WxjdBxjinduBean.DataBean.StepListBean> mList = null;

    public static Intent newIntents(Context context, String baoxiuId) {
        Intent mIntent = new Intent(context, WxjdbxjinduActivity.class);
        mIntent.putExtra(BAOXIU_ID, baoxiuId);
        return mIntent;
    }

    @Override
    public void initView() {
        tvShenheRen = (TextView) findViewById(R.id.tv_shenhe_ren);
        rvList = (RecyclerView) findViewById(R.id.rv_list);

        setLeft(true);
        setTitle("详情");

        presenter = new WxjdbxjinduPresenter(this);
    }

    @Override
    public void initData() {
        getIntents();
        initAdapter();
        // The id must already be read by getIntents above, since it is the request argument.
        presenter.getRepairStep(mBaoXiuId);
    }

    private void getIntents() {
        if (getIntent() != null) {
            mBaoXiuId = getIntent().getStringExtra(BAOXIU_ID);
        }
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_baoxiu_jindu;
    }

    @Override
    public void getRepairStepSuccess(WxjdBxjinduBean data) {
        if (data.getData() != null) {
            String mServiceType = StringUtil.checkStringBlank(data.getData().getService_type());
            // A new adapter is built and installed on every response. Its call callback dials the
            // phone number of the tapped step.
            mBaoXiuJinduAdapter = new WxjdbxjinduAdapter(this, new WxjdbxjinduAdapter.OnItemCallListener() {
                @Override
                public void onItemCallClick(int position, String tel) {
                    Tools.callPhone(WxjdbxjinduActivity.this,StringUtil.checkStringBlank(tel));
                }
            });
            rvList.setAdapter(mBaoXiuJinduAdapter);
            if ("1".equals(mServiceType)) {
                mList = WxjdBxjinduBean.getFanganList();

            } else if ("2".equals(mServiceType)) {
                mList = WxjdBxjinduBean.getTiaosiList();
            }

            if (data.getData().getStep_list() != null && mList != null){
                List<WxjdBxjinduBean.DataBean.StepListBean> serverlist = data.getData().getStep_list();
                if (serverlist.size() > 0){
                    // Every template entry is compared with every server entry, so if several
                    // server entries share a step, the last one's fields win.
                    for (WxjdBxjinduBean.DataBean.StepListBean listBean : mList){
                        for (WxjdBxjinduBean.DataBean.StepListBean listItemBean : serverlist){
                            if (listItemBean.getStep().equals(listBean.getStep())){
                                // For a "已调试" title, the server entry's own step is renamed to
                                // "调试" and the template title is kept. The server entry is changed
                                // in place, so template entries checked later compare against
                                // "调试". The time, phone fields and status are copied either way.
                                if ("已调试".equals(listItemBean.getStep_title())) {
                                    listItemBean.setStep("调试");
                                } else {
                                    listBean.setStep_title(listItemBean.getStep_title());
                                }
                                listBean.setCreate_time(listItemBean.getCreate_time());
                                listBean.setTel_title(StringUtil.checkStringBlank(listItemBean.getTel_title()));
                                listBean.setTel(StringUtil.checkStringBlank(listItemBean.getTel()));
                                listBean.setStatue("2");
                            }
                        }
                    }
                    Log.e( "getRepairStepSuccess: ",serverlist.size()+"**" );
                    // The entry marked is chosen by position, not by which step matched. For
                    // example, with a five-entry template and three server steps, index 2 gets
                    // "1". With five server steps, index 4 gets "3".
                    if (mList.size() ==  serverlist.size()){
                        int listLen = serverlist.size()-1;
                        mList.get(listLen).setStatue("3");
                    }else {
                        int listLen = serverlist.size()-1;
                        mList.get(listLen).setStatue("1");
                    }

                }
                // Runs even when the server list is empty, which shows the template with no merged
                // data.
                mBaoXiuJinduAdapter.newsItems(mList);
            }

        }

    }
}
