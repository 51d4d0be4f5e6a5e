/*
 * Passes the baozhang requests (token fetch, apply, update, type lookups, the xtjc add, update and
 * type selection, and the zh selection) to a MainService built from the same view. Each typed
 * result goes back to one matching view callback. Every method builds an anonymous
 * ComResultListener bound to mView. Its success hands the result on only when it is non-null, and
 * its error calls the base listener's error before hideProgress. The presenter keeps no state
 * besides the view and the service, so the caller decides the order of calls, such as getting a
 * token before the posts that need one.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaozhangtypeModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XzbzzhModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.BaozhangContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class BaozhangPresenter implements BaozhangContract.BaozhangPresenter {
    /**
     * Created once in the constructor and shared by every request this presenter sends.
     */
    private MainService mainService;
    private BaozhangContract.BaozhangView mView;

    /**
     * The view is handed both to MainService here and to each listener below, so both are tied to
     * the same screen for the presenter's lifetime.
     */
    public BaozhangPresenter(BaozhangContract.BaozhangView mView) {
        this.mView = mView;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getToken() {
        // The token comes back through getTokenSuccess. A null TokenModel gives no callback, and
        // progress is then left to the view.
        mainService.getToken(new ComResultListener<TokenModel>(mView) {
            @Override
            public void success(TokenModel tokenModel) {
                if (null != tokenModel) {
                    mView.getTokenSuccess(tokenModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                // The listener's own error handling runs first and shows the server message, then
                // progress is hidden. Every method in this class uses this order.
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void postBZApply(String token, String Sid, String biaoti,
                            String baozhangwuxingjieguo,
                            String jianyiyijianhuifuid,
                            String BZxzbzspdjzrids,
                            String BZxzbzspdjzrr) {
        // The seven strings go to MainService in the order they arrive. Swapping two of them here
        // would send each value under the other's field, and the compiler would not notice because
        // all are String.
        mainService.postBZApply(token, Sid, biaoti, baozhangwuxingjieguo, jianyiyijianhuifuid,
                BZxzbzspdjzrids, BZxzbzspdjzrr,
                new ComResultListener<BaseBean>(mView) {
                    @Override
                    public void success(BaseBean baseBean) {
                        if (null != baseBean) {
                            mView.postBZApplySuccess(baseBean);
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void updateBZ(String token, String Sid, String biaoti,
                         String baozhangwuxinmiaosu, String BaoZhangwuxingJieguo,
                         String piliwenjianIds) {
        // Same pattern as postBZApply, but the result goes to updateBZSuccess. The description and
        // the piliwenjianIds string are forwarded unchanged.
        mainService.updateBZ(token, Sid, biaoti, baozhangwuxinmiaosu, BaoZhangwuxingJieguo,
                piliwenjianIds, new ComResultListener<BaseBean>(mView) {
                    @Override
                    public void success(BaseBean baseBean) {
                        if (null != baseBean) {
                            mView.updateBZSuccess(baseBean);
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void getBZType(String token, String SType) {
        // SType goes through unchanged. The type list lands in getBZTypeSuccess, which shares the
        // BaozhangtypeModel result type with postXtjcbaoZhangTypeSelect.
        mainService.getBZType(token, SType, new ComResultListener<BaozhangtypeModel>(mView) {
            @Override
            public void success(BaozhangtypeModel baozhangtypeModel) {
                if (null != baozhangtypeModel) {
                    mView.getBZTypeSuccess(baozhangtypeModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostXtjcbaoZhangAdd(String token, String status, String biaoti, String jiaofuRen,
                                    String xiaokongbian, String wuliu, String jjjsdf, String pizhunriqi,
                                    String fashengriqi, String peiouShijian, String shenpingRenIds,
                                    String piliNeirong) {
        // Calls the service method with the xz suffix. The twelve strings are forwarded
        // positionally, with token first.
        mainService.PostXtjcbaoZhangAddxz(token, status, biaoti, jiaofuRen, xiaokongbian, wuliu,
                jjjsdf, pizhunriqi, fashengriqi, peiouShijian, shenpingRenIds, piliNeirong,
                new ComResultListener<BaseBean>(mView) {
                    @Override
                    public void success(BaseBean baseBean) {
                        if (null != baseBean) {
                            mView.PostXtjcbaoZhangAddSuccess(baseBean);
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void PostXtjcbaoZhangUpdate(String sid, String token, String status, String biaoti,
                                       String jiaofuRen, String xiaokongbian, String wuliu, String jjjsdf,
                                       String pizhunriqi, String fashengriqi) {
        // Unlike the add call, sid comes before token here, and the service takes that same order.
        // Keep the two aligned when changing either signature.
        mainService.PostXtjcbaoZhangUpdatexz(sid, token, status, biaoti, jiaofuRen, xiaokongbian, wuliu,
                jjjsdf, pizhunriqi, fashengriqi,
                new ComResultListener<BaseBean>(mView) {
                    @Override
                    public void success(BaseBean baseBean) {
                        if (null != baseBean) {
                            mView.PostXtjcbaoZhangUpdateSuccess(baseBean);
                        }
                    }

                    @Override
                    public void error(int errorCode, String msg) {
                        super.error(errorCode, msg);
                        mView.hideProgress();
                    }
                });
    }

    @Override
    public void postXtjcbaoZhangTypeSelect(String token, String extra) {
        // The presenter method starts with a lowercase p and the service method with an uppercase
        // P. extra is forwarded as given.
        mainService.PostXtjcbaoZhangTypeSelect(token, extra, new ComResultListener<BaozhangtypeModel>(mView) {
            @Override
            public void success(BaozhangtypeModel baozhangtypeModel) {
                if (null != baozhangtypeModel) {
                    mView.postXtjcbaoZhangTypeSelectSuccess(baozhangtypeModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void postXtjcbaoZhangZhSelect(String token) {
        // Takes only the token and returns an XzbzzhModel to postXtjcbaoZhangZhSelectSuccess.
        mainService.PostXtjcbaoZhangZhSelect(token, new ComResultListener<XzbzzhModel>(mView) {
            @Override
            public void success(XzbzzhModel xzbzzhModel) {
                if (null != xzbzzhModel) {
                    mView.postXtjcbaoZhangZhSelectSuccess(xzbzzhModel);
                }
            }

            @Override
            public void error(int errorCode, String msg) {
                super.error(errorCode, msg);
                mView.hideProgress();
            }
        });
    }
}
