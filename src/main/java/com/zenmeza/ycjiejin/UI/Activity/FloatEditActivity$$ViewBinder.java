/*
 * Attaches the float-edit screen's title bar, tab strip and pager to a FloatEditActivity's fields
 * by id, failing if any is missing or has the wrong type. unbind clears the three fields so the
 * activity no longer holds the views.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;

public class FloatEditActivity$$ViewBinder<T extends FloatEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
        target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mTabLayout = null;
        target.mIdViewpager = null;
    }
}
