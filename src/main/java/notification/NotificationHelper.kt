package notification

/**
 * The playback notification under the name the artwork loading uses (its context, its main-thread
 * scope and the default artwork).
 */
typealias NotificationHelper = app.notification.PlayerNotificationHelper
