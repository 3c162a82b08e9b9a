// Stand-in for NeoForge's ICondition: only the members this mod calls.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

public interface ICondition {
    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    /** What a condition may ask about the data being loaded; the mod's conditions ask nothing. */
    interface IContext {
        IContext EMPTY = new IContext() {
        };
    }
}
