// Stand-in for the maker's ad consent manager (absent): consent is answered at once, with no error.
package com.garlevel.adssdk.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;

public class GoogleMobileAdsConsentManager {
	private static GoogleMobileAdsConsentManager instance;

	public interface OnConsentGatheringCompleteListener {
		void consentGatheringComplete(FormError error);
	}

	public static GoogleMobileAdsConsentManager getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleMobileAdsConsentManager();
		}
		return instance;
	}

	public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
		listener.consentGatheringComplete(null);
	}

	public boolean canRequestAds() {
		return true;
	}
}
