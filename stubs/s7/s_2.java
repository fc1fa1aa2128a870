// Stand-in for the Play Services task executor type under its obfuscated name.
package s7;

import java.util.concurrent.Executor;

public interface s_2 extends Executor {
}
