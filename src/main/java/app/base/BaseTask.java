/*
 * Abstract subclass of TaskBase that adds no members of its own.
 */
package app.base;

import app.util.TaskBase;

public abstract class BaseTask extends TaskBase {
}
