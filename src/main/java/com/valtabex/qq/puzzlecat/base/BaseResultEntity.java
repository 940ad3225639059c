package com.valtabex.qq.puzzlecat.base;

/**
 * Envelope of every server answer: {"code":1000,"message":"...","data":...}. Code 1000 means
 * success; any other code comes with a message for the user.
 */
public class BaseResultEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
