/*
 * Binds the activity_main layout to typed view references. inflate always inflates without
 * attaching, optionally adds the result to the parent, then hands the layout root to bind. bind
 * looks up each required child by resource id in a fixed order and wraps included sub-layouts in
 * their own binding classes. It constructs an instance only when every lookup succeeds; the first
 * missing id ends the search with a NullPointerException naming that resource. The root must be a
 * ConstraintLayout, because it is cast and exposed both through getRoot and as rootLayout.
 */
package de.pelrivo.webapp.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelrivo.webapp.library.R;

@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object here and as rootLayout, so both
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAnimationSplashBinding animationSplash;

  @NonNull
  public final IncludeWebviewAlternativeBinding appBrowser;

  @NonNull
  public final FragmentContainerView cameraFragment;

  @NonNull
  public final AdswizzContainerBinding includeAdswizzLayout;

  @NonNull
  public final IncludeSyncScreenBinding includeSync;

  @NonNull
  public final KonsoleCustomDialogBinding konsoleDialog;

  @NonNull
  public final DebugWebBridgeBinding layoutDebug;

  @NonNull
  public final WebView localWebview;

  @NonNull
  public final IncludeOnboardingBinding onboarding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout userCentricsView;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a non-null view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAnimationSplashBinding animationSplash,
      @NonNull IncludeWebviewAlternativeBinding appBrowser,
      @NonNull FragmentContainerView cameraFragment,
      @NonNull AdswizzContainerBinding includeAdswizzLayout,
      @NonNull IncludeSyncScreenBinding includeSync, @NonNull KonsoleCustomDialogBinding konsoleDialog,
      @NonNull DebugWebBridgeBinding layoutDebug, @NonNull WebView localWebview,
      @NonNull IncludeOnboardingBinding onboarding, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout userCentricsView) {
    this.rootView = rootView;
    this.animationSplash = animationSplash;
    this.appBrowser = appBrowser;
    this.cameraFragment = cameraFragment;
    this.includeAdswizzLayout = includeAdswizzLayout;
    this.includeSync = includeSync;
    this.konsoleDialog = konsoleDialog;
    this.layoutDebug = layoutDebug;
    this.localWebview = localWebview;
    this.onboarding = onboarding;
    this.rootLayout = rootLayout;
    this.userCentricsView = userCentricsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // View is the layout root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break the code below can name exactly the
    // view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the exception after it, and reaching the
    // return inside means all required views were found.
    missingId: {
      id = R.id.animation_splash;
      View animationSplash = ViewBindings.findChildViewById(rootView, id);
      if (animationSplash == null) {
        break missingId;
      }
      // An included layout is found by the include's id, then that view is handed to the included
      // layout's own binding class.
      IncludeAnimationSplashBinding binding_animationSplash = IncludeAnimationSplashBinding.bind(animationSplash);

      id = R.id.app_browser;
      View appBrowser = ViewBindings.findChildViewById(rootView, id);
      if (appBrowser == null) {
        break missingId;
      }
      IncludeWebviewAlternativeBinding binding_appBrowser = IncludeWebviewAlternativeBinding.bind(appBrowser);

      id = R.id.camera_fragment;
      // findChildViewById is generic, so the fragment container and, further down, the WebView are
      // assigned as their concrete types without wrapping in a binding.
      FragmentContainerView cameraFragment = ViewBindings.findChildViewById(rootView, id);
      if (cameraFragment == null) {
        break missingId;
      }

      id = R.id.include_adswizz_layout;
      View includeAdswizzLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeAdswizzLayout == null) {
        break missingId;
      }
      AdswizzContainerBinding binding_includeAdswizzLayout = AdswizzContainerBinding.bind(includeAdswizzLayout);

      id = R.id.include_sync;
      View includeSync = ViewBindings.findChildViewById(rootView, id);
      if (includeSync == null) {
        break missingId;
      }
      IncludeSyncScreenBinding binding_includeSync = IncludeSyncScreenBinding.bind(includeSync);

      id = R.id.konsole_dialog;
      View konsoleDialog = ViewBindings.findChildViewById(rootView, id);
      if (konsoleDialog == null) {
        break missingId;
      }
      KonsoleCustomDialogBinding binding_konsoleDialog = KonsoleCustomDialogBinding.bind(konsoleDialog);

      id = R.id.layout_debug;
      View layoutDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebug == null) {
        break missingId;
      }
      DebugWebBridgeBinding binding_layoutDebug = DebugWebBridgeBinding.bind(layoutDebug);

      id = R.id.local_webview;
      WebView localWebview = ViewBindings.findChildViewById(rootView, id);
      if (localWebview == null) {
        break missingId;
      }

      id = R.id.onboarding;
      View onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }
      IncludeOnboardingBinding binding_onboarding = IncludeOnboardingBinding.bind(onboarding);

      // Not looked up by id: the root itself is cast, so a root of any other type fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.user_centrics_view;
      FrameLayout userCentricsView = ViewBindings.findChildViewById(rootView, id);
      if (userCentricsView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_animationSplash,
          binding_appBrowser, cameraFragment, binding_includeAdswizzLayout, binding_includeSync,
          binding_konsoleDialog, binding_layoutDebug, localWebview, binding_onboarding, rootLayout,
          userCentricsView);
    }
    // Example: if app_browser is absent, id still equals R.id.app_browser, so the message reads
    // "Missing required view with ID: " followed by the full package:id/app_browser resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
