/*
 * Bottom-sheet picker for a money amount. A four-column grid of preset amounts, filled by newData,
 * sits above a free-text amount field, and the sure button hands one value to the registered
 * OnSureListener. Tapping a preset stores it in mCheckMoney and hides the keyboard. Opening the
 * keyboard clears both the grid selection and mCheckMoney. On sure, non-blank typed text is
 * converted with AmountUtil.changeY2F and wins over a tapped preset, even one tapped after typing.
 * The dialog stays open after sure; only cancel dismisses it.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxjdChooseMoneyAdapter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.SoftKeyboardStateHelper;

import java.util.ArrayList;
import java.util.List;

public class WxjdChooseMoneyDialog extends BottomSheetDialog implements View.OnClickListener {
    private TextView mTvCancelChooseMoneyWxjd;
    private TextView mTvSureChooseMoneyWxjd;
    private TextView mTvName;
    private RecyclerView mRvMoneyWxWxjd;
    private ClearEditText mTvMoneyWxWxjd;
    private Context mContext;
    /**
     * Backing list handed to the adapter; newData refills this same list in place rather than
     * replacing it.
     */
    private List<String> strs = new ArrayList<>();
    private WxjdChooseMoneyAdapter dialogAdapter;
    /**
     * Preset amount last tapped in the grid, exactly as the adapter supplied it; it is empty when
     * nothing has been chosen or after the keyboard opens.
     */
    private String mCheckMoney = "";
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    public WxjdChooseMoneyDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public interface OnSureListener {
        void onSure(String moneyInfo);
    }

    private OnSureListener mOnSureListener;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.mOnSureListener = onSureListener;
    }
    /**
     * Copies strings into strs (clear, then addAll), sets the title and pushes the list to the
     * adapter; it relies on initView having run, which the constructor does.
     */
    public void newData(List<String> strings, String name){
        this.strs.clear();
        this.strs.addAll(strings);
        mTvName.setText(name);
        dialogAdapter.newItems(this.strs);
    }
    public void setTitle(String name){
        mTvName.setText(name);
    }
    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_money_wxjd, null));
        // Clears the background of the Material bottom-sheet container so that only the inflated
        // layout's own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mTvCancelChooseMoneyWxjd = (TextView) findViewById(R.id.tv_cancel_choose_money_wxjd);
        mTvSureChooseMoneyWxjd = (TextView) findViewById(R.id.tv_sure_choose_money_wxjd);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvMoneyWxWxjd = (RecyclerView) findViewById(R.id.rv_money_wx_wxjd);
        mTvMoneyWxWxjd = (ClearEditText) findViewById(R.id.tv_money_wx_wxjd);
        mTvMoneyWxWxjd.addTextChangedListener(textWatcher);
        //设置键盘打开和关闭的监听
        setListenerFotEditText(findViewById(R.id.activity_main_layout));
        mTvCancelChooseMoneyWxjd.setOnClickListener(this);
        mTvSureChooseMoneyWxjd.setOnClickListener(this);
        initRecycleView();
    }

    /**
     * 键盘打开时显示光标并取消选中项，关闭时隐藏光标并整理输入的金额
     */
    private void setListenerFotEditText(View view) {
        /// 设置键盘监听
        softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        // Keyboard state drives which input is active: opening it switches to typing and drops any
        // preset, and closing it tidies the typed text.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                //键盘打开
                mTvMoneyWxWxjd.setCursorVisible(true);
                if (dialogAdapter != null){
                    dialogAdapter.setThisPosition(-1);
                }
                mCheckMoney = "";
            }

            @Override
            public void onSoftKeyboardClosed() {
                //键盘关闭
                mTvMoneyWxWxjd.setCursorVisible(false);
                // A lone "." becomes "0" when the keyboard closes.
                if (mTvMoneyWxWxjd.getText().toString().trim().equals(".")) {
                    mTvMoneyWxWxjd.setText("0");
                }
                // Otherwise the field is rewritten with its trimmed text. For " 12.5 " the part
                // from the dot is ".5", whose length is 2, so the else branch runs and the field
                // becomes "12.5".
                if (mTvMoneyWxWxjd.getText().toString().trim().contains(".")) {
                    String moneyStr = mTvMoneyWxWxjd.getText().toString().trim().substring(mTvMoneyWxWxjd.getText().toString().trim().indexOf("."), mTvMoneyWxWxjd.getText().toString().trim().length());
                    if (moneyStr.length() == 3) {
                        mTvMoneyWxWxjd.setText(mTvMoneyWxWxjd.getText().toString().trim());
                    } else {
                        mTvMoneyWxWxjd.setText((mTvMoneyWxWxjd.getText().toString().trim()));
                    }
                } else {
                    // Empty text is left untouched, so a blank field stays blank.
                    if (!mTvMoneyWxWxjd.getText().toString().trim().equals("")) {
                        mTvMoneyWxWxjd.setText((mTvMoneyWxWxjd.getText().toString().trim()));
                    }
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every edit, including the programmatic setText calls made when the keyboard
            // closes, and passes the field and the value 9 to EditTextUtil.keepTwoDecimals.
            EditTextUtil.keepTwoDecimals(mTvMoneyWxWxjd, 9);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void initRecycleView() {
        // Four preset amounts per row.
        mRvMoneyWxWxjd.setLayoutManager(new GridLayoutManager(getContext(), 4));
        dialogAdapter = new WxjdChooseMoneyAdapter(mContext, new WxjdChooseMoneyAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, String moneyInfo) {
                // Stores the tapped preset, closes the keyboard and marks the tapped cell as
                // selected in the adapter; the typed text is not cleared here.
                mCheckMoney = moneyInfo;
                AndroidSoftKeyboard.hideInput(mContext,mTvMoneyWxWxjd);
                dialogAdapter.setThisPosition(position);
            }
        });
        mRvMoneyWxWxjd.setAdapter(dialogAdapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            int id = v.getId();
            //取消
            if (id == R.id.tv_cancel_choose_money_wxjd) {
                dismiss();
            } else if (id == R.id.tv_sure_choose_money_wxjd) {
                //确定
                if (!StringUtil.isBlank(mTvMoneyWxWxjd.getText().toString().trim())) {
                    // The typed yuan (up to two decimals) is converted by AmountUtil.changeY2F,
                    // overwriting any preset held in mCheckMoney.
                    mCheckMoney = AmountUtil.changeY2F(mTvMoneyWxWxjd.getText().toString().trim());
                }
                // If neither the field nor a preset yields a value, nothing is sent;
                // mOnSureListener must be set before sure is tapped.
                if (!StringUtil.isBlank(mCheckMoney)) {
                    mOnSureListener.onSure(mCheckMoney);
                }
            }
        }
    }


}
