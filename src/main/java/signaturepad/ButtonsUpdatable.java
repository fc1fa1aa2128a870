package signaturepad;

/** Refreshes the signature pad screen's buttons after a stroke. */
public interface ButtonsUpdatable {
    void updateButtons();
}
