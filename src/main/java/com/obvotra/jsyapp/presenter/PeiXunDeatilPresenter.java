/*
 * Issues two independent requests through one MainService: getPeiXunInfo loads a PeiXunDeatilModel
 * by id for a user, and jsy_delcontentmsg sends a content id, member id and token. Each request
 * wraps the view in a fresh ComResultListener, forwards a non-null result to a view callback, and
 * on error hides progress after the base handling. The two calls share only the view and the
 * service, so either may be issued first.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PeiXunDeatilModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.PeiXunDeatilContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class PeiXunDeatilPresenter implements PeiXunDeatilContract.PeiXunDeatilPresenter {

	private PeiXunDeatilContract.PeiXunDeatilView mView;
	private MainService mainService;

	public PeiXunDeatilPresenter(PeiXunDeatilContract.PeiXunDeatilView mView) {
		this.mView = mView;
		this.mainService = new MainService(mView);
	}

	@Override
	public void start() {

	}



	@Override
	public void getPeiXunInfo(String id, String userId) {
		mainService.getPeiXunInfo(id, userId, new ComResultListener<PeiXunDeatilModel>(mView) {
			@Override
			public void success(PeiXunDeatilModel mData) {
				// The detail model reaches the view through hfw_getsecondgoodsdetailSuccess; a
				// null model triggers no callback at all.
				if(mData != null)
					mView.hfw_getsecondgoodsdetailSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

	@Override
	public void jsy_delcontentmsg(String content_id, String member_id, String token) {
		// The token comes from the caller and is passed through untouched; this presenter neither
		// obtains nor stores it.
		mainService.jsy_delcontentmsg(content_id, member_id, token, new ComResultListener<BaseBean>(mView) {
			@Override
			public void success(BaseBean mData) {
				if(mData != null)
					mView.jsy_delcontentmsgSuccess(mData);
			}

			@Override
			public void error(int code, String msg) {
				super.error(code, msg);
				mView.hideProgress();
			}
		});
	}

}
