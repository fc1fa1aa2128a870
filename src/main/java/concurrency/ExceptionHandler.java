package concurrency;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx.coroutines.CoroutineExceptionHandler under the name its callers use. */
public interface ExceptionHandler extends CoroutineExceptionHandler {
}
