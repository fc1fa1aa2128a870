/*
 * Carries a schema check's outcome and its expected-versus-found message.
 */
package h2;

import androidx.room.RoomOpenHelper;

/**
 * Room's RoomOpenHelper.ValidationResult.
 */
public class e0_2 extends RoomOpenHelper.ValidationResult {
    public e0_2(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
