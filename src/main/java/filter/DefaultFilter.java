package filter;

/** The sketch (polish) filter, filters.SketchFilter, under the name PelveVikFragment uses. */
public class DefaultFilter extends filters.SketchFilter {
}
