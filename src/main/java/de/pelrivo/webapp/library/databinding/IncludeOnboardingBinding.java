/*
 * Wraps the FrameLayout root of include_onboarding as a ViewBinding; the constructor is private,
 * so instances come only from bind.
 */
package de.pelrivo.webapp.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for include_onboarding, which holds no view of its own to bind.
 */
@SuppressWarnings("all")
public final class IncludeOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeOnboardingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the argument; a root of another view type
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeOnboardingBinding((FrameLayout) rootView);
  }
}
