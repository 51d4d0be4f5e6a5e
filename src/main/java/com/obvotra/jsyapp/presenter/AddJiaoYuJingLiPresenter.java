/*
 * Adds or updates an education-history record and fetches a token model, all through one
 * MainService bound to the view. Each call passes an anonymous ComResultListener whose success
 * branch fires only for a non-null result and whose error branch also hides progress. The token
 * fetch is independent of the save calls. The presenter only forwards the TokenModel to
 * getTokenSuccess and stores nothing, so the view must hold the token for any later save.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.AddJiaoYuJingLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class AddJiaoYuJingLiPresenter implements AddJiaoYuJingLiContract.AddJiaoYuJingLiPresenter {
    private AddJiaoYuJingLiContract.AddJiaoYuJingLiView mView;
    private MainService mainService;

    public AddJiaoYuJingLiPresenter(AddJiaoYuJingLiContract.AddJiaoYuJingLiView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void postAddJiaoYuJingLi(String token, String qishiriqi, String jieshuriqi, String dazhuanno, String zhuanyi, String jiaoyudidian, String fuxiao, String xuewei) {
        // Eight strings pass straight through in the order received, ending with xuewei.
        mainService.postAddJiaoYuJingLi(token, qishiriqi, jieshuriqi, dazhuanno, zhuanyi, jiaoyudidian, fuxiao, xuewei, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    // A non-null body sets ADD_JIAOYU_JINGLI as the activity result before
                    // closing, so the caller can tell that this screen added an entry.
                    mView.getTargetActivity().setResult(Constants.ADD_JIAOYU_JINGLI);
                    mView.closeActivity();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });

    }

    /**
     * ids comes first here, then token; the update sends no xuewei, so fuxiao is the last string.
     */
    @Override
    public void updateJiaoyujingli(String ids, String token, String qishi, String jieshu, String dazhuan, String zhuanye, String didian, String fuxiao) {
        mainService.updateJiaoyujingli(ids, token, qishi, jieshu, dazhuan, zhuanye, didian, fuxiao, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.updateJiaoyujingliSuccess();
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getToken() {
        // The token request takes no arguments, and its result is typed TokenModel rather than
        // BaseBean.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (tokenModel != null) {
                    // The model goes to the view as received; the presenter keeps no reference to
                    // it between calls.
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                // On this path, as on the add and update error paths above, progress is hidden
                // after the toast from super.error.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void start() {

    }
}
