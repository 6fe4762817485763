package start;

import java.nio.file.Files;
import java.nio.file.Paths;
import xd.MoreObjects;

/**
 * The xd example. Each input line is either
 *   Name [omitNulls] key=value ...   (value "null" is null, "[a,b]" is an array)
 *   first x y                        (firstNonNull; "null" is null)
 * and prints what MoreObjects gives for it.
 */
public final class XdExample {
    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] words = line.trim().split("\\s+");
            try {
                System.out.println(words[0].equals("first") ? MoreObjects.firstNonNull(value(words[1]), value(words[2])) : helper(words));
            } catch (NullPointerException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static MoreObjects.ToStringHelper helper(String[] words) {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(words[0]);
        for (int i = 1; i < words.length; i++) {
            if (words[i].equals("omitNulls")) {
                helper.omitNullValues();
                continue;
            }
            String[] pair = words[i].split("=", 2);
            helper.add(pair[0], value(pair[1]));
        }
        return helper;
    }

    private static Object value(String text) {
        if (text.equals("null")) return null;
        if (text.startsWith("[") && text.endsWith("]")) return text.substring(1, text.length() - 1).split(",");
        return text;
    }
}
