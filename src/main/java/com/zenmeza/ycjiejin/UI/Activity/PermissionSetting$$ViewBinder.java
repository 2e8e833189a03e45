/*
 * Fills the eight view fields of PermissionSetting from the layout when ButterKnife.bind runs, and
 * clears them on unbind. Each field goes through two steps. First its id is looked up in the
 * source view tree. Then the view found is cast to the field's declared type. The quoted field
 * names are used only in the error messages raised when a lookup or a cast fails.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyPerssionView;

public class PermissionSetting$$ViewBinder<T extends PermissionSetting> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so every id here
        // must exist in the layout. castView then checks the view against the field type, here the
        // title bar.
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_per_as, "field 'mIdPerAs'");
    target.mIdPerAs = finder.castView(view, R.id.id_per_as, "field 'mIdPerAs'");
        view = finder.findRequiredView(source, R.id.id_per_float, "field 'mIdPerFloat'");
    target.mIdPerFloat = finder.castView(view, R.id.id_per_float, "field 'mIdPerFloat'");
        view = finder.findRequiredView(source, R.id.id_per_hou, "field 'mIdPerHou'");
    target.mIdPerHou = finder.castView(view, R.id.id_per_hou, "field 'mIdPerHou'");
        view = finder.findRequiredView(source, R.id.id_per_sd, "field 'mIdPerSd'");
    target.mIdPerSd = finder.castView(view, R.id.id_per_sd, "field 'mIdPerSd'");
        view = finder.findRequiredView(source, R.id.id_per_camera, "field 'mIdPerCamera'");
    target.mIdPerCamera = finder.castView(view, R.id.id_per_camera, "field 'mIdPerCamera'");
        view = finder.findRequiredView(source, R.id.id_per_call, "field 'mIdPerCall'");
    target.mIdPerCall = finder.castView(view, R.id.id_per_call, "field 'mIdPerCall'");
        view = finder.findRequiredView(source, R.id.id_per_location, "field 'mIdPerLocation'");
    target.mIdPerLocation = finder.castView(view, R.id.id_per_location, "field 'mIdPerLocation'");
    }

    @Override
    public void unbind(T target) {
    // Nulls all eight fields so the activity stops referring to its views once it is unbound.
    target.mIdTitleBar = null;
    target.mIdPerAs = null;
    target.mIdPerFloat = null;
    target.mIdPerHou = null;
    target.mIdPerSd = null;
    target.mIdPerCamera = null;
    target.mIdPerCall = null;
    target.mIdPerLocation = null;
  }
}
