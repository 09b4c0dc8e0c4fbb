// Stand-in for the Google Mobile Ads rewarded ad (com.google.android.gms:play-services-ads), which no registry
// here serves. The ad service never has an ad ready, so no instance is ever loaded; the app only holds the type.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {

    /** Shows the loaded ad over the activity; the listener hears of the reward once it was watched. */
    public abstract void show(android.app.Activity activity, com.google.android.gms.ads.OnUserEarnedRewardListener listener);
}
