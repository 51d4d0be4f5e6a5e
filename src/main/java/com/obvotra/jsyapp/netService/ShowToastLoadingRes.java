/*
 * The observers check for this type with instanceof before touching progress and consult only
 * isLoading(). isToast() is read by ComResultListener.
 */
package com.obvotra.jsyapp.netService;

public interface ShowToastLoadingRes<T> extends ResultListener<T> {

    /**
     * 是否需要显示/隐藏progress
     */
    boolean isLoading();

    /**
     * 是否需要显示toast
     */
    boolean isToast();
}
