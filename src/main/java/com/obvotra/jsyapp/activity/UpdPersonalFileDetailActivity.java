/*
 * Shows one request to change a personal file, with the old and new value of each field side by
 * side, and lets the viewer agree to it or refuse it. initView binds every row, creates the
 * presenter and reads the request id from the launching intent. initData then asks the presenter
 * for the detail. When the detail arrives in getUserInfoDetailSuccess, a row is revealed only
 * where old or new holds a value, and the status decides the approval buttons and stamp image. A
 * button click sends the decision through the presenter, and checkUserinfoSuccess returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.UpdPersonalFileDetailModel;
import com.obvotra.jsyapp.contract.UpdPersonalFileDetailContract;
import com.obvotra.jsyapp.presenter.UpdPersonalFileDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 更新个人档案申请
 */
public class UpdPersonalFileDetailActivity extends BaseTitleActivity<UpdPersonalFileDetailContract.UpdPersonalFileDetailPresenter> implements UpdPersonalFileDetailContract.UpdPersonalFileDetailView<UpdPersonalFileDetailContract.UpdPersonalFileDetailPresenter> {

    /**
     * Id of the request on show, taken from the intent extra "ID" in initView. Both the detail
     * fetch and the agree or refuse calls send it. getStringExtra returns null when the extra is
     * absent, so the "" default only lasts until initView runs.
     */
    private String mRelationId = "";


    /**
     * Row containers, one per field, plus the approval button bar. The code only ever sets these
     * to VISIBLE, never hides them, so their starting state comes from the layout.
     */
    private LinearLayout mLlUname, mLlSex, mLlBirth, mLlMinzu, mLlXueli, mLlTel, mLlJoinDate, mLlZzmm, mLlRdDate, mLlZzDate, mLlGrjj,
            mLlJtzz, mLlFatherName, mLlFatherWorkAddress, mLlFatherTel, mLlMotherUname, mLlMotherWorkAddress, mLlMotherTel,
            mLlPoUname, mLlPoWorkAddress, mLlPoTel, mLlSpMethod;

    /**
     * In each pair from here down, the O view is filled from the old content and the N view from
     * the new content of the same field.
     */
    private TextView mTvOUname, mTvNUname;

    private TextView mTvOSex, mTvNSex;

    private TextView mTvOBirth, mTvNBirth;

    private TextView mTvOMinzu, mTvNMinzu;

    private TextView mTvOXueli, mTvNXueli;

    private TextView mTvOTel, mTvNTel;

    private TextView mTvOJoinDate, mTvNJoinDate;

    private TextView mTvOZzmm, mTvNZzmm;

    private TextView mTvORdDate, mTvNRdDate;

    private TextView mTvOZzDate, mTvNZzDate;

    private TextView mTvOGrjj, mTvNGrjj;

    private TextView mTvOJtzz, mTvNJtzz;

    private TextView mTvOFatherName, mTvNFatherName;

    private TextView mTvOFatherWorkAddress, mTvNFatherWorkAddress;

    private TextView mTvOFatherTel, mTvNFatherTel;

    private TextView mTvOMotherUname, mTvNMotherUname;

    private TextView mTvOMotherWorkAddress, mTvNMotherWorkAddress;

    private TextView mTvOMotherTel, mTvNMotherTel;

    private TextView mTvOPoUname, mTvNPoUname;

    private TextView mTvOPoWorkAddress, mTvNPoWorkAddress;

    private TextView mTvOPoTel, mTvNPoTel;

    //底部按钮
    private TextView mTvRefuse, mTvAgree;

    private View mVRefuse;

    /**
     * Stamp for the request status: hidden for "0", the agree icon for "1", and the refuse icon
     * for any other value.
     */
    private ImageView mImgDanganState;

    /**
     * Data part of the last detail response. It stays null until getUserInfoDetailSuccess receives
     * a non-null data block.
     */
    private UpdPersonalFileDetailModel.DataDTO mModel = null;

    /**
     * Profile and political sections of the old and new content. Each pair is assigned only when
     * both its old and new sections are non-null, so a section missing on either side leaves its
     * pair null and its rows unfilled.
     */
    private UpdPersonalFileDetailModel.DataDTO.OldcontentDTO.DanganDTO mDangAnOld = null;
    private UpdPersonalFileDetailModel.DataDTO.OldcontentDTO.ZhengzhimsgDTO mZzmmOld = null;
    private UpdPersonalFileDetailModel.DataDTO.NewcontentDTO.DanganDTO mDangAnNew = null;
    private UpdPersonalFileDetailModel.DataDTO.NewcontentDTO.ZhengzhimsgDTO mZzmmNew = null;

    @Override
    public int setContentView() {
        // Layout that holds every row and view id that initView looks up.
        return R.layout.activity_upd_personal_file_detail;
    }

    @Override
    public void initView() {
        // Rows are bound in groups of three: the container, then the old value view, then the new
        // value view.
        mLlUname = findViewById(R.id.ll_uname);
        mTvOUname = findViewById(R.id.tv_o_uname);
        mTvNUname = findViewById(R.id.tv_n_uname);

        mLlSex = findViewById(R.id.ll_sex);
        mTvOSex = findViewById(R.id.tv_o_sex);
        mTvNSex = findViewById(R.id.tv_n_sex);

        mLlBirth = findViewById(R.id.ll_birth);
        mTvOBirth = findViewById(R.id.tv_o_birth);
        mTvNBirth = findViewById(R.id.tv_n_birth);

        mLlMinzu = findViewById(R.id.ll_minzu);
        mTvOMinzu = findViewById(R.id.tv_o_minzu);
        mTvNMinzu = findViewById(R.id.tv_n_minzu);

        mLlXueli = findViewById(R.id.ll_xueli);
        mTvOXueli = findViewById(R.id.tv_o_xueli);
        mTvNXueli = findViewById(R.id.tv_n_xueli);

        mLlTel = findViewById(R.id.ll_tel);
        mTvOTel = findViewById(R.id.tv_o_tel);
        mTvNTel = findViewById(R.id.tv_n_tel);

        mLlJoinDate = findViewById(R.id.ll_join_date);
        mTvOJoinDate = findViewById(R.id.tv_o_join_date);
        mTvNJoinDate = findViewById(R.id.tv_n_join_date);

        mLlZzmm = findViewById(R.id.ll_zzmm);
        mTvOZzmm = findViewById(R.id.tv_o_zzmm);
        mTvNZzmm = findViewById(R.id.tv_n_zzmm);

        mLlRdDate = findViewById(R.id.ll_rd_date);
        mTvORdDate = findViewById(R.id.tv_o_rd_date);
        mTvNRdDate = findViewById(R.id.tv_n_rd_date);

        mLlZzDate = findViewById(R.id.ll_zz_date);
        mTvOZzDate = findViewById(R.id.tv_o_zz_date);
        mTvNZzDate = findViewById(R.id.tv_n_zz_date);

        mLlGrjj = findViewById(R.id.ll_grjj);
        mTvOGrjj = findViewById(R.id.tv_o_grjj);
        mTvNGrjj = findViewById(R.id.tv_n_grjj);

        mLlJtzz = findViewById(R.id.ll_jtzz);
        mTvOJtzz = findViewById(R.id.tv_o_jtzz);
        mTvNJtzz = findViewById(R.id.tv_n_jtzz);

        mLlFatherName = findViewById(R.id.ll_father_name);
        mTvOFatherName = findViewById(R.id.tv_o_father_name);
        mTvNFatherName = findViewById(R.id.tv_n_father_name);

        mLlFatherWorkAddress = findViewById(R.id.ll_father_work_address);
        mTvOFatherWorkAddress = findViewById(R.id.tv_o_father_work_address);
        mTvNFatherWorkAddress = findViewById(R.id.tv_n_father_work_address);

        mLlFatherTel = findViewById(R.id.ll_father_tel);
        mTvOFatherTel = findViewById(R.id.tv_o_father_tel);
        mTvNFatherTel = findViewById(R.id.tv_n_father_tel);

        mLlMotherUname = findViewById(R.id.ll_mother_uname);
        mTvOMotherUname = findViewById(R.id.tv_o_mother_uname);
        mTvNMotherUname = findViewById(R.id.tv_n_mother_uname);

        mLlMotherWorkAddress = findViewById(R.id.ll_mother_work_address);
        mTvOMotherWorkAddress = findViewById(R.id.tv_o_mother_work_address);
        mTvNMotherWorkAddress = findViewById(R.id.tv_n_mother_work_address);

        mLlMotherTel = findViewById(R.id.ll_mother_tel);
        mTvOMotherTel = findViewById(R.id.tv_o_mother_tel);
        mTvNMotherTel = findViewById(R.id.tv_n_mother_tel);

        mLlPoUname = findViewById(R.id.ll_po_uname);
        mTvOPoUname = findViewById(R.id.tv_o_po_uname);
        mTvNPoUname = findViewById(R.id.tv_n_po_uname);

        mLlPoWorkAddress = findViewById(R.id.ll_po_work_address);
        mTvOPoWorkAddress = findViewById(R.id.tv_o_po_work_address);
        mTvNPoWorkAddress = findViewById(R.id.tv_n_po_work_address);

        mLlPoTel = findViewById(R.id.ll_po_tel);
        mTvOPoTel = findViewById(R.id.tv_o_po_tel);
        mTvNPoTel = findViewById(R.id.tv_n_po_tel);

        mLlSpMethod = findViewById(R.id.ll_sp_method);
        mTvRefuse = findViewById(R.id.tv_refuse);
        mVRefuse = findViewById(R.id.v_refuse);
        mTvAgree = findViewById(R.id.tv_agree);
        mImgDanganState = findViewById(R.id.img_dangan_statue);

        // Back button and the title "详情" (details) for this screen.
        setLeft();
        setTitle("详情");

        // The presenter is created and the id is read here, after the views are bound. initData
        // uses both, so they must be set before it runs.
        presenter = new UpdPersonalFileDetailPresenter(this);
        mRelationId = getIntent().getStringExtra("ID");

    }

    @Override
    public void initData() {

        // Asks for the detail of this request, and the answer comes back through
        // getUserInfoDetailSuccess. With a null id the request goes out with null.
        presenter.getUserInfoDetail(mRelationId);


    }

    /**
     * Called after an agree or refuse is accepted. It hides the progress shown by the click
     * handler, reports RESULT_OK so the caller can react, and closes the screen.
     */
    @Override
    public void checkUserinfoSuccess(BaseBean bean) {
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void getUserInfoDetailSuccess(UpdPersonalFileDetailModel updPersonalFileDetailModel) {
        // A response without a data block changes nothing: no rows are shown, and mModel keeps its
        // earlier value.
        if (updPersonalFileDetailModel.getData() == null)
            return;
        mModel = updPersonalFileDetailModel.getData();
        // Profile rows are filled only when both the new and the old profile section exist.
        // getNewcontent and getOldcontent themselves are not null-checked here.
        if (mModel.getNewcontent().getDangan() != null && mModel.getOldcontent().getDangan() != null) {
            mDangAnNew = mModel.getNewcontent().getDangan();
            mDangAnOld = mModel.getOldcontent().getDangan();

            // Rule used by every field below: the row is shown when at least one side is
            // non-blank, and a blank side prints "未填写" (not filled). Example: old blank and new
            // "A" shows the row with old "未填写" and new "A". Both blank leaves the row untouched.
            if (!(StringUtil.isBlank(mDangAnNew.getXingming()) && StringUtil.isBlank(mDangAnOld.getXingming()))) {

                mLlUname.setVisibility(View.VISIBLE);
                mTvOUname.setText(StringUtil.isBlank(mDangAnOld.getXingming()) ? "未填写" : mDangAnOld.getXingming());
                mTvNUname.setText(StringUtil.isBlank(mDangAnNew.getXingming()) ? "未填写" : mDangAnNew.getXingming());
            }

            // Sex is stored as a code, where "1" maps to 男 (male) and "2" to 女 (female). An
            // unrecognised new code leaves the new text empty, while an unrecognised old code is
            // shown as the raw value.
            if (!(StringUtil.isBlank(mDangAnNew.getSex()) && StringUtil.isBlank(mDangAnOld.getSex()))) {
                mLlSex.setVisibility(View.VISIBLE);
                String oldStrSex = "";
                String newStrSex = "";
                if (StringUtil.isBlank(mDangAnNew.getSex())) {
                    newStrSex = "未填写";
                } else if (mDangAnNew.getSex().equals("1")) {
                    newStrSex = "男";
                } else if (mDangAnNew.getSex().equals("2")) {
                    newStrSex = "女";
                }

                if (StringUtil.isBlank(mDangAnOld.getSex())) {
                    oldStrSex = "未填写";
                } else if (mDangAnOld.getSex().equals("1")) {
                    oldStrSex = "男";
                } else if (mDangAnOld.getSex().equals("2")) {
                    oldStrSex = "女";
                } else {
                    oldStrSex = mDangAnOld.getSex();
                }
                mTvOSex.setText(oldStrSex);
                mTvNSex.setText(newStrSex);
            }
            // Date fields are passed through StringUtil.numberDateFormat with the pattern
            // yyyy-MM-dd before display. The blank check runs first, so the formatter never sees a
            // blank value.
            if (!(StringUtil.isBlank(mDangAnNew.getShengri()) && StringUtil.isBlank(mDangAnOld.getShengri()))) {
                mLlBirth.setVisibility(View.VISIBLE);
                mTvOBirth.setText(StringUtil.isBlank(mDangAnOld.getShengri()) ? "未填写" : StringUtil.numberDateFormat(mDangAnOld.getShengri(), "yyyy-MM-dd"));
                mTvNBirth.setText(StringUtil.isBlank(mDangAnNew.getShengri()) ? "未填写" : StringUtil.numberDateFormat(mDangAnNew.getShengri(), "yyyy-MM-dd"));
            }
            if (!(StringUtil.isBlank(mDangAnNew.getMinzu()) && StringUtil.isBlank(mDangAnOld.getMinzu()))) {
                mLlMinzu.setVisibility(View.VISIBLE);
                mTvOMinzu.setText(StringUtil.isBlank(mDangAnOld.getMinzu()) ? "未填写" : mDangAnOld.getMinzu());
                mTvNMinzu.setText(StringUtil.isBlank(mDangAnNew.getMinzu()) ? "未填写" : mDangAnNew.getMinzu());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getXueli()) && StringUtil.isBlank(mDangAnOld.getXueli()))) {
                mLlXueli.setVisibility(View.VISIBLE);
                mTvOXueli.setText(StringUtil.isBlank(mDangAnOld.getXueli()) ? "未填写" : mDangAnOld.getXueli());
                mTvNXueli.setText(StringUtil.isBlank(mDangAnNew.getXueli()) ? "未填写" : mDangAnNew.getXueli());
            }
            // ruzhi_date fills the join date row and is formatted the same way as the birthday.
            if (!(StringUtil.isBlank(mDangAnNew.getRuzhi_date()) && StringUtil.isBlank(mDangAnOld.getRuzhi_date()))) {
                mLlJoinDate.setVisibility(View.VISIBLE);
                mTvOJoinDate.setText(StringUtil.isBlank(mDangAnOld.getRuzhi_date()) ? "未填写" : StringUtil.numberDateFormat(mDangAnOld.getRuzhi_date(), "yyyy-MM-dd"));
                mTvNJoinDate.setText(StringUtil.isBlank(mDangAnNew.getRuzhi_date()) ? "未填写" : StringUtil.numberDateFormat(mDangAnNew.getRuzhi_date(), "yyyy-MM-dd"));
            }
            // The zhengzhi field of the profile section fills the zzmm row. The separate
            // zhengzhimsg section below fills the rd, zz and grjj rows.
            if (!(StringUtil.isBlank(mDangAnNew.getZhengzhi()) && StringUtil.isBlank(mDangAnOld.getZhengzhi()))) {
                mLlZzmm.setVisibility(View.VISIBLE);
                mTvOZzmm.setText(StringUtil.isBlank(mDangAnOld.getZhengzhi()) ? "未填写" : mDangAnOld.getZhengzhi());
                mTvNZzmm.setText(StringUtil.isBlank(mDangAnNew.getZhengzhi()) ? "未填写" : mDangAnNew.getZhengzhi());
            }
            // The address field fills the jtzz row.
            if (!(StringUtil.isBlank(mDangAnNew.getAddress()) && StringUtil.isBlank(mDangAnOld.getAddress()))) {
                mLlJtzz.setVisibility(View.VISIBLE);
                mTvOJtzz.setText(StringUtil.isBlank(mDangAnOld.getAddress()) ? "未填写" : mDangAnOld.getAddress());
                mTvNJtzz.setText(StringUtil.isBlank(mDangAnNew.getAddress()) ? "未填写" : mDangAnNew.getAddress());
            }
            // fu* fields fill the Father rows, mu* fields the Mother rows and pei* fields the Po
            // rows, each name, work and mobile value with the same show-if-either rule.
            if (!(StringUtil.isBlank(mDangAnNew.getFuname()) && StringUtil.isBlank(mDangAnOld.getFuname()))) {

                mLlFatherName.setVisibility(View.VISIBLE);
                mTvOFatherName.setText(StringUtil.isBlank(mDangAnOld.getFuname()) ? "未填写" : mDangAnOld.getFuname());
                mTvNFatherName.setText(StringUtil.isBlank(mDangAnNew.getFuname()) ? "未填写" : mDangAnNew.getFuname());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getFugongzuo()) && StringUtil.isBlank(mDangAnOld.getFugongzuo()))) {
                mLlFatherWorkAddress.setVisibility(View.VISIBLE);
                mTvOFatherWorkAddress.setText(StringUtil.isBlank(mDangAnOld.getFugongzuo()) ? "未填写" : mDangAnOld.getFugongzuo());
                mTvNFatherWorkAddress.setText(StringUtil.isBlank(mDangAnNew.getFugongzuo()) ? "未填写" : mDangAnNew.getFugongzuo());
            }

            if (!(StringUtil.isBlank(mDangAnNew.getFumobile()) && StringUtil.isBlank(mDangAnOld.getFumobile()))) {
                mLlFatherTel.setVisibility(View.VISIBLE);
                mTvOFatherTel.setText(StringUtil.isBlank(mDangAnOld.getFumobile()) ? "未填写" : mDangAnOld.getFumobile());
                mTvNFatherTel.setText(StringUtil.isBlank(mDangAnNew.getFumobile()) ? "未填写" : mDangAnNew.getFumobile());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getMuname()) && StringUtil.isBlank(mDangAnOld.getMuname()))) {

                mLlMotherUname.setVisibility(View.VISIBLE);
                mTvOMotherUname.setText(StringUtil.isBlank(mDangAnOld.getMuname()) ? "未填写" : mDangAnOld.getMuname());
                mTvNMotherUname.setText(StringUtil.isBlank(mDangAnNew.getMuname()) ? "未填写" : mDangAnNew.getMuname());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getMugongzuo()) && StringUtil.isBlank(mDangAnOld.getMugongzuo()))) {
                mLlMotherWorkAddress.setVisibility(View.VISIBLE);
                mTvOMotherWorkAddress.setText(StringUtil.isBlank(mDangAnOld.getMugongzuo()) ? "未填写" : mDangAnOld.getMugongzuo());
                mTvNMotherWorkAddress.setText(StringUtil.isBlank(mDangAnNew.getMugongzuo()) ? "未填写" : mDangAnNew.getMugongzuo());
            }

            if (!(StringUtil.isBlank(mDangAnNew.getMumobile()) && StringUtil.isBlank(mDangAnOld.getMumobile()))) {
                mLlMotherTel.setVisibility(View.VISIBLE);
                mTvOMotherTel.setText(StringUtil.isBlank(mDangAnOld.getMumobile()) ? "未填写" : mDangAnOld.getMumobile());
                mTvNMotherTel.setText(StringUtil.isBlank(mDangAnNew.getMumobile()) ? "未填写" : mDangAnNew.getMumobile());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getPeiname()) && StringUtil.isBlank(mDangAnOld.getPeiname()))) {
                mLlPoUname.setVisibility(View.VISIBLE);
                mTvOPoUname.setText(StringUtil.isBlank(mDangAnOld.getPeiname()) ? "未填写" : mDangAnOld.getPeiname());
                mTvNPoUname.setText(StringUtil.isBlank(mDangAnNew.getPeiname()) ? "未填写" : mDangAnNew.getPeiname());
            }
            if (!(StringUtil.isBlank(mDangAnNew.getPeigongzuo()) && StringUtil.isBlank(mDangAnOld.getPeigongzuo()))) {
                mLlPoWorkAddress.setVisibility(View.VISIBLE);
                mTvOPoWorkAddress.setText(StringUtil.isBlank(mDangAnOld.getPeigongzuo()) ? "未填写" : mDangAnOld.getPeigongzuo());
                mTvNPoWorkAddress.setText(StringUtil.isBlank(mDangAnNew.getPeigongzuo()) ? "未填写" : mDangAnNew.getPeigongzuo());
            }

            if (!(StringUtil.isBlank(mDangAnNew.getPeimobile()) && StringUtil.isBlank(mDangAnOld.getPeimobile()))) {
                mLlPoTel.setVisibility(View.VISIBLE);
                mTvOPoTel.setText(StringUtil.isBlank(mDangAnOld.getPeimobile()) ? "未填写" : mDangAnOld.getPeimobile());
                mTvNPoTel.setText(StringUtil.isBlank(mDangAnNew.getPeimobile()) ? "未填写" : mDangAnNew.getPeimobile());
            }
        }
        ///////////////政治面貌/////////////
        if (mModel.getNewcontent().getZhengzhimsg() != null && mModel.getOldcontent().getZhengzhimsg() != null) {
            // This section is checked on its own. It can fill its rows even when the profile
            // section was skipped, and the reverse also holds.
            mZzmmNew = mModel.getNewcontent().getZhengzhimsg();
            mZzmmOld = mModel.getOldcontent().getZhengzhimsg();
            // rudang_time fills the rd row and zhuan_time fills the zz row, both formatted as
            // yyyy-MM-dd. geren_intro is shown as plain text in the grjj row.
            if (!(StringUtil.isBlank(mZzmmNew.getRudang_time()) && StringUtil.isBlank(mZzmmOld.getRudang_time()))) {
                mLlRdDate.setVisibility(View.VISIBLE);
                mTvORdDate.setText(StringUtil.isBlank(mZzmmOld.getRudang_time()) ? "未填写" : StringUtil.numberDateFormat(mZzmmOld.getRudang_time(), "yyyy-MM-dd"));
                mTvNRdDate.setText(StringUtil.isBlank(mZzmmNew.getRudang_time()) ? "未填写" : StringUtil.numberDateFormat(mZzmmNew.getRudang_time(), "yyyy-MM-dd"));
            }

            if (!(StringUtil.isBlank(mZzmmNew.getZhuan_time()) && StringUtil.isBlank(mZzmmOld.getZhuan_time()))) {
                mLlZzDate.setVisibility(View.VISIBLE);
                mTvOZzDate.setText(StringUtil.isBlank(mZzmmOld.getZhuan_time()) ? "未填写" : StringUtil.numberDateFormat(mZzmmOld.getZhuan_time(), "yyyy-MM-dd"));
                mTvNZzDate.setText(StringUtil.isBlank(mZzmmNew.getZhuan_time()) ? "未填写" : StringUtil.numberDateFormat(mZzmmNew.getZhuan_time(), "yyyy-MM-dd"));
            }

            if (!(StringUtil.isBlank(mZzmmNew.getGeren_intro()) && StringUtil.isBlank(mZzmmOld.getGeren_intro()))) {
                mLlGrjj.setVisibility(View.VISIBLE);
                mTvOGrjj.setText(StringUtil.isBlank(mZzmmOld.getGeren_intro()) ? "未填写" : mZzmmOld.getGeren_intro());
                mTvNGrjj.setText(StringUtil.isBlank(mZzmmNew.getGeren_intro()) ? "未填写" : mZzmmNew.getGeren_intro());
            }
        }
        // Status "0" reveals the agree/refuse bar. Other statuses leave it as the layout has it,
        // so an already decided request offers no buttons unless the layout shows them.
        if (mModel.getStatus().equals("0")) {
            mLlSpMethod.setVisibility(View.VISIBLE);
        }
        // The status is passed through checkStringBlank before the stamp is chosen. Example:
        // status "2" makes the image visible with the refuse icon, and "1" shows the agree icon.
        // Any value other than "0" or "1" also gets the refuse icon.
        String upd_checkStatus = StringUtil.checkStringBlank(mModel.getStatus());
        if (upd_checkStatus.equals("0")) {
            mImgDanganState.setVisibility(View.GONE);
        } else {
            mImgDanganState.setVisibility(View.VISIBLE);
            if (upd_checkStatus.equals("1")) {
                mImgDanganState.setImageResource(R.mipmap.ic_jysp_tongyi);
            } else
                mImgDanganState.setImageResource(R.mipmap.ic_jysp_jujue);
        }


    }

    //拒绝点击
    public void spRefuseClick(View view) {
        // The public method taking a View fits an android:onClick handler. It shows progress,
        // which checkUserinfoSuccess hides, and sends the current user id, the request id and the
        // decision code "2".
        showProgress();
        presenter.checkUserinfo(StringUtil.getUserId(), mRelationId, "2");
    }

    //同意点击
    public void spAgreeClick(View view) {
        // Same call as refuse but with code "1", the status value the stamp treats as agreed.
        showProgress();
        presenter.checkUserinfo(StringUtil.getUserId(), mRelationId, "1");

    }

    /**
     * Handles results from screens started from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 together with resultCode 61 is acted on. That result is passed up to
        // this screen's caller as 61 and the screen closes. Any other result gets only the base
        // class handling.
        if (requestCode == 1 && resultCode == 61) {
            setResult(61);
            closeActivity();
        }
    }
}
