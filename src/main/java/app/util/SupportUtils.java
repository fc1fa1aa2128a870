/*
 * Static helpers: adding to and reading XMP arrays, copying XMP metadata into PDF info, lenient
 * JSON parsing into a JsonElement tree, null-first comparison, an HTTP method check, typed Bundle
 * access and mapping a TypeDescriptor to FeatureInfo arrays. The XMP helpers use XmpMeta's
 * one-based array indexing, and extractXmpMetadata uses joinXmpValues to flatten the creator and
 * subject arrays into single strings.
 */
package app.util;

import android.os.Bundle;
import androidx.fragment.app.x_2;
import app.checks.XmpValidator;
import app.datatypes.DataTypes;
import app.features.FeatureInfo;
import app.json.JsonElement;
import app.json.JsonIOException;
import app.json.JsonNull;
import app.jsonadapters.TypeAdapters;
import app.jsonstream.JsonReader;
import app.jsonstream.MalformedJsonException;
import app.pdf.PdfInfo;
import app.pdf.PdfName;
import app.pdf.PdfTextString;
import app.properties.XmpProperty;
import app.records.XmpPropertyRecord;
import app.shared.XmpNodeHelper;
import app.types.TypeDescriptor;
import app.xmp.XmpMeta;
import app.xmp.XmpNode;
import app.xmpcore.XmpException;
import app.xmpcore.XmpMetaFactory;
import app.xmpoptions.PropertyOptions;
import app.xpath.QName;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import java.io.EOFException;
import java.io.IOException;

public abstract class SupportUtils {

    /**
     * Adds itemValue at the end of the named array in the Dublin Core namespace, creating the
     * array if it is missing; the duplicate check runs first, so a value already present returns
     * before any name or option validation.
     */
    public static void appendXmpArrayItem(XmpMeta xmpMeta, String arrayName, String itemValue, int options) throws XmpException {
        // Nothing to do when the value is already in the array
        final int count = xmpMeta.countArrayItems(arrayName);
        for (int index = 0; index < count; index++) {
            // XMP array items are numbered from 1, hence index + 1.
            if (itemValue.equals(xmpMeta.getArrayItem(index + 1, arrayName).getValue())) {
                return;
            }
        }
        final PropertyOptions propertyOptions = new PropertyOptions(options);
        XmpValidator.assertSchemaNs("http://purl.org/dc/elements/1.1/");
        XmpValidator.assertArrayName(arrayName);
        // Only the bits inside 0x1e00 are accepted as array-form options; any other bit set fails
        // with code 103.
        if ((propertyOptions.flags & ~0x1e00) != 0) {
            throw new XmpException("Only array form flags allowed for arrayOptions", 103);
        }
        final PropertyOptions verifiedOptions = XmpNodeHelper.verifyOptions(propertyOptions, null);
        final QName path = ig_2.A("http://purl.org/dc/elements/1.1/", arrayName);
        final XmpNode root = xmpMeta.root;
        // The first lookup does not create anything; an existing node that is not an array fails
        // with code 102.
        XmpNode arrayNode = XmpNodeHelper.findNode(root, path, false, null);
        if (arrayNode != null) {
            if (!arrayNode.getOptions().isArray()) {
                throw new XmpException("The named property is not an array", 102);
            }
        } else {
            // A missing array is created only when the verified options carry an array form;
            // otherwise creation is refused with code 103.
            if (!verifiedOptions.isArray()) {
                throw new XmpException("Explicit arrayOptions required to create new array", 103);
            }
            arrayNode = XmpNodeHelper.findNode(root, path, true, verifiedOptions);
            if (arrayNode == null) {
                throw new XmpException("Failure creating array node", 102);
            }
        }
        // The item node is created with the name "[]" and no value; setNode fills in itemValue
        // once the node is attached.
        final XmpNode xmpNode = new XmpNode("[]", null, null);
        final PropertyOptions optionsForPropertyAdd = XmpNodeHelper.verifyOptions(null, itemValue);
        // Positions are one-based, so appending means childCount + 1: with 2 children the new item
        // goes to position 3.
        final int insertIndex = arrayNode.childCount() + 1;
        if (1 > insertIndex) {
            throw new XmpException("Array index out of bounds", 104);
        }
        arrayNode.addChild(insertIndex, xmpNode);
        XmpMeta.setNode(xmpNode, itemValue, optionsForPropertyAdd);
    }

    /**
     * Copies title, creators, keywords, description, creator tool, producer and trapped state from
     * XMP into PDF info. Null input does nothing; an XmpException, including one from parsing,
     * stops the copy but keeps entries already put.
     */
    public static void extractXmpMetadata(byte[] xmpBytes, PdfInfo pdfInfo) {
        if (xmpBytes == null) {
            return;
        }
        try {
            final XmpMeta meta = XmpMetaFactory.parse(xmpBytes);
            final XmpPropertyRecord title = meta.getLocalizedText("title");
            if (title != null) {
                // Text values are stored as PdfTextString with the UnicodeBig encoding.
                pdfInfo.put(PdfName.TITLE, new PdfTextString(((XmpNode) title.value).value, "UnicodeBig"));
            }
            final String creators = joinXmpValues(meta, "creator");
            if (creators != null) {
                pdfInfo.put(PdfName.CREATOR, new PdfTextString(creators, "UnicodeBig"));
            }
            // The Keywords property in the PDF namespace wins; subject items joined with "; " are
            // used only when it is absent.
            final XmpProperty keywords = meta.getProperty("http://ns.adobe.com/pdf/1.3/", "Keywords");
            if (keywords != null) {
                pdfInfo.put(PdfName.KEYWORDS, new PdfTextString(keywords.getValue(), "UnicodeBig"));
            } else {
                final String subjects = joinXmpValues(meta, "subject");
                if (subjects != null) {
                    pdfInfo.put(PdfName.KEYWORDS, new PdfTextString(subjects, "UnicodeBig"));
                }
            }
            final XmpPropertyRecord description = meta.getLocalizedText("description");
            if (description != null) {
                pdfInfo.put(PdfName.DESCRIPTION, new PdfTextString(((XmpNode) description.value).value, "UnicodeBig"));
            }
            final XmpProperty creatorTool = meta.getProperty("http://ns.adobe.com/xap/1.0/", "CreatorTool");
            if (creatorTool != null) {
                pdfInfo.put(PdfName.CREATOR_TOOL, new PdfTextString(creatorTool.getValue(), "UnicodeBig"));
            }
            final XmpProperty producer = meta.getProperty("http://ns.adobe.com/pdf/1.3/", "Producer");
            if (producer != null) {
                pdfInfo.put(PdfName.PRODUCER, new PdfTextString(producer.getValue(), "UnicodeBig"));
            }
            final XmpProperty trapped = meta.getProperty("http://ns.adobe.com/pdf/1.3/", "Trapped");
            if (trapped != null) {
                // Trapped is stored as a PdfName, not as text.
                pdfInfo.put(PdfName.TRAPPED, new PdfName(trapped.getValue()));
            }
        } catch (XmpException ignored) {}
    }

    /**
     * Orders null before any non-null value; the same reference, including two nulls, gives 0.
     * Example: (null, "a") returns -1 and ("a", null) returns 1.
     */
    public static final int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            return first.compareTo(second);
        }
    }

    /**
     * Joins the values of a one-based XMP array with "; "; an array with no items yields null.
     */
    public static String joinXmpValues(XmpMeta xmpMeta, String propertyName) throws XmpException {
        StringBuilder sb = null;
        int count = xmpMeta.countArrayItems(propertyName);
        for (int i = 0; i < count; i++) {
            XmpProperty item = xmpMeta.getArrayItem(i + 1, propertyName);
            if (sb == null) {
                sb = new StringBuilder();
            } else if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(item.getValue());
        }
        return sb != null ? sb.toString() : null;
    }

    public static JsonElement parseJson(JsonReader jsonReader) {
        boolean wasLenient = jsonReader.lenient;
        // Stays true until the first token has been peeked; an empty source then yields JsonNull
        boolean isEmpty = true;
        // Lenient mode is forced for the parse; the finally block restores the caller's setting on
        // every exit.
        jsonReader.lenient = true;
        try {
            try {
                jsonReader.peek();
                isEmpty = false;
                return (JsonElement) TypeAdapters.jsonElementAdapter.read(jsonReader);
            } catch (EOFException e) {
                // An EOF after the first token was peeked means truncated input, so it is wrapped
                // in JsonIOException instead of returning JsonNull.
                if (!isEmpty) {
                    throw new JsonIOException(e);
                }
                return JsonNull.INSTANCE;
            } catch (MalformedJsonException e) {
                // Malformed syntax, other IO errors and unparsable numbers all surface as
                // JsonIOException.
                throw new JsonIOException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonIOException(e);
            }
        } catch (StackOverflowError e) {
            throw new x_2(12, "Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new x_2(12, "Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.lenient = wasLenient;
        }
    }

    /**
     * The comparison is case-sensitive, so "get" returns true; a null argument throws
     * NullPointerException.
     */
    public static boolean isNotGetOrHead(String str) {
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    /**
     * Returns defaultValue when the key is missing or maps to null; a present value that is not an
     * instance of type throws IllegalStateException, e.g. a Long under "count" requested as
     * String.class.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        final Object val = bundle.get(key);
        if (val == null) {
            return defaultValue;
        }
        if (!type.isAssignableFrom(val.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), val.getClass().getCanonicalName()));
        }
        return val;
    }

    /**
     * matchesAny takes precedence over the type code and returns the shared DataTypes.ALL_FEATURES
     * array itself; every other case returns a new one-element array.
     */
    public static FeatureInfo[] dataTypesFor(TypeDescriptor typeDescriptor) {
        if (typeDescriptor.matchesAny()) {
            return DataTypes.ALL_FEATURES;
        }
        switch (typeDescriptor.getTypeCode()) {
            case 2:
                return new FeatureInfo[] { DataTypes.FEATURE_FOR_TYPE_2 };
            case 3:
                return new FeatureInfo[] { DataTypes.FEATURE_FOR_TYPE_3 };
            case 4:
                return new FeatureInfo[] { DataTypes.FEATURE_FOR_TYPE_4 };
            case 5:
                return new FeatureInfo[] { DataTypes.FEATURE_FOR_TYPE_5 };
            // Codes 6, 7 and 8 share one feature; any other code outside 2 to 8 falls to
            // DEFAULT_FEATURE.
            case 6:
            case 7:
            case 8:
                return new FeatureInfo[] { DataTypes.FEATURE_FOR_TYPES_6_TO_8 };
            default:
                return new FeatureInfo[] { DataTypes.DEFAULT_FEATURE };
        }
    }

    /**
     * Always writes under the key "value": Double and Long keep their types, anything else,
     * including Integer, is stored as its toString(), and null throws NullPointerException.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
