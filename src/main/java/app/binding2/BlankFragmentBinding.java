package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.proyecto.fitnessone.R;

import java.util.Objects;

/**
 * Binding for the {@code fragment_blank.xml} layout (layout type 0) and a layout with a
 * coordinator root.
 */
public final class BlankFragmentBinding implements androidx.viewbinding.ViewBinding {

  /** Which layout this instance holds; selects the root returned by {@link #getRoot()}. */
  public final int layoutType;

  /** The root view that this class manages. */
  public final ViewGroup rootView;

  public static BlankFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * The inflated root must be a FrameLayout, because type 0 makes getRoot() cast to FrameLayout.
   */
  public static BlankFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    // Fails right away with the message "rootView" rather than leaving a null root to fail later.
    Objects.requireNonNull(root, "rootView");
    return new BlankFragmentBinding((FrameLayout) root, 0);
  }

  /**
   * Type 0 is the FrameLayout blank fragment; every other type is cast to CoordinatorLayout.
   */
  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  public BlankFragmentBinding(ViewGroup rootView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
  }
}
