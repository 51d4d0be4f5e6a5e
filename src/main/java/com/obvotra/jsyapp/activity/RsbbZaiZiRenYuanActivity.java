/*
 * Shows the organisation's current-staff list. On start it asks the presenter for the list for the
 * organ_id stored in shared preferences, and the presenter answers through getzaizhilistSuccess,
 * which replaces the adapter's rows. Pull-to-refresh and a tap on the empty-state layout both run
 * the same request again. Load-more is turned off, so the whole list arrives in one response. A
 * row tap opens a personal file or a contract detail screen, chosen by the type string the adapter
 * passes back.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RsbbZaizhirenyuanAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.RsbbZaiZhiListModel;
import com.obvotra.jsyapp.contract.RsbbZaiZiRenYuanContract;
import com.obvotra.jsyapp.presenter.RsbbZaiZiRenYuanPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 人事报表-在职人员
 */
public class RsbbZaiZiRenYuanActivity extends BaseTitleActivity<RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanPresenter>
        implements RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanView<RsbbZaiZiRenYuanContract.RsbbZaiZiRenYuanPresenter> {


    private RecyclerView mRvZzry;

    private RefreshLayout mRefreshlayout;

    RsbbZaizhirenyuanAdapter mAdapter;

    /**
     * Holds the list from the latest response; each successful fetch replaces it instead of
     * appending to it.
     */
    List<RsbbZaiZhiListModel.DataDTO> mDataBeans = new ArrayList<>();
    /**
     * Empty-state layout, shown only when the last response had zero rows; tapping it sends the
     * request again.
     */
    private RelativeLayout mRlQueShengYe;

    public static void startInstance(Activity activity) {
        activity.startActivity(new Intent(activity, RsbbZaiZiRenYuanActivity.class));
    }

    @Override
    public void initView() {
        mRefreshlayout = (RefreshLayout) findViewById(R.id.refreshlayout);
        mRvZzry = (RecyclerView) findViewById(R.id.rv_zzry);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new RsbbZaiZiRenYuanPresenter(this);
        setLeft();
        setTitle("在职人员");
    }

    @Override
    public void initData() {
        // The adapter is set up before the first request so the success callback has an adapter to
        // fill.
        initAdapter();
        getData();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        refresh();
    }

    private void initAdapter() {
        mRvZzry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new RsbbZaizhirenyuanAdapter(RsbbZaiZiRenYuanActivity.this, new RsbbZaizhirenyuanAdapter.OnItemListener() {

            @Override
            public void onDetailClick(String user_id, String type) {
                // Any type other than grda or ht does nothing. For ht, user_id goes to the
                // contract screen as the ID extra, with IS_GE_RN set to true.
                if (type.equals("grda")) {
                    CkPersonalFileActivity.startInstance(getTargetActivity(), user_id);
                } else if (type.equals("ht")) {
                    Intent intent = new Intent(getTargetActivity(), PersonnelContractDetailActivity.class);
                    intent.putExtra("IS_GE_RN", true);
                    intent.putExtra("ID", user_id);
                    startActivity(intent);
                }
            }
        });
        mRvZzry.setAdapter(mAdapter);
    }

    private void refresh() {
        // The whole list comes back in one call, so only pull-down refresh is enabled.
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The refresh indicator is closed right after the request is sent, without waiting
                // for the reply.
                refreshlayout.finishRefresh();
            }
        });
    }

    private void getData() {
        presenter.getzaizhilist(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
    }

    @Override
    public void getzaizhilistSuccess(RsbbZaiZhiListModel bean) {
        // When data is null, the current rows, the empty-state view and the refresh indicator are
        // left as they are.
        if (bean.getData() != null) {
            mDataBeans = bean.getData();
            Log.e("getzaizhilistSuccess: ", mDataBeans.size() +"" );
            mAdapter.newsItems(mDataBeans);
            if (mDataBeans.size() > 0){
                mRlQueShengYe.setVisibility(View.GONE);
            }else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
            mRefreshlayout.finishRefresh();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zaixianrenyuan_rsbb;
    }
}
