package com.prirara.moment.ldMMNaughtyPenguin;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Activity that places AdMob ads over the Cocos2d-x game view. Subclasses pick banner,
 * interstitial or both through the init methods.
 */
public class gameAttAct extends Cocos2dxActivity{
	
	//ads type: 
	//1: admob ads;	
	protected int mAdsType =1;
	// 1: banner on top of the screen
	// 0: banner at the bottom of the screen
	protected int mAdsBannerTop = 1;
	
	
	// it is your admob id. id at the admob market
	private String myAdmobBannerid = "YOUR_ADMOB_BANNER_ID";
	private String myAdmobInterstitialid = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	// 1: request test ads on the emulator
 	public int mAdmobTest = 1;

 	// 1: show the interstitial ad as soon as it is received
    public int mShowInterstitialAd = 1;
     
    
    // Admob ads.
    protected AdView adView;
    
    // full windows ads
    public InterstitialAd interstitialAd;
	
    
    //----------------------------------------------------------------------------------  
	// Admob Ads  
    //---------------------------------------------------------------------------------- 
	protected void addAdmobInterstitialAd()
	{
        interstitialAd = new InterstitialAd(this,myAdmobInterstitialid);

		AdRequest adRequest = new AdRequest();
	      
        if( mAdmobTest == 1 )
        	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
                                           
        interstitialAd.setAdListener(new MyAdmobAdLister());
	    interstitialAd.loadAd(adRequest);
	}
        
	protected class MyAdmobAdLister implements AdListener
	{
        public void onPresentScreen(Ad ad) {
        }
        
        public void onReceiveAd(Ad ad) {
        	// The interstitial callbacks are dropped unless they come from the current
        	// interstitialAd, so one that has since been replaced cannot show.
        	if (ad !=interstitialAd) {
        		return;
        	}
        	
           if (mShowInterstitialAd == 1)
        	   interstitialAd.show();
            
       }

        public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
            // Code to be executed when an ad request fails.
        }

        public void onDismissScreen(Ad ad) {
            // Code to be executed when the interstitial ad is closed.
        }

        public void onLeaveApplication(Ad ad) {
            // Code to be executed when the user has left the app.
        }

    
	 }
	
	/**
	 * This reloads the existing interstitialAd, so addAdmobInterstitialAd must have run first.
	 */
	protected void createAdmobInterstitialAd()
	{
		AdRequest adRequest = new AdRequest();
	      
        if( mAdmobTest == 1 )
        	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
                                           
        interstitialAd.setAdListener(new MyAdmobAdLister());
	    interstitialAd.loadAd(adRequest);

	}
	
	protected void setupAdmobAds() {
		 RelativeLayout layout = new RelativeLayout(this);
		 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				 RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 // Any value other than 1 puts the banner at the bottom.
		 if (mAdsBannerTop == 1) {
			 lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			 lp.addRule(RelativeLayout.ALIGN_TOP);
			 
		 } else {
			 lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			 lp.addRule(RelativeLayout.ALIGN_BOTTOM);
		 }
		 
		 // addContentView overlays this layout on the game view instead of replacing it.
		 this.addContentView(layout, lp);
		        
		     // Create an ad.
		     adView = new AdView(this, AdSize.BANNER, myAdmobBannerid);
		     adView.setGravity(Gravity.CENTER_HORIZONTAL);

		    // Add the AdView to the view hierarchy.
		    layout.addView(adView, lp);

		    // Create an ad request.
		    AdRequest adRequest = new AdRequest();
	        if( mAdmobTest == 1 )
	         	adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
	         		
		    // Start loading the ad in the background.
		    adView.loadAd(adRequest);
	}
	
	////////////////////////////////////////////////////////////////
	//   Ads Control function.  you can modify it if you want
	////////////////////////////////////////////////////////////////
	Handler mAdsHandler = new Handler();
	/**
	 * Starts at 1 because the banner is visible when it is added.
	 */
	int m_banner_show = 1;
	// toggles the banner visibility every 45 seconds
	Runnable mAdsRunnable = new Runnable() {
		
		@Override
		public void run() {
			if (m_banner_show == 1) {
				adView.setVisibility(View.INVISIBLE);
				m_banner_show = 0;
			} else {
				adView.setVisibility(View.VISIBLE);
				m_banner_show = 1;
			}
			// The runnable posts itself again, so the toggling goes on until onDestroy removes it
			// from mAdsHandler.
			mAdsHandler.postDelayed(this, 45000);
		}
	};
	
		
	private void randomStartSmartWallAdAdmob()
	{
		 // The value is a whole number from 0 to 14, so the reload runs for 2 of 15 values, about
		 // 13%.
		 int my_random = (int)(Math.random()*15);
		
		 if (my_random < 2) {
			createAdmobInterstitialAd();
		 }
	 }
	
	protected void randomStartSmartWallAd()
	{
		randomStartSmartWallAdAdmob();
	}
	
	
	 protected void initBannerAds()
	{
		setupAdmobAds();
		// The first run hides the banner after 2 s. It shows again at 47 s and hides at 92 s.
		// setupAdmobAds must run first, since the runnable uses adView.
		mAdsHandler.postDelayed(mAdsRunnable, 2000);
	}
	
	 protected void initInterstitialAds()
	{
	   addAdmobInterstitialAd();
	}
	
	 protected void initAds()
	{
		setupAdmobAds();
		mAdsHandler.postDelayed(mAdsRunnable, 2000);
		// This does the same as initBannerAds followed by initInterstitialAds.
		addAdmobInterstitialAd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void onDestroy() {
		mAdsHandler.removeCallbacks(mAdsRunnable);
		super.onDestroy();
	}
	
}
