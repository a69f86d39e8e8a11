/*
 * Describes one playable media item as a set of value objects: an id, clipping settings, an
 * optional local configuration, live-stream offsets and speed bounds, and metadata. The local
 * configuration holds the URI, MIME type, optional DRM and ads settings, stream keys, cache key,
 * subtitles and tag. Items come only from Builder, whose public mutable fields collect every
 * setting. build() checks those fields and turns them into the nested objects; it creates a
 * LocalConfiguration only when a URI is set and a DrmConfiguration only when a DRM UUID is set.
 * Each nested value class compares and hashes field by field.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaItem {
    public static final InstanceCreator<MediaItem> CREATOR;
    /**
     * build() turns a null id into an empty string, so hashCode can call mediaId.hashCode() with
     * no null check.
     */
    public final String mediaId;
    /**
     * This is null when the Builder had no uri, and equals and hashCode both handle that null.
     */
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final ClippingProperties clippingProperties;

    static {
        // Runs build() once on a default Builder while the class initializes. With default fields
        // the license-URI check passes, because drmLicenseUri is null. Any exception here would
        // surface as ExceptionInInitializerError on first use of the class.
        new Builder().build();
        CREATOR = MediaItemCreator.INSTANCE;
    }

    /**
     * Private, so every instance comes from Builder.build(). That method always supplies a
     * non-null id, clipping, live configuration and metadata.
     */
    private MediaItem(String mediaId, ClippingProperties clippingProperties, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.clippingProperties = clippingProperties;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        // clippingProperties is dereferenced directly, which relies on build() always supplying
        // one; the other four fields go through Util.areEqual.
        return Util.areEqual(mediaId, mediaItem.mediaId)
                && clippingProperties.equals(mediaItem.clippingProperties)
                && Util.areEqual(localConfiguration, mediaItem.localConfiguration)
                && Util.areEqual(liveConfiguration, mediaItem.liveConfiguration)
                && Util.areEqual(mediaMetadata, mediaItem.mediaMetadata);
    }

    @Override
    public int hashCode() {
        // Folds the five fields as (previous + next) * 31, using 0 for a null localConfiguration.
        // The other fields are dereferenced directly, because build() never leaves them null.
        int hashCode = mediaId.hashCode() * 31;
        LocalConfiguration local = localConfiguration;
        int hashCode2 = (hashCode + (local != null ? local.hashCode() : 0)) * 31;
        int hashCode3 = (liveConfiguration.hashCode() + hashCode2) * 31;
        int hashCode4 = (clippingProperties.hashCode() + hashCode3) * 31;
        return mediaMetadata.hashCode() + hashCode4;
    }

    /**
     * Callers assign the public fields directly and then call build(), which can be called more
     * than once on the same builder.
     */
    public static final class Builder {
        public Map<String, String> drmLicenseRequestHeaders;
        public boolean drmMultiSession;
        public boolean drmPlayClearContent;
        public boolean drmForceDefaultLicenseUri;
        public List<Integer> drmKeyIds;
        public byte[] drmKeySetId;
        public Uri drmLicenseUri;
        public Uri adTagUri;
        public Object adsId;
        public UUID drmUuid;

        /**
         * Starts with an empty header map and empty key-id, stream-key and subtitle lists, so an
         * untouched builder never passes null collections downstream. The live fields start at
         * -9223372036854775807 (Long.MIN_VALUE + 1) and -3.4028235E38 (-Float.MAX_VALUE). Those
         * are the same values as LiveConfiguration.UNSET, so an untouched builder yields a live
         * configuration equal to UNSET.
         */
        public Builder() {
            drmLicenseRequestHeaders = Collections.emptyMap();
            drmKeyIds = Collections.emptyList();
            streamKeys = Collections.emptyList();
            subtitleConfigurations = Collections.emptyList();
            liveTargetOffsetMs = -9223372036854775807L;
            liveMinOffsetMs = -9223372036854775807L;
            liveMaxOffsetMs = -9223372036854775807L;
            liveMinPlaybackSpeed = -3.4028235E38f;
            liveMaxPlaybackSpeed = -3.4028235E38f;
        }
        /**
         * Passed unchanged as ClippingProperties.startPositionUs, and defaults to 0.
         */
        public long clipStartPositionMs;
        public boolean clipRelativeToDefaultPosition;
        public boolean clipRelativeToLiveWindow;
        public Uri uri;
        public String mediaId;
        public boolean clipStartsAtKeyFrame;
        public String mimeType;
        public List<Object> streamKeys;
        public String customCacheKey;
        public List<Object> subtitleConfigurations;
        public Object tag;
        public long liveTargetOffsetMs;
        public long liveMinOffsetMs;
        public long liveMaxOffsetMs;
        /**
         * When left null, build() substitutes MediaMetadata.EMPTY.
         */
        public MediaMetadata mediaMetadata;
        public float liveMinPlaybackSpeed;
        public float liveMaxPlaybackSpeed;

        public MediaItem build() {
            // A license URI is accepted only together with a DRM UUID. Setting drmLicenseUri while
            // drmUuid is null makes build() throw IllegalStateException before anything is
            // created.
            Preconditions.checkState(drmLicenseUri == null || this.drmUuid != null);
            Uri uri = this.uri;
            boolean b = uri != null;
            LocalConfiguration localConfiguration = null;
            // Without a uri, every local setting is ignored and localConfiguration stays null.
            // That covers the MIME type, DRM, ads, stream keys, cache key, subtitles and tag.
            if (b) {
                // DrmConfiguration is built only when drmUuid is non-null, and AdsConfiguration
                // only when adTagUri is non-null. Otherwise those slots stay null, so setting
                // adsId alone, for example, has no effect.
                localConfiguration = new LocalConfiguration(uri, this.mimeType, drmUuid != null ? new DrmConfiguration(drmUuid, drmLicenseUri, drmLicenseRequestHeaders, drmMultiSession, drmForceDefaultLicenseUri, drmPlayClearContent, drmKeyIds, drmKeySetId) : null, adTagUri != null ? new AdsConfiguration(adTagUri, adsId) : null, streamKeys, customCacheKey, subtitleConfigurations, tag);
            }
            // The clip end is always Long.MIN_VALUE, because the builder has no end field. A live
            // configuration is always created, even when every live field is still at its default.
            return new MediaItem((mediaId != null) ? mediaId : "", new ClippingProperties(clipStartPositionMs, Long.MIN_VALUE, clipRelativeToLiveWindow, clipRelativeToDefaultPosition, clipStartsAtKeyFrame), localConfiguration, new LiveConfiguration(liveTargetOffsetMs, liveMinOffsetMs, liveMaxOffsetMs, liveMinPlaybackSpeed, liveMaxPlaybackSpeed), (mediaMetadata != null) ? mediaMetadata : MediaMetadata.EMPTY);
        }
    }

    /**
     * Pairs an ad tag URI with an optional ads id. build() creates one only for a non-null
     * adTagUri, so equals and hashCode dereference adTagUri directly while adsId may be null.
     */
    public static final class AdsConfiguration {

        private AdsConfiguration(Uri adTagUri, Object adsId) {
            this.adTagUri = adTagUri;
            this.adsId = adsId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdsConfiguration)) {
                return false;
            }
            AdsConfiguration adsConfiguration = (AdsConfiguration) obj;
            return adTagUri.equals(adsConfiguration.adTagUri) && Util.areEqual(adsId, adsConfiguration.adsId);
        }

        public final Uri adTagUri;
        public final Object adsId;

        @Override
        public int hashCode() {
            int hashCode = adTagUri.hashCode() * 31;
            Object obj = adsId;
            return hashCode + (obj != null ? obj.hashCode() : 0);
        }
    }

    /**
     * Start, end and flags of the clip window; items from Builder always carry Long.MIN_VALUE as
     * the end.
     */
    public static final class ClippingProperties {


        private ClippingProperties(long startPositionUs, long endPositionUs, boolean relativeToLiveWindow, boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
            this.startPositionUs = startPositionUs;
            this.endPositionUs = endPositionUs;
            this.relativeToLiveWindow = relativeToLiveWindow;
            this.relativeToDefaultPosition = relativeToDefaultPosition;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClippingProperties)) {
                return false;
            }
            ClippingProperties o = (ClippingProperties) obj;
            return startPositionUs == o.startPositionUs
                    && endPositionUs == o.endPositionUs
                    && relativeToLiveWindow == o.relativeToLiveWindow
                    && relativeToDefaultPosition == o.relativeToDefaultPosition
                    && startsAtKeyFrame == o.startsAtKeyFrame;
        }

        public final long startPositionUs;
        public final long endPositionUs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        @Override
        public int hashCode() {
            long start = startPositionUs;
            long end = endPositionUs;
            // Each long is folded to an int as (int)(v ^ (v >>> 32)). Take a fresh Builder: start
            // 0, end Long.MIN_VALUE and all flags false. The start folds to 0 and the end folds to
            // Integer.MIN_VALUE. Integer.MIN_VALUE * 31 wraps back to Integer.MIN_VALUE, so the
            // whole hash is Integer.MIN_VALUE.
            int i = ((((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)))) * 31;
            return ((((i + (relativeToLiveWindow ? 1 : 0)) * 31) + (relativeToDefaultPosition ? 1 : 0)) * 31) + (startsAtKeyFrame ? 1 : 0);
        }
    }

    /**
     * DRM settings of an item. uuid, keyIds and licenseRequestHeaders are dereferenced in equals
     * or hashCode, so they must be non-null; Builder's defaults and its drmUuid check cover that.
     */
    public static final class DrmConfiguration {
        public final UUID uuid;
        public final Uri licenseUri;
        public final Map<String, String> licenseRequestHeaders;
        public final boolean multiSession;
        public final boolean forceDefaultLicenseUri;
        public final boolean playClearContent;
        public final List<Integer> keyIds;

        private DrmConfiguration(UUID uuid, Uri licenseUri, Map licenseRequestHeaders, boolean multiSession, boolean forceDefaultLicenseUri, boolean playClearContent, List keyIds, byte[] keySetId) {
            // forceDefaultLicenseUri requires a licenseUri; passing true with a null URI throws
            // IllegalArgumentException from Guava's checkArgument.
            Preconditions.checkArgument((!forceDefaultLicenseUri) || (licenseUri != null));
            this.uuid = uuid;
            this.licenseUri = licenseUri;
            this.licenseRequestHeaders = licenseRequestHeaders;
            this.multiSession = multiSession;
            this.forceDefaultLicenseUri = forceDefaultLicenseUri;
            this.playClearContent = playClearContent;
            this.keyIds = keyIds;
            // Copies the key set id, so later writes to the caller's array cannot change this
            // object or its hash; a null array stays null.
            this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrmConfiguration)) {
                return false;
            }
            DrmConfiguration drmConfiguration = (DrmConfiguration) obj;
            // keySetId is compared by content with Arrays.equals, which also treats two null
            // arrays as equal. hashCode uses Arrays.hashCode, which gives 0 for null, so the two
            // stay consistent.
            return uuid.equals(drmConfiguration.uuid)
                    && Util.areEqual(licenseUri, drmConfiguration.licenseUri)
                    && Util.areEqual(licenseRequestHeaders, drmConfiguration.licenseRequestHeaders)
                    && multiSession == drmConfiguration.multiSession
                    && forceDefaultLicenseUri == drmConfiguration.forceDefaultLicenseUri
                    && playClearContent == drmConfiguration.playClearContent
                    && keyIds.equals(drmConfiguration.keyIds)
                    && Arrays.equals(keySetId, drmConfiguration.keySetId);
        }

        public final byte[] keySetId;

        @Override
        public int hashCode() {
            int hashCode = uuid.hashCode() * 31;
            Uri uri = licenseUri;
            return ((((((((((((hashCode + (uri != null ? uri.hashCode() : 0)) * 31) + licenseRequestHeaders.hashCode()) * 31) + (multiSession ? 1 : 0)) * 31) + (forceDefaultLicenseUri ? 1 : 0)) * 31) + (playClearContent ? 1 : 0)) * 31) + keyIds.hashCode()) * 31) + Arrays.hashCode(keySetId);
        }
    }

    /**
     * Live target, minimum and maximum offsets plus playback speed bounds; UNSET holds the same
     * values a fresh Builder starts with.
     */
    public static final class LiveConfiguration {
        public static final LiveConfiguration UNSET =
                new LiveConfiguration(
                        /* targetOffsetMs= */ -9223372036854775807L,
                        /* minOffsetMs= */ -9223372036854775807L,
                        /* maxOffsetMs= */ -9223372036854775807L,
                        /* minPlaybackSpeed= */ -3.4028235E38F,
                        /* maxPlaybackSpeed= */ -3.4028235E38F);

        public final long targetOffsetMs;

        public final long minOffsetMs;

        public final long maxOffsetMs;

        public final float minPlaybackSpeed;

        public final float maxPlaybackSpeed;

        public LiveConfiguration(
                long targetOffsetMs,
                long minOffsetMs,
                long maxOffsetMs,
                float minPlaybackSpeed,
                float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LiveConfiguration)) {
                return false;
            }
            LiveConfiguration other = (LiveConfiguration) obj;

            // Speeds compare with float ==, so 0.0f and -0.0f count as equal.
            return targetOffsetMs == other.targetOffsetMs
                    && minOffsetMs == other.minOffsetMs
                    && maxOffsetMs == other.maxOffsetMs
                    && minPlaybackSpeed == other.minPlaybackSpeed
                    && maxPlaybackSpeed == other.maxPlaybackSpeed;
        }

        @Override
        public int hashCode() {
            int result = (int) (targetOffsetMs ^ (targetOffsetMs >>> 32));
            result = 31 * result + (int) (minOffsetMs ^ (minOffsetMs >>> 32));
            result = 31 * result + (int) (maxOffsetMs ^ (maxOffsetMs >>> 32));
            // A speed of 0, positive or negative, hashes to 0. Equal objects holding 0.0f and
            // -0.0f therefore share a hash, even though floatToIntBits differs for the two.
            result = 31 * result + (minPlaybackSpeed != 0 ? Float.floatToIntBits(minPlaybackSpeed) : 0);
            result = 31 * result + (maxPlaybackSpeed != 0 ? Float.floatToIntBits(maxPlaybackSpeed) : 0);
            return result;
        }
    }

    /**
     * Settings that build() gathers only when a uri is present. That is why uri is dereferenced
     * directly in equals and hashCode, while mimeType, both nested configurations, customCacheKey
     * and tag may be null.
     */
    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final DrmConfiguration drmConfiguration;
        public final AdsConfiguration adsConfiguration;
        public final List<Object> streamKeys;
        public final String customCacheKey;
        public final List<Object> subtitleConfigurations;
        public final Object tag;

        private LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, AdsConfiguration adsConfiguration, List streamKeys, String customCacheKey, List subtitleConfigurations, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.streamKeys = streamKeys;
            this.customCacheKey = customCacheKey;
            this.subtitleConfigurations = subtitleConfigurations;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocalConfiguration)) {
                return false;
            }
            LocalConfiguration localConfiguration = (LocalConfiguration) obj;
            // streamKeys and subtitleConfigurations are compared with List.equals, which requires
            // the same elements in the same order.
            return uri.equals(localConfiguration.uri)
                    && Util.areEqual(mimeType, localConfiguration.mimeType)
                    && Util.areEqual(drmConfiguration, localConfiguration.drmConfiguration)
                    && Util.areEqual(adsConfiguration, localConfiguration.adsConfiguration)
                    && streamKeys.equals(localConfiguration.streamKeys)
                    && Util.areEqual(customCacheKey, localConfiguration.customCacheKey)
                    && subtitleConfigurations.equals(localConfiguration.subtitleConfigurations)
                    && Util.areEqual(tag, localConfiguration.tag);
        }

        @Override
        public int hashCode() {
            int hashCode = uri.hashCode() * 31;
            String str = mimeType;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            DrmConfiguration drmConfiguration = this.drmConfiguration;
            int hashCode3 = (hashCode2 + (drmConfiguration == null ? 0 : drmConfiguration.hashCode())) * 31;
            AdsConfiguration adsConfiguration = this.adsConfiguration;
            int hashCode4 = (((hashCode3 + (adsConfiguration == null ? 0 : adsConfiguration.hashCode())) * 31) + streamKeys.hashCode()) * 31;
            String str2 = customCacheKey;
            int hashCode5 = (((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31) + subtitleConfigurations.hashCode()) * 31;
            Object obj = tag;
            return hashCode5 + (obj != null ? obj.hashCode() : 0);
        }
    }
}
