/*
 * When online, opens the studio page with a view intent and then tells the shared FacebookManager
 * that the like finished. When offline, it shows a network message and returns false.
 */
package com.garlevel.facebook;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.util.GameActivity;

public class FacebookLike {
		private static FacebookAction facebookAction;
		private static FacebookLike instance = null;
	

		private FacebookLike() {
		
		}

		public static FacebookLike getInstance() {
			if (instance == null) {
				instance = new FacebookLike();
				
			}
			// Reassigned on every call, so the callback target exists only once getInstance has
			// run.
			facebookAction = FacebookManager.getInstance();
			return instance;
		}
		
		public boolean doFaceBookLike(){
			if (ResortTycoonActivity.getInstance().apponAds.isOnline()) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/examplestudio"));
				ResortTycoonActivity.getInstance().startActivity(intent);
				if(facebookAction!=null)
				facebookAction.onFbLikeComplete();
				return true;
			} else {

				GameActivity.DisplayMsg("Check your network settings.");

			}
			return false;
		}

	}
