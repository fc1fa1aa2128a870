package app.util;

/**
 * Base of the app's tasks; declares no members.
 */
public abstract class TaskBase {
}
