package app.base;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Base of the screens whose header or pages may unlock a feature with a rewarded ad. */
public class BaseActivity extends AppCompatActivity {

    /** The rewarded ad, when one was loaded; the ad service here never has one ready, so it stays null. */
    public RewardedAd rewardedAd;
}
