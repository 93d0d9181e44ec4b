/*
 * Checks when StartupActivity starts the game: with no task reported, or a task of one activity,
 * it starts JNexusInterface; with a task of two, it starts nothing. In every case it finishes.
 * startWithTask fakes the running task through Robolectric's ActivityManager shadow, builds the
 * activity and returns the intent it started.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    private static Intent startWithTask(int numActivities) {
        // With 0, the task list is left as Robolectric has it, so no running task is set up.
        if (numActivities > 0) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            // The task's base is StartupActivity in com.allatia, so it looks like this app's own
            // task.
            task.baseActivity = new ComponentName("com.allatia", StartupActivity.class.getName());
            task.numActivities = numActivities;
            ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            shadowOf(am).setTasks(Collections.singletonList(task));
        }
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // Robolectric returns null here when the activity started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsTheGameAndFinishes() {
        assertEquals(JNexusInterface.class.getName(), startWithTask(0).getComponent().getClassName());
    }

    @Test
    public void aTaskOfOneActivityIsOnlyTheLauncherSoTheGameStarts() {
        assertEquals(JNexusInterface.class.getName(), startWithTask(1).getComponent().getClassName());
    }

    @Test
    public void startsNothingWhenTheGameIsRunning() {
        assertNull(startWithTask(2));
    }
}
