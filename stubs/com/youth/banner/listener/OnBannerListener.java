// Replacement for Banner 1.4 (not served): told which page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
