/*
 * Lists records page by page with type and name filters, and deletes a record by id, both through
 * MainServiceQy built from the view. Each call is asynchronous with its own listener bound to the
 * same view. Non-null replies go to the matching view success method. Errors end with hideProgress
 * after the base handling. Deleting does not reload the list here; any refresh is left to the
 * view's delete callback.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XxbxZiChanListModel;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XxbxZiChanListContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XxbxZiChanListPresenter implements XxbxZiChanListContract.XxbxZiChanListPresenter {
    private XxbxZiChanListContract.XxbxZiChanListView mView;
    /**
     * A MainServiceQy instance, despite the field name, shared by both requests.
     */
    private MainServiceQy mainService;

    public XxbxZiChanListPresenter(XxbxZiChanListContract.XxbxZiChanListView xxbxZiChanListView) {
        mView = xxbxZiChanListView;
        mainService = new MainServiceQy(xxbxZiChanListView);
    }

    @Override
    public void start() {

    }

    @Override
    public void xxbxZiChanList(String page, String size,String type,String name) {
        // The four strings pass through unparsed, so page and size formats are not checked here.
        mainService.xxbxZiChanList(page, size,type,name, new ComResultListener<XxbxZiChanListModel>(mView) {
            @Override
            public void success(XxbxZiChanListModel xxbxSheBeiQueryModel) {
                if(xxbxSheBeiQueryModel != null){
                    // A null list reply is dropped with no callback and no hideProgress from this
                    // code.
                    mView.xxbxZiChanListSuccess(xxbxSheBeiQueryModel);
                }
            }

            // Error path for the list: base handling first, then hideProgress.
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void xxbxZiChanDelete(String id) {
        // Sends only the id. The list held by the view is not updated by this presenter.
        mainService.xxbxZiChanDelete(id, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean xxbxSheBeiQueryModel) {
                if(xxbxSheBeiQueryModel != null){
                    // The delete reply reaches the view only when non-null, so a null reply leaves
                    // the view unaware that the call finished.
                    mView.xxbxZiChanDeleteSuccess(xxbxSheBeiQueryModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // super.error, which calls showToast, runs before hideProgress.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
