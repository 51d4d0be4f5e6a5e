/*
 * Declares five requests whose parameters are all Strings, four of them carrying a status and a
 * text field; the view declares only one callback, PostUpdateTaskStatusSuccess, with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface GzjujueContract {
    interface GzjujuePresenter extends BasePresenter{
        void PostApprove(String id, String id2, String id3);

        void PostoilRefuse(String status, String ESLid, String ID, String content);

        void PostUpdateTaskStatus(String id, String status, String userInfoData, String ueserinputdata);

        /**
         * This request and shenpijiaban below share the same five-parameter shape and differ only
         * in the name of the last id.
         */
        void leaderCheckleavejob(String id,String cuserid,String status,String replyCont,String ESLid);

        void shenpijiaban(String id,String cuserid,String status,String replyCont,String getEAIDIj);
    }

    interface GzjujueView<E extends BasePresenter> extends BaseView<E> {

        void PostUpdateTaskStatusSuccess(BaseBean model);
    }
}
