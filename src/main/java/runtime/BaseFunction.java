package runtime;

/**
 * kotlin.Function, the marker of every function type, under the name the app's function
 * interfaces extend.
 */
public interface BaseFunction extends kotlin.Function<Object> {
}
