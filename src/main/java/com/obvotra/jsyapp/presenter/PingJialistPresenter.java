/*
 * Loads one page of PingJialist entries for a goods id through MainService and forwards a non-null
 * PingJialistModel to the view. On error, progress is hidden after the base listener handling.
 * start is empty, so loading begins only when hfwyxgetGoodspingjia is called.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.PingJialistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PingJialistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PingJialistPresenter  implements PingJialistContract.PingJialistPresenter {
	private PingJialistContract.PingJialistView mView;
	private MainService mainService;

	public PingJialistPresenter(PingJialistContract.PingJialistView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}


	@Override
	public void hfwyxgetGoodspingjia(String goodsId, int page,int pagesize) {
		// goodsId, page and pagesize go to MainService unchanged; no bounds are checked here.
		mainService.hfwyxgetGoodspingjia(goodsId,page,pagesize, new ComResultListener<PingJialistModel>(mView) {
			@Override
			public void success(PingJialistModel mData) {
				// A null model ends the request with no callback.
				if(mData != null)
					mView.hfwyxgetGoodspingjiaSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Base handling first, toasting the message, then hide progress.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}
	@Override
	public void start() {

	}
}
