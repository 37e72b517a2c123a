/*
 * A fluent Builder wraps one SpannableStringBuilder. append adds text, colorSpan and
 * relativeSizeSpan mark ranges of text already there, and build adds bold over everything last and
 * returns the same mutable instance. Spans use absolute indices, so append the text before styling
 * a range of it.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;

/**
 * Styled text: colours are given as colour resources of the app.
 */
public final class SpannableBuilder {

    private SpannableBuilder() {
    }

    public static class Builder {
        /**
         * build returns this very object, so further calls on the Builder also change text already
         * handed out.
         */
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private boolean bold;

        /** The whole text is bold, whatever is appended later. */
        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder append(CharSequence part) {
            text.append(part);
            return this;
        }

        /** Colours the characters from start (inclusive) to end (exclusive). */
        public Builder colorSpan(int start, int end, @ColorRes int colorRes) {
            // The colour resource is resolved through the application context at call time.
            // Indices outside the current text make setSpan throw. EXCLUSIVE_EXCLUSIVE means text
            // inserted later at either edge is not coloured. Example: append("12万") then
            // colorSpan(0, 2, …) colours only "12".
            text.setSpan(new ForegroundColorSpan(ColorUtil.getColor(HouseApplication.getContext(), colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /** Scales the characters from start (inclusive) to end (exclusive). */
        public Builder relativeSizeSpan(int start, int end, float proportion) {
            // Example: a proportion of 1.5f draws the range at one and a half times the
            // surrounding size.
            text.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            if (bold) {
                // Applied in build rather than in bold(), so the span covers text appended after
                // bold(). INCLUSIVE_INCLUSIVE also stretches it over text later appended to the
                // returned builder.
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return text;
        }
    }
}
