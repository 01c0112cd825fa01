package com.garlevel.resorttycoon;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;
import com.server.UserProfile;
import java.util.Vector;

import org.json.JSONObject;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	public static Vector restaurantVector = new Vector();
	private static int totalCustomerServed = 0;
	Object object = new Object();

	private void CheckProfile() {
		RestHelper.getInst().getProfile(new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject response, VolleyError error) {
				System.out.println("VOLLEY: get_profile success: " + response.toString());

				try {
					if (response.getString("Result").equalsIgnoreCase("Error")) {
						if (response.getInt("Code") == 209) {
							// Code 209 means the server reports the profile as deleted; the dialog
							// is built inside a Runnable posted to the activity handler.
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									try {
										AlertDialog.Builder alertDialog = new AlertDialog.Builder(GameActivity.getInstance());
										alertDialog.setMessage("Profile deleted successfully.");

										alertDialog.setTitle("Delete Profile");

										// Not cancelable, and touches outside are ignored, so Quit
										// is the only way out and the local wipe always runs.
										alertDialog.setCancelable(false);
										alertDialog.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
												// Local storage and the saved profile are wiped
												// before the activity finishes and the process is
												// killed, so nothing of the deleted profile survives
												// a restart.
												GlobalStorage.getInstance().clear();
												ServerConstant.USER_PROFILE.deleteOrResetRms();
												GameActivity.getInstance().finish();
												android.os.Process.killProcess(android.os.Process.myPid());

											}
										});
										AlertDialog dialog = alertDialog.create();
										dialog.setCanceledOnTouchOutside(false);
										dialog.show();
									} catch (Exception e) {
										e.printStackTrace();
										// If the dialog cannot be shown, the same wipe and exit
										// run without asking.
										GlobalStorage.getInstance().clear();
										ServerConstant.USER_PROFILE.deleteOrResetRms();
										GameActivity.getInstance().finish();
										android.os.Process.killProcess(android.os.Process.myPid());

									}
								}
							});
						}
					} else {
					
						try {
							JSONObject jobj = response.getJSONObject("Data");
							// The deletion key is stored and saved only when the server sends it;
							// a missing or malformed Data block leaves the stored key as it was.
							if (jobj.has("secretKeyDataDeletion")) {
								ServerConstant.USER_PROFILE.setSecreteKeyDeleteion(jobj.getString("secretKeyDataDeletion"));
								ServerConstant.USER_PROFILE.saveRms();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}, new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject response, VolleyError error) {
				System.out.println("VOLLEY: get_profile Error: " + error);
			}
		});
	}

	private void updateOLD_DATA() {

		if (ServerConstant.show_sync_icon) {
			if (GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID")!= null) {
				String OLD_GOOGLE_ID = (String) GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID");

				System.out.println("OLD GOOGLE ID=========: " + OLD_GOOGLE_ID);

				if (OLD_GOOGLE_ID != null && OLD_GOOGLE_ID.trim().length() > 0) {
					ServerConstant.oldGoogleID = OLD_GOOGLE_ID;
				}

				// The old Google ID is blanked and then removed, so the key is emptied before
				// removal.
				GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", "");
				GlobalStorage.getInstance().remove("OLD_GOOGLE_ID");
			}
			MainMenu.getInstance().setMenuState(0);
			ServerConstant.show_sync_icon = false;
			GlobalStorage.getInstance().addValue("show_Sync_icon", ServerConstant.show_sync_icon);
			// The profile takes the old Google ID even when no non-blank OLD_GOOGLE_ID was stored;
			// it then keeps whatever oldGoogleID already held.
			ServerConstant.USER_PROFILE.setGoogleid(ServerConstant.oldGoogleID);

			System.out.println("OLD GOOGLE ID: " + ServerConstant.oldGoogleID);
			System.out.println("OLD USERPROFILE GOOGLE ID: " + ServerConstant.USER_PROFILE.getGoogleid());
			ServerConstant.oldGame_XP = "0";
			ServerConstant.user_id_found = -1;
			ServerConstant.DELETE_ALL_DATA = false;
			ServerConstant.FOUND_OLD_SAVE_DATA = false;

			GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", "");
			GlobalStorage.getInstance().addValue("FACEBOOK_ID", "");
			GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", "");
			GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", "0");

			GlobalStorage.getInstance().remove("OLD_DEVICE_ID");
			GlobalStorage.getInstance().remove("OLD_GOOGLE_ID");
			GlobalStorage.getInstance().remove("OLD_XP_LEVEL");
			GlobalStorage.getInstance().remove("show_Sync_icon");
		}

		System.out.println("VOLLEY : OLD_TORRANIX_DATA_PROFILE : " + UserProfile.OLD_TORRANIX_DATA_PROFILE);
		System.out.println("VOLLEY : OLD_TORRANIX_DATA_UPDATE_PROFILE : " + UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);
		// The old-data profile update is sent until it succeeds once; the flag is persisted under
		// OLD_PROFILE_UPDATE_DATA so later launches skip it.
		if (UserProfile.OLD_TORRANIX_DATA_PROFILE && UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE == false) {
			System.out.println("VOLLEY: calling updateProfile for old data: ");
			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY: updateProfile sucess: " + response.toString());
					try {
						if (response.getString("Result").equalsIgnoreCase("ok")) {
							UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE = true;
							GlobalStorage.getInstance().addValue("OLD_PROFILE_UPDATE_DATA", UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);

							RestHelper.getInst().saveStorageData(new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject response, VolleyError error) {
									System.out.println("VOLLEY: loadAtLogo save_storage_data: " + response.toString());
									try {
										// The local version is incremented and saved only after
										// the server confirms the storage save.
										if (response.getString("Result").equalsIgnoreCase("OK")) {
											ServerConstant.USER_PROFILE.increment_local_version();
											ServerConstant.USER_PROFILE.saveRms();
										}
									} catch (Exception e) {
									}
								}
							}, new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject response, VolleyError error) {
									System.out.println("VOLLEY: loadAtLogo save_storage_data error: " + error);
									System.out.println("VOLLEY: loadAtLogo save_storage_data : " + error.getMessage());
								}
							});

						} else if (response.getString("Result").equalsIgnoreCase("Error")) {
							// Error code 208 also marks the update as done, so it is not retried;
							// other errors leave the flag false.
							if (response.getInt("Code") == 208) {
								UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE = true;
								GlobalStorage.getInstance().addValue("OLD_PROFILE_UPDATE_DATA", UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);
							}
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY: updateProfile error: " + error);
				}
			});
		}
	}

	/**
	 * Does nothing unless IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API is set. Storage data is pushed
	 * only after updateProfile has succeeded.
	 */
	public void saveUserProfileAndUpdateOnServer() {

		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile at saveUserProfileAndUpdateOnServer success  ");
					System.out.println("VOLLEY : " + response.toString());

					RestHelper.getInst().saveStorageData(new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							System.out.println("VOLLEY : saveStroage at saveUserProfileAndUpdateOnServer success  ");
							System.out.println("VOLLEY : " + response.toString());
						}
					}, new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							System.out.println("VOLLEY : saveStroage at saveUserProfileAndUpdateOnServer error  ");
							System.out.println("VOLLEY : " + error);
						}
					});
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile at saveUserProfileAndUpdateOnServer error  ");
					System.out.println("VOLLEY : " + error);
				}
			});

		}
	}

	/**
	 * Pushes only the profile, with no storage save, and only when
	 * IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API is set.
	 */
	public void SAVE_Wallet_ON_SERVER() {
		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile of SAVE_Wallet_ON_SERVER  success ========");
					System.out.println("VOLLEY : " + response.toString());

				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile of SAVE_Wallet_ON_SERVER  error ========");
					System.out.println("VOLLEY : " + error);
				}
			});
		}
	}

	public void deleteRmsSaveUserProfileAndUpdateOnServer() {
		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {
			// The local profile is reset and saved before the push, so the server receives the
			// reset state. All server results are ignored.
			ServerConstant.USER_PROFILE.deleteOrResetRms();
			ServerConstant.USER_PROFILE.saveRms();

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					RestHelper.getInst().saveStorageData(new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
						}
					}, new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
						}
					});
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
				}
			});
		}
	}

	public void checkForAllAchievemnt() {
		setTotalCustomerServed(totalCustomerServed);

		// restaurantVector must hold at least two entries: index 0 is read as the old resort and
		// index 1 as the new one, otherwise elementAt throws.
		ShopSerialize shopSerializeOldResort = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(0);
		ShopSerialize shopSerializeNewResort = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(1);
		{
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
				boolean Fully_Upgrade_any_Room = false;
				boolean Unlock_Room = false;
				for (int i = 0; i < shopSerializeOldResort.getRoomsCurrentUpgradeNO().length; i++) {
					// A value of -1 marks a room with no upgrade level, so it counts neither
					// toward Unlock_Room nor toward a full upgrade.
					if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] != -1 ) {
						// Rooms 0 and 1 of the old resort never award Unlock_Room; only a room
						// from index 2 up does.
						if(i!=0 && i!=1){
							if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
								GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
								Unlock_Room = true;
							}
						}
						// The top upgrade index is MAX_ROOM_UPGRADE - 1, e.g. 4 when
						// MAX_ROOM_UPGRADE is 5.
						if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] == (Constants.MAX_ROOM_UPGRADE - 1)) {
							if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
								GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
								Fully_Upgrade_any_Room = true;
								// Leaving here stops the old-resort scan, so later rooms are not
								// checked for Unlock_Room in this pass.
								break;
							}
						}
					}
				}
				// The new resort is scanned only when the old resort did not award both
				// achievements in this pass.
				if(Fully_Upgrade_any_Room && Unlock_Room ){
					
				}else{
					for (int i = 0; i < shopSerializeNewResort.getRoomsCurrentUpgradeNO().length; i++) {
						if ( shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] != -1) {
							// In the new resort, rooms 0 to 2 never award Unlock_Room.
							if(i!=0 && i!=1 && i!=2){
								if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
									GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
								}
							}
							if (shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] == (Constants.MAX_ROOM_UPGRADE - 1)) {
								if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
									GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
									break;
								}
							}
						}
					}
				}
			}

			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)) {
				boolean canSet = false;
				// canSet starts false and a mismatch resets it, so the achievement is awarded only
				// when every room is at the top level; an empty array awards nothing.
				for (int i = 0; i < shopSerializeOldResort.getRoomsCurrentUpgradeNO().length; i++) {
					if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] != (Constants.MAX_ROOM_UPGRADE - 1)) {
						canSet = false;
						break;
					} else {
						canSet = true;
					}
				}
				if (canSet && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)) {
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms);
				}
			}

			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)) {
				boolean canSet = false;
				for (int i = 0; i < shopSerializeNewResort.getRoomsCurrentUpgradeNO().length; i++) {
					if (shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] != (Constants.MAX_ROOM_UPGRADE - 1)) {
						canSet = false;
						break;
					} else {
						canSet = true;
					}
				}
				if (canSet && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)) {
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort);
				}
			}

			// The new resort counts as unlocked only when it carries restaurant ID 1 and is no
			// longer for sale.
			if (shopSerializeNewResort.getRestaurantID() == 1 && !shopSerializeNewResort.isIsForSale() && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_new_Resort)) {
                GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_new_Resort);
			}

			// unit index 4 is the swimming pool
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_swimming_pool)
					&& shopSerializeOldResort.getUnitCurrentUpgradeNO()[4] != -1
					|| shopSerializeNewResort.getUnitCurrentUpgradeNO()[4] != -1) {
				GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_swimming_pool);
			}
		}
	}

	/**
	 * Reloads each menu and the map after a language change.
	 */
	public  void loadMenuAfterLanguageSelection() {

		XpLevelUpgradePopup.getInstance().loadContainer();
		CurrencyShop.getInstance().loadShopMenu();
		MainMenu.getInstance().loadContainer();
		Map.getInstance().load();
		Hud.getInstance().reset();
		LimitedTimeOfferMenu.getInstance().load();
		StarterPackMenu.getInstance().load();
		HotelIntroductionMenu.getInstance().load();
	}
	
}
