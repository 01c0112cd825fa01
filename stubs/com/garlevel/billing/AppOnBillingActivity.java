// Stand-in for the maker's billing and Play Games base activity (absent): billing answers unpaid
// (every purchase ends in itemPurchaseFailed) and sign-in signs in one local player on request.
package com.garlevel.billing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public abstract class AppOnBillingActivity extends Activity {

	public enum Managed {
		MANAGED, UNMANAGED
	}

	public static class CatalogEntry {
		final String sku;

		public CatalogEntry(String sku, String description, Managed managed) {
			this.sku = sku;
		}
	}

	/** Only tests may set this (same package); main code never does, so purchases stay unpaid. */
	static boolean paidForTests = false;

	/** The SKUs asked for, in order (a record for tests, as the sign-in and Facebook stand-ins keep). */
	public static final java.util.List<String> asked = new java.util.ArrayList<String>();

	private static AppOnBillingActivity current;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final GameHelper gameHelper = new GameHelper();
	private CatalogEntry[] catalog;

	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String sku);

	public abstract void itemPurchaseFailed();

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
	}

	/** The store answers later, as the real flow does; unpaid unless a test switched it. */
	public void doPurchase(int index) {
		final String sku = getSKUName(index);
		asked.add(sku);
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				if (paidForTests) {
					itemPurchaseSuccess(sku);
				} else {
					itemPurchaseFailed();
				}
			}
		});
	}

	/** No store here, so no prices: callers fall back to their own price text. */
	public Map<String, String> getSkuPrices() {
		return new HashMap<String, String>();
	}

	public String getSKUName(int index) {
		return catalog()[index].sku;
	}

	public int getSKUIndex(String sku) {
		CatalogEntry[] entries = catalog();
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].sku.equals(sku)) {
				return i;
			}
		}
		return -1;
	}

	private CatalogEntry[] catalog() {
		if (catalog == null) {
			catalog = initCatalog();
		}
		return catalog;
	}

	public static boolean checkInternetConnection() {
		if (current == null) {
			return false;
		}
		ConnectivityManager conMgr = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
		return conMgr != null && conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected();
	}

	public boolean isSignedIn() {
		return gameHelper.getApiClient().isConnected();
	}

	/** Signs in the local player and reports it through onSignInSucceeded, posted as the real flow is. */
	public void beginUserInitiatedSignIn() {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				gameHelper.getApiClient().connect();
				onSignInSucceeded();
			}
		});
	}

	public void signOut() {
		gameHelper.disconnect();
	}

	public GoogleApiClient getApiClient() {
		return gameHelper.getApiClient();
	}

	public GameHelper getGameHelper() {
		return gameHelper;
	}
}
