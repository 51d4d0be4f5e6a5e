/*
 * Declares the HTTP endpoints a Retrofit client calls, one method per request, each returning an
 * RxJava Observable that emits the parsed response model. Most methods send form-encoded fields
 * named by their @Field values, and a few send a whole model object as the request body instead.
 * Many endpoints come in pairs: a plain path and an "xx"-prefixed path with the same parameters
 * and response type, so keeping a pair in step means editing both declarations. Paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.obvotra.jsyapp.common;

import com.obvotra.jsyapp.bean.AddDeviceModel;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DeviceDataModel;
import com.obvotra.jsyapp.bean.DeviceListModel;
import com.obvotra.jsyapp.bean.DiningHallOrderListModel;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsDetailModel;
import com.obvotra.jsyapp.bean.FoodsInCateModel;
import com.obvotra.jsyapp.bean.FoodsOrderDetailModel;
import com.obvotra.jsyapp.bean.PartListModel;
import com.obvotra.jsyapp.bean.PostAddShop;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.PostXxbxZiChanAddModel;
import com.obvotra.jsyapp.bean.ProgressDetailsModel;
import com.obvotra.jsyapp.bean.QiyeOrderListModel;
import com.obvotra.jsyapp.bean.QiyeTongjiListModel;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.bean.ServicesListModel;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.bean.VoucherModel;
import com.obvotra.jsyapp.bean.WXUserModel;
import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.bean.WxjdBxjinduBean;
import com.obvotra.jsyapp.bean.XxbxSchoolListModel;
import com.obvotra.jsyapp.bean.XxbxSheBeiQueryModel;
import com.obvotra.jsyapp.bean.XxbxZiChanDetailModel;
import com.obvotra.jsyapp.bean.XxbxZiChanListModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit implements this interface at runtime. Since the methods have no bodies, the annotations
 * alone define the HTTP method, the path and the payload.
 */
public interface BaseApiQY {
@FormUrlEncoded
    @POST("v1/findwxUser")
    Observable<WxLieBiaoModel> PostFindwxUser(@Field("company_id") String company_id);

    @FormUrlEncoded
    @POST("v1/queryRecordCompany")
    Observable<BaoXiuJiLuGongChengBuModel> GetQueryRecordCompany(@Field("user_id") String user_id, @Field("type") String type, @Field("status") String status, @Field("page") String page);

    /**
     * Same shape as the company record query, but the third field is type2 instead of status and
     * the response model is BaoXiuJiLuModel.
     */
    @FormUrlEncoded
    @POST("v1/queryRecordWeixiuren")
    Observable<BaoXiuJiLuModel> GetQueryRecordWeixiuren(@Field("user_id") String user_id, @Field("type") String type, @Field("type2") String type2, @Field("page") String page);

    @FormUrlEncoded
    @POST("v1/getServicesList")
    Observable<ServicesListModel> GetServicesList(@Field("company_id") String company_id);
    /**
     * Hits the same path as GetServicesList but adds services_name. The plain variant simply omits
     * that field.
     */
    @FormUrlEncoded
    @POST("v1/getServicesList")
    Observable<ServicesListModel> GetServicesListSearch(@Field("company_id") String company_id ,@Field("services_name") String services_name);

    /**
     * This call and the next three all key on baoxiu_id alone and differ only in path and response
     * model.
     */
    @FormUrlEncoded
    @POST("v1/getWXUser")
    Observable<WXUserModel> PostGetWXUser(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/getWxData")
    Observable<WxDataModel> PostGetWxData(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/getWXPingzheng")
    Observable<VoucherModel> PostGetVoucher(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/baoxiuDetails")
    Observable<BaoXiuInfoModel> PostBaoxiuDetails(@Field("baoxiu_id") String baoxiu_id);

    /**
     * user_ids travels as one string field, so any group of ids has to be packed into that single
     * value by the caller.
     */
    @FormUrlEncoded
    @POST("v1/binding")
    Observable<BaseBean> PostBinding(@Field("baoxiu_id") String baoxiu_id, @Field("user_ids") String user_ids, @Field("zaibao") String zaibao);

    @POST("v1/fixPayInfo")
    Observable<BaseBean> postFixPayInfo(@Body PostJiaoFuModel postJiaoFuModel);

    @FormUrlEncoded
    @POST("v1/uploadVoucher")
    Observable<BaseBean> postUploadVoucher(@Field("baoxiu_id") String baoxiu_id, @Field("voucher") String voucher, @Field("voucher_imgurls") String voucher_imgurls);


    @FormUrlEncoded
    @POST("v1/getDeviceParts")
    Observable<PartListModel> postGetPartList(@Field("device_id") String device_id);

    /**
     * Search variant of the same path. It adds page and parts_name, whereas postGetPartList sends
     * only device_id.
     */
    @FormUrlEncoded
    @POST("v1/getDeviceParts")
    Observable<PartListModel> postSearchPart(@Field("device_id") String device_id, @Field("page") String page, @Field("parts_name") String parts_name);

    @POST("v1/qiyeOrderList?")
    @FormUrlEncoded
    Observable<QiyeOrderListModel> qiyeOrderList(@Field("company_id") String company_id, @Field("type") String type, @Field("page") String page);

    /**
     * start_time and end_time are plain strings, so their format is whatever the caller builds.
     */
    @POST("v1/qiyeTongjiList?")
    @FormUrlEncoded
    Observable<QiyeTongjiListModel> qiyeTongjiList(@Field("company_id") String company_id, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("page") String page);

    @POST("v1/diningHallOrderList?")
    @FormUrlEncoded
    Observable<DiningHallOrderListModel> diningHallOrderList(@Field("company_id") String company_id, @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("dining_hall_id") String dining_hall_id, @Field("page") String page);

    /**
     * Body-based like postFixPayInfo: the PostAddShop object is serialized whole, with no form
     * encoding.
     */
    @POST("v1/addOrEditGoods?")
    Observable<BaseBean> addOrEditGoods(@Body PostAddShop postAddShop);

    @POST("v1/getFoodsCate?")
    @FormUrlEncoded
    Observable<FoodsCateModel> getFoodsCate(@Field("company_id") String company_id);

    /**
     * foods_cate_id selects the category and page the slice of results; both go as strings.
     */
    @POST("v1/getCompanyFoodsInCate?")
    @FormUrlEncoded
    Observable<FoodsInCateModel> getCompanyFoodsInCate(@Field("company_id") String company_id, @Field("foods_cate_id") String foods_cate_id, @Field("page") String page);

    @POST("v1/delFoodsGoods?")
    @FormUrlEncoded
    Observable<BaseBean> delFoodsGoods(@Field("goods_id") String goods_id);

    @POST("v1/foodsDetail?")
     @FormUrlEncoded
    Observable<FoodsDetailModel> foodsDetail(@Field("goods_id") String goods_id);

    @POST("v1/foodsOrderDetail?")
    @FormUrlEncoded
    Observable<FoodsOrderDetailModel> foodsOrderDetail(@Field("order_id") String order_id);

    @POST("v1/foodsFahuo?")
    @FormUrlEncoded
    Observable<BaseBean> foodsFahuo(@Field("order_id") String order_id);


    /**
     * This is the only endpoint under v3. It still posts baoxiu_id as a form field.
     */
    @POST("v3/getRepairStep?")
    @FormUrlEncoded
    Observable<WxjdBxjinduBean> getRepairStep(@Field("baoxiu_id")String baoxiu_id);

    //获取token
    @GET("v1/getToken")
    Observable<TokenModelQy> getToken();


    //修改
    @POST("v1/xxbxZiChanUpdate?")
    @FormUrlEncoded
    Observable<BaseBean> xxbxZiChanUpdate(@Field("zichan_id")String zichan_id,@Field("weizhi")String weizhi);

    //删除
    @POST("v1/xxbxZiChanDelete?")
    @FormUrlEncoded
    Observable<BaseBean> xxbxZiChanDelete(@Field("zichan_id")String zichan_id);

    //资产
    @POST("v1/xxbxZiChanList?")
    @FormUrlEncoded
    Observable<XxbxZiChanListModel> xxbxZiChanList(@Field("guanjianzi")String name,@Field("caigou_id")String device_id,@Field("page")String page,@Field("organ_type")String organ_type);

    //资产详情
    @POST("v1/xxbxZiChanDetail?")
    @FormUrlEncoded
    Observable<XxbxZiChanDetailModel> xxbxZiChanDetail(@Field("xulie_num")String xulie_num);

    //添加资产
    @POST("v1/xxbxZiChanAdd?")
    Observable<BaseBean> xxbxZiChanAdd(@Body PostXxbxZiChanAddModel zichan_id);

    //获取学校
    @POST("v1/xxbxSchoolList?")
    @FormUrlEncoded
    Observable<XxbxSchoolListModel> xxbxSchoolList(@Field("organ_id")String organ_id,@Field("page")String page,@Field("guanjianzi")String guanjianzi,@Field("organ_type")String organ_type);

    //获取设备
    @POST("v1/xxbxSheBeiQuery?")
    @FormUrlEncoded
    Observable<XxbxSheBeiQueryModel> xxbxSheBeiQuery(@Field("guanjianzi")String guanjianzi,@Field("organ_id")String organ_id,@Field("page")String page);

    /**
     * Many of the following methods repeat an earlier one under an xx-prefixed path with identical
     * parameters and response type. This one mirrors GetQueryRecordCompany.
     */
    @FormUrlEncoded
    @POST("v1/xxqueryRecordCompany")
    Observable<BaoXiuJiLuGongChengBuModel> xxGetQueryRecordCompany(@Field("user_id") String user_id, @Field("type") String type, @Field("status") String status, @Field("page") String page);

    @FormUrlEncoded
    @POST("v1/xxqueryRecordWeixiuren")
    Observable<BaoXiuJiLuModel> xxGetQueryRecordWeixiuren(@Field("user_id") String user_id, @Field("type") String type, @Field("type2") String type2, @Field("page") String page);

    @FormUrlEncoded
    @POST("v1/xxgetServicesList")
    Observable<ServicesListModel> xxGetServicesList(@Field("company_id") String company_id);
    /**
     * Mirrors GetServicesListSearch: same path as xxGetServicesList plus services_name.
     */
    @FormUrlEncoded
    @POST("v1/xxgetServicesList")
    Observable<ServicesListModel> xxGetServicesListSearch(@Field("company_id") String company_id ,@Field("services_name") String services_name);
    @FormUrlEncoded
    @POST("v1/xxgetWXUser")
    Observable<WXUserModel> xxPostGetWXUser(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/xxgetWxData")
    Observable<WxDataModel> xxPostGetWxData(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/xxgetWXPingzheng")
    Observable<VoucherModel> xxPostGetVoucher(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/xxbaoxiuDetails")
    Observable<BaoXiuInfoModel> xxPostBaoxiuDetails(@Field("baoxiu_id") String baoxiu_id);

    @FormUrlEncoded
    @POST("v1/xxfindwxUser")
    Observable<WxLieBiaoModel> xxPostFindwxUser(@Field("company_id") String company_id);

    @FormUrlEncoded
    @POST("v1/xxbinding")
    Observable<BaseBean> xxPostBinding(@Field("baoxiu_id") String baoxiu_id, @Field("user_ids") String user_ids, @Field("zaibao") String zaibao);

    /**
     * Body-based counterpart of postFixPayInfo, sending the same PostJiaoFuModel type.
     */
    @POST("v1/xxfixPayInfo")
    Observable<BaseBean> xxpostFixPayInfo(@Body PostJiaoFuModel postJiaoFuModel);

    @FormUrlEncoded
    @POST("v1/xxuploadVoucher")
    Observable<BaseBean> xxpostUploadVoucher(@Field("baoxiu_id") String baoxiu_id, @Field("voucher") String voucher, @Field("voucher_imgurls") String voucher_imgurls);


    @FormUrlEncoded
    @POST("v1/xxgetDeviceParts")
    Observable<PartListModel> xxpostGetPartList(@Field("device_id") String device_id);

    /**
     * Mirrors postSearchPart, adding page and parts_name to the xx parts path.
     */
    @FormUrlEncoded
    @POST("v1/xxgetDeviceParts")
    Observable<PartListModel> xxpostSearchPart(@Field("device_id") String device_id, @Field("page") String page, @Field("parts_name") String parts_name);



    /**
     * page is an int here, unlike the String pages elsewhere. Retrofit sends its decimal text, so
     * 2 goes out as "2".
     */
    @FormUrlEncoded
    @POST("v2/xxgetDetailDeviceList")
    Observable<DeviceListModel> xxgetDetailDeviceList(@Field("key") String key, @Field("page") int page, @Field("organ_id") String organ_id);


    @FormUrlEncoded
    @POST("v2/xxgetDetailDeviceData")
    Observable<DeviceDataModel> xxgetDetailDeviceData(@Field("device_number") String device_number);


    @FormUrlEncoded
    @POST("v2/xxgetDetailDeviceSerialList")
    Observable<SerialListModel> xxgetDetailDeviceSerialList(@Field("device_name") String device_name, @Field("organ_id") String organ_id);


    /**
     * Extends detailAddDevice's four fields with caigou_time and zhibao_time. The parameter list
     * continues on the next line.
     */
    @FormUrlEncoded
    @POST("v2/xxdetailAddDevice")
    Observable<AddDeviceModel> xxdetailAddDevice(@Field("device_id") String device_id, @Field("device_number") String device_number, @Field("baoxiu_id") String baoxiu_id,
                                               @Field("position") String position,@Field("caigou_time") String caigou_time ,@Field("zhibao_time") String zhibao_time);


    /**
     * The plain and xx forms both sit under v2 and share ProgressDetailsModel.
     */
    @FormUrlEncoded
    @POST("v2/progressDetails")
    Observable<ProgressDetailsModel> progressDetails(@Field("baoxiu_id") String baoxiu_id);


    @FormUrlEncoded
    @POST("v2/xxprogressDetails")
    Observable<ProgressDetailsModel> xxprogressDetails(@Field("baoxiu_id") String baoxiu_id);

    /**
     * Four-field counterpart of xxdetailAddDevice, without the two time fields.
     */
    @FormUrlEncoded
    @POST("v2/detailAddDevice")
    Observable<AddDeviceModel> detailAddDevice(@Field("device_id") String device_id, @Field("device_number") String device_number, @Field("baoxiu_id") String baoxiu_id,
                                               @Field("position") String position);


    /**
     * Same int page and field set as xxgetDetailDeviceList, on the plain path.
     */
    @FormUrlEncoded
    @POST("v2/getDetailDeviceList")
    Observable<DeviceListModel> getDetailDeviceList(@Field("key") String key, @Field("page") int page, @Field("organ_id") String organ_id);


    @FormUrlEncoded
    @POST("v2/getDetailDeviceData")
    Observable<DeviceDataModel> getDetailDeviceData(@Field("device_number") String device_number);


    /**
     * Sends device_name together with organ_id, the same pair as the xx serial-list call.
     */
    @FormUrlEncoded
    @POST("v2/getDetailDeviceSerialList")
    Observable<SerialListModel> getDetailDeviceSerialList(@Field("device_name") String device_name, @Field("organ_id") String organ_id);
}
