// Stand-in for Minecraft's TranslatableContents: only the members this mod calls.
package net.minecraft.network.chat.contents;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;

/** A translation key and its arguments, filled into %s, %1$s ... (and %% for a percent sign) when resolved. */
public class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public String resolve() {
        String format = Language.getInstance().getOrDefault(this.key);
        Matcher matcher = FORMAT.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String replacement;
            if (matcher.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                // Here a missing argument gives empty text and any letter fills like %s, where
                // Minecraft instead shows the raw translation.
                Object arg = index >= 0 && index < this.args.length ? this.args[index] : "";
                replacement = arg instanceof FormattedText text ? text.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
