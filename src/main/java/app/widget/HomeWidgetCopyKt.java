/*
 * Chooses the widget text for a language. getHomeWidgetCopy asks resolveLocaleKey for a key, looks
 * it up in copiesByLocale and falls back to the EN entry. resolveLocaleKey first passes the
 * caller's string to findSupportedLocale, which accepts a map key or a language tag split on
 * hyphens or underscores. Only for null or blank input does it read the device's first configured
 * locale through getSystemLocale and localeToKey. Both paths end in resolveLocale, which turns
 * language, script and region into one of the map's keys.
 */
package app.widget;

import android.content.Context;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nHomeWidgetCopy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeWidgetCopy.kt\ncom/welveBex/app/widget/HomeWidgetCopyKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,245:1\n1#2:246\n*E\n"})
public final class HomeWidgetCopyKt {

    // Keys are upper case because findSupportedLocale upper-cases its input before containsKey,
    // and every code resolveLocale returns is among these eleven keys. Each entry passes, in
    // order, loggedOut, syncRequired, the unchecked texts from morning to night, a list of
    // checked-in messages, monthlyTotal and weeklyTotal. Every list holds three messages, so
    // messageAt repeats every three values of partOfDay. A new entry can be reached by its exact
    // key, but a language tag reaches it only if resolveLocale returns that key.
    @NotNull
    public static final Map<String, HomeWidgetCopy> copiesByLocale = MapsKt.mapOf(TuplesKt.to("CN",
            new HomeWidgetCopy("\u6211\u5728\u7b49\u4f60", "\u4eca\u5929\u89c1\u4e00\u9762\uff1f",
            "\u4eca\u5929\u60f3\u542c\u4ec0\u4e48", "\u8fd8\u8bb0\u5f97\u6211\u5417",
            "\u5feb\u6765\uff0c\u4e0d\u8bb8\u8dd1", "\u4e0d\u5b66\uff0c\u4f11\u60f3\u89c1\u6211",
            CollectionsKt.listOf(new String[]{"\u4eca\u5929\u6ca1\u5077\u61d2", "\u8c01\u4e5f\u62e6\u4e0d\u4f4f\u6211\u6253\u5361",
            "\u5e72\u5f97\u6f02\u4eae"}), "\u672c\u6708\u7d2f\u8ba1", "\u672c\u5468\u7d2f\u8ba1\u65f6\u957f")),
            TuplesKt.to("TC",
            new HomeWidgetCopy("\u6211\u5728\u7b49\u4f60", "\u4eca\u5929\u898b\u4e00\u9762\uff1f",
            "\u4eca\u5929\u60f3\u807d\u4ec0\u9ebc\uff1f", "\u9084\u8a18\u5f97\u6211\u55ce\uff1f",
            "\u5feb\u4f86\uff0c\u4e0d\u8a31\u8dd1\uff01", "\u4e0d\u5b78\uff0c\u4f11\u60f3\u898b\u6211",
            CollectionsKt.listOf(new String[]{"\u4eca\u5929\u6c92\u5077\u61f6", "\u8ab0\u4e5f\u6514\u4e0d\u4f4f\u6211\u6253\u5361",
            "\u5e79\u5f97\u6f02\u4eae"}), "\u672c\u6708\u7d2f\u8a08", "\u672c\u9031\u7d2f\u8a08\u6642\u9577")),
            TuplesKt.to("EN",
            new HomeWidgetCopy("I'm waiting.", "See you today?", "What's on today?", "Miss me?", "Come on, no excuses!",
            "No study, no me.", CollectionsKt.listOf(new String[]{"No slacking today.", "Nothing can stop me.", "Nailed it!"}),
            "This Month", "This Week")),
            TuplesKt.to("JA",
            new HomeWidgetCopy("\u5f85\u3063\u3066\u308b\u3088", "\u4eca\u65e5\u3082\u4f1a\u3046\uff1f",
            "\u4eca\u65e5\u306f\u4f55\u3092\u8074\u304f\uff1f", "\u899a\u3048\u3066\u308b\uff1f",
            "\u306f\u3084\u304f\u304a\u3044\u3067\uff01",
            "\u52c9\u5f37\u3057\u306a\u3044\u3068\u4f1a\u3048\u306a\u3044\u3088",
            CollectionsKt.listOf(new String[]{"\u4eca\u65e5\u306f\u30b5\u30dc\u3089\u306a\u304b\u3063\u305f\u306d",
            "\u4eca\u65e5\u3082\u3084\u3063\u305f\uff01", "\u3088\u304f\u3084\u3063\u305f\uff01"}), "\u4eca\u6708",
            "\u4eca\u9031")),
            TuplesKt.to("KO",
            new HomeWidgetCopy("\uae30\ub2e4\ub9ac\uace0 \uc788\uc5b4", "\uc624\ub298\ub3c4 \uc62c \uac70\uc9c0?",
            "\uc624\ub298\uc740 \ubb50 \ub4e4\uc744\uae4c?", "\ub098 \uae30\uc5b5\ub098?", "\uc5bc\ub978 \uc640!",
            "\uacf5\ubd80 \uc548 \ud558\uba74 \uc548 \ub9cc\ub098",
            CollectionsKt.listOf(new String[]{"\uc624\ub298\uc740 \uc548 \ubbf8\ub918\ub124", "\uc624\ub298\ub3c4 \uc644\ub8cc!",
            "\uc798\ud588\uc5b4!"}), "\uc774\ubc88 \ub2ec", "\uc774\ubc88 \uc8fc")),
            TuplesKt.to("VI",
            new HomeWidgetCopy("\u0110ang ch\u1edd b\u1ea1n", "H\u00f4m nay g\u1eb7p nh\u00e9?", "H\u00f4m nay nghe g\u00ec?",
            "C\u00f2n nh\u1edb m\u00ecnh ch\u1ee9?", "Mau l\u00ean n\u00e0o!",
            "Kh\u00f4ng h\u1ecdc, kh\u00f4ng g\u1eb7p!",
            CollectionsKt.listOf(new String[]{"H\u00f4m nay ch\u0103m ch\u1ec9 \u0111\u1ea5y",
            "Kh\u00f4ng ai c\u1ea3n n\u1ed5i m\u00ecnh!", "L\u00e0m t\u1ed1t l\u1eafm!"}), "Th\u00e1ng n\u00e0y",
            "Tu\u1ea7n n\u00e0y")),
            TuplesKt.to("FR",
            new HomeWidgetCopy("Je t'attends", "On se voit ?", "On \u00e9coute quoi ?", "Tu te souviens ?", "Allez, viens !",
            "Pas d'\u00e9tude, pas de moi !",
            CollectionsKt.listOf(new String[]{"Pas de paresse aujourd'hui", "Rien ne m'arr\u00eate !", "Bien jou\u00e9 !"}),
            "Ce mois-ci", "Cette semaine")),
            TuplesKt.to("DE",
            new HomeWidgetCopy("Ich warte auf dich", "Sehen wir uns?", "Was h\u00f6ren wir heute?", "Erinnerst du dich?",
            "Komm schon!", "Ohne Lernen kein Wiedersehen",
            CollectionsKt.listOf(new String[]{"Heute nicht faul gewesen", "Mich h\u00e4lt nichts auf", "Stark gemacht!"}),
            "Diesen Monat", "Diese Woche")),
            TuplesKt.to("PT",
            new HomeWidgetCopy("T\u00f4 te esperando", "Bora hoje?", "O que vai ouvir hoje?", "Lembrou de mim?", "Vem logo!",
            "Sem estudar, sem mim",
            CollectionsKt.listOf(new String[]{"Hoje n\u00e3o enrolou", "Ningu\u00e9m me segura", "Mandou bem!"}), "Este m\u00eas",
            "Esta semana")),
            TuplesKt.to("ES",
            new HomeWidgetCopy("Te espero", "\u00bfNos vemos hoy?", "\u00bfQu\u00e9 escuchamos hoy?",
            "\u00bfTe acuerdas de m\u00ed?", "\u00a1Vamos, ven!", "Sin estudiar, ni me veas",
            CollectionsKt.listOf(new String[]{"Hoy no aflojaste", "Nadie me para", "\u00a1Bien hecho!"}), "Este mes", "Esta semana")),
            TuplesKt.to("TH",
            new HomeWidgetCopy("\u0e23\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e19\u0e30",
            "\u0e40\u0e08\u0e2d\u0e01\u0e31\u0e19\u0e44\u0e2b\u0e21",
            "\u0e27\u0e31\u0e19\u0e19\u0e35\u0e49\u0e1f\u0e31\u0e07\u0e2d\u0e30\u0e44\u0e23\u0e14\u0e35",
            "\u0e22\u0e31\u0e07\u0e08\u0e33\u0e01\u0e31\u0e19\u0e44\u0e14\u0e49\u0e44\u0e2b\u0e21",
            "\u0e23\u0e35\u0e1a\u0e21\u0e32\u0e40\u0e25\u0e22",
            "\u0e44\u0e21\u0e48\u0e40\u0e23\u0e35\u0e22\u0e19 \u0e44\u0e21\u0e48\u0e40\u0e08\u0e2d\u0e01\u0e31\u0e19",
            CollectionsKt.listOf(new String[]{"\u0e27\u0e31\u0e19\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e2d\u0e39\u0e49",
            "\u0e27\u0e31\u0e19\u0e19\u0e35\u0e49\u0e01\u0e47\u0e08\u0e31\u0e14\u0e44\u0e1b",
            "\u0e40\u0e22\u0e35\u0e48\u0e22\u0e21\u0e40\u0e25\u0e22!"}),
            "\u0e40\u0e14\u0e37\u0e2d\u0e19\u0e19\u0e35\u0e49",
            "\u0e2a\u0e31\u0e1b\u0e14\u0e32\u0e2b\u0e4c\u0e19\u0e35\u0e49")));

    @NotNull
    public static final String localeKey = "welvebex_home_widget_locale";

    // When bit value 2 is set in mask, locale is replaced with null, so a caller that omits it
    // resolves from the device locale. The context is never substituted.
    public static HomeWidgetCopy getHomeWidgetCopy$default(Context context, String locale, int mask, Object marker) {
        if ((mask & 2) != 0) {
            locale = null;
        }
        return getHomeWidgetCopy(context, locale);
    }

    @NotNull
    public static final HomeWidgetCopy getHomeWidgetCopy(@NotNull Context context, @Nullable String locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Lookup by the resolved key. The EN entry is used only when that key is absent, and
        // getValue throws if EN itself is missing from the map.
        HomeWidgetCopy copy = copiesByLocale.get(resolveLocaleKey(context, locale));
        return copy == null ? (HomeWidgetCopy) MapsKt.getValue(copiesByLocale, "EN") : copy;
    }

    // Same mask rule as getHomeWidgetCopy$default: bit value 2 turns locale into null.
    public static String resolveLocaleKey$default(Context context, String locale, int mask, Object marker) {
        if ((mask & 2) != 0) {
            locale = null;
        }
        return resolveLocaleKey(context, locale);
    }

    // An explicit, supported locale wins; otherwise the system locale decides.
    @NotNull
    public static final String resolveLocaleKey(@NotNull Context context, @Nullable String locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        // findSupportedLocale returns null only when its input is null or empty after trim. Every
        // other string resolves to some key, with unknown languages giving "EN", so the system
        // locale is used only for null or empty input.
        String supportedKey = findSupportedLocale(locale);
        if (supportedKey != null) {
            return supportedKey;
        }
        // Worked case: a null locale on a device whose first locale is zh with country TW gives
        // language zh and region TW, so the key is TC.
        return localeToKey(getSystemLocale(context));
    }

    // Chinese maps to Traditional for the Hant script or TW/HK/MO regions; unknown languages fall back to English.
    public static final String resolveLocale(String language, String region, String script) {
        // Each constant is the String.hashCode of the code compared next; for example "fr" is
        // 102*31+114 = 3276, and "ko", "th" and "vi" give 3428, 3700 and 3763. The hash only
        // narrows the search and equals decides. A different string with one of these hashes falls
        // through to the switch below. No case there shares these hashes, so it ends at EN.
        int hash = language.hashCode();
        if (hash != 3763) {
            if (hash != 3700) {
                if (hash != 3428) {
                    if (hash == 3276 && language.equals("fr")) {
                        return "FR";
                    }
                } else if (language.equals("ko")) {
                    return "KO";
                }
            } else if (language.equals("th")) {
                return "TH";
            }
        } else if (language.equals("vi")) {
            return "VI";
        }
        // Cases match exact lower-case codes, which both callers supply. An empty language, or a
        // longer one such as "eng", reaches default and gets EN.
        switch (language) {
        case "de":
            return "DE";
        case "en":
            return "EN";
        case "es":
            return "ES";
        case "ja":
            return "JA";
        case "pt":
            return "PT";
        case "zh":
            // The script test is a case-sensitive substring check for "hant", and the region must
            // be exactly TW, HK or MO in upper case. Callers lower-case the script and upper-case
            // the region to match. For example, zh with script hant and region CN gives TC, and zh
            // with region SG and no script gives CN.
            return (StringsKt.contains(script, "hant", false) || Intrinsics.areEqual(region, "TW") || Intrinsics.areEqual(region, "HK") || Intrinsics.areEqual(region, "MO")) ? "TC" : "CN";
        default:
            return "EN";
        }
    }

    public static final Locale getSystemLocale(Context context) {
        // Only the first entry of the configuration's locale list is used, so other preferred
        // languages are ignored. checkNotNull throws if that entry is null rather than passing
        // null on.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Intrinsics.checkNotNull(locale);
        return locale;
    }

    // Accepts a key like "EN" or a tag like "zh-Hant-TW"; returns null for blank input.
    public static final String findSupportedLocale(String raw) {
        String language;
        String script;
        String region = null;
        // Null and whitespace-only input both end up empty and return null. That null is what lets
        // resolveLocaleKey fall back to the system locale.
        String trimmed = raw != null ? StringsKt.trim(raw).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return null;
        }
        // Hyphens become underscores, and case is folded with Locale.US so the result does not
        // depend on the device's own case rules. For example, "zh-tw" becomes "ZH_TW".
        String upperCase = StringsKt.replace(trimmed, '-', '_', false).toUpperCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // An exact key such as "tc" or "EN" returns here in upper case without parsing. This is
        // the only way a string can choose TC or CN by name rather than through resolveLocale.
        if (copiesByLocale.containsKey(upperCase)) {
            return upperCase;
        }
        // By position, the first part is read as language, index 1 as script and the part at
        // CollectionsKt.getLastIndex(parts) as region. Any of these that comes back null becomes an empty string.
        List parts = StringsKt.split(upperCase, new char[]{'_'}, false, 0);
        String first = (String) CollectionsKt.firstOrNull(parts);
        if (first == null || (language = first.toLowerCase(Locale.US)) == null) {
            language = null;
        }
        if (language == null) {
            language = "";
        }
        String second = (String) CollectionsKt.getOrNull(parts, 1);
        if (second == null || (script = second.toLowerCase(Locale.US)) == null) {
            script = null;
        }
        if (script == null) {
            script = "";
        }
        String last = (String) CollectionsKt.getOrNull(parts, CollectionsKt.getLastIndex(parts));
        if (last != null) {
            region = last.toUpperCase(Locale.US);
            Intrinsics.checkNotNullExpressionValue(region, "toUpperCase(...)");
        }
        // Traces: "zh-Hant-HK" splits into ZH, HANT, HK, giving language zh, script hant and
        // region HK, so TC. With two parts the second serves as both script and region, so "zh-TW"
        // gives script tw and region TW, so TC, and "pt-BR" gives PT. With one part it is both
        // language and region, so "zh" gives region ZH and an empty script, so CN. An unknown
        // language such as "xx" gives EN.
        return resolveLocale(language, region == null ? "" : region, script);
    }

    public static final String localeToKey(Locale locale) {
        // Case is normalised with Locale.US to match what resolveLocale expects. getScript is
        // empty when the locale has no script, so only the region then separates TC from CN. For
        // example, zh-Hant-CN gives TC, zh-CN gives CN and en-GB gives EN.
        String language = locale.getLanguage().toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(language, "toLowerCase(...)");
        String country = locale.getCountry().toUpperCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(country, "toUpperCase(...)");
        String script = locale.getScript().toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(script, "toLowerCase(...)");
        return resolveLocale(language, country, script);
    }
}
