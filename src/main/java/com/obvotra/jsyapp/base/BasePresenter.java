package com.obvotra.jsyapp.base;

/**
 * Presenter基类
 */
public interface BasePresenter{

    //@description 所有Presenter实现该方法，用于P层初始化
    void start();
}
