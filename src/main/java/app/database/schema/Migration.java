package app.database.schema;

/**
 * A step of the app database's schema, from startVersion to endVersion.
 */
public abstract class Migration extends migration.Migration {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
