/*
 * Runs hfwgetbindshopcate for a user and member, and hfwbindshopcate with a user_type, both
 * through MainService. Read results go only to the view callback, while a successful bind also
 * shows the message carried in the returned BaseBean. Errors from either call hide progress after
 * the base listener handling.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShopLeiXingModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShopLeiXingContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShopLeiXingPresenter implements ShopLeiXingContract.ShopLeiXingPresenter {
	private ShopLeiXingContract.ShopLeiXingView mView;
	private MainService mainService;

	public ShopLeiXingPresenter(ShopLeiXingContract.ShopLeiXingView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void hfwgetbindshopcate(String user_id, String member_id) {
		// user_id and member_id are both passed through unchanged.
		mainService.hfwgetbindshopcate(user_id, member_id, new ComResultListener<ShopLeiXingModel>(mView) {
			@Override
			public void success(ShopLeiXingModel mData) {
				if(mData != null)
					mView.hfwgetbindshopcateSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void hfwbindshopcate(String user_id, String user_type) {
		mainService.hfwbindshopcate(user_id, user_type, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				// The success callback runs before the toast, and both sit inside the null check,
				// so a null body shows no message, while a non-null body passes whatever getMsg
				// returns, including null, to showToast.
				if(mData != null) {
					mView.hfwbindshopcateSuccess(mData);
					mView.showToast(mData.getMsg());
				}
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void start() {

	}
}
