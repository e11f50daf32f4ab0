/*
 * Shows a splash ad before the game. onCreate adds an empty RelativeLayout as the ad container and
 * requests a SplashAD into it, with this activity as the listener. When the ad is dismissed or no
 * ad is available, next starts HelloLua and finishes this activity, so it does not stay on the
 * back stack. The click, present and tick callbacks do nothing.
 */
package com.dalrirex.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class SplashActivity extends Activity implements SplashADListener { 
	
	/**
	 * 广点通开屏appid
	 **/
	private static String gdtAppID = "YOUR_GDT_APP_ID";
	
	/**
	 * 广点通开屏 posid
	 **/
	private static String gdtSplashID = "YOUR_GDT_SPLASH_POS_ID";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);        
        fetchSplashAd();  
    }

    private void fetchSplashAd() {
    	ViewGroup adContainer = new RelativeLayout(this);
    	
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addContentView(adContainer, params);
        
        // The SplashAD object is not stored, so results arrive only through the listener
        // callbacks.
        new SplashAD(this, adContainer, gdtAppID, gdtSplashID, this);
    }

    private void next() {
    	startActivity(new Intent(this, HelloLua.class));
        finish();
    }
    
    @Override
    public void onADClicked() {

    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onNoAD(int errorCode) {
    	next();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so the user cannot leave the splash before a callback calls next.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
