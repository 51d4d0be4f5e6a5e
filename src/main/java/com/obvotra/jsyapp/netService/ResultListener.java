/*
 * The observers call success for code 1 or a raw Response, error for any other code except 100120,
 * and errorHandle for stream errors.
 */
package com.obvotra.jsyapp.netService;

public interface ResultListener<E> {
    public void success(E t);

    public void error(int code, String errMsg);

    public void errorHandle(Throwable t) throws Exception ;
}
