// Stand-in for com.youth.banner.listener.OnBannerListener (com.youth.banner:banner, not served):
// told the index of the banner page that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
