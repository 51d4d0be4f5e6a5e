/*
 * A Viewable screen that can also be given its presenter of type T.
 */
package com.obvotra.jsyapp.base;

public interface BaseView<T> extends Viewable{

    void setPresenter(T presenter);

}
