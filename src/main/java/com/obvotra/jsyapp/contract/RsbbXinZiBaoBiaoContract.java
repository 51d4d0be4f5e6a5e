/*
 * Pairs a presenter with one request taking userId and year and a view whose one callback receives
 * a RsbbShiFaXinZiModel, which is not the bean RsbbShiFaXinZiContract uses.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RsbbShiFaXinZiModel;

public interface RsbbXinZiBaoBiaoContract {
    interface RsbbXinZiBaoBiaoPresenter extends BasePresenter {
        //实发信息
        void getbumenshifamsg(String userId ,String year);



    }
    interface RsbbXinZiBaoBiaoView<E extends BasePresenter> extends BaseView<E> {
        void getbumenshifamsgSuccess(RsbbShiFaXinZiModel bean);
    }


}
