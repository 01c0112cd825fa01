/*
 * Shows a themed dialog with the profile's device id and deletion key, and on confirm asks the
 * server to delete that profile. Confirm dismisses the dialog. If the device id is present, it is
 * stored as an int in ServerConstant.delete_user_id and passed to deleteProfileNew with a success
 * callback and an error callback. Success leads to a non-cancelable alert whose OK wipes local
 * data and ends the process. An empty or missing id leads to an alert with the same OK handling.
 */
package com.garlevel.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.app.AlertDialog;

import com.android.volley.VolleyError;
import com.garlevel.resorttycoon.R;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;

import org.json.JSONObject;

public class ProfileDeleteDialog extends Dialog {
	Activity activity = null;
    /**
     * This constructor neither inflates the layout nor wires the buttons. Only the Activity
     * constructor builds the content.
     */
    public ProfileDeleteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public ProfileDeleteDialog(Activity act) {
        // Create custom dialog object
        super(act,R.style.Theme_MyTheme);
        this.activity = act;
        setContentView(R.layout.delete_profile);
        TextView txtSeckey = (TextView)findViewById(R.id.txt_secreteKey);
        TextView txtUserId = (TextView)findViewById(R.id.txt_userid);
        // Both values are read once, at construction, so later changes to the profile do not
        // appear in an open dialog.
        txtUserId.setText(ServerConstant.USER_PROFILE.getDeviceid());
        txtSeckey.setText(ServerConstant.USER_PROFILE.getSecreteKeyDeleteion());
        Button btnconfirm = (Button)findViewById(R.id.btn_confirm);
        btnconfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				if(ServerConstant.USER_PROFILE != null && ServerConstant.USER_PROFILE.getDeviceid()!=null && ServerConstant.USER_PROFILE.getDeviceid().length()>0){
					// parseInt throws NumberFormatException for a non-numeric id, and this click
					// handler does not catch it.
					ServerConstant.delete_user_id = Integer.parseInt(ServerConstant.USER_PROFILE.getDeviceid());
					RestHelper.getInst().deleteProfileNew(new NordeLioResponce() {										
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							try{
							// If the response is null, toString throws. The exception is caught
							// and logged, and no success alert is shown.
							System.out.println("VOLLEY: deleteProfile onSucess: "+ response.toString());
							showSucessMessage();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}, new NordeLioResponce() {						
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							// The error callback only logs. The dialog is already dismissed, so
							// the user sees nothing.
							System.out.println("VOLLEY: deleteProfile onError: " + error);
						}	

					});
				}else{
					showErrorMsg();
				}
		
			}
		});
        
        Button btncancel = (Button)findViewById(R.id.btn_delete_cancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
       
    }
	private void showSucessMessage() {

		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
					try{
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
						builder.setMessage("Profile deleted successfully.");
						builder.setTitle("Delete Profile");
						builder.setCancelable(false);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Local storage and the saved profile are cleared before finish
								// and killProcess, since nothing runs after the process is killed.
								dialog.cancel();
								GlobalStorage.getInstance().clear();
								ServerConstant.USER_PROFILE.deleteOrResetRms();
								GameActivity.getInstance().finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});
						AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}catch(Exception e){
						e.printStackTrace();
						GlobalStorage.getInstance().clear();
						ServerConstant.USER_PROFILE.deleteOrResetRms();
						GameActivity.getInstance().finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
			}
		});
	
	}
	
	/**
	 * Reached when the device id is missing or empty. The alert and its OK handling are the same
	 * as in showSucessMessage.
	 */
	private void showErrorMsg() {

		GameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
					try{
						AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
						builder.setMessage("Profile deleted successfully.");
						builder.setTitle("Delete Profile");
						builder.setCancelable(false);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								GlobalStorage.getInstance().clear();
								ServerConstant.USER_PROFILE.deleteOrResetRms();
								GameActivity.getInstance().finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});
						AlertDialog dialog = builder.create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}catch(Exception e){
						e.printStackTrace();
						GlobalStorage.getInstance().clear();
						ServerConstant.USER_PROFILE.deleteOrResetRms();
						GameActivity.getInstance().finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
			}
		});
	
	}

   

}
