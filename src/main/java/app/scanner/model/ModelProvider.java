/*
 * Single-method source of a Model, obtained through getModel.
 */
package app.scanner.model;

public interface ModelProvider {
    Model getModel();
}
