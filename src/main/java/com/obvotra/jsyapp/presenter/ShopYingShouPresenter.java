/*
 * Requests the hfwgetyingshoumoney result for a user through MainService and passes a non-null
 * ShopYingShouBean to the view. On error, progress is hidden after the base listener handling.
 * start is empty, so nothing loads until hfwgetyingshoumoney is called.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShopYingShouContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShopYingShouPresenter implements ShopYingShouContract.ShopYingShouPresenter {
	private ShopYingShouContract.ShopYingShouView mView;
	private MainService mainService;

	public ShopYingShouPresenter(ShopYingShouContract.ShopYingShouView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void hfwgetyingshoumoney(String user_id) {
		mainService.hfwgetyingshoumoney(user_id, new ComResultListener<ShopYingShouBean>(mView) {
			@Override
			public void success(ShopYingShouBean mData) {
				// A null bean produces no callback, and progress stays unchanged for it here.
				if(mData != null)
					mView.hfwgetyingshoumoneySuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Base handling first, showing the message, then the progress indicator is hidden.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void start() {

	}
}
