package com.nordelio;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A callback for one RestHelper request. RestHelper sets the response (on success) or the error
 * (on failure) and runs the callback on a new thread, which hands both to handleResponce; the one
 * not set is null.
 */
public abstract class NordeLioResponce implements Runnable {

	private JSONObject object;
	private VolleyError error;

	public void setObject(JSONObject object) {
		this.object = object;
	}

	public void setError(VolleyError error) {
		this.error = error;
	}

	public abstract void handleResponce(JSONObject response, VolleyError error);

	@Override
	public void run() {
		// A handler that fails on an unexpected answer ends its own thread only, not the game.
		try {
			handleResponce(object, error);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
