// Stand-in for NeoForge's Size2i: only the members this mod calls.
package net.neoforged.neoforge.common.util;

public class Size2i {
}
