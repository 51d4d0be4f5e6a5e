/*
 * Holds the app's server addresses as string constants and nothing else: a few absolute base
 * addresses plus many relative endpoint paths. IP ends in a slash and no relative path here starts
 * with one, so plain concatenation gives exactly one slash between base and path, as URL_YSZC does
 * with IP + "faguizcDetailsh5?fg_id=19". Version segments such as v1/, v2/, v3/ and v4/ are
 * written into individual values and are not added by any shared step. There are no methods, no
 * mutable state and no call order to respect.
 */
package com.obvotra.jsyapp.common;

/**
 * Every member is a public static final String set from a constant expression, including the two
 * IP + literal fields, so the Java compiler copies these values into each class that reads them.
 * After editing a value, the classes using it must be recompiled as well, or they keep the old
 * text.
 */
public class HttpAPI {
    /**
     * Base for the relative paths in this class. Its trailing slash is required: without it, IP +
     * URL_LOGIN would run the last host or path segment straight into newappLogin.
     */
    public static final String IP = "https://api.vendor.example/";

    /**
     * Absolute address, not built from IP. It ends with an open info= parameter placed after the #
     * marker, so whatever string is appended becomes that parameter's value inside the URL
     * fragment. Browsers keep the fragment on the client and do not send it in the HTTP request. A
     * value containing &, # or spaces has to be percent-encoded before it is appended.
     */
    public static final String DA_KA_IP = "https://daka.vendor.example/#/?info=";

    public static final String URL_LOGIN = "newappLogin";  //登陆

    public static final String URL_SEND_MSG = "sendMessage";  //获取验证码
    public static final String URL_UPD_PWD = "updatePasswd";  //修改密码
    /**
     * Relative path with no version segment, resolved directly under IP. The similarly named
     * getToken path in HttpAPIQY differs: it carries v1/ and sits under a different base.
     */
    public static final String URL_GET_TOKEN = "getToken";

    public static final String URL_appHomeList = "homeList";
    public static final String URL_updateStudyTime = "updateStudyTime";

    public static final String URL_allTongxunluList = "allTongxunluList";  //通讯录
    public static final String URL_allBumenList = "allbmlist";  //部门列表
    public static final String URL_MSG_INFO = "getMsgInfo";
    public static final String URL_TXL_INFO = "newchakangrxxByid";


    public static final String URL_SEND_MSG_LIST = "sendMsgList";
    public static final String URL_NODU_MSG = "weiduMsgList";  //未读消息列表
    public static final String URL_YIDU_MSG = "yiduMsgList";  //已读消息列表

    /**
     * The v2/ prefix belongs to the value itself, so this resolves to IP followed by
     * v2/LeaveRecord. Neighbouring entries like URL_qjSearch have no prefix and resolve one level
     * higher, so moving an endpoint between versions means editing its string here.
     */
    public static final String URL_LeaveRecord = "v2/LeaveRecord";  //请假记录
    public static final String URL_LeaveDetails = "v2/LeaveDetails";  //请假详情
    public static final String URL_LeaveModification = "v2/LeaveModification";  //撤销接口
    public static final String URL_NoteForLeave = "v2/NoteForLeave";  //通知接口
    public static final String URL_qjSearch = "qjSearch";
    public static final String URL_qjCount = "v2/qjCount";

    public static final String URL_Approve = "v2/Approve";//审批接口
    public static final String URL_spList = "v2/spList";
    public static final String URL_WaichuspDetails = "WaichuspDetails";//待审批外出详情
    public static final String URL_WaichuDetails = "WaichuDetails";//外出记录详情
    public static final String URL_Waichutj = "Waichutj"; //待审批外出统计
    public static final String URL_WaichuRecordPC = "WaichuRecordPC";//外出记录定位页面
    public static final String URL_SearchWaichuRecordBysj = "SearchWaichuRecordBysj";//外出实时定位页面
    public static final String URL_wcSearch = "wcSearch";
    public static final String URL_ycSearch = "ycSearch";

    public static final String URL_InfoRead = "v2/InfoRead";  //设置已读
    public static final String URL_ApproverList = "v2/ApproverList";  //待审批请假列表
    public static final String URL_getAllUnreadCounts = "v2/getAllUnreadCounts";

    public static final String URL_JIA_BAN_TONG_JI = "v2/getOvertimePayCount";
    public static final String URL_JIA_BAN_TONG_JI_CK = "v2/getOvertimePayListByUser";//加班列表

    public static final String URL_Qkxllist = "Qkxllist";  //缺卡列表
    public static final String URL_Cqxllist = "Cqxllist";  //出勤列表
    public static final String URL_Cdxllist = "Cdxllist";  //迟到列表
    public static final String URL_Xxxllist = "Xxxllist";  //休息列表

    /**
     * One of only two endpoint fields already joined to IP, so it is a complete address and must
     * not be prefixed with IP again, which would repeat the base. It already contains ?, so any
     * extra parameter needs & rather than a second ?.
     */
    public static final String URL_YSZC = IP + "faguizcDetailsh5?fg_id=19"; //用户协议（隐私政策）
    /**
     * Built exactly like URL_YSZC and differing only in the fg_id value, 18 instead of 19.
     */
    public static final String URL_YHXY = IP + "faguizcDetailsh5?fg_id=18"; //用户协议

    public static final String URL_ZLK_GANGWEI = "zlk_appgetusergangwei";//根据id、用户身份获取所有岗位

    public static final String URL_ZLK_GET_ZZMM = "zlk_newgetmianmaolist";  //政治面貌
    public static final String URL_ZLK_GET_GZ = "zlk_getguizhanglist";  //规章制度
    public static final String URL_ZLK_GET_USER_INFO = "zlk_newgetuserdangan"; //获取档案
    public static final String URL_ZLK_CHECK_USER_INFO = "zlk_newcheckuserdangan"; //审核档案
    public static final String URL_ZLK_YAN_ZHENG_MA = "zlk_sendyanzhengma"; //发验证码
    public static final String URL_ZLK_CHANGE_MOBILE = "zlk_dochangemobile"; //更改手机号码
    public static final String URL_ZLK_SET_USER_INFO = "zlk_updangan"; //修改档案


    public static final String URL_ZLK_GET_USER_INFO_DETAIL = "zlk_newgetupdangandetail"; //获取档案详情


    /**
     * The value uses the zlkpc_ prefix while the surrounding ZLK fields use zlk_, and the field
     * name mixes Gong with a lowercase i. References must match both spellings exactly.
     */
    public static final String URL_ZLK_GONG_Zi = "zlkpc_getpersonshifagongzi"; //工资

    public static final String URL_ZLK_HE_TONG_LIST = "zlk_getuserhetonglist"; //合同
    public static final String URL_ZLK_HE_TONG_DETAIL = "zlk_gethetongdetial"; //合同详情
    public static final String URL_ZLK_HE_TONG_SURE = "zlk_dohetongmsg"; //签署合同

    public static final String URL_dooiloverup = "dooiloverup"; //单据重新规划


    public static final String URL_getCode = "getCode"; // 获取验证码
    public static final String URL_updataMsg = "updataMsg";   // 完善信息
    public static final String URL_updateImg = "updateImg";
    public static final String URL_zhuxiao = "zhuxiao";  //注销
    /**
     * Start of the v3/ group, where the field names match the path after v3/ exactly, e.g.
     * URL_getPartsList for v3/getPartsList. URL_xtjcbaoZhangZhSelect below is the one v3 constant
     * whose value departs from its name.
     */
    public static final String URL_getPartsList = "v3/getPartsList";
    public static final String URL_addRepairPlan = "v3/addRepairPlan";
    public static final String URL_getDeviceInfo = "v3/getDeviceInfo";
    public static final String URL_getRepairPrice = "v3/getRepairPrice";
    public static final String URL_getOutPrice = "v3/getOutPrice";
    public static final String URL_isHavingReview = "v3/isHavingReview";
    public static final String URL_getServicePlan = "v3/getServicePlan";
    public static final String URL_getOutCompanies = "v3/getOutCompanies";
    public static final String URL_getRepairer = "v3/getRepairer";
    public static final String URL_getProof = "v3/getProof";
    public static final String URL_addProof = "v3/addProof";
    public static final String URL_getServiceList = "v3/getServiceList";
    public static final String URL_getRepairInfo = "v3/getRepairInfo";
    public static final String URL_getOutRepairList = "v3/getOutRepairList";
    public static final String URL_getRepairListv3 = "v3/getRepairListv3";
    public static final String URL_bindQrcode = "v3/bindQrcode";

    public static final String URL_setRepairer = "v3/setRepairer";
    public static final String URL_setOutCompany = "v3/setOutCompany";
    public static final String URL_getRepairInfoForRepairer = "v3/getRepairInfoForRepairer";
    public static final String URL_getRepairListForRepairer = "v3/getRepairListForRepairer";

    public static final String URL_xtjcbaoZhangAdd = "v3/xtjcbaoZhangAdd";
    public static final String URL_xtjcbaoZhangDetail = "v3/xtjcbaoZhangDetail";
    public static final String URL_xtjcbaoZhangList = "v3/xtjcbaoZhangList";
    public static final String URL_xtjcbaoZhangTypeSelect = "v3/xtjcbaoZhangTypeSelect";
    /**
     * The value is v3/zhlist, not v3/xtjcbaoZhangZhSelect, so searching the code for the server
     * path will not lead to this field by name.
     */
    public static final String URL_xtjcbaoZhangZhSelect = "v3/zhlist";
    public static final String URL_xtjcprojectSelect = "v3/xtjcprojectSelect";

    public static final String URL_addCarApply = "addCarApply";
    /**
     * Absolute base on its own host, ending in #/. Any route appended stays in the URL fragment,
     * which is read in the browser and not sent to the server.
     */
    public static final String SHARE_IP = "https://www.vendor.example/hfw/#/";
    /**
     * Absolute base on a host of its own, separate from IP. Like IP it ends in a slash, so
     * relative paths joined to it need no leading slash.
     */
    public static final String IMG_IP = "https://img.vendor.example/";
    /**
     * A second image base independent of IMG_IP, with a different host and scheme. The two are not
     * interchangeable, so a path must be joined to the base it belongs to.
     */
    public static final String IMG_IP_HFW = "http://img.partner.example/";

    //请假待审批按时间范围查询
    public static final String URL_JYSearch = "JYSearch";

    /**
     * Field names in this group do not follow their values (URL_updBugSb maps to newyfbugcaina),
     * so the value, not the name, identifies the endpoint.
     */
    public static final String URL_updBugSb = "newyfbugcaina";  //设备故障反馈
    public static final String URL_addBug = "newyfbugshangbao"; //app上报故障
    public static final String URL_addBugRecord = "newyfnewgetuserbuglist";  //app故障反馈记录

    public static final String URL_addBugDetail = "newgetbugdetail";  //故障反馈详情

    public static final String URL_addTuisongtoken = "v3/addTuisongtoken";  //app推送ID

    public static final String URL_checkOpenid = "newcheckOpenid";//检查openID
    public static final String URL_bindWeixin = "newbindWeixin";//绑定微信

    public static final String URL_userzhuce = "newuserzhuce";//用户注册
    /**
     * From here, several fields drop the URL_ prefix while others keep it, and the v1/ segment
     * appears only on some values, such as this one and hfwcheckhexiaoma. Neither the prefix nor
     * the version can be inferred from a field's name.
     */
    public static final String getxiaoqumsg = "v1/getxiaoqumsg";  //小区列表
    public static final String URL_userupog = "userupog";  //提交门牌号等信息
    public static final String jsygeucoglist = "jsygeucoglist";  //我的房产列表
    public static final String jsyogadminlist = "jsyogadminlist";  //物业房东列表
    public static final String hfwcheckhexiaoma = "v1/hfwcheckhexiaoma";   //核销二维码
    public static final String URL_getAllCar = "getAllCar";  //获取车辆信息
    public static final String URL_updateCar = "updateCar";  //修改车辆信息
    public static final String URL_deleteCar = "deleteCar";  //删除车辆信息
    public static final String URL_addCar = "addCar";  //增加车辆信息
    public static final String URL_jsydelfwmsg = "v1/jsydelfwmsg";  //刪除服务
    public static final String URL_carRecord = "carRecord";  //查询使用车辆记录
    public static final String URL_dakahomebyorgan = "dakahomebyorgan";    //首页打卡记录
    public static final String URL_xztj = "xztj";  //续租统计
    public static final String URL_dakatj = "dakatj";  //打卡统计

    public static final String URL_addyonghufankui = "addyonghufankui";  //用户反馈

    public static final String URL_gzList = "v2/gzList";  //历史工资
    public static final String URL_gzApply = "v2/gzApply";  //申请工资
    public static final String URL_gzSearch = "gzSearch";  //工资申请搜索
    public static final String URL_gzApplyList = "v2/gzApplyList";  //工资列表
    public static final String URL_gzHTApplyList = "v2/gzHTApplyList";
    public static final String URL_gzDetail = "v2/gzDetail";  //工资详情
    public static final String URL_gzTaskList = "v2/gzNewTaskList";   //新月份工资
    public static final String URL_gaizhangisread = "v2/gaizhangisread";
    public static final String URL_dogaizhangoverup = "v2/dogaizhangoverup";


    public static final String URL_huaifuwanggetToken = "huaifuwanggetToken";
    public static final String URL_addXdth = "addXdth";
    /**
     * The value is getXdthList, without the DY that appears in the field name.
     */
    public static final String URL_getXdthDYList = "getXdthList";
    public static final String URL_getYFList = "getYFList";
    public static final String URL_getYSList = "getYSList";
    public static final String URL_getZBRecord = "getZBRecord";
    public static final String URL_updatedyusermsg = "updatedyusermsg";
    public static final String URL_getZBDetail = "getZBDetail";
    public static final String URL_getRecordDetail = "getRecordDetail";
    public static final String URL_updateTaskStatus = "v2/updateTaskStatus";
    public static final String URL_getYJList = "getYJList";
    public static final String URL_getarticlelist = "v2/zbgetarticlelist";


    public static final String URL_getBranchInfo = "getBranchInfo";
    public static final String URL_getArealist = "jsygetallarealist";
    public static final String URL_getJoinTime = "getJoinTime";
    public static final String URL_getFinanceStatus = "getFinanceStatus";
    public static final String URL_getEducationList = "getEducationList";
    public static final String URL_getEdition = "getEdition";
    public static final String URL_getDataCenter = "getDataCenter";
    public static final String URL_getBossList = "getBossList";
    public static final String URL_getPayTradeRecord = "getPayTradeRecord";
    public static final String URL_getJYStatus = "getJYStatus";
    public static final String URL_getAppCourseDetail = "getAppCourseDetail";
    public static final String URL_getContentList = "getContentList";
    public static final String URL_getStudyList = "getStudyList";
    public static final String URL_getuserstudyrecord = "getuserstudyrecord";
    public static final String URL_getHomeInfo = "getHomeInfo";
    public static final String URL_getMessageList = "getMessageList";
    public static final String URL_getTradeRecord = "getTradeRecord";
    /**
     * The value upMessageAll shares no wording with the field name, and the value is what any
     * address built from this field would contain.
     */
    public static final String URL_getNtoY = "upMessageAll";
    public static final String URL_getPayRecordDetail = "getPayRecordDetail";
    public static final String URL_getAccountsList = "getAccountsList";
    public static final String URL_getBZType = "getBZType";
    public static final String URL_getBZList = "getBZList";
    public static final String URL_BZApply = "BZApply";
    public static final String URL_updateBZ = "updateBZ";
    public static final String URL_receiveMoneyInfo = "receiveMoneyInfo";
    public static final String URL_BZDetail = "BZDetail";
    public static final String URL_searchDepartStaff = "searchDepartStaff";
    public static final String URL_searchOrganStaff = "searchOrganStaff";
    public static final String URL_payMoneyInfo = "payMoneyInfo";
    public static final String URL_getRelateCourse = "getRelateCourse";
    public static final String URL_getAppClassify = "getAppClassify";
    public static final String URL_getAppDangYuan = "getAppDangYuan";
    public static final String URL_sellRank = "sellRank";   //排行榜
    public static final String URL_new_getoildetail = "new_getoildetail";
    public static final String URL_newoil_getallusermsg = "newoil_getallusermsg";
    public static final String URL_newoil_getpriceyue = "newoil_getpriceyue";
    public static final String URL_newoil_getpricebili = "newoil_getpricebili";

    /**
     * Java identifiers are case-sensitive, so this field and URL_JYSearch above are separate
     * constants with different paths, oilSearch and JYSearch. Choosing the wrong capitalisation
     * still compiles but targets the other endpoint.
     */
    public static final String URL_jySearch = "oilSearch";
    public static final String URL_oilRecord = "oilRecord";
    public static final String URL_oilApply = "oilApply";
    public static final String URL_oilDetail = "oilDetail";
    public static final String URL_oilAgree = "oilAgree";
    public static final String URL_oilRefuse = "oilRefuse";
    public static final String URL_addNewOilStaff = "addNewOilStaff";
    public static final String URL_getNewOilStaff = "getNewOilStaff";

    public static final String URL_get_count = "get_count";   //历史统计


    public static final String URL_qymasousuo = "qymasousuo";


    public static final String URL_getNationList = "getNationList";


    public static final String URL_jsyappgetqianziimg = "jsyappgetqianziimg";
    public static final String URL_jsyappupqianziimg = "jsyappupqianziimg";
    public static final String URL_appgetfwslist = "appgetfwslist";

    public static final String URL_getpersonmsg = "getpersonmsg";

    // 填写数据
    public static final String postAddJiaoYuJingLi = "addJiaoyujingli";
    /**
     * The education, work and family groups each hold add, find, update and delete paths without
     * the URL_ prefix. Capitalisation varies inside a group, e.g. addGongzuojingli next to
     * findGongZuoJingLi, and since URL paths are case-sensitive these strings must be kept letter
     * for letter.
     */
    public static final String findJiaoyujingli = "findJiaoyujingli";
    public static final String updateJiaoyujingli = "updateJiaoyujingli";
    public static final String delJiaoyujingli = "delJiaoyujingli";
    public static final String postAddGongZuoJingLi = "addGongzuojingli";
    public static final String findGongZuoJingLi = "findGongZuoJingLi";
    public static final String updateGongzuojingli = "updateGongzuojingli";
    public static final String delGongZuoJingLi = "delGongZuoJingLi";
    public static final String postAddJiaRen = "addJiaren";
    public static final String findJiaRen = "findJiaRen";
    public static final String updateJiaren = "updateJiaren";
    public static final String delJiaRen = "delJiaRen";
    public static final String updatergxxByid = "updatergxxByid";

    public static final String jsy_delcontentmsg = "v1/jsy_delcontentmsg";

    /**
     * The URL_yanfabug_ field names do not carry over into their values, which in this run all
     * start with new. URL_getChanPinName below does the reverse, with yanfabug_ appearing only in
     * its value.
     */
    public static final String URL_yanfabug_getreportuserjindupc = "newgetyuangongprocess"; //软件详情
    public static final String URL_yanfabug_getappreportbuglist = "newgetbugxiufuprocess";
    /**
     * Same value as URL_newgetappreportlist below. The two fields are independent constants, so
     * changing one path leaves the other unchanged.
     */
    public static final String URL_yanfabug_getappreportlist = "newgetappreportlist";
    public static final String URL_yanfabug_getappreportsubdetail = "newgetapprenwudandetail";
    public static final String URL_yanfabug_getpcbuglist = "newgetmodbugxiufu";
    public static final String URL_yanfabug_getreportuserchakan = "newgetusermokuaiprocess";
    public static final String URL_yanfabug_getsubprocesspc = "newgetappmokuailist";
    public static final String URL_newgetappreportlist = "newgetappreportlist";
    public static final String URL_getChanPinName = "yanfabug_getchanpinlist";
    public static final String URL_getLiXiangDetail = "appyanfarenwudandetail";
    public static final String URL_lixiangbumenleadercheck = "lixiangbumenleadercheck";
    public static final String URL_dobosschecksub = "lixiangleadercheck";
    /**
     * Holds the same string as checksubshangxian on the next line, so both must be edited together
     * if that path ever has to change.
     */
    public static final String URL_doshangxiancheck = "checksubshangxian";
    public static final String checksubshangxian = "checksubshangxian";
    public static final String newyfchecksubyanqi = "newyfchecksubyanqi";

    public static final String URL_zlkapp_getbumenuserlist = "zlkapp_getbumenuserlist";
    public static final String URL_zlkapp_getzaizhilist = "zlkapp_getzaizhilist";
    public static final String URL_zlkapp_getzhenglist = "zlkapp_getzhenglist";
    public static final String URL_zlkapp_getbumenshifamsg = "zlkapp_getbumenshifamsg";
    public static final String URL_zlkapp_gethetongover = "zlkapp_gethetongover";
    public static final String jsycheckoglizhi = "jsycheckoglizhi";
    public static final String jsycheckuserlizhi = "jsycheckuserlizhi";
    public static final String jsydojsyogover = "jsydojsyogover";
    public static final String jsygiveogovermsg = "jsygiveogovermsg";
    public static final String URL_addLeaveJob = "addLeaveJob";
    public static final String URL_leaderCheckleavejob = "leaderCheckleavejob";
    public static final String URL_getljdetail = "getljdetail";
    public static final String URL_getleavejoblist = "getleavejoblist";

    public static final String jsygetnewloginCode = "jsygetnewloginCode";
    public static final String jsyyanzhengcodelogin = "jsyyanzhengcodelogin";
    public static final String jsygetuppassCode = "jsygetuppassCode";
    public static final String jsymobilebindwx = "jsymobilebindwx";
    public static final String jsyonekeybindwx = "jsyonekeybindwx";
    public static final String jsyonekeyzhuce = "jsyonekeyzhuce";
    public static final String appaddQiye = "appaddQiye";


    //生产管理
    public static final String URL_shejirenwuApproval = "shejirenwushenpi";   // 设计任务审批
    public static final String URL_yanfarenwuApproval = "yanfarenwushenpi";   // 研发任务审批

    /**
     * Unlike the rest of this overtime group, this value has no v2/ segment. The v2 values also
     * use different wording from their field names, e.g. URL_userdojiaban for v2/applyForOvertime.
     */
    public static final String URL_editjiaban = "editjiaban";
    public static final String URL_userdojiaban = "v2/applyForOvertime";
    public static final String URL_getjiabanlist = "v2/getOvertimeList";
    public static final String URL_getjiabandetail = "v2/getOvertimeInfo";
    public static final String URL_shenpijiaban = "v2/approveOvertime";
    public static final String URL_sqr_list_jiaban = "v2/getUserByOrgan";
    public static final String URL_sqr_list_jiaban_search = "v2/searchByName";


    public static final String URL_jsyapprepass = "jsyapprepass";

    public static final String shimingrenzheng = "shimingrenzheng";

    public static final String URL_updateStatusByid = "updateStatusByid";

    /**
     * In the v4/ group each field name equals the value after v4/, so a name can be read straight
     * off its path; this group ends the class.
     */
    public static final String newxtjcbosscheckhksq = "v4/newxtjcbosscheckhksq";
    public static final String newxtjcbosscheckyfsq = "v4/newxtjcbosscheckyfsq";
    public static final String newxtjcbosscheckzcsq = "v4/newxtjcbosscheckzcsq";
    public static final String newxtjcerjicheckbaosun = "v4/newxtjcerjicheckbaosun";
    public static final String newxtjcerjicheckchuhuo = "v4/newxtjcerjicheckchuhuo";
    public static final String newxtjcerjicheckjinhuo = "v4/newxtjcerjicheckjinhuo";
    public static final String newxtjcerjicheckjinhuoth = "v4/newxtjcerjicheckjinhuoth";
    public static final String newxtjcgcbgetgcbsubdetail = "v4/newxtjcgcbgetgcbsubdetail";
    public static final String newxtjcgetchuhuodetail = "v4/newxtjcgetchuhuodetail";
    public static final String newxtjcgetcwchukudetail = "v4/newxtjcgetcwchukudetail";
    public static final String newxtjcgetcwrukudetail = "v4/newxtjcgetcwrukudetail";
    public static final String newxtjcgethuikuansqdetail = "v4/newxtjcgethuikuansqdetail";
    public static final String newxtjcgetjinhuodetail = "v4/newxtjcgetjinhuodetail";
    public static final String newxtjcgetmainbaosunmsg = "v4/newxtjcgetmainbaosunmsg";
    public static final String newxtjcgetsubcbdetail = "v4/newxtjcgetsubcbdetail";
    public static final String newxtjcgettuihuodetail = "v4/newxtjcgettuihuodetail";
    public static final String newxtjcgetyingfusqdetail = "v4/newxtjcgetyingfusqdetail";
    public static final String newxtjcgetzhichusqdetail = "v4/newxtjcgetzhichusqdetail";
    public static final String newxtjclingdaochecksub = "v4/newxtjclingdaochecksub";
}
