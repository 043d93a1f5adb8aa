// Stand-in for the Hummer SDK's config and its builder (trace, font adapter, namespace).
package com.didi.hummer;

import android.content.Context;
import android.graphics.Typeface;

import com.didi.hummer.trace.HummerTrace;

public class HummerConfig {
    final String namespace;
    final HummerTrace trace;
    final FontAdapter fontAdapter;

    HummerConfig(String namespace, HummerTrace trace, FontAdapter fontAdapter) {
        this.namespace = namespace;
        this.trace = trace;
        this.fontAdapter = fontAdapter;
    }

    public interface FontAdapter {
        Typeface onLoadTypeface(Context context, String family, int renderScale);
    }

    public static class Builder {
        private String namespace;
        private HummerTrace trace;
        private FontAdapter fontAdapter;

        public Builder setTrace(HummerTrace trace) {
            this.trace = trace;
            return this;
        }

        public Builder setFontAdapter(FontAdapter fontAdapter) {
            this.fontAdapter = fontAdapter;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public HummerConfig build() {
            return new HummerConfig(namespace, trace, fontAdapter);
        }
    }
}
