// Stand-in for Play Games v1's Games (play-services-games, not served here): the local player;
// unlocks and scores are recorded in Achievements.unlocked and Leaderboards.submitted, and the
// "show" intents open nothing.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Games {
	public static class Players {
		/** Null while signed out, as the real call answers when no player is available. */
		public static Player getCurrentPlayer(GoogleApiClient apiClient) {
			return apiClient.isConnected() ? new Player("local_player") : null;
		}
	}

	public static class Achievements {
		public static final List<String> unlocked = new ArrayList<String>();

		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent();
		}

		public static void unlock(GoogleApiClient apiClient, String id) {
			unlocked.add(id);
		}
	}

	public static class Leaderboards {
		public static final Map<String, Long> submitted = new HashMap<String, Long>();

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent();
		}

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			submitted.put(leaderboardId, score);
		}
	}
}
