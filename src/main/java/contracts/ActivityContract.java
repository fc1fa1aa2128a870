package contracts;

/** Starts an activity for its result; the same contract as StartForResultContract. */
public class ActivityContract extends StartForResultContract {
}
