/*
 * Declares addProof, taking repair id, images and content strings, and getToken, which takes no
 * arguments. Their results arrive as a BaseBean and a TokenModel respectively.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface WxrwscpzContract {
    interface WxrwscpzView<E extends BasePresenter> extends BaseView<E>{
        void addProofSuccess(BaseBean baseBean);
        void getTokenSuccess(TokenModel tokenModel);
    }
    interface WxrwscpzPresenter extends BasePresenter{
        void addProof(String repairId,String images,String content);
        void getToken();
    }
}
