// Stand-in for the maker's house ad dialog (absent): holds the HouseAd and is never shown.
package com.garlevel.adssdk.housead;

import android.app.Dialog;
import android.content.Context;

public class HouseAdDialog extends Dialog {
	private final HouseAd houseAd = new HouseAd();

	public HouseAdDialog(Context context) {
		super(context);
	}

	public HouseAd getHouseAd() {
		return houseAd;
	}
}
