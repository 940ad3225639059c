/*
 * Declares callbacks for receiving advertisement data. The one method's signature matches
 * getAdvertiseSuccess in FirstView and LoginView.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;

public interface AdvertiseView extends BaseView {
    //广告信息视图回调
    void getAdvertiseSuccess(AdvertiseEntity entity);
}
