/*
 * Holds the splash view and a MainService built from it; start and getGuanggaoye have empty
 * bodies, so neither sends a request nor calls the view.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.SplashContract;

/**
 * Splash
 */
public class SplashPresenter implements SplashContract.SplashPresenter {
  
  private SplashContract.SplashView mView;
  private MainService mainService;
  
  public SplashPresenter(SplashContract.SplashView mView) {
    this.mView = mView;
    mainService =new MainService(mView);
    
  }

  @Override
  public void start() {

  }

  @Override
  public void getGuanggaoye() {

  }
}
