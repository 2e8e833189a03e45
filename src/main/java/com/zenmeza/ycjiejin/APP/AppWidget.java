/*
 * Home-screen widget provider that, on each update, makes a tap on the widget image open
 * QuickAutoListServiceActivity.
 */
package com.zenmeza.ycjiejin.APP;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zenmeza.ycjiejin.Activity.QuickAutoListServiceActivity;
import com.zenmeza.ycjiejin.R;

/**
 * 桌面小组件
 */

public class AppWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Intent intent = new Intent(context, QuickAutoListServiceActivity.class);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates;
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);

        views.setOnClickPendingIntent(R.id.id_img01,pendIntent);

        // Every instance in appWidgetIds gets the same views, so each placed copy opens the same
        // screen.
        appWidgetManager.updateAppWidget(appWidgetIds, views);

    }

}
