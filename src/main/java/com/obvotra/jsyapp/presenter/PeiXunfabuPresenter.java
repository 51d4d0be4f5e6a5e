/*
 * Submits a PostPeiXunfabuModel and, separately, fetches a TokenModel through one MainService,
 * each reporting a non-null result to its own view callback. Both requests share the same error
 * path, hiding progress after the base handling. Nothing here links the two calls or keeps the
 * token, so any use of the token in a later submission happens in the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostPeiXunfabuModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PeiXunfabuContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiXunfabuPresenter implements PeiXunfabuContract.PeiXunfabuPresenter {

	private PeiXunfabuContract.PeiXunfabuView mView;
	private MainService mainService;

	public PeiXunfabuPresenter(PeiXunfabuContract.PeiXunfabuView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void start() {

	}

	@Override
	public void releasePeiXun(PostPeiXunfabuModel peiXunfabuModel) {
		// The model object is handed over as is; this presenter neither copies it nor checks it
		// for null.
		mainService.releasePeiXun(peiXunfabuModel, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				// A successful submission is reported through releaseHunjiaSuccess; a null body
				// produces no callback.
				if(mData != null)
					mView.releaseHunjiaSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void huaifuwanggetToken() {
		mainService.huaifuwanggetToken(new ComResultListener<TokenModel>(mView) {
			@Override
			public void success(TokenModel mData) {
				if(mData != null)
					mView.huaifuwanggetTokenSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				// Token failures get the same handling as submit failures: base first, with its
				// toast, then hide progress.
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

}
