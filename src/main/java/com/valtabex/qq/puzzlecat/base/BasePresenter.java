package com.valtabex.qq.puzzlecat.base;

/**
 * Life cycle shared by the presenters. A screen builds one with its context, then calls onCreate
 * (which creates the data manager) and attachView(this) before the first request.
 */
public interface BasePresenter {
    void onCreate();

    void onStart();

    void onStop();

    void pause();

    void attachView(BaseView view);
}
