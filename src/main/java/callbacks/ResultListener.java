package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * An RxJava Consumer under the name the crop screen's callbacks implement: accept hands the value
 * (a result or an error) to onError.
 */
public interface ResultListener extends Consumer<Object> {
    void onError(Object value);

    @Override
    default void accept(Object value) {
        onError(value);
    }
}
