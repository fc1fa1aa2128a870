package contract;

/** Starts an activity for its result; the name the language screen imports for contracts.StartForResultContract. */
public class StartActivityContract extends contracts.StartForResultContract {
}
