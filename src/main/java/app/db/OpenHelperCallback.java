/*
 * Abstract callback that holds an int value and an int kind, along with abstract hooks that each
 * receive a SqliteDb and one that builds a ValidationResult. kind decides how toString renders:
 * kind 2 prints value as four characters, and any other kind falls back to Object's form. value
 * also serves as a bit set that hasFlags tests and addFlags extends.
 */
package app.db;

import app.receiver.ValidationResult;
import app.wrapper.SqliteDb;

public abstract class OpenHelperCallback {


    public final int kind;


    /**
     * The no-argument form sets kind to 1, so toString uses the default form and value starts at
     * 0.
     */
    public OpenHelperCallback() {
        this.kind = 1;
    }

    public OpenHelperCallback(int value, int kind) {
        this.kind = kind;
        this.value = value;

    }


    @Override
    public String toString() {

        switch (kind) {
            case 2:
                return fourCcString(value);


            default:
                return super.toString();

        }
    }

    public abstract void onEnter(SqliteDb sqliteDb);

    public abstract void onLeave(SqliteDb sqliteDb);

    public abstract void onUpdate(SqliteDb sqliteDb);

    public abstract void reset();

    public int value;

    // Reads the four bytes of the value, high byte first, as characters.
    public static String fourCcString(int y) {
        // Each shift is masked with 0xFF so sign extension cannot leak into a byte when y is
        // negative; for 0x41424344, v4 through v1 are 0x41, 0x42, 0x43 and 0x44, giving "ABCD".
        int v4 = (y >> 24) & 0xFF;
        int v3 = (y >> 16) & 0xFF;
        int v2 = (y >> 8) & 0xFF;
        int v1 = y & 0xFF;
        return "" + (char) v4 + (char) v3 + (char) v2 + (char) v1;
    }

    public final boolean hasHighBit() {
        // Integer.MIN_VALUE has only bit 31 set, so this is true exactly when value is negative.
        return hasFlags(Integer.MIN_VALUE);
    }

    public final boolean hasFlags(int expected) {
        // True only when every bit of expected is set in value; an expected of 0 always gives
        // true.
        return (value & expected) == expected;
    }


    public final void addFlags(int flags) {
        // ORing keeps bits that are already set, so this method can set bits but never clear them.
        value |= flags;
    }

    public abstract ValidationResult createCursor(SqliteDb query);


    public abstract void onAdvance(SqliteDb db);

    public abstract void onRollback(SqliteDb db);
}
