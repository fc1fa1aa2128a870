/*
 * Abstract matcher with a start/stop lifecycle for subclasses, plus static helpers that compare
 * two Signatures. The helper matches pairs each shape of the first signature with a distinct, not
 * yet used shape of the second. It uses matchesShape, which compares descriptor sizes, parts and
 * normalized part tags.
 */
package app.util;

import lg.Part;
import lg.Shape;
import lg.Signature;

public abstract class SignatureMatcher  {
    /**
     * The int argument is ignored.
     */
    public SignatureMatcher(int i) {
    }

    public abstract void start();

    public abstract void stop();

    public abstract String describe(Signature signature);

    public void reset(){};

    /**
     * Defaults to false; subclasses may override.
     */
    public boolean isEnabled() {
        return false;
    }

    public static boolean matches(Signature signature, Signature signature2) {
        // Both arrays are copies, so nulling out entries during matching never changes either
        // signature's own shapes array.
        Shape[] shapes = (Shape[]) signature.shapes.clone();
        Shape[] otherShapes = (Shape[]) signature2.shapes.clone();
        // Equal lengths plus one distinct partner for each shape means every shape of both
        // signatures is paired exactly once.
        if (shapes.length != otherShapes.length) {
            return false;
        }
        // When the leading entries differ, search the other list from its end.
        boolean reverse = shapes[0].owner() != null && otherShapes[0].owner() != null && !shapes[0].owner().descriptor.matches(otherShapes[0].owner().descriptor);
        // For each shape, the scan takes the first unused candidate from the chosen end. For
        // example, with reverse false and candidates [A, B], a shape matching both takes A,
        // leaving B for the next shape.
        for (int i = 0; i != shapes.length; i++) {
            Shape shape = shapes[i];
            int j = reverse ? otherShapes.length - 1 : 0;
            while (true) {
                // The whole scan ran off the list with no unused match, so this shape has no
                // partner and the signatures differ.
                if (reverse && j < 0) {
                    return false;
                } else if (!reverse && j == otherShapes.length) {
                    return false;
                } else {
                    Shape candidate = otherShapes[j];
                    if (candidate != null && matchesShape(shape, candidate)) {
                        // Clear the match so it is used only once.
                        otherShapes[j] = null;
                        break;
                    } else {
                        j = reverse ? j - 1 : j + 1;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Shapes match when their descriptors hold the same number of values and their parts line up
     * one to one. Two parts at the same position match when they are the same reference, including
     * both null. Otherwise both must be non-null, with matching descriptors and equal tags after
     * KeyUtil.normalize.
     */
    public static boolean matchesShape(Shape shape, Shape shape2) {
        if (shape.descriptor.values.length == shape2.descriptor.values.length) {
            Part[] parts = shape.parts();
            Part[] parts2 = shape2.parts();
            if (parts.length == parts2.length) {
                for (int i = 0; i != parts.length; i++) {
                    Part part = parts[i];
                    Part part2 = parts2[i];
                    // If only one part is null the shapes fail; for example, nulls at the same
                    // index of both arrays pass because part == part2.
                    if (part != part2 && (part == null || part2 == null || !part.descriptor.matches(part2.descriptor) || !KeyUtil.normalize(part.tag).equals(KeyUtil.normalize(part2.tag)))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
