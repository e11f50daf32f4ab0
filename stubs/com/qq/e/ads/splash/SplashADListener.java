// Stand-in for the splash ad service's callbacks (not rebuilt).
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADClicked();
    void onADDismissed();
    void onADPresent();
    void onADTick(long millisUntilFinished);
    void onNoAD(int errorCode);
}
