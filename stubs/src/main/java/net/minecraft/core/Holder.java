// Stand-in for Minecraft's Holder: only the members this mod calls.
package net.minecraft.core;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    boolean is(ResourceKey<T> key);

    Stream<TagKey<T>> tags();

    /** A registry entry; its key is null for a value that was never registered. */
    class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;
        private final T value;

        Reference(Registry<T> registry, ResourceKey<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(TagKey<T> tag) {
            // Here a tag query reads the registry's tag files, while Minecraft checks the tags
            // bound to the holder when data loads.
            return key != null && tag.registry().equals(registry.key()) && registry.tagContains(tag, key.location());
        }

        @Override
        public boolean is(ResourceKey<T> other) { return other.equals(key); }

        @Override
        public Stream<TagKey<T>> tags() {
            return key == null ? Stream.empty() : registry.tagsOf(key.location());
        }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
