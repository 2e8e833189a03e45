/*
 * Binds the title bar, image and name views of RemindUserActivity from its layout by id, casting
 * each one to its field type, and nulls all three fields on unbind. A missing id or a wrong view
 * type makes bind throw an error that names the field.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class RemindUserActivity$$ViewBinder<T extends RemindUserActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
        view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = finder.castView(view, R.id.id_name, "field 'mIdName'");
    }

    @Override
    public void unbind(T target) {
    // Clearing the fields stops the activity from holding its views after it is unbound.
    target.mIdTitleBar = null;
    target.mIdImg = null;
    target.mIdName = null;
  }
}
