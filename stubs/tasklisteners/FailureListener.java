// Stand-in for Play Tasks' OnFailureListener under the name SwitchingCallback implements.
package tasklisteners;

public interface FailureListener extends tasks.FailureListener {
}
