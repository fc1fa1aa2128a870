package ze;

/**
 * ze.LambdaBase (kotlin.jvm.internal.Lambda) under its other name.
 */
public abstract class h_2 extends LambdaBase {
    public h_2(int arity) {
        super(arity);
    }
}
