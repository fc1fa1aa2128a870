// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (ML Kit is Android-only
// native code): one decoded barcode, built from a ZXing result. The value type and the typed
// payloads (url, wifi, email, phone, sms, geo point, calendar event, contact) come from ZXing's
// ResultParser.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds ML Kit-shaped barcode values from a ZXing result, using ZXing's ResultParser rather than
 * ML Kit's native parser, so value types, display text and typed payloads follow ZXing's parsing;
 * the format, type and payload constants keep ML Kit's values.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;
    public static final int TYPE_DRIVER_LICENSE = 12;

    private final int format;
    private final int valueType;
    private final String rawValue;
    private final byte[] rawBytes;
    private final String displayValue;
    private final Rect boundingBox;
    private final Point[] cornerPoints;
    private UrlBookmark url;
    private WiFi wifi;
    private Email email;
    private Phone phone;
    private Sms sms;
    private GeoPoint geoPoint;
    private CalendarEvent calendarEvent;
    private ContactInfo contactInfo;

    private Barcode(int format, int valueType, String rawValue, byte[] rawBytes, String displayValue,
            Rect boundingBox, Point[] cornerPoints) {
        this.format = format;
        this.valueType = valueType;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
    }

    /** The ML Kit format flag of a ZXing format; FORMAT_UNKNOWN for those ML Kit does not name. */
    public static int formatOf(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case DATA_MATRIX: return FORMAT_DATA_MATRIX;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            case PDF_417: return FORMAT_PDF417;
            case AZTEC: return FORMAT_AZTEC;
            default: return FORMAT_UNKNOWN;
        }
    }

    public static Barcode fromZxing(Result result, Point[] cornerPoints, Rect boundingBox) {
        ParsedResult parsed = ResultParser.parseResult(result);
        int type;
        // ZXing types with no case here, such as VIN, fall to TYPE_UNKNOWN, and no case yields
        // TYPE_DRIVER_LICENSE, which ML Kit sets for parsed licence barcodes.
        switch (parsed.getType()) {
            case ADDRESSBOOK: type = TYPE_CONTACT_INFO; break;
            case EMAIL_ADDRESS: type = TYPE_EMAIL; break;
            case ISBN: type = TYPE_ISBN; break;
            case TEL: type = TYPE_PHONE; break;
            case PRODUCT: type = TYPE_PRODUCT; break;
            case SMS: type = TYPE_SMS; break;
            case URI: type = TYPE_URL; break;
            case WIFI: type = TYPE_WIFI; break;
            case GEO: type = TYPE_GEO; break;
            case CALENDAR: type = TYPE_CALENDAR_EVENT; break;
            case TEXT: type = TYPE_TEXT; break;
            default: type = TYPE_UNKNOWN; break;
        }
        // Display text is ZXing's display result, whose formatting can differ from ML Kit's; for
        // text and unknown types it is the raw text.
        String display = type == TYPE_TEXT || type == TYPE_UNKNOWN ? result.getText() : parsed.getDisplayResult();
        Barcode barcode = new Barcode(formatOf(result.getBarcodeFormat()), type, result.getText(), result.getRawBytes(),
                display, boundingBox, cornerPoints);
        if (parsed instanceof URIParsedResult) {
            URIParsedResult uri = (URIParsedResult) parsed;
            barcode.url = new UrlBookmark(uri.getTitle(), uri.getURI());
        } else if (parsed instanceof WifiParsedResult) {
            WifiParsedResult w = (WifiParsedResult) parsed;
            // Encryption comes from the text of the WIFI T field: WPA, WPA2 or anything else
            // starting with WPA gives TYPE_WPA, WEP gives TYPE_WEP, and nopass, a missing field or
            // any other value gives TYPE_OPEN.
            String enc = w.getNetworkEncryption() == null ? "" : w.getNetworkEncryption().toUpperCase();
            int encryption = enc.startsWith("WPA") ? WiFi.TYPE_WPA : enc.equals("WEP") ? WiFi.TYPE_WEP : WiFi.TYPE_OPEN;
            barcode.wifi = new WiFi(w.getSsid(), w.getPassword(), encryption);
        } else if (parsed instanceof EmailAddressParsedResult) {
            EmailAddressParsedResult e = (EmailAddressParsedResult) parsed;
            // Only the first recipient is kept, and the type is always TYPE_UNKNOWN.
            barcode.email = new Email(Email.TYPE_UNKNOWN, first(e.getTos()), e.getSubject(), e.getBody());
        } else if (parsed instanceof TelParsedResult) {
            barcode.phone = new Phone(((TelParsedResult) parsed).getNumber(), Phone.TYPE_UNKNOWN);
        } else if (parsed instanceof SMSParsedResult) {
            SMSParsedResult s = (SMSParsedResult) parsed;
            // Only the first of ZXing's numbers is kept.
            barcode.sms = new Sms(s.getBody(), first(s.getNumbers()));
        } else if (parsed instanceof GeoParsedResult) {
            GeoParsedResult g = (GeoParsedResult) parsed;
            barcode.geoPoint = new GeoPoint(g.getLatitude(), g.getLongitude());
        } else if (parsed instanceof CalendarParsedResult) {
            CalendarParsedResult c = (CalendarParsedResult) parsed;
            // Status is always null here, while ML Kit reads it from the event.
            barcode.calendarEvent = new CalendarEvent(c.getSummary(), c.getDescription(), c.getLocation(),
                    c.getOrganizer(), null, dateTime(c.getStartTimestamp()), dateTime(c.getEndTimestamp()));
        } else if (parsed instanceof AddressBookParsedResult) {
            barcode.contactInfo = ContactInfo.from((AddressBookParsedResult) parsed);
        }
        return barcode;
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    /**
     * Times become local-zone fields with isUtc false and no raw value, unlike ML Kit, which keeps
     * the source string and its UTC flag; a negative value, as ZXing gives for a missing end,
     * yields null.
     */
    private static CalendarDateTime dateTime(long millis) {
        if (millis < 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new CalendarDateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), false, null);
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public Email getEmail() {
        return email;
    }

    public Phone getPhone() {
        return phone;
    }

    public Sms getSms() {
        return sms;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public CalendarEvent getCalendarEvent() {
        return calendarEvent;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;
        private final String ssid;
        private final String password;
        private final int encryptionType;

        public WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class Email {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        private final int type;
        private final String address;
        private final String subject;
        private final String body;

        public Email(int type, String address, String subject, String body) {
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;
        private final String number;
        private final int type;

        public Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }

        /**
         * Matches the ZXing vCard type by substring in a fixed order, so FAX wins over the rest:
         * WORK,FAX gives TYPE_FAX and CELL gives TYPE_MOBILE.
         */
        static int typeOf(String zxingType) {
            if (zxingType == null) {
                return TYPE_UNKNOWN;
            }
            String t = zxingType.toUpperCase();
            return t.contains("FAX") ? TYPE_FAX : t.contains("CELL") || t.contains("MOBILE") ? TYPE_MOBILE
                    : t.contains("WORK") ? TYPE_WORK : t.contains("HOME") ? TYPE_HOME : TYPE_UNKNOWN;
        }
    }

    public static class Sms {
        private final String message;
        private final String phoneNumber;

        public Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class CalendarDateTime {
        private final int year;
        private final int month;
        private final int day;
        private final int hours;
        private final int minutes;
        private final int seconds;
        private final boolean utc;
        private final String rawValue;

        public CalendarDateTime(int year, int month, int day, int hours, int minutes, int seconds, boolean utc, String rawValue) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.utc = utc;
            this.rawValue = rawValue;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }

        public boolean isUtc() {
            return utc;
        }

        public String getRawValue() {
            return rawValue;
        }
    }

    public static class CalendarEvent {
        private final String summary;
        private final String description;
        private final String location;
        private final String organizer;
        private final String status;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        public CalendarEvent(String summary, String description, String location, String organizer, String status,
                CalendarDateTime start, CalendarDateTime end) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.organizer = organizer;
            this.status = status;
            this.start = start;
            this.end = end;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getStatus() {
            return status;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    /**
     * Only the formatted name is kept, taken from the first of ZXing's names; ML Kit's PersonName
     * also carries first, middle, last, prefix, suffix and pronunciation fields.
     */
    public static class PersonName {
        private final String formattedName;

        public PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    public static class Address {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        private final int type;
        private final String[] addressLines;

        public Address(int type, String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }

        public int getType() {
            return type;
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class ContactInfo {
        private final PersonName name;
        private final String organization;
        private final String title;
        private final List<Phone> phones;
        private final List<Email> emails;
        private final List<String> urls;
        private final List<Address> addresses;

        public ContactInfo(PersonName name, String organization, String title, List<Phone> phones, List<Email> emails,
                List<String> urls, List<Address> addresses) {
            this.name = name;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }

        static ContactInfo from(AddressBookParsedResult a) {
            List<Phone> phones = new ArrayList<>();
            String[] numbers = a.getPhoneNumbers();
            for (int i = 0; numbers != null && i < numbers.length; i++) {
                String type = a.getPhoneTypes() != null && i < a.getPhoneTypes().length ? a.getPhoneTypes()[i] : null;
                phones.add(new Phone(numbers[i], Phone.typeOf(type)));
            }
            List<Email> emails = new ArrayList<>();
            String[] addresses = a.getEmails();
            for (int i = 0; addresses != null && i < addresses.length; i++) {
                emails.add(new Email(Email.TYPE_UNKNOWN, addresses[i], null, null));
            }
            List<String> urls = new ArrayList<>();
            if (a.getURLs() != null) {
                for (String url : a.getURLs()) {
                    urls.add(url);
                }
            }
            List<Address> postal = new ArrayList<>();
            String[] lines = a.getAddresses();
            for (int i = 0; lines != null && i < lines.length; i++) {
                String type = a.getAddressTypes() != null && i < a.getAddressTypes().length ? a.getAddressTypes()[i] : null;
                // An address's type comes from whether its ZXing type contains WORK or HOME,
                // checked in that order.
                int t = type == null ? Address.TYPE_UNKNOWN : type.toUpperCase().contains("WORK") ? Address.TYPE_WORK
                        : type.toUpperCase().contains("HOME") ? Address.TYPE_HOME : Address.TYPE_UNKNOWN;
                postal.add(new Address(t, lines[i].split("\n")));
            }
            String[] names = a.getNames();
            return new ContactInfo(new PersonName(names == null || names.length == 0 ? null : names[0]), a.getOrg(),
                    a.getTitle(), phones, emails, urls, postal);
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public String getTitle() {
            return title;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public List<String> getUrls() {
            return urls;
        }

        public List<Address> getAddresses() {
            return addresses;
        }
    }
}
