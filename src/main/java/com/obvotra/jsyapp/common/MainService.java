/*
 * Wraps each server request the app makes, for sign-in, messages, contacts, approvals, attendance,
 * finance, repair, recruiting, listings, shop and membership screens, in one method that takes the
 * request values plus a ResultListener. Every request method takes the Observable returned by the
 * same-named call on the inherited baseApi, applies a new BaseTransformer with compose, and
 * subscribes a DefultDisposableObserver built from the inherited viewable and the caller's
 * listener. No method returns a value, so the outcome reaches the caller only through that
 * listener. MainService declares no fields of its own and keeps no token, page or earlier reply,
 * so each caller must pass tokens and ids on every call, and any ordering between calls is up to
 * the callers. A few methods fix an argument the caller cannot set, and five phone-code methods
 * derive an extra argument from the number before sending.
 */
package com.obvotra.jsyapp.common;

import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.base.Viewable;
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
import com.obvotra.jsyapp.netService.BaseService;
import com.obvotra.jsyapp.netService.BaseTransformer;
import com.obvotra.jsyapp.netService.ResultListener;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 登录、主页、消息等业务接口集合
 */
public class MainService extends BaseService {

    /**
     * Builds the service around one Viewable, which goes to BaseService; every request method
     * below later passes the inherited viewable to its DefultDisposableObserver, so the Viewable
     * given here is the one all of this instance's requests are tied to.
     */
    public MainService(Viewable viewable) {
        // Nothing else is set up here: baseApi, used by every method, is never assigned in this
        // class, so it has to come from BaseService's construction.
        super(viewable);
    }

    /**
     * Same as the one-argument form but also forwards showProgress to BaseService; this class
     * never reads the flag after passing it on, so whatever it changes happens in BaseService.
     */
    public MainService(Viewable viewable, boolean showProgress) {
        super(viewable, showProgress);
    }

    /**
     * 登录
     */
    public void postLogin(String userName, String pwd, ResultListener<LoginModel> resultListener) {
        // User name and password are sent exactly as given, with no hashing or trimming in this
        // method. The reply is a LoginModel, the same type that postcheckOpenid, postbindWeixin,
        // jsyonekeybindwx, jsymobilebindwx, jsyyanzhengcodelogin and jsyonekeyzhuce deliver, so
        // all seven sign-in routes hand the listener one type.
        baseApi.postLogin(userName, pwd)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 未读消息列表
     */
    public void postNoduMsg(String token, String noticeType, ResultListener<MsgModel> resultListener) {
        // Takes the same token and noticeType as postYiduMsg and returns the same MsgModel type;
        // the two differ only in which baseApi call is made, and noticeType passes through
        // untouched, including null or empty.
        baseApi.postNoduMsg(token, noticeType)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 已读消息列表
     */
    public void postYiduMsg(String token, String noticeType, ResultListener<MsgModel> resultListener) {
        // Read-message counterpart of postNoduMsg: identical arguments and reply type, routed to
        // baseApi.postYiduMsg instead.
        baseApi.postYiduMsg(token, noticeType)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 发送消息
     */
    public void postSendMsg(String token, String userIds, String content, ResultListener<BaseBean> resultListener) {
        // userIds and content are forwarded as single Strings with no check here, so an empty
        // recipient string or blank content reaches baseApi unchanged; the reply is a plain
        // BaseBean rather than the sent message.
        baseApi.postSendMsg(token, userIds, content)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 所有通讯录列表
     */
    public void postallTongxunluList(String token, ResultListener<TxlModel> resultListener) {
        // Needs only the token and returns TxlModel, a different type from the
        // TongxunluSearchModel that postsearchOrganStaff returns, so full-list and search replies
        // are parsed by different models.
        baseApi.postallTongxunluList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 所有通讯录部门列表
     */
    public void postallBumenList(String token, ResultListener<TxlbumenModel> resultListener) {
        // Token-only request returning TxlbumenModel; a null token is forwarded rather than
        // rejected, since this method checks nothing.
        baseApi.postallBumenList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 搜索通讯录
     */
    public void postsearchOrganStaff(String token, String keywords, ResultListener<TongxunluSearchModel> resultListener) {
        // keywords goes through as typed, with no trimming or minimum length applied in this
        // method, so an empty string is sent to the server as is.
        baseApi.postsearchOrganStaff(token, keywords)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取登录人信息
     */
    public void postTxlInfo(String token, ResultListener<TxlInfoModel> resultListener) {
        // Only the token is sent, so which person the TxlInfoModel describes depends entirely on
        // the token the caller supplies.
        baseApi.postTxlInfo(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 获取token
     */
    public void getToken(ResultListener<TokenModel> resultListener) {
        // Takes no request values at all, only the listener, and returns a TokenModel;
        // huaifuwanggetToken returns the same type through a different baseApi method.
        baseApi.getToken()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 修改密码
     */
    public void postUpdatePasswd(String token,String userId,String confirmPass, ResultListener<BaseBean> resultListener){
        // Sends only the confirmed password with token and userId; this method compares nothing,
        // so any check that two password entries match has to happen before it is called.
        baseApi.postUpdatePasswd(token, userId,confirmPass)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 发送人列表
     */
    public void postsendMsgList(String token,String sendId, ResultListener<SendMsgListModel> resultListener){
        // sendId follows the token and is forwarded unchanged; the reply is a SendMsgListModel.
        baseApi.postsendMsgList(token, sendId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 消息详情
     */
    public void postMsgInfo(String token, ResultListener<MsgInfoModel> resultListener) {
        // The public name and the baseApi name differ, postMsgInfo calling postgetMsgInfo, and
        // only the token is sent, so no message id travels with this request.
        baseApi.postgetMsgInfo(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *更新消息
     */
    public void postUpdataMsg(String token,String sendId, ResultListener<BaseBean> resultListener) {
        // Calls baseApi.postupdataMsg with token and sendId; the reply is a plain BaseBean rather
        // than an updated message model.
        baseApi.postupdataMsg(token, sendId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends only weixinId, with no token, and delivers a LoginModel, so it needs nothing from an
     * earlier sign-in; postbindWeixin takes the same id together with user name and password.
     */
    public void postcheckOpenid(String weixinId, ResultListener<LoginModel> resultListener) {
        baseApi.postcheckOpenid(weixinId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Forwards user name, password and weixinId in that order to baseApi.postbindWeixin; like
     * postLogin, the password is not altered here.
     */
    public void postbindWeixin(String userName,String pwd,String weixinId, ResultListener<LoginModel> resultListener) {
        baseApi.postbindWeixin(userName,pwd,weixinId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *更头像
     */
    public void postupdateImg(String token,String headImg, ResultListener<BaseBean> resultListener) {
        // The image reaches the server only as the String headImg; this method uploads no file
        // itself, so the value must already be in the form the server expects.
        baseApi.postupdateImg(token, headImg)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *意见反馈
     */
    public void postaddyonghufankui(String token,String content, ResultListener<BaseBean> resultListener) {
        // Sends free-text content with the token; nothing here limits its length or rejects an
        // empty value.
        baseApi.postaddyonghufankui(token, content)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *工作台首页信息
     */
    public void postappHomeList(String token, ResultListener<GZTModel> resultListener) {
        // Token-only request; the GZTModel is passed to the listener as received, with nothing
        // merged or cached in this class.
        baseApi.postappHomeList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *待办状态更新
     */
    public void postupdateStatusByid(String token, String npid, String id,ResultListener<BaseBean> resultListener) {
        // Passes npid before id, matching baseApi.postupdateStatusByid; both are Strings, so
        // swapping them at a call site compiles without warning.
        baseApi.postupdateStatusByid(token, npid,id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *注销
     */
    public void postZhuxiao(String token,ResultListener<BaseBean> resultListener) {
        // Sends only the token; since this class stores no session data, any local sign-out state
        // has to be cleared by the caller.
        baseApi.postZhuxiao(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *报账申请
     */
    public void postBZApply(String token,
                            String organId,
                            String bzUserId,
                            String typeId,
                            String content,
                            String money,
                            String energyId,
                            ResultListener<BaseBean> resultListener) {
        // Seven Strings go to baseApi in declaration order, token first and energyId last; money
        // is a String, so number formatting and validation belong to the caller.
        baseApi.postBZApply(token,organId,bzUserId,typeId,content,money,energyId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *报账类型
     */
    public void getBZType(String token,String userId,ResultListener<BaozhangtypeModel> resultListener){
        // Sends token and userId; PostXtjcbaoZhangTypeSelect returns the same BaozhangtypeModel
        // but takes orgId and userId and no token.
        baseApi.getBZType(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账列表
     */
    public void getBZList(String token,String userId,ResultListener<BzRecordModel> resultListener){
        // Returns BzRecordModel, the same type PostXtjcbaoZhangList delivers; this variant takes
        // token and userId and sends no paging values.
        baseApi.getBZList(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *报账修改
     */
    public void updateBZ(String token,String bzId, String content, String  money,String  typeId,String relation,ResultListener<BaseBean> resultListener) {
        // Forwards bzId, content, money, typeId and relation after the token in that order; none
        // of the six is optional in this signature, so each call sends all of them.
        baseApi.updateBZ(token, bzId,content,money,typeId,relation)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *报账详情
     */
    public void BZDetail(String token,ResultListener<BzInfoModel> resultListener) {
        // Only the token is passed, with no record id, unlike PostXtjcbaoZhangDetail which takes
        // oid; both return BzInfoModel.
        baseApi.BZDetail(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *应收
     */
    public void getYSList(String token,String userId,String xstype,ResultListener<YingsouModel> resultListener){
        // This overload adds xstype and calls the three-argument baseApi.getYSList; the overload
        // below calls a different baseApi overload, so leaving xstype out is not the same as
        // passing null here.
        baseApi.getYSList(token,userId,xstype)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Overload without xstype, delegating to the two-argument baseApi.getYSList and returning the
     * same YingsouModel type.
     */
    public void getYSList(String token,String userId,ResultListener<YingsouModel> resultListener){
        baseApi.getYSList(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *收款信息
     */
    public void receiveMoneyInfo(String token, String yfAmount, String typeId, String remarks, String accountId, String yfid, ResultListener<BaseBean> resultListener){
        // Values reach baseApi.receiveMoneyInfo in the order yfAmount, typeId, remarks, accountId,
        // yfid; payMoneyInfo has exactly the same signature, so only the method name decides which
        // baseApi call is made.
        baseApi.receiveMoneyInfo(token,yfAmount,typeId,remarks,accountId,yfid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *账户列表
     */
    public void getAccountsList(String token,ResultListener<ZhanghuModel> resultListener){
        // Token-only request returning ZhanghuModel; nothing here filters or sorts the accounts.
        baseApi.getAccountsList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *交易流水记录
     */
    public void getTradeRecord(String token,String type,ResultListener<YslwjlModel> resultListener){
        // type is forwarded unchanged; getPayTradeRecord takes the same two arguments and returns
        // the same YslwjlModel through a different baseApi call.
        baseApi.getTradeRecord(token,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *收款记录详情
     */
    public void getRecordDetail(String id,ResultListener<YslwjlDetailModel> resultListener){
        // Takes only the record id, with no token, and returns YslwjlDetailModel, the type
        // getPayRecordDetail also returns.
        baseApi.getRecordDetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *应付
     */
    public void getYFList(String token,String userId,String xstype,ResultListener<YingfuModel> resultListener){
        // Mirrors the getYSList pair: this overload sends xstype, the one below does not, and both
        // return YingfuModel.
        baseApi.getYFList(token,userId,xstype)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Two-argument form calling the matching baseApi.getYFList overload, which receives no xstype
     * at all.
     */
    public void getYFList(String token,String userId,ResultListener<YingfuModel> resultListener){
        baseApi.getYFList(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *付款记录
     */
    public void getPayTradeRecord(String token,String type,ResultListener<YslwjlModel> resultListener){
        // Counterpart of getTradeRecord with the same token and type arguments and YslwjlModel
        // reply, routed to baseApi.getPayTradeRecord.
        baseApi.getPayTradeRecord(token,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *付款信息
     */
    public void payMoneyInfo(String token, String yfAmount, String typeId, String remarks, String accountId, String yfid, ResultListener<BaseBean> resultListener){
        // Same six arguments in the same order as receiveMoneyInfo; a caller moving between the
        // two changes only the method, not the argument list.
        baseApi.payMoneyInfo(token,yfAmount,typeId,remarks,accountId,yfid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *付款详情
     */
    public void getPayRecordDetail(String id,ResultListener<YslwjlDetailModel> resultListener){
        // id-only lookup like getRecordDetail, sent without a token and answered with
        // YslwjlDetailModel.
        baseApi.getPayRecordDetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *营销
     */
    public void getJYStatus(String token,ResultListener<OperationstateModel> resultListener){
        // Token-only request; OperationstateModel is returned by this method alone in the class.
        baseApi.getJYStatus(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * statusId and priceId follow the token in that order; both may be any String the caller
     * holds, including empty, since nothing here checks them.
     */
    public void JYSearch(String token, String statusId, String priceId, ResultListener<YssearchModel> resultListener){
        baseApi.JYSearch(token,statusId,priceId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * typeid follows the token and is forwarded unchanged; the reply is KucunyujingModel.
     */
    public void getYJList(String token,String typeid,ResultListener<KucunyujingModel> resultListener){
        baseApi.getYJList(token,typeid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Takes no token; page and pagesize are Strings, so the caller formats the numbers, and type,
     * searchtype and time follow them in that order.
     */
    public void getsellRank(String page,String pagesize,String type,String searchtype,String time,ResultListener<XiaosoupaihModel> resultListener){
        baseApi.getsellRank(page,pagesize,type,searchtype,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *数据中心
     */
    public void getDataCenter(String token,ResultListener<DatacenterModel> resultListener){
        // Token-only request returning DatacenterModel.
        baseApi.getDataCenter(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Token-only request returning FinancestatusModel; it and getDataCenter are separate
     * subscriptions, so neither waits for the other.
     */
    public void getFinanceStatus(String token,ResultListener<FinancestatusModel> resultListener){
        baseApi.getFinanceStatus(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends token and userId and returns ZbrecordModel.
     */
    public void getZBRecord(String token, String userId, ResultListener<ZbrecordModel> resultListener) {
        baseApi.getZBRecord(token, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *流水
     */
    public void getZBDetailys(String id,ResultListener<LiusuiModel> resultListener){
        // id-only request with no token; getZBDetailyf takes the same id and returns the same
        // LiusuiModel, so only the baseApi call differs.
        baseApi.getZBDetailys(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Second half of the pair above, calling baseApi.getZBDetailyf with the same single id.
     */
    public void getZBDetailyf(String id,ResultListener<LiusuiModel> resultListener){
        baseApi.getZBDetailyf(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *改账类型
     */
    public void GetGzList(String token,ResultListener<GaizhangtypeModel> resultListener){
        // Token-only request returning GaizhangtypeModel.
        baseApi.GetGzList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *审批人
     */
    public void GetSpList(String token,ResultListener<GongZhangShenPiRenModel> resultListener){
        // Returns GongZhangShenPiRenModel, the same type PostApproverList returns through another
        // baseApi call.
        baseApi.GetSpList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *改账申请
     */
    public void postgzApply(String token, String emoney, String cmoney, String userId, String paymentAccountId, String paymentOrganId, String brief, String gzType, ResultListener<BaseBean> resultListener){
        // Eight values in this order: token, emoney, cmoney, userId, paymentAccountId,
        // paymentOrganId, brief, gzType; emoney and cmoney are both Strings, so transposing them
        // at a call site compiles silently.
        baseApi.postgzApply(token,emoney,cmoney,userId,paymentAccountId,paymentOrganId,brief,gzType)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *改账申请记录
     */
    public void GetGzApplyList(String token,String type,String gzroleId,ResultListener<GzsqjlModel> resultListener){
        // type and gzroleId follow the token; GetGzTaskList, GetGzHTApplyList and
        // GetGaizhangisread take the same three arguments, each with its own reply type.
        baseApi.GetGzApplyList(token,type,gzroleId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *改账申请详情
     */
    public void GetGzDetail(String id,ResultListener<GzsqinfoModel> resultListener){
        // Takes only the id, with no token, and returns GzsqinfoModel.
        baseApi.GetGzDetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *审批改账列表
     */
    public void GetGzTaskList(String token,String type,String gzroleId,ResultListener<RenwuModel> resultListener){
        // Same three arguments as GetGzApplyList but answered with RenwuModel from
        // baseApi.GetGzTaskList.
        baseApi.GetGzTaskList(token,type,gzroleId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 改账同意
     */

    public void PostUpdateTaskStatusTongyi(String token, String id,String userId, ResultListener<BaseBean> resultListener){
        // Sends token, id and userId; PostUpdateTaskStatusJujue sends the same three plus remark,
        // so the two requests differ only by that text and the baseApi call.
        baseApi.PostUpdateTaskStatusTongyi(token,id,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *改账拒绝
     */
    public void PostUpdateTaskStatusJujue(String token, String id,String userId,String remark, ResultListener<BaseBean> resultListener){
        // remark is the fourth value and is forwarded as given; nothing here keeps it from being
        // empty.
        baseApi.PostUpdateTaskStatusJujue(token,id,userId,remark)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *请假
     */
    public void PostNoteForLeave(String token, String userId, String approver, String makeupuser_id, String begintime, String endtime, String leave_desc, ResultListener<BaseBean> resultListener){
        // Order is token, userId, approver, makeupuser_id, begintime, endtime, leave_desc; the
        // times are plain Strings, so their format and their order relative to each other are not
        // checked here.
        baseApi.PostNoteForLeave(token,userId,approver,makeupuser_id,begintime,endtime,leave_desc)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *请假统计
     */
    public void PostQjCount(String token, ResultListener<QingjiacountModel> resultListener){
        // Token-only request returning QingjiacountModel.
        baseApi.PostQjCount(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *审批
     */
    public void PostApproverList(String token, ResultListener<GongZhangShenPiRenModel> resultListener){
        // Returns GongZhangShenPiRenModel, like GetSpList, but through baseApi.PostApproverList.
        baseApi.PostApproverList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *请假记录
     */
    public void PostLeaveRecord(String token,String userId,ResultListener<QingjiajiluModel> resultListener){
        // token and userId select the QingjiajiluModel list.
        baseApi.PostLeaveRecord(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *请假详情
     */
    public void PostLeaveDetailse(String token,String leaveId,ResultListener<QingjiaInfoModel> resultListener){
        // leaveId follows the token; the reply is QingjiaInfoModel.
        baseApi.PostLeaveDetailse(token,leaveId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *同意或拒绝
     */
    public void PostApprove(String token,String leaveID,String flag,ResultListener<BaseBean> resultListener){
        // leaveID and flag follow the token; flag is forwarded untouched and this method does not
        // restrict its values.
        baseApi.PostApprove(token,leaveID,flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *修改
     */

    public void PostLeaveModification(String token,String leaveId,String approver,String makeupUserId,String beginTime,String endTime,String leaveDesc,ResultListener<BaseBean> resultListener){
        // Mirrors PostNoteForLeave but puts leaveId where userId was; approver, makeup user, begin
        // time, end time and description keep the same order in both.
        baseApi.PostLeaveModification(token,leaveId,approver,makeupUserId,beginTime,endTime,leaveDesc)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *注册
     */
    public void PostUserzhuce(String username,String password,String realName,String phone,String code,ResultListener<ZhuceModel> resultListener){
        // Takes no token; username, password, realName, phone and code go out in that order, and
        // the reply is a ZhuceModel rather than the LoginModel of the sign-in methods.
        baseApi.PostUserzhuce(username,password,realName,phone,code)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *验证码
     */
    public void PostGetCode(String phone,ResultListener<BaseBean> resultListener){
        // Besides the phone number, sends what StringUtil.getEncryptPasswordMD5 returns for the
        // number with a fixed suffix joined directly after it; getZlkSendyanzhengma,
        // jsygetuppassCode, jsygetnewloginCode and jsygiveogovermsg build their second argument
        // the same way, so the suffix must match in all five. A null phone is joined as the text
        // null rather than failing here.
        baseApi.PostGetCode(phone,StringUtil.getEncryptPasswordMD5(phone+"YOUR_SIGN_SALT"))
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *通知公告已读未读消息
     */
    public void PostInfoRead(String token,ResultListener<TongzhintoyModel> resultListener){
        // Token-only request returning TongzhintoyModel.
        baseApi.PostInfoRead(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *改账未读消息数量
     */
    public void GetAllUnreadCounts(String token,ResultListener<TongzhiweiduModel> resultListener){
        // Token-only request returning TongzhiweiduModel.
        baseApi.GetAllUnreadCounts(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *获取更新版本
     */
    public void getEdition(String token,ResultListener<BanBenModel> resultListener){
        // Sends the token and returns BanBenModel; any comparison with the installed version is
        // left to the caller.
        baseApi.getEdition(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *项目列表
     */
    public void PostXtjcprojectSelect(String token,String userId,ResultListener<XiangmuModel> resultListener){
        // token and userId return XiangmuModel.
        baseApi.PostXtjcprojectSelect(token,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账记录
     */
    public void PostXtjcbaoZhangList(String oid,String pageCurrent,String pageSize,String searchType,ResultListener<BzRecordModel> resultListener){
        // No token: oid, pageCurrent, pageSize and searchType go out in that order, with the
        // paging values as Strings formatted by the caller.
        baseApi.PostXtjcbaoZhangList(oid,pageCurrent,pageSize,searchType)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账详情
     */
    public void PostXtjcbaoZhangDetail(String oid,ResultListener<BzInfoModel> resultListener){
        // oid only; the reply is BzInfoModel, the type BZDetail also returns.
        baseApi.PostXtjcbaoZhangDetail(oid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *新增报账
     */
    public void PostXtjcbaoZhangAddxz(String userId,String typeId,String money,String paymentAccount,String energyId
            ,String paymentOrganId,String accountId,String other,String orderNumber,String reimburseOrganId,String relation,String remarks,ResultListener<BaseBean> resultListener){
        // Twelve Strings go to baseApi in declaration order, from userId to remarks, with no token
        // among them and no defaults filled in here, so each field is sent as whatever the caller
        // passes.
        baseApi.PostXtjcbaoZhangAddxz(userId,typeId,money,paymentAccount,energyId,paymentOrganId,accountId,other,orderNumber,reimburseOrganId,relation,remarks)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账修改
     */
    public void PostXtjcbaoZhangUpdatexz(String bzId,String money,String paymentAccount,String energyId,String paymentOrganId
            ,String accountId,String other,String relation,String remarks,String reimburseUserId,ResultListener<BaseBean> resultListener){
        // Ten values from bzId to reimburseUserId in declaration order; compared with
        // PostXtjcbaoZhangAddxz it drops userId, typeId, orderNumber and reimburseOrganId and adds
        // bzId and reimburseUserId.
        baseApi.PostXtjcbaoZhangUpdatexz(bzId,money,paymentAccount,energyId,paymentOrganId,accountId,other,relation,remarks,reimburseUserId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账类型
     */
    public void PostXtjcbaoZhangTypeSelect(String orgId,String userId,ResultListener<BaozhangtypeModel> resultListener){
        // orgId and userId with no token; getBZType is the token-based request with the same
        // BaozhangtypeModel reply.
        baseApi.PostXtjcbaoZhangTypeSelect(orgId,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *报账账号
     */
    public void PostXtjcbaoZhangZhSelect(String token,ResultListener<XzbzzhModel> resultListener){
        // Token-only request returning XzbzzhModel.
        baseApi.PostXtjcbaoZhangZhSelect(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *添加推送token
     */
    public void PostAddTuisongtoken(String token,String pushToken,String type,ResultListener<BaseBean> resultListener){
        // token and pushToken are separate Strings sent in that order, followed by type; mixing
        // the two up compiles since nothing distinguishes them by type.
        baseApi.PostAddTuisongtoken(token,pushToken,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *改账审批记录
     */
    public void GetGzHTApplyList(String token,String type,String gzroleId,ResultListener<GzspjiluModel> resultListener){
        // Same three arguments as GetGzApplyList, answered with GzspjiluModel.
        baseApi.GetGzHTApplyList(token,type,gzroleId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *改账通知提示
     */
    public void GetGaizhangisread(String token,String type,String gzroleId,ResultListener<GzsqntoyModel> resultListener){
        // Same three arguments again, answered with GzsqntoyModel.
        baseApi.GetGaizhangisread(token,type,gzroleId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *发起外出
     */
    public void PostWaichutj(String token, String goOutTime, String backTime, String remarks, ResultListener<BaseBean> resultListener){
        // goOutTime and backTime are Strings sent as given; nothing here checks that the return
        // time comes after the departure time.
        baseApi.PostWaichutj(token,goOutTime,backTime,remarks)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *按日期搜索外出记录
     */
    public void PostSearchWaichuRecordBysj(String token, String time, String type, ResultListener<WaichurecordModel> resultListener){
        // time then type follow the token, and the reply is WaichurecordModel.
        baseApi.PostSearchWaichuRecordBysj(token,time,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *外出详情
     */
    public void PostWaichuDetails(String id,ResultListener<WaichudetailModel> resultListener){
        // id-only request; PostWaichuspDetails takes the same id and returns the same
        // WaichudetailModel through another baseApi call.
        baseApi.PostWaichuDetails(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *招标资讯列表
     */
    public void Postgetarticlelist(String token,String classifyId,ResultListener<ZhaobiaojianxunModel>resultListener){
        // classifyId follows the token and is forwarded unchanged; the reply is
        // ZhaobiaojianxunModel.
        baseApi.Postgetarticlelist(token,classifyId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * 外出审批-为boss
     * 按类型搜索
     */
    public void PostWaichuRecordPC(String token,String type,String pageCurrent,String pageSize, ResultListener<WaichurecordbossModel> resultListener){
        // pageCurrent and pageSize come after type; the reply type WaichurecordbossModel differs
        // from the WaichurecordModel of PostSearchWaichuRecordBysj.
        baseApi.PostWaichuRecordPC(token,type,pageCurrent,pageSize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     * 为boss 外出审批时点击详情
     */
    public void PostWaichuspDetails(String id,ResultListener<WaichudetailModel> resultListener){
        // Counterpart of PostWaichuDetails with the same id and reply type, calling
        // baseApi.PostWaichuspDetails.
        baseApi.PostWaichuspDetails(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *打卡信息
     */
    public void PostDakahomebyorgan(String token,String privatecode,String module,ResultListener<DakaModel> resultListener){
        // privatecode and module follow the token and are forwarded unchanged; the reply is
        // DakaModel.
        baseApi.PostDakahomebyorgan(token,privatecode,module)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *添加信息
     */
    public void PostDakatj(String token,String info,String type,ResultListener<BaseBean> resultListener){
        // info is a single String, so any structure it carries must already be encoded by the
        // caller; type follows it.
        baseApi.PostDakatj(token,info,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /*
     *考勤统计
     */
    public void Postget_count(String token,String userId,String time,ResultListener<Dakatongji> resultListener){
        // token, userId and time select the Dakatongji summary; PostCdxllist, PostCqxllist,
        // PostQkxllist and PostXxxllist take the identical three arguments.
        baseApi.Postget_count(token,userId,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *迟到
     */
    public void PostCdxllist(String token,String userId,String time,ResultListener<DakatongjiinfoModel> resultListener){
        // All four list calls starting here take token, userId and time and return
        // DakatongjiinfoModel, differing only in the baseApi method they call.
        baseApi.PostCdxllist(token,userId,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *早退
     */
    public void PostCqxllist(String token,String userId,String time,ResultListener<DakatongjiinfoModel> resultListener){
        // Same three arguments, routed to baseApi.PostCqxllist.
        baseApi.PostCqxllist(token,userId,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *缺卡
     */
    public void PostQkxllist(String token,String userId,String time,ResultListener<DakatongjiinfoModel> resultListener){
        // Same three arguments, routed to baseApi.PostQkxllist.
        baseApi.PostQkxllist(token,userId,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *迟早缺
     */
    public void PostXxxllist(String token,String userId,String time,ResultListener<DakatongjiinfoModel> resultListener){
        // Same three arguments, routed to baseApi.PostXxxllist.
        baseApi.PostXxxllist(token,userId,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *用车类型
     */
    public void PostgetAllCar(String token,ResultListener<YongchetypeModel> resultListener){
        // Token-only request returning YongchetypeModel.
        baseApi.PostgetAllCar(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * 用车申请
     */
    public void PostaddCarApply(String token,String carId,String outTime,String backTime,ResultListener<BaseBean> resultListener){
        // carId, outTime and backTime follow the token; the times are forwarded as Strings with no
        // range check.
        baseApi.PostaddCarApply(token,carId,outTime,backTime)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *用车记录
     */
    public void PostcarRecord(String token,String pageCurrent,String pageSize,ResultListener<YongcherecordModel> resultListener){
        // pageCurrent and pageSize follow the token, both as Strings.
        baseApi.PostcarRecord(token,pageCurrent,pageSize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     *外出申请
     */
    public void PostwcSearch(String token,String userId,String teamId,String applyState,String time,ResultListener<XztjwcsqModel> resultListener){
        // Five values in order token, userId, teamId, applyState, time; PostycSearch, PostqjSearch
        // and PostjySearch take the same five in the same order and differ only in the baseApi
        // call and reply type.
        baseApi.PostwcSearch(token,userId,teamId,applyState,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查人员
     */
    public void Postxztj(String token,String teamId,ResultListener<XztjgztModel> resultListener){
        // token and teamId select the XztjgztModel list.
        baseApi.Postxztj(token,teamId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *用车申请
     */
    public void PostycSearch(String token,String userId,String teamId,String applyState,String time,ResultListener<XztjycsqModel> resultListener){
        // Same five arguments as PostwcSearch, answered with XztjycsqModel.
        baseApi.PostycSearch(token,userId,teamId,applyState,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查改账申请
     */
    public void PostgzSearch(String token,String type,String gzroleId,String status,String time,ResultListener<XztjgzsqModel> resultListener){
        // Adds status and time after the token, type and gzroleId that GetGzApplyList uses, and
        // returns XztjgzsqModel.
        baseApi.PostgzSearch(token,type,gzroleId,status,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *请假申请
     */
    public void PostqjSearch(String token,String userId,String teamId,String applyState,String time,ResultListener<XztjqjsqModel> resultListener){
        // Same five arguments as PostwcSearch, answered with XztjqjsqModel.
        baseApi.PostqjSearch(token,userId,teamId,applyState,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *加油申请
     */
    public void PostoilApply(String token,String price,String oil,String accountId,String brief,String destination,ResultListener<BaseBean> resultListener){
        // price, oil, accountId, brief and destination follow the token in that order; price and
        // oil are Strings, so turning them into numbers is the caller's concern.
        baseApi.PostoilApply(token, price, oil, accountId, brief, destination)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     * type and state follow the token and pass through unchanged to baseApi.PostoilRecord,
     * returning JiayoujiluBean.
     */
    public void PostoilRecord(String token,String type,String state,ResultListener<JiayoujiluBean> resultListener){
        baseApi.PostoilRecord(token, type, state)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *加油记录详情
     */
    public void PostoilDetail(String oid,ResultListener<JiayoudetailModel> resultListener){
        // oid only; new_getoildetail takes the same oid and returns the same JiayoudetailModel
        // from another baseApi call.
        baseApi.PostoilDetail(oid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     * Identical in arguments and reply type to PostoilDetail, but routed to
     * baseApi.new_getoildetail.
     */
    public void new_getoildetail(String oid,ResultListener<JiayoudetailModel> resultListener){
        baseApi.new_getoildetail(oid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /*
    加油审批同意
     */
    public void PostoilAgree(String token, String oid,String type,ResultListener<BaseBean> resultListener){
        // oid and type follow the token; PostoilRefuse sends the same plus reason.
        baseApi.PostoilAgree(token, oid, type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /*
    加油审批拒绝
     */
    public void PostoilRefuse(String token, String oid,String type,String reason,ResultListener<BaseBean> resultListener){
        // reason is the fourth value and is forwarded even if empty.
        baseApi.PostoilRefuse(token,oid, type,reason)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查营销申请
     */
    public void PostjySearch(String token,String userId,String teamId,String applyState,String time,ResultListener<XztjjysqModel> resultListener){
        // Same five arguments as PostwcSearch, answered with XztjjysqModel.
        baseApi.PostjySearch(token,userId,teamId,applyState,time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查加油记录
     */
    public void newoil_getallusermsg(String token,String orgid,ResultListener<XztjJiaoYouModel> resultListener){
        // token and orgid return XztjJiaoYouModel.
        baseApi.newoil_getallusermsg(token, orgid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查加油记录柱状图
     */
    public void newoil_getpriceyue(String token,String orgid,String year,ResultListener<JiaYouTongJiMingXiModel> resultListener){
        // year follows token and orgid and is a String, so a caller holding a number must convert
        // it first.
        baseApi.newoil_getpriceyue(token,orgid,year)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * Token-only request; its reply type BaseBean2 is used by no other method in this class.
     */
    public void newoil_getpricebili(String token, ResultListener<BaseBean2> resultListener){
        baseApi.newoil_getpricebili(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *添加用车类型
     */
    public void PostaddCar(String token,String carName,ResultListener<BaseBean> resultListener){
        // carName follows the token and is sent as given.
        baseApi.PostaddCar(token, carName)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     * Sends only carId, without a token.
     */
    public void PostdeleteCar(String carId,ResultListener<BaseBean> resultListener){
        baseApi.PostdeleteCar(carId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * carId and organId, with no token.
     */
    public void PostupdateCar(String carId,String organId,ResultListener<BaseBean> resultListener){
        baseApi.PostupdateCar(carId,organId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * orgId, userId and postId follow the token in that order, all as Strings.
     */
    public void PostaddOilStaff(String token,String orgId,String userId,String postId,ResultListener<BaseBean> resultListener){
        baseApi.PostaddOilStaff(token, orgId, userId, postId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *查营销经理审批
     */
    public void PostgetOilStaff(String token,ResultListener<JymanagerinfoModel> resultListener){
        // Token-only request returning JymanagerinfoModel.
        baseApi.PostgetOilStaff(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * orgId then keywords follow the token; the reply JymanagersprModel is also what getBossList
     * returns.
     */
    public void postsearchDepartStaff(String token,String orgId,String keywords,ResultListener<JymanagersprModel> resultListener) {
        baseApi.postsearchDepartStaff(token, orgId, keywords)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Token-only request returning JymanagersprModel.
     */
    public void getBossList(String token,ResultListener<JymanagersprModel> resultListener) {
        baseApi.getBossList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *智慧党建
     */
    public void getHomeInfo(String type,String pageNo,ResultListener<WisdompartybuildingModel> resultListener) {
        // type and pageNo are sent without a token.
        baseApi.getHomeInfo(type,pageNo)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Order is token, time, labelId, pageNo, type, with pageNo as a String.
     */
    public void getStudyList(String token, String time, String labelId, String pageNo, String type, ResultListener<ZhihuikechengModel> resultListener) {
        baseApi.getStudyList(token,time,labelId,pageNo,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     *相关课程
     */
    public void getRelateCourse(String token, String course, String label, String pageNo, ResultListener<ZhkcxgkcModel> resultListener) {
        // course, label and pageNo follow the token and the reply is ZhkcxgkcModel.
        baseApi.getRelateCourse(token,course,label,pageNo)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *更新学习时间
     */
    public void getupdateStudyTime(String id,String token,String time,ResultListener<BaseBean> resultListener) {
        // Unlike most methods here the record id comes before the token: id, token, time, matching
        // baseApi.getupdateStudyTime.
        baseApi.getupdateStudyTime(id, token, time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     *课程详情
     */
    public void getAppCourseDetail(String courseId,String token,ResultListener<ZhkcinfoModel> resultListener) {
        // courseId also comes before the token in this request.
        baseApi.getAppCourseDetail(courseId, token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Token-only request returning ZhibuxxModel.
     */
    public void getBranchInfo(String token,ResultListener<ZhibuxxModel> resultListener) {
        baseApi.getBranchInfo(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *党员信息
     */
    public void getAppDangYuan(String token,String orgId,ResultListener<ZbmemberModel> resultListener) {
        // token and orgId return ZbmemberModel.
        baseApi.getAppDangYuan(token, orgId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *通知公告
     */
    public void getContentList(String token,String pageNo,String status,String paramType,ResultListener<ZbfcModel> resultListener) {
        // pageNo, status and paramType follow the token.
        baseApi.getContentList(token, pageNo,status,paramType)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *新党团活
     */
    public void addXdth(String token,String topic,String content,String images,ResultListener<BaseBean> resultListener) {
        // topic, content and images follow the token; images is a single String and no upload
        // happens in this method.
        baseApi.addXdth(token,topic, content,images)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }
    /**
     * Token-only request returning ShykflModel.
     */
    public void getAppClassify(String token,ResultListener<ShykflModel> resultListener) {
        baseApi.getAppClassify(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Token-only request; updatedyusermsg sends DjPersonDanganDetailModel.DataBean, a type nested
     * in this method's reply model.
     */
    public void getpersonmsg(String token,ResultListener<DjPersonDanganDetailModel> resultListener) {
        baseApi.getpersonmsg(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     *编辑个人信息
     */
    public void updatedyusermsg(DjPersonDanganDetailModel.DataBean dataBean,ResultListener<BaseBean> resultListener) {
        // Sends the DataBean object as one argument, with no separate token parameter.
        baseApi.updatedyusermsg(dataBean)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable,resultListener));
    }

    /**
     * pageNo and status follow the token and return ZbdyModel, the type getXdthPersonList also
     * returns.
     */
    public void getXdthList(String token,String pageNo,String status,ResultListener<ZbdyModel> resultListener) {
        baseApi.getXdthList(token, pageNo,status)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * pageNo then contentId follow the token.
     */
    public void getXdthPersonList(String token,String pageNo,String contentId,ResultListener<ZbdyModel> resultListener) {
        baseApi.getXdthPersonList(token, pageNo,contentId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * time and type follow the token and the reply is StudyrecordModel.
     */
    public void getuserstudyrecord(String token,String time,String type,ResultListener<StudyrecordModel> resultListener) {
        baseApi.getuserstudyrecord(token, time,type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Takes nothing but the listener, like getNationList.
     */
    public void getEducationList(ResultListener<EducationModel> resultListener) {
        baseApi.getEducationList()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * Argument-free request returning NationModel.
     */
    public void getNationList(ResultListener<NationModel> resultListener) {
        baseApi.getNationList()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取我报修的信息列表
     * @param searchType
     * @param userId
     * @param pageCurrent
     * @param pageSize
     * @param dataSource
     * @param resultListener
     */

    public void getRepairListv3(String searchType, String userId, String pageCurrent, String pageSize, String dataSource, ResultListener<WxjdBean> resultListener) {
        // Five Strings in order searchType, userId, pageCurrent, pageSize, dataSource, with no
        // token; getRepairListForRepairer takes the same five but returns WxrwBean instead of
        // WxjdBean.
        baseApi.getRepairListv3(searchType,userId,pageCurrent,pageSize,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取信息详情
     * @param id
     * @param resultListener
     */
    public void getRepairInfo(String id, ResultListener<WxjdinfoBean> resultListener) {
        // id only, with no token, returning WxjdinfoBean.
        baseApi.getRepairInfo(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取维修人员
     * @param dataSource
     * @param resultListener
     */
    public void getRepairer(String dataSource, ResultListener<WxjdwxrBean> resultListener) {
        // dataSource alone selects the WxjdwxrBean list.
        baseApi.getRepairer(dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取费用信息
     * @param id
     * @param resultListener
     */
    public void getRepairPrice(String id, ResultListener<WxjdwxrpriceBean> resultListener) {
        // id only, returning WxjdwxrpriceBean.
        baseApi.getRepairPrice(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 设置内部维修人员
     * @param wxrwId
     * @param wxr
     * @param wxfy
     * @param wxfs
     * @param resultListener
     */
    public void setRepairer(String wxrwId, String wxr, String wxfy, String wxfs, String dataSource, ResultListener<BaseBean> resultListener) {
        // wxrwId, wxr, wxfy, wxfs and dataSource are sent in that order; dataSource, the fifth
        // value, is forwarded like the rest.
        baseApi.setRepairer(wxrwId,wxr,wxfy,wxfs,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取外包公司列表
     * @param userId
     * @param resultListener
     */
    public void getOutCompanies(String userId, ResultListener<WxjdwxorganBean> resultListener) {
        // userId only, returning WxjdwxorganBean.
        baseApi.getOutCompanies(userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取外包公司费用
     * @param wxrwId
     * @param resultListener
     */
    public void getOutPrice(String wxrwId, ResultListener<WxjdwxorganpriceBean> resultListener) {
        // wxrwId only, returning WxjdwxorganpriceBean.
        baseApi.getOutPrice(wxrwId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 外包公司维修
     * @param wxrwId
     * @param organId
     * @param wxfy
     * @param resultListener
     */
    public void setOutCompany(String wxrwId, String organId, String wxfy, String userId, ResultListener<BaseBean> resultListener) {
        // wxrwId, organId, wxfy and userId go out in that order, userId last.
        baseApi.setOutCompany(wxrwId,organId,wxfy,userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取外部维修列表
     * @param userId
     * @param pageCurrent
     * @param pageSize
     * @param dataSource
     * @param resultListener
     */
    public void getOutRepairList(String userId, String pageCurrent, String pageSize, String dataSource, ResultListener<WxjdBean> resultListener) {
        // Like getRepairListv3 without searchType: userId, pageCurrent, pageSize, dataSource, also
        // returning WxjdBean.
        baseApi.getOutRepairList(userId,pageCurrent,pageSize,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取维修人维修列表
     * @param searchType
     * @param userId
     * @param pageCurrent
     * @param pageSize
     * @param resultListener
     */
    public void getRepairListForRepairer(String searchType, String userId, String pageCurrent, String pageSize, String dataSource, ResultListener<WxrwBean> resultListener) {
        // Same five arguments as getRepairListv3 but routed to baseApi.getRepairListForRepairer
        // and answered with WxrwBean.
        baseApi.getRepairListForRepairer(searchType,userId,pageCurrent,pageSize,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 维修人员获取详情
     * @param id
     * @param resultListener
     */
    public void getRepairInfoForRepairer(String id, ResultListener<WxrwinfoBean> resultListener) {
        // id only, returning WxrwinfoBean rather than the WxjdinfoBean of getRepairInfo.
        baseApi.getRepairInfoForRepairer(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 绑定设备
     * @param wxrwId
     * @param qrcode
     * @param wxg
     * @param wxfs
     * @param dataSource
     * @param isBindDb
     * @param resultListener
     */
    public void bindQrcode(String wxrwId, String qrcode, String wxg, String wxfs, String dataSource, String isBindDb, ResultListener<WxrwbcsbinfoBean> resultListener) {
        // Six Strings: wxrwId, qrcode, wxg, wxfs, dataSource, isBindDb; isBindDb is a String
        // rather than a boolean, so its text form is chosen by the caller.
        baseApi.bindQrcode(wxrwId,qrcode,wxg,wxfs,dataSource,isBindDb)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取配件列表
     * @param name
     * @param pageCurrent
     * @param pageSize
     * @param dataSource
     * @param resultListener
     */
    public void getPartsList(String name, String pageCurrent, String pageSize, String dataSource, ResultListener<WxrwpjBean> resultListener) {
        // name, pageCurrent, pageSize, dataSource in that order; getServiceList has the same shape
        // with searchName first.
        baseApi.getPartsList(name,pageCurrent,pageSize,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取设备详情
     * @param deviceCode
     * @param resultListener
     */
    public void getDeviceInfo(String deviceCode, ResultListener<WxrwsmgetsbinfoBean> resultListener) {
        // deviceCode only, returning WxrwsmgetsbinfoBean.
        baseApi.getDeviceInfo(deviceCode)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 判断是否有维修方案
     * @param id
     * @param resultListener
     */
    public void isHavingReview(String id, ResultListener<WxrwisscfanganBean> resultListener) {
        // id only; the answer comes as a WxrwisscfanganBean, not a boolean.
        baseApi.isHavingReview(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 维修方案服务列表
     * @param searchName
     * @param pageCurrent
     * @param pageSize
     * @param dataSource
     * @param resultListener
     */
    public void getServiceList(String searchName, String pageCurrent, String pageSize, String dataSource, ResultListener<WxrwfwBean> resultListener) {
        // searchName, pageCurrent, pageSize, dataSource in that order, with paging values as
        // Strings.
        baseApi.getServiceList(searchName,pageCurrent,pageSize,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加维修方案
     * @param wxrwTjfanganlistEntity
     * @param resultListener
     */
    public void addRepairPlan(WxrwTjfanganBean wxrwTjfanganlistEntity, ResultListener<BaseBean> resultListener) {
        // Sends the whole WxrwTjfanganBean as one argument; getServicePlan returns a different
        // type, WxrwfanganBean.
        baseApi.addRepairPlan(wxrwTjfanganlistEntity)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取维修方案
     * @param id
     * @param resultListener
     */
    public void getServicePlan(String id, ResultListener<WxrwfanganBean> resultListener) {
        // id only, returning WxrwfanganBean.
        baseApi.getServicePlan(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 保存维修凭证
     * @param pingzhenglist
     * @param userId
     * @param dataSource
     * @param resultListener
     */
    public void addProof(String pingzhenglist, String userId, String dataSource, ResultListener<BaseBean> resultListener) {
        // pingzhenglist is a single String, followed by userId and dataSource.
        baseApi.addProof(pingzhenglist,userId,dataSource)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取维修凭证
     * @param id
     * @param resultListener
     */
    public void getProof(String id, ResultListener<WxrwpingzhengBean> resultListener) {
        // id only, returning WxrwpingzhengBean.
        baseApi.getProof(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取通知列表
     * @param token
     * @param pageCurrent
     * @param pageSize
     * @param resultListener
     */
    public void getMessageList(String token, String pageCurrent, String pageSize, ResultListener<TongzhiModel> resultListener) {
        // pageCurrent and pageSize follow the token.
        baseApi.getMessageList(token,pageCurrent,pageSize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取已读通知
     * @param token
     * @param resultListener
     */
    public void getNtoY(String token, ResultListener<BaseBean> resultListener) {
        // Token-only request answered with a plain BaseBean.
        baseApi.getNtoY(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取大区域
     * @param token
     * @param resultListener
     */
    public void getArealist(String token, ResultListener<AreaBean> resultListener) {
        // Token-only request returning AreaBean.
        baseApi.getArealist(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取单位列表
     * @param token
     * @param resultListener
     */
    public void appgetfwslist(String token, String orgId, ResultListener<FuwushangBean> resultListener) {
        // orgId follows the token; the reply is FuwushangBean.
        baseApi.appgetfwslist(token, orgId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取单位列表
     * @param token
     * @param resultListener
     */
    public void qymasousuo(String token, ResultListener<QiyeModel> resultListener) {
        // Token-only request returning QiyeModel.
        baseApi.qymasousuo(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 搜索绑定单位列表
     * @param token
     * @param resultListener
     */
    public void userupog(String token, String orgId, ResultListener<BaseBean> resultListener) {
        // orgId follows the token, answered with a plain BaseBean.
        baseApi.userupog(token, orgId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 绑定单位审批
     * @param token
     * @param id
     * @param flag
     * @param resultListener
     */
    public void jsyapprepass(String token, String id, String flag, ResultListener<BaseBean> resultListener) {
        // id and flag follow the token; flag is forwarded untouched.
        baseApi.jsyapprepass(token, id, flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取token
     * @param resultListener
     */
    public void huaifuwanggetToken(ResultListener<TokenModel> resultListener) {
        // Takes nothing but the listener and returns TokenModel like getToken, through
        // baseApi.huaifuwanggetToken.
        baseApi.huaifuwanggetToken()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, with no token; jsy_HunJialist, fabu_gethuodonglist, jsy_zhuangxiulist,
     * getPeiXunlist, getershoufanglist, hfw_getorgansecondwupin, getzufanglist and getxinfanglist
     * use the same two arguments, each with its own reply type.
     */
    public void getorgansecondcar(String organ_id, String page, ResultListener<ErShouCheModel> resultListener) {
        baseApi.getorgansecondcar(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning ErShouCheDeatilModel.
     */
    public void getsecondcardetail(String content_id, ResultListener<ErShouCheDeatilModel> resultListener) {
        baseApi.getsecondcardetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostErShouChefabuModel body as one argument and is answered with a plain BaseBean.
     */
    public void releaseSecondCar(PostErShouChefabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseSecondCar(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除信息
     * @param token
     * @param informId
     * @param userId
     * @param resultListener
     */
    public void jsy_delcontentmsg(String token, String informId, String userId, ResultListener<BaseBean> resultListener) {
        // Appends a fixed fourth argument "2" after token, informId and userId; callers cannot
        // change it through this method.
        baseApi.jsy_delcontentmsg(token, informId, userId, "2")
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning HunJiaModel.
     */
    public void jsy_HunJialist(String organ_id, String page, ResultListener<HunJiaModel> resultListener) {
        baseApi.jsy_HunJialist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id and user_id; getPeiXunInfo takes the same pair.
     */
    public void getHunjiaInfo(String content_id, String user_id, ResultListener<HunJiaDeatilModel> resultListener) {
        baseApi.getHunjiaInfo(content_id, user_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostHunJiafabuModel body whole.
     */
    public void releaseHunjia(PostHunJiafabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseHunjia(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_cate_id and cate_type return FaBuTypeListHunJiaModel; hfw_getsecondgoodscate also
     * takes a cate_type but pairs it with area_id.
     */
    public void getHunjiaCate(String organ_cate_id, String cate_type, ResultListener<FaBuTypeListHunJiaModel> resultListener) {
        baseApi.getHunjiaCate(organ_cate_id, cate_type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning HuoDongModel.
     */
    public void fabu_gethuodonglist(String organ_id, String page, ResultListener<HuoDongModel> resultListener) {
        baseApi.fabu_gethuodonglist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostHuoDongFaBuModel body whole.
     */
    public void hfw_fabu_huodong(PostHuoDongFaBuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.hfw_fabu_huodong(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning HuodongdetailModel.
     */
    public void hfw_fabu_gethuodongdetail(String content_id, ResultListener<HuodongdetailModel> resultListener) {
        baseApi.hfw_fabu_gethuodongdetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * user_id alone selects HuoDongFaBuTypeListModel.
     */
    public void jsy_huodongtypelist(String user_id, ResultListener<HuoDongFaBuTypeListModel> resultListener) {
        baseApi.jsy_huodongtypelist(user_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only; unlike fabu_getPeiXunbaoming it sends no paging values.
     */
    public void fabu_gethuodongbaoming(String content_id, ResultListener<HuoDongBaoMingModel> resultListener) {
        baseApi.fabu_gethuodongbaoming(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning ZhuangXiuModel.
     */
    public void jsy_zhuangxiulist(String organ_id, String page, ResultListener<ZhuangXiuModel> resultListener) {
        baseApi.jsy_zhuangxiulist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning ZhuangXiuDetailModel.
     */
    public void jsy_zhuangxiudetail(String content_id, ResultListener<ZhuangXiuDetailModel> resultListener) {
        baseApi.jsy_zhuangxiudetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostZhuangXiufabuModel body whole.
     */
    public void jsy_fabuzhuangxiu(PostZhuangXiufabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.jsy_fabuzhuangxiu(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning PeiXunModel.
     */
    public void getPeiXunlist(String organ_id, String page, ResultListener<PeiXunModel> resultListener) {
        baseApi.getPeiXunlist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id and user_id, returning PeiXunDeatilModel.
     */
    public void getPeiXunInfo(String content_id, String user_id, ResultListener<PeiXunDeatilModel> resultListener) {
        baseApi.getPeiXunInfo(content_id, user_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * page and pagesize are ints here, unlike the String paging of most methods, so callers pass
     * numbers directly.
     */
    public void fabu_getPeiXunbaoming(String peixun_id, int page, int pagesize, ResultListener<PeiXunBaoMingModel> resultListener) {
        baseApi.fabu_getPeiXunbaoming(peixun_id, page, pagesize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Takes nothing but the listener; returns SecondHouseDataModel.
     */
    public void secondHouseData(ResultListener<SecondHouseDataModel> resultListener) {
        baseApi.secondHouseData()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostPeiXunfabuModel body whole.
     */
    public void releasePeiXun(PostPeiXunfabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releasePeiXun(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取签字图片
     * @param token
     * @param resultListener
     */
    public void jsyappgetqianziimg(String token, ResultListener<QianZiModel> resultListener) {
        // Token-only request returning QianZiModel.
        baseApi.jsyappgetqianziimg(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 上传签字图片
     * @param token
     * @param imgUrl
     * @param resultListener
     */
    public void jsyappupqianziimg(String token, String imgUrl, ResultListener<BaseBean> resultListener) {
        // imgUrl is a String sent with the token; no file is uploaded by this method.
        baseApi.jsyappupqianziimg(token, imgUrl)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取入职日期限制
     * @param token
     * @param resultListener
     */
    public void getJoinTime(String token, ResultListener<RuzhiDateModel> resultListener) {
        // Token-only request returning RuzhiDateModel.
        baseApi.getJoinTime(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 保存离职信息
     * @param token
     * @param leavejob_position
     * @param leavejob_promise
     * @param leavejob_false
     * @param leavejob_lowuser
     * @param leavejob_time
     * @param resultListener
     */
    public void addLeaveJob(String token, String leavejob_position, String leavejob_promise,
                            String leavejob_false, String leavejob_lowuser, String leavejob_time, ResultListener<BaseBean> resultListener) {
        // leavejob_position, leavejob_promise, leavejob_false, leavejob_lowuser and leavejob_time
        // follow the token in that order; all are Strings and none is checked here.
        baseApi.addLeaveJob(token, leavejob_position, leavejob_promise, leavejob_false, leavejob_lowuser, leavejob_time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取离职详情
     * @param token
     * @param resultListener
     */
    public void getljdetail(String token, ResultListener<LiZhiDetailModel> resultListener) {
        // Token-only; no record id is passed.
        baseApi.getljdetail(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取离职信息
     * @param token
     * @param resultListener
     */
    public void getleavejoblist(String token, String userId, ResultListener<LiZhiRecordModel> resultListener) {
        // token and userId return LiZhiRecordModel.
        baseApi.getleavejoblist(token, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 审批离职请求
     * @param token
     * @param resultListener
     */
    public void leaderCheckleavejob(String token, String flag, String approver, String approver_id,
                                    String dataId, ResultListener<BaseBean> resultListener) {
        // flag, approver, approver_id and dataId follow the token in that order; approver and
        // approver_id are separate Strings and both are forwarded.
        baseApi.leaderCheckleavejob(token, flag, approver, approver_id, dataId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 修改加油申请内容
     * @param resultListener
     */
    public void dooiloverup(OilUpdBody oilUpdBody, ResultListener<BaseBean> resultListener) {
        // Sends the OilUpdBody object as one argument, with no separate token parameter.
        baseApi.dooiloverup(oilUpdBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 修改改账申请内容
     * @param resultListener
     */
    public void dogaizhangoverup(GaizangUpdBody gaizangUpdBody, ResultListener<BaseBean> resultListener) {
        // Sends the GaizangUpdBody object as one argument, with no separate token parameter.
        baseApi.dogaizhangoverup(gaizangUpdBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 提交加班申请
     * @param jiabansqBody
     * @param resultListener
     */
    public void userdojiaban(JiabansqBody jiabansqBody, ResultListener<BaseBean> resultListener) {
        // JiabansqBody is also what editjiaban sends; the two differ only in the baseApi call.
        baseApi.userdojiaban(jiabansqBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取申请人列表
     * @param token
     * @param resultListener
     */
    public void postSqrListJiaban(String token, ResultListener<SqrJiabanListModel> resultListener) {
        // Token-only request returning SqrJiabanListModel.
        baseApi.postSqrListJiaban(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 搜索申请人
     * @param token
     * @param nickname
     * @param resultListener
     */
    public void postSearchByName(String token, String nickname, ResultListener<JiabanSearchModel> resultListener) {
        // nickname follows the token and is forwarded as typed.
        baseApi.postSearchByName(token, nickname)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取加班记录
     * @param token
     * @param userId
     * @param themonth
     * @param theyear
     * @param resultListener
     */
    public void getjiabanlist(String token, String userId, String themonth, String theyear, ResultListener<JiabanrecordModel> resultListener) {
        // themonth comes before theyear, both Strings, after token and userId.
        baseApi.getjiabanlist(token, userId, themonth, theyear)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取加班记录详情
     * @param token
     * @param resultListener
     */
    public void getjiabandetail(String token, ResultListener<JiabanrecordDetailModel> resultListener) {
        // Token-only request; no record id is passed.
        baseApi.getjiabandetail(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 编辑加班申请
     * @param jiabansqBody
     * @param resultListener
     */
    public void editjiaban(JiabansqBody jiabansqBody, ResultListener<BaseBean> resultListener) {
        // Same body type as userdojiaban, routed to baseApi.editjiaban.
        baseApi.editjiaban(jiabansqBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 加班申请审批
     * @param token
     * @param jiaban_id
     * @param approver
     * @param start_time
     * @param end_time
     * @param resultListener
     */
    public void shenpijiaban(String token, String jiaban_id, String approver, String start_time, String end_time, ResultListener<BaseBean> resultListener) {
        // jiaban_id, approver, start_time and end_time follow the token in that order.
        baseApi.shenpijiaban(token, jiaban_id, approver, start_time, end_time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取加班统计
     * @param token
     * @param userId
     * @param resultListener
     */
    public void postJiaBanTongJi(String token, String userId, ResultListener<JiaBanTongJiModel> resultListener) {
        // token and userId return JiaBanTongJiModel.
        baseApi.postJiaBanTongJi(token, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取加班统计详情
     * @param token
     * @param approver_id
     * @param resultListener
     */
    public void postJiaBanTongJiCk(String token, String approver_id, ResultListener<JiabanTjCkModel> resultListener) {
        // approver_id follows the token; the reply is JiabanTjCkModel.
        baseApi.postJiaBanTongJiCk(token, approver_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取员工档案
     * @param token
     * @param page
     * @param resultListener
     */
    public void getuserdangan(String token, String page, ResultListener<RuzhiDanganModel> resultListener) {
        // page follows the token as a String.
        baseApi.getuserdangan(token, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 员工档案
     * @param resultListener
     */
    public void userupdangan(RuzhiDanganAddModel model, ResultListener<BaseBean> resultListener) {
        // Sends the RuzhiDanganAddModel object whole.
        baseApi.userupdangan(model)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取政治面貌
     * @param resultListener
     */
    public void getZlkZzmm(ResultListener<ZhengzhimianmaoModel> resultListener) {
        // Takes nothing but the listener; returns ZhengzhimianmaoModel.
        baseApi.getZlkZzmm()
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 档案申请
     * @param token
     * @param change_item
     * @param change_desc
     * @param resultListener
     */
    public void checkUserinfo(String token, String change_item, String change_desc, ResultListener<BaseBean> resultListener) {
        // change_item and change_desc follow the token.
        baseApi.checkUserinfo(token, change_item, change_desc)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取员工详情
     * @param token
     * @param resultListener
     */
    public void getUserInfoDetail(String token, ResultListener<UpdPersonalFileDetailModel> resultListener) {
        // Token-only request returning UpdPersonalFileDetailModel.
        baseApi.getUserInfoDetail(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取验证码
     * @param mobile
     * @param resultListener
     */
    public void getZlkSendyanzhengma(String mobile, ResultListener<BaseBean> resultListener) {
        // The second argument is derived from mobile exactly as in PostGetCode.
        baseApi.getZlkSendyanzhengma(mobile, StringUtil.getEncryptPasswordMD5(mobile+"YOUR_SIGN_SALT"))
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 修改手机号
     * @param token
     * @param mobile
     * @param code
     * @param resultListener
     */
    public void getZlkChangeMobile(String token, String mobile, String code, ResultListener<BaseBean> resultListener) {
        // mobile then code follow the token.
        baseApi.getZlkChangeMobile(token, mobile, code)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取合同列表
     * @param token
     * @param resultListener
     */
    public void getZlkHeTongList(String token, ResultListener<ZlkHeTongListModel> resultListener) {
        // Token-only request returning ZlkHeTongListModel.
        baseApi.getZlkHeTongList(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取合同详情
     * @param token
     * @param resultListener
     */
    public void getZlkHeTongDetail(String token, ResultListener<ZlkHeTongDetailModel> resultListener) {
        // Token-only; no contract id is passed.
        baseApi.getZlkHeTongDetail(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 确认合同
     * @param token
     * @param id
     * @param flag
     * @param resultListener
     */
    public void getZlkHeTongSure(String token, String id, String flag, ResultListener<BaseBean> resultListener) {
        // id and flag follow the token.
        baseApi.getZlkHeTongSure(token, id, flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取岗位职责
     * @param token
     * @param resultListener
     */
    public void getZlkGangwei(String token, ResultListener<ZlkGangWeiZhiZeModel> resultListener) {
        // Token-only request returning ZlkGangWeiZhiZeModel.
        baseApi.getZlkGangwei(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取岗位或流程
     * @param token
     * @param position_id
     * @param type
     * @param resultListener
     */
    public void getZlkGetGz(String token, String position_id, String type, ResultListener<ZlkGzOrLcModel> resultListener) {
        // position_id then type follow the token.
        baseApi.getZlkGetGz(token, position_id, type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取工资
     * @param token
     * @param theyear
     * @param resultListener
     */
    public void getZlkGongZi(String token, String theyear, ResultListener<GongziModel> resultListener) {
        // theyear is a String sent after the token.
        baseApi.getZlkGongZi(token, theyear)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取在职列表
     * @param token
     * @param resultListener
     */
    public void getzaizhilist(String token, ResultListener<RsbbZaiZhiListModel> resultListener) {
        // Token-only request returning RsbbZaiZhiListModel.
        baseApi.getzaizhilist(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取即将转正名单
     * @param token
     * @param type
     * @param resultListener
     */
    public void getzhenglist(String token, String type, ResultListener<RsbbDzzListModel> resultListener) {
        // type follows the token.
        baseApi.getzhenglist(token, type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取合同到期名单
     * @param token
     * @param resultListener
     */
    public void gethetongover(String token, ResultListener<RsbbHeTongDaoQiModel> resultListener) {
        // Token-only request returning RsbbHeTongDaoQiModel.
        baseApi.gethetongover(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取部门实发信资
     * @param token
     * @param theyear
     * @param resultListener
     */
    public void getbumenshifamsg(String token, String theyear, ResultListener<RsbbShiFaXinZiModel> resultListener) {
        // theyear follows the token.
        baseApi.getbumenshifamsg(token, theyear)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取部门员工信资
     * @param token
     * @param theyear
     * @param page
     * @param resultListener
     */
    public void getbumenuserlist(String token, String theyear, String page, ResultListener<RsbbYuanGongXinZiModel> resultListener) {
        // theyear then page follow the token.
        baseApi.getbumenuserlist(token, theyear, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取产品名称列表
     * @param token
     * @param resultListener
     */
    public void getChanPinName(String token, ResultListener<BugChanPinNameBean> resultListener) {
        // Token-only request returning BugChanPinNameBean.
        baseApi.getChanPinName(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 提交设备维修
     * @param token
     * @param product_id
     * @param other_reason
     * @param data_source
     * @param resultListener
     */
    public void addBug(String token, String product_id, String other_reason, String data_source, ResultListener<BaseBean> resultListener) {
        // product_id, other_reason and data_source follow the token.
        baseApi.addBug(token, product_id, other_reason, data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取维修记录列表
     * @param token
     * @param page
     * @param resultListener
     */
    public void addBugRecord(String token, String page, ResultListener<BugSbRecordBean> resultListener) {
        // Appends a fixed third argument "10" after page; yanfabug_getappreportlist and
        // newgetappreportlist put the same constant in the same position.
        baseApi.addBugRecord(token, page, "10")
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取设备详情
     * @param token
     * @param bug_id
     * @param resultListener
     */
    public void addBugDetail(String token, String bug_id, String data_source, ResultListener<BugSbDetailBean> resultListener) {
        // bug_id and data_source follow the token.
        baseApi.addBugDetail(token, bug_id, data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 提交维修内容
     * @param resultListener
     */
    public void updBugSb(BugCaiNaBody bugCaiNaBody, ResultListener<BaseBean> resultListener) {
        // Sends the BugCaiNaBody object whole.
        baseApi.updBugSb(bugCaiNaBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取立项详情
     * @param token
     * @param id
     * @param page
     * @param resultListener
     */
    public void getLiXiangDetail(String token, String id, String page, ResultListener<YwbbRwdDetailBean> resultListener) {
        // id then page follow the token; the reply is YwbbRwdDetailBean.
        baseApi.getLiXiangDetail(token, id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 需求提交完成
     * @param requirement_id
     * @param userId
     * @param resultListener
     */
    public void dobosschecksub(String token, String requirement_id, String userId, ResultListener<BaseBean> resultListener) {
        // token, requirement_id, userId; lixiangbumenleadercheck, doshangxiancheck,
        // shejirenwuApproval and yanfarenwuApproval take the same three in the same order.
        baseApi.dobosschecksub(token, requirement_id, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 审批立项
     * @param token
     * @param requirement_id
     * @param userId
     * @param resultListener
     */
    public void lixiangbumenleadercheck(String token, String requirement_id, String userId, ResultListener<BaseBean> resultListener) {
        // Same three arguments as dobosschecksub, routed to baseApi.lixiangbumenleadercheck.
        baseApi.lixiangbumenleadercheck(token, requirement_id, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 上线审批
     * @param token
     * @param requirement_id
     * @param userId
     * @param resultListener
     */
    public void doshangxiancheck(String token, String requirement_id, String userId, ResultListener<BaseBean> resultListener) {
        // Same three arguments, routed to baseApi.doshangxiancheck.
        baseApi.doshangxiancheck(token, requirement_id, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 设计任务审批
     * @param token
     * @param requirement_id
     * @param userId
     * @param resultListener
     */
    public void shejirenwuApproval(String token, String requirement_id, String userId, ResultListener<BaseBean> resultListener) {
        // Same three arguments, routed to baseApi.shejirenwuApproval.
        baseApi.shejirenwuApproval(token, requirement_id, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取研发项目进度
     * @param token
     * @param page
     * @param resultListener
     */
    public void yanfabug_getappreportlist(String token, String page, ResultListener<YanFaXiangMuJinDuBean> resultListener) {
        // Fixed "10" after page, as in addBugRecord.
        baseApi.yanfabug_getappreportlist(token, page, "10")
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取研发项目进度
     * @param resultListener
     */
    public void newgetappreportlist(String token, String page, String data_source, ResultListener<YanFaXiangMuJinDuBean> resultListener) {
        // Same fixed "10" after page, then data_source, which the other two methods with that
        // constant do not send.
        baseApi.newgetappreportlist(token, page, "10", data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取研发子项进度
     * @param token
     * @param id
     * @param flag
     * @param resultListener
     */
    public void yanfabug_getsubprocesspc(String token, String id, String flag, ResultListener<YfxmjdListModel> resultListener) {
        // id and flag follow the token; yanfabug_getpcbuglist takes the same three but returns
        // BugxfjdPersonBean.
        baseApi.yanfabug_getsubprocesspc(token, id, flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 点击人员获取该人员研发进度
     * @param token
     * @param data_source
     * @param resultListener
     */
    public void yanfabug_getreportuserjindupc(String token, String data_source, ResultListener<YuanGongGongZuoJinDuBean> resultListener) {
        // data_source follows the token; yanfabug_getreportuserchakan has the same arguments with
        // a different reply type.
        baseApi.yanfabug_getreportuserjindupc(token, data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 点击查看研发项目
     * @param token
     * @param data_source
     * @param resultListener
     */
    public void yanfabug_getreportuserchakan(String token, String data_source, ResultListener<YuanGongGongZuoJinDuPersonBean> resultListener) {
        // Same arguments as yanfabug_getreportuserjindupc, answered with
        // YuanGongGongZuoJinDuPersonBean.
        baseApi.yanfabug_getreportuserchakan(token, data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取研发问题进度
     * @param token
     * @param resultListener
     */
    public void yanfabug_getappreportbuglist(String token, ResultListener<BugXiuFuJinDuBean> resultListener) {
        // Token-only request returning BugXiuFuJinDuBean.
        baseApi.yanfabug_getappreportbuglist(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 研发缺陷人员列表
     * @param id
     * @param flag
     * @param resultListener
     */
    public void yanfabug_getpcbuglist(String token, String id, String flag, ResultListener<BugxfjdPersonBean> resultListener) {
        // id and flag follow the token.
        baseApi.yanfabug_getpcbuglist(token, id, flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 研发任务审批
     * @param token
     * @param requirement_id
     * @param userId
     * @param resultListener
     */
    public void yanfarenwuApproval(String token, String requirement_id, String userId, ResultListener<BaseBean> resultListener) {
        // Same three arguments as dobosschecksub, routed to baseApi.yanfarenwuApproval.
        baseApi.yanfarenwuApproval(token, requirement_id, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 研发项目进度详情
     * @param id
     * @param resultListener
     */
    public void yanfabug_getappreportsubdetail(String id, ResultListener<YwbbRwdDetailBean> resultListener) {
        // One-argument overload sending only id, calling the one-argument baseApi overload.
        baseApi.yanfabug_getappreportsubdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 研发项目进度详情
     * @param token
     * @param id
     * @param resultListener
     */
    public void yanfabug_getappreportsubdetail(String token, String id, ResultListener<YwbbRwdDetailBean> resultListener) {
        // Two-argument overload that puts the token in front of id; both overloads return
        // YwbbRwdDetailBean, as getLiXiangDetail does.
        baseApi.yanfabug_getappreportsubdetail(token, id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取小区列表
     * @param token
     * @param resultListener
     */
    public void getxiaoqumsg(String token, ResultListener<XiaoquModel> resultListener) {
        // Token-only request returning XiaoquModel.
        baseApi.getxiaoqumsg(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning ErShouFangModel.
     */
    public void getershoufanglist(String organ_id, String page, ResultListener<ErShouFangModel> resultListener) {
        baseApi.getershoufanglist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning ErShouFangdetailModel.
     */
    public void getershoufangdetail(String content_id, ResultListener<ErShouFangdetailModel> resultListener) {
        baseApi.getershoufangdetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostErShouFangfabuModel body whole.
     */
    public void releaseSecondHouse(PostErShouFangfabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseSecondHouse(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning ErShouWuPinModel.
     */
    public void hfw_getorgansecondwupin(String organ_id, String page, ResultListener<ErShouWuPinModel> resultListener) {
        baseApi.hfw_getorgansecondwupin(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning ErShouWuPinDeatilModel.
     */
    public void hfw_getsecondgoodsdetail(String content_id, ResultListener<ErShouWuPinDeatilModel> resultListener) {
        baseApi.hfw_getsecondgoodsdetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostErShouWuPinfabuModel body whole.
     */
    public void releaseSecondGoods(PostErShouWuPinfabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseSecondGoods(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * cate_type then area_id, returning FaBuTypeListModel.
     */
    public void hfw_getsecondgoodscate(String cate_type, String area_id, ResultListener<FaBuTypeListModel> resultListener) {
        baseApi.hfw_getsecondgoodscate(cate_type, area_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning ZuFangModel.
     */
    public void getzufanglist(String organ_id, String page, ResultListener<ZuFangModel> resultListener) {
        baseApi.getzufanglist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning ZuFangDeatilModel.
     */
    public void getzufangdetail(String content_id, ResultListener<ZuFangDeatilModel> resultListener) {
        baseApi.getzufangdetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostZuFangfabuModel body whole.
     */
    public void releaseRentingHouse(PostZuFangfabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseRentingHouse(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * organ_id and page, returning XinFangFangModel.
     */
    public void getxinfanglist(String organ_id, String page, ResultListener<XinFangFangModel> resultListener) {
        baseApi.getxinfanglist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * content_id only, returning XinFangDetailModel.
     */
    public void getxinfangdetail(String content_id, ResultListener<XinFangDetailModel> resultListener) {
        baseApi.getxinfangdetail(content_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * Sends the PostXinFangfabuModel body whole.
     */
    public void releaseHouse(PostXinFangfabuModel body, ResultListener<BaseBean> resultListener) {
        baseApi.releaseHouse(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 微信一键授权
     * @param token
     * @param unionid
     * @param resultListener
     */
    public void jsyonekeybindwx(String token, String unionid, ResultListener<LoginModel> resultListener) {
        // token and unionid return a LoginModel.
        baseApi.jsyonekeybindwx(token, unionid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 微信手机号绑定
     * @param token
     * @param code
     * @param openid
     * @param resultListener
     */
    public void jsymobilebindwx(String token, String code, String openid, ResultListener<LoginModel> resultListener) {
        // code comes before openid, both after the token.
        baseApi.jsymobilebindwx(token, code, openid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 微信验证码登录
     * @param token
     * @param code
     * @param resultListener
     */
    public void jsyyanzhengcodelogin(String token, String code, ResultListener<LoginModel> resultListener) {
        // token and code return a LoginModel.
        baseApi.jsyyanzhengcodelogin(token, code)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 一键注册
     * @param token
     * @param resultListener
     */
    public void jsyonekeyzhuce(String token, ResultListener<LoginModel> resultListener) {
        // Token-only request, yet it returns a LoginModel like the sign-in calls.
        baseApi.jsyonekeyzhuce(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 密码找回验证码
     * @param mobile
     * @param resultListener
     */
    public void jsygetuppassCode(String mobile, ResultListener<BaseBean> resultListener) {
        // The second argument is derived from mobile as in PostGetCode.
        baseApi.jsygetuppassCode(mobile, StringUtil.getEncryptPasswordMD5(mobile+"YOUR_SIGN_SALT"))
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取登录验证码
     * @param mobile
     * @param resultListener
     */
    public void jsygetnewloginCode(String mobile, ResultListener<BaseBean> resultListener) {
        // Same derivation as PostGetCode: for a mobile value m, the hashed input is m followed
        // directly by the suffix, with no separator.
        baseApi.jsygetnewloginCode(mobile, StringUtil.getEncryptPasswordMD5(mobile+"YOUR_SIGN_SALT"))
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取机构列表
     * @param token
     * @param resultListener
     */
    public void jsygeucoglist(String token, ResultListener<MyQiYeBean> resultListener) {
        // Token-only request; jsyogadminlist returns the same MyQiYeBean type.
        baseApi.jsygeucoglist(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 审批机构人员
     * @param token
     * @param id
     * @param status
     * @param resultListener
     */
    public void jsydojsyogover(String token, String id, String status, ResultListener<BaseBean> resultListener) {
        // id and status follow the token.
        baseApi.jsydojsyogover(token, id, status)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取机构人员信息
     * @param mobile
     * @param resultListener
     */
    public void jsygiveogovermsg(String mobile, ResultListener<BaseBean> resultListener) {
        // Although its reply is a plain BaseBean, it sends only mobile and the value derived as in
        // PostGetCode.
        baseApi.jsygiveogovermsg(mobile, StringUtil.getEncryptPasswordMD5(mobile+"YOUR_SIGN_SALT"))
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取人员机构列表
     * @param token
     * @param resultListener
     */
    public void jsyogadminlist(String token, ResultListener<MyQiYeBean> resultListener) {
        // Token-only request returning MyQiYeBean.
        baseApi.jsyogadminlist(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 开启离职功能
     * @param token
     * @param resultListener
     */
    public void jsycheckuserlizhi(String token, ResultListener<BaseBean> resultListener) {
        // Token-only request answered with a plain BaseBean.
        baseApi.jsycheckuserlizhi(token)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 开启机构离职功能
     * @param token
     * @param resultListener
     */
    public void jsycheckoglizhi(String token, String flag, ResultListener<BaseBean> resultListener) {
        // flag follows the token.
        baseApi.jsycheckoglizhi(token, flag)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 立项任务打回
     * @param token
     * @param resultListener
     */
    public void newyfchecksubyanqi(String token, String data_source, String userId, ResultListener<BaseBean> resultListener) {
        // data_source then userId follow the token; checksubshangxian has identical arguments.
        baseApi.newyfchecksubyanqi(token, data_source, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 上线任务打回
     * @param token
     * @param data_source
     * @param userId
     * @param resultListener
     */
    public void checksubshangxian(String token, String data_source, String userId, ResultListener<BaseBean> resultListener) {
        // Same arguments as newyfchecksubyanqi, routed to baseApi.checksubshangxian.
        baseApi.checksubshangxian(token, data_source, userId)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取销售进货仓管明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgetcwrukudetail(String id, ResultListener<JinHuoSpDetailBean> resultListener) {
        // id only, returning JinHuoSpDetailBean.
        baseApi.newxtjcgetcwrukudetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 进货仓管审批
     * @param token
     * @param unique_id
     * @param leadername
     * @param leaderuserid
     * @param resultListener
     */
    public void newxtjcerjicheckjinhuo(String token, String unique_id, String leadername, String leaderuserid, ResultListener<BaseBean> resultListener) {
        // Inserts a fixed "35" as the second argument, between token and unique_id;
        // newxtjcerjicheckjinhuoth instead takes that slot's value, classID, from the caller.
        baseApi.newxtjcerjicheckjinhuo(token, "35", unique_id, leadername, leaderuserid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取进货仓管明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgetjinhuodetail(String id, ResultListener<CkJinHuoDanDetailBean> resultListener) {
        // id only, returning CkJinHuoDanDetailBean.
        baseApi.newxtjcgetjinhuodetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取进货退货仓管信息
     * @param id
     * @param resultListener
     */
    public void newxtjcgettuihuodetail(String id, ResultListener<JinHuoTuiHuoSpDetailBean> resultListener) {
        // Appends a fixed "5" after id.
        baseApi.newxtjcgettuihuodetail(id, "5")
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 获取销售退货仓管信息
     * @param id
     * @param resultListener
     */
    public void newxtjcgettuihuodetail2(String id, ResultListener<XiaoShouTuiHuoSpDetailBean> resultListener) {
        // Appends a fixed "6" after id; the reply type XiaoShouTuiHuoSpDetailBean also differs
        // from newxtjcgettuihuodetail.
        baseApi.newxtjcgettuihuodetail2(id, "6")
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 进货退货仓管审批
     * @param token
     * @param classID
     * @param unique_id
     * @param leadername
     * @param leaderuserid
     * @param resultListener
     */
    public void newxtjcerjicheckjinhuoth(String token, String classID, String unique_id, String leadername, String leaderuserid, ResultListener<BaseBean> resultListener) {
        // classID is supplied by the caller in the second slot, where the sibling approval methods
        // insert a fixed value.
        baseApi.newxtjcerjicheckjinhuoth(token, classID, unique_id, leadername, leaderuserid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取项目核算审批信息
     * @param id
     * @param resultListener
     */
    public void newxtjcgetsubcbdetail(String id, ResultListener<XiangmuHeSuanSpDetailBean> resultListener) {
        // id only, returning XiangmuHeSuanSpDetailBean.
        baseApi.newxtjcgetsubcbdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 领导审批
     * @param token
     * @param unique_id
     * @param leadername
     * @param leaderuserid
     * @param resultListener
     */
    public void newxtjclingdaochecksub(String token, String unique_id, String leadername, String leaderuserid, ResultListener<BaseBean> resultListener) {
        // Inserts a fixed "37" between token and unique_id.
        baseApi.newxtjclingdaochecksub(token, "37", unique_id, leadername, leaderuserid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取仓库项目核算明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgcbgetgcbsubdetail(String id, ResultListener<CkXiangmuHeSuanMingXiSpDetailBean> resultListener) {
        // id only, returning CkXiangmuHeSuanMingXiSpDetailBean.
        baseApi.newxtjcgcbgetgcbsubdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取销售出库仓管信息
     * @param id
     * @param resultListener
     */
    public void newxtjcgetcwchukudetail(String id, ResultListener<XiaoshouSpDetailBean> resultListener) {
        // id only, returning XiaoshouSpDetailBean.
        baseApi.newxtjcgetcwchukudetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 仓管审批
     * @param token
     * @param unique_id
     * @param leadername
     * @param leaderuserid
     * @param resultListener
     */
    public void newxtjcerjicheckchuhuo(String token, String unique_id, String leadername, String leaderuserid, ResultListener<BaseBean> resultListener) {
        // Inserts a fixed "38" between token and unique_id.
        baseApi.newxtjcerjicheckchuhuo(token, "38", unique_id, leadername, leaderuserid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取仓库出货单明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgetchuhuodetail(String id, ResultListener<CkXiaoShouDanDetailBean> resultListener) {
        // id only, returning CkXiaoShouDanDetailBean.
        baseApi.newxtjcgetchuhuodetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取销售报损申购明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgetmainbaosunmsg(String id, ResultListener<BaoSunSpDetailBean> resultListener) {
        // id only, returning BaoSunSpDetailBean.
        baseApi.newxtjcgetmainbaosunmsg(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 领导审批报损
     * @param token
     * @param unique_Id
     * @param type
     * @param resultListener
     */
    public void newxtjcerjicheckbaosun(String token, String unique_Id, String type, ResultListener<BaseBean> resultListener) {
        // unique_Id and type follow the token; no fixed value is added.
        baseApi.newxtjcerjicheckbaosun(token, unique_Id, type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取应付申请明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgetyingfusqdetail(String id, ResultListener<YingFuSpDetailBean> resultListener) {
        // id only, returning YingFuSpDetailBean.
        baseApi.newxtjcgetyingfusqdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取回款申请明细
     * @param id
     * @param resultListener
     */
    public void newxtjcgethuikuansqdetail(String id, ResultListener<YingShouSpDetailBean> resultListener) {
        // id only, returning YingShouSpDetailBean.
        baseApi.newxtjcgethuikuansqdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 老板审批应付申请
     * @param token
     * @param unique_id
     * @param type
     * @param ishuikuan
     * @param days
     * @param resultListener
     */
    public void newxtjcbosscheckyfsq(String token, String unique_id, String type, String ishuikuan, String days, ResultListener<BaseBean> resultListener) {
        // Inserts a fixed "36" after the token, then unique_id, type, ishuikuan and days.
        baseApi.newxtjcbosscheckyfsq(token, "36", unique_id, type, ishuikuan, days)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 老板审批回款申请
     * @param token
     * @param unique_id
     * @param type
     * @param ishuikuan
     * @param days
     * @param resultListener
     */
    public void newxtjcbosscheckhksq(String token, String unique_id, String type, String ishuikuan, String days, ResultListener<BaseBean> resultListener) {
        // Same shape as newxtjcbosscheckyfsq but with a fixed "39" in the second slot.
        baseApi.newxtjcbosscheckhksq(token, "39", unique_id, type, ishuikuan, days)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 老板审批支出申请
     * @param token
     * @param unique_id
     * @param type
     * @param ishuikuan
     * @param days
     * @param leadername
     * @param resultListener
     */
    public void newxtjcbosscheckzcsq(String token, String unique_id, String type, String ishuikuan, String days, String leadername, ResultListener<BaseBean> resultListener) {
        // Same caller arguments as the two methods above plus leadername, but no fixed value is
        // inserted, so unique_id follows the token directly.
        baseApi.newxtjcbosscheckzcsq(token, unique_id, type, ishuikuan, days, leadername)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 获取项目支出申请
     * @param id
     * @param resultListener
     */
    public void newxtjcgetzhichusqdetail(String id, ResultListener<XiangMuZhiChuSpDetailBean> resultListener) {
        // id only, returning XiangMuZhiChuSpDetailBean.
        baseApi.newxtjcgetzhichusqdetail(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加单位
     * @param addOrganBody
     * @param resultListener
     */
    public void appaddQiye(AddOrganBody addOrganBody, ResultListener<BaseBean> resultListener) {
        // Sends the AddOrganBody object whole.
        baseApi.appaddQiye(addOrganBody)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 核销码核销
     * @param id
     * @param code
     * @param resultListener
     */
    public void hfwcheckhexiaoma(String token, String id, String code, ResultListener<BaseBean> resultListener) {
        // id and code follow the token.
        baseApi.hfwcheckhexiaoma(token, id, code)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 服务列表
     */
    public void getService(String typeid, String keyword, ResultListener<HfwfuwulistModel> resultListener) {
        // typeid and keyword, with no token.
        baseApi.getService(typeid, keyword)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 服务分类
     */
    public void getServiceType(String typeid, ResultListener<HfwfuwuTypeModel> resultListener) {
        // typeid only, returning HfwfuwuTypeModel.
        baseApi.getServiceType(typeid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 服务详情
     */
    public void getServicedeatil(String houseid, ResultListener<HfwfuwudeatilModel> resultListener) {
        // houseid only, returning HfwfuwudeatilModel.
        baseApi.getServicedeatil(houseid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除服务
     */
    public void jsydelfwmsg(String houseid, ResultListener<BaseBean> resultListener) {
        // houseid only, with no token.
        baseApi.jsydelfwmsg(houseid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 发布服务
     */
    public void jsysetfwmsg(String name, String userid, String servicetype, String address, String number, String number2, String detail, String banner, String bannerlist, ResultListener<BaseBean> resultListener) {
        // Nine Strings in order name, userid, servicetype, address, number, number2, detail,
        // banner, bannerlist, all forwarded unchanged.
        baseApi.jsysetfwmsg(name, userid, servicetype, address, number, number2, detail, banner, bannerlist)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 招聘列表
     */
    public void recruitlist(String userid, String page, String keyword, ResultListener<RecruitListModel> resultListener) {
        // userid, page and keyword, returning RecruitListModel.
        baseApi.recruitlist(userid, page, keyword)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除、关闭、开启招聘
     */
    public void recruitdel(String houseid, String del, ResultListener<BaseBean> resultListener) {
        // houseid then del, forwarded unchanged.
        baseApi.recruitdel(houseid, del)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 发布招聘前的分类、地区和标签
     */
    public void recruitBeforeAction(String page, ResultListener<HFWRecruitBeforActionModel> resultListener) {
        // page only, returning HFWRecruitBeforActionModel.
        baseApi.recruitBeforeAction(page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 发布招聘
     */
    public void recruitRelease(HfwRecruitfabuModel hrModel, ResultListener<BaseBean> resultListener) {
        // Sends the HfwRecruitfabuModel object whole.
        baseApi.recruitRelease(hrModel)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 招聘详情
     */
    public void recruitdetail(String houseid, ResultListener<RecruitDetailModel> resultListener) {
        // houseid only, returning RecruitDetailModel.
        baseApi.recruitdetail(houseid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 收到的简历
     */
    public void recruitresumereceived(String userid, String houstid, String del, ResultListener<HfwReceiveResumeModel> resultListener) {
        // userid, houstid and del, in that order.
        baseApi.recruitresumereceived(userid, houstid, del)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 查看简历
     */
    public void recruitseeresume(String userid, String resumeid, ResultListener<HfwRecruitSeeResumeModel> resultListener) {
        // userid then resumeid, returning HfwRecruitSeeResumeModel.
        baseApi.recruitseeresume(userid, resumeid)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }
    /**
     * 店铺首页
     */
    public void hfwgetshopindex(String organ_id, String create_time, ResultListener<ShopindexModel> resultListener) {
        // organ_id and create_time; hfwgethuiyuankaInfo takes the same pair.
        baseApi.hfwgetshopindex(organ_id, create_time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 商品分类列表
     */
    public void hfwyxgetCatelist(String organ_id, int is_all, ResultListener<CatelistModel> resultListener) {
        // is_all is an int, passed as is.
        baseApi.hfwyxgetCatelist(organ_id, is_all)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加/修改商品分类
     */
    public void hfwyxsetCate(String cate_name, String cate_order, String organ_id, String cate_id, ResultListener<BaseBean> resultListener) {
        // cate_name, cate_order, organ_id, cate_id in that order; cate_order is a String.
        baseApi.hfwyxsetCate(cate_name, cate_order, organ_id, cate_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除商品分类
     */
    public void hfwyxdelcate(String organ_id, String cate_id, ResultListener<BaseBean> resultListener) {
        // organ_id then cate_id.
        baseApi.hfwyxdelcate(organ_id, cate_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 商品单位列表
     */
    public void hfwyxgetDanwei(String organ_id, ResultListener<DanweilistModel> resultListener) {
        // organ_id only, returning DanweilistModel.
        baseApi.hfwyxgetDanwei(organ_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加/修改商品单位
     */
    public void hfwyxsetDanwei(String danwei_name, String type, String organ_id, String danwei_id, ResultListener<BaseBean> resultListener) {
        // danwei_name, type, organ_id, danwei_id; hfwyxsetPinpai uses the same shape.
        baseApi.hfwyxsetDanwei(danwei_name, type, organ_id, danwei_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除商品单位
     */
    public void hfwyxdeldanwei(String organ_id, String danwei_id, ResultListener<BaseBean> resultListener) {
        // organ_id then danwei_id.
        baseApi.hfwyxdeldanwei(organ_id, danwei_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 商品品牌列表
     */
    public void hfwyxgetPinpai(String organ_id, ResultListener<PinpailistModel> resultListener) {
        // organ_id only, returning PinpailistModel.
        baseApi.hfwyxgetPinpai(organ_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加/修改商品品牌
     */
    public void hfwyxsetPinpai(String pinpai_name, String type, String organ_id, String pinpai_id, ResultListener<BaseBean> resultListener) {
        // pinpai_name, type, organ_id, pinpai_id, in that order.
        baseApi.hfwyxsetPinpai(pinpai_name, type, organ_id, pinpai_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 删除商品品牌
     */
    public void hfwyxdelpinpai(String organ_id, String pinpai_id, ResultListener<BaseBean> resultListener) {
        // organ_id then pinpai_id.
        baseApi.hfwyxdelpinpai(organ_id, pinpai_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 商品列表
     */
    public void hfwyxgetGoodslist(String organ_id, int page, int pagesize, int order_type, String cate_id, String keywords, String count, ResultListener<GoodslistModel> resultListener) {
        // Mixes types: page, pagesize and order_type are ints while cate_id, keywords and count
        // are Strings.
        baseApi.hfwyxgetGoodslist(organ_id, page, pagesize, order_type, cate_id, keywords, count)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加/修改商品
     */
    public void hfwyxsetGoods(PostAddGoods body, ResultListener<BaseBean> resultListener) {
        // Sends the PostAddGoods body whole.
        baseApi.hfwyxsetGoods(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 商品评价列表
     */
    public void hfwyxgetGoodspingjia(String organ_id, int page, int pagesize, ResultListener<PingJialistModel> resultListener) {
        // page and pagesize are ints after organ_id.
        baseApi.hfwyxgetGoodspingjia(organ_id, page, pagesize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 店铺类型
     */
    public void hfwgetbindshopcate(String organ_id, String area_id, ResultListener<ShopLeiXingModel> resultListener) {
        // organ_id then area_id, returning ShopLeiXingModel.
        baseApi.hfwgetbindshopcate(organ_id, area_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 设置店铺类型
     */
    public void hfwbindshopcate(String organ_id, String shop_type, ResultListener<BaseBean> resultListener) {
        // organ_id then shop_type.
        baseApi.hfwbindshopcate(organ_id, shop_type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 店铺订单列表
     */
    public void hfwogdingdanlist(String organ_id, int status, int page, int pagesize, ResultListener<HfwogdingdanlistModel> resultListener) {
        // status, page and pagesize are ints; hfwoggetshouhoulist passes its status as a String
        // instead.
        baseApi.hfwogdingdanlist(organ_id, status, page, pagesize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 店铺订单详情
     */
    public void hfwogdingdandetial(String dingdan_id, ResultListener<OrderDetailDaiChuLiModel> resultListener) {
        // dingdan_id only, returning OrderDetailDaiChuLiModel.
        baseApi.hfwogdingdandetial(dingdan_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 处理店铺订单
     */
    public void hfwogdodingdan(String dingdan_id, String organ_id, int status, ResultListener<BaseBean> resultListener) {
        // dingdan_id, organ_id and an int status.
        baseApi.hfwogdodingdan(dingdan_id, organ_id, status)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 售后列表
     */
    public void hfwoggetshouhoulist(String organ_id, String status, int page, int pagesize, ResultListener<HfwoggetshouhoulistModel> resultListener) {
        // status is a String here, followed by int page and pagesize.
        baseApi.hfwoggetshouhoulist(organ_id, status, page, pagesize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 售后详情
     */
    public void hfwoggetshouhoudetail(String dingdan_id, ResultListener<ShouHouInfoModel> resultListener) {
        // dingdan_id only, returning ShouHouInfoModel.
        baseApi.hfwoggetshouhoudetail(dingdan_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 同意/拒绝售后
     */
    public void hfwogdoshouhoudan(String id, String status, String pingzheng, String noagress_mark, ResultListener<BaseBean> resultListener) {
        // id, status, pingzheng and noagress_mark, in that order.
        baseApi.hfwogdoshouhoudan(id, status, pingzheng, noagress_mark)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 店铺实际营收
     */
    public void hfwgetyingshoumoney(String organ_id, ResultListener<ShopYingShouBean> resultListener) {
        // organ_id only, returning ShopYingShouBean.
        baseApi.hfwgetyingshoumoney(organ_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 店铺销售总额
     */
    public void hfwgetxiaoshoumoney(String organ_id, String create_time, String type, ResultListener<ShopZongErDayModel> resultListener) {
        // organ_id, create_time and type.
        baseApi.hfwgetxiaoshoumoney(organ_id, create_time, type)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员卡首页
     */
    public void hfwgethuiyuankaInfo(String organ_id, String create_time, ResultListener<HfwHuiYuanKaHomeBean> resultListener) {
        // organ_id and create_time, returning HfwHuiYuanKaHomeBean.
        baseApi.hfwgethuiyuankaInfo(organ_id, create_time)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 制卡列表
     */
    public void hfwgethuiyuankalist(String organ_id, String page, ResultListener<HfwHuiYuanKaZhiKaListBean> resultListener) {
        // organ_id and page.
        baseApi.hfwgethuiyuankalist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 新建会员卡
     */
    public void hfwgethuiyuankaAdd(HfwHuiYuanKaAddBody body, ResultListener<BaseBean> resultListener) {
        // Sends the HfwHuiYuanKaAddBody object whole.
        baseApi.hfwgethuiyuankaAdd(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员管理列表
     */
    public void hfwgethuiyuanmanager(String organ_id, String page, String keywords, ResultListener<HfwHuiYuanManagerBean> resultListener) {
        // organ_id, page and keywords.
        baseApi.hfwgethuiyuanmanager(organ_id, page, keywords)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员详情
     */
    public void hfwgethuiyuanmanagerdetail(String user_id, String huiyuan_id, ResultListener<HfwHuiYuanManagerDetailBean> resultListener) {
        // user_id then huiyuan_id.
        baseApi.hfwgethuiyuanmanagerdetail(user_id, huiyuan_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员明细类型
     */
    public void hfwgethuiyuanmanagerdetailmingxitype(String organ_id, String user_id, ResultListener<HfwHuiYuanManagerDetailMingXiTypeBean> resultListener) {
        // organ_id then user_id.
        baseApi.hfwgethuiyuanmanagerdetailmingxitype(organ_id, user_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员明细
     */
    public void hfwgethuiyuanmanagerdetailmingxi(String huiyuan_id, String page, ResultListener<HfwHuiYuanManagerDetailMingXiBean> resultListener) {
        // huiyuan_id then page.
        baseApi.hfwgethuiyuanmanagerdetailmingxi(huiyuan_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员卡详情
     */
    public void jf_gethuiyuankadetail(String huiyuanka_id, ResultListener<HfwHuiYuanKaDetailBean> resultListener) {
        // huiyuanka_id only, returning HfwHuiYuanKaDetailBean.
        baseApi.jf_gethuiyuankadetail(huiyuanka_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员卡消费/积分抵扣
     */
    public void jf_huiyuankaxf(HfwHuiYuanManagerXfBody body, ResultListener<BaseBean> resultListener) {
        // Sends the HfwHuiYuanManagerXfBody object whole.
        baseApi.jf_huiyuankaxf(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员卡充值
     */
    public void jf_huiyuankacz(HuiYuanKaChongZhiBody body, ResultListener<BaseBean> resultListener) {
        // Sends the HuiYuanKaChongZhiBody object whole.
        baseApi.jf_huiyuankacz(body)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 会员卡营收
     */
    public void hfwgetyingshoumoneyhuiyuanka(String organ_id, String page, ResultListener<HuiYuanKaYingShouBean> resultListener) {
        // organ_id and page, returning HuiYuanKaYingShouBean.
        baseApi.hfwgetyingshoumoneyhuiyuanka(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 企业币余额
     */
    public void getYu_e(String organ_id, ResultListener<QiyebiYuEModel> resultListener) {
        // organ_id only, returning QiyebiYuEModel.
        baseApi.getYu_e(organ_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 企业币账单
     */
    public void getQybBill(String organ_id, String page, String pagesize, ResultListener<QiyebiBillModel> resultListener) {
        // organ_id, page and pagesize, the paging values as Strings.
        baseApi.getQybBill(organ_id, page, pagesize)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 企业简介
     */
    public void getCompanyProfile(String organ_id, ResultListener<OrganInfoModel> resultListener) {
        // organ_id only, returning OrganInfoModel.
        baseApi.getCompanyProfile(organ_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 修改企业简介
     */
    public void upCompanyProfile(String organ_id, String profile, String business_address, ResultListener<BaseBean> resultListener) {
        // organ_id, profile and business_address.
        baseApi.upCompanyProfile(organ_id, profile, business_address)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 优选视频列表
     */
    public void hfwyxcontentgoodslist(String organ_id, String page, ResultListener<YouXuanListModel> resultListener) {
        // organ_id and page, returning YouXuanListModel.
        baseApi.hfwyxcontentgoodslist(organ_id, page)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 发布优选视频
     */
    public void hfwyxcontentgoodsmsg(String user_id, String title, String video, String area_id, String organ_id, String goods_id, ResultListener<BaseBean> resultListener) {
        // user_id, title, video, area_id, organ_id, goods_id, in that order.
        baseApi.hfwyxcontentgoodsmsg(user_id, title, video, area_id, organ_id, goods_id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }


    /**
     * 实名认证
     * @param model
     * @param resultListener
     */
    public void shimingrenzheng(PostShiMingRenZhangModel model, ResultListener<BaseBean> resultListener) {
        // Sends the PostShiMingRenZhangModel object whole.
        baseApi.shimingrenzheng(model)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * data_source alone selects the list; findJiaRen and findGongZuoJingLi take the same single
     * argument.
     */
    public void findJiaoyujingli(String data_source, ResultListener<JiaoYuJingLiModel> resultListener) {
        baseApi.findJiaoyujingli(data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * id only; delJiaRen and delGongZuoJingLi have the same shape.
     */
    public void delJiaoyujingli(String id, ResultListener<BaseBean> resultListener) {
        baseApi.delJiaoyujingli(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * data_source only, returning JiaRenModel.
     */
    public void findJiaRen(String data_source, ResultListener<JiaRenModel> resultListener) {
        baseApi.findJiaRen(data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * id only, answered with a plain BaseBean.
     */
    public void delJiaRen(String id, ResultListener<BaseBean> resultListener) {
        baseApi.delJiaRen(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * data_source only, returning GongZuoJingLiModel.
     */
    public void findGongZuoJingLi(String data_source, ResultListener<GongZuoJingLiModel> resultListener) {
        baseApi.findGongZuoJingLi(data_source)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * id only, answered with a plain BaseBean.
     */
    public void delGongZuoJingLi(String id, ResultListener<BaseBean> resultListener) {
        baseApi.delGongZuoJingLi(id)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    /**
     * 添加教育经历
     * @param data_source
     * @param jiaoyu_number
     * @param jiaoyu_label
     * @param jiaoyu_qishi
     * @param jiaoyu_jiezhi
     * @param jiaoyu_xuexiao
     * @param jiaoyu_zhuanye
     * @param jiaoyu_xueli
     * @param resultListener
     */
    public void postAddJiaoYuJingLi(String data_source, String jiaoyu_number, String jiaoyu_label, String jiaoyu_qishi, String jiaoyu_jiezhi,
                                    String jiaoyu_xuexiao, String jiaoyu_zhuanye, String jiaoyu_xueli, ResultListener<BaseBean> resultListener) {
        // data_source first, then seven fields; updateJiaoyujingli sends the same seven fields but
        // puts id where data_source is.
        baseApi.postAddJiaoYuJingLi(data_source, jiaoyu_number, jiaoyu_label, jiaoyu_qishi, jiaoyu_jiezhi, jiaoyu_xuexiao, jiaoyu_zhuanye, jiaoyu_xueli)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //编辑教育经历
    public void updateJiaoyujingli(String id, String jiaoyu_number, String jiaoyu_label, String jiaoyu_qishi, String jiaoyu_jiezhi,
                                   String jiaoyu_xuexiao, String jiaoyu_zhuanye, String jiaoyu_xueli, ResultListener<BaseBean> resultListener) {
        // Same field order as postAddJiaoYuJingLi, with id first.
        baseApi.updateJiaoyujingli(id, jiaoyu_number, jiaoyu_label, jiaoyu_qishi, jiaoyu_jiezhi, jiaoyu_xuexiao, jiaoyu_zhuanye, jiaoyu_xueli)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //添加工作经历
    public void postAddGongZuoJingLi(String data_source, String number, String qishi, String jiezhi, String dutydesc
            , String zhuangweiname, String danweiname, String danweitype, ResultListener<BaseBean> resultListener) {
        // data_source, then number, qishi, jiezhi, dutydesc, zhuangweiname, danweiname,
        // danweitype.
        baseApi.postAddGongZuoJingLi(data_source, number, qishi, jiezhi, dutydesc, zhuangweiname, danweiname, danweitype)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //修改工作经历
    public void updateGongzuojingli(String id, String number, String qishi, String jiezhi, String dutydesc
            , String zhuangweiname, String danweiname, String danweitype, ResultListener<BaseBean> resultListener) {
        // Same field order as postAddGongZuoJingLi, with id first.
        baseApi.updateGongzuojingli(id, number, qishi, jiezhi, dutydesc, zhuangweiname, danweiname, danweitype)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //添加家人
    public void postAddJiaRen(String data_source, String jiaren_name, String jiaren_mobile, String jiaren_byjiwhuo, String jiaren_gongzuodanwei, String jiaren_chengwei, ResultListener<BaseBean> resultListener) {
        // data_source, then the five jiaren fields in declaration order.
        baseApi.postAddJiaRen(data_source, jiaren_name, jiaren_mobile, jiaren_byjiwhuo, jiaren_gongzuodanwei, jiaren_chengwei)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //编辑家人
    public void updateJiaren(String id, String jiaren_name, String jiaren_mobile, String jiaren_byjiwhuo,
                             String jiaren_gongzuodanwei, String jiaren_chengwei, ResultListener<BaseBean> resultListener) {
        // Same five fields as postAddJiaRen, with id first.
        baseApi.updateJiaren(id, jiaren_name, jiaren_mobile, jiaren_byjiwhuo, jiaren_gongzuodanwei, jiaren_chengwei)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

    //修改人个信息
    public void updatergxxByid(PostUpdatergxxByidModel postUpdatergxxByidModel, ResultListener<BaseBean> resultListener) {
        // Sends the PostUpdatergxxByidModel object whole.
        baseApi.updatergxxByid(postUpdatergxxByidModel)
                .compose(new BaseTransformer<>())
                .subscribe(new DefultDisposableObserver<>(viewable, resultListener));
    }

}
