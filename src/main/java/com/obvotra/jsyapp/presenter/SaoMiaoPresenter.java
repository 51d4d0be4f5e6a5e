/*
 * Sends a status change for one record id, with a remark, through MainService. On a non-null reply
 * it both notifies the view and shows the reply's message in a centered toast.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SaoMiaoContract;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.utils.ToastUtils;

public class SaoMiaoPresenter implements SaoMiaoContract.SaoMiaoPresenter {
    private SaoMiaoContract.SaoMiaoView mView;
    private MainService mainService;
    public SaoMiaoPresenter(SaoMiaoContract.SaoMiaoView mView){
        this.mView=mView;
        this.mainService=new MainService(mView);
    }
    @Override
    public void start() {

    }

    @Override
    public void postupdateStatusByid(String id, String status, String remark) {
        mainService.postupdateStatusByid(id, status, remark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if(baseBean!=null) {
                    mView.updateStatusByidSuccess(baseBean);
                    // Runs after the view callback, on the activity the view supplies; the toast
                    // text is whatever getMsg returns.
                    ToastUtils.showCenter(mView.getTargetActivity(),baseBean.getMsg());
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base listener handling comes before hiding progress, matching the other
                // presenters.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
