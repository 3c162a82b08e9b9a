// Stand-in for NeoForge's FakePlayer: only the members this mod calls.
package net.neoforged.neoforge.common.util;

public class FakePlayer {
}
