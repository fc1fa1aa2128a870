package markers;

/**
 * A marker type; declares no members.
 */
public interface Marker {
}
