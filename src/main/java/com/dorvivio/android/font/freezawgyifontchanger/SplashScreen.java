/*
 * Shows a splash screen with the app name in a custom font, runs the ad consent check, loads
 * interstitial ads, then after 3000 ms opens frontpage, first showing interstitialAd if it has
 * loaded by then. The consent dialog appears only when no completion flag is stored in
 * preferences, a network is connected and the user is in the EEA; its callback stores the flag and
 * starts ad loading, otherwise ads load at once. The pending navigation runnable lives in timer,
 * is cancelled in onStop and is reposted in onRestart until it has run.
 */
package com.dorvivio.android.font.freezawgyifontchanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	Handler h = new Handler();
	Runnable timer;

    private ConsentSDK consentSDK;

	ImageView img2;
	ImageView img3;
	private static int SPLASH_TIME_OUT = 3500;
	protected void onPause() {

		super.onPause();

	}

	protected void onStop() {
		super.onStop();
		// Stops navigation from firing while the screen is stopped; onRestart posts it again.
		h.removeCallbacks(timer);
	}

	protected void onRestart() {
		super.onRestart();
		// timer becomes null once the runnable has run, so it is reposted only if navigation is
		// still pending, with a fresh 3000 ms delay.
		if (timer != null) h.postDelayed(timer, 3000L);
	}

	public void onBackPressed() {
		finish();
		System.exit(0);
	}

    InterstitialAd interstitialAd;
    InterstitialAd interstitialAd1;
    InterstitialAd interstitialAd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.spashscreen);

		final TextView tv1 = findViewById(R.id.textView1);

        initConsentSDK(this);

        // All three conditions must hold for the dialog; for example, a user who consented on an
        // earlier launch goes straight to goToMain.
        if (!isConsentDone() && isNetworkAvailable()&& ConsentSDK.isUserLocationWithinEea(this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Storing the flag before loading ads makes later launches skip the dialog.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });

        } else {
            goToMain();
        }



		String name = getResources().getString(R.string.app_name);

		tv1.setTypeface(Typeface.createFromAsset(getAssets(), "BASKVILL.TTF"));

		// app_name must contain a space: the first word goes on line one and the rest, starting
		// with the space, on line two; with no space indexOf returns -1 and substring throws.
		tv1.setText(name.substring(0, name.indexOf(" ")) + "\n"
                + name.substring(name.indexOf(" "), name.length()));

		// The delay runs independently of ad loading, so an ad still loading after 3000 ms is
		// skipped and frontpage opens directly.
		h.postDelayed(timer = new Runnable() {
			public void run() {
				timer = null;
				// The ad is only created once consent handling is finished
				if (interstitialAd != null && interstitialAd.isLoaded())
				{
					// Navigation waits until the user closes the ad.
					interstitialAd.setAdListener(new AdListener(){
						public void onAdClosed()
						{
							Intent intent=new Intent(SplashScreen.this,frontpage.class);
							startActivity(intent);
						}
					});
					interstitialAd.show();
				}

				else {
					Intent intent = new Intent(SplashScreen.this, frontpage.class);
					startActivity(intent);
				}
			}
		}, 3000L);
	}


    /**
     * Each call builds a new ad with the same unit id and replaces the previous field value.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void loadInterstitial1() {
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd1.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void loadInterstitial2() {
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getString(R.string.fullscreen_id));
        interstitialAd2.loadAd(ConsentSDK.getAdRequest(this));
    }

    private void initConsentSDK(Context context){
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom log tag
                .addPrivacyPolicy(getString(R.string.privacy_link)) // Add privacy policy url
                .addPublisherId(getString(R.string.publisher_id)) // Add admob publisher id
                .build();
    }

    private void goToMain() {
        // Load ad
        loadInterstitial();
        loadInterstitial2();
        loadInterstitial1();



    }

    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        // Defaults to false until setPref has written the flag.
        return getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
