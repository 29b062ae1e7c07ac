package app.cursor;

import android.database.MatrixCursor;

/**
 * Base for cursors built with an empty column list passed to MatrixCursor.
 */
public abstract class MatrixCursorBase extends MatrixCursor {
    public static final int DEFAULT_FLAG = 0;

    protected MatrixCursorBase() {
        super(new String[0]);
    }
}
