// Stand-in for the maker's house ad HouseAd (absent): no house ad is ever loaded.
package com.garlevel.adssdk.housead;

public class HouseAd {
	public static String textError = null;

	public void loadAd() {
	}
}
