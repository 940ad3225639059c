// Stand-in for the Banner library (com.youth.banner, 1.4.x API): tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
