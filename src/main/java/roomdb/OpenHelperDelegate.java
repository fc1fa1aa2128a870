package roomdb;

import androidx.room.RoomOpenHelper;

/**
 * Room's RoomOpenHelper: creates, migrates and validates the schema through the delegate.
 */
public class OpenHelperDelegate extends RoomOpenHelper {
    public OpenHelperDelegate(DatabaseConfig config, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }
}
