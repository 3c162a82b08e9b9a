// Stand-in for Minecraft's TagLoader: reads the tag files of one registry from every classpath root.
package net.minecraft.tags;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");

    /** Tag id -> its "values" entries, for each data/<ns>/<directory>/<name>.json (e.g. directory "tags/block"). */
    public static Map<ResourceLocation, List<String>> load(String directory) {
        Map<ResourceLocation, List<String>> tags = new HashMap<>();
        try {
            Enumeration<URL> roots = TagLoader.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                Path data = path(roots.nextElement().toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(directory);
                        if (!Files.isDirectory(dir)) {
                            continue;
                        }
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String name = dir.relativize(file).toString().replace('\\', '/');
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""),
                                        name.substring(0, name.length() - ".json".length()));
                                // Unlike the game's loader, where a file with "replace": true
                                // drops the entries read before it, this stub appends the entries
                                // of one id from every root.
                                tags.computeIfAbsent(id, k -> new ArrayList<>()).addAll(values(Files.readString(file)));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return tags;
    }

    private static Path path(URI uri) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                // opened by an earlier load
            }
        }
        return Path.of(uri);
    }

    /** The strings of the file's "values" array. */
    private static List<String> values(String json) {
        List<String> values = new ArrayList<>();
        // Tag references starting with # stay plain strings here, unlike the game, which resolves
        // them to those tags' entries.
        int start = json.indexOf('[', json.indexOf("\"values\""));
        Matcher m = STRING.matcher(json.substring(start + 1, json.indexOf(']', start)));
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }
}
