// Stand-in for Minecraft's Util: only the members this mod calls.
package net.minecraft;

import java.util.function.Supplier;

public class Util {
    /** Runs the task with the thread renamed to name, as the game does for its worker tasks. */
    public static <V> Supplier<V> wrapThreadWithTaskName(String name, Supplier<V> task) {
        return () -> {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(name);
            try {
                return task.get();
            } finally {
                thread.setName(old);
            }
        };
    }
}
