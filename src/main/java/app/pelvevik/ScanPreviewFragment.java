package app.pelvevik;

/** The scan viewer's page fragment, pelvevik.PelveVikFragment, as ScanPagerAdapter builds it. */
public class ScanPreviewFragment extends pelvevik.PelveVikFragment {
}
