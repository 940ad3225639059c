package com.valtabex.qq.puzzlecat.base;

/**
 * What every screen offers its presenter: a progress indicator shown around each request.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
