/*
 * Declares a single test on a View plus seven named predicate classes, each an empty subclass of
 * ViewPredicateBase.
 */
package app.accessibility;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View input);

    final class CheckedPredicate extends ViewPredicateBase {}

    final class FocusedPredicate extends ViewPredicateBase {}

    final class EnabledPredicate extends ViewPredicateBase {}

    final class HiddenPredicate extends ViewPredicateBase {}

    final class SelectedPredicate extends ViewPredicateBase {}

    final class DisabledPredicate extends ViewPredicateBase {}

    final class PressedPredicate extends ViewPredicateBase {}

    /**
     * Declares no members and does not implement ViewPredicate.
     */
    abstract class ViewPredicateBase {}
}
