/*
 * Loads hfwoggetshouhoulist entries for a shop and user by type and page, and submits
 * hfwogdoshouhoudan for one order with an audit_reason. Each call wraps the view in a new
 * ComResultListener, forwards a non-null result to a view callback, and on error hides progress
 * after the base handling. The list is neither cached nor reloaded here after a submission, so the
 * view decides when to fetch it again.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwoggetshouhoulistModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.ShopShouHouDaiChuLiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class ShopShouHouDaiChuLiPresenter implements ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiPresenter {

	private ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiView mView;
	private MainService mainService;

	public ShopShouHouDaiChuLiPresenter(ShopShouHouDaiChuLiContract.ShopShouHouDaiChuLiView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}



	@Override
	public void hfwoggetshouhoulist(String shop_id, String user_id, int type, int page) {
		// The list is keyed by shop_id and user_id together, and the int type and page pass
		// through unchanged.
		mainService.hfwoggetshouhoulist(shop_id, user_id, type, page, new ComResultListener<HfwoggetshouhoulistModel>(mView) {
			@Override
			public void success(HfwoggetshouhoulistModel mData) {
				if(mData != null)
					mView.hfwoggetshouhoulistSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void hfwogdoshouhoudan(String order_id, String shop_id, String user_id, String audit_reason) {
		// audit_reason is forwarded as is; an empty or null reason is not rejected here.
		mainService.hfwogdoshouhoudan(order_id, shop_id, user_id, audit_reason, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				// A null body gives the view no confirmation, and progress is not hidden for it
				// here.
				if(mData != null)
					mView.hfwogdoshouhoudanSuccess(mData);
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
