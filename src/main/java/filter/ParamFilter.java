package filter;

/** filters.ParamFilter under the name PelveVikFragment uses. */
public class ParamFilter extends filters.ParamFilter {
    public ParamFilter(int mode) {
        super(mode);
    }
}
