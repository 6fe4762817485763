package start;

import java.nio.file.Files;
import java.nio.file.Paths;
import xd.z_2;

/**
 * The xd example. Each input line is either
 *   Name [omitNulls] key=value ...   (value "null" is null, "[a,b]" is an array)
 *   first x y                        (z_2.a: the first non-null; "null" is null)
 * and prints what z_2 gives for it.
 */
public final class XdExample {
    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] words = line.trim().split("\\s+");
            try {
                System.out.println(words[0].equals("first") ? z_2.a(value(words[1]), value(words[2])) : helper(words));
            } catch (NullPointerException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static z_2.b_2 helper(String[] words) {
        z_2.b_2 helper = z_2.d(words[0]);
        for (int i = 1; i < words.length; i++) {
            if (words[i].equals("omitNulls")) {
                helper.v();
                continue;
            }
            String[] pair = words[i].split("=", 2);
            helper.f(pair[0], value(pair[1]));
        }
        return helper;
    }

    private static Object value(String text) {
        if (text.equals("null")) return null;
        if (text.startsWith("[") && text.endsWith("]")) return text.substring(1, text.length() - 1).split(",");
        return text;
    }
}
