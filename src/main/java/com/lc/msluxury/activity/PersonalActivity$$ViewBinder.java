/*
 * Binds seven views of the profile layout into a PersonalActivity. The three row containers
 * (avatar, nickname, sex) also get a DebouncingOnClickListener that forwards the clicked view to
 * target.onClick. The two text fields and the avatar image are bound as fields only. unbind nulls
 * the same seven fields.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. Each click reaches the same
   * onClick, which tells the rows apart by view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The description mentions both the field and the method because a missing id would break both
    // the field assignment and the click wiring.
    view = finder.findRequiredView(source, R.id.set_avatar, "field 'setAvatar' and method 'onClick'");
    target.setAvatar = finder.castView(view, R.id.set_avatar, "field 'setAvatar'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens one dialog or screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onClick'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'onClick'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three views carry no click handler; they are only displayed and written by the
    // activity.
    view = finder.findRequiredView(source, R.id.personal_sex, "field 'personalSex'");
    target.personalSex = finder.castView(view, R.id.personal_sex, "field 'personalSex'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.user_avator, "field 'userAvator'");
    target.userAvator = finder.castView(view, R.id.user_avator, "field 'userAvator'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.setAvatar = null;
    target.nickName = null;
    target.sex = null;
    target.personalSex = null;
    target.name = null;
    target.userAvator = null;
  }
}
