/*
 * Fetches one page of PeiXunBaoMing data for a user through MainService and hands a non-null
 * PeiXunBaoMingModel to the view. On error, progress is hidden after the listener's base handling.
 * The constructor shares one view between MainService and each listener.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.PeiXunBaoMingModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PeiXunBaoMingContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiXunBaoMingPresenter implements PeiXunBaoMingContract.PeiXunBaoMingPresenter {
	private PeiXunBaoMingContract.PeiXunBaoMingView mView;
	private MainService mainService;

	public PeiXunBaoMingPresenter(PeiXunBaoMingContract.PeiXunBaoMingView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void start() {

	}

	@Override
	public void fabu_getPeiXunbaoming(String userId, int page,int pagesize) {
		// page and pagesize are not range-checked here, so a page of 0 or a negative size reaches
		// MainService as given.
		mainService.fabu_getPeiXunbaoming(userId, page, pagesize, new ComResultListener<PeiXunBaoMingModel>(mView) {
			@Override
			public void success(PeiXunBaoMingModel mData) {
				// A null model produces no callback, and progress is not hidden for it here.
				if(mData != null)
					mView.fabu_getPeiXunbaomingSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Base handling first, showing the message, then progress is hidden.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}



}
