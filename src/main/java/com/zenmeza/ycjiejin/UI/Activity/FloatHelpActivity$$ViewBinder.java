/*
 * Attaches the help screen's title bar to a FloatHelpActivity's field by id and clears it again on
 * unbind.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;

public class FloatHelpActivity$$ViewBinder<T extends FloatHelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
    }
}
