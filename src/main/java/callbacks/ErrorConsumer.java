package callbacks;

import io.reactivex.rxjava3.functions.Function;

/**
 * An RxJava Function used as onErrorReturn's fallback: apply turns the error into the value the
 * chain carries on with.
 */
public interface ErrorConsumer extends Function<Object, Object> {
    Object ignoreError(Object error);

    @Override
    default Object apply(Object error) {
        return ignoreError(error);
    }
}
