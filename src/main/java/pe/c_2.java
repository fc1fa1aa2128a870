package pe;

/**
 * kotlin.Lazy under the name its callers use.
 */
public interface c_2<T> extends kotlin.Lazy<T> {
}
