/*
 * Acts as a launch trampoline. It looks for a running task whose base activity belongs to this
 * package. It starts JNexusInterface only when no such task is found or that task holds a single
 * activity, and it finishes itself in every case.
 */
package com.allatia;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;

public class StartupActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Check if the game is running.  If not, start it. */
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Up to 1024 tasks are requested; only the first task from this package is examined,
        // because the loop breaks on it.
        List<ActivityManager.RunningTaskInfo> procList = activityManager.getRunningTasks(1024);
        boolean isRunning = false;

        if (!procList.isEmpty())
        {
            String pkgname = getPackageName();
            int size = procList.size();
            for (int i = 0; i < size; i++)
            {
                ActivityManager.RunningTaskInfo runningTaskInfo = procList.get(i);
                if (pkgname.equals(runningTaskInfo.baseActivity.getPackageName()))
                {
                    // A task with exactly one activity counts as not running, so the game is
                    // started again; two or more activities mean it is already up.
                    if (runningTaskInfo.numActivities != 1)
                        isRunning = true;
                    else
                        isRunning = false;

                    break;
                }
            }
        }

        if (!isRunning)
        {
            Intent nexusIntent = new Intent(this, JNexusInterface.class);
            startActivity(nexusIntent);
        }

        // Finishing keeps this activity off the back stack whichever path was taken.
        this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConf) {
        super.onConfigurationChanged(null); // don't notify configChanged to parent.
    }
}
