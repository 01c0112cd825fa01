/*
 * Builds JSON requests for a game backend and sends them over Volley. Every public call method
 * except getCountry pairs an endpoint path with a state constant. json_object turns that state
 * into a request body read from the static profile in ServerConstant. executeJson sends the body
 * to SERVER_URL plus the path through one shared RequestQueue. Replies are parsed into a
 * JSONObject with the HTTP response headers folded in, then stored on the caller's success or
 * failure callback, which is started on its own thread. Instances come only from getInst, which
 * creates the queue before any request can be added.
 */
package com.nordelio;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.server.ServerConstant;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestHelper {
	public static byte BACKEND_TYPE = 1;
	/**
	 * Read once when the class is initialised, from a JVM system property, with a fixed default
	 * when the property is unset. Setting the property after that has no effect on requests.
	 */
	private static final String SERVER_URL = System.getProperty("resorttycoon.server", "https://backend.example");
	private static final String REAL_TIME_SERVER_URL = "https://realtime.example";

	/**
	 * When non-null, getHeaders sends this value as the PHPSESSID cookie on every later request.
	 * Null means no Cookie header is sent at all.
	 */
	public static String backend_sessionID = null;
	public static String REQUEST_FB_ID;

	/**
	 * Request paths, each appended to the base URL passed to executeJson to form the full request
	 * URL.
	 */
	public static final String TIME_API_URL = "/util/GetCountry.php";
	public static final String TIME_API_JOIN_CLOSEST = "/com/garlevel/api/client/realtime/JoinClosest.php";
	public static final String TIME_API_JOIN_OR_CREATE = "/com/garlevel/api/client/realtime/JoinOrCreateRoom.php";
	public static final String TIME_API_LEAVE_ROOM = "/com/garlevel/api/client/realtime/LeaveRoom.php";
	public static final String TIME_API_LEAVE_GAME = "/com/garlevel/api/client/realtime/LeaveGame.php";
	public static final String TIME_API_UPDATE_ROOM_DETAILS = "/com/garlevel/api/client/realtime/UpdateRoomDetails.php";
	public static final String TIME_API_FETCH_ROOM_DETAILS_FROM_ID = "/com/garlevel/api/client/realtime/FetchRoomsDetailsFromId.php";

	public static final String WELCOME_PROFILE_API = "/com/garlevel/api/client/profile/WelcomeAPI.php";
	public static final String CREATE_PROFILE_API = "/com/garlevel/api/client/profile/CreateProfile.php";
	public static final String UPDATE_PROFILE_API = "/com/garlevel/api/client/profile/UpdateProfile.php";
	public static final String GET_PROFILE_API = "/com/garlevel/api/client/profile/GetProfile.php";
	public static final String DELETE_PROFILE_API = "/com/garlevel/api/client/profile/DeleteProfile.php";
	public static final String GAME_CONFIG_API = "/com/garlevel/api/client/config/GetConfig.php";
	public static final String SEND_GIFT_API = "/com/garlevel/api/client/profile/SendGift.php";
	public static final String RECEIVE_GIFT_API = "/com/garlevel/api/client/profile/ReceiveGifts.php";
	public static final String REQUEST_GIFT_API = "/com/garlevel/api/client/profile/SendGift.php";
	public static final String CONSUME_GIFT_API = "/com/garlevel/api/client/profile/ConsumeGift.php";
	public static final String SET_ACCESS_TOKEN_API = "/com/garlevel/api/client/social/SetAccessToken.php";
	public static final String FETCH_FRIEND_PROFILE_API = "/com/garlevel/api/client/social/FetchFriendsProfile.php";
	
	/**
	 * Selectors for the switch in json_object, each choosing which fields go into one call's body.
	 * A value with no case there, such as GET_COUTNRY_TIME_STATE, yields only the credential
	 * fields.
	 */
	public static final int WELCOME_STATE = 0;
	public static final int CREATE_PROFILE_STATE = 1;
	public static final int GET_PROFILE_STATE = 2;
	public static final int UPDATE_PROFILE_STATE = 3;
	public static final int DELETE_PROFILE_STATE = 4;
	public static final int DELETE_PROFILE_NEW_STATE = 5;
	
	public static final int GET_CONFIG_STATE = 6;
	public static final int UPDATE_LEADERBOARD_CONFIG_STATE = 7;
	public static final int UPDATE_LEADERBOARD_STATE = 8;
	public static final int UPDATE_AND_GET_LEADERBOARD_STATE = 9;
	public static final int GET_SOCIAL_LEADERBOARD_STATE = 10;

	public static final int GET_COUTNRY_TIME_STATE = 11;

	public static final int SET_ACCESS_TOKEN_STATE = 12;
	public static final int FETCH_FB_FRIEND_STATE = 13;

	public static final int FETCH_STORAGE_LATEST_STATE = 14;
	public static final int SAVE_STORAGE_DATA_STATE = 15;

	public static final String GET_SOCIAL_LEADERBOARD_API = "/com/garlevel/api/client/leaderboard/GetSocialLeaderboard.php";
	public static final String UPDATE_LEADERBOARED_API = "/com/garlevel/api/client/leaderboard/UpdateLeaderboard.php";
	public static final String UPDATE_AND_GET_LEADERBOARED_API = "/com/garlevel/api/client/leaderboard/UpdateAndGetLeaderboard.php";


	public static final String STOREATE_DATA_API = "/com/garlevel/api/client/storage/StoreData.php";
	public static final String FETCH_DATA_API = "/com/garlevel/api/client/storage/FetchData.php";

	
	
	public static final String REAL_TIME_SERVER_WS_URL = "ws://realtime.example:8000";

	/**
	 * Lazily created single instance that owns requestQueue.
	 */
	private static RestHelper inst = null;

	RequestQueue requestQueue;

	/**
	 * json_object writes this id and this key into every request body it builds, before any
	 * state-specific field.
	 */
	public static final int NORDELIO_APP_ID = 0;
	public static final String NORDELIO_SECRET_KEY = "YOUR_SECRET_KEY";

	private RestHelper() {
	}

	/**
	 * The queue is built once, on the first call, from the activity that getAdsActivity returns at
	 * that moment. Later calls reuse the same instance and queue.
	 */
	public static RestHelper getInst() {
		if (inst == null) {
			inst = new RestHelper();
			inst.initQueue();
		}
		return inst;
	}

	private void initQueue() {
		requestQueue = Volley.newRequestQueue(AppOnAdActivity.getAdsActivity());
	}

	/**
	 * The only call that uses GET and sends no body, so json_object is never consulted for it.
	 */
	public void getCountry(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
		String url = TIME_API_URL;
		executeJson(SERVER_URL, Request.Method.GET, null, url, sucessVal, filledVal, BACKEND_TYPE);
	}

	
	public void WelcomeProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(WELCOME_STATE), WELCOME_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

public void createProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(CREATE_PROFILE_STATE), CREATE_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

public void updateProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {

	executeJson(SERVER_URL, Request.Method.POST, json_object(UPDATE_PROFILE_STATE), UPDATE_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

public void getProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {

	executeJson(SERVER_URL, Request.Method.POST, json_object(GET_PROFILE_STATE), GET_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

public void deleteProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(DELETE_PROFILE_STATE), DELETE_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

/**
 * Hits the same endpoint as deleteProfile. Only the state differs, which makes json_object take
 * the user id from ServerConstant.delete_user_id instead of user_id_found.
 */
public void deleteProfileNew(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(DELETE_PROFILE_NEW_STATE), DELETE_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}


public void gameConfig(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(GET_CONFIG_STATE), GAME_CONFIG_API, sucessVal, filledVal,
			BACKEND_TYPE);
}


public void setAccessToken(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(SET_ACCESS_TOKEN_STATE), SET_ACCESS_TOKEN_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

public void fetchFriendsProfile(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(FETCH_FB_FRIEND_STATE), FETCH_FRIEND_PROFILE_API, sucessVal, filledVal,
			BACKEND_TYPE);
}


public void saveStorageData(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(SAVE_STORAGE_DATA_STATE), STOREATE_DATA_API, sucessVal, filledVal,
			BACKEND_TYPE);
}


public void fetchStroageData(NordeLioResponce sucessVal, NordeLioResponce filledVal) {
	executeJson(SERVER_URL, Request.Method.POST, json_object(FETCH_STORAGE_LATEST_STATE), FETCH_DATA_API, sucessVal, filledVal,
			BACKEND_TYPE);
}

	// Callbacks are run on a new thread with the response or error set on them.
	private void executeJson(final String managerUrl, final int state, final JSONObject jsonobject, final String url,
			final NordeLioResponce sucessVal, final NordeLioResponce filledVal, final byte backend_type) {

		// The state parameter carries the Volley HTTP method (GET or POST), not one of the *_STATE
		// selectors. The target URL is managerUrl concatenated with url, so each path must start
		// with a slash.
		try {
			System.out.println("VOLLEY: SERVER_URL + url: " + managerUrl + url);

			JsonObjectRequest jsObjRequest = new JsonObjectRequest(state, managerUrl + url, jsonobject,

					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							// A null callback means the outcome is silently dropped. Otherwise the
							// callback must be a Runnable, since the value is stored on it and it
							// is then passed to a new Thread.
							if (sucessVal != null) {
								sucessVal.setObject(response);
								Thread thread = new Thread(sucessVal);
								thread.start();
							}
						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							if (filledVal != null) {

								filledVal.setError(error);
								Thread thread = new Thread(filledVal);
								thread.start();
							}
						}
					}) {

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					// A new map is built on each call. The Cookie entry is added only while
					// backend_sessionID is non-null, so it follows whatever value the field holds
					// when Volley asks for headers.
					Map<String, String> headers = new HashMap<>();
					System.out.println("HEADER 5: getHeaders ===== ");
					headers.put("Content-Type", "application/json; charset=UTF-8");
					headers.put("Access-Control-Allow-Origin", "*");
					if (backend_sessionID != null) {
						headers.put("Cookie", "PHPSESSID=" + backend_sessionID);
					}
					headers.put("Access-Control-Allow-Methods", "POST");
					headers.put("Access-Control-Max-Age", "3600");
					headers.put("Access-Control-Allow-Headers", "Content-Type, Access-Control-Allow-Headers, Authorization, X-Requested-With");
					return headers;
				}

				@Override
				protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
					try {
						// The body is decoded with the charset named in the response's
						// Content-Type, falling back to utf-8 when none is given. An unknown
						// charset lands in the UnsupportedEncodingException branch.
						String jsonString = new String(response.data,
								HttpHeaderParser.parseCharset(response.headers, "utf-8"));

						// The body must be a single JSON object. An array or plain text throws
						// JSONException, which becomes a ParseError and reaches the failure
						// callback instead of the success one.
						JSONObject jsonObj = new JSONObject(jsonString);
						// Response headers are passed on inside the body under "headers"
						JSONObject headers = new JSONObject(response.headers);
						// The response headers are stored in the body under the key "headers",
						// replacing any field of that name the server sent. For example, a body of
						// {"ok":1} becomes {"ok":1,"headers":{...}}.
						jsonObj.put("headers", headers);
						// Cache metadata comes from the standard HTTP cache headers of the same
						// response.
						return Response.success(jsonObj, HttpHeaderParser.parseCacheHeaders(response));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						return Response.error(new ParseError(e));
					} catch (JSONException je) {
						je.printStackTrace();
						return Response.error(new ParseError(je));
					} catch (Exception e) {
						e.printStackTrace();
						return Response.error(new ParseError(e));
					}
				}
			};

			// Volley runs the request asynchronously, so this method returns before any callback
			// fires.
			requestQueue.add(jsObjRequest);

		} catch (Exception e) {
			// Reached only if building or queueing the request throws; in that case neither
			// callback is ever run.
			e.printStackTrace();

		}
	}

	public JSONObject json_object(int state) {

		// Every body starts with appId and secretKey. A state with no matching case, or
		// GET_CONFIG_STATE, sends only these two fields.
		JSONObject jsonobject = new JSONObject();

		try {
			jsonobject.put("appId", NORDELIO_APP_ID);
			jsonobject.put("secretKey", NORDELIO_SECRET_KEY);
			
			switch (state) {
			case WELCOME_STATE: {
				jsonobject.put("mode", "Guest");
				// A device id counts as present only if it is non-null and not blank after
				// trimming. It must also parse as an int: a value like "abc" throws
				// NumberFormatException, which the outer catch swallows, leaving a body with only
				// appId, secretKey and mode.
				if (ServerConstant.USER_PROFILE.getDeviceid() != null && ServerConstant.USER_PROFILE.getDeviceid().trim().length() > 0 && !ServerConstant.USER_PROFILE.getDeviceid().equalsIgnoreCase("")) {
					jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
					jsonobject.put("data", new JSONObject());
				}
				else {
					// With no device id, -1 is sent as userId, and data carries empty identity
					// strings plus the player's current progress for a fresh record.
					jsonobject.put("userId", -1);

					JSONObject dataJson = new JSONObject();
					dataJson.put("fb_id", "");
					dataJson.put("g_id", "");
					dataJson.put("picture_url", "");
					dataJson.put("name", "");
					dataJson.put("country", "");
					dataJson.put("accessToken", "");
					dataJson.put("current_XP_Points", ServerConstant.USER_PROFILE.getCurrentXP_Points());
					dataJson.put("XP_LEVEL_SLAB", ServerConstant.USER_PROFILE.getXP_LEVEL_SLAB());
					dataJson.put("trolly_upgrade", ServerConstant.USER_PROFILE.getTrolly_upgrade());
					dataJson.put("xpLevel", ServerConstant.USER_PROFILE.getXpLevel());
					dataJson.put("levelsUnlock", ServerConstant.USER_PROFILE.getLevelsUnlock());
					// Zero or negative popularity is sent as 0. For example, -5 becomes 0, while
					// 12 goes through unchanged.
					if (ServerConstant.USER_PROFILE.getPopularity() > 0)
						dataJson.put("popularity", ServerConstant.USER_PROFILE.getPopularity());
					else
						dataJson.put("popularity", 0);

					// Gems and coins are taken from the activity's running totals (getTotalGems,
					// getTotalIncome), not from USER_PROFILE as in the update case. purchaseCount
					// and purchaseWorth are sent as the string "0".
					dataJson.put("gems", ResortTycoonActivity.getTotalGems());
					dataJson.put("coins", ResortTycoonActivity.getTotalIncome());
					dataJson.put("adsId", "");
					dataJson.put("purchaseCount", "0");
					dataJson.put("purchaseWorth", "0");
					jsonobject.put("data",dataJson );
				} 		


			}
				break;

			case CREATE_PROFILE_STATE: {
				jsonobject.put("mode", "Guest");
				jsonobject.put("picture_url", "");
				jsonobject.put("name", "");
				jsonobject.put("country", "");

				break;
			}
			case GET_PROFILE_STATE: {
				jsonobject.put("mode", "Guest");
				
								// A user id found earlier (anything other than -1) takes priority.
								// Otherwise the device id is parsed and fb_id is added only when
								// non-empty.
								if (ServerConstant.user_id_found != -1) {
									jsonobject.put("userId", ServerConstant.user_id_found);
								} else {
									
									jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
									if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0) {
										jsonobject.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
									}
								}

				break;
			}
			case UPDATE_PROFILE_STATE: {

				jsonobject.put("mode", "Guest");
				
				// userId is omitted when the device id is null or empty, but a non-numeric id
				// still throws and ends the body here.
				if ((ServerConstant.USER_PROFILE.getDeviceid() != null) && (ServerConstant.USER_PROFILE.getDeviceid().length() > 0))
				{
					jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				}
				
				// fb_id and g_id are skipped when empty or equal to the text "null" in any letter
				// case, so a stringified null is not sent as an id.
				if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0 && !ServerConstant.USER_PROFILE.getFbid().equalsIgnoreCase("null")) {
					jsonobject.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
				}

				
				if (ServerConstant.USER_PROFILE.getPicture_url().length() > 0)
					jsonobject.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
				if (ServerConstant.USER_PROFILE.getName().length() > 0)
					jsonobject.put("name", ServerConstant.USER_PROFILE.getName());

				if (ServerConstant.USER_PROFILE.getGoogleid() != null && ServerConstant.USER_PROFILE.getGoogleid().length() > 0 && !ServerConstant.USER_PROFILE.getGoogleid().equalsIgnoreCase("null")) {
					jsonobject.put("g_id", ServerConstant.USER_PROFILE.getGoogleid());
				}
				
				// From here on every field is written unconditionally with the profile's current
				// value, so the server receives the full progress snapshot on each update.
				jsonobject.put("name", ServerConstant.USER_PROFILE.getName());
				jsonobject.put("country", ServerConstant.USER_PROFILE.getCountry());
				jsonobject.put("accessToken", ServerConstant.USER_PROFILE.getAccessToken());
				jsonobject.put("popularity", ServerConstant.USER_PROFILE.getPopularity());
				jsonobject.put("gems", ServerConstant.USER_PROFILE.getGems());
				jsonobject.put("coins", ServerConstant.USER_PROFILE.getCoins());
				jsonobject.put("adsId", ServerConstant.USER_PROFILE.getAdsID());
				jsonobject.put("purchaseCount", ServerConstant.USER_PROFILE.getPurchaseCount());
				jsonobject.put("purchaseWorth", ServerConstant.USER_PROFILE.getPurchaseWorth());
				jsonobject.put("current_XP_Points", ServerConstant.USER_PROFILE.getCurrentXP_Points());
				jsonobject.put("XP_LEVEL_SLAB", ServerConstant.USER_PROFILE.getXP_LEVEL_SLAB());
				jsonobject.put("trolly_upgrade", ServerConstant.USER_PROFILE.getTrolly_upgrade());
				jsonobject.put("xpLevel", ServerConstant.USER_PROFILE.getXpLevel());

				jsonobject.put("levelsUnlock", ServerConstant.USER_PROFILE.getLevelsUnlock());
				
				System.out.println("VOLLEY updateProfile: gems: "+ServerConstant.USER_PROFILE.getGems());
				System.out.println("VOLLEY updateProfile coins: "+ServerConstant.USER_PROFILE.getCoins());
				System.out.println("VOLLEY updateProfile popuratily: "+ServerConstant.USER_PROFILE.getPopularity());

				break;
			}
			case DELETE_PROFILE_STATE: {
				// The id comes from user_id_found, so the body carries -1 if no id has been found.
				jsonobject.put("userId", ServerConstant.user_id_found);
				break;
			}
			
			case DELETE_PROFILE_NEW_STATE: {
				jsonobject.put("userId", ServerConstant.delete_user_id );
				break;
			}

				

			case GET_CONFIG_STATE: {
				break;
			}
				
			case SET_ACCESS_TOKEN_STATE: {
				// Unlike WELCOME_STATE, there is no null or blank check here. A missing device id
				// makes parseInt throw, and the body goes out without userId, fb_id or
				// accessToken.
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				if (ServerConstant.USER_PROFILE.getFbid() != null && ServerConstant.USER_PROFILE.getFbid().length() > 0) {
					jsonobject.put("fb_id", ServerConstant.USER_PROFILE.getFbid());
				}
				jsonobject.put("accessToken", ServerConstant.USER_PROFILE.getAccessToken());
				
			}
				break;
				
				
			case FETCH_FB_FRIEND_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
			}
				break;
		
			case SAVE_STORAGE_DATA_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				// The payload is an array holding one entry, keyed by the same "KS_STORAGE_KEY"
				// string that FETCH_STORAGE_LATEST_STATE asks for. Both strings must stay
				// identical for a fetch to return what was saved. The checksum travels beside the
				// data in the same entry.
				JSONArray jsonArray = new JSONArray();
				
				JSONObject object = new JSONObject();
				object.put("key", "KS_STORAGE_KEY");
				object.put("data", ServerConstant.USER_PROFILE.getStorageData());
				object.put("checksum", ServerConstant.USER_PROFILE.getCheckSum());
				jsonArray.put(object);
				jsonobject.put("data", jsonArray);
			}
				break;
				
				
			case FETCH_STORAGE_LATEST_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				jsonobject.put("key", "KS_STORAGE_KEY");
			}
				break;
				
				
			// The three leaderboard cases share userId, leaderboardId, value, picture_url, name
			// and saveOrdering. This one adds ordering, and update-and-get adds ordering, top,
			// higher and lower. Plain update sends only the shared set.
			case GET_SOCIAL_LEADERBOARD_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				jsonobject.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
				jsonobject.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
				jsonobject.put("name", ServerConstant.USER_PROFILE.getName());
				jsonobject.put("value", ServerConstant.USER_PROFILE.getScore());
				jsonobject.put("saveOrdering", ServerConstant.LB_ORDER);
				jsonobject.put("ordering", ServerConstant.ORDER);
				break;

			}

			case UPDATE_AND_GET_LEADERBOARD_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				jsonobject.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
				jsonobject.put("value", ServerConstant.USER_PROFILE.getScore());
				jsonobject.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
				jsonobject.put("name", ServerConstant.USER_PROFILE.getName());
				jsonobject.put("saveOrdering", ServerConstant.LB_ORDER);
				jsonobject.put("top", ServerConstant.TOP);
				jsonobject.put("ordering", ServerConstant.ORDER);
				jsonobject.put("higher", ServerConstant.HIGH);
				jsonobject.put("lower", ServerConstant.LOW);
				break;
			}

			case  UPDATE_LEADERBOARD_STATE: {
				jsonobject.put("userId", Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid()));
				jsonobject.put("leaderboardId", ServerConstant.USER_PROFILE.getLeaderboard_id());
				jsonobject.put("value", ServerConstant.USER_PROFILE.getScore());
				jsonobject.put("picture_url", ServerConstant.USER_PROFILE.getPicture_url());
				jsonobject.put("saveOrdering", ServerConstant.LB_ORDER);
				jsonobject.put("name", ServerConstant.USER_PROFILE.getName());
			break;

		}

	}

} catch(
	Exception e)
	{
		// Any exception from put or parseInt stops the switch at that point. The fields written
		// before it are kept, and that partial object is still returned and sent.
		e.printStackTrace();
	}

	// Logs only the key names, so the credential values themselves do not appear in this output.
	System.out.println("VOLLEY: jsonStr keys: " + jsonobject.names());

	return jsonobject;
}

}
