/*
 * Lists hfwogdingdanlist entries for a shop by type and page, and applies a status to a single
 * order id through hfwogdodingdan. Both calls go through a MainService made with the view, report
 * non-null results to view callbacks, and on error hide progress after the base listener handling.
 * The list is not reloaded here after a status change, so the view must request it again to show
 * the new state.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwogdingdanlistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShopOrderDaiChuLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShopOrderDaiChuLiPresenter implements ShopOrderDaiChuLiContract.ShopOrderDaiChuLiPresenter {
	private ShopOrderDaiChuLiContract.ShopOrderDaiChuLiView mView;
	private MainService mainService;

	public ShopOrderDaiChuLiPresenter(ShopOrderDaiChuLiContract.ShopOrderDaiChuLiView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}


	@Override
	public void hfwogdingdanlist(String shop_id, int type, int page, int pagesize) {
		// type, page and pagesize are ints passed through unchecked, so values such as page 0
		// reach MainService as given.
		mainService.hfwogdingdanlist(shop_id, type, page, pagesize, new ComResultListener<HfwogdingdanlistModel>(mView) {
			@Override
			public void success(HfwogdingdanlistModel mData) {
				if(mData != null)
					mView.hfwogdingdanlistSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void hfwogdodingdan(String order_id, String shop_id, int status) {
		// status is chosen by the caller; this presenter checks it against no set of allowed
		// values.
		mainService.hfwogdodingdan(order_id, shop_id, status, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				if(mData != null)
					mView.hfwogdodingdanSuccess(mData);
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
