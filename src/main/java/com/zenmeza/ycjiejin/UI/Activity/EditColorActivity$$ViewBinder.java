/*
 * Connects the edit-color layout's views to the fields of an EditColorActivity and detaches them
 * again. bind finds each view by id in the given source, casts it to the field's type and stores
 * it on the target. It also sends clicks on the photo-chooser view to onViewClicked. unbind clears
 * every field that bind set. The quoted field names only label the error raised when a required
 * view is missing or has the wrong type.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class EditColorActivity$$ViewBinder<T extends EditColorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_view_bg, "field 'mIdViewBg'");
        // This field is a plain View, so the found view is stored without a cast.
        target.mIdViewBg = view;
        view = finder.findRequiredView(source, R.id.id_edit, "field 'mIdEdit'");
        target.mIdEdit = finder.castView(view, R.id.id_edit, "field 'mIdEdit'");
        view = finder.findRequiredView(source, R.id.id_chose_photo, "field 'mIdChosePhoto' and method 'onViewClicked'");
        target.mIdChosePhoto = finder.castView(view, R.id.id_chose_photo, "field 'mIdChosePhoto'");
        // The debouncing listener filters rapid repeat taps, so one burst of taps opens the image
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
        target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
        view = finder.findRequiredView(source, R.id.id_miao, "field 'mIdMiao'");
        target.mIdMiao = finder.castView(view, R.id.id_miao, "field 'mIdMiao'");
        view = finder.findRequiredView(source, R.id.id_img_layout, "field 'mIdImgLayout'");
        target.mIdImgLayout = finder.castView(view, R.id.id_img_layout, "field 'mIdImgLayout'");
        view = finder.findRequiredView(source, R.id.id_left, "field 'mIdLeft'");
        target.mIdLeft = finder.castView(view, R.id.id_left, "field 'mIdLeft'");
        view = finder.findRequiredView(source, R.id.id_up, "field 'mIdUp'");
        target.mIdUp = finder.castView(view, R.id.id_up, "field 'mIdUp'");
        view = finder.findRequiredView(source, R.id.id_right, "field 'mIdRight'");
        target.mIdRight = finder.castView(view, R.id.id_right, "field 'mIdRight'");
        view = finder.findRequiredView(source, R.id.id_down, "field 'mIdDown'");
        target.mIdDown = finder.castView(view, R.id.id_down, "field 'mIdDown'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mIdViewBg = null;
        target.mIdEdit = null;
        target.mIdChosePhoto = null;
        target.mIdImg = null;
        target.mIdMiao = null;
        target.mIdImgLayout = null;
        target.mIdLeft = null;
        target.mIdUp = null;
        target.mIdRight = null;
        target.mIdDown = null;
    }
}
