/*
 * Requests a PeiXun list for a user and page from MainService and gives a non-null PeiXunModel to
 * the view through jsy_PeiXunlistSuccess. Errors hide progress after the listener's base handling.
 * The page number travels as a String, unchanged, into getPeiXunlist.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.PeiXunModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.PeiXunContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiXunPresenter implements PeiXunContract.PeiXunPresenter {
	private PeiXunContract.PeiXunView mView;
	private MainServiceQy mainServiceQy;
	private MainService mainService;

	public PeiXunPresenter(PeiXunContract.PeiXunView mView) {
		this.mView = mView;
		this.mainServiceQy = new MainServiceQy(mView);
		this.mainService = new MainService(mView);
	}

	@Override
	public void start() {

	}

	@Override
	public void jsy_PeiXunlist(String userId, String page) {
		// Only mainService is used for this request, with a listener tied to the same view passed
		// to the constructor.
		mainService.getPeiXunlist(userId, page, new ComResultListener<PeiXunModel>(mView) {
			@Override
			public void success(PeiXunModel mData) {
				// When the model is null, the view gets no callback and progress stays as it was.
				if(mData != null)
					mView.jsy_PeiXunlistSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Base handling, which shows the message, runs before progress is hidden.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}


}
