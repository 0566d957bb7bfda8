/*
 * Coroutine block that fills a MetadataEditor from a Media and then calls a completion callback.
 * invoke makes a fresh copy tied to the caller's continuation through create and runs its body
 * straight away. The body copies title, artist and album, sets the cover path, fires onDone and
 * returns Unit, with no suspension point in between.
 */
package app.editor.metadata;

import kotlinx.coroutines.CoroutineScope;

import functions.ActionCallback;
import functions.BiArgCallback;

import coroutines.ContinuationImpl;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.ui.editor.MetadataEditor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class MetadataFillAction extends ContinuationImpl implements BiArgCallback {
    public final MetadataEditor editor;
    public final Media media;
    public final ActionCallback onDone;

    public MetadataFillAction(MetadataEditor metadataEditor, Media media, ActionCallback actionCallback, Continuation continuation) {
        super(continuation);
        this.editor = metadataEditor;
        this.media = media;
        this.onDone = actionCallback;
    }

    @Override // functions.BiArgCallback
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it at once. scope must be a
        // CoroutineScope or the cast throws.
        return ((MetadataFillAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // Carries the editor, media and callback over, so every copy writes to the same targets.
        return new MetadataFillAction(this.editor, this.media, this.onDone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        Media media = this.media;
        this.editor.title = media.getTitle();
        this.editor.artist = media.getArtist();
        this.editor.album = media.getAlbum();
        MetadataEditor metadataEditor = this.editor;
        Media currentMedia = metadataEditor.media;
        // The cover path comes from the editor's own media field, not from the media passed in,
        // and becomes null when that field is null.
        metadataEditor.coverUri = currentMedia != null ? currentMedia.getPathForImage() : null;
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
