/*
 * Carries the one setting HOT_TemplateView reads, a background drawable, built through the nested
 * Builder.
 */
package com.taltavio.freeguide;

import android.graphics.drawable.ColorDrawable;

/**
 * How HOT_TemplateView draws a native ad.
 */
public class TemplateStyle {
    /**
     * Null unless set, in which case HOT_TemplateView keeps its own background.
     */
    ColorDrawable mainBackgroundColor;

    public static class Builder {
        /**
         * build returns this same instance, so later builder calls still change a style already
         * built.
         */
        private final TemplateStyle style = new TemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            style.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public TemplateStyle build() {
            return style;
        }
    }
}
