// Stand-in for Minecraft's Language: only the members this mod calls.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

/** English only: the mod's assets/xenotech/lang/en_us.json from the classpath; an unknown key reads as itself. */
public class Language {
    private static Language instance;

    private final Map<String, String> translations;

    private Language(Map<String, String> translations) {
        this.translations = translations;
    }

    @SuppressWarnings("unchecked")
    public static synchronized Language getInstance() {
        if (instance == null) {
            Map<String, String> map = new HashMap<>();
            try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/xenotech/lang/en_us.json")) {
                if (in != null) {
                    map.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read assets/xenotech/lang/en_us.json", e);
            }
            instance = new Language(map);
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return this.translations.getOrDefault(key, key);
    }

    public List<FormattedCharSequence> getVisualOrder(List<FormattedText> texts) {
        // A FormattedText that is not a Component is flattened to plain text in Style.EMPTY,
        // losing its styles, where Minecraft keeps each part's style.
        return texts.stream().map(text -> text instanceof Component component ? component.getVisualOrderText()
                : FormattedCharSequence.forward(text.getString(), Style.EMPTY)).toList();
    }
}
