/*
 * Connects the game's single shared user profile, ConstantsTorranix.USER_PROFILE, to a remote REST
 * backend. It creates guest accounts, fetches and restores profiles and stored game state, syncs
 * coin and gem wallets, links Facebook or Google ids and reads the player's country. One lazily
 * created instance holds the REST client, and init() must build that client before any server
 * call, because every request goes through it. Each request passes the shared profile with a
 * listener whose callbacks update and save that profile, dismiss whatever GameActivity.getPd()
 * returns when it is showing, and set shared flags such as
 * IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API and FOUND_OLD_SAVE_DATA. Requests chain through
 * callbacks: guest creation leads to a profile fetch, a profile reporting a greater version leads
 * to a storage fetch, and a Google link that hits an existing profile leads to a lookup and
 * possibly an old-save dialog.
 */
package com.torranix.backend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.facebook.AccessToken;
import com.torranix.sdk.Constant;
import com.torranix.sdk.PBException;
import com.torranix.sdk.internal.rest.RESTClient;
import com.torranix.sdk.internal.rest.WebServiceListner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton around the Torranix RESTClient. client stays null until init() runs, so every server
 * method here depends on init() having been called first. The callbacks read and write the shared
 * ConstantsTorranix.USER_PROFILE.
 */
public class SocialImplementer {

    /**
     * Filled by getInstance() on its first call; it stays null until then.
     */
    private static SocialImplementer instance;

    /**
     * Starts at -1 and is set to 0 when guest creation or the profile fetch that follows it fails.
     * It returns to -1 when either of those succeeds, or when updateProfileGeneral succeeds.
     */
    public static int create_guest_state=-1;
    /**
     * Null until init() runs, and setClient() can replace it. Apart from checkInternetConnection
     * and the dialog method, every method here dereferences it without a check, so calling them
     * before init() throws a NullPointerException.
     */
    private RESTClient client = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SocialImplementer getInstance() {
        if (instance == null) {
            instance = new SocialImplementer();

        }
        return instance;
    }
    /**
     * Builds the client from the app id, the secret key and the production mode constant. Calling
     * it again replaces the client, and requests already sent keep whatever listeners they were
     * given.
     */
    public void init() {
        client = new RESTClient(ConstantsTorranix.APP_ID,ConstantsTorranix.SECRETE_KEY_ID, Constant.PRODUCTION);
    }


    /**
     * Delegates to the client, so init() must have run first.
     */
    public String getAppSecretKey(){
        return client.getAppSecret();
    }

    /**
     * Entry point for start-up sync, and it does nothing on the server while offline. Online, an
     * existing local profile is refreshed through checkUserPresent(), and a missing one gets a new
     * guest through generateGuest(). Both paths end asynchronously in the callbacks.
     */
    public void fetchOldOrCreateNewUserFromServer() {
        if (checkInternetConnection()) {

            if (ConstantsTorranix.USER_PROFILE.isUserPresent()) {//check user is present or not
               checkUserPresent();
                System.out.println("TEST_VALUE_GAMES checkUserPresent : " );
            } else {
                generateGuest();
                System.out.println("TEST_VALUE_GAMES generateGuest : " );
            }

        }else{
            // Offline, this raises the same flag that the successful server paths raise, so an
            // offline start ends with the flag set just as a completed fetch does.
            ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API =true;
        }
    }


    /**
     * Creates a guest account for a device with no local profile. The profile is first given the
     * type "random" and a "GUEST" name, then create_Guest is sent. On success the returned id
     * becomes the device id and the base for all ids, the profile is saved, and
     * getprofileAtNewUser() follows. On failure create_guest_state becomes 0 and nothing is
     * retried.
     */
    private void generateGuest() {
        System.out.println("torranix create_Guest ===");
        // The name is "GUEST" followed by whatever Util.getRandomNumber(1, 200) returns; for
        // example, a result of 57 gives "GUEST57".
        ConstantsTorranix.USER_PROFILE.initAtCreateGuest("random", "GUEST" + Util.getRandomNumber(1, 200));
        client.create_Guest(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
            @Override
            public void onError(PBException exc) {
                create_guest_state =0;
                System.out.println("torranix create_Guest error===" + exc.get_message()+ " : "+ exc.get_code_str()+ " : "+exc.get_code());
                exc.printStackTrace();

            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {

                try {
                    create_guest_state =-1;
                    System.out.println("torranix create_Guest success===" );
                    // The same "id" value is read twice. If it is missing, getString throws, and
                    // the catch below only prints, so the profile is neither saved nor fetched
                    // again. create_guest_state has already been set to -1 at that point.
                    ConstantsTorranix.USER_PROFILE.setDeviceid(data.getString("id"));
                    ConstantsTorranix.USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
                    ConstantsTorranix.USER_PROFILE.saveRms("generateGuest");
                    // Runs only after the new ids are saved locally, so the fetch uses the
                    // server-assigned id.
                    getprofileAtNewUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates a server account for a Google sign-in when the local profile is still on the basic
     * login id. The caller, updateProfileForModeGoogle, has already applied resetAllIdsAtGoogle to
     * the shared profile. On success the returned id is stored and the Google update is re-entered
     * with an empty first name and a null token, so no access token is sent on that second pass.
     */
    public void generateGoogleNewUser(final String    googleID) {
        System.out.println("torranix create_Google new User ===");
        // Saved before the request, so the Google ids set by the caller persist locally even if
        // creation fails.
        ConstantsTorranix.USER_PROFILE.saveRms("generateGoogleNewUser");
        client.create_Guest(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
            @Override
            public void onError(PBException exc) {

                System.out.println("torranix create_Guest error===" + exc.get_message()+ " : "+ exc.get_code_str()+ " : "+exc.get_code());
                exc.printStackTrace();
                // Unlike generateGuest, a failure here leaves create_guest_state unchanged and
                // only dismisses the getPd() object.
                if (GameActivity.getInstance().getPd().isShowing())

                    GameActivity.getInstance().getPd().dismiss();

            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {

                try {
                    System.out.println("torranix create_Guest success===" + data);
                    ConstantsTorranix.USER_PROFILE.setDeviceid(data.getString("id"));
                    ConstantsTorranix.USER_PROFILE.resetAllIdsAtGuest(data.getString("id"));
                    ConstantsTorranix.USER_PROFILE.saveRms("generateGoogleNewUser");
                    System.out.println("torranix  create Guest Suuces " + googleID);
                    // Re-enters through the singleton with the new ids in place. The null token
                    // makes the token step at the end of updateProfileForModeGoogle skip.
                    SocialImplementer.getInstance().updateProfileForModeGoogle(
                            googleID, "",null);
                } catch (Exception e) {
                    if (GameActivity.getInstance().getPd().isShowing())

                        GameActivity.getInstance().getPd().dismiss();
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fetches the profile of the guest just created. On success the save flag is raised before the
     * response is merged through populate(). The profile is written to local storage only when
     * isIsVersionGreater() reports true afterwards. On error create_guest_state becomes 0.
     */
    private void getprofileAtNewUser() {
        client.get_profile(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
            @Override
            public void onError(PBException exc) {

                create_guest_state =0;
                System.out.println("torranix get_profile  onError===" + " : "+exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                exc.printStackTrace();
            }
            @Override
            public void onSuccess(UserProfile u, JSONObject data) {

                create_guest_state =-1;
                System.out.println("torranix get_profile  onSuccess ===");
                ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API =true;
                ConstantsTorranix.USER_PROFILE.populate(data);
                if(ConstantsTorranix.USER_PROFILE.isIsVersionGreater())
                    ConstantsTorranix.USER_PROFILE.saveRms("getprofileAtNewUser");

            }
        });
    }

    /**
     * Refreshes an existing user from the server and merges the response into the shared profile.
     * If the profile then reports a greater version, the saved game state is pulled next, and that
     * path raises the save flag itself. Otherwise the getPd() object is dismissed and the flag is
     * raised here.
     */
    public  void checkUserPresent(){
        System.out.println("TEST_VALUE_GAMES updateData : " );
        client.get_profile(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {

            @Override
            public void onError(PBException exc) {
                // On error IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API is left as it was, unlike the
                // offline path in fetchOldOrCreateNewUserFromServer.
                System.out.println("torranix get_profile error===" + exc.get_message()+ " :: "+ exc.get_code_str()+ " :: " +exc.get_code());
                if (GameActivity.getInstance().getPd().isShowing())
                    GameActivity.getInstance().getPd().dismiss();

            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {
                ConstantsTorranix.USER_PROFILE.populate(data);

                System.out.println("torranix: checkUserPresent() onSuccess():: "+ ConstantsTorranix.USER_PROFILE.isIsVersionGreater());
                if(ConstantsTorranix.USER_PROFILE.isIsVersionGreater()) {
                    fetchOtherDataFromServerByStorageAPI();
                }else{
                    if (GameActivity.getInstance().getPd().isShowing())
                        GameActivity.getInstance().getPd().dismiss();
                    ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
                }

            }

        });
    }




    /**
     * Pulls the latest stored game state and applies it locally. The success path stores the
     * "states" array on the profile and raises the save flag. It then rewrites the local profile
     * record, saves the canvas, resets the unlocked shop index, and rebuilds the menus when the
     * canvas is in state 6. Every exit dismisses the getPd() object through GameActivity's
     * handler, so the dismissal runs on that handler's thread.
     */
    private void fetchOtherDataFromServerByStorageAPI() {

        client.fetch_storageLatestData(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
            @Override
            public void onError(PBException exc) {
                System.out.println("torranix fetchDataFromStorageAPI error===" +exc.get_message() + " : " + exc.get_code() + " : " + exc.get_code_str());
                exc.printStackTrace();
                GameActivity.getHandler().post(new Runnable() {
                    @Override
                    public void run()
                    {

                        if (GameActivity.getInstance().getPd().isShowing())
                            GameActivity.getInstance().getPd().dismiss();
                    }

                });

            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {
                try {
                    // Read before the server state is stored, so the comparison further down can
                    // tell whether the restaurant changed afterwards.
                    int curentResortID = ResortTycoonCanvas.getcurrentRestorant().getRestaurantID();
                    // A missing "states" key makes get() throw, and a non-array value makes the
                    // cast throw. Either way nothing is stored, and the catch only dismisses.
                    String states = ((JSONArray) data.get("states")).toString();
                    System.out.println("torranix : ================= fetchOtherDataFromServerByStorageAPI()");
                    System.out.println("torranix : " + states);
                    System.out.println("torranix : ================= fetchOtherDataFromServerByStorageAPI()");
                    if(states!=null ) {
                        ConstantsTorranix.USER_PROFILE.setUserProfileOtherGameDataStrFromServer(states);
                    }
                    ConstantsTorranix.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
                    // The old record is deleted before saveRms writes it again, so the stored
                    // profile is rebuilt from the current in-memory values.
                    Util.deleteRMS(ConstantsTorranix.USER_PROFILE_RMS);
                    ConstantsTorranix.USER_PROFILE.saveRms("fetchOtherDataFromServerByStorageAPI");
                    ResortTycoonCanvas.saveRms();

                    // Resets the map's unlocked shop index to 0 for every restored state, whatever
                    // canvas state is active.
                    Map.setCurrentUnlockedShopIndex(0);
                    GameActivity.getHandler().post(new Runnable() {
                        @Override
                        public void run()
                        {

                            if (GameActivity.getInstance().getPd().isShowing())
                                GameActivity.getInstance().getPd().dismiss();
                        }

                    });
                    // Only canvas state 6 triggers the rebuild. It clears DELETE_ALL_DATA, which
                    // the old-save dialog's Yes button sets, and plays sound 3. It switches
                    // restaurant and graph if needed, picks the tutorial mode, and puts the main
                    // menu back to state 0.
                    if(ResortTycoonCanvas.getCanvasState() == 6) {
                        if(ConstantsTorranix.DELETE_ALL_DATA == true){
                            ConstantsTorranix.DELETE_ALL_DATA = false;
                        }

                        SoundManager.getInstance().playSound(3);
                        // For example, a restaurant id of 2 captured earlier and 0 now calls
                        // changeRestorant with the canvas's restaurant id and rebuilds the graph
                        // with createGraph(0, -1).
                        if( curentResortID != ResortTycoonCanvas.getcurrentRestorant().getRestaurantID() ) {
                            ResortTycoonCanvas.getInstance().changeRestorant(ResortTycoonCanvas.getRestaurantID());
                            HotelGraph.createGraph(ResortTycoonCanvas.getcurrentRestorant().getRestaurantID(), -1);
                        }
                        // The test holds only when the restaurant id is 0 and the current day is
                        // at most 1. Day 1 in restaurant 0 turns tutorial help off and leaves
                        // isHeroSelected as it was, while day 3 in restaurant 0 takes the else
                        // branch.
                        if (ResortTycoonCanvas.getcurrentRestorant().getRestaurantID() == 0 && (ResortTycoonCanvas.getcurrentRestorant().getRestaurantID() != 0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <=1)   ){
                            CustomerGenerateion.getInstance().setShowTutorailHelp(false);
                            System.out.println("torranix: heroSelected 1: " + ResortTycoonCanvas.isHeroSelected);

                        }else {
                            // Turns tutorial help on, marks the hero as chosen, and reloads the
                            // hero details using the gender flag from ShopSerialize.
                            CustomerGenerateion.getInstance().setShowTutorailHelp(true);
                            ResortTycoonCanvas.isHeroSelected = true;
                            HeroSelectionMenu.getInstance().loadHeroDetails(ShopSerialize.isIsMale());
                        }
                        MainMenu.getInstance().reset();
                        System.out.println("torranix: heroSelected 2: " + ResortTycoonCanvas.isHeroSelected);
                        ResortTycoonCanvas.getInstance().setCanvasState(6);
                        MainMenu.getInstance().setMenuState(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    GameActivity.getHandler().post(new Runnable() {
                        @Override
                        public void run()
                        {

                            if (GameActivity.getInstance().getPd().isShowing())
                                GameActivity.getInstance().getPd().dismiss();
                        }

                    });
                }

            }

        });
    }

    /**
     * Pushes the profile's stored game data. Only the profile is null-checked, and both outcomes
     * are just logged, so a failed save is not retried.
     */
    public void saveOtherDataOnServerByStorageAPI() {
        if(ConstantsTorranix.USER_PROFILE!=null)
        client.save_storageAPI_data(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {

            @Override
            public void onError(PBException exc) {
                System.out.println("torranix saveStorageAPIData onError===" + " : "+exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                exc.printStackTrace();
            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {
            }
        });
    }
    /**
     * Chooses the credit or debit endpoint from the flag. The request carries only the shared
     * profile and no amount argument. Errors are logged and successes are ignored.
     */
    public void creditDebitCoins(boolean isCredit){
        if(ConstantsTorranix.USER_PROFILE!=null) {
            if (isCredit) {
                client.credit_coins_wallet(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                    @Override
                    public void onError(PBException exc) {
                        System.out.println("torranix credit_coins_wallet onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                        exc.printStackTrace();
                    }

                    @Override
                    public void onSuccess(UserProfile u, JSONObject data) {
                    }
                });
            } else {
                client.debit_coins_wallet(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                    @Override
                    public void onError(PBException exc) {
                        System.out.println("torranix debit_coins_wallet onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                        exc.printStackTrace();
                    }

                    @Override
                    public void onSuccess(UserProfile u, JSONObject data) {
                    }
                });
            }
        }
    }

    /**
     * Same pattern as creditDebitCoins, but for the gems wallet.
     */
    public void creditDebitGems(boolean isCredit){
        if(ConstantsTorranix.USER_PROFILE!=null) {
            if(isCredit){
                client.credit_gems_wallet(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                    @Override
                    public void onError(PBException exc) {
                        System.out.println("torranix credit_gems_wallet  onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                        exc.printStackTrace();
                    }

                    @Override
                    public void onSuccess(UserProfile u, JSONObject data) {
                    }
                });
            }else{
                client.debit_gems_wallet(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                    @Override
                    public void onError(PBException exc) {
                        System.out.println("torranix debit_gems_wallet onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                        exc.printStackTrace();
                    }

                    @Override
                    public void onSuccess(UserProfile u, JSONObject data) {
                    }
                });
            }
        }
    }

    /**
     * Reads wallet.currencies from the server and records it on the profile as strings. Each
     * currency is then reconciled by one credit or debit call, chosen by checkIsCreditGems and
     * checkIsCreditCoins. A missing "wallet" or "currencies", or a non-numeric value, throws into
     * the catch, which only prints, so nothing is sent.
     */
    public void fetchWalletAndCreditDebitIt() {
        if(ConstantsTorranix.USER_PROFILE!=null) {
            client.fetch_Wallet(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                @Override
                public void onError(PBException exc) {
                    System.out.println("torranix fetchWalletAndCreditDebitIt onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                    exc.printStackTrace();
                }

                @Override
                public void onSuccess(UserProfile u, JSONObject data) {
                    if(data!=null){
                        try {
                            JSONObject walletObj = (JSONObject) data.get("wallet");
                            JSONObject currencyObj = (JSONObject) walletObj.get("currencies");
                            if(currencyObj!=null){
                                // isNull is true both for an absent key and for a JSON null. If
                                // either currency is absent, both are treated as zero ("0" gems,
                                // "0.0" coins) before reconciling.
                                if(currencyObj.isNull("gems") || currencyObj.isNull("coins")){
                                    ConstantsTorranix.USER_PROFILE.setServerGemsCoinsVariables("0","0.0");
                                    creditDebitGems(ConstantsTorranix.USER_PROFILE.checkIsCreditGems("0"));
                                    creditDebitCoins(ConstantsTorranix.USER_PROFILE.checkIsCreditCoins("0.0"));
                                }else {
                                    // Gems are parsed as a float and truncated toward zero. For
                                    // example, "12.7" becomes 12.7f, then 12, and then the string
                                    // "12", while "-3.5" becomes "-3".
                                    Float f =  Float.parseFloat(currencyObj.getString("gems"));
                                    String gStr = ""+f.intValue();
                                    // Coins keep their fraction and are passed through
                                    // ResortTycoonCanvas.getpreciousVal before being turned into a
                                    // string.
                                    String cStr = ""+ResortTycoonCanvas.getpreciousVal(Float.parseFloat(currencyObj.getString("coins")));
                                    ConstantsTorranix.USER_PROFILE.setServerGemsCoinsVariables(gStr,cStr);
                                    creditDebitGems(ConstantsTorranix.USER_PROFILE.checkIsCreditGems(gStr));
                                    creditDebitCoins(ConstantsTorranix.USER_PROFILE.checkIsCreditCoins(cStr));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Pushes the whole profile, but is skipped while FOUND_OLD_SAVE_DATA is true. The Google
     * lookup in updateProfileForModeGoogle sets that flag when an existing profile is found
     * outside canvas state 6. Success resets create_guest_state to -1.
     */
    public void updateProfileGeneral() {

        if (ConstantsTorranix.USER_PROFILE != null&& !ConstantsTorranix.FOUND_OLD_SAVE_DATA) {
            client.update_profile(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                @Override
                public void onError(PBException exc) {

                    System.out.println("torranix updateProfileGeneral onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                    exc.printStackTrace();

                }

                @Override
                public void onSuccess(UserProfile u, JSONObject data) {

                    try {
                        System.out.println("torranix updateProfileGeneral ======  :");
                        create_guest_state =-1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Links a Facebook id. The name and id are set, the version is raised, and the profile is
     * saved locally before the request, so a failed request still leaves those local changes. On
     * success the ids are rebuilt from fbid and saved, and the token is then stored and sent.
     * accessToken must be non-null by then, because getToken() is called on it.
     */
    public void updateProfileForModeFB(final String fbid, String fname,final AccessToken accessToken){

        // Runs only when the given Facebook id is non-empty. fbid must not be null.
        if(ConstantsTorranix.USER_PROFILE!=null && fbid.length()>0) {
            ConstantsTorranix.USER_PROFILE.setfirstname(fname);
            ConstantsTorranix.USER_PROFILE.setFbid(fbid);
            ConstantsTorranix.USER_PROFILE.increaseVersionAndSaveRms();

            client.update_profile_fbId(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                @Override
                public void onError(PBException exc) {
           System.out.println("torranix updateProfileForModeFB onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                    exc.printStackTrace();

                }

                @Override
                public void onSuccess(UserProfile u, JSONObject data) {

                    ConstantsTorranix.USER_PROFILE.resetAllIdsAtFacebook(fbid);
                    ConstantsTorranix.USER_PROFILE.saveRms("updateProfileForModeFB");
                    ConstantsTorranix.USER_PROFILE.setAccessToken(accessToken.getToken());
                    setAccessToken();
                }
            });
        }
    }
    /**
     * Sends the profile's stored access token. Both callbacks are empty, so neither success nor
     * failure has any effect here.
     */
    private void setAccessToken() {
        client.set_Access_Token(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
            @Override
            public void onError(PBException exc) {
            }

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {
            }
        });
    }
    /**
     * Links a Google id, and every exit that makes no request dismisses the getPd() object. A
     * profile still on the basic login id is sent to generateGoogleNewUser, which re-enters here
     * afterwards. Any other profile is sent to update_profile_googleId. Success saves the ids and
     * name, pushes the profile, and sends a non-empty token. Some errors lead to a lookup of the
     * existing Google profile and an old-save offer.
     */
    public void updateProfileForModeGoogle(final String googleId, final String fname, final String accessToken) {

        System.out.println("torranix updateProfileForModeGoogle called =====" + googleId +"  ====  "+ConstantsTorranix.USER_PROFILE);
        if (ConstantsTorranix.USER_PROFILE != null) {
            // googleId must not be null, since length() is called on it. An empty id only
            // dismisses, through the matching else near the end.
            if (googleId .length() > 0) {
         // Case-insensitive match against UserProfile.USER_LOGIN_ID_BASIC_STRING, which decides
         // between creating an account and updating the current one.
         if(ConstantsTorranix.USER_PROFILE.getUserLoginId().equalsIgnoreCase(UserProfile.USER_LOGIN_ID_BASIC_STRING)){
             // Uses GameActivity's own connectivity check rather than the private one in this
             // class.
             if (!GameActivity.checkInternetConnection()){
                 if (GameActivity.getInstance().getPd().isShowing())
                     GameActivity.getInstance().getPd().dismiss();
                      }else{
                          ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(googleId);
                   System.out.println("torranix updateProfileForModeGoogle() generateGoogleNewUser:: ");
                 SocialImplementer.getInstance().generateGoogleNewUser(googleId);
      }
                 }else {
                     if (!GameActivity.checkInternetConnection()) {
                         if (GameActivity.getInstance().getPd().isShowing())
                             GameActivity.getInstance().getPd().dismiss();

                          } else {

                client.update_profile_googleId(ConstantsTorranix.USER_PROFILE, new WebServiceListner() {
                @Override
                public void onError(PBException exc) {
                    System.out.println("torranix updateProfileForModeGoogle onError===" + " : " + exc.getMessage() + ": " + exc.get_code() + "::" + exc.get_code_str());
                        System.out.println(" torranix UpdateGoogle: onError 1========= ");

                    exc.printStackTrace();

        // show_sync_icon is checked first, so once it is set, even a profile-exists error only
        // dismisses. The lookup branch runs when the code string equals "E_PROFILE_EXISTS"
        // (ignoring case) or the numeric code is -1004. For example, ("E_PROFILE_EXISTS", 409)
        // looks up, ("OTHER", -1004) looks up, and ("OTHER", 500) only dismisses.
        if (ConstantsTorranix.show_sync_icon) {
                            if (GameActivity.getInstance().getPd().isShowing())
                                GameActivity.getInstance().getPd().dismiss();
                } else if(!exc.get_code_str().equalsIgnoreCase("E_PROFILE_EXISTS") && exc.get_code() != -1004){
                            if (GameActivity.getInstance().getPd().isShowing())
                                GameActivity.getInstance().getPd().dismiss();
                           System.out.println(" torranix UpdateGoogle: onError 8 =========: ");
                        } else {

                            // The Google account already has a profile: fetch it to offer the old save
                            System.out.println(" torranix UpdateGoogle: onError 2========= ");
                            // A separate profile object is used for the lookup, so the shared
                            // profile's ids are not reset while the existing account is queried.
                            final UserProfile userProfile = new UserProfile();
                            System.out.println("torranix  dialog 3333333333 " + googleId);
                            userProfile.setGoogleid(googleId);
                            userProfile.resetAllIdsAtGoogle(googleId);
                            userProfile.setfirstname(fname);

                            client.get_profile(userProfile, new WebServiceListner() {

                                @Override
                                public void onError(PBException exc) {

                                        if (GameActivity.getInstance().getPd().isShowing())
                                            GameActivity.getInstance().getPd().dismiss();
                                System.out.println(" torranix UpdateGoogle: onError 7 Exception =========: "+exc.get_code()+" : "+exc.get_code_str());

                                }

                                @Override
                                public void onSuccess(UserProfile u, JSONObject data) {
                                    // Dismissed before any branch, so each path below starts with
                                    // the getPd() object closed.
                                    if (GameActivity.getInstance().getPd().isShowing())
                                        GameActivity.getInstance().getPd().dismiss();
                                    System.out.println(" torranix updateGoogle get_Profile=");
                                    // The shared profile takes the Google id here, before the
                                    // player makes any choice in the dialog.
                                    ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);

                                        try {
                                            // Records the old device id and XP level from
                                            // "attribs" into ConstantsTorranix and GlobalStorage,
                                            // whatever the canvas state. The branches below read
                                            // the same values again.
                                            JSONObject attrs;

                                            attrs = data.getJSONObject("attribs");
                                            if (attrs.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
                                                ConstantsTorranix.oldDeviceID = attrs.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
                                                GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ConstantsTorranix.oldDeviceID);
                                            }
                                            if (attrs.has(UserProfile.XP_LEVEL_ATTRIBUTE_STRING)) {
                                                ConstantsTorranix.oldGame_XP = attrs.getString(UserProfile.XP_LEVEL_ATTRIBUTE_STRING);
                                                GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ConstantsTorranix.oldGame_XP);
                                                System.out.println("OLDXP 111111: " + ConstantsTorranix.oldGame_XP);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        System.out.println("torranix  dialog 444444444 state:" + ResortTycoonCanvas.getCanvasState());
                                        ResortTycoonCanvas.getInstance();
                                        // There are three cases. Canvas state 6 offers the
                                        // old-save dialog, but only when a device id attribute
                                        // exists. Engine state 4 or 3 sets FOUND_OLD_SAVE_DATA and
                                        // calls DayCompleteClass's onHomePressed. Any other state
                                        // only sets the flag. The state-6 case leaves
                                        // FOUND_OLD_SAVE_DATA unchanged.
                                        if (ResortTycoonCanvas.getCanvasState() == 6) {
                                            System.out.println("torranix  dialog 5555555555 :");
                                            try {
                                                // Stored before "attribs" is read, so the old Google
                                                // id is kept even if getJSONObject throws.
                                                ConstantsTorranix.oldGoogleID = googleId;
                                                GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", googleId);
                                                final JSONObject attrs = data.getJSONObject("attribs");

                                                if (attrs.has(UserProfile.XP_LEVEL_ATTRIBUTE_STRING)) {

                                                    ConstantsTorranix.oldGame_XP = attrs.getString(UserProfile.XP_LEVEL_ATTRIBUTE_STRING);

                                                    System.out.println("OLDXP 222222222: " + ConstantsTorranix.oldGame_XP);
                                                }
                                                if (attrs.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {


                                                    final String deviceid = attrs.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
                                                    ConstantsTorranix.oldDeviceID = deviceid;
                                                    GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ConstantsTorranix.oldDeviceID);

                                                    // Receives the device id read from the old profile's
                                                    // attributes; the Yes button copies it into the
                                                    // shared profile.
                                                    show_Old_gameData_Dialog(deviceid, googleId, fname);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        System.out.println("torranix UpdateGoogle: onError 3========= ");
                                        }else if(ResortTycoonEngine.getEngineState() == 4|| ResortTycoonEngine.getEngineState() == 3){
                                            // Setting this makes updateProfileGeneral skip its
                                            // pushes from now on.
                                            ConstantsTorranix.FOUND_OLD_SAVE_DATA =true;
                                            System.out.println("torranix  dialog 9999999999999999999 :"+ConstantsTorranix.FOUND_OLD_SAVE_DATA);
                                            if (GameActivity.getInstance().getPd().isShowing())
                                                GameActivity.getInstance().getPd().dismiss();
                                            try {
                                                ConstantsTorranix.oldGoogleID = googleId;
                                                JSONObject attrs = data.getJSONObject("attribs");
                                                if (attrs.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
                                                    ConstantsTorranix.oldDeviceID = attrs.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
                                                GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ConstantsTorranix.oldDeviceID);
                                                }
                                                if (attrs.has(UserProfile.XP_LEVEL_ATTRIBUTE_STRING)) {
                                                    ConstantsTorranix.oldGame_XP = attrs.getString(UserProfile.XP_LEVEL_ATTRIBUTE_STRING);
                                                    System.out.println("OLDXP 3333333333: " + ConstantsTorranix.oldGame_XP);
                                                    GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ConstantsTorranix.oldGame_XP);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            DayCompleteClass.getInstance().onHomePressed();
                                        }else {
                                            ConstantsTorranix.FOUND_OLD_SAVE_DATA = true;
                                            System.out.println("torranix  dialog 7777777777 :"+ConstantsTorranix.FOUND_OLD_SAVE_DATA);
                                            if (GameActivity.getInstance().getPd().isShowing())
                                                GameActivity.getInstance().getPd().dismiss();
                                            try {
                                                ConstantsTorranix.oldGoogleID = googleId;
                                                JSONObject attrs = data.getJSONObject("attribs");
                                                if (attrs.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
                                                    ConstantsTorranix.oldDeviceID = attrs.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
                                                    GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ConstantsTorranix.oldDeviceID);
                                                }
                                                if (attrs.has(UserProfile.XP_LEVEL_ATTRIBUTE_STRING)) {
                                                    ConstantsTorranix.oldGame_XP = attrs.getString(UserProfile.XP_LEVEL_ATTRIBUTE_STRING);
                                                    System.out.println("OLDXP 444444444: " + ConstantsTorranix.oldGame_XP);
                                                    GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ConstantsTorranix.oldGame_XP);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }


                                }
                            });

                        }

                }

                @Override
                public void onSuccess(UserProfile u, JSONObject data) {

                    if (GameActivity.getInstance().getPd().isShowing())
                        GameActivity.getInstance().getPd().dismiss();
                    // Runs first on success, before the shared profile's ids are rebuilt from the
                    // Google id.
                    ResortTycoonActivity.saveOverride_popup_window();

                    System.out.println(" torranix UpdateGoogle: onSuccess() onError 9 =========: ");
                    ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(googleId);
                    System.out.println("torranix  UpdateGoogle: onSuccess() onError 9 "+googleId);
                    ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);

                    ConstantsTorranix.USER_PROFILE.setfirstname(fname);
                    ConstantsTorranix.USER_PROFILE.saveRms("updateProfileForModeGoogle");
                    // The local save comes before this server push, so the stored copy already has
                    // the Google ids and name.
                    ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
                    ResortTycoonCanvas.getInstance();
                    // Returns the main menu from state 2 to state 0, but only while the canvas is
                    // in state 6.
                    if ((ResortTycoonCanvas.getCanvasState() == 6) && MainMenu.getInstance().getMenuState() == 2)
                        MainMenu.getInstance().setMenuState(0);


            // A null or empty token skips this, which is always the case when
            // generateGoogleNewUser re-enters here.
            if(accessToken != null && accessToken.length()>0){
                ConstantsTorranix.USER_PROFILE.setAccessToken(accessToken);
                setAccessToken();
            }


                }
            });



        }
    }
                 }else {
                  // An empty googleId ends here.
                  if (GameActivity.getInstance().getPd().isShowing())
                      GameActivity.getInstance().getPd().dismiss();
            } }else {
    // A null shared profile ends here.
    if (GameActivity.getInstance().getPd().isShowing())
        GameActivity.getInstance().getPd().dismiss();
    }}
    /**
     * Shows a dialog that cannot be cancelled, quoting the old XP level stored in
     * ConstantsTorranix.oldGame_XP. Yes adopts the old account's Google id and device id in the
     * shared profile, stores the old Google id and the current sync flag, and sets the canvas to
     * state 6. No sets show_sync_icon true and stores it, so later Google update errors take the
     * first branch in updateProfileForModeGoogle and skip the lookup.
     */
    public void show_Old_gameData_Dialog(final String deviceid,final String googleId,final String fname)
    {

        System.out.println("OLDXP 55555555: " + ConstantsTorranix.oldGame_XP);
        System.out.println("torranix  dialog 66666666666666 :");

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GameActivity.getInstance());
        alertDialog.setTitle("OLD SAVE FOUND!");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(
                "Do you want to load progress with XP level " + ConstantsTorranix.oldGame_XP + "?."
                        + "\n\nWarning: Progress in the current game will be lost.");

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Set before the profile changes. fetchOtherDataFromServerByStorageAPI clears it
                // again when it restores data in canvas state 6.
                ConstantsTorranix.DELETE_ALL_DATA = true;
                try {
                    System.out.println("torranix  dialog 11111111 "+googleId);
                    ConstantsTorranix.USER_PROFILE.setGoogleid(googleId);
                    // Replaces the current device id with the one read from the old profile's
                    // attributes.
                    ConstantsTorranix.USER_PROFILE.setDeviceid(deviceid);
                    ConstantsTorranix.USER_PROFILE.resetAllIdsAtGoogle(googleId);
                    ConstantsTorranix.oldGoogleID = googleId;
                    GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", googleId);
                    // Stores the flag's current value, which this Yes path leaves unchanged.
                    GlobalStorage.getInstance().addValue("show_Sync_icon", ConstantsTorranix.show_sync_icon);
                    ResortTycoonCanvas.getInstance().setCanvasState(6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss(); // Just close the dialog
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // From here on, updateProfileForModeGoogle errors only dismiss and never look up
                // the existing profile again.
                ConstantsTorranix.show_sync_icon = true;
                ConstantsTorranix.oldGoogleID = googleId;
                GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", googleId);
                GlobalStorage.getInstance().addValue("show_Sync_icon", ConstantsTorranix.show_sync_icon);
                dialog.dismiss(); // Just close the dialog
            }
        });

        alertDialog.show();

    }
    /**
     * Returns true only when a connectivity manager exists and its active network is connected or
     * connecting. A missing manager or no active network gives false.
     * fetchOldOrCreateNewUserFromServer is its only caller here.
     */
    private static final boolean checkInternetConnection() {
        boolean connected = false;
        ConnectivityManager conMan = (ConnectivityManager) GameActivity
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting())
                connected = true;
        }
        return connected;
    }

    /**
     * Returns the client's value directly instead of through a listener, and requires init() to
     * have run.
     */
    public long fetchCurrentTimeSynchronous() {

       return client.get_current_time_synchronous();
    }

    /**
     * Looks up the player's country. On success the name is stored and passed to
     * GameActivity.setAllLocaleGeo, then the ISO code is stored in lower case. If "country" is
     * missing, nothing is set. If only "iso_code" is missing, the name and locale are already
     * updated when the exception is caught. Errors are only logged.
     */
    public void fetchGeoAndTimer() {

        client.get_country(new WebServiceListner() {

            @Override
            public void onSuccess(UserProfile u, JSONObject data) {

                try {

                    ConstantsTorranix.COUNTRY_NAME = data.getJSONObject("country")
                            .getString("name");
                    GameActivity.getInstance().setAllLocaleGeo(ConstantsTorranix.COUNTRY_NAME);
                    System.out.println("dialog.getHouseAd() COUNTRY: " + ConstantsTorranix.COUNTRY_NAME);
                    ConstantsTorranix.COUNTRY_CODE = data.getJSONObject("country")
                            .getString("iso_code");
                    // For example, "US" becomes "us"; an empty code is stored as it is.
                    if (ConstantsTorranix.COUNTRY_CODE != null && ConstantsTorranix.COUNTRY_CODE.length() > 0) {
                        ConstantsTorranix.COUNTRY_CODE = ConstantsTorranix.COUNTRY_CODE.toLowerCase();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(PBException exc) {
                System.out.println("torranix get_country onError===" + exc.getMessage());
            }
        });


    }

    /**
     * Returns null until init() or setClient() has run.
     */
    public RESTClient getClient() {
        return client;
    }

    /**
     * Replaces the client for all later calls. Passing null makes every later server method throw.
     */
    public void setClient(RESTClient client) {
        this.client = client;
    }

}
