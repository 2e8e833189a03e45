/*
 * Wires a DesignFragment's views from a layout source through ButterKnife's Finder. Each bound
 * view is looked up by id, cast into the matching target field, and for seven of them given a
 * debounced click listener that forwards to target.onViewClicked. bind must run against a source
 * that already holds every id, because a required lookup throws when one is absent. unbind clears
 * all thirteen fields so the fragment keeps no view references once its layout is gone.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class DesignFragment$$ViewBinder<T extends DesignFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached right after its
        // own find and before view is reassigned to the next id.
        View view;
        // The description string only labels the field in the error thrown when this id is not
        // found in the source.
        view = finder.findRequiredView(source, R.id.id_my_buttomview, "field 'mIdMyButtomview'");
        target.mIdMyButtomview = finder.castView(view, R.id.id_my_buttomview, "field 'mIdMyButtomview'");
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        // The description names both the field and the click method, so a failed lookup here
        // reports that the handler could not be bound either.
        view = finder.findRequiredView(source, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout' and method 'onViewClicked'");
        target.mIdPermissionDialogLayout = finder.castView(view, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout'");
        // A debouncing listener ignores a second click that arrives before it re-enables itself,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is a final parameter so the anonymous class can capture it; the clicked
                // view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_search_view, "field 'mIdSearchView'");
        target.mIdSearchView = finder.castView(view, R.id.id_search_view, "field 'mIdSearchView'");
        view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
        target.mIdAdd = finder.castView(view, R.id.id_add, "field 'mIdAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
        target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
        view = finder.findRequiredView(source, R.id.buttom_del, "field 'mButtomDel' and method 'onViewClicked'");
        target.mButtomDel = finder.castView(view, R.id.buttom_del, "field 'mButtomDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buttom_zxing, "field 'mButtomZxing' and method 'onViewClicked'");
        target.mButtomZxing = finder.castView(view, R.id.buttom_zxing, "field 'mButtomZxing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buttom_share, "field 'mButtomShare' and method 'onViewClicked'");
        target.mButtomShare = finder.castView(view, R.id.buttom_share, "field 'mButtomShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field and the recycler view below get no listener; their behaviour is set up in the
        // fragment itself.
        view = finder.findRequiredView(source, R.id.id_buttom_layout, "field 'mIdButtomLayout'");
        target.mIdButtomLayout = finder.castView(view, R.id.id_buttom_layout, "field 'mIdButtomLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.id_friend, "field 'mIdFriend' and method 'onViewClicked'");
        target.mIdFriend = finder.castView(view, R.id.id_friend, "field 'mIdFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_log, "field 'mIdLog' and method 'onViewClicked'");
        target.mIdLog = finder.castView(view, R.id.id_log, "field 'mIdLog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views, which are released
        // together with the layout.
        target.mIdMyButtomview = null;
        target.mIdTitleBar = null;
        target.mIdPermissionDialogLayout = null;
        target.mIdSearchView = null;
        target.mIdAdd = null;
        target.mIdEmpty = null;
        target.mButtomDel = null;
        target.mButtomZxing = null;
        target.mButtomShare = null;
        target.mIdButtomLayout = null;
        target.mRecyclerView = null;
        target.mIdFriend = null;
        target.mIdLog = null;
    }
}
