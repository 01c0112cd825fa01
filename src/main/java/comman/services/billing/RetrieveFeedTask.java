/*
 * Checks one in-app product purchase with the Google Play Developer API on a background thread,
 * then acts on the result on the UI thread. doInBackground builds a publisher client from a
 * service-account JSON asset and returns 0 when the purchase state is purchased, 1 for any other
 * state, -1 when the lookup throws, or null when client setup fails. On success, onPostExecute
 * removes each entry with the same order id from the shared AppOnAdActivity.userPurchasedList,
 * saves the list and consumes the purchase, then starts a new task for the first remaining entry.
 * The dialog shown in onPreExecute is dismissed whatever the result.
 */
package comman.services.billing;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.util.GlobalStorage;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.androidpublisher.AndroidPublisher;
import com.google.api.services.androidpublisher.model.ProductPurchase;
import com.vungle.mediation.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;

public class RetrieveFeedTask extends AsyncTask<String, Void, Integer> {

	Context mContext;
	Purchase purchase;
	ProgressDialog progressDialog;

	public RetrieveFeedTask(Context context,Purchase purchase) {
		this.mContext = context;
		this.purchase = purchase;
	}

	@Override
	protected Integer doInBackground(String... params) {

		try {
			NetHttpTransport httpTransport = new NetHttpTransport();
			JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();

			final InputStream is = mContext.getAssets().open("api-5047556030621742681-770793-74ddca9e9278.json");
			final BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF8"));
			// The credential is read from the asset stream and limited to the androidpublisher
			// scope; any failure up to here reaches the outer catch, so the task returns null.
			GoogleCredential credential = GoogleCredential.fromStream(is)
					.createScoped(Collections.singleton("https://www.googleapis.com/auth/androidpublisher"));
			AndroidPublisher publisher = new AndroidPublisher.Builder(httpTransport, jsonFactory, credential)
					.setApplicationName(mContext.getResources().getString(R.string.app_name)).build();

			AndroidPublisher.Purchases purchases = publisher.purchases();
			AndroidPublisher.Purchases.Products.Get get = null;
			ProductPurchase productPurchase = null;
			 Integer integer = null;
			try {
				// Verify the purchase with the Play Developer API: 0 = purchased, 1 = anything else
				get = purchases.products().get(params[0], params[1], params[2]);
				productPurchase = get.execute();
				
				switch (productPurchase.getPurchaseState()) {
					case 0:
						integer = 0;
						break;
					default:
						integer = 1;
						break;
				}

			} catch (Throwable t) {
				t.printStackTrace();
				// -1 keeps a failed API call apart from a non-purchased state, though
				// onPostExecute treats -1, 1 and null alike as failure.
				integer = -1;
			}

			return integer;
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return null;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(mContext, "", "Please wait", true);

	}

	@Override
	protected void onPostExecute(Integer s) {
		super.onPostExecute(s);
		progressDialog.dismiss();

		if (s != null && s == 0) {
			Analytics.PurchasedVarificationEvent("Success");
			// Walking from the end keeps the remaining indices valid while matching entries are
			// removed.
			for (int i = AppOnAdActivity.userPurchasedList.size() -1; i >=0  ; i--) {
				Purchase purchases = AppOnAdActivity.userPurchasedList.get(i);
				if(purchases.getOrderId().equalsIgnoreCase(purchase.getOrderId())){
					AppOnAdActivity.userPurchasedList.remove(purchases);
					GlobalStorage.getInstance().addValue("USER_INAPP_LIST", AppOnAdActivity.userPurchasedList);
					AppOnAdActivity.getAdsActivity().consumeAndSucess(purchase);
				}
			}
			
			// After a success the first remaining entry is verified next; with three queued
			// purchases, each success starts the next check until the list is empty.
			if(AppOnAdActivity.userPurchasedList.size() > 0){
				Purchase purchases = AppOnAdActivity.userPurchasedList.get(0);
				new RetrieveFeedTask(mContext, purchases).execute(purchases.getPackageName(), purchases.getSku(), purchases.getToken());
			}
		} else {
			// A failure ends the chain, so any remaining entries stay in the list unverified.
			Analytics.PurchasedVarificationEvent("FAILED");
			 
		}

	}
}
