/*
 * Declares seven fixed SchemaVersion constants. In each one the second argument is one more than
 * the first, and the third runs from 0 to 6 in declaration order.
 */
package app.util;

import app.database.schema.SchemaVersion;

public abstract class ModelVersions
{
	public static final SchemaVersion VERSION_1 = new SchemaVersion(1, 2, 0);
	public static final SchemaVersion VERSION_2 = new SchemaVersion(3, 4, 1);
	public static final SchemaVersion VERSION_3 = new SchemaVersion(4, 5, 2);
	public static final SchemaVersion VERSION_4 = new SchemaVersion(6, 7, 3);
	public static final SchemaVersion VERSION_5 = new SchemaVersion(7, 8, 4);
	public static final SchemaVersion VERSION_6 = new SchemaVersion(8, 9, 5);
	public static final SchemaVersion VERSION_7 = new SchemaVersion(11, 12, 6);

}
