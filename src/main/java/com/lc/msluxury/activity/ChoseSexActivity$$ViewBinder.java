/*
 * Binds the sex-choice screen's two checkboxes, their two rows and the title view onto a
 * ChoseSexActivity, and clears them in unbind. Each of the four clickable views gets a debouncing
 * listener that forwards to the target's shared onClick, which tells them apart by id. The title
 * view is only looked up and assigned, because its clicks go through its own listener set in the
 * activity.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class ChoseSexActivity$$ViewBinder<T extends ChoseSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports if this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.check_women, "field 'checkWomen' and method 'onClick'");
    target.checkWomen = finder.castView(view, R.id.check_women, "field 'checkWomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.women, "field 'women' and method 'onClick'");
    target.women = finder.castView(view, R.id.women, "field 'women'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_man, "field 'checkMan' and method 'onClick'");
    target.checkMan = finder.castView(view, R.id.check_man, "field 'checkMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onClick'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.checkWomen = null;
    target.women = null;
    target.checkMan = null;
    target.man = null;
    target.titleView = null;
  }
}
