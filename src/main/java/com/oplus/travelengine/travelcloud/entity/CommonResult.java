/*
 * A generic, read-only result wrapper, where T is the type of the payload that getData returns.
 */
package com.oplus.travelengine.travelcloud.entity;

/** The travel cloud's answer: code 0 on success, else its error, with a message and the data. */
public class CommonResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getData() {
        return this.data;
    }
}
