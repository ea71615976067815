/*
 * Runs the app as a home screen and Android Auto would see it, printing the result. main runs this
 * class's test through JUnitCore and sets the exit code. The test launches the launcher activity
 * via launch, prints its view tree depth-first, then lists the root channels the app gives Android
 * Auto.
 */
package lu.syribex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrivo.automotiveutils.interfaces.KonsoleAutoInterface;
import com.pelrivo.automotiveutils.models.ChannelModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (README): Robolectric, the host here, creates the Application that the manifest names
 * and launches the launcher activity; this prints what the main screen holds and, asking as
 * Android Auto would, the browse root.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Going through JUnitCore keeps the RunWith runner, so Robolectric sets up the Android
        // environment even when started from main.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only if the test passed, so scripts can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Launches the activity that the manifest names as launcher, as a home screen would.
     */
    public static ActivityController<? extends Activity> launch(android.app.Application app) throws ClassNotFoundException {
        // The launcher is looked up from the manifest's launcher entry; without one this intent is
        // null.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass makes a class that is not an Activity fail here with a ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume until it is visible, so its
        // views exist before they are printed.
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try (ActivityController<? extends Activity> controller = launch(app)) {
            System.out.println(app.getClass().getName() + " started " + controller.get().getClass().getName() + "; its main screen:");
            // android.R.id.content is the frame that holds the activity's content view; its first
            // child is the layout's root.
            print(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0), "  ");
        }
        System.out.println("Android Auto root:");
        // The app must implement KonsoleAutoInterface. This call also logs an "Android Auto
        // opened" event.
        for (ChannelModel channel : ((KonsoleAutoInterface) app).getStreamChannels(app)) {
            System.out.println("  " + channel.name + " (" + channel.channelId + ")");
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print only their class name; others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " @id/" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id);
        // Recurses into each child, two more spaces deep per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
