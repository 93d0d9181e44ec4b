/*
 * Forwards screen state to native code: a user-present broadcast (device unlocked) passes true to
 * userpresent, a screen-off broadcast passes false, and any other action is ignored.
 * setUserPresent lets Java callers push the same flag directly.
 */
package com.allatia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PresenceListener extends BroadcastReceiver {

	public static void setUserPresent(boolean val){
		userpresent(val);
	}
	
	private static native int userpresent(boolean val);
	
	 @Override
	 public void onReceive(Context context, Intent intent) {
	    if (intent.getAction().compareTo(Intent.ACTION_USER_PRESENT) == 0){
	    	userpresent(true);
	    }else if(intent.getAction().compareTo(Intent.ACTION_SCREEN_OFF) == 0){
	    	userpresent(false);
	    }
	 }
}
