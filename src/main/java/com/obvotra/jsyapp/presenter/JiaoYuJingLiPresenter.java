/*
 * Fetches a user's JiaoYuJingLiModel and deletes one entry by id, each through the same
 * MainService built from the view. Both requests report non-null results to separate success
 * methods on the view. On failure, each runs the base listener handling before hiding progress.
 * Deleting does not reload the list here, so any refresh after DelJiaoyujingliSuccess depends on
 * the view calling findJiaoyujingli again.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JiaoYuJingLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JiaoYuJingLiPresenter implements JiaoYuJingLiContract.JiaoYuJingLiPresenter{
    private JiaoYuJingLiContract.JiaoYuJingLiView mView;
    private MainService mainService;

    public JiaoYuJingLiPresenter(JiaoYuJingLiContract.JiaoYuJingLiView view) {
        mView = view;
        mainService = new MainService(view);
    }

    @Override
    public void findJiaoyujingli(String userId) {
        // Only the userId is sent. A null model is ignored, so JiaoYuJingLiSuccess never receives
        // null.
        mainService.findJiaoyujingli(userId, new ComResultListener<JiaoYuJingLiModel>(mView) {
            @Override
            public void success(JiaoYuJingLiModel model) {
                if (model != null){
                    mView.JiaoYuJingLiSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
               super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void delJiaoyujingli(String id) {
        // Only the entry id is sent. A null BaseBean skips DelJiaoyujingliSuccess.
        mainService.delJiaoyujingli(id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean model) {
                if (model != null){
                    mView.DelJiaoyujingliSuccess(model);
                }
            }

            @Override
            public void error(int errCode, String msg) {
                super.error(errCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
