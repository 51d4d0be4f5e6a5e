/*
 * Pairs five presenter requests with five view callbacks whose names match theirs plus a Success
 * suffix. Three requests take no argument, one sends a whole RuzhiDanganAddModel, and one takes
 * userId and type.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;

public interface RuzhiDanganPersonContract {
/**
 * post
 * 民族
 * nation/getNationLi.do
 * 学历
 * education/getXueLi.do
 *
 * 政治面貌
 * zzmm/getZzmmLi.do
 *
 * 上传接口
 * emp/userupdangan.do
 *
 * 获取
 * emp/getuserdangan.do
 **/
interface RuzhiDanganPersonPresenter extends BasePresenter {
void getNation();
    void getXueLi();
    void getZzmm();
    /**
     * Takes the complete RuzhiDanganAddModel rather than separate fields, so adding a field to the
     * upload changes that bean, not this signature.
     */
    void userupdangan(RuzhiDanganAddModel bean );
    void getuserdangan( String userId,String type);
}
    interface RuzhiDanganPersonView<E extends BasePresenter> extends BaseView<E> {
        void getNationSuccess(NationModel bean);
       void getXueLiSuccess(EducationModel bean);
        void getZzmmSuccess(ZhengzhimianmaoModel bean);
        void userupdanganSuccess(BaseBean bean);
        void getuserdanganSuccess(RuzhiDanganModel bean);
    }


}
