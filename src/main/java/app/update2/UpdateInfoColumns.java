/*
 * Content URI of the update_info table under UpdateProvider's authority, queried by UpdateChecker.
 */
package app.update2;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class UpdateInfoColumns implements BaseColumns {
    public static final Uri UPDATE_INFO_URI = Uri.parse("content://" + UpdateProvider.AUTHORITY + "/update_info");
}
