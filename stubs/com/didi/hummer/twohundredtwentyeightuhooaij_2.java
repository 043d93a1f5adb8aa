// Stand-in for the Hummer SDK's config and its builder (trace, font adapter, namespace).
package com.didi.hummer;

import android.content.Context;
import android.graphics.Typeface;

public class twohundredtwentyeightuhooaij_2 {
    final String namespace;
    final com.didi.hummer.trace.twohundredtwentyeightnelmado_2 trace;
    final FontAdapter fontAdapter;

    twohundredtwentyeightuhooaij_2(String namespace, com.didi.hummer.trace.twohundredtwentyeightnelmado_2 trace, FontAdapter fontAdapter) {
        this.namespace = namespace;
        this.trace = trace;
        this.fontAdapter = fontAdapter;
    }

    public interface FontAdapter {
        Typeface onLoadTypeface(Context context, String family, int renderScale);
    }

    public static class twohundredtwentyeightofcgwfbj_2 {
        private String namespace;
        private com.didi.hummer.trace.twohundredtwentyeightnelmado_2 trace;
        private FontAdapter fontAdapter;

        public twohundredtwentyeightofcgwfbj_2 twohundredtwentyeightofcgwfbj(com.didi.hummer.trace.twohundredtwentyeightnelmado_2 trace) {
            this.trace = trace;
            return this;
        }

        public twohundredtwentyeightofcgwfbj_2 twohundredtwentyeightofcgwfbj(FontAdapter fontAdapter) {
            this.fontAdapter = fontAdapter;
            return this;
        }

        public twohundredtwentyeightofcgwfbj_2 twohundredtwentyeightofcgwfbj(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public twohundredtwentyeightuhooaij_2 twohundredtwentyeightofcgwfbj() {
            return new twohundredtwentyeightuhooaij_2(namespace, trace, fontAdapter);
        }
    }
}
