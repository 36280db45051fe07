/*
 * Sets up strings and statics, then a full-screen theme with no title bar, then the demo, buy-now
 * and more-games flags, and then starts the app. It also opens and closes an analytics session as
 * the activity starts and stops.
 */
package com.welronix.acessolitaire_demobuynow;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;

public class ConcreteApplicationMain extends ConcreteApplication {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initAllStrings();
		initAllStatics();
		// The theme is set before super.onCreate so it applies when the window is built.
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		super.onCreate(savedInstanceState);

		demoMode = false;
    	buyNowURL = null;
    	moreConcreteGames = false;
		demoMode = true;
		buyNowURL = "http://www.vendor.example/redir/buynow.html";
		moreConcreteGames = true;
		startApp();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}

}
