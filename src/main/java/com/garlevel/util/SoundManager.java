/*
 * Loads the game's audio assets and plays them by integer index through a lazily created
 * singleton. Long tracks each get their own MediaPlayer, which is prepared from the asset on every
 * play; short effects are loaded into a SoundPool in advance. initSounds must run before any other
 * call: it creates the pool, loads the splash track at once and the rest on a background thread,
 * then restores the saved on/off state. A stop-all request counter, stamped onto each SoundFile
 * when it starts playing, lets the background stop-all thread skip players started after the
 * request was made.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.garlevel.resorttycoon.ResortTycoonCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {

	private static SoundManager manager;
	public static final int SOUND_SPLASH = 0;
	public static final int SOUND_BG_MUSIC = 1;
	public static final int SOUND_GAME_WIN = 2;
	public static final int SOUND_SELECT_BUTTON = 3;
	public static final int SOUND_XP_LELVEL_UPGRADE = 4;
	public static final int SOUND_POPUP_CLOSE = 5;
	public static final int SOUND_SUCCESSFULLY_BUY = 6;
	public static final int SOUND_UNLOCK = 7;
	public static final int SOUND_COIN_DROP = 8;
	public static final int SOUND_XP_DROP = 9;
	public static final int SOUND_XP_GAIN = 10;
	public static final int WACHINGMACHINE_SOUND = 11;
	public static final int GAME_PLAY_CLICK_SOUND = 12;
	public static final int STOCK_REFIIL_SOUND = 13;
	public static final int ROOM_CLAEN_SOUND = 14;
	public static final int NEW_HOTEL_UNLOCK_SOUND = 15;
	public static final int GUEST_PAYMENT_SOUND = 16;
	public static final int ASK_FOR_ROOM_SOUND = 17;
	public static final int GARBAGE_DISPOSAL_SOUND = 18;
	public static final int CAR_ENTER_SOUND = 19;
	public static final int WRONG_CLCIK_SOUND = 20;
	public static final int CHARCATER_JUMP_SOUND = 21;
	public static final int CHEER_SOUND = 22;
	public static final int RED_ALERT_SOUND = 23;
	public static final int TIME_OVER_SOUND = 24;
	public static final int WIN_STAR_SOUND = 25;
	public static final int NEW_UNLOCK_SOUND = 26;
	public static final int COIN_ADD_SOUND = 27;
	public static final int COIN_PRE_ADD_SOUND = 28;
	public static final int HOTEL_CLOSED_SOUND = 29;
	/**
	 * Each id also serves as the sound's position in soundList, so sounds must be added in
	 * ascending order with no gaps; this one, 33, is added last, after 30 to 32 fill the positions
	 * before it.
	 */
	public static final int COIN_GAIN_SOUND = 33;
	public static final int BG_SOUND_2ND_RESORT = 30;
	public static final int RIO_BG_FOR_PREVIEW = 31;
	public static final int EGYPT_FOR_PREVIEW = 32;
	
	// SoundPool
	private SoundPool mSoundPool;
	private SoundPool mSoundPool1;

	// HashMap
	private HashMap<Integer, Integer> mSoundPoolMap;

	// AudioManager
	private AudioManager mAudioManager;

	// Context for asset access
	private Context mContext;
	
	/**
	 * For each pool sound index, the stream ids returned by SoundPool.play. A non-empty list is
	 * what isPlaying reports as playing, and entries leave only through the stop methods, not when
	 * a clip ends.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();
	
	/**
	 * Position in the list equals the sound index; the background loader appends to it while other
	 * threads read it, so access goes through getFile or a lock on the list.
	 */
	private ArrayList<SoundFile> soundList = new ArrayList<SoundFile>();
	
	private long lastPlayTime;
	
	/**
	 * Global mute flag, restored from and saved to GlobalStorage under _SoundState.
	 */
	private boolean soundOff = false;
	
	// Counts stop-all requests; a media player started after a request is left alone by that request.
	private volatile int stopRequests;
	
	private static String _SoundState = "_SoundState";

	
	private SoundManager(){
	
	}
	
	
	/**
	 * Synchronized so that two threads calling at once cannot create two managers.
	 */
	public synchronized static SoundManager getInstance(){
		
		if(manager == null) {
			manager = new SoundManager();
		}
		
		return manager;
	}
	

	public void initSounds(Context theContext) {
		mContext = theContext;
		// The pool allows up to 25 simultaneous streams on the music stream.
		mSoundPool = new SoundPool(25, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		
		loadSounds(theContext);
		// Runs after loadSounds starts, so the saved mute state applies even while the background
		// loader is still adding sounds.
		loadSounState();
	}

	
	// Plays a sound once
	public void playSound(int index) {
		if(!soundOff) {
			if(!ResortTycoonCanvas.isHideNotifyCallled) {
				playSound(index, false);
			}	
		}
		
	}
	
	// Plays a sound through its MediaPlayer or the sound pool, optionally looping
		public void playSound(int index, boolean loop) {
			if(soundOff || ResortTycoonCanvas.isHideNotifyCallled) {
				return;
			}
			// While background loading is running, soundList is shorter than the id range; for
			// example, right after initSounds only index 0 exists, so playing SOUND_BG_MUSIC (1)
			// returns here silently.
			if(index >= soundList.size()) {
				return;
			}
			try {
				final SoundFile soundF = getFile(index);
				if(soundF.getType() == SoundFile.TYPE_MEDIA_PAYER) {
					try {
						lastPlayTime = System.currentTimeMillis();
						final MediaPlayer mp =  soundF.getPlayer();
						// Locking the file keeps the stamp and reset below from interleaving with
						// the stop-all thread, which checks the stamp and resets the same player
						// under the same lock.
						synchronized(soundF) {
						// Stamping the current count exempts this play from every stop-all already
						// issued. Example: with stopRequests at 4, playRequest becomes 4, and a
						// stop-all holding stopRequest 4 skips this player because 4 < 4 is false.
						soundF.playRequest = stopRequests;
						// reset returns the player to the idle state, which setDataSource requires
						// on a player that was used before.
						mp.reset();
						
						AssetFileDescriptor afd = mContext.getAssets().openFd(soundF.getPath());
						mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						afd.close();
								// Preparation finishes on another thread; playback starts only in
								// the prepared listener below.
								mp.prepareAsync();
								if(loop) {
									mp.setLooping(true);
								}
								mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						            public void onPrepared(MediaPlayer _mediaPlayer) {
						            	// A stopSound call between this request and the end of
						            	// preparation sets isStop, which keeps the player from
						            	// starting.
						            	if(mp != null && !soundF.isStop()) {
						            		try {
						            			mp.start();
						            		}catch (Exception e) {
											}
						            	}
						                
						                
						            }
						      });
								
						soundF.setStop(false);
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
					
				} else {
					ArrayList<Integer> intArray = playedSoundIndexes.get(index);
					if(intArray == null) {
						intArray = new ArrayList<Integer>();
						playedSoundIndexes.put(index, intArray);
					}
					
					mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					int streamId = 0;
					Integer soundId;
					synchronized(mSoundPoolMap) {
						soundId = mSoundPoolMap.get(index);
					}
					try {
						if(loop) {
							// A loop count of -1 repeats until stopped, and 0 plays once; both
							// volumes, the priority and the rate are 1.
							streamId = mSoundPool.play(soundId, 1, 1, 1, -1, 1);
						} else {
							streamId = mSoundPool.play(soundId, 1, 1, 1, 0, 1);
						}
					}catch(Exception e) {
						
					}
					
					// SoundPool.play returns 0 when it cannot play. A sound that has not loaded
					// has no map entry, so unboxing the null id throws; that exception is caught
					// above and also leaves 0, so nothing is recorded.
					if(streamId != 0) {
						intArray.add(Integer.valueOf(streamId));
					}
				}
				
			}catch(Exception e) {
				
			}
		}
		

		/**
		 * For a media player this stops and resets it only when it is playing, but always sets
		 * isStop, so a play still preparing will not start. For a pool sound it drops the recorded
		 * stream ids, which makes isPlaying report false.
		 */
		public void stopSound(int index) {
			if(index >= soundList.size()) {
				return;
			}
			try {
				SoundFile soundF = getFile(index);
				if(soundF.getType() == SoundFile.TYPE_MEDIA_PAYER) {
					MediaPlayer mplayer = soundF.getPlayer();
					if(mplayer.isPlaying()) {
						mplayer.stop();
						mplayer.reset();
					}
					soundF.setStop(true);
				} else {
					ArrayList<Integer> intArray = playedSoundIndexes.get(index);
					if(intArray != null) {
						playedSoundIndexes.remove(index);
					}
				}
				
			}catch(Exception e) {
				
			}

		}
		
		public boolean isBGSoundPlaying() {
			// True when any of the four background tracks is playing; the splash track is not
			// counted.
			return  isPlaying(SoundManager.SOUND_BG_MUSIC) || isPlaying(SoundManager.EGYPT_FOR_PREVIEW)
					|| isPlaying(SoundManager.BG_SOUND_2ND_RESORT) || isPlaying(SoundManager.RIO_BG_FOR_PREVIEW);
		}
		
		/**
		 * Stops at most one track: the first found playing in the order splash, main background,
		 * second resort, Rio, then Egypt.
		 */
		public void stopBgSound() {
			if(isPlaying(SoundManager.SOUND_SPLASH)) {
				stopSound(SoundManager.SOUND_SPLASH);
			} else if(isPlaying(SoundManager.SOUND_BG_MUSIC)) {
				stopSound(SoundManager.SOUND_BG_MUSIC);
			} else if(isPlaying(SoundManager.BG_SOUND_2ND_RESORT)) {
				stopSound(SoundManager.BG_SOUND_2ND_RESORT);
			} else if(isPlaying(SoundManager.RIO_BG_FOR_PREVIEW)) {
				stopSound(SoundManager.RIO_BG_FOR_PREVIEW);
			} else if(isPlaying(SoundManager.EGYPT_FOR_PREVIEW)) {
				stopSound(SoundManager.EGYPT_FOR_PREVIEW);
			}
		}
		
		public boolean isPlaying(int index) {
			try{

				// Returns false for an index not yet loaded instead of letting getFile throw.
				if(index >= soundList.size() || soundList.size() == 0) {
					return false;
				}
				SoundFile soundF = getFile(index);
				
				if(soundF.getType() == SoundFile.TYPE_MEDIA_PAYER) {
					if(soundF != null && soundF.getPlayer() != null) {
						return  soundF.getPlayer().isPlaying();
					} else {
						return false;
					}
				} else {
					ArrayList<Integer> intArray = playedSoundIndexes.get(index);
					if(intArray != null && intArray.size() > 0 ){
						return true;
					}
				}
			}catch(Exception e) {
				
			}
			return false;
		}
		

		/**
		 * The counter is incremented on the caller's thread, so the request is ordered before any
		 * later play call. The walk over all sounds then runs on a new thread and returns
		 * immediately.
		 */
		public void stopSound() {
			
			final int stopRequest = ++stopRequests;
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					for(int index = 0; index < soundList.size(); index++) {
						SoundFile soundF = getFile(index);
						if(soundF.getType() == SoundFile.TYPE_MEDIA_PAYER) {
							MediaPlayer mplayer = soundF.getPlayer();
							synchronized(soundF) {
							// Players whose stamp is at or above this request were started after
							// it and are left playing.
							if(soundF.playRequest < stopRequest) {
							// isStop keeps an already stopped player from being stopped again;
							// reset still runs for every player not started again since this request.
							if(mplayer.isPlaying() && !soundF.isStop()) {
								mplayer.stop();
								soundF.setStop(true);
							}
							mplayer.reset();
							}
							}
						} else {
							// Pool sounds are only forgotten here, the same as in stopSound(int).
							ArrayList<Integer> intArray = playedSoundIndexes.get(index);
							if(intArray!= null) {
								playedSoundIndexes.remove(index);
							}
							
						}
					}
				}
			}).start();

		}
		
		public boolean isSoundOff() {
			return soundOff;
		}
		
		public void setSoundOff(boolean soundOff) {
			this.soundOff = soundOff;
		}
		
		/**
		 * Persists the new state before acting on it. Muting stops everything, while unmuting
		 * restarts nothing, so callers must start the background music again themselves.
		 */
		public void soundSwitchToggle() {
			soundOff = !soundOff;
			
			GlobalStorage.getInstance().addValue(_SoundState, soundOff);
			   
			if(soundOff) {
				try {
					stopSound();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		public void loadSounState() {
			 // Only a stored value overrides the default of sound on; the stored value is read as
			 // a Boolean.
			 if(GlobalStorage.getInstance().getValue(_SoundState) != null) {
				 soundOff = ((Boolean)GlobalStorage.getInstance().getValue(_SoundState)).booleanValue();
			 }
			
		}

	public void loadSounds(final Context context) {
		try {
			// The splash track is added on the calling thread so that it can play as soon as
			// initSounds returns.
			addSound(SOUND_SPLASH, 	SoundFile.TYPE_MEDIA_PAYER, "splash.ogg", context);

				// Remaining sounds load in the background
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						addSound(SOUND_BG_MUSIC, 		SoundFile.TYPE_MEDIA_PAYER, "bg.ogg", 	context);
						addSound(SOUND_GAME_WIN,	SoundFile.TYPE_SOUND_POOL, "Day_over_Screen.ogg", 	context);
						addSound(SOUND_SELECT_BUTTON,	SoundFile.TYPE_SOUND_POOL, "selection_button.ogg", 	context);
						
						addSound(SOUND_XP_LELVEL_UPGRADE,	SoundFile.TYPE_SOUND_POOL, "xp_leve_up.ogg", 	context);
						addSound(SOUND_POPUP_CLOSE,	SoundFile.TYPE_SOUND_POOL, "popup_Close_and_picup.ogg", 	context); 
						addSound(SOUND_SUCCESSFULLY_BUY,	SoundFile.TYPE_SOUND_POOL, "successful_buy.ogg", 	context);
						addSound(SOUND_UNLOCK,	SoundFile.TYPE_SOUND_POOL, "unlocks_for_first_time.ogg", 	context);
						addSound(SOUND_COIN_DROP,	SoundFile.TYPE_SOUND_POOL, "coin_drops_on_floor.ogg", 	context);
						addSound(SOUND_XP_DROP,	SoundFile.TYPE_SOUND_POOL, "XP_drops_on_floor.ogg", 	context); 
						addSound(SOUND_XP_GAIN,	SoundFile.TYPE_SOUND_POOL, "xp_goes_up.ogg", 	context);
						addSound(WACHINGMACHINE_SOUND,		SoundFile.TYPE_MEDIA_PAYER, "Washing_machine.ogg", 	context);
						
						addSound(GAME_PLAY_CLICK_SOUND,		SoundFile.TYPE_SOUND_POOL, "Tap_anywhere.ogg", 	context);
						addSound(STOCK_REFIIL_SOUND,		SoundFile.TYPE_SOUND_POOL, "Stock_purchased.ogg", 	context);
						addSound(ROOM_CLAEN_SOUND,		SoundFile.TYPE_SOUND_POOL, "Room_clean_fresh.ogg", 	context);
						addSound(NEW_HOTEL_UNLOCK_SOUND,		SoundFile.TYPE_SOUND_POOL, "Hotel_unlocked.ogg", 	context);
						addSound(GUEST_PAYMENT_SOUND,		SoundFile.TYPE_SOUND_POOL, "Guest_payment.ogg", 	context);
						addSound(ASK_FOR_ROOM_SOUND,		SoundFile.TYPE_SOUND_POOL, "Guest_ask_for_room.ogg", 	context);
						addSound(GARBAGE_DISPOSAL_SOUND,		SoundFile.TYPE_SOUND_POOL, "garbage_disposal.ogg", 	context);
						addSound(CAR_ENTER_SOUND,		SoundFile.TYPE_SOUND_POOL, "Car_coming_inside.ogg", 	context);
						
						addSound(WRONG_CLCIK_SOUND,		SoundFile.TYPE_SOUND_POOL, "Empty_click.ogg", 	context);
						addSound(CHARCATER_JUMP_SOUND,		SoundFile.TYPE_SOUND_POOL, "character_jump.ogg", 	context);
						addSound(CHEER_SOUND,		SoundFile.TYPE_SOUND_POOL, "cheer_01.ogg", 	context);
						addSound(RED_ALERT_SOUND,		SoundFile.TYPE_SOUND_POOL, "When_timers_turns_to_red.ogg", 	context);
						addSound(TIME_OVER_SOUND,		SoundFile.TYPE_SOUND_POOL, "When_timer_over.ogg", 	context);
						addSound(WIN_STAR_SOUND,		SoundFile.TYPE_SOUND_POOL, "Star.ogg", 	context);
						addSound(NEW_UNLOCK_SOUND,		SoundFile.TYPE_SOUND_POOL, "Unlocked_level.ogg", 	context);
						addSound(COIN_ADD_SOUND,		SoundFile.TYPE_SOUND_POOL, "coin_add.ogg", 	context);
						addSound(COIN_PRE_ADD_SOUND,		SoundFile.TYPE_SOUND_POOL, "Love_Bar_going_inside_HUD.ogg", 	context);
						addSound(HOTEL_CLOSED_SOUND,		SoundFile.TYPE_SOUND_POOL, "Closed_Banner_Sound.ogg", 	context);
						addSound(BG_SOUND_2ND_RESORT,		SoundFile.TYPE_MEDIA_PAYER, "bg_2nd_Resort.ogg", 	context);
						
						addSound(RIO_BG_FOR_PREVIEW,		SoundFile.TYPE_MEDIA_PAYER, "Rio_bg_sound.ogg", 	context);
						addSound(EGYPT_FOR_PREVIEW,		SoundFile.TYPE_MEDIA_PAYER, "Egyptian_bg.ogg", 	context);
						addSound(COIN_GAIN_SOUND,		SoundFile.TYPE_SOUND_POOL, "Hud_Coin_Gems_Update.ogg", 	context);
						
					}
				}).start();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asset paths are relative to the "sound/" folder. Pool sounds are loaded into the pool right
	 * away, and media sounds get a new player. The ArrayList insert requires the index to be no
	 * greater than the list's current size.
	 */
	private void addSound(int index, int type, String path, Context context) {
		SoundFile soundF = new SoundFile(index, type, "sound/" + path);
		if(type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(index, soundF.getPath(), context);
		} else {
			soundF.setPlayer(new MediaPlayer());
		}
		synchronized(soundList) {
			soundList.add(index, soundF);
		}
	}

	/**
	 * The returned id is what SoundPool.play needs. If the asset cannot be opened, the index gets
	 * no map entry.
	 */
	private void addPoolSound(int index, String path, Context context) {
		try {
			AssetFileDescriptor afd = context.getAssets().openFd(path);
			synchronized(mSoundPoolMap) {
				mSoundPoolMap.put(Integer.valueOf(index), Integer.valueOf(mSoundPool.load(afd, 1)));
			}
			afd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Holds one sound's index, type, asset path and, for media sounds, its player and stop state.
	 */
	class SoundFile {
		int index;
		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;
		int type;
		String path;
		/**
		 * Written by the stop methods and by playSound, and read in the prepared listener on
		 * another thread.
		 */
		volatile boolean isStop = false;
		/**
		 * Stop-all request count when a play was last started; guarded by this file.
		 */
		int playRequest;
		
		public SoundFile(int i, int type, String path) {
			this.type = type;
			this.path = path;
			this.index = i;
		}

		public int getIndex() {
			return index;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		MediaPlayer player;

		public void setPlayer(MediaPlayer player) {
			this.player = player;
		}

		public MediaPlayer getPlayer() {
			return player;
		}


		public boolean isStop() {
			return isStop;
		}

		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}

	}

	/**
	 * Locks the list because the background loader may be adding to it at the same time.
	 */
	public SoundFile getFile(int index) {
		synchronized(soundList) {
			return soundList.get(index);
		}
	}
	
	/**
	 * Releases the pool and each media player, stopping any player that is still playing before
	 * releasing it.
	 */
	public void destroySound() {
		mSoundPool.release();
		for(int i = 0; i < soundList.size(); i++) {
			SoundFile soundFile = soundList.get(i);
			if(soundFile.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				if(soundFile.getPlayer().isPlaying()) {
					soundFile.getPlayer().stop();
					soundFile.setStop(true);
				}
				soundFile.getPlayer().release();
			}
		}
	}
}
