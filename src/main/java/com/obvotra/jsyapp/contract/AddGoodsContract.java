/*
 * Pairs a presenter that takes a PostAddGoods body or a token request with a view whose callbacks
 * receive either no argument or a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PostAddGoods;
import com.obvotra.jsyapp.bean.TokenModel;

public interface AddGoodsContract {
    interface AddGoodsPresenter extends BasePresenter {
        void hfwyxsetGoods(PostAddGoods addGoods);

        void getToken();
    }

    interface AddGoodsView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxsetGoodsSuccess();

        void getTokenSuccess(TokenModel tokenModel);
    }
}
