// Stand-in for Play tasks' OnFailureListener.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
