/*
 * Attaches the guide screen's pager and indicator views to a FirstGuideActivity's fields by id,
 * failing if either view is missing or has the wrong type. unbind clears both fields.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;

public class FirstGuideActivity$$ViewBinder<T extends FirstGuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
        target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mIdViewpager = null;
        target.mIndicator = null;
    }
}
