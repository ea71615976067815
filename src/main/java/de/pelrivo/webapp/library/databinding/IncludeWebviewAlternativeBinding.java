/*
 * Wraps the FrameLayout root of include_webview_alternative as a ViewBinding; the constructor is
 * private, so instances come only from bind.
 */
package de.pelrivo.webapp.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for include_webview_alternative, which holds no view of its own to bind.
 */
@SuppressWarnings("all")
public final class IncludeWebviewAlternativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeWebviewAlternativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebviewAlternativeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the argument; a view that isn't a FrameLayout
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeWebviewAlternativeBinding((FrameLayout) rootView);
  }
}
