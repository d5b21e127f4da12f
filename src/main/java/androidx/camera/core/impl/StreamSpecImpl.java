/*
 * Holds one unchangeable set of stream settings and lets callers create or change it through the
 * nested builder. BuilderImpl gathers values through chained setters, and build() checks that
 * every required value is present before it calls the constructor. toBuilder() works the other
 * way: it seeds a builder from an existing spec, so one value can be changed and a new spec built.
 * Equality and hashing cover all seven values, and implementationOptions is the only one allowed
 * to be null.
 */
package androidx.camera.core.impl;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.DynamicRange;

public final class StreamSpecImpl extends StreamSpec {
    private final int sessionType;
    private final boolean zslDisabled;
    private final DynamicRange dynamicRange;
    private final Range<Integer> expectedFrameRateRange;
    /**
     * May be null; equals, hashCode and the builder all treat null here as a legal value.
     */
    private final Config implementationOptions;
    private final Size originalConfiguredResolution;
    private final Size resolution;

    /**
     * Stores the arguments as given, with no checks of its own; the required-value checks happen
     * in BuilderImpl.build().
     */
    public StreamSpecImpl(Size resolution, Size originalConfiguredResolution, DynamicRange dynamicRange, int sessionType, Range<Integer> expectedFrameRateRange, Config implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.originalConfiguredResolution = originalConfiguredResolution;
        this.dynamicRange = dynamicRange;
        this.sessionType = sessionType;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    @Override
    public DynamicRange getDynamicRange() {
        return this.dynamicRange;
    }

    @Override
    public Range<Integer> getExpectedFrameRateRange() {
        return this.expectedFrameRateRange;
    }

    @Override
    public Config getImplementationOptions() {
        return this.implementationOptions;
    }

    @Override
    public Size getOriginalConfiguredResolution() {
        return this.originalConfiguredResolution;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The test is against the StreamSpec supertype and the comparison below reads only
        // getters, so a spec from any other StreamSpec subclass with the same values is equal to
        // this one.
        if (!(other instanceof StreamSpec)) {
            return false;
        }
        StreamSpec streamSpec = (StreamSpec) other;
        if (this.resolution.equals(streamSpec.getResolution()) && this.originalConfiguredResolution.equals(streamSpec.getOriginalConfiguredResolution()) && this.dynamicRange.equals(streamSpec.getDynamicRange()) && this.sessionType == streamSpec.getSessionType() && this.expectedFrameRateRange.equals(streamSpec.getExpectedFrameRateRange())) {
            Config implementationOptions = this.implementationOptions;
            // implementationOptions is the one nullable value, so two nulls match here, while a
            // null on only one side makes the specs unequal.
            if ((implementationOptions == null ? streamSpec.getImplementationOptions() == null : implementationOptions.equals(streamSpec.getImplementationOptions())) && this.zslDisabled == streamSpec.getZslDisabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Size getResolution() {
        return this.resolution;
    }

    @Override
    public int getSessionType() {
        return this.sessionType;
    }

    @Override
    public boolean getZslDisabled() {
        return this.zslDisabled;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with resolution. Each later value is combined by XOR and then multiplied
        // by 1000003, in the same order the values are compared in equals, so equal specs give
        // equal hashes.
        int hashCode = (this.resolution.hashCode() ^ 1000003) * 1000003;
        // 1231 and 1237 are the hash codes java.lang.Boolean gives for true and false; a null
        // implementationOptions counts as 0.
        return (this.zslDisabled ? 1231 : 1237) ^ ((((((((((hashCode ^ this.originalConfiguredResolution.hashCode()) * 1000003) ^ this.dynamicRange.hashCode()) * 1000003) ^ this.sessionType) * 1000003) ^ this.expectedFrameRateRange.hashCode()) * 1000003) ^ (this.implementationOptions == null ? 0 : this.implementationOptions.hashCode())) * 1000003);
    }

    @Override
    public StreamSpec.Builder toBuilder() {
        // Copies every value into a new builder, so calling build() on it without changes gives a
        // spec equal to this one.
        return new BuilderImpl(this);
    }

    public String toString() {
        return "StreamSpec{resolution=" + this.resolution + ", originalConfiguredResolution=" + this.originalConfiguredResolution + ", dynamicRange=" + this.dynamicRange + ", sessionType=" + this.sessionType + ", expectedFrameRateRange=" + this.expectedFrameRateRange + ", implementationOptions=" + this.implementationOptions + ", zslDisabled=" + this.zslDisabled + "}";
    }

    /**
     * Mutable counterpart of the spec. Each setter returns this so calls can be chained, and the
     * builder can be reused after build().
     */
    public static final class BuilderImpl extends StreamSpec.Builder {
        private Size resolution;
        private Size originalConfiguredResolution;
        private DynamicRange dynamicRange;
        /**
         * Boxed types are used so that null can mean "not yet set", which build() checks; a
         * primitive int or boolean would default silently to 0 or false.
         */
        private Integer sessionType;
        private Range<Integer> expectedFrameRateRange;
        private Config implementationOptions;
        private Boolean zslDisabled;

        public BuilderImpl() {
        }

        /**
         * Takes every value through the StreamSpec getters, so any implementation can be the
         * source. sessionType and zslDisabled are autoboxed, so all required values count as set
         * afterwards.
         */
        public BuilderImpl(StreamSpec streamSpec) {
            this.resolution = streamSpec.getResolution();
            this.originalConfiguredResolution = streamSpec.getOriginalConfiguredResolution();
            this.dynamicRange = streamSpec.getDynamicRange();
            this.sessionType = streamSpec.getSessionType();
            this.expectedFrameRateRange = streamSpec.getExpectedFrameRateRange();
            this.implementationOptions = streamSpec.getImplementationOptions();
            this.zslDisabled = streamSpec.getZslDisabled();
        }

        @Override
        public StreamSpec.Builder setResolution(Size resolution) {
            if (resolution == null) {
                throw new NullPointerException("Null resolution");
            }
            this.resolution = resolution;
            return this;
        }

        @Override
        public StreamSpec.Builder setOriginalConfiguredResolution(Size originalConfiguredResolution) {
            if (originalConfiguredResolution == null) {
                throw new NullPointerException("Null originalConfiguredResolution");
            }
            this.originalConfiguredResolution = originalConfiguredResolution;
            return this;
        }

        @Override
        public StreamSpec.Builder setDynamicRange(DynamicRange dynamicRange) {
            if (dynamicRange == null) {
                throw new NullPointerException("Null dynamicRange");
            }
            this.dynamicRange = dynamicRange;
            return this;
        }

        /**
         * Takes a primitive, so once this is called the value can no longer be null.
         */
        @Override
        public StreamSpec.Builder setSessionType(int sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        @Override
        public StreamSpec.Builder setExpectedFrameRateRange(Range<Integer> expectedFrameRateRange) {
            if (expectedFrameRateRange == null) {
                throw new NullPointerException("Null expectedFrameRateRange");
            }
            this.expectedFrameRateRange = expectedFrameRateRange;
            return this;
        }

        @Override
        public StreamSpec.Builder setImplementationOptions(Config implementationOptions) {
            // No null check, since the spec allows implementationOptions to be absent.
            this.implementationOptions = implementationOptions;
            return this;
        }

        @Override
        public StreamSpec.Builder setZslDisabled(boolean zslDisabled) {
            this.zslDisabled = zslDisabled;
            return this;
        }

        @Override
        public StreamSpec build() {
            // Gathers the names of all unset required values, each with a leading space, so a
            // single exception reports every missing value rather than only the first.
            String missing = "";
            if (this.resolution == null) {
                missing = " resolution";
            }
            if (this.originalConfiguredResolution == null) {
                missing = missing + " originalConfiguredResolution";
            }
            if (this.dynamicRange == null) {
                missing = missing + " dynamicRange";
            }
            if (this.sessionType == null) {
                missing = missing + " sessionType";
            }
            if (this.expectedFrameRateRange == null) {
                missing = missing + " expectedFrameRateRange";
            }
            if (this.zslDisabled == null) {
                missing = missing + " zslDisabled";
            }
            if (missing.isEmpty()) {
                return new StreamSpecImpl(this.resolution, this.originalConfiguredResolution, this.dynamicRange, this.sessionType, this.expectedFrameRateRange, this.implementationOptions, this.zslDisabled);
            }
            // For example, if only resolution and zslDisabled were never set, the message reads
            // "Missing required properties: resolution zslDisabled".
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
