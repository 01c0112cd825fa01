/*
 * Holds one player's profile and keeps it as a single binary record under
 * ServerConstant.USER_PROFILE_RMS. saveRms writes the fields in a fixed order with
 * Util.writeString and Util.writeInt, and loadRms reads them back in that same order, so the two
 * must change together. Extra game data lives in a UserProfileOtherData. getStorageData turns it
 * into JSON, gzips it and Base64-encodes it, and uncompressString reverses that before
 * readWholeJSONConvertIntoVector parses it. loadTorranixRms and loadDataFromByteArray read a
 * record with an older key and layout, pushing several values into game classes, and a
 * GlobalStorage flag lets loadRms skip that step later.
 */
package com.server;

import android.util.Log;

import com.garlevel.billing.util.Base64;
import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.CompressionUtils;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class UserProfile {
	
	/**
	 * loadTorranixRms sets this to true when the old record exists and copies it to GlobalStorage
	 * under "OLD_PROFILE_DATA". loadRms restores it from there and skips the old record while it
	 * is true.
	 */
	public static boolean OLD_TORRANIX_DATA_PROFILE = false;
	/**
	 * loadRms restores this from GlobalStorage key "OLD_PROFILE_UPDATE_DATA" when that value is
	 * present.
	 */
	public static boolean OLD_TORRANIX_DATA_UPDATE_PROFILE = false;
	
	private String AdsID = "";				
	private String picture_url = "";		
	private String name = "Guest";			
	private String fbid = null;			
	private String googleid = null;		
	private String deviceid = null;		
	private String secreteKeyDeleteion = null;			
	private int popularity;					
	/**
	 * Stored in the record as a two-byte int, and increment_local_version raises it by one.
	 */
	private int local_versionNo = 0;				
	private String accessToken = "";
	private String purchaseCount = "0";
	private String purchaseWorth = "0";
	private String Country = "";
	private int leaderboard_id =-1;
	private int Score = 0;
	private String popupTitle = "";
	private String popupText = "";
	private String xpLevel = "0";
	private String XP_LEVEL_SLAB = "0";
	private String currentXP_Points = "0";
	private String trolly_upgrade = "0";
	private String levelsUnlock = "1";
	
	/**
	 * Coins are kept as text. The default is "800", while setCoins(float) stores Float.toString
	 * output, so 800f becomes "800.0".
	 */
	private String coins = "800";
	private int gems = 5;
	
	/**
	 * Holds the plain JSON text last read for otherGameData. saveRms never writes this field; it
	 * regenerates the data from otherGameData through getStorageData instead.
	 */
	private String userProfileOtherGameDataStr = "";
	private String checkSumStrForData="";
	private UserProfileOtherData otherGameData = new UserProfileOtherData();
	
	private String serverCoinsAmount ="";
	
	private String serverGemsAmount ="";
	
	

	public void setGems(int gems) {
		this.gems = gems;
	}

	public void setXpLevel(String xpLevel) {
		this.xpLevel = xpLevel;
	}

	public void setPopupText(String popupText) {
		this.popupText = popupText;
	}

	public void setPopupTitle(String popupTitle) {
		this.popupTitle = popupTitle;
	}

	public void setCurrentXP_Points(String currentXP_Points) {
		this.currentXP_Points = currentXP_Points;
	}

	public void setXP_LEVEL_SLAB(String xP_LEVEL_SLAB) {
		XP_LEVEL_SLAB = xP_LEVEL_SLAB;
	}

	public void setLevelsUnlock(String levelsUnlock) {
		this.levelsUnlock = levelsUnlock;
	}

	public void setTrolly_upgrade(String trolly_upgrade) {
		this.trolly_upgrade = trolly_upgrade;
	}

	public void setServerCoinsAmount(String serverCoinsAmount) {
		this.serverCoinsAmount = serverCoinsAmount;
	}

	public void setServerGemsAmount(String serverGemsAmount) {
		this.serverGemsAmount = serverGemsAmount;
	}
	public String getCurrentXP_Points() {
		return currentXP_Points;
	}

	public String getPopupText() {
		return popupText;
	}

	public String getPopupTitle() {
		return popupTitle;
	}

	public String getXP_LEVEL_SLAB() {
		return XP_LEVEL_SLAB;
	}

	public String getXpLevel() {
		return xpLevel;
	}

	public String getLevelsUnlock() {
		return levelsUnlock;
	}

	public String getTrolly_upgrade() {
		return trolly_upgrade;
	}

	public String getCoins() {
		return coins;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}
	
	/**
	 * Float.toString renders 1500.5f as "1500.5"; the catch only logs.
	 */
	public void setCoins(float coins) {
		try{
			this.coins = Float.toString(coins);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getGems() {
		return gems;
	}

	public String getServerCoinsAmount() {
		return serverCoinsAmount;
	}

	public String getServerGemsAmount() {
		return serverGemsAmount;
	}

	public String getCheckSumStrForData() {
		return checkSumStrForData;
	}

	public String getUserProfileOtherGameDataStr() {
		return userProfileOtherGameDataStr;
	}

	public UserProfileOtherData getOtherGameData() {
		return otherGameData;
	}

	public void setPurchaseCount(String purchaseCount) {
		this.purchaseCount = purchaseCount;
	}

	public void setPurchaseWorth(String purchaseWorth) {
		this.purchaseWorth = purchaseWorth;
	}
	
	public String getPurchaseCount() {
		return purchaseCount;
	}

	public String getPurchaseWorth() {
		return purchaseWorth;
	}
	
	public void setAdsID(String adsID) {
		this.AdsID = adsID;
	}

	public String getAdsID() {
		return AdsID;
	}
	
	/**
	 * Computes a CRC32 over the compressed Base64 text, not over the raw JSON, so the result
	 * depends on the gzip output as well as the data. If getStorageData returns null,
	 * computeSHAHash returns 0.
	 */
	public long getCheckSum() {
		return computeSHAHash(getStorageData());
	}
	
	public String getStorageData() {
		return compressString(otherGameData.wholeVectorIntoJSONString());
	}
	
	/**
	 * Despite its name, this computes a CRC32 of the text's default-charset bytes and returns it
	 * as an unsigned 32-bit value in a long. Any exception, including null text, makes it return
	 * 0, so 0 can also mean failure.
	 */
	public long computeSHAHash(String text) {
		CRC32 crc = null;
		try {
			crc = new CRC32();
			crc.update(text.getBytes(), 0, text.getBytes().length);
			return  crc.getValue();
			
		} catch (Exception h) {
			h.printStackTrace();
			System.out.println("Appon_server: checksum error");
		}
		

		Log.v("sha", "Error initializing SHA1 message digest");
		return 0;
	}
	
	/**
	 * The parameter holds JSON, which goes straight to readWholeJSONConvertIntoVector; parse
	 * errors are only logged. userProfileOtherGameDataStr is not updated here.
	 */
	public void setUserProfileOtherGameDataStrFromServer(String checkSumStrForData) {
		try {
			otherGameData.readWholeJSONConvertIntoVector(checkSumStrForData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void setCountry(String country) {
		Country = country;
	}
	
	public String getCountry() {
		return Country;
	}
	
	public int getPopularity() {
		return popularity;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}
	
	public String getGoogleid() {
		return googleid;
	}

	public void setGoogleid(String googleid) {
		this.googleid = googleid;
	}
	
	public int getLocal_versionNo() {
		return local_versionNo;
	}

	public void setLocal_versionNo(int local_versionNo) {
		this.local_versionNo = local_versionNo;
	}

	public int getLeaderboard_id() {
		return leaderboard_id;
	}

	public void setLeaderboard_id(int leaderboard_id) {
		this.leaderboard_id = leaderboard_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	public int getScore() {
		return Score;
	}

	public void setScore(int score) {
		Score = score;
	}

	

	public String getPicture_url() {
		return picture_url;
	}

	public void setPicture_url(String picture_url) {
		this.picture_url = picture_url;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}
	
	public String getAccessToken(){
		return accessToken;
	}
	
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	
	public String getDeviceid() {
		return deviceid;
	}
	
	public void setSecreteKeyDeleteion(String secreteKeyDeleteion) {
		this.secreteKeyDeleteion = secreteKeyDeleteion;
	}
	
	public String getSecreteKeyDeleteion() {
		return secreteKeyDeleteion;
	}
	
	public String getFbid() {
		return fbid;
	}

	public void setFbid(String fbid) {
		this.fbid = fbid;
	}
	
	
	
	 
	
	/**
	 * Adds one through BigDecimal and parses the result back to an int, so 41 gives "42" and then
	 * 42. At Integer.MAX_VALUE the text "2147483648" makes parseInt throw NumberFormatException,
	 * which propagates to the caller.
	 */
	public void increment_local_version(){
		BigDecimal one = new BigDecimal("1");
		BigDecimal currentVersion = new BigDecimal(local_versionNo);
		currentVersion = currentVersion.add(one);
		local_versionNo =  Integer.parseInt(currentVersion.toString());
				
	}
	
	/**
	 * Reverses compressString: it Base64-decodes the text, gunzips it and reads it line by line in
	 * the default charset. Line breaks are dropped when the lines are joined, so "a\nb" returns as
	 * "ab". Any exception, including one from null input, yields null.
	 */
	public static String uncompressString(String redundantString) {// complete unzip it and get the content
		String uncompressedString = null;
		try {
			byte redundantStringBytes[] = Base64.decode(redundantString);
			GZIPInputStream gzip = null;
			try {
				gzip = new GZIPInputStream(new ByteArrayInputStream(redundantStringBytes));
				InputStreamReader inputStreamReader = new InputStreamReader(gzip);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				StringBuilder result = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					result.append(line);
				}

				uncompressedString = result.toString();
			} finally {
				gzip.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return uncompressedString;
	}
	
	  /**
	   * Gzips the default-charset bytes of the text and Base64-encodes the result; any exception
	   * yields null.
	   */
	  public static String compressString(String normalString) {
	         try {
	            byte redundantStringBytes[] = normalString.getBytes();
	            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
	            gzipOutputStream.write(redundantStringBytes);
	            // Closing finishes the gzip stream and writes its trailer. Reading the buffer
	            // before this would give incomplete data that uncompressString cannot inflate.
	            gzipOutputStream.close();
	            redundantStringBytes = byteArrayOutputStream.toByteArray();

	            return Base64.encode(redundantStringBytes);
	         } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	         }
	      }
	  
	  
	  /**
	   * Writes nine strings, three two-byte ints, then more strings, ending with the compressed
	   * other data and the deletion key, and replaces the record in one updateRecord call.
	   * Exceptions are only logged, so a failure before updateRecord leaves the stored record as
	   * it was.
	   */
	  public void saveRms() {
		  try {
			  System.out.println("VOLLEY USERPROFILE SAVE RMS ============");
			  
			  System.out.println("VOLLEY: fbID-           ====" + fbid);
			  System.out.println("VOLLEY: googleID-       ====" + googleid);
			  System.out.println("VOLLEY: local_versionNo-====" + local_versionNo);
			  System.out.println("VOLLEY: popularity     -====" + popularity);
			  System.out.println("VOLLEY: gems           -====" + gems);
			  System.out.println("VOLLEY: coins          -====" + coins);
			  System.out.println("VOLLEY: currentXP_Points-===" + currentXP_Points);
			  System.out.println("VOLLEY: XP_LEVEL_SLAB  -====" + XP_LEVEL_SLAB);
			  System.out.println("VOLLEY: trolly_upgrade -====" + trolly_upgrade);
			  System.out.println("VOLLEY: xpLevel        -====" + xpLevel);
			  System.out.println("VOLLEY: levelsUnlock   -====" + levelsUnlock);
			  System.out.println("VOLLEY totalGems ================== " + ResortTycoonActivity.getTotalGems());
			  System.out.println("VOLLEY TotalIncome ================== " + ResortTycoonActivity.getTotalIncome());
			  
			  // field order must match loadRms()
			  ByteArrayOutputStream out = new ByteArrayOutputStream();
			  Util.writeString(out, name);
			  Util.writeString(out, fbid);
			  Util.writeString(out, googleid);
			  Util.writeString(out, deviceid);
			  Util.writeString(out, popupTitle);
			  Util.writeString(out, popupText);
			  
			  Util.writeString(out, picture_url);
			  Util.writeString(out, getCountry());
			  Util.writeString(out, getAccessToken());
			  
			  // loadRms reads these ints back with readInt(dis, 2), so the width argument must
			  // match on both sides.
			  Util.writeInt(out, local_versionNo, 2);
			  Util.writeInt(out, getPopularity(), 2);
			  
			  Util.writeInt(out, getGems(), 2);
			  Util.writeString(out, getCoins());

			  Util.writeString(out, purchaseCount);
			  Util.writeString(out, purchaseWorth);
			  Util.writeString(out, AdsID);
			 
			  Util.writeString(out, currentXP_Points);
			  Util.writeString(out, XP_LEVEL_SLAB);
			  Util.writeString(out, trolly_upgrade);
			  Util.writeString(out, xpLevel);
			  Util.writeString(out, levelsUnlock);
			  
			  // Stores the freshly compressed form of the current otherGameData, which loadRms
			  // passes through uncompressString.
			  Util.writeString(out, getStorageData());
			  Util.writeString(out, secreteKeyDeleteion);

			  com.garlevel.util.Util.updateRecord(ServerConstant.USER_PROFILE_RMS, out.toByteArray());
			  out.close();
			  System.out.println("VOLLEY USERPROFILE SAVE RMS COMPLETED ===========");
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
	  }
	  
	  
	  /**
	   * Reads the record stored under "RT_userProfileRms". The flag and GlobalStorage value are
	   * set before parsing, so even a failed parse counts as found, and loadRms will not retry
	   * while GlobalStorage keeps the flag. It first tries CompressionUtils.decompress; on a
	   * DataFormatException it parses the bytes as they are.
	   */
	  public void loadTorranixRms() {
		  try {
			  byte[] bytes = com.garlevel.util.Util.getRmsData("RT_userProfileRms");
			  if (bytes != null) {
				  OLD_TORRANIX_DATA_PROFILE = true;
				  GlobalStorage.getInstance().addValue("OLD_PROFILE_DATA", OLD_TORRANIX_DATA_PROFILE);
				  System.out.println("VOLLEY: FOUND OLD DATA ======");
				  try {
					  loadDataFromByteArray(CompressionUtils.decompress(bytes));
				  } catch (IOException e) {
					  e.printStackTrace();
				  } catch (DataFormatException e) {
					  e.printStackTrace();
					  // old record was stored uncompressed
					  byte[] rawBytes = com.garlevel.util.Util.getRmsData("RT_userProfileRms");
					  try {
						  loadDataFromByteArray(rawBytes);
					  } catch (Exception e1) {
						  e1.printStackTrace();
					  }
				  } catch (Exception e) {
					  e.printStackTrace();
				  }
				  System.out.println("VOLLEY: OLD DATA deviceid: " + deviceid);
				  System.out.println("VOLLEY: OLD DATA googleID: " + googleid);
				  System.out.println("VOLLEY: OLD DATA popularity_level: " + popularity);
			  } else {
				  System.out.println("VOLLEY:  OLD DATA IS NULL: ");
			  }
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
	  }

	/**
	 * Parses the old layout. Three leading strings are skipped, then come name, one skipped
	 * string, fbid, googleid, another skipped string, the popup title and text, and a version
	 * string that is only logged. Most values after that go into game classes rather than this
	 * profile. Null data does nothing, and a numeric field that fails to parse throws
	 * NumberFormatException to the caller.
	 */
	public void loadDataFromByteArray(byte[] data) throws Exception{
		
		if(data != null) {
			System.out.println("VOLLEY OLD LOAD DATA VALUE : ");
			ByteArrayInputStream dis = new ByteArrayInputStream(data);
			// skipped fields of the old format
			Util.readString(dis);
			Util.readString(dis);
			Util.readString(dis);
			
			name = Util.readString(dis);
			System.out.println("VOLLEY name:  " + name);
			Util.readString(dis);
			fbid = Util.readString(dis);
			System.out.println("VOLLEY fbid:  " + fbid);
			googleid = Util.readString(dis);
			System.out.println("VOLLEY googleid:  " + googleid);
			Util.readString(dis);
			popupTitle = Util.readString(dis);
			System.out.println("VOLLEY popupTitle:  " + popupTitle);
			popupText = Util.readString(dis);
			System.out.println("VOLLEY popupText:  " + popupText);
			
			String game_Version = Util.readString(dis);
			
			System.out.println("VOLLEY version:  " + game_Version);
			
			// Income goes to ResortTycoonActivity; the coins field is not touched.
			float income = Float.parseFloat(Util.readString(dis));
			System.out.println("VOLLEY income:  " + income);
			ResortTycoonActivity.setTotalIncome(income);
			
			// This local gems shadows the field, so this.gems keeps its value and only
			// ResortTycoonActivity receives the number.
			int gems = Integer.parseInt(Util.readString(dis));
			System.out.println("VOLLEY gems:  " + gems);
			ResortTycoonActivity.setTotalGems(gems);
			
			String xp_level = Util.readString(dis);
			System.out.println("VOLLEY xp_level:  " + xp_level);
			ResortTycoonCanvas.setCurrenXp(Integer.parseInt(xp_level));
			
			// Sets the global slab first, then copies it as text into this profile so both hold
			// the same value.
			Constants.XP_LEVEL_SLAB = Integer.parseInt(Util.readString(dis));
	        
	        setXP_LEVEL_SLAB(Integer.toString(Constants.XP_LEVEL_SLAB));
	        
	        trolly_upgrade = Util.readString(dis);
	        System.out.println("VOLLEY trolly_upgrade:  " + trolly_upgrade);
	        ResortTycoonCanvas.setTrolleyUpgrade(Integer.parseInt(trolly_upgrade));
	        
	        // parseBoolean never throws; any text other than "true", ignoring case, gives false.
	        GameActivity.premiumVesion = Boolean.parseBoolean(Util.readString(dis));
	        
	        
	        ResortTycoonCanvas.setTotalXpLevel(Integer.parseInt(Util.readString(dis)));
	        
	        levelsUnlock = Util.readString(dis);
	        System.out.println("VOLLEY levelsUnlock:  " + levelsUnlock);
	        
	        purchaseCount = Util.readString(dis);
	        purchaseWorth = Util.readString(dis);
	        AdsID = Util.readString(dis);
	        userProfileOtherGameDataStr = Util.readString(dis);
	        dis.close();
	        // Parses the JSON as stored, with no uncompressString step, and only after the stream
	        // has been read to its end.
	        otherGameData.readWholeJSONConvertIntoVector(userProfileOtherGameDataStr);

		}
		
	}
	
	  
	  
	  /**
	   * Restores both flags from GlobalStorage, reads the old record if the first flag is still
	   * false, then reads the current record. The current record overrides the fields the old load
	   * set on this object, and without a current record the old values remain. An exception stops
	   * reading midway, leaving earlier fields updated and later ones at their previous values.
	   */
	  public void loadRms() {
		  
		  
		  try {
			  if(GlobalStorage.getInstance().getValue("OLD_PROFILE_DATA") != null) {
				  OLD_TORRANIX_DATA_PROFILE = (Boolean) GlobalStorage.getInstance().getValue("OLD_PROFILE_DATA");
				  System.out.println ("VOLLEY: OLD DATA FOUND " + OLD_TORRANIX_DATA_PROFILE);
			  }
			  
			  if(GlobalStorage.getInstance().getValue("OLD_PROFILE_UPDATE_DATA") != null) {
				  OLD_TORRANIX_DATA_UPDATE_PROFILE = (Boolean) GlobalStorage.getInstance().getValue("OLD_PROFILE_UPDATE_DATA");
				  System.out.println ("VOLLEY: OLD DATA UPDATE PROFILE " + OLD_TORRANIX_DATA_UPDATE_PROFILE);
			  }
			  System.out.println("VOLLEY: OLD DATA UPDATE PROFILE: " + OLD_TORRANIX_DATA_UPDATE_PROFILE);
			  System.out.println("VOLLEY: OLD DATA : " + OLD_TORRANIX_DATA_PROFILE);
			  if(!OLD_TORRANIX_DATA_PROFILE) {
				  loadTorranixRms();
			  }
			  
			 byte[] bytes = com.garlevel.util.Util.getRmsData(ServerConstant.USER_PROFILE_RMS);  
			  
			 if(bytes != null) {
				 System.out.println("VOLLEY: loadRMS -=========== ");
				 ByteArrayInputStream dis = new ByteArrayInputStream(bytes);
				 name = Util.readString(dis);		
				 fbid = Util.readString(dis);
				 googleid = Util.readString(dis);
				 deviceid = Util.readString(dis);
				 popupTitle = Util.readString(dis);
				 popupText = Util.readString(dis);
				 
				 picture_url = Util.readString(dis);
				 Country = Util.readString(dis); 
				 accessToken = Util.readString(dis); 
				 
				 // Read with width 2, matching saveRms.
				 local_versionNo = Util.readInt(dis, 2);
				 popularity = Util.readInt(dis, 2);
				 
				 gems = Util.readInt(dis, 2);
				 coins = Util.readString(dis);
				 
				 purchaseCount = Util.readString(dis);
				 purchaseWorth = Util.readString(dis);
				 AdsID = Util.readString(dis);
				 
				 currentXP_Points = Util.readString(dis);
				 XP_LEVEL_SLAB = Util.readString(dis);
				 trolly_upgrade = Util.readString(dis);
				 xpLevel = Util.readString(dis);
				 levelsUnlock = Util.readString(dis);
				 
				 // A failed decode yields null, which is then passed on to
				 // readWholeJSONConvertIntoVector.
				 userProfileOtherGameDataStr = uncompressString(Util.readString(dis));
				 
				 secreteKeyDeleteion = Util.readString(dis);
				 
				 dis.close();
				 otherGameData.readWholeJSONConvertIntoVector(userProfileOtherGameDataStr);				 
			     System.out.println("VOLLEY: loadRMS Completed -=========== ");
			 }
		} catch (Exception e) {
			 System.out.println ("VOLLEY: Exception at loadRMS " + e.getMessage());
			 e.printStackTrace();
		}
		
		
	}
	
	
	/**
	 * Deletes the current record, then reruns loadRms. If getRmsData returns null for the deleted
	 * key, only the flags and possibly the old record are loaded, so fields those steps do not set
	 * keep their in-memory values rather than returning to defaults.
	 */
	public void deleteOrResetRms() {
		 com.garlevel.util.Util.deleteRMS(ServerConstant.USER_PROFILE_RMS);
		 loadRms();
			
	}
	

}
