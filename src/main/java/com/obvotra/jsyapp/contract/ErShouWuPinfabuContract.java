/*
 * Pairs a presenter that sends a PostErShouWuPinfabuModel or asks for a token with a view whose
 * callbacks receive a BaseBean or a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouWuPinfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface ErShouWuPinfabuContract {
    interface ErShouWuPinfabuPresenter extends BasePresenter {
        void releaseSecondGoods(PostErShouWuPinfabuModel erShouChefabuModel);
        void huaifuwanggetToken();
    }

    interface ErShouWuPinfabuView<E extends BasePresenter> extends BaseView<E> {
        /**
         * The release result arrives as a plain BaseBean, not a dedicated model type.
         */
        void releaseSecondGoodsSuccess(BaseBean model);
        void huaifuwanggetTokenSuccess(TokenModel tokenModel);
    }
}
