// Stand-in for NeoForge's ICondition: only the members this mod calls.
package net.neoforged.neoforge.common.conditions;

public interface ICondition {
}
