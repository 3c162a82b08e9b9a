// Stand-in for NeoForge's OnlyIn: only the members this mod calls.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
}
