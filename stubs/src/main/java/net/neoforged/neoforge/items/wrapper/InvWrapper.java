// Stand-in for NeoForge's InvWrapper: only the members this mod calls.
package net.neoforged.neoforge.items.wrapper;

public class InvWrapper {
}
