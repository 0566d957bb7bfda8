/*
 * Six constant Function2 objects for Kotlin callers that expect an (Int, Bundle) -> Unit; they
 * keep no state and differ only in identity.
 */
package app.kotlin.coroutines;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Result callbacks of the queue commands PlayerViewModel's actions send to the player service;
 * one shared instance per command. The service's (code, extras) reply is not used.
 */
public final class CommandCallback implements Function2<Integer, Bundle, Unit> {
    /**
     * Each command keeps its own instance, so a caller can tell which command a callback belongs
     * to by reference.
     */
    public static final CommandCallback ADD_TO_QUEUE = new CommandCallback();
    public static final CommandCallback DELETE_AND_INSERT_ITEM = new CommandCallback();
    public static final CommandCallback INSERT_ITEM = new CommandCallback();
    public static final CommandCallback INSERT_LIST = new CommandCallback();
    public static final CommandCallback NOTIFY_HIDDEN_CHANGED = new CommandCallback();
    public static final CommandCallback UPDATE_QUEUE_ITEMS = new CommandCallback();

    /**
     * The private constructor limits instances to these six constants.
     */
    private CommandCallback() {
    }

    @Override
    public Unit invoke(Integer code, Bundle extras) {
        // Returns Unit at once for any code, including null extras, so a reply never starts
        // further work.
        return Unit.INSTANCE;
    }
}
