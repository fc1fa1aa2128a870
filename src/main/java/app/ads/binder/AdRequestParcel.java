/*
 * Final-field Parcelable value holding 24 request fields, written to a Parcel under tags 1 to 24
 * and compared field by field. The constructor takes its parameters in tag order rather than
 * field-declaration order. It replaces a null with an empty container for three of them, so those
 * three are never null afterwards. writeToParcel sends every field, including requestAgentInfo,
 * which equals and hashCode skip. CREATOR is the static hook Android's Parcelable contract uses to
 * rebuild an instance.
 */
package app.ads.binder;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import compare.BundleComparer;
import creators.ParcelCreator;
import app.util2.CommonUtils;
import parcel.ParcelableBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parcelable request value. equals covers every field except requestAgentInfo, so two requests
 * that differ only there compare equal; hashCode also leaves out the three Bundles.
 */
public final class AdRequestParcel extends ParcelableBase {

    /**
     * Built by ParcelCreator with the argument 11; Android looks this static field up by name when
     * unparcelling.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreator(11);
    public final List adSize;
    public final boolean adUnitId;
    /**
     * Never null after construction; a null argument becomes a new empty Bundle.
     */
    public final Bundle bundleIds;
    public final boolean contentUrl;
    public final String contentUrlText;
    public final int customTargeting;
    public final List customTargetingExtras;
    public final Bundle designedForFamilies;
    public final Location extras;
    public final int immersiveMode;
    public final String keywords;
    public final LocationInfo locationInfo;
    /**
     * Unlike the other two Bundles, stored exactly as passed, so it may be null.
     */
    public final Bundle mediaFlags;
    public final String orientation;
    public final int publisherProvidedId;
    public final boolean requestAgent;
    public final AgentInfo requestAgentInfo;
    public final String requestType;
    public final List squaredRoundInnerMargin;
    public final long tagForChildProtection;
    public final int testDeviceIds;
    public final String testRequest;
    public final int timestamp;
    public final String versionCode;

    /**
     * Parameters follow the Parcel tag order, not the field order: timestamp is tag 1 and keywords
     * tag 24, so the fourteenth argument is mediaFlags, written as tag 14. squaredRoundInnerMargin
     * must be an ArrayList here, though the field is only a List.
     */
    public AdRequestParcel(int timestamp, long tagForChildProtection, Bundle designedForFamilies, int customTargeting, List customTargetingExtras, boolean contentUrl, int testDeviceIds, boolean requestAgent, String requestType, LocationInfo locationInfo, Location extras, String orientation, Bundle bundleIds, Bundle mediaFlags, List adSize, String testRequest, String versionCode, boolean adUnitId, AgentInfo requestAgentInfo, int immersiveMode, String contentUrlText, ArrayList squaredRoundInnerMargin, int publisherProvidedId, String keywords) {
        this.timestamp = timestamp;
        this.tagForChildProtection = tagForChildProtection;
        // A null Bundle is swapped for a new empty one, so later reads of this field never meet
        // null.
        this.designedForFamilies = designedForFamilies == null ? new Bundle() : designedForFamilies;
        this.customTargeting = customTargeting;
        this.customTargetingExtras = customTargetingExtras;
        this.contentUrl = contentUrl;
        this.testDeviceIds = testDeviceIds;
        this.requestAgent = requestAgent;
        this.requestType = requestType;
        this.locationInfo = locationInfo;
        this.extras = extras;
        this.orientation = orientation;
        this.bundleIds = bundleIds == null ? new Bundle() : bundleIds;
        this.mediaFlags = mediaFlags;
        this.adSize = adSize;
        this.testRequest = testRequest;
        this.versionCode = versionCode;
        this.adUnitId = adUnitId;
        this.requestAgentInfo = requestAgentInfo;
        this.immersiveMode = immersiveMode;
        this.contentUrlText = contentUrlText;
        // A null list becomes a new empty ArrayList, while customTargetingExtras and adSize are
        // stored as passed and may be null.
        this.squaredRoundInnerMargin = squaredRoundInnerMargin == null ? new ArrayList() : squaredRoundInnerMargin;
        this.publisherProvidedId = publisherProvidedId;
        this.keywords = keywords;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int returned by this opening call, given 20293, is kept for the closing B call. Each
        // field in between goes out with its own tag. The helper depends on the field's type: q
        // for int, r for long, k for boolean, u for String, l for Bundle, w for List, and t for
        // the three object fields, which also get flags. Changing a tag or dropping a call changes
        // the written layout, so it must stay in step with whatever reads the Parcel back.
        int start = com.bumptech.glide.c_2.z(parcel, 20293);
        com.bumptech.glide.c_2.q(parcel, 1, this.timestamp);
        com.bumptech.glide.c_2.r(parcel, 2, this.tagForChildProtection);
        com.bumptech.glide.c_2.l(parcel, 3, this.designedForFamilies);
        com.bumptech.glide.c_2.q(parcel, 4, this.customTargeting);
        com.bumptech.glide.c_2.w(parcel, 5, this.customTargetingExtras);
        com.bumptech.glide.c_2.k(parcel, 6, this.contentUrl);
        com.bumptech.glide.c_2.q(parcel, 7, this.testDeviceIds);
        com.bumptech.glide.c_2.k(parcel, 8, this.requestAgent);
        com.bumptech.glide.c_2.u(parcel, 9, this.requestType);
        com.bumptech.glide.c_2.t(parcel, 10, this.locationInfo, flags);
        com.bumptech.glide.c_2.t(parcel, 11, this.extras, flags);
        com.bumptech.glide.c_2.u(parcel, 12, this.orientation);
        com.bumptech.glide.c_2.l(parcel, 13, this.bundleIds);
        com.bumptech.glide.c_2.l(parcel, 14, this.mediaFlags);
        com.bumptech.glide.c_2.w(parcel, 15, this.adSize);
        com.bumptech.glide.c_2.u(parcel, 16, this.testRequest);
        com.bumptech.glide.c_2.u(parcel, 17, this.versionCode);
        com.bumptech.glide.c_2.k(parcel, 18, this.adUnitId);
        com.bumptech.glide.c_2.t(parcel, 19, this.requestAgentInfo, flags);
        com.bumptech.glide.c_2.q(parcel, 20, this.immersiveMode);
        com.bumptech.glide.c_2.u(parcel, 21, this.contentUrlText);
        com.bumptech.glide.c_2.w(parcel, 22, this.squaredRoundInnerMargin);
        com.bumptech.glide.c_2.q(parcel, 23, this.publisherProvidedId);
        com.bumptech.glide.c_2.u(parcel, 24, this.keywords);
        // Gets start from the opening call, so the two calls bracket all 24 field writes.
        com.bumptech.glide.c_2.B(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        // null and objects of any other type fail instanceof and give false; the class is final,
        // so no subclass can reach the cast.
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Primitives are compared with ==, the three Bundles through BundleComparer.areEqual and
        // the other object fields through CommonUtils.equals. && stops at the first field that
        // differs: two requests equal except timestamp 5 versus 6 return false at the first test.
        return this.timestamp == adRequestParcel.timestamp && this.tagForChildProtection == adRequestParcel.tagForChildProtection && BundleComparer.areEqual(this.designedForFamilies, adRequestParcel.designedForFamilies) && this.customTargeting == adRequestParcel.customTargeting && CommonUtils.equals(this.customTargetingExtras, adRequestParcel.customTargetingExtras) && this.contentUrl == adRequestParcel.contentUrl && this.testDeviceIds == adRequestParcel.testDeviceIds && this.requestAgent == adRequestParcel.requestAgent && CommonUtils.equals(this.requestType, adRequestParcel.requestType) && CommonUtils.equals(this.locationInfo, adRequestParcel.locationInfo) && CommonUtils.equals(this.extras, adRequestParcel.extras) && CommonUtils.equals(this.orientation, adRequestParcel.orientation) && BundleComparer.areEqual(this.bundleIds, adRequestParcel.bundleIds) && BundleComparer.areEqual(this.mediaFlags, adRequestParcel.mediaFlags) && CommonUtils.equals(this.adSize, adRequestParcel.adSize) && CommonUtils.equals(this.testRequest, adRequestParcel.testRequest) && CommonUtils.equals(this.versionCode, adRequestParcel.versionCode) && this.adUnitId == adRequestParcel.adUnitId && this.immersiveMode == adRequestParcel.immersiveMode && CommonUtils.equals(this.contentUrlText, adRequestParcel.contentUrlText) && CommonUtils.equals(this.squaredRoundInnerMargin, adRequestParcel.squaredRoundInnerMargin) && this.publisherProvidedId == adRequestParcel.publisherProvidedId && CommonUtils.equals(this.keywords, adRequestParcel.keywords);
    }

    /**
     * Every field hashed here is also compared in equals, which keeps the two consistent; a field
     * added to the hash must also be added to equals, or equal requests could hash apart.
     */
    @Override
    public final int hashCode() {
        // Hashes the fields equals compares, in the same order, with primitives boxed, except the
        // Bundles, whose hashCode is by identity; requestAgentInfo is left out here too.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.timestamp), Long.valueOf(this.tagForChildProtection), Integer.valueOf(this.customTargeting), this.customTargetingExtras, Boolean.valueOf(this.contentUrl), Integer.valueOf(this.testDeviceIds), Boolean.valueOf(this.requestAgent), this.requestType, this.locationInfo, this.extras, this.orientation, this.adSize, this.testRequest, this.versionCode, Boolean.valueOf(this.adUnitId), Integer.valueOf(this.immersiveMode), this.contentUrlText, this.squaredRoundInnerMargin, Integer.valueOf(this.publisherProvidedId), this.keywords});
    }
}
