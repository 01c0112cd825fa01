/*
 * Singleton that tracks the like and share rewards, keeps their flags in GlobalStorage and grants
 * gems when a share completes. FacebookLike calls onFbLikeComplete after opening the page, and
 * onFbShearComplete is the share callback. loadRms restores the stored flags, so it should run
 * before these callbacks or already-claimed rewards can be granted again. The share dialog is
 * shown from a new thread.
 */
package com.garlevel.facebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.garlevel.adssdk.Analytics;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;

public class FacebookManager implements FacebookAction{
	private static FacebookManager instance = null;
	private boolean isLikeCompleted = false;
	/**
	 * Storage keys for the like and share flags. setFacebookshare changes the key that the share
	 * flag is saved and read under.
	 */
	String facebookLike= "FacebookLike";
	String facebookshare= "FacebookShare";
	public static Context activityContext;
	public int fbcount;
	public static boolean isShearCompleted;
	public static int Facebook_Invite_Count = -1;
	private FacebookManager() {
		activityContext = ResortTycoonActivity.getInstance();

	}
	public static FacebookManager getInstance() {
		if (instance == null) {
			instance = new FacebookManager();
		}
		return instance;
	}
	public String getFacebookshare() {
		return facebookshare;
	}
	public void setFacebookshare(String facebookshare) {
		this.facebookshare = facebookshare;
	}	
	public boolean isLikeCompleted() {
		return isLikeCompleted;
	}
	/**
	 * Any exception from opening the page is printed and swallowed, and the boolean result is
	 * dropped.
	 */
	public void doLike(){
		
		try {
			FacebookLike.getInstance().doFaceBookLike();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static final boolean checkInternetConnection() {
		ResortTycoonActivity rs = ResortTycoonActivity.getInstance();
		ConnectivityManager conMgr = (ConnectivityManager) rs.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Checks only that some active network exists, not that it actually reaches the internet.
		if (conMgr == null || conMgr.getActiveNetworkInfo() == null)
		{
			return false;
		}
		return true;

	}
	public void newFBShare()
	{
		new Thread(new Runnable() {
			public void run() {
				// If the SDK is not initialized yet, the share is skipped without any message.
				if (FacebookSdk.isInitialized()) {
					ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.resorttycoon")).build();
					GameActivity.getInstance().getShareDialog().show(content);
				}
			}
		}).start();
	}
	public void setShearCompleted(boolean detecting) {
		isShearCompleted = detecting;
	}
	public boolean isShearCompleted() {
		return isShearCompleted;
	}
	public int getFbcount() {
		return fbcount;
	}
	public void setFbcount(int facebookLikeCount) {
		this.fbcount = facebookLikeCount;
	}
		
	public void setLikeCompleted(boolean isLikeCompleted) {
		this.isLikeCompleted = isLikeCompleted;
	}
	public boolean isAlreadyLiked() {
		return  isLikeCompleted;
	}

	@Override
	public void onFbShearComplete() {
		// The flag makes the reward one-time: a repeated callback while it is already true changes
		// nothing.
		if(!isShearCompleted){
		 isShearCompleted =true;
		 GlobalStorage.getInstance().addValue("KS_FACEBOOK_COUNT", 5);
		 GlobalStorage.getInstance().addValue(facebookshare, isShearCompleted);
		 DayCompleteClass.getInstance().updateGameWinContainer();
		 // Adds 100 to the gem total, so 250 gems become 350, and then saves.
		 ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+100);
		 GameActivity.DisplayMsg("Thanks!You get 100 gems");
		 ResortTycoonActivity.getInstance().saveRMS();
		}
	}

	@Override
	public void onFbLikeComplete() {
		// Guarded the same way as the share reward, so analytics and the shop card realignment run
		// once per stored flag.
		if(!isAlreadyLiked()){
			Analytics.FBLike();
			isLikeCompleted = true;
			GlobalStorage.getInstance().addValue(facebookLike, isLikeCompleted);
			CurrencyShop.getInstance().realignFacebookCard();
		}
		
	}
	
	public void loadRms(){
		   // Each key is read only if present, so a fresh install keeps the false and zero
		   // defaults. The casts expect the values to have been stored as Boolean and Integer.
		   if(GlobalStorage.getInstance().getValue(facebookLike)!=null)
		   isLikeCompleted = (Boolean)GlobalStorage.getInstance().getValue(facebookLike);
		   if(GlobalStorage.getInstance().getValue("KS_FACEBOOK_COUNT")!=null)
		   fbcount = (Integer)GlobalStorage.getInstance().getValue("KS_FACEBOOK_COUNT");
		   if(GlobalStorage.getInstance().getValue(facebookshare)!=null)
		   isShearCompleted = (Boolean)GlobalStorage.getInstance().getValue(facebookshare);
	}

}
