/*
 * Declares an interface that adds no members of its own, joining BaseValue with markers.Marker.
 */
package app.bridge;

public interface ObservableValue extends BaseValue, markers.Marker
{}
