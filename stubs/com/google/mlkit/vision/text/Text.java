// Stand-in for ML Kit's com.google.mlkit.vision.text.Text (ML Kit is Android-only native code):
// recognised text as blocks of lines of elements (words), each with its box in image pixels.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * An immutable tree of blocks, lines and elements whose lists are wrapped unmodifiable;
 * getCornerPoints is derived from the axis-aligned bounding box, clockwise from top left, so
 * unlike ML Kit's corner points it never shows a tilted word.
 */
public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** What blocks, lines and elements share: text, language and box. */
    abstract static class TextBase {
        private final String text;
        private final Rect boundingBox;
        private final String recognizedLanguage;

        TextBase(String text, Rect boundingBox, String recognizedLanguage) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.recognizedLanguage = recognizedLanguage;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public Point[] getCornerPoints() {
            Rect r = boundingBox;
            return new Point[]{new Point(r.left, r.top), new Point(r.right, r.top),
                    new Point(r.right, r.bottom), new Point(r.left, r.bottom)};
        }

        public String getRecognizedLanguage() {
            return recognizedLanguage;
        }
    }

    public static class TextBlock extends TextBase {
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, String recognizedLanguage, List<Line> lines) {
            super(text, boundingBox, recognizedLanguage);
            this.lines = Collections.unmodifiableList(lines);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends TextBase {
        private final List<Element> elements;
        private final float confidence;

        public Line(String text, Rect boundingBox, String recognizedLanguage, List<Element> elements, float confidence) {
            super(text, boundingBox, recognizedLanguage);
            this.elements = Collections.unmodifiableList(elements);
            this.confidence = confidence;
        }

        public List<Element> getElements() {
            return elements;
        }

        public float getConfidence() {
            return confidence;
        }
    }

    public static class Element extends TextBase {
        private final float confidence;

        public Element(String text, Rect boundingBox, String recognizedLanguage, float confidence) {
            super(text, boundingBox, recognizedLanguage);
            this.confidence = confidence;
        }

        public float getConfidence() {
            return confidence;
        }
    }
}
