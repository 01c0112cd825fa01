/*
 * Singleton that fetches the server time and then starts the reward engines. execute(flag)
 * launches a ServerTimeWebService unless a request is running or one has already succeeded. The
 * inner task reports through the listener methods: startService before the request,
 * completeService when a time is parsed, and failedService when there is no internet connection.
 * Its onPostExecute always ends with ServerTimeReceived, passing 0 when nothing was parsed.
 * ServerTimeReceived stores the time and starts the timer reward engine, first running the daily
 * reward check after a 2-second delay when the flag was set.
 */
package com.garlevel.resorttycoon.utility;

import android.os.AsyncTask;

import com.garlevel.rewards.RewardEngine;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.timerrewards.WebServerTimeListerner;
import com.garlevel.util.GameActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerTimeService implements WebServerTimeListerner {

	/**
	 * Set only by completeService; once true, execute starts no further request.
	 */
	private boolean isWebServiceExecuteSuccessfully;
	/**
	 * Last flag passed to execute, read when the time arrives.
	 */
	private boolean isCallinOnCreate;
	/**
	 * Set in onPreExecute on the UI thread, so a second execute before the task finishes starts
	 * nothing.
	 */
	private boolean isWebServiceRunning;
	/**
	 * Stays 0 until a response; a failed run also stores 0.
	 */
	private long currentServerTime;
	RewardEngine dailyRewardEngine;
	public TimerRewardsEngine timerRewardEngine;
	private static ServerTimeService instance;

	private ServerTimeService() {
		currentServerTime = 0;
		dailyRewardEngine = new RewardEngine();
		timerRewardEngine = new TimerRewardsEngine();
	}

	public static ServerTimeService getInstance() {
		if (null == instance) {
			instance = new ServerTimeService();
		}
		return instance;
	}

	public void load() {
		timerRewardEngine.setTimerRewardListener(GameActivity.getInstance());
	}
	public void execute(boolean isCallForDailyReward){
		// Recorded even when no request starts, so it affects the next ServerTimeReceived.
		isCallinOnCreate=isCallForDailyReward;
		if(!isWebServiceExecuteSuccessfully&&!isWebServiceRunning){
			ServerTimeWebService webService=new ServerTimeWebService();
			webService.setTimerListener(this);
			// The argument is ignored by doInBackground.
			webService.execute("");
			
		}
	}

	@Override
	public void ServerTimeReceived(long senverTime) {
		setCurrentServerTime(senverTime);
		// Cleared here too, since a JSON parse error calls neither completeService nor
		// failedService.
		isWebServiceRunning=false;
		if (isCallinOnCreate) {
			// Waits 2000 ms, then runs the daily reward check before starting the timer engine.
			GameActivity.getHandler().postDelayed(new Runnable() {

				@Override
				public void run() {
					
					dailyRewardEngine.checkReward(GameActivity.getInstance(),
							GameActivity.getInstance(), true);
					timerRewardEngine.startTimerRewardEngine(GameActivity.getInstance());
					
				}
			}, 2000);
		} else {
			timerRewardEngine.startTimerRewardEngine(GameActivity.getInstance());
		}

	}

	@Override
	public void startService() {
		isWebServiceRunning=true;
		
	}

	@Override
	public void completeService() {
		isWebServiceRunning=false;
		isWebServiceExecuteSuccessfully=true;
		
	}

	@Override
	public void failedService() {
		// Leaves the success flag false so a later execute can retry.
		isWebServiceExecuteSuccessfully=false;
		isWebServiceRunning=false;
		
	}

	public long getCurrentServerTime() {
		return currentServerTime;
	}

	public void setCurrentServerTime(long currentServerTime) {
		this.currentServerTime = currentServerTime;
	}

	public boolean isWebServiceRunning() {
		return isWebServiceRunning;
	}

	public void setWebServiceRunning(boolean isWebServiceRunning) {
		this.isWebServiceRunning = isWebServiceRunning;
	}

	public boolean isWebServiceExecuteSuccessfully() {
		return isWebServiceExecuteSuccessfully;
	}

	public void setWebServiceExecuteSuccessfully(
			boolean isWebServiceExecuteSuccessfully) {
		this.isWebServiceExecuteSuccessfully = isWebServiceExecuteSuccessfully;
	}
	
	private class ServerTimeWebService extends AsyncTask<String, String, String> {
		
		WebServerTimeListerner timeServiceListener;
		/**
		 * Requested with POST and no body.
		 */
		String url = "http://api.example/index.php/webservice/gameWebService/getTime";
		
		public void setTimerListener(
				WebServerTimeListerner timerListener) {
			timeServiceListener = timerListener;
		}
		@Override
		protected void onPreExecute() {
			timeServiceListener.startService();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String s) {

			super.onPostExecute(s);
			long serverTime=0;
			// doInBackground returns "" rather than null on every failure path, so this call is
			// reached with a string.
			if (!s.equalsIgnoreCase("")) {
				
				try {
					JSONObject obj = new JSONObject(s);
					// A missing "time" key throws, leaving serverTime at 0 and skipping
					// completeService, so a retry stays possible.
					serverTime = obj.getLong("time");
					timeServiceListener.completeService();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			 timeServiceListener.ServerTimeReceived(serverTime);
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			// Without a connection, failedService runs on the background thread and "" is
			// returned.
			if (GameActivity.checkInternetConnection()){
			
			String result="";
			HttpURLConnection conn = null;
			BufferedReader br = null;
			try{
				URL urlObject = new URL(url);
				conn = (HttpURLConnection) urlObject
						.openConnection();
				conn.setReadTimeout(5000);
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				
				int responseCode = conn.getResponseCode();
				// Any other status leaves result empty, which onPostExecute turns into a time of
				// 0.
				if (responseCode == HttpURLConnection.HTTP_OK) {
					String line;
					br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					while ((line = br.readLine()) != null) {
						result += line;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			
			return result;
			
			}else{
				timeServiceListener.failedService();
			}
			return "";
		}

		
	}
}
