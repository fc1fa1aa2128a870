// Stand-in for TaskExecutors under its obfuscated name: a runs on the main thread.
package s7;

import com.google.android.gms.tasks.TaskExecutors;

public final class l_2 {
    public static final s_2 a = TaskExecutors.MAIN_THREAD::execute;
}
