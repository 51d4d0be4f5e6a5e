/*
 * Wraps endpoints of the inherited baseApiQY client in void methods that take the endpoint's
 * arguments plus a listener. Every method calls one baseApiQY method with its arguments in the
 * same order. It then applies a new BaseTransformer for the response type and subscribes a new
 * DefultDisposableObserver built from the shared viewable and the caller's listener, so results
 * reach callers only through that listener. Many endpoints come in pairs: a plain method and an
 * xx-prefixed twin that calls the matching xx-prefixed client method. The food and order methods,
 * getToken, getRepairStep and the xxbx methods have no twin.
 */
package com.obvotra.jsyapp.common;

import com.obvotra.jsyapp.base.Viewable;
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
import com.obvotra.jsyapp.netService.BaseServiceQy;
import com.obvotra.jsyapp.netService.BaseTransformer;
import com.obvotra.jsyapp.netService.ComResultListener;
import com.obvotra.jsyapp.netService.ResultListener;

/**
 * Declares no fields of its own; baseApiQY and viewable both come from BaseServiceQy, so any state
 * shared between calls lives in the superclass.
 */
public class MainServiceQy extends BaseServiceQy {
    /**
     * Hands the view to the superclass, where the methods read it back as viewable; every observer
     * this instance creates gets that same view, so all requests from one instance report to one
     * view object.
     */
    public MainServiceQy(Viewable viewable) {
        super(viewable);
    }

    /**
     * Each method follows this chain. The client call yields the response stream, compose applies
     * BaseTransformer before subscribe so the observer sees only what the transformer emits, and
     * the observer passes the outcome to resultListener.
     */
    public void getFoodsCate(String companyId, ResultListener<FoodsCateModel> resultListener) {
        baseApiQY.getFoodsCate(companyId)
                .compose(new BaseTransformer<FoodsCateModel>())
                .subscribe(new DefultDisposableObserver<FoodsCateModel>(viewable, resultListener));
    }

    /**
     * Passes its one string, named companyId here, as the only argument of delFoodsGoods; the
     * outcome arrives as a plain BaseBean, the same type used by the binding, payment, upload and
     * asset delete calls.
     */
    public void delFoodsGoods(String companyId, ResultListener<BaseBean> resultListener) {
        baseApiQY.delFoodsGoods(companyId)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Forwards foodId unchanged with no null or empty check, so any validation of the id happens
     * past this layer.
     */
    public void foodsDetail(String foodId, ResultListener<FoodsDetailModel> resultListener) {
        baseApiQY.foodsDetail(foodId)
                .compose(new BaseTransformer<FoodsDetailModel>())
                .subscribe(new DefultDisposableObserver<FoodsDetailModel>(viewable, resultListener));
    }

    /**
     * Takes an order id and yields a FoodsOrderDetailModel; foodsFahuo below takes the same kind
     * of id but answers only with a BaseBean.
     */
    public void foodsOrderDetail(String orderId, ResultListener<FoodsOrderDetailModel> resultListener) {
        baseApiQY.foodsOrderDetail(orderId)
                .compose(new BaseTransformer<FoodsOrderDetailModel>())
                .subscribe(new DefultDisposableObserver<FoodsOrderDetailModel>(viewable, resultListener));
    }

    /**
     * Only the order id is sent; the caller learns the result from the BaseBean given to
     * resultListener, since the method itself returns nothing.
     */
    public void foodsFahuo(String orderId, ResultListener<BaseBean> resultListener) {
        baseApiQY.foodsFahuo(orderId)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Passes companyId, cateId and keyword in that order. For example, a call with a category id
     * and keyword "rice" forwards both strings unchanged, so any filtering is done by the
     * endpoint, not here.
     */
    public void getCompanyFoodsInCate(String companyId, String cateId, String keyword, ResultListener<FoodsInCateModel> resultListener) {
        baseApiQY.getCompanyFoodsInCate(companyId, cateId, keyword)
                .compose(new BaseTransformer<FoodsInCateModel>())
                .subscribe(new DefultDisposableObserver<FoodsInCateModel>(viewable, resultListener));
    }

    /**
     * Forwards companyId, status and keyword positionally; swapping status and keyword at a call
     * site would still compile because all three are strings.
     */
    public void qiyeOrderList(String companyId, String status, String keyword, ResultListener<QiyeOrderListModel> resultListener) {
        baseApiQY.qiyeOrderList(companyId, status, keyword)
                .compose(new BaseTransformer<QiyeOrderListModel>())
                .subscribe(new DefultDisposableObserver<QiyeOrderListModel>(viewable, resultListener));

    }

    /**
     * Takes a time range as two strings, startTime then endTime, plus salesName; no parsing or
     * ordering check happens here, so a range with start after end is passed through as is.
     */
    public void qiyeTongjiList(String companyId, String startTime, String endTime, String salesName, ResultListener<QiyeTongjiListModel> resultListener) {
        baseApiQY.qiyeTongjiList(companyId, startTime, endTime, salesName)
                .compose(new BaseTransformer<QiyeTongjiListModel>())
                .subscribe(new DefultDisposableObserver<QiyeTongjiListModel>(viewable, resultListener));

    }

    /**
     * Argument order is companyId, startTime, endTime, status, salesName: status comes after both
     * times here, unlike the GetQueryRecord methods, where it sits between them.
     */
    public void diningHallOrderList(String companyId, String startTime, String endTime, String status, String salesName, ResultListener<DiningHallOrderListModel> resultListener) {
        baseApiQY.diningHallOrderList(companyId, startTime, endTime, status, salesName)
                .compose(new BaseTransformer<DiningHallOrderListModel>())
                .subscribe(new DefultDisposableObserver<DiningHallOrderListModel>(viewable, resultListener));

    }

    /**
     * Sends the whole PostAddShop object as one argument; whether it adds or edits is decided by
     * the object's contents, not by this method.
     */
    public void addOrEditGoods(PostAddShop postAddShop, ResultListener<BaseBean> resultListener) {
        baseApiQY.addOrEditGoods(postAddShop)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Argument order is workerId, startTime, status, endTime, with status between the two times;
     * callers must keep this order, since every parameter is a String and a swap would not be
     * caught by the compiler.
     */
    public void GetQueryRecordCompany(String workerId, String startTime, String status, String endTime, ResultListener<BaoXiuJiLuGongChengBuModel> resultListener) {
        baseApiQY.GetQueryRecordCompany(workerId, startTime, status, endTime)
                .compose(new BaseTransformer<BaoXiuJiLuGongChengBuModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuJiLuGongChengBuModel>(viewable, resultListener));
    }

    /**
     * Twin of GetQueryRecordCompany with the same parameter order and the same
     * BaoXiuJiLuGongChengBuModel result, but routed to the xx-prefixed client method.
     */
    public void xxGetQueryRecordCompany(String workerId, String startTime, String status, String endTime, ResultListener<BaoXiuJiLuGongChengBuModel> resultListener) {
        baseApiQY.xxGetQueryRecordCompany(workerId, startTime, status, endTime)
                .compose(new BaseTransformer<BaoXiuJiLuGongChengBuModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuJiLuGongChengBuModel>(viewable, resultListener));
    }
    /**
     * Looks up by a single carNum string and yields a WxLieBiaoModel list result.
     */
    public void PostFindwxUser(String carNum, ResultListener<WxLieBiaoModel> resultListener) {
        baseApiQY.PostFindwxUser(carNum)
                .compose(new BaseTransformer<WxLieBiaoModel>())
                .subscribe(new DefultDisposableObserver<WxLieBiaoModel>(viewable, resultListener));
    }

    /**
     * Same input and result type as PostFindwxUser, sent through the xx-prefixed client call.
     */
    public void xxPostFindwxUser(String carNum, ResultListener<WxLieBiaoModel> resultListener) {
        baseApiQY.xxPostFindwxUser(carNum)
                .compose(new BaseTransformer<WxLieBiaoModel>())
                .subscribe(new DefultDisposableObserver<WxLieBiaoModel>(viewable, resultListener));
    }

    /**
     * Passes OpenId, wxNo and vCode in that order and reports only a BaseBean, so success or
     * failure must be read from that bean.
     */
    public void PostBinding(String OpenId, String wxNo, String vCode, ResultListener<BaseBean> resultListener) {
        baseApiQY.PostBinding(OpenId, wxNo, vCode)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }
    /**
     * Identical parameters and result to PostBinding, routed to xxPostBinding on the client.
     */
    public void xxPostBinding(String OpenId, String wxNo, String vCode, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxPostBinding(OpenId, wxNo, vCode)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }


    /**
     * Fetches a BaoXiuInfoModel for one repairId string.
     */
    public void PostBaoxiuDetails(String repairId, ResultListener<BaoXiuInfoModel> resultListener) {
        baseApiQY.PostBaoxiuDetails(repairId)
                .compose(new BaseTransformer<BaoXiuInfoModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuInfoModel>(viewable, resultListener));
    }
    /**
     * Twin of PostBaoxiuDetails with the same repairId input and result type.
     */
    public void xxPostBaoxiuDetails(String repairId, ResultListener<BaoXiuInfoModel> resultListener) {
        baseApiQY.xxPostBaoxiuDetails(repairId)
                .compose(new BaseTransformer<BaoXiuInfoModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuInfoModel>(viewable, resultListener));
    }

    /**
     * 获取设备数据
     * @param deviceId
     * @param resultListener
     */
    public void getDetailDeviceData(String deviceId, ResultListener<DeviceDataModel> resultListener) {
        // The deviceId string is forwarded unchanged and the DeviceDataModel result is delivered
        // through the shared observer.
        baseApiQY.getDetailDeviceData(deviceId)
                .compose(new BaseTransformer<DeviceDataModel>())
                .subscribe(new DefultDisposableObserver<DeviceDataModel>(viewable, resultListener));
    }
    /**
     * Same deviceId input and DeviceDataModel result as getDetailDeviceData, via the xx-prefixed
     * client method.
     */
    public void xxgetDetailDeviceData(String deviceId, ResultListener<DeviceDataModel> resultListener) {
        baseApiQY.xxgetDetailDeviceData(deviceId)
                .compose(new BaseTransformer<DeviceDataModel>())
                .subscribe(new DefultDisposableObserver<DeviceDataModel>(viewable, resultListener));
    }

    /**
     * 获取型号列表
     * @param company_id
     * @param keyword
     * @param resultListener
     */
    public void getDetailDeviceSerialList(String company_id, String keyword, ResultListener<SerialListModel> resultListener) {
        // company_id and keyword are forwarded in that order; an empty keyword is passed as is,
        // and what it matches is decided by the endpoint.
        baseApiQY.getDetailDeviceSerialList(company_id, keyword)
                .compose(new BaseTransformer<SerialListModel>())
                .subscribe(new DefultDisposableObserver<SerialListModel>(viewable, resultListener));
    }
    /**
     * Twin of getDetailDeviceSerialList with identical parameters and a SerialListModel result.
     */
    public void xxgetDetailDeviceSerialList(String company_id, String keyword, ResultListener<SerialListModel> resultListener) {
        baseApiQY.xxgetDetailDeviceSerialList(company_id, keyword)
                .compose(new BaseTransformer<SerialListModel>())
                .subscribe(new DefultDisposableObserver<SerialListModel>(viewable, resultListener));
    }

    /**
     * 添加设备
     * @param type
     * @param serialType
     * @param resultListener
     */
    public void detailAddDevice(String deviceId, String name, String type, String serialType, ResultListener<AddDeviceModel> resultListener) {
        // Sends deviceId, name, type and serialType positionally, all strings, and returns the
        // created record as an AddDeviceModel through the listener.
        baseApiQY.detailAddDevice(deviceId, name, type, serialType)
                .compose(new BaseTransformer<AddDeviceModel>())
                .subscribe(new DefultDisposableObserver<AddDeviceModel>(viewable, resultListener));
    }
    /**
     * Unlike the other twins, this takes two extra strings, installLocation and remark, appended
     * after serialType; a caller switching from detailAddDevice must supply both.
     */
    public void xxdetailAddDevice(String deviceId, String name, String type, String serialType, String installLocation, String remark, ResultListener<AddDeviceModel> resultListener) {
        baseApiQY.xxdetailAddDevice(deviceId, name, type, serialType, installLocation, remark)
                .compose(new BaseTransformer<AddDeviceModel>())
                .subscribe(new DefultDisposableObserver<AddDeviceModel>(viewable, resultListener));
    }

    /**
     * 获取设备列表
     * @param companyId
     * @param keyword
     * @param resultListener
     */
    public void getDetailDeviceList(String companyId, int page, String keyword, ResultListener<DeviceListModel> resultListener) {
        // The only paged call here whose page is an int; the part-list and school-list calls take
        // page as a String. For example, page 2 with keyword "pump" is forwarded as exactly 2 and
        // "pump".
        baseApiQY.getDetailDeviceList(companyId, page, keyword)
                .compose(new BaseTransformer<DeviceListModel>())
                .subscribe(new DefultDisposableObserver<DeviceListModel>(viewable, resultListener));
    }
    /**
     * Same int page and argument order as getDetailDeviceList, via xxgetDetailDeviceList.
     */
    public void xxgetDetailDeviceList(String companyId, int page, String keyword, ResultListener<DeviceListModel> resultListener) {
        baseApiQY.xxgetDetailDeviceList(companyId, page, keyword)
                .compose(new BaseTransformer<DeviceListModel>())
                .subscribe(new DefultDisposableObserver<DeviceListModel>(viewable, resultListener));
    }

    /**
     * Fetches a WXUserModel for one openId string.
     */
    public void PostGetWXUser(String openId, ResultListener<WXUserModel> resultListener) {
        baseApiQY.PostGetWXUser(openId)
                .compose(new BaseTransformer<WXUserModel>())
                .subscribe(new DefultDisposableObserver<WXUserModel>(viewable, resultListener));
    }
    /**
     * Twin of PostGetWXUser with the same openId input and result type.
     */
    public void xxPostGetWXUser(String openId, ResultListener<WXUserModel> resultListener) {
        baseApiQY.xxPostGetWXUser(openId)
                .compose(new BaseTransformer<WXUserModel>())
                .subscribe(new DefultDisposableObserver<WXUserModel>(viewable, resultListener));
    }

    /**
     * Takes a ComResultListener instead of a ResultListener, yet passes it to the same
     * DefultDisposableObserver constructor as every other method.
     */
    public void progressDetails(String orderId, ComResultListener<ProgressDetailsModel> resultListener) {
        baseApiQY.progressDetails(orderId)
                .compose(new BaseTransformer<ProgressDetailsModel>())
                .subscribe(new DefultDisposableObserver<ProgressDetailsModel>(viewable, resultListener));
    }

    /**
     * Same ComResultListener parameter and ProgressDetailsModel result as progressDetails, routed
     * to xxprogressDetails.
     */
    public void xxprogressDetails(String orderId, ComResultListener<ProgressDetailsModel> resultListener) {
        baseApiQY.xxprogressDetails(orderId)
                .compose(new BaseTransformer<ProgressDetailsModel>())
                .subscribe(new DefultDisposableObserver<ProgressDetailsModel>(viewable, resultListener));
    }

    /**
     * Same workerId, startTime, status, endTime order as GetQueryRecordCompany, but the result
     * type is BaoXiuJiLuModel.
     */
    public void GetQueryRecordWeixiuren(String workerId, String startTime, String status, String endTime, ResultListener<BaoXiuJiLuModel> resultListener) {
        baseApiQY.GetQueryRecordWeixiuren(workerId, startTime, status, endTime)
                .compose(new BaseTransformer<BaoXiuJiLuModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuJiLuModel>(viewable, resultListener));
    }

    /**
     * Twin of GetQueryRecordWeixiuren, keeping its argument order and BaoXiuJiLuModel result.
     */
    public void xxGetQueryRecordWeixiuren(String workerId, String startTime, String status, String endTime, ResultListener<BaoXiuJiLuModel> resultListener) {
        baseApiQY.xxGetQueryRecordWeixiuren(workerId, startTime, status, endTime)
                .compose(new BaseTransformer<BaoXiuJiLuModel>())
                .subscribe(new DefultDisposableObserver<BaoXiuJiLuModel>(viewable, resultListener));
    }
    /**
     * Sends one PostJiaoFuModel object and reports only a BaseBean.
     */
    public void postFixPayInfo(PostJiaoFuModel postJiaoFuModel, ResultListener<BaseBean> resultListener) {
        baseApiQY.postFixPayInfo(postJiaoFuModel)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }
    /**
     * Same PostJiaoFuModel input and BaseBean result as postFixPayInfo, via xxpostFixPayInfo.
     */
    public void xxpostFixPayInfo(PostJiaoFuModel postJiaoFuModel, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxpostFixPayInfo(postJiaoFuModel)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * The only call with no request arguments; the TokenModelQy result goes to resultListener like
     * any other response.
     */
    public void getToken(ResultListener<TokenModelQy> resultListener) {
        baseApiQY.getToken()
                .compose(new BaseTransformer<TokenModelQy>())
                .subscribe(new DefultDisposableObserver<TokenModelQy>(viewable, resultListener));
    }

    /**
     * Only page reaches the client call postGetPartList.
     */
    public void postGetPartList(String page, String company_id, ResultListener<PartListModel> resultListener) {
        baseApiQY.postGetPartList(page)
                .compose(new BaseTransformer<PartListModel>())
                .subscribe(new DefultDisposableObserver<PartListModel>(viewable, resultListener));
    }
    /**
     * Like postGetPartList, only page is passed on to xxpostGetPartList.
     */
    public void xxpostGetPartList(String page, String company_id, ResultListener<PartListModel> resultListener) {
        baseApiQY.xxpostGetPartList(page)
                .compose(new BaseTransformer<PartListModel>())
                .subscribe(new DefultDisposableObserver<PartListModel>(viewable, resultListener));
    }

    /**
     * Fetches a ServicesListModel for one company_id string.
     */
    public void GetServicesList(String company_id, ResultListener<ServicesListModel> resultListener) {
        baseApiQY.GetServicesList(company_id)
                .compose(new BaseTransformer<ServicesListModel>())
                .subscribe(new DefultDisposableObserver<ServicesListModel>(viewable, resultListener));
    }
    /**
     * Twin of GetServicesList with the same company_id input.
     */
    public void xxGetServicesList(String company_id, ResultListener<ServicesListModel> resultListener) {
        baseApiQY.xxGetServicesList(company_id)
                .compose(new BaseTransformer<ServicesListModel>())
                .subscribe(new DefultDisposableObserver<ServicesListModel>(viewable, resultListener));
    }

    /**
     * Forwards keyword, page and company_id in that order, page as a String, and yields a
     * PartListModel.
     */
    public void postSearchPart(String keyword, String page, String company_id, ResultListener<PartListModel> resultListener) {
        baseApiQY.postSearchPart(keyword, page, company_id)
                .compose(new BaseTransformer<PartListModel>())
                .subscribe(new DefultDisposableObserver<PartListModel>(viewable, resultListener));
    }
    /**
     * Same three strings in the same order as postSearchPart, via xxpostSearchPart.
     */
    public void xxpostSearchPart(String keyword, String page, String company_id, ResultListener<PartListModel> resultListener) {
        baseApiQY.xxpostSearchPart(keyword, page, company_id)
                .compose(new BaseTransformer<PartListModel>())
                .subscribe(new DefultDisposableObserver<PartListModel>(viewable, resultListener));
    }

    /**
     * Passes keyword before company_id, the reverse of getDetailDeviceSerialList, which takes
     * company_id first.
     */
    public void GetServicesListSearch(String keyword, String company_id, ResultListener<ServicesListModel> resultListener) {
        baseApiQY.GetServicesListSearch(keyword, company_id)
                .compose(new BaseTransformer<ServicesListModel>())
                .subscribe(new DefultDisposableObserver<ServicesListModel>(viewable, resultListener));
    }
    /**
     * Twin of GetServicesListSearch with the same keyword, company_id order.
     */
    public void xxGetServicesListSearch(String keyword, String company_id, ResultListener<ServicesListModel> resultListener) {
        baseApiQY.xxGetServicesListSearch(keyword, company_id)
                .compose(new BaseTransformer<ServicesListModel>())
                .subscribe(new DefultDisposableObserver<ServicesListModel>(viewable, resultListener));
    }

    /**
     * Sends OrderNo, ServiceItem and ImgPath as three strings in that order; only a BaseBean comes
     * back.
     */
    public void postUploadVoucher(String OrderNo, String ServiceItem, String ImgPath, ResultListener<BaseBean> resultListener) {
        baseApiQY.postUploadVoucher(OrderNo, ServiceItem, ImgPath)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }
    /**
     * Same three strings and BaseBean result as postUploadVoucher, via xxpostUploadVoucher.
     */
    public void xxpostUploadVoucher(String OrderNo, String ServiceItem, String ImgPath, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxpostUploadVoucher(OrderNo, ServiceItem, ImgPath)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }


    /**
     * Fetches a WxDataModel for one FixId string.
     */
    public void PostGetWxData(String FixId, ResultListener<WxDataModel> resultListener) {
        baseApiQY.PostGetWxData(FixId)
                .compose(new BaseTransformer<WxDataModel>())
                .subscribe(new DefultDisposableObserver<WxDataModel>(viewable, resultListener));
    }
    /**
     * Twin of PostGetWxData with the same FixId input and result type.
     */
    public void xxPostGetWxData(String FixId, ResultListener<WxDataModel> resultListener) {
        baseApiQY.xxPostGetWxData(FixId)
                .compose(new BaseTransformer<WxDataModel>())
                .subscribe(new DefultDisposableObserver<WxDataModel>(viewable, resultListener));
    }

    /**
     * Fetches a VoucherModel for one OrderNO string.
     */
    public void PostGetVoucher(String OrderNO, ResultListener<VoucherModel> resultListener) {
        baseApiQY.PostGetVoucher(OrderNO)
                .compose(new BaseTransformer<VoucherModel>())
                .subscribe(new DefultDisposableObserver<VoucherModel>(viewable, resultListener));
    }
    /**
     * Same OrderNO input and VoucherModel result as PostGetVoucher, via xxPostGetVoucher.
     */
    public void xxPostGetVoucher(String OrderNO, ResultListener<VoucherModel> resultListener) {
        baseApiQY.xxPostGetVoucher(OrderNO)
                .compose(new BaseTransformer<VoucherModel>())
                .subscribe(new DefultDisposableObserver<VoucherModel>(viewable, resultListener));
    }



    /**
     * Argument order is companyId, token, page, method, all strings; token is supplied by the
     * caller here rather than read from any field of this class.
     */
    public void xxbxSchoolList(String companyId, String token, String page, String method, ResultListener<XxbxSchoolListModel> resultListener) {
        baseApiQY.xxbxSchoolList(companyId, token, page, method)
                .compose(new BaseTransformer<XxbxSchoolListModel>())
                .subscribe(new DefultDisposableObserver<XxbxSchoolListModel>(viewable, resultListener));
    }




    /**
     * Order is companyId, field, token, page: token comes third here but second in xxbxSchoolList,
     * so the two calls cannot share an argument list.
     */
    public void xxbxZiChanList(String companyId, String field,String token, String page, ResultListener<XxbxZiChanListModel> resultListener) {
        baseApiQY.xxbxZiChanList(companyId, field, token, page)
                .compose(new BaseTransformer<XxbxZiChanListModel>())
                .subscribe(new DefultDisposableObserver<XxbxZiChanListModel>(viewable, resultListener));
    }

    /**
     * Takes companyId, field and token, the same leading three as xxbxZiChanList but with no page.
     */
    public void xxbxSheBeiQuery(String companyId, String field,String token, ResultListener<XxbxSheBeiQueryModel> resultListener) {
        baseApiQY.xxbxSheBeiQuery(companyId, field, token)
                .compose(new BaseTransformer<XxbxSheBeiQueryModel>())
                .subscribe(new DefultDisposableObserver<XxbxSheBeiQueryModel>(viewable, resultListener));
    }


    /**
     * Passes its one string, named companyId, as the only argument and reports a BaseBean.
     */
    public void xxbxZiChanDelete(String companyId, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxbxZiChanDelete(companyId)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Passes its one string, named companyId, and yields an XxbxZiChanDetailModel.
     */
    public void xxbxZiChanDetail(String companyId, ResultListener<XxbxZiChanDetailModel> resultListener) {
        baseApiQY.xxbxZiChanDetail(companyId)
                .compose(new BaseTransformer<XxbxZiChanDetailModel>())
                .subscribe(new DefultDisposableObserver<XxbxZiChanDetailModel>(viewable, resultListener));
    }

    /**
     * Forwards companyId then field and reports only a BaseBean.
     */
    public void xxbxZiChanUpdate(String companyId, String field, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxbxZiChanUpdate(companyId, field)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Sends one PostXxbxZiChanAddModel object and reports a BaseBean.
     */
    public void xxbxZiChanAdd(PostXxbxZiChanAddModel model, ResultListener<BaseBean> resultListener) {
        baseApiQY.xxbxZiChanAdd(model)
                .compose(new BaseTransformer<BaseBean>())
                .subscribe(new DefultDisposableObserver<BaseBean>(viewable, resultListener));
    }

    /**
     * Fetches a WxjdBxjinduBean for one orderId string through the same transformer and observer
     * chain.
     */
    public void getRepairStep(String orderId, ResultListener<WxjdBxjinduBean> resultListener) {
        baseApiQY.getRepairStep(orderId)
                .compose(new BaseTransformer<WxjdBxjinduBean>())
                .subscribe(new DefultDisposableObserver<WxjdBxjinduBean>(viewable, resultListener));
    }



}
