/*
 * Declares five requests that all take the same (state, userid, type) String arguments.
 * Postget_count delivers its result as a Dakatongji, while each of the four list requests gets its
 * own callback carrying a DakatongjiinfoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.Dakatongji;
import com.obvotra.jsyapp.bean.DakatongjiinfoModel;

public interface DakatongjiContract {
    interface DakatongjiPresenter extends BasePresenter{
        void Postget_count(String state, String userid, String type);
        void PostQkxllist(String state, String userid, String type);
        void PostCdxllist(String state, String userid, String type);
        void PostCqxllist(String state, String userid, String type);
        void PostXxxllist(String state, String userid, String type);
    }

    /**
     * The four list results share one model type but arrive through separate callbacks, which is
     * how the view can tell which list a given DakatongjiinfoModel belongs to.
     */
    interface DakatongjiView<E extends BasePresenter> extends BaseView<E> {
        void Postget_countSuccess(Dakatongji model);
        void PostQkxllistSuccess(DakatongjiinfoModel model);
        void PostCdxllistSuccess(DakatongjiinfoModel model);
        void PostCqxllistSuccess(DakatongjiinfoModel model);
        void PostXxxllistSuccess(DakatongjiinfoModel model);

    }
}
