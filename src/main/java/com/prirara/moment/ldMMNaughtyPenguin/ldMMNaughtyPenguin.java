/*
 * Connects native game code to this activity: a static callback turns integer statuses into
 * handler message codes, and a handler created in onCreate acts on them. Finish and share codes
 * set mShowInterstitialAd, then either request an interstitial and close the activity or open a
 * share chooser. All other codes are ignored. onCreate must create the static handler before
 * native code calls back.
 */
package com.prirara.moment.ldMMNaughtyPenguin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ldMMNaughtyPenguin extends gameAttAct {
	   private final static int HANDLER_GOTO_ADMOB			= 1;
	   private final static int HANDLER_GOTO_OTHER			= 2;
	   private final static int HANDLER_GOTO_MAIN			= 10;
	   private final static int HANDLER_GOTO_LD_APPWALL	= 11;
	   private final static int HANDLER_GOTO_LD_INTERSTITIAL = 12;
	   private final static int HANDLER_FINISH              = 200;
	   private final static int HANDLER_SHARE              = 1000;
	   

	  

	   private static Handler gameHandler;

	   
	static {          
		    // Loads the native library when the class loads, before any instance exists, so native
		    // code can reach callBackPlayerStatus.
		    System.loadLibrary("game");
	}
	   
	private void createHandle() {
 		gameHandler = new Handler(){
 			
 			public void handleMessage(Message msg) 
		    {  
 				switch (msg.what) {
 				case HANDLER_FINISH:
			     {
 	                   // With the flag at 1, onReceiveAd shows the interstitial as soon as it
 	                   // arrives.
 	                   mShowInterstitialAd = 1;
 	                   createAdmobInterstitialAd();
 	                   finish();
			    	   break;
			     }
 				case HANDLER_SHARE:
			    {
 	              mShowInterstitialAd = 1;
			    	shareOther();
			    	break;
			    } 
			    default:
			    	break;
 		      }
 			}
		}  ;
	};
	
	 /**
	  * Sends plain text with the app name and a store link built from this package name, through a
	  * chooser titled with the activity title.
	  */
	 private void shareOther() {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(
					Intent.EXTRA_SUBJECT,
					"One of my favorite Android App:"
							+ getString(R.string.app_name));
			i.putExtra(
					Intent.EXTRA_TEXT,
					"This is one of my favorite app download recently, I highly recommend it to you."
							+ "https://play.google.com/store/apps/details?id="
							+ getPackageName());
			startActivity(Intent.createChooser(i, getTitle())); 		 
		 }
	 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	     mShowInterstitialAd = 1;
	     mAdsBannerTop = 0;
	     initInterstitialAds();
	     createHandle();
	}
	   
	// called from the native game code
	private static void callBackPlayerStatus(int item)
	{
	      
	      Message msg=new Message();
	      
	      // For example, 4 becomes HANDLER_FINISH and 5 becomes HANDLER_SHARE, while 1 and every
	      // other value give codes the handler ignores.
	      if( item == 1)
	    	   msg.what = HANDLER_GOTO_MAIN;
	      else
	      if( item == 2 )
	    	   msg.what = HANDLER_GOTO_OTHER;
	      else
	      if( item == 3 )
	    	   msg.what = HANDLER_GOTO_OTHER;//need to modify.
	      else
          if( item == 4 )
      	   msg.what = HANDLER_FINISH;
          else
          if( item == 5 )
          	   msg.what = HANDLER_SHARE;
	      else
	      if( item == 6 )
	    	   msg.what = HANDLER_GOTO_OTHER;//need to modify.
	      else
		      msg.what = HANDLER_GOTO_OTHER;	
	      
	      // The work is handed to the handler, so it runs on the main thread where onCreate made
	      // the handler.
	      gameHandler.sendMessage(msg);
	 }
}
