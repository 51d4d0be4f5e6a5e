/*
 * Fetches one detail record by a single identifier and submits a six-field check request, both
 * through a MainService built from this presenter's view. Each call is asynchronous: the string
 * arguments are forwarded unchanged, and an anonymous ComResultListener bound to the same view
 * carries the reply back. A non-null reply goes to the matching view success callback. An error
 * runs the base listener's handling and then hideProgress. Only the view and the service are held,
 * so the two requests may be issued in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangMuZhiChuSpDetailBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.XiangMuZhiChuSpDetailContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangMuZhiChuSpDetailPresenter implements XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailPresenter {
    private MainService mainService;
    private XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailView mView;

    /**
     * The service is built from the same view instance that every listener here receives, so all
     * replies come back through one view. A null view would fail at the first callback.
     */
    public XiangMuZhiChuSpDetailPresenter(XiangMuZhiChuSpDetailContract.XiangMuZhiChuSpDetailView xiangMuZhiChuSpDetailView) {
        mView = xiangMuZhiChuSpDetailView;
        mainService = new MainService(xiangMuZhiChuSpDetailView);
    }

    /**
     * Empty, so nothing loads automatically; the view must call newxtjcgetzhichusqdetail itself.
     */
    @Override
    public void start() {

    }

    @Override
    public void newxtjcgetzhichusqdetail(String xtjcuuid) {
        mainService.newxtjcgetzhichusqdetail(xtjcuuid, new ComResultListener<XiangMuZhiChuSpDetailBean>(mView) {
            @Override
            public void success(XiangMuZhiChuSpDetailBean xiangMuZhiChuSpDetailBean) {
                // A null reply is dropped: the view gets no success call, and this code does not
                // hide progress on that path.
                if(xiangMuZhiChuSpDetailBean != null){
                    mView.newxtjcgetzhichusqdetailSuccess(xiangMuZhiChuSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base listener's handling runs first and shows the server message; only then
                // is progress hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void newxtjcbosscheckzcsq(String uuid, String type, String flow, String dataId, String state, String remark) {
        // The six strings are passed in the same order and are not checked or trimmed here, so
        // empty or null values go to the service as they are.
        mainService.newxtjcbosscheckzcsq(uuid, type, flow, dataId, state, remark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean xiangMuZhiChuSpDetailBean) {
                if(xiangMuZhiChuSpDetailBean != null){
                    mView.newxtjcbosscheckzcsqSuccess(xiangMuZhiChuSpDetailBean);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
