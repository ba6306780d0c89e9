package com.willy.app.entity;

/**
 * An EventBus message: a numeric code saying what happened, and an optional payload.
 */
public class MessageEvent<T> {

    private int code;
    private T data;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
