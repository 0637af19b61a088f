/*
 * Wraps text in Unicode directional marks and embeddings so that it displays correctly inside a
 * surrounding left-to-right or right-to-left context. The instance method d asks a heuristic
 * whether the text is right-to-left. It then uses the static scanners a, for the direction where
 * the text starts, and b, for where it ends, to choose the marks placed before and after. a_3 is
 * the character cursor both scanners share, and c picks the preset instance matching the default
 * locale's layout direction.
 */
package x2;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class a_2 {
    /**
     * Default heuristic for the presets: first-strong-character detection that falls back to
     * left-to-right.
     */
    public static final d_2.d_3 d = d_2.c;
    /**
     * g is the left-to-right-context preset and h the right-to-left one. Both set flag bit 2,
     * which enables the leading mark in d.
     */
    public static final a_2 g = new a_2(false, 2, d);
    public static final a_2 h = new a_2(true, 2, d);
    // Left-to-right mark
    public static final String e = Character.toString('\u200e');
    // Right-to-left mark
    public static final String f = Character.toString('\u200f');
    /**
     * Option bits, of which only bit 2, the leading mark, is tested here.
     */
    public final int b;
    public final boolean a;
    /**
     * Stored heuristic; d uses its own heuristic argument instead of reading this field.
     */
    public final c_2 c;

    /**
     * Cursor over a CharSequence: a is the text, b its length, c the current index and d the last
     * char read.
     */
    public static final class a_3 {
        /**
         * Caches Character.getDirectionality for every char below 1792, filled once in the static
         * block so that those chars skip the library call.
         */
        public static final byte[] e = new byte[1792];
        public final int b;
        public final CharSequence a;
        public char d;
        public int c;

        static {
            for (int i = 0; i < 1792; i++) {
                e[i] = Character.getDirectionality(i);
            }
        }

        public a_3(CharSequence charSequence) {
            this.a = charSequence;
            this.b = charSequence.length();
        }

        /**
         * Steps the cursor back one code point and returns its directionality. A trailing low
         * surrogate makes it step back two chars and classify the whole supplementary code point.
         * Callers must keep c above 0.
         */
        public final byte a() {
            byte directionality;
            char charAt = this.a.charAt(this.c - 1);
            this.d = charAt;
            if (Character.isLowSurrogate(charAt)) {
                int codePointBefore = Character.codePointBefore(this.a, this.c);
                this.c -= Character.charCount(codePointBefore);
                directionality = Character.getDirectionality(codePointBefore);
            } else {
                this.c--;
                char last = this.d;
                if (last < 1792) {
                    return e[last];
                }
                directionality = Character.getDirectionality(last);
            }
            return directionality;
        }
    }

    public a_2(boolean rtlContext, int flags, c_2 heuristic) {
        this.a = rtlContext;
        this.b = flags;
        this.c = heuristic;
    }

    /**
     * Entry direction: returns -1 if the text starts left-to-right, 1 if right-to-left and 0 if
     * unknown, honouring embedding and override controls. Example: with an RLE control followed by
     * "abc", the RLE raises the level to 1 and sets levelDirection to 1. Then 'a' ends the loop
     * with firstNonEmptyLevel 1, and 1 is returned.
     */
    public static int a(CharSequence charSequence) {
        a_3 estimator = new a_3(charSequence);
        estimator.c = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (estimator.c < estimator.b && firstNonEmptyLevel == 0) {
            byte directionality;
            char charAt = estimator.a.charAt(estimator.c);
            estimator.d = charAt;
            if (Character.isHighSurrogate(charAt)) {
                int codePointAt = Character.codePointAt(estimator.a, estimator.c);
                estimator.c += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            } else {
                estimator.c++;
                directionality = charAt < 1792 ? a_3.e[charAt] : Character.getDirectionality(charAt);
            }
            // Codes are Character directionality constants: 0 L, 1 R, 2 AL, 9 boundary neutral, 14
            // to 17 LRE, LRO, RLE and RLO, and 18 PDF.
            switch (directionality) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    embeddingLevel++;
                    levelDirection = -1;
                    continue;
                case 16:
                case 17:
                    embeddingLevel++;
                    levelDirection = 1;
                    continue;
                case 18:
                    embeddingLevel--;
                    levelDirection = 0;
                    continue;
                default:
                    break;
            }
            // Any other character ends the scan when it sits inside an embedding. At level 0 it
            // leaves firstNonEmptyLevel at 0, so scanning continues.
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // The last control seen before that character decides the result. If that control was a
        // PDF, the cursor walks back to find the opener at the same level.
        if (levelDirection != 0) {
            return levelDirection;
        }
        while (estimator.c > 0) {
            switch (estimator.a()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Exit direction, using the same encoding as a, found by walking backward from the end. A PDF
     * raises the level, and an opener returns its own direction once the level equals the level of
     * the first character met from the end that is neither a boundary neutral nor an embedding
     * control.
     */
    public static int b(CharSequence charSequence) {
        a_3 estimator = new a_3(charSequence);
        estimator.c = estimator.b;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (estimator.c > 0) {
            switch (estimator.a()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    continue;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    continue;
                case 18:
                    embeddingLevel++;
                    continue;
                default:
                    break;
            }
            if (lastNonEmptyLevel == 0) {
                lastNonEmptyLevel = embeddingLevel;
            }
        }
        return 0;
    }

    /**
     * Returns h when TextUtils reports right-to-left layout (1) for the default locale, and g
     * otherwise.
     */
    public static a_2 c() {
        Locale locale = Locale.getDefault();
        return e_2.a_2.a(locale) == 1 ? h : g;
    }

    /**
     * Returns null for null input. Example in a left-to-right context with text whose first strong
     * character is right-to-left: isRtl is true, so the result is LRM, RLE, the text, PDF, LRM.
     */
    public final CharSequence d(CharSequence charSequence, c_2 heuristic) {
        if (charSequence == null) {
            return null;
        }
        // The heuristic is cast to d_2.c_2, so any other implementation of c_2 fails here with
        // ClassCastException.
        boolean isRtl = ((d_2.c_2) heuristic).b(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.b & 2) != 0) {
            // d_2.a and d_2.b carry no algorithm and just return their defaults, so isRtl2 always
            // equals isRtl.
            boolean isRtl2 = (isRtl ? d_2.b : d_2.a).b(charSequence, charSequence.length());
            // LRM is added when the context is left-to-right and the text is right-to-left or
            // enters right-to-left. RLM is added when the context is right-to-left and the text is
            // left-to-right or enters left-to-right. Otherwise nothing is added.
            spannableStringBuilder.append((!this.a && (isRtl2 || a(charSequence) == 1)) ? e : (!this.a || (isRtl2 && a(charSequence) != -1)) ? "" : f);
        }
        // Text whose direction differs from the context is enclosed in an RLE or LRE embedding
        // closed by PDF (U+202B, U+202A, U+202C).
        if (isRtl != this.a) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtl3 = (isRtl ? d_2.b : d_2.a).b(charSequence, charSequence.length());
        // The trailing mark follows the same rule as the leading one but uses the exit direction
        // from b, and it is added whatever the flags are.
        spannableStringBuilder.append((this.a || !(isRtl3 || b(charSequence) == 1)) ? (!this.a || (isRtl3 && b(charSequence) != -1)) ? "" : f : e);
        return spannableStringBuilder;
    }
}
