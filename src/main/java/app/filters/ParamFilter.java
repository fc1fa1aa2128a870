package app.filters;

/** filters.ParamFilter under the name PreviewFragment uses. */
public class ParamFilter extends filters.ParamFilter {
    public ParamFilter(int mode) {
        super(mode);
    }
}
