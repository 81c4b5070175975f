/*
 * Wires the picker screen's views to its fields by id. The title, the next button and the grid are
 * looked up and cast, and the button's clicks are passed to the screen's onClick. unbind clears
 * the same three fields.
 */
package com.lc.msluxury.selector;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class ImageSelectorActivity$$ViewBinder<T extends ImageSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.select_title, "field 'selectTitle'");
    target.selectTitle = finder.castView(view, R.id.select_title, "field 'selectTitle'");
    view = finder.findRequiredView(source, R.id.text_next, "field 'textNext' and method 'onClick'");
    target.textNext = finder.castView(view, R.id.text_next, "field 'textNext'");
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_image, "field 'gridImage'");
    target.gridImage = finder.castView(view, R.id.grid_image, "field 'gridImage'");
  }

  @Override public void unbind(T target) {
    target.selectTitle = null;
    target.textNext = null;
    target.gridImage = null;
  }
}
