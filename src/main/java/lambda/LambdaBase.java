package lambda;

/**
 * kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas, under the name its callers use.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
