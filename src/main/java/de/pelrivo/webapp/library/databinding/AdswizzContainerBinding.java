/*
 * Wraps the FrameLayout root of adswizz_container as a ViewBinding; the constructor is private, so
 * instances come only from bind.
 */
package de.pelrivo.webapp.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for adswizz_container, which holds no view of its own to bind.
 */
@SuppressWarnings("all")
public final class AdswizzContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdswizzContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdswizzContainerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the argument; a root that isn't a FrameLayout
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdswizzContainerBinding((FrameLayout) rootView);
  }
}
