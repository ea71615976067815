package de.pelrivo.webapp.library;

import de.pelrivo.adswizz.AdswizzManager;
import de.pelrivo.webapp.library.interfaces.advertising.Adswizz;
import de.pelrivo.webapp.library.tracking.FirebaseTracker;
import de.pelrivo.webapp.library.tracking.MatomoTracker;
import de.pelrivo.webapp.library.utils.ResourceHelper;
import de.pelrivo.webapp.library.utils.UIHelper;

/**
 * Base of the apps built on the web-app library: keeps the running instance, its trackers and its
 * ad integration, and calls the app's start hooks.
 */
public abstract class Application extends android.app.Application {

    private static Application instance;

    /**
     * Made and initialised by the app in its onCreate.
     */
    protected MatomoTracker mMatomoTracker;

    private final FirebaseTracker firebaseTracker = new FirebaseTracker();

    private final Adswizz adswizz = new AdswizzManager();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        adswizz.init(this);
        initUploadService();
        firstAppStartSettings();
    }

    protected abstract ResourceHelper getResourceHelperInternal();

    protected abstract UIHelper getUiHelperInternal();

    protected abstract void initUploadService();

    /**
     * Runs at every start; the app decides what happens only at the first one.
     */
    protected abstract void firstAppStartSettings();

    public abstract String getApplicationID();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public MatomoTracker getMatomoTracker() {
        return mMatomoTracker;
    }

    public Adswizz getAdswizz() {
        return adswizz;
    }

    public FirebaseTracker getFirebaseTracker() {
        return firebaseTracker;
    }
}
