/*
 * Declares five requests for one view, each with its own success callback. GetGzDetail yields a
 * GzsqinfoModel, GetGaizhangisread a GzsqntoyModel and PostInfoRead a TongzhintoyModel, while
 * PostUpdateTaskStatus and dogaizhangoverup each yield a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.bean.GzsqntoyModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;

public interface GzinfoContract {
    interface GzinfoPresenter extends BasePresenter{
        void GetGzDetail(String id);
        void PostUpdateTaskStatus(String id ,String id2,String isagree);
        void GetGaizhangisread(String id ,String id2,String isagree);
        /**
         * Unlike the other requests, this one takes a single GaizangUpdBody, imported from the
         * base package, instead of String arguments.
         */
        void dogaizhangoverup(GaizangUpdBody body);
        void PostInfoRead(String id);
    }

    interface GzinfoView<E extends BasePresenter> extends BaseView<E> {
        void GetGzDetailSuccess(GzsqinfoModel model);
        void PostUpdateTaskStatusSuccess(BaseBean model);
        void GetGaizhangisreadSuccess(GzsqntoyModel model);
        void dogaizhangoverupSuccess(BaseBean model);
        void PostInfoReadSuccess(TongzhintoyModel model);

    }
}
