package app.imagelist;

import g2.l_2;

/**
 * Both methods return the same limit of 10000, one as a long and one as an int. Change them
 * together.
 */
public final class ImportLimitPolicy extends l_2 {
    @Override
    public final Long b() {
        return (long) 10000;
    }

    @Override
    public final int a() {
        return 10000;
    }
}
