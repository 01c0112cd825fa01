// Stand-in for the maker's ad manager AppOnAds (absent): no ad, house ad or gift box is ever
// available, so nothing is shown and nothing is left waiting for a dismissal.
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;

import com.garlevel.adssdk.housead.HouseAdDialog;

public class AppOnAds {
	public static boolean isHouseAdServer = false;
	public static boolean isHouseLocal = false;

	public HouseAdDialog dialog;
	private Activity activity;

	public void setup(AppOnAdActivity adActivity) {
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
	}

	public void dettachActivity() {
		activity = null;
	}

	/** Made on the activity's thread, since a Dialog needs a looper; it is never shown. */
	public void setupHouseAd() {
		dialog = new HouseAdDialog(activity);
	}

	public Dialog getHouseAdDialog() {
		return dialog;
	}

	public void showHouseAd() {
	}

	public void openApponGiftBox() {
	}

	public void loadAd(int slot) {
	}

	public void excecuteDismissEntry() {
	}

	public void setLocaleInformation(String countryName) {
	}

	public boolean isOnline() {
		return AppOnAdActivity.checkInternetConnection();
	}

	public void destroy() {
	}
}
