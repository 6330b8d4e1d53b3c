package com.yc.oa.net;

/**
 * Envelope of every OA server reply. code is 200 on success; status repeats an HTTP-like state
 * (401 when the login has expired) and stays 0 when the body has none, so AuthInterceptor can
 * compare it on any body.
 */
public class ResultBean<T> {
    private int code;
    private String message;
    private T data;
    private int status;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
