/*
 * Declares an update, updatergxxByid, that sends a whole PostUpdatergxxByidModel body, plus two
 * argument-free lookups, getXueLi and getZzmm, whose results arrive as an EducationModel and a
 * ZhengzhimianmaoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.PostUpdatergxxByidModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;

public interface GeRenXinXiBianJiContract {
    interface GeRenXinXiBianJiPresenter extends BasePresenter{
        /**
         * The view declares no callback for this update.
         */
        void updatergxxByid(PostUpdatergxxByidModel body);
        void getXueLi();
        void getZzmm();
    }

    interface GeRenXinXiBianJiView<E extends BasePresenter> extends BaseView<E> {
        void getXueLiSuccess(EducationModel model);
        void getZzmmSuccess(ZhengzhimianmaoModel model);
    }
}
