// Stand-in for Play tasks' OnCompleteListener.
package tasks;

public interface CompletionListener {
    void onComplete(TaskHandle task);
}
