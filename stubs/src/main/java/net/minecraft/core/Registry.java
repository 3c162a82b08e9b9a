// Stand-in for Minecraft's Registry: one map from ResourceLocation to value, with holders and the tags
// read from data/<ns>/tags/<registry>/*.json on the classpath.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private Map<ResourceLocation, List<String>> tagFiles;
    private final Map<ResourceLocation, Set<ResourceLocation>> resolvedTags = new HashMap<>();

    /** defaultKey: what get and getKey answer for an unknown entry (as for blocks and items: air), or null. */
    public Registry(ResourceKey<? extends Registry<T>> key, String defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey == null ? null : ResourceLocation.withDefaultNamespace(defaultKey);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byLocation.containsKey(id) || registry.byValue.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.location());
        }
        Holder.Reference<V> holder = new Holder.Reference<>(registry, ResourceKey.create(registry.key, id), value);
        registry.byLocation.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.withDefaultNamespace(id), value);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byLocation.get(id);
        if (holder == null && defaultKey != null) {
            holder = byLocation.get(defaultKey);
        }
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder.key().location() : defaultKey;
    }

    public Set<ResourceLocation> keySet() { return byLocation.keySet(); }

    /** The values in registration order. */
    @Override
    public Iterator<T> iterator() { return byLocation.values().stream().map(Holder.Reference::value).iterator(); }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
        Holder.Reference<T> holder = byLocation.get(id.location());
        if (holder == null) {
            throw new IllegalStateException("Missing key in " + key.location() + ": " + id.location());
        }
        return holder;
    }

    /** The registered holder of value, or a holder with no key (in no tag) for a value never registered. */
    public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        // Minecraft answers an unregistered value with a direct holder, not a Reference, so code
        // here can get a Reference whose key() is null where Minecraft would give no Reference at
        // all.
        return holder != null ? holder : new Holder.Reference<>(this, null, value);
    }

    boolean tagContains(TagKey<T> tag, ResourceLocation id) {
        return resolve(tag.location(), new HashSet<>()).contains(id);
    }

    Stream<TagKey<T>> tagsOf(ResourceLocation id) {
        return tagFiles().keySet().stream()
                .filter(tag -> resolve(tag, new HashSet<>()).contains(id))
                .map(tag -> TagKey.create(key, tag));
    }

    private Map<ResourceLocation, List<String>> tagFiles() {
        if (tagFiles == null) {
            // Tag files load from the classpath on the first tag query and are never reloaded,
            // whereas Minecraft binds tags to holders when data packs load and again on each
            // reload.
            tagFiles = TagLoader.load("tags/" + key.location().getPath());
        }
        return tagFiles;
    }

    /** The ids a tag holds, following "#ns:tag" entries into other tags. */
    private Set<ResourceLocation> resolve(ResourceLocation tag, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> done = resolvedTags.get(tag);
        if (done != null) {
            return done;
        }
        Set<ResourceLocation> ids = new HashSet<>();
        if (visiting.add(tag)) {
            for (String entry : tagFiles().getOrDefault(tag, List.of())) {
                if (entry.startsWith("#")) {
                    ids.addAll(resolve(ResourceLocation.parse(entry.substring(1)), visiting));
                } else {
                    ids.add(ResourceLocation.parse(entry));
                }
            }
        }
        resolvedTags.put(tag, ids);
        return ids;
    }
}
