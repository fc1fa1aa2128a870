// Stand-in for Play tasks' Task as its completion listeners read it.
package tasks;

public interface TaskHandle {
    boolean succeeded();

    Object getValue();

    Exception getError();
}
