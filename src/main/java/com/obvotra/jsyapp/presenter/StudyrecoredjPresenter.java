/*
 * Fetches one page of a user's study records through MainService and hands a non-null
 * StudyrecordModel to the view's getuserstudyrecordSuccess. Page and page size travel as strings
 * exactly as given, with no parsing or range checks here. On failure the listener's base error
 * handling runs before the view's progress is hidden.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.StudyrecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.StudyrecoredjContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * Studyrecoredj
 */
public class StudyrecoredjPresenter implements StudyrecoredjContract.StudyrecoredjPresenter {
  
  private StudyrecoredjContract.StudyrecoredjView mView;
  private MainServiceQy mainServiceQy;
  private MainService mainService;
  
  public StudyrecoredjPresenter(StudyrecoredjContract.StudyrecoredjView mView) {
    this.mView = mView;
    // Both services are built from the same view that receives the results.
    mainServiceQy =new MainServiceQy(mView);
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }


  @Override
  public void getuserstudyrecord(String id,String page,String pagesize) {
    mainService.getuserstudyrecord(id, page, pagesize, new ComResultListener<StudyrecordModel>(mView) {
      @Override
      public void success(StudyrecordModel studyrecordModel) {
        if (null != studyrecordModel) {
          mView.getuserstudyrecordSuccess(studyrecordModel);
        }
      }

      @Override
      public void error(int errorCode, String msg) {
        super.error(errorCode, msg);
        mView.hideProgress();
      }
    });
  }
}
