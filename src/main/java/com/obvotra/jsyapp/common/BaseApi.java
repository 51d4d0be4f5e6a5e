/*
 * Declares the Retrofit contract through which the app talks to its HTTP backend, one abstract
 * method per request. Each method pairs a relative path with a wire format: form fields for the
 * @FormUrlEncoded POSTs, query parameters for the GETs, and a converter-serialized object for the
 * @Body POSTs. Each also names the bean the reply is parsed into. Retrofit generates the
 * implementation, and every call returns an RxJava 2 Observable that sends the request only when
 * subscribed, once per subscription. No state is held here, so identifiers such as user_id and
 * organ_id travel with each call. Several methods share one path and differ only in the keys they
 * send or the bean they expect.
 */
package com.obvotra.jsyapp.common;

import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.bean.HunJiaDeatilModel;
import com.obvotra.jsyapp.bean.HunJiaModel;
import com.obvotra.jsyapp.bean.HuoDongBaoMingModel;
import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;
import com.obvotra.jsyapp.bean.HuoDongModel;
import com.obvotra.jsyapp.bean.HuodongdetailModel;
import com.obvotra.jsyapp.bean.PeiXunBaoMingModel;
import com.obvotra.jsyapp.bean.PeiXunDeatilModel;
import com.obvotra.jsyapp.bean.PeiXunModel;
import com.obvotra.jsyapp.bean.PostHunJiafabuModel;
import com.obvotra.jsyapp.bean.PostHuoDongFaBuModel;
import com.obvotra.jsyapp.bean.PostPeiXunfabuModel;
import com.obvotra.jsyapp.bean.PostZhuangXiufabuModel;
import com.obvotra.jsyapp.bean.ZhuangXiuDetailModel;
import com.obvotra.jsyapp.bean.ZhuangXiuModel;
import com.obvotra.jsyapp.bean.AddOrganBody;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.BanBenModel;
import com.obvotra.jsyapp.bean.ErShouCheDeatilModel;
import com.obvotra.jsyapp.bean.ErShouCheModel;
import com.obvotra.jsyapp.bean.PostErShouChefabuModel;
import com.obvotra.jsyapp.bean.BaoSunSpDetailBean;
import com.obvotra.jsyapp.bean.BaozhangtypeModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BaseBean2;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.BugChanPinNameBean;
import com.obvotra.jsyapp.bean.BugSbDetailBean;
import com.obvotra.jsyapp.bean.BugSbRecordBean;
import com.obvotra.jsyapp.bean.BugXiuFuJinDuBean;
import com.obvotra.jsyapp.bean.BugxfjdPersonBean;
import com.obvotra.jsyapp.bean.BzInfoModel;
import com.obvotra.jsyapp.bean.BzRecordModel;
import com.obvotra.jsyapp.bean.CatelistModel;
import com.obvotra.jsyapp.bean.CkJinHuoDanDetailBean;
import com.obvotra.jsyapp.bean.CkXiangmuHeSuanMingXiSpDetailBean;
import com.obvotra.jsyapp.bean.CkXiaoShouDanDetailBean;
import com.obvotra.jsyapp.bean.DakaModel;
import com.obvotra.jsyapp.bean.Dakatongji;
import com.obvotra.jsyapp.bean.DakatongjiinfoModel;
import com.obvotra.jsyapp.bean.DanweilistModel;
import com.obvotra.jsyapp.bean.DatacenterModel;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.ErShouFangModel;
import com.obvotra.jsyapp.bean.ErShouFangdetailModel;
import com.obvotra.jsyapp.bean.ErShouWuPinDeatilModel;
import com.obvotra.jsyapp.bean.ErShouWuPinModel;
import com.obvotra.jsyapp.bean.FaBuTypeListModel;
import com.obvotra.jsyapp.bean.PostErShouFangfabuModel;
import com.obvotra.jsyapp.bean.PostErShouWuPinfabuModel;
import com.obvotra.jsyapp.bean.PostXinFangfabuModel;
import com.obvotra.jsyapp.bean.PostZuFangfabuModel;
import com.obvotra.jsyapp.bean.XinFangDetailModel;
import com.obvotra.jsyapp.bean.XinFangFangModel;
import com.obvotra.jsyapp.bean.ZuFangDeatilModel;
import com.obvotra.jsyapp.bean.ZuFangModel;
import com.obvotra.jsyapp.bean.FinancestatusModel;
import com.obvotra.jsyapp.bean.FuwushangBean;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.bean.GaizhangtypeModel;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.bean.GoodslistModel;
import com.obvotra.jsyapp.bean.GzspjiluModel;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.GzsqntoyModel;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaAddBody;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaHomeBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaZhiKaListBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerXfBody;
import com.obvotra.jsyapp.bean.HfwReceiveResumeModel;
import com.obvotra.jsyapp.bean.HfwRecruitSeeResumeModel;
import com.obvotra.jsyapp.bean.HfwRecruitfabuModel;
import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;
import com.obvotra.jsyapp.bean.HfwfuwudeatilModel;
import com.obvotra.jsyapp.bean.HfwfuwulistModel;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;
import com.obvotra.jsyapp.bean.HfwoggetshouhoulistModel;
import com.obvotra.jsyapp.bean.HuiYuanKaChongZhiBody;
import com.obvotra.jsyapp.bean.HuiYuanKaYingShouBean;
import com.obvotra.jsyapp.bean.JiaBanTongJiModel;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.bean.JiabanTjCkModel;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.bean.JiabanrecordModel;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.bean.JinHuoSpDetailBean;
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;
import com.obvotra.jsyapp.bean.JymanagerinfoModel;
import com.obvotra.jsyapp.bean.JymanagersprModel;
import com.obvotra.jsyapp.bean.KucunyujingModel;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.bean.LiZhiRecordModel;
import com.obvotra.jsyapp.bean.LiusuiModel;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.bean.NationModel;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.OperationstateModel;
import com.obvotra.jsyapp.bean.OrderDetailDaiChuLiModel;
import com.obvotra.jsyapp.bean.OrganInfoModel;
import com.obvotra.jsyapp.bean.PingJialistModel;
import com.obvotra.jsyapp.bean.PinpailistModel;
import com.obvotra.jsyapp.bean.PostAddGoods;
import com.obvotra.jsyapp.bean.PostShiMingRenZhangModel;
import com.obvotra.jsyapp.bean.PostUpdatergxxByidModel;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.QingjiaInfoModel;
import com.obvotra.jsyapp.bean.QingjiacountModel;
import com.obvotra.jsyapp.bean.QingjiajiluModel;
import com.obvotra.jsyapp.bean.QiyeModel;
import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.bean.QiyebiYuEModel;
import com.obvotra.jsyapp.bean.RecruitDetailModel;
import com.obvotra.jsyapp.bean.RecruitListModel;
import com.obvotra.jsyapp.bean.RenwuModel;
import com.obvotra.jsyapp.bean.RsbbDzzListModel;
import com.obvotra.jsyapp.bean.RsbbHeTongDaoQiModel;
import com.obvotra.jsyapp.bean.RsbbShiFaXinZiModel;
import com.obvotra.jsyapp.bean.RsbbYuanGongXinZiModel;
import com.obvotra.jsyapp.bean.RsbbZaiZhiListModel;
import com.obvotra.jsyapp.bean.RuzhiDanganAddModel;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;
import com.obvotra.jsyapp.bean.RuzhiDateModel;
import com.obvotra.jsyapp.bean.SendMsgListModel;
import com.obvotra.jsyapp.bean.ShopLeiXingModel;
import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.bean.ShopZongErDayModel;
import com.obvotra.jsyapp.bean.ShopindexModel;
import com.obvotra.jsyapp.bean.ShouHouInfoModel;
import com.obvotra.jsyapp.bean.ShykflModel;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.bean.StudyrecordModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.TongxunluSearchModel;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.bean.UpdPersonalFileDetailModel;
import com.obvotra.jsyapp.bean.WaichudetailModel;
import com.obvotra.jsyapp.bean.WaichurecordModel;
import com.obvotra.jsyapp.bean.WaichurecordbossModel;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.bean.WxjdinfoBean;
import com.obvotra.jsyapp.bean.WxjdwxorganBean;
import com.obvotra.jsyapp.bean.WxjdwxorganpriceBean;
import com.obvotra.jsyapp.bean.WxjdwxrBean;
import com.obvotra.jsyapp.bean.WxjdwxrpriceBean;
import com.obvotra.jsyapp.bean.WxrwBean;
import com.obvotra.jsyapp.bean.WxrwTjfanganBean;
import com.obvotra.jsyapp.bean.WxrwbcsbinfoBean;
import com.obvotra.jsyapp.bean.WxrwfanganBean;
import com.obvotra.jsyapp.bean.WxrwfwBean;
import com.obvotra.jsyapp.bean.WxrwinfoBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.bean.WxrwpingzhengBean;
import com.obvotra.jsyapp.bean.WxrwpjBean;
import com.obvotra.jsyapp.bean.WxrwsmgetsbinfoBean;
import com.obvotra.jsyapp.bean.XiangMuZhiChuSpDetailBean;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;
import com.obvotra.jsyapp.bean.XiangmuModel;
import com.obvotra.jsyapp.bean.XiaoShouTuiHuoSpDetailBean;
import com.obvotra.jsyapp.bean.XiaoquModel;
import com.obvotra.jsyapp.bean.XiaoshouSpDetailBean;
import com.obvotra.jsyapp.bean.XiaosoupaihModel;
import com.obvotra.jsyapp.bean.XzbzzhModel;
import com.obvotra.jsyapp.bean.XztjJiaoYouModel;
import com.obvotra.jsyapp.bean.XztjgzsqModel;
import com.obvotra.jsyapp.bean.XztjgztModel;
import com.obvotra.jsyapp.bean.XztjjysqModel;
import com.obvotra.jsyapp.bean.XztjqjsqModel;
import com.obvotra.jsyapp.bean.XztjwcsqModel;
import com.obvotra.jsyapp.bean.XztjycsqModel;
import com.obvotra.jsyapp.bean.YanFaXiangMuJinDuBean;
import com.obvotra.jsyapp.bean.YfxmjdListModel;
import com.obvotra.jsyapp.bean.YingFuSpDetailBean;
import com.obvotra.jsyapp.bean.YingShouSpDetailBean;
import com.obvotra.jsyapp.bean.YingfuModel;
import com.obvotra.jsyapp.bean.YingsouModel;
import com.obvotra.jsyapp.bean.YongcherecordModel;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.bean.YouXuanListModel;
import com.obvotra.jsyapp.bean.YslwjlDetailModel;
import com.obvotra.jsyapp.bean.YslwjlModel;
import com.obvotra.jsyapp.bean.YssearchModel;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuBean;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuPersonBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.bean.ZbmemberModel;
import com.obvotra.jsyapp.bean.ZbrecordModel;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.bean.ZhaobiaojianxunModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;
import com.obvotra.jsyapp.bean.ZhibuxxModel;
import com.obvotra.jsyapp.bean.ZhihuikechengModel;
import com.obvotra.jsyapp.bean.ZhkcinfoModel;
import com.obvotra.jsyapp.bean.ZhkcxgkcModel;
import com.obvotra.jsyapp.bean.ZhuceModel;
import com.obvotra.jsyapp.bean.ZlkGangWeiZhiZeModel;
import com.obvotra.jsyapp.bean.ZlkGzOrLcModel;
import com.obvotra.jsyapp.bean.ZlkHeTongDetailModel;
import com.obvotra.jsyapp.bean.ZlkHeTongListModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseApi {

    /**
     * Retrofit adds form fields in parameter order and URL-encodes each value. For login "a" and
     * password "b" the body is login=a&password=b. The reply is parsed as LoginModel, the same
     * type returned by the open_id, token and code based login calls further down, so one reply
     * handler can serve all of them.
     */
    @FormUrlEncoded
    @POST("newappLogin")
    Observable<LoginModel> postLogin(@Field(value = "login") String login,
                                     @Field(value = "password") String password);

    /**
     * Sends the same login and password keys as postLogin plus open_id, all in one form body.
     * Because the reply is a LoginModel, callers can handle it exactly like a plain login reply.
     */
    @FormUrlEncoded
    @POST("newbindWeixin")
    Observable<LoginModel> postbindWeixin(@Field(value = "login") String login,
                                          @Field(value = "password") String password,@Field(value = "open_id") String open_id);
    /**
     * Carries only open_id, with no login or password, yet still yields a LoginModel like
     * postLogin.
     */
    @FormUrlEncoded
    @POST("newcheckOpenid")
    Observable<LoginModel> postcheckOpenid(@Field(value = "open_id") String open_id);

    /**
     * Single-field form POST: the whole GZTModel reply is keyed on user_id alone.
     */
    @FormUrlEncoded
    @POST("homeList")
    Observable<GZTModel> postappHomeList(@Field(value = "user_id") String user_id);

    /**
     * The wire order is send_user_id, content, to_user_id. A caller filling arguments positionally
     * must therefore put the recipient last and the content in the middle, or the server gets them
     * under the wrong keys.
     */
    @FormUrlEncoded
    @POST("sendMessage")
    Observable<BaseBean> postSendMsg(@Field(value = "send_user_id") String send_user_id,
                                     @Field(value = "content") String content, @Field(value = "to_user_id") String to_user_id);
    /**
     * yiduMsgList and weiduMsgList (postNoduMsg below) take identical fields and both parse into
     * MsgModel, so one list renderer handles either. page is a String, so a page number 2 must be
     * passed as "2".
     */
    @FormUrlEncoded
    @POST("yiduMsgList")
    Observable<MsgModel> postYiduMsg(@Field(value = "user_id") String user_id,
                                     @Field(value = "page") String page);
    /**
     * Same fields and reply type as postYiduMsg; only the path differs.
     */
    @FormUrlEncoded
    @POST("weiduMsgList")
    Observable<MsgModel> postNoduMsg(@Field(value = "user_id") String user_id,
                                     @Field(value = "page") String page);

    /**
     * Pages by user_id like the two message lists above, but the reply is parsed as
     * SendMsgListModel rather than MsgModel.
     */
    @FormUrlEncoded
    @POST("sendMsgList")
    Observable<SendMsgListModel> postsendMsgList(@Field(value = "user_id") String user_id,
                                                 @Field(value = "page") String page);
    /**
     * Fetches a single MsgInfoModel by msg_id alone, with no user_id.
     */
    @FormUrlEncoded
    @POST("getMsgInfo")
    Observable<MsgInfoModel> postgetMsgInfo(@Field(value = "msg_id") String msg_id);
    /**
     * Unlike postgetMsgInfo, this posts user_id together with msg_id, and the reply is only a
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("updataMsg")
    Observable<BaseBean> postupdataMsg(@Field(value = "msg_id") String msg_id,
                                       @Field(value = "user_id") String user_id);

    @FormUrlEncoded
    @POST("getMessageList")
    Observable<TongzhiModel> getMessageList(@Field(value = "user_id") String user_id,
                                            @Field(value = "page") String page,
                                            @Field(value = "pageSize") String pageSize);

    /**
     * Reads by user_cenid, while delJiaRen and updateJiaren below address a single entry by its
     * id. Callers keep the id from this reply to delete or edit a row.
     */
    @FormUrlEncoded
    @POST("findJiaRen")
    Observable<JiaRenModel> findJiaRen(@Field(value = "user_cenid") String user_cenid);
    /**
     * Deletes by row id only; nothing here ties the id to a user_cenid.
     */
    @FormUrlEncoded
    @POST("delJiaRen")
    Observable<BaseBean> delJiaRen(@Field(value = "id") String id);
    /**
     * Adding is keyed by user_cenid, whereas updateJiaren replaces that key with the row id and
     * sends the same five data fields in the same order.
     */
    @FormUrlEncoded
    @POST("addJiaren")
    Observable<BaseBean> postAddJiaRen(@Field(value = "user_cenid") String user_cenid,
                                       @Field(value = "guanxi") String guanxi, @Field(value = "name") String name,
                                       @Field(value = "sex") String sex, @Field(value = "mobile") String mobile,
                                       @Field(value = "gongzuodanwei") String gongzuodanwei);

    /**
     * The id field comes first, then the same guanxi, name, sex, mobile and gongzuodanwei keys
     * postAddJiaRen sends. A null value is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("updateJiaren")
    Observable<BaseBean> updateJiaren(@Field(value = "id") String id, @Field(value = "guanxi") String guanxi,
                                      @Field(value = "name") String name, @Field(value = "sex") String sex,
                                      @Field(value = "mobile") String mobile, @Field(value = "gongzuodanwei") String gongzuodanwei);

    /**
     * Same pattern as findJiaRen: list by user_cenid, then delete and update by the row id taken
     * from this reply.
     */
    @FormUrlEncoded
    @POST("findGongZuoJingLi")
    Observable<GongZuoJingLiModel> findGongZuoJingLi(@Field(value = "user_cenid") String user_cenid);
    /**
     * Deletes one entry by id; the reply is just a BaseBean.
     */
    @FormUrlEncoded
    @POST("delGongZuoJingLi")
    Observable<BaseBean> delGongZuoJingLi(@Field(value = "id") String id);
    /**
     * Eight fields, with user_cenid first. The two time fields go out as whatever strings the
     * caller formats; nothing here parses or checks them.
     */
    @FormUrlEncoded
    @POST("addGongzuojingli")
    Observable<BaseBean> postAddGongZuoJingLi(@Field(value = "user_cenid") String user_cenid,
                                              @Field(value = "gongsi_name") String gongsi_name,
                                              @Field(value = "start_time") String start_time,
                                              @Field(value = "end_time") String end_time,
                                              @Field(value = "zhiwei") String zhiwei,
                                              @Field(value = "zhiyezhuangtai") String zhiyezhuangtai,
                                              @Field(value = "bumen") String bumen,
                                              @Field(value = "gongzuoneirong") String gongzuoneirong);

    /**
     * Mirrors postAddGongZuoJingLi with id in place of user_cenid, so a caller building both
     * requests can share the remaining seven values unchanged.
     */
    @FormUrlEncoded
    @POST("updateGongzuojingli")
    Observable<BaseBean> updateGongzuojingli(@Field(value = "id") String id,
                                             @Field(value = "gongsi_name") String gongsi_name,
                                             @Field(value = "start_time") String start_time,
                                             @Field(value = "end_time") String end_time,
                                             @Field(value = "zhiwei") String zhiwei,
                                             @Field(value = "zhiyezhuangtai") String zhiyezhuangtai,
                                             @Field(value = "bumen") String bumen,
                                             @Field(value = "gongzuoneirong") String gongzuoneirong);


    /**
     * Same list, delete and update-by-id pattern as findJiaRen and findGongZuoJingLi, here parsed
     * into JiaoYuJingLiModel.
     */
    @FormUrlEncoded
    @POST("findJiaoyujingli")
    Observable<JiaoYuJingLiModel> findJiaoyujingli(@Field(value = "user_cenid") String user_cenid);
    /**
     * Deletes by id; the reply is only a BaseBean.
     */
    @FormUrlEncoded
    @POST("delJiaoyujingli")
    Observable<BaseBean> delJiaoyujingli(@Field(value = "id") String id);
    /**
     * biyezheng is a single string field like every other value here; any structure inside it is
     * up to the caller.
     */
    @FormUrlEncoded
    @POST("addJiaoyujingli")
    Observable<BaseBean> postAddJiaoYuJingLi(@Field(value = "user_cenid") String user_cenid,
                                             @Field(value = "xuexiao_name") String xuexiao_name,
                                             @Field(value = "xueli") String xueli,
                                             @Field(value = "start_time") String start_time,
                                             @Field(value = "end_time") String end_time,
                                             @Field(value = "zhuanye") String zhuanye,
                                             @Field(value = "zaixiaojingli") String zaixiaojingli,
                                             @Field(value = "biyezheng") String biyezheng);

    /**
     * Identical keys to postAddJiaoYuJingLi except that the leading user_cenid becomes id.
     */
    @FormUrlEncoded
    @POST("updateJiaoyujingli")
    Observable<BaseBean> updateJiaoyujingli(@Field(value = "id") String id,
                                            @Field(value = "xuexiao_name") String xuexiao_name,
                                            @Field(value = "xueli") String xueli,
                                            @Field(value = "start_time") String start_time,
                                            @Field(value = "end_time") String end_time,
                                            @Field(value = "zhuanye") String zhuanye,
                                            @Field(value = "zaixiaojingli") String zaixiaojingli,
                                            @Field(value = "biyezheng") String biyezheng);

    /**
     * Sends user_id, old_pwd and new_pwd as ordinary form values, URL-encoded but otherwise
     * unchanged, in that order.
     */
    @FormUrlEncoded
    @POST("updatePasswd")
    Observable<BaseBean> postUpdatePasswd(@Field(value = "user_id") String user_id,
                                          @Field(value = "old_pwd") String old_pwd, @Field(value = "new_pwd") String new_pwd);
    /**
     * Posts only user_cenid to zhuxiao and gets back a BaseBean.
     */
    @FormUrlEncoded
    @POST("zhuxiao")
    Observable<BaseBean> postZhuxiao(@Field(value = "user_cenid") String user_cenid);

    /**
     * head_img travels as a plain string field, not as a multipart file, so callers must already
     * hold a string form of the image reference.
     */
    @FormUrlEncoded
    @POST("updateImg")
    Observable<BaseBean> postupdateImg(@Field(value = "user_cenid") String user_cenid,
                                       @Field(value = "head_img") String head_img);

    /**
     * Sends erweima_id, user_id and status; status is a String, so numeric codes must be turned
     * into text first.
     */
    @FormUrlEncoded
    @POST("updateStatusByid")
    Observable<BaseBean> postupdateStatusByid(@Field(value = "erweima_id") String erweima_id,
                                              @Field(value = "user_id") String user_id,
                                              @Field(value = "status") String status);

    /**
     * Single-field POST keyed by user_id, while postallBumenList below is keyed by organ_id.
     */
    @FormUrlEncoded
    @POST("allTongxunluList")
    Observable<TxlModel> postallTongxunluList(@Field(value = "user_id") String user_id);
    /**
     * The Java name says Bumen but the path is allbmlist; the reply parses into TxlbumenModel.
     */
    @FormUrlEncoded
    @POST("allbmlist")
    Observable<TxlbumenModel> postallBumenList(@Field(value = "organ_id") String organ_id);
    /**
     * Despite the Post prefix this is a lookup that posts user_cenid to newchakangrxxByid and
     * returns TxlInfoModel.
     */
    @FormUrlEncoded
    @POST("newchakangrxxByid")
    Observable<TxlInfoModel> postTxlInfo(@Field(value = "user_cenid") String user_cenid);
    /**
     * Replies with JymanagersprModel, the same type getBossList returns, so one parsing path
     * serves both. A null name is left out of the body.
     */
    @FormUrlEncoded
    @POST("searchDepartStaff")
    Observable<JymanagersprModel> postsearchDepartStaff(@Field(value = "depart_id") String depart_id,@Field(value = "name") String name,@Field(value = "organ_id") String organ_id);

    /**
     * Searches across organ_id with name; unlike postsearchDepartStaff it sends no depart_id and
     * parses into TongxunluSearchModel.
     */
    @FormUrlEncoded
    @POST("searchOrganStaff")
    Observable<TongxunluSearchModel> postsearchOrganStaff(@Field(value = "organ_id") String organ_id,@Field(value = "name") String name);

    @GET("getDataCenter")
    Observable<DatacenterModel> getDataCenter(@Query(value = "organ_id") String organ_id);

    /**
     * A parameterless GET: the request URL is just the path resolved against the base URL.
     */
    @GET("getEducationList")
    Observable<EducationModel> getEducationList();

    /**
     * Also parameterless; the reply is parsed into NationModel.
     */
    @GET("getNationList")
    Observable<NationModel> getNationList();

    @POST("shimingrenzheng")
    Observable<BaseBean> shimingrenzheng(@Body PostShiMingRenZhangModel body);


    /**
     * Pages the getAppDangYuan list by organ_id with page as a String.
     */
    @FormUrlEncoded
    @POST("getAppDangYuan")
    Observable<ZbmemberModel> getAppDangYuan(@Field(value = "organ_id") String organ_id,
                                             @Field(value = "page") String page);

    /**
     * Sends organ_id, part_id, page and count in that order; count and page are both Strings, so
     * numbers need converting before the call.
     */
    @FormUrlEncoded
    @POST("getContentList")
    Observable<ZbfcModel> getContentList(@Field(value = "organ_id") String organ_id,
                                         @Field(value = "part_id") String part_id,
                                         @Field(value = "page") String page,
                                         @Field(value = "count") String count);

    /**
     * getXdthList and getXdthPersonList post to the same path with the same page and count keys.
     * They differ only in whether the first field goes out as organ_id or user_id.
     */
    @FormUrlEncoded
    @POST("getXdthList")
    Observable<ZbdyModel> getXdthList(@Field(value = "organ_id") String organ_id,
                                         @Field(value = "page") String page,
                                         @Field(value = "count") String count);

    /**
     * Same path and reply type as getXdthList, but keyed by user_id instead of organ_id.
     */
    @FormUrlEncoded
    @POST("getXdthList")
    Observable<ZbdyModel> getXdthPersonList(@Field(value = "user_id") String user_id,
                                      @Field(value = "page") String page,
                                      @Field(value = "count") String count);

    /**
     * Posts organ_id alone to getBranchInfo and returns ZhibuxxModel.
     */
    @FormUrlEncoded
    @POST("getBranchInfo")
    Observable<ZhibuxxModel> getBranchInfo(@Field(value = "organ_id") String organ_id);

    /**
     * Needs both organ_id and user_id; a null user_id is simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("getHomeInfo")
    Observable<WisdompartybuildingModel> getHomeInfo(@Field(value = "organ_id") String organ_id,
                                                     @Field(value = "user_id") String user_id);

    /**
     * Keyed by part_id, the same key getContentList sends.
     */
    @FormUrlEncoded
    @POST("getAppClassify")
    Observable<ShykflModel> getAppClassify(@Field(value = "part_id") String part_id);

    /**
     * Five fields in the order user_id, organ_id, classify_id, type, page. A caller that skips a
     * filter by passing null drops that key from the request.
     */
    @FormUrlEncoded
    @POST("getStudyList")
    Observable<ZhihuikechengModel> getStudyList(@Field(value = "user_id") String user_id,
                                                @Field(value = "organ_id") String organ_id,
                                                @Field(value = "classify_id") String classify_id,
                                                @Field(value = "type") String type,
                                                @Field(value = "page") String page);

    /**
     * Fetches one course by course_id together with user_id, and the reply is parsed as
     * ZhkcinfoModel.
     */
    @FormUrlEncoded
    @POST("getAppCourseDetail")
    Observable<ZhkcinfoModel> getAppCourseDetail(@Field(value = "course_id") String course_id,
                                                 @Field(value = "user_id") String user_id);

    /**
     * Sends organ_id, course_id, classify_id and page, but no user_id, unlike getAppCourseDetail.
     */
    @FormUrlEncoded
    @POST("getRelateCourse")
    Observable<ZhkcxgkcModel> getRelateCourse(@Field(value = "organ_id") String organ_id,
                                              @Field(value = "course_id") String course_id,
                                              @Field(value = "classify_id") String classify_id,
                                              @Field(value = "page") String page);

    /**
     * The two getYSList overloads post to the same path. This one never sends danwei_name, and
     * calling the three-argument form with a null danwei_name produces exactly the same body,
     * because null fields are omitted.
     */
    @FormUrlEncoded
    @POST("getYSList")
    Observable<YingsouModel> getYSList(@Field(value = "organ_id") String organ_id,
                                       @Field(value = "page") String page);

    /**
     * Adds danwei_name after organ_id and page. With danwei_name "x" the body is
     * organ_id=...&page=...&danwei_name=x.
     */
    @FormUrlEncoded
    @POST("getYSList")
    Observable<YingsouModel> getYSList(@Field(value = "organ_id") String organ_id,
                                       @Field(value = "page") String page,
                                       @Field(value = "danwei_name") String danwei_name);

    /**
     * Pages the records behind a single ys_id; the reply type YslwjlModel is shared with
     * getPayTradeRecord.
     */
    @FormUrlEncoded
    @POST("getTradeRecord")
    Observable<YslwjlModel> getTradeRecord(@Field(value = "ys_id") String ys_id,
                                           @Field(value = "page") String page);

    /**
     * Detail lookup by record_id, parsed as YslwjlDetailModel, the same type getPayRecordDetail
     * returns.
     */
    @FormUrlEncoded
    @POST("getRecordDetail")
    Observable<YslwjlDetailModel> getRecordDetail(@Field(value = "record_id") String record_id);

    /**
     * Six fields; create_time is supplied by the caller as a string rather than stamped here.
     * zb_id and ys_id travel side by side in one request.
     */
    @FormUrlEncoded
    @POST("receiveMoneyInfo")
    Observable<BaseBean> receiveMoneyInfo(@Field(value = "user_id") String user_id,
                                          @Field(value = "price") String price,
                                          @Field(value = "shiyou") String shiyou,
                                          @Field(value = "zb_id") String zb_id,
                                          @Field(value = "ys_id") String ys_id,
                                          @Field(value = "create_time") String create_time);

    /**
     * Despite the get prefix this is a form POST to zlk_dohetongmsg that sends user_hetong_id,
     * qianding_user and status, and it only returns a BaseBean.
     */
    @FormUrlEncoded
    @POST("zlk_dohetongmsg")
    Observable<BaseBean> getZlkHeTongSure(@Field(value = "user_hetong_id") String user_hetong_id,
                                          @Field(value = "qianding_user") String qianding_user,
                                          @Field(value = "status") String status);

    /**
     * getYFList mirrors the getYSList pair: this overload never sends danwei_name, and the
     * three-argument version behaves the same when danwei_name is null.
     */
    @FormUrlEncoded
    @POST("getYFList")
    Observable<YingfuModel> getYFList(@Field(value = "organ_id") String organ_id,
                                      @Field(value = "page") String page);

    /**
     * Adds danwei_name as the third field; otherwise identical to the two-argument getYFList.
     */
    @FormUrlEncoded
    @POST("getYFList")
    Observable<YingfuModel> getYFList(@Field(value = "organ_id") String organ_id,
                                            @Field(value = "page") String page,
                                      @Field(value = "danwei_name") String danwei_name);

    /**
     * Counterpart of getTradeRecord keyed by yf_id instead of ys_id, parsed into the same
     * YslwjlModel.
     */
    @FormUrlEncoded
    @POST("getPayTradeRecord")
    Observable<YslwjlModel> getPayTradeRecord(@Field(value = "yf_id") String yf_id,
                                              @Field(value = "page") String page);

    /**
     * Same record_id key and YslwjlDetailModel reply as getRecordDetail, but a different path.
     */
    @FormUrlEncoded
    @POST("getPayRecordDetail")
    Observable<YslwjlDetailModel> getPayRecordDetail(@Field(value = "record_id") String record_id);

    /**
     * Same six-field shape as receiveMoneyInfo, with yf_id in the last-but-one slot where
     * receiveMoneyInfo has ys_id.
     */
    @FormUrlEncoded
    @POST("payMoneyInfo")
    Observable<BaseBean> payMoneyInfo(@Field(value = "user_id") String user_id,
                                      @Field(value = "price") String price,
                                      @Field(value = "shiyou") String shiyou,
                                      @Field(value = "zb_id") String zb_id,
                                      @Field(value = "yf_id") String yf_id,
                                      @Field(value = "create_time") String create_time);

    /**
     * getZBDetailyf and getZBDetailys hit the same getZBDetail path and return LiusuiModel. The
     * only difference is whether the single field is named yf_trade_id or ys_trade_id.
     */
    @FormUrlEncoded
    @POST("getZBDetail")
    Observable<LiusuiModel> getZBDetailyf(@Field(value = "yf_trade_id") String yf_trade_id);

    /**
     * Same path as getZBDetailyf, sending ys_trade_id instead of yf_trade_id.
     */
    @FormUrlEncoded
    @POST("getZBDetail")
    Observable<LiusuiModel> getZBDetailys(@Field(value = "ys_trade_id") String ys_trade_id);

    /**
     * Pages the records of one zb_id; zb_id is the same key receiveMoneyInfo and payMoneyInfo
     * send.
     */
    @FormUrlEncoded
    @POST("getZBRecord")
    Observable<ZbrecordModel> getZBRecord(@Field(value = "zb_id") String zb_id,
                                          @Field(value = "page") String page);

    /**
     * GET with two query parameters in parameter order, so getYJList("1", "3") requests
     * getYJList?page=1&organ_id=3. Note that page comes first here, unlike most form calls.
     */
    @GET("getYJList")
    Observable<KucunyujingModel> getYJList(@Query(value = "page") String page,
                                           @Query(value = "organ_id") String organ_id);

    /**
     * A form POST to zlk_dochangemobile despite the get prefix. It carries the new mobile, user_id
     * and yzcode.
     */
    @FormUrlEncoded
    @POST("zlk_dochangemobile")
    Observable<BaseBean> getZlkChangeMobile(@Field(value = "mobile") String mobile,
                                          @Field(value = "user_id") String user_id,
                                          @Field(value = "yzcode") String yzcode);



    /**
     * Posts organ_id to getFinanceStatus and parses FinancestatusModel.
     */
    @FormUrlEncoded
    @POST("getFinanceStatus")
    Observable<FinancestatusModel> getFinanceStatus(@Field(value = "organ_id") String organ_id);


    /**
     * Parameterless GET to zlk_newgetmianmaolist.
     */
    @GET("zlk_newgetmianmaolist")
    Observable<ZhengzhimianmaoModel> getZlkZzmm();

    /**
     * GET whose only query parameter is organ_id; the reply is OperationstateModel.
     */
    @GET("getJYStatus")
    Observable<OperationstateModel> getJYStatus(@Query(value = "organ_id") String organ_id);

    /**
     * Named getNtoY but posts user_id to upMessageAll and only returns a BaseBean.
     */
    @FormUrlEncoded
    @POST("upMessageAll")
    Observable<BaseBean> getNtoY(@Field(value = "user_id") String user_id);
    //账户列表
    @FormUrlEncoded
    @POST("getAccountsList")
    Observable<ZhanghuModel> getAccountsList(@Field(value = "organ_id") String organ_id);

    /**
     * Returns the same JymanagersprModel as postsearchDepartStaff, keyed only by organ_id.
     */
    @FormUrlEncoded
    @POST("getBossList")
    Observable<JymanagersprModel> getBossList(@Field(value = "organ_id") String organ_id);

    /**
     * Seven fields, ending with user_id. imgs is one string, so several images must already be
     * packed into that single value by the caller.
     */
    @FormUrlEncoded
    @POST("BZApply")
    Observable<BaseBean> postBZApply(@Field(value = "type") String type,
                                     @Field(value = "create_time") String create_time,
                                     @Field(value = "type_id") String type_id,
                                     @Field(value = "money") String money,
                                     @Field(value = "reason") String reason,
                                     @Field(value = "imgs") String imgs,
                                     @Field(value = "user_id") String user_id);

    /**
     * Edits by bz_id and sends neither user_id nor create_time, so those stay as first submitted
     * by postBZApply.
     */
    @FormUrlEncoded
    @POST("updateBZ")
    Observable<BaseBean> updateBZ(@Field(value = "bz_id") String bz_id,
                                  @Field(value = "type") String type,
                                  @Field(value = "type_id") String type_id,
                                  @Field(value = "money") String money,
                                  @Field(value = "reason") String reason,
                                  @Field(value = "imgs") String imgs);

    /**
     * BZDetail and PostXtjcbaoZhangDetail both send bz_id and parse into BzInfoModel, so one
     * detail screen can read either reply.
     */
    @FormUrlEncoded
    @POST("BZDetail")
    Observable<BzInfoModel> BZDetail(@Field(value = "bz_id") String bz_id);

    /**
     * Pages by user_id and parses into BzRecordModel, the same type PostXtjcbaoZhangList returns.
     */
    @FormUrlEncoded
    @POST("getBZList")
    Observable<BzRecordModel> getBZList(@Field(value = "user_id") String user_id,
                                        @Field(value = "page") String page);

    /**
     * GET with type then organ_id in the query. PostXtjcbaoZhangTypeSelect posts the same two
     * values as form fields, in the opposite order, and expects the same BaozhangtypeModel.
     */
    @GET("getBZType")
    Observable<BaozhangtypeModel> getBZType(@Query(value = "type") String type,
                                            @Query(value = "organ_id") String organ_id);

    /**
     * The add form for v3/xtjcbaoZhangAdd carries twelve fields. Unlike postBZApply, it names its
     * date key time rather than create_time, and it also sends organ_id, zb_id and fujianmsg.
     */
    @FormUrlEncoded
    @POST("v3/xtjcbaoZhangAdd")
    Observable<BaseBean> PostXtjcbaoZhangAddxz(@Field(value = "type_change") String type_change,
                                               @Field(value = "subject_id") String subject_id,
                                               @Field(value = "type_id") String type_id,
                                               @Field(value = "money") String money,
                                               @Field(value = "user_id") String user_id,
                                               @Field(value = "type") String type,
                                               @Field(value = "reason") String reason,
                                               @Field(value = "imgs") String imgs,
                                               @Field(value = "time") String time,
                                               @Field(value = "organ_id") String organ_id,
                                               @Field(value = "zb_id") String zb_id,
                                               @Field(value = "fujianmsg") String fujianmsg);

    // Same endpoint as adding; passing bz_id edits an existing entry
    @FormUrlEncoded
    @POST("v3/xtjcbaoZhangAdd")
    Observable<BaseBean> PostXtjcbaoZhangUpdatexz(@Field(value = "type_change") String type_change,
                                                  @Field(value = "subject_id") String subject_id,
                                                  @Field(value = "type_id") String type_id,
                                                  @Field(value = "bz_id") String bz_id,
                                                  @Field(value = "money") String money,
                                                  @Field(value = "reason") String reason,
                                                  @Field(value = "imgs") String imgs,
                                                  @Field(value = "time") String time,
                                                  @Field(value = "zb_id") String zb_id,
                                                  @Field(value = "fujianmsg") String fujianmsg);

    /**
     * v3 counterpart of BZDetail, keyed by bz_id with the same BzInfoModel reply.
     */
    @FormUrlEncoded
    @POST("v3/xtjcbaoZhangDetail")
    Observable<BzInfoModel> PostXtjcbaoZhangDetail(@Field(value = "bz_id") String bz_id);

    /**
     * bz_type and bzList_type are two separate keys. Swapping the first two arguments would
     * silently send each value under the other's name.
     */
    @FormUrlEncoded
    @POST("v3/xtjcbaoZhangList")
    Observable<BzRecordModel> PostXtjcbaoZhangList(@Field(value = "bz_type") String bz_type,
                                                   @Field(value = "bzList_type") String bzList_type,
                                                   @Field(value = "page") String page,
                                                   @Field(value = "user_id") String user_id);

    /**
     * Form version of getBZType's lookup; organ_id comes first here, whereas the GET puts type
     * first.
     */
    @FormUrlEncoded
    @POST("v3/xtjcbaoZhangTypeSelect")
    Observable<BaozhangtypeModel> PostXtjcbaoZhangTypeSelect(@Field(value = "organ_id") String organ_id,
                                                             @Field(value = "type") String type);

    /**
     * Posts organ_id to v3/zhlist and parses the reply as XzbzzhModel.
     */
    @FormUrlEncoded
    @POST("v3/zhlist")
    Observable<XzbzzhModel> PostXtjcbaoZhangZhSelect(@Field(value = "organ_id") String organ_id);

    /**
     * Filters by subject_name within organ_id; a null subject_name is dropped from the body.
     */
    @FormUrlEncoded
    @POST("v3/xtjcprojectSelect")
    Observable<XiangmuModel> PostXtjcprojectSelect(@Field(value = "organ_id") String organ_id,
                                                   @Field(value = "subject_name") String subject_name);

    //获取签字
    @FormUrlEncoded
    @POST("jsyappgetqianziimg")
    Observable<QianZiModel> jsyappgetqianziimg(@Field(value = "user_id") String user_id);
    //修改签字
    @FormUrlEncoded
    @POST("jsyappupqianziimg")
    Observable<BaseBean> jsyappupqianziimg(@Field(value = "user_id") String user_id,
                                           @Field(value = "qianzi_img") String qianzi_img);
    //经营流水
    @FormUrlEncoded
    @POST("JYSearch")
    Observable<YssearchModel> JYSearch(@Field(value = "beginTime") String beginTime,
                                           @Field(value = "endTime") String endTime,
                                       @Field(value = "organ_id") String organ_id);

    //发送验证码
    @FormUrlEncoded
    @POST("zlk_sendyanzhengma")
    Observable<BaseBean> getZlkSendyanzhengma(@Field(value = "mobile") String mobile,
                                            @Field(value = "code") String code);

    //用户档案详情
    @FormUrlEncoded
    @POST("zlk_newgetupdangandetail")
    Observable<UpdPersonalFileDetailModel> getUserInfoDetail(@Field(value = "relation_id") String relation_id);

    /**
     * Sends user_cenid with organ_id and returns only a BaseBean.
     */
    @FormUrlEncoded
    @POST("userupog")
    Observable<BaseBean> userupog(@Field(value = "user_cenid") String user_cenid,
                                              @Field(value = "organ_id") String organ_id);

    /**
     * Posts user_id, relation_id and status to zlk_newcheckuserdangan. relation_id is the same key
     * getUserInfoDetail uses to fetch the entry.
     */
    @FormUrlEncoded
    @POST("zlk_newcheckuserdangan")
    Observable<BaseBean> checkUserinfo(@Field(value = "user_id") String user_id,
                                   @Field(value = "relation_id") String relation_id,
                                       @Field(value = "status") String status);


    //获取各类合同列表
    @FormUrlEncoded
    @POST("zlk_getuserhetonglist")
    Observable<ZlkHeTongListModel> getZlkHeTongList(@Field(value = "user_id") String user_id);

    //获取各类合同详情
    @FormUrlEncoded
    @POST("zlk_gethetongdetial")
    Observable<ZlkHeTongDetailModel> getZlkHeTongDetail(@Field(value = "user_hetong_id") String user_hetong_id);

    /**
     * Posts user_id to zlk_appgetusergangwei and parses ZlkGangWeiZhiZeModel.
     */
    @FormUrlEncoded
    @POST("zlk_appgetusergangwei")
    Observable<ZlkGangWeiZhiZeModel> getZlkGangwei(@Field(value = "user_id") String user_id);

    /**
     * One path serves several lists: organ_id and page are fixed, and the type value chooses among
     * them on the server.
     */
    @FormUrlEncoded
    @POST("zlk_getguizhanglist")
    Observable<ZlkGzOrLcModel> getZlkGetGz(@Field(value = "organ_id") String organ_id,
                                           @Field(value = "page") String page,
                                           @Field(value = "type") String type);

    /**
     * Sends user_id plus start_time; the time string's format is left entirely to the caller.
     */
    @FormUrlEncoded
    @POST("zlkpc_getpersonshifagongzi")
    Observable<GongziModel> getZlkGongZi(@Field(value = "user_id") String user_id,
                                         @Field(value = "start_time") String start_time);

    /**
     * Keyed by organ_id and start_time; the reply is RsbbShiFaXinZiModel.
     */
    @FormUrlEncoded
    @POST("zlkapp_getbumenshifamsg")
    Observable<RsbbShiFaXinZiModel> getbumenshifamsg(@Field(value = "organ_id") String organ_id,
                                                     @Field(value = "start_time") String start_time);

    /**
     * Narrows to depart_id instead of organ_id and adds page after start_time.
     */
    @FormUrlEncoded
    @POST("zlkapp_getbumenuserlist")
    Observable<RsbbYuanGongXinZiModel> getbumenuserlist(@Field(value = "depart_id") String depart_id,
                                                        @Field(value = "start_time") String start_time,
                                                        @Field(value = "page") String page);

    /**
     * Single organ_id field to zlkapp_gethetongover.
     */
    @FormUrlEncoded
    @POST("zlkapp_gethetongover")
    Observable<RsbbHeTongDaoQiModel> gethetongover(@Field(value = "organ_id") String organ_id);

    /**
     * Single organ_id field to zlkapp_getzaizhilist.
     */
    @FormUrlEncoded
    @POST("zlkapp_getzaizhilist")
    Observable<RsbbZaiZhiListModel> getzaizhilist(@Field(value = "organ_id") String organ_id);

    /**
     * Adds zhuanzheng next to organ_id; a null zhuanzheng leaves only organ_id in the body.
     */
    @FormUrlEncoded
    @POST("zlkapp_getzhenglist")
    Observable<RsbbDzzListModel> getzhenglist(@Field(value = "organ_id") String organ_id,
                                              @Field(value = "zhuanzheng") String zhuanzheng);

    //入职档案详情
    @FormUrlEncoded
    @POST("zlk_newgetuserdangan")
    Observable<RuzhiDanganModel> getuserdangan(@Field(value = "user_id") String user_id,
                                               @Field(value = "user_cenid") String user_cenid);



    /**
     * Reports time for a course_id on behalf of user_id; all three are strings, so a numeric
     * duration must be converted first.
     */
    @FormUrlEncoded
    @POST("updateStudyTime")
    Observable<BaseBean> getupdateStudyTime(@Field(value = "user_id") String user_id,
                                        @Field(value = "course_id") String course_id,
                                            @Field(value = "time") String time);

    //学习记录
    @FormUrlEncoded
    @POST("getuserstudyrecord")
    Observable<StudyrecordModel> getuserstudyrecord(@Field(value = "user_id") String user_id,
                                        @Field(value = "organ_id") String organ_id,
                                                    @Field(value = "page")String page);


    //申请加班_审批人列表
    @FormUrlEncoded
    @POST("v2/getUserByOrgan")
    Observable<SqrJiabanListModel> postSqrListJiaban(@Field(value = "organ_id") String organ_id);
    //提交加班申请
    @POST("v2/applyForOvertime")
    Observable<BaseBean> userdojiaban(@Body JiabansqBody jiabansqBody);


    //编辑
    @POST("editjiaban")
    Observable<BaseBean> editjiaban(@Body JiabansqBody jiabansqBody);

    //加班详情
    @FormUrlEncoded
    @POST("v2/getOvertimeInfo")
    Observable<JiabanrecordDetailModel> getjiabandetail(@Field(value = "overtime_id") String overtime_id);

    //审批
    @FormUrlEncoded
    @POST("v2/approveOvertime")
    Observable<BaseBean> shenpijiaban(@Field(value = "status") String status,
                                                  @Field(value = "overtime_id") String overtime_id,
                                      @Field(value = "task_id") String task_id,
                                      @Field(value = "apply_user_id") String apply_user_id,
                                      @Field(value = "reject_reason") String reject_reason);

    //加班记录
    @FormUrlEncoded
    @POST("v2/getOvertimeList")
    Observable<JiabanrecordModel> getjiabanlist(@Field(value = "page") String page,
                                                @Field(value = "pageSize") String pageSize,
                                                @Field(value = "user_id") String user_id,
                                                @Field(value = "search_time") String search_time);




    //加班统计
    @FormUrlEncoded
    @POST("v2/getOvertimePayCount")
    Observable<JiaBanTongJiModel> postJiaBanTongJi(@Field(value = "count_time") String count_time,
                                                @Field(value = "organ_id") String organ_id);




    //加班搜索人员
    @FormUrlEncoded
    @POST("v2/searchByName")
    Observable<JiabanSearchModel> postSearchByName(@Field(value = "name") String name,
                                                   @Field(value = "organ_id") String organ_id);



    //按人统计ck
    @FormUrlEncoded
    @POST("v2/getOvertimePayListByUser")
    Observable<JiabanTjCkModel> postJiaBanTongJiCk(@Field(value = "count_time") String count_time,
                                           @Field(value = "user_id") String user_id);

    /**
     * Pages by area_id, not organ_id; page is sent first.
     */
    @FormUrlEncoded
    @POST("appgetfwslist")
    Observable<FuwushangBean> appgetfwslist(@Field(value = "page") String page,
                                            @Field(value = "area_id") String area_id);


    //添加离职交接申请
    @FormUrlEncoded
    @POST("addLeaveJob")
    Observable<BaseBean> addLeaveJob(@Field(value = "rz_time") String rz_time,
                                         @Field(value = "leave_time") String leave_time,
                                     @Field(value = "reason") String reason,
                                     @Field(value = "user_id") String user_id,
                                     @Field(value = "leader_id") String leader_id,
                                     @Field(value = "ceo_id") String ceo_id);
    //离职记录
    @FormUrlEncoded
    @POST("getleavejoblist")
    Observable<LiZhiRecordModel> getleavejoblist(@Field(value = "user_id") String user_id,
                                     @Field(value = "page") String page);

    //离职详情
    @FormUrlEncoded
    @POST("getljdetail")
    Observable<LiZhiDetailModel> getljdetail(@Field(value = "lizhi_id") String lizhi_id);

    /**
     * Five fields: lizhi_id, status, leader_id, ceo_id and refuse. A null refuse is omitted from
     * the body, which is what happens when the caller passes null on approval.
     */
    @FormUrlEncoded
    @POST("leaderCheckleavejob")
    Observable<BaseBean> leaderCheckleavejob(@Field(value = "lizhi_id") String lizhi_id,
                                             @Field(value = "status") String status,
                                             @Field(value = "leader_id") String leader_id,
                                             @Field(value = "ceo_id") String ceo_id,
                                             @Field(value = "refuse") String refuse);

    /**
     * Despite its name this reads rather than adds. It posts user_id, page and lowercase pagesize
     * to newyfnewgetuserbuglist and parses BugSbRecordBean.
     */
    @FormUrlEncoded
    @POST("newyfnewgetuserbuglist")
    Observable<BugSbRecordBean> addBugRecord(@Field(value = "user_id") String user_id,
                                             @Field(value = "page") String page, @Field(value = "pagesize") String pagesize);
    /**
     * Posts user_id, img_urls, chanpin_id and bug_detail. img_urls is one string field holding
     * whatever the caller joined together.
     */
    @FormUrlEncoded
    @POST("newyfbugshangbao")
    Observable<BaseBean> addBug(@Field(value = "user_id") String user_id,
                                @Field(value = "img_urls") String img_urls,
                                @Field(value = "chanpin_id") String chanpin_id,
                                @Field(value = "bug_detail") String bug_detail);

    /**
     * A read: posts bug_id, user_id and task_id to newgetbugdetail and parses BugSbDetailBean.
     */
    @FormUrlEncoded
    @POST("newgetbugdetail")
    Observable<BugSbDetailBean> addBugDetail(
            @Field(value = "bug_id") String bug_id,
            @Field(value = "user_id") String user_id,
            @Field(value = "task_id") String task_id);

    /**
     * organ_id alone yields the product list used for chanpin_id in addBug and the progress
     * queries.
     */
    @FormUrlEncoded
    @POST("yanfabug_getchanpinlist")
    Observable<BugChanPinNameBean> getChanPinName(@Field(value = "organ_id") String organ_id);

    /**
     * The PostUpdatergxxByidModel is serialized as the request body, so renaming its fields
     * changes what the server sees.
     */
    @POST("updatergxxByid")
    Observable<BaseBean> updatergxxByid(@Body PostUpdatergxxByidModel body);

    /**
     * Returns DjPersonDanganDetailModel, whose nested DataBean is exactly what updatedyusermsg
     * takes as its body.
     */
    @FormUrlEncoded
    @POST("getpersonmsg")
    Observable<DjPersonDanganDetailModel> getpersonmsg(@Field(value = "user_id") String user_id);

    /**
     * Takes DjPersonDanganDetailModel.DataBean as the body, so data read through getpersonmsg can
     * be edited and posted back in the same shape.
     */
    @POST("updatedyusermsg")
    Observable<BaseBean> updatedyusermsg(@Body DjPersonDanganDetailModel.DataBean body);

    /**
     * The AddOrganBody is serialized whole as the request body; there are no form fields.
     */
    @POST("appaddQiye")
    Observable<BaseBean> appaddQiye(@Body AddOrganBody body);
    /**
     * Requests a code for mobile. jsyyanzhengcodelogin later posts the same mobile and code keys
     * to log in.
     */
    @FormUrlEncoded
    @POST("jsygetnewloginCode")
    Observable<BaseBean> jsygetnewloginCode(

            @Field(value = "mobile") String  mobile,
            @Field(value = "code") String code
    );

    /**
     * Exchanges a token plus open_id for a LoginModel.
     */
    @FormUrlEncoded
    @POST("jsyonekeybindwx")
    Observable<LoginModel> jsyonekeybindwx(
            @Field(value = "token") String  token,
            @Field(value = "open_id") String open_id
    );
    /**
     * Same token key as jsyonekeybindwx but without open_id, again returning a LoginModel.
     */
    @FormUrlEncoded
    @POST("jsyonekeyzhuce")
    Observable<LoginModel> jsyonekeyzhuce(
            @Field(value = "token") String token
    );
    /**
     * Field order is open_id, mobile, code. Callers must keep open_id first, even though the
     * code-login calls start with mobile.
     */
    @FormUrlEncoded
    @POST("jsymobilebindwx")
    Observable<LoginModel> jsymobilebindwx(

            @Field(value = "open_id") String  open_id,
            @Field(value = "mobile") String mobile,
            @Field(value = "code") String code

    );
    /**
     * Same mobile and code keys as jsygetnewloginCode, but this path returns a LoginModel instead
     * of a BaseBean.
     */
    @FormUrlEncoded
    @POST("jsyyanzhengcodelogin")
    Observable<LoginModel> jsyyanzhengcodelogin(

            @Field(value = "mobile") String  mobile,
            @Field(value = "code") String code
    );

    /**
     * Note the order code, password, mobile: mobile comes last here, unlike jsygetuppassCode,
     * which puts it first.
     */
    @FormUrlEncoded
    @POST("jsyapprepass")
    Observable<BaseBean> jsyapprepass(
            @Field(value = "code") String  code,
            @Field(value = "password") String password
            ,@Field(value = "mobile") String mobile
    );

    //添加修改信息
    @POST("zlk_updangan")
    Observable<BaseBean> userupdangan(@Body RuzhiDanganAddModel body);

    /**
     * jsygeucoglist and jsyogadminlist both take only user_cenid and both parse into MyQiYeBean;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("jsygeucoglist")
    Observable<MyQiYeBean> jsygeucoglist
            (
                    @Field(value = "user_cenid") String  user_cenid

            );

    /**
     * Same single field and reply type as jsygeucoglist, on the jsyogadminlist path.
     */
    @FormUrlEncoded
    @POST("jsyogadminlist")
    Observable<MyQiYeBean> jsyogadminlist
            (
                    @Field(value = "user_cenid") String  user_cenid

            );
    /**
     * Sends user_cenid only; jsycheckoglizhi adds organ_id to the same kind of request.
     */
    @FormUrlEncoded
    @POST("jsycheckuserlizhi")
    Observable<BaseBean> jsycheckuserlizhi
            (
                    @Field(value = "user_cenid") String  user_cenid

            );
    /**
     * Like jsycheckuserlizhi with organ_id added as the second field.
     */
    @FormUrlEncoded
    @POST("jsycheckoglizhi")
    Observable<BaseBean> jsycheckoglizhi
            (
                    @Field(value = "user_cenid") String  user_cenid
                    ,
                    @Field(value = "organ_id") String  organ_id

            );
    /**
     * Three fields, user_cenid, organ_id and code; a null code drops that key from the body.
     */
    @FormUrlEncoded
    @POST("jsydojsyogover")
    Observable<BaseBean> jsydojsyogover(
            @Field(value = "user_cenid") String  user_cenid
            ,
            @Field(value = "organ_id") String  organ_id
            ,
            @Field(value = "code") String  code
    );
    /**
     * Sends user_cenid and code but, unlike jsydojsyogover, no organ_id.
     */
    @FormUrlEncoded
    @POST("jsygiveogovermsg")
    Observable<BaseBean> jsygiveogovermsg(
            @Field(value = "user_cenid") String  user_cenid,
            @Field(value = "code") String  code
    );
    /**
     * mobile then code, the same keys and order as jsygetnewloginCode on a different path.
     */
    @FormUrlEncoded
    @POST("jsygetuppassCode")
    Observable<BaseBean> jsygetuppassCode(
            @Field(value = "mobile") String  mobile,
            @Field(value = "code") String  code
    );
    /**
     * Removes one entry by fwmsg_id, the same key getServicedeatil uses to read it.
     */
    @FormUrlEncoded
    @POST("v1/jsydelfwmsg")
    Observable<BaseBean> jsydelfwmsg(
            @Field(value = "fwmsg_id") String  fwmsg_id
    );

    /**
     * Pages by user_id and returns HfwfuwulistModel.
     */
    @FormUrlEncoded
    @POST("v1/getService")
    Observable<HfwfuwulistModel> getService(@Field(value = "user_id") String user_id,
                                            @Field(value = "page") String page);

    /**
     * Keyed by user_id only; the reply supplies the fuwutype_id values that jsysetfwmsg posts.
     */
    @FormUrlEncoded
    @POST("v1/getServiceType")
    Observable<HfwfuwuTypeModel> getServiceType(@Field(value = "user_id") String user_id);

    /**
     * Detail by fwmsg_id, parsed into HfwfuwudeatilModel.
     */
    @FormUrlEncoded
    @POST("v1/getServicedeatil")
    Observable<HfwfuwudeatilModel> getServicedeatil(@Field(value = "fwmsg_id") String fwmsg_id);

    /**
     * The fields carry what the publish screen hands over, in its order, under the names the
     * service detail reads back.
     */
    @FormUrlEncoded
    @POST("v1/jsysetfwmsg")
    Observable<BaseBean> jsysetfwmsg(@Field(value = "fwmsg_title") String fwmsg_title,
                                     @Field(value = "fwmsg_img") String fwmsg_img,
                                     @Field(value = "fwmsg_content") String fwmsg_content,
                                     @Field(value = "user_id") String user_id,
                                     @Field(value = "fuwutype_id") String fuwutype_id,
                                     @Field(value = "mobile") String mobile,
                                     @Field(value = "organ_id") String organ_id,
                                     @Field(value = "fwmsg_video") String fwmsg_video,
                                     @Field(value = "fwmsg_video_img") String fwmsg_video_img);

    /**
     * Uses lowercase pagesize together with page; a null pagesize is omitted.
     */
    @FormUrlEncoded
    @POST("v1/recruitlist")
    Observable<RecruitListModel> recruitlist(@Field(value = "organ_id") String organ_id,
                                             @Field(value = "page") String page,
                                             @Field(value = "pagesize") String pagesize);

    /**
     * status "-1" deletes the recruitment, "0" closes it and "1" opens it again.
     */
    @FormUrlEncoded
    @POST("v1/recruitdel")
    Observable<BaseBean> recruitdel(@Field(value = "recruit_id") String recruit_id,
                                    @Field(value = "status") String status);

    /**
     * Fetches HFWRecruitBeforActionModel for organ_id, separately from the recruitRelease body.
     */
    @FormUrlEncoded
    @POST("v1/recruitBeforeAction")
    Observable<HFWRecruitBeforActionModel> recruitBeforeAction(@Field(value = "organ_id") String organ_id);

    /**
     * Posts an HfwRecruitfabuModel as the serialized request body.
     */
    @POST("v1/recruitRelease")
    Observable<BaseBean> recruitRelease(@Body HfwRecruitfabuModel body);

    /**
     * Keyed by content_id rather than recruit_id, even though the list and resume calls use
     * recruit_id.
     */
    @FormUrlEncoded
    @POST("v1/recruitdetail")
    Observable<RecruitDetailModel> recruitdetail(@Field(value = "content_id") String content_id);

    /**
     * Pages the resumes for one recruit_id with page and pagesize.
     */
    @FormUrlEncoded
    @POST("v1/recruitresumereceived")
    Observable<HfwReceiveResumeModel> recruitresumereceived(@Field(value = "recruit_id") String recruit_id,
                                                            @Field(value = "page") String page,
                                                            @Field(value = "pagesize") String pagesize);

    /**
     * Looks up one resume by the applicant's user_id within recruit_id.
     */
    @FormUrlEncoded
    @POST("v1/recruitseeresume")
    Observable<HfwRecruitSeeResumeModel> recruitseeresume(@Field(value = "user_id") String user_id,
                                                          @Field(value = "recruit_id") String recruit_id);

    /**
     * content is sent before user_id; both are plain form fields.
     */
    @FormUrlEncoded
    @POST("addyonghufankui")
    Observable<BaseBean> postaddyonghufankui(
            @Field(value = "content") String  content
            ,
            @Field(value = "user_id") String  user_id
    );
    /**
     * Four fields; cate_id and type go along with content_id and organ_id. Nulls among them are
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("v1/jsy_delcontentmsg")
    Observable<BaseBean> jsy_delcontentmsg(
            @Field(value = "content_id") String  content_id
            ,
            @Field(value = "organ_id") String  organ_id
            ,
            @Field(value = "cate_id") String  cate_id
            ,
            @Field(value = "type") String  type
    );

    /**
     * The content sections from here to releasePeiXun each pair a paged list keyed by organ_id and
     * page with a detail call keyed by content_id. Each section also has a release call posting a
     * serialized body.
     */
    @FormUrlEncoded
    @POST("v1/jsy_HunJialist")
    Observable<HunJiaModel> jsy_HunJialist(@Field(value = "organ_id") String organ_id,
            @Field(value = "page") String page);

    /**
     * Detail by content_id that also sends user_id, unlike jsy_zhuangxiudetail.
     */
    @FormUrlEncoded
    @POST("v1/getHunjiaInfo")
    Observable<HunJiaDeatilModel> getHunjiaInfo(@Field(value = "content_id") String content_id,
            @Field(value = "user_id") String user_id);

    /**
     * The PostHunJiafabuModel is written as the whole request body.
     */
    @POST("v1/releaseHunjia")
    Observable<BaseBean> releaseHunjia(@Body PostHunJiafabuModel body);

    /**
     * Keyed by organ_cate_id and cate_type, not organ_id.
     */
    @FormUrlEncoded
    @POST("v1/getHunjiaCate")
    Observable<FaBuTypeListHunJiaModel> getHunjiaCate(@Field(value = "organ_cate_id") String organ_cate_id,
            @Field(value = "cate_type") String cate_type);

    /**
     * Paged list by organ_id and page, parsed as HuoDongModel.
     */
    @FormUrlEncoded
    @POST("v1/fabu_gethuodonglist")
    Observable<HuoDongModel> fabu_gethuodonglist(@Field(value = "organ_id") String organ_id,
            @Field(value = "page") String page);

    /**
     * Serializes PostHuoDongFaBuModel as the body.
     */
    @POST("v1/hfw_fabu_huodong")
    Observable<BaseBean> hfw_fabu_huodong(@Body PostHuoDongFaBuModel body);

    /**
     * Detail by content_id only.
     */
    @FormUrlEncoded
    @POST("v1/hfw_fabu_gethuodongdetail")
    Observable<HuodongdetailModel> hfw_fabu_gethuodongdetail(@Field(value = "content_id") String content_id);

    /**
     * Keyed by user_id rather than organ_id.
     */
    @FormUrlEncoded
    @POST("v1/jsy_huodongtypelist")
    Observable<HuoDongFaBuTypeListModel> jsy_huodongtypelist(@Field(value = "user_id") String user_id);

    /**
     * Takes only content_id, with no paging, unlike fabu_getPeiXunbaoming.
     */
    @FormUrlEncoded
    @POST("v1/fabu_gethuodongbaoming")
    Observable<HuoDongBaoMingModel> fabu_gethuodongbaoming(@Field(value = "content_id") String content_id);

    /**
     * Paged list by organ_id and page, parsed as ZhuangXiuModel.
     */
    @FormUrlEncoded
    @POST("v1/jsy_zhuangxiulist")
    Observable<ZhuangXiuModel> jsy_zhuangxiulist(@Field(value = "organ_id") String organ_id,
            @Field(value = "page") String page);

    /**
     * Detail by content_id alone.
     */
    @FormUrlEncoded
    @POST("v1/jsy_zhuangxiudetail")
    Observable<ZhuangXiuDetailModel> jsy_zhuangxiudetail(@Field(value = "content_id") String content_id);

    /**
     * PostZhuangXiufabuModel is serialized as the body.
     */
    @POST("v1/jsy_fabuzhuangxiu")
    Observable<BaseBean> jsy_fabuzhuangxiu(@Body PostZhuangXiufabuModel body);

    /**
     * Paged list by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/getPeiXunlist")
    Observable<PeiXunModel> getPeiXunlist(@Field(value = "organ_id") String organ_id,
            @Field(value = "page") String page);

    /**
     * Detail by content_id plus user_id, like getHunjiaInfo.
     */
    @FormUrlEncoded
    @POST("v1/getPeiXunInfo")
    Observable<PeiXunDeatilModel> getPeiXunInfo(@Field(value = "content_id") String content_id,
            @Field(value = "user_id") String user_id);

    /**
     * page and pagesize are ints: Retrofit writes them as decimal text, so 2 and 20 become
     * page=2&pagesize=20. An int cannot be null, so both are always sent.
     */
    @FormUrlEncoded
    @POST("v1/fabu_getPeiXunbaoming")
    Observable<PeiXunBaoMingModel> fabu_getPeiXunbaoming(@Field(value = "peixun_id") String peixun_id,
            @Field(value = "page") int page,
            @Field(value = "pagesize") int pagesize);

    /**
     * Parameterless GET returning SecondHouseDataModel.
     */
    @GET("v1/secondHouseData")
    Observable<SecondHouseDataModel> secondHouseData();

    /**
     * PostPeiXunfabuModel becomes the request body.
     */
    @POST("v1/releasePeiXun")
    Observable<BaseBean> releasePeiXun(@Body PostPeiXunfabuModel body);
    /**
     * checksubshangxian and doshangxiancheck build identical requests (same path, same three keys,
     * same order), so either can be called.
     */
    @FormUrlEncoded
    @POST("checksubshangxian")
    Observable<BaseBean> checksubshangxian(
            @Field(value = "user_id") String user_id
            , @Field(value = "task_id") String task_id
            ,@Field(value = "status") String status);

    /**
     * Byte-for-byte the same request as checksubshangxian under another Java name.
     */
    @FormUrlEncoded
    @POST("checksubshangxian")
    Observable<BaseBean> doshangxiancheck(
            @Field(value = "user_id") String user_id
            , @Field(value = "task_id") String task_id
            ,@Field(value = "status") String status);

    /**
     * Same user_id, task_id and status shape as checksubshangxian, on the lixiangleadercheck path.
     */
    @FormUrlEncoded
    @POST("lixiangleadercheck")
    Observable<BaseBean> dobosschecksub(
            @Field(value = "user_id") String user_id
            , @Field(value = "task_id") String task_id
            ,@Field(value = "status") String status);

    /**
     * Same three-field shape again, on the lixiangbumenleadercheck path.
     */
    @FormUrlEncoded
    @POST("lixiangbumenleadercheck")
    Observable<BaseBean> lixiangbumenleadercheck(
            @Field(value = "user_id") String user_id
            , @Field(value = "task_id") String task_id
            ,@Field(value = "status") String status);

    /**
     * Same three-field shape, on newyfchecksubyanqi.
     */
    @FormUrlEncoded
    @POST("newyfchecksubyanqi")
    Observable<BaseBean> newyfchecksubyanqi(
            @Field(value = "user_id") String user_id
            , @Field(value = "task_id") String task_id
            ,@Field(value = "status") String status);

    /**
     * Sends task_id, type and user_id. The same YwbbRwdDetailBean comes back from
     * newgetapprenwudandetail via the yanfabug_getappreportsubdetail overloads.
     */
    @FormUrlEncoded
    @POST("appyanfarenwudandetail")
    Observable<YwbbRwdDetailBean> getLiXiangDetail(
            @Field(value = "task_id") String task_id
            , @Field(value = "type") String type
            ,@Field(value = "user_id") String user_id);

    /**
     * GET by organ_id; organ_id "4" gives v2/gzList?organ_id=4.
     */
    @GET("v2/gzList")
    Observable<GaizhangtypeModel> GetGzList(@Query(value = "organ_id") String organ_id);

    /**
     * GET detail by gaizhang_id.
     */
    @GET("v2/gzDetail")
    Observable<GzsqinfoModel> GetGzDetail(@Query(value = "gaizhang_id") String gaizhang_id);

    /**
     * GET by organ_id; PostApproverList returns the same GongZhangShenPiRenModel through a form
     * POST.
     */
    @GET("v2/spList")
    Observable<GongZhangShenPiRenModel> GetSpList(@Query(value = "organ_id") String organ_id);

    /**
     * Eight fields. gaizhang_file_count and gaizhang_count are strings, and gz_ids is one string,
     * so several ids must be packed by the caller.
     */
    @FormUrlEncoded
    @POST("v2/gzApply")
    Observable<BaseBean> postgzApply(@Field(value = "user_id") String user_id,
                                     @Field(value = "gaizhang_title") String gaizhang_title,
                                     @Field(value = "gaizhang_img") String gaizhang_img,
                                     @Field(value = "gaizhang_file_count") String gaizhang_file_count,
                                       @Field(value = "gaizhang_count") String gaizhang_count,
                                     @Field(value = "organ_id") String organ_id,
                                     @Field(value = "shenpi_id") String shenpi_id,
                                    @Field(value = "gz_ids") String gz_ids);

    /**
     * GaizangUpdBody is serialized as the body.
     */
    @POST("v2/dogaizhangoverup")
    Observable<BaseBean> dogaizhangoverup(@Body GaizangUpdBody body);

    /**
     * Query order here is user_id, page, type, whereas GetGzApplyList uses user_id, type, page.
     * Positional arguments must follow each method's own order.
     */
    @GET("v2/gzNewTaskList")
    Observable<RenwuModel> GetGzTaskList(@Query(value = "user_id") String user_id,
                                         @Query(value = "page") String page,
                                           @Query(value = "type") String type);

    /**
     * Note type comes before page here, the reverse of GetGzTaskList.
     */
    @GET("v2/gzApplyList")
    Observable<GzsqjlModel> GetGzApplyList(@Query(value = "user_id") String user_id,
                                             @Query(value = "type") String type,
                                           @Query(value = "page") String page);

    /**
     * Third query is gaizhang_status rather than type; a null status leaves it out of the URL.
     */
    @GET("v2/gzHTApplyList")
    Observable<GzspjiluModel> GetGzHTApplyList(@Query(value = "user_id") String user_id,
                                           @Query(value = "page") String page,
                                           @Query(value = "gaizhang_status") String gaizhang_status);

    /**
     * GET with gz_id, user_id and type.
     */
    @GET("v2/gaizhangisread")
    Observable<GzsqntoyModel> GetGaizhangisread(@Query(value = "gz_id") String gz_id,
                                               @Query(value = "user_id") String user_id,
                                                @Query(value = "type") String type);

    /**
     * Form POST with task_id only, parsed as TongzhintoyModel.
     */
    @FormUrlEncoded
    @POST("v2/InfoRead")
    Observable<TongzhintoyModel> PostInfoRead(@Field(value = "task_id") String task_id);

    /**
     * GET keyed by user_id.
     */
    @GET("v2/getAllUnreadCounts")
    Observable<TongzhiweiduModel> GetAllUnreadCounts(@Query(value = "user_id") String user_id);

    /**
     * Seven fields for a new request; PostLeaveModification sends the same last six under
     * qingjia_id instead of shenqingren_id.
     */
    @FormUrlEncoded
    @POST("v2/NoteForLeave")
    Observable<BaseBean> PostNoteForLeave(@Field(value = "shenqingren_id") String shenqingren_id,
                                          @Field(value = "starttime") String starttime,
                                          @Field(value = "endtime") String endtime,
                                          @Field(value = "tianshu") String tianshu,
                                          @Field(value = "qingjiatype") String qingjiatype,
                                          @Field(value = "shenpiren_id") String shenpiren_id,
                                          @Field(value = "chaosongren_id") String chaosongren_id);

   /**
    * Form counterpart of GetSpList, with the same organ_id and the same GongZhangShenPiRenModel
    * reply.
    */
   @FormUrlEncoded
   @POST("v2/ApproverList")
   Observable<GongZhangShenPiRenModel> PostApproverList(@Field(value = "organ_id") String organ_id);

   /**
    * Edits by qingjia_id and keeps the six data keys of PostNoteForLeave in the same order.
    */
   @FormUrlEncoded
   @POST("v2/LeaveModification")
    Observable<BaseBean> PostLeaveModification(@Field(value = "qingjia_id") String qingjia_id,
                                          @Field(value = "starttime") String starttime,
                                          @Field(value = "endtime") String endtime,
                                          @Field(value = "tianshu") String tianshu,
                                          @Field(value = "qingjiatype") String qingjiatype,
                                          @Field(value = "shenpiren_id") String shenpiren_id,
                                          @Field(value = "chaosongren_id") String chaosongren_id);

    /**
     * Sends qingjia_id, type and refuse_reason; a null refuse_reason is omitted.
     */
    @FormUrlEncoded
    @POST("v2/Approve")
    Observable<BaseBean> PostApprove(@Field(value = "qingjia_id") String qingjia_id,
                                     @Field(value = "type") String type,
                                     @Field(value = "refuse_reason") String refuse_reason);

    /**
     * Detail by qingjia_id together with user_id.
     */
    @FormUrlEncoded
    @POST("v2/LeaveDetails")
    Observable<QingjiaInfoModel> PostLeaveDetailse(@Field(value = "qingjia_id") String qingjia_id,
                                              @Field(value = "user_id") String user_id);

    /**
     * Keyed by shenqingren_id alone.
     */
    @FormUrlEncoded
    @POST("v2/qjCount")
    Observable<QingjiacountModel> PostQjCount(@Field(value = "shenqingren_id") String shenqingren_id);

    /**
     * page comes first here, then shenqingren_id.
     */
    @FormUrlEncoded
    @POST("v2/LeaveRecord")
    Observable<QingjiajiluModel> PostLeaveRecord(@Field(value = "page") String page,
                                                 @Field(value = "shenqingren_id") String shenqingren_id);

    /**
     * Filters by beginTime and pages with page; the time key is beginTime, not start_time.
     */
    @FormUrlEncoded
    @POST("SearchWaichuRecordBysj")
    Observable<WaichurecordModel> PostSearchWaichuRecordBysj(@Field(value = "shenqingren_id") String shenqingren_id,
                                                             @Field(value = "beginTime") String beginTime,
                                                             @Field(value = "page") String page);

    /**
     * Uses start_time and end_time, with page as the first field.
     */
    @FormUrlEncoded
    @POST("WaichuRecordPC")
    Observable<WaichurecordbossModel> PostWaichuRecordPC(@Field(value = "page") String page,
                                                         @Field(value = "organ_id") String organ_id,
                                                         @Field(value = "start_time") String start_time,
                                                         @Field(value = "end_time") String end_time);

    /**
     * Four fields; starttime is one word here, unlike start_time elsewhere.
     */
    @FormUrlEncoded
    @POST("Waichutj")
    Observable<BaseBean> PostWaichutj(@Field(value = "shenqingren_id") String shenqingren_id,
                                                         @Field(value = "starttime") String starttime,
                                                         @Field(value = "area") String area,
                                                         @Field(value = "reason") String reason);

    /**
     * PostWaichuDetails and PostWaichuspDetails both parse WaichudetailModel; one looks up by
     * waichu_id, the other by task_id.
     */
    @FormUrlEncoded
    @POST("WaichuDetails")
    Observable<WaichudetailModel> PostWaichuDetails(@Field(value = "waichu_id") String waichu_id);

    /**
     * Same reply type as PostWaichuDetails, keyed by task_id.
     */
    @FormUrlEncoded
    @POST("WaichuspDetails")
    Observable<WaichudetailModel> PostWaichuspDetails(@Field(value = "task_id") String task_id);

    /**
     * Both updateTaskStatus methods hit v2/updateTaskStatus. This one omits reason, while
     * PostUpdateTaskStatusJujue appends it as a fourth field.
     */
    @FormUrlEncoded
    @POST("v2/updateTaskStatus")
    Observable<BaseBean> PostUpdateTaskStatusTongyi(@Field(value = "gz_id") String gz_id,
                                             @Field(value = "type") String type,
                                             @Field(value = "user_id") String user_id);

    /**
     * Same path and first three fields as PostUpdateTaskStatusTongyi, plus reason.
     */
    @FormUrlEncoded
    @POST("v2/updateTaskStatus")
    Observable<BaseBean> PostUpdateTaskStatusJujue(@Field(value = "gz_id") String gz_id,
                                                    @Field(value = "type") String type,
                                                    @Field(value = "user_id") String user_id,@Field(value = "reason") String reason);


    /**
     * GET with five query parameters in the order type, page, create_time, end_time, organ_id;
     * nulls are omitted from the URL.
     */
    @GET("sellRank")
    Observable<XiaosoupaihModel> getsellRank(@Query(value = "type") String type,
                                             @Query(value = "page") String page,
                                             @Query(value = "create_time") String create_time,
                                             @Query(value = "end_time") String end_time,
                                             @Query(value = "organ_id") String organ_id);

    /**
     * The five search calls below share one shape. The Java parameter create_time goes out under
     * the key time, so the server never sees a create_time field. Order is organ_id, time, page,
     * type, name.
     */
    @FormUrlEncoded
    @POST("gzSearch")
    Observable<XztjgzsqModel> PostgzSearch(@Field(value = "organ_id") String organ_id,
                                             @Field(value = "time") String create_time,
                                                    @Field(value = "page") String page,
                                             @Field(value = "type")String type,
                                                    @Field(value = "name")String name);

    /**
     * Same shape and key mapping as PostgzSearch, on wcSearch.
     */
    @FormUrlEncoded
    @POST("wcSearch")
    Observable<XztjwcsqModel> PostwcSearch(@Field(value = "organ_id") String organ_id,
                                                  @Field(value = "time") String create_time,
                                                  @Field(value = "page") String page,
                                                  @Field(value = "type")String type,
                                                  @Field(value = "name")String name);

    /**
     * Same shape, on qjSearch.
     */
    @FormUrlEncoded
    @POST("qjSearch")
    Observable<XztjqjsqModel> PostqjSearch(@Field(value = "organ_id") String organ_id,
                                           @Field(value = "time") String create_time,
                                           @Field(value = "page") String page,
                                           @Field(value = "type")String type,
                                           @Field(value = "name")String name);

    /**
     * Same shape, on ycSearch.
     */
    @FormUrlEncoded
    @POST("ycSearch")
    Observable<XztjycsqModel> PostycSearch(@Field(value = "organ_id") String organ_id,
                                           @Field(value = "time") String create_time,
                                           @Field(value = "page") String page,
                                           @Field(value = "type")String type,
                                           @Field(value = "name")String name);

    /**
     * Same shape; the Java name says jy but the path is oilSearch.
     */
    @FormUrlEncoded
    @POST("oilSearch")
    Observable<XztjjysqModel> PostjySearch(@Field(value = "organ_id") String organ_id,
                                           @Field(value = "time") String create_time,
                                           @Field(value = "page") String page,
                                           @Field(value = "type")String type,
                                           @Field(value = "name")String name);

    /**
     * Two fields in reverse order compared with the searches: time first, then organ_id.
     * create_time is again sent under the key time.
     */
    @FormUrlEncoded
    @POST("xztj")
    Observable<XztjgztModel> Postxztj(@Field(value = "time") String create_time,
                                           @Field(value = "organ_id") String organ_id);

    /**
     * Sends user_id, organ_id and wifi_id; a null wifi_id is dropped from the body.
     */
    @FormUrlEncoded
    @POST("dakatj")
    Observable<BaseBean> PostDakatj(@Field(value = "user_id") String user_id,
                                         @Field(value = "organ_id") String organ_id,
                                         @Field(value = "wifi_id") String wifi_id);

    /**
     * organ_id, user_id and time, parsed into DakaModel.
     */
    @FormUrlEncoded
    @POST("dakahomebyorgan")
    Observable<DakaModel> PostDakahomebyorgan(@Field(value = "organ_id") String organ_id,
                                    @Field(value = "user_id") String user_id,
                                    @Field(value = "time") String time);
    /**
     * The four list calls Cdxllist, Xxxllist, Cqxllist and Qkxllist share the same three keys and
     * DakatongjiinfoModel reply, differing only by path.
     */
    @FormUrlEncoded
    @POST("Cdxllist")
    Observable<DakatongjiinfoModel> PostCdxllist(@Field(value = "user_id") String user_id,
                                              @Field(value = "organ_id") String organ_id,
                                              @Field(value = "start_time") String start_time);
    /**
     * Same shape as PostCdxllist.
     */
    @FormUrlEncoded
    @POST("Xxxllist")
    Observable<DakatongjiinfoModel> PostXxxllist(@Field(value = "user_id") String user_id,
                                                 @Field(value = "organ_id") String organ_id,
                                                 @Field(value = "start_time") String start_time);
    /**
     * Same shape as PostCdxllist.
     */
    @FormUrlEncoded
    @POST("Cqxllist")
    Observable<DakatongjiinfoModel> PostCqxllist(@Field(value = "user_id") String user_id,
                                                 @Field(value = "organ_id") String organ_id,
                                                 @Field(value = "start_time") String start_time);
    /**
     * Same shape as PostCdxllist.
     */
    @FormUrlEncoded
    @POST("Qkxllist")
    Observable<DakatongjiinfoModel> PostQkxllist(@Field(value = "user_id") String user_id,
                                                 @Field(value = "organ_id") String organ_id,
                                                 @Field(value = "start_time") String start_time);
    /**
     * Same three keys as the four lists above but parsed into Dakatongji.
     */
    @FormUrlEncoded
    @POST("get_count")
    Observable<Dakatongji> Postget_count(@Field(value = "user_id") String user_id,
                                              @Field(value = "organ_id") String organ_id,
                                              @Field(value = "start_time") String start_time);

    /**
     * Single qiyema field.
     */
    @FormUrlEncoded
    @POST("qymasousuo")
    Observable<QiyeModel> qymasousuo(@Field(value = "qiyema") String qiyema);

    /**
     * Five fields (username, login, password, mobile, code), parsed into ZhuceModel.
     */
    @FormUrlEncoded
    @POST("newuserzhuce")
    Observable<ZhuceModel> PostUserzhuce(@Field(value = "username") String username,
                                         @Field(value = "login") String login,
                                         @Field(value = "password") String password,
                                         @Field(value = "mobile") String mobile,
                                         @Field(value = "code") String code);

    /**
     * Sends mobile and code to getCode.
     */
    @FormUrlEncoded
    @POST("getCode")
    Observable<BaseBean> PostGetCode(@Field(value = "mobile") String mobile,
                                                  @Field(value = "code") String code);

    /**
     * GET with type as the only query parameter.
     */
    @GET("getEdition")
    Observable<BanBenModel> getEdition(@Query(value = "type") String type);

    /**
     * Parameterless GET parsed into TokenModel.
     */
    @GET("getToken")
    Observable<TokenModel> getToken();

    /**
     * Same TokenModel reply as getToken from a different path.
     */
    @GET("huaifuwanggetToken")
    Observable<TokenModel> huaifuwanggetToken();

    /**
     * The sections from here to releaseHouse each pair a paged organ_id list with a content_id
     * detail and a release call posting a serialized body.
     */
    @FormUrlEncoded
    @POST("v1/getorgansecondcar")
    Observable<ErShouCheModel> getorgansecondcar(@Field(value = "organ_id") String organ_id,
                                                 @Field(value = "page") String page);

    /**
     * Detail by content_id.
     */
    @FormUrlEncoded
    @POST("v1/getsecondcardetail")
    Observable<ErShouCheDeatilModel> getsecondcardetail(@Field(value = "content_id") String content_id);

    /**
     * PostErShouChefabuModel is the serialized body.
     */
    @POST("v1/releaseSecondCar")
    Observable<BaseBean> releaseSecondCar(@Body PostErShouChefabuModel body);

    /**
     * Sends user_id, token and token_type; the caller picks the token_type string.
     */
    @FormUrlEncoded
    @POST("v3/addTuisongtoken")
    Observable<BaseBean> PostAddTuisongtoken(@Field(value = "user_id") String user_id,
                                             @Field(value = "token") String token,
                                             @Field(value = "token_type") String token_type);

    /**
     * Keyed by area_id.
     */
    @FormUrlEncoded
    @POST("v1/getxiaoqumsg")
    Observable<XiaoquModel> getxiaoqumsg(@Field(value = "area_id") String area_id);

    /**
     * Paged list by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/getershoufanglist")
    Observable<ErShouFangModel> getershoufanglist(@Field(value = "organ_id") String organ_id,
                                                  @Field(value = "page") String page);

    /**
     * Detail by content_id.
     */
    @FormUrlEncoded
    @POST("v1/getershoufangdetail")
    Observable<ErShouFangdetailModel> getershoufangdetail(@Field(value = "content_id") String content_id);

    /**
     * PostErShouFangfabuModel is serialized as the body.
     */
    @POST("v1/releaseSecondHouse")
    Observable<BaseBean> releaseSecondHouse(@Body PostErShouFangfabuModel body);

    /**
     * Paged list by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/hfw_getorgansecondwupin")
    Observable<ErShouWuPinModel> hfw_getorgansecondwupin(@Field(value = "organ_id") String organ_id,
                                                         @Field(value = "page") String page);

    /**
     * Detail by content_id.
     */
    @FormUrlEncoded
    @POST("v1/hfw_getsecondgoodsdetail")
    Observable<ErShouWuPinDeatilModel> hfw_getsecondgoodsdetail(@Field(value = "content_id") String content_id);

    /**
     * PostErShouWuPinfabuModel becomes the request body.
     */
    @POST("v1/releaseSecondGoods")
    Observable<BaseBean> releaseSecondGoods(@Body PostErShouWuPinfabuModel body);

    /**
     * cate_type comes before area_id; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("v1/hfw_getsecondgoodscate")
    Observable<FaBuTypeListModel> hfw_getsecondgoodscate(@Field(value = "cate_type") String cate_type,
                                                         @Field(value = "area_id") String area_id);

    /**
     * Paged list by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/getzufanglist")
    Observable<ZuFangModel> getzufanglist(@Field(value = "organ_id") String organ_id,
                                          @Field(value = "page") String page);

    /**
     * Detail by content_id.
     */
    @FormUrlEncoded
    @POST("v1/getzufangdetail")
    Observable<ZuFangDeatilModel> getzufangdetail(@Field(value = "content_id") String content_id);

    /**
     * PostZuFangfabuModel is the body.
     */
    @POST("v1/releaseRentingHouse")
    Observable<BaseBean> releaseRentingHouse(@Body PostZuFangfabuModel body);

    /**
     * Paged list by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/getxinfanglist")
    Observable<XinFangFangModel> getxinfanglist(@Field(value = "organ_id") String organ_id,
                                                @Field(value = "page") String page);

    /**
     * Detail by content_id.
     */
    @FormUrlEncoded
    @POST("v1/getxinfangdetail")
    Observable<XinFangDetailModel> getxinfangdetail(@Field(value = "content_id") String content_id);

    /**
     * PostXinFangfabuModel is serialized as the body.
     */
    @POST("v1/releaseHouse")
    Observable<BaseBean> releaseHouse(@Body PostXinFangfabuModel body);

    /**
     * Sends user_id, hexiaoma and organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwcheckhexiaoma")
    Observable<BaseBean> hfwcheckhexiaoma(@Field(value = "user_id") String user_id,
                                          @Field(value = "hexiaoma") String hexiaoma,
                                          @Field(value = "organ_id") String organ_id);
    /**
     * Keyed by organ_id and create_time.
     */
    @FormUrlEncoded
    @POST("v1/hfwgetshopindex")
    Observable<ShopindexModel> hfwgetshopindex(@Field(value = "organ_id") String organ_id,
                                               @Field(value = "create_time") String create_time);

    /**
     * is_all is an int, so it is always present in the body, for example is_all=1.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxgetCatelist")
    Observable<CatelistModel> hfwyxgetCatelist(@Field(value = "organ_id") String organ_id,
                                               @Field(value = "is_all") int is_all);

    /**
     * Sends cate_id along with cate_name, cate_order and organ_id; passing null for cate_id omits
     * it from the body.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxsetCate")
    Observable<BaseBean> hfwyxsetCate(@Field(value = "cate_name") String cate_name,
                                      @Field(value = "cate_order") String cate_order,
                                      @Field(value = "organ_id") String organ_id,
                                      @Field(value = "cate_id") String cate_id);

    /**
     * Deletes by cate_id within organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxdelcate")
    Observable<BaseBean> hfwyxdelcate(@Field(value = "organ_id") String organ_id,
                                      @Field(value = "cate_id") String cate_id);

    /**
     * organ_id only; hfwyxsetDanwei and hfwyxdeldanwei below address entries by danwei_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxgetDanwei")
    Observable<DanweilistModel> hfwyxgetDanwei(@Field(value = "organ_id") String organ_id);

    /**
     * danwei_name, type, organ_id and danwei_id; a null danwei_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxsetDanwei")
    Observable<BaseBean> hfwyxsetDanwei(@Field(value = "danwei_name") String danwei_name,
                                        @Field(value = "type") String type,
                                        @Field(value = "organ_id") String organ_id,
                                        @Field(value = "danwei_id") String danwei_id);

    /**
     * Removes one danwei_id under organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxdeldanwei")
    Observable<BaseBean> hfwyxdeldanwei(@Field(value = "organ_id") String organ_id,
                                        @Field(value = "danwei_id") String danwei_id);

    /**
     * organ_id only; the pinpai calls below follow the danwei pattern.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxgetPinpai")
    Observable<PinpailistModel> hfwyxgetPinpai(@Field(value = "organ_id") String organ_id);

    /**
     * Same four-field shape as hfwyxsetDanwei, with pinpai keys.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxsetPinpai")
    Observable<BaseBean> hfwyxsetPinpai(@Field(value = "pinpai_name") String pinpai_name,
                                        @Field(value = "type") String type,
                                        @Field(value = "organ_id") String organ_id,
                                        @Field(value = "pinpai_id") String pinpai_id);

    /**
     * Deletes by pinpai_id within organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxdelpinpai")
    Observable<BaseBean> hfwyxdelpinpai(@Field(value = "organ_id") String organ_id,
                                        @Field(value = "pinpai_id") String pinpai_id);

    /**
     * Mixes types: page, pagesize and order_type are ints and always sent, while cate_id, keywords
     * and count are Strings and vanish from the body when null.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxgetGoodslist")
    Observable<GoodslistModel> hfwyxgetGoodslist(@Field(value = "organ_id") String organ_id,
                                                 @Field(value = "page") int page,
                                                 @Field(value = "pagesize") int pagesize,
                                                 @Field(value = "order_type") int order_type,
                                                 @Field(value = "cate_id") String cate_id,
                                                 @Field(value = "keywords") String keywords,
                                                 @Field(value = "count") String count);

    /**
     * PostAddGoods is serialized as the body.
     */
    @POST("v1/hfwyxsetGoods")
    Observable<BaseBean> hfwyxsetGoods(@Body PostAddGoods body);

    /**
     * Int page and pagesize, always present, for example page=1&pagesize=10.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxgetGoodspingjia")
    Observable<PingJialistModel> hfwyxgetGoodspingjia(@Field(value = "organ_id") String organ_id,
                                                      @Field(value = "page") int page,
                                                      @Field(value = "pagesize") int pagesize);

    /**
     * Keyed by organ_id and area_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwgetbindshopcate")
    Observable<ShopLeiXingModel> hfwgetbindshopcate(@Field(value = "organ_id") String organ_id,
                                                    @Field(value = "area_id") String area_id);

    /**
     * Sends shop_type for organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwbindshopcate")
    Observable<BaseBean> hfwbindshopcate(@Field(value = "organ_id") String organ_id,
                                         @Field(value = "shop_type") String shop_type);

    /**
     * status, page and pagesize are ints, so none of them can be left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/hfwogdingdanlist")
    Observable<HfwogdingdanlistModel> hfwogdingdanlist(@Field(value = "organ_id") String organ_id,
                                                       @Field(value = "status") int status,
                                                       @Field(value = "page") int page,
                                                       @Field(value = "pagesize") int pagesize);

    /**
     * Detail by dingdan_id, parsed into OrderDetailDaiChuLiModel.
     */
    @FormUrlEncoded
    @POST("v1/hfwogdingdandetial")
    Observable<OrderDetailDaiChuLiModel> hfwogdingdandetial(@Field(value = "dingdan_id") String dingdan_id);

    /**
     * Acts on one dingdan_id; status is an int here.
     */
    @FormUrlEncoded
    @POST("v1/hfwogdodingdan")
    Observable<BaseBean> hfwogdodingdan(@Field(value = "dingdan_id") String dingdan_id,
                                        @Field(value = "organ_id") String organ_id,
                                        @Field(value = "status") int status);

    /**
     * status is a String here, unlike the int in hfwogdingdanlist, so it can be omitted by passing
     * null; page and pagesize remain ints.
     */
    @FormUrlEncoded
    @POST("v1/hfwoggetshouhoulist")
    Observable<HfwoggetshouhoulistModel> hfwoggetshouhoulist(@Field(value = "organ_id") String organ_id,
                                                             @Field(value = "status") String status,
                                                             @Field(value = "page") int page,
                                                             @Field(value = "pagesize") int pagesize);

    /**
     * Detail by dingdan_id, parsed into ShouHouInfoModel.
     */
    @FormUrlEncoded
    @POST("v1/hfwoggetshouhoudetail")
    Observable<ShouHouInfoModel> hfwoggetshouhoudetail(@Field(value = "dingdan_id") String dingdan_id);

    /**
     * Keyed by id, with status, pingzheng and noagress_mark; null values are dropped.
     */
    @FormUrlEncoded
    @POST("v1/hfwogdoshouhoudan")
    Observable<BaseBean> hfwogdoshouhoudan(@Field(value = "id") String id,
                                           @Field(value = "status") String status,
                                           @Field(value = "pingzheng") String pingzheng,
                                           @Field(value = "noagress_mark") String noagress_mark);

    /**
     * organ_id only, parsed into ShopYingShouBean.
     */
    @FormUrlEncoded
    @POST("v1/hfwgetyingshoumoney")
    Observable<ShopYingShouBean> hfwgetyingshoumoney(@Field(value = "organ_id") String organ_id);

    /**
     * organ_id, create_time and type, parsed into ShopZongErDayModel.
     */
    @FormUrlEncoded
    @POST("v1/hfwgetxiaoshoumoney")
    Observable<ShopZongErDayModel> hfwgetxiaoshoumoney(@Field(value = "organ_id") String organ_id,
                                                       @Field(value = "create_time") String create_time,
                                                       @Field(value = "type") String type);

    /**
     * organ_id and create_time, parsed into HfwHuiYuanKaHomeBean.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuankaInfo")
    Observable<HfwHuiYuanKaHomeBean> hfwgethuiyuankaInfo(@Field(value = "organ_id") String organ_id,
                                                         @Field(value = "create_time") String create_time);

    /**
     * Paged by organ_id and page.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuankalist")
    Observable<HfwHuiYuanKaZhiKaListBean> hfwgethuiyuankalist(@Field(value = "organ_id") String organ_id,
                                                              @Field(value = "page") String page);

    /**
     * HfwHuiYuanKaAddBody is serialized as the body.
     */
    @POST("v1/hfwgethuiyuankaAdd")
    Observable<BaseBean> hfwgethuiyuankaAdd(@Body HfwHuiYuanKaAddBody body);

    /**
     * A null keywords drops the filter key from the body.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuanmanager")
    Observable<HfwHuiYuanManagerBean> hfwgethuiyuanmanager(@Field(value = "organ_id") String organ_id,
                                                           @Field(value = "page") String page,
                                                           @Field(value = "keywords") String keywords);

    /**
     * Sends user_id and huiyuan_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuanmanagerdetail")
    Observable<HfwHuiYuanManagerDetailBean> hfwgethuiyuanmanagerdetail(@Field(value = "user_id") String user_id,
                                                                       @Field(value = "huiyuan_id") String huiyuan_id);

    /**
     * organ_id and user_id, parsed into HfwHuiYuanManagerDetailMingXiTypeBean.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuanmanagerdetailmingxitype")
    Observable<HfwHuiYuanManagerDetailMingXiTypeBean> hfwgethuiyuanmanagerdetailmingxitype(@Field(value = "organ_id") String organ_id,
                                                                                           @Field(value = "user_id") String user_id);

    /**
     * Paged by huiyuan_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwgethuiyuanmanagerdetailmingxi")
    Observable<HfwHuiYuanManagerDetailMingXiBean> hfwgethuiyuanmanagerdetailmingxi(@Field(value = "huiyuan_id") String huiyuan_id,
                                                                                   @Field(value = "page") String page);

    /**
     * Detail by huiyuanka_id.
     */
    @FormUrlEncoded
    @POST("v1/jf_gethuiyuankadetail")
    Observable<HfwHuiYuanKaDetailBean> jf_gethuiyuankadetail(@Field(value = "huiyuanka_id") String huiyuanka_id);

    /**
     * HfwHuiYuanManagerXfBody becomes the request body.
     */
    @POST("v1/jf_huiyuankaxf")
    Observable<BaseBean> jf_huiyuankaxf(@Body HfwHuiYuanManagerXfBody body);

    /**
     * HuiYuanKaChongZhiBody becomes the request body.
     */
    @POST("v1/jf_huiyuankacz")
    Observable<BaseBean> jf_huiyuankacz(@Body HuiYuanKaChongZhiBody body);

    /**
     * Paged by organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwgetyingshoumoneyhuiyuanka")
    Observable<HuiYuanKaYingShouBean> hfwgetyingshoumoneyhuiyuanka(@Field(value = "organ_id") String organ_id,
                                                                   @Field(value = "page") String page);

    /**
     * organ_id only, parsed into QiyebiYuEModel.
     */
    @FormUrlEncoded
    @POST("v1/getYu_e")
    Observable<QiyebiYuEModel> getYu_e(@Field(value = "organ_id") String organ_id);

    /**
     * organ_id, page and pagesize.
     */
    @FormUrlEncoded
    @POST("v1/getQybBill")
    Observable<QiyebiBillModel> getQybBill(@Field(value = "organ_id") String organ_id,
                                           @Field(value = "page") String page,
                                           @Field(value = "pagesize") String pagesize);

    /**
     * organ_id only; upCompanyProfile sends the profile and business_address back for the same
     * organ_id.
     */
    @FormUrlEncoded
    @POST("v1/getCompanyProfile")
    Observable<OrganInfoModel> getCompanyProfile(@Field(value = "organ_id") String organ_id);

    /**
     * Three fields; a null business_address is omitted rather than cleared.
     */
    @FormUrlEncoded
    @POST("v1/upCompanyProfile")
    Observable<BaseBean> upCompanyProfile(@Field(value = "organ_id") String organ_id,
                                          @Field(value = "profile") String profile,
                                          @Field(value = "business_address") String business_address);

    /**
     * Paged by organ_id.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxcontentgoodslist")
    Observable<YouXuanListModel> hfwyxcontentgoodslist(@Field(value = "organ_id") String organ_id,
                                                       @Field(value = "page") String page);

    /**
     * Six fields; video is one string, and goods_id comes last.
     */
    @FormUrlEncoded
    @POST("v1/hfwyxcontentgoodsmsg")
    Observable<BaseBean> hfwyxcontentgoodsmsg(@Field(value = "user_id") String user_id,
                                              @Field(value = "title") String title,
                                              @Field(value = "video") String video,
                                              @Field(value = "area_id") String area_id,
                                              @Field(value = "organ_id") String organ_id,
                                              @Field(value = "goods_id") String goods_id);


    /**
     * Keyed by area_id on jsygetallarealist.
     */
    @FormUrlEncoded
    @POST("jsygetallarealist")
    Observable<AreaBean> getArealist(@Field(value = "area_id") String area_id);

    /**
     * user_id, time, page.
     */
    @FormUrlEncoded
    @POST("carRecord")
    Observable<YongcherecordModel> PostcarRecord(@Field(value = "user_id") String user_id,
                                         @Field(value = "time") String time,
                                         @Field(value = "page") String page);

    /**
     * car_id, user_id, position, reason.
     */
    @FormUrlEncoded
    @POST("addCarApply")
    Observable<BaseBean> PostaddCarApply(@Field(value = "car_id") String car_id,
                                         @Field(value = "user_id") String user_id,
                                         @Field(value = "position") String position,
                                         @Field(value = "reason") String reason);

    /**
     * Adds car_name for organ_id; PostupdateCar edits by car_id.
     */
    @FormUrlEncoded
    @POST("addCar")
    Observable<BaseBean> PostaddCar(@Field(value = "organ_id") String organ_id,
                                                 @Field(value = "car_name") String car_name);

    /**
     * organ_id only, parsed into YongchetypeModel.
     */
    @FormUrlEncoded
    @POST("getAllCar")
    Observable<YongchetypeModel> PostgetAllCar(@Field(value = "organ_id") String organ_id);
    /**
     * Deletes by car_id alone.
     */
    @FormUrlEncoded
    @POST("deleteCar")
    Observable<BaseBean> PostdeleteCar(@Field(value = "car_id") String car_id);
    /**
     * car_id and the new car_name.
     */
    @FormUrlEncoded
    @POST("updateCar")
    Observable<BaseBean> PostupdateCar(@Field(value = "car_id") String car_id,
                                     @Field(value = "car_name") String car_name);

    /**
     * The Java name says getOilStaff but the path is getNewOilStaff.
     */
    @FormUrlEncoded
    @POST("getNewOilStaff")
    Observable<JymanagerinfoModel> PostgetOilStaff(@Field(value = "organ_id") String organ_id);
    /**
     * zhuguanIds, bossIds and departIds are each one string, so several ids must be joined by the
     * caller.
     */
    @FormUrlEncoded
    @POST("addNewOilStaff")
    Observable<BaseBean> PostaddOilStaff(@Field(value = "organ_id") String organ_id,
                                         @Field(value = "zhuguanIds") String zhuguanIds,
                                         @Field(value = "bossIds") String bossIds,
                                         @Field(value = "departIds") String departIds);

    /**
     * user_id only, parsed into RuzhiDateModel.
     */
    @FormUrlEncoded
    @POST("getJoinTime")
    Observable<RuzhiDateModel> getJoinTime(@Field(value = "user_id") String user_id);

    /**
     * Six fields; km is a String and imgs a single string.
     */
    @FormUrlEncoded
    @POST("oilApply")
    Observable<BaseBean> PostoilApply(@Field(value = "user_id") String user_id,
                                      @Field(value = "chufa") String chufa,
                                      @Field(value = "destination") String destination,
                                      @Field(value = "km") String km,
                                      @Field(value = "reason") String reason,
                                      @Field(value = "imgs") String imgs);

    /**
     * time comes first, then user_id and page.
     */
    @FormUrlEncoded
    @POST("oilRecord")
    Observable<JiayoujiluBean> PostoilRecord(@Field(value = "time") String time,
                                             @Field(value = "user_id") String user_id,
                                             @Field(value = "page") String page);

    /**
     * PostoilDetail and new_getoildetail both return JiayoudetailModel; one is keyed by task_id,
     * the other by oil_id.
     */
    @FormUrlEncoded
    @POST("oilDetail")
    Observable<JiayoudetailModel> PostoilDetail(@Field(value = "task_id") String task_id);

    /**
     * Same reply as PostoilDetail, keyed by oil_id.
     */
    @FormUrlEncoded
    @POST("new_getoildetail")
    Observable<JiayoudetailModel> new_getoildetail(@Field(value = "oil_id") String oil_id);

    /**
     * user_id, oil_id, task_id. PostoilRefuse inserts refuse_reason before task_id.
     */
    @FormUrlEncoded
    @POST("oilAgree")
    Observable<BaseBean> PostoilAgree(@Field(value = "user_id") String user_id,
                                      @Field(value = "oil_id") String oil_id,
                                      @Field(value = "task_id") String task_id);

    /**
     * refuse_reason sits third, ahead of task_id.
     */
    @FormUrlEncoded
    @POST("oilRefuse")
    Observable<BaseBean> PostoilRefuse(@Field(value = "user_id") String user_id,
                                       @Field(value = "oil_id") String oil_id,
                                       @Field(value = "refuse_reason") String refuse_reason,
                                       @Field(value = "task_id") String task_id);

    /**
     * OilUpdBody is serialized as the body.
     */
    @POST("dooiloverup")
    Observable<BaseBean> dooiloverup(@Body OilUpdBody body);

    /**
     * type then page.
     */
    @FormUrlEncoded
    @POST("v2/zbgetarticlelist")
    Observable<ZhaobiaojianxunModel> Postgetarticlelist(@Field(value = "type") String type,
                                                 @Field(value = "page") String page);

    //v3 修缮任务列表
    @FormUrlEncoded
    @POST("v3/getRepairListForRepairer")
    Observable<WxrwBean> getRepairListForRepairer(@Field(value = "user_id")String user_id,
                                         @Field(value = "page")String page,
                                         @Field(value = "pageSize")String pageSize,
                                         @Field(value = "status")String status,
                                         @Field(value = "keywords")String keywords);

    //v3 扫描二维码获取设备详细信息
    @FormUrlEncoded
    @POST("v3/getDeviceInfo")
    Observable<WxrwsmgetsbinfoBean> getDeviceInfo(@Field(value = "qr_code")String qr_code);

    //v3 绑定二维码
    @FormUrlEncoded
    @POST("v3/bindQrcode")
    Observable<WxrwbcsbinfoBean> bindQrcode(@Field(value = "code")String code,
                                            @Field(value = "position")String position,
                                            @Field(value = "device_name")String device_name,
                                            @Field(value = "device_serial")String device_serial,
                                            @Field(value = "school_id")String school_id,
                                            @Field(value = "baoxiu_id")String baoxiu_id);

    //v3 修缮任务获取修缮信息
    @FormUrlEncoded
    @POST("v3/getRepairInfoForRepairer")
    Observable<WxrwinfoBean> getRepairInfoForRepairer(@Field(value = "baoxiu_id")String baoxiu_id);

    //v3 获取修缮信息
    @FormUrlEncoded
    @POST("v3/getRepairInfo")
    Observable<WxjdinfoBean> getRepairInfo(@Field(value = "baoxiu_id")String baoxiu_id);

    //v3 获取修缮计划
    @FormUrlEncoded
    @POST("v3/getServicePlan")
    Observable<WxrwfanganBean> getServicePlan(@Field(value = "baoxiu_id")String baoxiu_id);

    //v3 判断是否有可以修正的计划
    @FormUrlEncoded
    @POST("v3/isHavingReview")
    Observable<WxrwisscfanganBean> isHavingReview(@Field(value = "baoxiu_id")String baoxiu_id);

    //v3 提交方案
    @POST("v3/addRepairPlan")
    Observable<BaseBean> addRepairPlan(@Body WxrwTjfanganBean wxrwTjfanganBean);

    //v3 修缮服务商获取机修工、返回机修工列表
    @FormUrlEncoded
    @POST("v3/getRepairer")
    Observable<WxjdwxrBean> getRepairer(@Field(value = "company_id")String company_id);

    //v3 修缮服务商获取机修工、返回机修工列表 价格
    @FormUrlEncoded
    @POST("v3/getRepairPrice")
    Observable<WxjdwxrpriceBean> getRepairPrice(@Field(value = "company_id")String company_id);

    //v3 修缮服务商获取合作服务商、返回合作服务商列表
    @FormUrlEncoded
    @POST("v3/getOutCompanies")
    Observable<WxjdwxorganBean> getOutCompanies(@Field(value = "company_id")String company_id);

    //v3 修缮服务商获取合作服务商、返回合作服务商列表 价格
    @FormUrlEncoded
    @POST("v3/getOutPrice")
    Observable<WxjdwxorganpriceBean> getOutPrice(@Field(value = "company_id")String company_id);

    //v3 修缮服务商获取修缮列表
    @FormUrlEncoded
    @POST("v3/getRepairListv3")
    Observable<WxjdBean> getRepairListv3(@Field(value = "company_id")String company_id
            ,@Field(value = "status")String status
            ,@Field(value = "page")String page
            ,@Field(value = "pageSize")String pageSize
            ,@Field(value = "search_keywords")String search_keywords);

    //v3 修缮服务商获取修缮列表(新接口)
    @FormUrlEncoded
    @POST("v3/getOutRepairList")
    Observable<WxjdBean> getOutRepairList(@Field(value = "company_id")String company_id
            ,@Field(value = "page")String page
            ,@Field(value = "pageSize")String pageSize
            ,@Field(value = "search_keywords")String search_keywords);

    //v3 修缮服务商列表获取零件列表
    @FormUrlEncoded
    @POST("v3/getPartsList")
    Observable<WxrwpjBean> getPartsList(@Field(value = "company_id")String company_id
            ,@Field(value = "page")String page
            ,@Field(value = "pageSize")String pageSize
            ,@Field(value = "search_keywords")String search_keywords);

    /**
     * Same four keys as getPartsList (company_id, page, pageSize with a capital S,
     * search_keywords), parsed into WxrwfwBean.
     */
    @FormUrlEncoded
    @POST("v3/getServiceList")
    Observable<WxrwfwBean> getServiceList(@Field(value = "company_id")String company_id
            ,@Field(value = "page")String page
            ,@Field(value = "pageSize")String pageSize
            ,@Field(value = "search_keywords")String search_keywords);
    //v3 修缮服务商  指派机修工
    @FormUrlEncoded
    @POST("v3/setRepairer")
    Observable<BaseBean> setRepairer(@Field(value = "baoxiu_id")String baoxiu_id
            ,@Field(value = "service_user_id")String service_user_id
            ,@Field(value = "service_user_name")String service_user_name
            ,@Field(value = "service_price")String service_price
            ,@Field(value = "type")String type
    );
    //v3 修缮服务商  邀请服务商
    @FormUrlEncoded
    @POST("v3/setOutCompany")
    Observable<BaseBean> setOutCompany(@Field(value = "baoxiu_id")String baoxiu_id
            ,@Field(value = "out_company_id")String out_company_id
            ,@Field(value = "out_company_name")String out_company_name
            ,@Field(value = "out_price")String out_price
    );

    //v3 修缮任务  获取凭证
    @FormUrlEncoded
    @POST("v3/getProof")
    Observable<WxrwpingzhengBean> getProof(@Field(value = "baoxiu_id")String baoxiu_id
    );

    //v3 修缮任务  修缮引证上传
    @FormUrlEncoded
    @POST("v3/addProof")
    Observable<BaseBean> addProof(@Field(value = "baoxiu_id")String baoxiu_id
            ,@Field(value = "img_url")String img_url
            ,@Field(value = "done_content")String done_content
    );

    /**
     * user_id, imgs, title, mark.
     */
    @FormUrlEncoded
    @POST("addXdth")
    Observable<BaseBean> addXdth(@Field(value = "user_id")String user_id
            ,@Field(value = "imgs")String imgs
            ,@Field(value = "title")String title
            ,@Field(value = "mark")String mark
    );

    /**
     * organ_id only; the reply is parsed as BaseBean2 rather than BaseBean.
     */
    @FormUrlEncoded
    @POST("newoil_getpricebili")
    Observable<BaseBean2> newoil_getpricebili(@Field(value = "organ_id")String organ_id
    );
    //获取加油金额统计明细
    @FormUrlEncoded
    @POST("newoil_getpriceyue")
    Observable<JiaYouTongJiMingXiModel> newoil_getpriceyue(@Field(value = "user_id")String user_id
            ,@Field(value = "page")String page
            ,@Field(value = "type")String type
    );

    //经营端 加油模块 统计二级列表接口
    @FormUrlEncoded
    @POST("newoil_getallusermsg")
    Observable<XztjJiaoYouModel> newoil_getallusermsg(@Field(value = "organ_id")String organ_id
            ,@Field(value = "page")String page
    );

    /**
     * The three v4 calls newxtjcbosscheck... share six keys in the same order: relation_id, type,
     * user_id, status, organ_id, task_id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcbosscheckzcsq")
    Observable<BaseBean> newxtjcbosscheckzcsq(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "organ_id")String organ_id
            ,@Field(value = "task_id")String task_id
    );
    
    /**
     * Same six-field shape as newxtjcbosscheckzcsq.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcbosscheckyfsq")
    Observable<BaseBean> newxtjcbosscheckyfsq(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "organ_id")String organ_id
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Same six-field shape as newxtjcbosscheckzcsq.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcbosscheckhksq")
    Observable<BaseBean> newxtjcbosscheckhksq(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "organ_id")String organ_id
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Detail by id alone.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetzhichusqdetail")
    Observable<XiangMuZhiChuSpDetailBean> newxtjcgetzhichusqdetail(@Field(value = "id")String id
    );

    /**
     * Detail by id alone.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetyingfusqdetail")
    Observable<YingFuSpDetailBean> newxtjcgetyingfusqdetail(@Field(value = "id")String id
    );

    /**
     * Detail by id alone.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgethuikuansqdetail")
    Observable<YingShouSpDetailBean> newxtjcgethuikuansqdetail(@Field(value = "id")String id
    );

    /**
     * Detail by id alone.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetcwrukudetail")
    Observable<JinHuoSpDetailBean> newxtjcgetcwrukudetail(@Field(value = "id")String id
    );

    /**
     * Detail by id alone.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetcwchukudetail")
    Observable<XiaoshouSpDetailBean> newxtjcgetcwchukudetail(@Field(value = "id")String id
    );

    /**
     * newxtjcgettuihuodetail and newxtjcgettuihuodetail2 send identical requests (same path, id
     * and churuku_type). They differ only in the bean the reply is parsed into, so the caller
     * picks the method matching the reply it expects.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgettuihuodetail")
    Observable<JinHuoTuiHuoSpDetailBean> newxtjcgettuihuodetail(@Field(value = "id")String id
            ,@Field(value = "churuku_type")String churuku_type
    );

    /**
     * Same request as newxtjcgettuihuodetail, parsed into XiaoShouTuiHuoSpDetailBean.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgettuihuodetail")
    Observable<XiaoShouTuiHuoSpDetailBean> newxtjcgettuihuodetail2(@Field(value = "id")String id
            ,@Field(value = "churuku_type")String churuku_type
    );

    /**
     * Keyed by baosun_id with status and task_id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcerjicheckbaosun")
    Observable<BaseBean> newxtjcerjicheckbaosun(@Field(value = "baosun_id")String baosun_id
            ,@Field(value = "status")String status
            ,@Field(value = "task_id")String task_id
    );
    
    /**
     * The four calls from here to newxtjcerjicheckchuhuo share five keys (relation_id, type,
     * user_id, status, task_id) and, unlike the bosscheck group, send no organ_id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjclingdaochecksub")
    Observable<BaseBean> newxtjclingdaochecksub(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Same five-field shape as newxtjclingdaochecksub.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcerjicheckjinhuo")
    Observable<BaseBean> newxtjcerjicheckjinhuo(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Same five-field shape as newxtjclingdaochecksub.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcerjicheckjinhuoth")
    Observable<BaseBean> newxtjcerjicheckjinhuoth(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Same five-field shape as newxtjclingdaochecksub.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcerjicheckchuhuo")
    Observable<BaseBean> newxtjcerjicheckchuhuo(@Field(value = "relation_id")String relation_id
            ,@Field(value = "type")String type
            ,@Field(value = "user_id")String user_id
            ,@Field(value = "status")String status
            ,@Field(value = "task_id")String task_id
    );

    /**
     * Detail by id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetchuhuodetail")
    Observable<CkXiaoShouDanDetailBean> newxtjcgetchuhuodetail(@Field(value = "id")String id
    );

    /**
     * Detail by id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetjinhuodetail")
    Observable<CkJinHuoDanDetailBean> newxtjcgetjinhuodetail(@Field(value = "id")String id
    );

    /**
     * Keyed by relation_id rather than id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetmainbaosunmsg")
    Observable<BaoSunSpDetailBean> newxtjcgetmainbaosunmsg(@Field(value = "relation_id")String relation_id
    );

    /**
     * Keyed by subject_id.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgetsubcbdetail")
    Observable<XiangmuHeSuanSpDetailBean> newxtjcgetsubcbdetail(@Field(value = "subject_id")String subject_id
    );

    /**
     * Also keyed by subject_id, but on a different path and with a different reply bean from
     * newxtjcgetsubcbdetail.
     */
    @FormUrlEncoded
    @POST("v4/newxtjcgcbgetgcbsubdetail")
    Observable<CkXiangmuHeSuanMingXiSpDetailBean> newxtjcgcbgetgcbsubdetail(@Field(value = "subject_id")String subject_id
    );
    

    /**
     * BugCaiNaBody is serialized as the body.
     */
    @POST("newyfbugcaina")
    Observable<BaseBean> updBugSb(@Body BugCaiNaBody bugCaiNaBody);


    /**
     * user_id, chanpin_id and jindutype; the path newgetappmokuailist does not match the Java
     * name.
     */
    @FormUrlEncoded
    @POST("newgetappmokuailist")
    Observable<YfxmjdListModel> yanfabug_getsubprocesspc(@Field(value = "user_id")String user_id,
                                                                       @Field(value = "chanpin_id")String chanpin_id,
                                                                       @Field(value = "jindutype")String jindutype
    );

    /**
     * user_id and jindutype.
     */
    @FormUrlEncoded
    @POST("newgetusermokuaiprocess")
    Observable<YuanGongGongZuoJinDuPersonBean> yanfabug_getreportuserchakan(@Field(value = "user_id")String user_id,
                                                                            @Field(value = "jindutype")String jindutype
    );

    /**
     * user_id and organ_id.
     */
    @FormUrlEncoded
    @POST("newgetyuangongprocess")
    Observable<YuanGongGongZuoJinDuBean> yanfabug_getreportuserjindupc(@Field(value = "user_id")String user_id,
                                                                             @Field(value = "organ_id")String organ_id
    );

    /**
     * organ_id, jindutype, chanpin_id.
     */
    @FormUrlEncoded
    @POST("newgetmodbugxiufu")
    Observable<BugxfjdPersonBean> yanfabug_getpcbuglist(@Field(value = "organ_id")String organ_id,
                                                                      @Field(value = "jindutype")String jindutype,
                                                                      @Field(value = "chanpin_id")String chanpin_id
    );

    /**
     * user_id, task_id, status on yanfarenwushenpi.
     */
    @FormUrlEncoded
    @POST("yanfarenwushenpi")
    Observable<BaseBean> yanfarenwuApproval(@Field(value = "user_id")String user_id
            ,@Field(value = "task_id")String task_id
            ,@Field(value = "status")String status
    );

    /**
     * Same three-field shape on shejirenwushenpi.
     */
    @FormUrlEncoded
    @POST("shejirenwushenpi")
    Observable<BaseBean> shejirenwuApproval(@Field(value = "user_id")String user_id
            ,@Field(value = "task_id")String task_id
            ,@Field(value = "status")String status
    );

    /**
     * organ_id only.
     */
    @FormUrlEncoded
    @POST("newgetbugxiufuprocess")
    Observable<BugXiuFuJinDuBean> yanfabug_getappreportbuglist(@Field(value = "organ_id")String organ_id
    );

    /**
     * yanfabug_getappreportlist and newgetappreportlist share a path. This one never sends
     * chanpin_id, and the four-argument method with a null chanpin_id sends the same body.
     */
    @FormUrlEncoded
    @POST("newgetappreportlist")
    Observable<YanFaXiangMuJinDuBean> yanfabug_getappreportlist(@Field(value = "user_id")String user_id
            ,@Field(value = "page")String page
            ,@Field(value = "pagesize")String pagesize
    );

    /**
     * Adds chanpin_id as a fourth field to the newgetappreportlist request.
     */
    @FormUrlEncoded
    @POST("newgetappreportlist")
    Observable<YanFaXiangMuJinDuBean> newgetappreportlist(@Field(value = "user_id")String user_id
            ,@Field(value = "page")String page
            ,@Field(value = "pagesize")String pagesize
            ,@Field(value = "chanpin_id")String chanpin_id
    );

    /**
     * The two yanfabug_getappreportsubdetail overloads post to the same path. This one sends only
     * sub_id, and the other adds user_id, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("newgetapprenwudandetail")
    Observable<YwbbRwdDetailBean> yanfabug_getappreportsubdetail(@Field(value = "sub_id")String sub_id
    );
    /**
     * Adds user_id after sub_id on the same path as the single-argument overload.
     */
    @FormUrlEncoded
    @POST("newgetapprenwudandetail")
    Observable<YwbbRwdDetailBean> yanfabug_getappreportsubdetail(@Field(value = "sub_id")String sub_id
            ,@Field(value = "user_id")String user_id
    );

}
