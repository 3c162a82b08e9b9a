// Stand-in for NeoForge's DeferredHolder: only the members this mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    void bind(Holder<R> holder) {
        this.holder = holder;
    }

    /** The registered value; throws until its RegisterEvent has run. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Only DeferredRegister binds this holder here; NeoForge's holder also looks its key up in
        // the registry when accessed.
        if (holder == null) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return (T) holder.value();
    }

    @Override
    public R value() { return get(); }

    public ResourceLocation getId() { return key.location(); }

    @Override
    public boolean is(TagKey<R> tag) { return holder != null && holder.is(tag); }

    @Override
    public boolean is(ResourceKey<R> other) { return key.equals(other); }

    @Override
    public Stream<TagKey<R>> tags() { return holder == null ? Stream.empty() : holder.tags(); }

    @Override
    public String toString() { return "DeferredHolder{" + key + "}"; }
}
