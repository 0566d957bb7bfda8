package app.playback;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import app.kotlin.lazy.x_2;

public final class WidgetUpdateContinuation extends x9.g_2 implements ca.c_2 {
    /**
     * Widget manager.
     */
    public final AppWidgetManager widgetManager;
    /**
     * Views applied to the widget.
     */
    public final RemoteViews views;
    /**
     * Identifier of the widget to update.
     */
    public final int widgetId;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // Applies the views held by reference, so edits to that RemoteViews made before this runs
        // are included.
        this.widgetManager.updateAppWidget(this.widgetId, this.views);
        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Works on a copy made by c, and always returns the unit.
        WidgetUpdateContinuation widgetUpdateContinuation = (WidgetUpdateContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        widgetUpdateContinuation.e(unit);
        return unit;
    }

    public WidgetUpdateContinuation(AppWidgetManager appWidgetManager, int widgetId, RemoteViews remoteViews, v9.e_2 continuation) {
        super(continuation);
        this.widgetManager = appWidgetManager;
        this.widgetId = widgetId;
        this.views = remoteViews;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        // The copy keeps the manager, the widget id and the views by reference.
        return new WidgetUpdateContinuation(this.widgetManager, this.widgetId, this.views, continuation);
    }
}
