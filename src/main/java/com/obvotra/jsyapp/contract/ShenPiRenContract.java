/*
 * Declares a presenter with two requests that both take an approverId string, and a view with a
 * single callback receiving a GongZhangShenPiRenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;

public interface ShenPiRenContract {
    interface ShenPiRenPresenter extends BasePresenter {
        void PostApproverList(String approverId);

        void GetShenpi(String approverId);
    }

    interface ShenPiRenView<E extends BasePresenter> extends BaseView<E> {
        void ShenPiRenSuccess(GongZhangShenPiRenModel shenPiRenModel);
    }
}
