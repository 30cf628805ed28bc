/*
 * Gives ad-showing screens a base whose showAd runs setupClickListeners at once, on the calling
 * thread, before showAd returns. Subclasses override setupClickListeners with the work that should
 * follow the ad.
 */
package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * The base of the screens that show ads. Ad services are not rebuilt here: showAd and showBannerAd are
 * stand-ins that show no ad.
 */
public abstract class AdActivity extends BaseActivity {
    /** Stand-in for an interstitial ad: goes straight on to what waits for the ad. */
    protected void showAd() {
        setupClickListeners();
    }

    /** What runs once the ad is over. */
    protected void setupClickListeners() {
    }

    /** Stand-in for the banner ads: leaves both frames empty. */
    protected void showBannerAd(FrameLayout bannerView, FrameLayout bannerView2) {
    }
}
