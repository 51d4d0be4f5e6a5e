/*
 * Declares four presenter requests and five view callbacks. Three requests are keyed by repair id,
 * and bindQrcode takes six strings. getDeviceInfo has both a success callback and an error
 * callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.WxrwbcsbinfoBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.bean.WxrwsmgetsbinfoBean;

public interface WxrwinfoContract {
    interface WxrwinfoView<E extends BasePresenter> extends BaseView<E>{
        void getRepairInfoForRepairerSuccess(WxrwinfoBean wxrwinfoBean);
        void isHavingReviewSuccess(WxrwisscfanganBean wxrwisscfanganBean);
        void getDeviceInfoSuccess(WxrwsmgetsbinfoBean deviceInfoBean);
        void bindQrcodeSuccess(WxrwbcsbinfoBean wxrwbcsbinfoBean);
        /**
         * The error callback carries only an is_bind string instead of a bean.
         */
        void getDeviceInfoError(String is_bind);
    }
    interface WxrwinfoPresenter extends BasePresenter{
        void getRepairInfoForRepairer(String repairId);
        void isHavingReview(String repairId);
        void getDeviceInfo(String repairId);
        /**
         * All six arguments are Strings, so the compiler does not catch a swapped equipmentId and
         * deviceId.
         */
        void bindQrcode(String repairId,String equipmentId,String deviceId,String yxgy_peson_id,String images,String status);
    }
}
