package app.filters;

/** The sketch (polish) filter, filters.SketchFilter, under the name PreviewFragment uses. */
public class DefaultFilter extends filters.SketchFilter {
}
