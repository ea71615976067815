/*
 * Wraps the FrameLayout root of include_animation_splash as a ViewBinding; the constructor is
 * private, so bind is the only way to get one.
 */
package de.pelrivo.webapp.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for include_animation_splash, which holds no view of its own to bind.
 */
@SuppressWarnings("all")
public final class IncludeAnimationSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeAnimationSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAnimationSplashBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the argument; a view that isn't a FrameLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeAnimationSplashBinding((FrameLayout) rootView);
  }
}
