/*
 * Fetches the location and version of a resource zip in the background, with a version file on a
 * second host as the fallback. doInBackground posts form fields through uploadData. On HTTP 200 it
 * probes the returned file_system_url with checkURL and reads the fallback version into
 * lfcVersion; otherwise it returns "LFC" plus that version. onPostExecute runs on the UI thread
 * and either parses the JSON or takes the fallback path in setLFCHostData. On success it reports
 * the version to resources and stores zipURL in GlobalStorage, which load() reads back. The
 * progress dialog shown in onPreExecute is dismissed on most paths.
 */
package com.garlevel.resorttycoon.utility;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.Window;

import com.garlevel.adssdk.XmlUtil;
import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DownloadServerData extends AsyncTask<String, String, String> {

	/**
	 * Endpoint posted to in uploadData; its JSON answer carries fsDetails with file_system_url,
	 * version and totalSize.
	 */
	public static String urlForWebService = "http://api.example/index.php/webservice/gameWebService/getFileSystemZip";
	/**
	 * Becomes zipURL whenever setLFCHostData accepts the fallback.
	 */
	public static String UrlFor_LFC_ = "http://www.downloads.example/ResortTycoonEgypt/Egypt_xres.zip";// xres

	/**
	 * XML read by loadLFC_version, which takes the text of the version/code node.
	 */
	public static String UrlFor_LFC_VESRION_ID = "http://www.downloads.example/ResortTycoonEgypt/V.xml";// Version

	/**
	 * Static, so shared by every task instance; persisted under the key "zipUrl".
	 */
	public static String zipURL = null;
	public static double size = 0;
	String version = null;
	// Progress dialog
	static ProgressDialog waitDialog = null;

	/**
	 * Receives every progress and result callback; setLFCHostData casts it back to Map.
	 */
	ExternalResourcesDownloadingStatus resources = Map.getInstance();

	InputStream input = null;
	FileOutputStream outputStream = null;
	ZipInputStream zis = null;
	String result = "";
	/**
	 * Cached bytes of the version file, so repeated loadLFC_version calls on one task download it
	 * once.
	 */
	private byte[] data;
	/**
	 * Reset to false at the start of each uploadData; true only when checkURL got 200 for the
	 * returned URL.
	 */
	private boolean isValidUrl = false;

	static long t;
	/**
	 * Filled by loadLFC_version; when non-empty, onPostExecute can still fall back to the second
	 * host if the JSON answer is unusable.
	 */
	String lfcVersion = "";

	/**
	 * Restores the URL saved by saveZipUrlLink; zipURL is null when nothing was saved.
	 */
	public static void load() {
		if (GlobalStorage.getInstance().getValue("zipUrl") == null) {
			zipURL = null;
		} else {
			zipURL = (String) GlobalStorage.getInstance().getValue("zipUrl");
		}
	}

	// ============ Called before started executing in background ========
	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Notifies the listener before the background request starts.
		resources.startTogetZipUrlLink();

		// Dialog only when the player clicked a resort; dissmissProgressDialogue does nothing
		// otherwise.
		if (Map.getInstance().isIsClickOnResort()) {
			showDailog();
		}
	}

	// ============ Called on the UI thread with progress ===========
	protected void onProgressUpdate(String... progress) {
		super.onProgressUpdate(progress);
	}

	public static void saveZipUrlLink() {
		GlobalStorage.getInstance().addValue("zipUrl", zipURL);
	}

	// ========== After completing background task =======
	protected void onPostExecute(String s) {

		super.onPostExecute(s);
		// Cleared so a version from an earlier run is not reported again.
		version = null;
		if (!Util.equalsIgnoreCase(s, "")) {
			// Any result containing "LFC" is routed here, e.g. "LFC12" from the fallback paths of
			// uploadData.
			if (s.contains("LFC")) {
				setLFCHostData(s);
			} else {
				try {
					JSONObject obj = new JSONObject(s);
					// A missing key throws into the JSONException branch, which decides using
					// whatever zipURL holds at that point.
					Boolean sucess = obj.getBoolean("success");
					JSONObject jsonObject = obj.getJSONObject("fsDetails");
					zipURL = (String) jsonObject.get("file_system_url");
					version = (String) jsonObject.get("version");
					size = jsonObject.getDouble("totalSize");
					// Accepts only when the probe passed, a URL was found and the server set
					// success.
					if (isValidUrl && zipURL != null && sucess) {
						if (version == null) {
							// Falls back to the map's own version when none was set.
							version = Map.getInstance().getVersion();
						}
						resources.getZipUrlLinkSuccessfully(version);
						GameActivity.isDownLoadDataChecked = true;
						saveZipUrlLink();
						dissmissProgressDialogue();
					} else if (!lfcVersion.equalsIgnoreCase("")) {
						setLFCHostData("LFC" + lfcVersion);
					} else {
						dissmissProgressDialogue();
					}
				} catch (JSONException e) {

					if (isValidUrl && zipURL != null) {
						if (version == null) {
							version = Map.getInstance().getVersion();
						}
						resources.getZipUrlLinkSuccessfully(version);
						GameActivity.isDownLoadDataChecked = true;
						saveZipUrlLink();
						dissmissProgressDialogue();
					} else if (!lfcVersion.equalsIgnoreCase("")) {
						setLFCHostData("LFC" + lfcVersion);
					} else {
						dissmissProgressDialogue();
					}
					e.printStackTrace();
				} catch (Exception e) {
					if (isValidUrl && zipURL != null) {
						if (version == null) {
							version = Map.getInstance().getVersion();
						}
						resources.getZipUrlLinkSuccessfully(version);
						GameActivity.isDownLoadDataChecked = true;
						saveZipUrlLink();
						dissmissProgressDialogue();
					} else if (!lfcVersion.equalsIgnoreCase("")) {
						setLFCHostData("LFC" + lfcVersion);
					} else {
						dissmissProgressDialogue();
					}
					e.printStackTrace();
				}
			}
		} else {
			// Empty result, e.g. after a socket timeout: succeeds only with a zipURL already known
			// from load() or an earlier run.
			if (zipURL != null) {
				if (version == null) {
					version = Map.getInstance().getVersion();
				}
				resources.getZipUrlLinkSuccessfully(version);
				GameActivity.isDownLoadDataChecked = true;
				dissmissProgressDialogue();

			}
		}
	}

	// The string is "LFC" followed by the version read from the fallback host
	private void setLFCHostData(String s) {
		// The fallback is accepted only while HouseAd.textError is null; otherwise its text goes
		// to unzipFailed.
		if (HouseAd.textError == null) {
			// Drops the three-character prefix: "LFC12" gives "12".
			String fileSystemUrl = s.substring(3);
			version = fileSystemUrl;
			zipURL = UrlFor_LFC_;
			resources.getZipUrlLinkSuccessfully(version);
			GameActivity.isDownLoadDataChecked = true;
			saveZipUrlLink();
			dissmissProgressDialogue();

		} else {
			Map tem = (Map) resources;
			tem.setToFailZipUrl();
			dissmissProgressDialogue();
			resources.unzipFailed(HouseAd.textError);
		}
	}

	/**
	 * Returns true only when the server answers 200 within the 5-second connect timeout; any
	 * exception gives false.
	 */
	public static boolean checkURL(String Strurl) {
		boolean bResponse = false;
		try {
			URL url = new URL(Strurl);
			HttpURLConnection urlConnect = (HttpURLConnection) url
					.openConnection();
			urlConnect.setConnectTimeout(1000 * 5);
			int iResponseCode = urlConnect.getResponseCode();
			urlConnect.disconnect();
			if (iResponseCode == 200) {
				bResponse = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bResponse;
	}

	@Override
	protected String doInBackground(String... params) {

		outputStream = null;
		input = null;
		try {
			// The empty list is passed only to fill the parameter; uploadData does not read it.
			result = uploadData(urlForWebService, new ArrayList<Pair>());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the raw JSON body on 200, else "LFC" plus the fallback version, or "" when both fail
	 * or a socket timeout occurs.
	 */
	public String uploadData(String webserviceURL, ArrayList<Pair> dummy) {
		isValidUrl = false;
		String result = "";
		try {
			URL url = new URL(webserviceURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(5000);
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			DataOutputStream localDataOutputStream = new DataOutputStream(
					conn.getOutputStream());
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(localDataOutputStream, "UTF-8"));
			HashMap<String, String> nameValuePairs = new HashMap<String, String>();
			// HashMap iteration order is not fixed, so the order of form fields may vary.
			nameValuePairs.put("secretKey", "YOUR_SECRET_KEY");
			nameValuePairs.put("projName", "ResortTycoonEgypt");
			nameValuePairs.put("fsName", "Egypt_xres");
			nameValuePairs.put("version", "" + Map.getInstance().getVersion());
			writer.write(getPostDataString(nameValuePairs));
			writer.flush();
			// The body must be fully written and closed before getResponseCode sends the request.
			writer.close();
			localDataOutputStream.close();
			int responseCode = conn.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {

				String line;
				BufferedReader br = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				try {
					while ((line = br.readLine()) != null) {
						result += line;
					}
				} finally {
					br.close();
					conn.disconnect();
				}
				// Parsed here only to find the URL to probe; a parse failure jumps to the catch at
				// 280, which replaces the body with the fallback string.
				JSONObject obj = new JSONObject(result);
				JSONObject jsonObject = obj.getJSONObject("fsDetails");
				String urlToBeTested = (String) jsonObject
						.get("file_system_url");
				isValidUrl = checkURL(urlToBeTested);
				// The return value is ignored; the call only fills lfcVersion for onPostExecute.
				loadLFC_version();
			} else {
				result = loadLFC_version();
				// Failure is reported only when the fallback also yielded nothing.
				if (result.equalsIgnoreCase("")) {
					resources.failedTogetLink("");
					conn.disconnect();
				}

			}

		} catch (SocketTimeoutException ex) {
			resources.failedTogetLink("");
			ex.printStackTrace();

		} catch (Exception e) {
			result = loadLFC_version();
			if (result.equalsIgnoreCase("")) {
				resources.failedTogetLink("");
				e.printStackTrace();
			}

		}
		return result;
	}

	private String loadLFC_version() {
		String fileSystemUrl = "";
		try {
			lfcVersion = "";
			// Downloads only when no bytes are cached from an earlier call.
			if (data == null || data.length == 0) {
				data = ResortTycoonCanvas.download(UrlFor_LFC_VESRION_ID);
			}

			Document doc = XmlUtil.getXmlDocument(data);
			Node node = XmlUtil.selectSingleNode(doc, "version/code");

			lfcVersion = XmlUtil.getNodeText(node);
			fileSystemUrl = "LFC" + lfcVersion;

		} catch (Exception e1) {
			e1.printStackTrace();
			// lfcVersion was cleared at the start, so a failure before the node text is read
			// returns "".
			fileSystemUrl = lfcVersion;
		}
		return fileSystemUrl;

	}

	/**
	 * URL-encodes each key and value as UTF-8 and joins them with "&", e.g. {a=1, b=x y} gives
	 * "a=1&b=x+y"; an empty map gives "".
	 */
	public static String getPostDataString(HashMap<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * Show Progress Dailog
	 * */
	public static void showDailog() {
		// Needs the UI thread; each call replaces the stored dialog reference.
		waitDialog = new ProgressDialog(GameActivity.getInstance());
		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		waitDialog.setMessage("Please wait...");
		// Not cancelable, so only dissmissProgressDialogue closes it.
		waitDialog.setCancelable(false);
		waitDialog.show();

	}

	/**
	 * Dismiss Progress Dailog
	 * */
	public static void dissmissProgressDialogue() {
		// Does nothing when no dialog was created or it is already closed.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}
}
