/*
 * Tracks which Google Play Games achievements the player has unlocked. The flags are kept in a
 * boolean array indexed by the public id constants. loadRms restores that array from
 * GlobalStorage, or resets it to all false when nothing is stored. addNewAchievement unlocks the
 * achievement online, sets its flag and writes the array back.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.google.android.gms.games.Games;

public class GameAchievement {

	public static int Serve_50_Customers = 1;
	public static int Unlock_swimming_pool = 2;
	public static int Fully_Upgrade_any_Room = 3;
	public static int Serve_150_Customers = 4;
	public static int Fully_upgrade_all_Rooms = 5;
	public static int Unlock_new_Resort = 6;
	public static int Fully_upgrade_all_Rooms_in_new_Resort = 7;
	public static int Serve_500_Customers = 8;
	public static int Serve_1000_Customers = 9;
	public static int Serve_5000_Customers = 10;
	public static int Serve_10000_Customers = 11;
	public static int Unlock_Room = 0;

	private static GameAchievement instance;
	/**
	 * Index i holds the Play Games id for the achievement constant with value i, so this order
	 * must match the constants.
	 */
	private static String[] achievemntID = new String[] { "YOUR_ACHIEVEMENT_ID_0",
			"YOUR_ACHIEVEMENT_ID_1", "YOUR_ACHIEVEMENT_ID_2",
			"YOUR_ACHIEVEMENT_ID_3", "YOUR_ACHIEVEMENT_ID_4",
			"YOUR_ACHIEVEMENT_ID_5", "YOUR_ACHIEVEMENT_ID_6",
			"YOUR_ACHIEVEMENT_ID_7", "YOUR_ACHIEVEMENT_ID_8",
			"YOUR_ACHIEVEMENT_ID_9", "YOUR_ACHIEVEMENT_ID_10",
			"YOUR_ACHIEVEMENT_ID_11" 
			
			};

	private static String STORAGE_NAME = "AchievemntAcquire";
	/**
	 * Ids run from Unlock_Room = 0 to Serve_10000_Customers = 11, so the array holds 12 flags.
	 */
	private int totalAchievemnt = ((Serve_10000_Customers + 1));
	private boolean[] isAchievemntAcquiry = new boolean[totalAchievemnt];

	private GameAchievement() {
	}

	public static GameAchievement getInstance() {

		if (instance == null) {
			instance = new GameAchievement();
		}

		return instance;

	}

	public void loadRms() {

		if (GlobalStorage.getInstance().getValue(STORAGE_NAME) == null) {
			for (int i = 0; i < isAchievemntAcquiry.length; i++) {
				isAchievemntAcquiry[i] = false;
			}

		} else {
			// Replaces the whole array with the stored object, so its length is whatever was last
			// saved.
			isAchievemntAcquiry = (boolean[]) GlobalStorage.getInstance()
					.getValue(STORAGE_NAME);
		}

	}

	public void saveRms() {
		GlobalStorage.getInstance().addValue(STORAGE_NAME, isAchievemntAcquiry);

	}

	public void addNewAchievement(int achievementId) {
		// When the player is not signed in or the client is not connected, the method returns
		// before setting the flag. A later call can then unlock the achievement.
		if (!GameActivity.getInstance().isSignedIn()
				|| !GameActivity.getInstance().getApiClient().isConnected()) {
			return;
		}
		isAchievemntAcquiry[achievementId] = true;
		Games.Achievements.unlock(GameActivity.getInstance().getApiClient(),
				achievemntID[achievementId]);
		saveRms();
	}

	public boolean isAchievmentGetAlradey(int achievementId) {
		// Checks only the upper bound, because the loaded array may be shorter than
		// totalAchievemnt. An unknown high id reads as not acquired.
		if (achievementId < isAchievemntAcquiry.length) {
			return isAchievemntAcquiry[achievementId];
		}
		return false;
	}
}
