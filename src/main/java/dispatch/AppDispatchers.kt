package dispatch

typealias AppDispatchers = app.concurrent.AppDispatchers
