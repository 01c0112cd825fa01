// Stand-in for Play Games' Player (play-services-games, not served here): the local player.
package com.google.android.gms.games;

public class Player {
	private final String playerId;

	Player(String playerId) {
		this.playerId = playerId;
	}

	public String getPlayerId() {
		return playerId;
	}
}
