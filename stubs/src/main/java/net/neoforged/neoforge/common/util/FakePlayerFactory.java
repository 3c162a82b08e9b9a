// Stand-in for NeoForge's FakePlayerFactory: only the members this mod calls.
package net.neoforged.neoforge.common.util;

public class FakePlayerFactory {
}
