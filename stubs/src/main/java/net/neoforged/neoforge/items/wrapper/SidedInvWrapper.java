// Stand-in for NeoForge's SidedInvWrapper: only the members this mod calls.
package net.neoforged.neoforge.items.wrapper;

public class SidedInvWrapper {
}
