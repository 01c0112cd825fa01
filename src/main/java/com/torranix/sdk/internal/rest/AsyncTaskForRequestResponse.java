/*
 * Sends one HTTP request on a background thread, chosen by an integer state, and turns the JSON
 * reply into a listener callback on the main thread. The caller sets the state, a listener and,
 * for form posts, a UserProfile, then executes the task with the URL as its first argument.
 * doInBackground sends either a GET or a form POST built from the profile's key-value pairs and
 * returns the raw body text, or null if no body was read. onPostExecute parses that text, calls
 * onSuccess when "status" is ok and calls onError otherwise.
 */
package com.torranix.sdk.internal.rest;

import android.os.AsyncTask;
import android.util.Log;

import com.torranix.backend.KeyValuePair;
import com.torranix.backend.UserProfile;
import com.torranix.sdk.PBException;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AsyncTaskForRequestResponse extends AsyncTask<String, String, String> {

	/**
	 * When set, receives exactly one callback per finished task; when null, a body is only logged
	 * and a missing body is dropped.
	 */
	private WebServiceListner listener;

	/**
	 * Picks the switch case in doInBackground and is repeated in the NoResponse error text; a
	 * value with no case returns null and so ends in that error.
	 */
	private int state = -1;

	/**
	 * Supplies the form fields for the POST states (1, 11, 13 to 15, 19, 21, 23 to 26) and is
	 * passed back in onSuccess. It must be set before execute for those states; otherwise the
	 * NullPointerException is caught, no body is read and the listener gets NoResponse.
	 */
	private UserProfile userProfile = null;
	/**
	 * Kept for callers: setdata stores the map reference and getCustom_data hands back that same
	 * reference; no request reads it.
	 */
	Map<String, String> custom_data = null;

	String msg = "";

	public AsyncTaskForRequestResponse(int state) {
		this.state = state;

	}

	/**
	 * Call this before execute, because doInBackground reads state once, in its switch on the
	 * worker thread.
	 */
	public void setState(int state) {
		this.state = state;

	}

	public void setUserProfile(UserProfile pbUser) {
		this.userProfile = pbUser;
	}

	/**
	 * Each case builds its own OkHttpClient and sends one request to arg0[0]. A missing URL or a
	 * network failure throws inside the try and leaves jsonData null. HTTP error codes do not make
	 * execute throw, so their bodies are returned like any other and judged in onPostExecute.
	 */
	@Override
	protected String doInBackground(String... arg0) {

		String jsonData = null;
		switch (state) {

		case 0: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				// string() reads the whole body into memory and closes it, so the body can be read
				// only once.
				jsonData = response1.body().string();
				// fails early when the response carries no status
				JSONObject jsnObj = new JSONObject(jsonData);
				// jsonData is already set when this check runs, so a body without "status" is
				// still returned. The catch only prints the trace, and onPostExecute then fails
				// the same lookup and calls onError.
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 1: {
			try {
				OkHttpClient client = new OkHttpClient();

				// The list order sets the field order in the form; a duplicate key is added again,
				// so the body can repeat a field name.
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreateProfile();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request =
						new Request.Builder().url(arg0[0]).post(formBody)
								.build();
				Response response = client.newCall(request).execute();
				jsonData = response.body().string();
				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 2: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		// States 3, 4 and 6 send nothing and return null, so onPostExecute reports NoResponse with
		// the state number in its message.
		case 3:
			new OkHttpClient();
			break;

		case 4:
			new OkHttpClient();
			break;

		case 5: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();
				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 6:
			new OkHttpClient();
			break;

		case 7: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 8: {
			OkHttpClient client = new OkHttpClient();
			try {
				// timestamps around the round trip for the ping delay
				RESTClient.timeDelay = System.currentTimeMillis();
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();
				RESTClient.timeDelay = System.currentTimeMillis();
				JSONObject jsnObj = new JSONObject(jsonData);
				RESTClient.timeDelay = System.currentTimeMillis();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 9: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();
				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 10: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();
				JSONObject jsnObj = new JSONObject(jsonData);

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 11: {
			try {
				OkHttpClient client = new OkHttpClient();
				// The fields come from getKeyValuesForUpdateProfile. The reply is not parsed here,
				// so any body is returned as read.
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfile();
				FormBody.Builder builder1 = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair1 = pairArray.get(i);
					builder1.add(pair1.getKey(), pair1.getValue());
				}
				RequestBody formBody1 = builder1.build();

				Request request1 =
						new Request.Builder().url(arg0[0]).post(formBody1)
								.build();
				Response response3 = client.newCall(request1).execute();
				jsonData = response3.body().string();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			break;
		}

		case 12: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response = client.newCall(request).execute();
				jsonData = response.body().string();
				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 13: {
			// Only Exception is caught in this case, so this block turns a thrown Error into
			// nothing.
			try {
				OkHttpClient client = new OkHttpClient();

				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfileFB();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request =
						new Request.Builder().url(arg0[0]).post(formBody)
								.build();
				Response response = client.newCall(request).execute();
				jsonData = response.body().string();

				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 14: {
			try {
				OkHttpClient client = new OkHttpClient();

				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForUpdateProfileGoogle();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request =
						new Request.Builder().url(arg0[0]).post(formBody)
								.build();
				Response response = client.newCall(request).execute();
				jsonData = response.body().string();
				// Writes the raw body to standard output between separator lines before the status
				// lookup.
				System.out.println("===============");
				System.out.println(jsonData);
				System.out.println("===============");
				JSONObject jsnObjg = new JSONObject(jsonData);
				jsnObjg.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}
			break;
		}

		case 15: {
			OkHttpClient client = new OkHttpClient();
			try {
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForGuestUser();
				FormBody.Builder builder1 = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair1 = pairArray.get(i);
					builder1.add(pair1.getKey(), pair1.getValue());
				}
				RequestBody formBody1 = builder1.build();

				Request request1 =
						new Request.Builder().url(arg0[0]).post(formBody1)
								.build();
				Response response3 = client.newCall(request1).execute();
				jsonData = response3.body().string();
				try {

					JSONObject jsnObj = new JSONObject(jsonData);
				} catch (Throwable e) {
					// response was not JSON: send the same form once more
					System.out.println("JSON DATA: " + jsonData);
					e.printStackTrace();
					// The resend rebuilds from builder1, so the second form has the same fields.
					// Its reply is not parsed. If the resend throws, jsonData keeps the first
					// body, and that body then fails to parse in onPostExecute.
					formBody1 = builder1.build();
					request1 =
							new Request.Builder().url(arg0[0]).post(formBody1).build();
					jsonData = client.newCall(request1).execute().body().string();
				}

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 16: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 17: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 18: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 19: {
			OkHttpClient client = new OkHttpClient();
			try {
				// Posts the fields from getKeyValuesForSetAccessToken; as in state 1, a body
				// without "status" is still returned.
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForSetAccessToken();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request =
						new Request.Builder().url(arg0[0]).post(formBody)
								.build();
				Response response = client.newCall(request).execute();
				jsonData = response.body().string();

				JSONObject jsnObj = new JSONObject(jsonData);
				jsnObj.getString("status");

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 20: {
			OkHttpClient client = new OkHttpClient();
			try {
				Request request = new Request.Builder().url(arg0[0]).build();
				Response response1 = client.newCall(request).execute();
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 21: {
			try {
				OkHttpClient client = new OkHttpClient();
				// Only Exception is caught here. The body is returned unparsed, and the status is
				// checked only in onPostExecute.
				ArrayList<KeyValuePair> pairArray1 = userProfile.getKeyValuesForSaveStorageData();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray1.size(); i++) {
					KeyValuePair pair = pairArray1.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request =
						new Request.Builder()
								.url(arg0[0])
								.post(formBody)
								.build();
				Response response2 = client.newCall(request).execute();
				jsonData = response2.body().string();
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}

		case 22: {
			try {
				OkHttpClient client = new OkHttpClient();
				Request request =
						new Request.Builder().url(arg0[0])
								.build();
				Response response1 = client.newCall(request).execute();
				// get json response from this
				jsonData = response1.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 23: {
			try {
				OkHttpClient client = new OkHttpClient();
				// States 23 to 26 differ only in which profile method supplies the fields. None of
				// them checks the status here, so the reply is judged only in onPostExecute.
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreditGems();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request2 =
						new Request.Builder()
								.url(arg0[0])
								.post(formBody)
								.build();
				Response response5 = client.newCall(request2).execute();
				// get json response from this
				jsonData = response5.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		case 24: {
			OkHttpClient client = new OkHttpClient();
			try {
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForDebitGems();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request2 =
						new Request.Builder()
								.url(arg0[0])
								.post(formBody)
								.build();
				Response response5 = client.newCall(request2).execute();
				// get json response from this
				jsonData = response5.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}
		case 25: {
			OkHttpClient client = new OkHttpClient();
			try {
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForCreditCoins();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request2 =
						new Request.Builder()
								.url(arg0[0])
								.post(formBody)
								.build();
				Response response5 = client.newCall(request2).execute();
				// get json response from this
				jsonData = response5.body().string();

			} catch (Throwable e) {
				// Prints the exception message with a prefix, then the stack trace.
				System.out.println("TORRANIX:: " + e.getMessage());
				e.printStackTrace();
			}

			break;
		}
		case 26: {
			OkHttpClient client = new OkHttpClient();
			try {
				ArrayList<KeyValuePair> pairArray = userProfile.getKeyValuesForDebitCoins();
				FormBody.Builder builder = new FormBody.Builder();
				for (int i = 0; i < pairArray.size(); i++) {
					KeyValuePair pair = pairArray.get(i);
					builder.add(pair.getKey(), pair.getValue());
				}
				RequestBody formBody = builder.build();

				Request request2 =
						new Request.Builder()
								.url(arg0[0])
								.post(formBody)
								.build();
				Response response5 = client.newCall(request2).execute();
				// get json response from this
				jsonData = response5.body().string();

			} catch (Throwable e) {
				e.printStackTrace();
			}

			break;
		}

		// Any other state leaves jsonData null.
		default:
			break;
		}

		// Returns whatever body text was read, even when a later parse or status lookup in the
		// same case failed.
		return jsonData;
	}

	/**
	 * Runs on the main thread after doInBackground. With a listener set it makes exactly one
	 * callback: onSuccess, onError with the server's error, or onError with code -1.
	 */
	@Override
	protected void onPostExecute(String result) {

		// A null result comes from a failed request, an unmatched state, or states 3, 4 and 6; the
		// listener gets onError with code -1.
		if (result != null) {

			if (listener != null) {
				boolean answered = false;
				try {
					JSONObject jsnObj = new JSONObject(result);
					if (jsnObj != null) {
						// The status match ignores case, so "OK" and "ok" both count as success.
						// Any other status must come with an "error" object holding an int "code",
						// "code_str" and "message". If any of these is missing or the result is
						// not JSON, the listener gets onError with code -1 and the throwable's text,
						// unless it was already answered.
						if (jsnObj.getString("status").equalsIgnoreCase("ok")) {

							// Set before the callback, so an exception thrown by the listener's
							// own onSuccess or onError is caught below without a second onError
							// call.
							answered = true;
							listener.onSuccess(userProfile, jsnObj);
						} else {
							System.out.println("PBThrowable state :" + state);
							// Example:
							// {"status":"fail","error":{"code":12,"code_str":"E","message":"m"}}
							// gives the listener PBException(12, "E", "m"). A code given as a
							// string such as "12" is also read, because getInt converts it.
							JSONObject errorJson = jsnObj.getJSONObject("error");
							PBException error = new PBException(errorJson.getInt("code"), errorJson.getString("code_str"),
									errorJson.getString("message"));
							answered = true;
							listener.onError(error);
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
					if (!answered) {
						// The code is -1, the simple class name (such as JSONException) becomes
						// the code string, and a null message turns into the text "null" through
						// String.valueOf.
						listener.onError(new PBException(-1, e.getClass().getSimpleName(),
								String.valueOf(e.getMessage())));
					}
				}

			} else {
				// A body that arrives with no listener is only logged at verbose level; the
				// null-result branch below drops it without a log.
				Log.v("Error", "Listner not set");
			}

		} else if (listener != null) {
			// Code -1 with "NoResponse" marks a task that produced no body, while -1 with an
			// exception class name marks a body that could not be read as a valid reply.
			listener.onError(new PBException(-1, "NoResponse", "No response for request state " + state));
		}

		super.onPostExecute(result);
	}

	public void setdata(Map<String, String> custom_data) {
		this.custom_data = custom_data;
	}

	/**
	 * Returns the stored reference itself, so changes made by the caller to the map are seen by
	 * anyone holding it.
	 */
	public Map<String, String> getCustom_data() {
		return this.custom_data;
	}

	public void setmsg(String msg) {
		this.msg = msg;
	}

	public WebServiceListner getListener() {
		return listener;
	}

	public void setListener(WebServiceListner listener) {
		this.listener = listener;
	}

	/**
	 * Walks every network interface and its addresses in enumeration order and returns the text of
	 * the first address that is not loopback, which may be IPv4 or IPv6. It returns null when no
	 * such address exists or when any exception is thrown. No other filter is applied, so the
	 * result depends on the order in which the system lists the interfaces.
	 */
	public String GetDeviceipMobileData() {
		try {
			for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface networkinterface = (NetworkInterface) en
						.nextElement();
				for (Enumeration enumIpAddr = networkinterface
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = (InetAddress) enumIpAddr
							.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
