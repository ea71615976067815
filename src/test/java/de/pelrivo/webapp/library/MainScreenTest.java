/*
 * Launches the app's start screen under Robolectric and checks that ActivityMainBinding finds each
 * view it names by its id. It also checks that binding a layout that lacks a required view fails
 * with a message naming that view's resource.
 */
package de.pelrivo.webapp.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.pelrivo.webapp.library.databinding.ActivityMainBinding;

import lu.syribex.app.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherShowsMainScreenWithEveryBoundView() throws Exception {
        // Start.launch returns the controller of the launched activity, and try-with-resources
        // closes it when the test ends.
        try (ActivityController<? extends Activity> controller = Start.launch(RuntimeEnvironment.getApplication())) {
            Activity activity = controller.get();
            // The layout's root is the first child of android.R.id.content, where setContentView
            // placed it.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Binding the root of the running activity again must find the very views the activity
            // shows, which assertSame checks.
            ActivityMainBinding binding = ActivityMainBinding.bind(root);

            assertSame(root, binding.getRoot());
            assertSame(root, binding.rootLayout);
            // For an included layout the binding keeps a nested binding, and that binding's root
            // is the view carrying the include's id.
            assertSame(activity.findViewById(R.id.animation_splash), binding.animationSplash.getRoot());
            assertSame(activity.findViewById(R.id.app_browser), binding.appBrowser.getRoot());
            assertSame(activity.findViewById(R.id.camera_fragment), binding.cameraFragment);
            assertSame(activity.findViewById(R.id.include_adswizz_layout), binding.includeAdswizzLayout.getRoot());
            assertSame(activity.findViewById(R.id.include_sync), binding.includeSync.getRoot());
            assertSame(activity.findViewById(R.id.konsole_dialog), binding.konsoleDialog.getRoot());
            assertSame(activity.findViewById(R.id.layout_debug), binding.layoutDebug.getRoot());
            assertSame(activity.findViewById(R.id.local_webview), binding.localWebview);
            assertSame(activity.findViewById(R.id.onboarding), binding.onboarding.getRoot());
            assertSame(activity.findViewById(R.id.user_centrics_view), binding.userCentricsView);
        }
    }

    @Test
    public void bindingLayoutWithoutViewNamesIt() {
        // The layout is inflated without an activity, and local_webview is removed from the root
        // before binding.
        View root = ActivityMainBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        ((ViewGroup) root).removeView(root.findViewById(R.id.local_webview));

        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        // The message gives the full resource name of the missing id, in the app's package.
        assertEquals("Missing required view with ID: lu.syribex.app:id/local_webview", e.getMessage());
    }
}
