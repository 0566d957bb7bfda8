/*
 * Fixed set of ad slots. Each one carries an R.string resource id, not the ad unit text itself, so
 * the id must be resolved through Resources before use.
 */
package ads

import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * Where an ad is shown; [adUnitId] is the string resource holding the ad unit id.
 */
enum class AdPlacement(val adUnitId: Int) {
    SPLASH_INTER_AD(R.string.splash_inter_ad_id),
    PLAYER_ACTION_INTER_AD(R.string.player_action_inter_ad_id),
    DETAILS_ACTION_INTER_AD(R.string.details_action_inter_ad_id),
    VIDEO_PLAYER_ACTION_INTER_AD(R.string.video_player_action_inter_ad_id),
    HOME_NATIVE_AD(R.string.home_native_ad_id),
    PLAYER_NATIVE_AD(R.string.player_native_ad_id),
    THEME_NATIVE_AD(R.string.theme_native_ad_id),
}
