/*
 * Pairs a presenter that sends a PostErShouChefabuModel or asks for a token with a view whose
 * callbacks receive a BaseBean or a TokenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostErShouChefabuModel;
import com.obvotra.jsyapp.bean.TokenModel;

public interface ErShouChefabuContract {
    interface ErShouChefabuPresenter extends BasePresenter {
        void releaseSecondCar(PostErShouChefabuModel erShouChefabuModel);
        void huaifuwanggetToken();
    }

    interface ErShouChefabuView<E extends BasePresenter> extends BaseView<E> {
        /**
         * The release result arrives as a plain BaseBean, not a dedicated model type.
         */
        void releaseSecondGoodsSuccess(BaseBean model);
        void huaifuwanggetTokenSuccess(TokenModel tokenModel);
    }
}
