// Stand-in for Minecraft's MutableComponent; the game is not rebuilt.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        // Keys resolve only from en_us files, whatever language the game's client would select; an
        // unknown key shows as itself, as in the game.
        return translatable ? language().getOrDefault(text, text) : text;
    }

    /** Every assets/<namespace>/lang/en_us.json in the classpath's folders. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                Enumeration<URL> roots = MutableComponent.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(roots.nextElement().toURI()))) {
                        for (Path namespace : namespaces) {
                            Path file = namespace.resolve("lang/en_us.json");
                            if (Files.exists(file)) {
                                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                        .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the language files", e);
            }
        }
        return language;
    }
}
