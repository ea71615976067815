/*
 * Inflates the main layout through ActivityMainBinding and makes its root the content view; the
 * binding object itself is not kept.
 */
package de.pelrivo.webapp.library;

import android.app.Activity;
import android.os.Bundle;

import de.pelrivo.webapp.library.databinding.ActivityMainBinding;

/**
 * The launcher activity: shows the main screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMainBinding.inflate(getLayoutInflater()).getRoot());
    }
}
