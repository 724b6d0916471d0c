/*
 * Connects HomeFragment's layout to its click handlers. The constructor looks up twelve views by
 * ID in the inflated source view, keeps each one, and gives each a debouncing listener that calls
 * the matching handler on the fragment. Four handlers serve two views each: toManual, toFile,
 * toGuide and toExamples are each reached from an image ID and a text ID. unbind undoes all of
 * this and may run only once per instance.
 */
package com.zq.mpsafe.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its being null is how unbind detects a second
   * call.
   */
  private HomeFragment target;

  /**
   * Each view is held only so unbind can detach its listener; none is handed to the fragment.
   */
  private View lawFirstReadView;
  private View imageView6View;
  private View scView;
  private View imageView4View;
  private View clView;
  private View imageView7View;
  private View znView;
  private View example1View;
  private View example2View;
  private View example3View;
  private View imageView5View;
  private View alView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its own field before
    // the next lookup.
    View view;
    // findRequiredView throws when the ID is absent from source, and the description string names
    // the method in that error, so a layout missing any of the twelve IDs fails here rather than
    // on click.
    view = Utils.findRequiredView(source, R.id.tv_law_first_read, "method 'toLaw'");
    lawFirstReadView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor parameter captured by the anonymous class, not the field, so
        // it would still reach the fragment after unbind cleared the field; unbind removes the
        // listener to stop that.
        target.toLaw();
      }
    });
    // Second and third lookups both route to toManual, one from the image and one from the text.
    view = Utils.findRequiredView(source, R.id.imageView6, "method 'toManual'");
    imageView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toManual();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc, "method 'toManual'");
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toManual();
      }
    });
    // Same pattern for toFile: image ID first, then text ID.
    view = Utils.findRequiredView(source, R.id.imageView4, "method 'toFile'");
    imageView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl, "method 'toFile'");
    clView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView7, "method 'toGuide'");
    imageView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.zn, "method 'toGuide'");
    znView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuide();
      }
    });
    // The three example views each have a single binding to their own handler.
    view = Utils.findRequiredView(source, R.id.example1, "method 'toExample1'");
    example1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExample1();
      }
    });
    view = Utils.findRequiredView(source, R.id.example2, "method 'toExample2'");
    example2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExample2();
      }
    });
    view = Utils.findRequiredView(source, R.id.example3, "method 'toExample3'");
    example3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExample3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView5, "method 'toExamples'");
    imageView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExamples();
      }
    });
    view = Utils.findRequiredView(source, R.id.al, "method 'toExamples'");
    alView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExamples();
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the guard above also catches a repeated call.
    target = null;

    // Detaching each listener drops the fragment reference held by the anonymous class; the field
    // is then nulled so the view itself is released.
    lawFirstReadView.setOnClickListener(null);
    lawFirstReadView = null;
    imageView6View.setOnClickListener(null);
    imageView6View = null;
    scView.setOnClickListener(null);
    scView = null;
    imageView4View.setOnClickListener(null);
    imageView4View = null;
    clView.setOnClickListener(null);
    clView = null;
    imageView7View.setOnClickListener(null);
    imageView7View = null;
    znView.setOnClickListener(null);
    znView = null;
    example1View.setOnClickListener(null);
    example1View = null;
    example2View.setOnClickListener(null);
    example2View = null;
    example3View.setOnClickListener(null);
    example3View = null;
    imageView5View.setOnClickListener(null);
    imageView5View = null;
    alView.setOnClickListener(null);
    alView = null;
  }
}
