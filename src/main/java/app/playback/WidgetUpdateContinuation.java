/*
 * Applies one RemoteViews to a single widget id through the stored AppWidgetManager when run.
 * invoke gets a fresh copy from c tied to the completion, runs e on it and returns Unit. The body
 * matches WidgetRefreshContinuation.
 */
package app.playback;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import kotlin.Unit;

public final class WidgetUpdateContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        // The views fully replace the widget's current layout, so they must be completely built
        // before this runs, because nothing here changes them.
        this.widgetManager.updateAppWidget(this.widgetId, this.views);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WidgetUpdateContinuation widgetUpdateContinuation = (WidgetUpdateContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        widgetUpdateContinuation.e(unit);
        return unit;
    }

    public WidgetUpdateContinuation(AppWidgetManager appWidgetManager, int widgetId, RemoteViews remoteViews, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.widgetManager = appWidgetManager;
        this.widgetId = widgetId;
        this.views = remoteViews;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        // Each copy holds the same manager, id and views objects, so a change made to views before
        // running affects every copy.
        return new WidgetUpdateContinuation(this.widgetManager, this.widgetId, this.views, continuation);
    }
}
