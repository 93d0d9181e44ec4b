package com.allatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the home screen's part: starts the launcher activity of com.allatia, follows each intent
 * an activity starts, and prints every activity started with the views it puts on screen.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws ClassNotFoundException {
        // This is null when the package has no launcher activity, and then nothing starts.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.allatia");
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed on, so each activity sees what its starter put in it.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // "(finished)" marks an activity that finished at once, as StartupActivity always
            // does.
            System.out.println("started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print((ViewGroup) activity.findViewById(android.R.id.content), "  ");
            // This is null once an activity starts nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(ViewGroup group, String indent) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Positions are relative to the parent and read after the looper has run layout.
            System.out.println(indent + view.getClass().getName() + " at " + view.getLeft() + "," + view.getTop()
                    + " size " + view.getWidth() + "x" + view.getHeight());
            // Nested groups are printed one step further in.
            if (view instanceof ViewGroup) print((ViewGroup) view, indent + "  ");
        }
    }
}
