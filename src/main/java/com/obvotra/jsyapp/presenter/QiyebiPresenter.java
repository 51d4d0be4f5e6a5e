/*
 * Makes two independent reads through one MainService: a QiyebiYuEModel for a member, and a page
 * of QiyebiBillModel data. Each result goes to its own view callback when non-null, and each error
 * hides progress after the base listener handling. Both requests can be outstanding at once, so an
 * error on one calls hideProgress even while the other is still pending.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.bean.QiyebiYuEModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.QiyebiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class QiyebiPresenter  implements QiyebiContract.QiyebiPresenter {
	private QiyebiContract.QiyebiView mView;
	private MainService mainService;

	public QiyebiPresenter(QiyebiContract.QiyebiView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}


	@Override
	public void getYu_e(String member_id) {
		// The balance read needs only member_id, with no token or page.
		mainService.getYu_e(member_id, new ComResultListener<QiyebiYuEModel>(mView) {
			@Override
			public void success(QiyebiYuEModel mData) {
				if(mData != null)
					mView.getYu_eSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void getQybBill(String member_id, String token, String page) {
		// This request and its callbacks are the same as in QiyebiBillPresenter.getQybBill, so
		// both presenters deliver bill pages in the same form.
		mainService.getQybBill(member_id, token, page, new ComResultListener<QiyebiBillModel>(mView) {
			@Override
			public void success(QiyebiBillModel mData) {
				if(mData != null)
					mView.getQybBillSuccess(mData);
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
