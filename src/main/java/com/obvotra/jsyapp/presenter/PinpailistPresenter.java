/*
 * Runs three MainService calls for a shop: hfwyxgetPinpai lists entries, hfwyxdelpinpai removes
 * one by pinpai_id, and hfwyxsetPinpai sends a cate_id, pinpai_id and pinpai_name. Each call
 * builds a fresh ComResultListener around the view, forwards a non-null result to a view callback,
 * and on error hides progress after the base handling. No list is cached or reloaded here after a
 * delete or set, so any refresh is up to the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PinpailistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PinpailistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PinpailistPresenter implements PinpailistContract.PinpailistPresenter {
	private PinpailistContract.PinpailistView mView;
	private MainService mainService;

	public PinpailistPresenter(PinpailistContract.PinpailistView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void hfwyxgetPinpai(String shop_id) {
		// The list is keyed by shop_id alone.
		mainService.hfwyxgetPinpai(shop_id, new ComResultListener<PinpailistModel>(mView) {
			@Override
			public void success(PinpailistModel mData) {
				if(mData != null)
					mView.hfwyxgetPinpaiSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void hfwyxdelpinpai(String shop_id, String pinpai_id) {
		// shop_id and pinpai_id are the only inputs that identify what is removed; both pass
		// through unchanged.
		mainService.hfwyxdelpinpai(shop_id, pinpai_id, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				if(mData != null)
					mView.hfwyxdelpinpaiSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void hfwyxsetPinpai(String shop_id, String cate_id, String pinpai_id, String pinpai_name) {
		// All four strings go to MainService as given; none is checked for null or empty here.
		mainService.hfwyxsetPinpai(shop_id, cate_id, pinpai_id, pinpai_name, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				// A successful set is reported through hfwyxsetCateSuccess; a null body produces
				// no callback.
				if(mData != null)
					mView.hfwyxsetCateSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Base handling first, showing the message, then progress is hidden.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void start() {

	}
}
