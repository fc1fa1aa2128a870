package imaging;

/** The image loader the signature list creates on first use and shares; it holds no state. */
public final class BitmapCache {
    public static BitmapCache instance;
}
