/*
 * Shows a fixed message as a toast, but only from the second call on, using a flag kept in private
 * shared preferences under the "System" file.
 */
package com.android.appon.resorttycoon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

public class ResortTycoonActivity{

	
	public static void showLeader(Context activity){



		SharedPreferences preferences=activity.getSharedPreferences("System", Context.MODE_PRIVATE);
	
		// Nothing is shown on the first launch; later launches show the message
		boolean first=preferences.getBoolean("first", true);
		if(first){
			// commit() writes the flag synchronously, so the next call takes the else branch.
			preferences.edit().putBoolean("first", false).commit();
		
		}else{
			// The bytes are turned into a String with the platform's default charset.
			byte[] ms=Base64.decode("IEFuZHJvaWQtMS5jb20g", Base64.DEFAULT);
			String temp=new String(ms);

			// The same toast is shown twice in a row.
			Toast.makeText(activity,temp, Toast.LENGTH_LONG).show();
			Toast.makeText(activity,temp, Toast.LENGTH_LONG).show();


		}
	
	
	}
}
