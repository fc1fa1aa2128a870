/*
 * Lists the languages the app offers as enum constants. Each carries an English display name, a
 * name in its own script, and two flags for text-to-speech and speech recognition. toString turns
 * a constant into a lowercase language code, so the constant names themselves are the codes passed
 * on to other code. Constants given only a display name fall back to fixed defaults through the
 * short constructor.
 */
package language;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.text.StringsKt;

import java.util.Locale;

/**
 * Constant order defines values() and ordinal(), so reordering entries changes any list built from
 * values() and any stored ordinal.
 */
public enum Language {
    AF("Afrikaans", true, true, "Afrikaans"),
    SQ("Albanian", true, true, "Shqiptare"),
    AM("Amharic", true, false, "አማርኛ"),
    AR("Arabic", true, false, "العربية"),
    HY("Armenian", true, false, "հայերեն"),
    /**
     * Built through the one-argument constructor, like BM, LN, LG, QU, SA and TS, so its
     * nativeName is empty.
     */
    AY("Aymara"),
    AZ("Azerbaijani", true, true, "Azərbaycanca"),
    EU("Basque", true, true, "Euskara"),
    BE("Belarusian", false, false, "Беларуская"),
    BM("Bambara"),
    BN("Bengali", true, true, "বাংলা"),
    BS("Bosnian", false, true, "Bosanski"),
    BG("Bulgarian", true, false, "български"),
    CA("Catalan", true, true, "Català"),
    CEB("Cebuano", false, true, "Sugbuanon"),
    NY("Chichewa", false, true, "Chicheŵa"),
    /**
     * ZH_CN and ZH_TW are the only constants whose names contain an underscore, and toString maps
     * them to hyphenated codes instead of just lowercasing the name.
     */
    ZH_CN("Chinese Simplified", true, false, "简体中文"),
    ZH_TW("Chinese Traditional", true, false, "中國傳統的"),
    CO("Corsican", false, true, "Corsu"),
    HR("Croatian", true, true, "Hrvatski"),
    CS("Czech", true, true, "čeština"),
    DA("Danish", true, true, "dansk"),
    NL("Dutch", true, true, "Nederlands"),
    EN("English", true, true, "English"),
    EO("Esperanto", false, true, "Esperanto"),
    ET("Estonian", true, true, "Eestlane"),
    TL("Filipino", true, true, "Pilipino"),
    FI("Finnish", true, true, "Suomalainen"),
    FR("French", true, true, "français"),
    FY("Frisian", false, true, "Frysk"),
    GL("Galician", true, true, "Galego"),
    KA("Georgian", true, false, "ქართული"),
    GN("Guarani", false, true, "Avañe'ẽ"),
    DE("German", true, true, "Deutsch"),
    EL("Greek", true, false, "Ελληνικά"),
    GU("Gujarati", true, false, "ગુજરાતી"),
    HT("Haitian Creole", false, true, "Kreyòl ayisyen"),
    HA("Hausa", false, true, "Hausa"),
    /**
     * HAW, HMN and CEB show that codes are not limited to two letters; toString yields "haw",
     * "hmn" and "ceb".
     */
    HAW("Hawaiian", false, true, "\u014clelo Hawai\u02bbi"),
    /**
     * The Hebrew constant is named IW, so its code from toString is "iw".
     */
    IW("Hebrew", true, false, "\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea"),
    HI("Hindi", true, true, "हिंदी"),
    HMN("Hmong", false, true, "Hmoob"),
    HU("Hungarian", true, true, "Magyar"),
    IS("Icelandic", true, true, "Íslensku"),
    IG("Igbo", false, true, "Igbo"),
    ID("Indonesian", true, true, "bahasa Indonesia"),
    GA("Irish", false, true, "Gaeilge"),
    IT("Italian", true, true, "italiana"),
    JA("Japanese", true, false, "日本語"),
    JV("Javanese", true, true, "Wong jawa"),
    KN("Kannada", true, false, "ಕನ್ನಡ"),
    KK("Kazakh", false, false, "Қазақша"),
    KM("Khmer", true, false, "ខ្មែរ"),
    RW("Kinyarwanda", false, true, "Kinyarwanda"),
    KO("Korean", true, false, "한국인"),
    KU("Kurdish", false, true, "Kurdî"),
    KY("Kyrgyz", false, false, "Кыргызча"),
    LO("Lao", true, false, "\u0ec1\u0eae\u0e87\u0e87\u0eb2\u0e99"),
    LN("Lingala"),
    LG("Luganda"),
    LA("Latin", false, true, "Latinus"),
    LV("Latvian", true, true, "Latvietis"),
    LT("Lithuanian", true, true, "Lietuvių"),
    LB("Luxembourgish", false, true, "Lëtzebuergesch"),
    MK("Macedonian", true, false, "Македонски"),
    MG("Malagasy", false, true, "Malagasy"),
    MS("Malay", true, true, "Bahasa Melayu"),
    ML("Malayalam", true, false, "മലയാളം"),
    MT("Maltese", false, true, "Malti"),
    MI("Maori", false, true, "Maori"),
    MR("Marathi", true, true, "मराठी"),
    MN("Mongolian", true, false, "Монгол"),
    MY("Myanmar", true, false,
            "\u1019\u103c\u1014\u103a\u1019\u102c\u1014\u102d\u102f\u1004\u103a\u1004\u1036\u101e\u102c\u1038"),
    NE("Nepali", true, true, "नेपाली"),
    NO("Norwegian", true, true, "norsk"),
    OR("Odia", false, false, "ଘୃଣା"),
    PS("Pashto", false, false, "پښتو"),
    FA("Persian", true, false, "\u0641\u0627\u0631\u0633\u06cc"),
    PL("Polish", true, true, "Polskie"),
    PT("Portuguese", true, true, "português"),
    PA("Punjabi", true, false, "ਪੰਜਾਬੀ"),
    QU("Quechua"),
    RO("Romanian", true, true, "Română"),
    RU("Russian", true, false, "русский"),
    SM("Samoan", false, true, "Faasamoa"),
    GD("Scots Gaelic", false, true, "Gàidhlig na h-Alba"),
    SA("Sanskrit"),
    SR("Serbian", true, true, "Српски"),
    ST("Sesotho", false, true, "Sesotho"),
    SN("Shona", false, true, "Shona"),
    SD("Sindhi", false, false, "سنڌي"),
    SI("Sinhala", true, false, "සිංහල"),
    SK("Slovak", true, true, "Slovenský"),
    SL("Slovenian", true, true, "Slovenščina"),
    SO("Somali", false, true, "Soomaali"),
    ES("Spanish", true, true, "Español"),
    SU("Sundanese", true, true, "Sundanis"),
    SW("Swahili", true, true, "Kiswahili"),
    SV("Swedish", true, true, "svenska"),
    TG("Tajik", false, false, "Тоҷикӣ"),
    TA("Tamil", true, false, "தமிழ்"),
    TT("Tatar", false, false, "Татар"),
    TE("Telugu", true, false, "తెలుగు"),
    TH("Thai", true, false, "ไทย"),
    TS("Tsonga"),
    TR("Turkish", true, true, "Türk"),
    TK("Turkmen", false, true, "Türkmenler"),
    UK("Ukrainian", true, false, "Українська"),
    UR("Urdu", true, false, "اردو"),
    UG("Uyghur", false, false, "ئۇيغۇر"),
    UZ("Uzbek", true, true, "O'zbek"),
    VI("Vietnamese", true, true, "Ti\u1ebfng Vi\u1ec7t"),
    CY("Welsh", true, true, "Cymraeg"),
    XH("Xhosa", false, true, "isiXhosa"),
    YI("Yiddish", false, false, "\u05d9\u05d9\u05d3\u05d9\u05e9"),
    YO("Yoruba", false, true, "Yoruba"),
    ZU("Zulu", true, true, "IsiZulu");
    
    public final String displayName;
    public final String nativeName;
    /**
     * These two flags are set from constructor arguments in the reverse of their declaration
     * order; see the four-argument constructor.
     */
    public final boolean supportsSpeechRecognition;
    public final boolean supportsTextToSpeech;

    /**
     * Delegates with supportsTextToSpeech false, supportsSpeechRecognition true and an empty
     * nativeName, so callers showing nativeName get an empty string for these seven constants.
     */
    Language(String displayName) {
        this(displayName, false, true, "");
    }

    @Override
    public final String toString() {
        // Matching is case-insensitive, though name() always returns the constant's declared
        // uppercase name.
        if (StringsKt.equals(name(), "ZH_CN", true)) {
            return "zh-cn";
        }
        if (StringsKt.equals(name(), "ZH_TW", true)) {
            return "zh-tw";
        }
        // Locale.ROOT keeps the result independent of the device locale; under a Turkish default
        // locale, for example, lowercasing "IS" would produce a dotless i instead of "is".
        String lowerCase = name().toLowerCase(Locale.ROOT);
        ig_2.m(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }

    /**
     * Argument order is displayName, supportsTextToSpeech, supportsSpeechRecognition, nativeName,
     * so AM("Amharic", true, false, ...) gets text-to-speech true and speech recognition false.
     */
    Language(String displayName, boolean supportsTextToSpeech, boolean supportsSpeechRecognition, String nativeName) {
        this.displayName = displayName;
        this.supportsTextToSpeech = supportsTextToSpeech;
        this.supportsSpeechRecognition = supportsSpeechRecognition;
        this.nativeName = nativeName;
    }
}
