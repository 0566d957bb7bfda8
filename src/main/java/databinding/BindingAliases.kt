/*
 * Lets callers use several binding names while only one class exists per layout. Each alias is the
 * same type, so casts and instance checks under either name always agree.
 */
package databinding

// Binding types the Kotlin callers name that are the generated classes of the same layouts under
// other names: the artist grid row (rv_item_artist_grid) and the song grid row (rv_item_song_grid).
typealias ArtistItemBaseBinding = ArtistItemBinding2
typealias MediaItemBaseBindingImpl = RvItemSongGridBinding
// the song grid row (rv_item_song_grid), the queue row (rv_item_queue) and the add-to-playlist
// sheet (lbs_add_to_playlist)
typealias SongGridItemBinding = MediaItemBaseBinding
typealias QueueItemBinding = SongItemBinding2
typealias RvItemBaseBinding = SongItemBinding2
typealias LbsAddToPlaylistBinding = ListFragmentBase
