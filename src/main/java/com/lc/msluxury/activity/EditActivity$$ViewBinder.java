/*
 * Binds EditActivity's title bar, text field and clear button by id, and routes clear-button
 * clicks to the no-argument target.onClick(). unbind nulls the three fields.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onClick'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
    // The debouncing listener ignores a rapid second tap, and the view argument is dropped because
    // the target method takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.edit = null;
    target.clearBtn = null;
  }
}
