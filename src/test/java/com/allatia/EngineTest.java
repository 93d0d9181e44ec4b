/*
 * Before each test this starts JNexusInterface under Robolectric, runs the main looper until idle
 * and keeps the activity's content RelativeLayout. It then sends System.out into a buffer, so
 * engine() returns what the engine printed and clears it. After each test the saved output is put
 * back.
 */
package com.allatia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Builds JNexusInterface as the launcher would and reads what the engine stand-in prints. */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    ActivityController<JNexusInterface> game;
    RelativeLayout container;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(JNexusInterface.class).setup();
        idle();
        // The activity passes its RelativeLayout to setContentView, so that layout is the first
        // child of android.R.id.content.
        container = (RelativeLayout) ((android.view.ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0);
        // Output is captured only after startup, so nothing printed while the activity was created
        // shows in engine().
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines the engine printed since the last call. */
    String engine() {
        String lines = printed.toString().trim();
        printed.reset();
        return lines;
    }
}
