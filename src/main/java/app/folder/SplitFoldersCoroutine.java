/*
 * Coroutine body that splits a list of FolderInfo entries into the owner fragment's folderItems
 * and songItems by path prefix, appends two fixed entries to each list, then runs a
 * RefreshStateAction with code 3 on the same fragment. invoke creates a copy carrying the same
 * entries and owner on the new continuation, runs it with Unit and returns Unit.
 */
package app.folder;

import kotlinx.coroutines.CoroutineScope;
import app.folder.FolderInfo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.text.StringUtils;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import java.util.ArrayList;
import java.util.List;

public final class SplitFoldersCoroutine extends ContinuationImpl implements BiArgCallback {
    public final DriveModeFragment owner;
    public final List entries;

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.f_2.P1(result);
        DriveModeFragment owner;
        RefreshStateAction action = new RefreshStateAction(3, owner = this.owner);
        int unset = DriveModeFragment.UNSET;
        // Both lists are replaced by new ArrayLists before filling, so each run starts empty
        // instead of adding to the previous split.
        owner.folderItems = new ArrayList<>();
        owner.songItems = new ArrayList<>();
        // Entries on internal storage go to the first list, everything else to the second
        for (FolderInfo folder : (List<FolderInfo>) entries) {
            if (StringUtils.startsWith(folder.path, "/storage/emulated", false)) {
                owner.folderItems.add(folder);
                continue;
            }
            owner.songItems.add(folder);
        }
        ArrayList folders = owner.folderItems;
        // Both lists always end with the same two fixed entries, "Hidden Folders" with id 1L and
        // "Directories" with id 2L, both built with "*-*", placed after the real folders even when
        // no folder landed in that list; e.g. entries at /storage/emulated/0/Music and
        // /mnt/usb/Songs give folderItems [Music entry, Hidden Folders, Directories] and songItems
        // [Songs entry, Hidden Folders, Directories].
        folders.add(new FolderInfo("Hidden Folders", "*-*", 1L, false));
        folders.add(new FolderInfo("Directories", "*-*", 2L, false));
        ArrayList songs = owner.songItems;
        songs.add(new FolderInfo("Hidden Folders", "*-*", 1L, false));
        songs.add(new FolderInfo("Directories", "*-*", 2L, false));
        // The action is invoked only after both lists are fully built.
        action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplitFoldersCoroutine coroutine = (SplitFoldersCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SplitFoldersCoroutine(List entries, Continuation continuation, DriveModeFragment owner) {
        super(continuation);
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        DriveModeFragment owner = this.owner;
        return new SplitFoldersCoroutine(entries, continuation, owner);
    }
}
