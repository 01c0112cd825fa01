/*
 * Converts the game's saved state to a JSON array string of key/value objects and back again. Each
 * shop in the canvas restaurant vector becomes one entry; then come entries for the tutorial help
 * flags, the help index, the avatar unlock flags and the selected avatar.
 * wholeVectorIntoJSONString builds the array, using toWriteIntoJSON and getStringFromArray to turn
 * numeric arrays into bracketed text. readWholeJSONConvertIntoVector reverses this through
 * getStringOfRequiredRestaurent, toReadJSON and the two array parsers. Reading writes into
 * existing shops, TutorialHelp.tutArray and the avatar unlock array, so these must already exist
 * and be large enough before it is called.
 */
package com.server;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfileOtherData {

	/**
	 * Prefix for shop entry keys: the shop at vector index i is written as key "restaurant_" + (i
	 * + 1), so the first shop is "restaurant_1", and the reader splits on "_" to get the number
	 * back.
	 */
	public static String RESTAURENT_ATTRIBUTE_STRING			= "restaurant_";

	/**
	 * Help keys are matched with contains, which works because neither help key contains the other
	 * or the shop prefix.
	 */
	public static String RESTAURENT_HELP_ARRAY_STRING			= "helparray_";
	public static String RESTAURENT_HELP_INDEX_STRING			= "helpIndex";

	/**
	 * The two avatar keys differ enough that neither contains the other, so contains-matching on
	 * read tells them apart.
	 */
	private static String AVATAR_ARRAY_ATTRIBUTE_STRING		= "avatarSelectrionArray";
	private static String CURRENT_AVATAR_ATTRIBUTE_STRING      = "currentAvatarSelection";

	public UserProfileOtherData() {
	}

	/**
	 * Shop entries come first, in vector order; the help and avatar entries are added only when
	 * TutorialHelp.tutArray is non-null. If an exception is thrown, it is printed and the entries
	 * added so far are still returned.
	 */
	public String wholeVectorIntoJSONString() {
		JSONArray array = new JSONArray();
		Vector vecShop = ResortTycoonCanvas.getRestaurantVector();
		try {

			for (int i = 0; i < vecShop.size(); i++) {
				ShopSerialize singleShop = (ShopSerialize) vecShop.elementAt(i);
				JSONObject jsonObject = toWriteIntoJSON(singleShop);

				// The shop object is stored as its JSON text, not as a nested object, so
				// toReadJSON must parse the value a second time.
				JSONObject keyWithObject = new JSONObject();
				keyWithObject.put("key", RESTAURENT_ATTRIBUTE_STRING + (i + 1));
				keyWithObject.put("value", jsonObject.toString());

				if (jsonObject != null) {
					array.put(keyWithObject);
				}
			}

			if (TutorialHelp.tutArray != null) {

				JSONArray arrHelpArray = new JSONArray();
				JSONObject helpArrayKeyWithObject = new JSONObject();
				helpArrayKeyWithObject.put("key", RESTAURENT_HELP_ARRAY_STRING);

				for (int helpArrayIndex = 0; helpArrayIndex < TutorialHelp.tutArray.length; helpArrayIndex++) {
					// Putting by index fills the array in the same order as tutArray, which the
					// reader relies on to restore flags by position.
					arrHelpArray.put(helpArrayIndex, TutorialHelp.tutArray[helpArrayIndex]);
				}

				// The value is a JSON array; the reader does not parse it as one but takes its
				// text, for example [true,false], and strips the brackets.
				helpArrayKeyWithObject.put("value", arrHelpArray);
				array.put(helpArrayKeyWithObject);

				JSONObject helpIndexKeyWithObject = new JSONObject();
				helpIndexKeyWithObject.put("key", RESTAURENT_HELP_INDEX_STRING);
				// Stored as text so the reader can cast the value to String and parse it with
				// Integer.parseInt.
				helpIndexKeyWithObject.put("value", "" + TutorialHelp.HELP_INDEX);
				array.put(helpIndexKeyWithObject);
				
				//for serializing avatar array 
				JSONArray arrAvatarArray = new JSONArray();
				JSONObject avatarArrayKeyWithObject = new JSONObject();
				avatarArrayKeyWithObject.put("key", AVATAR_ARRAY_ATTRIBUTE_STRING);
				
				// Same by-position layout as the help array, restored in the same order by the
				// reader.
				for (int avtarArrayIndex = 0; avtarArrayIndex < CountryAvtarShop.getInstance().getAvtarUnlockStatus().length; avtarArrayIndex++) {
					System.out.print("," + CountryAvtarShop.getInstance().getAvtarUnlockStatus()[avtarArrayIndex]);
					arrAvatarArray.put(avtarArrayIndex, CountryAvtarShop.getInstance().getAvtarUnlockStatus()[avtarArrayIndex]);
				}
				
				avatarArrayKeyWithObject.put("value", arrAvatarArray);
				array.put(avatarArrayKeyWithObject);
				
				//for serializing currentAvatarSelection index .. 
				
				JSONObject currentAvatarKeyWithObject = new JSONObject();
				currentAvatarKeyWithObject.put("key", CURRENT_AVATAR_ATTRIBUTE_STRING);
				currentAvatarKeyWithObject.put("value", ""+CountryAvtarShop.getInstance().getCurrentSelectedAvtar());
				array.put(currentAvatarKeyWithObject);

				System.out.println("torranix: tutArray " + TutorialHelp.tutArray.length);
				System.out.println("torranix: HELP_INDEX " + TutorialHelp.HELP_INDEX);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("VOLLEY :" + array.toString());
		return (array.toString());
	}

	/****************************************************************************/

	private JSONObject toWriteIntoJSON(ShopSerialize shopSerialize) {
		try {
			JSONObject jsonObject = new JSONObject();

			if (shopSerialize != null) {
				jsonObject.put("restaurantID", "" + shopSerialize.getRestaurantID());
				jsonObject.put("currentShopIncome", "" + shopSerialize.getCurrentRestorantIncome());
				jsonObject.put("currentShopGems", "" + shopSerialize.getcurrentDaysGems());
				
				jsonObject.put("TOTAL_INCOME", "" + ShopSerialize.getShopCoins());
				jsonObject.put("TOTAL_GEMS", "" + ShopSerialize.getShopGems());
				jsonObject.put("IS_MALE", ShopSerialize.isIsMale());
				
				jsonObject.put("isForSale", shopSerialize.isIsForSale());
				jsonObject.put("UNIT_CURRENT_UPGRADE_NO", getStringFromArray(shopSerialize.getUnitCurrentUpgradeNO(), null));// intarray
				jsonObject.put("curanetDay", shopSerialize.getCuranetDay());
				
				jsonObject.put("STOCK_CURRENT_SELLS_PRICE", getStringFromArray(null, shopSerialize.getStockCurrentSellsPrice()));// floatarray
				jsonObject.put("UnitCurrentStock", getStringFromArray(shopSerialize.getUnitCurrentStock(), null));// intarray
				
				jsonObject.put("totalXp", shopSerialize.getTotalXP());
				jsonObject.put("resortXpLevel", shopSerialize.getcurrentResortXPLevel());
				jsonObject.put("DECORATIVES_CURRENT_UPGRADE_NO", getStringFromArray(shopSerialize.getDecorativeCurrentUpgradeNO(), null));
				jsonObject.put("isIntroduceNewShopUnlock", ShopSerialize.isIntroduceNewShopUnlock());
				jsonObject.put("ROOMS_CURRENT_UPGRADE_NO", getStringFromArray(shopSerialize.getRoomsCurrentUpgradeNO(), null));
				jsonObject.put("questVector", "future use");
				jsonObject.put("totalSaleCount", getStringFromArray(shopSerialize.getCurrentCountArray(), null));
				jsonObject.put("isShownQuest", ShopSerialize.isShownQuest());
				jsonObject.put("isAllUpgradesDone", shopSerialize.isAllUpgradesDone());
				jsonObject.put("top_5_Day_Score", getStringFromArray(null, shopSerialize.getTopScores())); // float array
				jsonObject.put("isTrolleyBoosterShown", ShopSerialize.isTrolleyBoosterShown());
				jsonObject.put("isSpeedBoosterShown", ShopSerialize.isSpeedBoosterShown());
				jsonObject.put("gameGrowthGraph", "future use");
				jsonObject.put("isBonusLevel", "future use");

			} else {
				// A null shop yields an object with only restaurantID, so toReadJSON sets that ID
				// and then stops at the first missing key.
				jsonObject.put("restaurantID", "27");
			}

			return jsonObject;

		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	/****************************************************************************/

	private String getStringFromArray(int intArray[], float floatArray[]) {
		String string = null;
		if (intArray != null) {
			for (int i = 0; i < intArray.length; i++) {
				if (string == null) {
					string = new String("[" + intArray[i]);
				} else {
					string = string.concat("," + intArray[i]);
				}
				// The closing bracket is added on the last element, so a one-element array such as
				// {7} becomes "[7]".
				if (i == (intArray.length - 1)) {
					string = string.concat("]");
				}
			}
		} else if (floatArray != null) {
			for (int i = 0; i < floatArray.length; i++) {
				if (string == null) {
					string = new String("[" + floatArray[i]);
				} else {
					string = string.concat("," + floatArray[i]);
				}
				if (i == (floatArray.length - 1)) {
					string = string.concat("]");
				}
			}
		}
		return string;
	}

	/****************************************************************************/

	public void readWholeJSONConvertIntoVector(String response) {

		try {
			JSONArray jsonArray = new JSONArray(response);

			// Shop at position i takes the entry numbered i + 1. Entries numbered past the vector
			// size are ignored, and a shop with no matching entry is left unchanged.
			for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size(); i++) {
				ShopSerialize singleShop = (ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(i);
				String feedResponse = getStringOfRequiredRestaurent(jsonArray, (i + 1));
				if (feedResponse != null) {

					toReadJSON(feedResponse, singleShop);
				}
			}

			// Second pass over every entry for the non-shop keys. Shop keys match none of these
			// prefixes and are skipped here.
			for (int helpArrayIndex = 0; helpArrayIndex < jsonArray.length(); helpArrayIndex++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(helpArrayIndex);

				String key = (String) jsonObject.get("key");

				if (key.contains(RESTAURENT_HELP_INDEX_STRING)) {
					
					TutorialHelp.HELP_INDEX = Integer.parseInt(((String) jsonObject.get("value")).toString());
				}

				if (key.contains(RESTAURENT_HELP_ARRAY_STRING)) {
					String arrayString = jsonObject.get("value").toString();
					// Text such as "[true,false,true]" becomes "true,false,true" and then three
					// pieces, written by position. Anything other than "true", ignoring case and
					// surrounding spaces, becomes false. The saved list must not be longer than
					// tutArray, or the write fails and the catch ends the whole read.
					String finalArray = arrayString.replace("[", "").replace("]", "");
					String[] boolArray = finalArray.split(",");
					
					for (int jsonIndex = 0; jsonIndex < boolArray.length; jsonIndex++) {
						System.out.println("\n");
						if (boolArray[jsonIndex].trim().equalsIgnoreCase("true")) {
							TutorialHelp.tutArray[jsonIndex] = true;
							
						} else
							
							TutorialHelp.tutArray[jsonIndex] = false;
						
					}
				}
				
				if (key.contains(AVATAR_ARRAY_ATTRIBUTE_STRING)) {
					
					String arrayString = jsonObject.get("value").toString();
					String avatarfinalArray = arrayString.replace("[", "").replace("]", "");
					// Parsed like the help array, into the shop's existing unlock array, by
					// position.
					String[] boolArray = avatarfinalArray.split(",");
					
					for (int jsonIndex = 0; jsonIndex < boolArray.length; jsonIndex++) {
						
						System.out.print("," +boolArray[jsonIndex]);
						
						if (boolArray[jsonIndex].trim().equalsIgnoreCase("true")) {
							
							CountryAvtarShop.getInstance().getAvtarUnlockStatus()[jsonIndex] = true;
							
						} else
							
							CountryAvtarShop.getInstance().getAvtarUnlockStatus()[jsonIndex] = false;
						
					}
					
				}
				
				if (key.contains(CURRENT_AVATAR_ATTRIBUTE_STRING)) {
					
					String currentAvatarIndex = ((String) jsonObject.get("value")).toString();
					CountryAvtarShop.getInstance().setCurrentSelectedAvtar(Integer.parseInt(currentAvatarIndex));
				}
				
				
			}
			
			// Runs whether or not avatar keys were found, passing the current selection and unlock
			// array to the shop.
			CountryAvtarShop.getInstance().setAvtarDetailsFromServer(CountryAvtarShop.getInstance().getCurrentSelectedAvtar(),
					CountryAvtarShop.getInstance().getAvtarUnlockStatus());
			

			// Passes the restored tutorial flags and index on, or the unchanged ones if no help
			// keys were present.
			TutorialHelp.setSerVerDataForHelp(TutorialHelp.tutArray, TutorialHelp.HELP_INDEX);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/****************************************************************************/

	private String getStringOfRequiredRestaurent(JSONArray totalFeedList, int serialNumber) {

		
		try {

			
			for (int jsonIndex = 0; jsonIndex < totalFeedList.length(); jsonIndex++) {
				JSONObject jsonObject = (JSONObject) totalFeedList.get(jsonIndex);
				String key = (String) jsonObject.get("key");
				if (key.contains(RESTAURENT_ATTRIBUTE_STRING)) {
					
					int keyNumber = Integer.parseInt(key.split("_")[1]);
					
					if (keyNumber == serialNumber) {
						return jsonObject.get("value").toString();
					}
					
				}
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/****************************************************************************/

	private void toReadJSON(String string, ShopSerialize shopSerialize) {
		try {
			JSONObject jsonObject = new JSONObject(string);

			shopSerialize.setRestaurantID(Integer.parseInt(jsonObject.getString("restaurantID")));
			shopSerialize.setCurrentRestorantIncome(Float.parseFloat(jsonObject.getString("currentShopIncome")));
			shopSerialize.setCurrentDayGems(Integer.parseInt(jsonObject.getString("currentShopGems")));
			
			ShopSerialize.setShopCoins(Float.parseFloat(jsonObject.getString("TOTAL_INCOME")));
			ShopSerialize.setShopGems(Integer.parseInt(jsonObject.getString("TOTAL_GEMS")));
			ShopSerialize.setIsMale(Boolean.parseBoolean(jsonObject.getString("IS_MALE")));
			
			shopSerialize.setIsForSale(Boolean.parseBoolean(jsonObject.getString("isForSale")));
			shopSerialize.setUnitCurrentUpgradeNO(getIntegerArrayFromString(jsonObject.getString("UNIT_CURRENT_UPGRADE_NO")));// intarray
			shopSerialize.setCuranetDay(Integer.parseInt(jsonObject.getString("curanetDay")));
			
			shopSerialize.setStockCurrentSellsPrice(getFloatArrayFromString(jsonObject.getString("STOCK_CURRENT_SELLS_PRICE")));// floatarray
			shopSerialize.setUnitsCurrentStockArray(getIntegerArrayFromString(jsonObject.getString("UnitCurrentStock")));// intarray
			
			shopSerialize.setTotalXP(Integer.parseInt(jsonObject.getString("totalXp")));
			shopSerialize.setresortXPLevel(Integer.parseInt(jsonObject.getString("resortXpLevel")));
			shopSerialize.setDecorativeCurrentUpgradeNO(getIntegerArrayFromString(jsonObject.getString("DECORATIVES_CURRENT_UPGRADE_NO")));
			ShopSerialize.setIntroduceNewShopUnlock(Boolean.parseBoolean(jsonObject.getString("isIntroduceNewShopUnlock")));
			shopSerialize.setRoomsCurrentUpgradeNO(getIntegerArrayFromString(jsonObject.getString("ROOMS_CURRENT_UPGRADE_NO")));

			// Fetched only so that a missing key raises an exception, like any other missing
			// field, and the value itself is unused.
			jsonObject.getString("questVector");
			shopSerialize.setCurrentCountArr(getIntegerArrayFromString(jsonObject.getString("totalSaleCount")));
			ShopSerialize.setShownQuest(Boolean.parseBoolean(jsonObject.getString("isShownQuest")));
			shopSerialize.setAllUpgradesDone(Boolean.parseBoolean(jsonObject.getString("isAllUpgradesDone")));
			
			shopSerialize.setTopScores(getFloatArrayFromString(jsonObject.getString("top_5_Day_Score")));// float
			ShopSerialize.setTrolleyBoosterShown(Boolean.parseBoolean(jsonObject.getString("isTrolleyBoosterShown")));
			ShopSerialize.setSpeedBoosterShown(Boolean.parseBoolean(jsonObject.getString("isSpeedBoosterShown")));
			
			jsonObject.getString("gameGrowthGraph");
			jsonObject.getString("isBonusLevel");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/****************************************************************************/

	private int[] getIntegerArrayFromString(String string) {
		// Splitting "[3,0,5]" gives "[3", "0" and "5]", which become 3, 0 and 5. A single piece
		// such as "[7]" holds both brackets and is caught by the first branch, which removes both.
		String parsedString[] = string.split(",");
		int tempArray[] = new int[parsedString.length];
		for (int i = 0; i < parsedString.length; i++) {

			if (parsedString[i].contains("[")) {
				tempArray[i] = Integer.parseInt(parsedString[i].replace("[", "").replace("]", ""));
			} else if (parsedString[i].contains("]")) {
				tempArray[i] = Integer.parseInt(parsedString[i].replace("]", ""));
			} else {
				tempArray[i] = Integer.parseInt(parsedString[i]);
			}
		}
		return tempArray;
	}

	/****************************************************************************/

	private float[] getFloatArrayFromString(String string) {
		// Same bracket handling as the integer parser; for example, "[1.5,2.0]" gives 1.5 and 2.0.
		String parsedString[] = string.split(",");
		float tempArray[] = new float[parsedString.length];
		for (int i = 0; i < parsedString.length; i++) {
			if (parsedString[i].contains("[")) {
				tempArray[i] = Float.parseFloat(parsedString[i].replace("[", "").replace("]", ""));
			} else if (parsedString[i].contains("]")) {
				tempArray[i] = Float.parseFloat(parsedString[i].replace("]", ""));
			} else {
				tempArray[i] = Float.parseFloat(parsedString[i]);

			}
		}
		return tempArray;
	}

}
