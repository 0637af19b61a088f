/*
 * Text-direction heuristics: each d_3 pairs an optional detection algorithm with a default
 * direction. c_2.b checks the range and runs the algorithm. It maps the answer to true for
 * right-to-left or false for left-to-right, and uses the default when the result is undecided or
 * no algorithm is set. a_2 is the first-strong-character algorithm.
 */
package x2;

public final class d_2 {
    /**
     * a and b have no algorithm, so they return their defaults: false (left-to-right) and true
     * (right-to-left).
     */
    public static final d_3 a = new d_3((b_2) null, false);
    public static final d_3 b = new d_3((b_2) null, true);
    /**
     * c and d detect direction from the first strong character, falling back to left-to-right and
     * right-to-left respectively.
     */
    public static final d_3 c = new d_3((b_2) a_2.a, false);
    public static final d_3 d = new d_3((b_2) a_2.a, true);

    public static final class a_2 implements b_2 {
        public static final a_2 a = new a_2();

        // Returns 0 for right-to-left, 1 for left-to-right, 2 while still undecided
        @Override
        public final int a(CharSequence charSequence, int count) {
            int end = count + 0;
            int state = 2;
            // Stops at the first character that sets a decisive state, while neutrals keep it at
            // 2. Single chars are read, so each half of a surrogate pair is classified on its own.
            for (int i = 0; i < end && state == 2; i++) {
                int directionality = Character.getDirectionality(charSequence.charAt(i));
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    } else {
                        switch (directionality) {
                            case 14:
                            case 15:
                                state = 1;
                                continue;
                            case 16:
                            case 17:
                                state = 0;
                                continue;
                            default:
                                state = 2;
                                continue;
                        }
                    }
                }
                // Reached only for directionality 0, a strong left-to-right character.
                state = 1;
            }
            return state;
        }
    }

    public interface b_2 {
        int a(CharSequence charSequence, int count);
    }

    public static final class d_3 extends c_2 {
        public final boolean b;

        public d_3(b_2 algorithm, boolean defaultRtl) {
            super(algorithm);
            this.b = defaultRtl;
        }

        @Override
        public final boolean a() {
            return this.b;
        }
    }

    public static abstract class c_2 implements x2.c_2 {
        public final b_2 a;

        public c_2(b_2 algorithm) {
            this.a = algorithm;
        }

        public abstract boolean a();

        public final boolean b(CharSequence charSequence, int count) {
            // Rejects null text, a negative count or a count longer than the text.
            if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            b_2 algorithm = this.a;
            if (algorithm == null) {
                return a();
            }
            int result = algorithm.a(charSequence, count);
            // A result of 1 maps to false, 0 to true, and any other value to the default.
            if (result != 0) {
                return result != 1 ? a() : false;
            }
            return true;
        }
    }
}
